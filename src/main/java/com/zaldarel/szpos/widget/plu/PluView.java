/*
 * A point-of-sale product entry panel: it wires a barcode edit box, a numeric pad, a full keyboard
 * and the category and product grids to a PluViewModel, and turns typed, scanned or tapped items
 * into cart additions. initView must run after construction, because it stores the view model and
 * the listener and registers every callback; most methods read viewModel and cannot work before
 * that. A code flows from queryProduct(String) to queryProduct(List), which looks codes up one
 * after another, then to checkPluStatusAndAddToCart, which applies the gift, refund, exchange,
 * pre-order, stock and expiry rules before addToCart hands the item to the OnGotPluListener.
 * Shared state includes the config flags loaded by initConfig, keypadMode taken from the
 * ui_version setting, and the view model's observable fields; showEditIcoLoading acts as a busy
 * flag that blocks a new query while one is running. Event-bus topics named by strings drive
 * focus, clearing and camera-scan input.
 */
package com.zaldarel.szpos.widget.plu;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PluSkuCatVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.databinding.ViewPluBinding;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.PluQueryDialog;
import com.zaldarel.szpos.dialog.PluSelectorDialog;
import com.zaldarel.szpos.dialog.PreOrderPluSelectorDialog;
import com.zaldarel.szpos.dialog.StockQueryDialog;
import com.zaldarel.szpos.selfhelp.SecDisplayManager;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.NoticeListener;
import com.zaldarel.szpos.utils.PayCodeTool;
import com.zaldarel.szpos.utils.StringUtils;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.plu.PluClzItemViewModel;
import com.zaldarel.szpos.viewmodel.plu.PluViewModel;
import com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel;
import com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel;
import com.zaldarel.szpos.vo.QueryPluResultVO;
import com.zaldarel.szpos.vo.ValueCallbackVO;
import com.zaldarel.szpos.widget.BaseView;
import com.zaldarel.szpos.widget.FullKeyboardView;
import com.zaldarel.szpos.widget.MulLineEditTextView;
import com.zaldarel.szpos.widget.PluNumPadView;
import com.zaldarel.szpos.widget.refreshview.FooterView;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Custom view that hosts the inflated product layout; it holds the config flags, the current
 * refund order and the drag state of the floating scroll handle, and it reports chosen items
 * through OnGotPluListener.
 */
public class PluView extends BaseView {

    public PluView(Context context) {
        this(context, null);
    }

    public PluView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain to this one, so init always runs and the binding exists
     * before initView is called.
     */
    public PluView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Data binding for the inflated layout; it is created once in init and read by nearly every
     * method, including setChecking, which guards against it being null.
     */
    public ViewPluBinding binding;

    /**
     * Returns early when the binding already exists, so repeated calls never inflate a second copy
     * of the layout.
     */
    public void init(Context context) {
        if (binding != null) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = ViewPluBinding.inflate(layoutInflater);
        View view = binding.getRoot();
        // The layout is inflated without a parent, so its root has no layout params; full-size
        // params are set explicitly before it is added to this view.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        addView(view);
        // The footer is the loading row shown while more products load; refresh is disabled later
        // in initEvent, so only load-more uses the refresh layout.
        binding.refreshLayout.setBottomView(new FooterView(context));
    }


    /**
     * Set only by initView; it carries the input text, the mode flags and the lists, and it
     * receives the background subscriptions through addSubscribe.
     */
    public PluViewModel viewModel;
    //模式：键盘或者键盘+输入法
    private String uiMode;
    /**
     * True when the ui_version setting equals "mkbui", ignoring case. In that mode the on-screen
     * pads stay hidden, focusEditInput does nothing, and selecting or clearing the input goes
     * through bus messages instead of the edit box.
     */
    private boolean keypadMode;
    //退款时所选中的原订单
    private OrderVO focusRefundOrderVO = null;

    /**
     * The listener and the view model are stored before initEvent because initEvent registers
     * callbacks on view-model fields at once. keypadMode is read afterwards, and the callbacks
     * check it each time they fire, so its value is in place before they run.
     */
    public void initView(PluViewModel pluViewModel, OnGotPluListener gotPluListener) {
        this.gotPluListener = gotPluListener;
        this.viewModel = pluViewModel;
        binding.setViewModel(viewModel);
        initEvent();
        checkEditDigitsLimit();

        uiMode = SPUtils.getConfigInstance().getString("ui_version");
        keypadMode = "mkbui".equalsIgnoreCase(uiMode);
        // A four-column grid for products. The scroll listener on recyclerPlu casts its layout
        // manager to GridLayoutManager, so changing this manager type breaks load-more.
        GridLayoutManager g = new GridLayoutManager(getContext(), 4);

        // A tap on the edit box opens a pad only when the numeric pad is hidden; showKeypad then
        // picks the numeric or the full keyboard from pinyinModeOpen.
        ViewTool.clickView(binding.edit).subscribe(o -> {
            if (binding.numKeypad.getVisibility() != View.VISIBLE) {
                showKeypad();
            }
        });
        // The drag handles on the scroll buttons exist only outside keypad mode. pinyinModeOpen
        // starts from whether the layout shows the full keyboard initially.
        if (!keypadMode) {
            //只有自研框模式有这个功能
            binding.btnPluScrollUp.setOnTouchListener(floatTouch);
            binding.btnPluScrollDown.setOnTouchListener(floatTouch);
            viewModel.pinyinModeOpen.set(binding.fullKeyboard.getVisibility() == View.VISIBLE);
        }
        binding.recyclerPlu.setLayoutManager(g);
        initConfig();
        queryTab();
    }


    /**
     * Rebuilds the category tabs from scratch. Each tab gets its position as the current list
     * size, so when the AI-read tab is added first the real categories are numbered from 1;
     * otherwise they start at 0. Called at setup, after config changes and from addAiReadTab.
     */
    private void queryTab() {
        viewModel.listClassify.clear();

        // The AI-read tab is a category built with only a name, so it has no backing category
        // data.
        if (viewModel.aiReadEnable()) {
            PluSkuCatVO catVO = PluSkuCatVO.builder().setPlucatName("智能识别").build();
            viewModel.listClassify.add(new PluClzItemViewModel(viewModel, catVO, viewModel.listClassify.size()));
        }

        List<PluSkuCatVO> pluSkuCat = Services.getInstance().getPluSkuService().getPluSkuCat();
        // A null or empty category list leaves only the AI-read tab, if one was added, before the
        // default tab is selected.
        if (Lists.isNotEmpty(pluSkuCat) && pluSkuCat.size() > 0) {
            for (int i = 0; i < pluSkuCat.size(); i++) {
                PluClzItemViewModel classifyViewModel = new PluClzItemViewModel(viewModel, pluSkuCat.get(i), viewModel.listClassify.size());
                viewModel.listClassify.add(classifyViewModel);
            }
        }
        // Selection happens after the list is complete, so the default choice can see every tab.
        viewModel.selectDefaultProductClassify();
    }

    /**
     * Whether a lone unknown code that looks like a payment code should go to payment; false until
     * initConfig finishes.
     */
    private boolean autoPayCode;
    /**
     * Stock rule: "Y" blocks out-of-stock items, "T" asks before adding, any other value allows
     * them. It stays null until initConfig sets it, and it defaults to "N" when the setting is
     * blank.
     */
    private String stockCheck;
    /**
     * True unless the limitPresent setting is on; when false, gift mode rejects items whose
     * canGive is false.
     */
    private boolean giveFree;

