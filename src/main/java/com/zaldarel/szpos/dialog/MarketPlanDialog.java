/*
 * Runs a full-screen dialog for a member's service packages: selling them, consuming counts,
 * refunding counts, refunding money and viewing consumption history. The left menu drives the
 * flow. Choosing an entry resets the shared inputs and visibility flags, then loads either the
 * member's owned packages or the groups on sale into the lists. Selecting a package may load
 * consume records or prefill a refund amount. The keypad's enter key validates the visible fields
 * and dispatches to the confirm step for the current menu. Use and count refunds call the CRM
 * service directly, while buying and money refunds build an OrderVO and open a PaymentDialog. A
 * shared loading flag blocks overlapping list queries and submits.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.data.vo.SystemVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceOrderVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceProjectVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO;
import com.zaldarel.szpos.services.order.utils.ShoppCartLife;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.VoConvert;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogMarketPlanBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel;
import com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanLeftItemViewModel;
import com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanPluItemViewModel;
import com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanSubTabItemViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.core.CartPluVO;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * @Description 套餐业务弹出框
 */
public class MarketPlanDialog extends BaseDialog {

    /**
     * Visibility flags for the member info panel fields. All start shown, and setVisibleItem sets
     * them from the two config strings once initConfig has read them.
     */
    public ObservableBoolean hideName = new ObservableBoolean(false);
    public ObservableBoolean hideCardNo = new ObservableBoolean(false);
    public ObservableBoolean hideLevel = new ObservableBoolean(false);
    public ObservableBoolean hidePhone = new ObservableBoolean(false);
    public ObservableBoolean hideScore = new ObservableBoolean(false);
    public ObservableBoolean hideCredit = new ObservableBoolean(false);

    /**
     * Member the dialog works on. Requests and orders never receive this instance; getVipCopy
     * hands them GsonUtil's copy of it.
     */
    public ObservableField<VipVO> vipInfo = new ObservableField<>();
    /**
     * Guide resolved from guiderInputValue. queryGuider clears it and sets it only after a
     * successful lookup. askBuy, askRefundFee and askUse refuse to continue while it is null.
     */
    public ObservableField<SalerVO> focusSeller = new ObservableField<>();
    public ObservableField<String> guiderInputValue = new ObservableField<>();
    public ObservableBoolean showGuider = new ObservableBoolean(false);
    /**
     * True after the last guide lookup failed or found an unknown or inactive guide; false after a
     * valid guide was stored.
     */
    public ObservableBoolean guiderErr = new ObservableBoolean(false);
    /**
     * Shown only on the count refund menu, where the original consume record's bill number must be
     * given.
     */
    public ObservableBoolean showOrderNoSelector = new ObservableBoolean(false);
    public ObservableField<String> spendTimesInputValue = new ObservableField<>();
    public ObservableBoolean showSpendTimes = new ObservableBoolean(false);
    public ObservableField<String> serialNoInputValue = new ObservableField<>();
    public ObservableField<String> refundFeeInputValue = new ObservableField<>();
    public ObservableBoolean showRefundFee = new ObservableBoolean(false);
    /**
     * Hidden only on the history menu, which has no submit step.
     */
    public ObservableBoolean showKeyPad = new ObservableBoolean(false);
    public ObservableBoolean showHistory = new ObservableBoolean(false);
    public ObservableBoolean showSerialList = new ObservableBoolean(false);

    /**
     * Current left menu entry. Its change callback in initWatcher resets the form and starts the
     * query for that entry.
     */
    public ObservableField<ActionName.marketplanMenu> focusLeftMenu = new ObservableField<>();
    /**
     * Package group picked in the top tab row on the sale menu. Its change callback rebuilds
     * listCenter from the group's services.
     */
    public ObservableField<VipServiceProjectVO> focusSaleTab = new ObservableField<>();
    /**
     * Package selected in the center list. Item clicks set it to null first, because
     * ObservableField does not notify when the same value is set again; this way re-clicking a
     * package still reruns the change callback.
     */
    public ObservableField<VipServiceVO> focusPlu = new ObservableField<>();
    /**
     * Consume record chosen for a count refund, either clicked in listSerialNo or found by typing
     * its bill number. Its callback copies the bill number into serialNoInputValue.
     */
    public ObservableField<VipServiceConsumeRecordVO> focusUseRecord = new ObservableField<>();

    public ObservableField<String> date = new ObservableField<>("");
    public ObservableField<String> searchKey = new ObservableField<>("");
    public ObservableInt focusPosition = new ObservableInt(0);
    /**
     * Busy flag. List queries, doChangeTimes and showCheckout return early while it is true. It is
     * cleared when a request completes or fails, and also by the one-argument autoTip.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Placeholder text for an empty list. showNoneHolder keeps showHolder true exactly when this
     * text is non-empty.
     */
    public ObservableField<String> holerStr = new ObservableField<>();
    public ObservableBoolean showHolder = new ObservableBoolean(false);
    /**
     * Focus state of the four input fields, written by the focus streams in initView.
     */
    public ObservableBoolean editSpendTimesFocus = new ObservableBoolean(false);
    public ObservableBoolean editGuiderFocus = new ObservableBoolean(false);
    public ObservableBoolean editSerialFocus = new ObservableBoolean(false);
    public ObservableBoolean editRefundFeeFocus = new ObservableBoolean(false);


    public final ObservableList<MarketPlanSubTabItemViewModel> listTabTop = new ObservableArrayList<>();
    /**
     * Each item binding passes oddPos as true at even positions (0, 2, 4...) and picks the row
     * layout for its list. The other four lists repeat this pattern.
     */
    public final ItemBinding<MarketPlanSubTabItemViewModel> itemBindingTabTop = ItemBinding.of((binding, position, item) -> {
        binding.bindExtra(BR.oddPos, position % 2 == 0);
        binding.set(BR.item, R.layout.item_market_plan_top_tab);
    });
    public final ObservableList<MarketPlanLeftItemViewModel> listTabLeft = new ObservableArrayList<>();
    public final ItemBinding<MarketPlanLeftItemViewModel> itemTabLeftBinding = ItemBinding.of((binding, position, item) -> {
        binding.bindExtra(BR.oddPos, position % 2 == 0);
        binding.set(BR.item, R.layout.item_market_plan_left);
    });

    public final ObservableList<MarketPlanPluItemViewModel> listCenter = new ObservableArrayList<>();
    public final ItemBinding<MarketPlanPluItemViewModel> itemBindingCenter = ItemBinding.of((binding, position, item) -> {
        binding.bindExtra(BR.oddPos, position % 2 == 0);
        binding.set(BR.item, R.layout.item_market_plan_plu);
    });

    public final ObservableList<MarketPlanHistoryItemViewModel> listHistory = new ObservableArrayList<>();
    public final ItemBinding<MarketPlanHistoryItemViewModel> itemHistoryBinding = ItemBinding.of((binding, position, item) -> {
        binding.bindExtra(BR.oddPos, position % 2 == 0);
        binding.set(BR.item, R.layout.item_market_plan_history);
    });

