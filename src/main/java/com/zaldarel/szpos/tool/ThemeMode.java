/*
 * Maps the current light or dark theme to concrete colours and drawables for the POS screens:
 * pages, cart, keypad buttons, dialogs, edit fields, order lists and the time picker. Nearly every
 * static getter asks darkMode(). That method takes the in-memory darkStatus override first and
 * otherwise reads the "isDarkMode" string saved through SPUtils, then the getter resolves a
 * resource id against Utils.getContext() with ContextCompat. The saved string is written by
 * setTheme() from the device config key "themeColor", so a changed config reaches the getters only
 * after setTheme() runs. The mode is re-read on every call, so a view keeps its old look until it
 * asks again.
 */
package com.zaldarel.szpos.tool;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.utils.StrKit;

public class ThemeMode {

    /**
     * Lazily created instance handed out by getInstance(). It is needed only for setTheme() and
     * getIsAuto(), the two non-static methods; every other member is static.
     */
    private static ThemeMode themeUitl = null;

    /**
     * Process-wide override consulted by darkMode() before the saved setting. It is a plain
     * static, so it starts at 0 in each new process and follows the saved value until code assigns
     * it. For example, assigning 2 forces every themed getter into its light branch whatever was
     * saved.
     */
    public static int darkStatus = 0;//0为默认，按保存的设置判断；1为暗黑主题；其他为浅色主题

    /**
     * Double-checked creation. The outer null test avoids taking the class lock once the instance
     * exists. The inner test, made while holding the lock, stops two threads that both saw null
     * from each building an instance.
     */
    public static ThemeMode getInstance() {
        if (themeUitl == null) {
            synchronized (ThemeMode.class) {
                if (themeUitl == null) {
                    themeUitl = new ThemeMode();
                }
            }
        }
        return themeUitl;
    }

    /**
     * 是否是暗黑主题
     **/
    public static boolean darkMode() {
        // Resolution order: darkStatus 0 defers to the saved "isDarkMode" string. In that case
        // "auto" and "dark" both count as dark, and any other value, including an empty or missing
        // one, counts as light. A darkStatus of 1 gives true, and any other non-zero value gives
        // false, regardless of what is saved.
        if (darkStatus == 0)
            if (!"auto".equals(SPUtils.getInstance().getString("isDarkMode"))) {
                return "dark".equals(SPUtils.getInstance().getString("isDarkMode"));
            } else
                return true;
        return darkStatus == 1;
    }

    public void setTheme() {
        // Copies the device config "themeColor" into the saved "isDarkMode" key that darkMode()
        // reads.
        String value = BaseApp.getInstance().getDevConfig().getConf("themeColor");
        // "auto" is stored as "dark", so darkMode() afterwards reports dark for it. Any other
        // value, for example "light", is stored unchanged and ends up as light unless it is
        // exactly "dark".
        if(StrKit.equals(value,"auto")){
            SPUtils.getInstance().put("isDarkMode", "dark");
        } else {
            SPUtils.getInstance().put("isDarkMode", value);
        }
    }

    public boolean getIsAuto() {
        // Reads the device config directly, not the saved key and not darkStatus. It returns true
        // for both "auto" and "dark" and false for anything else, so "light" gives false.
        String value = BaseApp.getInstance().getDevConfig().getConf("themeColor");
        if (StrKit.equals(value,"auto")){
            return true;
        } else if (StrKit.equals(value,"dark")) {
            return true;
        }else{
            return false;
        }
    }