    /**
     * Loads the device config off the main flow. When no config exists it emits false and the
     * three flags keep their previous values. Errors are only logged, so the panel still works
     * with the defaults: no automatic payment and no stock check.
     */
    private void initConfig() {
        if (viewModel != null) {
            viewModel.addSubscribe(Single.create((SingleOnSubscribe<Boolean>) emitter -> {
                        DevConfVO conf = getDevConfig();
                        if (conf == null) {
                            emitter.onSuccess(false);
                            return;
                        }
                        autoPayCode = conf.isTrue("scanSubmitPay");
                        stockCheck = conf.getConf("skuStockControl");
                        if (TextUtils.isEmpty(stockCheck)) {
                            stockCheck = "N";
                        }
                        giveFree = !conf.isTrue("limitPresent");
                        emitter.onSuccess(true);
                    })
                    .compose(RxUtils.exceptionTransformerSingle())
                    .compose(RxUtils.schedulersTransformerSingle())
                    .subscribe(o -> {
                    }, throwable -> logger.error("商品页获取配置异常", throwable)));
        }
    }


    /**
     * Bus handlers for this view are unregistered first, so calling initView again leaves one set
     * of Messenger registrations.
     */
    private void initEvent() {
        //注销旧的消息
        Messenger.getDefault().unregister(this);
        // Stops the system soft keyboard from opening, so input comes from the built-in pads or a
        // scanner.
        disableShowSoftInput(binding.edit);
        binding.numKeypad.setEditText(binding.edit);
        binding.numKeypad.initEvent();
        binding.fullKeyboard.setEditText(binding.edit);
        binding.fullKeyboard.setViewModel(viewModel);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setAutoLoadMore(false);
        binding.refreshLayout.setEnableOverScroll(true);
        // On the numeric pad, enter runs a query, back hides the pad and refocuses the edit, and
        // qwerty switches to pinyin mode, whose callback shows the full keyboard.
        binding.numKeypad.setKeyListener(new PluNumPadView.KeyEnterAndBackListener() {
            @Override
            public void enter() {
                //回车
                queryProduct();
            }

            @Override
            public void back() {
                //返回
                viewModel.showKeypad.set(false);
                focusEditInput();
            }

            @Override
            public void qwerty() {
                //英文输入
                viewModel.pinyinModeOpen.set(true);
            }
        });
        binding.fullKeyboard.setKeyEnterAndBackListener(new FullKeyboardView.KeyEnterAndBackListener() {
            @Override
            public void enter() {
                //回车
                queryProduct();
            }

            @Override
            public void close() {
            }
        });

        initEditEvent();

        // Switching pinyin mode calls showKeypad, which flips showKeypad so visibility is
        // recomputed for the new mode. Leaving pinyin mode clears the full keyboard's text and
        // restores the barcode hint.
        viewModel.pinyinModeOpen.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showKeypad();
                if (viewModel.pinyinModeOpen.get()) {
                    binding.edit.setCareChar(true);
                    binding.setHint(getStr(R.string.tips_full_key_broad_hint));
                } else {
                    binding.edit.setCareChar(false);
                    binding.fullKeyboard.clear();
                    binding.setHint(getStr(R.string.hint_product_bar_code));
                }
                checkEditDigitsLimit();
            }
        });
        viewModel.loadMoreEnable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Posted to the refresh layout so the change runs on its UI queue even if the flag
                // was set elsewhere.
                binding.refreshLayout.post(() -> binding.refreshLayout.setEnableLoadmore(viewModel.loadMoreEnable.get()));
            }
        });
        // When a page of products finishes loading, the footer is stopped and the scroll buttons
        // are rechecked against the longer list.
        viewModel.finishLoadMore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //加载数据完成
                binding.refreshLayout.post(() -> binding.refreshLayout.finishLoadmore());
                //检查是否要隐藏滑动控件
                checkPluScrollerVisible();
            }
        });
        // When the flag is on outside keypad mode, exactly one pad is visible, chosen by
        // pinyinModeOpen; in every other case both are hidden.
        viewModel.showKeypad.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                logger.debug("是否展示键盘？{}", viewModel.showKeypad.get());
                if (viewModel.showKeypad.get() && !keypadMode) {
                    if (viewModel.pinyinModeOpen.get()) {
                        binding.fullKeyboard.setVisibility(View.VISIBLE);
                        binding.numKeypad.setVisibility(View.GONE);
                    } else {
                        binding.fullKeyboard.setVisibility(View.GONE);
                        binding.numKeypad.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.fullKeyboard.setVisibility(View.GONE);
                    binding.numKeypad.setVisibility(View.GONE);
                }
            }
        });

        // A tap on a product tile comes here with no scan code and no error lists, so any
        // rejection appears in a dialog at once. Gift mode is read from the cart settings when the
        // tap happens.
        viewModel.pluFromClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                checkPluStatusAndAddToCart(viewModel.pluFromClick.get(), null, null, null, SPUtils.getCartInstance().getBoolean("giveMode"));
            }
        });

        // In keypad mode the typed text arrives through this bus topic; the field is blanked and
        // the text sent with the message is queried with special symbols removed.
        Messenger.getDefault().register(this, "CHANGED_EDIT_KEYMODE", String.class, str -> {
            logger.info("输入框设置1={}", str);
            viewModel.inputValue.set("");
            selectedInput();
            queryProduct(StringUtils.noSpecialSymbols(str));
        });

        // A camera scan result is placed in the edit box, selected so the next input replaces it,
        // and queried.
        Messenger.getDefault().register(this, "SCAN_CAMERA_FOR_PLU_RESULT", String.class, str -> {
            logger.debug("输入框设置2");
            viewModel.inputValue.set(str);
            selectedInput();
            queryProduct(StringUtils.noSpecialSymbols(str));
        });

        // The touches stream delivers every motion event; only ACTION_UP toggles the pad, so one
        // press toggles it once.
        RxView.touches(binding.btnKeypad).subscribe(event -> {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                viewModel.showKeypad.set(viewModel.showKeypad.get() ? false : true);
            }
        });
        // Enabling self-service focus puts the cursor in the edit and clears stale text; disabling
        // both drops focus and disables the edit.
        Messenger.getDefault().register(this, "SELF_MAIN_SCREEN_FOCUS_ENABLE", () -> {
            focusView(binding.edit);
            clearInput();
        });
        Messenger.getDefault().register(this, "SELF_MAIN_SCREEN_FOCUS_DISABLE", () -> {
            binding.edit.clearFocus();
            binding.edit.setEnabled(false);
        });
        // A cancelled trade clears any half-entered code.
        Messenger.getDefault().register(this, "TRADE_CANCELED", () -> {
            clearInput();
        });

        watchFloatScroller();
    }

    /**
     * Multi-line input and the enter delay follow the global multi-barcode switch, so several
     * scanned codes can collect in the box before enter. Text changes start a live search only in
     * pinyin mode.
     */
    private void initEditEvent() {
        binding.edit.setMulEnable(APPConstance.qrMulBarcodeEnable);
        binding.edit.setEnterDelay(APPConstance.qrMulBarcodeEnable);
        binding.edit.setCareChar(true);
        //不识别快速回车
        binding.edit.ignoreFastEnter();
        binding.edit.setEditListener(new MulLineEditTextView.EditListener() {
            @Override
            public void onEnter() {
                //回车查询商品
                queryProduct();
            }

            @Override
            public void onTxtChange(String code) {
                //助记符输入状态
                if (!viewModel.pinyinModeOpen.get()) {
                    return;
                }
                // The case-insensitive compare with the last searched text skips repeats; for
                // example, "ab" followed by "AB" starts only one search.
                if (code == null || code.equalsIgnoreCase(latestPinyinStr)) {
                    return;
                }
                latestPinyinStr = code;
                String str = StringUtils.noSpecialSymbols(code);
                // Text made only of special symbols clears the field instead of searching with an
                // empty term.
                if (!TextUtils.isEmpty(code) && TextUtils.isEmpty(str)) {
                    viewModel.inputValue.set("");
                    logger.debug("助记符输入:置为空");
                    return;
                }
                logger.debug("输入助记符:{}", str);
                // Searches products by mnemonic; the second argument is passed through to the view
                // model unchanged.
                viewModel.getSymbolProductList(str, true);
            }

            @Override
            public void onBack() {
                //按了返回键
                backPress();
            }
        });
    }

    /**
     * Receives tips and dialogs for the host screen; when it is null, the showTip and dialog
     * methods do nothing.
     */
    private NoticeListener noticeListener;
    /**
     * Kept so an open discount-code dialog can be dismissed before a new one opens and once its
     * item reaches the cart.
     */
    private NumInputDialog discCodeInputDialog;
    /**
     * Last text sent to the mnemonic search, used to skip duplicate change events.
     */
    private String latestPinyinStr = null;
    private final Pattern compile = Pattern.compile("\\d+");

    /**
     * Each back press does one thing, in order: hide the pad, else clear non-empty text, else send
     * CLOSE_CASHIER_PAGE. With the pad open and text in the box, the third press closes the
     * cashier page.
     */
    private void backPress() {
        logger.debug("输入框调用返回...");
        disableShowSoftInput(binding.edit);
        if (viewModel.showKeypad.get()) {
            viewModel.showKeypad.set(false);
            return;
        }
        if (!TextUtils.isEmpty(viewModel.inputValue.get())) {
            viewModel.inputValue.set(null);
            return;
        }
        Messenger.getDefault().sendNoMsg("CLOSE_CASHIER_PAGE");
    }

    /**
     * Setting false and then true makes the callback run with true even when the flag was already
     * true, so the pad is re-laid out for the current mode.
     */
    private void showKeypad() {
        viewModel.showKeypad.set(false);
        viewModel.showKeypad.set(true);
    }

    /**
     * 只有纯自研框模式才有效
     */
    public void showLetterPad() {
        // Pinyin input needs the IS_PINYIN_ENABLE setting and is refused in keypad mode; each
        // allowed call toggles it.
        if (!SPUtils.getConfigInstance().getBoolean("IS_PINYIN_ENABLE")) {
            viewModel.showTip(getStr(R.string.tip_py_not_allow));
            return;
        }
        if (keypadMode) {
            viewModel.showTip(getStr(R.string.tip_py_not_enable));
            return;
        }
        viewModel.pinyinModeOpen.set(!viewModel.pinyinModeOpen.get());
    }

    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        // Posted so the reload runs on the UI queue after the current work, re-reading the flags
        // and rebuilding the tabs.
        post(() -> {
            initConfig();
            queryTab();
        });
    }

    public void queryProd() {
        // Each call opens a new search dialog with a new view model built from the same
        // application.
        new PluQueryDialog(getContext(), new PluSearchViewModel(viewModel.getApplication())).show();
    }

    public void queryStock() {
        new StockQueryDialog(getContext(), new PluStockQueryViewModel(viewModel.getApplication())).show();
    }

    public void setNoticeListener(NoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    /**
     * A null message is passed on as null, not as the text "null".
     */
    public void showTip(CharSequence msg) {
        showTip(msg == null ? null : msg.toString());
    }

    public void showTip(String msg) {
        showTip(APPConstance.NoticeIcon.NONE, msg);
    }

    public void showTip(APPConstance.NoticeIcon icon, String msg) {
        if (noticeListener != null) {
            noticeListener.showTip(icon, msg);
        }
    }

    public void showDialog(String msg) {
        if (noticeListener != null) {
            noticeListener.showDialog(msg);
        }
    }

    public void dismissDialog() {
        if (noticeListener != null) {
            noticeListener.dismissDialog();
        }
    }

    /**
     * Reads the edit box, removes special symbols, and runs the full checks in
     * queryProduct(String).
     */
    public void queryProduct() {
        String value = viewModel.inputValue.get();
        String s = StringUtils.noSpecialSymbols(value);
        queryProduct(s);
    }


    /**
     * Guards run in order: cart counting, empty input, self-service secondary display (the code is
     * handed off and the box cleared), the "szscantype" prefix (switches the edit mode instead of
     * querying), and the busy flag. Once busy is set, each exit clears it, either directly or
     * through showQueryProductResult.
     */
    public void queryProduct(String value) {
        if (APPConstance.isCartCounting.get()) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        value = value.trim();
        if (viewModel.isAssSecSelfMode()) {
            SecDisplayManager.getInstance().dispatchCodeInput(value);
            viewModel.inputValue.set("");
            return;
        }

        if (value.startsWith("szscantype")) {
            logger.info("扫码切换商品框模式={}", value);
            binding.edit.switchMode();
            return;
        }

        if (viewModel.showEditIcoLoading.get()) {
            return;
        }
        viewModel.showEditIcoLoading.set(true);
        // Refund-against-original and group-order modes refuse new items before any lookup;
        // showQueryProductResult also clears the busy flag set just above.
        if (viewModel.isRefundOriginal()) {
            showQueryProductResult(String.format(getStr(R.string.cant_add_plu_reason), Consts.RefundTypeEnum.RORIGIN_REFUND.getDescription()));
            return;
        }
        if (SPUtils.getCartInstance().getBoolean("GROUP_ORDER_MODE")) {
            showQueryProductResult(String.format(getStr(R.string.cant_add_plu_reason), getStr(R.string.group_order_sale_mode)));
            return;
        }

        logger.info("查询商品{}", value);
        List<String> barList = new ArrayList<>();
        // The trimmed input is split on runs of whitespace; for example, "6901  6902" gives
        // ["6901", "6902"], two codes.
        barList.addAll(Arrays.asList(value.split("\\s+")));
        barList.removeIf(String::isEmpty);
        if (barList.isEmpty()) {
            viewModel.showEditIcoLoading.set(false);
            logger.debug("输入框设置2");
            viewModel.inputValue.set(null);
            return;
        }
        // Several codes are allowed only when multi-barcode input is enabled; otherwise the box is
        // cleared and the raw input is echoed in the error.
        if (barList.size() > 1 && !APPConstance.qrMulBarcodeEnable) {
            viewModel.showEditIcoLoading.set(false);
            logger.debug("输入框设置--");
            viewModel.inputValue.set(null);
            showQueryProductResult(getStr(R.string.tip_mul_plu_code_not_allow) + "\n" + value);
            return;
        }
        // At most 10 codes per query; 11 or more are rejected as a whole and none is looked up.
        if (barList.size() > 10) {
            viewModel.showEditIcoLoading.set(false);
            logger.debug("输入框设置3");
            viewModel.inputValue.set(null);
            showQueryProductResult(String.format(getStr(R.string.tip_plu_to_much), 10));
            return;
        }
        queryProduct(barList);
    }

    /**
     * Looks up each code in turn: the inner observable completes only when its nested lookup
     * completes, errors or times out, so concatMap starts the next code only after that.
     * Rejections go into listResultErr and are reported together in the completion handler, which
     * also clears the busy flag. giveMode is read once here and used for every code in the batch.
     */
    public void queryProduct(List<String> barList) {
        if (APPConstance.isCartCounting.get() || barList == null || barList.isEmpty()) {
            viewModel.showEditIcoLoading.set(false);
            return;
        }
        logger.info("查询商品{}", barList);
        boolean giveMode = SPUtils.getCartInstance().getBoolean("giveMode");
        //使用concatMap依次查询多个商品
        final List<QueryPluResultVO> listResultErr = new ArrayList<>();
        final List<QueryPluResultVO> listAskAdd = new ArrayList<>();
        viewModel.addSubscribe(io.reactivex.rxjava3.core.Observable.fromIterable(barList)
                .concatMap(s -> io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Throwable {
                        // Blank codes complete at once, so they add no error entry and do not stop
                        // the sequence.
                        String key = s == null ? null : s.trim();
                        if (TextUtils.isEmpty(key)) {
                            logger.debug("为空，跳过");
                            emitter.onComplete();
                            return;
                        }
                        logger.debug("即将查询：{}", key);

                        io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<List<DiscPluSkuVO>>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<List<DiscPluSkuVO>> emitter) throws Throwable {
                                // The current member is passed to the lookup; a null result counts
                                // as an empty list, meaning not found.
                                List<DiscPluSkuVO> result = Services.getInstance().getPluSkuService().getPluSku(key, viewModel.vipVo.get());
                                emitter.onNext(result == null ? new ArrayList<>() : result);
                                emitter.onComplete();
                            }
                        }).timeout(10, TimeUnit.SECONDS, observer -> {
                            logger.debug("------> 查询 {} 超时，跳过该条码", key);
                            listResultErr.add(new QueryPluResultVO(null, getStr(R.string.bank_pay_query_timeout), key));
                            observer.onComplete();
                        }).compose(RxUtils.exceptionTransformer())
                                .compose(RxUtils.schedulersTransformer()).subscribe(list -> {
                                    // An unknown lone code in normal sale mode with automatic
                                    // payment enabled is checked by PayCodeTool; a match is sent
                                    // on "auto_pay_code" and the box is cleared, and it is not
                                    // reported as a missing product.
                                    if (list.isEmpty()) {
                                        //查询不到商品
                                        if (autoPayCode && barList.size() == 1 && !viewModel.isRefundMode() && !viewModel.exchangeMode.get()) {
                                            //非退单且只有一个条码时，检查是否是付款码
                                            if (PayCodeTool.isAliCode(key) || PayCodeTool.isWXCode(key) || PayCodeTool.isECNYCode(key)) {
                                                viewModel.showEditIcoLoading.set(false);
                                                Messenger.getDefault().send(key, "auto_pay_code");
                                                logger.debug("输入框设置4");
                                                viewModel.inputValue.set(null);
                                                clearInput();
                                                return;
                                            }
                                        }
                                        listResultErr.add(new QueryPluResultVO(null, getStr(R.string.title_no_plu), key));
                                    } else if (list.size() == 1) {
                                        DiscPluSkuVO skuDbModel = list.get(0);
                                        skuDbModel.getPluSku().setScanCode(key);
                                        checkPluStatusAndAddToCart(skuDbModel, key, listResultErr, listAskAdd, giveMode);
                                    } else {
                                        //多个商品
                                        selectedInput();
                                        List<PluSkuVO> plusVO = new ArrayList<>();
                                        for (DiscPluSkuVO pluSkuVO : list) {
                                            if (pluSkuVO == null) {
                                                continue;
                                            }
                                            plusVO.add(pluSkuVO.getPluSku());
                                        }

                                        new PluSelectorDialog(getContext(), plusVO, new PluSelectorDialog.OnConfirmListener() {
                                            @Override
                                            public void doConfirm(int index, PluSkuVO skuDbModel) {
                                                try {
                                                    DiscPluSkuVO vo = list.get(index);
                                                    vo.getPluSku().setScanCode(key);
                                                    checkPluStatusAndAddToCart(vo, key, null, null, giveMode);
                                                } catch (Exception e) {
                                                    logger.error("多商品选择异常", e);
                                                }
                                            }

                                            @Override
                                            public void doCancel() {
                                                clearInput();
                                            }

                                        }).show();
                                    }
                                }, exception -> {
                                    // A lookup error is logged and the inner observable completes,
                                    // so the batch continues without an error entry for this code.
                                    exception.printStackTrace();
                                    logger.debug("------> 查询 {} 时异常，跳过该条码", key);
                                    emitter.onComplete();
                                }, emitter::onComplete);
                    }
                }))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {
                }, throwable -> {
                    logger.error("多条码查询异常", throwable);
                    // Only a failure of the outer sequence reaches here; the user is asked to
                    // retry and the completion summary does not run.
                    showQueryProductResult(getStr(R.string.pls_retry));
                }, () -> {
                    try {
                        logger.debug("多条码查询完成");
                        //询问哪些商品添加到购物车
                        viewModel.showEditIcoLoading.set(false);
                        selectedInput();

                        // During cart counting the collected results are dropped without any
                        // dialog.
                        if (APPConstance.isCartCounting.get()) {
                            return;
                        }
                        if (!listResultErr.isEmpty()) {
                            logger.info("查询失败的有 {} 条", listResultErr.size());
                            // Reasons are grouped in first-seen order. Errors (no product, A),
                            // (cannot sale, B), (no product, C) give {no product: "A, C", cannot
                            // sale: "B"}. The "该商品" or "以下商品" prefix depends on the number of
                            // distinct reasons, not on the number of codes.
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            for (QueryPluResultVO vo : listResultErr) {
                                if (vo == null) {
                                    continue;
                                }
                                String code = vo.getValueStr();
                                if (map.containsKey(vo.getTypeDesc())) {
                                    code = map.get(vo.getTypeDesc()) + ", " + code;
                                }
                                map.put(vo.getTypeDesc(), code);
                            }
                            if (!map.isEmpty()) {
                                StringBuilder sb = new StringBuilder();
                                for (String reason : map.keySet()) {
                                    sb.append(map.size() == 1 ? "该商品" : "以下商品").append(reason).append(":\n").append(map.get(reason)).append("\n");
                                }
                                showQueryProductResult(sb.toString());
                                SZAudio.playMp3(SZAudio.AudioRes.ad_add_err);
                            }
                        }
                        if (!listAskAdd.isEmpty()) {
                            logger.info("库存询问的有 {} 条", listAskAdd.size());
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            for (QueryPluResultVO vo : listAskAdd) {
                                if (vo == null) {
                                    continue;
                                }
                                String code = vo.getValueStr();
                                if (map.containsKey(vo.getTypeDesc())) {
                                    code = map.get(vo.getTypeDesc()) + ", " + code;
                                }
                                map.put(vo.getTypeDesc(), code);
                            }
                            if (!map.isEmpty()) {
                                StringBuilder sb = new StringBuilder();
                                for (String reason : map.keySet()) {
                                    sb.append(map.size() == 1 ? "该商品" : "以下商品").append(reason).append(":\n").append(map.get(reason)).append("\n");
                                }
                                // Confirming adds every listed item to the cart; cancelling
                                // empties the list.
                                askAddToCart(sb.toString(), new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void doConfirm() {
                                        for (QueryPluResultVO vo : listAskAdd) {
                                            addToCart(vo.getPluSkuVO(), giveMode);
                                        }
                                    }

                                    @Override
                                    public void doCancel() {
                                        listAskAdd.clear();
                                    }
                                });
                                SZAudio.playMp3(SZAudio.AudioRes.ad_add_err);
                            }
                        }
                    } catch (Exception e) {
                        logger.error("多条码查询完成后异常", e);
                    }
                }));
    }

    /**
     * Looks up items by discount code and reports to the callback only on failure or an empty
     * result; a single match is checked and added, and several matches open the selector. On
     * timeout a warning tip is shown and the callback is never called.
     */
    private void queryPluByDiscCode(String key, ValueCallback<ValueCallbackVO<List<DiscPluSkuVO>>> callback) {
        logger.debug("即将查询折扣码商品：{}", key);
        io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<Result>) emitter -> {
            emitter.onNext(Services.getInstance().getPluSkuService().getDiscCodePluSku(key, viewModel.vipVo.get()));
            emitter.onComplete();
        }).timeout(10, TimeUnit.SECONDS, observer -> {
            logger.debug("------> 查询 {} 超时，跳过该条码", key);
            autoTip(getStr(R.string.bank_pay_query_timeout), APPConstance.NoticeIcon.WARN);
            observer.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(result -> {
                    // A failed result is passed to the callback with its own message and data. A
                    // successful result is expected to carry a non-null item list.
                    List<DiscPluSkuVO> list = (List<DiscPluSkuVO>) result.getData();
                    if (!result.isSuccess()) {
                        if (callback != null) {
                            callback.onReceiveValue(new ValueCallbackVO<>(result.isSuccess(), result.getMsg(), list));
                        }
                        return;
                    }
                    if (list.isEmpty()) {
                        if (callback != null) {
                            callback.onReceiveValue(new ValueCallbackVO<>(false, getStr(R.string.tips_no_search_product), null));
                        }
                        return;
                    }
                    // Gift mode is read when the result arrives, not when the code was entered.
                    boolean giveMode = SPUtils.getCartInstance().getBoolean("giveMode");
                    if (list.size() == 1) {
                        DiscPluSkuVO skuDbModel = list.get(0);
                        skuDbModel.getPluSku().setScanCode(key);
                        checkPluStatusAndAddToCart(skuDbModel, key, null, null, giveMode);
                    } else {
                        //多个商品
                        selectedInput();
                        List<PluSkuVO> plusVO = new ArrayList<>();
                        for (DiscPluSkuVO plu : list) {
                            if (plu == null) {
                                continue;
                            }
                            plusVO.add(plu.getPluSku());
                        }
                        new PluSelectorDialog(getContext(), plusVO, new PluSelectorDialog.OnConfirmListener() {
                            @Override
                            public void doConfirm(int index, PluSkuVO skuDbModel) {
                                try {
                                    DiscPluSkuVO vo = list.get(index);
                                    vo.getPluSku().setScanCode(key);
                                    checkPluStatusAndAddToCart(vo, key, null, null, giveMode);
                                } catch (Exception e) {
                                    logger.error("多商品选择异常", e);
                                }
                            }

                            @Override
                            public void doCancel() {
                                clearInput();
                            }
                        }).show();
                    }
                }, exception -> {
                    exception.printStackTrace();
                    logger.debug("------> 查询 {} 时异常，跳过该条码", key);
                }, () -> {
                });
    }

    /**
     * 提示添加失败的原因（盘点购物车时不提示）
     */
    private void showQueryProductResult(String msg) {
        // The busy flag is cleared even when the dialog is suppressed during cart counting, so the
        // panel cannot stay locked.
        viewModel.showEditIcoLoading.set(false);
        if (APPConstance.isCartCounting.get()) {
            return;
        }
        post(() -> {
            ConfirmDialog dialog = new ConfirmDialog(getContext(), getStr(R.string.title_add_fail), msg, getStr(R.string.sure), null);
            if (APPConstance.qrMulBarcodeEnable) {
                dialog.allowMulDialog();
            }
            // Closing the dialog selects the input again, so the next scan replaces the rejected
            // text.
            dialog.setOnDismissListener(dialog1 -> {
                selectedInput();
            });
            dialog.show();
        });
    }

    private void askAddToCart(CharSequence msg, ConfirmDialog.OnConfirmListener listener) {
        askAddToCart(null, msg, listener);
    }

    /**
     * Shared by the stock and expiry prompts; a null title falls back to the generic tip title.
     * Like showQueryProductResult, it clears the busy flag and shows nothing during cart counting.
     */
    private void askAddToCart(String title, CharSequence msg, ConfirmDialog.OnConfirmListener listener) {
        logger.debug("开始弹窗询问是否添加: {}", msg);
        viewModel.showEditIcoLoading.set(false);
        if (APPConstance.isCartCounting.get()) {
            return;
        }
        post(() -> {
            ConfirmDialog dd = new ConfirmDialog(getContext(), title == null ? getStr(R.string.tip) : title,
                    msg, getStr(R.string.sure), getStr(R.string.cancel), listener);
            if (APPConstance.qrMulBarcodeEnable) {
                dd.allowMulDialog();
            }
            dd.setOnDismissListener(dialog1 -> {
                selectedInput();
            });
            dd.show();
        });
    }

    /**
     * Applies the sale-mode rules to one item. With listResultErr non-null (a batch), a rejection
     * is recorded and the busy flag cleared; with it null, a dialog is shown at once. checkStatus
     * decides whether stock is queried, and checkExpire whether the expiry prompt appears.
     */
    public void checkPluStatusAndAddToCart(DiscPluSkuVO vo, String key, List<QueryPluResultVO> listResultErr, List<QueryPluResultVO> listAskAdd, boolean giveMode) {
        if (vo == null) {
            viewModel.showEditIcoLoading.set(false);
            return;
        }
        if (viewModel.isRefundOriginal()) {
            //退原单模式不允许添加商品
            showQueryProductResult(String.format(getStr(R.string.cant_add_plu_reason), Consts.RefundTypeEnum.RORIGIN_REFUND.getDescription()));
            return;
        }
        // Scan code type "2" means a discount code: any open code dialog is dismissed and a new
        // one asks for the code. Failed lookups select the entered text and show the message
        // inside the dialog; a successful add closes it in addToCart.
        if ("2".equals(vo.getScanCodeType())) {
            //折扣码,弹出输入框
            logger.info("弹出折扣码录入窗");
            clearInput();
            dismissDialog(discCodeInputDialog);
            (discCodeInputDialog = new NumInputDialog(getContext(), new NumInputDialog.OnConfirmListener() {
                @Override
                public void doConfirm(NumInputDialog dialog, String val) throws ParseException {
                    logger.info("折扣码录入:{}", val);
                    queryPluByDiscCode(val, new ValueCallback<ValueCallbackVO<List<DiscPluSkuVO>>>() {
                        @Override
                        public void onReceiveValue(ValueCallbackVO<List<DiscPluSkuVO>> listValueCallbackVO) {
                            if (!listValueCallbackVO.isSuc()) {
                                discCodeInputDialog.selectAll();
                                dialog.autoTip(listValueCallbackVO.getMsg());
                            }
                        }
                    });
                }

                @Override
                public void doConfirm(String val) {
                }

                @Override
                public void doCancel() {
                }
            })).justInput();
            discCodeInputDialog.setMsg(getStr(R.string.disc_code_on_sale), getStr(R.string.hint_disc_plu_code), null);
            discCodeInputDialog.show();
            return;
        }

        int checkStatus = 0;
        //是否提示检查保质期
        boolean checkExpire = false;
        PluSkuVO pluSkuVO = vo.getPluSku();
        // Weighed items that are not sold by piece cannot be added by their plain bar or PLU code
        // unless TYPE_WEIGHT_PLU_BY_CODE_ENABLE is set; the scan code stored earlier is compared
        // after trimming.
        if (pluSkuVO.isWeight() && !pluSkuVO.isWeightPiece() && !SPUtils.getConfigInstance().getBoolean("TYPE_WEIGHT_PLU_BY_CODE_ENABLE")) {
            //称重商品不允许使用商品码
            String code = pluSkuVO.getScanCode();
            if (!TextUtils.isEmpty(code)) {
                code = code.trim();
                if (code.equals(pluSkuVO.getBarCode()) || code.equals(pluSkuVO.getPluCode())) {
                    showQueryProductResult(getStr(R.string.tip_weight_cannot_add_by_code));
                    return;
                }
            }
        }
        // Gift mode is read from the cart settings here, not from the giveMode parameter. Stock is
        // checked except in a plain refund, and gifts always get the expiry prompt. When
        // limitPresent is set, items that cannot be given are rejected.
        if (SPUtils.getCartInstance().getBoolean("giveMode")) {
            checkStatus = viewModel.isRefundMode() && !viewModel.exchangeMode.get() ? 0 : 1;
            if (!giveFree && !pluSkuVO.canGive()) {
                if (listResultErr != null) {
                    listResultErr.add(new QueryPluResultVO(vo, getStr(R.string.cannot_free), key));
                    viewModel.showEditIcoLoading.set(false);
                } else {
                    showQueryProductResult(getStr(R.string.tip_plu_cannot_give));
                }
                return;
            }
            checkExpire = true;
        } else {
            // Exchange needs a saleable item and checks stock. A refund tied to an order needs the
            // item in that order. A refund without an order needs canRef. Refund paths never show
            // the expiry prompt.
            if (viewModel.isRefundMode()) {
                if (viewModel.exchangeMode.get()) {
                    if (!pluSkuVO.canSale()) {
                        if (listResultErr != null) {
                            listResultErr.add(new QueryPluResultVO(vo, getStr(R.string.cannot_sale), key));
                            viewModel.showEditIcoLoading.set(false);
                        } else {
                            showQueryProductResult(getStr(R.string.tip_plu_cannot_sale));
                        }
                        return;
                    }
                    checkStatus = 1;
                } else {
                    if (focusRefundOrderVO != null) {
                        if (!isOrderContainsPlu(focusRefundOrderVO, vo)) {
                            if (listResultErr != null) {
                                listResultErr.add(new QueryPluResultVO(vo, getStr(R.string.not_ori_order), key));
                                viewModel.showEditIcoLoading.set(false);
                            } else {
                                showQueryProductResult(getStr(R.string.tip_plu_not_ori_order));
                            }
                            return;
                        }
                    } else {
                        if (!pluSkuVO.canRef()) {
                            if (listResultErr != null) {
                                listResultErr.add(new QueryPluResultVO(vo, getStr(R.string.cant_refund), key));
                                viewModel.showEditIcoLoading.set(false);
                            } else {
                                showQueryProductResult(getStr(R.string.hint_no_refund));
                            }
                            return;
                        }
                    }
                }
            } else {
                // Normal sale needs a saleable item, and both the stock check and the expiry
                // prompt apply.
                if (!pluSkuVO.canSale()) {
                    if (listResultErr != null) {
                        listResultErr.add(new QueryPluResultVO(vo, getStr(R.string.cannot_sale), key));
                        viewModel.showEditIcoLoading.set(false);
                    } else {
                        showQueryProductResult(getStr(R.string.tip_plu_cannot_sale));
                    }
                    return;
                }
                checkStatus = 1;
                checkExpire = true;
            }
        }
        // Pre-orders skip both the stock query and the expiry prompt, whatever the mode.
        if (viewModel.getPreOrderModeType() != null) {
            checkStatus = 0;
            checkExpire = false;
        }

        if (checkStatus != 0) {
            // Stock is queried only for items with isKc "1" and pluType "0" while stockCheck is
            // "T" or "Y". For example, with the default "N" no query is made and the item goes
            // straight to the expiry step.
            checkStatus = "1".equals(pluSkuVO.getIsKc()) && "0".equals(pluSkuVO.getPluType()) && ("T".equals(stockCheck) || "Y".equals(stockCheck)) ? 1 : 0;
        }
        final DiscPluSkuVO skuCopy = vo;
        final PluSkuVO skuForStock = pluSkuVO;
        if (checkStatus != 0) {
            boolean finalCheckExpire = checkExpire;
            // The stock query runs through the Rx schedulers. A result goes to the stock prompt
            // and then the expiry prompt; a query error skips the stock step and goes straight to
            // the expiry prompt.
            viewModel.addSubscribe(io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<Result>) emitter -> {
                        Result pluStock = Services.getInstance().getPluSkuService().checkPluSKuStock(skuForStock.getPluId());
                        emitter.onNext(pluStock);
                        emitter.onComplete();
                    })
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(result -> {
                        checkStockDialog(result, () -> {
                            checkExpireDialog(finalCheckExpire, skuForStock, () -> {
                                addToCart(skuCopy, giveMode);
                            });
                        });

                    }, throwable -> {
                        logger.error("查询库存异常", throwable);
                        checkExpireDialog(finalCheckExpire, skuForStock, () -> {
                            addToCart(skuCopy, giveMode);
                        });
                    }, () -> {
                    }));
        } else {
            checkExpireDialog(checkExpire, skuForStock, () -> {
                addToCart(skuCopy, giveMode);
            });
        }
    }

    /**
     * A successful stock result continues. Otherwise "Y" blocks with the server message, "T" asks,
     * and any other value continues. For "T", a message starting with the seven-character
     * "商品库存不足：" prefix loses that prefix and gets the title "库存不足".
     */
    private void checkStockDialog(Result result, ConfirmDialog.OnConfirmListener listener) {
        if (result.isSuccess()) {
            logger.debug("库存正常:{}", GsonUtil.toStr(result));
            listener.doConfirm();
            return;
        } else if ("Y".equals(stockCheck)) {
            logger.info("库存限制，禁止添加:{}", GsonUtil.toStr(result));
            showQueryProductResult(result.getMsg());
            return;
        } else if ("T".equals(stockCheck)) {
            logger.info("库存限制，询问添加:{}", GsonUtil.toStr(result));
            String msg = result.getMsg();
            String title = null;
            if (msg != null && msg.startsWith("商品库存不足：")) {
                msg = msg.substring(7);
                title = "库存不足";
            }
            askAddToCart(title, Html.fromHtml(String.format(getStr(R.string.tip_plu_out_stock_ask_add_cart), msg)), () -> {
                logger.info("库存限制，确认添加");
                listener.doConfirm();
            });
        } else {
            logger.debug("库存限制，但是允许销售:{}", GsonUtil.toStr(result));
            listener.doConfirm();
        }
    }


    /**
     * 检查保质期
     */
    private void checkExpireDialog(boolean check, PluSkuVO pluSkuVO, ConfirmDialog.OnConfirmListener listener) {
        // Asks only when checking is requested and the item carries a non-empty message, which is
        // formatted into the HTML prompt; otherwise the listener runs at once.
        boolean ask = check;
        if (ask) {
            String exMes = pluSkuVO.getMsg();
            if (!TextUtils.isEmpty(exMes)) {
                askAddToCart(Html.fromHtml(String.format(getStr(R.string.tip_plu_expire_ask_add_cart), exMes)), () -> {
                    logger.info("提示检查保质期，确认添加");
                    listener.doConfirm();
                });
                return;
            }
        }
        logger.debug("不用提示检查保质期");
        listener.doConfirm();
    }

    /**
     * Final step before the cart: any discount-code dialog is closed and the input and busy flag
     * are reset. The refund-against-original mode is checked again because the mode can change
     * while stock or expiry dialogs are open. Pre-orders pass through the pre-order selector
     * before the listener.
     */
    private void addToCart(DiscPluSkuVO vo, boolean giveMode) {
        dismissDialog(discCodeInputDialog);
        logger.debug("即将交给购物车处理");
        clearInput();
        viewModel.showEditIcoLoading.set(false);
        if (viewModel.isRefundOriginal()) {
            //退原单模式不允许添加商品
            showQueryProductResult(String.format(getStr(R.string.cant_add_plu_reason), Consts.RefundTypeEnum.RORIGIN_REFUND.getDescription()));
            return;
        }
        if (viewModel.getPreOrderModeType() != null) {
            //如果是预定单
            new PreOrderPluSelectorDialog(getContext(), vo, (dialog) -> {
                dialog.dismiss();
                if (gotPluListener != null) {
                    gotPluListener.addToCart(vo, giveMode);
                }
            }).show();
        } else {
            if (gotPluListener != null) {
                gotPluListener.addToCart(vo, giveMode);
            }
        }
    }

    /**
     * Receives each accepted item; when it is null, accepted items are dropped without notice.
     */
    private OnGotPluListener gotPluListener;

    /**
     * Selects the input so the next scan overwrites it. In keypad mode this is done through the
     * bus. With multi-barcode input, text that contains special symbols is first replaced by its
     * cleaned form and selected after a short delay, so the selection applies to the new text.
     */
    private void selectedInput() {
        if (keypadMode) {
            Messenger.getDefault().sendNoMsg("SELECTED_EDIT_KEYMODE");
        } else {
            if (APPConstance.qrMulBarcodeEnable && viewModel != null) {
                String inputValue = viewModel.inputValue.get();
                if (!TextUtils.isEmpty(inputValue)) {
                    String cleanStr = StringUtils.noSpecialSymbols(inputValue);
                    if (!inputValue.equals(cleanStr)) {
                        logger.debug("输入框设置5");
                        viewModel.inputValue.set(cleanStr);
                        selectedAllDelayShort(binding.edit);
                        return;
                    }
                }
            }
            selectedAll(binding.edit);
        }
    }

    /**
     * In pinyin mode with no category selected, the list shows search results, so clearing the
     * text also clears that list.
     */
    public void clearInput() {
        if (keypadMode) {
            Messenger.getDefault().sendNoMsg("DELETE_EDIT_KEYMODE");
        } else {
            if (viewModel != null) {
                logger.debug("输入框设置6");
                viewModel.inputValue.set("");
                if (viewModel.pinyinModeOpen.get() && viewModel.pluSkuCatVO == null) {
                    viewModel.clearPluList();
                }
            }
        }
    }

    public void clearAiPluList() {
        if (!keypadMode && viewModel != null) {
            viewModel.clearAiList();
        }
    }

    /**
     * Implemented by the host to put an accepted item in the cart; giveMode is the gift state
     * captured when the query or tap began.
     */
    public interface OnGotPluListener {
        void addToCart(DiscPluSkuVO pluVO, boolean giveMode);
    }

    public void setExchangeMode(boolean isExchangeMode) {
        viewModel.exchangeMode.set(isExchangeMode);
    }

    /**
     * With a non-null order, refunds are limited to items in that order (matched by PLU id); with
     * null, any item whose canRef is true is accepted.
     */
    public void setRefundMode(Consts.RefundTypeEnum refundType, OrderVO orderVo) {
        viewModel.refundType.set(refundType);
        focusRefundOrderVO = orderVo;
    }

    /**
     * Returns true when any order line has the same PLU id as the item, compared with equals; a
     * null order or an empty product list gives false.
     */
    private boolean isOrderContainsPlu(OrderVO orderVO, DiscPluSkuVO pluSkuDbModel) {
        if (orderVO == null) {
            return false;
        }
        List<OrderPluSkuVO> list = orderVO.getProductList();
        if (Lists.isEmpty(list)) {
            return false;
        }
        for (OrderPluSkuVO vo : list) {
            if (vo.getPluId().equals(pluSkuDbModel.getPluSku().getPluId())) {
                return true;
            }
        }
        return false;
    }

    public void notifyVip(VipVO vipVO) {
        if (viewModel != null) {
            // The member set here is passed to every later lookup by code and by discount code.
            viewModel.vipVo.set(vipVO);
        }
    }

    public void setChecking(boolean checking) {
        if (binding != null) {
            // While checking, the edit box is disabled so scans do not start queries.
            binding.edit.setEnabled(!checking);
        }
    }

    /**
     * Reports the busy flag used by the query guards; false before initView.
     */
    public boolean isLoading() {
        if (viewModel != null && viewModel.showEditIcoLoading != null) {
            return viewModel.showEditIcoLoading.get();
        }
        return false;
    }

    /**
     * Raw screen Y of the last and the first touch of a drag on a scroll button.
     */
    private int lastY = 0;
    private int beginY = 0;
    /**
     * Down records the start and returns false so the button still sees the press. Each move
     * shifts the handle by the change since the last event. Up consumes the event when the total
     * drag is at least 10 px, so a drag does not also count as a click; for example, down at 300
     * and up at 305 still clicks.
     */
    private final View.OnTouchListener floatTouch = (v, event) -> {
        int i = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = i;
                beginY = i;
                return false;
            case MotionEvent.ACTION_MOVE:
                //移动中动态设置位置
                int dy = i - lastY;
                lastY = i;
                pluFloatBtnMove(dy);
                return true;
            case MotionEvent.ACTION_UP:
                return Math.abs(lastY - beginY) >= 10;
            default:
                return false;

        }
    };


    /**
     * Space above and below the handle in pixels, used to bound its translation; it is computed on
     * the first drag.
     */
    private Pair<Integer, Integer> pulFloatMargin;

    /**
     * The bounds are computed asynchronously, so moves are ignored until they exist. A move that
     * would go past them is dropped, not clamped. With a 600 px container, a 200 px handle and a
     * 50 px bottom margin, translation stays within -350 to 50.
     */
    private void pluFloatBtnMove(int dy) {
        if (pulFloatMargin == null) {
            countPluFloatMargin();
        }
        if (pulFloatMargin == null) {
            return;
        }
        float yTo = binding.lyPluScroll.getTranslationY() + dy;
        if (yTo < Math.negateExact(pulFloatMargin.first) || yTo > pulFloatMargin.second) {
            return;
        }
        binding.lyPluScroll.setTranslationY(yTo);
        logger.debug("y轴拖动距离 {}", yTo);
    }


    private void countPluFloatMargin() {
        // Posted so the heights are read after layout; the top space is the container height minus
        // the handle height and the bottom margin.
        binding.lyPluScroll.post(() -> {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.lyPluScroll.getLayoutParams();
            int h1 = binding.lyPluScrollContainer.getHeight();
            int h2 = lp.height;
            int marginBottom = lp.bottomMargin;
            int marginTop = h1 - h2 - marginBottom;
            pulFloatMargin = new Pair<>(marginTop, marginBottom);
            logger.debug("滑动控件父高度{},自身高度{},距离底部有{},顶部有{}", h1, h2, marginBottom, marginTop);
        });
    }

    private void checkPluScrollerVisible() {
        // Waits 500 ms for the list to settle. Up is enabled when the first fully visible item is
        // past position 0, down when the last fully visible item is not the final one; the
        // scroller shows when either is enabled. For example, 30 items with 0 to 11 fully visible
        // give up off and down on. A null pair keeps the previous up and down flags.
        postDelayed(() -> {
            Pair<Integer, Integer> pair = getCompletelyVisiblePosition(binding.recyclerPlu);
            if (pair != null) {
                try {
                    logger.debug("商品列表可见范围:{}-{}", pair.first, pair.second);
                    int itemCount = binding.recyclerPlu.getAdapter().getItemCount();
                    viewModel.pluScrollUpEnable.set(pair.first > 0);
                    viewModel.pluScrollDownEnable.set(pair.second != itemCount - 1);
                } catch (Exception ignored) {
                }
            }
            viewModel.pluScrollerEnable.set(viewModel.pluScrollUpEnable.get() || viewModel.pluScrollDownEnable.get());
        }, 500);
    }

    private void checkClzScrollerVisible() {
        // Same rule as the product check, applied to the category list.
        postDelayed(() -> {
            Pair<Integer, Integer> pair = getCompletelyVisiblePosition(binding.recyclerClass);
            if (pair != null) {
                try {
                    logger.debug("分类列表可见范围:{}-{}", pair.first, pair.second);
                    int itemCount = binding.recyclerClass.getAdapter().getItemCount();
                    viewModel.clzScrollUpEnable.set(pair.first > 0);
                    viewModel.clzScrollDownEnable.set(pair.second != itemCount - 1);
                } catch (Exception ignored) {
                }
            }
            viewModel.clzScrollerEnable.set(viewModel.clzScrollUpEnable.get() || viewModel.clzScrollDownEnable.get());
        }, 500);
    }

    /**
     * 获取完全可见的第一个和最后一个item的位置
     *
     * @return Pair的第一个值为第一个完全可见item的位置，第二个值为最后一个完全可见item的位置
     */
    private Pair<Integer, Integer> getCompletelyVisiblePosition(RecyclerView recyclerView) {
        try {
            int firstItemPosition;
            int lastItemPosition;
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                return Pair.create(firstItemPosition, lastItemPosition);
            } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                firstItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                lastItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                return Pair.create(firstItemPosition, lastItemPosition);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Keeps the floating up and down buttons in step with both lists. A zero-delta onScrolled
     * arrives after a layout pass, so list changes also trigger a recheck.
     */
    private void watchFloatScroller() {
        binding.recyclerClass.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkClzScrollerVisible();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx == 0 && dy == 0) {
                    checkClzScrollerVisible();
                }
            }
        });
        viewModel.clzScrollUp.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                try {
                    Pair<Integer, Integer> pair = getCompletelyVisiblePosition(binding.recyclerClass);
                    if (pair != null) {
                        // Jumps ten categories above the first fully visible one, never below
                        // position 0; without a visible range it goes to the top.
                        int scrolltoPosition = pair.first - 10;//滚动向上减少分类数量
                        binding.recyclerClass.smoothScrollToPosition(Math.max(scrolltoPosition, 0));
                    } else {
                        binding.recyclerClass.smoothScrollToPosition(0);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        viewModel.clzScrollDown.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                try {
                    int itemCount = binding.recyclerClass.getAdapter().getItemCount();
                    int maxPos = itemCount - 1;
                    Pair<Integer, Integer> pair = getCompletelyVisiblePosition(binding.recyclerClass);
                    if (pair != null) {
                        // Jumps ten categories past the last fully visible one, capped at the last
                        // position; without a visible range it goes to the end.
                        int scrolltoPosition = pair.second + 10;//滚动向下增加分类数量
                        binding.recyclerClass.smoothScrollToPosition(Math.min(scrolltoPosition, maxPos));
                    } else {
                        binding.recyclerClass.smoothScrollToPosition(maxPos);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        binding.recyclerPlu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with the last item visible, children present and load-more
                // enabled, the next page is requested; for example, with 40 items the request
                // fires when position 39 is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        int maxPos = recyclerView.getAdapter().getItemCount() - 1;
                        int itemCount = recyclerView.getChildCount();
                        if (lastVisibleItemPosition == maxPos && itemCount > 0 && viewModel.loadMoreEnable.get()) {
                            viewModel.onLoadMoreCommand.execute();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx == 0 && dy == 0) {
                    checkPluScrollerVisible();
                }
            }
        });
        viewModel.pluScrollUp.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                try {
                    Pair<Integer, Integer> pair = getCompletelyVisiblePosition(binding.recyclerPlu);
                    if (pair != null) {
                        // Products move by the view model's scrollCount instead of the fixed ten
                        // used for categories, with the same clamping.
                        int scrolltoPosition = pair.first - viewModel.scrollCount;//滚动向上减少商品数量
                        binding.recyclerPlu.smoothScrollToPosition(Math.max(scrolltoPosition, 0));
                    } else {
                        binding.recyclerPlu.smoothScrollToPosition(0);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        viewModel.pluScrollDown.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                try {
                    int itemCount = binding.recyclerPlu.getAdapter().getItemCount();
                    int maxPos = itemCount - 1;
                    Pair<Integer, Integer> pair = getCompletelyVisiblePosition(binding.recyclerPlu);
                    if (pair != null) {
                        int scrolltoPosition = pair.second + viewModel.scrollCount;//滚动向下增加商品数量
                        binding.recyclerPlu.smoothScrollToPosition(Math.min(scrolltoPosition, maxPos));
                    } else {
                        binding.recyclerPlu.smoothScrollToPosition(maxPos);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Passes recognised item names to the view model; nothing happens before initView.
     */
    public void showAiPlu(LinkedList<String> list) {
        if (viewModel != null) {
            viewModel.showAiPlu(list);
        }
    }

    /**
     * Rebuilding the tabs adds the AI-read tab when aiReadEnable now allows it.
     */
    public void addAiReadTab() {
        queryTab();
    }


    /**
     * 弹窗手动输入商品条码
     */
    public void showPluCodeInput() {
        // An empty entry is ignored. Otherwise the code is shown in the edit box, selected, and
        // queried through the same checks as a scan.
        NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doConfirm(NumInputDialog dialog, String val) {
                if (TextUtils.isEmpty(val)) {
                    return;
                }
                logger.debug("输入框设置3");
                viewModel.inputValue.set(val);
                selectedInput();
                queryProduct(StringUtils.noSpecialSymbols(val));
            }
        });
        dialog.careAddPluToCart();
        dialog.setMsg(getStr(R.string.plu_bar_code), getStr(R.string.hint_product_bar_code));
        dialog.show();
    }

    private void checkEditDigitsLimit() {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching from the window tears down the view model before the view itself detaches.
        onDestroy();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility change tries to refocus the edit, and focusEditInput acts only when this
        // view itself is visible.
        this.focusEditInput();
    }

    /**
     * Keeps focus on the edit box outside keypad mode so scanner input lands there; it does
     * nothing until the binding exists or while the view is hidden.
     */
    public void focusEditInput() {
        if (keypadMode) {
            return;
        }
        if (binding != null && getVisibility() == View.VISIBLE) {
            focusView(binding.edit);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key event pulls focus back to the edit box before normal handling; key names are
        // logged only when the key-logging flag is on.
        focusEditInput();
        if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
            logger.info("商品区域接收到 onKeyUp {}={}", keyCode, KeypadAction.getKeyNameByAndroidCode(keyCode));
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        focusEditInput();
        if (APPConstance.DEFAULT.LOG_KEY_ENVENT) {
            logger.info("商品区域接收到 onKeyDown {}={}", keyCode, KeypadAction.getKeyNameByAndroidCode(keyCode));
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Passes teardown to the view model; safe to call before initView because of the null check.
     */
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
