/*
 * Shows a full-screen dialog that collects products into a list and prints a price tag for each
 * selected row. Rows come from three places: a code search, the add-product dialog (through
 * addPluCallback) or the discount list dialog. Each row becomes a PriceTagPluItemViewModel that
 * starts selected and takes the current print count. Printing checks that the count is between 1
 * and 99, loads the templates on a background scheduler and asks the user to pick one.
 * printItem(int) then walks the list, and each successful print in printHtm calls it for the next
 * row. The selection counters and the pause flag are shared by these steps, and two guard flags
 * stop the select-all handler and the per-row handler from triggering each other.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.PrintTemplateVO;
import com.zaldarel.szpos.databinding.DialogPrintPriceTagBinding;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.PopKeyOptsBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel;
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;
import com.zaldarel.szpos.vo.OptsItemVO;
import com.zaldarel.szpos.widget.ProcessDialog;
import com.zaldarel.szpos.widget.setting.KeyOptPopWindow;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PriceTagDialog extends BaseDialog {
    private static final String TAG = "PriceTagDialog";
    private DialogPrintPriceTagBinding binding;
    /**
     * Sale date string, parsed by MyDate.stringToDateTime for both SKU lookups; initWatcher sets
     * it to today, and turning promotion mode off sets it to null.
     */
    public ObservableField<String> date = new ObservableField<>("");
    public ObservableBoolean selectedPlu = new ObservableBoolean(false);
    public ObservableBoolean selectedAll = new ObservableBoolean(false);
    /**
     * Promotion mode switch: its listener sets prmnLimit to optAll and date to today and makes the
     * limit and date views focusable; turning it off clears both and removes focus from those
     * views.
     */
    public ObservableBoolean showPrmnPrice = new ObservableBoolean(false);
    public ObservableField<String> searchKey = new ObservableField<>("");
    //打印数量
    public ObservableField<String> prtTimes = new ObservableField<>("1");
    /**
     * The code of this option ("1" for optAll, "0" for optVip), or null when no option is set, is
     * passed as the limit argument to both price-tag SKU lookups.
     */
    public ObservableField<OptsItemVO> prmnLimit = new ObservableField<>();
    private OptsItemVO optAll = new OptsItemVO("全场", "1");
    private OptsItemVO optVip = new OptsItemVO("会员", "0");
    public ObservableInt focusPosition = new ObservableInt(0);
    public ObservableBoolean loading = new ObservableBoolean(false);
    private ObservableEmitter<Integer> listScroller;
    /**
     * Handles for running async jobs; each is stopped or disposed before a new one of its kind
     * starts, and again in dismiss.
     */
    private Disposable taskScroller, queryPlu, taskAdd, taskGetTemplate, taskPrint;
    private PrintTemplateVO template;
    public final ObservableList<PriceTagPluItemViewModel> listPlu = new ObservableArrayList<>();
    /**
     * Even positions (0, 2, 4 …) get oddPos = true, and every row uses the item_price_tag_plu
     * layout.
     */
    public final ItemBinding<PriceTagPluItemViewModel> itemBindingPlu = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.bindExtra(BR.oddPos, position % 2 == 0);
        itemBinding.set(BR.item, R.layout.item_price_tag_plu);
    });
    /**
     * Receives the SKU ids chosen in PrinceTagAddPluDialog, which is opened by the add button or
     * by a search with several hits, and loads them one at a time.
     */
    private final PrinceTagAddPluDialog.OnConfirmListener addPluCallback = new PrinceTagAddPluDialog.OnConfirmListener() {
        @Override
        public void doConfirm(List<String> skuId) {
            addList(skuId);
        }
    };
    /**
     * Discount list entries are already PluSkuVO objects, so they are appended directly with no
     * service lookup and no progress dialog.
     */
    private final DiscDetailedListDialog.OnConfirmListener addDiscDetailedListPluCallback = new DiscDetailedListDialog.OnConfirmListener() {
        @Override
        public void doConfirm(List<PluSkuVO> list) {
            for (PluSkuVO entity : list) {
                addList(entity);
            }
        }
    };
    /**
     * Set when the user cancels printing, either from the progress dialog or after a failed print;
     * printItem(int) returns at once while it is true, which ends the print chain.
     */
    private boolean pausePrint;
    //已异步添加商品数量
    private int indexAddPlu = 0;
    /**
     * Re-entrancy guards: countSelected clears actionSelectAll while it writes selectedAll, so the
     * select-all listener does not re-select every row. The select-all listener clears
     * actionSelectItem while it toggles rows, so any itemSelectedEvent change raised in that loop
     * is ignored.
     */
    private boolean actionSelectAll = true;
    private boolean actionSelectItem = true;
    /**
     * Does nothing when the list is empty; otherwise it asks for confirmation before
     * deleteSelected runs.
     */
    public BindingCommand delOnClickCommand = new BindingCommand(() -> {
        if (listPlu.isEmpty()) {
            return;
        }
        new ConfirmDialog(getContext(), getStr(R.string.delete), getStr(R.string.ask_delete_selected_plu), getStr(R.string.confirm), getStr(R.string.back), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void doConfirm() {
                deleteSelected();
            }
        }).show();
    });
    public BindingCommand printClick = new BindingCommand(() -> {
        if (listPlu.isEmpty()) {
            autoTip(getStr(R.string.tip_add_plu));
            return;
        }
        // An empty count is treated as "1". A parse failure, or a value outside 1..99 such as "0"
        // or "150", shows a tip and moves focus back to the count field.
        try {
            if (TextUtils.isEmpty(prtTimes.get())) {
                prtTimes.set("1");
            }
            long t = Calculate.create(prtTimes.get()).lv();
            if (t < 1 || t > 99) {
                autoTip("请设置打印数量");
                focusViewDelay(binding.inputCount);
                return;
            }
        } catch (Exception e) {
            autoTip("请设置打印数量");
            focusViewDelay(binding.inputCount);
            return;
        }
        // Cancels any earlier template load and clears the previous choice, so printItem cannot
        // run with a stale template before the user picks a new one.
        stopTask(taskGetTemplate);
        template = null;
        // Loads templates on the scheduler set by schedulersTransformer. A null list from the
        // service becomes an empty list, which leads to the "no template" tip. Each option carries
        // its PrintTemplateVO as its value.
        taskGetTemplate = Observable.create((ObservableOnSubscribe<List<OptsItemVO>>) emitter -> {
            List<PrintTemplateVO> pts = Services.getInstance().getPrintTemplateService().getTemplateList();
            List<OptsItemVO> ots = new ArrayList<>();
            if (pts != null) {
                for (PrintTemplateVO pt : pts) {
                    ots.add(new OptsItemVO(pt.getTemplateName(), pt));
                }
            }
            emitter.onNext(ots);
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(ots -> showPriceTagTemplate(ots));
    });
    /**
     * Opens the numeric keypad with the current search key; the confirmed value is written back
     * and the search runs straight away.
     */
    public BindingCommand inputViewOnClickCommand = new BindingCommand(() -> {
        showNumKeypad(getStr(R.string.add_plu), searchKey.get(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                searchKey.set(value);
                search();
            }
        });
    });
    //销售日期
    public BindingCommand calendarOnClickCommand = new BindingCommand(() -> {
        // The current date string and a fixed millisecond value go to DateTimeDialog; the
        // confirmed format string replaces date, and reset does nothing.
        new DateTimeDialog(getContext(), date.get(), 1262275200000L, new DateTimeDialog.OnConfirmListener() {
            @Override
            public void doConfirm(String format) {
                date.set(format);
            }

            @Override
            public void reset() {
            }
        }).show();
    });
    /**
     * indexPrint counts the selected rows sent to the printer so far and feeds the "n of
     * selectedCount" progress text; curPrtPosition is the list index being printed, which a retry
     * after a failure restarts from.
     */
    private int indexPrint = 0;
    private int curPrtPosition = 0;
    private KeyOptPopWindow pop;
    /**
     * Builds an ordered code-to-name map (all, then member) for a popup as wide as tvLimited. pop
     * is assigned inside the constructor argument, so it is set before its click listener can run.
     * If the current limit is the member option, the second entry (index 1) gets focus, and
     * exceptions from that step are ignored.
     */
    public BindingCommand prmnLimitOnClickCommand = new BindingCommand(() -> {
        LinkedHashMap<String, String> lks = new LinkedHashMap<>();
        lks.put(optAll.getCode(), optAll.getName());
        lks.put(optVip.getCode(), optVip.getName());
        PopKeyOptsBinding b = PopKeyOptsBinding.inflate(LayoutInflater.from(getContext()));
        b.setDialog(pop = new KeyOptPopWindow(b, binding.tvLimited.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, lks, new OptsItemViewModel.OnclickListener() {
            @Override
            public void onClick(OptsItemVO item) {
                prmnLimit.set(item);
                pop.dismiss();
            }
        }));
        if (pop.isShowing()) {
            pop.dismiss();
        }
        pop.showAsDropDown(binding.tvLimited);
        try {
            if (prmnLimit.get() != null && optVip.getCode().equals(prmnLimit.get().getCode())) {
                pop.focusItem(1);
            }
        } catch (Exception e) {
        }
    });
    /**
     * A value that is not numeric fails Long.parseLong and is dropped, so the old count stays. The
     * keypad is switched out of the justInput mode set by showNumKeypad, gets 99 and 1 through
     * setMaxFee, and does not allow zero.
     */
    public BindingCommand prtTimesOnClickCommand = new BindingCommand(() -> {
        NumInputDialog dialog = showNumKeypad(getStr(R.string.prt_count), prtTimes.get(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                try {
                    long data = Long.parseLong(value);
                    prtTimes.set(String.valueOf(data));
                } catch (Exception e) {
                }
            }
        });
        if (dialog != null) {
            dialog.setJustInput(false);
            dialog.setMaxFee(Calculate.create(99).bd(), BigDecimal.ONE);
            dialog.setCanZero(false);
        }
    });
    //选中状态改变事件
    private ObservableBoolean itemSelectedEvent = new ObservableBoolean();
    public BindingCommand discListOnClickCommand = new BindingCommand(() -> new DiscDetailedListDialog(getContext(), addDiscDetailedListPluCallback).show());
    //添加
    public BindingCommand addPluOnClickCommand = new BindingCommand(() -> new PrinceTagAddPluDialog(getContext(), addPluCallback).show());
    //退出
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        // An empty list closes at once; otherwise the user must confirm, because dismiss clears
        // listPlu.
        if (listPlu.isEmpty()) {
            dismiss();
        } else {
            new ConfirmDialog(getContext(), getStr(R.string.back), getStr(R.string.ask_back_clear_plu_list), getStr(R.string.sure), getStr(R.string.cancel), () -> {
                dismiss();
            }).show();
        }
    });
    private ProcessDialog printProcessDialog;
    /**
     * True when the configured "ui_version" equals "mkbui", ignoring case; set in initWatcher.
     */
    private boolean keypadMode;
    /**
     * Recomputed by countSelected, and set to the list size when select-all is turned on; used in
     * the print log remark and in the progress total.
     */
    private int selectedCount;

    /**
     * Looks up each id in order, with the current limit code and date. Before each lookup the
     * counter goes up and the progress shows "indexAddPlu of addPlu", so three ids show 1/3, 2/3,
     * 3/3. Each entity found is appended through addList(PluSkuVO).
     */
    private void addList(List<String> skuCode) {
        if (skuCode == null || skuCode.isEmpty())
            return;
        // Stops any previous batch and resets the counter, so the progress for this batch starts
        // at 1.
        stopTask(taskAdd);
        indexAddPlu = 0;
        int addPlu = skuCode.size();
        taskAdd = Observable.fromIterable(skuCode)
                .map(code -> {
                    indexAddPlu++;
                    String tip = String.format(getStr(R.string.add_plu_processed), indexAddPlu, addPlu);
                    showDialog(Html.fromHtml(tip));
                    return Services.getInstance().getPluSkuService().getPriceTagSkuById(code, prmnLimit.get() == null ? null : prmnLimit.get().getCode(), MyDate.stringToDateTime(date.get()));
                })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(entity -> {
                    addList(entity);
                }, e -> {
                    autoTip(getStr(R.string.got_failed_retry));
                    selectedEdit();
                    logger.error("价签添加商品异常", e);
                    countSelected();
                    binding.getRoot().postDelayed(() -> {
                        dismissDialog();
                    }, 1000);
                }, () -> {
                    binding.recyclerView.scrollToPosition(listPlu.size() - 1);
                    searchKey.set(null);
                    selectedEdit();
                    countSelected();
                    binding.getRoot().postDelayed(() -> {
                        dismissDialog();
                    }, 1000);
                });

    }

    /**
     * Ignores null. The row quantity is read from prtTimes, with empty meaning 1, so "3" gives qty
     * 3. New rows start selected and focus returns to the code input.
     */
    private void addList(PluSkuVO entity) {
        if (entity == null)
            return;
        long qty = TextUtils.isEmpty(prtTimes.get()) ? 1 : Calculate.create(prtTimes.get()).lv();
        PriceTagPluItemViewModel item = new PriceTagPluItemViewModel(entity, itemSelectedEvent);
        item.setQty(qty);
        item.selected.set(true);
        listPlu.add(item);
        searchKey.set(null);
        focusView(binding.inputCode);
    }

    public PriceTagDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        // The binding is inflated and attached before initWatcher, because the listeners set up
        // there use its views. btnView sets the left/right focus order returned by
        // focusableViewsLeftRight.
        binding = DialogPrintPriceTagBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        btnView = new View[]{binding.inputCode, binding.inputCount, binding.ckPmn, binding.tvLimited, binding.tvPriceDate, binding.btnList, binding.btnAdd, binding.btnDel, binding.btnPrt};
        binding.foot.initData();
        initWatcher();
        focusView(binding.inputCode);
        initBg();
    }

    private void initWatcher() {
        // Soft keyboards are suppressed on both inputs, and Enter in the code field runs search.
        disableShowSoftInput(binding.inputCode);
        disableShowSoftInput(binding.inputCount);
        binding.inputCode.addEnterCallback(this::search);
        RxView.focusChanges(binding.inputCode).subscribe(focused -> {
            if (focused) {
                focusPosition.set(0);
                selectedEdit();
            }
        });
        // When the count field loses focus while empty, it is refilled with "1".
        RxView.focusChanges(binding.inputCount).subscribe(focused -> {
            if (focused) {
                focusPosition.set(1);
            } else {
                if (TextUtils.isEmpty(prtTimes.get()))
                    prtTimes.set("1");
            }
        });
        // Clamps typed counts. A value below 1 shows a tip and clears the field; the callback that
        // follows sees an empty value and returns. A value above 99, such as "120", becomes "99"
        // and focus stays on the count; the callback that follows sees 99 and changes nothing.
        // Text that cannot be parsed is ignored.
        prtTimes.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                try {
                    if (TextUtils.isEmpty(prtTimes.get()))
                        return;
                    long qty = Calculate.create(prtTimes.get()).lv();
                    if (qty < 1) {
                        autoTip("打印数量不能<1");
                        prtTimes.set(null);
                    }
                    if (qty > 99) {
                        autoTip("数量最多99");
                        prtTimes.set("99");
                        focusView(binding.inputCount);
                    }
                } catch (Exception e) {
                }
            }
        });
        showPrmnPrice.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                if (showPrmnPrice.get()) {
                    prmnLimit.set(optAll);
                    date.set(MyDate.getDateEN());
                    binding.tvLimited.setFocusable(true);
                    binding.tvPriceDate.setFocusable(true);
                } else {
                    prmnLimit.set(null);
                    date.set(null);
                    binding.tvLimited.setFocusable(false);
                    binding.tvPriceDate.setFocusable(false);
                }
            }
        });
        keypadMode = "mkbui".equalsIgnoreCase(SPUtils.getConfigInstance().getString("ui_version"));
        date.set(MyDate.getDateEN());
        itemSelectedEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                if (!actionSelectItem)
                    return;
                countSelected();
            }
        });
        // Applies the new select-all value to every non-null row while per-row events are muted,
        // then mirrors it into selectedPlu; turning it on sets selectedCount to the list size.
        selectedAll.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                if (!actionSelectAll)
                    return;
                boolean value = selectedAll.get();
                try {
                    actionSelectItem = false;
                    for (PriceTagPluItemViewModel vm : listPlu) {
                        if (vm == null)
                            continue;
                        vm.setSelect(value);
                    }
                } catch (Exception e) {
                } finally {
                    actionSelectItem = true;
                    selectedPlu.set(value);
                    if (value)
                        selectedCount = listPlu.size();
                }
            }
        });
    }

    /**
     * Counts non-null rows that have an entity and are selected. selectedPlu is true for one or
     * more. selectedAll is true only when every row is selected and the list is not empty: 3 of 3
     * gives true, 2 of 3 and 0 of 0 give false. The select-all listener is muted while it is
     * written.
     */
    private void countSelected() {
        selectedCount = 0;
        try {
            for (PriceTagPluItemViewModel vm : listPlu) {
                if (vm != null && vm.entity != null && vm.selected.get()) {
                    selectedCount++;
                }
            }
        } catch (Exception e) {
        }
        selectedPlu.set(selectedCount > 0);
        actionSelectAll = false;
        selectedAll.set(selectedCount > 0 && selectedCount == listPlu.size());
        actionSelectAll = true;
    }

    /**
     * Clears the loading flag before showing the tip, so a search that ends in any tip also ends
     * its loading state.
     */
    @Override
    public void autoTip(String msg) {
        loading.set(false);
        super.autoTip(msg);
    }

    /**
     * An empty list shows the "no template" tip. Picking a template stores it, recounts the
     * selection so the progress total matches the current rows, and starts printing. Exceptions
     * are swallowed.
     */
    private void showPriceTagTemplate(List<OptsItemVO> source) {
        try {
            if (source.isEmpty()) {
                autoTip(getStr(R.string.price_tag_no_template));
                return;
            }
            //弹出模板选择框
            OptsDialog dialog = new OptsDialog(getContext(), getStr(R.string.tip_choice_price_tag_template), source, true, true, new OptsDialog.OnConfirmListener() {
                @Override
                public void doConfirm(OptsDialog dialog, OptsItemVO opt) {
                    template = (PrintTemplateVO) opt.getValue();
                    countSelected();
                    printItem();
                }
            });
            dialog.confirmMode().show();
        } catch (Exception e) {
        }
    }

    /**
     * Logs a "PPT" entry with the row count, clears the pause flag and replaces the progress
     * dialog. Cancel on that dialog asks for confirmation: confirming pauses and resets both
     * counters so the chain stops at its next step, and declining clears the pause flag. Printing
     * then starts from row 0.
     */
    private void printItem() {
        if (template == null) {
            return;
        }
        //保存日志
        LogVO vo = new LogVO();
        vo.setType("PPT");
        vo.setRemark("共" + selectedCount + "行");
        BaseApp.getInstance().saveLog(vo);
        pausePrint = false;
        //弹出打印过程框
        dismissDialog(printProcessDialog);
        printProcessDialog = (new ProcessDialog(getContext(), () -> new ConfirmDialog(getContext(), getStr(R.string.cancel_print), getStr(R.string.ask_cancel_print_task), getStr(R.string.confirm_cancel), getStr(R.string.dont_cancel), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void doConfirm() {
                pausePrint = true;
                curPrtPosition = indexPrint = 0;
                dismissDialog(printProcessDialog);
            }

            @Override
            public void doCancel() {
                pausePrint = false;
            }
        }).show())).setTitle(getStr(R.string.printing)).setCancel(getStr(R.string.cancel_print));
        printProcessDialog.show();
        indexPrint = 0;
        curPrtPosition = 0;
        printItem(curPrtPosition);
    }

    /**
     * Walks rows recursively. Unselected rows, and rows whose template output is empty, move
     * straight to position + 1. A selected row with content goes to printHtm, whose callback
     * continues at position + 1. Past the end, the progress dialog and printer view close and the
     * user is offered to clear the printed rows.
     */
    private void printItem(int position) {
        if (pausePrint)
            return;
        curPrtPosition = position;
        if (listPlu.size() > position) {
            logger.debug("打印价签 正在检查第 {} 行", position);
            //大于检查下一条是否需要打印
            PriceTagPluItemViewModel item = listPlu.get(position);
            if (item.selected.get()) {
                //选中，准备打印
                indexPrint++;
                if (printProcessDialog != null && printProcessDialog.isShowing())
                    printProcessDialog.setText(Html.fromHtml(String.format(getStr(R.string.print_price_tag_processed), indexPrint, selectedCount)));
                // The template object is shared by all rows, so each row's custom fields are
                // copied into it before its content is built.
                template.setCustom1(item.diy1.get());
                template.setCustom2(item.diy2.get());
                List<String> content = Services.getInstance().getPrintTemplateService().buildprintTemplate(template, item.entity);
                if (content == null || content.isEmpty()) {
                    logger.debug("没有小票模板，准备打印下一条");
                    printItem(position + 1);
                } else {
                    // Each row's own print count is parsed to an int and used as the number of
                    // copies.
                    printHtm(content, Calculate.create(item.getPrtTimes()).iv(), position);
                }
            } else {
                //未选中，准备下一条
                logger.debug("未选中，准备打印下一条");
                printItem(position + 1);
            }
        } else {
            //小于结束
            logger.debug("打印价签 结束");
            dismissDialog(printProcessDialog);
            indexPrint = 0;
            curPrtPosition = 0;
            binding.htmlPrinterView.dismiss();
            new ConfirmDialog(getContext(), getStr(R.string.done_print), getStr(R.string.ask_clear_print_task), getStr(R.string.clear_print), getStr(R.string.dont_clear), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void doConfirm() {
                    // Clearing removes the selected rows, empties the search key and turns
                    // select-all off.
                    deleteSelected();
                    searchKey.set(null);
                    selectedAll.set(false);
                }
            }).show();
        }
    }

    /**
     * Joins the template lines into one HTML string and prints it in qty copies. On success the
     * next row starts. On failure the user can retry the row at curPrtPosition, which equals
     * position, or cancel, which sets the pause flag. The template width is applied only when it
     * is set.
     */
    private void printHtm(List<String> content, int qty, int position) {
        //获取标签打印内容
        String htmlCode;
        StringBuilder content_bf = new StringBuilder();
        for (String c : content) {
            content_bf.append(c);
            logger.info("单行内容:{}", c);
        }
        htmlCode = content_bf.toString();
        logger.debug("打印内容：{}", htmlCode);
        binding.htmlPrinterView.init(false, true, qty, (success, message) -> {
            if (success) {
                logger.debug("打印成功，准备打印下一条");
                printItem(position + 1);
            } else {
                new ConfirmDialog(getContext(), getStr(R.string.print_failed), getStr(R.string.price_tag_print_fail_retry), getStr(R.string.retry), getStr(R.string.cancel_print), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void doConfirm() {
                        pausePrint = false;
                        printItem(curPrtPosition);
                    }

                    @Override
                    public void doCancel() {
                        pausePrint = true;
                    }
                }).show();
            }
        });
        if (template.getWidth() != null)
            binding.htmlPrinterView.setWidth(template.getWidth(), true);
        binding.htmlPrinterView.setHtmlCode(htmlCode);
        binding.htmlPrinterView.show();
    }

    /**
     * When every row is selected the list is simply cleared; otherwise each selected row is
     * removed through the iterator. The finally block recounts in every case, including the early
     * return.
     */
    private void deleteSelected() {
        try {
            if (selectedAll.get()) {
                listPlu.clear();
                return;
            }
            Iterator<PriceTagPluItemViewModel> iterator = listPlu.iterator();
            while (iterator.hasNext()) {
                PriceTagPluItemViewModel item = iterator.next();
                if (item != null && item.selected.get()) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
        } finally {
            countSelected();
        }
    }

    /**
     * Confirm closes the keypad before passing the value on. Input is whole numbers only (zero
     * decimal places) and never negative; selectAll makes new typing replace the old value. The
     * dialog is returned so callers can change its settings.
     */
    private NumInputDialog showNumKeypad(String title, String value, final ValueCallback<String> callback) {
        NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doConfirm(NumInputDialog dialog, String value) {
                dialog.dismiss();
                callback.onReceiveValue(value);
            }
        });
        dialog.justInput();
        dialog.setMsg(title, null, value);
        dialog.setOnDismissListener(dialog1 -> {
        });
        dialog.show(true);
        dialog.selectAll();
        dialog.setCanNegative(false);
        dialog.setInputDotCount(0);
        return dialog;
    }

    /**
     * Cancels any previous query; an empty key just returns focus. After a 100 ms delay the lookup
     * runs with the limit code and date. A null result completes with no items, so neither the
     * no-hit tip nor an add happens. Zero hits show a tip, one hit is added and scrolled to, and
     * several hits open a picker that reports back through addPluCallback.
     */
    private void search() {
        dispose(queryPlu);
        hideTip();
        String key = searchKey.get();
        if (TextUtils.isEmpty(key)) {
            focusView(binding.inputCode);
            return;
        }
        logger.debug("价签打印搜索商品：{}", key);
        loading.set(true);
        queryPlu = Observable.create((ObservableOnSubscribe<List<PluSkuVO>>) emitter -> {
            List<PluSkuVO> skufs = Services.getInstance().getPluSkuService().getPriceTagSkuByCode(key, prmnLimit.get() == null ? null : prmnLimit.get().getCode(), MyDate.stringToDateTime(date.get()));
            if (skufs != null)
                emitter.onNext(skufs);
            emitter.onComplete();
        }).delay(100, TimeUnit.MILLISECONDS).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(plus -> {
            //没有查到商品
            if (plus.isEmpty()) {
                autoTip(getStr(R.string.tips_no_search_product));
                selectedEdit();
                return;
            }
            //显示商品选择列表
            if (plus.size() == 1) {
                addList(plus.get(0));
                binding.recyclerView.scrollToPosition(listPlu.size() - 1);
            } else {
                PrinceTagAddPluDialog dialog = new PrinceTagAddPluDialog(getContext(), addPluCallback);
                dialog.addPluList(plus);
                dialog.show();
            }
        }, err -> {
            selectedEdit();
            autoTip(getStr(R.string.tip_error_query_plu));
            logger.error("查询商品异常", err);
        }, () -> {
            // The loading flag is cleared on completion; error paths clear it through autoTip.
            loading.set(false);
            countSelected();
        });
    }

    private void selectedEdit() {
        focusView(binding.inputCode);
    }

    private View[] btnView;

    @Override
    public View[] focusableViewsLeftRight() {
        return btnView;
    }

    private void initBg() {
        binding.tvLimited.setOnFocusChangeListener(((v, hasFocus) -> v.setBackground(ThemeMode.editBg(hasFocus))));
        binding.tvPriceDate.setOnFocusChangeListener(((v, hasFocus) -> v.setBackground(ThemeMode.editBg(hasFocus))));
    }

    @Override
    public void onBackPressed() {
        closeOnClickCommand.execute();
    }

    @Override
    public void keyClear() {
        searchKey.set("");
    }

    @Override
    public void keyBack() {
        View focusView = getCurrentFocus();
        if (focusView != null && focusView instanceof EditText && binding != null && focusView != binding.inputCode) {

        } else {
            super.keyBack();
        }
    }

    @Override
    public void show() {
        super.show();
        //打开价签打印页面，保存数据
        BaseApp.getInstance().saveLog("PTP");
    }

    @Override
    public void dismiss() {
        try {
            if (pop != null && pop.isShowing()) {
                pop.dismiss();
            }
            dismissDialog();
            stopTask(taskAdd);
            if (listScroller != null)
                listScroller.onComplete();
            dispose(taskScroller);
            dispose(queryPlu);
            stopTask(taskGetTemplate);
            listPlu.clear();
        } catch (Exception e) {
        } finally {
            super.dismiss();
        }
    }

    /**
     * doCancel has an empty default, so implementers only need to provide doConfirm.
     */
    public interface OnConfirmListener {

        void doConfirm(PriceTagDialog dialog, GiftSkuVO gift);

        default void doCancel() {
        }

    }
}
