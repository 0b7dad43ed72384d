package com.zaldarel.szpos.tool;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

import java.util.HashMap;

/**
 * Both tables sit in their own nested classes. A nested class's static block runs only when that
 * class is first used, not when this mapper is loaded. A caller that needs only one table never
 * builds the other. The JVM runs each static block once, and threads that touch the class
 * afterwards see the filled table. Nothing here writes to either table after its static block, so
 * every entry is fixed at class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Maps binding IDs to their binding property names. */
    private static class InnerBrLookup {
        /**
         * The capacity of 48 matches the 48 ids, 0 through 47, put below, so the backing arrays
         * never grow. The keys are put in strictly ascending order, so each put lands after the
         * current last key. SparseArray then appends instead of shifting elements, and the static
         * block stays a straight run of appends. Out-of-order puts would still work but would cost
         * array copies.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(48);

        static {
            // Id 0 holds "_all". It sorts ahead of every property name, because the underscore
            // precedes the lowercase letters, so it sits before the alphabetical run that starts
            // at 1.
            sKeys.put(0, "_all");
            // From id 1 upward the names are dense and in alphabetical order: "adView" is 1,
            // "bgAlpha" is 2, and so on to "vipBar" at 47. Lookups by id are a binary search over
            // the sorted keys. get on any id outside 0 to 47 returns null rather than throwing. A
            // new name placed in alphabetical order shifts every later id by one, so a name's
            // number is its position in this list, not a fixed value.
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
            // "vipBar" at 47 is the last id, and it makes the count 48, matching the capacity
            // above. A name added after it would make 49 entries, and the capacity would have to
            // rise to 49 to keep the arrays from growing during the static block.
            sKeys.put(47, "vipBar");
        }
    }

    /** Maps layout keys to layout resource IDs. */
    private static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 266 equals the number of entries put below. HashMap rounds it up
         * to a table of 512 buckets. With the default load factor of 0.75 the resize threshold is
         * 512 × 0.75 = 384, so all 266 puts land without a rehash. Past 384 entries the static
         * block would pay for one resize while filling the map. Raising the argument along with
         * the entry count keeps it that way.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(266);

        static {
            // Each key is the resource folder, a slash, the layout file name and the suffix "_0",
            // for example "layout/activity_ad_0". A lookup must match that exact string, folder
            // and suffix included; "activity_ad" alone finds nothing. An absent key makes get
            // return null, so a caller that unboxes the result to an int must check for null
            // first.
            sKeys.put("layout/activity_ad_0", R.layout.activity_ad);
            // The same layout name is registered under both "layout-port" and "layout-land", and
            // both keys map to the one R.layout id. A resource id names the layout file whatever
            // its qualifier folder. The device configuration, not this table, picks which folder's
            // variant is inflated. Two keys here still give one id, so the folder part of a key
            // only affects whether the lookup hits, never which id comes back.
            sKeys.put("layout-port/activity_setup_0", R.layout.activity_setup);
            // HashMap.put with a key that is already present silently replaces the earlier value
            // and leaves the size unchanged. A copy-pasted line with an unchanged folder or name
            // would make the table one entry short, with no error at load time. Every key in this
            // block is distinct, so the 266 puts yield 266 entries.
            sKeys.put("layout-land/activity_setup_0", R.layout.activity_setup);
            sKeys.put("layout-port/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout-land/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout-land/content_data_time_picker_0", R.layout.content_data_time_picker);
            sKeys.put("layout-port/content_data_time_picker_0", R.layout.content_data_time_picker);
            // "content_datapicker" here and "content_date_picker" on the next lines are different
            // layout names with separate R.layout ids and separate keys. The near-identical
            // spelling must be kept exactly as written, or the lookup misses.
            sKeys.put("layout/content_datapicker_0", R.layout.content_datapicker);
            sKeys.put("layout-port/content_date_picker_0", R.layout.content_date_picker);
            sKeys.put("layout-land/content_date_picker_0", R.layout.content_date_picker);
            sKeys.put("layout/content_date_time_picker_0", R.layout.content_date_time_picker);
            sKeys.put("layout/content_dialog_bg_0", R.layout.content_dialog_bg);
            // Many layouts are registered only under "layout-land" or only under "layout-port".
            // For these, a key built with the other orientation's folder, or with plain "layout",
            // is absent and returns null. The folder part of a key cannot be swapped freely; it
            // has to match the folder listed here for that name.
            sKeys.put("layout-land/content_edit_pin_0", R.layout.content_edit_pin);
            sKeys.put("layout-land/content_plu_search_0", R.layout.content_plu_search);
            sKeys.put("layout-land/content_plu_stock_search_0", R.layout.content_plu_stock_search);
            sKeys.put("layout-land/content_sign_0", R.layout.content_sign);
            sKeys.put("layout-port/content_vip_sign_in_0", R.layout.content_vip_sign_in);
            sKeys.put("layout-land/content_vip_sign_in_0", R.layout.content_vip_sign_in);
            // This is the only key for this layout and it uses the unqualified "layout" folder. A
            // lookup for it with "layout-port" or "layout-land" returns null, even though the
            // device is in one of those orientations.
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
            sKeys.put("layout-port/item_view_payment_pay_record_ori_ref_pda_0", R.layout.item_view_payment_pay_record_ori_ref_pda);
            sKeys.put("layout/item_view_plu_with_pic_0", R.layout.item_view_plu_with_pic);
            sKeys.put("layout/item_view_plu_without_pic_0", R.layout.item_view_plu_without_pic);
            sKeys.put("layout-port/item_vip_0", R.layout.item_vip);
            sKeys.put("layout-land/item_vip_0", R.layout.item_vip);
            sKeys.put("layout/pop_date_picker_0", R.layout.pop_date_picker);
            sKeys.put("layout/pop_key_opts_0", R.layout.pop_key_opts);
            sKeys.put("layout/pop_time_picker_0", R.layout.pop_time_picker);
            sKeys.put("layout-land/popupwindow_shut_down_0", R.layout.popupwindow_shut_down);
            // Layouts are matched purely by key string. This entry is registered the same way as
            // any other and is returned for its key whenever it is looked up.
            sKeys.put("layout/test_dialog_confirm_0", R.layout.test_dialog_confirm);
            sKeys.put("layout/title_recharge_record_hx_0", R.layout.title_recharge_record_hx);
            sKeys.put("layout/title_recharge_record_sz_0", R.layout.title_recharge_record_sz);
            sKeys.put("layout/title_recharge_report_sz_0", R.layout.title_recharge_report_sz);
            sKeys.put("layout-port/toast_my_0", R.layout.toast_my);
            sKeys.put("layout-land/toast_my_0", R.layout.toast_my);
            sKeys.put("layout/toast_pda_0", R.layout.toast_pda);
            // The unqualified "layout" folder appears alone for this name. The key must use that
            // folder.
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
            // This layout is registered under "layout-port" and the unqualified "layout" folder,
            // unlike most pairs here, which pair port with land. Both keys give the same id. A
            // "layout-land" key for this name is absent and returns null.
            sKeys.put("layout-port/view_qwerty_num_keypad_large_weight_0", R.layout.view_qwerty_num_keypad_large_weight);
            sKeys.put("layout/view_qwerty_num_keypad_large_weight_0", R.layout.view_qwerty_num_keypad_large_weight);
            sKeys.put("layout/view_qwerty_num_keypad_small_0", R.layout.view_qwerty_num_keypad_small);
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
            // This is the 266th and last put, which matches the capacity given to the HashMap
            // above. Added or removed entries change that count, and the capacity argument should
            // move with it so the sizing described there still holds.
            sKeys.put("layout/view_vip_sign_0", R.layout.view_vip_sign);
        }
    }
}