    /**
     * Consume records offered as original bills for a count refund. It reuses the history item
     * view model with its own row layout. matchUseHistory searches it by bill number.
     */
    public final ObservableList<MarketPlanHistoryItemViewModel> listSerialNo = new ObservableArrayList<>();
    public final ItemBinding<MarketPlanHistoryItemViewModel> itemSerialNoBinding = ItemBinding.of((binding, position, item) -> {
        binding.bindExtra(BR.oddPos, position % 2 == 0);
        binding.set(BR.item, R.layout.item_market_plan_serial_no);
    });

    /**
     * Raw member display config strings read in initConfig. setVisibleItem checks them for field
     * keys.
     */
    private String showInfo;
    private String showInfoScore;

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        dismiss();
    });

    /**
     * Toggles the record drop-down, or shows a tip when listSerialNo is empty. In both cases focus
     * moves to the serial number field, which makes it the keypad's target.
     */
    public BindingCommand serialNoClickCommand = new BindingCommand(() -> {
        if (listSerialNo.isEmpty()) {
            autoTip(getStr(R.string.tip_record_none));
        } else {
            showSerialList.set(!showSerialList.get());
        }
        focusView(this.binding.editSerialNo);
    });

    private DialogMarketPlanBinding binding;
    /**
     * Last payment dialog opened. showCheckout closes it before opening a new one, and the payment
     * callback closes it once the order reaches status S.
     */
    private PaymentDialog paymentDialog;

    /**
     * Clears the shared cart order, binds the layout, and accepts a passed seller as already
     * resolved without a lookup. It then runs config loading, view wiring and watchers in that
     * order. initWatcher runs last and clicks the first menu entry, which starts the first query.
     */
    public MarketPlanDialog(Context context, VipVO vipVO, SalerVO salerVO) {
        super(context, R.style.FullScreenDialog);
        vipInfo.set(vipVO);
        binding = DialogMarketPlanBinding.inflate(LayoutInflater.from(context));
        //清空临时的购物车对象
        ShoppCartLife.getInstance().setOrderVO(null);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        binding.lyVipInfo.init(vipVO);
        binding.foot.initData();
        if (salerVO != null) {
            focusSeller.set(salerVO);
            // The seller's code fills the guide field, so the enter check finds the code equal to
            // focusSeller and skips a lookup.
            guiderInputValue.set(salerVO.getSalerCode());
        }
        initConfig();
        initView();
        initWatcher();
    }

    /**
     * Reads the two display config strings inside an Observable registered with addTask and
     * applies them through setVisibleItem when it emits. Any exception, including one from
     * getDevConfig, only logs, so every member field stays shown.
     */
    private void initConfig() {
        addTask(Observable.create(emitter -> {
            DevConfVO configVO = getDevConfig();
            //获取会员信息-会员字段显示隐藏配置
            showInfo = configVO.getConf("vipDisplayInfo");
            //获取会员信息-积分字段显示隐藏配置
            showInfoScore = configVO.getConf("VipStamp");
            emitter.onNext(true);
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe((o) -> {
            setVisibleItem();
        }, e -> {
            logger.error("套餐业务获取配置异常", e);
        }));
    }

    /**
     * Wires the four inputs to the one shared number keypad. A focus change on a field makes it
     * the keypad's target, and the enter callback on any field fires the keypad's enter. That runs
     * the validation listener set up below.
     */
    private void initView() {
        binding.numKeypad.hideBack();
        LinearLayoutManager leftMgr = new LinearLayoutManager(getContext());
        leftMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.topTab.setLayoutManager(leftMgr);
        // RxBinding's focusChanges emits the current state when subscribed, so each of these four
        // subscriptions also sets the keypad target once at startup. The refund fee field is
        // subscribed last and ends as the first target.
        RxView.focusChanges(binding.editSpendTimes).subscribe(v -> {
            logger.debug("次数焦点变化");
            editSpendTimesFocus.set(v);
            binding.numKeypad.setEditText(binding.editSpendTimes);
        });
        RxView.focusChanges(binding.editGuider).subscribe(v -> {
            logger.debug("导购焦点变化");
            editGuiderFocus.set(v);
            binding.numKeypad.setEditText(binding.editGuider);
            // Leaving the guide field looks up the typed code. focusSeller is therefore usually
            // current by the time the user submits.
            if (!v) {
                queryGuider(null);
            }
        });
        RxView.focusChanges(binding.editSerialNo).subscribe(v -> {
            logger.debug("下拉框焦点变化");
            editSerialFocus.set(v);
            binding.numKeypad.setEditText(binding.editSerialNo);
        });
        RxView.focusChanges(binding.editRefundFee).subscribe(v -> {
            logger.debug("退款金额焦点变化");
            editRefundFeeFocus.set(v);
            binding.numKeypad.setEditText(binding.editRefundFee);
        });
        binding.editGuider.addEnterCallback(() -> binding.numKeypad.enter());
        binding.editSpendTimes.addEnterCallback(() -> binding.numKeypad.enter());
        binding.editSerialNo.addEnterCallback(() -> binding.numKeypad.enter());
        binding.editRefundFee.addEnterCallback(() -> binding.numKeypad.enter());

        // Typed serial numbers are matched against loaded records after 400 ms without further
        // typing. The debounce delivers on the main thread, where matchUseHistory updates bound
        // fields.
        RxTextView.textChanges(binding.editSerialNo).debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(input -> {
            matchUseHistory(input.toString());
        });
        // Enter validates in a fixed order: package selected, then guide, serial number, count and
        // refund fee, each only when shown. It focuses the first empty field it finds. If the
        // guide code differs from the resolved seller, it looks the guide up and submits from the
        // lookup's callback. queryGuider calls back only on success, so a bad code never submits.
        binding.numKeypad.setKeyListener(new NumKeyPadEnterView.KeyEnterAndBackListener() {
            @Override
            public void enter() {
                if (focusPlu.get() == null) {
                    autoTip(getStr(R.string.tip_select_marketplan), APPConstance.NoticeIcon.WARN);
                    return;
                }
                if (showGuider.get() && TextUtils.isEmpty(guiderInputValue.get())) {
                    autoTip(binding.editGuider.getHint().toString(), APPConstance.NoticeIcon.WARN);
                    focusView(binding.editGuider);
                    return;
                }
                if (showOrderNoSelector.get() && TextUtils.isEmpty(serialNoInputValue.get())) {
                    autoTip(binding.editSerialNo.getHint().toString(), APPConstance.NoticeIcon.WARN);
                    focusView(binding.editSerialNo);
                    return;
                }
                if (showSpendTimes.get() && TextUtils.isEmpty(spendTimesInputValue.get())) {
                    autoTip(binding.editSpendTimes.getHint().toString(), APPConstance.NoticeIcon.WARN);
                    focusView(binding.editSpendTimes);
                    return;
                }
                if (showRefundFee.get() && TextUtils.isEmpty(refundFeeInputValue.get())) {
                    autoTip(binding.editRefundFee.getHint().toString(), APPConstance.NoticeIcon.WARN);
                    focusView(binding.editRefundFee);
                    return;
                }
                if (showGuider.get()) {
                    SalerVO seller = focusSeller.get();
                    // Example: seller 1001 was resolved earlier and the field was edited to 1002.
                    // The codes differ, so 1002 is queried, and doEnter runs only if 1002 is an
                    // existing, active guide.
                    if (seller == null || !guiderInputValue.get().equals(seller.getSalerCode())) {
                        queryGuider((success, msg) -> {
                            doEnter();
                        });
                        return;
                    }
                }
                doEnter();
            }
        });
    }

    /**
     * Dispatches to the confirm step for the current menu. The history menu has no case, so enter
     * does nothing there.
     */
    private void doEnter() {
        ActionName.marketplanMenu menu = focusLeftMenu.get();
        switch (menu) {
            case TAB_USE:
                askUse();
                break;//名下消耗
            case TAB_SALE:
                askBuy();
                break;//套餐售卖
            case TAB_REFUND_TIMES:
                askRefundTimes();
                break;//套餐退次
            case TAB_REFUND_ORDER:
                askRefundFee();
                break;//套餐退款
        }
    }

    /**
     * Builds the left menu from the enum, then registers change callbacks that chain. A menu
     * change resets and queries; a sale tab change fills packages; a package change loads records
     * or the refundable amount; a record change fills the serial number. The final click on the
     * first entry starts the chain.
     */
    private void initWatcher() {
        if (ActionName.marketplanMenu.values().length == 0) {
            autoTip(getStr(R.string.tip_action_config_err), APPConstance.NoticeIcon.ERR);
            return;
        }
        listTabLeft.clear();
        for (ActionName.marketplanMenu menu : ActionName.marketplanMenu.values()) {
            listTabLeft.add(new MarketPlanLeftItemViewModel(menu, field -> {
                // Clicks are ignored while loading. Otherwise the reset below would clear loading
                // and let a second query run alongside the first.
                if (loading.get()) {
                    return;
                }
                focusLeftMenu.set(field);
            }));
        }
        focusLeftMenu.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                ActionName.marketplanMenu leftMenu = focusLeftMenu.get();
                if (leftMenu == null) {
                    return;
                }
                // Every menu switch starts clean: lists, selections and inputs are cleared.
                // Loading is forced false so the query started below is not skipped by its own
                // loading guard.
                listCenter.clear();
                listTabTop.clear();
                listHistory.clear();
                focusPlu.set(null);
                focusUseRecord.set(null);
                spendTimesInputValue.set("");
                refundFeeInputValue.set("");
                serialNoInputValue.set("");
                loading.set(false);
                showNoneHolder(null);
                // Each left item receives the new menu so it can update its own selected state.
                for (MarketPlanLeftItemViewModel viewModel : listTabLeft) {
                    viewModel.selectChanged(leftMenu);
                }
                // Defaults are guide and keypad shown, with every other optional field hidden.
                // Each case below turns on what its flow needs.
                showSerialList.set(false);
                showOrderNoSelector.set(false);
                showSpendTimes.set(false);
                showGuider.set(true);
                showRefundFee.set(false);
                showHistory.set(false);
                showKeyPad.set(true);
                // The use menu loads owned packages with the use flag. Count refund, money refund
                // and history load them with it off. Sale loads the groups on sale instead.
                switch (leftMenu) {
                    case TAB_USE: {
                        //名下消耗
                        queryUsableService(true);
                        showSpendTimes.set(true);
                        break;
                    }
                    case TAB_SALE: {
                        //售卖
                        queryServiceForSale();
                        break;
                    }
                    case TAB_REFUND_TIMES: {
                        //退次
                        queryUsableService(false);
                        showOrderNoSelector.set(true);
                        showSpendTimes.set(true);
                        break;
                    }
                    case TAB_REFUND_ORDER: {
                        //退款
                        queryUsableService(false);
                        showRefundFee.set(true);
                        break;
                    }
                    // History hides the guide and the keypad and moves focus to the history list.
                    case TAB_ORDER_HISTORY: {
                        //消费历史
                        queryUsableService(false);
                        showHistory.set(true);
                        showGuider.set(false);
                        showKeyPad.set(false);
                        focusViewDelay(binding.recyclerViewHistory);
                        break;
                    }
                }

                // Initial focus is set after a delay: the guide field when shown, otherwise the
                // serial number field.
                if (showGuider.get()) {
                    focusViewDelay(binding.editGuider);
                } else if (showOrderNoSelector.get()) {
                    focusViewDelay(binding.editSerialNo);
                }
            }
        });

        // Rebuilds listCenter from the chosen group's services. focusPlu is cleared first, so no
        // package from the previous group stays selected.
        focusSaleTab.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                focusPlu.set(null);
                listCenter.clear();
                VipServiceProjectVO serialVO = focusSaleTab.get();
                if (serialVO == null) {
                    return;
                }
                // A group without services shows the no-package placeholder and leaves the center
                // list empty.
                if (Lists.isEmpty(serialVO.getServiceList())) {
                    showNoneHolder(getStr(R.string.no_marketplan));
                    return;
                }
                for (VipServiceVO serviceVO : serialVO.getServiceList()) {
                    // The click sets focusPlu to null before the real value, so the same package
                    // can be re-selected. Then every item is told which one is now selected.
                    listCenter.add(new MarketPlanPluItemViewModel(serviceVO, focusLeftMenu.get(), field -> {
                        focusPlu.set(null);
                        focusPlu.set(field.get());
                        for (MarketPlanPluItemViewModel viewModel : listCenter) {
                            viewModel.onSelected(field);
                        }
                    }));
                }
            }
        });
        // Reacts only to a non-null package on a known menu. Count refund clears the serial number
        // and reloads consume records for the drop-down. Money refund prefills the refundable
        // amount and selects it for overwrite. History loads the full record list. Use and sale
        // need nothing more here.
        focusPlu.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                VipServiceVO serialVO = focusPlu.get();
                if (serialVO == null) {
                    return;
                }
                ActionName.marketplanMenu leftMenu = focusLeftMenu.get();
                if (leftMenu == null) {
                    return;
                }
                switch (leftMenu) {
                    case TAB_REFUND_TIMES: {
                        serialNoInputValue.set(null);
                        queryUseHistory(true);
                        break;
                    }
                    case TAB_REFUND_ORDER: {
                        refundFeeInputValue.set(Formatter.bdNoZero(serialVO.getRefundableAmount()));
                        selectedAll(binding.editRefundFee);
                        break;
                    }
                    case TAB_ORDER_HISTORY: {
                        queryUseHistory(false);
                        break;
                    }
                }
            }
        });
        // Fires when the guide field's visibility changes. When it reappears, a resolved seller's
        // code is restored and selected so typing replaces it; otherwise the empty field gets
        // focus.
        showGuider.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                if (showGuider.get()) {
                    if (focusSeller.get() != null) {
                        guiderInputValue.set(focusSeller.get().getSalerCode());
                        selectedAllDelayMiddle(binding.editGuider);
                    } else {
                        focusViewDelay(binding.editGuider);
                    }
                }
            }
        });
        // Any record change closes the drop-down. Only a non-null record writes its bill number,
        // so clearing the selection keeps whatever was typed.
        focusUseRecord.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                showSerialList.set(false);
                VipServiceConsumeRecordVO serialVO = focusUseRecord.get();
                if (serialVO != null) {
                    serialNoInputValue.set(serialVO.getBillNo());
                }
            }
        });
        //初始化，默认选择第一个菜单
        if (!listTabLeft.isEmpty()) listTabLeft.get(0).itemOnClickCommand.execute();
    }

    /**
     * Clears focusSeller, then looks the typed code up asynchronously, but only when the guide
     * field is shown and not empty. Otherwise focusSeller simply stays null. A missing,
     * non-existent or inactive guide sets guiderErr and shows a tip without calling back. Only a
     * valid, active guide is stored and reported to the callback.
     */
    private void queryGuider(SimpleCallback callback) {
        focusSeller.set(null);
        if (showGuider.get() && !TextUtils.isEmpty(guiderInputValue.get())) {
            addTask(Observable.create(emitter -> {
                SalerVO salerVO = Services.getInstance().getUserService().getSaler(guiderInputValue.get());
                // RxJava rejects null emissions, so a missing seller is replaced by a built one
                // with a null code. The subscriber then treats that as "no such guide".
                emitter.onNext(salerVO == null ? SalerVO.builder().setSalerCode(null).build() : salerVO);
                emitter.onComplete();
            }).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(obj -> {
                SalerVO salerVO = (SalerVO) obj;
                if (salerVO.getSalerCode() == null || !salerVO.isExists()) {
                    guiderErr.set(true);
                    autoTip("没有该导购");
                } else if (!salerVO.isActive()) {
                    guiderErr.set(true);
                    autoTip("无法设置为该导购");
                } else {
                    guiderErr.set(false);
                    focusSeller.set(salerVO);
                    if (callback != null) {
                        callback.call(true, null);
                    }
                }
            }, e -> {
                guiderErr.set(true);
                logger.error("查询导购异常", e);
                autoTip("查询导购错误");
            }));
        }
    }

    /**
     * Validates a count refund and asks for confirmation. A selected record caps the count at the
     * absolute value of its count; the drop-down holds only records with counts of zero or less.
     * Example: record count -3, input 2 passes and input 4 is refused. Without a matched record, a
     * typed serial number is enough and the count checks here are skipped.
     */
    private void askRefundTimes() {
        VipServiceVO planVO = focusPlu.get();
        if (planVO == null) {
            autoTip(getStr(R.string.tip_select_marketplan), APPConstance.NoticeIcon.WARN);
            return;
        }
        VipServiceConsumeRecordVO historyVO = focusUseRecord.get();
        if (historyVO == null) {
            if (TextUtils.isEmpty(serialNoInputValue.get())) {
                autoTip(binding.editSerialNo.getHint().toString(), APPConstance.NoticeIcon.WARN);
                return;
            }
        }
        if (TextUtils.isEmpty(spendTimesInputValue.get())) {
            autoTip(binding.editSpendTimes.getHint().toString(), APPConstance.NoticeIcon.WARN);
            return;
        }
        int times = Calculate.create(spendTimesInputValue.get()).iv();
        //校验次数
        if (historyVO != null) {
            if (times <= 0) {
                loading.set(false);
                autoTip(binding.editSpendTimes.getHint().toString(), APPConstance.NoticeIcon.WARN);
                return;
            }
            Integer useTimes = historyVO.getCount();
            if (useTimes == null) {
                useTimes = 0;
            }
            useTimes = Math.abs(useTimes);
            if (times > useTimes) {
                loading.set(false);
                autoTip(String.format(getStr(R.string.tip_cant_more_than_use), useTimes), APPConstance.NoticeIcon.ERR);
                return;
            }
        }
        //确认退次？品名 退2次
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                new ConfirmDialog(getContext(), getStr(R.string.tip), Html.fromHtml(String.format(getStr(R.string.tip_refund_times), planVO.getTitle(), times)), getStr(R.string.sure), getStr(R.string.back), () -> doChangeTimes(times, serialNoInputValue.get())).show();
            }
        });
    }

    /**
     * Requires a package, a resolved guide and a positive amount in money format. The guide tip
     * tells an empty code apart from one that did not resolve. Confirming hands the negated amount
     * to checkOrder, where a non-null fee marks a refund. Example: input 30 reaches the order as
     * -30.
     */
    private void askRefundFee() {
        VipServiceVO planVO = focusPlu.get();
        if (planVO == null) {
            autoTip(getStr(R.string.tip_select_marketplan), APPConstance.NoticeIcon.WARN);
            return;
        }
        if (focusSeller.get() == null) {
            if (TextUtils.isEmpty(guiderInputValue.get())) {
                autoTip(getStr(R.string.hint_guider), APPConstance.NoticeIcon.WARN);
            } else {
                autoTip(getStr(R.string.tip_guider_code_err), APPConstance.NoticeIcon.ERR);
                selectedAll(binding.editGuider);
            }
            return;
        }
        String refundInput = refundFeeInputValue.get();
        if (TextUtils.isEmpty(refundInput)) {
            autoTip(binding.editRefundFee.getHint().toString(), APPConstance.NoticeIcon.WARN);
            return;
        }
        if (!Formatter.isMoney(refundInput)) {
            autoTip("金额格式错误");
            return;
        }
        BigDecimal refund = Calculate.create(refundInput).bd();
        // Zero or negative amounts are refused; the tip shows the field's hint.
        if (MathUtil.ltEq(refund, BigDecimal.ZERO)) {
            loading.set(false);
            autoTip(binding.editRefundFee.getHint().toString(), APPConstance.NoticeIcon.ERR);
            return;
        }
        //确认退款？品名 金额
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                new ConfirmDialog(getContext(), getStr(R.string.tip), Html.fromHtml(String.format(getStr(R.string.tip_refund_fee), planVO.getTitle(), Formatter.bdNoZero(refund))), getStr(R.string.sure), getStr(R.string.back), () -> doRefundFee(refund.negate())).show();
            }
        });
    }

    /**
     * Requires a package and a resolved guide, then confirms with the package title and guide name
     * before building the purchase order.
     */
    private void askBuy() {
        VipServiceVO planVO = focusPlu.get();
        if (planVO == null) {
            autoTip(getStr(R.string.tip_select_marketplan), APPConstance.NoticeIcon.WARN);
            return;
        }
        SalerVO guider = focusSeller.get();
        if (guider == null) {
            if (TextUtils.isEmpty(guiderInputValue.get())) {
                autoTip(getStr(R.string.hint_guider), APPConstance.NoticeIcon.WARN);
            } else {
                autoTip(getStr(R.string.tip_guider_code_err), APPConstance.NoticeIcon.ERR);
                selectedAll(binding.editGuider);
            }
            return;
        }
        //确认售卖？品名 导购
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                new ConfirmDialog(getContext(), getStr(R.string.tip), Html.fromHtml(String.format(getStr(R.string.tip_buy_with_guider), planVO.getTitle(), guider.getSalerCodeName())), getStr(R.string.sure), getStr(R.string.back), () -> doBuy()).show();
            }
        });
    }

    /**
     * A null fee tells checkOrder to build a purchase rather than a refund.
     */
    private void doBuy() {
        checkOrder(null);
    }

    /**
     * 处理退款费用
     *
     * @param fee
     */
    private void doRefundFee(BigDecimal fee) {
        checkOrder(fee);
    }

    // fee 退款时的退款金额
    private void checkOrder(BigDecimal fee) {
        VipServiceVO planVO = focusPlu.get();
        if (planVO == null) {
            autoTip(getStr(R.string.tip_select_marketplan), APPConstance.NoticeIcon.WARN);
            return;
        }
        //最终交易人，生成订单用
        SalerVO guider = focusSeller.get();
        if (guider != null) {
            // The guide is written onto the selected package object, which later travels with the
            // order through setVipServiceVO.
            planVO.setOprUserCode(guider.getSalerCode());
            planVO.setOprUserName(guider.getSalerName());
        }
        SystemVO systemVO;
        // If the system service fails, systemVO stays null and only the ERP POS number is left
        // unset.
        try {
            systemVO = Services.getInstance().getSystemService().getSystemVO();
        } catch (Exception e) {
            systemVO = null;
            logger.error("获取系统配置异常", e);
        }
        OrderVO orderVO = new OrderVO();
        orderVO.setOrderNo(AppLife.getInstance().getOrderNo());
        orderVO.setSalType("SAL");
        orderVO.setTransType(fee != null ? "R" : "T"); //T-购买，R-退款
        orderVO.setOrderType("5");
        orderVO.setExist(true);
        orderVO.setOrgCode(AppLife.getInstance().getOrgCode());
        orderVO.setPosNo(AppLife.getInstance().getPosNo());
        if (systemVO != null) orderVO.setErpPosNo(systemVO.getValue("erp.pos.no"));
        CasherVO casherVO = SPUtils.getCasherVO(logger);
        if (casherVO != null) {
            orderVO.setCasherId(casherVO.getCasherId());
            orderVO.setCasherCode(casherVO.getCasherCode());
            orderVO.setCasherName(casherVO.getCasherName());
        }
        orderVO.setVipVO(getVipCopy());
        orderVO.setPoint(BigDecimal.ZERO);
        orderVO.setStatus(null);
        orderVO.setWjfStatus(null);
        orderVO.setWztStatus(null);
        orderVO.setRePrint(false);
        orderVO.setVasCode(null);
        orderVO.setVasCodeName(null);
        orderVO.setWorkNo(null);
        orderVO.setMsg(null);
        orderVO.setSaleTime(new Date());
        orderVO.setBillDate(null);
        // Worked numbers, before Formatter rounding. Purchase with sku price 100 and service price
        // 80: total 100, actual 80, discount 20. Refund with sku price 100 and fee -30: total
        // -100, actual -30, discount -100 minus -30 = -70.
        orderVO.setTotalFee(Formatter.configFeeBD(planVO.getSkuPrice()));
        if (fee != null) {
            orderVO.setTotalFee(orderVO.getTotalFee().negate());
            orderVO.setActualFee(Formatter.configFeeBD(fee));
        } else {
            orderVO.setActualFee(Formatter.configFeeBD(planVO.getServicePrice()));
        }
        //最后计算折扣=应收-实收
        orderVO.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(orderVO.getTotalFee()).sub(orderVO.getActualFee()).bd()));
        // The amount due equals the actual fee. Paid and change amounts start at zero for
        // PaymentDialog to fill.
        orderVO.setNeedPay(orderVO.getActualFee());
        orderVO.setFixeFee(orderVO.getActualFee());
        orderVO.setPayFee(BigDecimal.ZERO);
        orderVO.setChgFee(BigDecimal.ZERO);
        orderVO.getPayList().clear();
        orderVO.getProductList().clear();
        // Requests the cart product for the package, passing the final actual fee and the T or R
        // type so refunds carry the negative amount.
        CrmRes<CartProductVO> cartRes = Services.getInstance().getVipSetMealService().getVipServiceCartProductVO(planVO, orderVO.getActualFee(), orderVO.getTransType());
        if (cartRes.isSuccess()) {
            // Converts the service's cart product to CartPluVO through a Gson round trip. It is
            // then turned into a single order line carrying the guide.
            CartPluVO cartPluVO = GsonUtil.fromStr(GsonUtil.toStr(cartRes.getData()), CartPluVO.class);
            List<OrderPluSkuVO> productList = cartToProductList(cartPluVO, guider);
            orderVO.getProductList().addAll(productList);
            orderVO.setVipServiceVO(planVO);
            //进入支付页面
            showCheckout(orderVO);
        } else {
            showResultDialog(false, getStr(R.string.error), cartRes.getMsg());
        }
    }

    /**
     * Opens a fresh PaymentDialog after closing any previous one. loading stays true until the
     * payment callback or the dialog is dismissed, which blocks a second checkout in between. The
     * callback uses the submitted order when the result carries none, and closes the payment
     * dialog only for status S.
     */
    private void showCheckout(OrderVO orderVO) {
        if (loading.get()) {
            return;
        }
        loading.set(true);
        PayAndRefundViewModel payViewModel = getPayViewModel();
        dismissDialog(paymentDialog);
        paymentDialog = new PaymentDialog(getContext(), orderVO, payViewModel, payResult -> {
            loading.set(false);
            OrderVO newOrderVO = payResult.getOrder();
            if (newOrderVO == null) {
                newOrderVO = orderVO;
            }
            if ("S".equals(newOrderVO.getStatus())) {
                dismissDialog(paymentDialog);
            }
            checkPaidResult(payResult.getSaveOrderResult(), newOrderVO);
        });
        paymentDialog.hideOrderDiscountBtn();
        paymentDialog.setOnDismissListener((dialog -> {
            loading.set(false);
        }));
        paymentDialog.show();
    }

    /**
     * 根据交易结果调起弹出框显示
     *
     * @param result
     */
    private void checkPaidResult(SaveOrderResultVO result, OrderVO order) {
        if (result == null) {
            showResultDialog(false, getStr(R.string.error), getStr(R.string.got_err_call_staff));
        } else if (result.isResult()) {
            VipServiceVO vipServiceVO = order.getVipServiceVO();
            //优先以套餐名称作为弹出框内容，为空时使用服务端返回的msg
            String msg = vipServiceVO != null ? vipServiceVO.getTitle() : null;
            String title = null;
            //展示处理成功
            if ("T".equals(order.getTransType())) {
                //售-购买套餐
                title = getStr(R.string.tip_buy_suc);
                queryServiceForSale();
            } else if ("R".equals(order.getTransType())) {
                //退-退款
                title = getStr(R.string.tip_refund_suc);
                //退次退金额，刷新名下可退套餐
                queryUsableService(false);
            }
            showResultDialog(true, title, TextUtils.isEmpty(msg) ? result.getMsg() : msg);
            //业务交易成功，清除输入框值
            focusSeller.set(null);
            spendTimesInputValue.set(null);
            refundFeeInputValue.set(null);
        } else {
            showResultDialogRetry(false, getStr(R.string.error), result.getMsg(), order);
        }
    }

    /**
     * Builds a new pay view model for each checkout and routes its actions to this dialog's
     * doAction.
     */
    private PayAndRefundViewModel getPayViewModel(){
        PayAndRefundViewModel viewModel = new PayAndRefundViewModel(BaseApp.getInstance());
        viewModel.init(action -> doAction(action.value));
        return viewModel;
    }

    /**
     * Checks the guide first, then the package and a positive count. Only packages with service
     * type "0" are capped by their residue count, and a null residue count skips the cap. Example:
     * 5 left and input 6 is refused with the left count shown. Confirming passes no original bill,
     * so doChangeTimes records a use.
     */
    private void askUse() {
        if (focusSeller.get() == null) {
            if (TextUtils.isEmpty(guiderInputValue.get())) {
                autoTip(getStr(R.string.hint_guider), APPConstance.NoticeIcon.WARN);
            } else {
                autoTip(getStr(R.string.tip_guider_code_err), APPConstance.NoticeIcon.ERR);
                selectedAll(binding.editGuider);
            }
            return;
        }
        VipServiceVO planVO = focusPlu.get();
        if (planVO == null) {
            autoTip(getStr(R.string.tip_select_marketplan), APPConstance.NoticeIcon.WARN);
            return;
        }
        int times = Calculate.create(spendTimesInputValue.get()).iv();
        if (times <= 0) {
            loading.set(false);
            autoTip(getStr(R.string.hint_spend_times), APPConstance.NoticeIcon.WARN);
            return;
        }
        if ("0".equals(planVO.getServiceType())) {
            Integer leftTimes = planVO.getResidueCount();
            if (leftTimes != null && times > leftTimes) {
                loading.set(false);
                autoTip(String.format(getStr(R.string.tip_cant_more_than_left), leftTimes), APPConstance.NoticeIcon.ERR);
                return;
            }
        }
        //确认消耗？品名 导购 次数
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                new ConfirmDialog(getContext(), getStr(R.string.tip), Html.fromHtml(String.format(getStr(R.string.tip_use_with_guider), planVO.getTitle(), focusSeller.get().getSalerCodeName(), spendTimesInputValue.get())), getStr(R.string.sure), getStr(R.string.back), () -> doChangeTimes(times, null)).show();
            }
        });
    }

    /**
     * Sends a use or count refund to the CRM service. A non-empty original bill number selects
     * refund, order type "1"; otherwise use, type "0". Success reports the changed count, plus the
     * remaining count when the service returns one. It then clears the count input and reloads
     * owned packages with the same use flag the menu loaded with.
     */
    private void doChangeTimes(int times, String originOrderNo) {
        if (loading.get()) {
            return;
        }
        loading.set(true);

        boolean isRefund = !TextUtils.isEmpty(originOrderNo);
        //消耗/退次业务
        addTask(Observable.create(emitter -> {
            VipServiceOrderVO serviceOrderVO = new VipServiceOrderVO();
            serviceOrderVO.setVip(getVipCopy());
            // focusPlu is read when the work runs, not when the user confirmed.
            serviceOrderVO.setVipService(focusPlu.get());
            serviceOrderVO.setServiceCount(times);
            serviceOrderVO.setOrderType(isRefund ? "1" : "0");
            serviceOrderVO.setOriBillNo(originOrderNo);
            CrmRes<VipServiceVO> res = Services.getInstance().getVipSetMealService().useVipService(serviceOrderVO);
            emitter.onNext(res);
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe(obj -> {
            // loading is cleared before the reload so queryUsableService is not stopped by its own
            // guard.
            loading.set(false);
            CrmRes<VipServiceVO> res = (CrmRes<VipServiceVO>) obj;
            if (res.isSuccess()) {
                VipServiceVO vipServiceVO = res.getData();
                String msg;
                if (vipServiceVO != null) {
                    msg = String.format(getStr(R.string.tip_times_changed_desc), vipServiceVO.getTitle(), getStr(isRefund ? R.string.tip_plan_refund : R.string.tip_plan_use), times, vipServiceVO.getResidueCount() == null ? "" : String.format(getStr(R.string.tip_times_changed_left), vipServiceVO.getResidueCount()));
                } else {
                    msg = res.getMsg();
                }
                showResultDialog(true, getStr(isRefund ? R.string.tip_refund_times_suc : R.string.tip_use_suc), msg);
                spendTimesInputValue.set(null);
                queryUsableService(!isRefund);
            } else {
                showResultDialog(false, getStr(isRefund ? R.string.tip_refund_times_err : R.string.tip_use_err), res.getMsg());
            }
        }, e -> {
            loading.set(false);
            autoTip(getStr(R.string.got_failed_retry), APPConstance.NoticeIcon.ERR);
            logger.error(isRefund ? "套餐业务退次异常" : "套餐业务消费异常", e);
        }));

    }

    /**
     * Loads the member's packages into listCenter, passing "1" when called for the use menu and
     * "2" otherwise. A null response becomes an error. On the money refund menu, type "0" packages
     * with a null or non-positive residue count are left out; every other menu lists all packages.
     */
    private void queryUsableService(boolean useTab) {
        if (loading.get()) {
            return;
        }
        loading.set(true);
        showNoneHolder(null);
        focusPlu.set(null);
        listCenter.clear();
        addTask(Observable.create(emitter -> {
            CrmRes<List<VipServiceVO>> res = Services.getInstance().getVipSetMealService().queryVipServiceVOList(getVipCopy(), useTab ? "1" : "2");
            if (res != null) {
                emitter.onNext(res);
            } else {
                // tryOnError sends the failure to the error handler; RxJava then ignores the
                // onComplete that follows.
                emitter.tryOnError(new Throwable(getStr(R.string.tip_query_vip_plans_err)));
            }
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe(o -> {
            loading.set(false);
            // Cleared again on arrival so the list holds only this response's packages.
            listCenter.clear();
            CrmRes<List<VipServiceVO>> res = (CrmRes<List<VipServiceVO>>) o;
            if (res.isSuccess()) {
                List<VipServiceVO> serviceVOS = res.getData();
                if (Lists.isEmpty(serviceVOS)) {
                    showNoneHolder(getStr(R.string.no_marketplan));
                } else {
                    for (VipServiceVO serviceVO : serviceVOS) {
                        // The menu is read when the response arrives, so the filter follows the
                        // menu current at that moment.
                        if (ActionName.marketplanMenu.TAB_REFUND_ORDER == focusLeftMenu.get()) {
                            //退款，服务类型为0的套餐只显示有剩余次数的
                            if ("0".equals(serviceVO.getServiceType()) && (serviceVO.getResidueCount() == null || serviceVO.getResidueCount() <= 0)) {
                                continue;
                            }
                        }
                        listCenter.add(new MarketPlanPluItemViewModel(serviceVO, focusLeftMenu.get(), field -> {
                            focusPlu.set(null);
                            focusPlu.set(field.get());
                            for (MarketPlanPluItemViewModel viewModel : listCenter) {
                                viewModel.onSelected(field);
                            }
                        }));
                    }
                }
            } else {
                autoTip(TextUtils.isEmpty(res.getMsg()) ? getStr(R.string.tip_query_vip_plans_err) : res.getMsg(), APPConstance.NoticeIcon.ERR);
            }
        }, e -> {
            loading.set(false);
            logger.error("获取名下可用套餐异常", e);
            autoTip(getStr(R.string.got_failed_retry), APPConstance.NoticeIcon.ERR);
        }));
    }

    /**
     * Loads the package groups on sale into the top tabs and skips null groups. It then clicks the
     * first tab so its packages appear at once. Exceptions thrown by that click are swallowed.
     */
    private void queryServiceForSale() {
        if (loading.get()) {
            return;
        }
        loading.set(true);
        showNoneHolder(null);
        listTabTop.clear();
        addTask(Observable.create(emitter -> {
            CrmRes<List<VipServiceProjectVO>> res = Services.getInstance().getVipSetMealService().querySaleServiceProjectList();
            if (res != null) {
                emitter.onNext(res);
            } else {
                emitter.tryOnError(new Throwable(getStr(R.string.tip_query_vip_plans_err)));
            }
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe(o -> {
            loading.set(false);
            listTabTop.clear();
            CrmRes<List<VipServiceProjectVO>> res = (CrmRes<List<VipServiceProjectVO>>) o;
            if (res.isSuccess()) {
                List<VipServiceProjectVO> serviceVOS = res.getData();
                if (Lists.isEmpty(serviceVOS)) {
                    showNoneHolder(getStr(R.string.no_marketplan));
                } else {
                    for (VipServiceProjectVO serialVO : serviceVOS) {
                        if (serialVO == null) {
                            continue;
                        }
                        // Setting null first makes a re-click of the current group still rebuild
                        // listCenter.
                        listTabTop.add(new MarketPlanSubTabItemViewModel(serialVO, field -> {
                            focusSaleTab.set(null);
                            focusSaleTab.set(field.get());
                            for (MarketPlanSubTabItemViewModel viewModel : listTabTop) {
                                viewModel.onSelected(field);
                            }
                        }));
                    }
                    try {
                        if (Lists.isNotEmpty(listTabTop)) listTabTop.get(0).itemOnClickCommand.execute();
                    } catch (Exception e) {}
                }
            } else {
                autoTip(TextUtils.isEmpty(res.getMsg()) ? getStr(R.string.tip_query_vip_plans_err) : res.getMsg(), APPConstance.NoticeIcon.ERR);
            }
        }, e -> {
            loading.set(false);
            logger.error("获取售卖套餐异常", e);
            autoTip(getStr(R.string.got_failed_retry), APPConstance.NoticeIcon.ERR);
        }));
    }

    /**
     * Loads consume records for the selected package, always requesting page 1. With use true, it
     * fetches up to 50 records for the count refund drop-down. Otherwise it fetches up to 500
     * records for the history list.
     */
    private void queryUseHistory(boolean use) {
        if (loading.get()) {
            return;
        }
        loading.set(true);
        showNoneHolder(null);
        // In count refund mode, the count, selected record and drop-down are reset before the
        // request because they belong to the previous package.
        if (use) {
            spendTimesInputValue.set(null);
            focusUseRecord.set(null);
            listSerialNo.clear();
            showSerialList.set(false);
        } else {
            listHistory.clear();
        }
        VipServiceVO planVO = focusPlu.get();
        // loading has already been set, so this early exit clears it again before returning.
        if (planVO == null) {
            loading.set(false);
            autoTip(getStr(R.string.tip_select_marketplan), APPConstance.NoticeIcon.WARN);
            return;
        }
        addTask(Observable.create(emitter -> {
            CrmRes<List<VipServiceConsumeRecordVO>> res = Services.getInstance().getVipSetMealService().queryVipServiceConsumeRecordList(getVipCopy(), planVO.getServiceInstId(), 1, use ? 50 : 500);
            if (res != null) {
                emitter.onNext(res);
            } else {
                emitter.tryOnError(new Throwable(getStr(R.string.tip_query_vip_plans_err)));
            }
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe(o -> {
            // The finally block always clears loading. Exceptions while building the lists are
            // logged, leaving whatever was added so far.
            try {
                focusUseRecord.set(null);
                listSerialNo.clear();
                listHistory.clear();
                CrmRes<List<VipServiceConsumeRecordVO>> res = (CrmRes<List<VipServiceConsumeRecordVO>>) o;
                if (res.isSuccess()) {
                    List<VipServiceConsumeRecordVO> serviceVOS = res.getData();
                    if (!Lists.isEmpty(serviceVOS)) {
                        for (VipServiceConsumeRecordVO serialVO : serviceVOS) {
                            if (serialVO == null) {
                                continue;
                            }
                            if (use) {
                                //退次，只显示消耗记录
                                if (serialVO.getCount() == null || serialVO.getCount() > 0) {
                                    continue;
                                }
                                // Clicking a record selects it, moves focus to the count field for
                                // the keypad, and marks it as selected among the drop-down items.
                                listSerialNo.add(new MarketPlanHistoryItemViewModel(serialVO, field -> {
                                    focusUseRecord.set(field);
                                    focusView(binding.editSpendTimes);
                                    for (MarketPlanHistoryItemViewModel viewModel : listSerialNo) {
                                        viewModel.onSelected(field);
                                    }
                                }));
                            } else {
                                // History rows get no click listener and are display only.
                                listHistory.add(new MarketPlanHistoryItemViewModel(serialVO, null));
                            }
                        }
                    }
                } else {
                    autoTip(TextUtils.isEmpty(res.getMsg()) ? getStr(R.string.tip_query_use_history_err) : res.getMsg(), APPConstance.NoticeIcon.ERR);
                }
            } catch (Exception e) {
                logger.error("处理套餐消耗历史异常", e);
            } finally {
                loading.set(false);
            }
        }, e -> {
            loading.set(false);
            logger.error("获取套餐消耗历史异常", e);
            autoTip(getStr(R.string.got_failed_retry), APPConstance.NoticeIcon.ERR);
        }));
    }

    /**
     * A field stays visible when its key occurs anywhere in the config string, matched by
     * substring. Every field is shown when a string is empty. Example: a vipDisplayInfo of
     * "username,mobile" hides level and card number.
     */
    private void setVisibleItem() {
        if (!TextUtils.isEmpty(showInfo)) {
            hideName.set(!showInfo.contains("username"));
            hideLevel.set(!showInfo.contains("level"));
            hideCardNo.set(!showInfo.contains("cardNum"));
            hidePhone.set(!showInfo.contains("mobile"));
        } else {
            hideName.set(false);
            hideLevel.set(false);
            hideCardNo.set(false);
            hidePhone.set(false);
        }
        if (!TextUtils.isEmpty(showInfoScore)) {
            hideScore.set(!showInfoScore.contains("point"));
            hideCredit.set(!showInfoScore.contains("balance"));
        } else {
            hideScore.set(false);
            hideCredit.set(false);
        }
    }

    /**
     * Null or empty text hides the placeholder; any other text shows it.
     */
    private void showNoneHolder(String txt) {
        showHolder.set(!TextUtils.isEmpty(txt));
        holerStr.set(txt);
    }

    /**
     * Shows a status dialog with no confirm listener, used for outcomes that need no follow-up
     * action.
     */
    private void showResultDialog(boolean isSuc, String title, String msg) {
        PayStatusDialog payStatusDialog = new PayStatusDialog(getContext(), isSuc ? SZConstance.PAY_RESULT_STATUS.SUC : SZConstance.PAY_RESULT_STATUS.ERR, null, title, msg, null);
        payStatusDialog.show();
    }

    /**
     * 当操作失败时，会弹出提示框，可以选择重试
     * 如果操作是购买，会提供撤销订单
     */
    private void showResultDialogRetry(boolean isSuc, String title, String msg, OrderVO orderVO) {
        String cancelTxt = null;
        String sureTxt = null;
        boolean rescindOrder = false;
        boolean showOrderBtn = false;
        // Retry appears only for a failed result that has an order. Purchases also get a rescind
        // button that revokes the order. Refunds get only a back button.
        if (!isSuc && orderVO != null) {
            //显示重试
            sureTxt = getStr(R.string.retry);
            showOrderBtn = true;
            if ("T".equals(orderVO.getTransType())) {
                //重试购买、显示撤销订单
                cancelTxt = getStr(R.string.rescind_order);
                rescindOrder = true;
            } else if ("R".equals(orderVO.getTransType())) {
                //重试退款、不显示撤销订单
                cancelTxt = getStr(R.string.back);
            }
        }
        boolean finalRescindOrder = rescindOrder;
        boolean finalRetry = showOrderBtn;
        PayStatusDialog dialog = new PayStatusDialog(getContext(), isSuc ? SZConstance.PAY_RESULT_STATUS.SUC : SZConstance.PAY_RESULT_STATUS.ERR, null, title, msg, new PayStatusDialog.OnConfirmListener() {
            @Override
            public void cancel() {
                // Rescinding resets the order status to null before handing the order to
                // revokeOrder.
                if (finalRescindOrder) {
                    //撤销订单
                    orderVO.setStatus(null);
                    BaseApp.getInstance().revokeOrder(orderVO);
                }
            }

            @Override
            public void confirm() {
                if (finalRetry) {
                    // Retry saves the same order again with its package and passes the result back
                    // through checkPaidResult, so a repeated failure shows this dialog again.
                    Observable.create(emitter -> {
                        SaveOrderResultVO res = Services.getInstance().getVipSetMealService().saveOrder(orderVO, orderVO.getVipServiceVO());
                        emitter.onNext(res);
                        emitter.onComplete();
                    }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe(result -> {
                        checkPaidResult((SaveOrderResultVO) result, orderVO);
                    }, e -> {
                        autoTip(getStr(R.string.got_err_call_staff));
                        logger.error("套餐业务交易重试异常", e);
                    });
                }
            }
        });
        // The cancel text is null when no retry applies; the sure text is replaced only when retry
        // is offered.
        dialog.btnCancelTxt(cancelTxt);
        if (sureTxt != null) dialog.btnSureTxt(sureTxt);
        if (rescindOrder) dialog.descTxt(getStr(R.string.desc_retry_rescind_order));
        dialog.show();
    }

    /**
     * Tips shown through this one-argument form also clear loading, so guide lookup errors and
     * format errors do not leave requests blocked.
     */
    @Override
    public void autoTip(String msg) {
        loading.set(false);
        super.autoTip(msg);
    }

    /**
     * Clears the selected record, then selects the first listSerialNo entry whose bill number
     * equals the text exactly. Empty text or no match leaves no record selected, and clearing also
     * closes the drop-down through focusUseRecord's callback.
     */
    private void matchUseHistory(String billNo) {
        focusUseRecord.set(null);
        if (TextUtils.isEmpty(billNo)) {
            return;
        }
        if (Lists.isNotEmpty(listSerialNo)) {
            for (MarketPlanHistoryItemViewModel itemViewModel : listSerialNo) {
                if (itemViewModel != null && billNo.equals(itemViewModel.getBillNo())) {
                    focusUseRecord.set(itemViewModel.item.get());
                    return;
                }
            }
        }
    }

    /**
     * 购物车转为对应的list
     */
    private List<OrderPluSkuVO> cartToProductList(CartPluVO cartPluVO, SalerVO guider) {
        List<OrderPluSkuVO> list = new ArrayList<>();
        //转为OrderPluSkuVO
        OrderPluSkuVO pluSkuVO = VoConvert.cartToOrderPluSkuVO(AppLife.getInstance().getOrderNo(), cartPluVO);
        if (pluSkuVO != null) {
            if (guider != null) {
                pluSkuVO.setSalerId(guider.getSalerId());
                pluSkuVO.setSalerCode(guider.getSalerCode());
            }
            list.add(pluSkuVO);
        }
        return list;
    }

    /**
     * Returns GsonUtil's copy of the member. Every request and order in this dialog receives it
     * rather than the bound vipInfo value.
     */
    private VipVO getVipCopy() {
        return GsonUtil.copy(vipInfo.get());
    }

    /**
     * The keypad's clear key only drops focus from the field being edited.
     */
    @Override
    public void keyClear() {
        clearFocusIfEdit();
    }

    public interface OnConfirmListener {
        void doConfirm();

        /**
         * Has an empty default body, so implementers need only provide doConfirm.
         */
        default void doCancel() {
        }
    }

    /**
     * Empty override without a super call, so the back key does not close the dialog;
     * closeOnClickCommand is the way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void show() {
        super.show();
    }

}
