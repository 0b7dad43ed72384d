/*
 * Backs a transaction lookup screen for sales orders and value-added-service orders. It holds the
 * search inputs, date range, cashier and terminal filters, runs paged order queries in the
 * background, and fills the bound order, product, fee and payment lists. A search flows from
 * doSearch to queryOrder or queryVasOrder, then to showOrderList, which highlights a row through
 * selectedOrder. notifyFocusChanged then copies focusItem into focusItemForQuery, and that field's
 * callback loads the order's detail through showOrderInfo. setPageType must run before a refund or
 * a detail display, because both read the intent it stores. Column header clicks sort one of the
 * three lists in memory, and only one column across all three tables keeps its sort marker.
 */
package com.zaldarel.szpos.activity.more.ordersearch;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevPosVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderQueryVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.TransOrderVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.OrderSearchIntentVO;
import com.zaldarel.szpos.vo.ReportFilterVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Relies on inherited helpers for dialogs, tips, logging, configuration and subscriptions
 * (showDialog, dismissDialog, autoTipForView, isConfTrue, addSubscribe, stopTask). Every
 * background stream started here is registered through addSubscribe so its lifetime is tied to
 * this view model.
 */
public class TradeSearchViewModel extends BaseViewModel {
    private static final String TAG = "TradeSearchViewModel";

    /**
     * Handle of the running order-list request. Each list query stops the previous handle before
     * starting, so only the newest request can deliver rows into listTrade; without this a slow
     * earlier page could overwrite a newer result.
     */
    private Disposable taskGetList;
    /**
     * Handle of the detail fetch started by the focusItemForQuery callback. That callback stops it
     * on every selection change, so the detail of an order the user has already left cannot land
     * on the newly selected order.
     */
    private Disposable taskGetDetail;

    /**
     * Tells the date picker which bound it is editing. The start-date command sets it to false and
     * the end-date command sets it to true; tradeCalendarOnClickCommand opens the picker without
     * changing it, so the last chosen bound stays in effect.
     */
    public boolean CalendarIsEnd = false;
    /**
     * Page settings passed to setPageType, which is the only place that assigns it. refundClick
     * and showOrderInfo call methods on it without a null check, so setPageType must have run with
     * a non-null value before either of them is reached.
     */
    private OrderSearchIntentVO con;
    /**
     * 商品编码
     */
    public ObservableField<String> keyPluCode = new ObservableField<>("");
    /**
     * 订单编号
     */
    public ObservableField<String> keyOrderNo = new ObservableField<>("");
    /**
     * 会员卡号
     */
    public ObservableField<String> keyVipNo = new ObservableField<>("");
    /**
     * 输入框Hint
     */
    public ObservableField<String> pluCodeHint = new ObservableField<>("");
    /**
     * 当前操作的输入框序号
     */
    public ObservableInt tradeSearchPos = new ObservableInt();

    /**
     * Comma-separated list of scope tabs written by getTab, for example LOCAL,ONLINE,STORE when no
     * scope is configured.
     */
    public ObservableField<String> showTabs = new ObservableField<>("");

    /**
     * 当前选中订单
     */
    public ObservableField<String> focusOrderNo = new ObservableField<>("");
    /**
     * Order whose payment and product rows are currently shown; queryLocalPaidRecord and
     * queryProduct set it. When a product or payment header is clicked back to "no sort", the rows
     * are rebuilt from this order.
     */
    public ObservableField<OrderVO> focusOrderVo = new ObservableField<>();

    /**
     * True while the shared on-screen keypad is visible; showKeypad changes it and also fires
     * uc.keyPad so the view can react.
     */
    public ObservableBoolean showKeypad = new ObservableBoolean(false);
    /**
     * False when the configured ui_version equals mkbui in any letter case, and true otherwise,
     * including when no ui_version is stored.
     */
    public ObservableBoolean enableKeypad = new ObservableBoolean(false);
    /**
     * 隐藏标题
     */
    public ObservableBoolean hideTitle = new ObservableBoolean(false);
    /**
     * Cleared by resetResult at the start of a refresh and set again by showOrderList when any
     * list result arrives, whether it succeeded, failed or was empty.
     */
    public ObservableBoolean gotResult = new ObservableBoolean(false);
    /**
     * Read once in init from the showBeforeTurnDiscData switch.
     */
    public ObservableBoolean showDiscRow = new ObservableBoolean(true);
    /**
     * 是否显示手机号
     */
    public ObservableBoolean showPhoneRow = new ObservableBoolean(true);

    /**
     * Lower bound of the search range. setDateLimit stores the Formatter-normalised form, and
     * queryOrder and queryVasOrder normalise it again before turning it into a date-time.
     */
    public ObservableField<String> tradeSearchDateStart = new ObservableField<>();
    /**
     * Upper bound of the search range, kept no earlier than tradeSearchDateStart because
     * setDateLimit swaps the two bounds when they arrive reversed.
     */
    public ObservableField<String> tradeSearchDateLimit = new ObservableField<>();
    public ObservableField<String> tradeSearchDateUI = new ObservableField<>();
    /**
     * One-based page number of the last list request. doSearch sets it to 1 or adds one to it, and
     * showOrderList steps it back by one when a load-more request fails, so the next load-more
     * asks for the same page again.
     */
    private int PAGE = 1;
    //增值/交易
    public ObservableBoolean isTranOrder = new ObservableBoolean(true);

    //界面类型，是否弹窗形式
    public ObservableBoolean isDialog = new ObservableBoolean(false);

    //常用功能提示
    public ObservableField<String> keyTips = new ObservableField<>();
    /**
     * Set while a column sort runs and cleared in that sort's finally block; notifyFocusChanged
     * also clears it.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * True only in STORE scope, as decided in changeMode. While it is false, the terminal picker
     * and the terminal keypad commands ignore clicks, and queries send no terminal filter.
     */
    public ObservableBoolean machineEnable = new ObservableBoolean(false);
    /**
     * Derived by the focusItem callback in init from the dialog mode, the transaction type and the
     * order type; refundClick checks it again before offering a refund.
     */
    public ObservableBoolean showRefundBtn = new ObservableBoolean(false);

    //交易查询
    public ObservableField<OrderVO> focusItem = new ObservableField<>();
    /**
     * Copy of focusItem that drives detail loading. Only notifyFocusChanged writes it, so moving
     * the highlight with selectedOrder clears the detail panels but does not fetch anything until
     * notifyFocusChanged is called.
     */
    public ObservableField<OrderVO> focusItemForQuery = new ObservableField<>();
    /**
     * Member shown for the current order. selectedOrder takes it from the chosen row,
     * showOrderInfo may fill it from the order's member data, and resetResult clears it.
     */
    public ObservableField<VipVO> focusVip = new ObservableField<>();

    /**
     * Left text block of the value-added-service detail, built by initFeeList and reset to dashes
     * by resetFeeList.
     */
    public ObservableField<String> vasLeft = new ObservableField<>("");
    public ObservableField<String> vasRight = new ObservableField<>("");
    /**
     * Fixed prefix of the right text block. vasRight is always this prefix plus a suffix: a
     * placeholder, a dash, or the first payment method's name.
     */
    public ObservableField<String> vasRightLine1 = new ObservableField<>("");

    /**
     * Terminal list for the picker, loaded once by getAllMachine.
     */
    public ObservableField<List<DevPosVO>> allMachine = new ObservableField<>();
    /**
     * Terminal chosen in the picker; queries send it only in STORE scope, and changeMode clears it
     * for every other scope.
     */
    public ObservableField<String> selectedMachine = new ObservableField<>();
    /**
     * Cashier list for the picker, loaded once by getCashier.
     */
    public ObservableField<List<CasherVO>> allCashier = new ObservableField<>();
    /**
     * Cashier id sent as the cashier filter of both list queries; setUser writes it together with
     * the cashier code and name below.
     */
    public ObservableField<String> selectedUserID = new ObservableField<>();
    public ObservableField<String> selectedUserCode = new ObservableField<>();
    public ObservableField<String> selectedUserName = new ObservableField<>();
    /**
     * LOCAL   ONLINE  STORE
     */
    public String scope = "LOCAL";
    /**
     * Rows of the order result list. showOrderList appends to it, selectedOrder marks one row as
     * focused, and the order-table headers sort it in place.
     */
    public final ObservableList<TradeItemViewModel> listTrade = new ObservableArrayList<>();
    /**
     * The row layout is chosen on each bind from isTranOrder, so sales and value-added-service
     * rows use different layouts. oddPos is true for even indexes; for example, rows 0, 2 and 4
     * get true and rows 1 and 3 get false.
     */
    public final ItemBinding<TradeItemViewModel> itemBindingTrade = ItemBinding.of((OnItemBind<TradeItemViewModel>) (itemBinding, i, item) -> {
        itemBinding.bindExtra(BR.oddPos, (i % 2 == 0));
        itemBinding.set(BR.item, isTranOrder.get() ? R.layout.item_trade_order : R.layout.item_trade_order_vas);
    });
    /**
     * Product lines of the shown order, filled by queryProduct either from the order itself or
     * from a fetch.
     */
    public final ObservableList<TradeProductRecordItemViewModel> listOrderProduct = new ObservableArrayList<>();
    public final ItemBinding<TradeProductRecordItemViewModel> itemBindingOrderProduct = ItemBinding.of((OnItemBind<TradeProductRecordItemViewModel>) (itemBinding, i, item) -> {
        itemBinding.bindExtra(BR.oddPos, (i % 2 == 0));
        itemBinding.set(BR.item, isTranOrder.get() ? R.layout.item_trade_product : R.layout.item_trade_product_vas);
    });
    /**
     * Fee summary rows for sales orders. initFeeList rebuilds them; resetFeeList and resetResult
     * blank their values but keep the rows.
     */
    public final ObservableList<SimpleItemViewModel> listTradeOrderFee = new ObservableArrayList<>();
    public final ItemBinding<SimpleItemViewModel> itemBindingTradeOrderFee = ItemBinding.of((OnItemBind<SimpleItemViewModel>) (itemBinding, i, item) -> {
        itemBinding.bindExtra(BR.oddPos, (i % 2 == 0));
        itemBinding.set(BR.item, R.layout.item_simple_txt);

    });
    /**
     * Payment rows of the shown order. Each row receives a serial number equal to its one-based
     * position at the moment it was added.
     */
    public final ObservableList<TradePaidRecordItemViewModel> listTradeOrderPayment = new ObservableArrayList<>();
    public final ItemBinding<TradePaidRecordItemViewModel> itemBindingTradeOrderPayment = ItemBinding
            .of(26, isTranOrder.get() ? R.layout.item_trade_paid_record : R.layout.item_trade_paid_record_vas);

