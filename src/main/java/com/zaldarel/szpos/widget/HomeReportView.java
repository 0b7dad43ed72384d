/*
 * Builds the home screen's report panel: a back button followed by one button per report from the
 * user service, with null entries and auth type "2" dropped. The first five reports go in the top
 * row and the rest in the second row, labelled with shortcut keys 1-9 then A-Z that
 * dispatchKeyEvent maps back to row positions. A click stores the report in currentClickReport and
 * asks HomeActivity for authorization; HomeActivity then calls maybeReportClick with the approved
 * code to open the report's URL. openReport and backClick swap this panel with the main view by
 * flipping view-model flags and running initAnim.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.more.storebusiness.StoreBusinessWebActivity;
import com.zaldarel.szpos.activity.report.ReportActivity;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.CasherPermitVO;
import com.zaldarel.szpos.databinding.ViewHomeReportsBinding;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.utils.anim.AnimTool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 首页报表栏视图
 *
 */
public class HomeReportView extends BaseView {
    /**
     * Unused in the shown code; logging goes through the inherited logger.
     */
    private static final String TAG = "HomeReportView";
    private ViewHomeReportsBinding binding;

    /**
     * Field initializers run after the BaseView constructor returns, so resources are available
     * here, and both sizes are set before the constructor calls init().
     */
    private int VIEW_MARGIN = getResources().getDimensionPixelSize(R.dimen.view_dp_10);
    private int VIEW_SIZE = getResources().getDimensionPixelSize(R.dimen.view_dp_120);

    //自动关闭
    private Handler handler;
    /**
     * Cast in the constructor, so this view only works inside a HomeActivity context; any other
     * context throws ClassCastException.
     */
    private HomeActivity homeActivity;
    /**
     * Built on the first initAnim call from whatever children both rows hold then; buttons added
     * later would not be animated.
     */
    private View[] homReportViews;

    /**
     * Set on every report click, even when the report is null, and read later by maybeReportClick
     * and open() for the title, so it always holds the last clicked report.
     */
    private CasherPermitVO currentClickReport = null;

    /**
     * 创建view
     */
    private CommonButton createFuncView(String str, int resID) {
        // Text and icon are separate: resID sets the button background, and the text background
        // always uses the shared selector.
        CommonButton commonButton = new CommonButton(getContext());
        commonButton.setBackgroundResource(resID);
        commonButton.setTextBg(R.drawable.selector_home_common_button);
        commonButton.setText(str);
        commonButton.setTextColor(getResources().getColor(R.color.white));
        return commonButton;
    }

    /**
     * 布局属性
     */
    private LinearLayout.LayoutParams getLayParams() {
        // Fixed square cells with a top and left margin only, so buttons in a row sit next to each
        // other with a gap on the left.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(VIEW_SIZE, VIEW_SIZE);
        layoutParams.setMargins(VIEW_MARGIN, VIEW_MARGIN, 0, 0);
        return layoutParams;
    }

    public HomeReportView(Context context) {
        this(context, null);
    }

