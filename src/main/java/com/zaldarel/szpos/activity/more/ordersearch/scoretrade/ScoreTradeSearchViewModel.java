/*
 * View model for a screen that searches point-exchange records by bill number, member code and
 * date range, then shows the detail lines of one chosen record and can print or refund it.
 * doSearch pages through CRM queries run through Rx, and showOrderList merges each page into
 * listTrade. It then calls selectedOrder, which sets focusItem and focusOrderNo and clears the
 * details. notifyFocusChanged later reloads the details of focusItem into listOrderProduct. PAGE,
 * lastFocus and the focus fields are shared by these steps, and view-side effects go out through
 * the single-shot events in uc.
 */
package com.zaldarel.szpos.activity.more.ordersearch.scoretrade;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.PointExchangeDetailVO;
import com.zaldarel.szpos.data.vo.PointExchangeRecordVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ScoreTradeSearchViewModel extends BaseViewModel {

    private static final String TAG = "ScoreTradeSearchViewModel";

    /**
     * Records which calendar command opened the date picker: false after the start command, true
     * after the end command. tradeCalendarOnClickCommand leaves it as it was.
     */
    public boolean CalendarIsEnd = false;
    public ObservableField<String> keyOrderNo = new ObservableField<>("");
    public ObservableField<String> keyVipCode = new ObservableField<>("");
    /**
     * Search field the keypad types into: 0 for the bill number and 1 for the member code, set by
     * the two keypad commands.
     */
    public ObservableInt tradeSearchPos = new ObservableInt();
    public ObservableField<String> focusOrderNo = new ObservableField<>("");
    public ObservableBoolean showKeypad = new ObservableBoolean(false);
    public ObservableBoolean enableKeypad = new ObservableBoolean(false);
    public ObservableBoolean showRefundBtn = new ObservableBoolean(false);
    public ObservableBoolean gotResult = new ObservableBoolean(false);
    public ObservableField<String> tradeSearchDateStart = new ObservableField<>();
    public ObservableField<String> tradeSearchDateLimit = new ObservableField<>();
    public ObservableField<String> tradeSearchDateUI = new ObservableField<>();
    /**
     * Current 1-based page. doSearch resets or increments it, and showOrderList steps it back on
     * failure so the next load-more asks for the same page again.
     */
    private int PAGE = 1;
    public ObservableField<String> keyTips = new ObservableField<>(); //功能快捷键提示
    public ObservableBoolean loading = new ObservableBoolean(false);

    //存储当前选择的订单
    public ObservableField<PointExchangeRecordVO> focusItem = new ObservableField<>();

    /**
     * Holds the running list query so that queryOrder can pass it to stopTask before starting
     * another one.
     */
    private Disposable taskGetList;

    public final ObservableList<ScoreTradeItemViewModel> listTrade = new ObservableArrayList<>();
    /**
     * oddPos is true at positions 0, 2, 4…, so rows alternate between two looks. The detail list
     * below uses the same rule.
     */
    public final ItemBinding<ScoreTradeItemViewModel> itemBindingTrade = ItemBinding.of((binding, position, item) -> {
        binding.bindExtra(BR.oddPos, (position % 2 == 0));
        binding.set(BR.item, R.layout.item_score_trade_order);
    });

    public final ObservableList<ScoreTradeProductRecordItemViewModel> listOrderProduct = new ObservableArrayList<>();
    public final ItemBinding<ScoreTradeProductRecordItemViewModel> itemBindingOrderProduct = ItemBinding.of((binding, position, item) -> {
        binding.bindExtra(BR.oddPos, (position % 2 == 0));
        binding.set(BR.item, R.layout.item_score_trade_product);
    });

    /**
     * Both keypad commands toggle the same flag. Tapping the other field while the keypad is open
     * switches the target field and also hides the keypad.
     */
    public BindingCommand orderNoKeypadOnClickCommand = new BindingCommand(() -> {
        tradeSearchPos.set(0);
        showKeypad(!showKeypad.get());
    });

    public BindingCommand vipCodeKeypadOnClickCommand = new BindingCommand(() -> {
        tradeSearchPos.set(1);
        showKeypad(!showKeypad.get());
    });

    public BindingCommand tradeCalendarOnClickCommand = new BindingCommand(() -> {
        this.uc.datepicker.call();
    });

    public BindingCommand startCalendarOnClickCommand = new BindingCommand(() -> {
        CalendarIsEnd = false;
        this.uc.datepicker.call();
    });

    public BindingCommand endCalendarOnClickCommand = new BindingCommand(() -> {
        CalendarIsEnd = true;
        this.uc.datepicker.call();
    });

    int lastFocus = 0;//上次选择的跟踪

    /**
     * Notifies the hosting screen by message name instead of through uc.
     */
    public BindingCommand backClick = new BindingCommand(() -> {
        Messenger.getDefault().sendNoMsg("SP_FRAGMENT_TRADE_SEARCH_CLOSE");
    });

    public BindingCommand searchClick = new BindingCommand(() -> {
        doSearch(true);
    });

    /**
     * Refund is offered only for bill type "1". Any other record, or no selection, hides the
     * refund button and shows a tip.
     */
    public BindingCommand refundClick = new BindingCommand(() -> {
        PointExchangeRecordVO record = focusItem.get();
        if (record != null && "1".equals(record.getBillType())) {
            this.uc.showRefundDialog.call();
        } else {
            showRefundBtn.set(false);
            autoTipForView(getStr(R.string.not_support));
        }
    });

    /**
     * Printing needs detail lines on screen first. The details are then queried again by bill
     * number, and the CRM service turns the record and its details into receipt lines for
     * printOrder.
     */
    public BindingCommand printClick = new BindingCommand(() -> {
        //判断列表
        if (listOrderProduct.isEmpty()) {
            autoTipForView(getStr(R.string.tip_no_data_to_print));
            return;
        }
        PointExchangeRecordVO record = focusItem.get();
        if (record != null) {
            //查询并打印积分兑换记录小票
            addSubscribe(Observable.<CrmRes<List<String>>>create(e -> {
                CrmRes<List<PointExchangeDetailVO>> res = Services.getInstance().getCrmService().queryPointExchangeDetails(record.getBillNo());
                if (res != null && res.isSuccess()) {
                    List<PointExchangeDetailVO> list = res.getData();
                    if (list != null) {
                        e.onNext(Services.getInstance().getCrmService().printPointExchangeReceipts(record, list));
                        e.onComplete();
                        return;
                    }
                }
                // A null response, a failed response or null data all become a failed result, so
                // the subscriber shows one error tip instead of printing.
                e.onNext(CrmRes.failed(whichOne(res != null ? res.getMsg() : null, getStr(R.string.tip_print_failed))));
                e.onComplete();
            }).doOnSubscribe(disposable -> showDialog())
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(res -> {
                        dismissDialog();
                        if (res.isSuccess()) {
                            printOrder(res.getData());
                        } else {
                            autoTipForView(res.getMsg(), APPConstance.NoticeIcon.ERR);
                        }
                    }, throwable -> {
                        dismissDialog();
                        logger.error("查询积分兑换记录小票失败，无法打印:{}", (Object) throwable);
                        autoTipForView("查询小票失败，无法打印", APPConstance.NoticeIcon.WARN);
                    }));
        }
    });

    public BindingCommand onRefreshCommand = new BindingCommand(() -> {
        doSearch(true);
    });

    /**
     * Load-more keeps the rows already shown and asks for the next page. Refresh and search start
     * again from page 1.
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(() -> {
        doSearch(false);
    });

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * One-shot events the view observes to show tips, open the date picker, finish refresh, toggle
     * load-more, show the keypad, reselect, refresh lists or open the refund dialog.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<String> tipMsg = new SingleLiveEvent<>(); //提示弹框
        public SingleLiveEvent datepicker = new SingleLiveEvent<>(); //日期选择
        public SingleLiveEvent refreshFinish = new SingleLiveEvent<>(); //刷新完毕
        public SingleLiveEvent<Boolean> loadMoreEnable = new SingleLiveEvent<>(); //上拉加载
        public SingleLiveEvent keyPad = new SingleLiveEvent(); //显示或隐藏键盘
        public SingleLiveEvent selectLatest = new SingleLiveEvent(); //选中上次的
        public SingleLiveEvent notifyListOrder = new SingleLiveEvent(); //刷新列表
        public SingleLiveEvent notifyListPlu = new SingleLiveEvent(); //刷新列表
        public SingleLiveEvent showRefundDialog = new SingleLiveEvent(); //退货弹框
    }

    public ScoreTradeSearchViewModel(Application application) {
        super(application);
        init();
    }

    private void init() {
        // The keypad is enabled unless ui_version equals "mkbui", ignoring case. A missing setting
        // leaves it enabled.
        String ui_version = SPUtils.getConfigInstance().getString("ui_version", null);
        Boolean isMix = "mkbui".equalsIgnoreCase(ui_version);
        enableKeypad.set(!isMix);

        //默认当日
        setDateLimit(null, null);
    }

    /**
     * Builds the shortcut hint. The reprint and refund parts are added only when KeypadAction
     * returns a bound key for those actions.
     */
    public void checkKeyTips() {
        StringBuilder tip = new StringBuilder("[方向键] 切换查询条件; [enter] 键查询; ");
        String bindKey = KeypadAction.getActionBindKeyName("overtypeReceipts");
        if (bindKey != null) {
            tip.append("[重打小票-");
            tip.append(bindKey);
            tip.append("] 键打印; ");
        }
        bindKey = KeypadAction.getActionBindKeyName("refund");
        if (bindKey != null) {
            tip.append("[退货-");
            tip.append(bindKey);
            tip.append("] 键退货 ");
        }
        keyTips.set(tip.toString());
    }

    /**
     * Empty bounds fall back to today, and both are stretched to the start or end of their day.
     * The two values are compared as strings, so their formatted text must sort in time order. If
     * the end comes before the start, the bounds are stored swapped and a tip is shown.
     */
    public void setDateLimit(String startDate, String endDate) {
        if (TextUtils.isEmpty(startDate)){
            startDate = MyDate.getDate();
        }
        if (TextUtils.isEmpty(endDate)){
            endDate = MyDate.getDate();
        }
        startDate = Formatter.formatStartTimeSec(startDate);
        endDate = Formatter.formatEndTimeSec(endDate);
        if (endDate.compareTo(startDate) < 0) {
            autoTipForView(getStr(R.string.tip_date_exchange));
            tradeSearchDateStart.set(endDate);
            tradeSearchDateLimit.set(startDate);
        } else {
            tradeSearchDateStart.set(startDate);
            tradeSearchDateLimit.set(endDate);
        }
    }

    /**
     * Clears the paging, the selection, the bill-number key and both lists, but keeps the member
     * code and the dates.
     */
    public void changeMode(String mode) {
        PAGE = 1;
        focusItem.set(null);
        focusOrderNo.set(null);
        keyOrderNo.set(null);
        listTrade.clear();
        listOrderProduct.clear();
    }

    /**
     * Example: after two load-mores PAGE is 3, so the next load-more queries page 4, while a
     * search or refresh queries page 1 again.
     */
    public void doSearch(boolean resetPage) {
        logger.debug("查询积分兑换记录列表");
        if (resetPage) {
            resetResult();
            // selectedOrder returns early when it is given the number already in focusOrderNo.
            // Clearing it lets the first row of fresh results be selected even when it is the same
            // bill as before.
            focusOrderNo.set(null);
        }
        PAGE = resetPage ? 1 : PAGE + 1;

        queryOrder(PAGE);
    }

    /**
     * Builds the query from the current keys, the store's org code and the date range, and sends
     * the result to showOrderList on success or null on error.
     */
    private void queryOrder(int page) {
        //停止现有的任务
        stopTask(taskGetList);
        addSubscribe(taskGetList = Observable.create(e -> {
                    PointExchangeRecordVO param = new PointExchangeRecordVO();
                    param.setBillNo(keyOrderNo.get());
                    param.setVipCode(keyVipCode.get());
                    param.setOrgCode(AppLife.getInstance().getStoreInfo().getOrgCode());
                    // The stored bounds are put through the start-of-day and end-of-day formatting
                    // again before being converted to date-times.
                    CrmRes<List<PointExchangeRecordVO>> res = Services.getInstance().getCrmService().queryPointExchangeRecords(param,
                            MyDate.stringToDateTime(Formatter.formatStartTimeSec(tradeSearchDateStart.get())),
                            MyDate.stringToDateTime(Formatter.formatEndTimeSec(tradeSearchDateLimit.get())));
                    // A null response or a failure response ends the stream with an error, so
                    // showOrderList(null) runs. A successful response with null data becomes an
                    // empty list so paging still runs.
                    if (res != null) {
                        if (res.isSuccess()) {
                            List<PointExchangeRecordVO> recordVOS = res.getData();
                            e.onNext(recordVOS == null ? new ArrayList() : recordVOS);
                        } else {
                            // A failure response shows the server message here, and the error
                            // handler then shows the generic query-failed tip as well.
                            autoTipForView(res.getMsg(), APPConstance.NoticeIcon.ERR);
                            e.onError(new Exception(res.getMsg()));
                            return;
                        }
                    } else {
                        e.onError(new Exception("null response"));
                        return;
                    }
                    e.onComplete();
                })
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(list -> {
                            showOrderList((List<PointExchangeRecordVO>) list);
                        }, throwable -> {
                            autoTipForView(getStr(R.string.tip_query_order_failed), APPConstance.NoticeIcon.ERR);
                            showOrderList(null);
                        })
        );
    }

    /**
     * A null list means the query failed. Load-more stays enabled only while the row count is a
     * multiple of 18. For example, 36 rows allow another page and 40 do not. An empty list also
     * allows it, since 0 is a multiple of 18.
     */
    private void showOrderList(List<PointExchangeRecordVO> orders) {
        gotResult.set(true);
        dismissDialog();
        enableRefreshLayoutAndNoneHolder(false);
        if (orders == null) {
            // Example: a load-more for page 3 fails, PAGE drops back to 2, and the next load-more
            // requests page 3 again.
            if (PAGE > 1) PAGE--;
            autoTipForView(getStr(R.string.tip_no_order_rec), APPConstance.NoticeIcon.WARN);
            return;
        }

        logger.debug("本次返回数据 {} 条", orders.size());

        //首页清空列表
        if (PAGE == 1) {
            lastFocus = 0;
            listTrade.clear();
        }

        //列表无数据时，清空当前选择
        if (listTrade.isEmpty()) {
            focusItem.set(null);
        }

        //合并数据集
        if (Lists.isNotEmpty(orders)) {
            for (PointExchangeRecordVO vo : orders) {
                if (vo != null) {
                    ScoreTradeItemViewModel item = new ScoreTradeItemViewModel(this, vo, false);
                    listTrade.add(item);
                }
            }
        }
        if (Lists.isNotEmpty(listTrade)) {
            // Reselects the row at lastFocus if it still exists, otherwise row 0. After a
            // load-more the same bill is usually still focused, so selectedOrder returns early and
            // the selection stays put.
            selectedOrder(listTrade.get(listTrade.size() > lastFocus ? lastFocus : 0).getOrderNo());
        } else {
            autoTipForView(getStr(R.string.tip_no_order_rec), APPConstance.NoticeIcon.WARN);
            uc.selectLatest.call();
        }
    }

    /**
     * Details are cleared at once so an old record's lines never show against the new selection.
     * The refund button follows the bill type before the query returns. A failed response or null
     * data completes without emitting, so the list stays empty and no dialog is dismissed.
     */
    private void queryProduct() {
        listOrderProduct.clear();
        final PointExchangeRecordVO record = focusItem.get();
        if (record == null) {
            return;
        }
        showRefundBtn.set("1".equals(record.getBillType()));
        addSubscribe(Observable.create(e -> {
            CrmRes<List<PointExchangeDetailVO>> res = Services.getInstance().getCrmService().queryPointExchangeDetails(record.getBillNo());
            if (res != null && res.isSuccess()) {
                List<PointExchangeDetailVO> list = res.getData();
                if (list != null) {
                    e.onNext(list);
                }
            }
            e.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(list -> {
                    dismissDialog();
                    // Cleared again before filling so that overlapping detail queries cannot leave
                    // two sets of lines in the list.
                    listOrderProduct.clear();
                    List<PointExchangeDetailVO> details = (List<PointExchangeDetailVO>) list;
                    if (details != null && !details.isEmpty()) {
                        for (PointExchangeDetailVO vo : details) {
                            if (vo == null) {
                                continue;
                            }
                            listOrderProduct.add(new ScoreTradeProductRecordItemViewModel(this, vo));
                        }
                    }
                }, e -> {
                    autoTipForView(getStr(R.string.tip_query_order_failed), APPConstance.NoticeIcon.ERR);
                    logger.error("查询积分兑换记录详情异常", e);
                    dismissDialog();
                }));
    }

    public void showTip(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        uc.tipMsg.postValue(msg);
    }

    /**
     * The receipt is sent to SZPrinter as plain lines. The callback shows the printer message on
     * failure and then writes an operation log of type QRP whether or not printing succeeded.
     */
    private void printOrder(List<String> content) {
        if (content == null || content.isEmpty()) {
            autoTipForView(getStr(R.string.tip_no_content_cant_print), APPConstance.NoticeIcon.WARN);
            return;
        }
        SZPrinter.printStr(content, false, (success, msg) -> {
            if (!success) autoTipForView(msg, APPConstance.NoticeIcon.WARN);
            // focusItem may have been cleared while printing ran. The catch keeps the callback
            // from throwing in that case, and the log is then skipped.
            try {
                LogVO log = new LogVO();
                log.setType("QRP");
                log.setOrderNo(focusItem.get().getBillNo()); //订单号，指小票单号
                log.setRemark("积分兑换记录小票打印" + (success ? "成功" : "失败"));
                saveLog(log);
                logger.info("积分兑换记录查询：打印小票:{}", focusItem.get().getBillNo());
            } catch (Exception e) {
            }
        });
    }

    /**
     * Bill numbers are matched ignoring case. The matching row gets focus and its index is kept in
     * lastFocus, and every other focused row loses focus, each with an explicit notifyChange. If
     * nothing matches, focusItem keeps its old value but focusOrderNo still takes the new number.
     * Details are only cleared here, and notifyFocusChanged loads them.
     */
    public void selectedOrder(String orderNo) {
        logger.debug("选中记录：{}", orderNo);
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        if (orderNo.equals(focusOrderNo.get())) {
            return;
        }
        try {
            for (int i = 0; i < listTrade.size(); i++) {
                ScoreTradeItemViewModel item = listTrade.get(i);
                if (item == null) continue;

                PointExchangeRecordVO orderVO = item.entity.get();
                if (orderVO == null) continue;

                if (orderNo.equalsIgnoreCase(item.getOrderNo())) {
                    focusItem.set(item.entity.get());
                    item.onFocus.set(true);
                    item.onFocus.notifyChange();
                    lastFocus = i;
                } else {
                    if (item.onFocus.get()) {
                        item.onFocus.set(false);
                        item.onFocus.notifyChange();
                    }
                }
            }
        } catch (Exception ignored) {
            // If the scan throws, the selection is dropped, but focusOrderNo is still updated
            // below.
            focusItem.set(null);
        }
        focusOrderNo.set(orderNo);
        listOrderProduct.clear();
    }

    /**
     * Reloads the detail lines for the current focusItem and clears the loading flag.
     */
    public void notifyFocusChanged() {
        logger.debug("选中项目变化，即将查询详情");
        listOrderProduct.clear();
        queryProduct();
        loading.set(false);
    }

    //启动或关闭 RefreshLayout 的加载更多（列表条数为 18 的整数倍时允许）
    private void enableRefreshLayoutAndNoneHolder(boolean reset) {
        // A reset always turns load-more off. refreshFinish fires in both cases so the view ends
        // its refresh animation.
        if (reset) {
            uc.loadMoreEnable.setValue(false);
        } else {
            uc.loadMoreEnable.setValue(listTrade.size() % 18 == 0);
        }
        uc.refreshFinish.call();
    }

    /**
     * gotResult is always cleared. The lists, the page and the selection are reset only when there
     * are rows to clear.
     */
    public void resetResult() {
        gotResult.set(false);
        if (listTrade.isEmpty()) return;

        listTrade.clear();
        listOrderProduct.clear();
        PAGE = 1;
        focusItem.set(null);
    }

    public void showKeypad(boolean show) {
        showKeypad.set(show);
        uc.keyPad.call();
    }

    /**
     * Moves the selection up one row and wraps from the first row to the last. Example: with 5
     * rows and row 0 selected, row 4 is chosen. With no selected row (-1) it also jumps to the
     * last row.
     */
    public void selectLast() {
        //要大于 1 个以上才有效
        if (getListSize() <= 1) return;

        int selectedPos = getSelectedPosition();
        if (selectedPos > 0) {//大于 0 时 -1
            selectedCartItem(selectedPos - 1);
        } else {//左越界跳至尾
            selectedCartItem();
        }
    }

    /**
     * Moves the selection down one row and wraps. Example: with 5 rows and row 4 selected, 4 + 1
     * is not below 5, so row 0 is chosen. With no selected row, -1 + 1 gives row 0.
     */
    public void selectNext() {
        //要大于 1 个以上才有效
        if (getListSize() <= 1) return;

        int selectedPos = getSelectedPosition();
        if ((selectedPos + 1) < getListSize()) {//右不越界，+1
            selectedCartItem(selectedPos + 1);
        } else {//右越界跳至头
            selectedCartItem(0);
        }
    }

    public int getListSize() {
        if (listTrade == null) return 0;
        return listTrade.size();
    }

    /**
     * Returns the index of the first row whose onFocus is set, or -1 when none is set.
     */
    public int getSelectedPosition() {
        try {
            for (int i = 0; i < getListSize(); i++) {
                ScoreTradeItemViewModel item = listTrade.get(i);
                if (item.onFocus.get()) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Indexes outside 0 to size−1 are ignored. Selection goes through the row's forceSelected
     * rather than selectedOrder directly.
     */
    public void selectedCartItem(int rowId) {
        try {
            if (listTrade != null && rowId >= 0 && getListSize() > rowId) {
                ScoreTradeItemViewModel item = listTrade.get(rowId);
                item.forceSelected();
            }
        } catch (Exception e) {
            //nothing
        }
    }

    /**
     * Selects the last row, and does nothing when the list is empty.
     */
    private void selectedCartItem() {
        try {
            if (listTrade != null && !listTrade.isEmpty()) {
                selectedCartItem(getListSize() - 1);
            }
        } catch (Exception e) {
            //nothing
        }
    }
}
