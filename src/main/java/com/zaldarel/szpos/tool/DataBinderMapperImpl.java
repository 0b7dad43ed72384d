/*
 * Resolves a root view inflated from one of 180 layouts to its binding object, and answers the
 * other lookups that DataBinderMapper declares. getDataBinder turns the incoming R.layout value
 * into a compact internal id from 1 to 180 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the
 * view to carry a tag and sends the id to one of four switch methods, chosen by the block (id - 1)
 * / 50. Each case compares the tag with literal strings and builds the port, land or plain binding
 * class that matches, or throws when none match. getLayoutId maps a tag back to its R.layout value
 * through InnerLayoutIdLookup, convertBrIdToString maps a number to a name through InnerBrLookup,
 * and collectDependencies lists three library mappers; every table is filled once in a static
 * block and only read afterwards.
 */
package com.zaldarel.szpos.tool;

import android.util.SparseIntArray;
import android.view.View;
import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.databinding.ActivityAdBindingImpl;
import com.zaldarel.szpos.tool.databinding.ActivitySetupBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ActivitySetupBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ActivitySplashBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ActivitySplashBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ContentDataTimePickerBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ContentDataTimePickerBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ContentDatapickerBindingImpl;
import com.zaldarel.szpos.tool.databinding.ContentDatePickerBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ContentDatePickerBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ContentDateTimePickerBindingImpl;
import com.zaldarel.szpos.tool.databinding.ContentDialogBgBindingImpl;
import com.zaldarel.szpos.tool.databinding.ContentEditPinBindingImpl;
import com.zaldarel.szpos.tool.databinding.ContentPluSearchBindingImpl;
import com.zaldarel.szpos.tool.databinding.ContentPluStockSearchBindingImpl;
import com.zaldarel.szpos.tool.databinding.ContentSignBindingImpl;
import com.zaldarel.szpos.tool.databinding.ContentVipSignInBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ContentVipSignInBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ContentVipSignUpBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogAcPinInputBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogAcPinInputBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogConfirmBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogConfirmBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogCouponSelectorBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogCouponSelectorBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogDateTimePickerBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogDateTimeRangeBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogDatepickerBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogDatepickerBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogDiscountBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogDiscountBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogLoadingBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogLoadingBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogLoadingDarkBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogLoadingDarkBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogLoadingDarkForViewBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogLoadingDarkForViewBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogMarketPlanBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogNumInputBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogNumKeyboardBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogOptsBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogOptsBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogOrderNoInputBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogOrderNoInputBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogOrderResumeBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogOrderResumeBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogPayBaseBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogPayBaseBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogPayFailedAndSucBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogPayFailedAndSucBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogPayInfoBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogPayInfoBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogPayStatusBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogPayStatusBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogPaySucBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogPaySucBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogPaymentBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogPdaInputBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogPdaRefFeeInputBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogPluSelectorBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogPluSelectorBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogPreOrderInfoEditBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogProcessBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogProcessBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogProgressBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogProgressBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogQueryProductBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogQueryStockBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogRechargeHxBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogRechargeRecordHxBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogRechargeRecordSzBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogRechargeSzBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogRefundOriginalBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogRefundOriginalBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogReprintTicketBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogReprintTicketBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogScanBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogScanBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogSelfPaymentBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogSelfPaymentBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogSelfRepintBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogSelfRepintBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogShotHtmBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogStoreCardInfoBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogStoreCardInfoBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogSzCrmCardPayBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogSzCrmCardPayBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogTagsBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogTagsBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogVasBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogVipGiftListBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogVipListBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogVipListBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogVipScoreTradeBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogVipSignBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogVipSignBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogVipSignOutBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogVipSignOutBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.DialogVipSignUpSucBindingImpl;
import com.zaldarel.szpos.tool.databinding.DialogWholesalerInfoBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.DialogWholesalerInfoBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemAddProductBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemAddProductBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemAutoOptBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemCardInfoBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemCardInfoBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemCartActionBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemCartActionBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemCartKeypadBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemCartNoSerialBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemCartNoSerialForCustomerBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemCartNoSerialForCustomerBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemCartPdaBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemCouponBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemCouponBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemDiscDetailedListBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemGiftOptionalBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemGiftSelectedBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemKeyOptBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemMarketPlanHistoryBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemMarketPlanLeftBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemMarketPlanPluBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemMarketPlanSerialNoBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemMarketPlanTopTabBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemMsgBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemOffDutyBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemOffDutyBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemOptsBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemOptsBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemPauseOrderResumeBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemPauseOrderResumeBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemPauseProductBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemPauseProductBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemPayInfoBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemPayInfoBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemPayRecForCustomerBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemPayRecForCustomerBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemPaymentMatchBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemPaymentMatchBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemPaymentX3BindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemPaymentX3BindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemPluSearchBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemPluStockSearchBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemPriceTagPluBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemPriceTagSearchPluBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemRadioCodeNameBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemRadioCodeNameBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemRechargeDescTxtSzBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemRechargePlanSzBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemRechargeRecordHxBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemRechargeRecordSzBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemRechargeReportSzBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemRefundOriginalPayRecordBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemRefundOriginalPayRecordBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemReprintTicketBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemReprintTicketBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemTagsTextBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemTagsTextBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemVasBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemViewClassifyBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemViewOriRefCheckboxPayRecordBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemViewOriRefCheckboxPayRecordBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemViewPaymentBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemViewPaymentBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemViewPaymentPayRecordBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemViewPaymentPayRecordBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ItemViewPaymentPayRecordOriRefPdaBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemViewPluWithPicBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemViewPluWithoutPicBindingImpl;
import com.zaldarel.szpos.tool.databinding.ItemVipBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ItemVipBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.PopDatePickerBindingImpl;
import com.zaldarel.szpos.tool.databinding.PopKeyOptsBindingImpl;
import com.zaldarel.szpos.tool.databinding.PopTimePickerBindingImpl;
import com.zaldarel.szpos.tool.databinding.PopupwindowShutDownBindingImpl;
import com.zaldarel.szpos.tool.databinding.TestDialogConfirmBindingImpl;
import com.zaldarel.szpos.tool.databinding.TitleRechargeRecordHxBindingImpl;
import com.zaldarel.szpos.tool.databinding.TitleRechargeRecordSzBindingImpl;
import com.zaldarel.szpos.tool.databinding.TitleRechargeReportSzBindingImpl;
import com.zaldarel.szpos.tool.databinding.ToastMyBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ToastMyBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ToastPdaBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewAutoAdBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewBottomBarBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewBottomBarBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewCartActionBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewCartActionMoreBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewCartBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewCartInfoKeypadBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewCartInfoNoSerialBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewCartInfoWithSerialBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewCartTitleForCustomerBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewCartTitleForCustomerBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewCartTitleKeypadBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewCartTitleTouchBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewConfirmBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewConfirmBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewConfirmPdaBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewContentVipSignInBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewContentVipSignUpBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewCustomerDisplayFeeInfoBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewCustomerDisplayFeeInfoBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewCustomerDisplayVipInfoBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewCustomerDisplayVipInfoBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewEscaleBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewFullKeyboardBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewFullLetterKeyboardBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewFullNumKeyboardBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewHostSwitchBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewHostSwitchBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewHostSwitchPdaBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewLoadingBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewLongNumKeyboardBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewNumAbcKeypadBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewNumKeypadBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewNumKeypadWithEnterBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewOrderAndPaymentBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewOrderAndPaymentBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayCardInfoBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayCardInfoBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayDebitListWithKeypayBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayDebitListWithKeypayBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayModelImageBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayResultBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayResultBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayTicketCounterBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayTicketCounterBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayTicketVerifyCodeInputBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPayTicketVerifyCodeInputBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPaymentListBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewPaymentListBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewPluNumPadBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewProcessBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewProcessBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadLargeWeightBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadLargeWeightBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadSmallBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadSmallForSelfBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewQwertyNumKeypadSmallForSelfBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfAcPswInputDialogBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfAcPswInputDialogBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfFaceSignOptDialogBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfFaceSignOptDialogBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfInputDialogBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfInputDialogBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfInputDialogTestBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfTitleBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewSelfTitleBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewTitleBarBindingImpl;
import com.zaldarel.szpos.tool.databinding.ViewTradeResultUnknownBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewTradeResultUnknownBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarForCustomerBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarForCustomerBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarForUniBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarForUniBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarNotSignBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarNotSignBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarSmallBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipBarSmallBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipInfoDisplayBindingLandImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipInfoDisplayBindingPortImpl;
import com.zaldarel.szpos.tool.databinding.ViewVipSignBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layout ID constants and the lookup table that maps layout IDs for data binding.
 *
 * Chooses the binding class for an inflated view from two keys: the numeric layout id and the
 * view's tag string. Both keys must agree, or the lookup throws.
 *
 * Maps a layout id and the tag on its root view to the binding class for that layout. Layouts with
 * both a portrait and a landscape folder get two binding classes, so the tag, not the id alone,
 * picks the class.
 *
 * Resolves a view and the tag recorded on it to a binding object. Each internal id here stands for
 * one layout name, and each accepted tag for one folder variant of that layout.
 *
 * Both tables sit in their own nested classes. A nested class's static block runs only when that
 * class is first used, not when this mapper is loaded. A caller that needs only one table never
 * builds the other. The JVM runs each static block once, and threads that touch the class
 * afterwards see the filled table. Nothing here writes to either table after its static block, so
 * every entry is fixed at class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 180 in declaration order, with no gaps. Zero is never assigned, and
   * that matters: SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any
   * value above 0 as a hit. These names are used only in the puts below, while the switch methods
   * match on bare numbers. A renumbering must therefore be repeated by hand in the case labels,
   * and the case must sit in the method whose block (id - 1) / 50 covers the new number.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;

  private static final int LAYOUT_ACTIVITYSETUP = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  /**
   * Ids 4 to 7 belong to four separate layouts with near-identical names. Two of them accept port
   * and land tags and two accept only a plain tag, so confusing one for another sends the view to
   * a case whose strings it cannot match.
   */
  private static final int LAYOUT_CONTENTDATATIMEPICKER = 4;

  private static final int LAYOUT_CONTENTDATAPICKER = 5;

  private static final int LAYOUT_CONTENTDATEPICKER = 6;

  private static final int LAYOUT_CONTENTDATETIMEPICKER = 7;

  private static final int LAYOUT_CONTENTDIALOGBG = 8;

  private static final int LAYOUT_CONTENTEDITPIN = 9;

  private static final int LAYOUT_CONTENTPLUSEARCH = 10;

  private static final int LAYOUT_CONTENTPLUSTOCKSEARCH = 11;

  private static final int LAYOUT_CONTENTSIGN = 12;

  private static final int LAYOUT_CONTENTVIPSIGNIN = 13;

  private static final int LAYOUT_CONTENTVIPSIGNUP = 14;

  private static final int LAYOUT_DIALOGACPININPUT = 15;

  private static final int LAYOUT_DIALOGCONFIRM = 16;

  private static final int LAYOUT_DIALOGCOUPONSELECTOR = 17;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 18;

  private static final int LAYOUT_DIALOGDATETIMERANGE = 19;

  private static final int LAYOUT_DIALOGDATEPICKER = 20;

  private static final int LAYOUT_DIALOGDISCOUNT = 21;

  private static final int LAYOUT_DIALOGLOADING = 22;

  private static final int LAYOUT_DIALOGLOADINGDARK = 23;

  private static final int LAYOUT_DIALOGLOADINGDARKFORVIEW = 24;

  private static final int LAYOUT_DIALOGLOADINGFORVIEW = 25;

  private static final int LAYOUT_DIALOGMARKETPLAN = 26;

  private static final int LAYOUT_DIALOGNUMINPUT = 27;

  private static final int LAYOUT_DIALOGNUMKEYBOARD = 28;

  private static final int LAYOUT_DIALOGOPTS = 29;

  private static final int LAYOUT_DIALOGORDERNOINPUT = 30;

  private static final int LAYOUT_DIALOGORDERRESUME = 31;

  private static final int LAYOUT_DIALOGPAYBASE = 32;

  private static final int LAYOUT_DIALOGPAYFAILEDANDSUC = 33;

  private static final int LAYOUT_DIALOGPAYINFO = 34;

  private static final int LAYOUT_DIALOGPAYSTATUS = 35;

  private static final int LAYOUT_DIALOGPAYSUC = 36;

  private static final int LAYOUT_DIALOGPAYMENT = 37;

  private static final int LAYOUT_DIALOGPDAINPUT = 38;

  private static final int LAYOUT_DIALOGPDAREFFEEINPUT = 39;

  private static final int LAYOUT_DIALOGPLUSELECTOR = 40;

  private static final int LAYOUT_DIALOGPREORDERINFOEDIT = 41;

  private static final int LAYOUT_DIALOGPROCESS = 42;

  private static final int LAYOUT_DIALOGPROGRESS = 43;

  private static final int LAYOUT_DIALOGQUERYPRODUCT = 44;

  private static final int LAYOUT_DIALOGQUERYSTOCK = 45;

  private static final int LAYOUT_DIALOGRECHARGEHX = 46;

  private static final int LAYOUT_DIALOGRECHARGERECORDHX = 47;

  private static final int LAYOUT_DIALOGRECHARGERECORDSZ = 48;

  private static final int LAYOUT_DIALOGRECHARGESZ = 49;

  /**
   * Last id of block 0: (50 - 1) / 50 = 0, so its case lives in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGREFUNDORIGINAL = 50;

  /**
   * First id of block 1: (51 - 1) / 50 = 1, so its case lives in internalGetViewDataBinding1, even
   * though the value directly follows 50.
   */
  private static final int LAYOUT_DIALOGREPRINTTICKET = 51;

  private static final int LAYOUT_DIALOGSCAN = 52;

  private static final int LAYOUT_DIALOGSELFPAYMENT = 53;

  private static final int LAYOUT_DIALOGSELFREPINT = 54;

  private static final int LAYOUT_DIALOGSHOTHTM = 55;

  private static final int LAYOUT_DIALOGSTORECARDINFO = 56;

  private static final int LAYOUT_DIALOGSZCRMCARDPAY = 57;

  private static final int LAYOUT_DIALOGTAGS = 58;

  private static final int LAYOUT_DIALOGVAS = 59;

  private static final int LAYOUT_DIALOGVIPGIFTLIST = 60;

  private static final int LAYOUT_DIALOGVIPLIST = 61;

  private static final int LAYOUT_DIALOGVIPSCORETRADE = 62;

  private static final int LAYOUT_DIALOGVIPSIGN = 63;

  private static final int LAYOUT_DIALOGVIPSIGNOUT = 64;

  private static final int LAYOUT_DIALOGVIPSIGNUPSUC = 65;

  private static final int LAYOUT_DIALOGWHOLESALERINFO = 66;

  private static final int LAYOUT_ITEMADDPRODUCT = 67;

  private static final int LAYOUT_ITEMAUTOOPT = 68;

  private static final int LAYOUT_ITEMCARDINFO = 69;

  private static final int LAYOUT_ITEMCARTACTION = 70;

  private static final int LAYOUT_ITEMCARTKEYPAD = 71;

  private static final int LAYOUT_ITEMCARTNOSERIAL = 72;

  private static final int LAYOUT_ITEMCARTNOSERIALFORCUSTOMER = 73;

  private static final int LAYOUT_ITEMCARTPDA = 74;

  private static final int LAYOUT_ITEMCOUPON = 75;

  private static final int LAYOUT_ITEMDISCDETAILEDLIST = 76;

  private static final int LAYOUT_ITEMGIFTOPTIONAL = 77;

  private static final int LAYOUT_ITEMGIFTSELECTED = 78;

  private static final int LAYOUT_ITEMKEYOPT = 79;

  private static final int LAYOUT_ITEMMARKETPLANHISTORY = 80;

  private static final int LAYOUT_ITEMMARKETPLANLEFT = 81;

  private static final int LAYOUT_ITEMMARKETPLANPLU = 82;

  private static final int LAYOUT_ITEMMARKETPLANSERIALNO = 83;

  private static final int LAYOUT_ITEMMARKETPLANTOPTAB = 84;

  private static final int LAYOUT_ITEMMSG = 85;

  private static final int LAYOUT_ITEMOFFDUTY = 86;

  private static final int LAYOUT_ITEMOPTS = 87;

  private static final int LAYOUT_ITEMPAUSEORDERRESUME = 88;

  private static final int LAYOUT_ITEMPAUSEPRODUCT = 89;

  private static final int LAYOUT_ITEMPAYINFO = 90;

  private static final int LAYOUT_ITEMPAYRECFORCUSTOMER = 91;

  private static final int LAYOUT_ITEMPAYMENTMATCH = 92;

  private static final int LAYOUT_ITEMPAYMENTX3 = 93;

  private static final int LAYOUT_ITEMPLUSEARCH = 94;

  private static final int LAYOUT_ITEMPLUSTOCKSEARCH = 95;

  private static final int LAYOUT_ITEMPRICETAGPLU = 96;

  private static final int LAYOUT_ITEMPRICETAGSEARCHPLU = 97;

  private static final int LAYOUT_ITEMRADIOCODENAME = 98;

  private static final int LAYOUT_ITEMRECHARGEDESCTXTSZ = 99;

  /**
   * Last id of block 1: (100 - 1) / 50 = 1, still inside internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMRECHARGEPLANSZ = 100;

  /**
   * First id of block 2: (101 - 1) / 50 = 2, which routes it to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMRECHARGERECORDHX = 101;

  private static final int LAYOUT_ITEMRECHARGERECORDSZ = 102;

  private static final int LAYOUT_ITEMRECHARGEREPORTSZ = 103;

  private static final int LAYOUT_ITEMREFUNDORIGINALPAYRECORD = 104;

  private static final int LAYOUT_ITEMREPRINTTICKET = 105;

  private static final int LAYOUT_ITEMTAGSTEXT = 106;

  private static final int LAYOUT_ITEMVAS = 107;

  private static final int LAYOUT_ITEMVIEWCLASSIFY = 108;

  private static final int LAYOUT_ITEMVIEWORIREFCHECKBOXPAYRECORD = 109;

  private static final int LAYOUT_ITEMVIEWPAYMENT = 110;

  private static final int LAYOUT_ITEMVIEWPAYMENTPAYRECORD = 111;

  private static final int LAYOUT_ITEMVIEWPAYMENTPAYRECORDORIREFPDA = 112;

  private static final int LAYOUT_ITEMVIEWPLUWITHPIC = 113;

  private static final int LAYOUT_ITEMVIEWPLUWITHOUTPIC = 114;

  private static final int LAYOUT_ITEMVIP = 115;

  private static final int LAYOUT_POPDATEPICKER = 116;

  private static final int LAYOUT_POPKEYOPTS = 117;

  private static final int LAYOUT_POPTIMEPICKER = 118;

  private static final int LAYOUT_POPUPWINDOWSHUTDOWN = 119;

  private static final int LAYOUT_TESTDIALOGCONFIRM = 120;

  private static final int LAYOUT_TITLERECHARGERECORDHX = 121;

  private static final int LAYOUT_TITLERECHARGERECORDSZ = 122;

  private static final int LAYOUT_TITLERECHARGEREPORTSZ = 123;

  private static final int LAYOUT_TOASTMY = 124;

  private static final int LAYOUT_TOASTPDA = 125;

  private static final int LAYOUT_VIEWAUTOAD = 126;

  private static final int LAYOUT_VIEWBOTTOMBAR = 127;

  private static final int LAYOUT_VIEWCART = 128;

  private static final int LAYOUT_VIEWCARTACTION = 129;

  private static final int LAYOUT_VIEWCARTACTIONMORE = 130;

  private static final int LAYOUT_VIEWCARTINFOKEYPAD = 131;

  private static final int LAYOUT_VIEWCARTINFONOSERIAL = 132;

  private static final int LAYOUT_VIEWCARTINFOWITHSERIAL = 133;

  private static final int LAYOUT_VIEWCARTTITLEFORCUSTOMER = 134;

  private static final int LAYOUT_VIEWCARTTITLEKEYPAD = 135;

  private static final int LAYOUT_VIEWCARTTITLETOUCH = 136;

  private static final int LAYOUT_VIEWCONFIRM = 137;

  private static final int LAYOUT_VIEWCONFIRMPDA = 138;

  private static final int LAYOUT_VIEWCONTENTVIPSIGNIN = 139;

  private static final int LAYOUT_VIEWCONTENTVIPSIGNUP = 140;

  private static final int LAYOUT_VIEWCUSTOMERDISPLAYFEEINFO = 141;

  private static final int LAYOUT_VIEWCUSTOMERDISPLAYVIPINFO = 142;

  private static final int LAYOUT_VIEWESCALE = 143;

  private static final int LAYOUT_VIEWFULLKEYBOARD = 144;

  private static final int LAYOUT_VIEWFULLLETTERKEYBOARD = 145;

  private static final int LAYOUT_VIEWFULLNUMKEYBOARD = 146;

  private static final int LAYOUT_VIEWHOSTSWITCH = 147;

  private static final int LAYOUT_VIEWHOSTSWITCHPDA = 148;

  private static final int LAYOUT_VIEWLOADING = 149;

  /**
   * Last id of block 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_VIEWLONGNUMKEYBOARD = 150;

  /**
   * First id of block 3: (151 - 1) / 50 = 3, which routes it to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VIEWNUMABCKEYPAD = 151;

  private static final int LAYOUT_VIEWNUMKEYPAD = 152;

  private static final int LAYOUT_VIEWNUMKEYPADWITHENTER = 153;

  private static final int LAYOUT_VIEWORDERANDPAYMENT = 154;

  private static final int LAYOUT_VIEWPAYCARDINFO = 155;

  private static final int LAYOUT_VIEWPAYDEBITLISTWITHKEYPAY = 156;

  private static final int LAYOUT_VIEWPAYMODELIMAGE = 157;

  private static final int LAYOUT_VIEWPAYRESULT = 158;

  private static final int LAYOUT_VIEWPAYTICKETCOUNTER = 159;

  private static final int LAYOUT_VIEWPAYTICKETVERIFYCODEINPUT = 160;

  private static final int LAYOUT_VIEWPAYMENTLIST = 161;

  private static final int LAYOUT_VIEWPLUNUMPAD = 162;

  private static final int LAYOUT_VIEWPROCESS = 163;

  /**
   * This layout's two accepted tags are a port tag and a plain layout/ tag, not the port and land
   * pair used elsewhere; the shape appears in case 164 and nowhere else in the switch methods.
   */
  private static final int LAYOUT_VIEWQWERTYNUMKEYPADLARGEWEIGHT = 164;

  private static final int LAYOUT_VIEWQWERTYNUMKEYPADSMALL = 165;

  private static final int LAYOUT_VIEWQWERTYNUMKEYPADSMALLFORSELF = 166;

  private static final int LAYOUT_VIEWSELFACPSWINPUTDIALOG = 167;

  private static final int LAYOUT_VIEWSELFFACESIGNOPTDIALOG = 168;

  private static final int LAYOUT_VIEWSELFINPUTDIALOG = 169;

  private static final int LAYOUT_VIEWSELFINPUTDIALOGTEST = 170;

  private static final int LAYOUT_VIEWSELFTITLE = 171;

  private static final int LAYOUT_VIEWTITLEBAR = 172;

  private static final int LAYOUT_VIEWTRADERESULTUNKNOWN = 173;

  private static final int LAYOUT_VIEWVIPBAR = 174;

  private static final int LAYOUT_VIEWVIPBARFORCUSTOMER = 175;

  private static final int LAYOUT_VIEWVIPBARFORUNI = 176;

  private static final int LAYOUT_VIEWVIPBARNOTSIGN = 177;

  private static final int LAYOUT_VIEWVIPBARSMALL = 178;

  private static final int LAYOUT_VIEWVIPINFODISPLAY = 179;

  /**
   * Highest id: (180 - 1) / 50 = 3. An id from 181 to 200 would still be routed to
   * internalGetViewDataBinding3, find no case there and yield null. An id of 201 or more gives
   * block 4, for which the dispatch switch has no case, so getDataBinder would return null.
   */
  private static final int LAYOUT_VIEWVIPSIGN = 180;

  /**
   * Keys are R.layout values and values are the internal ids above. The capacity of 180 equals the
   * number of puts in the static block. SparseIntArray keeps its keys sorted and finds them by
   * binary search. Its get returns 0 for an unknown key, which getDataBinder reads as "not in this
   * table".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(180);

  static {
    // Runs once, at class initialization, before any method of this class can read the table. Each
    // R.layout value is put once; if two puts shared a key, the later one would overwrite the
    // earlier and that layout could no longer be resolved.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // This key and the next three differ only slightly in name but are separate layouts with ids 4
    // to 7. Pairing one key with a neighbour's constant would route views to the wrong case, where
    // the tag test throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_data_time_picker, LAYOUT_CONTENTDATATIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_datapicker, LAYOUT_CONTENTDATAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_date_picker, LAYOUT_CONTENTDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_date_time_picker, LAYOUT_CONTENTDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dialog_bg, LAYOUT_CONTENTDIALOGBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_edit_pin, LAYOUT_CONTENTEDITPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_plu_search, LAYOUT_CONTENTPLUSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_plu_stock_search, LAYOUT_CONTENTPLUSTOCKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_sign, LAYOUT_CONTENTSIGN);
    // content_vip_sign_in (id 13) has port and land bindings, while view_content_vip_sign_in (id
    // 139) further down accepts only a plain tag; the two keys must not be swapped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_vip_sign_in, LAYOUT_CONTENTVIPSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_vip_sign_up, LAYOUT_CONTENTVIPSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ac_pin_input, LAYOUT_DIALOGACPININPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_selector, LAYOUT_DIALOGCOUPONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_time_picker, LAYOUT_DIALOGDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_time_range, LAYOUT_DIALOGDATETIMERANGE);
    // dialog_datepicker (id 20) is a different layout from dialog_date_time_picker (id 18): the
    // first accepts port and land tags, the second only a plain tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_datepicker, LAYOUT_DIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discount, LAYOUT_DIALOGDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_dark, LAYOUT_DIALOGLOADINGDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_dark_for_view, LAYOUT_DIALOGLOADINGDARKFORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_for_view, LAYOUT_DIALOGLOADINGFORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_market_plan, LAYOUT_DIALOGMARKETPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_num_input, LAYOUT_DIALOGNUMINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_num_keyboard, LAYOUT_DIALOGNUMKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_opts, LAYOUT_DIALOGOPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_no_input, LAYOUT_DIALOGORDERNOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_resume, LAYOUT_DIALOGORDERRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_base, LAYOUT_DIALOGPAYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_failed_and_suc, LAYOUT_DIALOGPAYFAILEDANDSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_info, LAYOUT_DIALOGPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_status, LAYOUT_DIALOGPAYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_suc, LAYOUT_DIALOGPAYSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment, LAYOUT_DIALOGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pda_input, LAYOUT_DIALOGPDAINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pda_ref_fee_input, LAYOUT_DIALOGPDAREFFEEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_plu_selector, LAYOUT_DIALOGPLUSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pre_order_info_edit, LAYOUT_DIALOGPREORDERINFOEDIT);
    // dialog_process (id 42) and dialog_progress (id 43) are two separate entries despite the
    // near-identical names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_process, LAYOUT_DIALOGPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_query_product, LAYOUT_DIALOGQUERYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_query_stock, LAYOUT_DIALOGQUERYSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_hx, LAYOUT_DIALOGRECHARGEHX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_record_hx, LAYOUT_DIALOGRECHARGERECORDHX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_record_sz, LAYOUT_DIALOGRECHARGERECORDSZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_sz, LAYOUT_DIALOGRECHARGESZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund_original, LAYOUT_DIALOGREFUNDORIGINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reprint_ticket, LAYOUT_DIALOGREPRINTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan, LAYOUT_DIALOGSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_self_payment, LAYOUT_DIALOGSELFPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_self_repint, LAYOUT_DIALOGSELFREPINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shot_htm, LAYOUT_DIALOGSHOTHTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_card_info, LAYOUT_DIALOGSTORECARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sz_crm_card_pay, LAYOUT_DIALOGSZCRMCARDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tags, LAYOUT_DIALOGTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vas, LAYOUT_DIALOGVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_gift_list, LAYOUT_DIALOGVIPGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_list, LAYOUT_DIALOGVIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_score_trade, LAYOUT_DIALOGVIPSCORETRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_sign, LAYOUT_DIALOGVIPSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_sign_out, LAYOUT_DIALOGVIPSIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_sign_up_suc, LAYOUT_DIALOGVIPSIGNUPSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wholesaler_info, LAYOUT_DIALOGWHOLESALERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_product, LAYOUT_ITEMADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_opt, LAYOUT_ITEMAUTOOPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_info, LAYOUT_ITEMCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_action, LAYOUT_ITEMCARTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_keypad, LAYOUT_ITEMCARTKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_no_serial, LAYOUT_ITEMCARTNOSERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_no_serial_for_customer, LAYOUT_ITEMCARTNOSERIALFORCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_pda, LAYOUT_ITEMCARTPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disc_detailed_list, LAYOUT_ITEMDISCDETAILEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_optional, LAYOUT_ITEMGIFTOPTIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_selected, LAYOUT_ITEMGIFTSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_opt, LAYOUT_ITEMKEYOPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_plan_history, LAYOUT_ITEMMARKETPLANHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_plan_left, LAYOUT_ITEMMARKETPLANLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_plan_plu, LAYOUT_ITEMMARKETPLANPLU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_plan_serial_no, LAYOUT_ITEMMARKETPLANSERIALNO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_plan_top_tab, LAYOUT_ITEMMARKETPLANTOPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_off_duty, LAYOUT_ITEMOFFDUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opts, LAYOUT_ITEMOPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pause_order_resume, LAYOUT_ITEMPAUSEORDERRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pause_product, LAYOUT_ITEMPAUSEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_info, LAYOUT_ITEMPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_rec_for_customer, LAYOUT_ITEMPAYRECFORCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_match, LAYOUT_ITEMPAYMENTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_x3, LAYOUT_ITEMPAYMENTX3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plu_search, LAYOUT_ITEMPLUSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plu_stock_search, LAYOUT_ITEMPLUSTOCKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_tag_plu, LAYOUT_ITEMPRICETAGPLU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_tag_search_plu, LAYOUT_ITEMPRICETAGSEARCHPLU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_code_name, LAYOUT_ITEMRADIOCODENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_desc_txt_sz, LAYOUT_ITEMRECHARGEDESCTXTSZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_plan_sz, LAYOUT_ITEMRECHARGEPLANSZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_record_hx, LAYOUT_ITEMRECHARGERECORDHX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_record_sz, LAYOUT_ITEMRECHARGERECORDSZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_report_sz, LAYOUT_ITEMRECHARGEREPORTSZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_original_pay_record, LAYOUT_ITEMREFUNDORIGINALPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reprint_ticket, LAYOUT_ITEMREPRINTTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tags_text, LAYOUT_ITEMTAGSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vas, LAYOUT_ITEMVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_classify, LAYOUT_ITEMVIEWCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_ori_ref_checkbox_pay_record, LAYOUT_ITEMVIEWORIREFCHECKBOXPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_payment, LAYOUT_ITEMVIEWPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_payment_pay_record, LAYOUT_ITEMVIEWPAYMENTPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_payment_pay_record_ori_ref_pda, LAYOUT_ITEMVIEWPAYMENTPAYRECORDORIREFPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_plu_with_pic, LAYOUT_ITEMVIEWPLUWITHPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_plu_without_pic, LAYOUT_ITEMVIEWPLUWITHOUTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_date_picker, LAYOUT_POPDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_key_opts, LAYOUT_POPKEYOPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_time_picker, LAYOUT_POPTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_shut_down, LAYOUT_POPUPWINDOWSHUTDOWN);
    // test_dialog_confirm is its own entry with id 120 and a plain tag; it does not share a case
    // with dialog_confirm (id 16).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_dialog_confirm, LAYOUT_TESTDIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_recharge_record_hx, LAYOUT_TITLERECHARGERECORDHX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_recharge_record_sz, LAYOUT_TITLERECHARGERECORDSZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_recharge_report_sz, LAYOUT_TITLERECHARGEREPORTSZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_my, LAYOUT_TOASTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_pda, LAYOUT_TOASTPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_auto_ad, LAYOUT_VIEWAUTOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_bar, LAYOUT_VIEWBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart, LAYOUT_VIEWCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_action, LAYOUT_VIEWCARTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_action_more, LAYOUT_VIEWCARTACTIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_info_keypad, LAYOUT_VIEWCARTINFOKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_info_no_serial, LAYOUT_VIEWCARTINFONOSERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_info_with_serial, LAYOUT_VIEWCARTINFOWITHSERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_title_for_customer, LAYOUT_VIEWCARTTITLEFORCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_title_keypad, LAYOUT_VIEWCARTTITLEKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_title_touch, LAYOUT_VIEWCARTTITLETOUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm, LAYOUT_VIEWCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_pda, LAYOUT_VIEWCONFIRMPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_content_vip_sign_in, LAYOUT_VIEWCONTENTVIPSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_content_vip_sign_up, LAYOUT_VIEWCONTENTVIPSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_customer_display_fee_info, LAYOUT_VIEWCUSTOMERDISPLAYFEEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_customer_display_vip_info, LAYOUT_VIEWCUSTOMERDISPLAYVIPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_escale, LAYOUT_VIEWESCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_keyboard, LAYOUT_VIEWFULLKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_letter_keyboard, LAYOUT_VIEWFULLLETTERKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_num_keyboard, LAYOUT_VIEWFULLNUMKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_host_switch, LAYOUT_VIEWHOSTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_host_switch_pda, LAYOUT_VIEWHOSTSWITCHPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_long_num_keyboard, LAYOUT_VIEWLONGNUMKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_num_abc_keypad, LAYOUT_VIEWNUMABCKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_num_keypad, LAYOUT_VIEWNUMKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_num_keypad_with_enter, LAYOUT_VIEWNUMKEYPADWITHENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_and_payment, LAYOUT_VIEWORDERANDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_card_info, LAYOUT_VIEWPAYCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_debit_list_with_keypay, LAYOUT_VIEWPAYDEBITLISTWITHKEYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_model_image, LAYOUT_VIEWPAYMODELIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_result, LAYOUT_VIEWPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_ticket_counter, LAYOUT_VIEWPAYTICKETCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_ticket_verify_code_input, LAYOUT_VIEWPAYTICKETVERIFYCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_list, LAYOUT_VIEWPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_plu_num_pad, LAYOUT_VIEWPLUNUMPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_process, LAYOUT_VIEWPROCESS);
    // Maps to id 164, the one layout whose case accepts a plain tag and a port tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qwerty_num_keypad_large_weight, LAYOUT_VIEWQWERTYNUMKEYPADLARGEWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qwerty_num_keypad_small, LAYOUT_VIEWQWERTYNUMKEYPADSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qwerty_num_keypad_small_for_self, LAYOUT_VIEWQWERTYNUMKEYPADSMALLFORSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_self_ac_psw_input_dialog, LAYOUT_VIEWSELFACPSWINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_self_face_sign_opt_dialog, LAYOUT_VIEWSELFFACESIGNOPTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_self_input_dialog, LAYOUT_VIEWSELFINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_self_input_dialog_test, LAYOUT_VIEWSELFINPUTDIALOGTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_self_title, LAYOUT_VIEWSELFTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar, LAYOUT_VIEWTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_trade_result_unknown, LAYOUT_VIEWTRADERESULTUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_bar, LAYOUT_VIEWVIPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_bar_for_customer, LAYOUT_VIEWVIPBARFORCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_bar_for_uni, LAYOUT_VIEWVIPBARFORUNI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_bar_not_sign, LAYOUT_VIEWVIPBARNOTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_bar_small, LAYOUT_VIEWVIPBARSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_info_display, LAYOUT_VIEWVIPINFODISPLAY);
    // Last of the 180 puts, matching both the array capacity and the highest internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_sign, LAYOUT_VIEWVIPSIGN);
  }

  /**
   * Maps layout ids 1 to 50 and the view's layout tag to the matching generated
   * binding, choosing the port or land variant by the tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case either returns a binding or throws, so no case falls through into the next. Only
    // an id outside 1 to 50 gets past the switch.
    switch(internalId) {
      // Only the plain "layout/activity_ad_0" tag is accepted. A view tagged from a port or land
      // folder of activity_ad throws, because no such string is tested.
      case  1:
        if ("layout/activity_ad_0".equals(tag)) {
          return new ActivityAdBindingImpl(component, view);
        }
        // The message appends the received tag by string concatenation, which calls the tag's
        // toString. A non-String tag appears as whatever that object prints. For example,
        // "layout-land/activity_ad_0" produces "The tag for activity_ad is invalid. Received:
        // layout-land/activity_ad_0".
        throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
      // Two variants: the port tag builds ActivitySetupBindingPortImpl and the land tag builds
      // ActivitySetupBindingLandImpl. At most one string can equal the tag, so swapping the two
      // tests changes nothing.
      case  2:
        if ("layout-port/activity_setup_0".equals(tag)) {
          return new ActivitySetupBindingPortImpl(component, view);
        }
        if ("layout-land/activity_setup_0".equals(tag)) {
          return new ActivitySetupBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
      // Same port and land scheme as id 2. A plain "layout/activity_splash_0" tag is not among the
      // tested strings and throws.
      case  3:
        if ("layout-port/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingPortImpl(component, view);
        }
        if ("layout-land/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      // Land is tested before port here, the reverse of ids 2 and 3. The order has no effect on
      // which class is built.
      case  4:
        if ("layout-land/content_data_time_picker_0".equals(tag)) {
          return new ContentDataTimePickerBindingLandImpl(component, view);
        }
        if ("layout-port/content_data_time_picker_0".equals(tag)) {
          return new ContentDataTimePickerBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_data_time_picker is invalid. Received: " + tag);
      // content_datapicker accepts only its plain tag. String.equals is exact to the character, so
      // a tag spelled for content_date_picker (id 6) cannot pass here.
      case  5:
        if ("layout/content_datapicker_0".equals(tag)) {
          return new ContentDatapickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_datapicker is invalid. Received: " + tag);
      // Two variants. For example, the tag "layout-land/content_date_picker_0" yields
      // ContentDatePickerBindingLandImpl, and a plain tag throws.
      case  6:
        if ("layout-port/content_date_picker_0".equals(tag)) {
          return new ContentDatePickerBindingPortImpl(component, view);
        }
        if ("layout-land/content_date_picker_0".equals(tag)) {
          return new ContentDatePickerBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_date_picker is invalid. Received: " + tag);
      // Plain tag only. Compare content_data_time_picker (id 4), which takes port and land tags.
      case  7:
        if ("layout/content_date_time_picker_0".equals(tag)) {
          return new ContentDateTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_date_time_picker is invalid. Received: " + tag);
      // Plain tag only for content_dialog_bg; port and land tags throw.
      case  8:
        if ("layout/content_dialog_bg_0".equals(tag)) {
          return new ContentDialogBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_dialog_bg is invalid. Received: " + tag);
      // Only the land tag passes, and it builds a class with no Land suffix. A port or plain tag
      // throws. Ids 10, 11 and 12 share this land-only shape.
      case  9:
        if ("layout-land/content_edit_pin_0".equals(tag)) {
          return new ContentEditPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_edit_pin is invalid. Received: " + tag);
      // Land-only, like id 9.
      case  10:
        if ("layout-land/content_plu_search_0".equals(tag)) {
          return new ContentPluSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_plu_search is invalid. Received: " + tag);
      // Land-only. content_plu_stock_search is a different key from content_plu_search (id 10),
      // though both accept one land tag.
      case  11:
        if ("layout-land/content_plu_stock_search_0".equals(tag)) {
          return new ContentPluStockSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_plu_stock_search is invalid. Received: " + tag);
      // Land-only for content_sign.
      case  12:
        if ("layout-land/content_sign_0".equals(tag)) {
          return new ContentSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_sign is invalid. Received: " + tag);
      // Port and land variants for content_vip_sign_in, unlike view_content_vip_sign_in (id 139),
      // which takes only a plain tag.
      case  13:
        if ("layout-port/content_vip_sign_in_0".equals(tag)) {
          return new ContentVipSignInBindingPortImpl(component, view);
        }
        if ("layout-land/content_vip_sign_in_0".equals(tag)) {
          return new ContentVipSignInBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_vip_sign_in is invalid. Received: " + tag);
      // Plain tag only; a land or port tag for content_vip_sign_up throws.
      case  14:
        if ("layout/content_vip_sign_up_0".equals(tag)) {
          return new ContentVipSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_vip_sign_up is invalid. Received: " + tag);
      // Land is tested first, then port; each folder yields its own binding class.
      case  15:
        if ("layout-land/dialog_ac_pin_input_0".equals(tag)) {
          return new DialogAcPinInputBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_ac_pin_input_0".equals(tag)) {
          return new DialogAcPinInputBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ac_pin_input is invalid. Received: " + tag);
      // Port, then land. test_dialog_confirm (id 120) is a separate layout that takes a plain tag.
      case  16:
        if ("layout-port/dialog_confirm_0".equals(tag)) {
          return new DialogConfirmBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_confirm_0".equals(tag)) {
          return new DialogConfirmBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      // Two variants for dialog_coupon_selector.
      case  17:
        if ("layout-land/dialog_coupon_selector_0".equals(tag)) {
          return new DialogCouponSelectorBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_coupon_selector_0".equals(tag)) {
          return new DialogCouponSelectorBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon_selector is invalid. Received: " + tag);
      // Plain tag only.
      case  18:
        if ("layout/dialog_date_time_picker_0".equals(tag)) {
          return new DialogDateTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
      // Plain tag only for dialog_date_time_range.
      case  19:
        if ("layout/dialog_date_time_range_0".equals(tag)) {
          return new DialogDateTimeRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_time_range is invalid. Received: " + tag);
      // Two variants. dialog_datepicker differs from dialog_date_time_picker (id 18), which
      // accepts only a plain tag.
      case  20:
        if ("layout-port/dialog_datepicker_0".equals(tag)) {
          return new DialogDatepickerBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_datepicker_0".equals(tag)) {
          return new DialogDatepickerBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_datepicker is invalid. Received: " + tag);
      // Two variants for dialog_discount, land tested first.
      case  21:
        if ("layout-land/dialog_discount_0".equals(tag)) {
          return new DialogDiscountBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_discount_0".equals(tag)) {
          return new DialogDiscountBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_discount is invalid. Received: " + tag);
      // The four loading layouts, ids 22 to 25, each accept a port and a land tag and name their
      // own pair of classes.
      case  22:
        if ("layout-land/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      // Port tested first. A dialog_loading tag (id 22) never matches here, because equals
      // compares the whole string.
      case  23:
        if ("layout-port/dialog_loading_dark_0".equals(tag)) {
          return new DialogLoadingDarkBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_loading_dark_0".equals(tag)) {
          return new DialogLoadingDarkBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_dark is invalid. Received: " + tag);
      // These tag strings begin with the dialog_loading_dark text, but equals compares the whole
      // string, so a dialog_loading_dark tag cannot satisfy this case.
      case  24:
        if ("layout-land/dialog_loading_dark_for_view_0".equals(tag)) {
          return new DialogLoadingDarkForViewBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_loading_dark_for_view_0".equals(tag)) {
          return new DialogLoadingDarkForViewBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_dark_for_view is invalid. Received: " + tag);
      // dialog_loading_for_view is distinct from dialog_loading (id 22); only its own two tag
      // strings pass.
      case  25:
        if ("layout-land/dialog_loading_for_view_0".equals(tag)) {
          return new DialogLoadingForViewBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_loading_for_view_0".equals(tag)) {
          return new DialogLoadingForViewBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_for_view is invalid. Received: " + tag);
      // Plain tag only.
      case  26:
        if ("layout/dialog_market_plan_0".equals(tag)) {
          return new DialogMarketPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_market_plan is invalid. Received: " + tag);
      // Plain tag only. dialog_num_keyboard, the next id, is land-only instead.
      case  27:
        if ("layout/dialog_num_input_0".equals(tag)) {
          return new DialogNumInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_num_input is invalid. Received: " + tag);
      // Land-only, with an unsuffixed class; "layout-port/dialog_num_keyboard_0" would throw.
      case  28:
        if ("layout-land/dialog_num_keyboard_0".equals(tag)) {
          return new DialogNumKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_num_keyboard is invalid. Received: " + tag);
      // Two variants for dialog_opts, land tested first.
      case  29:
        if ("layout-land/dialog_opts_0".equals(tag)) {
          return new DialogOptsBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_opts_0".equals(tag)) {
          return new DialogOptsBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_opts is invalid. Received: " + tag);
      // Two variants, port tested first.
      case  30:
        if ("layout-port/dialog_order_no_input_0".equals(tag)) {
          return new DialogOrderNoInputBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_order_no_input_0".equals(tag)) {
          return new DialogOrderNoInputBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_no_input is invalid. Received: " + tag);
      // Two variants for dialog_order_resume.
      case  31:
        if ("layout-port/dialog_order_resume_0".equals(tag)) {
          return new DialogOrderResumeBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_order_resume_0".equals(tag)) {
          return new DialogOrderResumeBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_resume is invalid. Received: " + tag);
      // Ids 32 to 36 all accept both folder tags and build a Port or Land class accordingly.
      case  32:
        if ("layout-port/dialog_pay_base_0".equals(tag)) {
          return new DialogPayBaseBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_pay_base_0".equals(tag)) {
          return new DialogPayBaseBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_base is invalid. Received: " + tag);
      // Land tested first; a plain tag for dialog_pay_failed_and_suc throws.
      case  33:
        if ("layout-land/dialog_pay_failed_and_suc_0".equals(tag)) {
          return new DialogPayFailedAndSucBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_pay_failed_and_suc_0".equals(tag)) {
          return new DialogPayFailedAndSucBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_failed_and_suc is invalid. Received: " + tag);
      // Port tested first.
      case  34:
        if ("layout-port/dialog_pay_info_0".equals(tag)) {
          return new DialogPayInfoBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_pay_info_0".equals(tag)) {
          return new DialogPayInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_info is invalid. Received: " + tag);
      // Two variants for dialog_pay_status.
      case  35:
        if ("layout-land/dialog_pay_status_0".equals(tag)) {
          return new DialogPayStatusBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_pay_status_0".equals(tag)) {
          return new DialogPayStatusBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_status is invalid. Received: " + tag);
      // Two variants for dialog_pay_suc.
      case  36:
        if ("layout-land/dialog_pay_suc_0".equals(tag)) {
          return new DialogPaySucBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_pay_suc_0".equals(tag)) {
          return new DialogPaySucBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_suc is invalid. Received: " + tag);
      // Land-only. dialog_self_payment (id 53) has two variants instead.
      case  37:
        if ("layout-land/dialog_payment_0".equals(tag)) {
          return new DialogPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
      // Port-only: only "layout-port/dialog_pda_input_0" passes, and it builds a class with no
      // Port suffix. Id 39 follows the same shape.
      case  38:
        if ("layout-port/dialog_pda_input_0".equals(tag)) {
          return new DialogPdaInputBindingImpl(component, view);
        }
        // Reached for a land or plain tag, and also for any tag that is not a String, because
        // String.equals returns false for a non-String argument.
        throw new IllegalArgumentException("The tag for dialog_pda_input is invalid. Received: " + tag);
      // Port-only, like id 38.
      case  39:
        if ("layout-port/dialog_pda_ref_fee_input_0".equals(tag)) {
          return new DialogPdaRefFeeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pda_ref_fee_input is invalid. Received: " + tag);
      // Two variants, port tested first.
      case  40:
        if ("layout-port/dialog_plu_selector_0".equals(tag)) {
          return new DialogPluSelectorBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_plu_selector_0".equals(tag)) {
          return new DialogPluSelectorBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_plu_selector is invalid. Received: " + tag);
      // Land-only with an unsuffixed class.
      case  41:
        if ("layout-land/dialog_pre_order_info_edit_0".equals(tag)) {
          return new DialogPreOrderInfoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pre_order_info_edit is invalid. Received: " + tag);
      // dialog_process here and dialog_progress at id 43 are separate layouts, and each accepts
      // both folder tags.
      case  42:
        if ("layout-land/dialog_process_0".equals(tag)) {
          return new DialogProcessBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_process_0".equals(tag)) {
          return new DialogProcessBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_process is invalid. Received: " + tag);
      // Two variants, land tested first.
      case  43:
        if ("layout-land/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      // Land-only; id 45 has the same shape.
      case  44:
        if ("layout-land/dialog_query_product_0".equals(tag)) {
          return new DialogQueryProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_query_product is invalid. Received: " + tag);
      case  45:
        if ("layout-land/dialog_query_stock_0".equals(tag)) {
          return new DialogQueryStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_query_stock is invalid. Received: " + tag);
      // Land-only. The record dialogs at ids 47 and 48 take plain tags instead.
      case  46:
        if ("layout-land/dialog_recharge_hx_0".equals(tag)) {
          return new DialogRechargeHxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_hx is invalid. Received: " + tag);
      // Plain tag only.
      case  47:
        if ("layout/dialog_recharge_record_hx_0".equals(tag)) {
          return new DialogRechargeRecordHxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_record_hx is invalid. Received: " + tag);
      // Plain tag only for dialog_recharge_record_sz.
      case  48:
        if ("layout/dialog_recharge_record_sz_0".equals(tag)) {
          return new DialogRechargeRecordSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_record_sz is invalid. Received: " + tag);
      // Land-only. Compare dialog_recharge_record_sz (id 48), which is plain.
      case  49:
        if ("layout-land/dialog_recharge_sz_0".equals(tag)) {
          return new DialogRechargeSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_sz is invalid. Received: " + tag);
      // Last case of block 0, with two variants. Id 51 continues in internalGetViewDataBinding1.
      case  50:
        if ("layout-land/dialog_refund_original_0".equals(tag)) {
          return new DialogRefundOriginalBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_refund_original_0".equals(tag)) {
          return new DialogRefundOriginalBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_refund_original is invalid. Received: " + tag);
    }
    // Reached only for ids outside 1 to 50. getDataBinder never passes such an id here, because
    // its block index sends only 1 to 50 to this method.
    return null;
  }

  /**
   * Returns the binding implementation for layout ids 51 to 100, chosen by the
   * layout tag, or null when the id is not in that range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Cases here are wrapped in braces, but as in block 0 each ends in a return or a throw, so
    // none falls through.
    switch(internalId) {
      // Port, then land. item_reprint_ticket (id 105) is a separate two-variant layout with its
      // own classes.
      case  51: {
        if ("layout-port/dialog_reprint_ticket_0".equals(tag)) {
          return new DialogReprintTicketBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_reprint_ticket_0".equals(tag)) {
          return new DialogReprintTicketBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reprint_ticket is invalid. Received: " + tag);
      }
      // Land tested first for dialog_scan; either folder tag yields its own class.
      case  52: {
        if ("layout-land/dialog_scan_0".equals(tag)) {
          return new DialogScanBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_scan_0".equals(tag)) {
          return new DialogScanBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan is invalid. Received: " + tag);
      }
      // Two variants for dialog_self_payment, unlike the land-only dialog_payment (id 37).
      case  53: {
        if ("layout-port/dialog_self_payment_0".equals(tag)) {
          return new DialogSelfPaymentBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_self_payment_0".equals(tag)) {
          return new DialogSelfPaymentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_self_payment is invalid. Received: " + tag);
      }
      // Two variants, port tested first.
      case  54: {
        if ("layout-port/dialog_self_repint_0".equals(tag)) {
          return new DialogSelfRepintBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_self_repint_0".equals(tag)) {
          return new DialogSelfRepintBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_self_repint is invalid. Received: " + tag);
      }
      // Plain tag only for dialog_shot_htm.
      case  55: {
        if ("layout/dialog_shot_htm_0".equals(tag)) {
          return new DialogShotHtmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shot_htm is invalid. Received: " + tag);
      }
      // Two variants, port tested first.
      case  56: {
        if ("layout-port/dialog_store_card_info_0".equals(tag)) {
          return new DialogStoreCardInfoBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_store_card_info_0".equals(tag)) {
          return new DialogStoreCardInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_card_info is invalid. Received: " + tag);
      }
      // Two variants, land tested first.
      case  57: {
        if ("layout-land/dialog_sz_crm_card_pay_0".equals(tag)) {
          return new DialogSzCrmCardPayBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_sz_crm_card_pay_0".equals(tag)) {
          return new DialogSzCrmCardPayBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sz_crm_card_pay is invalid. Received: " + tag);
      }
      // Two variants for dialog_tags.
      case  58: {
        if ("layout-port/dialog_tags_0".equals(tag)) {
          return new DialogTagsBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_tags_0".equals(tag)) {
          return new DialogTagsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tags is invalid. Received: " + tag);
      }
      // Land-only with an unsuffixed class; item_vas (id 107) has the same shape.
      case  59: {
        if ("layout-land/dialog_vas_0".equals(tag)) {
          return new DialogVasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vas is invalid. Received: " + tag);
      }
      // Plain tag only.
      case  60: {
        if ("layout/dialog_vip_gift_list_0".equals(tag)) {
          return new DialogVipGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_gift_list is invalid. Received: " + tag);
      }
      // Two variants, port tested first.
      case  61: {
        if ("layout-port/dialog_vip_list_0".equals(tag)) {
          return new DialogVipListBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_vip_list_0".equals(tag)) {
          return new DialogVipListBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_list is invalid. Received: " + tag);
      }
      // Plain tag only.
      case  62: {
        if ("layout/dialog_vip_score_trade_0".equals(tag)) {
          return new DialogVipScoreTradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_score_trade is invalid. Received: " + tag);
      }
      // Two variants. A dialog_vip_sign_out tag (id 64) never satisfies this case, since equals
      // compares whole strings.
      case  63: {
        if ("layout-land/dialog_vip_sign_0".equals(tag)) {
          return new DialogVipSignBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_vip_sign_0".equals(tag)) {
          return new DialogVipSignBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_sign is invalid. Received: " + tag);
      }
      // Two variants for dialog_vip_sign_out.
      case  64: {
        if ("layout-port/dialog_vip_sign_out_0".equals(tag)) {
          return new DialogVipSignOutBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_vip_sign_out_0".equals(tag)) {
          return new DialogVipSignOutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_sign_out is invalid. Received: " + tag);
      }
      // Plain tag only.
      case  65: {
        if ("layout/dialog_vip_sign_up_suc_0".equals(tag)) {
          return new DialogVipSignUpSucBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_sign_up_suc is invalid. Received: " + tag);
      }
      // Two variants, port tested first.
      case  66: {
        if ("layout-port/dialog_wholesaler_info_0".equals(tag)) {
          return new DialogWholesalerInfoBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_wholesaler_info_0".equals(tag)) {
          return new DialogWholesalerInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wholesaler_info is invalid. Received: " + tag);
      }
      // Two variants, land tested first.
      case  67: {
        if ("layout-land/item_add_product_0".equals(tag)) {
          return new ItemAddProductBindingLandImpl(component, view);
        }
        if ("layout-port/item_add_product_0".equals(tag)) {
          return new ItemAddProductBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_product is invalid. Received: " + tag);
      }
      // Land-only.
      case  68: {
        if ("layout-land/item_auto_opt_0".equals(tag)) {
          return new ItemAutoOptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_opt is invalid. Received: " + tag);
      }
      // Two variants for item_card_info.
      case  69: {
        if ("layout-land/item_card_info_0".equals(tag)) {
          return new ItemCardInfoBindingLandImpl(component, view);
        }
        if ("layout-port/item_card_info_0".equals(tag)) {
          return new ItemCardInfoBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_info is invalid. Received: " + tag);
      }
      // Two variants. view_cart_action (id 129) is a different, land-only layout.
      case  70: {
        if ("layout-land/item_cart_action_0".equals(tag)) {
          return new ItemCartActionBindingLandImpl(component, view);
        }
        if ("layout-port/item_cart_action_0".equals(tag)) {
          return new ItemCartActionBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_action is invalid. Received: " + tag);
      }
      // Land-only; ids 71 and 72 share this shape.
      case  71: {
        if ("layout-land/item_cart_keypad_0".equals(tag)) {
          return new ItemCartKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_keypad is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout-land/item_cart_no_serial_0".equals(tag)) {
          return new ItemCartNoSerialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_no_serial is invalid. Received: " + tag);
      }
      // Two variants, unlike item_cart_no_serial (id 72), which is land-only.
      case  73: {
        if ("layout-land/item_cart_no_serial_for_customer_0".equals(tag)) {
          return new ItemCartNoSerialForCustomerBindingLandImpl(component, view);
        }
        if ("layout-port/item_cart_no_serial_for_customer_0".equals(tag)) {
          return new ItemCartNoSerialForCustomerBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_no_serial_for_customer is invalid. Received: " + tag);
      }
      // Port-only with an unsuffixed class, like ids 38 and 39; a land tag throws.
      case  74: {
        if ("layout-port/item_cart_pda_0".equals(tag)) {
          return new ItemCartPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_pda is invalid. Received: " + tag);
      }
      // Two variants for item_coupon.
      case  75: {
        if ("layout-land/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingLandImpl(component, view);
        }
        if ("layout-port/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      // From id 76 through 85, each layout accepts a single land tag and builds a class with no
      // Land suffix.
      case  76: {
        if ("layout-land/item_disc_detailed_list_0".equals(tag)) {
          return new ItemDiscDetailedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_disc_detailed_list is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout-land/item_gift_optional_0".equals(tag)) {
          return new ItemGiftOptionalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_optional is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout-land/item_gift_selected_0".equals(tag)) {
          return new ItemGiftSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_selected is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout-land/item_key_opt_0".equals(tag)) {
          return new ItemKeyOptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_key_opt is invalid. Received: " + tag);
      }
      // The item_market_plan layouts, ids 80 to 84, are all land-only; a port or plain tag throws.
      case  80: {
        if ("layout-land/item_market_plan_history_0".equals(tag)) {
          return new ItemMarketPlanHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_plan_history is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout-land/item_market_plan_left_0".equals(tag)) {
          return new ItemMarketPlanLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_plan_left is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout-land/item_market_plan_plu_0".equals(tag)) {
          return new ItemMarketPlanPluBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_plan_plu is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout-land/item_market_plan_serial_no_0".equals(tag)) {
          return new ItemMarketPlanSerialNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_plan_serial_no is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout-land/item_market_plan_top_tab_0".equals(tag)) {
          return new ItemMarketPlanTopTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_market_plan_top_tab is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout-land/item_msg_0".equals(tag)) {
          return new ItemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
      }
      // Ids 86 to 93 all accept both a port and a land tag.
      case  86: {
        if ("layout-land/item_off_duty_0".equals(tag)) {
          return new ItemOffDutyBindingLandImpl(component, view);
        }
        if ("layout-port/item_off_duty_0".equals(tag)) {
          return new ItemOffDutyBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_off_duty is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout-land/item_opts_0".equals(tag)) {
          return new ItemOptsBindingLandImpl(component, view);
        }
        if ("layout-port/item_opts_0".equals(tag)) {
          return new ItemOptsBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_opts is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout-land/item_pause_order_resume_0".equals(tag)) {
          return new ItemPauseOrderResumeBindingLandImpl(component, view);
        }
        if ("layout-port/item_pause_order_resume_0".equals(tag)) {
          return new ItemPauseOrderResumeBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pause_order_resume is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout-land/item_pause_product_0".equals(tag)) {
          return new ItemPauseProductBindingLandImpl(component, view);
        }
        if ("layout-port/item_pause_product_0".equals(tag)) {
          return new ItemPauseProductBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pause_product is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout-land/item_pay_info_0".equals(tag)) {
          return new ItemPayInfoBindingLandImpl(component, view);
        }
        if ("layout-port/item_pay_info_0".equals(tag)) {
          return new ItemPayInfoBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_info is invalid. Received: " + tag);
      }
      // Ids 91, 92 and 93 test port before land; the result does not depend on that order.
      case  91: {
        if ("layout-port/item_pay_rec_for_customer_0".equals(tag)) {
          return new ItemPayRecForCustomerBindingPortImpl(component, view);
        }
        if ("layout-land/item_pay_rec_for_customer_0".equals(tag)) {
          return new ItemPayRecForCustomerBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_rec_for_customer is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout-port/item_payment_match_0".equals(tag)) {
          return new ItemPaymentMatchBindingPortImpl(component, view);
        }
        if ("layout-land/item_payment_match_0".equals(tag)) {
          return new ItemPaymentMatchBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_match is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout-port/item_payment_x3_0".equals(tag)) {
          return new ItemPaymentX3BindingPortImpl(component, view);
        }
        if ("layout-land/item_payment_x3_0".equals(tag)) {
          return new ItemPaymentX3BindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_x3 is invalid. Received: " + tag);
      }
      // Ids 94 to 97 are land-only and build unsuffixed classes.
      case  94: {
        if ("layout-land/item_plu_search_0".equals(tag)) {
          return new ItemPluSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plu_search is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout-land/item_plu_stock_search_0".equals(tag)) {
          return new ItemPluStockSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plu_stock_search is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout-land/item_price_tag_plu_0".equals(tag)) {
          return new ItemPriceTagPluBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_tag_plu is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout-land/item_price_tag_search_plu_0".equals(tag)) {
          return new ItemPriceTagSearchPluBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_tag_search_plu is invalid. Received: " + tag);
      }
      // Two variants for item_radio_code_name.
      case  98: {
        if ("layout-land/item_radio_code_name_0".equals(tag)) {
          return new ItemRadioCodeNameBindingLandImpl(component, view);
        }
        if ("layout-port/item_radio_code_name_0".equals(tag)) {
          return new ItemRadioCodeNameBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_code_name is invalid. Received: " + tag);
      }
      // Ids 99 and 100 are land-only. Id 100 closes block 1.
      case  99: {
        if ("layout-land/item_recharge_desc_txt_sz_0".equals(tag)) {
          return new ItemRechargeDescTxtSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_desc_txt_sz is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout-land/item_recharge_plan_sz_0".equals(tag)) {
          return new ItemRechargePlanSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_plan_sz is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder never routes to this method.
    return null;
  }

  // Maps an internal layout id and its view tag to the matching generated binding class.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Handles block 2, ids 101 to 150; as in the other blocks, each case returns or throws.
    switch(internalId) {
      // Ids 101 to 103 are land-only and build unsuffixed classes.
      case  101: {
        if ("layout-land/item_recharge_record_hx_0".equals(tag)) {
          return new ItemRechargeRecordHxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_record_hx is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout-land/item_recharge_record_sz_0".equals(tag)) {
          return new ItemRechargeRecordSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_record_sz is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout-land/item_recharge_report_sz_0".equals(tag)) {
          return new ItemRechargeReportSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_report_sz is invalid. Received: " + tag);
      }
      // Two variants, land tested first.
      case  104: {
        if ("layout-land/item_refund_original_pay_record_0".equals(tag)) {
          return new ItemRefundOriginalPayRecordBindingLandImpl(component, view);
        }
        if ("layout-port/item_refund_original_pay_record_0".equals(tag)) {
          return new ItemRefundOriginalPayRecordBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_refund_original_pay_record is invalid. Received: " + tag);
      }
      // Two variants. dialog_reprint_ticket (id 51) uses its own strings and classes.
      case  105: {
        if ("layout-port/item_reprint_ticket_0".equals(tag)) {
          return new ItemReprintTicketBindingPortImpl(component, view);
        }
        if ("layout-land/item_reprint_ticket_0".equals(tag)) {
          return new ItemReprintTicketBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reprint_ticket is invalid. Received: " + tag);
      }
      // Two variants for item_tags_text.
      case  106: {
        if ("layout-land/item_tags_text_0".equals(tag)) {
          return new ItemTagsTextBindingLandImpl(component, view);
        }
        if ("layout-port/item_tags_text_0".equals(tag)) {
          return new ItemTagsTextBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tags_text is invalid. Received: " + tag);
      }
      // Land-only, like dialog_vas (id 59).
      case  107: {
        if ("layout-land/item_vas_0".equals(tag)) {
          return new ItemVasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vas is invalid. Received: " + tag);
      }
      // Plain tag only.
      case  108: {
        if ("layout/item_view_classify_0".equals(tag)) {
          return new ItemViewClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_classify is invalid. Received: " + tag);
      }
      // Two variants, port tested first.
      case  109: {
        if ("layout-port/item_view_ori_ref_checkbox_pay_record_0".equals(tag)) {
          return new ItemViewOriRefCheckboxPayRecordBindingPortImpl(component, view);
        }
        if ("layout-land/item_view_ori_ref_checkbox_pay_record_0".equals(tag)) {
          return new ItemViewOriRefCheckboxPayRecordBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_ori_ref_checkbox_pay_record is invalid. Received: " + tag);
      }
      // Two variants. The longer item_view_payment_pay_record tags (id 111) cannot pass here,
      // because equals compares whole strings.
      case  110: {
        if ("layout-land/item_view_payment_0".equals(tag)) {
          return new ItemViewPaymentBindingLandImpl(component, view);
        }
        if ("layout-port/item_view_payment_0".equals(tag)) {
          return new ItemViewPaymentBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_payment is invalid. Received: " + tag);
      }
      // Two variants, land tested first.
      case  111: {
        if ("layout-land/item_view_payment_pay_record_0".equals(tag)) {
          return new ItemViewPaymentPayRecordBindingLandImpl(component, view);
        }
        if ("layout-port/item_view_payment_pay_record_0".equals(tag)) {
          return new ItemViewPaymentPayRecordBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_payment_pay_record is invalid. Received: " + tag);
      }
      // Port-only with an unsuffixed class.
      case  112: {
        if ("layout-port/item_view_payment_pay_record_ori_ref_pda_0".equals(tag)) {
          return new ItemViewPaymentPayRecordOriRefPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_payment_pay_record_ori_ref_pda is invalid. Received: " + tag);
      }
      // Ids 113 and 114 accept only plain tags and are separate layouts.
      case  113: {
        if ("layout/item_view_plu_with_pic_0".equals(tag)) {
          return new ItemViewPluWithPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_plu_with_pic is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_view_plu_without_pic_0".equals(tag)) {
          return new ItemViewPluWithoutPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_plu_without_pic is invalid. Received: " + tag);
      }
      // Two variants for item_vip, port tested first.
      case  115: {
        if ("layout-port/item_vip_0".equals(tag)) {
          return new ItemVipBindingPortImpl(component, view);
        }
        if ("layout-land/item_vip_0".equals(tag)) {
          return new ItemVipBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
      }
      // Ids 116 to 118 accept only plain tags.
      case  116: {
        if ("layout/pop_date_picker_0".equals(tag)) {
          return new PopDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_date_picker is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/pop_key_opts_0".equals(tag)) {
          return new PopKeyOptsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_key_opts is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/pop_time_picker_0".equals(tag)) {
          return new PopTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_time_picker is invalid. Received: " + tag);
      }
      // Land-only.
      case  119: {
        if ("layout-land/popupwindow_shut_down_0".equals(tag)) {
          return new PopupwindowShutDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_shut_down is invalid. Received: " + tag);
      }
      // Plain tag only; dialog_confirm (id 16) is unrelated to this case.
      case  120: {
        if ("layout/test_dialog_confirm_0".equals(tag)) {
          return new TestDialogConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_dialog_confirm is invalid. Received: " + tag);
      }
      // Ids 121 to 123 accept only plain tags.
      case  121: {
        if ("layout/title_recharge_record_hx_0".equals(tag)) {
          return new TitleRechargeRecordHxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_recharge_record_hx is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/title_recharge_record_sz_0".equals(tag)) {
          return new TitleRechargeRecordSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_recharge_record_sz is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/title_recharge_report_sz_0".equals(tag)) {
          return new TitleRechargeReportSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_recharge_report_sz is invalid. Received: " + tag);
      }
      // Two variants for toast_my. toast_pda (id 125) takes a plain tag.
      case  124: {
        if ("layout-port/toast_my_0".equals(tag)) {
          return new ToastMyBindingPortImpl(component, view);
        }
        if ("layout-land/toast_my_0".equals(tag)) {
          return new ToastMyBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_my is invalid. Received: " + tag);
      }
      // Plain tag only.
      case  125: {
        if ("layout/toast_pda_0".equals(tag)) {
          return new ToastPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_pda is invalid. Received: " + tag);
      }
      // Plain tag only.
      case  126: {
        if ("layout/view_auto_ad_0".equals(tag)) {
          return new ViewAutoAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_auto_ad is invalid. Received: " + tag);
      }
      // Two variants, land tested first.
      case  127: {
        if ("layout-land/view_bottom_bar_0".equals(tag)) {
          return new ViewBottomBarBindingLandImpl(component, view);
        }
        if ("layout-port/view_bottom_bar_0".equals(tag)) {
          return new ViewBottomBarBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_bar is invalid. Received: " + tag);
      }
      // Ids 128 to 133 are land-only and build classes with no Land suffix.
      case  128: {
        if ("layout-land/view_cart_0".equals(tag)) {
          return new ViewCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout-land/view_cart_action_0".equals(tag)) {
          return new ViewCartActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_action is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout-land/view_cart_action_more_0".equals(tag)) {
          return new ViewCartActionMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_action_more is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout-land/view_cart_info_keypad_0".equals(tag)) {
          return new ViewCartInfoKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_info_keypad is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout-land/view_cart_info_no_serial_0".equals(tag)) {
          return new ViewCartInfoNoSerialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_info_no_serial is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout-land/view_cart_info_with_serial_0".equals(tag)) {
          return new ViewCartInfoWithSerialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_info_with_serial is invalid. Received: " + tag);
      }
      // Two variants, port tested first.
      case  134: {
        if ("layout-port/view_cart_title_for_customer_0".equals(tag)) {
          return new ViewCartTitleForCustomerBindingPortImpl(component, view);
        }
        if ("layout-land/view_cart_title_for_customer_0".equals(tag)) {
          return new ViewCartTitleForCustomerBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_title_for_customer is invalid. Received: " + tag);
      }
      // Ids 135 and 136 are land-only.
      case  135: {
        if ("layout-land/view_cart_title_keypad_0".equals(tag)) {
          return new ViewCartTitleKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_title_keypad is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout-land/view_cart_title_touch_0".equals(tag)) {
          return new ViewCartTitleTouchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_title_touch is invalid. Received: " + tag);
      }
      // Two variants. view_confirm_pda (id 138) is a separate, port-only layout.
      case  137: {
        if ("layout-port/view_confirm_0".equals(tag)) {
          return new ViewConfirmBindingPortImpl(component, view);
        }
        if ("layout-land/view_confirm_0".equals(tag)) {
          return new ViewConfirmBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm is invalid. Received: " + tag);
      }
      // Port-only with an unsuffixed class.
      case  138: {
        if ("layout-port/view_confirm_pda_0".equals(tag)) {
          return new ViewConfirmPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_pda is invalid. Received: " + tag);
      }
      // Ids 139 and 140 accept only plain tags, unlike content_vip_sign_in (id 13).
      case  139: {
        if ("layout/view_content_vip_sign_in_0".equals(tag)) {
          return new ViewContentVipSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_content_vip_sign_in is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/view_content_vip_sign_up_0".equals(tag)) {
          return new ViewContentVipSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_content_vip_sign_up is invalid. Received: " + tag);
      }
      // Two variants, land tested first.
      case  141: {
        if ("layout-land/view_customer_display_fee_info_0".equals(tag)) {
          return new ViewCustomerDisplayFeeInfoBindingLandImpl(component, view);
        }
        if ("layout-port/view_customer_display_fee_info_0".equals(tag)) {
          return new ViewCustomerDisplayFeeInfoBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_customer_display_fee_info is invalid. Received: " + tag);
      }
      // Two variants, port tested first.
      case  142: {
        if ("layout-port/view_customer_display_vip_info_0".equals(tag)) {
          return new ViewCustomerDisplayVipInfoBindingPortImpl(component, view);
        }
        if ("layout-land/view_customer_display_vip_info_0".equals(tag)) {
          return new ViewCustomerDisplayVipInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_customer_display_vip_info is invalid. Received: " + tag);
      }
      // Ids 143 to 146 are land-only.
      case  143: {
        if ("layout-land/view_escale_0".equals(tag)) {
          return new ViewEscaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_escale is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout-land/view_full_keyboard_0".equals(tag)) {
          return new ViewFullKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_full_keyboard is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout-land/view_full_letter_keyboard_0".equals(tag)) {
          return new ViewFullLetterKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_full_letter_keyboard is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout-land/view_full_num_keyboard_0".equals(tag)) {
          return new ViewFullNumKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_full_num_keyboard is invalid. Received: " + tag);
      }
      // Two variants for view_host_switch. view_host_switch_pda (id 148) is port-only.
      case  147: {
        if ("layout-port/view_host_switch_0".equals(tag)) {
          return new ViewHostSwitchBindingPortImpl(component, view);
        }
        if ("layout-land/view_host_switch_0".equals(tag)) {
          return new ViewHostSwitchBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_host_switch is invalid. Received: " + tag);
      }
      // Port-only with an unsuffixed class.
      case  148: {
        if ("layout-port/view_host_switch_pda_0".equals(tag)) {
          return new ViewHostSwitchPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_host_switch_pda is invalid. Received: " + tag);
      }
      // Plain tag only.
      case  149: {
        if ("layout/view_loading_0".equals(tag)) {
          return new ViewLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
      // Land-only. Id 150 closes block 2.
      case  150: {
        if ("layout-land/view_long_num_keyboard_0".equals(tag)) {
          return new ViewLongNumKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_long_num_keyboard is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150.
    return null;
  }


  /**
   * Handles block 3, ids 151 to 180, which is 30 ids rather than 50. Each case returns or throws,
   * and any other id falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Ids 151 to 153 accept only plain tags.
      case 151: {
        if ("layout/view_num_abc_keypad_0".equals(tag)) {
          return new ViewNumAbcKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_num_abc_keypad is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/view_num_keypad_0".equals(tag)) {
          return new ViewNumKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_num_keypad is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/view_num_keypad_with_enter_0".equals(tag)) {
          return new ViewNumKeypadWithEnterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_num_keypad_with_enter is invalid. Received: " + tag);
      }
      // Two variants, land tested first.
      case 154: {
        if ("layout-land/view_order_and_payment_0".equals(tag)) {
          return new ViewOrderAndPaymentBindingLandImpl(component, view);
        }
        if ("layout-port/view_order_and_payment_0".equals(tag)) {
          return new ViewOrderAndPaymentBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_and_payment is invalid. Received: " + tag);
      }
      // Two variants for view_pay_card_info.
      case 155: {
        if ("layout-land/view_pay_card_info_0".equals(tag)) {
          return new ViewPayCardInfoBindingLandImpl(component, view);
        }
        if ("layout-port/view_pay_card_info_0".equals(tag)) {
          return new ViewPayCardInfoBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_card_info is invalid. Received: " + tag);
      }
      // Two variants, port tested first.
      case 156: {
        if ("layout-port/view_pay_debit_list_with_keypay_0".equals(tag)) {
          return new ViewPayDebitListWithKeypayBindingPortImpl(component, view);
        }
        if ("layout-land/view_pay_debit_list_with_keypay_0".equals(tag)) {
          return new ViewPayDebitListWithKeypayBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_debit_list_with_keypay is invalid. Received: " + tag);
      }
      // Plain tag only.
      case 157: {
        if ("layout/view_pay_model_image_0".equals(tag)) {
          return new ViewPayModelImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_model_image is invalid. Received: " + tag);
      }
      // Two variants for view_pay_result.
      case 158: {
        if ("layout-port/view_pay_result_0".equals(tag)) {
          return new ViewPayResultBindingPortImpl(component, view);
        }
        if ("layout-land/view_pay_result_0".equals(tag)) {
          return new ViewPayResultBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_result is invalid. Received: " + tag);
      }
      // Ids 159 to 161 each accept both folder tags.
      case 159: {
        if ("layout-land/view_pay_ticket_counter_0".equals(tag)) {
          return new ViewPayTicketCounterBindingLandImpl(component, view);
        }
        if ("layout-port/view_pay_ticket_counter_0".equals(tag)) {
          return new ViewPayTicketCounterBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ticket_counter is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout-land/view_pay_ticket_verify_code_input_0".equals(tag)) {
          return new ViewPayTicketVerifyCodeInputBindingLandImpl(component, view);
        }
        if ("layout-port/view_pay_ticket_verify_code_input_0".equals(tag)) {
          return new ViewPayTicketVerifyCodeInputBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_ticket_verify_code_input is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout-port/view_payment_list_0".equals(tag)) {
          return new ViewPaymentListBindingPortImpl(component, view);
        }
        if ("layout-land/view_payment_list_0".equals(tag)) {
          return new ViewPaymentListBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_list is invalid. Received: " + tag);
      }
      // Land-only.
      case 162: {
        if ("layout-land/view_plu_num_pad_0".equals(tag)) {
          return new ViewPluNumPadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_plu_num_pad is invalid. Received: " + tag);
      }
      // Two variants for view_process. dialog_process (id 42) is separate.
      case 163: {
        if ("layout-land/view_process_0".equals(tag)) {
          return new ViewProcessBindingLandImpl(component, view);
        }
        if ("layout-port/view_process_0".equals(tag)) {
          return new ViewProcessBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_process is invalid. Received: " + tag);
      }
      // A port tag builds ViewQwertyNumKeypadLargeWeightBindingPortImpl and a plain tag builds
      // ViewQwertyNumKeypadLargeWeightBindingImpl, while a land tag throws. The strings differ, so
      // the test order has no effect.
      case 164: {
        if ("layout-port/view_qwerty_num_keypad_large_weight_0".equals(tag)) {
          return new ViewQwertyNumKeypadLargeWeightBindingPortImpl(component, view);
        }
        if ("layout/view_qwerty_num_keypad_large_weight_0".equals(tag)) {
          return new ViewQwertyNumKeypadLargeWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qwerty_num_keypad_large_weight is invalid. Received: " + tag);
      }
      // Plain tag only.
      case 165: {
        if ("layout/view_qwerty_num_keypad_small_0".equals(tag)) {
          return new ViewQwertyNumKeypadSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qwerty_num_keypad_small is invalid. Received: " + tag);
      }
      // Two variants, land tested first.
      case 166: {
        if ("layout-land/view_qwerty_num_keypad_small_for_self_0".equals(tag)) {
          return new ViewQwertyNumKeypadSmallForSelfBindingLandImpl(component, view);
        }
        if ("layout-port/view_qwerty_num_keypad_small_for_self_0".equals(tag)) {
          return new ViewQwertyNumKeypadSmallForSelfBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qwerty_num_keypad_small_for_self is invalid. Received: " + tag);
      }
      // Ids 167 to 169 each accept both folder tags.
      case 167: {
        if ("layout-land/view_self_ac_psw_input_dialog_0".equals(tag)) {
          return new ViewSelfAcPswInputDialogBindingLandImpl(component, view);
        }
        if ("layout-port/view_self_ac_psw_input_dialog_0".equals(tag)) {
          return new ViewSelfAcPswInputDialogBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_self_ac_psw_input_dialog is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout-port/view_self_face_sign_opt_dialog_0".equals(tag)) {
          return new ViewSelfFaceSignOptDialogBindingPortImpl(component, view);
        }
        if ("layout-land/view_self_face_sign_opt_dialog_0".equals(tag)) {
          return new ViewSelfFaceSignOptDialogBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_self_face_sign_opt_dialog is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout-land/view_self_input_dialog_0".equals(tag)) {
          return new ViewSelfInputDialogBindingLandImpl(component, view);
        }
        if ("layout-port/view_self_input_dialog_0".equals(tag)) {
          return new ViewSelfInputDialogBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_self_input_dialog is invalid. Received: " + tag);
      }
      // Land-only; view_self_input_dialog (id 169) is a different key with two variants.
      case 170: {
        if ("layout-land/view_self_input_dialog_test_0".equals(tag)) {
          return new ViewSelfInputDialogTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_self_input_dialog_test is invalid. Received: " + tag);
      }
      // Two variants for view_self_title.
      case 171: {
        if ("layout-land/view_self_title_0".equals(tag)) {
          return new ViewSelfTitleBindingLandImpl(component, view);
        }
        if ("layout-port/view_self_title_0".equals(tag)) {
          return new ViewSelfTitleBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_self_title is invalid. Received: " + tag);
      }
      // Land-only.
      case 172: {
        if ("layout-land/view_title_bar_0".equals(tag)) {
          return new ViewTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_bar is invalid. Received: " + tag);
      }
      // Ids 173 to 179 all accept both a port and a land tag.
      case 173: {
        if ("layout-port/view_trade_result_unknown_0".equals(tag)) {
          return new ViewTradeResultUnknownBindingPortImpl(component, view);
        }
        if ("layout-land/view_trade_result_unknown_0".equals(tag)) {
          return new ViewTradeResultUnknownBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trade_result_unknown is invalid. Received: " + tag);
      }
      // The view_vip_bar layouts, ids 174 to 178, each have their own tags. Equals compares whole
      // strings, so a shorter prefix such as view_vip_bar never matches a longer sibling.
      case 174: {
        if ("layout-port/view_vip_bar_0".equals(tag)) {
          return new ViewVipBarBindingPortImpl(component, view);
        }
        if ("layout-land/view_vip_bar_0".equals(tag)) {
          return new ViewVipBarBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_bar is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout-land/view_vip_bar_for_customer_0".equals(tag)) {
          return new ViewVipBarForCustomerBindingLandImpl(component, view);
        }
        if ("layout-port/view_vip_bar_for_customer_0".equals(tag)) {
          return new ViewVipBarForCustomerBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_bar_for_customer is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout-port/view_vip_bar_for_uni_0".equals(tag)) {
          return new ViewVipBarForUniBindingPortImpl(component, view);
        }
        if ("layout-land/view_vip_bar_for_uni_0".equals(tag)) {
          return new ViewVipBarForUniBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_bar_for_uni is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout-land/view_vip_bar_not_sign_0".equals(tag)) {
          return new ViewVipBarNotSignBindingLandImpl(component, view);
        }
        if ("layout-port/view_vip_bar_not_sign_0".equals(tag)) {
          return new ViewVipBarNotSignBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_bar_not_sign is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout-port/view_vip_bar_small_0".equals(tag)) {
          return new ViewVipBarSmallBindingPortImpl(component, view);
        }
        if ("layout-land/view_vip_bar_small_0".equals(tag)) {
          return new ViewVipBarSmallBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_bar_small is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout-land/view_vip_info_display_0".equals(tag)) {
          return new ViewVipInfoDisplayBindingLandImpl(component, view);
        }
        if ("layout-port/view_vip_info_display_0".equals(tag)) {
          return new ViewVipInfoDisplayBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_info_display is invalid. Received: " + tag);
      }
      // Plain tag only; this is the highest internal id.
      case 180: {
        if ("layout/view_vip_sign_0".equals(tag)) {
          return new ViewVipSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_sign is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 180, including 181 to 200, which the block index would
    // also route here.
    return null;
  }

  /**
   * Single-view form. It translates layoutId, requires a tag, and picks the switch method by
   * block, then lets that case build the binding or throw. For example, R.layout.dialog_vas maps
   * to internal id 59, (59 - 1) / 50 = 1 selects internalGetViewDataBinding1, and the tag
   * "layout-land/dialog_vas_0" yields DialogVasBindingImpl, while "layout-port/dialog_vas_0"
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, so a layout outside this table
    // skips the tag check and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, which must be the view inflated from
      // layoutId.
      final Object tag = view.getTag();
      // The null check comes before the dispatch. A missing tag raises RuntimeException, while a
      // non-null tag that matches no string raises IllegalArgumentException inside the case, so
      // the two failures differ by type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are grouped in blocks of 50, one lookup method per block
      switch((localizedLayoutId - 1) / 50) {
        // Internal ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Internal ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Internal ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Internal ids 151 to 180. Every id in the table gives a block from 0 to 3, so no id in
        // the table reaches the null below.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Array form. It returns null for a null or empty array, looks the id up and, for a layout in
   * the table, throws if the first view has no tag. Every path that does not throw returns null,
   * so no binding is built here from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes first, so views[0] is read only when the array holds at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of getDataBinder's tag test: it maps a full tag string to its R.layout value. It
   * returns 0 for a null tag or for any string that is not a key.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that nested class is not
    // initialized on this path.
    if (tag == null) {
      return 0;
    }
    // The first call with a non-null tag triggers InnerLayoutIdLookup's static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored value, or falls back to 0 when the key is absent. For example,
    // "layout-land/dialog_vas_0" returns R.layout.dialog_vas, while "layout-port/dialog_vas_0"
    // returns 0 because only the land tag was registered.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric id to its name through InnerBrLookup. For example, 21 gives "item" and 0 gives
   * "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 48 or a negative number, and
    // that null is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of three fresh mapper instances on every call; nothing is cached between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Entries are added in this fixed order: the androidx base adapters mapper first, then the two
    // bindingcollectionadapter2 mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }


    /** Maps binding IDs to their binding property names. */
    private static class InnerBrLookup {
        /**
         * Holds 48 entries for ids 0 to 47 with no gaps, and the capacity equals that count.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(48);

        static {
            // Id 0 is "_all". Ids 1 to 47 follow in alphabetical order of their names, so adding a
            // name in the middle would shift every later number.
            sKeys.put(0, "_all");
            sKeys.put(1, "adView");
            sKeys.put(2, "bgAlpha");
            sKeys.put(3, "btnCancel");
            sKeys.put(4, "btnConfirm");
            sKeys.put(5, "card");
            sKeys.put(6, "closeClick");
            sKeys.put(7, "colorBlue");
            sKeys.put(8, "darkBg");
            sKeys.put(9, "dialog");
            sKeys.put(10, "enterIsHide");
            sKeys.put(11, "focus");
            sKeys.put(12, "hideBack");
            sKeys.put(13, "hideBg");
            sKeys.put(14, "ico");
            sKeys.put(15, "icoStr");
            sKeys.put(16, "icoSuc");
            sKeys.put(17, "inputView");
            sKeys.put(18, "isBtnMore");
            sKeys.put(19, "isShiftOn");
            sKeys.put(20, "isVisible");
            // Id 21 is "item", the example used for convertBrIdToString above.
            sKeys.put(21, "item");
            sKeys.put(22, "machineCode");
            sKeys.put(23, "netStatus");
            sKeys.put(24, "noBg");
            sKeys.put(25, "oddPos");
            sKeys.put(26, "orgPrice");
            sKeys.put(27, "pop");
            sKeys.put(28, "price");
            sKeys.put(29, "printerEnable");
            sKeys.put(30, "redBtn");
            sKeys.put(31, "secPaymentName");
            sKeys.put(32, "secSelfPayResultStr");
            sKeys.put(33, "showQwerty");
            sKeys.put(34, "showSec");
            sKeys.put(35, "showSecLoading");
            sKeys.put(36, "showSecTip");
            sKeys.put(37, "storeName");
            sKeys.put(38, "sureClick");
            sKeys.put(39, "text");
            sKeys.put(40, "title");
            sKeys.put(41, "titleView");
            sKeys.put(42, "txt");
            sKeys.put(43, "userName");
            sKeys.put(44, "value");
            sKeys.put(45, "view");
            sKeys.put(46, "viewModel");
            // 47 is the highest id, so convertBrIdToString(48) returns null.
            sKeys.put(47, "vipBar");
        }
    }

    /** Maps layout keys to layout resource IDs. */
    private static class InnerLayoutIdLookup {
        /**
         * Holds 266 keys for 180 layouts. 94 layouts are reached by one tag and 86 by two, and
         * both keys of a pair map to the same R.layout value. Each key must equal a string tested
         * in the switch methods, or getLayoutId and getDataBinder would disagree about which tags
         * are valid.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(266);

        static {
            // getLayoutId("layout/activity_ad_0") returns R.layout.activity_ad, which
            // INTERNAL_LAYOUT_ID_LOOKUP then turns into internal id 1.
            sKeys.put("layout/activity_ad_0", R.layout.activity_ad);
            // Port and land keys of activity_setup map to the same value, so the folder cannot be
            // recovered from getLayoutId's result; only the tag test in getDataBinder tells the
            // two apart.
            sKeys.put("layout-port/activity_setup_0", R.layout.activity_setup);
            sKeys.put("layout-land/activity_setup_0", R.layout.activity_setup);
            sKeys.put("layout-port/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout-land/activity_splash_0", R.layout.activity_splash);
            // HashMap keeps no order, so placing land before port here, or the reverse, has no
            // effect on lookups.
            sKeys.put("layout-land/content_data_time_picker_0", R.layout.content_data_time_picker);
            sKeys.put("layout-port/content_data_time_picker_0", R.layout.content_data_time_picker);
            sKeys.put("layout/content_datapicker_0", R.layout.content_datapicker);
            sKeys.put("layout-port/content_date_picker_0", R.layout.content_date_picker);
            sKeys.put("layout-land/content_date_picker_0", R.layout.content_date_picker);
            sKeys.put("layout/content_date_time_picker_0", R.layout.content_date_time_picker);
            sKeys.put("layout/content_dialog_bg_0", R.layout.content_dialog_bg);
            // A land-only key. getLayoutId("layout-port/content_edit_pin_0") returns 0 because no
            // port key exists.
            sKeys.put("layout-land/content_edit_pin_0", R.layout.content_edit_pin);
            sKeys.put("layout-land/content_plu_search_0", R.layout.content_plu_search);
            sKeys.put("layout-land/content_plu_stock_search_0", R.layout.content_plu_stock_search);
            sKeys.put("layout-land/content_sign_0", R.layout.content_sign);
            sKeys.put("layout-port/content_vip_sign_in_0", R.layout.content_vip_sign_in);
            sKeys.put("layout-land/content_vip_sign_in_0", R.layout.content_vip_sign_in);
            sKeys.put("layout/content_vip_sign_up_0", R.layout.content_vip_sign_up);
            sKeys.put("layout-land/dialog_ac_pin_input_0", R.layout.dialog_ac_pin_input);
            sKeys.put("layout-port/dialog_ac_pin_input_0", R.layout.dialog_ac_pin_input);
            sKeys.put("layout-port/dialog_confirm_0", R.layout.dialog_confirm);
            sKeys.put("layout-land/dialog_confirm_0", R.layout.dialog_confirm);
            sKeys.put("layout-land/dialog_coupon_selector_0", R.layout.dialog_coupon_selector);
            sKeys.put("layout-port/dialog_coupon_selector_0", R.layout.dialog_coupon_selector);
            sKeys.put("layout/dialog_date_time_picker_0", R.layout.dialog_date_time_picker);
            sKeys.put("layout/dialog_date_time_range_0", R.layout.dialog_date_time_range);
            sKeys.put("layout-port/dialog_datepicker_0", R.layout.dialog_datepicker);
            sKeys.put("layout-land/dialog_datepicker_0", R.layout.dialog_datepicker);
            sKeys.put("layout-land/dialog_discount_0", R.layout.dialog_discount);
            sKeys.put("layout-port/dialog_discount_0", R.layout.dialog_discount);
            sKeys.put("layout-land/dialog_loading_0", R.layout.dialog_loading);
            sKeys.put("layout-port/dialog_loading_0", R.layout.dialog_loading);
            sKeys.put("layout-port/dialog_loading_dark_0", R.layout.dialog_loading_dark);
            sKeys.put("layout-land/dialog_loading_dark_0", R.layout.dialog_loading_dark);
            sKeys.put("layout-land/dialog_loading_dark_for_view_0", R.layout.dialog_loading_dark_for_view);
            sKeys.put("layout-port/dialog_loading_dark_for_view_0", R.layout.dialog_loading_dark_for_view);
            sKeys.put("layout-land/dialog_loading_for_view_0", R.layout.dialog_loading_for_view);
            sKeys.put("layout-port/dialog_loading_for_view_0", R.layout.dialog_loading_for_view);
            sKeys.put("layout/dialog_market_plan_0", R.layout.dialog_market_plan);
            sKeys.put("layout/dialog_num_input_0", R.layout.dialog_num_input);
            // Only the land key exists for dialog_num_keyboard, matching its land-only case.
            sKeys.put("layout-land/dialog_num_keyboard_0", R.layout.dialog_num_keyboard);
            sKeys.put("layout-land/dialog_opts_0", R.layout.dialog_opts);
            sKeys.put("layout-port/dialog_opts_0", R.layout.dialog_opts);
            sKeys.put("layout-port/dialog_order_no_input_0", R.layout.dialog_order_no_input);
            sKeys.put("layout-land/dialog_order_no_input_0", R.layout.dialog_order_no_input);
            sKeys.put("layout-port/dialog_order_resume_0", R.layout.dialog_order_resume);
            sKeys.put("layout-land/dialog_order_resume_0", R.layout.dialog_order_resume);
            sKeys.put("layout-port/dialog_pay_base_0", R.layout.dialog_pay_base);
            sKeys.put("layout-land/dialog_pay_base_0", R.layout.dialog_pay_base);
            sKeys.put("layout-land/dialog_pay_failed_and_suc_0", R.layout.dialog_pay_failed_and_suc);
            sKeys.put("layout-port/dialog_pay_failed_and_suc_0", R.layout.dialog_pay_failed_and_suc);
            sKeys.put("layout-port/dialog_pay_info_0", R.layout.dialog_pay_info);
            sKeys.put("layout-land/dialog_pay_info_0", R.layout.dialog_pay_info);
            sKeys.put("layout-land/dialog_pay_status_0", R.layout.dialog_pay_status);
            sKeys.put("layout-port/dialog_pay_status_0", R.layout.dialog_pay_status);
            sKeys.put("layout-land/dialog_pay_suc_0", R.layout.dialog_pay_suc);
            sKeys.put("layout-port/dialog_pay_suc_0", R.layout.dialog_pay_suc);
            sKeys.put("layout-land/dialog_payment_0", R.layout.dialog_payment);
            // A port-only key. A land tag for dialog_pda_input returns 0 from getLayoutId and
            // throws in getDataBinder.
            sKeys.put("layout-port/dialog_pda_input_0", R.layout.dialog_pda_input);
            sKeys.put("layout-port/dialog_pda_ref_fee_input_0", R.layout.dialog_pda_ref_fee_input);
            sKeys.put("layout-port/dialog_plu_selector_0", R.layout.dialog_plu_selector);
            sKeys.put("layout-land/dialog_plu_selector_0", R.layout.dialog_plu_selector);
            sKeys.put("layout-land/dialog_pre_order_info_edit_0", R.layout.dialog_pre_order_info_edit);
            sKeys.put("layout-land/dialog_process_0", R.layout.dialog_process);
            sKeys.put("layout-port/dialog_process_0", R.layout.dialog_process);
            sKeys.put("layout-land/dialog_progress_0", R.layout.dialog_progress);
            sKeys.put("layout-port/dialog_progress_0", R.layout.dialog_progress);
            sKeys.put("layout-land/dialog_query_product_0", R.layout.dialog_query_product);
            sKeys.put("layout-land/dialog_query_stock_0", R.layout.dialog_query_stock);
            sKeys.put("layout-land/dialog_recharge_hx_0", R.layout.dialog_recharge_hx);
            // A plain layout/ key, matching the single plain string tested for id 47.
            sKeys.put("layout/dialog_recharge_record_hx_0", R.layout.dialog_recharge_record_hx);
            sKeys.put("layout/dialog_recharge_record_sz_0", R.layout.dialog_recharge_record_sz);
            sKeys.put("layout-land/dialog_recharge_sz_0", R.layout.dialog_recharge_sz);
            sKeys.put("layout-land/dialog_refund_original_0", R.layout.dialog_refund_original);
            sKeys.put("layout-port/dialog_refund_original_0", R.layout.dialog_refund_original);
            sKeys.put("layout-port/dialog_reprint_ticket_0", R.layout.dialog_reprint_ticket);
            sKeys.put("layout-land/dialog_reprint_ticket_0", R.layout.dialog_reprint_ticket);
            sKeys.put("layout-land/dialog_scan_0", R.layout.dialog_scan);
            sKeys.put("layout-port/dialog_scan_0", R.layout.dialog_scan);
            sKeys.put("layout-port/dialog_self_payment_0", R.layout.dialog_self_payment);
            sKeys.put("layout-land/dialog_self_payment_0", R.layout.dialog_self_payment);
            sKeys.put("layout-port/dialog_self_repint_0", R.layout.dialog_self_repint);
            sKeys.put("layout-land/dialog_self_repint_0", R.layout.dialog_self_repint);
            sKeys.put("layout/dialog_shot_htm_0", R.layout.dialog_shot_htm);
            sKeys.put("layout-port/dialog_store_card_info_0", R.layout.dialog_store_card_info);
            sKeys.put("layout-land/dialog_store_card_info_0", R.layout.dialog_store_card_info);
            sKeys.put("layout-land/dialog_sz_crm_card_pay_0", R.layout.dialog_sz_crm_card_pay);
            sKeys.put("layout-port/dialog_sz_crm_card_pay_0", R.layout.dialog_sz_crm_card_pay);
            sKeys.put("layout-port/dialog_tags_0", R.layout.dialog_tags);
            sKeys.put("layout-land/dialog_tags_0", R.layout.dialog_tags);
            sKeys.put("layout-land/dialog_vas_0", R.layout.dialog_vas);
            sKeys.put("layout/dialog_vip_gift_list_0", R.layout.dialog_vip_gift_list);
            sKeys.put("layout-port/dialog_vip_list_0", R.layout.dialog_vip_list);
            sKeys.put("layout-land/dialog_vip_list_0", R.layout.dialog_vip_list);
            sKeys.put("layout/dialog_vip_score_trade_0", R.layout.dialog_vip_score_trade);
            sKeys.put("layout-land/dialog_vip_sign_0", R.layout.dialog_vip_sign);
            sKeys.put("layout-port/dialog_vip_sign_0", R.layout.dialog_vip_sign);
            sKeys.put("layout-port/dialog_vip_sign_out_0", R.layout.dialog_vip_sign_out);
            sKeys.put("layout-land/dialog_vip_sign_out_0", R.layout.dialog_vip_sign_out);
            sKeys.put("layout/dialog_vip_sign_up_suc_0", R.layout.dialog_vip_sign_up_suc);
            sKeys.put("layout-port/dialog_wholesaler_info_0", R.layout.dialog_wholesaler_info);
            sKeys.put("layout-land/dialog_wholesaler_info_0", R.layout.dialog_wholesaler_info);
            sKeys.put("layout-land/item_add_product_0", R.layout.item_add_product);
            sKeys.put("layout-port/item_add_product_0", R.layout.item_add_product);
            sKeys.put("layout-land/item_auto_opt_0", R.layout.item_auto_opt);
            sKeys.put("layout-land/item_card_info_0", R.layout.item_card_info);
            sKeys.put("layout-port/item_card_info_0", R.layout.item_card_info);
            sKeys.put("layout-land/item_cart_action_0", R.layout.item_cart_action);
            sKeys.put("layout-port/item_cart_action_0", R.layout.item_cart_action);
            sKeys.put("layout-land/item_cart_keypad_0", R.layout.item_cart_keypad);
            sKeys.put("layout-land/item_cart_no_serial_0", R.layout.item_cart_no_serial);
            sKeys.put("layout-land/item_cart_no_serial_for_customer_0", R.layout.item_cart_no_serial_for_customer);
            sKeys.put("layout-port/item_cart_no_serial_for_customer_0", R.layout.item_cart_no_serial_for_customer);
            // A port-only key, matching case 74.
            sKeys.put("layout-port/item_cart_pda_0", R.layout.item_cart_pda);
            sKeys.put("layout-land/item_coupon_0", R.layout.item_coupon);
            sKeys.put("layout-port/item_coupon_0", R.layout.item_coupon);
            sKeys.put("layout-land/item_disc_detailed_list_0", R.layout.item_disc_detailed_list);
            sKeys.put("layout-land/item_gift_optional_0", R.layout.item_gift_optional);
            sKeys.put("layout-land/item_gift_selected_0", R.layout.item_gift_selected);
            sKeys.put("layout-land/item_key_opt_0", R.layout.item_key_opt);
            sKeys.put("layout-land/item_market_plan_history_0", R.layout.item_market_plan_history);
            sKeys.put("layout-land/item_market_plan_left_0", R.layout.item_market_plan_left);
            sKeys.put("layout-land/item_market_plan_plu_0", R.layout.item_market_plan_plu);
            sKeys.put("layout-land/item_market_plan_serial_no_0", R.layout.item_market_plan_serial_no);
            sKeys.put("layout-land/item_market_plan_top_tab_0", R.layout.item_market_plan_top_tab);
            sKeys.put("layout-land/item_msg_0", R.layout.item_msg);
            sKeys.put("layout-land/item_off_duty_0", R.layout.item_off_duty);
            sKeys.put("layout-port/item_off_duty_0", R.layout.item_off_duty);
            sKeys.put("layout-land/item_opts_0", R.layout.item_opts);
            sKeys.put("layout-port/item_opts_0", R.layout.item_opts);
            sKeys.put("layout-land/item_pause_order_resume_0", R.layout.item_pause_order_resume);
            sKeys.put("layout-port/item_pause_order_resume_0", R.layout.item_pause_order_resume);
            sKeys.put("layout-land/item_pause_product_0", R.layout.item_pause_product);
            sKeys.put("layout-port/item_pause_product_0", R.layout.item_pause_product);
            sKeys.put("layout-land/item_pay_info_0", R.layout.item_pay_info);
            sKeys.put("layout-port/item_pay_info_0", R.layout.item_pay_info);
            sKeys.put("layout-port/item_pay_rec_for_customer_0", R.layout.item_pay_rec_for_customer);
            sKeys.put("layout-land/item_pay_rec_for_customer_0", R.layout.item_pay_rec_for_customer);
            sKeys.put("layout-port/item_payment_match_0", R.layout.item_payment_match);
            sKeys.put("layout-land/item_payment_match_0", R.layout.item_payment_match);
            sKeys.put("layout-port/item_payment_x3_0", R.layout.item_payment_x3);
            sKeys.put("layout-land/item_payment_x3_0", R.layout.item_payment_x3);
            sKeys.put("layout-land/item_plu_search_0", R.layout.item_plu_search);
            sKeys.put("layout-land/item_plu_stock_search_0", R.layout.item_plu_stock_search);
            sKeys.put("layout-land/item_price_tag_plu_0", R.layout.item_price_tag_plu);
            sKeys.put("layout-land/item_price_tag_search_plu_0", R.layout.item_price_tag_search_plu);
            sKeys.put("layout-land/item_radio_code_name_0", R.layout.item_radio_code_name);
            sKeys.put("layout-port/item_radio_code_name_0", R.layout.item_radio_code_name);
            sKeys.put("layout-land/item_recharge_desc_txt_sz_0", R.layout.item_recharge_desc_txt_sz);
            sKeys.put("layout-land/item_recharge_plan_sz_0", R.layout.item_recharge_plan_sz);
            sKeys.put("layout-land/item_recharge_record_hx_0", R.layout.item_recharge_record_hx);
            sKeys.put("layout-land/item_recharge_record_sz_0", R.layout.item_recharge_record_sz);
            sKeys.put("layout-land/item_recharge_report_sz_0", R.layout.item_recharge_report_sz);
            sKeys.put("layout-land/item_refund_original_pay_record_0", R.layout.item_refund_original_pay_record);
            sKeys.put("layout-port/item_refund_original_pay_record_0", R.layout.item_refund_original_pay_record);
            sKeys.put("layout-port/item_reprint_ticket_0", R.layout.item_reprint_ticket);
            sKeys.put("layout-land/item_reprint_ticket_0", R.layout.item_reprint_ticket);
            sKeys.put("layout-land/item_tags_text_0", R.layout.item_tags_text);
            sKeys.put("layout-port/item_tags_text_0", R.layout.item_tags_text);
            sKeys.put("layout-land/item_vas_0", R.layout.item_vas);
            sKeys.put("layout/item_view_classify_0", R.layout.item_view_classify);
            sKeys.put("layout-port/item_view_ori_ref_checkbox_pay_record_0", R.layout.item_view_ori_ref_checkbox_pay_record);
            sKeys.put("layout-land/item_view_ori_ref_checkbox_pay_record_0", R.layout.item_view_ori_ref_checkbox_pay_record);
            sKeys.put("layout-land/item_view_payment_0", R.layout.item_view_payment);
            sKeys.put("layout-port/item_view_payment_0", R.layout.item_view_payment);
            sKeys.put("layout-land/item_view_payment_pay_record_0", R.layout.item_view_payment_pay_record);
            sKeys.put("layout-port/item_view_payment_pay_record_0", R.layout.item_view_payment_pay_record);
            // A port-only key, matching case 112.
            sKeys.put("layout-port/item_view_payment_pay_record_ori_ref_pda_0", R.layout.item_view_payment_pay_record_ori_ref_pda);
            sKeys.put("layout/item_view_plu_with_pic_0", R.layout.item_view_plu_with_pic);
            sKeys.put("layout/item_view_plu_without_pic_0", R.layout.item_view_plu_without_pic);
            sKeys.put("layout-port/item_vip_0", R.layout.item_vip);
            sKeys.put("layout-land/item_vip_0", R.layout.item_vip);
            sKeys.put("layout/pop_date_picker_0", R.layout.pop_date_picker);
            sKeys.put("layout/pop_key_opts_0", R.layout.pop_key_opts);
            sKeys.put("layout/pop_time_picker_0", R.layout.pop_time_picker);
            sKeys.put("layout-land/popupwindow_shut_down_0", R.layout.popupwindow_shut_down);
            sKeys.put("layout/test_dialog_confirm_0", R.layout.test_dialog_confirm);
            sKeys.put("layout/title_recharge_record_hx_0", R.layout.title_recharge_record_hx);
            sKeys.put("layout/title_recharge_record_sz_0", R.layout.title_recharge_record_sz);
            sKeys.put("layout/title_recharge_report_sz_0", R.layout.title_recharge_report_sz);
            sKeys.put("layout-port/toast_my_0", R.layout.toast_my);
            sKeys.put("layout-land/toast_my_0", R.layout.toast_my);
            sKeys.put("layout/toast_pda_0", R.layout.toast_pda);
            sKeys.put("layout/view_auto_ad_0", R.layout.view_auto_ad);
            sKeys.put("layout-land/view_bottom_bar_0", R.layout.view_bottom_bar);
            sKeys.put("layout-port/view_bottom_bar_0", R.layout.view_bottom_bar);
            sKeys.put("layout-land/view_cart_0", R.layout.view_cart);
            sKeys.put("layout-land/view_cart_action_0", R.layout.view_cart_action);
            sKeys.put("layout-land/view_cart_action_more_0", R.layout.view_cart_action_more);
            sKeys.put("layout-land/view_cart_info_keypad_0", R.layout.view_cart_info_keypad);
            sKeys.put("layout-land/view_cart_info_no_serial_0", R.layout.view_cart_info_no_serial);
            sKeys.put("layout-land/view_cart_info_with_serial_0", R.layout.view_cart_info_with_serial);
            sKeys.put("layout-port/view_cart_title_for_customer_0", R.layout.view_cart_title_for_customer);
            sKeys.put("layout-land/view_cart_title_for_customer_0", R.layout.view_cart_title_for_customer);
            sKeys.put("layout-land/view_cart_title_keypad_0", R.layout.view_cart_title_keypad);
            sKeys.put("layout-land/view_cart_title_touch_0", R.layout.view_cart_title_touch);
            sKeys.put("layout-port/view_confirm_0", R.layout.view_confirm);
            sKeys.put("layout-land/view_confirm_0", R.layout.view_confirm);
            sKeys.put("layout-port/view_confirm_pda_0", R.layout.view_confirm_pda);
            sKeys.put("layout/view_content_vip_sign_in_0", R.layout.view_content_vip_sign_in);
            sKeys.put("layout/view_content_vip_sign_up_0", R.layout.view_content_vip_sign_up);
            sKeys.put("layout-land/view_customer_display_fee_info_0", R.layout.view_customer_display_fee_info);
            sKeys.put("layout-port/view_customer_display_fee_info_0", R.layout.view_customer_display_fee_info);
            sKeys.put("layout-port/view_customer_display_vip_info_0", R.layout.view_customer_display_vip_info);
            sKeys.put("layout-land/view_customer_display_vip_info_0", R.layout.view_customer_display_vip_info);
            sKeys.put("layout-land/view_escale_0", R.layout.view_escale);
            sKeys.put("layout-land/view_full_keyboard_0", R.layout.view_full_keyboard);
            sKeys.put("layout-land/view_full_letter_keyboard_0", R.layout.view_full_letter_keyboard);
            sKeys.put("layout-land/view_full_num_keyboard_0", R.layout.view_full_num_keyboard);
            sKeys.put("layout-port/view_host_switch_0", R.layout.view_host_switch);
            sKeys.put("layout-land/view_host_switch_0", R.layout.view_host_switch);
            sKeys.put("layout-port/view_host_switch_pda_0", R.layout.view_host_switch_pda);
            sKeys.put("layout/view_loading_0", R.layout.view_loading);
            sKeys.put("layout-land/view_long_num_keyboard_0", R.layout.view_long_num_keyboard);
            sKeys.put("layout/view_num_abc_keypad_0", R.layout.view_num_abc_keypad);
            sKeys.put("layout/view_num_keypad_0", R.layout.view_num_keypad);
            sKeys.put("layout/view_num_keypad_with_enter_0", R.layout.view_num_keypad_with_enter);
            sKeys.put("layout-land/view_order_and_payment_0", R.layout.view_order_and_payment);
            sKeys.put("layout-port/view_order_and_payment_0", R.layout.view_order_and_payment);
            sKeys.put("layout-land/view_pay_card_info_0", R.layout.view_pay_card_info);
            sKeys.put("layout-port/view_pay_card_info_0", R.layout.view_pay_card_info);
            sKeys.put("layout-port/view_pay_debit_list_with_keypay_0", R.layout.view_pay_debit_list_with_keypay);
            sKeys.put("layout-land/view_pay_debit_list_with_keypay_0", R.layout.view_pay_debit_list_with_keypay);
            sKeys.put("layout/view_pay_model_image_0", R.layout.view_pay_model_image);
            sKeys.put("layout-port/view_pay_result_0", R.layout.view_pay_result);
            sKeys.put("layout-land/view_pay_result_0", R.layout.view_pay_result);
            sKeys.put("layout-land/view_pay_ticket_counter_0", R.layout.view_pay_ticket_counter);
            sKeys.put("layout-port/view_pay_ticket_counter_0", R.layout.view_pay_ticket_counter);
            sKeys.put("layout-land/view_pay_ticket_verify_code_input_0", R.layout.view_pay_ticket_verify_code_input);
            sKeys.put("layout-port/view_pay_ticket_verify_code_input_0", R.layout.view_pay_ticket_verify_code_input);
            sKeys.put("layout-port/view_payment_list_0", R.layout.view_payment_list);
            sKeys.put("layout-land/view_payment_list_0", R.layout.view_payment_list);
            sKeys.put("layout-land/view_plu_num_pad_0", R.layout.view_plu_num_pad);
            sKeys.put("layout-land/view_process_0", R.layout.view_process);
            sKeys.put("layout-port/view_process_0", R.layout.view_process);
            // This key and the next form the only pair of a port key and a plain key, mirroring
            // case 164.
            sKeys.put("layout-port/view_qwerty_num_keypad_large_weight_0", R.layout.view_qwerty_num_keypad_large_weight);
            sKeys.put("layout/view_qwerty_num_keypad_large_weight_0", R.layout.view_qwerty_num_keypad_large_weight);
            sKeys.put("layout/view_qwerty_num_keypad_small_0", R.layout.view_qwerty_num_keypad_small);
            // An ordinary port and land pair resumes here for
            // view_qwerty_num_keypad_small_for_self.
            sKeys.put("layout-land/view_qwerty_num_keypad_small_for_self_0", R.layout.view_qwerty_num_keypad_small_for_self);
            sKeys.put("layout-port/view_qwerty_num_keypad_small_for_self_0", R.layout.view_qwerty_num_keypad_small_for_self);
            sKeys.put("layout-land/view_self_ac_psw_input_dialog_0", R.layout.view_self_ac_psw_input_dialog);
            sKeys.put("layout-port/view_self_ac_psw_input_dialog_0", R.layout.view_self_ac_psw_input_dialog);
            sKeys.put("layout-port/view_self_face_sign_opt_dialog_0", R.layout.view_self_face_sign_opt_dialog);
            sKeys.put("layout-land/view_self_face_sign_opt_dialog_0", R.layout.view_self_face_sign_opt_dialog);
            sKeys.put("layout-land/view_self_input_dialog_0", R.layout.view_self_input_dialog);
            sKeys.put("layout-port/view_self_input_dialog_0", R.layout.view_self_input_dialog);
            sKeys.put("layout-land/view_self_input_dialog_test_0", R.layout.view_self_input_dialog_test);
            sKeys.put("layout-land/view_self_title_0", R.layout.view_self_title);
            sKeys.put("layout-port/view_self_title_0", R.layout.view_self_title);
            sKeys.put("layout-land/view_title_bar_0", R.layout.view_title_bar);
            sKeys.put("layout-port/view_trade_result_unknown_0", R.layout.view_trade_result_unknown);
            sKeys.put("layout-land/view_trade_result_unknown_0", R.layout.view_trade_result_unknown);
            sKeys.put("layout-port/view_vip_bar_0", R.layout.view_vip_bar);
            sKeys.put("layout-land/view_vip_bar_0", R.layout.view_vip_bar);
            sKeys.put("layout-land/view_vip_bar_for_customer_0", R.layout.view_vip_bar_for_customer);
            sKeys.put("layout-port/view_vip_bar_for_customer_0", R.layout.view_vip_bar_for_customer);
            sKeys.put("layout-port/view_vip_bar_for_uni_0", R.layout.view_vip_bar_for_uni);
            sKeys.put("layout-land/view_vip_bar_for_uni_0", R.layout.view_vip_bar_for_uni);
            sKeys.put("layout-land/view_vip_bar_not_sign_0", R.layout.view_vip_bar_not_sign);
            sKeys.put("layout-port/view_vip_bar_not_sign_0", R.layout.view_vip_bar_not_sign);
            sKeys.put("layout-port/view_vip_bar_small_0", R.layout.view_vip_bar_small);
            sKeys.put("layout-land/view_vip_bar_small_0", R.layout.view_vip_bar_small);
            sKeys.put("layout-land/view_vip_info_display_0", R.layout.view_vip_info_display);
            sKeys.put("layout-port/view_vip_info_display_0", R.layout.view_vip_info_display);
            // The last of the 266 keys: a plain key for view_vip_sign, which maps to internal id
            // 180.
            sKeys.put("layout/view_vip_sign_0", R.layout.view_vip_sign);
        }
    }
}
