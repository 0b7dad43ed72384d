/*
 * Drives the pre-order search screen: it gathers filters (order number, phone, store scope, date
 * range), runs the list query on a background Rx task and fills listTrade with row view models.
 * selectedOrder highlights one row and sets focusItem; notifyFocusChanged then copies that order
 * into focusItemForQuery, whose callback loads the detail and fills the payment and product lists.
 * View-only actions (date picker, keypad, popups, end of refresh) go out as SingleLiveEvents in
 * uc, while closing the screen and resuming an order go through Messenger. PAGE and lastFocus are
 * shared by doSearch, showOrderList and selectedOrder.
 */
package com.zaldarel.szpos.activity.more.preorder;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.data.vo.CasherVO;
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
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.collections.Lists;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 预订单查询
 */
public class PreOrderSearchViewModel extends BaseViewModel {
    @SuppressWarnings("unused")
    private static final String TAG = "PreOrderSearchViewModel";
/**
 * Each task handle is kept so that a new request can stop the previous one through stopTask. Only
 * the latest list or detail query can then write to the lists.
 */
private Disposable taskGetList;
    private Disposable taskGetDetail;


    /**
     * Set by the start and end calendar commands before the picker opens, so that whoever handles
     * the picked date knows which end of the range it belongs to.
     */
    public boolean CalendarIsEnd = false;//日历选择的是结束日期吗？

    //============搜索相关===============
    public ObservableBoolean checkLocalStore = new ObservableBoolean(true);
    public ObservableField<String> keyOrderNo = new ObservableField<>("");// 输入框输入的 订单号
    public ObservableField<String> keyTelNo = new ObservableField<>("");// 输入框输入的 手机
    public ObservableField<String> selectedType = new ObservableField<>("");// 单据类型
    /**
     * The commands below set 0 for the first keypad field, 1 for the order-number keypad and 2 for
     * the type filter.
     */
    public ObservableInt tradeSearchPos = new ObservableInt();// 当前查询条件焦点item
    public ObservableField<String> focusOrderNo = new ObservableField<>("");
    public ObservableBoolean showKeypad = new ObservableBoolean(false);// 虚拟键盘显示状态

    public ObservableBoolean enableKeypad = new ObservableBoolean(false);// 是否启用虚拟键盘

    public ObservableBoolean hideTitle = new ObservableBoolean(false);// 隐藏标题

    public ObservableBoolean gotResult = new ObservableBoolean(false);// 查询到了结果

    public ObservableField<String> tradeSearchDateStart = new ObservableField<>();// 查询条件，日期区间
    public ObservableField<String> tradeSearchDateLimit = new ObservableField<>();// 查询条件，日期区间
    public ObservableField<String> tradeSearchDateUI = new ObservableField<>();// 查询条件，日期区间，界面显示

    /**
     * 1-based page. A new search resets it to 1, load-more adds 1, and showOrderList takes the
     * step back when that page fails.
     */
    private int PAGE = 1; // 查询分页

    //==================
    public ObservableField<String> keyTips = new ObservableField<>();//订单号输入框的提示
    public ObservableBoolean loading = new ObservableBoolean(false); // 标记是否正在加载数据
    public ObservableBoolean showRefundBtn = new ObservableBoolean(false); // 是否显示退货按钮

    //正在显示详情的订单
    public ObservableField<AptOrderVO> focusItem = new ObservableField<>(); // 用户选择的预约订单

    public ObservableField<AptOrderVO> focusItemForQuery = new ObservableField<>(); // 查询详情用的字段

    public ObservableField<List<CasherVO>> allCashier = new ObservableField<>();//所有销售员
    public ObservableField<String> selectedUserID = new ObservableField<>();//选中的销售员ID
    public ObservableField<String> selectedUserCode = new ObservableField<>();
    public ObservableField<String> selectedUserName = new ObservableField<>();


    public final ObservableList<PreOrderSearchItemViewModel> listTrade = new ObservableArrayList<>();// 搜索结果列表 分页查询的时候要把数据加入到 页面显示的集合中，所以用的 ObservableList
    //预约订单列表 ViewModels
    public final ItemBinding<PreOrderSearchItemViewModel> itemBindingTrade = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(BR.item, R.layout.item_pre_order_search)); //订单绑定
