/*
 * The home screen's "more" submenu, placed in a HomeActivity like the main panel and inflated
 * once. Its buttons lead back to the main menu, to value-added trade search, receipt reprint,
 * goods search and practice mode, and most entries go through HomeActivity's authorization dialog.
 * orderSearch hands its search settings to the search screens through a JSON preference entry
 * instead of intent extras. Keypad actions on key release reach the same handlers.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchActivity;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchVasActivity;
import com.zaldarel.szpos.activity.more.plu.plusearch.PluSearchActivity;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.databinding.ViewHomeMoreBinding;
import com.zaldarel.szpos.dialog.OrderNoInputDialog;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.utils.anim.AnimTool;
import com.zaldarel.szpos.vo.OrderSearchIntentVO;

/**
 * 首页更多页面
 */
public class HomeMoreView extends BaseView {
    private ViewHomeMoreBinding binding;
    /**
     * Starts false, and practiceModeClick only asks for authorization while it is true.
     */
    public ObservableBoolean storeBusinessEnable = new ObservableBoolean(false);  //商家业务是否有可用的
    private HomeActivity homeActivity;
    /**
     * Animated buttons, created on the first initAnim call.
     */
    private View[] homeMoreViews;

    public HomeMoreView(Context context) {
        this(context, null);
    }

    public HomeMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // The cast throws ClassCastException unless the view lives in a HomeActivity.
        homeActivity = (HomeActivity) getContext();
        init();
    }

    public void init() {
        // Keeps repeated init calls from inflating again and doubling the click subscriptions.
        if (binding != null) {
            return;//保证只创建一次
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_home_more, this, true);
        binding.setPage(this);
        initViewClick();
    }

    public void initAnim(int visibility) {
        if (homeMoreViews == null) {
            homeMoreViews = new View[]{
                    binding.back, binding.againReceipts, binding.goodsQuery,
                    binding.vasQuery, binding.practiceMode
            };
        }
        if (visibility == VISIBLE) {
            AnimTool.getIns().showView(homeMoreViews, null);
        } else {
            AnimTool.getIns().hideView(homeMoreViews, null);
        }
    }

    /**
     * Builds the search mode, with dialog mode off, and stores it as JSON under
     * INTENT_ORDER_SEARCH before starting the matching search activity.
     */
    public void orderSearch(boolean isVasOrder) {
        OrderSearchIntentVO intentVO = new OrderSearchIntentVO();
        if (isVasOrder) {
            intentVO.setVasMode();
        } else {
            intentVO.setSalMode();
        }
        intentVO.setDialog(false);
        SPUtils.getInstance().put("INTENT_ORDER_SEARCH", GsonUtil.toStr(intentVO));
        Intent intent = new Intent(getContext().getApplicationContext(),
                isVasOrder ? TradeSearchVasActivity.class : TradeSearchActivity.class);
        getContext().startActivity(intent);
    }

    private void initViewClick() {
        ViewTool.clickView(binding.back.getSonView()).subscribe(o -> backClick());                  //返回
        // Passing false selects the "vasTransQuery" permission key.
        ViewTool.clickView(binding.vasQuery.getSonView()).subscribe(o -> transactionQueryClick(false));      //交易查询
        ViewTool.clickView(binding.againReceipts.getSonView()).subscribe(o -> againReceiptsClick());          //重打订单
        ViewTool.clickView(binding.goodsQuery.getSonView()).subscribe(o -> goodsQueryClick());      //商品查询
        ViewTool.clickView(binding.practiceMode.getSonView()).subscribe(o -> practiceModeClick());      //练习模式
    }

    /**
     * 订单重打
     */
    public void reprint() {
        // The entered order number s is reprinted through the view model. Success closes the
        // dialog and failure shows the message in it, and both outcomes are logged as "RP" with
        // the order number.
        new OrderNoInputDialog(getContext(), (dialog, s) -> {
            homeActivity.viewModel.reprint(s, (success, msg) -> {
                if (success) {
                    dialog.dismiss();
                } else {
                    dialog.autoTip(msg);
                }
                final LogVO logVO = new LogVO();
                logVO.setType("RP");
                logVO.setOrderNo(s);
                logVO.setRemark("首页重打" + (success ? "成功" : "失败"));
                homeActivity.viewModel.saveLog(logVO);
            });
        }).reprintMode(false).show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyEvent.ACTION_UP == event.getAction()) {
            final int act = KeypadAction.ignoreLeftRight(event.getKeyCode());
            // Action 111 is checked before the switch and, like action 7, returns to the main
            // menu.
            if (act == 111) {
                backClick();
                return true;
            }
            switch (act) {
                case 8:
                    againReceiptsClick();
                    return true;
                case 9:
                    goodsQueryClick();
                    return true;
                case 10:
                    transactionQueryClick(false);
                    return true;
                case 11:
                    practiceModeClick();
                    return true;
                case 7:
                    backClick();
                    return true;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 返回点击
     */
    public void backClick() {
        // Reverses moreClick: the flags move back to the main panel, "more" animates out and the
        // main buttons animate in.
        homeActivity.viewModel.viewMoreShow.set(false);
        homeActivity.viewModel.viewMainShow.set(true);
        homeActivity.binding.homeMore.initAnim(GONE);
        homeActivity.binding.homeMainView.initAnim(VISIBLE);
    }

    /**
     * 交易查询
     */
    public void transactionQueryClick(boolean isTransactionQuery) {
        // true selects the "transactionQuery" key and false the "vasTransQuery" key.
        homeActivity.showAuthorizeDialog(isTransactionQuery ? "transactionQuery" : "vasTransQuery");
    }

    /**
     * 重打单
     */
    public void  againReceiptsClick() {
        homeActivity.showAuthorizeDialog("overtypeReceipts");
    }

    /**
     * 商品查询
     */
    public void  goodsQueryClick() {
        // Goods search opens directly, without an authorization dialog.
        homeActivity.startActivity(PluSearchActivity.class);
    }

    /**
     * 练习模式
     */
    public void  practiceModeClick() {
        if (storeBusinessEnable.get()) {
            homeActivity.showAuthorizeDialog("practiceMode");
        }
    }
}
