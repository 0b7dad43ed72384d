/*
 * Hosts the cashier's shopping-cart list and turns cashier actions into calls on a CartViewModel,
 * which holds the cart state. initView(owner, viewModel) must run before the other methods. It
 * picks a keypad or touch layout from the "ui_version" config, binds the view model and subscribes
 * to the view model's uc events, which open dialogs on demand. Public actions check preconditions,
 * show confirm or input dialogs, and either delegate to the view model or run RxJava lookups added
 * to the view model's subscriptions, reporting back through SimpleCallback. Keypad-mode search
 * text and other state changes go out as Messenger broadcasts.
 */
package com.zaldarel.szpos.widget.cart;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.BrandCardVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PauseOrderVO;
import com.zaldarel.szpos.data.vo.PickOrderResultVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.SysCustomTypeVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.DiscountDialog;
import com.zaldarel.szpos.dialog.InputZHDialog;
import com.zaldarel.szpos.dialog.MarketPlanDialog;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.dialog.OrderNoInputDialog;
import com.zaldarel.szpos.dialog.PauseOrderDialog;
import com.zaldarel.szpos.dialog.PreOrderSearchDialog;
import com.zaldarel.szpos.dialog.ScanDialog;
import com.zaldarel.szpos.dialog.SetOrderCashierDialog;
import com.zaldarel.szpos.dialog.VipCardInfoDialog;
import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.services.order.SaleOrderService;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.CartCounter;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.NoExceptionLinearLayoutManger;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.databinding.ViewCartBinding;
import com.zaldarel.szpos.tool.databinding.ViewCartInfoKeypadBinding;
import com.zaldarel.szpos.tool.databinding.ViewCartInfoNoSerialBinding;
import com.zaldarel.szpos.tool.databinding.ViewCartTitleKeypadBinding;
import com.zaldarel.szpos.tool.databinding.ViewCartTitleTouchBinding;
import com.zaldarel.szpos.tool.vo.CartFeeVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.vo.DiscFeeVO;
import com.zaldarel.szpos.vo.OptsItemVO;
import com.zaldarel.szpos.vo.PluAddToCartVO;
import com.zaldarel.szpos.vo.core.CartPluVO;
import com.zaldarel.szpos.widget.BaseView;
import com.zaldarel.szpos.widget.MulLineEditTextView;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 购物列表的View
 */
public class CartView extends BaseView {

    /**
     * Root binding, inflated anew on every initView; null until the first initView call.
     */
    private ViewCartBinding binding;

    private Disposable delayQueryTask;

    /**
     * Set only when the keypad layout is inflated; most search-box code tests this for non-null
     * before touching the edit field.
     */
    private ViewCartInfoKeypadBinding infoKeypadBinding;
    /**
     * Keypad title binding, kept so its view model can be re-set when showCheckAllBox changes.
     */
    private ViewCartTitleKeypadBinding titleKeypadBinding;
    /**
     * Touch-mode title binding, kept for the same rebinding as the keypad title.
     */
    private ViewCartTitleTouchBinding titleNoSerialBinding;
    /**
     * initUITheme sets exactly one of touchMode and keypadMode to true on each rebuild.
     */
    private boolean touchMode = false;
    private boolean keypadMode = false;

    private long lastKeyTime;

    /**
     * Lifecycle owner for the uc LiveData observers registered in initListener.
     */
    private LifecycleOwner owner;
    private CartViewModel viewModel;

    /**
     * Kept after brandCardDisc opens it, so scanner input arriving from outside can be pushed into
     * it through setBrandCardScanValue.
     */
    private ScanDialog brandCardDiscScanDialog;

    private SimpleCallback touchDisallowListener;

    /**
     * A new bind flow dismisses the dialog held here before replacing it, and the card-password
     * dialog reselects its text on cancel.
     */
    private VipSignDialog storeCardBindDialog;//储值卡绑定弹框

    public void setTouchDisallowListener(SimpleCallback touchDisallowListener) {
        this.touchDisallowListener = touchDisallowListener;
    }

    /**
     * The constructors only pass through to BaseView; no content exists until initView is called.
     */
    public CartView(Context context) {
        super(context);
    }

    public CartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Destroys the view model held from an earlier call before storing the new one, then rebuilds
     * the whole content from scratch.
     */
    public void initView(LifecycleOwner owner, CartViewModel viewModel) {
        if (this.viewModel != null) {
            this.viewModel.onDestroy();
        }
        this.owner = owner;
        this.viewModel = viewModel;
        initView();
    }

    /**
     * Order matters: the theme flags must be set before initContentView chooses a layout, and the
     * bindings it creates must exist before initListener wires them. removeAllViews keeps a
     * rebuild from stacking a second root next to the old one.
     */
    private void initView() {
        removeAllViews();
        binding = ViewCartBinding.inflate(LayoutInflater.from(getContext()));
        initUITheme();
        initContentView();
        initListener();
        checkEditDigitsLimit();
    }

    private void checkEditDigitsLimit() {
    }

    private void initUITheme() {

        // Both flags are cleared first, so a rebuild after a config change reflects the current
        // value and never keeps the previous mode.
        keypadMode = false;
        touchMode = false;

        // A missing value (null) or any value other than the keypad one falls to touch mode.
        String currentTheme = SPUtils.getConfigInstance().getString("ui_version", null);
        // ui_version 为 mkbui 时使用键盘模式，否则使用触屏模式
        if ("mkbui".equalsIgnoreCase(currentTheme)) {
            keypadMode = true;
        } else {
            touchMode = true;
        }
    }

