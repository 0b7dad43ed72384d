/*
 * Custom view that hosts the cart's row of action buttons and runs the flows those actions start.
 * initView inflates the layout, binds it to a CartActionViewModel and keeps that model. Most flows
 * then hand work to the model and report results through dialogs or toasts: reprinting by order
 * number, printing and opening the cash drawer, member score trade, recharge and queries, and
 * reissuing give tickets. The setter-style methods do nothing while no model is set. reprint,
 * print, openCashBox, the member flows and reprintGiveTicket use viewModel without that check, so
 * initView must run before them. Detaching from the window destroys the model.
 */
package com.zaldarel.szpos.widget.cart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.GiveTicketInfoVO;
import com.zaldarel.szpos.data.vo.GiveTicketVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.dialog.AcPinInputDialog;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.OrderNoInputDialog;
import com.zaldarel.szpos.dialog.RePrintTicketDialog;
import com.zaldarel.szpos.dialog.RechargeHxDialog;
import com.zaldarel.szpos.dialog.RechargeRecordHxDialog;
import com.zaldarel.szpos.dialog.RechargeRecordSzDialog;
import com.zaldarel.szpos.dialog.RechargeSzDialog;
import com.zaldarel.szpos.dialog.VipScoreTradeDialog;
import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.hardware.cashdrawer.CashDrawerBase;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.databinding.ViewCartActionBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.anim.AnimTool;
import com.zaldarel.szpos.viewmodel.cart.CartActionViewModel;
import com.zaldarel.szpos.widget.BaseView;

