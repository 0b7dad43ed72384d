package com.zaldarel.szpos.tool;
import android.view.View;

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

/**
 * Chooses the binding class for an inflated view from two keys: the numeric layout id and the
 * view's tag string. Both keys must agree, or the lookup throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 1 to 50 and the view's layout tag to the matching generated
   * binding, choosing the port or land variant by the tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 1 to 50 are handled here. Any other id leaves the switch and returns null, whatever
    // the tag. Each case number is tied to one layout name, so changing a number sends that id to
    // a different binding class.
    switch(internalId) {
      // Every case follows the same rule. The tag must equal one of the listed strings exactly,
      // including the qualifier prefix and the trailing "_0". Otherwise the case throws and never
      // falls through to the next case.
      case  1:
        // The literal sits on the left of equals, so a null tag never raises a
        // NullPointerException. It simply fails every comparison and reaches the throw below.
        if ("layout/activity_ad_0".equals(tag)) {
          return new ActivityAdBindingImpl(component, view);
        }
        // A known id with an unexpected tag is treated as a hard error, not as "no binding". The
        // message carries the received tag so the mismatched layout can be traced.
        throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
      case  2:
        // For layouts with both orientation variants, both qualified tags are accepted. For
        // example, id 2 with "layout-land/activity_setup_0" gives ActivitySetupBindingLandImpl. Id
        // 2 with "layout/activity_setup_0" throws, because the unqualified form is not listed for
        // this id.
        if ("layout-port/activity_setup_0".equals(tag)) {
          return new ActivitySetupBindingPortImpl(component, view);
        }
        if ("layout-land/activity_setup_0".equals(tag)) {
          return new ActivitySetupBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
      case  3:
        if ("layout-port/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingPortImpl(component, view);
        }
        if ("layout-land/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      case  4:
        // Here the land check comes before the port check, the reverse of case 2. The order
        // carries no meaning, since the two strings can never both match one tag.
        if ("layout-land/content_data_time_picker_0".equals(tag)) {
          return new ContentDataTimePickerBindingLandImpl(component, view);
        }
        if ("layout-port/content_data_time_picker_0".equals(tag)) {
          return new ContentDataTimePickerBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_data_time_picker is invalid. Received: " + tag);
      case  5:
        // An unqualified "layout/" tag is the only form accepted for this id. A "layout-land/" or
        // "layout-port/" tag for content_datapicker throws, even though the layout name matches.
        if ("layout/content_datapicker_0".equals(tag)) {
          return new ContentDatapickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_datapicker is invalid. Received: " + tag);
      case  6:
        if ("layout-port/content_date_picker_0".equals(tag)) {
          return new ContentDatePickerBindingPortImpl(component, view);
        }
        if ("layout-land/content_date_picker_0".equals(tag)) {
          return new ContentDatePickerBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_date_picker is invalid. Received: " + tag);
      case  7:
        if ("layout/content_date_time_picker_0".equals(tag)) {
          return new ContentDateTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_date_time_picker is invalid. Received: " + tag);
      case  8:
        if ("layout/content_dialog_bg_0".equals(tag)) {
          return new ContentDialogBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_dialog_bg is invalid. Received: " + tag);
      case  9:
        // Only the land-qualified tag is accepted here, and it maps to a class without a Land
        // suffix. So id 9 with "layout-port/content_edit_pin_0" throws rather than returning a
        // binding.
        if ("layout-land/content_edit_pin_0".equals(tag)) {
          return new ContentEditPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_edit_pin is invalid. Received: " + tag);
      case  10:
        // Same land-only rule as case 9: one class, reachable only through the "layout-land/" tag.
        if ("layout-land/content_plu_search_0".equals(tag)) {
          return new ContentPluSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_plu_search is invalid. Received: " + tag);
      case  11:
        if ("layout-land/content_plu_stock_search_0".equals(tag)) {
          return new ContentPluStockSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_plu_stock_search is invalid. Received: " + tag);
      case  12:
        if ("layout-land/content_sign_0".equals(tag)) {
          return new ContentSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_sign is invalid. Received: " + tag);
      case  13:
        if ("layout-port/content_vip_sign_in_0".equals(tag)) {
          return new ContentVipSignInBindingPortImpl(component, view);
        }
        if ("layout-land/content_vip_sign_in_0".equals(tag)) {
          return new ContentVipSignInBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_vip_sign_in is invalid. Received: " + tag);
      case  14:
        if ("layout/content_vip_sign_up_0".equals(tag)) {
          return new ContentVipSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_vip_sign_up is invalid. Received: " + tag);
      case  15:
        // A dialog layout with both variants. The Land and Port classes are distinct types, so
        // callers that need one shared type must use the common supertype.
        if ("layout-land/dialog_ac_pin_input_0".equals(tag)) {
          return new DialogAcPinInputBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_ac_pin_input_0".equals(tag)) {
          return new DialogAcPinInputBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ac_pin_input is invalid. Received: " + tag);
      case  16:
        if ("layout-port/dialog_confirm_0".equals(tag)) {
          return new DialogConfirmBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_confirm_0".equals(tag)) {
          return new DialogConfirmBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      case  17:
        if ("layout-land/dialog_coupon_selector_0".equals(tag)) {
          return new DialogCouponSelectorBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_coupon_selector_0".equals(tag)) {
          return new DialogCouponSelectorBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon_selector is invalid. Received: " + tag);
      case  18:
        // Unqualified tag only, as in case 5. A single class serves whatever view carries this
        // exact tag.
        if ("layout/dialog_date_time_picker_0".equals(tag)) {
          return new DialogDateTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
      case  19:
        if ("layout/dialog_date_time_range_0".equals(tag)) {
          return new DialogDateTimeRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_time_range is invalid. Received: " + tag);
      case  20:
        if ("layout-port/dialog_datepicker_0".equals(tag)) {
          return new DialogDatepickerBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_datepicker_0".equals(tag)) {
          return new DialogDatepickerBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_datepicker is invalid. Received: " + tag);
      case  21:
        if ("layout-land/dialog_discount_0".equals(tag)) {
          return new DialogDiscountBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_discount_0".equals(tag)) {
          return new DialogDiscountBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_discount is invalid. Received: " + tag);
      case  22:
        if ("layout-land/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      case  23:
        if ("layout-port/dialog_loading_dark_0".equals(tag)) {
          return new DialogLoadingDarkBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_loading_dark_0".equals(tag)) {
          return new DialogLoadingDarkBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_dark is invalid. Received: " + tag);
      case  24:
        if ("layout-land/dialog_loading_dark_for_view_0".equals(tag)) {
          return new DialogLoadingDarkForViewBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_loading_dark_for_view_0".equals(tag)) {
          return new DialogLoadingDarkForViewBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_dark_for_view is invalid. Received: " + tag);
      case  25:
        if ("layout-land/dialog_loading_for_view_0".equals(tag)) {
          return new DialogLoadingForViewBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_loading_for_view_0".equals(tag)) {
          return new DialogLoadingForViewBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_for_view is invalid. Received: " + tag);
      case  26:
        if ("layout/dialog_market_plan_0".equals(tag)) {
          return new DialogMarketPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_market_plan is invalid. Received: " + tag);
      case  27:
        if ("layout/dialog_num_input_0".equals(tag)) {
          return new DialogNumInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_num_input is invalid. Received: " + tag);
      case  28:
        // Land-only with an unsuffixed class. A port-tagged view for dialog_num_keyboard throws
        // here.
        if ("layout-land/dialog_num_keyboard_0".equals(tag)) {
          return new DialogNumKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_num_keyboard is invalid. Received: " + tag);
      case  29:
        if ("layout-land/dialog_opts_0".equals(tag)) {
          return new DialogOptsBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_opts_0".equals(tag)) {
          return new DialogOptsBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_opts is invalid. Received: " + tag);
      case  30:
        if ("layout-port/dialog_order_no_input_0".equals(tag)) {
          return new DialogOrderNoInputBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_order_no_input_0".equals(tag)) {
          return new DialogOrderNoInputBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_no_input is invalid. Received: " + tag);
      case  31:
        if ("layout-port/dialog_order_resume_0".equals(tag)) {
          return new DialogOrderResumeBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_order_resume_0".equals(tag)) {
          return new DialogOrderResumeBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_resume is invalid. Received: " + tag);
      case  32:
        if ("layout-port/dialog_pay_base_0".equals(tag)) {
          return new DialogPayBaseBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_pay_base_0".equals(tag)) {
          return new DialogPayBaseBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_base is invalid. Received: " + tag);
      case  33:
        if ("layout-land/dialog_pay_failed_and_suc_0".equals(tag)) {
          return new DialogPayFailedAndSucBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_pay_failed_and_suc_0".equals(tag)) {
          return new DialogPayFailedAndSucBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_failed_and_suc is invalid. Received: " + tag);
      case  34:
        if ("layout-port/dialog_pay_info_0".equals(tag)) {
          return new DialogPayInfoBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_pay_info_0".equals(tag)) {
          return new DialogPayInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_info is invalid. Received: " + tag);
      case  35:
        if ("layout-land/dialog_pay_status_0".equals(tag)) {
          return new DialogPayStatusBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_pay_status_0".equals(tag)) {
          return new DialogPayStatusBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_status is invalid. Received: " + tag);
      case  36:
        if ("layout-land/dialog_pay_suc_0".equals(tag)) {
          return new DialogPaySucBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_pay_suc_0".equals(tag)) {
          return new DialogPaySucBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_suc is invalid. Received: " + tag);
      case  37:
        if ("layout-land/dialog_payment_0".equals(tag)) {
          // Land-only. The single DialogPaymentBindingImpl is never returned for a port tag.
          return new DialogPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
      case  38:
        // One of the few port-only entries. Here the accepted prefix is "layout-port/", so a
        // land-tagged view for dialog_pda_input throws.
        if ("layout-port/dialog_pda_input_0".equals(tag)) {
          return new DialogPdaInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pda_input is invalid. Received: " + tag);
      case  39:
        // Port-only, like case 38. Only "layout-port/dialog_pda_ref_fee_input_0" yields a binding.
        if ("layout-port/dialog_pda_ref_fee_input_0".equals(tag)) {
          return new DialogPdaRefFeeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pda_ref_fee_input is invalid. Received: " + tag);
      case  40:
        if ("layout-port/dialog_plu_selector_0".equals(tag)) {
          return new DialogPluSelectorBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_plu_selector_0".equals(tag)) {
          return new DialogPluSelectorBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_plu_selector is invalid. Received: " + tag);
      case  41:
        // Land-only with an unsuffixed class, like cases 9 to 12.
        if ("layout-land/dialog_pre_order_info_edit_0".equals(tag)) {
          return new DialogPreOrderInfoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pre_order_info_edit is invalid. Received: " + tag);
      case  42:
        if ("layout-land/dialog_process_0".equals(tag)) {
          return new DialogProcessBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_process_0".equals(tag)) {
          return new DialogProcessBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_process is invalid. Received: " + tag);
      case  43:
        if ("layout-land/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      case  44:
        if ("layout-land/dialog_query_product_0".equals(tag)) {
          // Land-only. Ids 44 to 46 all accept just the "layout-land/" form of their tag.
          return new DialogQueryProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_query_product is invalid. Received: " + tag);
      case  45:
        if ("layout-land/dialog_query_stock_0".equals(tag)) {
          return new DialogQueryStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_query_stock is invalid. Received: " + tag);
      case  46:
        if ("layout-land/dialog_recharge_hx_0".equals(tag)) {
          return new DialogRechargeHxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_hx is invalid. Received: " + tag);
      case  47:
        // Ids 47 and 48 take the unqualified form. Their neighbours 46 and 49 take only the land
        // form, so the accepted prefix cannot be inferred from the name pattern.
        if ("layout/dialog_recharge_record_hx_0".equals(tag)) {
          return new DialogRechargeRecordHxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_record_hx is invalid. Received: " + tag);
      case  48:
        if ("layout/dialog_recharge_record_sz_0".equals(tag)) {
          return new DialogRechargeRecordSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_record_sz is invalid. Received: " + tag);
      case  49:
        if ("layout-land/dialog_recharge_sz_0".equals(tag)) {
          return new DialogRechargeSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_sz is invalid. Received: " + tag);
      case  50:
        // The last id handled here. Both orientation tags are accepted, and each maps to its own
        // class.
        if ("layout-land/dialog_refund_original_0".equals(tag)) {
          return new DialogRefundOriginalBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_refund_original_0".equals(tag)) {
          return new DialogRefundOriginalBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_refund_original is invalid. Received: " + tag);
    }
    // Reached only when the id matched no case, never after a matched case, since each case either
    // returns or throws. Callers must treat null as "id not handled here" rather than as an error.
    return null;
  }

}