    /**
     * One-shot events the view observes to open pickers, refresh lists and show tips.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * The keypad commands record which input the shared keypad edits in tradeSearchPos (0 for
     * product code, 1 for order number, 4 for member card, 2 for cashier, 3 for terminal) and
     * toggle the keypad's visibility.
     */
    public BindingCommand pluCodeKeypadOnClickCommand = new BindingCommand(() -> {
        tradeSearchPos.set(0);
        showKeypad(!showKeypad.get());
    });
    public BindingCommand orderNoKeypadOnClickCommand = new BindingCommand(() -> {
        tradeSearchPos.set(1);
        showKeypad(!showKeypad.get());
    });
    public BindingCommand orderVipNoKeypadOnClickCommand = new BindingCommand(() -> {
        tradeSearchPos.set(4);
        showKeypad(!showKeypad.get());
    });
    public BindingCommand userKeyPadOnClickCommand = new BindingCommand(() -> {
        tradeSearchPos.set(2);
        showKeypad(!showKeypad.get());
    });
    /**
     * Ignored outside STORE scope, so the keypad never opens for the terminal field when no
     * terminal filter would be sent.
     */
    public BindingCommand machineNoKeyPadOnClickCommand = new BindingCommand(() -> {
        if (machineEnable.get()) {
            tradeSearchPos.set(3);
            showKeypad(!showKeypad.get());
        }
    });
    /**
     * Asks the view to open the cashier picker; the picker's choice comes back through setUser.
     */
    public BindingCommand userOnClickCommand = new BindingCommand(() -> uc.userSelector.call());
    /**
     * Outside STORE scope the click is ignored, matching the terminal keypad command above.
     */
    public BindingCommand machineNoOnClickCommand = new BindingCommand(() -> {
        if (machineEnable.get()) uc.machineSelector.call();
    });
    /**
     * Opens the picker without changing CalendarIsEnd, so the bound edited last is edited again.
     */
    public BindingCommand tradeCalendarOnClickCommand = new BindingCommand(() -> {
        uc.datepicker.call();

    });
    public BindingCommand startCalendarOnClickCommand = new BindingCommand(() -> {
        CalendarIsEnd = false;
        uc.datepicker.call();
    });
    public BindingCommand endCalendarOnClickCommand = new BindingCommand(() -> {
        CalendarIsEnd = true;
        uc.datepicker.call();
    });

    int lastFocus = 0;


    /**
     * Posts a close message with no payload; the screen that listens for this message does the
     * closing.
     */
    public BindingCommand backClick = new BindingCommand(() -> {
        Messenger.getDefault().sendNoMsg("SP_FRAGMENT_TRADE_SEARCH_CLOSE");
    });
    /**
     * A search button press always restarts from page 1 and clears the previous result.
     */
    public BindingCommand searchClick = new BindingCommand(() -> {
        doSearch(true);
    });
    /**
     * Refund needs three checks to pass in order: the refund button is showing, an order of type 3
     * is allowed by onlineOrderRefund, and the page intent allows quick refund. Each failing check
     * shows its own tip and stops.
     */
    public BindingCommand refundClick = new BindingCommand(() -> {
        if (!showRefundBtn.get()) {
            autoTipForView(getStr(R.string.not_support));
            return;
        }

        OrderVO focusVo = focusItem.get();
        // The onlineOrderRefund switch is read again here at click time, while the button's
        // visibility used the value read once in init; so turning the switch off later still
        // blocks refunds of type 3 orders.
        if (focusVo != null && "3".equals(focusVo.getOrderType())) {
            if (!isConfTrue("onlineOrderRefund")) {
                autoTipForView(getStr(R.string.tip_refund_online_order_disable));
                return;
            }
        }

        // con is dereferenced here, so setPageType must already have been called.
        if (con.isCanQuickRefund()) {
            uc.showQuickRefund.call();
        } else {
            autoTipForView(getStr(R.string.tip_cant_refund_coz_sale));
        }
    });
    /**
     * Prints the selected order's receipt. A sales order that lacks product or payment lines first
     * loads both, products and then payments, into the order itself; value-added-service orders
     * and complete sales orders print straight away.
     */
    public BindingCommand printClick = new BindingCommand(() -> {
        OrderVO vo = focusItem.get();
        if (vo == null) return;
        if (isTranOrder.get()) {
            //商品或支付明细缺失时，先查询明细再打印
            if (Lists.isEmpty(vo.getProductList()) || Lists.isEmpty(vo.getPayList())) {
                // First step: fetch the product lines by order number in the background; a null
                // result becomes an empty list so the chain continues.
                Disposable opDisp = Observable.create((ObservableOnSubscribe<List<OrderPluSkuVO>>) emitter -> {
                    Services s = Services.getInstance();
                    List<OrderPluSkuVO> result = s.getOrderService().getOrderSkuList(vo.getOrderNo());
                    emitter.onNext(result == null ? new ArrayList<>() : result);
                }).flatMap(skuResult -> {
                    // Replaces the lines inside the OrderVO held by focusItem. Once both lists are
                    // non-empty, a later print of the same order skips the fetch.
                    vo.getProductList().clear();
                    vo.getProductList().addAll(skuResult);
                    // Second step: fetch the payment lines only after the product lines are
                    // stored, so each step sees the result of the previous one.
                    return Observable.create((ObservableOnSubscribe<List<OrderPayVO>>) emitter -> {
                        Services s = Services.getInstance();
                        List<OrderPayVO> result = s.getOrderService().getOrderPayList(vo.getOrderNo());
                        emitter.onNext(result == null ? new ArrayList<>() : result);
                    });
                }).flatMap(payResult -> {
                    vo.getPayList().clear();
                    vo.getPayList().addAll(payResult);

                    // Emits the filled order once as the final step; the subscriber prints vo
                    // directly, so this value only serves as the trigger.
                    return emitter -> emitter.onNext(vo);
                }).doOnSubscribe(disposable -> showDialog())
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(result -> {
                            dismissDialog();

                            printOrder(vo);

                        }, error -> {
                            dismissDialog();
                            logger.error("查询订单详情失败，无法打印:{}", (Object) error);
                            autoTipForView("查询订单详情失败，无法打印", APPConstance.NoticeIcon.WARN);
                            printOrder(vo);
                        });
                addSubscribe(opDisp);
            } else {
                printOrder(vo);
            }
        } else {
            printOrder(vo);
        }

    });
    /**
     * Pull-to-refresh behaves like the search button.
     */
    public BindingCommand onRefreshCommand = new BindingCommand(() -> {
        doSearch(true);
    });
    /**
     * Load-more asks doSearch for the next page; showOrderList appends its rows.
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(() -> {
        doSearch(false);
    });

    /**
     * Sort state of each order-table header. Each ReportFilterVO is tagged with its SORT_ORDER
     * column by setSortType and changes with every click on that header.
     */
    public ObservableField<ReportFilterVO> columnSortOrderNo = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortSaleTime = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortCashier = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortVip = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortTel = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortOrderFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortActualFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPayFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnChangeFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnDiscFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnPluDiscFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnPayDiscFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnPluActualFee = new ObservableField<>(new ReportFilterVO());
    /**
     * Column tags for the order table. sortOrderListClick casts getSortColumn to this type, so a
     * field in SORTS_ORDER must be tagged with a SORT_ORDER value.
     */
    private enum SORT_ORDER {
        ORDER_NO, SALE_TIME, CASHIER, VIP_CODE, PHONE, ORDER_FEE, ACTUAL_FEE, PAY_FEE,
        CHANGE_FEE, DISC_FEE, PLU_DISC, PAY_DISC, PLU_ACTUAL_FEE
    }
    /**
     * Groups the order-table header fields so clearAllSortBut can reset every column except the
     * one that was just clicked.
     */
    private final ObservableField<ReportFilterVO>[] SORTS_ORDER = new ObservableField[]{
            columnSortOrderNo, columnSortSaleTime, columnSortCashier, columnSortVip,
            columnSortTel, columnSortOrderFee, columnSortActualFee, columnSortPayFee,
            columnChangeFee, columnDiscFee, columnPluDiscFee, columnPayDiscFee,
            columnPluActualFee
    };

