/*
 * Drives a point-of-sale report screen whose page type picks one of eight reports: value-added
 * services, goods sales, shopping guides, transactions, cashier, classification, whole orders, or
 * a customer phone-number query. setPageType must run first, because it sets the visible filters,
 * column headers and sort fields, the print type and the row layout binding, and it starts the
 * background loads of selector lists. Layout commands only record a mode and raise one-shot
 * UIChangeObservable events, which the view answers by calling setUser, selectedParentClazz,
 * selectedReason, setDateLimit or doSearch. doSearch builds a ReportQueryVO from the shared
 * observable state in getGeneralParam, runs the report service call off the main thread through
 * RxUtils, and then addReportData refills listReport and the total row. Printing reuses the same
 * query parameters, so it follows the current filters and sort.
 */
package com.zaldarel.szpos.activity.report;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.ClassifyVO;
import com.zaldarel.szpos.data.vo.GuestMobileQueryVO;
import com.zaldarel.szpos.data.vo.ReportItemVO;
import com.zaldarel.szpos.data.vo.ReportQueryVO;
import com.zaldarel.szpos.data.vo.ReportTransVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.data.vo.SysCustomTypeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.report.ReportService;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.OptsItemVO;
import com.zaldarel.szpos.vo.ReportFilterVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds all screen state as public observables so the layout can bind to it directly; the selector
 * lists are cached per instance and are loaded again only while they are still empty.
 */
public class ReportViewModel extends BaseViewModel {

    /**
     * 页面类型: 0, 增值服务; 1, 商品销售; 2, 导购员; 3, 交易; 4, 收款员; 5, 分类; 6, 整单; 7, 顾客手机号查询
     */
    public ObservableInt pageType = new ObservableInt();
    /** 时间选择器是否是选择终止时间 */
    public boolean CalendarIsEnd = false;
    /**
     * Both calendar commands clear this flag before raising dateRangePicker, so a range picker
     * always opens in two-date mode.
     */
    public boolean CalendarIsSingleDay = false;

    /** 是否显示加载提示 */
    public ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Set true when the response is null or a successful response yields no rows; a failed
     * response leaves it unchanged.
     */
    public ObservableBoolean gotNoResult = new ObservableBoolean(false);
    /**
     * Decided once in init by comparing the "ui_version" config value, ignoring case, with
     * "mkbui".
     */
    public ObservableBoolean isKeyPadVersion = new ObservableBoolean(false);
    /**
     * Keyboard help text built by checkKeyTips from the currently bound key names.
     */
    public ObservableField<String> keyTips = new ObservableField<>();

    /**
     * Hint for the code editor; the phone query also shows it as the tip when the search key is
     * empty.
     */
    public ObservableField<String> editHint = new ObservableField<>();
    /** 分类选择器文字 */
    public ObservableField<String> optSelectorHint = new ObservableField<>();
    /** 错误提示信息 */
    public ObservableField<String> errMsg = new ObservableField<>();
    /** 当前结果数据 */
    public ObservableField<ReportTransVO> transReport = new ObservableField<>();
    /** 查询范围 */
    public String scope = "LOCAL";

    /**
     * setUser always sets the selected cashier's ID, code and name together; only the ID goes into
     * queries, as casherId.
     */
    public ObservableField<String> selectedUserID = new ObservableField<>();
    /**
     * Cashier code of the current selection, cleared together with the ID and name.
     */
    public ObservableField<String> selectedUserCode = new ObservableField<>();
    /**
     * Cashier name of the current selection, cleared together with the ID and code.
     */
    public ObservableField<String> selectedUserName = new ObservableField<>();
    /**
     * Loaded in init from SPUtils; the cashier report (page 4) queries with this user's casher ID
     * instead of selectedUserID.
     */
    public ObservableField<CasherVO> signUser = new ObservableField<>();
    /**
     * Header texts; setPageType fills only the first N names, where N is the column count passed
     * to showColumnSize.
     */
    public ObservableField<String> columnName1 = new ObservableField<>();
    public ObservableField<String> columnName2 = new ObservableField<>();
    public ObservableField<String> columnName3 = new ObservableField<>();
    public ObservableField<String> columnName4 = new ObservableField<>();
    public ObservableField<String> columnName5 = new ObservableField<>();
    public ObservableField<String> columnName6 = new ObservableField<>();
    public ObservableField<String> columnName7 = new ObservableField<>();
    public ObservableField<String> columnName8 = new ObservableField<>();

    /**
     * The first total cell is a fixed label; setTotalValue fills cells 2 to 8 and never touches
     * this one.
     */
    public ObservableField<String> columnTotal1 = new ObservableField<>("合计");
    public ObservableField<String> columnTotal2 = new ObservableField<>();
    public ObservableField<String> columnTotal3 = new ObservableField<>();
    public ObservableField<String> columnTotal4 = new ObservableField<>();
    public ObservableField<String> columnTotal5 = new ObservableField<>();
    public ObservableField<String> columnTotal6 = new ObservableField<>();
    public ObservableField<String> columnTotal7 = new ObservableField<>();
    public ObservableField<String> columnTotal8 = new ObservableField<>();

    /**
     * Each sort field wraps a ReportFilterVO; setPageType calls showFilter with the field code
     * that becomes the query's sortField when that column is sorted.
     */
    public ObservableField<ReportFilterVO> columnSort1 = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSort2 = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSort3 = new ObservableField<>(new ReportFilterVO());
    public ObservableField<ReportFilterVO> columnSort4 = new ObservableField<>(new ReportFilterVO());
    /**
     * Kept in column order; getGeneralParam takes the first entry whose sort value is non-null,
     * and clearAllSortBut walks the same array.
     */
    private final ObservableField<ReportFilterVO>[] SORTS = new ObservableField[]{columnSort1, columnSort2, columnSort3, columnSort4};