    // ==========================background start==============================
    public static int getPageMainBG() {
        // Colour getters pick a resource id by mode and return ContextCompat.getColor's packed
        // ARGB int, not the id. Here the light branch uses blue_1d2a3b, a resource that other
        // getters use for their dark branch.
        int bg;
        if (darkMode()) {
            bg = R.color.dark_page_main_bg;
        } else {
            bg = R.color.blue_1d2a3b;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static int getPageContentBG() {
        // This dark/light pair (blue_213245 / white) also fills getCartBtmBgKeyMode,
        // getCartActionBtnBg and getItemProductRoundBG through this method.
        int bg;
        if (darkMode()) {
            bg = R.color.blue_213245;
        } else {
            bg = R.color.white;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static int cartItemColourful() {
        // Shares the blue_1d2a3b / white_f6 pair with pluItemColourful, patchRoundColor,
        // getCartActionBg, getOrderListItemColor, getOrderItemColor, getDialogTitleColor and
        // timepickerBgColor. Each repeats the ids, so editing one leaves the others as they are.
        int bg;
        if (darkMode()) {
            bg = R.color.blue_1d2a3b;
        } else {
            bg = R.color.white_f6;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static int cartItemColourfulPreOrder() {
        // Pre-order counterpart of cartItemColourful: same mode switch with its own blue pair.
        int bg;
        if (darkMode()) {
            bg = R.color.blue_243;
        } else {
            bg = R.color.blue_f0f7;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static int pluItemColourful() {
        int bg;
        if (darkMode()) {
            bg = R.color.blue_1d2a3b;
        } else {
            bg = R.color.white_f6;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static int getPageBG() {
        int bg;
        if (darkMode()) {
            bg = R.color.blue_1d2a3b;
        } else {
            bg = R.color.white;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static Drawable cartInfoBg() {
        // Starts from the light drawable and replaces it only in dark mode, so the light resource
        // is what any non-dark result gets.
        int bg = R.drawable.bg_cart_info_btm_light;
        if (darkMode()) {
            bg = R.drawable.bg_cart_info_btm_dark;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static Drawable cartInfoBgPreOrder() {
        // Pre-order counterpart of cartInfoBg, with the same default-then-override order.
        int bg = R.drawable.bg_cart_info_btm_light_preorder;
        if (darkMode()) {
            bg = R.drawable.bg_cart_info_btm_dark_preorder;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static int cartInfoBgTop() {
        // Solid colour for the top strip, returned as a colour int rather than a drawable, unlike
        // cartInfoBg.
        int bg;
        if (darkMode()) {
            bg = R.color.green_2a7;
        } else {
            bg = R.color.green_D6F6DF;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static int cartInfoBgTopPreOrder() {
        // Pre-order counterpart of cartInfoBgTop.
        int bg;
        if (darkMode()) {
            bg = R.color.blue_2b4;
        } else {
            bg = R.color.blue_d3e2;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static GradientDrawable getPageRoundBG() {
        // ColorfulDrawable receives a resolved colour int from getPageBG() and a radius converted
        // from 4.5 dp to pixels at call time, for example 9 px on a density-2.0 screen.
        return ColorfulDrawable.getRoundRectDrawable(ConvertUtils.dp2px(4.5f), getPageBG(), true, 0);
    }

    public static int getPageOneBG() {
        // Feeds getPageOneRoundBG and the isOrderDetail case of getOrderListItemBg.
        int bg;
        if (darkMode()) {
            bg = R.color.blue_213245;
        } else {
            bg = R.color.white_f6;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static Drawable getPageOneRoundBG() {
        // Same 4.5 dp all-round shape as getPageRoundBG, filled from getPageOneBG().
        return ColorfulDrawable.getRoundRectDrawable(ConvertUtils.dp2px(4.5f), getPageOneBG(), true, 0);
    }

    public static Drawable getPatchRoundBG() {
        // bg_blue_dark is the dark choice here and also in enableBtnBg, optItemNormalBg and
        // getSynDataAllBtnBG.
        int bg;
        if (darkMode()) {
            bg = R.drawable.bg_blue_dark;
        } else {
            bg = R.drawable.bg_white_f6_4_5;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static Drawable bgPluGrid() {
        // Background for the PLU grid; each mode has its own drawable resource.
        int bg;
        if (darkMode()) {
            bg = R.drawable.bg_plu_grid_dark;
        } else {
            bg = R.drawable.bg_plu_grid_light;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static int patchRoundColor() {
        int bg;
        if (darkMode()) {
            bg = R.color.blue_1d2a3b;
        } else {
            bg = R.color.white_f6;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }


    public static int getPageSplitBar() {
        // Split bar colour: the same pair as getPageBG, kept as a separate method.
        int bg;
        if (darkMode()) {
            bg = R.color.blue_1d2a3b;
        } else {
            bg = R.color.white;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static int getCartActionBg() {
        // Colour behind cart actions; getCartActionMoreBg wraps it in a 3 dp rounded shape.
        int color;
        if (darkMode()) {
            color = R.color.blue_1d2a3b;
        } else {
            color = R.color.white_f6;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static int getOrderListItemColor() {
        int color;
        if (darkMode()) {
            color = R.color.blue_1d2a3b;
        } else {
            color = R.color.white_f6;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static Drawable getOrderListItemBg(boolean isSaleFocus, boolean isOrderDetail) {
        // isSaleFocus takes priority over isOrderDetail. (true, any) fills with
        // getCartFocusItemSaleBg, (false, true) with getPageOneBG, and (false, false) with
        // getOrderListItemColor. The radius is 3 dp, smaller than the 4.5 dp used by most shapes
        // here.
        return ColorfulDrawable.getRoundRectDrawable(ConvertUtils.dp2px(3f), isSaleFocus ? getCartFocusItemSaleBg() :
                (isOrderDetail ? getPageOneBG() : getOrderListItemColor()), true, 0);
    }

    public static Drawable editBg(boolean isFocused) {
        // Focus is tested first and then the mode, giving four drawables. getCashierEditBG returns
        // the focused pair of this method whatever the focus state.
        int res;
        if (isFocused) {
            if (darkMode()) {
                res = R.drawable.shape_dark_edit_focus;
            } else {
                res = R.drawable.shape_light_edit_focus;
            }
        } else {
            if (darkMode()) {
                res = R.drawable.bg_edit_normal_dark;
            } else {
                res = R.drawable.bg_edit_normal_light;
            }
        }
        return ContextCompat.getDrawable(Utils.getContext(), res);
    }

    public static Drawable getSelectorKeyBtnBG() {
        // Number key background; getSelectorKeySureBtnBG supplies the matching confirm key
        // drawable.
        int id;
        if (darkMode()) {
            id = R.drawable.dark_num_btn_bg;
        } else {
            id = R.drawable.light_num_btn_bg;
        }
        return ContextCompat.getDrawable(Utils.getContext(), id);
    }

    public static Drawable disableBtnBg() {
        // Disabled button background; enableBtnBg below is the enabled counterpart.
        int id;
        if (darkMode()) {
            id = R.drawable.bg_black_118;
        } else {
            id = R.drawable.bg_gray_dd;
        }
        return ContextCompat.getDrawable(Utils.getContext(), id);
    }

    public static Drawable enableBtnBg() {
        int id;
        if (darkMode()) {
            id = R.drawable.bg_blue_dark;
        } else {
            id = R.drawable.bg_gray_f6;
        }
        return ContextCompat.getDrawable(Utils.getContext(), id);
    }

    public static Drawable definedBtnBg() {
        int id;
        // Does not consult darkMode(); disableDefinedBtnBg below resolves the same bg_blue
        // resource.
        id = R.drawable.bg_blue;
        return ContextCompat.getDrawable(Utils.getContext(), id);
    }

    public static Drawable disableDefinedBtnBg() {
        int id;
        id = R.drawable.bg_blue;
        return ContextCompat.getDrawable(Utils.getContext(), id);
    }

    public static Drawable getSelectorKeySureBtnBG() {
        // Confirm key counterpart of getSelectorKeyBtnBG.
        int id;
        if (darkMode()) {
            id = R.drawable.dark_num_sure_bg;
        } else {
            id = R.drawable.light_num_sure_bg;
        }
        return ContextCompat.getDrawable(Utils.getContext(), id);
    }
    // ==========================background end==============================

    // ==========================text start==============================
    public static int getText() {
        // Base text colour. textColor() delegates here, and getCashierTitleText repeats the same
        // dark_text / light_text pair.
        int color;
        if (darkMode()) {
            color = R.color.dark_text;
        } else {
            color = R.color.light_text;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }


    public static int feeColor() {
        // Fee amounts get a mode-specific yellow or gold colour rather than the base text colour.
        int color;
        if (darkMode()) {
            color = R.color.yellow_e878;
        } else {
            color = R.color.gold_f99;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static Drawable getDrawableText() {
        // A colour resource passed to getDrawable yields a drawable filled with that colour. The
        // pair matches getText(), for callers that need a Drawable rather than an int.
        int color;
        if (darkMode()) {
            color = R.color.dark_text;
        } else {
            color = R.color.light_text;
        }
        return ContextCompat.getDrawable(Utils.getContext(), color);
    }

    public static int getSelectText() {
        // Fixed selection colour, the same in both modes.
        return ContextCompat.getColor(Utils.getContext(), R.color.green_32d);
    }

    public static int getTitleText() {
        // Title text differs from getText only in light mode, where it is white instead of
        // light_text.
        int color;
        if (darkMode()) {
            color = R.color.dark_text;
        } else {
            color = R.color.white;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static int textColor() {
        return getText();
    }

    public static int textColorKeypad() {
        // Identical pair to textColorKeypadOptFocus and to the focused case of txtGenderColor.
        int color;
        if (darkMode()) {
            color = R.color.green_0033;
        } else {
            color = R.color.white;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static int textColorKeypadOpt() {
        // Unfocused counterpart of textColorKeypadOptFocus: gold_cfc in dark mode, black_111820 in
        // light mode.
        int color;
        if (darkMode()) {
            color = R.color.gold_cfc;
        } else {
            color = R.color.black_111820;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static int textColorKeypadOptFocus() {
        int color;
        if (darkMode()) {
            color = R.color.green_0033;
        } else {
            color = R.color.white;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static int negativeBtnTxtColor() {
        // Text on negative buttons: dark_text in dark mode, gray_33 in light mode.
        int color;
        if (darkMode()) {
            color = R.color.dark_text;
        } else {
            color = R.color.gray_33;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static int getRefundText(boolean isRefund) {
        // Chooses by isRefund only, never by mode. true gives blue_5876F6, the same resource
        // getSureBg fills with, and false gives red_ff4.
        int color;
        if (isRefund) {
            color = R.color.blue_5876F6;
        } else {
            color = R.color.red_ff4;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static int getTextError() {
        // Error and hint colours (this and getTextHint) are fixed in both modes.
        int color = R.color.red_ff5;
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static int getTextHint() {
        int color = R.color.gray_99;
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static int getCashierTitleText() {
        int color;
        if (darkMode()) {
            color = R.color.dark_text;
        } else {
            color = R.color.light_text;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }
    // ==========================text end==============================

    // ==========================cart start==============================

    public static int cartTitleBarColor() {
        // Title bar colour, passed to ColorfulDrawable.getTopRoundRectDrawable by getCartTitleBg.
        int bg;
        if (darkMode()) {
            bg = R.color.black_11;
        } else {
            bg = R.color.gray_e5e5;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static GradientDrawable getCartTitleBg() {
        return ColorfulDrawable.getTopRoundRectDrawable(ConvertUtils.dp2px(4.5f), cartTitleBarColor(), true, 0);
    }

    public static GradientDrawable getCartBtmBgColorful() {
        // The id is resolved with ContextCompat.getColor before it reaches ColorfulDrawable, which
        // other callers also feed resolved colour ints. Passing the bare id would be read as a
        // colour value.
        int id;
        if (darkMode()) {
            id = R.color.green_2a7;
        } else {
            id = R.color.green_bcf;
        }
        return ColorfulDrawable.getBtmRoundRectDrawable(ConvertUtils.dp2px(4.5f), ContextCompat.getColor(Utils.getContext(), id), true, 0);
    }

    public static GradientDrawable getCartBtmBgKeyMode() {
        // Uses the same 4.5 dp radius and getPageContentBG fill as getCartActionBtnBg, but through
        // getBtmRoundRectDrawable.
        return ColorfulDrawable.getBtmRoundRectDrawable(ConvertUtils.dp2px(4.5f), getPageContentBG(), true, 0);
    }

    public static GradientDrawable getCartBtmRightBg() {
        // green_24524A is also the dark sale-focus colour in getCartFocusItemSaleBg.
        int id;
        if (darkMode()) {
            id = R.color.green_24524A;
        } else {
            id = R.color.green_9dea;
        }
        return ColorfulDrawable.getBtmRightRoundRectDrawable(ConvertUtils.dp2px(4.5f), ContextCompat.getColor(Utils.getContext(), id), true, 0);
    }

    public static Drawable roundContentBg() {
        // roundContentBg and dialogRoundContentBG return identical resources for each mode.
        int background;
        if (darkMode()) {
            background = R.drawable.shape_dark_213;
        } else {
            background = R.drawable.shape_white_round;
        }
        return ContextCompat.getDrawable(Utils.getContext(), background);
    }

    public static Drawable dialogRoundContentBG() {
        int background;
        if (darkMode()) {
            background = R.drawable.shape_dark_213;
        } else {
            background = R.drawable.shape_white_round;
        }
        return ContextCompat.getDrawable(Utils.getContext(), background);
    }

    public static int getCartFocusItemRefundBg() {
        // Cart focus colours come in three sets: refund (pink, here), pre-order (blue) and sale
        // (green). getOrderListItemBg reuses the sale colour.
        int bg;
        if (darkMode()) {
            bg = R.color.pink_4d3746;
        } else {
            bg = R.color.pink_ffdbdb;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static int getCartFocusItemBgPreOrder() {
        int bg;
        if (darkMode()) {
            bg = R.color.blue_1751;
        } else {
            bg = R.color.blue_bcda;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static int getCartFocusItemSaleBg() {
        int bg;
        if (darkMode()) {
            bg = R.color.green_24524A;
        } else {
            bg = R.color.green_c2f;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static Drawable optItemFocusBg() {
        // Highlighted option row; optItemNormalBg below is the unfocused counterpart.
        int bg;
        if (darkMode()) {
            bg = R.drawable.bg_round_green_245_4_5;
        } else {
            bg = R.drawable.bg_round_green_df_4_5;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static Drawable optItemNormalBg() {
        int bg;
        if (darkMode()) {
            bg = R.drawable.bg_blue_dark;
        } else {
            bg = R.drawable.bg_f6;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static int positiveBtnTxtColor() {
        // White in both modes.
        return ContextCompat.getColor(Utils.getContext(), R.color.white);
    }

    public static int disableBtnTxtColor() {
        // Same gray_99 / gray_66 pair as getCartActionTxtColorDisable and the theme fallback of
        // getLoadingBarColor.
        int color;
        if (darkMode()) {
            color = R.color.gray_99;
        } else {
            color = R.color.gray_66;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static int getCartActionBtnColorDisable() {
        // Feeds getCartActionBtnBgDisable's 4.5 dp rounded shape.
        int color;
        if (darkMode()) {
            color = R.color.black_11;
        } else {
            color = R.color.gray_cc;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static GradientDrawable getCartActionBtnBg() {
        return ColorfulDrawable.getRoundRectDrawable(ConvertUtils.dp2px(4.5f), getPageContentBG(), true, 0);
    }

    public static GradientDrawable getCartActionBtnBgDisable() {
        return ColorfulDrawable.getRoundRectDrawable(ConvertUtils.dp2px(4.5f), getCartActionBtnColorDisable(), true, 0);
    }

    public static int getCartActionTxtColorDisable() {
        int color;
        if (darkMode()) {
            color = R.color.gray_99;
        } else {
            color = R.color.gray_66;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    public static GradientDrawable getCartActionMoreBg() {
        // 3 dp radius filled from getCartActionBg.
        return ColorfulDrawable.getRoundRectDrawable(ConvertUtils.dp2px(3f), getCartActionBg(), true, 0);
    }

    public static Drawable bgPluClzNormal() {
        // PLU class list backgrounds: this plain version plus bottom-left and top-left rounded
        // variants, each with one drawable per mode.
        int bg;
        if (darkMode()) {
            bg = R.drawable.bg_blue_213_no_corner;
        } else {
            bg = R.drawable.bg_white;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }


    public static Drawable bgPluClzRoundBtm() {
        int bg;
        if (darkMode()) {
            bg = R.drawable.bg_blue_213_round_btm_left;
        } else {
            bg = R.drawable.bg_white_round_btm_left;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static Drawable bgPluClzRoundTop() {
        int bg;
        if (darkMode()) {
            bg = R.drawable.bg_blue_213_round_top_left;
        } else {
            bg = R.drawable.bg_white_round_top_left;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static int getProductClassifyCheckText(boolean isFocused) {
        // A focused item is green_21C24F in both modes. Unfocused text is dark_text in dark mode
        // and dark_page_main_bg in light mode. For example, (light, unfocused) resolves the
        // resource getPageMainBG uses as its dark background.
        int focus;
        if (darkMode()) {
            if (!isFocused) {
                focus = R.color.dark_text;
            } else {
                focus = R.color.green_21C24F;
            }
        } else {
            if (!isFocused) {
                focus = R.color.dark_page_main_bg;
            } else {
                focus = R.color.green_21C24F;
            }
        }
        return ContextCompat.getColor(Utils.getContext(), focus);
    }

    public static int getProductGridViewBG() {

        // Background for the product grid: blue_2A3E54 in dark mode, white_f6 in light mode.
        int bg;
        if (darkMode()) {
            bg = R.color.blue_2A3E54;
        } else {
            bg = R.color.white_f6;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);

    }

    public static GradientDrawable getItemProductRoundBG() {
        return ColorfulDrawable.getRoundRectDrawable(ConvertUtils.dp2px(4.5f), getPageContentBG(), true, 0);
    }

    public static int getNegativeBtnColor() {
        // Colour for negative buttons: blue_213245 in dark mode, gray_ee in light mode.
        int bg;
        if (darkMode()) {
            bg = R.color.blue_213245;
        } else {
            bg = R.color.gray_ee;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static Drawable negativeBtnBG() {
        // keypadMode() returns true, so this resolves to btn_negative_dark_keypad or
        // btn_negative_light_keypad depending on darkMode().
        return ContextCompat.getDrawable(Utils.getContext(), keypadMode() ?
                (darkMode() ? R.drawable.btn_negative_dark_keypad : R.drawable.btn_negative_light_keypad) :
                (darkMode() ? R.drawable.btn_negative_dark : R.drawable.btn_negative_light));
    }

    public static Drawable btnGreen() {
        // With keypadMode() true, the mode picks between the two keypad drawables. The non-keypad
        // branch uses the single btn_green for both modes.
        return ContextCompat.getDrawable(Utils.getContext(), keypadMode() ?
                (darkMode() ? R.drawable.btn_green_dark_keypad : R.drawable.btn_green_light_keypad) :
                R.drawable.btn_green);
    }

    public static Drawable btnBlue() {
        // Same selection scheme as btnGreen, using the blue drawables.
        return ContextCompat.getDrawable(Utils.getContext(), keypadMode() ?
                (darkMode() ? R.drawable.btn_blue_dark_keypad : R.drawable.btn_blue_light_keypad) :
                R.drawable.btn_blue);
    }

    // ==========================common start==============================
    public static int getDialogTitleColor() {
        // Dialog title fill colour; getDialogTitleBG supplies the drawable form.
        int bg;
        if (darkMode()) {
            bg = R.color.blue_1d2a3b;
        } else {
            bg = R.color.white_f6;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static Drawable getDialogTitleBG() {
        int bg;
        if (darkMode()) {
            // Title and bottom (getDialogBtmBG) dialog drawables each have one resource per mode.
            bg = R.drawable.bg_dialog_title_dark;
        } else {
            bg = R.drawable.bg_dialog_title_light;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static Drawable getDialogBtmBG() {
        int bg;
        if (darkMode()) {
            bg = R.drawable.bg_dialog_btm_dark;
        } else {
            bg = R.drawable.bg_dialog_btm_light;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static int getDialogContentColor() {
        // Fill colour shared by getDialogContentBG, which rounds the bottom corners, and
        // getDialogContentAllRoundBG, which rounds all of them.
        int bg;
        if (darkMode()) {
            bg = R.color.blue_213245;
        } else {
            bg = R.color.white;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static GradientDrawable getDialogContentBG() {
        return ColorfulDrawable.getBtmRoundRectDrawable(ConvertUtils.dp2px(4.5f), getDialogContentColor(), true, 0);
    }

    public static GradientDrawable getDialogContentAllRoundBG() {
        return ColorfulDrawable.getRoundRectDrawable(ConvertUtils.dp2px(4.5f), getDialogContentColor(), true, 0);
    }

    public static Drawable pageContentBG() {
        // Rounded content background chosen per mode from drawable resources.
        int bg;
        if (darkMode()) {
            bg = R.drawable.shape_blue1d2a_round;
        } else {
            bg = R.drawable.shape_white_round;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }
    // ==========================common end==============================

    // ==========================other start=====================
    public static int getOrderItemFocusColor() {
        // Focused order row colour used by getOrderItemBG.
        int bg;
        if (darkMode()) {
            bg = R.color.green_214C42;
        } else {
            bg = R.color.blue_ADD8E6;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    public static int getOrderItemColor() {
        int bg;
        if (darkMode()) {
            bg = R.color.blue_1d2a3b;
        } else {
            bg = R.color.white_f6;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }

    /*
     * 聚焦的item bg
     * */
    public static GradientDrawable getOrderItemBG(boolean isFocus) {
        // isFocus true fills with getOrderItemFocusColor and false with getOrderItemColor, both
        // with a 3 dp radius.
        return ColorfulDrawable.getRoundRectDrawable(ConvertUtils.dp2px(3f), isFocus ? getOrderItemFocusColor() : getOrderItemColor(), true, 0);
    }

    public static Drawable bgPaymentItemFocus() {
        // Returns the light-named selector in every mode.
        return ContextCompat.getDrawable(Utils.getContext(), R.drawable.selector_focused_rounde_line_light);
    }


    public static Drawable getEditBGFocus(boolean isFocused) {
        // The mode is tested before focus here, the opposite order to editBg, and the resources
        // differ from editBg's.
        int bg;
        if (darkMode()) {
            if (isFocused) {
                bg = R.drawable.bg_edit_dark_focus;
            } else {
                bg = R.drawable.bg_edit_dark_normal;
            }
        } else {
            if (isFocused) {
                bg = R.drawable.bg_edit_light_focus;
            } else {
                bg = R.drawable.bg_edit_light_normal;
            }
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static Drawable getEditBGError() {
        // Error outline for edit fields, with one drawable per mode.
        int bg;
        if (darkMode()) {
            bg = R.drawable.bg_et_red_err;
        } else {
            bg = R.drawable.bg_et_red_err_light;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static Drawable icoBackArrow() {
        int bg;
        // Dark mode loads the resource named with the _light suffix and light mode the _dark one.
        // icoBackArrowDialog follows the same inversion.
        if (darkMode()) {
            bg = R.drawable.ico_arrow_back_light;
        } else {
            bg = R.drawable.ico_arrow_back_dark;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static Drawable icoBackArrowDialog() {
        int bg;
        if (darkMode()) {
            bg = R.drawable.ico_arrow_back_dialog_light;
        } else {
            bg = R.drawable.ico_arrow_back_dialog_dark;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static Drawable bgTimepickerFull(){
         // The full, left and right time picker backgrounds each hold one resource per mode.
         int bg;
        if (darkMode()) {
            bg = R.drawable.base_round_full_blue_1d2a3b;
        } else {
            bg = R.drawable.base_round_full_white_f6;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static Drawable bgTimepickerLeft(){
         int bg;
        if (darkMode()) {
            bg = R.drawable.base_round_full_blue_1d2a3b_left;
        } else {
            bg = R.drawable.base_round_full_white_f6_left;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static Drawable bgTimepickerRight(){
         int bg;
        if (darkMode()) {
            bg = R.drawable.base_round_full_blue_1d2a3b_right;
        } else {
            bg = R.drawable.base_round_full_white_f6_right;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);
    }

    public static int timepickerBgColor(){
        // Time picker base colour, the shared blue_1d2a3b / white_f6 pair.
        int bg;
        if (darkMode()) {
            bg = R.color.blue_1d2a3b;
        } else {
            bg = R.color.white_f6;
        }
        return ContextCompat.getColor(Utils.getContext(), bg);
    }
    // ==========================other end=====================

    public static int timepickerFocusBg(){
        // The light branch returns Color.WHITE, already an ARGB int (0xFFFFFFFF), so it must
        // bypass ContextCompat.getColor. Only the dark branch turns bg into a resource id and
        // resolves it.
        int bg=Color.WHITE;
        if(darkMode()){
            bg = R.color.blue_213245;
            return ContextCompat.getColor(Utils.getContext(), bg);
        }else{
            return bg;
        }

    }

    public static GradientDrawable popWindowBg(){
        // Flat, unrounded shape filled with the time picker focus colour.
        return ColorfulDrawable.getNoRoundRectDrawable(timepickerFocusBg(),true,0);

    }

    // ==========================loading frame start=====================
    public static GradientDrawable getOtherWhiteBG() {
        // White with rounded bottom corners, unaffected by the mode.
        return ColorfulDrawable.getBtmRoundRectDrawable(ConvertUtils.dp2px(4.5f), ContextCompat.getColor(Utils.getContext(), R.color.white), true, 0);
    }

    public static int getLoadingBarColor() {
        int color;
        // Device flags take precedence over the theme: isSelf wins, then isPda, and only then
        // darkMode(). A device reporting both flags true gets theme_color_self_press.
        if (BaseApp.getInstance().isSelf()) {
            color = R.color.theme_color_self_press;
            return ContextCompat.getColor(Utils.getContext(), color);
        } else if (BaseApp.getInstance().isPda()) {
            color = R.color.green_2a7;
            return ContextCompat.getColor(Utils.getContext(), color);
        }
        if (darkMode()) {
            color = R.color.gray_99;
        } else {
            color = R.color.gray_66;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }
    // ==========================loading frame end=====================

    public static int getDividerColor() {
        int color;
        // Divider colour: grey_d2d2 in dark mode, grey_dc in light mode.
        if (darkMode()) {
            color = R.color.grey_d2d2;
        } else {
            color = R.color.grey_dc;
        }
        return ContextCompat.getColor(Utils.getContext(), color);
    }

    // ==========================cashier start=====================
    public static Drawable getCashierEditBG() {
        // Always the focused edit shape of the current mode. keypadIco below picks the grey icon
        // in dark mode and the dark icon in light mode.
        return ContextCompat.getDrawable(Utils.getContext(), darkMode() ? R.drawable.shape_dark_edit_focus : R.drawable.shape_light_edit_focus);
    }

    public static Drawable keypadIco() {
        return ContextCompat.getDrawable(Utils.getContext(), darkMode() ? R.drawable.icon_keyboard_grey : R.drawable.icon_keyboard_dark);
    }

    public static GradientDrawable getShutDownBG() {
        // Fixed white_F5F5 fill with rounded bottom corners in both modes.
        return ColorfulDrawable.getBtmRoundRectDrawable(ConvertUtils.dp2px(4.5f), ContextCompat.getColor(Utils.getContext(), R.color.white_F5F5), true, 0);
    }

    // 确定按钮
    public static Drawable getSureBg() {
        // Confirm button fill, the same blue_5876F6 resource as refund text.
        return ColorfulDrawable.getRoundRectDrawable(ConvertUtils.dp2px(4.5f), ContextCompat.getColor(Utils.getContext(), R.color.blue_5876F6), true, 0);
    }

    public static GradientDrawable getoffdutyTitleBg() {
        // Fixed gray_F2F2 fill with all corners rounded, regardless of mode.
        return ColorfulDrawable.getRoundRectDrawable(ConvertUtils.dp2px(4.5f), ContextCompat.getColor(Utils.getContext(), R.color.gray_F2F2), true, 0);
    }


    public static Drawable bgPop() {
        // Popup background drawable, one per mode.
        return ContextCompat.getDrawable(Utils.getContext(), darkMode() ? R.drawable.bg_pop_dark : R.drawable.bg_pop_light);
    }
    // ==========================cashier end=======================


    // ==========================button start==============================

    public static Drawable btnPositiveBg() {
        // On isSelf devices the result is btn_blue and keypadMode() is not consulted. Otherwise
        // keypadMode() is true, so dark mode gives btn_blue_dark_keypad and light mode
        // btn_blue_light_keypad.
        return ContextCompat.getDrawable(Utils.getContext(),
                !BaseApp.getInstance().isSelf() ? (keypadMode() ?
                        (darkMode() ? R.drawable.btn_blue_dark_keypad : R.drawable.btn_blue_light_keypad) :
                        R.drawable.btn_blue) : R.drawable.btn_blue);
    }

    public static Drawable btnPositiveBgID() {
        // Same choice as btnPositiveBg, but resolved through Context.getDrawable instead of
        // ContextCompat.
        return Utils.getContext().getDrawable(
                !BaseApp.getInstance().isSelf() ? (keypadMode() ?
                        (darkMode() ? R.drawable.btn_blue_dark_keypad : R.drawable.btn_blue_light_keypad) :
                        R.drawable.btn_blue) : R.drawable.btn_blue);
    }

    public static Drawable btnNegativeBg() {
        // btnNegativeBg and btnNegativeBgID make the same choice as negativeBtnBG, through
        // Context.getDrawable.
        return keypadMode() ?
                Utils.getContext().getDrawable(darkMode() ? R.drawable.btn_negative_dark_keypad : R.drawable.btn_negative_light_keypad) :
                Utils.getContext().getDrawable(darkMode() ? R.drawable.btn_negative_dark : R.drawable.btn_negative_light);
    }

    public static Drawable btnNegativeBgID() {
        return keypadMode() ?
                Utils.getContext().getDrawable(darkMode() ? R.drawable.btn_negative_dark_keypad : R.drawable.btn_negative_light_keypad) :
                Utils.getContext().getDrawable(darkMode() ? R.drawable.btn_negative_dark : R.drawable.btn_negative_light);
    }
    // ==========================button end=================================

    public static Drawable getSynDataAllBtnBG() {

        // Background for the sync-all button: bg_blue_dark in dark mode, bg_f6 in light mode.
        int bg;
        if (darkMode()) {
            bg = R.drawable.bg_blue_dark;
        } else {
            bg = R.drawable.bg_f6;
        }
        return ContextCompat.getDrawable(Utils.getContext(), bg);

    }

    public static Drawable getVasDefaultIco() {
        // Placeholder value-added-service icon chosen per mode.
        int drawable;
        if (darkMode()) {
            drawable = R.drawable.vas_default_dark;
        } else {
            drawable = R.drawable.vas_default_light;
        }
        return ContextCompat.getDrawable(Utils.getContext(), drawable);
    }

    public static Drawable getPopWindowBG() {
        int background;
        // Colour resources resolved as drawables, as in getDrawableText.
        if (darkMode()) {
            background = R.color.green_172332;
        } else {
            background = R.color.gray_e5e5;
        }
        return ContextCompat.getDrawable(Utils.getContext(), background);
    }

    public static int txtGenderColor(boolean isButtonFocused) {
        // The focused case matches textColorKeypad's pair, and the unfocused case matches
        // bgKeyTipTxtColor's pair.
        int res;
        if (isButtonFocused) {
            if (darkMode()) {
                res = R.color.green_0033;
            } else {
                res = R.color.white;
            }
        } else {
            if (darkMode()) {
                res = R.color.yellow_e8e2cc;
            } else {
                res = R.color.black_11;
            }
        }
        return ContextCompat.getColor(Utils.getContext(), res);
    }

    public static int bgKeyTipTxtColor() {
        int res;
        // Key tip text colour: yellow_e8e2cc in dark mode, black_11 in light mode.
        if (darkMode()) {
            res = R.color.yellow_e8e2cc;
        } else {
            res = R.color.black_11;
        }
        return ContextCompat.getColor(Utils.getContext(), res);
    }

    public static Drawable bgKeyTip() {
        int res;
        // Key tip background drawable, one per mode.
        if (darkMode()) {
            res = R.drawable.bg_key_tip_dark;
        } else {
            res = R.drawable.bg_key_tip_light;
        }
        return ContextCompat.getDrawable(Utils.getContext(), res);
    }

    public static boolean keypadMode() {
        // Constant true. negativeBtnBG, btnGreen, btnBlue and btnNegativeBg(ID) therefore always
        // take their keypad branch, as do btnPositiveBg(ID) whenever isSelf is false.
        return true;
    }


}
