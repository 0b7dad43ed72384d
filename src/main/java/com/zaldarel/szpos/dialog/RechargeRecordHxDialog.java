/*
 * Shows the stored-value recharge records for a chosen date range, with an optional cashier and
 * card face number as filters. Each page comes from the CRM service together with a summary, and
 * the two calls are zipped so the screen updates once. Rows already loaded can be sorted by column
 * on the device. The selected row can be printed, or refunded: the refund checks the bill,
 * refreshes the member, builds a negative-amount order and opens a PaymentDialog, whose result
 * leads to a done, error or retry dialog. The busy flag loading, the page counter, loadMoreEnable,
 * billNoForRefund and vipVO are shared by all of these flows.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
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
import com.zaldarel.szpos.tool.databinding.DialogRechargeRecordHxBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.viewmodel.recharge.RechargeRecordItemViewModel;
import com.zaldarel.szpos.vo.PrintDrawerVO;
import com.zaldarel.szpos.vo.RechargeRecordVo;
import com.zaldarel.szpos.vo.ReportFilterVO;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.autoComplete.MyAutoAdapter;
import com.zaldarel.szpos.widget.autoComplete.MyAutoEditView;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The dialog is its own data-binding target, since the constructor calls binding.setDialog(this).
 * The layout therefore reads the public Observable fields and invokes the BindingCommands
 * directly, while the private fields hold the paging and refund state.
 */