import java.math.BigDecimal;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CartActionView extends BaseView {
    /**
     * Full height of the bar, cached by setVisible as the target height for the scale animation;
     * zero means not measured yet.
     */
    private int selfHeight = 0;
    /**
     * Extra gap added to the check button's width in onLayout; set to 10dp the first time a layout
     * runs.
     */
    private int moreViewOffset = 0;

    private CartActionViewModel viewModel;
    public CartActionView(Context context) {
        super(context);
    }

    public CartActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ViewCartActionBinding binding;

    /**
     * Must run before the flows that use viewModel. removeAllViews drops any layout from an
     * earlier call, so only one inflated root is a child. The recycler lays out action buttons
     * horizontally, and the null item animator turns off item change animations. The click
     * callback registered on the model hides the "more" panel after any action click.
     */
    public void initView(CartActionViewModel pViewModel) {
        viewModel = pViewModel;

        //加载xml
        logger.debug("功能区初始化");
        removeAllViews();

        binding = ViewCartActionBinding.inflate(LayoutInflater.from(getContext()));
        binding.setViewModel(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setItemAnimator(null);
        View root = binding.getRoot();
        // The inflated root is set to fill this view in both directions.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(root);

        //点击即收起
        pViewModel.addOnActionClickCallback(vo -> {
            pViewModel.showActionMore.set(false);
        });
    }


    //用于切换会员扫描模式
    public void setVisible(boolean visible) {
        // A call for the state the view already has returns at once, so the animation is not
        // replayed.
        if (visible && getVisibility() == VISIBLE) return;
        if (!visible && GONE == getVisibility()) return;

        // The height is read only while the cache is empty, so it is taken from the first call
        // that finds the view laid out with a positive height.
        if (selfHeight <= 0) {
            selfHeight = getHeight();
        }
        if (selfHeight <= 0) {
            //风险兼容
            AutoSizeUtils.dp2px(getContext(), 38);
        }
        // While no positive height is known, visibility switches at once without animation.
        if (selfHeight <= 0) {
            setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }

        // Scales the view on the Y axis toward shown or hidden, using the cached height and a
        // duration argument of 150.
        AnimTool.getIns().animScaleY(visible, this, selfHeight, 150);
    }

    public void setCartActualFee(BigDecimal value) {
        if (viewModel != null) {
            // notifyChange is called after set so observers get a change notice whatever set
            // itself did with an equal value.
            viewModel.cartActualFee.set(value);
            viewModel.cartActualFee.notifyChange();
        }
    }

    public void setRefundMode(Consts.RefundTypeEnum refundType) {
        if (viewModel != null) {
            viewModel.setRefundMode(refundType);
        }
    }

    /**
     * Opens an order-number dialog; the model reprints that order. On success the dialog closes;
     * on failure it stays open and shows the model's message. Either way an "RP" log is saved with
     * the order number, the current auth card number and a success or failure remark.
     */
    public void reprint() {
        OrderNoInputDialog dialog = new OrderNoInputDialog(getContext(), (pDialog, inputStr) -> {
            viewModel.reprint(inputStr, (success, msg) -> {
                if (success) {
                    pDialog.dismiss();
                } else {
                    pDialog.autoTip(msg);
                }
                LogVO logVO = new LogVO();
                logVO.setType("RP");
                logVO.setOrderNo(inputStr);
                logVO.setAuthCardNo(viewModel.getAuthCardNo());
                logVO.setRemark("收银页重打".concat(success ? "成功" : "失败"));
                viewModel.saveLog(logVO);
            });
        });
        dialog.reprintMode(false).show();
    }

    /**
     * 只打印小票
     */
    public void print(List<OrderPayVO> pPayInfoList, List<String> astList, boolean openQBox) {
        logger.debug("打印小票、开钱箱");
        viewModel.print(pPayInfoList, astList, openQBox, (success, msg) -> {
            if (!success) {
                //通知其它线程可以继续操作了
                Messenger.getDefault().sendNoMsg("PRINT_FAILED");
                //提示不能开钱箱，印证钱箱不正常或设置有问题，弹窗显示
                post(() -> {
                    ConfirmDialog confirmDialog = new ConfirmDialog(
                            getContext(),
                            null,
                            getStr(R.string.tip_print_failed) +
                                    (TextUtils.isEmpty(msg) ? "" : "(" + msg + ")"),
                            getStr(R.string.got_it),
                            null);
                    confirmDialog.setOnDismissListener(dialog -> {
                        //通知其它线程可以继续操作了
                        Messenger.getDefault().sendNoMsg("PAY_SUC_COUNTDOWN_START");
                    });
                    confirmDialog.show();
                });
            }
        }, (success, msg) -> {
            // A failed drawer open shows a warning toast with the model's message, or a default
            // text when the message is empty.
            if (!success) {
                viewModel.showsTipToast(APPConstance.NoticeIcon.WARN,
                        TextUtils.isEmpty(msg) ? getStr(R.string.tip_cash_box_open_failed) : msg);
            }
        });
    }

    //开钱箱，先验证密码
    public void openCashBox(AuthCardVO authCard) {
        try {
            boolean opened = SPUtils.getConfigInstance().getBoolean("CASH_BOX_ENABLE", true);
            if (!opened) {
                viewModel.showTip(getStr(R.string.tip_cash_box_disable));
                return;
            }
            boolean openedWithoutOrder = SPUtils.getConfigInstance().getBoolean("CASH_BOX_WITHOUT_ORDER", true);
            if (!openedWithoutOrder) {
                viewModel.showTip(getStr(R.string.tip_cash_box_out_trade_disable));
                return;
            }

            boolean needAuth = SPUtils.getConfigInstance().getBoolean("CASH_BOX_PIN", true);
            if (authCard == null && needAuth) {
                new AcPinInputDialog(getContext())
                        .justPswInput(getStr(R.string.title_pwd_auth))
                        .setCheckPswListener(pswOk -> {
                            //开钱箱
                            if (pswOk) {
                                // A null result counts as success and shows nothing; only a
                                // non-success result or an error produces a warning toast.
                                CashDrawerBase.getCashDrawer().openDrawer().subscribe(call -> {
                                    if (call == null || call.isSuccess()) {
                                        return;
                                    }
                                    viewModel.showsTipToast(APPConstance.NoticeIcon.WARN,
                                            TextUtils.isEmpty(call.getMsg()) ? getStr(R.string.tip_cash_box_open_failed) : call.getMsg());
                                }, e1 -> {
                                    viewModel.showsTipToast(APPConstance.NoticeIcon.WARN, getStr(R.string.pls_retry));
                                    viewModel.logger.error("开钱箱异常2", e1);
                                });
                                // The "OCD" log is saved right after subscribing, without waiting
                                // for the drawer's result.
                                viewModel.saveLog("OCD");
                            }
                        })
                        .show();
            } else {
                //开钱箱
                CashDrawerBase.getCashDrawer().openDrawer().subscribe(call -> {
                    if (call == null || call.isSuccess()) {
                        return;
                    }
                    viewModel.showsTipToast(APPConstance.NoticeIcon.WARN,
                            TextUtils.isEmpty(call.getMsg()) ? getStr(R.string.tip_cash_box_open_failed) : call.getMsg());
                }, e1 -> {
                    viewModel.showsTipToast(APPConstance.NoticeIcon.WARN, getStr(R.string.pls_retry));
                    viewModel.logger.error("开钱箱异常7", e1);
                });
                viewModel.saveLog("OCD");
            }
        } catch (Exception e) {
            viewModel.logger.error("开钱箱异常1", e);
        }
    }


    //设置pin验证功能按钮开关
    public void setPinYinBtn(boolean enable) {
        if (viewModel != null) {
            viewModel.setPinYinBtn(enable);
        }
    }

    public void setGiveBtn(boolean enable) {
        if (viewModel != null) {
            viewModel.setGiveBtn(enable);
        }
    }

    //设置改价和数量功能按钮开关
    public void setPriceBtnAfterScene(boolean enable) {
        if (viewModel != null) {
            viewModel.setBtnEnableAfterScene("modifyPrice", enable);
        }
    }

    public void setQtyBtnAfterScene(boolean enable) {
        if (viewModel != null) {
            viewModel.setBtnEnableAfterScene("modifyQuantity", enable);
        }
    }

    //设置折扣功能按钮开关
    public void setDiscountBtnAfterScene(boolean enable) {
        if (viewModel != null) {
            viewModel.setBtnEnableAfterScene("pluDisc", enable);
        }
    }

    //设置删除功能按钮开关
    public void setDeleteBtnAfterScene(boolean enable) {
        if (viewModel != null) {
            viewModel.setBtnEnableAfterScene("removeGoods", enable);
        }
    }

    public void resetActions() {
        if (viewModel != null) {
            viewModel.resetActions();
        }
    }

    //重新加载禁用状态
    public void reloadDisableBtn() {
        if (viewModel != null) {
            viewModel.reloadDisableBtn();
        }
    }

    //设置authCard
    public void setAuthCard(AuthCardVO authcard) {
        if (viewModel != null) {
            viewModel.focusAuthCard.set(authcard);
        }
    }

    /**
     * Before initView, every key reports as not disabled.
     */
    public boolean actionDisable(String key) {
        if (viewModel != null) {
            return viewModel.actionDisable(key);
        } else {
            return false;
        }
    }

    public void reloadActions() {
        if (viewModel != null) {
            viewModel.reloadActions();
        }
    }

    /***
     * 积分兑换
     */
    public void vipScoreTrade(VipVO vipVO) {
        if (!AppLife.getInstance().isNetConnected()) {
            viewModel.showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.vip_trade_offnet_desc));
            return;
        }

        VipSignDialog dialog = new VipSignDialog(getContext(), true, false, new VipSignDialog.OnConfirmListener() {
            @Override
            public void doConfirm(VipSignDialog dialog, VipVO vo, boolean isPhone) {
                if (vo != null) {
                    dialog.dismiss();
                    // 兑换逻辑
                    new VipScoreTradeDialog(getContext(), vo).show();
                } else {
                    // 兑换失败
                    viewModel.showsTipToast(APPConstance.NoticeIcon.WARN, getStr(R.string.tip_sign_retry));
                }
            }

            @Override
            public void doCancel() {

            }
        });
        // Unless the device config key "pointConvertInput" is true, the sign-in dialog is limited
        // to card swiping.
        if (!getDevConfig().isTrue("pointConvertInput")) {
            dialog.forceSwipeMode();
        }
        dialog.setDefaultValue(vipVO == null ? "" : vipVO.getMobile());
        dialog.setTitle(getStr(R.string.score_trade))
                .show();
    }

    /**
     * 会员充值
     */
    public void vipRecharge(VipVO vipVO, SalerVO salerVO) {
        if (!AppLife.getInstance().isNetConnected()) {
            viewModel.showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.vip_recharge_offnet_desc));
            return;
        }

        VipSignDialog dialog = new VipSignDialog(getContext(), true, false, new VipSignDialog.OnConfirmListener() {
            @Override
            public void doConfirm(VipSignDialog dialog, VipVO vo, boolean isPhone) {
                if (vo != null) {
                    dialog.dismiss();
                    // 充值逻辑
                    if (viewModel.isSzCrm() || viewModel.isPowerCrm()) {
                        new RechargeSzDialog(getContext(), vo, salerVO).show();
                    } else {
                        new RechargeHxDialog(getContext(), vo).show();
                    }
                } else {
                    viewModel.showsTipToast(APPConstance.NoticeIcon.WARN, getStr(R.string.tip_sign_retry));
                }
            }

            @Override
            public void doCancel() {
            }
        });
        // Manual input in the sign-in dialog is allowed only when the device config key
        // "vipStoredValueInput" is true.
        if (!getDevConfig().isTrue("vipStoredValueInput")) {
            dialog.forceSwipeMode();
        }
        dialog.rechargeMode(viewModel.focusAuthCard.get());
        dialog.setDefaultValue(vipVO == null ? "" : vipVO.getMobile());
        dialog.show();
    }

    /**
     * When online, opens the recharge record dialog that matches the CRM type, choosing the same
     * way vipRecharge does; when offline, shows an error toast.
     */
    public void rechargeQuery(VipVO vipVO) {
        if (AppLife.getInstance().isNetConnected()) {
            if (viewModel.isSzCrm() || viewModel.isPowerCrm()) {
                new RechargeRecordSzDialog(getContext(), null).show();
            } else {
                new RechargeRecordHxDialog(getContext(), null).show();
            }
        } else {
            viewModel.showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.vip_recharge_query_offnet_desc));
        }
    }

    /**
     * 查询会员余额
     */
    public void balanceQuery() {
        if (AppLife.getInstance().isNetConnected()) {
            VipSignDialog dialog = new VipSignDialog(getContext(), true, false, new VipSignDialog.OnConfirmListener() {
                @Override
                public void doConfirm(VipSignDialog dialog, VipVO vo, boolean isPhone) {

                }

                @Override
                public void doCancel() {

                }
            });
            dialog.queryBalanceMode(viewModel.focusAuthCard.get())
                    .setTitle(getStr(R.string.query_balance))
                    .show();
        } else {
            viewModel.showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.net_check_plz));
        }
    }

    /**
     * 查询会员积分
     */
    public void pointQuery() {
        if (AppLife.getInstance().isNetConnected()) {
            VipSignDialog dialog = new VipSignDialog(getContext(), true, false, new VipSignDialog.OnConfirmListener() {
                @Override
                public void doConfirm(VipSignDialog dialog, VipVO vo, boolean isPhone) {

                }

                @Override
                public void doCancel() {

                }
            });
            dialog.queryPointMode(viewModel.focusAuthCard.get())
                    .setTitle(getStr(R.string.query_point))
                    .show();
        } else {
            viewModel.showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.net_check_plz));
        }
    }


    /**
     * 赠票补印
     */
    public void reprintGiveTicket(Context context) {
        if (AppLife.getInstance().isNetConnected()) {
            OrderNoInputDialog dialog = new OrderNoInputDialog(context, (dialog1, orderCode) -> {
                viewModel.queryOrderTicketInfo(orderCode, new CartActionViewModel.QueryOrderTicketInfoCallback() {
                    @Override
                    public void showTicketInfo(OrderVO orderInfo, GiveTicketInfoVO giveTicketInfo) {
                        askReissueTicket(orderInfo, giveTicketInfo, dialog1);
                    }

                    @Override
                    public void showTicketList(String orderCode) {
                        showTicketListDialog(orderCode);
                    }

                    @Override
                    public void tip(String msg) {
                        dialog1.autoTip(msg);
                    }

                    @Override
                    public void hideLoading() {
                        dialog1.hideLoading();
                    }
                });
            });
            dialog
                    .setTitle(getStr(R.string.reprint_gift_ticket))
                    .setHint(getStr(R.string.tip_input_order_no))
                    .show();
        } else {
            viewModel.showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.net_check_plz));
        }
    }

    /***
     * 询问是否补印
     */
    private void askReissueTicket(OrderVO orderInfo, GiveTicketInfoVO giveTicketInfo, OrderNoInputDialog dialog1) {
        if (orderInfo == null || giveTicketInfo == null) {
            if (dialog1 != null) {
                dialog1.autoTip(getStr(R.string.got_failed_retry));
            }
            return;
        }

        int totalCount = 0;
        Calculate totalFee = Calculate.create(0);
        for (GiveTicketVO giveTicketVO : giveTicketInfo.getTicketList()) {
            totalCount += giveTicketVO.getTotalGiveCount();
            totalFee.add(giveTicketVO.getTotalGiveFee());
        }
        ConfirmDialog dialog = new ConfirmDialog(
                getContext(),
                getStr(R.string.tip),
                String.format(getStr(R.string.ask_resend_gift_ticket), totalCount, Formatter.bdNoZero(totalFee.bd())),
                getStr(R.string.confirm),
                getStr(R.string.cancel),
                false,
                () -> {
                    viewModel.reissueTicket(orderInfo, giveTicketInfo, new CartActionViewModel.ReissueOrderTicketInfoCallback() {
                        @Override
                        public void dialog(String msg) {
                            ConfirmDialog dialog2 = new ConfirmDialog(
                                    getContext(),
                                    getStr(R.string.tip),
                                    msg,
                                    getStr(R.string.confirm),
                                    null
                            );
                            dialog2.show();
                        }

                        @Override
                        public void tip(boolean suc, String msg) {
                            if (dialog1 != null) {
                                dialog1.autoTip(msg);
                            } else {
                                autoTip(msg, suc ? APPConstance.NoticeIcon.SUC : APPConstance.NoticeIcon.WARN);
                            }
                        }
                    });
                });
        dialog.show();
    }

    private void showTicketListDialog(String orderCode) {
        RePrintTicketDialog dialog = new RePrintTicketDialog(getContext(), orderCode);
        dialog.show();
    }

    /**
     * Every call shows a not-supported toast; the action argument is not read.
     */
    public void bankBusiness(String action) {
        viewModel.showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.tip_nonsupport_now));
    }

    /**
     * After initView, every layout stores the check button's width plus the 10dp offset under
     * "ACTION_MORE_MARGIN_RIGHT". For example, a 120px button with an offset that converts to 20px
     * stores 140.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (binding != null) {
            if (moreViewOffset == 0) {
                moreViewOffset = AutoSizeUtils.dp2px(getContext(), 10);
            }
            SPUtils.getConfigInstance().put("ACTION_MORE_MARGIN_RIGHT", binding.btnCheck.getWidth() + moreViewOffset);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The model is destroyed before the base class finishes detaching.
        onDestroy();
        super.onDetachedFromWindow();
    }

    /**
     * Public so a caller can release the model directly; it is safe to call before initView
     * because a null model is skipped.
     */
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

}