    /** 开始时间 */
    public ObservableField<String> tradeSearchDateStart = new ObservableField<>();
    /** 限定时间 */
    public ObservableField<String> tradeSearchDateLimit = new ObservableField<>();
    /** UI显示查询时间 */
    public ObservableField<String> tradeSearchDateUI = new ObservableField<>();

    /** 是否显示分类选择器 */
    public ObservableBoolean showClazzSelector = new ObservableBoolean(false);
    /** 是否显示编号输入 */
    public ObservableBoolean showCodeEditor = new ObservableBoolean(false);
    /**
     * Turned on only for the cashier report, which shows the signed-in user instead of a cashier
     * selector.
     */
    public ObservableBoolean showSignUserName = new ObservableBoolean(false);
    /** 是否显示收银员选择 */
    public ObservableBoolean showUserSelector = new ObservableBoolean(false);
    /**
     * Date range filter; both ends live in tradeSearchDateStart and tradeSearchDateLimit.
     */
    public ObservableBoolean showDatePicker = new ObservableBoolean(false);
    /**
     * Shown only on the phone query page, where a reason must be chosen before searching.
     */
    public ObservableBoolean showReasonSelector = new ObservableBoolean(false);
    /**
     * Turned on for the transaction and cashier reports.
     */
    public ObservableBoolean showCountDetail = new ObservableBoolean(false);
    /** 是否显示打印按钮 */
    public ObservableBoolean showPrintBtn = new ObservableBoolean(true);
    /**
     * Turned on for every page type except the phone query.
     */
    public ObservableBoolean showCountBtm = new ObservableBoolean(false);
    /**
     * Column count for the header row, kept equal to showTotalColumn by showColumnSize.
     */
    public ObservableInt showTitleColumn = new ObservableInt();
    public ObservableInt showTotalColumn = new ObservableInt();
    /**
     * Report title text, set per page type in setPageType.
     */
    public ObservableField<String> title = new ObservableField("");
    /** 查询关键字 */
    public ObservableField<String> searchKey = new ObservableField<>("");
    /** 全部收银员 */
    public ObservableField<List<CasherVO>> allCashier = new ObservableField<>();
    /** 全部导购员 */
    public ObservableField<List<SalerVO>> allGuider = new ObservableField<>();
    /** 商品分类层级 */
    public ObservableField<List<ClassifyVO>> allClazzLevel = new ObservableField<>();
    /** 选中层级下的子商品分类 */
    public ObservableField<List<ClassifyVO>> allSonClazzByLevel = new ObservableField<>();
    /**
     * Current class level as name and code; its code is sent as clsLevel on the classification
     * report.
     */
    public ObservableField<OptsItemVO> selectedParentClazz = new ObservableField<>();
    /**
     * Reset to null whenever the parent level changes, so a child from an old level is never sent.
     */
    public ObservableField<ClassifyVO> selectedSonClazz = new ObservableField<>();
    /** 全部原因类型 */
    public ObservableField<List<SysCustomTypeVO>> allReason = new ObservableField<>();
    /**
     * Must be non-null before the phone query runs; its code and name are joined into the query
     * parameter.
     */
    public ObservableField<OptsItemVO> selectedReason = new ObservableField<OptsItemVO>();
    /** 打印类型 */
    private String printType = null;
    /**
     * Table rows; addReportData and the phone query clear it before adding new rows, and print and
     * sortClick read it to decide whether to act.
     */
    public final ObservableList<ReportItemViewModel> listReport = new ObservableArrayList<ReportItemViewModel>();

    /**
     * Stays null until showColumnSize runs inside setPageType, so the list binding depends on
     * setPageType having been called.
     */
    public ItemBinding<ReportItemViewModel> itemBindingReport = null;

    /**
     * One-shot events the view observes to open pickers and pop-ups or to refresh them after data
     * arrives.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /** 权限验证要用的凭证 */
    public AuthCardVO authCardVO;
    /** 代表键盘搜索的是哪种模式 */
    public KeypadShowType keypadShowType;
    /**
     * The three keypad commands store the mode here before raising keyPad, so the keypad handler
     * knows whether input means a code, a child class or a user.
     */
    public enum KeypadShowType { Code, SonClazz, User};



    /**
     * Each SingleLiveEvent here carries a single UI request; most carry no payload and the view
     * reacts only to the call itself.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<String> tipMsg = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> save = new SingleLiveEvent<>();
        //关闭界面
        public SingleLiveEvent<Void> back = new SingleLiveEvent<>();
        /** 时间段选择器 */
        public SingleLiveEvent<Void> dateRangePicker = new SingleLiveEvent<>();
        /** 用户选择 */
        public SingleLiveEvent<Void> userSelector = new SingleLiveEvent<>();
        /** 键盘，进行查询的键盘 */
        public SingleLiveEvent keyPad = new SingleLiveEvent<Void>();
        /** 展示父商品分类 */
        public SingleLiveEvent showParentClazzPop = new SingleLiveEvent<Void>();
        /** 更新 \ 显示子商品分类的弹窗 */
        public SingleLiveEvent sonClazzSelector = new SingleLiveEvent<Void>();
        /**
         * Raised after child classes load or after the parent level is cleared, so an open child
         * selector can redraw.
         */
        public SingleLiveEvent notifySonClazzSelector = new SingleLiveEvent<Void>();