public class RechargeRecordHxDialog extends BaseDialog {
    private static final String TAG = "SzRechargeRecordDialog";
    /**
     * Starts as the member passed to the constructor. It is set to null at the start of every
     * refund attempt and after a successful save, and getVipInfoAndPay replaces it with the
     * freshly queried member. checkOrder puts it into the refund order through getVipCopy.
     */
    private VipVO vipVO;
    private PaymentDialog paymentDialog;
    private DialogRechargeRecordHxBinding binding;
    /**
     * Bill number of the record being refunded. refundClick sets it, checkOrder writes it as the
     * order's source order number, and checkPaidResult clears it once the save succeeds.
     */
    private String billNoForRefund;
    public ObservableBoolean showHolder = new ObservableBoolean(false);
    public ObservableField<String> searchKey = new ObservableField<>("");
    public ObservableBoolean selectedPlu = new ObservableBoolean(false);
    /**
     * Records which control has focus, using the watchers in initWatcher: 0 card input, 1 cashier
     * box, 2 start date, 5 end date, 3 search button, 4 print button. The numbers do not follow
     * the order of signUpEditView.
     */
    public ObservableInt focusPosition = new ObservableInt();
    public ObservableInt totalSize = new ObservableInt();
    public ObservableField<String> tradeSearchDateStart = new ObservableField<>();
    public ObservableField<String> tradeSearchDateLimit = new ObservableField<>();
    public ObservableField<RechargeRecordSummaryVO> count = new ObservableField<>();
    /**
     * Number of days back the start-date picker may reach. initConfig replaces it from the device
     * config, a negative value falls back to 30, and 0 makes showDatePicker use a fixed earliest
     * time instead.
     */
    private int daysLimit = 30;
    /**
     * 1-based page number sent as the current page of the request. refresh resets it to 1 and
     * load-more increments it. After each response it is overwritten with the page the server
     * reports.
     */
    private int PAGE = 1;
    /**
     * Busy flag. search and showCheckout return at once while it is true, so every path that sets
     * it must clear it again, either directly, through stopRefreshAnim or through the one-argument
     * autoTip override.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * One filter state per sortable column. initConfig tags them createTime, casherCode, payCode,
     * rechargeAmount and actualFee, and sortClick keeps a sort direction on at most one of them at
     * a time.
     */
    public ObservableField<ReportFilterVO> columnSort1 = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSort2 = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSort3 = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSort4 = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSort5 = new ObservableField<>(new ReportFilterVO());
    /**
     * The five column fields in column order, so clearAllSortBut and the direction scan in
     * sortClick can loop over them. Order matters, because the scan takes the first non-null sort
     * value it finds.
     */
    private final ObservableField<ReportFilterVO>[] SORTS = new ObservableField[]{
            columnSort1, columnSort2, columnSort3, columnSort4, columnSort5};
    public final ObservableList<RechargeRecordItemViewModel> listRecord = new ObservableArrayList<>();
    /**
     * Each row receives oddPos = (position % 2 == 0) as an extra binding variable, so rows 0, 2
     * and 4 get true and rows 1 and 3 get false.
     */
    public final ItemBinding<RechargeRecordItemViewModel> itemBindingRecord = ItemBinding.of((binding, position, itemModel) -> {
        binding.bindExtra(BR.oddPos, position % 2 == 0);
        binding.set(BR.item, R.layout.item_recharge_record_hx);
    });
    /**
     * Each header command passes its 1-based column number to sortClick. The number selects both
     * the matching columnSort field and the comparator branch.
     */
    public BindingCommand sort1OnClickCommand = new BindingCommand<>(() -> sortClick(1));
    public BindingCommand sort2OnClickCommand = new BindingCommand<>(() -> sortClick(2));
    public BindingCommand sort3OnClickCommand = new BindingCommand<>(() -> sortClick(3));
    public BindingCommand sort4OnClickCommand = new BindingCommand<>(() -> sortClick(4));
    public BindingCommand sort5OnClickCommand = new BindingCommand<>(() -> sortClick(5));
    /**
     * 加载下一页
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(() -> {
        // search clears the list only when PAGE is 1, so incrementing first makes the next page's
        // rows append to the ones already shown.
        PAGE++;
        search();
    });
    /**
     * The search button always restarts from page 1 through refresh, which also turns load-more
     * off until the response reports more pages.
     */
    public BindingCommand searchClick = new BindingCommand<>(() -> refresh());
    /**
     * 退款
     */
    public BindingCommand refundClick = new BindingCommand<>(() -> {
        // Clearing both fields first keeps a member or bill from an earlier attempt from leaking
        // into this refund.
        vipVO = null;
        billNoForRefund = null;
        if (listRecord.isEmpty()) {
            autoTip(getStr(R.string.tip_query_rec_first), APPConstance.NoticeIcon.WARN);
            return;
        }
        // getSelectedPosition returns -1 when no row is selected, and this range check turns that
        // into the "select a record first" tip.
        int pos = getSelectedPosition();
        if (pos < 0 || pos >= listRecord.size()) {
            autoTip(getStr(R.string.tip_select_rec_first), APPConstance.NoticeIcon.WARN);
            return;
        }
        try {
            RechargeRecordVO record = listRecord.get(pos).item.get();
            billNoForRefund = record.getBillNo();
            // A record without a bill number stops silently here, before loading is set, so there
            // is no flag to reset.
            if (TextUtils.isEmpty(billNoForRefund)) {
                return;
            }
            loading.set(true);
            // The blocking refundability query runs inside Observable.create. The RxUtils
            // transformers are composed around it, and the resulting subscription is handed to
            // addTask.
            addTask(Observable.<CrmRes<RechargeRefundableVO>>create(emitter -> {
                CrmRes<RechargeRefundableVO> res = Services.getInstance()
                        .getCrmService().queryRefundableRechargeInfo(billNoForRefund);
                emitter.onNext(res);
                emitter.onComplete();
            }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                    .subscribe(res -> {
                        loading.set(false);
                        if (res.isSuccess()) {
                            RechargeRefundableVO reft = res.getData();
                            // Only a refundable answer continues. When the server gives no reason,
                            // the fallback string is shown with the error icon.
                            if (reft.isRefundable()) {
                                // MathUtil.mt is used as a "greater than zero" test on the
                                // refundable amount. For example, 50.00 moves on to refreshing the
                                // member and paying, while 0.00 shows the fee error tip.
                                if (MathUtil.mt(reft.getRefundableAmount(), BigDecimal.ZERO)) {
                                    // 可以退款
                                    getVipInfoAndPay(record.getVipCode(), reft.getRefundableAmount());
                                } else {
                                    autoTip(getStr(R.string.refund_fail_err_fee), APPConstance.NoticeIcon.WARN);
                                }
                            } else {
                                autoTip(TextUtils.isEmpty(reft.getReason()) ? getStr(R.string.tip_order_cant_refund)
                                        : reft.getReason(), APPConstance.NoticeIcon.ERR);
                            }
                        } else {
                            // This one-argument autoTip is the override further down, so it also
                            // clears loading.
                            autoTip(res.getMsg());
                        }
                    }, e -> {
                        loading.set(false);
                        logger.error("从储值记录退款异常", e);
                    }));
        } catch (Exception e) {
            loading.set(false);
        }
    });

    /**
     * 收银员选择键盘点击
     */
    public BindingCommand userOnClickCommand = new BindingCommand<>(() -> {
        // Passing true rebuilds the drop-down names from listCashier first, so cashiers loaded by
        // getCashier after construction appear in the list.
        showCashierSelector(true);
    });
    /**
     * 储值记录打印
     */
    public BindingCommand printClick = new BindingCommand<>(() -> {
        // Print needs at least one loaded row and a selected row. It is also reached through the
        // "overtypeReceipts" key binding in onKeyUp.
        if (listRecord.isEmpty()) {
            autoTip(getStr(R.string.tip_no_data_to_print), APPConstance.NoticeIcon.WARN);
            return;
        }
        try {
            int pos = getSelectedPosition();
            if (pos >= 0 && pos < listRecord.size()) {
                RechargeRecordVO record = listRecord.get(pos).item.get();
                if (record != null) {
                    loading.set(true);
                    addTask(Observable.<CrmRes<List<String>>>create(emitter -> {
                        CrmRes<List<String>> res = Services.getInstance()
                                .getCrmService().queryRechargeReceipt(record);
                        emitter.onNext(res);
                        emitter.onComplete();
                    }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                            .subscribe(res -> {
                                loading.set(false);
                                if (res.isSuccess()) {
                                    // The receipt lines returned by the CRM service are wrapped in
                                    // a PrintDrawerVO and sent over the Messenger bus with the
                                    // "PRINT_OPEN_DRAWER" token. No printing happens inside this
                                    // dialog.
                                    PrintDrawerVO print = new PrintDrawerVO(null, res.getData(), true);
                                    Messenger.getDefault().send(print, "PRINT_OPEN_DRAWER");
                                } else {
                                    autoTip(res.getMsg());
                                }
                            }, e -> {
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
    });
    public BindingCommand startCalendarOnClickCommand = new BindingCommand<>(() -> {
        // false opens the picker for the start time and true opens it for the end (limit) time.
        // See showDatePicker.
        showDatePicker(false);
    });
    public BindingCommand endCalendarOnClickCommand = new BindingCommand<>(() -> {
        showDatePicker(true);
    });
    public BindingCommand inputViewOnClickCommand = new BindingCommand<>(() -> {
        // The confirmed keypad value becomes the card face number filter. The input text is
        // selected and the list reloads from page 1.
        showNumKeypad(searchKey.get(), getStr(R.string.hint_card_face_no), s -> {
            searchKey.set(s);
            selectedAll(binding.inputCode);
            refresh();
        });
    });
    /**
     * 收银员输入点击
     */
    public BindingCommand cashierKeypadOnClickCommand = new BindingCommand<>(() -> {
        // The keypad value only fills the cashier box text and opens the drop-down without
        // rebuilding it. selectCashier changes only when an entry is picked in
        // selectedAutoComplete.
        showNumKeypad(searchKey.get(), getStr(R.string.hint_cashier_code), s -> {
            binding.autoCompleteUser.setText(s);
            selectedAllDelay(binding.autoCompleteUser, 300);
            showCashierSelector(false);
        });
    });
    /**
     * 绑定的输入视图
     */
    private View[] signUpEditView;
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
    });
    /**
     * True only when the last response's current page is below its total page count.
     * stopRefreshAnim applies it to the refresh layout, and the down key uses it to choose between
     * loading more and moving the selection.
     */
    private boolean loadMoreEnable;
    /**
     * Filled asynchronously by getCashier and null until that completes. It is the source of the
     * drop-down names and is used to map a picked name back to a cashier.
     */
    private List<CasherVO> listCashier;
    private MyAutoAdapter autoAdapterCashier;
    /**
     * Cashier filter for search, where null means all cashiers. It is also cleared when the
     * drop-down closes while the box text is empty.
     */
    private CasherVO selectCashier;

    /**
     * Construction order matters. The binding is inflated and attached before any method touches
     * it. initWatcher ends with setDateLimit(null, null), which fills today's range and runs the
     * first search. Cashier loading and the drop-down adapter are set up after that.
     */
    public RechargeRecordHxDialog(Context context, VipVO vipVO) {
        super(context, BaseApp.getInstance().themeId());
        this.vipVO = vipVO;
        binding = DialogRechargeRecordHxBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        signUpEditView = new View[]{
                binding.inputCode,
                binding.autoCompleteUser,
                binding.lyCalendarStart,
                binding.lyCalendarLimit,
                binding.btnSearch,
                binding.btnPrint
        };
        binding.foot.initData();
        initConfig();
        initWatcher();
        getCashier();
        initAutoCompleteViewCashier();
        focusView(binding.inputCode);
    }

    /**
     * showFilter gives each column its field name. daysLimit is read from the device config in a
     * background task, and since the emitter completes without a value, the success consumer never
     * runs.
     */
    private void initConfig() {
        columnSort1.get().showFilter("createTime");
        columnSort2.get().showFilter("casherCode");
        columnSort3.get().showFilter("payCode");
        columnSort4.get().showFilter("rechargeAmount");
        columnSort5.get().showFilter("actualFee");
        addTask(Observable.create(emitter -> {
            daysLimit = BaseApp.getInstance().getDevConfig().getInt("transReportDateLimit", 30);
            // A negative config value falls back to 30. For example, -1 becomes 30, while 0 is
            // kept and later selects the fixed earliest date in showDatePicker.
            if (daysLimit < 0) {
                daysLimit = 30;
            }
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(res -> {
                }, e -> {
                    logger.error("hx储值记录获取配置异常", e);
                }));
    }

    private void initWatcher() {
        // Pull-to-refresh is off, so the list reloads only through refresh.
        binding.refreshLayout.setEnableRefresh(false);
        // The soft keyboard is disabled for the card input. Enter reloads the list, and back is
        // routed to keyBack.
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
        RxView.focusChanges(binding.inputCode).subscribe(hasFocus -> {
            if (hasFocus) {
                focusPosition.set(0);
                selectedEdit();
            }
        });
        // The cashier box sets its position on text changes rather than on focus changes, unlike
        // the other watchers.
        RxTextView.textChanges(binding.autoCompleteUser).subscribe(text -> {
            focusPosition.set(1);
        });
        RxView.focusChanges(binding.lyCalendarStart).subscribe(hasFocus -> {
            if (hasFocus) {
                focusPosition.set(2);
            }
        });
        RxView.focusChanges(binding.lyCalendarLimit).subscribe(hasFocus -> {
            if (hasFocus) {
                focusPosition.set(5);
            }
        });
        RxView.focusChanges(binding.btnSearch).subscribe(hasFocus -> {
            if (hasFocus) {
                focusPosition.set(3);
            }
        });
        RxView.focusChanges(binding.btnPrint).subscribe(hasFocus -> {
            if (hasFocus) {
                focusPosition.set(4);
            }
        });
        // Sets today's start and end and triggers the first query, because setDateLimit always
        // ends with refresh.
        setDateLimit(null, null);
    }

    /**
     * 设置交易查询时段
     */
    public void setDateLimit(String startDate, String limitDate) {
        String starter = android.text.TextUtils.isEmpty(startDate) ? MyDate.getDate() : startDate;
        String limiter = android.text.TextUtils.isEmpty(limitDate) ? MyDate.getDate() : limitDate;
        starter = Formatter.formatStartTimeSec(starter);
        limiter = Formatter.formatEndTimeSec(limiter);
        if (limiter.compareTo(starter) < 0) {
            autoTip(getStr(R.string.tip_date_exchange));
            tradeSearchDateStart.set(limiter);
            tradeSearchDateLimit.set(starter);
        } else {
            tradeSearchDateStart.set(starter);
            tradeSearchDateLimit.set(limiter);
        }
        refresh();
    }

    /**
     * Advances the column's own sort state through ReportFilterVO.changeSortType and calls
     * notifyChange so the header redraws. A null field or value returns null without any change.
     * sortClick ignores the return value.
     */
    private Integer changeSortType(ObservableField<ReportFilterVO> fieldVO) {
        Integer res = null;
        if (fieldVO == null || fieldVO.get() == null) {
            return res;
        }
        ReportFilterVO tar = fieldVO.get();
        if (tar != null) {
            res = tar.changeSortType();
            fieldVO.notifyChange();
        }
        return res;
    }

    /**
     * Fields are compared by reference. Every column other than vo has its sort cleared, so
     * afterwards only the clicked column can carry a direction.
     */
    private void clearAllSortBut(ObservableField<ReportFilterVO> vo) {
        for (ObservableField<ReportFilterVO> field : SORTS) {
            if (field == null || field == vo) {
                continue;
            }
            field.get().clearSort();
            field.notifyChange();
        }
    }

    /**
     * Sorts only the rows already loaded and does not query the server. After toggling the clicked
     * column and clearing the rest, it scans SORTS for a direction. None means the column cycled
     * back to unsorted, so refresh reloads page 1 in server order. The value 1 means ascending,
     * and any other non-null value means descending. Clicks on an empty list are ignored.
     */
    private void sortClick(int pos) {
        if (listRecord.isEmpty()) {
            // 无数据无需排序
            return;
        }
        if (pos == 1) {
            changeSortType(columnSort1);
            clearAllSortBut(columnSort1);
        } else if (pos == 2) {
            changeSortType(columnSort2);
            clearAllSortBut(columnSort2);
        } else if (pos == 3) {
            changeSortType(columnSort3);
            clearAllSortBut(columnSort3);
        } else if (pos == 4) {
            changeSortType(columnSort4);
            clearAllSortBut(columnSort4);
        } else if (pos == 5) {
            changeSortType(columnSort5);
            clearAllSortBut(columnSort5);
        }
        Integer sort = null;
        for (ObservableField<ReportFilterVO> field : SORTS) {
            sort = field.get().getSortValue();
            if (sort != null) {
                break;
            }
        }
        if (sort == null) {
            // 恢复原顺序
            refresh();
        } else {
            loading.set(true);
            // 非原序
            final boolean res = sort.intValue() == 1;
            logger.debug("排序是升序？{}", res);
            if (pos == 1) {
                // Missing records or times, and equal times, count as equal. Otherwise, in
                // ascending order the later record returns 1. Times 100 and 200 give 100 >= 200
                // false, so the result is -1 and the 100 row comes first.
                Collections.sort(listRecord, (o1, o2) -> {
                    RechargeRecordVO record1 = o1.item.get();
                    RechargeRecordVO record2 = o2.item.get();
                    if (record1 == null || record2 == null || record1.getCreateTime() == null || record2.getCreateTime() == null
                            || record1.getCreateTime().getTime() == record2.getCreateTime().getTime()) {
                        return 0;
                    }
                    return (res ? record1.getCreateTime().getTime() >= record2.getCreateTime().getTime() :
                            record2.getCreateTime().getTime() >= record1.getCreateTime().getTime()) ? 1 : -1;
                });
            } else if (pos == 2) {
                // String columns use natural compareTo order, and descending order swaps the
                // operands. A row with a null value is treated as equal to any other row.
                Collections.sort(listRecord, (o1, o2) -> {
                    RechargeRecordVO record1 = o1.item.get();
                    RechargeRecordVO record2 = o2.item.get();
                    if (record1 == null || record2 == null || record1.getCasherCode() == null || record2.getCasherCode() == null) {
                        return 0;
                    }
                    return res ? record1.getCasherCode().compareTo(record2.getCasherCode())
                            : record2.getCasherCode().compareTo(record1.getCasherCode());
                });
            } else if (pos == 3) {
                Collections.sort(listRecord, (o1, o2) -> {
                    RechargeRecordVO record1 = o1.item.get();
                    RechargeRecordVO record2 = o2.item.get();
                    if (record1 == null || record2 == null || record1.getPayCode() == null || record2.getPayCode() == null) {
                        return 0;
                    }
                    return res ? record1.getPayCode().compareTo(record2.getPayCode())
                            : record2.getPayCode().compareTo(record1.getPayCode());
                });
            } else if (pos == 4) {
                // BigDecimal.compareTo ignores scale, so 10.0 and 10.00 compare as equal amounts.
                Collections.sort(listRecord, (o1, o2) -> {
                    RechargeRecordVO record1 = o1.item.get();
                    RechargeRecordVO record2 = o2.item.get();
                    if (record1 == null || record2 == null || record1.getRechargeAmount() == null || record2.getRechargeAmount() == null) {
                        return 0;
                    }
                    return res ? record1.getRechargeAmount().compareTo(record2.getRechargeAmount())
                            : record2.getRechargeAmount().compareTo(record1.getRechargeAmount());
                });
            } else if (pos == 5) {
                Collections.sort(listRecord, (o1, o2) -> {
                    RechargeRecordVO record1 = o1.item.get();
                    RechargeRecordVO record2 = o2.item.get();
                    if (record1 == null || record2 == null || record1.getActualFee() == null || record2.getActualFee() == null) {
                        return 0;
                    }
                    return res ? record1.getActualFee().compareTo(record2.getActualFee())
                            : record2.getActualFee().compareTo(record1.getActualFee());
                });
            }
            // The busy flag is cleared and the whole adapter is told to redraw after reordering.
            // Any failure while notifying is ignored.
            loading.set(false);
            try {
                binding.recyclerViewRecord.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Resets paging and turns load-more off before querying, so a stale "more pages" state cannot
     * trigger while page 1 loads.
     */
    private void refresh() {
        loadMoreEnable = false;
        PAGE = 1;
        search();
    }

    /**
     * Requests that overlap are dropped while loading is true. On page 1 the rows and total are
     * cleared. The summary is reset on every call so an outdated total is not shown beside new
     * rows.
     */
    private void search() {
        if (loading.get()) {
            return;
        }
        loading.set(true);
        count.set(null);
        showHolder.set(false);
        logger.debug("开始查询");
        if (PAGE == 1) {
            listRecord.clear();
            totalSize.set(0);
        }
        RechargeQueryReq query = new RechargeQueryReq();
        try {
            // A date that cannot be parsed is skipped silently, and the request is then sent
            // without that time bound.
            Date start = MyDate.stringToDateTime(tradeSearchDateStart.get());
            Date limit = MyDate.stringToDateTime(tradeSearchDateLimit.get());
            query.setStartTime(start);
            query.setEndTime(limit);
        } catch (Exception e) {
        }
        // A null cashier code asks for every cashier.
        query.setCasherCode(selectCashier != null ? selectCashier.getCasherCode() : null);
        query.setCurrent(PAGE);
        // Page size is 18 rows.
        query.setSize(18);
        query.setCardFaceNo(searchKey.get());
        // 查询列表
        Observable<CrmRes<RechargeRecordResultVO>> recContinue = Observable.create(emitter -> {
            CrmRes<RechargeRecordResultVO> res = Services.getInstance().getCrmService().queryRechargeRecordList(query);
            emitter.onNext(res);
            emitter.onComplete();
        });
        // 查询统计
        Observable<CrmRes<RechargeRecordSummaryVO>> recCountContinue = Observable.create(emitter -> {
            CrmRes<RechargeRecordSummaryVO> res = Services.getInstance().getCrmService().queryRechargeRecordSummary(query);
            emitter.onNext(res);
            emitter.onComplete();
        });
        // zip waits for both the list and the summary. Each payload is kept only if its call
        // succeeded, while both messages are kept for the tips.
        addTask(Observable
                .zip(recContinue, recCountContinue, (res, res1) -> {
                    RechargeRecordVo vo = new RechargeRecordVo();
                    if (res.isSuccess()) {
                        vo.setList(res.getData());
                    }
                    vo.setListMsg(res.getMsg());
                    if (res1.isSuccess()) {
                        vo.setCount(res1.getData());
                    }
                    vo.setCountMsg(res1.getMsg());
                    return vo;
                })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(vo -> {
                    if (vo.getList() != null) {
                        RechargeRecordResultVO listRec = vo.getList();
                        if (listRec.getRecordList() != null) {
                            for (RechargeRecordVO item : listRec.getRecordList()) {
                                if (item == null) {
                                    continue;
                                }
                                // Each row gets a callback that passes the chosen model to every
                                // row's onSelected, so all rows learn which one was picked.
                                listRecord.add(new RechargeRecordItemViewModel(item, model -> {
                                    for (RechargeRecordItemViewModel viewModel : listRecord) {
                                        if (viewModel == null) {
                                            continue;
                                        }
                                        viewModel.onSelected(model);
                                    }
                                }));
                            }
                        }
                        try {
                            // For example, if the server reports current 2 of 3 pages, PAGE
                            // becomes 2 and load-more stays on. At 3 of 3 it turns off.
                            PAGE = listRec.getCurrent();
                            totalSize.set(listRec.getTotal());
                            loadMoreEnable = PAGE < listRec.getPages();
                        } catch (Exception e) {
                        }
                    } else {
                        // Only a failed list query shows a tip. A failed summary just leaves count
                        // null.
                        autoTip(vo.getListMsg());
                    }
                    count.set(vo.getCount());
                    // The empty placeholder shows only when no rows remain after the response.
                    showHolder.set(listRecord.isEmpty());
                    stopRefreshAnim();
                }, e -> {
                    stopRefreshAnim();
                    autoTip(getStr(R.string.got_failed_retry));
                    logger.error("获取储值记录异常", e);
                }));
    }

    /**
     * Clears loading before the null check, so the flag is released even when the binding is gone.
     * It then ends both refresh animations and applies loadMoreEnable.
     */
    private void stopRefreshAnim() {
        loading.set(false);
        if (binding == null) {
            return;
        }
        binding.refreshLayout.finishRefreshing();
        binding.refreshLayout.finishLoadmore();
        binding.refreshLayout.setEnableLoadmore(loadMoreEnable);
    }

    @Override
    public void autoTip(String msg) {
        loading.set(false);
        super.autoTip(msg);
    }

    /**
     * 发起退款请求，先刷新会员信息
     */
    private void getVipInfoAndPay(String vipCode, BigDecimal actualFee) {
        Observable<CrmRes<List<VipVO>>> vipContinue = Observable.create(emitter -> {
            // 查询最新会员信息
            CrmRes<List<VipVO>> res = Services.getInstance().getCrmService().query(vipCode, "0", null);
            logger.debug("刷新会员返回：{}", GsonUtil.toStr(res));
            if (res == null) {
                emitter.tryOnError(new Throwable("刷新会员返回为null"));
            } else {
                emitter.onNext(res);
            }
            emitter.onComplete();
        });
        // Fallback stream that only logs and completes. Because it emits no item and no error, a
        // timeout ends the refund without a tip.
        Observable<CrmRes<List<VipVO>>> vipTimeout = new Observable<CrmRes<List<VipVO>>>() {
            @Override
            protected void subscribeActual(Observer<? super CrmRes<List<VipVO>>> observer) {
                logger.debug("刷新会员信息超时");
                observer.onComplete();
            }
        };
        // If the member query has not emitted within 3 seconds, timeout switches to vipTimeout.
        addTask(vipContinue.timeout(3, TimeUnit.SECONDS, vipTimeout.compose(RxUtils.schedulersTransformer()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(res -> {
                    if (res.isSuccess() && Lists.isNotEmpty(res.getData())) {
                        for (VipVO vip : res.getData()) {
                            if (vip != null && vipCode.equals(vip.getVipCode())) {
                                vipVO = vip;
                                break;
                            }
                        }
                        checkOrder(actualFee);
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
     * Builds the refund order and opens checkout. The amount always becomes negative: 50.00 and
     * -50.00 both become -50.00. A non-null amount gives transaction type "R" and a null amount
     * gives "T". The order gets a new order number, uses the refunded bill as its source order,
     * takes the logged-in cashier from SPUtils, and empties its pay and product lists.
     */
    private void checkOrder(BigDecimal actualFee) {
        if (actualFee != null) {
            // 带符号的负数
            actualFee = actualFee.abs().negate();
        }
        SystemVO systemVO = Services.getInstance().getSystemService().getSystemVO();
        OrderVO order = new OrderVO();
        order.setOrderNo(AppLife.getInstance().getOrderNo());
        order.setSalType("SAL");
        order.setTransType(actualFee != null ? "R" : "T");
        order.setOrderType("100");
        order.setSourceOrderNo(billNoForRefund);
        order.setExist(true);
        order.setOrgCode(AppLife.getInstance().getOrgCode());
        order.setPosNo(AppLife.getInstance().getPosNo());
        order.setErpPosNo(systemVO.getValue("erp.pos.no"));
        CasherVO cashier = SPUtils.getCasherVO(logger);
        if (cashier != null) {
            // 操作员
            order.setCasherId(cashier.getCasherId());
            order.setCasherCode(cashier.getCasherCode());
            order.setCasherName(cashier.getCasherName());
        }
        order.setVipVO(getVipCopy());
        order.setPoint(BigDecimal.ZERO);
        order.setStatus(null);
        order.setWjfStatus(null);
        order.setWztStatus(null);
        // 重新打印使用
        order.setRePrint(false);
        order.setVasCode(null);
        order.setVasCodeName(null);
        order.setWorkNo(null);
        order.setMsg(null);
        order.setSaleTime(new Date());
        order.setBillDate(null);
        // Total, actual, amount due and fixed fee all hold the amount formatted by
        // Formatter.configFeeBD. Discount, paid and change are zero.
        order.setTotalFee(Formatter.configFeeBD(actualFee));
        order.setActualFee(order.getTotalFee());
        order.setDiscFee(BigDecimal.ZERO);
        order.setNeedPay(order.getActualFee());
        order.setFixeFee(order.getActualFee());

        order.setPayFee(BigDecimal.ZERO);
        order.setChgFee(BigDecimal.ZERO);
        order.getPayList().clear();
        order.getProductList().clear();
        showCheckout(order);
    }

    /**
     * The loading guard stops a second payment dialog while one is open, and any earlier
     * PaymentDialog is closed first. In the result callback, the order returned by the payment
     * flow replaces the original when present. Status "S" closes the payment dialog, and the save
     * result goes to checkPaidResult. Dismissing the dialog also clears loading.
     */
    private void showCheckout(OrderVO orderVO) {
        if (loading.get()) {
            return;
        }
        loading.set(true);
        dismissDialog(paymentDialog);
        paymentDialog = new PaymentDialog(getContext(), orderVO, getPayViewModel(), v -> {
            OrderVO order = orderVO;
            loading.set(false);
            if (v.getOrder() != null) {
                order = v.getOrder();
            }
            if ("S".equals(order.getStatus())) {
                // 支付成功关闭支付窗口
                dismissDialog(paymentDialog);
            }
            checkPaidResult(v.getSaveOrderResult(), order);
        });
        paymentDialog.hideOrderDiscountBtn();
        paymentDialog.setOnDismissListener(dialog -> {
            loading.set(false);
        });
        paymentDialog.show();
    }

    /**
     * A missing save result shows an error telling the user to call staff. Success clears the
     * refund state and shows the done dialog. Failure shows the retry dialog with the server
     * message.
     */
    private void checkPaidResult(SaveOrderResultVO resultVO, OrderVO resultOrder) {
        if (resultVO == null) {
            // 无保存结果
            showResultDialog(false, getStr(R.string.error), getStr(R.string.got_err_call_staff));
        } else {
            if (resultVO.isResult()) {
                // 成功
                billNoForRefund = null;
                vipVO = null;
                showOrderDeal(resultOrder);
            } else {
                // 失败
                showResultDialogRetry(false, getStr(R.string.tip_save_fail), resultVO.getMsg(),
                        resultOrder);
            }
        }
    }

    /**
     * 支付结果提示
     */
    private void showResultDialog(boolean isSuccess, String title, String msg) {
        PayStatusDialog dialog = new PayStatusDialog(getContext(),
                isSuccess ? SZConstance.PAY_RESULT_STATUS.SUC : SZConstance.PAY_RESULT_STATUS.ERR,
                null, title, msg, null);
        dialog.show();
    }

    /**
     * 支付失败可以重试
     */
    private void showResultDialogRetry(boolean isSuccess, String title, String msg, OrderVO planOrder) {
        boolean retry = false;
        String btnSureTxt = null;
        boolean rescind = false;
        String btnCancelTxt = null;
        if (!isSuccess && planOrder != null) {
            btnSureTxt = getStr(R.string.retry);
            retry = true;
            if ("T".equals(planOrder.getTransType())) {
                // 销售撤单
                btnCancelTxt = getStr(R.string.rescind_order);
                rescind = true;
            } else if ("R".equals(planOrder.getTransType())) {
                // 退款关闭
                btnCancelTxt = getStr(R.string.back);
            }
        }
        // Copies that the anonymous listener can capture, because the originals are reassigned
        // above.
        boolean finalRescind = rescind;
        boolean finalRetry = retry;
        PayStatusDialog dialog = new PayStatusDialog(getContext(),
                isSuccess ? SZConstance.PAY_RESULT_STATUS.SUC : SZConstance.PAY_RESULT_STATUS.ERR,
                null, title, msg, new PayStatusDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                if (finalRetry) {
                    doSaveOrder(planOrder);
                }
            }

            @Override
            public void cancel() {
                if (finalRescind) {
                    planOrder.setStatus(null);
                    BaseApp.getInstance().revokeOrder(planOrder);
                }
            }
        });
        dialog.btnCancelTxt(btnCancelTxt);
        if (btnSureTxt != null) {
            dialog.btnSureTxt(btnSureTxt);
        }
        if (rescind) {
            dialog.descTxt(getStr(R.string.desc_retry_rescind_order));
        }
        dialog.show();
    }

    /**
     * Saves the order through the order service in the background and feeds the result back into
     * checkPaidResult. A failed save therefore opens another retry dialog, and this repeats until
     * success or until the user cancels. An exception only shows a tip.
     */
    private void doSaveOrder(OrderVO orderVO) {
        logger.debug("开始进行储值订单(退款单)保存...");
        // 进行订单保存
        Observable.<SaveOrderResultVO>create(emitter -> {
            SaveOrderResultVO resultVO = Services.getInstance().getOrderService().saveOrder(orderVO);
            emitter.onNext(resultVO);
            emitter.onComplete();
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(res -> checkPaidResult(res, orderVO), e -> {
                    autoTip(getStr(R.string.got_err_call_staff));
                    logger.error("星河储值订单(退款单)保存异常", e);
                });
    }

    /**
     * Scanning a code in the done dialog closes it and sends the code over the bus with the
     * "ORDER_DONE_START_NEXT_WITH_CODE" token. Plain dismissal does nothing.
     */
    private void showOrderDeal(OrderVO orderVO) {
        logger.info("准备弹出交易完成 hx储值记录");
        PaidDealDialog dialog = new PaidDealDialog(getContext(), orderVO);
        dialog.addListener(new PaidDealDialog.OnConfirmListener() {
            @Override
            public void onScanCode(String code) {
                dialog.removeListenerAndDismiss();
                Messenger.getDefault().send(code, "ORDER_DONE_START_NEXT_WITH_CODE");
            }

            @Override
            public void onDismiss() {
            }
        });
        dialog.show();
    }

    /**
     * Each checkout gets a new view model in the "STORED" scene, and its actions are forwarded to
     * doAction.
     */
    private PayAndRefundViewModel getPayViewModel() {
        PayAndRefundViewModel viewModel = new PayAndRefundViewModel(BaseApp.getInstance());
        viewModel.init(action -> {
            doAction(action.value);
        });
        viewModel.switchScene("STORED");
        return viewModel;
    }

    private VipVO getVipCopy() {
        return GsonUtil.copy(vipVO);
    }

    /**
     * Digits only: negatives are off and no decimal places are allowed. Confirm dismisses the
     * keypad before calling back, so the callback runs with the keypad already closed.
     */
    private NumInputDialog showNumKeypad(String currentVal, String title, ValueCallback<String> callback) {
        NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doConfirm(NumInputDialog dialog, String value) {
                dialog.dismiss();
                callback.onReceiveValue(value);
            }
        });
        dialog.justInput();
        dialog.setMsg(getStr(R.string.recharge_query), title, currentVal);
        dialog.setOnDismissListener(dialog1 -> {
        });
        dialog.show(true);
        dialog.selectAll();
        dialog.setCanNegative(false);
        dialog.setInputDotCount(0);
        return dialog;
    }

    /**
     * 输入框重新获取焦点
     */
    private void selectedEdit() {
        focusView(binding.inputCode);
        selectedAll(binding.inputCode);
    }

    /**
     * With no start set, both ends default to today. The end picker cannot go before the current
     * start. The start picker goes back daysLimit days from now: 30 days × 86,400,000 ms =
     * 2,592,000,000 ms, which is beyond int range, so the product is computed through Calculate
     * and read as a long. The chosen date and time are paired with the other current value and
     * passed to setDateLimit.
     */
    private void showDatePicker(boolean isLimit) {
        String start = tradeSearchDateStart.get();
        String endDate = tradeSearchDateLimit.get();
        if (android.text.TextUtils.isEmpty(start)) {
            start = MyDate.getDate();
            endDate = start;
        }
        DatePickerPop datePicker = new DatePickerPop(getContext());
        datePicker.defaultConfig();
        Calendar min = Calendar.getInstance();
        if (isLimit) {
            min.setTimeInMillis(MyDate.date2timestamp(start));
        } else {
            if (daysLimit == 0) {
                min.setTimeInMillis(1609430400000L);
            } else {
                min.setTimeInMillis(System.currentTimeMillis()
                        - Calculate.create(daysLimit).mul(24 * 60 * 60 * 1000).lv());
            }
        }
        datePicker.setMinDate(min);
        datePicker.setDateTime(isLimit ? endDate : start);
        datePicker.maxDayIsToday();
        String finalStart = start;
        String finalEndDate = endDate;
        datePicker.init();
        datePicker.setOnDateSetListener((datePicker1, date, time) -> {
            // 这里都是和当前的值比较
            if (isLimit) {
                setDateLimit(finalStart, date + " " + time);
            } else {
                setDateLimit(date + " " + time, finalEndDate);
            }
        });
        datePicker.showAsDropDown(isLimit ? binding.lyCalendarLimit : binding.lyCalendarStart);
    }

    private RecyclerView getRecyclerView() {
        return binding.recyclerViewRecord;
    }

    // 收银员
    protected void getCashier() {
        addTask(Observable.<List<CasherVO>>create(emitter -> {
            List<CasherVO> listCashier = Services.getInstance().getUserService().getAllCashers();
            if (listCashier == null) {
                listCashier = Lists.newEmptyList();
            }
            emitter.onNext(listCashier);
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(listCashier -> {
                    this.listCashier = listCashier;
                }));
    }

    /**
     * Builds the drop-down: the "all cashiers" string first, then each cashier's code-name in list
     * order, skipping null entries. Nothing happens until initAutoCompleteViewCashier has created
     * the adapter.
     */
    private void notifyCashierSelector() {
        if (autoAdapterCashier != null) {
            List<String> list = new LinkedList<>();
            list.add(getStr(R.string.all_cashier));
            if (listCashier != null) {
                for (CasherVO item : listCashier) {
                    if (item == null) {
                        continue;
                    }
                    list.add(item.getCashierCodeName());
                }
            }
            autoAdapterCashier.transList(list);
        }
    }

    /**
     * 展示收银员选择器
     */
    private void showCashierSelector(boolean refreshList) {
        // false only reopens the list with the names already loaded. true rebuilds them from
        // listCashier first.
        if (refreshList) {
            notifyCashierSelector();
        }
        binding.autoCompleteUser.showDropDown();
    }

    /**
     * Picking an entry applies it through selectedAutoComplete. Closing the drop-down with empty
     * text clears the cashier filter without reloading.
     */
    private void initAutoCompleteViewCashier() {
        uniAutoCompleteSetting(binding.autoCompleteUser, (parent, view, position, id) -> {
            // 选择某个收银员
            selectedAutoComplete(position);
        }, () -> {
            if (TextUtils.isEmpty(binding.autoCompleteUser.getText().toString())) {
                selectCashier = null;
            }
        });
        autoAdapterCashier = new MyAutoAdapter(getContext());
        binding.autoCompleteUser.setAdapter(autoAdapterCashier);
    }

    /**
     * Focus selects all the text. A key-up of the down arrow reopens the drop-down, and the
     * listener returns false so the key is still processed normally.
     */
    private void uniAutoCompleteSetting(MyAutoEditView autoCompleteTextView, AdapterView.OnItemClickListener onItemClickListener,
                                        AutoCompleteTextView.OnDismissListener dismissListener) {
        if (autoCompleteTextView == null) {
            return;
        }
        RxView.focusChanges(autoCompleteTextView).subscribe(hasFocus -> {
            if (hasFocus) {
                selectedAll(autoCompleteTextView);
            }
        });
        //下拉列表的背景色
        autoCompleteTextView.setDropDownBackgroundDrawable(ThemeMode.bgPop());
        autoCompleteTextView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
                // 强制显示下拉列表
                showCashierSelector(false);
            }
            return false;
        });
        autoCompleteTextView.setOnItemClickListener(onItemClickListener);
        autoCompleteTextView.setOnDismissListener(dismissListener);
        autoCompleteTextView.setOnFocusChangeListener((v, hasFocus) -> {
        });
    }

    /**
     * Reads the picked text from the adapter. The "all cashiers" entry clears the filter. Other
     * text is matched case-insensitively against each cashier's code-name, and if nothing matches,
     * the previous filter stays. Any non-empty pick reloads page 1. Then the keyboard is hidden,
     * and errors are ignored.
     */
    private void selectedAutoComplete(int position) {
        try {
            AutoCompleteTextView autoTextView = binding.autoCompleteUser;
            // 根据positon取出相应的文本
            String value = (String) autoTextView.getAdapter().getItem(position);
            if (!TextUtils.isEmpty(value)) {
                if (!getStr(R.string.all_cashier).equals(value)) {
                    for (CasherVO item : listCashier) {
                        if (item == null) {
                            continue;
                        }
                        if (value.equalsIgnoreCase(item.getCashierCodeName())) {
                            selectCashier = item;
                            break;
                        }
                    }
                } else {
                    selectCashier = null;
                }
                logger.debug("当前收银员：{}", selectCashier != null ? selectCashier.getCashierCodeName() : null);
                refresh();
            }
            // 关闭输入法
            hideSoftInput();
        } catch (Exception e) {
        }
    }

    /**
     * 方向键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the cashier drop-down is open, every key goes to it, so the arrows move within the
        // list instead of the records.
        if (binding != null && binding.autoCompleteUser.isPopupShowing()) {
            return binding.autoCompleteUser.dispatchKeyEvent(event);
        }
        // 方向键得由监听事件来处理
        if (KeyEvent.ACTION_UP == event.getAction()) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                logger.debug("方向键上");
                if (getSelectedPosition() > 0) {
                    selectLast();
                    ListViewer.scrollToVisible(getRecyclerView(), getSelectedPosition());
                } else {
                    focusView(binding.inputCode);
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                logger.debug("方向键下");
                if (loadMoreEnable) {
                    onLoadMoreCommand.execute();
                } else {
                    if (getSelectedPosition() < listRecord.size()) {
                        selectNext();
                        ListViewer.scrollToVisible(getRecyclerView(), getSelectedPosition());
                    }
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Needs at least two rows. From the first row, or with no row selected, it wraps to the last
     * row.
     */
    public void selectLast() {
        if (getListSize() <= 1) {
            return;
        }
        int index = getSelectedPosition();
        if (index > 0) {
            // 选择上一个
            selectedCartItem(index - 1);
        } else {
            // 最后一个
            selectedCartItem();
        }
    }

    /**
     * For example, with 5 rows and row 4 selected, the index becomes 5 and wraps to row 0. With no
     * row selected, -1 becomes 0.
     */
    public void selectNext() {
        if (getListSize() < 1) {
            return;
        }
        int index = getSelectedPosition();
        index++;
        if (index < getListSize()) {
            // 选择下一个
            selectedCartItem(index);
        } else {
            // 首位
            selectedCartItem(0);
        }
    }

    public int getListSize() {
        if (listRecord == null) {
            return 0;
        }
        return listRecord.size();
    }

    /**
     * 获取被选中的条目
     */
    public int getSelectedPosition() {
        try {
            for (int i = 0; i < getListSize(); i++) {
                if (listRecord.get(i).selected.get()) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * An index outside 0..size-1 is ignored. Otherwise the row is forced into the selected state.
     */
    public void selectedCartItem(int index) {
        try {
            if (listRecord != null && index >= 0 && getListSize() > index) {
                listRecord.get(index).forceSelected();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 取最后一个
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
    public View[] focusableViewsLeftRight() {
        return signUpEditView;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key with a bound action is consumed, even when the action is not "overtypeReceipts"
        // and nothing happens.
        String action = KeypadAction.getKeyBindAction(keyCode);
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "overtypeReceipts":
                    // 复印,即重新打印
                    printClick.execute();
                    break;
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void keyClear() {
        // Clears the card filter text without reloading the list.
        searchKey.set("");
    }

    @Override
    public void onBackPressed() {
        // Back goes through the close command, which calls dismiss.
        closeOnClickCommand.execute();
    }

    @Override
    public void keyBack() {
        super.keyBack();
    }

    @Override
    public void dismiss() {
        // Closes child dialogs and drops the rows. super.dismiss runs in finally, so the dialog
        // still closes if the cleanup throws.
        try {
            dismissDialog();
            listRecord.clear();
        } catch (Exception e) {
        } finally {
            super.dismiss();
        }
    }

    /**
     * Callback shape with an optional cancel and a confirm that receives this dialog and a
     * GiftSkuVO.
     */
    public interface OnConfirmListener {
        default void doCancel() {
        }

        void doConfirm(RechargeRecordHxDialog dialog, GiftSkuVO giftSkuVO);
    }
}
