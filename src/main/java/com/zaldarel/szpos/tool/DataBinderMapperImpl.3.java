package com.zaldarel.szpos.tool;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout id and the tag on its root view to the binding class for that layout. Layouts with
 * both a portrait and a landscape folder get two binding classes, so the tag, not the id alone,
 * picks the class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns the binding implementation for layout ids 51 to 100, chosen by the
   * layout tag, or null when the id is not in that range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case number stands for exactly one layout name, the one in its tag strings and error
    // message. Renumbering a case without changing its tags and constructors would build the wrong
    // binding for a view.
    switch(internalId) {
      case  51: {
        // The tag must match exactly: resource folder, layout name and the trailing "_0" all
        // count. Calling equals on the literal means a null tag is simply no match and ends in the
        // throw below, not a NullPointerException. A tag that is not a String also never matches.
        if ("layout-port/dialog_reprint_ticket_0".equals(tag)) {
          return new DialogReprintTicketBindingPortImpl(component, view);
        }
        // The port and land checks can come in either order, because one tag can equal at most one
        // literal. The order differs between cases and has no effect.
        if ("layout-land/dialog_reprint_ticket_0".equals(tag)) {
          return new DialogReprintTicketBindingLandImpl(component, view);
        }
        // An id in this range never returns null. If no tag matches, the call fails, and the
        // message names the layout and the tag it got, including "null", to show which inflation
        // was wrong.
        throw new IllegalArgumentException("The tag for dialog_reprint_ticket is invalid. Received: " + tag);
      }
      case  52: {
        // Here land is tested before port. As above, swapping them changes nothing.
        if ("layout-land/dialog_scan_0".equals(tag)) {
          return new DialogScanBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_scan_0".equals(tag)) {
          return new DialogScanBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout-port/dialog_self_payment_0".equals(tag)) {
          return new DialogSelfPaymentBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_self_payment_0".equals(tag)) {
          return new DialogSelfPaymentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_self_payment is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout-port/dialog_self_repint_0".equals(tag)) {
          return new DialogSelfRepintBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_self_repint_0".equals(tag)) {
          return new DialogSelfRepintBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_self_repint is invalid. Received: " + tag);
      }
      case  55: {
        // "layout/" is the default folder with no orientation qualifier. It is the only accepted
        // tag here, so a portrait or landscape copy of this layout would be rejected until a
        // branch for it is added.
        if ("layout/dialog_shot_htm_0".equals(tag)) {
          return new DialogShotHtmBindingImpl(component, view);
        }
        // Single-variant layouts still throw on a mismatch, so a tag from a folder not listed is
        // an error, not a fallback to the one class.
        throw new IllegalArgumentException("The tag for dialog_shot_htm is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout-port/dialog_store_card_info_0".equals(tag)) {
          return new DialogStoreCardInfoBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_store_card_info_0".equals(tag)) {
          return new DialogStoreCardInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_card_info is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout-land/dialog_sz_crm_card_pay_0".equals(tag)) {
          return new DialogSzCrmCardPayBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_sz_crm_card_pay_0".equals(tag)) {
          return new DialogSzCrmCardPayBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sz_crm_card_pay is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout-port/dialog_tags_0".equals(tag)) {
          return new DialogTagsBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_tags_0".equals(tag)) {
          return new DialogTagsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tags is invalid. Received: " + tag);
      }
      case  59: {
        // Only the landscape tag is accepted. Unlike the default-folder layouts, a view inflated
        // from a portrait copy of dialog_vas would reach the throw.
        if ("layout-land/dialog_vas_0".equals(tag)) {
          return new DialogVasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vas is invalid. Received: " + tag);
      }
      case  60: {
        // Default-folder tag, same rule as dialog_shot_htm: one class and one exact tag.
        if ("layout/dialog_vip_gift_list_0".equals(tag)) {
          return new DialogVipGiftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_gift_list is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout-port/dialog_vip_list_0".equals(tag)) {
          return new DialogVipListBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_vip_list_0".equals(tag)) {
          return new DialogVipListBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_list is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/dialog_vip_score_trade_0".equals(tag)) {
          return new DialogVipScoreTradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_score_trade is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout-land/dialog_vip_sign_0".equals(tag)) {
          return new DialogVipSignBindingLandImpl(component, view);
        }
        if ("layout-port/dialog_vip_sign_0".equals(tag)) {
          return new DialogVipSignBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_sign is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout-port/dialog_vip_sign_out_0".equals(tag)) {
          return new DialogVipSignOutBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_vip_sign_out_0".equals(tag)) {
          return new DialogVipSignOutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_sign_out is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/dialog_vip_sign_up_suc_0".equals(tag)) {
          return new DialogVipSignUpSucBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_sign_up_suc is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout-port/dialog_wholesaler_info_0".equals(tag)) {
          return new DialogWholesalerInfoBindingPortImpl(component, view);
        }
        if ("layout-land/dialog_wholesaler_info_0".equals(tag)) {
          return new DialogWholesalerInfoBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wholesaler_info is invalid. Received: " + tag);
      }
      case  67: {
        // For a two-variant layout, each tag builds its own class. The Land and Port classes are
        // distinct types, so nothing in this method lets one stand in for the other.
        if ("layout-land/item_add_product_0".equals(tag)) {
          return new ItemAddProductBindingLandImpl(component, view);
        }
        if ("layout-port/item_add_product_0".equals(tag)) {
          return new ItemAddProductBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_product is invalid. Received: " + tag);
      }
      case  68: {
        // Landscape-only tag. Several item layouts below share this pattern, with one class whose
        // name has no Land or Port suffix, accepting only "layout-land/".
        if ("layout-land/item_auto_opt_0".equals(tag)) {
          return new ItemAutoOptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_opt is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout-land/item_card_info_0".equals(tag)) {
          return new ItemCardInfoBindingLandImpl(component, view);
        }
        if ("layout-port/item_card_info_0".equals(tag)) {
          return new ItemCardInfoBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_info is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout-land/item_cart_action_0".equals(tag)) {
          return new ItemCartActionBindingLandImpl(component, view);
        }
        if ("layout-port/item_cart_action_0".equals(tag)) {
          return new ItemCartActionBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_action is invalid. Received: " + tag);
      }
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
      case  73: {
        // Both orientations are accepted for this layout, while item_cart_no_serial just above is
        // landscape only. The two cases are independent and must not be merged.
        if ("layout-land/item_cart_no_serial_for_customer_0".equals(tag)) {
          return new ItemCartNoSerialForCustomerBindingLandImpl(component, view);
        }
        if ("layout-port/item_cart_no_serial_for_customer_0".equals(tag)) {
          return new ItemCartNoSerialForCustomerBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_no_serial_for_customer is invalid. Received: " + tag);
      }
      case  74: {
        // This one accepts only the portrait tag, the reverse of the landscape-only items around
        // it. A landscape inflation of item_cart_pda throws.
        if ("layout-port/item_cart_pda_0".equals(tag)) {
          return new ItemCartPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_pda is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout-land/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingLandImpl(component, view);
        }
        if ("layout-port/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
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
      // The market plan cases 80 to 84 each accept only a landscape tag and each build a different
      // class. Their tags differ only in the layout name, so copying a case means updating the
      // name in the tag, the class and the message together.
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
      case  91: {
        // Port is checked first here, as in a few cases that follow. Tag matching is exact, so the
        // order is still irrelevant.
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
      case  98: {
        // Two-variant case. The error message names item_radio_code_name without a folder, because
        // either folder is valid and only the received tag shows which one was seen.
        if ("layout-land/item_radio_code_name_0".equals(tag)) {
          return new ItemRadioCodeNameBindingLandImpl(component, view);
        }
        if ("layout-port/item_radio_code_name_0".equals(tag)) {
          return new ItemRadioCodeNameBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_code_name is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout-land/item_recharge_desc_txt_sz_0".equals(tag)) {
          return new ItemRechargeDescTxtSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_desc_txt_sz is invalid. Received: " + tag);
      }
      // The last id handled here. An id of 101 or more, like one of 50 or less, skips every case
      // and gets null, not an exception.
      case  100: {
        if ("layout-land/item_recharge_plan_sz_0".equals(tag)) {
          return new ItemRechargePlanSzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_plan_sz is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. The tag is never examined on this path, so
    // even an invalid tag gets null, not the tag error.
    return null;
  }
}
