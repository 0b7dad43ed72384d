/*
 * Builds Android data binding objects for this module's layouts. A layout resource id is turned
 * into a compact internal number from 1 to 77 through a static table. The root view's tag string
 * is then checked against the one tag accepted for that layout, and the matching binding class is
 * constructed. The internal numbers are split across two helper switches in blocks of fifty, and
 * getDataBinder picks the helper. getLayoutId goes the other way, from tag string to resource id,
 * and convertBrIdToString turns a binding property id into its name; both read tables held in
 * nested classes. The constants, the lookup entries, the switch cases and the tag strings must be
 * kept in step whenever a layout is added or removed.
 */
package com.zaldarel.szpos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.databinding.ActivityBleSettingBindingImpl;
import com.zaldarel.szpos.databinding.ActivityCashierBindingImpl;
import com.zaldarel.szpos.databinding.ActivityCustomCaptureBindingImpl;
import com.zaldarel.szpos.databinding.ActivityFragmentBindingImpl;
import com.zaldarel.szpos.databinding.ActivityHomeBindingImpl;
import com.zaldarel.szpos.databinding.ActivityKeypadBindingImpl;
import com.zaldarel.szpos.databinding.ActivityLoginBindingImpl;
import com.zaldarel.szpos.databinding.ActivityOffDutyBindingImpl;
import com.zaldarel.szpos.databinding.ActivityPluSearchBindingImpl;
import com.zaldarel.szpos.databinding.ActivityReportBindingImpl;
import com.zaldarel.szpos.databinding.ActivitySettingWebBindingImpl;
import com.zaldarel.szpos.databinding.ActivityStoreBusinessWebBindingImpl;
import com.zaldarel.szpos.databinding.ActivitySynDataBindingImpl;
import com.zaldarel.szpos.databinding.DialogDiscDetailedListBindingImpl;
import com.zaldarel.szpos.databinding.DialogFragPluDiscSearchBindingImpl;
import com.zaldarel.szpos.databinding.DialogFragPreOrderSearchBindingImpl;
import com.zaldarel.szpos.databinding.DialogFragTradeSearchBindingImpl;
import com.zaldarel.szpos.databinding.DialogInputBindingImpl;
import com.zaldarel.szpos.databinding.DialogInputZhBindingImpl;
import com.zaldarel.szpos.databinding.DialogMsgBindingImpl;
import com.zaldarel.szpos.databinding.DialogPreOrderPluSelectorBindingImpl;
import com.zaldarel.szpos.databinding.DialogPricetagAddPluBindingImpl;
import com.zaldarel.szpos.databinding.DialogPrintPriceTagBindingImpl;
import com.zaldarel.szpos.databinding.DialogScoreTradeSearchBindingImpl;
import com.zaldarel.szpos.databinding.DialogSelfLockBindingImpl;
import com.zaldarel.szpos.databinding.DialogSetOrderCashierBindingImpl;
import com.zaldarel.szpos.databinding.DialogTinyAppTestBindingImpl;
import com.zaldarel.szpos.databinding.DialogVipScoreRefundBindingImpl;
import com.zaldarel.szpos.databinding.FragPluDiscSearchBindingImpl;
import com.zaldarel.szpos.databinding.FragScoreTradeSearchBindingImpl;
import com.zaldarel.szpos.databinding.FragTradeSearchBindingImpl;
import com.zaldarel.szpos.databinding.FragTradeSearchPreOrderBindingImpl;
import com.zaldarel.szpos.databinding.FragTradeSearchVasBindingImpl;
import com.zaldarel.szpos.databinding.ItemBluetoothDeviceBindingImpl;
import com.zaldarel.szpos.databinding.ItemKeypadKeyBindingImpl;
import com.zaldarel.szpos.databinding.ItemPluDiscSearchDiscItemBindingImpl;
import com.zaldarel.szpos.databinding.ItemPluDiscSearchDiscTitleBindingImpl;
import com.zaldarel.szpos.databinding.ItemPluDiscSearchPluBindingImpl;
import com.zaldarel.szpos.databinding.ItemPreOrderSearchBindingImpl;
import com.zaldarel.szpos.databinding.ItemPreOrderSearchPaymentBindingImpl;
import com.zaldarel.szpos.databinding.ItemPreOrderSearchPluBindingImpl;
import com.zaldarel.szpos.databinding.ItemReport4BindingImpl;
import com.zaldarel.szpos.databinding.ItemReport5BindingImpl;
import com.zaldarel.szpos.databinding.ItemReport6BindingImpl;
import com.zaldarel.szpos.databinding.ItemReport7BindingImpl;
import com.zaldarel.szpos.databinding.ItemReport8BindingImpl;
import com.zaldarel.szpos.databinding.ItemScoreTradeOrderBindingImpl;
import com.zaldarel.szpos.databinding.ItemScoreTradeProductBindingImpl;
import com.zaldarel.szpos.databinding.ItemScoreTradeRefundBindingImpl;
import com.zaldarel.szpos.databinding.ItemSimpleTxtBindingImpl;
import com.zaldarel.szpos.databinding.ItemSynDataBindingImpl;
import com.zaldarel.szpos.databinding.ItemTradeOrderBindingImpl;
import com.zaldarel.szpos.databinding.ItemTradeOrderVasBindingImpl;
import com.zaldarel.szpos.databinding.ItemTradePaidRecordBindingImpl;
import com.zaldarel.szpos.databinding.ItemTradePaidRecordVasBindingImpl;
import com.zaldarel.szpos.databinding.ItemTradeProductBindingImpl;
import com.zaldarel.szpos.databinding.ItemTradeProductVasBindingImpl;
import com.zaldarel.szpos.databinding.LyTradeSearchTitleOrderBindingImpl;
import com.zaldarel.szpos.databinding.LyTradeSearchTitlePaymentBindingImpl;
import com.zaldarel.szpos.databinding.LyTradeSearchTitlePluBindingImpl;
import com.zaldarel.szpos.databinding.TitlePriceTagPluBindingImpl;
import com.zaldarel.szpos.databinding.ViewCounterToolBarBindingImpl;
import com.zaldarel.szpos.databinding.ViewHomeMainBindingImpl;
import com.zaldarel.szpos.databinding.ViewHomeMoreBindingImpl;
import com.zaldarel.szpos.databinding.ViewHomeReportsBindingImpl;
import com.zaldarel.szpos.databinding.ViewHomeSetBindingImpl;
import com.zaldarel.szpos.databinding.ViewHtmPrinterBindingImpl;
import com.zaldarel.szpos.databinding.ViewPluBindingImpl;
import com.zaldarel.szpos.databinding.ViewReportTitle4BindingImpl;
import com.zaldarel.szpos.databinding.ViewReportTitle5BindingImpl;
import com.zaldarel.szpos.databinding.ViewReportTitle6BindingImpl;
import com.zaldarel.szpos.databinding.ViewReportTitle7BindingImpl;
import com.zaldarel.szpos.databinding.ViewReportTitle8BindingImpl;
import com.zaldarel.szpos.databinding.ViewReportTotal4BindingImpl;
import com.zaldarel.szpos.databinding.ViewReportTotal5BindingImpl;
import com.zaldarel.szpos.databinding.ViewReportTotal6BindingImpl;
import com.zaldarel.szpos.databinding.ViewReportTotal8BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static and final, so one instance behaves like any other. The lookup tables are
 * filled once in static initialisers, and the methods here only read them afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a resource
   * id it does not hold. getDataBinder reads 0 as a layout that does not belong to this mapper.
   * The numbers run from 1 to 77 with no gaps, and the split into blocks of fifty relies on that.
   */
  private static final int LAYOUT_ACTIVITYBLESETTING = 1;

  private static final int LAYOUT_ACTIVITYCASHIER = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMCAPTURE = 3;

  private static final int LAYOUT_ACTIVITYFRAGMENT = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYKEYPAD = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYOFFDUTY = 8;

  private static final int LAYOUT_ACTIVITYPLUSEARCH = 9;

  private static final int LAYOUT_ACTIVITYREPORT = 10;

  private static final int LAYOUT_ACTIVITYSETTINGWEB = 11;

  private static final int LAYOUT_ACTIVITYSTOREBUSINESSWEB = 12;

  private static final int LAYOUT_ACTIVITYSYNDATA = 13;

  /**
   * Numbers follow the alphabetical order of layout names, so the name prefixes form runs: 1 to 13
   * are activity_, 14 to 28 dialog_, 29 to 33 frag_, 34 to 57 item_, 58 to 60 ly_, 61 title_ and
   * 62 to 77 view_.
   */
  private static final int LAYOUT_DIALOGDISCDETAILEDLIST = 14;

  private static final int LAYOUT_DIALOGFRAGPLUDISCSEARCH = 15;

  private static final int LAYOUT_DIALOGFRAGPREORDERSEARCH = 16;

  private static final int LAYOUT_DIALOGFRAGTRADESEARCH = 17;

  private static final int LAYOUT_DIALOGINPUT = 18;

  private static final int LAYOUT_DIALOGINPUTZH = 19;

  private static final int LAYOUT_DIALOGMSG = 20;

  private static final int LAYOUT_DIALOGPREORDERPLUSELECTOR = 21;

  private static final int LAYOUT_DIALOGPRICETAGADDPLU = 22;

  private static final int LAYOUT_DIALOGPRINTPRICETAG = 23;

  private static final int LAYOUT_DIALOGSCORETRADESEARCH = 24;

  private static final int LAYOUT_DIALOGSELFLOCK = 25;

  private static final int LAYOUT_DIALOGSETORDERCASHIER = 26;

  private static final int LAYOUT_DIALOGTINYAPPTEST = 27;

  private static final int LAYOUT_DIALOGVIPSCOREREFUND = 28;

  private static final int LAYOUT_FRAGPLUDISCSEARCH = 29;

  private static final int LAYOUT_FRAGSCORETRADESEARCH = 30;

  private static final int LAYOUT_FRAGTRADESEARCH = 31;

  private static final int LAYOUT_FRAGTRADESEARCHPREORDER = 32;

  private static final int LAYOUT_FRAGTRADESEARCHVAS = 33;

  private static final int LAYOUT_ITEMBLUETOOTHDEVICE = 34;

  private static final int LAYOUT_ITEMKEYPADKEY = 35;

  private static final int LAYOUT_ITEMPLUDISCSEARCHDISCITEM = 36;

  private static final int LAYOUT_ITEMPLUDISCSEARCHDISCTITLE = 37;

  private static final int LAYOUT_ITEMPLUDISCSEARCHPLU = 38;

  private static final int LAYOUT_ITEMPREORDERSEARCH = 39;

  private static final int LAYOUT_ITEMPREORDERSEARCHPAYMENT = 40;

  private static final int LAYOUT_ITEMPREORDERSEARCHPLU = 41;

  private static final int LAYOUT_ITEMREPORT4 = 42;

  private static final int LAYOUT_ITEMREPORT5 = 43;

  private static final int LAYOUT_ITEMREPORT6 = 44;

  private static final int LAYOUT_ITEMREPORT7 = 45;

  private static final int LAYOUT_ITEMREPORT8 = 46;

  private static final int LAYOUT_ITEMSCORETRADEORDER = 47;

  private static final int LAYOUT_ITEMSCORETRADEPRODUCT = 48;

  private static final int LAYOUT_ITEMSCORETRADEREFUND = 49;

  /**
   * This is the last number of the first block. (50 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_ITEMSIMPLETXT = 50;

  /**
   * This is the first number of the second block. (51 - 1) / 50 = 1 sends it to
   * internalGetViewDataBinding1. Moving a layout across this boundary means moving its case
   * between the two helpers as well.
   */
  private static final int LAYOUT_ITEMSYNDATA = 51;

  private static final int LAYOUT_ITEMTRADEORDER = 52;

  private static final int LAYOUT_ITEMTRADEORDERVAS = 53;

  private static final int LAYOUT_ITEMTRADEPAIDRECORD = 54;

  private static final int LAYOUT_ITEMTRADEPAIDRECORDVAS = 55;

  private static final int LAYOUT_ITEMTRADEPRODUCT = 56;

  private static final int LAYOUT_ITEMTRADEPRODUCTVAS = 57;

  private static final int LAYOUT_LYTRADESEARCHTITLEORDER = 58;

  private static final int LAYOUT_LYTRADESEARCHTITLEPAYMENT = 59;

  private static final int LAYOUT_LYTRADESEARCHTITLEPLU = 60;

  private static final int LAYOUT_TITLEPRICETAGPLU = 61;

  private static final int LAYOUT_VIEWCOUNTERTOOLBAR = 62;

  private static final int LAYOUT_VIEWHOMEMAIN = 63;

  private static final int LAYOUT_VIEWHOMEMORE = 64;

  private static final int LAYOUT_VIEWHOMEREPORTS = 65;

  private static final int LAYOUT_VIEWHOMESET = 66;

  private static final int LAYOUT_VIEWHTMPRINTER = 67;

  private static final int LAYOUT_VIEWPLU = 68;

  private static final int LAYOUT_VIEWREPORTTITLE4 = 69;

  private static final int LAYOUT_VIEWREPORTTITLE5 = 70;

  private static final int LAYOUT_VIEWREPORTTITLE6 = 71;

  private static final int LAYOUT_VIEWREPORTTITLE7 = 72;

  private static final int LAYOUT_VIEWREPORTTITLE8 = 73;

  private static final int LAYOUT_VIEWREPORTTOTAL4 = 74;

  private static final int LAYOUT_VIEWREPORTTOTAL5 = 75;

  private static final int LAYOUT_VIEWREPORTTOTAL6 = 76;

  /**
   * This is the highest internal number, and the capacities of 77 below match it. A number of 101
   * or more would give a block index of 2, which getDataBinder has no case for, so such a layout
   * would get null.
   */
  private static final int LAYOUT_VIEWREPORTTOTAL8 = 77;

  /**
   * Maps each R.layout resource id to its internal number. SparseIntArray keeps its int keys
   * sorted and finds them by binary search without boxing. The capacity of 77 equals the number of
   * entries put below, so the backing arrays do not grow while the table is filled. A key that is
   * absent yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs one resource id with one constant. A layout missing from here is never bound
    // by this mapper, even if a helper switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_setting, LAYOUT_ACTIVITYBLESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashier, LAYOUT_ACTIVITYCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_capture, LAYOUT_ACTIVITYCUSTOMCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keypad, LAYOUT_ACTIVITYKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_off_duty, LAYOUT_ACTIVITYOFFDUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plu_search, LAYOUT_ACTIVITYPLUSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_web, LAYOUT_ACTIVITYSETTINGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_business_web, LAYOUT_ACTIVITYSTOREBUSINESSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_syn_data, LAYOUT_ACTIVITYSYNDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_disc_detailed_list, LAYOUT_DIALOGDISCDETAILEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_frag_plu_disc_search, LAYOUT_DIALOGFRAGPLUDISCSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_frag_pre_order_search, LAYOUT_DIALOGFRAGPREORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_frag_trade_search, LAYOUT_DIALOGFRAGTRADESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_zh, LAYOUT_DIALOGINPUTZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_msg, LAYOUT_DIALOGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pre_order_plu_selector, LAYOUT_DIALOGPREORDERPLUSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pricetag_add_plu, LAYOUT_DIALOGPRICETAGADDPLU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_print_price_tag, LAYOUT_DIALOGPRINTPRICETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score_trade_search, LAYOUT_DIALOGSCORETRADESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_self_lock, LAYOUT_DIALOGSELFLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_order_cashier, LAYOUT_DIALOGSETORDERCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tiny_app_test, LAYOUT_DIALOGTINYAPPTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_score_refund, LAYOUT_DIALOGVIPSCOREREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_plu_disc_search, LAYOUT_FRAGPLUDISCSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_score_trade_search, LAYOUT_FRAGSCORETRADESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_trade_search, LAYOUT_FRAGTRADESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_trade_search_pre_order, LAYOUT_FRAGTRADESEARCHPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_trade_search_vas, LAYOUT_FRAGTRADESEARCHVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bluetooth_device, LAYOUT_ITEMBLUETOOTHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keypad_key, LAYOUT_ITEMKEYPADKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plu_disc_search_disc_item, LAYOUT_ITEMPLUDISCSEARCHDISCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plu_disc_search_disc_title, LAYOUT_ITEMPLUDISCSEARCHDISCTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plu_disc_search_plu, LAYOUT_ITEMPLUDISCSEARCHPLU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pre_order_search, LAYOUT_ITEMPREORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pre_order_search_payment, LAYOUT_ITEMPREORDERSEARCHPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pre_order_search_plu, LAYOUT_ITEMPREORDERSEARCHPLU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_4, LAYOUT_ITEMREPORT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_5, LAYOUT_ITEMREPORT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_6, LAYOUT_ITEMREPORT6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_7, LAYOUT_ITEMREPORT7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_8, LAYOUT_ITEMREPORT8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_trade_order, LAYOUT_ITEMSCORETRADEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_trade_product, LAYOUT_ITEMSCORETRADEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_trade_refund, LAYOUT_ITEMSCORETRADEREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_txt, LAYOUT_ITEMSIMPLETXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_syn_data, LAYOUT_ITEMSYNDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_order, LAYOUT_ITEMTRADEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_order_vas, LAYOUT_ITEMTRADEORDERVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_paid_record, LAYOUT_ITEMTRADEPAIDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_paid_record_vas, LAYOUT_ITEMTRADEPAIDRECORDVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_product, LAYOUT_ITEMTRADEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_product_vas, LAYOUT_ITEMTRADEPRODUCTVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_trade_search_title_order, LAYOUT_LYTRADESEARCHTITLEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_trade_search_title_payment, LAYOUT_LYTRADESEARCHTITLEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_trade_search_title_plu, LAYOUT_LYTRADESEARCHTITLEPLU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_price_tag_plu, LAYOUT_TITLEPRICETAGPLU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_counter_tool_bar, LAYOUT_VIEWCOUNTERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_main, LAYOUT_VIEWHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_more, LAYOUT_VIEWHOMEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_reports, LAYOUT_VIEWHOMEREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_set, LAYOUT_VIEWHOMESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_htm_printer, LAYOUT_VIEWHTMPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_plu, LAYOUT_VIEWPLU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_title_4, LAYOUT_VIEWREPORTTITLE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_title_5, LAYOUT_VIEWREPORTTITLE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_title_6, LAYOUT_VIEWREPORTTITLE6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_title_7, LAYOUT_VIEWREPORTTITLE7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_title_8, LAYOUT_VIEWREPORTTITLE8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_total_4, LAYOUT_VIEWREPORTTOTAL4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_total_5, LAYOUT_VIEWREPORTTOTAL5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_total_6, LAYOUT_VIEWREPORTTOTAL6);
    // Registering a layout takes three things: a put here, a case in the helper that owns its
    // block, and an equal tag string in InnerLayoutIdLookup. With only the put, the helper finds
    // no case and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_total_8, LAYOUT_VIEWREPORTTOTAL8);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts exactly one tag string.
   * Writing the test as literal.equals(tag) compares a tag of any type without a cast, and
   * anything that is not an equal String falls through to the throw. The caller has already
   * rejected a null tag. An internalId outside 1 to 50 matches no case and reaches the return of
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYBLESETTING: {
        // Tags have the form folder/name_0, where the folder names the resource directory of the
        // layout. This case expects the plain layout folder. Many other cases expect layout-land,
        // Android's landscape qualifier, so a root whose tag names another folder is rejected even
        // when the layout name matches.
        if ("layout/activity_ble_setting_0".equals(tag)) {
          return new ActivityBleSettingBindingImpl(component, view);
        }
        // A wrong tag throws instead of returning null. The layout id has already been recognised,
        // so a mismatch means the view does not carry the tag this binding class accepts. The
        // message includes whatever was received, using the tag object's string form.
        throw new IllegalArgumentException("The tag for activity_ble_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHIER: {
        // activity_cashier is accepted only with its layout-land tag. The same string is this
        // layout's key in InnerLayoutIdLookup, so getLayoutId and this check agree on it.
        if ("layout-land/activity_cashier_0".equals(tag)) {
          return new ActivityCashierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cashier is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMCAPTURE: {
        if ("layout/activity_custom_capture_0".equals(tag)) {
          return new ActivityCustomCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRAGMENT: {
        if ("layout/activity_fragment_0".equals(tag)) {
          return new ActivityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout-land/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYPAD: {
        if ("layout-land/activity_keypad_0".equals(tag)) {
          return new ActivityKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keypad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout-land/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFDUTY: {
        if ("layout-land/activity_off_duty_0".equals(tag)) {
          return new ActivityOffDutyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_off_duty is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLUSEARCH: {
        if ("layout-land/activity_plu_search_0".equals(tag)) {
          return new ActivityPluSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plu_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout-land/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGWEB: {
        if ("layout/activity_setting_web_0".equals(tag)) {
          return new ActivitySettingWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREBUSINESSWEB: {
        if ("layout/activity_store_business_web_0".equals(tag)) {
          return new ActivityStoreBusinessWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_business_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYNDATA: {
        if ("layout-land/activity_syn_data_0".equals(tag)) {
          return new ActivitySynDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_syn_data is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISCDETAILEDLIST: {
        // Every dialog_frag layout in numbers 15 to 17, like this list dialog, accepts the plain
        // layout folder. dialog_input, dialog_input_zh, dialog_pre_order_plu_selector and
        // dialog_score_trade_search instead require layout-land.
        if ("layout/dialog_disc_detailed_list_0".equals(tag)) {
          return new DialogDiscDetailedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_disc_detailed_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGPLUDISCSEARCH: {
        if ("layout/dialog_frag_plu_disc_search_0".equals(tag)) {
          return new DialogFragPluDiscSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_frag_plu_disc_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGPREORDERSEARCH: {
        if ("layout/dialog_frag_pre_order_search_0".equals(tag)) {
          return new DialogFragPreOrderSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_frag_pre_order_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGTRADESEARCH: {
        if ("layout/dialog_frag_trade_search_0".equals(tag)) {
          return new DialogFragTradeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_frag_trade_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUT: {
        if ("layout-land/dialog_input_0".equals(tag)) {
          return new DialogInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTZH: {
        if ("layout-land/dialog_input_zh_0".equals(tag)) {
          return new DialogInputZhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_zh is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMSG: {
        if ("layout/dialog_msg_0".equals(tag)) {
          return new DialogMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREORDERPLUSELECTOR: {
        if ("layout-land/dialog_pre_order_plu_selector_0".equals(tag)) {
          return new DialogPreOrderPluSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pre_order_plu_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRICETAGADDPLU: {
        if ("layout/dialog_pricetag_add_plu_0".equals(tag)) {
          return new DialogPricetagAddPluBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pricetag_add_plu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRINTPRICETAG: {
        if ("layout/dialog_print_price_tag_0".equals(tag)) {
          return new DialogPrintPriceTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_price_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCORETRADESEARCH: {
        if ("layout-land/dialog_score_trade_search_0".equals(tag)) {
          return new DialogScoreTradeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_score_trade_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELFLOCK: {
        if ("layout/dialog_self_lock_0".equals(tag)) {
          return new DialogSelfLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_self_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETORDERCASHIER: {
        if ("layout/dialog_set_order_cashier_0".equals(tag)) {
          return new DialogSetOrderCashierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_order_cashier is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTINYAPPTEST: {
        if ("layout/dialog_tiny_app_test_0".equals(tag)) {
          return new DialogTinyAppTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tiny_app_test is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPSCOREREFUND: {
        if ("layout/dialog_vip_score_refund_0".equals(tag)) {
          return new DialogVipScoreRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_score_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPLUDISCSEARCH: {
        // The five frag_ layouts, numbers 29 to 33, all accept only their layout-land tag.
        if ("layout-land/frag_plu_disc_search_0".equals(tag)) {
          return new FragPluDiscSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_plu_disc_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSCORETRADESEARCH: {
        if ("layout-land/frag_score_trade_search_0".equals(tag)) {
          return new FragScoreTradeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_score_trade_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTRADESEARCH: {
        if ("layout-land/frag_trade_search_0".equals(tag)) {
          return new FragTradeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_trade_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTRADESEARCHPREORDER: {
        if ("layout-land/frag_trade_search_pre_order_0".equals(tag)) {
          return new FragTradeSearchPreOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_trade_search_pre_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTRADESEARCHVAS: {
        if ("layout-land/frag_trade_search_vas_0".equals(tag)) {
          return new FragTradeSearchVasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_trade_search_vas is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLUETOOTHDEVICE: {
        // item_bluetooth_device is the only item_ layout whose accepted tag uses the plain layout
        // folder. Every other item_ case expects layout-land.
        if ("layout/item_bluetooth_device_0".equals(tag)) {
          return new ItemBluetoothDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bluetooth_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYPADKEY: {
        if ("layout-land/item_keypad_key_0".equals(tag)) {
          return new ItemKeypadKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keypad_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLUDISCSEARCHDISCITEM: {
        if ("layout-land/item_plu_disc_search_disc_item_0".equals(tag)) {
          return new ItemPluDiscSearchDiscItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plu_disc_search_disc_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLUDISCSEARCHDISCTITLE: {
        if ("layout-land/item_plu_disc_search_disc_title_0".equals(tag)) {
          return new ItemPluDiscSearchDiscTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plu_disc_search_disc_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLUDISCSEARCHPLU: {
        if ("layout-land/item_plu_disc_search_plu_0".equals(tag)) {
          return new ItemPluDiscSearchPluBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plu_disc_search_plu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREORDERSEARCH: {
        if ("layout-land/item_pre_order_search_0".equals(tag)) {
          return new ItemPreOrderSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_order_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREORDERSEARCHPAYMENT: {
        if ("layout-land/item_pre_order_search_payment_0".equals(tag)) {
          return new ItemPreOrderSearchPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_order_search_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREORDERSEARCHPLU: {
        if ("layout-land/item_pre_order_search_plu_0".equals(tag)) {
          return new ItemPreOrderSearchPluBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_order_search_plu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORT4: {
        if ("layout-land/item_report_4_0".equals(tag)) {
          return new ItemReport4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORT5: {
        if ("layout-land/item_report_5_0".equals(tag)) {
          return new ItemReport5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORT6: {
        if ("layout-land/item_report_6_0".equals(tag)) {
          return new ItemReport6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_6 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORT7: {
        if ("layout-land/item_report_7_0".equals(tag)) {
          return new ItemReport7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_7 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORT8: {
        if ("layout-land/item_report_8_0".equals(tag)) {
          return new ItemReport8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_8 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCORETRADEORDER: {
        if ("layout-land/item_score_trade_order_0".equals(tag)) {
          return new ItemScoreTradeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_trade_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCORETRADEPRODUCT: {
        if ("layout-land/item_score_trade_product_0".equals(tag)) {
          return new ItemScoreTradeProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_trade_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCORETRADEREFUND: {
        if ("layout-land/item_score_trade_refund_0".equals(tag)) {
          return new ItemScoreTradeRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_trade_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLETXT: {
        // This is the last case of the first helper and sits on the block boundary at 50. Adding a
        // layout to the first block would mean renumbering across the boundary or placing it in
        // the second helper.
        if ("layout-land/item_simple_txt_0".equals(tag)) {
          return new ItemSimpleTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_txt is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above. getDataBinder never sends such a number
    // here, but a direct call with 51 or more would get null.
    return null;
  }

  /**
   * Works like internalGetViewDataBinding0, for internal numbers 51 to 77. It is reached when (id
   * - 1) / 50 equals 1. For example, item_trade_order is 52, and (52 - 1) / 50 = 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of the second block. item_syn_data is accepted only with its
      // layout-land tag.
      case  LAYOUT_ITEMSYNDATA: {
        if ("layout-land/item_syn_data_0".equals(tag)) {
          return new ItemSynDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_syn_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRADEORDER: {
        if ("layout-land/item_trade_order_0".equals(tag)) {
          return new ItemTradeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trade_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRADEORDERVAS: {
        if ("layout-land/item_trade_order_vas_0".equals(tag)) {
          return new ItemTradeOrderVasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trade_order_vas is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRADEPAIDRECORD: {
        if ("layout-land/item_trade_paid_record_0".equals(tag)) {
          return new ItemTradePaidRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trade_paid_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRADEPAIDRECORDVAS: {
        if ("layout-land/item_trade_paid_record_vas_0".equals(tag)) {
          return new ItemTradePaidRecordVasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trade_paid_record_vas is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRADEPRODUCT: {
        if ("layout-land/item_trade_product_0".equals(tag)) {
          return new ItemTradeProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trade_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRADEPRODUCTVAS: {
        if ("layout-land/item_trade_product_vas_0".equals(tag)) {
          return new ItemTradeProductVasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trade_product_vas is invalid. Received: " + tag);
      }
      case  LAYOUT_LYTRADESEARCHTITLEORDER: {
        if ("layout-land/ly_trade_search_title_order_0".equals(tag)) {
          return new LyTradeSearchTitleOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_trade_search_title_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LYTRADESEARCHTITLEPAYMENT: {
        if ("layout-land/ly_trade_search_title_payment_0".equals(tag)) {
          return new LyTradeSearchTitlePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_trade_search_title_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LYTRADESEARCHTITLEPLU: {
        if ("layout-land/ly_trade_search_title_plu_0".equals(tag)) {
          return new LyTradeSearchTitlePluBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_trade_search_title_plu is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEPRICETAGPLU: {
        if ("layout-land/title_price_tag_plu_0".equals(tag)) {
          return new TitlePriceTagPluBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_price_tag_plu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUNTERTOOLBAR: {
        if ("layout-land/view_counter_tool_bar_0".equals(tag)) {
          return new ViewCounterToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_counter_tool_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEMAIN: {
        if ("layout-land/view_home_main_0".equals(tag)) {
          return new ViewHomeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEMORE: {
        if ("layout-land/view_home_more_0".equals(tag)) {
          return new ViewHomeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEREPORTS: {
        if ("layout-land/view_home_reports_0".equals(tag)) {
          return new ViewHomeReportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_reports is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMESET: {
        if ("layout-land/view_home_set_0".equals(tag)) {
          return new ViewHomeSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_set is invalid. Received: " + tag);
      }
      // view_htm_printer is the only layout in this helper whose accepted tag uses the plain
      // layout folder. Every other case here expects layout-land.
      case  LAYOUT_VIEWHTMPRINTER: {
        if ("layout/view_htm_printer_0".equals(tag)) {
          return new ViewHtmPrinterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_htm_printer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLU: {
        if ("layout-land/view_plu_0".equals(tag)) {
          return new ViewPluBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_plu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTTITLE4: {
        if ("layout-land/view_report_title_4_0".equals(tag)) {
          return new ViewReportTitle4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_title_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTTITLE5: {
        if ("layout-land/view_report_title_5_0".equals(tag)) {
          return new ViewReportTitle5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_title_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTTITLE6: {
        if ("layout-land/view_report_title_6_0".equals(tag)) {
          return new ViewReportTitle6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_title_6 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTTITLE7: {
        if ("layout-land/view_report_title_7_0".equals(tag)) {
          return new ViewReportTitle7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_title_7 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTTITLE8: {
        if ("layout-land/view_report_title_8_0".equals(tag)) {
          return new ViewReportTitle8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_title_8 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTTOTAL4: {
        if ("layout-land/view_report_total_4_0".equals(tag)) {
          return new ViewReportTotal4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_total_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTTOTAL5: {
        if ("layout-land/view_report_total_5_0".equals(tag)) {
          return new ViewReportTotal5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_total_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTTOTAL6: {
        if ("layout-land/view_report_total_6_0".equals(tag)) {
          return new ViewReportTotal6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_total_6 is invalid. Received: " + tag);
      }
      // Highest internal number. The table has no view_report_total_7 entry, so the total layouts
      // run 4, 5, 6 and 8, while the title and item report layouts run 4 to 8.
      case  LAYOUT_VIEWREPORTTOTAL8: {
        if ("layout-land/view_report_total_8_0".equals(tag)) {
          return new ViewReportTotal8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_total_8 is invalid. Received: " + tag);
      }
    }
    // Same fall-through as the first helper: an id outside 51 to 77 yields null.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates the resource id, rejects an
   * untagged root, picks the helper by block, and leaves the tag check and construction to that
   * helper. Worked example: R.layout.view_plu maps to 68, and (68 - 1) / 50 = 1.
   * internalGetViewDataBinding1 then requires the tag layout-land/view_plu_0 and returns a
   * ViewPluBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 comes back for any resource id not put in the table. That includes layouts belonging to
    // the mappers returned by collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. For 0, every check is skipped and the method
    // returns null, so the null means this mapper does not handle the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's. Views of other layouts
      // are therefore never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognised layout with an untagged root cannot match any accepted tag string, so this
        // throws before reaching a helper. As a result, the helpers never see a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the internal numbers into blocks of fifty: 1 to 50 give 0, and 51
      // to 77 give 1. Subtracting 1 first keeps 50 in block 0; without it, 50 / 50 would be 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id not in the table, or for a block index with no case.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. None of this module's layouts are
   * handled on this path: after the tag check there is no dispatch, so the result is null whenever
   * no exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. This also keeps views[0] below from
    // being read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. If the layout is recognised and that view is
      // untagged, the same RuntimeException as in the single-view overload is thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, including recognised layouts whose first view
    // is tagged.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, for example
   * layout-land/view_plu_0 to R.layout.view_plu. The keys are the same strings the helper switches
   * accept, so a tag resolved here leads getDataBinder to a case that accepts it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Otherwise, the first read of
    // InnerLayoutIdLookup.sKeys initialises that nested class and fills its table.
    if (tag == null) {
      return 0;
    }
    // The key must match exactly, folder prefix and _0 suffix included. For example,
    // layout/view_plu_0 is not a key; only layout-land/view_plu_0 is.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives null from the map, which is turned into 0. This avoids unboxing null
    // into the int result, and it uses the same 0 that the internal table uses for not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored under a binding property id, such as item for 26 or viewModel
   * for 60. An id outside 0 to 61 is not in the table; SparseArray.get then gives null, which is
   * returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists mappers from other modules and libraries that handle layouts not in this mapper's
   * tables. The caller can combine them with this one, and a new list with new instances is built
   * on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 equals the number of mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper from androidx data binding comes first. The rest follow in
    // package-name order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.calmebex.yoyolib.DataBinderMapperImpl());
    result.add(new com.zaldarel.szpos.lib.selfhelp.DataBinderMapperImpl());
    result.add(new com.zaldarel.szpos.tool.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * The BR-id-to-name table lives in a nested class. By Java's class initialisation rules, it is
   * built only when convertBrIdToString first reads it, not when the outer mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 62 matches the 62 ids put below, numbered 0 to 61 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      // Id 0 holds the name _all. Ids 1 to 61 are assigned to the remaining names in alphabetical
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adView");
      sKeys.put(2, "bgAlpha");
      sKeys.put(3, "btnCancel");
      sKeys.put(4, "btnConfirm");
      sKeys.put(5, "card");
      sKeys.put(6, "cashierName");
      sKeys.put(7, "closeClick");
      sKeys.put(8, "colorBlue");
      sKeys.put(9, "darkBg");
      sKeys.put(10, "dialog");
      sKeys.put(11, "enterIsHide");
      sKeys.put(12, "focus");
      sKeys.put(13, "gotMsg");
      sKeys.put(14, "hideBack");
      sKeys.put(15, "hideBg");
      sKeys.put(16, "hint");
      sKeys.put(17, "hintMsg");
      sKeys.put(18, "ico");
      sKeys.put(19, "icoStr");
      sKeys.put(20, "icoSuc");
      sKeys.put(21, "inputView");
      sKeys.put(22, "isBtnMore");
      sKeys.put(23, "isSetting");
      sKeys.put(24, "isShiftOn");
      sKeys.put(25, "isVisible");
      sKeys.put(26, "item");
      sKeys.put(27, "machineCode");
      sKeys.put(28, "netStatus");
      sKeys.put(29, "noBg");
      sKeys.put(30, "oddPos");
      sKeys.put(31, "orderNo");
      sKeys.put(32, "orgPrice");
      sKeys.put(33, "page");
      sKeys.put(34, "pop");
      sKeys.put(35, "posCode");
      sKeys.put(36, "price");
      sKeys.put(37, "printerEnable");
      sKeys.put(38, "redBtn");
      sKeys.put(39, "saleModel");
      sKeys.put(40, "secPaymentName");
      sKeys.put(41, "secSelfPayResultStr");
      sKeys.put(42, "selected");
      sKeys.put(43, "shoppingGuide");
      sKeys.put(44, "showQwerty");
      sKeys.put(45, "showSec");
      sKeys.put(46, "showSecDisplay");
      sKeys.put(47, "showSecLoading");
      sKeys.put(48, "showSecTip");
      sKeys.put(49, "storeName");
      sKeys.put(50, "sureClick");
      sKeys.put(51, "tabID");
      sKeys.put(52, "text");
      sKeys.put(53, "textStr");
      sKeys.put(54, "title");
      sKeys.put(55, "titleView");
      sKeys.put(56, "txt");
      sKeys.put(57, "userName");
      sKeys.put(58, "value");
      sKeys.put(59, "view");
      sKeys.put(60, "viewModel");
      sKeys.put(61, "vipBar");
    }
  }

  /**
   * The tag-to-layout table for getLayoutId is also kept in a nested class. It is built on the
   * first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 77 up to 128 buckets. At the default load factor of
     * 0.75 the resize threshold is 96, so the 77 entries below fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key repeats, character for character, the string the matching helper case accepts. If
      // the two drift apart, getLayoutId would report a layout whose binding then fails with
      // IllegalArgumentException.
      sKeys.put("layout/activity_ble_setting_0", R.layout.activity_ble_setting);
      sKeys.put("layout-land/activity_cashier_0", R.layout.activity_cashier);
      sKeys.put("layout/activity_custom_capture_0", R.layout.activity_custom_capture);
      sKeys.put("layout/activity_fragment_0", R.layout.activity_fragment);
      sKeys.put("layout-land/activity_home_0", R.layout.activity_home);
      sKeys.put("layout-land/activity_keypad_0", R.layout.activity_keypad);
      sKeys.put("layout-land/activity_login_0", R.layout.activity_login);
      sKeys.put("layout-land/activity_off_duty_0", R.layout.activity_off_duty);
      sKeys.put("layout-land/activity_plu_search_0", R.layout.activity_plu_search);
      sKeys.put("layout-land/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_setting_web_0", R.layout.activity_setting_web);
      sKeys.put("layout/activity_store_business_web_0", R.layout.activity_store_business_web);
      sKeys.put("layout-land/activity_syn_data_0", R.layout.activity_syn_data);
      sKeys.put("layout/dialog_disc_detailed_list_0", R.layout.dialog_disc_detailed_list);
      sKeys.put("layout/dialog_frag_plu_disc_search_0", R.layout.dialog_frag_plu_disc_search);
      sKeys.put("layout/dialog_frag_pre_order_search_0", R.layout.dialog_frag_pre_order_search);
      sKeys.put("layout/dialog_frag_trade_search_0", R.layout.dialog_frag_trade_search);
      sKeys.put("layout-land/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout-land/dialog_input_zh_0", R.layout.dialog_input_zh);
      sKeys.put("layout/dialog_msg_0", R.layout.dialog_msg);
      sKeys.put("layout-land/dialog_pre_order_plu_selector_0", R.layout.dialog_pre_order_plu_selector);
      sKeys.put("layout/dialog_pricetag_add_plu_0", R.layout.dialog_pricetag_add_plu);
      sKeys.put("layout/dialog_print_price_tag_0", R.layout.dialog_print_price_tag);
      sKeys.put("layout-land/dialog_score_trade_search_0", R.layout.dialog_score_trade_search);
      sKeys.put("layout/dialog_self_lock_0", R.layout.dialog_self_lock);
      sKeys.put("layout/dialog_set_order_cashier_0", R.layout.dialog_set_order_cashier);
      sKeys.put("layout/dialog_tiny_app_test_0", R.layout.dialog_tiny_app_test);
      sKeys.put("layout/dialog_vip_score_refund_0", R.layout.dialog_vip_score_refund);
      sKeys.put("layout-land/frag_plu_disc_search_0", R.layout.frag_plu_disc_search);
      sKeys.put("layout-land/frag_score_trade_search_0", R.layout.frag_score_trade_search);
      sKeys.put("layout-land/frag_trade_search_0", R.layout.frag_trade_search);
      sKeys.put("layout-land/frag_trade_search_pre_order_0", R.layout.frag_trade_search_pre_order);
      sKeys.put("layout-land/frag_trade_search_vas_0", R.layout.frag_trade_search_vas);
      sKeys.put("layout/item_bluetooth_device_0", R.layout.item_bluetooth_device);
      sKeys.put("layout-land/item_keypad_key_0", R.layout.item_keypad_key);
      sKeys.put("layout-land/item_plu_disc_search_disc_item_0", R.layout.item_plu_disc_search_disc_item);
      sKeys.put("layout-land/item_plu_disc_search_disc_title_0", R.layout.item_plu_disc_search_disc_title);
      sKeys.put("layout-land/item_plu_disc_search_plu_0", R.layout.item_plu_disc_search_plu);
      sKeys.put("layout-land/item_pre_order_search_0", R.layout.item_pre_order_search);
      sKeys.put("layout-land/item_pre_order_search_payment_0", R.layout.item_pre_order_search_payment);
      sKeys.put("layout-land/item_pre_order_search_plu_0", R.layout.item_pre_order_search_plu);
      sKeys.put("layout-land/item_report_4_0", R.layout.item_report_4);
      sKeys.put("layout-land/item_report_5_0", R.layout.item_report_5);
      sKeys.put("layout-land/item_report_6_0", R.layout.item_report_6);
      sKeys.put("layout-land/item_report_7_0", R.layout.item_report_7);
      sKeys.put("layout-land/item_report_8_0", R.layout.item_report_8);
      sKeys.put("layout-land/item_score_trade_order_0", R.layout.item_score_trade_order);
      sKeys.put("layout-land/item_score_trade_product_0", R.layout.item_score_trade_product);
      sKeys.put("layout-land/item_score_trade_refund_0", R.layout.item_score_trade_refund);
      sKeys.put("layout-land/item_simple_txt_0", R.layout.item_simple_txt);
      sKeys.put("layout-land/item_syn_data_0", R.layout.item_syn_data);
      sKeys.put("layout-land/item_trade_order_0", R.layout.item_trade_order);
      sKeys.put("layout-land/item_trade_order_vas_0", R.layout.item_trade_order_vas);
      sKeys.put("layout-land/item_trade_paid_record_0", R.layout.item_trade_paid_record);
      sKeys.put("layout-land/item_trade_paid_record_vas_0", R.layout.item_trade_paid_record_vas);
      sKeys.put("layout-land/item_trade_product_0", R.layout.item_trade_product);
      sKeys.put("layout-land/item_trade_product_vas_0", R.layout.item_trade_product_vas);
      sKeys.put("layout-land/ly_trade_search_title_order_0", R.layout.ly_trade_search_title_order);
      sKeys.put("layout-land/ly_trade_search_title_payment_0", R.layout.ly_trade_search_title_payment);
      sKeys.put("layout-land/ly_trade_search_title_plu_0", R.layout.ly_trade_search_title_plu);
      sKeys.put("layout-land/title_price_tag_plu_0", R.layout.title_price_tag_plu);
      sKeys.put("layout-land/view_counter_tool_bar_0", R.layout.view_counter_tool_bar);
      sKeys.put("layout-land/view_home_main_0", R.layout.view_home_main);
      sKeys.put("layout-land/view_home_more_0", R.layout.view_home_more);
      sKeys.put("layout-land/view_home_reports_0", R.layout.view_home_reports);
      sKeys.put("layout-land/view_home_set_0", R.layout.view_home_set);
      sKeys.put("layout/view_htm_printer_0", R.layout.view_htm_printer);
      sKeys.put("layout-land/view_plu_0", R.layout.view_plu);
      sKeys.put("layout-land/view_report_title_4_0", R.layout.view_report_title_4);
      sKeys.put("layout-land/view_report_title_5_0", R.layout.view_report_title_5);
      sKeys.put("layout-land/view_report_title_6_0", R.layout.view_report_title_6);
      sKeys.put("layout-land/view_report_title_7_0", R.layout.view_report_title_7);
      sKeys.put("layout-land/view_report_title_8_0", R.layout.view_report_title_8);
      sKeys.put("layout-land/view_report_total_4_0", R.layout.view_report_total_4);
      sKeys.put("layout-land/view_report_total_5_0", R.layout.view_report_total_5);
      sKeys.put("layout-land/view_report_total_6_0", R.layout.view_report_total_6);
      // Last of the 77 entries. The values here are the same resource ids used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP, one for one, with tag strings in place of internal numbers.
      sKeys.put("layout-land/view_report_total_8_0", R.layout.view_report_total_8);
    }
  }
}