    //订单下的商品
    public ObservableField<ReportFilterVO> columnSortPluListCode = new ObservableField<>(new ReportFilterVO());
    /**
     * Sort states of the product-table headers, tagged with SORT_PLU values in setSortType.
     */
    public ObservableField<ReportFilterVO> columnSortPluListPluName = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPluListBarcode = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPluListPluCount = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPluListPrice = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPluListSalePrice = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPluListTotalFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPluListActualFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPluListDiscFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPluListPluDiscFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPayDiscFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPluListPluSalePrice = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPluListPluActualFee = new ObservableField<>(new ReportFilterVO());
    /**
     * Column tags for the product table, read back by sortPluListClick; PAY_DISC here is attached
     * to columnSortPayDiscFee.
     */
    private enum SORT_PLU {
        PLU_CODE, PLU_NAME, BARCODE, COUNT, PRICE, SALE_PRICE, TOTAL_FEE, ACTUAL_FEE,
        DISC_FEE, PLU_DISC_FEE, PAY_DISC, PLU_SALE_PRICE, PLU_ACTUAL_FEE
    }
    /**
     * Groups the product-table header fields for clearAllSortBut.
     */
    private final ObservableField<ReportFilterVO>[] SORTS_PLU = new ObservableField[]{
            columnSortPluListCode, columnSortPluListPluName, columnSortPluListBarcode, columnSortPluListPluCount,
            columnSortPluListPrice, columnSortPluListSalePrice, columnSortPluListTotalFee, columnSortPluListActualFee,
            columnSortPluListDiscFee, columnSortPluListPluDiscFee, columnSortPayDiscFee, columnSortPluListPluSalePrice,
            columnSortPluListPluActualFee
    };

    //支付列表
    public ObservableField<ReportFilterVO> columnSortPayListSerial = new ObservableField<>(new ReportFilterVO());
    /**
     * Sort states of the payment-table headers, tagged with SORT_PAY values in setSortType.
     */
    public ObservableField<ReportFilterVO> columnSortPayListCode = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPayListName = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPayListAuthCode = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPayListTotalFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPayListPayFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPayListActualFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPayListDiscFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPayListPrePayFee = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSortPayListPreActualFee = new ObservableField<>(new ReportFilterVO());
    /**
     * Column tags for the payment table, read back by sortPayListClick.
     */
    private enum SORT_PAY {
        SERIAL, CODE, NAME, AUTH_CODE, TOTAL_FEE, PAY_FEE, ACTUAL_FEE, DISC_FEE, PRE_PAY_FEE,
        PRE_ACTUAL_FEE
    }
    /**
     * Groups the payment-table header fields for clearAllSortBut.
     */
    private final ObservableField<ReportFilterVO>[] SORTS_PAY = new ObservableField[]{
            columnSortPayListSerial, columnSortPayListCode, columnSortPayListName, columnSortPayListAuthCode,
            columnSortPayListTotalFee, columnSortPayListPayFee, columnSortPayListActualFee, columnSortPayListDiscFee,
            columnSortPayListPrePayFee, columnSortPayListPreActualFee
    };