//预约订单详情-商品列表 ViewModels
    public final ObservableList<PreOrderSearchPluItemViewModel> listOrderProduct = new ObservableArrayList<>();
    public final ItemBinding<PreOrderSearchPluItemViewModel> itemBindingOrderProduct = ItemBinding.of((item, position, o) -> {
        // oddPos is true for even indices (0, 2, 4…), so the row layout receives an alternating
        // flag.
        item.bindExtra(BR.oddPos, position % 2 == 0);
        item.set(BR.item, R.layout.item_pre_order_search_plu); //商品绑定
    });
    //预约订单详情-支付列表 ViewModels
    public final ObservableList<PreOrderSearchPayItemViewModel> listTradeOrderPayment = new ObservableArrayList<>();
    public final ItemBinding<PreOrderSearchPayItemViewModel> itemBindingTradeOrderPayment = ItemBinding.of(BR.item, R.layout.item_pre_order_search_payment);


    public UIChangeObservable uc = new UIChangeObservable();


    /**
     * Index of the highlighted row. showOrderList highlights it again after each page so the
     * selection survives load-more, and resets it to 0 when page 1 replaces the list.
     */
    int lastFocus = 0;//记录最后选中的订单

    /**
     * 界面事件处理：返回
     */
    public BindingCommand backClick = new BindingCommand(() -> {
        // Closing is only requested by message; whoever listens for this key removes the fragment.
        Messenger.getDefault().sendNoMsg("SP_FRAGMENT_PRE_ORDER_SEARCH_CLOSE");
    });


    public BindingCommand searchClick = new BindingCommand(() -> {
        doSearch(true);
    });


    /**
     * 取单
     */
    public BindingCommand takeClick = new BindingCommand(() -> {
        // Uses focusItemForQuery, the order whose detail was requested, rather than focusItem. An
        // order that was only highlighted, without notifyFocusChanged, cannot be resumed.
        AptOrderVO trade = focusItemForQuery.get();
        if (trade != null) {
            Messenger.getDefault().send(trade, "PRE_ORDER_RESUME");
        }
    });


    /**
     * 编辑
     */
    public BindingCommand editClick = new BindingCommand(() -> {
    });


    /**
     * 商品退货
     */
    public BindingCommand refundClick = new BindingCommand(() -> {
        // showRefundBtn is true exactly while focusItem holds an order (see init), so with no
        // selection only a tip is shown.
        if (showRefundBtn.get()) {
            uc.showQuickRefund.call();
        } else {
            autoTipForView(getStr(R.string.not_support));
        }

    });

    /**
     * 打印小票
     **/
    public BindingCommand printClick = new BindingCommand(() -> {
    });


    /**
     * 界面事件处理：下拉刷新
     */
    public BindingCommand onRefreshCommand = new BindingCommand(() -> doSearch(true));

    /**
     * 界面事件处理：上拉加载
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(() -> doSearch(false));

    public BindingCommand pluCodeKeypadOnClickCommand = new BindingCommand(() -> {
        // Records which field the keypad edits and then toggles the keypad, so a second tap hides
        // it.
        tradeSearchPos.set(0);
        showKeypad(!showKeypad.get());
    });


    public BindingCommand orderNoKeypadOnClickCommand = new BindingCommand(() -> {
        tradeSearchPos.set(1);
        showKeypad(!showKeypad.get());
    });


    public BindingCommand typeFilterOnClickCommand = new BindingCommand(() -> {
        tradeSearchPos.set(2);
        uc.showOrderStatusPop.call();
    });


    public BindingCommand tradeCalendarOnClickCommand = new BindingCommand(() -> {
        uc.datepicker.call();
    });

    public BindingCommand startCalendarOnClickCommand = new BindingCommand(() -> {
        // false marks the picked date as the start of the range.
        CalendarIsEnd = false;
        uc.datepicker.call();
    });
    public BindingCommand endCalendarOnClickCommand = new BindingCommand(() -> {
        // true marks the picked date as the end of the range.
        CalendarIsEnd = true;
        uc.datepicker.call();
    });


    public PreOrderSearchViewModel(Application application) {
        super(application);
        init();
    }


    private void init() {
        focusItem.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                try {
                    // Cleared first, so a null focusItem or an exception in the getter both leave
                    // the button hidden.
                    showRefundBtn.set(false);

                    AptOrderVO tradeVO = focusItem.get();
                    if (tradeVO != null) {
                        showRefundBtn.set(true);
                    }
                } catch (Exception ignored) {
                }
            }
        });


        focusItemForQuery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The old detail is cleared and the previous detail task stopped before the new
                // lookup. A slow earlier response can therefore not overwrite the lists of the
                // newly chosen order.
                listTradeOrderPayment.clear();
                listOrderProduct.clear();
                stopTask(taskGetDetail);
                AptOrderVO aptOrderVO = focusItemForQuery.get();
                // A null order only clears the detail lists; no query is started.
                if (aptOrderVO == null) {
                    return;
                }
                logger.debug("查询预订单详情 {}", aptOrderVO.getOrderId());


                addSubscribe(taskGetDetail = io.reactivex.rxjava3.core.Observable.<AptOrderVO>create(emitter -> {

                    AptOrderVO aptOrderVo = Services.getInstance().getAptOrderService().getAptOrderDetail(aptOrderVO.getOrderId());

                    // When the service finds no detail, nothing is emitted and showOrderInfo does
                    // not run, so the lists stay empty.
                    if (aptOrderVo != null) {
                        emitter.onNext(aptOrderVo);
                    }
                    emitter.onComplete();
                }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                        .subscribe(aptOrder -> {
                            showOrderInfo(aptOrder);
                        }, throwable -> {
                            autoTipForView(getStr(R.string.tip_query_order_failed), APPConstance.NoticeIcon.ERR);
                            logger.error("查询预订单详情异常", throwable);
                            dismissDialog();
                        }));
            }
        });


        // 非 mkbui 界面时启用虚拟键盘
        String uiVersion = SPUtils.getConfigInstance().getString("ui_version", null);
        // The keypad is enabled unless ui_version equals "mkbui" (case-insensitive); a missing key
        // gives null, which also enables it.
        enableKeypad.set(!"mkbui".equalsIgnoreCase(uiVersion));


        // Both arguments are empty, so the initial range runs from the start to the end of today.
        setDateLimit(null, null);
    }

    /**
     * 刷新按键提示
     */
    public void checkKeyTips(String khNum) {
        // Builds the key-hint line; the query-toggle and reprint segments appear only when
        // KeypadAction has a key bound to that action.
        StringBuilder stringBuilder = new StringBuilder();
        String orderNoKey = KeypadAction.getActionBindKeyName("transactionQuery");
        if (orderNoKey != null) {
            stringBuilder.append("[交易查询-").append(orderNoKey).append("] 键切换").append(khNum).append("; ");
        }
        stringBuilder.append("[方向键] 切换查询条件; [enter] 键查询; ");
        String sadKey = KeypadAction.getActionBindKeyName("overtypeReceipts");
        if (sadKey != null) {
            stringBuilder.append("[重打小票-").append(sadKey).append("] 键打印");
        }
        keyTips.set(stringBuilder.toString());
    }


    /**
     * 设置查询用的 起始时间，结束早于开始时两者互换
     */
    public void setDateLimit(String start, String end) {
        String startTime;
        String endTime;
        // An empty bound falls back to today's date, so a range is always set.
        if (TextUtils.isEmpty(start)) {
            start = MyDate.getDate();
        }
        if (TextUtils.isEmpty(end)) {
            end = MyDate.getDate();
        }

        startTime = Formatter.formatStartTimeSec(start);
        endTime = Formatter.formatEndTimeSec(end);

        // The formatted strings are compared as text. When the end sorts before the start, the
        // user is told and the two bounds are stored swapped, so the query never gets an inverted
        // range.
        if (endTime.compareTo(startTime) < 0) {
            autoTipForView(getStr(R.string.tip_date_exchange));
            tradeSearchDateStart.set(endTime);
            tradeSearchDateLimit.set(startTime);
        } else {
            tradeSearchDateStart.set(startTime);
            tradeSearchDateLimit.set(endTime);
        }

    }


    private void showOrderInfo(AptOrderVO aptOrder) {
        // The progress dialog is dismissed before the null check, so it also closes when there is
        // no detail.
        dismissDialog();
        if (aptOrder == null) {
            return;
        }
        showPaymentList(aptOrder);
        // Products come from the nested OrderVO, the same object showPaymentList reads payments
        // from.
        showPluList(aptOrder.getOrderVO().getProductList());
    }


    /**
     * 查询
     */
    public void doSearch(boolean isSearch) {
        logger.debug("查询订单列表");
        // A new search clears the old rows and focusOrderNo. Without this, selectedOrder would
        // return early when the first row of the new result has the same ID as the old focus, and
        // that row would stay unhighlighted.
        if (isSearch) {
            resetResult();
            focusOrderNo.set(null);
        }
        // Example: after page 3 a load-more asks for page 4, and any new search asks for page 1
        // again.
        PAGE = isSearch ? 1 : PAGE + 1;
        queryOrder(PAGE);
    }

    /**
     * 查询订单
     */
    private void queryOrder(int page) {
        // Stops the previous list query so that its late result cannot be appended after this one.
        stopTask(taskGetList);

        addSubscribe(taskGetList = io.reactivex.rxjava3.core.Observable.<List<AptOrderVO>>create(emitter -> {

            OrderQueryVO paramVO = new OrderQueryVO();

            // The local-store box chooses the "TAKE" scope when checked, otherwise "APT".
            paramVO.setScope(checkLocalStore.get() ? "TAKE" : "APT");

            paramVO.setOrderStatus(null); // 加null显示所有
            paramVO.setOrderNo(keyOrderNo.get());
            paramVO.setMobile(keyTelNo.get());

            // The stored bounds are expanded again to the first and last second of their days and
            // converted to date-times for the request.
            paramVO.setStartTime(MyDate.stringToDateTime(Formatter.formatStartTimeSec(tradeSearchDateStart.get())));
            paramVO.setEndTime(MyDate.stringToDateTime(Formatter.formatEndTimeSec(tradeSearchDateLimit.get())));


            paramVO.setIdx(page);
            // A page size of 99999 asks for effectively all matches in one page.
            paramVO.setSize(99999);//无限取

            TransOrderVO transOrderVO = Services.getInstance().getAptOrderService().getOrderPageList(paramVO);
            List<AptOrderVO> rec = null;

            // A null or unsuccessful response becomes an empty list. The error branch below is
            // reached only when an exception is thrown.
            if (transOrderVO != null && transOrderVO.isSuccess()) {
                rec = (List<AptOrderVO>) transOrderVO.getOrderList();
            }
            if (rec == null) {
                rec = new ArrayList<>();
            }
            if (rec != null) {
                emitter.onNext(rec);
            }
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .subscribe(orderList -> {
                    showOrderList(orderList);
                }, throwable -> {
                    logger.error(getStr(R.string.tip_query_order_failed), (Object) throwable);
                    autoTipForView(getStr(R.string.tip_query_order_failed), APPConstance.NoticeIcon.ERR);
                    showOrderList(null);
                }));
    }

    private void showOrderList(List<AptOrderVO> aptOrderVOList) {
        gotResult.set(true);
        dismissDialog();
        // Load-more stays enabled only when the row count is a multiple of 18. Example: 36 rows
        // keeps it on, 20 rows turns it off, and 0 rows also keeps it on.
        enableRefreshLayoutAndNoneHolder(false);
        if (aptOrderVOList == null) {
            // A failed load-more steps PAGE back; page 1 stays at 1.
            if (PAGE > 1) {
                PAGE--;
            }
            return;
        }
        //刷新
        if (PAGE == 1) {
            lastFocus = 0;
            this.listTrade.clear();
        }
        //重置选中的
        if (listTrade.isEmpty()) {
            focusItem.set(null);
        }

        if (Lists.isNotEmpty(aptOrderVOList)) {
            for (AptOrderVO vo : aptOrderVOList) {
                if(vo == null)continue;
                PreOrderSearchItemViewModel item = new PreOrderSearchItemViewModel(this, vo,false);
                listTrade.add(item);
            }
        }
        if (Lists.isNotEmpty(listTrade)) {
            // The remembered row is highlighted again if it still exists, otherwise the first row.
            // Example: lastFocus 5 with 3 rows highlights row 0. The detail is not loaded here.
            selectedOrder(listTrade.get(listTrade.size() > lastFocus ? lastFocus : 0).getOrderID());
        } else {
            // No rows at all: a warning is shown and the view is asked to select its latest entry.
            autoTipForView(getStr(R.string.tip_no_order_rec), APPConstance.NoticeIcon.WARN);
            uc.selectLatest.call();
        }
    }


    private void showPaymentList(AptOrderVO aptOrder) {
        listTradeOrderPayment.clear();
        if (aptOrder == null) {
            return;
        }
        // 展示支付
        List<OrderPayVO> payList = aptOrder.getOrderVO().getPayList();
        if (payList != null) {
            for (OrderPayVO payVO : payList) {
                if(payVO == null)continue;
                // The number passed is 1-based and counts only added rows. Null payments are
                // skipped, so a list [pay, null, pay] yields 1 and 2.
                PreOrderSearchPayItemViewModel itemViewModel = new PreOrderSearchPayItemViewModel(this, listTradeOrderPayment.size() + 1, payVO);
                listTradeOrderPayment.add(itemViewModel);
            }
        }
    }


    private void showPluList(List<OrderPluSkuVO> orderPluSkuVOList) {
        listOrderProduct.clear();
        if (orderPluSkuVOList == null) {
            return;
        }
        // 展示商品
        if (orderPluSkuVOList != null) {
            for (OrderPluSkuVO pluVO : orderPluSkuVOList) {
                if(pluVO == null)continue;
                PreOrderSearchPluItemViewModel itemViewModel = new PreOrderSearchPluItemViewModel(this, pluVO);
                listOrderProduct.add(itemViewModel);
            }
        }
    }


    /**
     * One-shot events the view observes; each event is delivered once instead of being replayed,
     * as with ordinary LiveData.
     */
    public static class UIChangeObservable {

        // 共用栏 编辑完毕后的提示
        public SingleLiveEvent<String> tipMsg = new SingleLiveEvent<>();
        public SingleLiveEvent datepicker = new SingleLiveEvent<>();
        public SingleLiveEvent refreshFinish = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> loadMoreEnable = new SingleLiveEvent<>();
        public SingleLiveEvent keyPad = new SingleLiveEvent<>();
        public SingleLiveEvent selectLatest = new SingleLiveEvent<>();
        public SingleLiveEvent showQuickRefund = new SingleLiveEvent<>();
        public SingleLiveEvent notifyListOrder = new SingleLiveEvent<>();
        public SingleLiveEvent notifyListPlu = new SingleLiveEvent<>();
        public SingleLiveEvent notifyListPay = new SingleLiveEvent<>();
        public SingleLiveEvent showOrderStatusPop = new SingleLiveEvent<>();
    }


    /**
     * 提示信息
     */
    public void showTip(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        // postValue lets the tip be sent from a background thread as well as from the main thread.
        uc.tipMsg.postValue(info);
    }


    /**
     * 打印小票并记录日志
     */
    private void printOrder(OrderVO order) {
        if (order == null) {
            return;
        }


        logger.info("交易查询并打印小票:{}", order.getOrderNo());
        // The log entry of type QRP is written on success and on failure; only the remark differs,
        // and a failure also shows the printer's tip.
        SZPrinter.printReceipt(order, false, (isOk, tipStr) -> {
            if (!isOk) {
                autoTipForView(tipStr, APPConstance.NoticeIcon.WARN);
            }
            LogVO logVO = new LogVO();
            logVO.setType("QRP");
            logVO.setOrderNo(order.getOrderNo());
            logVO.setRemark("打印" + ((isOk) ? "成功" : "失败"));
            saveLog(logVO);
        });

    }


    /**
     * A null user clears all three selected-salesperson fields together, so they never mix values
     * from different cashiers.
     */
    public void setUser(CasherVO user) {
        if (user == null) {
            selectedUserID.set(null);
            selectedUserCode.set(null);
            selectedUserName.set(null);
        } else {
            selectedUserID.set(user.getCasherId());
            selectedUserCode.set(user.getCasherCode());
            selectedUserName.set(user.getCasherName());
        }
    }




    public void selectedOrder(String orderID) {
        // The early return triggers only for a non-empty ID equal to focusOrderNo
        // (case-sensitive). A null or empty ID goes on and removes the highlight from every row.
        if (!TextUtils.isEmpty(orderID) && orderID.equals(focusOrderNo.get())) {
            return;
        }

        try {
            for (int i = 0; i < listTrade.size(); i++) {
                PreOrderSearchItemViewModel o = listTrade.get(i);
                if(o == null)continue;
                AptOrderVO entity = o.entity.get();
                if (entity != null) {
                    // The row ID match is case-insensitive. notifyChange is called after set so
                    // bound views refresh even when onFocus already had that value.
                    if (orderID != null && orderID.equalsIgnoreCase(o.getOrderID())) {
                        focusItem.set(o.entity.get());
                        o.onFocus.set(true);
                        o.onFocus.notifyChange();
                        lastFocus = i;
                    } else if (o.onFocus.get()) {
                        o.onFocus.set(false);
                        o.onFocus.notifyChange();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while walking the rows drops the selection, but focusOrderNo is still
            // updated below.
            focusItem.set(null);
        }

        focusOrderNo.set(orderID);
        // The detail lists stay empty until notifyFocusChanged moves focusItem into
        // focusItemForQuery and the detail query fills them.
        listTradeOrderPayment.clear();
        listOrderProduct.clear();


    }

    public void notifyFocusChanged() {
        logger.debug("选中项目变化，即将查询详情");
        // ObservableField notifies only when the reference changes, so choosing the already loaded
        // order object again does not query its detail a second time.
        focusItemForQuery.set(focusItem.get());
        loading.set(false);
    }

    private void enableRefreshLayoutAndNoneHolder(boolean loadEnd) {
        if (loadEnd) {
            uc.loadMoreEnable.setValue(false);
        } else {
            uc.loadMoreEnable.setValue(listTrade.size() % 18 == 0);
        }
        uc.refreshFinish.call();

    }

    public void resetResult() {
        gotResult.set(false);
        // With no rows, only gotResult is reset; PAGE and focusItem keep their values, and
        // doSearch then sets PAGE to 1 itself.
        if (listTrade.isEmpty()) {
            return;
        }
        listTrade.clear();
        listTradeOrderPayment.clear();
        listOrderProduct.clear();
        PAGE = 1;
        focusItem.set(null);

    }

    public void showKeypad(boolean show) {
        showKeypad.set(show);
        uc.keyPad.call();
    }


    /**
     * Moves the highlight up one row. At the top, or with nothing highlighted (-1), it wraps to
     * the last row. With 0 or 1 rows nothing changes.
     */
    public void selectLast() {
        if (getListSize() <= 1) {
            return;
        }

        int selected = getSelectedPosition();
        if (selected > 0) {
            selectedCartItem(selected - 1);
        } else {
            selectedCartItem();
        }
    }

    public void selectNext() {
        if (getListSize() <= 1) {
            return;
        }

        // With nothing highlighted, -1 + 1 gives row 0; past the last row it wraps to 0.
        int selectedPosition = getSelectedPosition() + 1;
        if (selectedPosition < getListSize()) {
            selectedCartItem(selectedPosition);
        } else {
            selectedCartItem(0);
        }
    }

    public int getListSize() {
        return listTrade == null ? 0 : listTrade.size();
    }

    /**
     * Index of the first row whose onFocus is set, or -1 when none is set or reading the list
     * throws.
     */
    public int getSelectedPosition() {
        try {
            for (int i = 0; i < getListSize(); i++) {
                if (listTrade.get(i).onFocus.get()) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void selectedCartItem(int pos) {
        try {
            // Out-of-range positions are ignored. The row's own forceSelected does the selecting.
            if (listTrade != null && pos >= 0 && getListSize() > pos) {
                listTrade.get(pos).forceSelected();
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Selects the last row; selectLast uses it to wrap from the top.
     */
    private void selectedCartItem() {
        try {
            if (listTrade != null && !listTrade.isEmpty()) {
                selectedCartItem(getListSize() - 1);
            }
        } catch (Exception ignored) {
        }
    }
}
