package com.zaldarel.szpos.tool;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Resolves a view and the tag recorded on it to a binding object. Each internal id here stands for
 * one layout name, and each accepted tag for one folder variant of that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps an internal layout id and its view tag to the matching generated binding class.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case accepts a tag only on an exact, case-sensitive match, folder qualifier and "_0"
    // suffix included. There is no fallback from "layout-land/" or "layout-port/" to the plain
    // "layout/" form, or the other way round.
    switch(internalId) {
      case  101: {
        // The string literal is the receiver of equals, so a null tag compares false and ends in
        // the IllegalArgumentException below, not a NullPointerException.
        if ("layout-land/item_recharge_record_hx_0".equals(tag)) {
          // A new binding object is built on every call; nothing is cached or reused by this
          // method.
          return new ItemRechargeRecordHxBindingImpl(component, view);
        }
        // The message names the layout without its folder or "_0" suffix but prints the received
        // tag in full, so the folder variant that failed to match is visible.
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
      case  104: {
        // item_refund_original_pay_record has both a landscape and a portrait variant, each bound
        // by its own class. The tags differ only in the folder prefix, so exactly one check can
        // match and their order does not change the result.
        if ("layout-land/item_refund_original_pay_record_0".equals(tag)) {
          return new ItemRefundOriginalPayRecordBindingLandImpl(component, view);
        }
        if ("layout-port/item_refund_original_pay_record_0".equals(tag)) {
          return new ItemRefundOriginalPayRecordBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_refund_original_pay_record is invalid. Received: " + tag);
      }
      case  105: {
        // Here the portrait tag is tested before the landscape one, the reverse of id 104. Because
        // the tags are distinct, either order yields the same class.
        if ("layout-port/item_reprint_ticket_0".equals(tag)) {
          return new ItemReprintTicketBindingPortImpl(component, view);
        }
        if ("layout-land/item_reprint_ticket_0".equals(tag)) {
          return new ItemReprintTicketBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reprint_ticket is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout-land/item_tags_text_0".equals(tag)) {
          return new ItemTagsTextBindingLandImpl(component, view);
        }
        if ("layout-port/item_tags_text_0".equals(tag)) {
          return new ItemTagsTextBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tags_text is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout-land/item_vas_0".equals(tag)) {
          // The class name carries no orientation suffix, yet only the landscape tag is accepted.
          // A view tagged "layout/item_vas_0" or "layout-port/item_vas_0" throws.
          return new ItemVasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vas is invalid. Received: " + tag);
      }
      case  108: {
        // Only the plain "layout/" tag is accepted for this layout, so a view tagged
        // "layout-land/item_view_classify_0" would throw even though the name matches.
        if ("layout/item_view_classify_0".equals(tag)) {
          return new ItemViewClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_classify is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout-port/item_view_ori_ref_checkbox_pay_record_0".equals(tag)) {
          return new ItemViewOriRefCheckboxPayRecordBindingPortImpl(component, view);
        }
        if ("layout-land/item_view_ori_ref_checkbox_pay_record_0".equals(tag)) {
          return new ItemViewOriRefCheckboxPayRecordBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_ori_ref_checkbox_pay_record is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout-land/item_view_payment_0".equals(tag)) {
          return new ItemViewPaymentBindingLandImpl(component, view);
        }
        if ("layout-port/item_view_payment_0".equals(tag)) {
          return new ItemViewPaymentBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_payment is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout-land/item_view_payment_pay_record_0".equals(tag)) {
          return new ItemViewPaymentPayRecordBindingLandImpl(component, view);
        }
        if ("layout-port/item_view_payment_pay_record_0".equals(tag)) {
          return new ItemViewPaymentPayRecordBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_payment_pay_record is invalid. Received: " + tag);
      }
      case  112: {
        // Only the portrait tag is accepted; a landscape or plain-folder tag for this layout
        // throws.
        if ("layout-port/item_view_payment_pay_record_ori_ref_pda_0".equals(tag)) {
          return new ItemViewPaymentPayRecordOriRefPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_payment_pay_record_ori_ref_pda is invalid. Received: " + tag);
      }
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
      case  115: {
        if ("layout-port/item_vip_0".equals(tag)) {
          return new ItemVipBindingPortImpl(component, view);
        }
        if ("layout-land/item_vip_0".equals(tag)) {
          return new ItemVipBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
      }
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
      case  119: {
        // Only the landscape tag is accepted for popupwindow_shut_down; any other folder variant
        // throws.
        if ("layout-land/popupwindow_shut_down_0".equals(tag)) {
          return new PopupwindowShutDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_shut_down is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/test_dialog_confirm_0".equals(tag)) {
          return new TestDialogConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_dialog_confirm is invalid. Received: " + tag);
      }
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
      case  124: {
        if ("layout-port/toast_my_0".equals(tag)) {
          return new ToastMyBindingPortImpl(component, view);
        }
        if ("layout-land/toast_my_0".equals(tag)) {
          return new ToastMyBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_my is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/toast_pda_0".equals(tag)) {
          return new ToastPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_pda is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/view_auto_ad_0".equals(tag)) {
          return new ViewAutoAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_auto_ad is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout-land/view_bottom_bar_0".equals(tag)) {
          return new ViewBottomBarBindingLandImpl(component, view);
        }
        if ("layout-port/view_bottom_bar_0".equals(tag)) {
          return new ViewBottomBarBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_bar is invalid. Received: " + tag);
      }
      case  128: {
        // view_cart and the other cart views in ids 128 to 136, apart from 134, accept only
        // landscape tags. A portrait-tagged instance of them cannot be bound through this method.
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
      case  134: {
        // Unlike the neighbouring cart views, view_cart_title_for_customer has both orientations,
        // each mapped to its own class.
        if ("layout-port/view_cart_title_for_customer_0".equals(tag)) {
          return new ViewCartTitleForCustomerBindingPortImpl(component, view);
        }
        if ("layout-land/view_cart_title_for_customer_0".equals(tag)) {
          return new ViewCartTitleForCustomerBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_title_for_customer is invalid. Received: " + tag);
      }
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
      case  137: {
        if ("layout-port/view_confirm_0".equals(tag)) {
          return new ViewConfirmBindingPortImpl(component, view);
        }
        if ("layout-land/view_confirm_0".equals(tag)) {
          return new ViewConfirmBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm is invalid. Received: " + tag);
      }
      case  138: {
        // view_confirm_pda is portrait-only, while view_confirm at id 137 takes both orientations.
        // The two layouts are kept apart by id, not by tag.
        if ("layout-port/view_confirm_pda_0".equals(tag)) {
          return new ViewConfirmPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_pda is invalid. Received: " + tag);
      }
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
      case  141: {
        if ("layout-land/view_customer_display_fee_info_0".equals(tag)) {
          return new ViewCustomerDisplayFeeInfoBindingLandImpl(component, view);
        }
        if ("layout-port/view_customer_display_fee_info_0".equals(tag)) {
          return new ViewCustomerDisplayFeeInfoBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_customer_display_fee_info is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout-port/view_customer_display_vip_info_0".equals(tag)) {
          return new ViewCustomerDisplayVipInfoBindingPortImpl(component, view);
        }
        if ("layout-land/view_customer_display_vip_info_0".equals(tag)) {
          return new ViewCustomerDisplayVipInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_customer_display_vip_info is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout-land/view_escale_0".equals(tag)) {
          return new ViewEscaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_escale is invalid. Received: " + tag);
      }
      case  144: {
        // The three keyboard layouts at ids 144 to 146, and view_long_num_keyboard at id 150,
        // accept landscape tags only.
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
      case  147: {
        if ("layout-port/view_host_switch_0".equals(tag)) {
          return new ViewHostSwitchBindingPortImpl(component, view);
        }
        if ("layout-land/view_host_switch_0".equals(tag)) {
          return new ViewHostSwitchBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_host_switch is invalid. Received: " + tag);
      }
      case  148: {
        // view_host_switch_pda is portrait-only, whereas view_host_switch at id 147 maps both
        // orientations to separate classes.
        if ("layout-port/view_host_switch_pda_0".equals(tag)) {
          return new ViewHostSwitchPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_host_switch_pda is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/view_loading_0".equals(tag)) {
          return new ViewLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout-land/view_long_num_keyboard_0".equals(tag)) {
          return new ViewLongNumKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_long_num_keyboard is invalid. Received: " + tag);
      }
    }
    // Any id outside 101 to 150 falls through to null instead of throwing, so callers must treat
    // null as "not handled here". Only a known id paired with a wrong tag raises an exception.
    return null;
  }

}
