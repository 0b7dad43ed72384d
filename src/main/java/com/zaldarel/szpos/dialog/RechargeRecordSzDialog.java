/*
 * Shows a two-tab dialog for stored-value recharges: a paged list of recharge records and a
 * summary report, both filtered by a date range, plus printing and refunding of a selected record.
 * Searches call the CRM service inside Rx tasks. The record tab zips a paged list query with a
 * summary query, and the report tab fetches only the summary; both write into observable fields
 * the layout binds to. A refund runs as a chain: a refundable check for the selected bill, a
 * member lookup, a negative-fee order built in checkOrder, the PaymentDialog, then save-result
 * handling with retry or rescind. The shared loading flag gates searches and checkout and is
 * cleared by stopRefreshAnim, autoTip and the payment dialog callbacks.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.data.vo.SystemVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordResultVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordSummaryVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRefundableVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogRechargeRecordSzBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.viewmodel.recharge.RechargeRecordItemViewModel;
import com.zaldarel.szpos.viewmodel.recharge.RechargeReportItemViewModel;
import com.zaldarel.szpos.vo.PrintDrawerVO;
import com.zaldarel.szpos.vo.RechargeRecordVo;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RechargeRecordSzDialog extends BaseDialog {
    private static final  String TAG = "SzRechargeRecordDialog";

    /**
     * Becomes true after a search when the list of the active tab is empty, so the layout can show
     * its empty placeholder.
     */
    public ObservableBoolean showHolder = new ObservableBoolean(false);
    /**
     * Free-text filter sent as the dim param of the record query; it is set from the numeric
     * keypad and cleared by keyClear.
     */
    public ObservableField<String> searchKey = new ObservableField<>("");
    public ObservableBoolean selectedPlu = new ObservableBoolean(false);
    /**
     * True while the first tab (records) is selected; it switches search, print, refund and key
     * handling between the record list and the report.
     */
    public ObservableBoolean isRecord = new ObservableBoolean(true);
    /**
     * Index of the focused control: 0 for the input, 1 for the start date, 5 for the end date, 2
     * for search, 3 for print and 4 for refund, as set by the focus watchers in initWatcher.
     */
    public ObservableInt focusPosition = new ObservableInt();
    /**
     * Record tab: the total count reported by the server. Report tab: the number of pay-type rows.
     */
    public ObservableInt totalSize = new ObservableInt();

    /**
     * Start and end of the query range as formatted date-time strings; setDateLimit keeps start no
     * later than end.
     */
    public ObservableField<String> tradeSearchDateStart = new ObservableField<>();
    public ObservableField<String> tradeSearchDateLimit = new ObservableField<>();

    /**
     * Latest summary result; search resets it to null, and the report-tab print reads its receipt
     * lines.
     */
    public ObservableField<RechargeRecordSummaryVO> count = new ObservableField<>();

    /**
     * Number of days back the start-date picker may go; 0 selects a fixed earliest date instead,
     * and initConfig replaces the default 30 from device config.
     */
    private int daysLimit = 30;

    private PaymentDialog paymentDialog;

    // ================= 以下是列表相关的
    private int PAGE = 1;
    public ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableList<RechargeRecordItemViewModel> listRecord = new ObservableArrayList<>();
    /**
     * The oddPos extra is true for positions 0, 2, 4 and so on, counted from the top of the record
     * list.
     */
    public final ItemBinding<RechargeRecordItemViewModel> itemBindingRecord = ItemBinding.of((binding, position, item) -> {
        binding.bindExtra(BR.oddPos, position % 2 == 0 );
        binding.set(BR.item, R.layout.item_recharge_record_sz);
    });

    public final ObservableList<RechargeReportItemViewModel> listReport = new ObservableArrayList<>();
    /**
     * Uses the same even-position extra as the record list, but with the report row layout.
     */
    public final ItemBinding<RechargeReportItemViewModel> itemBindingReport = ItemBinding.of((binding, position, item) -> {
        binding.bindExtra(BR.oddPos, position % 2 == 0 );
        binding.set(BR.item, R.layout.item_recharge_report_sz);
    });

    /**
     * Asks the server for the next page; search appends to the list because PAGE is no longer 1,
     * then resets PAGE to the page the server reports.
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(() -> {
        PAGE ++;
        search();
    });
    public BindingCommand searchClick = new BindingCommand<>(this::refresh);

    /**
     * Bill number of the record being refunded; it becomes the source order number in checkOrder
     * and is cleared once a save succeeds.
     */
    private String billNoForRefund;
    /** 退款 */
    public BindingCommand refundClick = new BindingCommand<>(() -> {
        // Clearing the member and bill number first ensures that a failed earlier attempt cannot
        // leak its member or bill into this refund.
        vipVO = null;
        billNoForRefund = null;
        if (isRecord.get()) {
            if (listRecord.isEmpty()) {
                autoTip(getStr(R.string.tip_query_rec_first), APPConstance.NoticeIcon.WARN);
                return;
            }
            // -1 when no row is selected, so this range check also catches the no-selection case.
            int selectedPos = getSelectedPosition();
            if (selectedPos >= 0 && selectedPos < listRecord.size()) {
                try {
                    RechargeRecordVO rechargeRecordVO = listRecord.get(selectedPos).item.get();
                    billNoForRefund = rechargeRecordVO.getBillNo();
                    if (!TextUtils.isEmpty(billNoForRefund)) {
                        loading.set(true);
                        // The refundable query runs off the UI thread through the schedulers
                        // transformer; only a success response with a refundable flag continues.
                        addTask(Observable.<CrmRes<RechargeRefundableVO>>create(e -> {
                            e.onNext(Services.getInstance().getCrmService().queryRefundableRechargeInfo(billNoForRefund));
                            e.onComplete();
                        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                            .subscribe(res -> {
                                loading.set(false);
                                if (res.isSuccess()) {
                                    RechargeRefundableVO refundableVO = res.getData();
                                    if (refundableVO.isRefundable()) {
                                        // Continues to the member lookup only when MathUtil.mt
                                        // accepts the refundable amount against zero; otherwise
                                        // the fee error tip is shown.
                                        if (MathUtil.mt(refundableVO.getRefundableAmount(), BigDecimal.ZERO)) {
                                            getVipInfoAndPay(rechargeRecordVO.getVipCode(), refundableVO.getRefundableAmount());
                                        } else {
                                            autoTip(getStr(R.string.refund_fail_err_fee), APPConstance.NoticeIcon.WARN);
                                        }
                                    } else {
                                        // Shows the server's reason when one is given, and falls
                                        // back to the generic cannot-refund text otherwise.
                                        autoTip(TextUtils.isEmpty(refundableVO.getReason()) ? getStr(R.string.tip_order_cant_refund):refundableVO.getReason(), APPConstance.NoticeIcon.ERR);
                                    }
                                } else {
                                    autoTip(res.getMsg());
                                }
                            }, e ->{
                                loading.set(false);
                                logger.error("从储值记录退款异常", e);
                            }));
                    }
                } catch (Exception e) {
                    loading.set(false);
                }
            } else {
                autoTip(getStr(R.string.tip_select_rec_first), APPConstance.NoticeIcon.WARN);
            }
        }
    });

    /** 打印 */
    public BindingCommand printClick = new BindingCommand<>(() -> {
        if (isRecord.get()) {
            if (listRecord.isEmpty()) {
                autoTip(getStr(R.string.tip_no_data_to_print), APPConstance.NoticeIcon.WARN);
                return;
            }
            try {
                int selectedPos = getSelectedPosition();
                if (selectedPos >= 0 && selectedPos < listRecord.size()) {
                    final RechargeRecordVO rechargeRecordVO = listRecord.get(selectedPos).item.get();
                    if (rechargeRecordVO != null) {
                        loading.set(true);
                        // Record tab: the receipt lines for the selected record are fetched from
                        // CRM and handed to the print pipeline through the PRINT_OPEN_DRAWER
                        // message.
                        addTask(Observable.<CrmRes<List<String>>>create(e -> {
                            e.onNext(Services.getInstance().getCrmService().queryRechargeReceipt(rechargeRecordVO));
                            e.onComplete();
                        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                            .subscribe(res -> {
                                loading.set(false);
                                if (res.isSuccess()) {
                                    PrintDrawerVO printDrawerVO = new PrintDrawerVO(null, res.getData(), true);
                                    Messenger.getDefault().send(printDrawerVO, "PRINT_OPEN_DRAWER");
                                } else {
                                    autoTip(res.getMsg());
                                }
                            }, e ->{
                                loading.set(false);
                                logger.error("打印储值记录异常", e);
                            }));
                    }
                } else {
                    autoTip(getStr(R.string.tip_select_rec_first), APPConstance.NoticeIcon.WARN);
                }
            } catch (Exception e) {
                logger.error("打印储值记录异常", e);
                loading.set(false);
            }
        } else {
            // Report tab: prints the receipt lines already held in the last summary without
            // another request, and requires both a summary and at least one report row.
            RechargeRecordSummaryVO summaryVO = count.get();
            if (summaryVO == null || listReport.isEmpty()) {
                autoTip(getStr(R.string.tip_no_data_to_print), APPConstance.NoticeIcon.WARN);
                return;
            }
            PrintDrawerVO vo = new PrintDrawerVO(null, summaryVO.getReceipts(), true);
            Messenger.getDefault().send(vo, "PRINT_OPEN_DRAWER");
        }
    });


    public BindingCommand startCalendarOnClickCommand = new BindingCommand<>(() -> {
        showDatePicker(false);
    });
    public BindingCommand endCalendarOnClickCommand = new BindingCommand<>(() -> {
        showDatePicker(true);
    });

    public BindingCommand inputViewOnClickCommand = new BindingCommand<>(() -> {
        // The keypad result replaces the search key, re-selects the input text and restarts the
        // search from page 1.
        showNumKeypad(searchKey.get(), input -> {
            searchKey.set(input);
            selectedAll(this.binding.inputCode);
            refresh();
        });
    });

    @Override
    public View[] focusableViewsLeftRight() {
        // Views visited by left/right navigation, in the order listed in the constructor.
        return signUpEditView;
    }

    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
    });

    //=============== 以上是列表相关的
    private DialogRechargeRecordSzBinding binding;
    private View[] signUpEditView;
    private VipVO vipVO;

    /**
     * The member passed in is held until a refund starts, because refundClick clears it before
     * looking the member up again.
     */
    public RechargeRecordSzDialog(Context context, VipVO vipVO) {
        super(context, BaseApp.getInstance().themeId());
        this.vipVO = vipVO;
        binding = DialogRechargeRecordSzBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        // Order of focus for left/right keys: input, start date, end date, search, print, refund.
        signUpEditView = new View[]{binding.inputCode, binding.lyCalendarStart,
                binding.lyCalendarLimit, binding.btnSearch, binding.btnPrint,
                binding.btnRefund
        };

        binding.foot.initData();

        // initWatcher ends with setDateLimit, which runs the first search for today's range, so
        // the dialog queries as soon as it is built.
        initConfig();
        initWatcher();

        focusView(binding.inputCode);
    }

    /**
     * Reads the day limit for the date picker inside an Rx task; a negative value falls back to
     * 30. Until the task completes, daysLimit keeps its default of 30.
     */
    private void initConfig() {
        addTask(Observable.create(e -> {
            daysLimit = BaseApp.getInstance().getDevConfig().getInt("transReportDateLimit", 30);
            if (daysLimit < 0) {
                daysLimit = 30;
            }
            e.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe((o) -> {
                }, e -> {
                    logger.error("sz储值记录获取配置异常", e);
                }));
    }

    /**
     * Wires tabs, the input callbacks and the focus watchers, then sets the default date range,
     * which triggers the first search.
     */
    private void initWatcher() {
        // Pull-to-refresh is off; only the load-more gesture is enabled, and stopRefreshAnim
        // toggles it.
        binding.refreshLayout.setEnableRefresh(false);
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.gray_99),
                ThemeMode.bgKeyTipTxtColor());
        // Clears any tabs from the layout so the two tabs added next are at indexes 0 and 1, which
        // onTabSelected relies on.
        binding.tabLayout.removeAllTabs();

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getStr(R.string.recharge_record)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getStr(R.string.recharge_report)));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the tab at index 0 counts as the record tab; any other selection switches
                // to the report, and each switch restarts the search.
                isRecord.set(tab == binding.tabLayout.getTabAt(0));
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The input is driven by the numeric keypad dialog and key events rather than the soft
        // keyboard.
        disableShowSoftInput(binding.inputCode);
        binding.inputCode.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                refresh();
            }

            @Override
            public void back() {
                keyBack();
            }
        });
        binding.inputCode.careKeyShortWhenChanged(true);
        RxView.focusChanges(binding.inputCode)
                .subscribe(hasFocus -> {
                    // Focusing the input also selects its text, so a new key replaces the old one.
                    if (hasFocus) {
                        focusPosition.set(0);
                        selectedEdit();
                    }
                });
        RxView.focusChanges(binding.lyCalendarStart)
                .subscribe(hasFocus -> {
                    if (hasFocus) {
                        focusPosition.set(1);
                    }
                });
        RxView.focusChanges(binding.lyCalendarLimit)
                .subscribe(hasFocus -> {
                    if (hasFocus) {
                        focusPosition.set(5);
                    }
                });

        RxView.focusChanges(binding.btnSearch)
                .subscribe(hasFocus -> {
                    if (hasFocus) {
                        focusPosition.set(2);
                    }
                });
        RxView.focusChanges(binding.btnPrint)
                .subscribe(hasFocus -> {
                    if (hasFocus) {
                        focusPosition.set(3);
                    }
                });
        RxView.focusChanges(binding.btnRefund)
                .subscribe(hasFocus -> {
                    if (hasFocus) {
                        focusPosition.set(4);
                    }
                });

        // Null for both bounds means today for start and end.
        setDateLimit(null, null);
    }

    /**
     * 设置时间期限从 and limit
     * @param start start
     * @param limit limit
     */
    public void setDateLimit(String start, String limit) {
        // An empty bound falls back to today's date from MyDate.getDate.
        start = TextUtils.isEmpty(start) ? MyDate.getDate() : start;
        limit = TextUtils.isEmpty(limit) ? MyDate.getDate() : limit;
        {//对时间进行对调
            // Both bounds are normalised by Formatter, so a plain string compare orders them; if
            // end sorts before start, the values are swapped and the user is told.
            String sTmp = Formatter.formatStartTimeSec(start);
            String lTmp = Formatter.formatEndTimeSec(limit);
            if (lTmp.compareTo(sTmp) < 0) {
                autoTip(getStr(R.string.tip_date_exchange));
                String tmp = sTmp;
                sTmp = lTmp;
                lTmp = tmp;
            }
            tradeSearchDateStart.set(sTmp);
            tradeSearchDateLimit.set(lTmp);
        }
        // Any change of range restarts the search at page 1.
        refresh();
    }

    /**
     * Turns load-more off and resets to page 1 so search clears both lists before querying.
     */
    private void refresh() {
        loadMoreEnable = false;
        PAGE = 1;
        search();
    }

    public int getListSize() {
        // Counts only the record list, even while the report tab is shown.
        return listRecord == null ? 0 : listRecord.size();
    }

    /**
     * True while the server reports more pages than the current one; stopRefreshAnim hands it to
     * the refresh layout, and the down key uses it.
     */
    private boolean loadMoreEnable;

    private void search() {
        // One query at a time: a call made while loading is dropped.
        if (loading.get()) {
            return;
        }
        loading.set(true);
        count.set(null);
        showHolder.set(false);
        logger.debug("开始查询");
        // Page 1 means a fresh search, so both lists and the total are cleared; later pages
        // append.
        if (PAGE == 1) {
            listRecord.clear();
            listReport.clear();
            totalSize.set(0);
        }
        if (isRecord.get()) {
            RechargeQueryReq recParam = new RechargeQueryReq();
            // If a date string fails to parse, the exception is swallowed and that time is left
            // unset on the request.
            try {
                recParam.setStartTime(MyDate.stringToDateTime(tradeSearchDateStart.get()));
                recParam.setEndTime(MyDate.stringToDateTime(tradeSearchDateLimit.get()));
            } catch (Exception e) {
            }
            recParam.setCurrent(PAGE);
            // Requests 18 records per page.
            recParam.setSize(18);
            recParam.setDimParam(searchKey.get());
            // Runs the list and summary queries and zips them into one RechargeRecordVo, so the UI
            // updates once both have answered; each part keeps its data only on success, along
            // with its message.
            addTask(Observable.zip(Observable.<CrmRes<RechargeRecordResultVO>>create(e -> {
                        e.onNext(Services.getInstance().getCrmService().queryRechargeRecordList(recParam));
                        e.onComplete();
                    }),
                    Observable.<CrmRes<RechargeRecordSummaryVO>>create(e -> {
                        e.onNext(Services.getInstance().getCrmService().queryRechargeRecordSummary(recParam));
                        e.onComplete();
                    }),
                    (res, res2) -> {
                        RechargeRecordVo recordVo = new RechargeRecordVo();
                        if (res.isSuccess()) recordVo.setList(res.getData());
                        recordVo.setListMsg(res.getMsg());
                        if (res2.isSuccess()) recordVo.setCount(res2.getData());
                        recordVo.setCountMsg(res2.getMsg());
                        return recordVo;
                    })
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(recordVo -> {
                        if (recordVo.getList() != null) {
                            RechargeRecordResultVO resultVO = recordVo.getList();
                            List<RechargeRecordVO> records = resultVO.getRecordList();
                            if (records != null) {
                                for (RechargeRecordVO record : records) {
                                    if (record == null) continue;
                                    // Each row's selection callback passes the chosen item to
                                    // onSelected of every row in listRecord.
                                    listRecord.add(new RechargeRecordItemViewModel(record, item -> {
                                        for (RechargeRecordItemViewModel model : listRecord) {
                                            if (model == null) continue;
                                            model.onSelected(item);
                                        }
                                    }));
                                }
                            }
                            try {
                                // Takes the page number from the server response; load-more stays
                                // on while that page is below the page count. For example, current
                                // 2 of 3 pages keeps it on, and 3 of 3 turns it off.
                                PAGE = resultVO.getCurrent();
                                totalSize.set(resultVO.getTotal());
                                loadMoreEnable = PAGE < resultVO.getPages().intValue();
                            } catch (Exception e) {
                            }
                        } else {
                            // A failed list query shows the server message; the summary is still
                            // applied below.
                            autoTip(recordVo.getListMsg());
                        }
                        count.set(recordVo.getCount());
                        showHolder.set(listRecord.isEmpty());
                        stopRefreshAnim();
                    }, e -> {
                        stopRefreshAnim();
                        autoTip(getStr(R.string.got_failed_retry));
                        logger.error("获取储值记录异常", e);
                    }));
        } else {
            // Report tab: only the summary is fetched for the date range, and its pay-type details
            // become the report rows.
            addTask(Observable.<CrmRes<RechargeRecordSummaryVO>>create(e -> {
                e.onNext(Services.getInstance().getCrmService().rechargeRecordSummary(
                        MyDate.stringToDateTime(tradeSearchDateStart.get()), MyDate.stringToDateTime(tradeSearchDateLimit.get())
                ));
                e.onComplete();
            }).compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(res -> {
                        // The report list is rebuilt from each response, so it holds only the
                        // latest result.
                        listReport.clear();
                        if (res.isSuccess()) {
                            RechargeRecordSummaryVO recordVo = res.getData();
                            count.set(recordVo);
                            if (recordVo != null && recordVo.getPayTypeDetails() != null) {
                                List<OrderPayVO> details = recordVo.getPayTypeDetails();
                                for (OrderPayVO orderPayVO : details) {
                                    if (orderPayVO == null) continue;
                                    listReport.add(new RechargeReportItemViewModel(orderPayVO));
                                }
                            }
                            showHolder.set(listReport.isEmpty());
                        } else {
                            autoTip(res.getMsg());
                        }
                        // The report total is the number of pay-type rows shown, for example 3
                        // after a summary with three non-null details.
                        totalSize.set(listReport.size());
                        stopRefreshAnim();
                    }, e -> {
                        stopRefreshAnim();
                        autoTip(getStr(R.string.got_failed_retry));
                        logger.error("获取储值报表异常", e);
                    }));
        }
    }

    /**
     * Ends a search: clears loading, stops both refresh animations, and turns load-more on or off
     * according to loadMoreEnable.
     */
    private void stopRefreshAnim() {
        loading.set(false);
        if (binding == null) return;
        binding.refreshLayout.finishRefreshing();
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.setEnableLoadmore(loadMoreEnable);
    }

    @Override
    public void autoTip(String msg) {
        // Every tip also clears the busy flag, so a failure path that only shows a tip does not
        // leave searches and checkout blocked.
        loading.set(false);
        super.autoTip(msg);
    }

    /**
     * 订单退款操作
     */
    private void getVipInfoAndPay(String vipCode, BigDecimal refundableAmount) {
        addTask(Observable.<CrmRes<List<VipVO>>>create(e -> {
                    // A null response is turned into an error so the subscriber shows the retry
                    // tip.
                    CrmRes<List<VipVO>> res = Services.getInstance().getCrmService().query(vipCode, "0", null);
                    logger.debug("刷新会员返回：{}", GsonUtil.toStr(res));
                    if (res == null) {
                        e.tryOnError(new Throwable("刷新会员返回为null"));
                    } else
                        e.onNext(res);
                    e.onComplete();
                }).timeout(3, TimeUnit.SECONDS, new Observable<CrmRes<List<VipVO>>>() {
                    @Override
                    protected void subscribeActual(Observer<? super CrmRes<List<VipVO>>> observer) {
                        logger.debug("刷新会员信息超时");
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(res -> {
                    if (res.isSuccess() && Lists.isNotEmpty(res.getData())) {
                        List<VipVO> vipVOList = res.getData();
                        // Keeps the first returned member whose code matches exactly; if none
                        // matches, vipVO stays null and the order is built without a member.
                        for (VipVO vip : vipVOList) {
                            if (vip != null && vipCode.equals(vip.getVipCode())) {
                                vipVO = vip;
                                break;
                            }
                        }

                        checkOrder(refundableAmount);
                    } else {
                        logger.debug("刷新会员失败，{}", res.getMsg());
                        autoTip(getStr(R.string.tip_vip_refresh_retry), APPConstance.NoticeIcon.WARN);
                    }
                }, e -> {
                    logger.error("刷新会员失败", e);
                    autoTip(getStr(R.string.tip_vip_refresh_retry), APPConstance.NoticeIcon.WARN);
                }));
    }

    /**
     * Builds an in-memory refund order for the given amount and opens checkout with it.
     */
    private void checkOrder(BigDecimal fee) {
        // The amount is forced negative whatever its sign: 50.00 and -50.00 both become -50.00.
        if (fee != null) fee = fee.abs().negate();//转为负数

        SystemVO systemVO = null;
        try {
            systemVO = Services.getInstance().getSystemService().getSystemVO();
        } catch (Exception e) {
            logger.error("获取系统配置异常", e);
        }
        OrderVO orderVO = new OrderVO();
        orderVO.setOrderNo(AppLife.getInstance().getOrderNo());//生成单号
        orderVO.setSalType("SAL");
        // A non-null fee gives trans type R; a null fee gives T, which showResultDialogRetry uses
        // to choose between the back and rescind buttons.
        orderVO.setTransType(fee != null ? "R" : "T");//退款 or 充值
        orderVO.setOrderType("100");
        // Links the new order to the recharge bill being refunded.
        orderVO.setSourceOrderNo(billNoForRefund);
        orderVO.setExist(true);
        orderVO.setOrgCode(AppLife.getInstance().getOrgCode());
        orderVO.setPosNo(AppLife.getInstance().getPosNo());
        if (systemVO != null) {
            // The ERP POS number is copied only when the system settings could be read; a failure
            // there is logged and skipped.
            orderVO.setErpPosNo(systemVO.getValue("erp.pos.no"));
        }
        CasherVO casherVO = SPUtils.getCasherVO(logger);
        if (casherVO != null) {
            orderVO.setCasherId(casherVO.getCasherId());
            orderVO.setCasherCode(casherVO.getCasherCode());
            orderVO.setCasherName(casherVO.getCasherName());
        }
        // The order gets its member through GsonUtil.copy rather than the vipVO field itself.
        orderVO.setVipVO(getVipCopy());

        orderVO.setPoint(BigDecimal.ZERO);

        // Status, print and work fields are cleared so the order starts with no prior state.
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

        // Total, actual, need-pay and fixed fee all carry the same negative amount from
        // Formatter.configFeeBD, with no discount and nothing paid or given as change. For -50.00,
        // need pay is -50.00.
        orderVO.setTotalFee(Formatter.configFeeBD(fee));
        orderVO.setActualFee(orderVO.getTotalFee());
        orderVO.setDiscFee(BigDecimal.ZERO);
        orderVO.setNeedPay(orderVO.getActualFee());
        orderVO.setFixeFee(orderVO.getActualFee());
        orderVO.setPayFee(BigDecimal.ZERO);
        orderVO.setChgFee(BigDecimal.ZERO);

        //清空集合
        orderVO.getPayList().clear();
        // Leaves the order without products; the amount is carried only in the fee fields set
        // above.
        orderVO.getProductList().clear();

        showCheckout(orderVO);
    }


    private void showCheckout(OrderVO orderVO) {
        // Refused while any search or checkout is in progress; loading stays set until the payment
        // callback or the dismiss listener clears it.
        if (loading.get()) return;
        loading.set(true);
        // Closes a payment dialog left from an earlier attempt before creating a new one.
        dismissDialog(paymentDialog);
        paymentDialog = new PaymentDialog(getContext(), orderVO,
                getPayViewModel(), result -> {
            // Prefers the order returned by the payment flow over the one built here, and closes
            // the payment dialog only when that order's status is S.
            OrderVO orderDeal = orderVO;//实际用来进行下一步业务的对象
            loading.set(false);
            OrderVO backOrder = result.getOrder();
            if (backOrder != null) {
                orderDeal = backOrder;
            }
            if ("S".equals(orderDeal.getStatus())) {
                dismissDialog(paymentDialog);
            }
            checkPaidResult(result.getSaveOrderResult(), orderDeal);
        });
        // The order-discount button is hidden because the refund amount is fixed.
        paymentDialog.hideOrderDiscountBtn();//不显示改价按钮
        paymentDialog.setOnDismissListener(dialogInterface -> {
            loading.set(false);
        });
        paymentDialog.show();
    }

    /**
     * A null save result shows a contact-staff error. A successful save clears the refund state
     * and shows the completion dialog. A failed save shows the retry dialog with the server
     * message.
     */
    private void checkPaidResult(SaveOrderResultVO saveResult, OrderVO orderVO) {
        if (saveResult == null) {
            showResultDialog(false, getStr(R.string.error), getStr(R.string.got_err_call_staff));
        } else {
            if (saveResult.isResult()) {//成功
                billNoForRefund = null;
                vipVO = null;
                showOrderDeal(orderVO);
            } else {
                showResultDialogRetry(false, getStr(R.string.tip_save_fail), saveResult.getMsg(), orderVO);
            }
        }
    }

    /**
     * 显示支付结果，含重试，撤单等
     */
    private void showResultDialogRetry(boolean suc, String title, String msg, OrderVO orderVO) {
        // Retry and cancel are offered only for a failure with an order: retry re-saves the order,
        // T orders also get a rescind button, and R orders get a back button.
        PayStatusDialog dialog;
        boolean showRetry = false;
        boolean showRescind = false;
        String btnCancelTxt = null;
        String btnSureTxt = null;
        if (!suc && orderVO != null) {
            showRetry = true;
            btnSureTxt = getStr(R.string.retry);
            if ("T".equals(orderVO.getTransType())) {
                showRescind = true;
                btnCancelTxt = getStr(R.string.rescind_order);
            } else if ("R".equals(orderVO.getTransType())) {
                btnCancelTxt = getStr(R.string.back);
            }
        }
        final boolean finalShowRetry = showRetry;
        final boolean finalShowRescind = showRescind;
        dialog = new PayStatusDialog(getContext(), suc ? SZConstance.PAY_RESULT_STATUS.SUC : SZConstance.PAY_RESULT_STATUS.ERR,
                null, title, msg, new PayStatusDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                if (finalShowRetry) {//重试
                    // Retry saves the same order again, and its result comes back through
                    // checkPaidResult, so repeated failures keep reopening this dialog.
                    doSaveOrder(orderVO);
                }
            }

            @Override
            public void cancel() {
                if (finalShowRescind) {//撤单
                    // Rescinding clears the order status before handing the order to revokeOrder.
                    orderVO.setStatus(null);
                    BaseApp.getInstance().revokeOrder(orderVO);
                }
            }
        });
        dialog.btnCancelTxt(btnCancelTxt);
        if (btnSureTxt != null) dialog.btnSureTxt(btnSureTxt);
        if (showRescind) dialog.descTxt(getStr(R.string.desc_retry_rescind_order));
        dialog.show();
    }


    /**
     * Saves the order through the order service off the UI thread and routes the result into
     * checkPaidResult.
     */
    private void doSaveOrder(OrderVO orderVO) {
        logger.debug("开始进行储值订单(退款单)保存...");
        Observable.create(e -> {
            e.onNext(Services.getInstance().getOrderService().saveOrder(orderVO));
            e.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe((res) -> checkPaidResult((SaveOrderResultVO) res, orderVO), e -> {
                    autoTip(getStr(R.string.got_err_call_staff));
                    logger.error("星禾储值订单(退款单)保存异常", e);
                });
    }

    /**
     * Result dialog with no buttons wired to any action.
     */
    private void showResultDialog(boolean suc, String title, String msg) {
        PayStatusDialog dialog;
        dialog = new PayStatusDialog(getContext(), suc ? SZConstance.PAY_RESULT_STATUS.SUC : SZConstance.PAY_RESULT_STATUS.ERR,
                null, title, msg, null);
        dialog.show();
    }


    /**
     * Shows the completion dialog. A code scanned there closes it and is forwarded on
     * ORDER_DONE_START_NEXT_WITH_CODE so the next transaction can start with it.
     */
    private void showOrderDeal(OrderVO orderVO) {
        logger.info("准备弹出交易完成 sz储值记录");
        PaidDealDialog payInfoDialog = new PaidDealDialog(getContext(), orderVO);
        payInfoDialog.addListener(new PaidDealDialog.OnConfirmListener() {
            @Override
            public void onScanCode(String code) {
                payInfoDialog.removeListenerAndDismiss();
                Messenger.getDefault().send(code, "ORDER_DONE_START_NEXT_WITH_CODE");
            }

            @Override
            public void onDismiss() {

            }
        });
        payInfoDialog.show();
    }

    /**
     * Each checkout gets a fresh pay view model in the STORED scene, and its actions are routed to
     * doAction.
     */
    private PayAndRefundViewModel getPayViewModel() {
        PayAndRefundViewModel mModel = new PayAndRefundViewModel(BaseApp.getInstance());
        mModel.init(s -> doAction(s.value));
        mModel.switchScene("STORED");
        return mModel;
    }

    private VipVO getVipCopy() {
        return GsonUtil.copy(vipVO);
    }

    /**
     * Integer-only keypad with negative input off and the current value preselected; confirming
     * dismisses it and passes the text to the callback.
     */
    private NumInputDialog showNumKeypad(String value, ValueCallback<String> callback) {
        NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doConfirm(NumInputDialog D, String num) {
                D.dismiss();
                callback.onReceiveValue(num);
            }
        });
        dialog.justInput();
        dialog.setMsg(getStr(R.string.recharge_query), getStr(R.string.hint_vip_no_2), value);
        dialog.setOnDismissListener(dialogInterface -> {
        });
        dialog.show(true);
        dialog.selectAll();
        dialog.setCanNegative(false);
        dialog.setInputDotCount(0);
        return dialog;
    }

    private void selectedEdit() {
        focusView(binding.inputCode);
        selectedAll(binding.inputCode);
    }

    /**
     * Opens a date-time picker for the start or end bound. Its latest date is today. Its earliest
     * date is the current start for the end picker, and the configured day limit for the start
     * picker.
     */
    private void showDatePicker(boolean isLimit) {
        String startDate = tradeSearchDateStart.get();
        String limitDate = tradeSearchDateLimit.get();

        // With no start yet, both bounds default to today.
        if (TextUtils.isEmpty(startDate)) {
            startDate = MyDate.getDate();
            limitDate = startDate;
        }

        DatePickerPop pop = new DatePickerPop(getContext());
        pop.defaultConfig();

        //设置期限
        Calendar minDate = Calendar.getInstance();
        if (isLimit) {
            // The end picker cannot go before the current start date.
            minDate.setTimeInMillis(MyDate.date2timestamp(startDate));
        } else {
            if (daysLimit == 0) {//2021-01-01 00:00:00
                minDate.setTimeInMillis(1609430400000L);
            } else {
                // Goes back daysLimit whole days from now in milliseconds: 30 days gives 30 ×
                // 86,400,000 = 2,592,000,000 ms.
                minDate.setTimeInMillis(System.currentTimeMillis() - Calculate.create(daysLimit).mul(86400000).lv());
            }
        }
        pop.setMinDate(minDate);

        pop.setDateTime(isLimit ? limitDate : startDate);
        pop.maxDayIsToday();
        pop.init();
        // The other bound is captured when the picker opens and passed back unchanged with the new
        // value; setDateLimit then orders the pair and restarts the search.
        String finalStartDate = startDate;
        String finalLimitDate = limitDate;
        pop.setOnDateSetListener((datePicker, date, time) -> {
            if (isLimit) {
                setDateLimit(finalStartDate, date + " " + time);
            } else {
                setDateLimit(date + " " + time, finalLimitDate);
            }
        });
        pop.showAsDropDown(isLimit ? binding.lyCalendarLimit : binding.lyCalendarStart);
    }

    private RecyclerView getRecyclerView() {
        // Returns the list view of the active tab, used when scrolling to the selected row.
        return isRecord.get() ? binding.recyclerViewRecord : binding.recyclerViewReport;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the record tab handles arrow keys; the report tab passes every key on.
        if (!isRecord.get()) return super.dispatchKeyEvent(event);
        if (KeyEvent.ACTION_UP == event.getAction()) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    logger.debug("方向键下");
                    // While more pages exist, the down key loads the next page instead of moving
                    // the selection.
                    if (loadMoreEnable) {
                        onLoadMoreCommand.execute();
                    } else if (getSelectedPosition() < listRecord.size()) {
                        selectNext();
                        ListViewer.scrollToVisible(getRecyclerView(), getSelectedPosition());
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    logger.debug("方向键上");
                    // Above the first row, or with no selection, the up key returns focus to the
                    // input.
                    if (getSelectedPosition() > 0) {
                        selectLast();
                        ListViewer.scrollToVisible(getRecyclerView(), getSelectedPosition());
                    } else {
                        focusView(binding.inputCode);
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Moves the selection up one row; from row 0, or with none selected, it jumps to the last row.
     * Lists of one row or fewer are left as they are.
     */
    public void selectLast() {
        if (getListSize() <= 1) return;
        int currPos = getSelectedPosition();
        if (currPos > 0) {
            selectedCartItem(currPos-1);
        } else {
            //转到最后一个
            selectedCartItem();
        }
    }

    /**
     * Moves the selection down one row and wraps from the last row to row 0; -1 moves to row 0.
     */
    public void selectNext() {
        if (getListSize() < 1) return;
        int i = getSelectedPosition() + 1;
        if (getListSize() > i) {
            selectedCartItem(i);
        } else {
            //转到第一个
            selectedCartItem(0);
        }
    }

    /**
     * Index of the first selected record row, or -1 when none is selected or the scan throws.
     */
    public int getSelectedPosition() {
        try {
            for (int i = 0; i < getListSize(); i++) {
                RechargeRecordItemViewModel viewModel = listRecord.get(i);
                if (viewModel.selected.get()) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Forces the row at pos to selected; an index out of range is ignored.
     */
    public void selectedCartItem(int pos) {
        try {
            if (listRecord != null && pos >= 0 && getListSize() > pos) {
                listRecord.get(pos).forceSelected();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Selects the last record row, if there is one.
     */
    private void selectedCartItem() {
        try {
            if (listRecord != null && !listRecord.isEmpty()) {
                selectedCartItem(getListSize() - 1);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void keyClear() {
        searchKey.set("");
    }

    @Override
    public void onBackPressed() {
        closeOnClickCommand.execute();
    }

    @Override
    public void keyBack() {
        super.keyBack();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key with a keypad binding is consumed; only the overtypeReceipts binding does
        // something, which is to print.
        String tag = KeypadAction.getKeyBindAction(keyCode);
        if (!TextUtils.isEmpty(tag)) {
            switch (tag) {
                case "overtypeReceipts":
                    printClick.execute();
                    break;
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Callback with a confirm that receives this dialog and a gift SKU, and a cancel that does
     * nothing by default.
     */
    public interface OnConfirmListener {
        void doConfirm(RechargeRecordSzDialog dialog, GiftSkuVO skuVO);

        default void doCancel() {
        }
    }

    @Override
    public void dismiss() {
        // The lists are cleared before closing, and super.dismiss sits in finally so the dialog
        // still closes if a step here throws.
        try {
            dismissDialog();
            listRecord.clear();
            listReport.clear();
        } catch (Exception e) {
        } finally {
            super.dismiss();
        }
    }
}