    /**
     * Order-table header commands; each passes its own field to sortOrderListClick, which cycles
     * that column's sort and clears all the others.
     */
    public BindingCommand sortOrderNoOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnSortOrderNo));
    public BindingCommand sortSaleTimeOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnSortSaleTime));
    public BindingCommand sortCashierOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnSortCashier));
    public BindingCommand sortVipOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnSortVip));
    public BindingCommand sortTelOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnSortTel));
    public BindingCommand sortOrderFeeOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnSortOrderFee));
    public BindingCommand sortActualFeeOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnSortActualFee));
    public BindingCommand sortPayFeeOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnSortPayFee));
    public BindingCommand sortChangeFeeOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnChangeFee));
    public BindingCommand sortDiscFeeOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnDiscFee));
    public BindingCommand sortPluDiscFeeOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnPluDiscFee));
    public BindingCommand sortPayDiscFeeOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnPayDiscFee));
    public BindingCommand sortPluActualOnClickCommand = new BindingCommand(() -> sortOrderListClick(columnPluActualFee));

    /**
     * Product-table header commands, handled by sortPluListClick.
     */
    public BindingCommand sortPluListCodeOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListCode));
    public BindingCommand sortPluListPluNameOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListPluName));
    public BindingCommand sortPluListBarcodeOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListBarcode));
    public BindingCommand sortPluListPluCountOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListPluCount));
    public BindingCommand sortPluListPriceOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListPrice));
    public BindingCommand sortPluListSalePriceOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListSalePrice));
    public BindingCommand sortPluListTotalFeeOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListTotalFee));
    public BindingCommand sortPluListActualFeeOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListActualFee));
    public BindingCommand sortPluListDiscFeeOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListDiscFee));
    public BindingCommand sortPluListPluDiscFeeOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListPluDiscFee));
    public BindingCommand sortPluListPayDiscFeeOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPayDiscFee));
    public BindingCommand sortPluListPluSalePriceOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListPluSalePrice));
    public BindingCommand sortPluListPluActualFeeOnClickCommand = new BindingCommand(() -> sortPluListClick(columnSortPluListPluActualFee));

    /**
     * Payment-table header commands, handled by sortPayListClick.
     */
    public BindingCommand sortPayListSerialOnClickCommand = new BindingCommand(() -> sortPayListClick(columnSortPayListSerial));
    public BindingCommand sortPayListCodeOnClickCommand = new BindingCommand(() -> sortPayListClick(columnSortPayListCode));
    public BindingCommand sortPayListNameOnClickCommand = new BindingCommand(() -> sortPayListClick(columnSortPayListName));
    public BindingCommand sortPayListAuthCodeOnClickCommand = new BindingCommand(() -> sortPayListClick(columnSortPayListAuthCode));
    public BindingCommand sortPayListTotalFeeOnClickCommand = new BindingCommand(() -> sortPayListClick(columnSortPayListTotalFee));
    public BindingCommand sortPayListPayFeeOnClickCommand = new BindingCommand(() -> sortPayListClick(columnSortPayListPayFee));
    public BindingCommand sortPayListActualFeeOnClickCommand = new BindingCommand(() -> sortPayListClick(columnSortPayListActualFee));
    public BindingCommand sortPayListDiscFeeOnClickCommand = new BindingCommand(() -> sortPayListClick(columnSortPayListDiscFee));
    public BindingCommand sortPayListPrePayFeeOnClickCommand = new BindingCommand(() -> sortPayListClick(columnSortPayListPrePayFee));
    public BindingCommand sortPayListPreActualFeeOnClickCommand = new BindingCommand(() -> sortPayListClick(columnSortPayListPreActualFee));

    /**
     * Runs init at construction, but the page mode is still unset; the caller must follow with
     * setPageType before refunds or detail display can work.
     */
    public TradeSearchViewModel(Application application) {
        super(application);
        init();
    }

    /**
     * Wires the selection callbacks, reads the display switches, sets the date range to today and
     * starts loading the cashier and terminal lists.
     */
    private void init() {
        // Tags must be set before any header click, because every sort handler casts the tag it
        // reads back.
        setSortType();
        // Read once and captured by the callback below, so a later change of this switch does not
        // alter the refund button for type 3 orders until a new view model is created.
        boolean enableRefOnlineOrder = isConfTrue("onlineOrderRefund");
        // Recomputes refund visibility whenever focusItem changes, including when it is set to
        // null.
        focusItem.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                try {
                    // Hides the button first, so every early return below leaves it hidden.
                    showRefundBtn.set(false);
                    // Refunds are offered only when the screen runs as a dialog.
                    if (!isDialog.get()) return;

                    OrderVO foucusVo = focusItem.get();
                    if (foucusVo == null) return;

                    // Only transactions whose type is exactly T can be refunded.
                    if (!"T".equals(foucusVo.getTransType())) return;

                    // Types 4 and 5 never show the button, type 3 follows onlineOrderRefund, and
                    // any other type shows it. A null order type makes the String switch throw
                    // NullPointerException, which the catch swallows, so the button stays hidden.
                    switch (foucusVo.getOrderType()) {
                        case "4":
                        case "5":
                            break;
                        case "3":
                            showRefundBtn.set(enableRefOnlineOrder);
                            break;
                        default:
                            showRefundBtn.set(true);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // Loads the detail of the order copied in by notifyFocusChanged. It first clears the
        // previous order's fees, payments and products and stops its fetch.
        focusItemForQuery.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                resetFeeList();
                listTradeOrderPayment.clear();
                listOrderProduct.clear();
                stopTask(taskGetDetail);

                OrderVO vo = focusItemForQuery.get();
                if (vo == null) return;

                // In LOCAL scope the list row already carries the order, so it is shown directly
                // without a fetch.
                if ("LOCAL".equals(scope)) {
                    showOrderInfo(vo);
                    return;
                }

                //查询线上/本店订单
                logger.debug("交易查询，开始查询线上/本店订单 {}", vo.getOrderNo());

                // In ONLINE or STORE scope, the full order is fetched by number from the order
                // service or the value-added-service order service, passing the current scope.
                taskGetDetail = Observable.create((ObservableOnSubscribe<OrderVO>) emitter -> {
                    OrderVO result;
                    if (isTranOrder.get()) result = Services.getInstance().getOrderService()
                            .getOrder(vo.getOrderNo(), scope);
                    else result = Services.getInstance().getVasOrderService().getOrder(vo.getOrderNo(), scope);

                    // A null result completes without emitting, so nothing is shown and the panels
                    // stay cleared.
                    if (result != null) emitter.onNext(result);
                    emitter.onComplete();
                }).compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(orderResult -> {
                            showOrderInfo(orderResult);
                        }, e -> {
                            autoTipForView(getStr(R.string.tip_query_order_failed), APPConstance.NoticeIcon.ERR);
                            logger.error("交易查询线上订单异常", e);
                            dismissDialog();
                        });
                addSubscribe(taskGetDetail);
            }
        });

        // Both row switches are read only here; changing the configuration takes effect on the
        // next view model.
        showDiscRow.set(isConfTrue("showBeforeTurnDiscData"));
        showPhoneRow.set(isConfTrue("transactionShowNumber"));

        String uiVersion = SPUtils.getConfigInstance().getString("ui_version", null);
        // equalsIgnoreCase on the literal tolerates a null uiVersion, which leaves the keypad
        // enabled.
        enableKeypad.set(!"mkbui".equalsIgnoreCase(uiVersion));

        // Passing null for both bounds makes setDateLimit use today's date for start and end.
        setDateLimit(null, null);

        // The cashier and terminal lists load in the background and notify their pickers when
        // done; each load is skipped if its list is already filled.
        getCashier();

        getAllMachine();

        // Tips posted under this message key by other components are shown on this screen.
        Messenger.getDefault().register(this, "TIP_TRADE_QUERY_MSG", String.class, s -> autoTipForView(s));
    }

    /**
     * 获取订单查询范围配置
     */
    public void getTab() {
        //查询订单范围配置
        Disposable disposable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Reads the configured scope list on a background scheduler; the result goes to
            // showTabs on completion.
            String tabStr = getDevConfig().getConf("queryOrderScope");
            // An empty configuration offers all three scopes. A non-empty one always gets LOCAL
            // appended; for example, ONLINE becomes ONLINE,LOCAL, and LOCAL becomes LOCAL,LOCAL.
            if (TextUtils.isEmpty(tabStr)){
                tabStr = "LOCAL,ONLINE,STORE";
            }else {
                tabStr += ",LOCAL";
            }
            emitter.onNext(tabStr);
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(s -> {
                    showTabs.set(s);
                });
        addSubscribe(disposable);
    }

    /**
     * Builds the hint line of keyboard shortcuts for the current scope label. The switch and
     * reprint hints appear only when a key is bound to transactionQuery or overtypeReceipts.
     */
    public void checkKeyTips(String scope) {
        StringBuilder sb = new StringBuilder();

        // A null bind key means the action has no key assigned, so its hint is left out.
        String bindKey = KeypadAction.getActionBindKeyName("transactionQuery");
        if (bindKey != null) {
            sb.append("[交易查询-").append(bindKey).append("] 键切换")
                    .append(scope)
                    .append("; ");
        }

        // The direction-key and Enter hints are always included, between the two optional hints.
        sb.append("[方向键] 切换查询条件; [enter] 键查询; ");

        bindKey = KeypadAction.getActionBindKeyName("overtypeReceipts");
        if (bindKey != null) {
            sb.append("[重打小票-")
                    .append(bindKey)
                    .append("] 键打印");
        }

        keyTips.set(sb.toString());
    }

    /**
     * Sets the search range; an empty start or end defaults to today. Both are normalised by
     * Formatter before being compared and stored.
     */
    public void setDateLimit(String start, String end) {
        if (TextUtils.isEmpty(start)) start = MyDate.getDate();
        if (TextUtils.isEmpty(end)) end = MyDate.getDate();
        start = Formatter.formatStartTimeSec(start);
        end = Formatter.formatEndTimeSec(end);

        // The comparison is lexical on the formatted strings. If the end sorts before the start,
        // the user gets a tip and the bounds are stored swapped, so the stored start never sorts
        // after the stored end.
        if (end.compareTo(start) < 0) {
            autoTipForView(getStr(R.string.tip_date_exchange));
            tradeSearchDateStart.set(end);
            tradeSearchDateLimit.set(start);
        } else {
            tradeSearchDateStart.set(start);
            tradeSearchDateLimit.set(end);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // private
    ///////////////////////////////////////////////////////////////////////////

    private void showOrderInfo(OrderVO vo){
        // Closes the progress dialog before the null check, so even a missing order ends the
        // waiting state.
        dismissDialog();

        //查询明细
        if (vo == null) return;

        //查询价格明细
        initFeeList(vo);

        //查询支付记录
        queryLocalPaidRecord(vo);

        //查询商品清单
        queryProduct(vo);

        //当前界面无会员，且订单附带会员卡号或手机号时，设置会员
        if (focusVip.get() != null || con.isVasMode()) return;

        // Fills the screen's member only when no member is shown and the page is not in
        // value-added mode. The order's member must have a card number or a mobile number.
        VipVO orderVip = vo.getVipVO();
        if (orderVip == null ||
                (TextUtils.isEmpty(orderVip.getCardFaceNo()) && TextUtils.isEmpty(orderVip.getMobile()))) {
            return;
        }

        // Only the card number is copied into the new member; an order whose member has just a
        // mobile number still passes the check above, but the member set here has an empty card
        // number.
        signIn(vo.getOrderNo(), orderVip.getCardFaceNo());
    }

    /**
     * @param mode 交易查询、增值服务
     */
    public void setPageType(OrderSearchIntentVO mode) {
        // Stores the page intent and picks the mode. Sales mode and the fallback keep isTranOrder
        // true, and only value-added mode turns it off and switches the input hint.
        if (mode == null) return;

        con = mode;
        isDialog.set(mode.isDialog());
        // Reset to true first, so an intent in neither mode leaves a previous value-added setting
        // from switching the screen's layouts.
        isTranOrder.set(true);

        if (con.isSalMode()) {
            pluCodeHint.set(getStr(R.string.tip_input_plu_code));
            logger.debug("进入交易查询页面");
        } else if (con.isVasMode()) {
            isTranOrder.set(false);
            pluCodeHint.set(getStr(R.string.tip_input_vas_code));
            logger.debug("进入增值服务交易查询页面");
        }
    }

    /**
     * Fills the fee summary for the shown order: five rows for a sales order, or two text blocks
     * for a value-added-service order.
     */
    private void initFeeList(OrderVO vo) {
        if (vo == null) return;

        if (isTranOrder.get()) {
            listTradeOrderFee.clear();
            // The five rows are always rebuilt in the same order: original price, paid, discount,
            // change, received.
            listTradeOrderFee.add(new SimpleItemViewModel(this, "原价", Formatter.configFeeStr(vo.getTotalFee())));
            listTradeOrderFee.add(new SimpleItemViewModel(this, "实付", Formatter.configFeeStr(vo.getPayFee())));
            listTradeOrderFee.add(new SimpleItemViewModel(this, "优惠", Formatter.configFeeStr(vo.getDiscFee())));
            listTradeOrderFee.add(new SimpleItemViewModel(this, "找零", Formatter.configFeeStr(vo.getChgFee())));
            listTradeOrderFee.add(new SimpleItemViewModel(this, "实收", Formatter.configFeeStr(vo.getActualFee())));
        } else {
            // Value-added detail: the left block shows the service code, its name and the amount
            // paid.
            vasLeft.set("增值服务：" + vo.getVasCode() + "-" + vo.getVasCodeName()
                    + "\n支付金额：" + Formatter.configFeeStr(vo.getTotalFee()));

            vasRightLine1.set("支付时间：" + DateTimes.String.from(vo.getSaleTime()) + "\n支付方式：");
            // The payment method shows a pending placeholder until queryLocalPaidRecord appends
            // the first payment's name to vasRightLine1.
            vasRight.set(vasRightLine1.get() + "查询中");
        }
    }

    /**
     * Blanks the detail between selections without removing the sales fee rows, so their layout
     * stays in place while the next order loads.
     */
    private void resetFeeList() {
        if (isTranOrder.get()) {
            for (SimpleItemViewModel vm : listTradeOrderFee) {
                if (vm != null) vm.resetValueHolder();
            }
        } else {
            vasLeft.set("增值服务：-\n支付金额：-");

            vasRightLine1.set("支付时间：-\n支付方式：");
            vasRight.set(vasRightLine1.get() + "-");
        }
    }

    /**
     * Switches the query scope and drops everything tied to the old scope: page number, selection,
     * order-number and card inputs, and all three lists.
     */
    public void changeMode(String newMode) {
        PAGE = 1;
        scope = newMode;
        // Setting focusItem to null also runs the refund-visibility callback, which hides the
        // refund button.
        focusItem.set(null);
        focusOrderNo.set(null);
        keyOrderNo.set(null);
        keyVipNo.set(null);
        listTrade.clear();
        listOrderProduct.clear();
        listTradeOrderPayment.clear();

        // Only STORE scope filters by terminal; any other scope clears the chosen terminal and
        // closes the terminal popup.
        if ("STORE".equals(scope)) {
            machineEnable.set(true);
        } else {
            machineEnable.set(false);
            setMachine(null);
            uc.hideMachinePop.call();
        }
    }

    /**
     * 执行查询
     *
     * @param refresh true刷新，false加载更多
     */
    public void doSearch( boolean refresh) {
        // Runs a list query. A refresh clears the old result and the highlight and asks for page
        // 1; a load-more asks for the next page.
        logger.debug("查询订单列表");
        if (refresh) {
            resetResult();
            // Clearing focusOrderNo lets selectedOrder highlight the first row even when it is the
            // same order as before.
            focusOrderNo.set(null);
        }
        // For example, with PAGE at 2, a load-more requests page 3 and a refresh requests page 1.
        PAGE = refresh ? 1 : PAGE + 1;
        if (isTranOrder.get()) queryOrder(PAGE);
        else queryVasOrder(PAGE);
    }

    /**
     * 查询最新几笔订单
     */
    private void queryLatestOrder() {
        stopTask(taskGetList);
        taskGetList = Observable.create((ObservableOnSubscribe<List<OrderVO>>) emitter -> {
            Services s = Services.getInstance();
            List<OrderVO> result;
            if (isTranOrder.get()) result = s.getOrderService().getLatestOrder(5);
            else result = null;

            emitter.onNext(result == null ? new ArrayList<OrderVO>() : result);
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(list -> {
                    showOrderList(list);
                }, e -> {
                    autoTipForView(getStr(R.string.tip_query_order_failed), APPConstance.NoticeIcon.ERR);
                    showOrderList(null);
                });
        addSubscribe(taskGetList);
    }

    /**
     * Queries sales orders in the background using every filter on screen and passes the rows to
     * showOrderList.
     */
    private void queryOrder( int page) {
        stopTask(taskGetList);
        taskGetList = Observable.create((ObservableOnSubscribe<List<OrderVO>>) emitter -> {
            Services s = Services.getInstance();
            OrderQueryVO vo = new OrderQueryVO();
            // Order number, member card, product code and cashier id are copied from the inputs as
            // they are, including null or empty values.
            vo.setOrderNo(keyOrderNo.get());
            vo.setVipCard(keyVipNo.get());
            vo.setPluCode(keyPluCode.get());
            vo.setCasherId(selectedUserID.get());

            vo.setScope(scope);
            // The terminal filter is sent only in STORE scope.
            if ("STORE".equals(scope))
                vo.setSearchPos(selectedMachine.get());
            // Both bounds are normalised again before conversion, so strings entered without going
            // through setDateLimit are still aligned.
            vo.setStartTime(MyDate.stringToDateTime(Formatter.formatStartTimeSec(tradeSearchDateStart.get())));
            vo.setEndTime(MyDate.stringToDateTime(Formatter.formatEndTimeSec(tradeSearchDateLimit.get())));
            // Requests the given page with a page size of 99999.
            vo.setIdx(page);
            vo.setSize(99999);
            TransOrderVO result = s.getOrderService().getOrderPageList(vo);
            // A null or unsuccessful reply becomes an empty list, not a failure, so showOrderList
            // treats it as "no orders" and keeps the page number.
            List<OrderVO> orders = (result == null || !result.isSuccess()) ? null : (List<OrderVO>) result.getOrderList();
            emitter.onNext(orders == null ? new ArrayList<OrderVO>() : orders);
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .subscribe(list -> {
                    showOrderList(list);
                }, e -> {
                    // A thrown error shows a failure tip and passes null, which makes
                    // showOrderList step the page number back.
                    autoTipForView(getStr(R.string.tip_query_order_failed), APPConstance.NoticeIcon.ERR);
                    showOrderList(null);
                });
        addSubscribe(taskGetList);
    }

    /**
     * Queries value-added-service orders with the same filters as queryOrder, except that the
     * product-code input becomes the service code.
     */
    private void queryVasOrder(int page) {
        stopTask(taskGetList);
        // This query asks for 18 rows per page, and its result is delayed by 400 ms before it is
        // delivered.
        taskGetList = Observable.create((ObservableOnSubscribe<List<OrderVO>>) emitter -> {
            Services s = Services.getInstance();
            OrderQueryVO vo = new OrderQueryVO();
            vo.setOrderNo(keyOrderNo.get());
            vo.setVipCard(keyVipNo.get());
            vo.setVasCode(keyPluCode.get());
            vo.setCasherId(selectedUserID.get());

            vo.setScope(scope);
            if ("STORE".equals(scope))
                vo.setSearchPos(selectedMachine.get());
            vo.setStartTime(MyDate.stringToDateTime(Formatter.formatStartTimeSec(tradeSearchDateStart.get())));
            vo.setEndTime(MyDate.stringToDateTime(Formatter.formatEndTimeSec(tradeSearchDateLimit.get())));
            vo.setIdx(page);
            vo.setSize(18);
            TransOrderVO result = s.getVasOrderService().getOrderList(vo);
            List<OrderVO> orders = (result == null || !result.isSuccess()) ? null : (List<OrderVO>) result.getOrderList();
            emitter.onNext(orders == null ? new ArrayList<OrderVO>() : orders);
            emitter.onComplete();
        }).delay(400, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(list -> {
                    showOrderList(list);
                }, e -> {
                    autoTipForView(getStr(R.string.tip_query_order_failed), APPConstance.NoticeIcon.ERR);
                    showOrderList(null);
                });
        addSubscribe(taskGetList);
    }

    /**
     * Applies a list result. It always marks a result as received, closes the dialog and ends the
     * refresh state before looking at the rows.
     */
    private void showOrderList(List<OrderVO> list) {
        gotResult.set(true);
        dismissDialog();
        // Passing false makes load-more available only while the row count is a multiple of 18.
        enableRefreshLayoutAndNoneHolder(false);

        // A failed request appends nothing and undoes the load-more increment; for example, a
        // failed page 3 leaves PAGE at 2, so the next load-more requests page 3 again.
        if (list == null) {
            if (PAGE > 1) PAGE -= 1;
            return;
        }

        // Page 1 replaces the list and forgets the old highlight index.
        if (PAGE == 1) {
            lastFocus = 0;
            listTrade.clear();
        }

        // Setting focusItem to null while the list is empty hides the refund button and stops
        // stale details from showing.
        if (listTrade.isEmpty()){
            focusItem.set(null);
        }

        // Null orders are skipped, so the row count can be lower than the size of the returned
        // list.
        if (Lists.isNotEmpty(list)) {
            for (OrderVO vo : list) {
                if (vo == null) continue;

                TradeItemViewModel itemViewModel = new TradeItemViewModel(this, vo, false);
                listTrade.add(itemViewModel);
            }
        }

        if (Lists.isNotEmpty(listTrade)){
            // Re-highlights the previously selected index if it still exists; for example,
            // lastFocus 7 with 5 rows falls back to row 0.
            int selectIdx = listTrade.size()>lastFocus?lastFocus:0;
            selectedOrder(listTrade.get(selectIdx).getOrderNo());
        }
        else {
            // With no rows at all, shows a no-record tip and asks the view to select the latest
            // orders.
            autoTipForView(getStr(R.string.tip_no_order_rec), APPConstance.NoticeIcon.WARN);
            uc.selectLatest.call();
        }
    }

    /**
     * 根据订单查询支付记录
     *
     * @param vo OrderVO
     */
    private void queryLocalPaidRecord(OrderVO vo) {
        // Shows the payment lines of the order, either from the order itself or, when it carries
        // none, from a fetch.
        focusOrderVo.set(vo);
        listTradeOrderPayment.clear();
        if (vo == null) return;

        List<OrderPayVO> l = vo.getPayList();
        if (l == null || l.isEmpty()) {
            // The fetch picks the sales or value-added-service order service by mode, turns null
            // into an empty list and waits 200 ms before delivering.
            Disposable disp = Observable.create((ObservableOnSubscribe<List<OrderPayVO>>) emitter -> {
                List<OrderPayVO> result;
                if (isTranOrder.get()) {
                    result = Services.getInstance().getOrderService().getOrderPayList(vo.getOrderNo());
                } else {
                    result = Services.getInstance().getVasOrderService().getOrderPayList(vo.getOrderNo());
                }
                emitter.onNext(result == null ? new ArrayList<>() : result);
            }).delay(200, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(list -> {
                        // Clears the list again on arrival, so rows added in the meantime are not
                        // duplicated.
                        if (isTranOrder.get()) {
                            listTradeOrderPayment.clear();
                            if (list == null || list.isEmpty()) return;

                            for (OrderPayVO one : list) {
                                // The serial number is the position the row will take; for
                                // example, the third payment added gets 3.
                                TradePaidRecordItemViewModel item =
                                        new TradePaidRecordItemViewModel(this, listTradeOrderPayment.size() + 1, one);
                                listTradeOrderPayment.add(item);
                            }
                        } else {
                            try {
                                // Value-added mode shows only the first payment method's name; an
                                // empty result leaves the placeholder in place.
                                if (list == null || list.isEmpty()) return;

                                vasRight.set(vasRightLine1.get() + list.get(0).getPayName());
                            } catch (Exception ignored) {
                            }
                        }
                    });
            addSubscribe(disp);
            return;
        }

        // The order's own payment lines are used directly, skipping null entries.
        if (isTranOrder.get()) {
            for (OrderPayVO one : l) {
                if (one == null) continue;
                TradePaidRecordItemViewModel item =
                        new TradePaidRecordItemViewModel(this, listTradeOrderPayment.size() + 1, one);
                listTradeOrderPayment.add(item);
            }
        } else {
            try {
                vasRight.set(vasRightLine1.get() + l.get(0).getPayName());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 根据订单查询商品清单
     *
     * @param vo OrderVO
     */
    private void queryProduct(OrderVO vo) {
        // Shows the product lines of the order, either from the order itself or, when it carries
        // none, from a fetch.
        focusOrderVo.set(vo);
        listOrderProduct.clear();
        if (vo == null) return;

        List<OrderPluSkuVO> l = vo.getProductList();
        if (l == null || l.isEmpty()) {
            // Fetches product lines by order number from the order service, turning null into an
            // empty list and waiting 200 ms before delivery.
            Disposable disp = Observable.create((ObservableOnSubscribe<List<OrderPluSkuVO>>) emitter -> {
                List<OrderPluSkuVO> result = Services.getInstance().getOrderService().getOrderSkuList(vo.getOrderNo());
                emitter.onNext(result == null ? new ArrayList<>() : result);
            }).delay(200, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(list -> {
                        // The progress dialog is closed on both success and failure.
                        dismissDialog();
                        listOrderProduct.clear();
                        if (list == null || list.isEmpty()) return;

                        for (OrderPluSkuVO one : list) {
                            if (one == null) continue;
                            listOrderProduct.add(new TradeProductRecordItemViewModel(this, one));
                        }
                    }, e -> {
                        dismissDialog();
                    });
            addSubscribe(disp);

            return;
        }

        // The order's own product lines are used directly, skipping null entries.
        for (OrderPluSkuVO one : l) {
            if (one == null) continue;
            listOrderProduct.add(new TradeProductRecordItemViewModel(this, one));
        }
    }

    /**
     * Empty or null messages are dropped, so the view never receives a blank tip.
     */
    public void showTip(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        uc.tipMsg.postValue(msg);
    }

    /**
     * One-shot events observed by the view. Most carry no value and only signal that the view
     * should act, such as open a picker or redraw a list.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<String> tipMsg = new SingleLiveEvent<>();
        //日期选择
        public SingleLiveEvent datepicker = new SingleLiveEvent();
        public SingleLiveEvent refreshFinish = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> loadMoreEnable = new SingleLiveEvent<>();
        public SingleLiveEvent keyPad = new SingleLiveEvent();

        //交易查询
        public SingleLiveEvent selectLatest = new SingleLiveEvent();
        public SingleLiveEvent notifyUserSelector = new SingleLiveEvent();
        public SingleLiveEvent notifyMachineSelector = new SingleLiveEvent();
        public SingleLiveEvent hideMachinePop = new SingleLiveEvent();
        public SingleLiveEvent userSelector = new SingleLiveEvent();
        public SingleLiveEvent machineSelector = new SingleLiveEvent();
        public SingleLiveEvent showQuickRefund = new SingleLiveEvent();
        public SingleLiveEvent notifyListOrder = new SingleLiveEvent();
        public SingleLiveEvent notifyListPlu = new SingleLiveEvent();
        public SingleLiveEvent notifyListPay = new SingleLiveEvent();
    }

    /**
     * Prints the receipt and records the outcome. The callback shows a warning on failure and
     * always saves a log entry of type QRP with the order number and whether printing succeeded.
     */
    private void printOrder(OrderVO vo) {
        if (vo == null) return;
        logger.info("交易查询并打印小票:{}", vo.getOrderNo());

        // The second argument is passed as false; the result arrives in the callback, not as a
        // return value.
        SZPrinter.printReceipt(vo, false, (success, msg) -> {
            if (!success) autoTipForView(msg, APPConstance.NoticeIcon.WARN);

            LogVO log = new LogVO();
            log.setType("QRP");
            log.setOrderNo(vo.getOrderNo());
            log.setRemark("打印" + (success ? "成功" : "失败"));
            saveLog(log);
        });
    }

    /**
     * Loads the cashier list once. A non-empty list short-circuits, while a null or empty one is
     * fetched again, and a null reply becomes an empty list.
     */
    protected void getCashier() {
        if (allCashier.get() != null && !allCashier.get().isEmpty()) return;

        Disposable disp = Observable.create((ObservableOnSubscribe<List<CasherVO>>) emitter -> {
            List<CasherVO> datas = Services.getInstance().getUserService().getAllCashers();
            emitter.onNext(datas == null ? Lists.newEmptyList() : datas);
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(list -> {
                    // Stores the list, then tells the view to rebuild the cashier picker.
                    allCashier.set(list);
                    uc.notifyUserSelector.call();
                });
        addSubscribe(disp);
    }

    /**
     * Loads the terminal list with the same once-only rule as getCashier, then tells the view to
     * rebuild the terminal picker.
     */
    protected void getAllMachine() {
        if (allMachine.get() != null && !allMachine.get().isEmpty()) return;
        Disposable disp = Observable.create((ObservableOnSubscribe<List<DevPosVO>>) emitter -> {
            List<DevPosVO> result = Services.getInstance().getDeviceService().getDevPosList();
            emitter.onNext(result == null ? Lists.newEmptyList() : result);
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(list -> {
                    allMachine.set(list);
                    uc.notifyMachineSelector.call();
                });
        addSubscribe(disp);
    }

    /**
     * Applies the cashier picker's choice. Passing null clears id, code and name together, which
     * removes the cashier filter from the next query.
     */
    public void setUser(CasherVO cashier) {
        if (cashier == null) {
            selectedUserID.set(null);
            selectedUserCode.set(null);
            selectedUserName.set(null);
        } else {
            selectedUserID.set(cashier.getCasherId());
            selectedUserCode.set(cashier.getCasherCode());
            selectedUserName.set(cashier.getCasherName());
        }
    }

    /**
     * Applies the terminal picker's choice; queries send it only in STORE scope.
     */
    public void setMachine(String machine) {
        selectedMachine.set(machine);
    }

    /**
     * Shows a member built from the card number alone; the order number argument is not stored.
     */
    private void signIn(String orderNo, String vipNo) {
        VipVO vip = new VipVO();
        vip.setCardFaceNo(vipNo);
        focusVip.set(vip);
    }

    /**
     * 查询详情
     *
     * @param orderNo 订单编号
     */
    public void selectedOrder(String orderNo) {
        // Highlights the row with the given order number and clears the detail panels. An empty
        // number, or the number already highlighted, returns at once without changing anything.
        if (TextUtils.isEmpty(orderNo) || orderNo.equals(focusOrderNo.get())) return;
        try {
            // Walks every row: the match takes focus and sets focusVip and focusItem, and any
            // other row that had focus loses it, so at most one row stays focused when numbers are
            // unique.
            for (int i = 0; i < listTrade.size(); i++) {
                TradeItemViewModel vm = listTrade.get(i);
                if (vm == null || vm.entity.get() == null) continue;
                // Order numbers are matched ignoring letter case.
                if (orderNo.equalsIgnoreCase(vm.getOrderNo())) {
                    focusVip.set(vm.vip.get());
                    focusItem.set(vm.entity.get());
                    vm.onFocus.set(true);
                    // notifyChange is called after set so bound rows redraw even when the flag
                    // already held that value.
                    vm.onFocus.notifyChange();
                    // Remembered so showOrderList can restore this row after a later page is
                    // appended.
                    lastFocus = i;
                    continue;
                }
                if (vm.onFocus.get()) {
                    vm.onFocus.set(false);
                    vm.onFocus.notifyChange();
                }
            }
        } catch (Exception ignored) {
            // Any failure during the walk leaves no order selected.
            focusItem.set(null);
        }
        // Recorded even when no row matched, so repeating the same number returns early next time.
        focusOrderNo.set(orderNo);

        // The panels are only cleared here; the detail is loaded when notifyFocusChanged copies
        // focusItem into focusItemForQuery.
        resetFeeList();
        listTradeOrderPayment.clear();
        listOrderProduct.clear();
    }

    /**
     * Starts loading the detail of the highlighted order. Setting the same OrderVO instance again
     * does not notify the callback, so reselecting an unchanged order does not fetch it again.
     */
    public void notifyFocusChanged() {
        logger.debug("选中项目变化，即将查询详情");
        focusItemForQuery.set(focusItem.get());
        loading.set(false);
    }

    /**
     * Asks the header's filter to advance its sort state and notifies the header binding so the
     * sort marker redraws. It returns null when the field or its filter is missing; the sort
     * handlers read the new state back with getSortValue.
     */
    private Integer changeSortType(ObservableField<ReportFilterVO> field) {
        Integer result = null;
        if (field == null || field.get() == null) return null;

        ReportFilterVO filter = field.get();
        if (filter != null) {
            result = filter.changeSortType();
            field.notifyChange();
        }

        return result;
    }

    /**
     * Clears the sort state of every header in all three tables except the one passed, so only one
     * column on the whole screen shows a sort marker. Comparison is by reference, so only the
     * exact field passed is spared.
     */
    private void clearAllSortBut(ObservableField<ReportFilterVO> but) {
        for (ObservableField<ReportFilterVO> vo : SORTS_ORDER) {
            if (vo == null || vo == but) continue;
            vo.get().clearSort();
            vo.notifyChange();
        }
        for (ObservableField<ReportFilterVO> vo : SORTS_PLU) {
            if (vo == null || vo == but) continue;
            vo.get().clearSort();
            vo.notifyChange();
        }
        for (ObservableField<ReportFilterVO> vo : SORTS_PAY) {
            if (vo == null || vo == but) continue;
            vo.get().clearSort();
            vo.notifyChange();
        }
    }

    /**
     * Tags each header with the column it sorts. The sort handlers cast these tags back to their
     * own enum type, so each field must be tagged from its table's enum.
     */
    private void setSortType() {
        columnSortOrderNo.get().showFilter(SORT_ORDER.ORDER_NO);
        columnSortSaleTime.get().showFilter(SORT_ORDER.SALE_TIME);
        columnSortCashier.get().showFilter(SORT_ORDER.CASHIER);
        columnSortVip.get().showFilter(SORT_ORDER.VIP_CODE);
        columnSortTel.get().showFilter(SORT_ORDER.PHONE);

        columnSortOrderFee.get().showFilter(SORT_ORDER.ORDER_FEE);
        columnSortActualFee.get().showFilter(SORT_ORDER.ACTUAL_FEE);
        columnSortPayFee.get().showFilter(SORT_ORDER.PAY_FEE);
        columnChangeFee.get().showFilter(SORT_ORDER.CHANGE_FEE);
        columnDiscFee.get().showFilter(SORT_ORDER.DISC_FEE);
        columnPluDiscFee.get().showFilter(SORT_ORDER.PLU_DISC);
        columnPayDiscFee.get().showFilter(SORT_ORDER.PAY_DISC);
        columnPluActualFee.get().showFilter(SORT_ORDER.PLU_ACTUAL_FEE);

        columnSortPluListCode.get().showFilter(SORT_PLU.PLU_CODE);
        columnSortPluListPluName.get().showFilter(SORT_PLU.PLU_NAME);
        columnSortPluListBarcode.get().showFilter(SORT_PLU.BARCODE);
        columnSortPluListPluCount.get().showFilter(SORT_PLU.COUNT);
        columnSortPluListPrice.get().showFilter(SORT_PLU.PRICE);
        columnSortPluListSalePrice.get().showFilter(SORT_PLU.SALE_PRICE);
        columnSortPluListTotalFee.get().showFilter(SORT_PLU.TOTAL_FEE);
        columnSortPluListActualFee.get().showFilter(SORT_PLU.ACTUAL_FEE);
        columnSortPluListDiscFee.get().showFilter(SORT_PLU.DISC_FEE);
        columnSortPluListPluDiscFee.get().showFilter(SORT_PLU.PLU_DISC_FEE);
        columnSortPayDiscFee.get().showFilter(SORT_PLU.PAY_DISC);
        columnSortPluListPluSalePrice.get().showFilter(SORT_PLU.PLU_SALE_PRICE);
        columnSortPluListPluActualFee.get().showFilter(SORT_PLU.PLU_ACTUAL_FEE);

        columnSortPayListSerial.get().showFilter(SORT_PAY.SERIAL);
        columnSortPayListCode.get().showFilter(SORT_PAY.CODE);
        columnSortPayListName.get().showFilter(SORT_PAY.NAME);
        columnSortPayListAuthCode.get().showFilter(SORT_PAY.AUTH_CODE);
        columnSortPayListTotalFee.get().showFilter(SORT_PAY.TOTAL_FEE);
        columnSortPayListPayFee.get().showFilter(SORT_PAY.PAY_FEE);
        columnSortPayListActualFee.get().showFilter(SORT_PAY.ACTUAL_FEE);
        columnSortPayListDiscFee.get().showFilter(SORT_PAY.DISC_FEE);
        columnSortPayListPrePayFee.get().showFilter(SORT_PAY.PRE_PAY_FEE);
        columnSortPayListPreActualFee.get().showFilter(SORT_PAY.PRE_ACTUAL_FEE);
    }

    /**
     * Sorts the loaded orders in memory by the clicked column. Clicking a column back to "no sort"
     * runs a fresh search instead, which restores the query's own order. An empty list ignores the
     * click.
     */
    private void sortOrderListClick(ObservableField<ReportFilterVO> field) {
        if (listTrade.isEmpty()) return;

        // The column is read before the state changes, while the tag is still the one set by
        // setSortType.
        SORT_ORDER sortColumn = (SORT_ORDER) field.get().getSortColumn();
        changeSortType(field);
        clearAllSortBut(field);
        // A null state means "no sort", 1 means ascending, and any other non-null value means
        // descending.
        Integer type = field.get().getSortValue();
        //无排序时重新查询
        if (type == null) doSearch(true);
        else {
            loading.set(true);
            try {
                boolean asc = type == 1;
                logger.debug("排序是升序？{}", asc);
                switch (sortColumn) {
                    case ORDER_NO:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            // An order row without an entity compares equal to every row, so it
                            // keeps no fixed place in the result.
                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getOrderNo(), o2.getOrderNo(), asc);
                        });
                        break;
                    case SALE_TIME:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            // Missing or equal sale times compare equal; otherwise the later time
                            // goes last in ascending order and first in descending order.
                            if (o1.getSaleTime() == null || o2.getSaleTime() == null ||
                                    o1.getSaleTime().getTime() == o2.getSaleTime().getTime()) return 0;
                            return (asc ?
                                    o1.getSaleTime().getTime() >= o2.getSaleTime().getTime() :
                                    o2.getSaleTime().getTime() >= o1.getSaleTime().getTime()) ?
                                    1 : -1;
                        });
                        break;
                    case CASHIER:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getCasherCode(), o2.getCasherCode(), asc);
                        });
                        break;
                    case VIP_CODE:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            // When neither order has a member, the two are ordered by order
                            // number. When only one has a member, the other uses an empty card
                            // number, which sorts first in ascending order.
                            if (o1.getVipVO() == null && o2.getVipVO() == null) {
                                return compareToStr(o1.getOrderNo(), o2.getOrderNo(), asc);
                            }
                            String v1 = o1.getVipVO() == null ? "" : o1.getVipVO().getCardFaceNo();
                            String v2 = o2.getVipVO() == null ? "" : o2.getVipVO().getCardFaceNo();
                            return compareToStr(v1, v2, asc);
                        });
                        break;
                    case PHONE:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            // Same fallback as the card column, but compares mobile numbers.
                            if (o1.getVipVO() == null && o2.getVipVO() == null) {
                                return compareToStr(o1.getOrderNo(), o2.getOrderNo(), asc);
                            }
                            String v1 = o1.getVipVO() == null ? "" : o1.getVipVO().getMobile();
                            String v2 = o2.getVipVO() == null ? "" : o2.getVipVO().getMobile();
                            return compareToStr(v1, v2, asc);
                        });
                        break;

                    case ORDER_FEE:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            // The compareToStr overload used is the one matching the type the
                            // getter returns, so each column compares as text, as a decimal or as
                            // an integer.
                            return compareToStr(o1.getTotalFee(), o2.getTotalFee(), asc);
                        });
                        break;
                    case ACTUAL_FEE:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getActualFee(), o2.getActualFee(), asc);
                        });
                        break;
                    case PAY_FEE:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPayFee(), o2.getPayFee(), asc);
                        });
                        break;
                    case CHANGE_FEE:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getChgFee(), o2.getChgFee(), asc);
                        });
                        break;
                    case DISC_FEE:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getDiscFee(), o2.getDiscFee(), asc);
                        });
                        break;
                    case PLU_DISC:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPluDiscFee(), o2.getPluDiscFee(), asc);
                        });
                        break;
                    case PAY_DISC:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPayDiscFee(), o2.getPayDiscFee(), asc);
                        });
                        break;
                    case PLU_ACTUAL_FEE:
                        Collections.sort(listTrade, (t1, t2) -> {
                            OrderVO o1 = t1.entity.get();
                            OrderVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPluActualFee(), o2.getPluActualFee(), asc);
                        });
                        break;
                }
            } catch (Exception e) {
                // A failing comparator only prints its trace; the finally block still clears
                // loading and redraws.
                e.printStackTrace();
            } finally {
                loading.set(false);
                // Fires the redraw event after every sort attempt, so the view shows whatever
                // order the list is in.
                uc.notifyListOrder.call();
            }
        }
    }

    /**
     * Sorts the product lines in memory, with the same cycle and tie rules as the order table.
     */
    private void sortPluListClick(ObservableField<ReportFilterVO> field) {
        if (listOrderProduct.isEmpty()) return;

        SORT_PLU sortColumn = (SORT_PLU) field.get().getSortColumn();
        changeSortType(field);
        clearAllSortBut(field);
        Integer type = field.get().getSortValue();
        //无排序时重新查询
        if (type == null) {
            // "No sort" rebuilds the product rows from the order shown in focusOrderVo, which
            // restores the query's order.
            queryProduct(focusOrderVo.get());
        } else {
            loading.set(true);
            try {
                boolean asc = type == 1;
                logger.debug("排序是升序？{}", asc);
                switch (sortColumn) {
                    case PLU_CODE:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPluCode(), o2.getPluCode(), asc);
                        });
                        break;
                    case PLU_NAME:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPluName(), o2.getPluName(), asc);
                        });
                        break;
                    case BARCODE:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getBarCode(), o2.getBarCode(), asc);
                        });
                        break;
                    case COUNT:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPluCnt(), o2.getPluCnt(), asc);
                        });
                        break;
                    case PRICE:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPrice(), o2.getPrice(), asc);
                        });
                        break;
                    case SALE_PRICE:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getSalePrice(), o2.getSalePrice(), asc);
                        });
                        break;
                    case TOTAL_FEE:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getTotalFee(), o2.getTotalFee(), asc);
                        });
                        break;
                    case ACTUAL_FEE:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getActualFee(), o2.getActualFee(), asc);
                        });
                        break;
                    case DISC_FEE:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getDiscFee(), o2.getDiscFee(), asc);
                        });
                        break;
                    case PLU_DISC_FEE:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPluDiscFee(), o2.getPluDiscFee(), asc);
                        });
                        break;
                    case PAY_DISC:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPayDiscFee(), o2.getPayDiscFee(), asc);
                        });
                        break;
                    case PLU_SALE_PRICE:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPluSalePrice(), o2.getPluSalePrice(), asc);
                        });
                        break;
                    case PLU_ACTUAL_FEE:
                        Collections.sort(listOrderProduct, (t1, t2) -> {
                            OrderPluSkuVO o1 = t1.entity.get();
                            OrderPluSkuVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPluActualFee(), o2.getPluActualFee(), asc);
                        });
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                loading.set(false);
                uc.notifyListPlu.call();
            }
        }
    }

    /**
     * Sorts the payment rows in memory. "No sort" rebuilds them from focusOrderVo through
     * queryLocalPaidRecord, which also renumbers their serials.
     */
    private void sortPayListClick(ObservableField<ReportFilterVO> field) {
        if (listTradeOrderPayment.isEmpty()) return;

        SORT_PAY sortColumn = (SORT_PAY) field.get().getSortColumn();
        changeSortType(field);
        clearAllSortBut(field);
        Integer type = field.get().getSortValue();
        //无排序时重新查询
        if (type == null) queryLocalPaidRecord(focusOrderVo.get());
        else {
            loading.set(true);
            try {
                boolean asc = type == 1;
                logger.debug("排序是升序？{}", asc);
                switch (sortColumn) {
                    case SERIAL:
                        Collections.sort(listTradeOrderPayment, (t1, t2) -> {
                            OrderPayVO o1 = t1.entity.get();
                            OrderPayVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPayIdx(), o2.getPayIdx(), asc);
                        });
                        break;
                    case CODE:
                        Collections.sort(listTradeOrderPayment, (t1, t2) -> {
                            OrderPayVO o1 = t1.entity.get();
                            OrderPayVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPayCode(), o2.getPayCode(), asc);
                        });
                        break;
                    case NAME:
                        Collections.sort(listTradeOrderPayment, (t1, t2) -> {
                            OrderPayVO o1 = t1.entity.get();
                            OrderPayVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPayName(), o2.getPayName(), asc);
                        });
                        break;
                    case AUTH_CODE:
                        // The auth code comes from the row view model, not the payment entity, so
                        // this column has no null-entity check.
                        Collections.sort(listTradeOrderPayment, (t1, t2) -> compareToStr(t1.getAuthCode(), t2.getAuthCode(), asc));
                        break;
                    case TOTAL_FEE:
                        Collections.sort(listTradeOrderPayment, (t1, t2) -> {
                            OrderPayVO o1 = t1.entity.get();
                            OrderPayVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getTotalFee(), o2.getTotalFee(), asc);
                        });
                        break;
                    case PAY_FEE:
                        Collections.sort(listTradeOrderPayment, (t1, t2) -> {
                            OrderPayVO o1 = t1.entity.get();
                            OrderPayVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPayFee(), o2.getPayFee(), asc);
                        });
                        break;
                    case ACTUAL_FEE:
                        Collections.sort(listTradeOrderPayment, (t1, t2) -> {
                            OrderPayVO o1 = t1.entity.get();
                            OrderPayVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getActualFee(), o2.getActualFee(), asc);
                        });
                        break;
                    case DISC_FEE:
                        Collections.sort(listTradeOrderPayment, (t1, t2) -> {
                            OrderPayVO o1 = t1.entity.get();
                            OrderPayVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getDiscFee(), o2.getDiscFee(), asc);
                        });
                        break;
                    case PRE_PAY_FEE:
                        Collections.sort(listTradeOrderPayment, (t1, t2) -> {
                            OrderPayVO o1 = t1.entity.get();
                            OrderPayVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPrePayFee(), o2.getPrePayFee(), asc);
                        });
                        break;
                    case PRE_ACTUAL_FEE:
                        Collections.sort(listTradeOrderPayment, (t1, t2) -> {
                            OrderPayVO o1 = t1.entity.get();
                            OrderPayVO o2 = t2.entity.get();

                            if (o1 == null || o2 == null) return 0;
                            return compareToStr(o1.getPreActualFee(), o2.getPreActualFee(), asc);
                        });
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                loading.set(false);
                uc.notifyListPay.call();
            }
        }
    }

    /**
     * asc 为 true 时按升序比较，否则按降序，null 视为空串
     */
    private int compareToStr(String one, String other, boolean asc) {
        // Compares text by character code after turning null into an empty string, which puts
        // nulls first in ascending order. Numeric text compares as text; for example, "10" sorts
        // before "9" because '1' is less than '9'.
        if (one == null) one = "";
        if (other == null) other = "";
        return asc ? one.compareTo(other) : other.compareTo(one);
    }

    /**
     * asc 为 true 时按升序比较，否则按降序，null 视为 0
     */
    private int compareToStr(BigDecimal one, BigDecimal other, boolean asc) {
        // Null becomes zero. BigDecimal.compareTo ignores scale, so 1.0 and 1.00 compare equal and
        // keep their relative order.
        if (one == null) one = BigDecimal.ZERO;
        if (other == null) other = BigDecimal.ZERO;
        return asc ? one.compareTo(other) : other.compareTo(one);
    }

    /**
     * asc 为 true 时按升序比较，否则按降序，null 视为 0
     */
    private int compareToStr(Integer one, Integer other, boolean asc) {
        // Null becomes zero before the numeric comparison, so a missing value sorts with zeros.
        if (one == null) one = 0;
        if (other == null) other = 0;
        return asc ? one.compareTo(other) : other.compareTo(one);
    }

    /**
     * 结束刷新，并按结果条数决定是否允许加载更多
     * @param loadMore
     */
    private void enableRefreshLayoutAndNoneHolder(boolean loadMore) {
        // Ends the refresh and enables load-more only while the row count is a multiple of 18; for
        // example, 36 rows enable it, 20 rows disable it, and 0 rows enable it.
        if (loadMore)
            uc.loadMoreEnable.setValue(false);
        else
            uc.loadMoreEnable.setValue(listTrade.size() % 18 == 0);

        // Always signals the refresh as finished, whichever branch ran.
        uc.refreshFinish.call();
    }

    /**
     * Clears the previous result before a refresh. When the list is already empty, only gotResult
     * is cleared and the details, page and member are left as they are.
     */
    public void resetResult() {
        gotResult.set(false);
        if (listTrade.isEmpty()) return;

        listTrade.clear();
        listTradeOrderPayment.clear();
        // Fee rows are kept but emptied, so the fee layout stays in place.
        for (SimpleItemViewModel vm : listTradeOrderFee) {
            if (vm != null) vm.value.set(null);
        }
        listOrderProduct.clear();
        PAGE = 1;
        focusItem.set(null);
        focusVip.set(null);
    }

    /**
     * Fires the keypad event even when visibility did not change, so the view can refocus the
     * field chosen in tradeSearchPos.
     */
    public void showKeypad(boolean visible) {
        showKeypad.set(visible);
        uc.keyPad.call();
    }

    /**
     * Moves the highlight up and wraps around. For example, with 4 rows and row 0 selected, it
     * goes to row 3; with no row focused, getSelectedPosition returns -1, which also selects the
     * last row. Lists of 0 or 1 rows are ignored.
     */
    public void selectLast() {
        if (getListSize() <= 1) return;

        int idx = getSelectedPosition();
        if (idx > 0) selectedCartItem(idx - 1);
        else selectedCartItem();
    }

    /**
     * Moves the highlight down and wraps; with 4 rows, row 3 goes to row 0, and with no focused
     * row, -1 plus 1 selects row 0.
     */
    public void selectNext() {
        if (getListSize() <= 1) return;

        int idx = getSelectedPosition();
        if (idx + 1 < getListSize()) selectedCartItem(idx + 1);
        else selectedCartItem(0);
    }

    public int getListSize() {
        if (listTrade == null) return 0;
        return listTrade.size();
    }

    /**
     * Returns the index of the first focused row, or -1 when none is focused or the scan fails.
     */
    public int getSelectedPosition() {
        try {
            for (int i = 0; i < getListSize(); i++) {
                if (listTrade.get(i).onFocus.get()) return i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Out-of-range positions are ignored, and any exception while selecting is swallowed.
     */
    public void selectedCartItem(int position) {
        try {
            if (listTrade == null || position < 0 || getListSize() <= position) return;

            // Selection goes through the row's own forceSelected, not through selectedOrder
            // directly.
            listTrade.get(position).forceSelected();
        } catch (Exception ignored) {
        }
    }

    /**
     * Selects the last row; an empty list does nothing.
     */
    private void selectedCartItem() {
        try {
            if (listTrade == null || listTrade.isEmpty()) return;
            selectedCartItem(getListSize() - 1);

        } catch (Exception ignored) {
        }
    }
}