    public HomeReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        homeActivity = (HomeActivity) getContext();
        init();
    }

    /**
     * Only the first call inflates and fills the rows, but each call replaces the Handler, which
     * drops the reference to any pending hint-clear tied to the old one.
     */
    public void init() {
        handler = new Handler();
        if (binding != null) return;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_reports, this, false);
        addView(binding.getRoot());

        // Clears any children the layout declares so that the child index matches the shortcut
        // key: index 0 of the top row is always the back button.
        binding.lyAction.removeAllViews();
        binding.lyActionLine2.removeAllViews();
        CommonButton backview = createFuncView(getStr(R.string.back_number), R.drawable.home_back);
        backview.setOnClickListener(v -> backClick());
        // Every button starts fully transparent and becomes visible only when initAnim passes it
        // to AnimTool.
        backview.setAlpha(0F);
        binding.lyAction.addView(backview, getLayParams());

        try {
            List<CasherPermitVO> reports = Services.getInstance().getUserService().getReportList();
            logger.debug("返回的报表：{}", GsonUtil.toStr(reports));
            if (BaseApp.getInstance().debugData()) {

                // With debug data on, the list is appended to itself to fill the second row and
                // exercise the letter shortcuts.
                reports.addAll(reports);
            }
            // The iterator's remove is used so the list can be filtered while it is walked; this
            // runs before any index is given out, so shortcut labels stay contiguous.
            for (Iterator<CasherPermitVO> it = reports.iterator(); it.hasNext(); ) {
                CasherPermitVO casherPermitVO = it.next();
                if (casherPermitVO == null || "2".equalsIgnoreCase(casherPermitVO.getAuthType())) {
                    it.remove();
                }
            }

            //为接收到的报表项添加组件
            CasherPermitVO fv = null;
            for (int i = 0, len = reports.size(); i < len; i++) {
                fv = reports.get(i);
                final CasherPermitVO v = fv;
                // Reports 0-4 fill the top row after the back button (indices 1-5); report 5 and
                // later start the second row at index 0.
                boolean isFirstLine = i < 5;
                //快捷序号：先1-9，随后A-Z
                char shortNum = i < 35 ? (i < 9 ? (char) ('1' + i) : (char) ('8' + i)) : 0;
                // For example, the third report named Sales gets the label "3-Sales".
                CommonButton btn = createFuncView((shortNum == 0 ? "" : shortNum + "-")+ v.getName() , getFuncIco(v.getCode()));
                // Captures the final copy v, not the loop variable fv, so each listener keeps its
                // own report.
                btn.setOnClickListener(v1 -> funcItemClick(v));
                btn.setAlpha(0F);
                if (isFirstLine) {
                    binding.lyAction.addView(btn, getLayParams());
                } else {
                    binding.lyActionLine2.addView(btn, getLayParams());
                }
            }

            // Pads the top row with invisible, unclickable placeholders up to six cells (back plus
            // five) so the layout keeps its width when fewer than five reports come back.
            for (int i = binding.lyAction.getChildCount(); i < 6; i++) {
                CommonButton btn = createFuncView("补全", getFuncIco(null));
                btn.setAlpha(0F);
                btn.setVisibility(INVISIBLE);
                binding.lyAction.addView(btn, getLayParams());
            }
            // When no report reached the second row, one more invisible placeholder goes into the
            // top row.
            if (binding.lyActionLine2.getChildCount() == 0) {
                CommonButton btn = createFuncView("补全", getFuncIco(null));
                btn.setAlpha(0F);
                btn.setVisibility(INVISIBLE);
                binding.lyAction.addView(btn, getLayParams());
            }

        } catch (Exception e) {
            // Any failure while loading or building leaves the rows with whatever buttons were
            // added so far; the error is only logged.
            logger.error("报表页面异常", e);
        }

    }


    /**
     * 获取功能图标
     */
    private int getFuncIco(String code) {
        // A null code means a placeholder, which gets the empty drawable; codes not in the switch
        // below fall back to the generic report icon.
        if (code == null) return R.drawable.none;
        int ico = R.drawable.home_report_uni;
        switch (code) {
            case "casherReport":
                ico = R.drawable.home_report_cashier_reports;
                break;
            case "salerGuideReport":
                ico = R.drawable.home_report_shopping_guide_reports;
                break;
            case "transReport":
                ico = R.drawable.home_report_trading_reports;
                break;
            case "skuPluReport":
                ico = R.drawable.home_report_goods_reports;
                break;
            case "vasReport":
                ico = R.drawable.home_report_vas_reports;
                break;
            case "classifyReport":
                ico = R.drawable.home_report_plu_clazz;
                break;
            case "guestReport":
                ico = R.drawable.home_report_order_amount;
                break;
            case "phoneQuery":
                ico = R.drawable.home_report_phone;
                break;
            case "transactionQuery":
                ico = R.drawable.home_more_transaction_query;
                break;
            default:
                ico = R.drawable.home_report_uni;
        }

        return ico;
    }


    /**
     * Maps a report code to the action name sent for authorization. Only vasReport is gated: if
     * the isVasReport setting is off, it shows a tip and returns null, which is then passed on to
     * showAuthorizeDialog.
     */
    private String getFuncAuthActionName(String code) {
        if ("vasReport".equals(code)) {
            //v码功能权限
            if(!isConfTrue("isVasReport")) {
                autoTip("功能未启用");
                return null;
            }
        }
        return code;
    }

    /**
     * 功能按钮点击事件
     */
    private void funcItemClick(CasherPermitVO reportf) {
        currentClickReport = reportf;
        if (reportf == null) return;
        // The report opens only after authorization, through maybeReportClick.
        homeActivity.showAuthorizeDialog(getFuncAuthActionName(reportf.getCode()));
    }



    /**
     * 授权通过后打开对应报表
     */
    public void maybeReportClick(String authCode) {
        // Matching against the stored report's code keeps an approval for some other action from
        // opening a report.
        if (currentClickReport != null && authCode.equals(currentClickReport.getCode())) {
            openUrlPage(currentClickReport);
        }
        return;
    }


    private void openUrlPage(CasherPermitVO reportf) {
        if (reportf == null) return;
        // Only type "2" reports open a page; other types do nothing here.
        if ("2".equals(reportf.getType())) {
            //url
            final String url = reportf.getUrl();
            if (TextUtils.isEmpty(url)) {
                autoTip(getStr(R.string.tip_report_url_empty), APPConstance.NoticeIcon.WARN);
                return;
            }

            logger.debug("该报表需要打开页面:{}", url);
            //此处修改平台为app端
            final String newUrl = url.replace("plantform=pc", "platform=android");
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_WEB_TITLE", reportf.getName());
            bundle.putString("INTENT_WEB_URL", newUrl);
            Intent intent = new Intent(getContext(), StoreBusinessWebActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    }

    /**
     * 控件显示/隐藏动画控制
     */
    public void initAnim(int visible) {
        // Children are collected top row first, then second row, which is the order AnimTool
        // receives them.
        if (homReportViews == null) {
            List<View> views = new ArrayList<>();
            for (int i = 0; i < binding.lyAction.getChildCount(); i++) {
                views.add(binding.lyAction.getChildAt(i));
            }
            for (int i = 0; i < binding.lyActionLine2.getChildCount(); i++) {
                views.add(binding.lyActionLine2.getChildAt(i));
            }
            homReportViews = views.toArray(new View[0]);
        }
        if (visible == View.VISIBLE) {
            AnimTool.getIns().showView(homReportViews, null);
        } else {
            AnimTool.getIns().hideView(homReportViews, null);
        }
    }

    /**
     * Clears the hint only when one is set; an empty string counts as set and is cleared again.
     */
    private Runnable hideTipRunnable = () -> {
        if (binding.getHintMsg() != null) {
            binding.setHintMsg("");
        }
    };

    /**
     * Cancelling before re-posting restarts the three-second timer, so a new tip always stays
     * visible for the full three seconds.
     */
    private void autoEnable() {
        if (handler != null) {
            handler.removeCallbacks(hideTipRunnable);
            handler.postDelayed(hideTipRunnable, 3000);
        }
    }

    /**
     * 点击事件
     */
    public void openReport() {
        // The flags are set before the animations run, so this panel is marked shown before its
        // buttons fade in.
        homeActivity.viewModel.viewMainShow.set(false);
        homeActivity.viewModel.viewReportShow.set(true);
        homeActivity.binding.homeReports.initAnim(View.VISIBLE);
        homeActivity.binding.homeMainView.initAnim(View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyEvent.ACTION_UP == event.getAction()) {
            try {
                // Digit keys pick from the rows: 0 is back and 1-5 are top-row reports; 6-9 map to
                // second-row indices 0-3 and A-Z to indices 4-29. So key 6 opens the sixth report,
                // labelled "6", and key A opens the tenth report, labelled "A".
                int key = KeypadAction.ignoreLeftRight(event.getKeyCode());
                if (KeyEvent.KEYCODE_ESCAPE == key) backClick();
                else if (key >= KeyEvent.KEYCODE_0 && key <= KeyEvent.KEYCODE_9) {
                    if (key <= KeyEvent.KEYCODE_5) {
                        binding.lyAction.getChildAt(key - KeyEvent.KEYCODE_0).performClick();
                    } else {
                        binding.lyActionLine2.getChildAt(key - KeyEvent.KEYCODE_6).performClick();
                    }
                } else if (key >= KeyEvent.KEYCODE_A && key <= KeyEvent.KEYCODE_Z) {
                    binding.lyActionLine2.getChildAt(key - KeyEvent.KEYCODE_A + 4).performClick();
                }
            } catch (Exception ex) {}

        }

        // Key events are always passed on, even when a shortcut above already fired.
        return super.dispatchKeyEvent(event);
    }

    private void backClick() {
        homeActivity.viewModel.viewReportShow.set(false);
        homeActivity.viewModel.viewMainShow.set(true);
        homeActivity.binding.homeReports.initAnim(View.GONE);
        homeActivity.binding.homeMainView.initAnim(View.VISIBLE);
    }

    /**
     * Report type code read by open(); each click method below sets it just before calling open().
     */
    private int openPageType;

    /**
     * 点击事件
     */
    public void tradingReportsClick() {
        openPageType = 3;
        open();
    }

    public void cashierReportsClick() {
        openPageType = 4;
        open();
    }

    public void shoppingGuideReportsClick() {
        openPageType = 2;
        open();
    }

    public void goodsReportsClick() {
        openPageType = 1;
        open();
    }

    public void vasReportsClick() {
        openPageType = 0;
        open();
    }

    public void clazzReportsClick() {
        openPageType = 5;
        open();
    }

    public void customerAmountReportsClick() {
        openPageType = 6;
        open();
    }

    public void customerPhoneQueryClick() {
        openPageType = 7;
        open();
    }

    private void open() {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_REPORT_TYPE", openPageType);
        // authCard is added only when the view model has one, so ReportActivity must handle its
        // absence.
        if (homeActivity.viewModel.authCard != null) {//未调接口情况下，可不传
            bundle.putSerializable("INTENT_REPORT_AUTHCARD", homeActivity.viewModel.authCard);
        }
        // The title comes from the last clicked report card, which may belong to a different
        // report than openPageType.
        if(this.currentClickReport!=null) {
            //标题
            bundle.putString("INTENT_WEB_TITLE", currentClickReport.getName());
        }
        homeActivity.startActivity(ReportActivity.class, bundle);
    }


    @Override
    public void autoTip(String tip) {
        // The hint shows at once and is cleared about three seconds later by autoEnable.
        binding.setHintMsg(tip);
        autoEnable();
    }
}