        /**
         * Raised after the cashier list loads, so an open user selector can refresh its entries.
         */
        public SingleLiveEvent notifyUserSelector = new SingleLiveEvent<Void>();
        /**
         * Raised by reasonOnClickCommand to open the reason pop-up.
         */
        public SingleLiveEvent showReasonPop = new SingleLiveEvent<Void>();
        public SingleLiveEvent notifyListOrder = new SingleLiveEvent<Void>();
    }

    /**
     * Runs init before creating the commands, so the keypad-version flag, the default date range
     * and signUser already exist when bindings first read them.
     */
    public ReportViewModel(Application application) {
        super(application);
        init();

        // The three keypad commands differ only in the KeypadShowType they store before raising
        // keyPad.
        pluCodeKeypadOnClickCommand = new BindingCommand<>(() -> {
            keypadShowType = KeypadShowType.Code;
            uc.keyPad.call();
        });
        sonClazzKeypadOnClickCommand = new BindingCommand<>(() -> {
            keypadShowType = KeypadShowType.SonClazz;
            uc.keyPad.call();
        });
        userKeypadOnClickCommand = new BindingCommand<>(() -> {
            keypadShowType = KeypadShowType.User;
            uc.keyPad.call();
        });
        // The start and end date commands raise the same picker event; CalendarIsEnd tells the
        // picker result which end of the range to replace.
        startCalendarOnClickCommand = new BindingCommand<>(() -> {
            CalendarIsEnd = false;
            CalendarIsSingleDay = false;
            uc.dateRangePicker.call();
        });
        endCalendarOnClickCommand = new BindingCommand<>(() -> {
            CalendarIsEnd = true;
            CalendarIsSingleDay = false;
            uc.dateRangePicker.call();
        });
        // The selector commands only raise events; the chosen value comes back later through
        // setUser, selectedParentClazz or selectedReason.
        userOnClickCommand = new BindingCommand<>(() -> {
            uc.userSelector.call();
        });
        parentClazzOnClickCommand = new BindingCommand<>(() -> {
            uc.showParentClazzPop.call();
        });
        sonClazzOnClickCommand = new BindingCommand<>(() -> {
            uc.sonClazzSelector.call();
        });
        reasonOnClickCommand = new BindingCommand<>(() -> {
            uc.showReasonPop.call();
        });
        // The argument is ignored; any click runs the same search.
        doSearchClick = new BindingCommand<>(() -> {
            doSearch(true);
        });
        // Printing is ignored while the print button is hidden, which is the phone query page, and
        // warns instead when there are no rows. Otherwise it logs "PR" and builds the receipt
        // strings on a background thread from the current query parameters and printType.
        print = new BindingCommand<>(() -> {
            if (!showPrintBtn.get()) {
                return;
            }
            if (Lists.isEmpty(listReport)) {
                autoTipForView(getStr(R.string.tip_no_data_to_print), APPConstance.NoticeIcon.WARN);
                return;
            }
            saveLog("PR", authCardVO);
            loading.set(true);
            addSubscribe(Observable.<List<String>>create(emitter -> {
                List<String> xml = Services.getInstance().getReceiptesService()
                        .printReportReceipts(printType, getGeneralParam());
                // A null receipt list is replaced with an empty one, so the subscriber always gets
                // a list to hand to the printer.
                if (xml == null) {
                    xml = new ArrayList<>();
                }
                emitter.onNext(xml);
                emitter.onComplete();
            })
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(xmlList -> {
                        loading.set(false);
                        SZPrinter.printStr(xmlList, false, (err, reason) -> {
                            if (!err) autoTipForView(reason, APPConstance.NoticeIcon.ERR);
                        });
                    }, e -> {
                        loading.set(false);
                        autoTipForView(getStr(R.string.got_failed_retry), APPConstance.NoticeIcon.ERR);
                        logger.error("报表打印异常", e);
                    }));
        });
        // The four sort commands map columns 1 to 4 straight onto sortClick.
        sort1OnClickCommand = new BindingCommand<Void>(() -> {
            sortClick(1);
        });
        sort2OnClickCommand = new BindingCommand<Void>(() -> {
            sortClick(2);
        });
        sort3OnClickCommand = new BindingCommand<Void>(() -> {
            sortClick(3);
        });
        sort4OnClickCommand = new BindingCommand<Void>(() -> {
            sortClick(4);
        });
        // Returns by starting HomeActivity and then finishing this screen, rather than popping
        // back to the previous one.
        backClick = new BindingCommand<>(() -> {
            startActivity(HomeActivity.class);
            finish();
        });
    }

    /**
     * Called once from the constructor: it reads the UI version flag, sets today as both ends of
     * the date range and loads the signed-in cashier.
     */
    private void init() {
        String send = SPUtils.getConfigInstance().getString("ui_version", null);
        isKeyPadVersion.set("mkbui".equalsIgnoreCase(send));
        //初始化起始时间
        setDateLimit(null,null);
        //初始化当前收银员
        signUser.set(SPUtils.getCasherVO(logger));
    }

    /**
     * Switches on visibility flags, headers, sort codes and printType for one page type, logs the
     * matching action code with authCardVO, and starts the list loads that page needs. The flags
     * are only turned on here, except that page 7 turns showPrintBtn off, so a second call with
     * another type keeps the earlier type's filters visible. An unknown type shows a parameter
     * error and finishes the screen.
     */
    public void setPageType(int pageType) {
        this.pageType.set(pageType);
        switch (pageType) {
            // Value-added services: four columns, with sort on sale count and actual fee, and a
            // cashier filter.
            case 0:
                saveLog("QSR", authCardVO);
                printType = "VA";
                title.set(getStr(R.string.vas_reports));
                showUserSelector.set(true);
                showDatePicker.set(true);
                showCountBtm.set(true);
                showColumnSize(4);
                columnName1.set(getStr(R.string.vas_code));
                columnName2.set(getStr(R.string.vas_name));
                columnName3.set(getStr(R.string.pay_order_num));
                columnName4.set(getStr(R.string.pay_order_amount));
                columnSort1.get().showFilter("saleCount");
                columnSort2.get().showFilter("actualFee");
                getCashier();
                break;
            // Goods sales: eight columns, with a PLU code editor whose text becomes the query's
            // pluCode, and three sortable columns.
            case 1:
                saveLog("QPR", authCardVO);
                printType = "PT";
                title.set(getStr(R.string.goods_reports));
                editHint.set(getStr(R.string.hint_plu_code));
                showCodeEditor.set(true);
                showUserSelector.set(true);
                showDatePicker.set(true);
                showCountBtm.set(true);
                showColumnSize(8);
                columnName1.set(getStr(R.string.plu_code));
                columnName2.set(getStr(R.string.plu_name));
                columnName3.set(getStr(R.string.plu_bar_code));
                columnName4.set(getStr(R.string.plu_spec));
                columnName5.set(getStr(R.string.plu_unit));
                columnName6.set(getStr(R.string.sales_product_num));
                columnName7.set(getStr(R.string.sales_amount));
                columnName8.set(getStr(R.string.disc_fee));
                columnSort1.get().showFilter("saleCount");
                columnSort2.get().showFilter("actualFee");
                columnSort3.get().showFilter("discFee");
                getCashier();
                break;
            // Shopping guide report: it loads guides rather than cashiers and shows no user
            // selector.
            case 2:
                saveLog("QGR", authCardVO);
                printType = "SG";
                title.set(getStr(R.string.shopping_guide_reports));
                showDatePicker.set(true);
                showCountBtm.set(true);
                showColumnSize(4);
                columnName1.set(getStr(R.string.guider_code));
                columnName2.set(getStr(R.string.guider_name));
                columnName3.set(getStr(R.string.trans_num));
                columnName4.set(getStr(R.string.received_amount));
                columnSort1.get().showFilter("saleCount");
                columnSort2.get().showFilter("actualFee");
                getGuider();
                break;
            // Transactions and the cashier report (next case) share printType "TR" and the same
            // service call, and differ only in where casherId comes from.
            case 3:
                saveLog("QTR", authCardVO);
                printType = "TR";
                title.set(getStr(R.string.trading_reports));
                showDatePicker.set(true);
                showUserSelector.set(true);
                showCountDetail.set(true);
                showCountBtm.set(true);
                showColumnSize(4);
                columnName1.set(getStr(R.string.payment_code));
                columnName2.set(getStr(R.string.payment_name));
                columnName3.set(getStr(R.string.pay_fee));
                columnName4.set(getStr(R.string.received_amount));
                columnSort1.get().showFilter("payFee");
                columnSort2.get().showFilter("actualFee");
                getCashier();
                break;
            // No cashier list is loaded here because the query uses signUser instead of a
            // selection.
            case 4:
                saveLog("QCP", authCardVO);
                printType = "TR";
                title.set(getStr(R.string.cashier_reports));
                showSignUserName.set(true);
                showDatePicker.set(true);
                showCountDetail.set(true);
                showCountBtm.set(true);
                showColumnSize(4);
                columnName1.set(getStr(R.string.payment_code));
                columnName2.set(getStr(R.string.payment_name));
                columnName3.set(getStr(R.string.pay_fee));
                columnName4.set(getStr(R.string.received_amount));
                columnSort1.get().showFilter("payFee");
                columnSort2.get().showFilter("actualFee");
                break;
            // Classification: loads the class levels, which in turn selects the first level and
            // loads its children.
            case 5:
                saveLog("QYR", authCardVO);
                printType = "LR";
                title.set(getStr(R.string.plu_clazz_report));
                editHint.set(getStr(R.string.hint_clazz_code));
                optSelectorHint.set(getStr(R.string.hint_select_plu_clz));
                showClazzSelector.set(true);
                showUserSelector.set(true);
                showDatePicker.set(true);
                showCountBtm.set(true);
                showColumnSize(5);
                columnName1.set(getStr(R.string.plu_clazz_code));
                columnName2.set(getStr(R.string.plu_clazz_name));
                columnName3.set(getStr(R.string.sales_product_num));
                columnName4.set(getStr(R.string.sales_amount));
                columnName5.set(getStr(R.string.sale_ratio));
                columnSort1.get().showFilter("saleCount");
                columnSort2.get().showFilter("actualFee");
                columnSort3.get().showFilter("ratio");
                queryClzLevelList();
                getCashier();
                break;
            // Whole-order report: six columns and four sort fields, with no user or code filter.
            case 6:
                saveLog("QMR", authCardVO);
                printType = "GR";
                title.set(getStr(R.string.order_amount_report));
                showDatePicker.set(true);
                showCountBtm.set(true);
                showColumnSize(6);
                columnName1.set(getStr(R.string.start_time));
                columnName2.set(getStr(R.string.limit_time));
                columnName3.set(getStr(R.string.turnover));
                columnName4.set(getStr(R.string.buyer_order_count));
                columnName5.set(getStr(R.string.buyer_order_price));
                columnName6.set(getStr(R.string.sale_ratio));
                columnSort1.get().showFilter("actualFee");
                columnSort2.get().showFilter("saleCount");
                columnSort3.get().showFilter("averageFee");
                columnSort4.get().showFilter("ratio");
                break;
            // Phone query: no printType, the print button hidden, and a reason list load; searches
            // for this page go through getCustomerPhoneInfo instead of the report service.
            case 7:
                saveLog("QCM", authCardVO);
                title.set(getStr(R.string.customer_phone_no_query));
                editHint.set(getStr(R.string.hint_sale_order_no));
                optSelectorHint.set(getStr(R.string.hint_select_query_reason));
                showCodeEditor.set(true);
                showReasonSelector.set(true);
                showPrintBtn.set(false);
                showColumnSize(7);
                columnName1.set(getStr(R.string.query_store));
                columnName2.set(getStr(R.string.vip_card_no));
                columnName3.set(getStr(R.string.customer_name));
                columnName4.set(getStr(R.string.vip_card_tel));
                columnName5.set(getStr(R.string.query_date));
                columnName6.set(getStr(R.string.query_times_month));
                columnName7.set(getStr(R.string.query_times_month_left));
                getReason();
                break;
            default:
                autoTipForView(getStr(R.string.err_param), APPConstance.NoticeIcon.WARN);
                finish();
                break;
        }
    }

    /**
     * 检查提示文字是否需要切换
     */
    public void checkKeyTips(String caption) {
        // Builds the help line from up to three parts: a switch hint, added only when the caption
        // contains "/" and a key is bound to "transactionQuery"; the fixed arrow and enter hints;
        // and a print hint, added only when printing is shown and a key is bound to
        // "overtypeReceipts". For example, caption "A/B" with key "F2" starts with "[交易查询-F2]
        // 键切换A/B; ".
        StringBuilder sb = new StringBuilder();
        if (caption != null && caption.contains("/")) {
            String key = KeypadAction.getActionBindKeyName("transactionQuery");
            if (key != null) {
                sb.append("[交易查询-").append(key).append("] 键切换").append(caption).append(";")
                        .append(" ");
            }
        }
        sb.append("[方向键] 切换查询条件; ");
        sb.append("[enter] 键查询; ");
        if (showPrintBtn.get()) {
            String key = KeypadAction.getActionBindKeyName("overtypeReceipts");
            if (key != null) {
                sb.append("[重打小票-").append(key).append("] 键打印");
            }
        }
        keyTips.set(sb.toString());
    }

    /**
     * 返回显示查询条件的view总数
     */
    private int getFilterViewCount() {
        // Counts the five filter flags that are on; showSignUserName is not one of them. For the
        // goods sales page that is the code editor, user selector and date picker, so 3.
        int count = 0;
        if (showClazzSelector.get()) count++;
        if (showCodeEditor.get()) count++;
        if (showUserSelector.get()) count++;
        if (showDatePicker.get()) count++;
        if (showReasonSelector.get()) count++;
        return count;
    }

    /**
     * Only stores the scope; it is sent with the next query or print and does not start a search
     * itself.
     */
    public void changeMode(String s) {
        scope = s;
    }

    /**
     * ObservableField<ReportFilterVO>为空或不存在值，就返回null
     * 修改后的结果直接改在入参里
     */
    private Integer changeSortType(ObservableField<ReportFilterVO> filterWrap) {
        // Lets the ReportFilterVO advance its own sort state and returns the new value, then calls
        // notifyChange because changing the inner object does not notify bindings on the wrapper.
        if (filterWrap == null || filterWrap.get() == null) {
            return null;
        } else {
            ReportFilterVO filter = filterWrap.get();
            if (filter != null) {
                Integer value = filter.changeSortType();
                filterWrap.notifyChange();
                return value;
            }
        }
        return null;
    }

    /**
     * 清除除了自己外的所有排序条件
     */
    private void clearAllSortBut(ObservableField<ReportFilterVO> filterWrapBut) {
        // Compares by reference, so only the clicked wrapper keeps its sort; this keeps at most
        // one active sort for getGeneralParam to pick.
        for (ObservableField<ReportFilterVO> filterWrap : SORTS) {
            if (filterWrap != null && filterWrap != filterWrapBut) {
                filterWrap.get().clearSort();
                filterWrap.notifyChange();
            }
        }
    }

    /**
     * Ignored while there are no rows. For example, clicking column 2 advances columnSort2, clears
     * columns 1, 3 and 4, and searches again with sortField set to columnSort2's code. An index
     * outside 1 to 4 changes no sort but still searches.
     */
    private void sortClick(int index) {
        if (listReport.isEmpty())
            return;
        if (index == 1) {
            changeSortType(columnSort1);
            clearAllSortBut(columnSort1);
        } else if (index == 2) {
            changeSortType(columnSort2);
            clearAllSortBut(columnSort2);
        } else if (index == 3) {
            changeSortType(columnSort3);
            clearAllSortBut(columnSort3);
        } else if (index == 4) {
            changeSortType(columnSort4);
            clearAllSortBut(columnSort4);
        }
        doSearch(true);
    }

    /**
     * Empty inputs default to today's date. The start is formatted as a start-of-day time and the
     * limit as an end-of-day time, and when the limit string sorts before the start the two are
     * swapped and a tip is shown.
     */
    public void setDateLimit(String start, String limit) {
        String currStart;
        String currLimit;
        if (TextUtils.isEmpty(start)) {
            currStart = MyDate.getDate();
        } else {
            currStart = start;
        }
        if (TextUtils.isEmpty(limit)) {
            currLimit = MyDate.getDate();
        } else {
            currLimit = limit;
        }
        String newStart = Formatter.formatStartTimeSec(currStart);
        String newLimit = Formatter.formatEndTimeSec(currLimit);
        // The check compares the formatted strings lexically rather than parsed dates.
        if (newLimit.compareTo(newStart) < 0) {//限定时间比起始还早，调换一下
            autoTipForView(getStr(R.string.tip_date_exchange));
            tradeSearchDateStart.set(newLimit);
            tradeSearchDateLimit.set(newStart);
        } else {
            tradeSearchDateStart.set(newStart);
            tradeSearchDateLimit.set(newLimit);
        }
    }

    /**
     * 获取收银员列表
     */
    protected void getCashier() {
        // Returns early only when a non-empty list is cached, so an empty result is fetched again
        // on the next call. A null result from the service becomes an empty list before it reaches
        // the subscriber.
        if (allCashier.get() != null && !allCashier.get().isEmpty()) {
            return;
        }
        addSubscribe(Observable.create(emitter -> {
            List<CasherVO> datas = Services.getInstance().getUserService().getAllCashers();
            if (datas == null) {
                datas = Lists.newEmptyList();
            }
            emitter.onNext(datas);
            emitter.onComplete();
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(s -> {
                    // The notify event lets an already open user selector pick up the list that
                    // arrived late.
                    allCashier.set((List<CasherVO>) s);
                    uc.notifyUserSelector.call();
                })
        );
    }

    /**
     * 获取导购员
     */
    protected void getGuider() {
        // Same caching rule as getCashier, but nothing is notified after the list loads.
        if (allGuider.get() != null && !allGuider.get().isEmpty()) {
            return;
        }
        addSubscribe(Observable.create(emitter -> {
            List<SalerVO> datas = Services.getInstance().getUserService().getAllSalers();
            if (datas == null) {
                datas = Lists.newEmptyList();
            }
            emitter.onNext(datas);
            emitter.onComplete();
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(s -> {
                    allGuider.set((List<SalerVO>) s);
                })
        );
    }

    /**
     * Loads the class levels once. An empty result sets the selector hint to the all-children
     * text; otherwise the first level is selected, which starts the child query.
     */
    protected void queryClzLevelList() {
        if (allClazzLevel.get() != null && !allClazzLevel.get().isEmpty()) {
            return;
        }
        Observable.<List<ClassifyVO>>create(emitter -> {
            List<ClassifyVO> datas = Services.getInstance().getClassifyService().getClassifyLevelLayer();
            if (datas == null) {
                datas = Lists.newEmptyList();
            }
            emitter.onNext(datas);
            emitter.onComplete();
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(s -> {
                    allClazzLevel.set(s);
                    if (s.isEmpty()) {
                        optSelectorHint.set(getStr(R.string.all_son_clazz));
                    } else {
                        // The level is turned into an OptsItemVO of name and code, so the
                        // auto-selection follows the same path as a user pick.
                        ClassifyVO item = s.get(0);//选中第一层
                        //由下方方法触发获取子分类
                        selectedParentClazz(new OptsItemVO(item.getClsName(), item.getClsCode()));
                    }
                });
    }

    /**
     * Holds the latest child-class query so it can be passed to stopTask before the next one
     * starts when levels change quickly.
     */
    private Disposable sonClazz;
    /**
     * 根据父项分类找到全部该层级所有子分类
     * @param parent 父项编号
     */
    protected void querySonClzFromLevel(String parent) {
        // The child list is cleared before any check, so a null parent still leaves the selector
        // empty.
        allSonClazzByLevel.set(null);//先清空先
        if (parent == null) {//父级被清空时防错
            return;
        }
        stopTask(sonClazz);
        sonClazz = Observable.<List<ClassifyVO>>create(emitter -> {
            List<ClassifyVO> datas = Services.getInstance().getClassifyService().getClassifyByLevel(parent);
            if (datas == null) {
                datas = Lists.newEmptyList();
            }
            emitter.onNext(datas);
            emitter.onComplete();
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(s -> {
                    logger.debug("子品类有 {} 条", s.size());
                    allSonClazzByLevel.set(s);
                    uc.notifySonClazzSelector.call();
                })
        ;
    }

    /** 获取查询原因列表 */
    protected void getReason() {
        // Same caching rule as the other list loads: it skips the fetch only when a non-empty
        // reason list is already held.
        if (allReason.get() != null && !allReason.get().isEmpty()) {
            return;
        }
        Observable.create(emitter -> {
            List<SysCustomTypeVO> datas = Services.getInstance().getSysCustomTypeService().getMobileQueryReasonTypeList();
            if (datas == null) {
                datas = Lists.newEmptyList();
            }
            emitter.onNext(datas);
            emitter.onComplete();
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(s -> {
                    allReason.set((List<SysCustomTypeVO>) s);
                })
        ;
    }

    /**
     * 点击了查询按钮，参数不影响查询
     */
    public void doSearch(boolean ask) {
        // The flag is ignored; both overloads run the same search.
        doSearch();
    }
    /**
     * Resets loading, the error text, the total row and the last result before any query runs, so
     * no stale values show during a request. The phone query page is routed to its own lookup.
     */
    public void doSearch() {
        loading.set(true);
        errMsg.set(null);
        this.setTotalValue(null);
        transReport.set(null);
        if (7 == pageType.get()) {//单独处理
            getCustomerPhoneInfo();
        } else {
            getUniReport();
        }
    }

    /**
     * 获取统一报表数据
     */
    public void getUniReport() {
        // Picks the service call by page type; pages 3 and 4 share transReport and differ only in
        // the casherId set by getGeneralParam. A null result, including any page type without a
        // case, is turned into an error carrying the retry text, and the 100 ms delay comes before
        // the result is delivered.
        addSubscribe(Observable.create(emitter -> {
                    ReportService service = Services.getInstance().getReportService();
                    ReportQueryVO queryVO = getGeneralParam();
                    ReportTransVO data = null;
                    //按不同的页面类型分开处理
                    switch (pageType.get()) {
                        case 0: data = service.vasReport(queryVO);break;
                        case 1: data = service.pluSkuReport(queryVO);break;
                        case 2: data = service.salerReport(queryVO);break;
                        case 3: data = service.transReport(queryVO);break;
                        case 4: data = service.transReport(queryVO);break;
                        case 5: data = service.classifyReport(queryVO);break;
                        case 6: data = service.guestFolioReport(queryVO);break;
                    }
                    if (data == null) {
                        Throwable err = new Throwable(getStr(R.string.got_failed_retry));
                        emitter.tryOnError(err);
                    } else {
                        emitter.onNext(data);
                    }
                    emitter.onComplete();
                })
                .delay(100, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(s -> {
                    addReportData((ReportTransVO) s);
                }, e -> {
                    gotError(e);
                }));
    }

    /**
     * 根据查询窗口设置，返回查询参数的通用部分
     */
    private ReportQueryVO getGeneralParam() {
        // Builds the common query fields from the date range, selected cashier, scope and the
        // first active sort, then adds page-specific filters. For example, on the classification
        // page with a level and a child chosen, clsLevel gets the level code and clsId and clsCode
        // come from the child.
        ReportQueryVO queryVO = new ReportQueryVO();

        queryVO.setStartTime(getStartDate());
        queryVO.setEndTime(getEndDate());
        queryVO.setCasherId(selectedUserID.get());
        queryVO.setScope(scope);
        for (ObservableField<ReportFilterVO> filterWrap : SORTS) {
            // The loop stops at the first non-null sort, so if two sorts were active only the
            // lower column index would be sent.
            Integer sort = filterWrap.get().getSortValue();
            if (sort != null) {
                queryVO.setSorted(sort);
                queryVO.setSortField(filterWrap.get().getCode());
                break;
            }
        }

        switch (pageType.get()) {
            case 0:
            case 2:
            case 3:
                break;
            case 1://商品销售
                queryVO.setPluCode(searchKey.get());
                break;
            case 4://收款员报表
                // This overrides the casherId set above, so any selected cashier is ignored for
                // the cashier report.
                queryVO.setCasherId(signUser.get().getCasherId());
                break;
            case 5://分类报表
                if (selectedParentClazz.get() != null) {
                    queryVO.setClsLevel(selectedParentClazz.get().getCode());
                }
                ClassifyVO sonClz = selectedSonClazz.get();
                if (sonClz != null) {
                    queryVO.setClsId(sonClz.getClsId());
                    queryVO.setClsCode(sonClz.getClsCode());
                }
                break;
            case 6://整单
                break;
            case 7://手机号单独处理
            default:
                break;
        }
        return queryVO;
    }

    /**
     * 报表数据刷新
     */
    private void addReportData(ReportTransVO r) {
        // A null result only marks no result. A successful result adds one row per non-null item,
        // or shows its message when the list is empty. A failed result shows its message and
        // leaves gotNoResult unchanged. Totals are set for any non-null result.
        transReport.set(r);
        loading.set(false);
        //每次刷新数据前，清除已有内容
        listReport.clear();
        if (r == null) {
            gotNoResult.set(true);
            return;
        }
        if (r.isSuccess()) {
            List<ReportItemVO> reportList = r.getReportList();
            if (Lists.isNotEmpty(reportList)) {
                for (ReportItemVO datum : reportList) {
                    if (datum != null) {
                        listReport.add(new ReportItemViewModel(this, datum));
                    }
                }
            } else {
                errMsg.set(r.getMessage());
            }
            gotNoResult.set(listReport.isEmpty());
        } else {
            errMsg.set(r.getMessage());
        }
        //设置合计内容
        this.setTotalValue(r.getTotalReport());
    }

    /**
     * 手机号查询单独处理掉
     */
    public void getCustomerPhoneInfo() {
        //先点击拦截
        loading.set(false);
        // Loading is cleared first because doSearch already set it and the checks below may return
        // early; a missing key or reason only shows a tip.
        if (TextUtils.isEmpty(searchKey.get())) {
            autoTipForView(editHint.get());
            return;
        }
        if (selectedReason.get() == null) {
            autoTipForView(getStr(R.string.tip_choice_reason));
            return;
        }
        addSubscribe(Observable.create(emitter -> {
            OptsItemVO reason = selectedReason.get();
            // The reason is sent as code and name joined by an underscore, for example code "01"
            // and name "X" give "01_X".
            String param = reason != null ? reason.getCode() + "_" + reason.getName() : null;
            GuestMobileQueryVO data =
                    Services.getInstance().getReportService().queryGuestMobileOnStore(searchKey.get(), param);
            emitter.onNext(data);
            emitter.onComplete();
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(s -> {
                    loading.set(false);
                    GuestMobileQueryVO r = (GuestMobileQueryVO) s;
                    listReport.clear();
                    if (r.isSuccess()) {
                        // The phone result is shown as a single row built with no report item and
                        // then filled from the query result.
                        ReportItemViewModel item = new ReportItemViewModel(this, null);
                        item.showUserPhoneInfo(r);
                        listReport.add(item);
                    } else {
                        autoTipForView(r.getMessage());
                    }
                    gotNoResult.set(listReport.isEmpty());
                }, e -> {gotError(e);})
        );
    }

    /** 设置合计行内容 */
    private void setTotalValue(ReportItemVO totalV) {
        // A null total fills cells 2 to 8 with the placeholder text. Otherwise only the cells the
        // page uses are overwritten, so the rest keep the placeholder set by doSearch's reset.
        if (totalV == null) {
            columnTotal2.set(getStr(R.string.value_none));
            columnTotal3.set(getStr(R.string.value_none));
            columnTotal4.set(getStr(R.string.value_none));
            columnTotal5.set(getStr(R.string.value_none));
            columnTotal6.set(getStr(R.string.value_none));
            columnTotal7.set(getStr(R.string.value_none));
            columnTotal8.set(getStr(R.string.value_none));
        } else {
            try {
                switch (pageType.get()) {
                    case 0://增值服务
                        columnTotal2.set(String.valueOf(totalV.getSize()));
                        columnTotal3.set(Formatter.bdNoZero(totalV.getSaleCount()));
                        columnTotal4.set(Formatter.formatFeeWithRmb(totalV.getActualFee()));
                        break;
                    case 1://商品销售
                        columnTotal2.set(String.valueOf(totalV.getSize()));
                        // The barcode, spec and unit columns have no meaningful total, so their
                        // cells are blanked.
                        columnTotal3.set(null);
                        columnTotal4.set(null);
                        columnTotal5.set(null);
                        columnTotal6.set(Formatter.bdNoZero(totalV.getSaleCount()));
                        columnTotal7.set(Formatter.formatFeeWithRmb(totalV.getActualFee()));
                        columnTotal8.set(Formatter.formatFeeWithRmb(totalV.getDiscFee()));
                        break;
                    case 2://导购报表
                        columnTotal2.set(String.valueOf(totalV.getSize()));
                        columnTotal3.set(Formatter.bdNoZero(totalV.getSaleCount()));
                        columnTotal4.set(Formatter.formatFeeWithRmb(totalV.getActualFee()));
                        break;
                    case 3://交易报表
                        columnTotal2.set(String.valueOf(totalV.getSize()));
                        columnTotal3.set(Formatter.formatFeeWithRmb(totalV.getPayFee()));
                        columnTotal4.set(Formatter.formatFeeWithRmb(totalV.getActualFee()));
                        break;
                    case 4://收款员报表
                        columnTotal2.set(String.valueOf(totalV.getSize()));
                        columnTotal3.set(Formatter.formatFeeWithRmb(totalV.getPayFee()));
                        columnTotal4.set(Formatter.formatFeeWithRmb(totalV.getActualFee()));
                        break;
                    case 5://分类报表
                        columnTotal2.set(String.valueOf(totalV.getSize()));
                        columnTotal3.set(Formatter.bdNoZero(totalV.getSaleCount()));
                        columnTotal4.set(Formatter.formatFeeWithRmb(totalV.getActualFee()));
                        // The ratio is printed through bdNoZero with a percent sign added.
                        columnTotal5.set(Formatter.bdNoZero(totalV.getRatio()) + "%");
                        break;
                    case 6://整单报表
                        columnTotal2.set(String.valueOf(totalV.getSize()));
                        columnTotal3.set(Formatter.formatFeeWithRmb(totalV.getActualFee()));
                        columnTotal4.set(Formatter.bdNoZero(totalV.getSaleCount()));
                        columnTotal5.set(Formatter.formatFeeWithRmb(totalV.getAverageFee()));
                        columnTotal6.set(Formatter.bdNoZero(totalV.getRatio()) + "%");
                        break;
                    case 7://手机号单独处理掉
                        break;
                }
            } catch (Exception e) {
                // Any formatting error falls back to the placeholder row instead of showing partly
                // filled totals.
                this.setTotalValue(null);//出错时重置为空值
            }
        }
    }

    /**
     * Always clears loading; the tip and the log entry appear only for a non-null throwable.
     */
    private void gotError(Throwable e) {
        loading.set(false);
        if (e != null) {
            autoTipForView("出错了", APPConstance.NoticeIcon.ERR);
            logger.error("报表出错", e);
        }
    }

    /**
     * 收银员已选中，设置缓存并通知view层
     */
    public void setUser(CasherVO usr) {
        // A null user clears all three selection fields, which removes the cashier filter from the
        // next query.
        if (usr == null) {
            selectedUserID.set(null);
            selectedUserCode.set(null);
            selectedUserName.set(null);
        } else {
            selectedUserID.set(usr.getCasherId());
            selectedUserCode.set(usr.getCasherCode());
            selectedUserName.set(usr.getCasherName());
        }
    }

    /**
     * 选择了指定父级分类
     */
    public void selectedParentClazz(OptsItemVO opt) {
        // The child selection is cleared on every parent change. With no parent, the child list is
        // emptied and the selector is told to refresh directly instead of querying.
        selectedParentClazz.set(opt);
        selectedSonClazz.set(null);//父级切换了子级就清空下
        if (opt != null) {
            querySonClzFromLevel(opt.getCode());
        } else {//父级清空了，那就别选子级了
            allSonClazzByLevel.set(null);
            uc.notifySonClazzSelector.call();
        }
    }
    
    /**
     * 选择了查询原因
     */
    public void selectedReason(OptsItemVO opt) {
        // Only stores the reason; the phone query reads it when it runs.
        selectedReason.set(opt);
    }

    /**
     * 设置显示不同的列数
     */
    private void showColumnSize(int size) {
        // Sets header and total counts together and builds a new item binding that maps the count
        // to a row layout; counts other than 5 to 8 use the four-column layout.
        showTitleColumn.set(size);
        showTotalColumn.set(size);
        //根据列数渲染对应的item布局
        itemBindingReport = ItemBinding.of((itemBinding, position, item) -> {
            switch (size) {
                case 4: default: itemBinding.set(BR.item, R.layout.item_report_4);break;
                case 5: itemBinding.set(BR.item, R.layout.item_report_5);break;
                case 6: itemBinding.set(BR.item, R.layout.item_report_6);break;
                case 7: itemBinding.set(BR.item, R.layout.item_report_7);break;
                case 8: itemBinding.set(BR.item, R.layout.item_report_8);break;
            }
        });
    }

    /**
     * 获取起始时间，如有格式错误，返回null
     */
    private Date getStartDate() {
        // The stored start text is formatted again as a start time before parsing; any exception
        // yields null, which is then sent as the query's start time.
        try {
            return MyDate.stringToDateTime(Formatter.formatStartTimeSec(tradeSearchDateStart.get()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取限定时间，如有格式错误，返回null
     */
    private Date getEndDate() {
        // Mirrors getStartDate for the limit, using end-time formatting.
        try {
            return MyDate.stringToDateTime(Formatter.formatEndTimeSec(tradeSearchDateLimit.get()));
        } catch (Exception e) {
            return null;
        }
    }
    //点击事件定义
    public BindingCommand pluCodeKeypadOnClickCommand;
    public BindingCommand sonClazzKeypadOnClickCommand;
    public BindingCommand userKeypadOnClickCommand;
    public BindingCommand startCalendarOnClickCommand;
    public BindingCommand endCalendarOnClickCommand;
    public BindingCommand userOnClickCommand;
    public BindingCommand parentClazzOnClickCommand;
    public BindingCommand sonClazzOnClickCommand;
    public BindingCommand reasonOnClickCommand;
    public BindingCommand doSearchClick;
    public BindingCommand print;
    /**
     * The four sort commands are wired to sortClick with column indexes 1 to 4 in the constructor.
     */
    public BindingCommand sort1OnClickCommand;
    public BindingCommand sort2OnClickCommand;
    public BindingCommand sort3OnClickCommand;
    public BindingCommand sort4OnClickCommand;
    /**
     * Wired in the constructor to open the home screen and then finish this one.
     */
    public BindingCommand<Void> backClick;
}