    private void initContentView() {

        if (binding == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View titleChildContentView = null;
        View infoChildContentView = null;

        // Keypad mode keeps both its title and info bindings in fields. In touch mode only the
        // title binding is kept; the info binding lives only in this method once its view model is
        // set.
        if (keypadMode) {
            titleKeypadBinding = ViewCartTitleKeypadBinding.inflate(inflater);
            titleChildContentView = titleKeypadBinding.getRoot();

            infoKeypadBinding = ViewCartInfoKeypadBinding.inflate(inflater);
            infoKeypadBinding.setViewModel(viewModel);
            infoChildContentView = infoKeypadBinding.getRoot();
        } else if (touchMode) {
            titleNoSerialBinding = ViewCartTitleTouchBinding.inflate(inflater);
            titleChildContentView = titleNoSerialBinding.getRoot();

            ViewCartInfoNoSerialBinding noSerialBinding = ViewCartInfoNoSerialBinding.inflate(inflater);
            noSerialBinding.setViewModel(viewModel);
            infoChildContentView = noSerialBinding.getRoot();
        }

        binding.lyCartTitle.removeAllViews();
        if (titleChildContentView != null) {
            // Title fills its container; the info view below uses WRAP_CONTENT height.
            titleChildContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.lyCartTitle.addView(titleChildContentView);
        }

        binding.containerCartTip.removeAllViews();
        if (infoChildContentView != null) {
            infoChildContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.containerCartTip.addView(infoChildContentView);
        }

        binding.setViewModel(viewModel);
        View rootView = binding.getRoot();
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(rootView);

        // Only has an effect in keypad mode, after the root and the edit field are attached to
        // this view.
        focusEditInput();

        // The list uses the project's NoExceptionLinearLayoutManger.
        binding.cartListView.setLayoutManager(new NoExceptionLinearLayoutManger(getContext()));
    }


    private void initListener() {
        // 去除条目变化动画
        RecyclerView.ItemAnimator itemAnimator = binding.cartListView.getItemAnimator();
        if (itemAnimator != null && itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Full list refresh on request; any exception is logged and does not propagate into the
        // LiveData dispatch.
        viewModel.uc.notifyAdapter.observe(owner, integer -> {
            try {
                RecyclerView.Adapter adapter = binding.cartListView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                logger.error("更新列表异常", e);
            }
        });

        // Refreshes one row. If that throws, for example because no adapter is attached yet, it
        // falls back to a full refresh guarded by a null check.
        viewModel.uc.notifyAdapterPosition.observe(owner, integer -> {
            try {
                binding.cartListView.getAdapter().notifyItemChanged(integer);
            } catch (Exception e) {
                try {
                    RecyclerView.Adapter adapter = binding.cartListView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ee) {
                    // 忽略
                }
            }
        });

        // Scrolls to the last row: with 5 items it scrolls to position 4. An empty list does
        // nothing, and a missing adapter is ignored.
        viewModel.uc.cartScrollToBtm.observe(owner, v -> {
            try {
                int count = binding.cartListView.getAdapter().getItemCount();
                if (count > 0) {
                    binding.cartListView.scrollToPosition(count - 1);
                }
            } catch (Exception e) {
                // 忽略
            }
        });

        // Passes both the requested position and the current selection to ListViewer, which
        // decides how to scroll.
        viewModel.uc.cartScrollToPos.observe(owner, integer ->
                ListViewer.scrollToPosition(binding.cartListView, integer, viewModel.getSelectedPosition()));

        // The price dialog returns two strings. The first is the new original price, the second an
        // optional sale price read from the dialog.
        viewModel.uc.setProductPrice.observe(owner, pluSkuVO -> new NumInputDialog(getContext()
                , new NumInputDialog.SimpleDialogResult() {

            @Override
            public void doConfirm(NumInputDialog dialog, String inputStr1) {
                String inputStr2 = dialog.getInputStr2();

                // The dialog is closed before the cart is changed, so a failure further on does
                // not leave it open.
                dialog.dismiss();

                List<DiscItemVO> discItemVOS = new ArrayList<>();

                PluSkuVO pluSkuVo = pluSkuVO.getPluSku();
                // Both price and sale price start at the entered original price; a differing sale
                // price overrides salePrice below.
                pluSkuVo.setRefreshVipPrice("N");
                BigDecimal oriPrice = Formatter.salePrice(inputStr1);
                pluSkuVo.setPrice(oriPrice);
                pluSkuVo.setSalePrice(oriPrice);
                // A discount record is made only when the second entry is a money value that
                // differs from the first. Example: entering 10 then 8 gives price 10, salePrice 8
                // and a discFee of 2 added to the item's existing discFee. One DiscItemVO is also
                // recorded with promtype "08", the edit-price flag, the current time, the item
                // quantity and the cashier id.
                if (Formatter.isMoney(inputStr2)) {
                    BigDecimal salePrice = Formatter.salePrice(inputStr2);
                    if (!MathUtil.eq(salePrice, oriPrice)) {
                        pluSkuVo.setSalePrice(salePrice);
                        BigDecimal discFee = Calculate.create(oriPrice).sub(salePrice).bd();
                        pluSkuVo.setDiscFee(Calculate.create(pluSkuVo.getDiscFee()).add(discFee).bd());

                        DiscItemVO discItemVO = new DiscItemVO();
                        discItemVO.setDiscFee(discFee);
                        discItemVO.setEditPrice(true);
                        discItemVO.setTime(new Date());
                        discItemVO.setDiscQty(pluSkuVo.getQty());
                        discItemVO.setPromtype("08");
                        discItemVO.setSalerID(SPUtils.getCasherVO(logger).getCasherId());
                        discItemVOS.add(discItemVO);
                    }
                }
                // vipPrice follows the final sale price and fixeFee the original price before
                // CartCounter.resetFee recomputes the item fees.
                pluSkuVo.setVipPrice(pluSkuVo.getSalePrice());
                pluSkuVo.setFixeFee(pluSkuVo.getPrice());
                CartCounter.resetFee(pluSkuVo);
                // The item is added in the current give mode, and give mode is then always
                // switched off.
                viewModel.addPlu(pluSkuVO, viewModel.giveMode.get(), false, discItemVOS);
                closeGiveMode();
            }
        }).setPluPrice(pluSkuVO.getPluSku()).show());

        // 不同风格的UI中，⚠️挂单列表请统一使用该事件通知给CartView
        viewModel.uc.showPauseList.observe(owner, o -> {
            // Confirming resumes the chosen paused order. The delete callback does not delete
            // anything here; it raises delPauseOrderAuth so the view model runs its own
            // authorisation step.
            PauseOrderDialog pauseOrderDialog = new PauseOrderDialog(getContext(), viewModel, new PauseOrderDialog.OnConfirmListener() {
                @Override
                public void doConfirm(PauseOrderVO pauseOrderVO) {
                    if (viewModel != null) {
                        viewModel.resumeOrder(pauseOrderVO);
                    }
                }

                @Override
                public void doCancel() {
                }
            }, () -> {
                // 删除挂单
                if (CartView.this.viewModel != null) {
                    CartView.this.viewModel.uc.delPauseOrderAuth.call();
                }
            });
            // When the list closes, for any reason, it broadcasts SP_COUNT_PAUSED_ORDER.
            pauseOrderDialog.setOnDismissListener(dialog -> Messenger.getDefault().sendNoMsg("SP_COUNT_PAUSED_ORDER"));
            pauseOrderDialog.show();
        });

        viewModel.uc.askPauseResume.observe(owner, list -> {
            // The order to resume is read from the view model's askPauseResume field, not from the
            // event value; null shows a no-paused-order tip.
            PauseOrderVO pauseOrderVO = viewModel.askPauseResume.get();
            if (pauseOrderVO == null) {
                viewModel.showTip(getStr(R.string.tip_no_pause_order));
                return;
            }
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getStr(R.string.resume_paused_order), getStr(R.string.tip_resume_order)
                    , getStr(R.string.confirm), getStr(R.string.back), () -> {
                if (viewModel != null) {
                    viewModel.resumeOrder(pauseOrderVO);
                }
            });
            // Whether the cashier confirms or backs out, dismissal clears askPauseResume so a
            // later ask starts empty.
            confirmDialog.setOnDismissListener(dialog -> {
                // 清空
                if (viewModel != null) {
                    viewModel.askPauseResume.set(null);
                }
            });

            confirmDialog.show();
        });

        // Generic message dialog with one button. A null event is ignored, and an empty button
        // text falls back to the got_it string.
        viewModel.uc.tipConfirm.observe(owner, vo -> {
            if (vo == null) {
                return;
            }
            ConfirmDialog confirmDialog;
            confirmDialog = new ConfirmDialog(getContext(), vo.getTitle(), vo.getMsg()
                    , TextUtils.isEmpty(vo.getBtn()) ? getStr(R.string.got_it) : vo.getBtn(), null, null);
            confirmDialog.show();
        });

        viewModel.uc.showGuiderDialog.observe(owner, avoid -> guider());

        // 键盘模式下输入框相关的事件
        if (keypadMode && infoKeypadBinding != null) {
            // The search-box wiring and the Messenger hooks below are registered only when the
            // keypad layout exists. Each hook posts its work to run on the UI thread and rechecks
            // the binding first.
            initEditEvent();

            // Focuses the search box and selects all its text, so the next entry replaces it.
            Messenger.getDefault().register(this, "SELECTED_EDIT_KEYMODE", () -> post(() -> {
                focusEditInput();
                if (infoKeypadBinding != null) {
                    Selection.selectAll(infoKeypadBinding.edit.getText());
                }
            }));

            // Focuses and empties the search box.
            Messenger.getDefault().register(this, "DELETE_EDIT_KEYMODE", () -> post(() -> {
                focusEditInput();
                if (infoKeypadBinding != null) {
                    infoKeypadBinding.edit.setText("");
                }
            }));

            // Focuses and empties the search box but does not change its enabled state.
            Messenger.getDefault().register(this, "SELF_MAIN_SCREEN_FOCUS_ENABLE", () -> post(() -> {
                focusEditInput();
                if (infoKeypadBinding != null) {
                    infoKeypadBinding.edit.setText("");
                }
            }));
            // Drops focus from the search box and disables it.
            Messenger.getDefault().register(this, "SELF_MAIN_SCREEN_FOCUS_DISABLE", () -> post(() -> {
                if (infoKeypadBinding != null) {
                    infoKeypadBinding.edit.clearFocus();
                    infoKeypadBinding.edit.setEnabled(false);
                }
            }));
        }

        viewModel.uc.askRefundReason.observe(owner, o -> {
            // 获取退货原因
            String refundConfigStr = SPUtils.getConfigInstance().getString("REFUND_REASON_LIST", null);
            // Refund reasons come from the JSON list stored under config key REFUND_REASON_LIST; a
            // missing or empty list shows a tip and no dialog.
            List<SysCustomTypeVO> list = GsonUtil.strToList(refundConfigStr, SysCustomTypeVO.class);
            if (list == null || list.isEmpty()) {
                viewModel.showTip(getStr(R.string.tip_no_refund_reason));
                return;
            }

            List<OptsItemVO> optsItemVOS = new ArrayList<>();
            for (SysCustomTypeVO vo : list) {
                optsItemVOS.add(new OptsItemVO(vo.getCustomName(), vo.getCustomCode()));
            }
            // The picked option's code and name are both handed to the view model.
            new OptsDialog(getContext(), getStr(R.string.choice_refund_reason), optsItemVOS, false, (dialog, optsItemVO) -> {
                viewModel.setRefundReasonToItemNoReason(optsItemVO.getCode(), optsItemVO.getName());
            }).confirmMode().show();
        });

        viewModel.uc.preOrderRemark.observe(owner, o -> {
            InputZHDialog inputZHDialog = new InputZHDialog(getContext(), getStr(R.string.remark_pre_order_plu)
                    , null, getStr(R.string.tip_input_remark_100), (dialog, strVal) -> {
                viewModel.setPreOrderRemark(strVal);
                dialog.dismiss();
            });
            // Prefills the selected item's current remark. Any failure while reading it is
            // ignored, and the finally block still allows an empty value and shows the dialog.
            try {

                CartItemViewModel itemVM = viewModel.getSelectedItem();
                if (itemVM != null) {
                    inputZHDialog.defaultValue(itemVM.entity.get().getRemark());
                }
            } catch (Exception e) {
                // 忽略
            } finally {
                inputZHDialog.strNullable(true);
                inputZHDialog.show();
            }
        });

        // Re-sets the view model on whichever title binding exists, so the title's bound
        // expressions are re-evaluated when the check-all box visibility changes.
        viewModel.showCheckAllBox.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                logger.debug("购物车标题栏的勾选框变化：{}", viewModel.showCheckAllBox.get());
                if (titleKeypadBinding != null) {
                    titleKeypadBinding.setViewModel(viewModel);
                }
                if (titleNoSerialBinding != null) {
                    titleNoSerialBinding.setViewModel(viewModel);
                }
            }
        });
    }


    /**
     * 初始化搜索框相关的逻辑处理
     */
    private void initEditEvent() {
        if (infoKeypadBinding == null) {
            return;
        }

        // Multi-barcode input and the Enter delay both follow APPConstance.qrMulBarcodeEnable.
        // Pressing Enter runs queryProduct; the back and text-change hooks do nothing.
        infoKeypadBinding.edit.setMulEnable(APPConstance.qrMulBarcodeEnable);
        infoKeypadBinding.edit.setEnterDelay(APPConstance.qrMulBarcodeEnable);
        // 关注字符
        infoKeypadBinding.edit.setCareChar(true);
        infoKeypadBinding.edit.ignoreFastEnter();// 忽略快速按回车

        infoKeypadBinding.edit.setEditListener(new MulLineEditTextView.EditListener() {

            @Override
            public void onEnter() {
                queryProduct();
            }

            @Override
            public void onBack() {
                // 键盘已收起事件
            }

            @Override
            public void onTxtChange(String attr) {
                // 搜索框文本变化事件
            }
        });
    }

    /**
     * 按键是否是数字键或回车键
     */
    private boolean isNumOrEnter(int keyCode) {
        return KeyEvent.KEYCODE_ENTER == KeypadAction.ignoreLeftRight(keyCode) || (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
                || (keyCode >= KeyEvent.KEYCODE_BUTTON_1 && keyCode <= KeyEvent.KEYCODE_BUTTON_9);
    }


    /**
     * 延时执行查询
     */
    private void delayQuery() {
        stopTask(delayQueryTask);
        delayQueryTask = io.reactivex.rxjava3.core.Observable.just(1)
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribe(integer -> {
                    queryProduct();
                });
    }

    /**
     * Reads the keypad search box and does nothing outside keypad mode or when the box is empty.
     */
    public void queryProduct() {
        if (infoKeypadBinding == null) {
            return;
        }
        String barCode = infoKeypadBinding.edit.getText().toString();
        if (TextUtils.isEmpty(barCode)) {
            return;
        }
        // 定义切换扫描框模式的特殊字符
        if (barCode.startsWith("szscantype")) {
            // Text starting with the "szscantype" prefix switches the box's input mode instead of
            // being looked up, and is not broadcast.
            logger.info("扫码切换商品框模式={}", barCode);
            infoKeypadBinding.edit.switchMode();
            return;
        }

        // Any other text is broadcast under CHANGED_EDIT_KEYMODE for whatever handles product
        // lookup.
        Messenger.getDefault().send(barCode, "CHANGED_EDIT_KEYMODE");
    }


    /**
     * 根据编辑类型显示对应的输入框
     */
    public void showSimpleEditDialog(ActionName.SimpleEditType type) {

        // The selected item is read once. With no selection neither dialog opens, and other edit
        // types show nothing.
        CartPluVO cpv = getSelectedPlu();
        NumInputDialog dialog = new NumInputDialog(getContext(), null);
        switch (type) {
            case QTY:
                if (cpv == null) {
                    return;
                }
                dialog.setListener(new NumInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(String val) {

                        // When qtyCanLess is false, a quantity below the current one is refused
                        // and the dialog stays open. Example: current quantity 3, entry 2 shows
                        // the tip, while 3 or 5 is accepted.
                        if (!viewModel.qtyCanLess.get() &&
                                MathUtil.lt(Calculate.create(val).bd(), cpv.getQty())) {

                            dialog.showAutoTip(getStr(R.string.tip_plu_cannot_less));
                            return;
                        }
                        dialog.dismiss();
                        editQty(val);
                    }
                }).editQty(cpv).show();
                break;
            case PRICE:
                if (cpv == null) {
                    return;
                }
                // Price edits have no lower-bound check here; the value goes straight to editPrice
                // after the dialog closes.
                dialog.setListener(new NumInputDialog.SimpleDialogResult() {

                    @Override
                    public void doConfirm(String val) {

                        dialog.dismiss();
                        editPrice(val);
                    }
                }).editPrice(cpv).show();
                break;
        }
    }

    /***
     * 设置单据查询中的状态，将会终止界面交互:true->查询中，无法进行任何操作
     * */
    public void setChecking(boolean checking) {
        // Disables the keypad search box while checking and mirrors the flag into the view model's
        // isChecking.
        if (infoKeypadBinding != null) {
            infoKeypadBinding.edit.setEnabled(!checking);
        }
        if (viewModel != null) {
            viewModel.isChecking.set(checking);
        }
    }

    public CartPluVO getSelectedPlu() {

        // When nothing is focused but the cart has items, the view model is asked to select one.
        // This call still returns null, and the new selection is seen on the next call. Exceptions
        // are logged and give null.
        if (viewModel != null && viewModel.focusItem != null) {
            try {
                CartPluVO itemVO = viewModel.focusItem.get();
                if (itemVO == null && !isListEmpty()) {
                    viewModel.selectedCartItem();
                }
                return itemVO;
            } catch (Exception e) {
                logger.error("获取选中的购物车商品异常", e);
            }
        }
        return null;
    }

    /**
     * -1 means no view model.
     */
    public int getSelectedPosition() {
        if (viewModel != null) {
            return viewModel.getSelectedPosition();
        }
        return -1;
    }


    /**
     * Needs a view model and a selected item. It also does nothing while a cart count is running
     * (APPConstance.isCartCounting).
     */
    public void deleteSelected() {
        if (viewModel == null) {
            return;
        }
        CartPluVO cartPluVO = getSelectedPlu();
        if (cartPluVO == null) {
            return;
        }
        if (APPConstance.isCartCounting.get()) {
            return;
        }
        // The message is HTML-formatted with the item name; deletion happens only on confirm.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getStr(R.string.delete_plu), Html.fromHtml(String.format(getStr(R.string.tip_notice_delete_plu)
                , cartPluVO.getPluSkuVO().getPluName())), getStr(R.string.confirm), getStr(R.string.back), () -> viewModel.deleteSelected());
        confirmDialog.show();
    }

    /**
     * 添加商品到购物车
     *
     * @param cartPluVO 购物车商品
     */
    public void addPlu(CartPluVO cartPluVO) {
        if (viewModel != null) {
            viewModel.addPlu(cartPluVO);
        }
    }

    public void addPlu(PluAddToCartVO vo) {
        if (viewModel != null) {
            viewModel.addPlu(vo);
        }
    }

    public void addPlu(DiscPluSkuVO vo, boolean shouldAutoSettlement) {

        // The search box is cleared even when the item is refused below.
        if (infoKeypadBinding != null) {
            infoKeypadBinding.edit.setText("");
        }

        if (viewModel != null) {

            // 团单销售模式，禁止加入商品
            if (viewModel.groupSaleOrderMode.get()) {
                // Group-sale mode refuses all added items with an error tip.
                viewModel.autoTipForView(String.format(getStr(R.string.cant_add_plu_reason)
                        , getStr(R.string.group_order_sale_mode)), APPConstance.NoticeIcon.ERR);
                return;
            }

            viewModel.addPlu(vo, shouldAutoSettlement);
        }
    }

    /**
     * 将自助商品列表添加到购物车中
     *
     * @param list List<CartProductVO>
     */
    public void addPluFromSelfPlu(List<CartProductVO> list) {
        if (viewModel != null) {
            viewModel.addPluFromSelfPlu(list);
        }
    }

    /**
     * 设置商品的数量
     *
     * @param qty String
     */
    public void editQty(String qty) {
        if (viewModel != null) {
            viewModel.editQty(qty);
        }
    }

    /**
     * 设置商品的单价
     *
     * @param price String
     */
    public void editPrice(String price) {
        if (viewModel != null) {
            viewModel.editPrice(price);
        }
    }

    /**
     * 挂单
     */
    public void pauseCart() {
        // Quietly ignored while a cart count is running.
        if (viewModel == null) {
            return;
        }

        if (APPConstance.isCartCounting.get()) {
            return;
        }

        // An empty cart goes straight to the view model without a confirm dialog; a non-empty one
        // asks first.
        if (viewModel.listCart.isEmpty()) {
            viewModel.pauseCart();
        } else {
            new ConfirmDialog(getContext(), getStr(R.string.pause_order), getStr(R.string.tip_pause_order)
                    , getStr(R.string.confirm), getStr(R.string.back), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void doConfirm() {
                    viewModel.pauseCart();
                }

            }).show();
        }
    }

    /**
     * 折扣，打开折扣弹框
     */
    public void discount(AuthCardVO authCardVO) {
        // Checks in order: a selected item, its SKU, then an original price from
        // CartCounter.getOriPrice. A null price asks the cashier to use the set-price function
        // instead, and a zero price shows its own tip.
        if (viewModel == null) {
            return;
        }

        CartPluVO cartPluVO = getSelectedPlu();
        if (cartPluVO == null) {
            viewModel.showTip(getStr(R.string.tip_plu_err));
            return;
        }

        PluSkuVO pluSkuVo = cartPluVO.getPluSkuVO();
        if (pluSkuVo == null) {
            viewModel.showTip(getStr(R.string.tip_plu_err));
            return;
        }

        // 可单品打折的原价
        BigDecimal oriSalePrice = CartCounter.getOriPrice(pluSkuVo);
        if (oriSalePrice == null) {
            viewModel.showTip(getStr(R.string.use_set_price_func));
            return;
        }

        if (MathUtil.eq(oriSalePrice, BigDecimal.ZERO)) {
            viewModel.showTip(getStr(R.string.zero_plu_disc_tip));
            return;
        }

        // The discount dialog starts from the original price and is bounded by the SKU's min and
        // max price.
        DiscFeeVO discFeeVO = new DiscFeeVO(oriSalePrice);
        discFeeVO.setMin(pluSkuVo.getMinPrice());
        discFeeVO.setMax(pluSkuVo.getMaxPrice());

        DiscountDialog discountDialog = new DiscountDialog(getContext(), true
                , discFeeVO, new DiscountDialog.OnConfirmListener() {
            @Override
            public void doConfirm(DiscFeeVO discBean) {
                if (viewModel != null) {
                    viewModel.discountPlu(discBean);
                }
            }

            @Override
            public void doCancel() {

            }
        });

        // The dialog also gets the cart item for its discount-type tab and the authorisation card;
        // confirming passes the result to discountPlu.
        discountDialog.showDiscTypeTab(cartPluVO);
        discountDialog.setAuthCard(authCardVO);
        discountDialog.show();

    }

    /**
     * Builds the order for checkout and always writes a "CK" log entry, with a null order number
     * when no order could be built.
     */
    public OrderVO checkOrder() {
        if (viewModel == null) {
            return null;
        }
        OrderVO orderVO = viewModel.getCheckOrderVo();

        LogVO vo = new LogVO();
        vo.setType("CK");
        vo.setOrderNo(orderVO == null ? null : orderVO.getOrderNo());
        viewModel.saveLog(vo);
        return orderVO;
    }

    public CartFeeVO getTotalInfo() {

        if (viewModel != null) {
            return viewModel.cartFeeInfo.get();
        }
        return null;
    }

    /**
     * @return focusRefundOrderVO
     */
    public OrderVO getFocusRefundOrderVO() {
        if (viewModel == null) {
            return null;
        }
        return GsonUtil.copy(viewModel.focusRefundOrderVO.get());
    }

    /**
     * 退货入口
     */
    public void refund() {
        if (viewModel == null) {
            return;
        }
        // Every refund entry writes an "RCO" log entry first.
        viewModel.saveLog("RCO");

        // While already refunding, this acts as a toggle into or out of exchange mode instead of
        // starting a new refund. A full refund with serial number refuses the switch.
        boolean refundMode = viewModel.isRefundMode();
        if (refundMode) {
            // 正在退货中
            if (viewModel.isRefundAllWithSerial()) {
                viewModel.showTip(getStr(R.string.tip_refund_all_sale_disable));
            } else {
                // 退货中，切换退换货模式
                boolean exchangeMode = viewModel.inExchangeMode();
                // Leaving exchange mode is immediate; entering it needs a red-button confirm.
                if (exchangeMode) {
                    viewModel.switchExchangeMode();
                } else {
                    new ConfirmDialog(getContext(), getStr(R.string.exchange_plu_mode), getStr(R.string.ask_exchange_plu_mode)
                            , getStr(R.string.confirm), getStr(R.string.back), () -> viewModel.switchExchangeMode()).redBtn().show();
                }
            }

            return;
        }

        // A new refund needs an empty cart.
        if (!viewModel.isListEmpty()) {
            viewModel.showTip(getStr(R.string.tip_refund_before_clear), APPConstance.NoticeIcon.WARN);
            return;
        }

        // The offered refund types come from getRefundOpts(false); none available means refunds
        // are disabled.
        List<OptsItemVO> used = viewModel.getRefundOpts(false);
        if (used.isEmpty()) {
            viewModel.showTip(getStr(R.string.hint_refund_disable));
            return;
        }

        // 退货，根据门店配置，展示选项，有流水号的退货，无小票退货，无流水号退货
        new OptsDialog(getContext(), getStr(R.string.refund_type), used, true, (dialog, optsItemVO) -> {
            // Clears the refunded history before either path. A null option value is treated the
            // same as a no-receipt refund, which starts with no source order; every other type
            // asks for a serial number.
            viewModel.saveRefundedHistory(null);
            Consts.RefundTypeEnum refundType = (Consts.RefundTypeEnum) optsItemVO.getValue();
            if (refundType == null || refundType == Consts.RefundTypeEnum.REFUND_NO_RECEIPTS) {
                if (viewModel != null) {
                    viewModel.refund(null, Consts.RefundTypeEnum.REFUND_NO_RECEIPTS);
                }
            } else {
                // 有流水号退货模式
                showSerialInputDialog(refundType);
            }
        }).show();
    }

    /**
     * 取消交易（注意是取消交易）
     */
    public void cancelOrder() {
        // An empty cart cancels without asking; otherwise a red-button confirm comes first.
        if (this.viewModel == null) {
            return;
        }
        if (viewModel.isListEmpty()) {
            doCancelOrder();
            return;
        }

        new ConfirmDialog(getContext(), getStr(R.string.cancel_deal)
                , getStr(R.string.tip_notice_cancel_deal)
                , getStr(R.string.confirm), getStr(R.string.back), () -> doCancelOrder()).redBtn().show();
    }

    /**
     * 取消交易
     */
    public void doCancelOrder() {
        // Refused with a tip while a cart count is running.
        if (APPConstance.isCartCounting.get()) {
            viewModel.autoTipForView(getStr(R.string.checking_disable));
            return;
        }
        if (viewModel == null) {
            return;
        }

        // After the view model cancels, the "paying" and "giveMode" cart preferences are removed
        // and TRADE_CANCELED is broadcast.
        viewModel.cancelOrder();

        SPUtils.getCartInstance().remove("paying");
        SPUtils.getCartInstance().remove("giveMode");

        // 通知交易已取消
        Messenger.getDefault().sendNoMsg("TRADE_CANCELED");
    }

    private void showSerialInputDialog(Consts.RefundTypeEnum refundTypeEnum) {
        // The serial-number dialog stays open and shows the tip when the lookup fails. Cancelling
        // goes back to refund(), which reopens the refund-type options.
        new OrderNoInputDialog(getContext(), new OrderNoInputDialog.OnConfirmListener() {
            @Override
            public void doConfirm(OrderNoInputDialog dialog, String serialNo) {

                queryOrderAndRefund(refundTypeEnum, serialNo, (success, tip) -> {
                    if (success) {
                        dialog.dismiss();
                    } else {
                        dialog.autoTip(tip);
                    }
                });
            }

            @Override
            public void doCancel() {
                refund();
            }
        }).showLatestOrderNo(false).show();
    }

    /**
     * Looks up the sale order by serial number off the UI thread, then validates it on the result
     * and starts the refund. The callback reports true just before viewModel.refund runs, so the
     * caller can close its input dialog.
     */
    public void queryOrderAndRefund(Consts.RefundTypeEnum refundTypeEnum, String serialNo, SimpleCallback simpleCallback) {
        this.saveLog("RCO");
        viewModel.addSubscribe(io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<OrderVO>) emitter -> {
                    SaleOrderService saleOrderService = Services.getInstance().getOrderService();
                    OrderVO orderVO = saleOrderService.getOrder(serialNo, null);
                    // For an order that exists, the SKU list is loaded separately when the order
                    // came back without one. checkOrderRefund then decides which items can still
                    // be refunded.
                    if (orderVO.isExist()) {
                        if (Lists.isEmpty(orderVO.getProductList())) {
                            orderVO.setProductList(saleOrderService.getOrderSkuList(serialNo));
                        }
                        // 检查订单可退的商品
                        Result<List<OrderPluSkuVO>> resultVO = saleOrderService.checkOrderRefund(serialNo, refundTypeEnum, null);
                        // On a failed check the callback is posted to the UI thread and the stream
                        // completes without emitting, so the success handler below never runs.
                        if (!resultVO.isSuccess()) {
                            // 出错了
                            post(() -> simpleCallback.call(false, resultVO.getMsg()));
                            emitter.onComplete();
                            return;
                        }
                        // subRefundQty adjusts the order's items by the refundable quantities
                        // returned by the check.
                        viewModel.subRefundQty(orderVO, resultVO.getData());
                    }

                    // A missing order is still emitted, so the not-found tip below can be shown.
                    emitter.onNext(orderVO);
                    emitter.onComplete();
                })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(orderVO -> {
                    // Checks run in order and the first failure ends the flow. Not found, an order
                    // that is itself a refund, type "3" unless config onlineOrderRefund is on,
                    // type "4" and type "5" are each refused with their own tip.
                    if (!orderVO.isExist()) {
                        simpleCallback.call(false, getStr(R.string.tip_order_no_found));
                        return;
                    }
                    if (orderVO.isRefund()) {
                        simpleCallback.call(false, getStr(R.string.tip_refund_order_cant_refund));
                        return;
                    }
                    if ("3".equals(orderVO.getOrderType()) && !isConfTrue("onlineOrderRefund")) {
                        simpleCallback.call(false, getStr(R.string.tip_refund_online_order_disable));
                        return;
                    }
                    if ("4".equals(orderVO.getOrderType())) {
                        simpleCallback.call(false, getStr(R.string.tip_jf_exc_order_cant_refund));
                        return;
                    }
                    if ("5".equals(orderVO.getOrderType())) {
                        simpleCallback.call(false, getStr(R.string.tip_use_vip_plan_to_refund));
                        return;
                    }

                    // 会员方案，退货/部分退货，提示选用原价退
                    if (orderVO.isNeedOriginRefund()
                            && (refundTypeEnum == Consts.RefundTypeEnum.REFUND || refundTypeEnum == Consts.RefundTypeEnum.REFUND_PART)) {
                        // For orders flagged isNeedOriginRefund, a full or partial refund can only
                        // continue as RORIGIN_REFUND. Backing out reports failure with a null tip.
                        new ConfirmDialog(getContext(), getStr(R.string.tip)
                                , orderVO.getMsg(), getStr(R.string.refund_ori_sure), getStr(R.string.back), new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void doConfirm() {
                                simpleCallback.call(true, null);

                                viewModel.refund(orderVO, Consts.RefundTypeEnum.RORIGIN_REFUND);
                            }

                            @Override
                            public void doCancel() {
                                simpleCallback.call(false, null);
                            }
                        }).show();
                        return;
                    }


                    // Orders flagged isPayDisc, when originalRefundEnable is on and the type is
                    // neither RORIGIN_REFUND nor REFUND_HAVE_RECEIPTS, get a choice. Confirm
                    // refunds at RORIGIN_REFUND, back keeps the chosen type, and both report
                    // success.
                    if (orderVO.isPayDisc() && viewModel.originalRefundEnable()
                            && refundTypeEnum != Consts.RefundTypeEnum.RORIGIN_REFUND
                            && refundTypeEnum != Consts.RefundTypeEnum.REFUND_HAVE_RECEIPTS) {
                        // 用券支付过的订单，提示是否用原价退
                        new ConfirmDialog(getContext(), getStr(R.string.tip)
                                , getStr(R.string.tip_refund_with_original), getStr(R.string.refund_ori_sure), getStr(R.string.refund_select_back), new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void doConfirm() {
                                simpleCallback.call(true, null);

                                viewModel.refund(orderVO, Consts.RefundTypeEnum.RORIGIN_REFUND);
                            }

                            @Override
                            public void doCancel() {
                                simpleCallback.call(true, null);

                                viewModel.refund(orderVO, refundTypeEnum);
                            }
                        }).show();
                        return;
                    }

                    simpleCallback.call(true, null);
                    viewModel.refund(orderVO, refundTypeEnum);
                }, throwable -> {
                    // Any error in the lookup is logged and the cashier is asked to retry.
                    logger.error("退货时查询订单失败", throwable);
                    simpleCallback.call(false, getStr(R.string.tip_query_order_retry));
                }));
    }

    /**
     * 导购
     */
    public void guider() {
        // Opens the guide picker only when the IS_GUIDER_ENABLE config is on.
        guider(true);
    }

    /**
     * @param needEnabled 是否需要判断导购功能已开启
     */
    public void guider(boolean needEnabled) {

        // With needEnabled false the picker opens even when the feature is off. guiderEnable is
        // still captured for the cancel rule below.
        final boolean guiderEnable = SPUtils.getConfigInstance().getBoolean("IS_GUIDER_ENABLE");
        if (!guiderEnable && needEnabled){
            return;
        }

        new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doConfirm(NumInputDialog dialog, String val) {
                dialog.showLoading();
                // The dialog shows loading until queryGuider answers, then closes on success or
                // shows the tip.
                viewModel.queryGuider(val, (success, tip) -> {
                    if (success) {
                        dialog.dismiss();
                    } else {
                        dialog.showAutoTip(tip);
                    }
                });
            }

            @Override
            public void doCancel() {
                // 没有选定导购且导购功能已开启时，关闭收银页面
                if (viewModel.focusSeller.get() == null && guiderEnable) {
                    // Cancelling without a chosen seller closes the cashier screen, but only when
                    // the guide feature is on; with it off, cancel only closes the dialog.
                    Messenger.getDefault().sendNoMsg("FINISH_CASHIER_ACTIVITY");
                }
            }
        }).searchSeller().show();
    }

    /**
     * 展示下一单
     */
    public void startNextOrder() {
        if (viewModel != null) {
            viewModel.startNextOrder();
        }
    }

    /**
     * 购物车是否为空
     *
     * @return bool
     */
    public boolean isListEmpty() {
        // No view model counts as an empty cart.
        if (viewModel != null) {
            return viewModel.isListEmpty();
        }
        return true;
    }

    /**
     * 发送购物车信息到主屏
     */
    public void sendCartToSecSelf() {
        if (viewModel != null) {
            viewModel.sendToMainScreen();
        }
    }


    /**
     * 读取上次的购物车缓存
     */
    public void readLastCart(SimpleCallback simpleCallback) {
        if (viewModel != null) {
            viewModel.readLastCart(simpleCallback);
        }
    }

    /**
     * 设置授权卡
     */
    public void setAuthCard(AuthCardVO authCardVO) {
        // A null card is still stored, clearing the focused card, but only a non-null card is
        // copied to the items.
        if (viewModel != null) {
            viewModel.focusAuthCard.set(authCardVO);
            if (authCardVO != null) {
                viewModel.setItemAuthCard();
            }
        }
    }

    /**
     * 关闭弹窗
     */
    public void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * 聚焦为当前页面的输入框为焦点
     */
    public void focusEditInput() {
        // Has effect only in keypad mode with the keypad info binding present.
        if (infoKeypadBinding != null && keypadMode) {
            focusView(infoKeypadBinding.edit);
        }
    }

    /**
     * 焦点转到上一个商品项
     */
    public void onKeyUp() {
        // Moves the selection first, then scrolls so the newly selected row is visible.
        if (viewModel != null) {
            viewModel.selectLast();
            scrollToVisible();
        }
    }

    /**
     * 焦点转到下一个商品项
     */
    public void onKeyDown() {
        if (viewModel != null) {
            viewModel.selectNext();
            scrollToVisible();
        }
    }

    /**
     * 不同的UI方式，都需要考虑的销售模式方向键的处理，主要是上下方向键
     *
     * @param keyCode int
     */
    public void onKeyUpOrDown(int keyCode) {
        // Only D-pad up and down are handled; other key codes do nothing.
        if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
            onKeyUp();
        } else if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
            onKeyDown();
        }
    }

    private void scrollToVisible() {

        if (viewModel == null) {
            return;
        }
        ListViewer.scrollToVisible(binding.cartListView, viewModel.getSelectedPosition());
    }

    /**
     * 触发VIP登录
     */
    public void vipSignIn() {
        if (viewModel == null) {
            return;
        }

        Messenger.getDefault().sendNoMsg("VIP_SIGN_IN");
    }

    /**
     * 恢复商品原价，打平功能
     */
    public void regularPrice() {
        // Needs a non-empty cart and a selected item whose canRegularPrice is true; each failure
        // has its own tip.
        if (viewModel == null) {
            return;
        }
        if (viewModel.isListEmpty()) {
            viewModel.showTip(getStr(R.string.tip_add_plu_first));
            return;
        }
        CartItemViewModel itemVM = viewModel.getSelectedItem();
        if (itemVM == null) {
            viewModel.showTip(getStr(R.string.tip_add_plu));
            return;
        }
        if (!itemVM.canRegularPrice()) {
            viewModel.showTip(getStr(R.string.tip_regular_price_disable));
            return;
        }

        // The confirm text shows the target price from getRegularPrice, formatted by
        // Formatter.bdNoZero.
        new ConfirmDialog(getContext(), getStr(R.string.regular_price)
                , String.format(getStr(R.string.tip_regular_price_to), Formatter.bdNoZero(itemVM.getRegularPrice())), getStr(R.string.sure)
                , getStr(R.string.back), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void doConfirm() {
                viewModel.regularPrice();
            }

            @Override
            public void doCancel() {
            }
        }).show();
    }


    /**
     * 商品列表的滚动方法，向上滚动或向下滚动
     *
     * @param isDown bool
     */
    public void pageScroll(boolean isDown) {
        if (viewModel == null) {
            return;
        }

        // ListViewer.pageScroll returns the row to select, or -1, which leaves the selection
        // unchanged.
        int position = ListViewer.pageScroll(binding.cartListView, isDown);

        if (position != -1) {
            viewModel.selectedCartItem(position);
        }
    }

    /**
     * 赠送
     */
    public void giveMode() {
        if (viewModel == null) {
            return;
        }
        // Flips give mode; closeGiveMode below only ever turns it off.
        viewModel.giveMode.set(!viewModel.giveMode.get());

    }

    /**
     * 关闭赠送模式
     */
    public void closeGiveMode() {
        if (viewModel == null) {
            return;
        }
        viewModel.giveMode.set(false);
    }

    // 展示结算中的订单信息
    public void showOrderWhenCheck(OrderVO orderVO) {
        if (viewModel == null) {
            return;
        }

        // PAYING true is broadcast before the view model shows the order being settled.
        Messenger.getDefault().send(true, "PAYING");

        viewModel.showOrderWhenCheck(orderVO, true);
    }

    // 重新展示进入支付前的购物车内容
    public void showCartWhenReshow(SimpleCallback simpleCallback) {
        // A one-shot cart flag turns KeypadAction.ENABLE off and is then removed, so it applies
        // only to the first reshow after it is set.
        if (SPUtils.getCartInstance().getBoolean("keypadActionEnableReset")) {
            KeypadAction.ENABLE = false;
            SPUtils.getCartInstance().remove("keypadActionEnableReset");
        }
        // The caller's callback is always told success, and PAYING false is broadcast once the
        // view model has finished. Without a view model both happen at once.
        if (viewModel == null) {
            if (simpleCallback != null) {
                simpleCallback.call(true, null);
            }

            Messenger.getDefault().send(false, "PAYING");
            return;
        }
        viewModel.showCartWhenReshow((result, msg) -> {
            if (simpleCallback != null) {
                simpleCallback.call(true, null);
            }
            Messenger.getDefault().send(false, "PAYING");
        });
    }

    public void vipBusiness() {
        if (viewModel == null) {
            return;
        }
        String vipBusiness1 = getStr(R.string.vip_business_1);
        String vipBusiness2 = getStr(R.string.vip_business_2);
        List<OptsItemVO> opts = new ArrayList<>();
        // Two fixed options: "CQ" leads to type 0, a store-card query, and "CB" to type 1, a
        // store-card bind. The chosen code is logged.
        opts.add(new OptsItemVO(vipBusiness1, "CQ"));
        opts.add(new OptsItemVO(vipBusiness2, "CB"));

        OptsDialog opDialog = new OptsDialog(getContext(), getStr(R.string.vip_business), opts,
                true, true, (dialog, vo) -> {
            if (vo == null) {
                return;
            }
            dialog.dismiss();
            viewModel.saveLog(vo.getCode());
            showVipBusinessSignDialog("CB".equals(vo.getCode()) ? 1 : 0);
        });
        opDialog.confirmMode();
        opDialog.btnNameBack();
        opDialog.show();
    }

    /**
     * 显示VIP登录界面
     *
     * @param type 0查询储值卡 1储值卡卡绑定
     */
    private void showVipBusinessSignDialog(int type) {

        // Type 0 forces swipe input unless config valueCardInput is true, and type 1 opens the
        // bind sign-in. Any other type returns without showing the dialog.
        DevConfVO devConfVO = getDevConfig();
        VipSignDialog vipSignDialog = new VipSignDialog(getContext(), true, false, new VipSignDialog.OnConfirmListener() {
            @Override
            public void doConfirm(VipSignDialog vipDialog, VipVO vipVO, boolean isSwipingCard) {
                if (vipVO == null) {
                    return;
                }
                // The swipe flag from the dialog is copied onto the member only when the member is
                // not already marked as swiped.
                if (!vipVO.isSwipingCard()) {
                    vipVO.setSwipingCard(isSwipingCard);
                }

                // 仅刷卡查询储值卡时，按配置的位数验证卡尾号
                int checkDigit = 0;
                // Only a swiped card in query mode is checked, using queryMantissaCheckDigit;
                // typed cards and bind mode skip the check.
                if (isSwipingCard && type == 0) {
                    checkDigit = devConfVO.getInt("queryMantissaCheckDigit");
                }

                if (checkDigit > 0) {
                    // With a non-null card and a positive length, the verify dialog calls back
                    // only after a matching suffix, so the success flag is not read here.
                    showSuffixVerifyDialog(vipVO, checkDigit, (success, tip) -> {
                        vipDialog.dismiss();
                        if (type == 0) {
                            showStoreCardInfo(vipVO);// 储值卡查询
                        } else {
                            signStoreCardForBind(vipVO);// 储值卡绑定
                        }
                    });
                } else {
                    logger.debug("不需要验证卡尾号");
                    vipDialog.dismiss();
                    if (type == 0) {
                        showStoreCardInfo(vipVO);
                    } else {
                        signStoreCardForBind(vipVO);
                    }
                }
            }

            @Override
            public void doCancel() {
                // Cancelling goes back to the business options list.
                vipBusiness();
            }
        });

        if (type == 0) {
            if (!devConfVO.isTrue("valueCardInput")) {
                vipSignDialog.forceSwipeMode();
            }
            vipSignDialog.storeCardQueryMode();
        } else if (type == 1) {
            vipSignDialog.storeCardBindModeSign();
        } else {
            return;
        }

        vipSignDialog.show();
    }

    /**
     * 储值卡绑定，显示签到界面，显示之前关闭之前的签到界面
     *
     * @param vipVOForBind 待绑定的会员
     */
    private void signStoreCardForBind(VipVO vipVOForBind) {
        // Any earlier bind dialog is dismissed before a new one is stored in the field.
        dismiss(storeCardBindDialog);
        DevConfVO devConfVO = getDevConfig();

        storeCardBindDialog = new VipSignDialog(getContext(), true, false, new VipSignDialog.OnConfirmListener() {
            @Override
            public void doConfirm(VipSignDialog storeCardBindDialog, VipVO vipVO, boolean isSwipingCard) {
                if (vipVO != null && !vipVO.isSwipingCard()) {
                    vipVO.setSwipingCard(isSwipingCard);
                }
                // The dialog reads the second card. A swiped second card binds with logon type "0"
                // and no password, after an optional suffix check using
                // tiedCardMantissaCheckDigit. A typed card number needs the payment password and
                // binds with logon type "1".
                if (isSwipingCard) {
                    SimpleCallback callback = (success, tip) -> {
                        storeCardBindDialog.hideLoading();
                        if (success) {
                            showBindCardResult(true, tip);
                        } else {
                            storeCardBindDialog.autoTip(tip);
                        }
                    };

                    int checkDigit = devConfVO.getInt("tiedCardMantissaCheckDigit");
                    if (checkDigit > 0) {
                        showSuffixVerifyDialog(vipVO, checkDigit, (success, tip) -> {
                            if (!success) {
                                storeCardBindDialog.autoTip(tip);
                                return;
                            }
                            storeCardBindDialog.showLoading();
                            // The second card number is the bind dialog's current query value; the
                            // first is the member chosen earlier.
                            bindCardToVip(vipVOForBind, storeCardBindDialog.getQueryValue(), null, "0", callback);
                        });
                    } else {
                        logger.debug("不需要验证卡尾号");
                        bindCardToVip(vipVOForBind, storeCardBindDialog.getQueryValue(), null, "0", callback);
                    }
                } else {
                    NumInputDialog numInputDialog = new NumInputDialog(getContext()
                            , new NumInputDialog.SimpleDialogResult() {
                        @Override
                        public void doConfirm(NumInputDialog dialog, String val) {
                            // On success the password dialog closes and the bind dialog is marked
                            // done; on failure the tip shows in the password dialog.
                            bindCardToVip(vipVOForBind, storeCardBindDialog.getQueryValue(), val, "1", (success, tip) -> {
                                if (success) {
                                    dialog.dismiss();
                                    showBindCardResult(true, tip);
                                } else {
                                    dialog.autoTip(tip);
                                }
                            });
                        }

                        @Override
                        public void doCancel() {
                            // Cancelling the password selects the bind dialog's text so the
                            // cashier can enter another card.
                            if (CartView.this.storeCardBindDialog != null) {
                                CartView.this.storeCardBindDialog.selectAll();
                            }
                        }
                    });
                    numInputDialog.cardPwdInput(getStr(R.string.vip_business_bind2), getStr(R.string.hint_input_card_pwd_auth));
                    numInputDialog.show();
                }
            }

            @Override
            public void doCancel() {
                // Cancelling the bind dialog returns to the bind sign-in (type 1).
                showVipBusinessSignDialog(1);
            }
        });
        // Typed card entry is allowed only when config cardBindInput is true.
        if (!devConfVO.isTrue("cardBindInput")) {
            storeCardBindDialog.forceSwipeMode();
        }
        storeCardBindDialog.storeCardBindMode(vipVOForBind);
        storeCardBindDialog.show();
    }

    /**
     * 储值卡绑定
     *
     * @param vipVO      VipVO 第一卡。刷卡后的结果
     * @param secondCard String 第二张卡号
     * @param password   String 支付密码
     * @param logonType  String 0 刷卡（无密码）/1 手输卡号（需输入支付密码）
     */
    private void bindCardToVip(VipVO vipVO, String secondCard, String password, String logonType, SimpleCallback simpleCallback) {
        // With a null member no request is made and the callback is never called.
        if (vipVO == null) {
            return;
        }
        // Calls the CRM cardBind with the first card's face number, the second card, the logon
        // type and the password. The callback gets the CRM success flag and message; any exception
        // gives a generic retry tip.
        viewModel.addSubscribe(io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<CrmRes>) emitter -> {
            CrmRes resultVO = Services.getInstance().getCrmService().cardBind(vipVO.getCardFaceNo(), secondCard, logonType, password);
            emitter.onNext(resultVO);
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(resultVO -> {
                    simpleCallback.call(resultVO.isSuccess(), resultVO.getMsg());
                }, throwable -> {
                    simpleCallback.call(false, getStr(R.string.got_failed_retry));
                    logger.error("储值卡执行绑定异常", throwable);
                }));

    }

    /**
     * 绑定卡的结果展示
     *
     * @param isSuccess 绑定结果
     * @param tip       提示描述
     */
    private void showBindCardResult(boolean isSuccess, final String tip) {
        // Success only marks the open bind dialog as bound. Failure shows a dialog with the given
        // tip, and in this branch the fallback text is bind_card_fail.
        if (isSuccess) {
            if (storeCardBindDialog != null) {
                storeCardBindDialog.cardBindSuc();
            }
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getStr(R.string.tip)
                    , TextUtils.isEmpty(tip) ? getStr(isSuccess ? R.string.bind_card_suc : R.string.bind_card_fail) : tip
                    , getStr(R.string.sure), null);
            confirmDialog.show();
        }
    }

    /**
     * 储值卡，卡尾号验证
     *
     * @param cardInfo       CardInfo
     * @param mantissaLength 卡尾号位数
     * @param simpleCallback 回调
     */
    private void showSuffixVerifyDialog(VipVO cardInfo, int mantissaLength, SimpleCallback simpleCallback) {
        // A null card reports failure with a card-info-lost tip; a length of zero or less reports
        // success without asking.
        if (cardInfo == null) {
            // 若结果为空，则终止流程并提示该卡号无效
            simpleCallback.call(false, getStr(R.string.err_card_info_lost));
            return;
        }

        if (mantissaLength <= 0) {
            // 不需要验证卡尾号
            simpleCallback.call(true, null);
            return;
        }

        NumInputDialog numInputDialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doConfirm(NumInputDialog dialog, String val) {
                if (TextUtils.isEmpty(val)) {
                    return;
                }
                // Verification is refused while offline and when the card has no face number;
                // empty input is ignored. In each case the dialog stays open and no callback is
                // made.
                if (!AppLife.getInstance().isNetConnected()) {
                    dialog.showAutoTip(getStr(R.string.payment_offline_disable));
                    return;
                }

                final int len = mantissaLength;
                String cardNo = cardInfo.getCardFaceNo();
                if (TextUtils.isEmpty(cardNo)) {
                    dialog.showAutoTip(getStr(R.string.vip_offline_incomplete));
                    return;
                }

                // Compares the input with the last len characters of the face number. Example:
                // face number 6222000012345678 with length 4 needs "5678". A mismatch selects the
                // input and shows a tip without calling back.
                if (val.equals(cardNo.substring(cardNo.length() - len))) {
                    dialog.dismiss();
                    simpleCallback.call(true, null);
                } else {
                    dialog.selectAll();
                    dialog.showAutoTip(getStr(R.string.err_card_face_no));
                }
            }
        });
        numInputDialog.setTitle(getStr(R.string.edit_card_suffix));
        numInputDialog.verifyCardNo(cardInfo, mantissaLength);
        numInputDialog.show();
    }

    private void showStoreCardInfo(VipVO vipVO) {
        if (vipVO == null) {
            return;
        }
        VipCardInfoDialog dialog = new VipCardInfoDialog(getContext(), vipVO, null);
        dialog.hideBackBtn();
        dialog.show();
    }

    /**
     * 通知会员信息
     *
     * @param vipVO VipVO
     */
    public void notifyVip(VipVO vipVO) {
        viewModel.notifyVip(vipVO);
    }

    /*
     * 捡货单流程处理
     *
     * */
    public void picking(AuthCardVO authCardVO) {

        // Needs a network connection; otherwise an error toast is shown.
        if (AppLife.getInstance().isNetConnected()) {
            new OrderNoInputDialog(getContext(), (dialog, orderNo) -> {
                dialog.hideLoading();
                dialog.selectEdit();
                // Clears the loading state and selects the input, then queries the pick order off
                // the UI thread. A null result becomes an error carrying the query-failed tip,
                // which the error handler shows.
                viewModel.addSubscribe(io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<PickOrderResultVO>) emitter -> {
                            PickOrderResultVO resultVO = Services.getInstance().getOrderService().getDjPickOrder(orderNo);
                            if (resultVO == null) {
                                emitter.tryOnError(new Throwable(getStr(R.string.tip_query_order_failed)));
                            } else {
                                emitter.onNext(resultVO);
                            }
                            emitter.onComplete();
                        })
                        .compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(resultVO -> {
                            // A successful result opens the cashier-assignment dialog, which
                            // clears the order-number input when done. A failure shows the
                            // result's message, or the query-failed tip when it is empty.
                            if (resultVO.isSuccess()) {
                                new SetOrderCashierDialog(getContext(), resultVO, () -> dialog.keyClear()).show();
                            } else {
                                String tip = TextUtils.isEmpty(resultVO.getMessage()) ? getStr(R.string.tip_query_order_failed) : resultVO.getMessage();
                                dialog.autoTip(tip);
                            }
                        }, throwable -> dialog.autoTip(throwable.getMessage())));
            }).daoJiaMode().show();
        } else {
            viewModel.showsTipToast(APPConstance.NoticeIcon.ERR, getStr(R.string.net_check_plz));
        }
    }


    /**
     * 营销方案
     */
    public void marketPlan(AuthCardVO authCardVO) {

        // Needs a network connection.
        if (!AppLife.getInstance().isNetConnected()) {
            viewModel.autoTipForView(getStr(R.string.payment_offline_disable));
            return;
        }

        // The member search is prefilled with the current member's mobile, or empty when no member
        // is signed in.
        VipVO vipVO = viewModel.focusVIP.get();
        String vipPhoneDefVal = vipVO == null ? "" : vipVO.getMobile();

        new VipSignDialog(getContext(), true, false, (vipDialog, searchVipVO, isSwipingCard) -> {
            vipDialog.dismiss();
            final MarketPlanDialog marketPlanDialog = new MarketPlanDialog(getContext(), searchVipVO, viewModel.focusSeller.get());
            // Closing the plan dialog, for any reason, broadcasts DEAL_REFRESH_SERIAL_NO.
            marketPlanDialog.setOnDismissListener(dialog -> Messenger.getDefault().sendNoMsg("DEAL_REFRESH_SERIAL_NO"));
            marketPlanDialog.show();
        }).setTitle(getStr(R.string.marketplan_bs)).setDefaultValue(vipPhoneDefVal).show();

    }


    /**
     * 批量商品打折
     *
     * @param authCardVO 授权卡对象
     */
    public void batchPluDisc(AuthCardVO authCardVO) {
        if (viewModel == null) {
            return;
        }

        // 商品原价合计
        BigDecimal oriTotal = viewModel.getBatchPluDiscOriFee();
        // The original total of the items eligible for a batch discount; null means nothing to
        // discount and no dialog.
        if (oriTotal == null) {
            return;
        }

        // The discount range runs from zero to the full original total.
        DiscFeeVO discFeeVO = new DiscFeeVO(oriTotal);
        discFeeVO.setMin(BigDecimal.ZERO);
        discFeeVO.setMax(oriTotal);

        DiscountDialog dialog = new DiscountDialog(getContext(), false, discFeeVO, new DiscountDialog.OnConfirmListener() {
            @Override
            public void doConfirm(DiscFeeVO vo) {
                logger.info("批量优惠，修改为惠后：{}", vo.after.toPlainString());
                if (viewModel != null) {
                    // The view model receives the amount taken off, not the new total. Example: an
                    // original total of 200 discounted to 150 passes 50.
                    viewModel.batchPluDisc(Calculate.create(oriTotal).sub(vo.after).bd());
                }
            }

            @Override
            public void doCancel() {
            }
        });
        dialog.setAuthCard(authCardVO);
        dialog.setTitleStr(getStr(R.string.whole_cart_disc));
        dialog.setFeeTipStr(getStr(R.string.whole_cart_amount));
        dialog.show();
    }

    /**
     * 购物车商品进行联名卡打折
     *
     * @param authCardVO 授权卡对象
     */
    public void brandCardDisc(AuthCardVO authCardVO) {
        // The original total is only used as a gate here: null opens no scan dialog.
        BigDecimal oriTotal = viewModel.getBatchPluDiscOriFee();
        if (oriTotal == null) {
            return;
        }

        brandCardDiscScanDialog = new ScanDialog(getContext(), (dialog, value) -> {
            if (TextUtils.isEmpty(value)) {
                return;
            }

            dialog.showLoading();
            // The scanned card number is looked up off the UI thread together with the current
            // cart product list.
            this.viewModel.addSubscribe(io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<Result<BrandCardVO>>) emitter -> {
                        List<CartProductVO> cartProductVOS = viewModel.getCartPluList();

                        Result<BrandCardVO> brandCardResult = Services.getInstance().getBrandCardService().getBrandCardByCardNo(cartProductVOS, value);
                        emitter.onNext(brandCardResult);
                        emitter.onComplete();
                    })
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(brandCardResult -> {
                        dialog.hideLoading();
                        dialog.dismiss();
                        BrandCardVO vo = brandCardResult.getData();
                        // A successful result with card data asks to apply the card's discount
                        // rate, shown via Formatter.bdNoZero. Any other result shows the service
                        // message. In both cases the scan dialog is already closed.
                        if (brandCardResult.isSuccess() && vo != null) {
                            new ConfirmDialog(getContext(), getStr(R.string.tip)
                                    , String.format(getStr(R.string.brand_card_disc_ask), Formatter.bdNoZero(vo.getDscRate()))
                                    , getStr(R.string.sure), getStr(R.string.back), () -> {
                                logger.info("使用联名卡打折，授权卡:{}", authCardVO == null ? "无" : authCardVO.getAuthNo());
                                viewModel.useBrandCardDisc(vo);
                            }).show();
                        } else {
                            new ConfirmDialog(getContext(), getStr(R.string.tip), brandCardResult.getMsg(), getStr(R.string.sure), null).show();
                        }
                    }, throwable -> {
                        // On an exception the scan dialog stays open with loading hidden, and a
                        // retry tip is shown.
                        dialog.hideLoading();
                        logger.error("查询联名卡异常", throwable);
                        new ConfirmDialog(getContext(), getStr(R.string.tip), getStr(R.string.got_failed_retry), getStr(R.string.sure), null).show();
                    }));
        });
        brandCardDiscScanDialog.noActionBar(getStr(R.string.brand_card_disc));
        brandCardDiscScanDialog.camScanType("SCAN_CAMERA_FOR_SCAN_DIALOG");
        brandCardDiscScanDialog.show();
    }

    /**
     * 联名卡弹框是否显示中
     */
    public boolean isBrandCardShowing() {
        // Lets the caller check whether scanner input should go to the brand-card dialog.
        return brandCardDiscScanDialog != null && brandCardDiscScanDialog.isShowing();
    }

    /**
     * Scanner input is dropped when the dialog is not open.
     */
    public void setBrandCardScanValue(String value) {
        if (brandCardDiscScanDialog != null && brandCardDiscScanDialog.isShowing()) {
            brandCardDiscScanDialog.setValue(value);
        }
    }

    /**
     * 团购订单销售
     *
     * @param authCard 授权卡
     */
    public void groupBuySale(AuthCardVO authCard) {
        if (viewModel == null) {
            return;
        }

        // Group-buy sale is refused in refund mode, in give mode and with a non-empty cart, each
        // with a warning tip.
        if (viewModel.isRefundMode()) {
            viewModel.autoTipForView(String.format(getStr(R.string.tip_group_plan_disable), getStr(R.string.sales_return)), APPConstance.NoticeIcon.WARN);
            return;
        }

        if (viewModel.inGiveMode()) {
            viewModel.autoTipForView(String.format(getStr(R.string.tip_group_plan_disable), getStr(R.string.free_mode)), APPConstance.NoticeIcon.WARN);
            return;
        }

        if (!viewModel.isListEmpty()) {
            viewModel.autoTipForView(getStr(R.string.tip_group_plan_cart_not_empty), APPConstance.NoticeIcon.WARN);
            return;
        }
        logger.info("查询团单，授权卡:{}", authCard == null ? "无" : authCard.getAuthNo());
        NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.OnConfirmListener() {

            // Only the two-argument confirm is used; this overload does nothing.
            @Override
            public void doConfirm(String s) {

            }

            @Override
            public void doConfirm(NumInputDialog dialog, String code) {
                dialog.showLoading();
                // A successful result with a non-empty SKU list closes the dialog and enters
                // group-sale mode. Otherwise the input is selected and the message shown.
                viewModel.getGroupBuyPluSku(code, result -> {
                    if (result.isSuc() && Lists.isNotEmpty(result.getValue())) {
                        dialog.dismiss();
                        // 进入团单销售模式
                        viewModel.entreGroupSaleMode(result.getValue());
                    } else {
                        dialog.selectAll();
                        dialog.autoTip(result.getMsg());
                    }
                });
            }

            @Override
            public void doCancel() {
            }
        });
        dialog.justInput();
        dialog.setMsg(getStr(R.string.group_order_sale_mode), getStr(R.string.hint_group_order_sale_no), null);
        dialog.show();
    }

    /**
     * 预订单
     */
    public void preOrder(AppCompatActivity activity) {
        // Needs a view model and an empty cart.
        if (viewModel == null) {
            return;
        }

        if (!isListEmpty()) {
            viewModel.autoTipForView(getStr(R.string.pre_order_tip));
            return;
        }

        String vipBusiness1 = getStr(R.string.pre_order_1);
        String vipBusiness2 = getStr(R.string.pre_order_2);
        List<OptsItemVO> opts = new ArrayList<>();
        opts.add(new OptsItemVO(vipBusiness1, "1"));
        opts.add(new OptsItemVO(vipBusiness2, "2"));

        OptsDialog opDialog = new OptsDialog(getContext(), getStr(R.string.pre_order), opts,
                true, true, (dialog, vo) -> {
            if (vo == null) {
                return;
            }
            dialog.dismiss();

            // Option "2" opens the search dialog for existing orders on the given activity; any
            // other choice puts the cart into preOrder mode.
            if ("2".equals(vo.getCode())) {
                new PreOrderSearchDialog(activity).show();
            } else {
                viewModel.preOrderMode.set(ActionName.PreOrderType.preOrder);
            }

        });
        opDialog.confirmMode();
        opDialog.btnNameBack();
        opDialog.show();
    }

    /**
     * 接着处理采购单或预订单
     *
     * @param aptOrderVO 选中的预订单
     */
    public void preOrderResume(AptOrderVO aptOrderVO, ActionName.PreOrderType prePurchaseType) {
        if (viewModel == null) {
            return;
        }
        // A null order shows a retry tip instead of resuming.
        if (aptOrderVO == null) {
            viewModel.autoTipForView(APPConstance.NoticeIcon.ERR, getStr(R.string.tip_query_order_retry));
            return;
        }

        viewModel.preOrderResume(aptOrderVO, prePurchaseType);
    }

    /**
     * 重置退货类型并清除退货缓存
     */
    public void resetRefund() {

        // Clears the refund type and the cached "refundListInfo" cart preference, but only when a
        // view model exists.
        if (viewModel != null) {
            viewModel.refundType.set(null);
            SPUtils.getCartInstance().remove("refundListInfo");
        }
    }

    /**
     * 是否可以快捷退货：非退货模式且购物车为空
     */
    public boolean canQuickRefund() {

        // False when there is no view model.
        return viewModel != null && !viewModel.isRefundMode() && viewModel.getListSize() == 0;
    }

    /**
     * 展示聚焦商品的优惠描述
     */
    public void showFocusItemDiscStr() {
        if (viewModel != null) {
            viewModel.showFocusItemDiscStr();
        }
    }

    public void showOriQty(boolean isShow) {
        if (viewModel != null) {
            viewModel.showOriQty(isShow);
        }
    }

    /**
     * 计算购物车
     */
    public void countCart() {
        if (viewModel != null) {
            viewModel.countCart();
        }
    }

    /**
     * Saves the cart list through saveCartList(false).
     */
    public void saveCartListAfterSecSelfCheck() {
        if (viewModel != null) {
            viewModel.saveCartList(false);
        }
    }

    /**
     * Every key press and release first refocuses the keypad search box, so typed keys land there;
     * in touch mode the refocus does nothing.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        focusEditInput();

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        focusEditInput();

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        // The view model handles the config change first. The view rebuild is then scheduled
        // through a Single, and it rereads ui_version, so a UI-mode change takes effect.
        if (viewModel != null) {
            viewModel.onConfigChanged();
        }
        // UI模式有变更，重新刷新初始化界面
        Single.just(1)
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe(integer -> {
                    initView();
                });
    }

    /**
     * Detaching from the window destroys the view model through onDestroy.
     */
    @Override
    protected void onDetachedFromWindow() {

        onDestroy();
        super.onDetachedFromWindow();
    }

    /**
     * Only the view model is destroyed; the bindings and fields of this view are left as they are.
     */
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
