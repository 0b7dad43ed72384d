/*
 * Full-screen dialog that looks up promotion records by the typed text, shows them as a checkable
 * list, and on confirm loads the SKUs of the checked records and passes them to an
 * OnConfirmListener. show() starts the first query after a one-second timer; the Enter key and the
 * search button run the same querySerialList(), which fills listPlu off the main thread. Row view
 * models signal itemSelectedEvent, and the select-all flag drives every row. The two boolean
 * guards stop those two callbacks from setting each other off. The confirm button runs
 * queryPluListByDiscSerialNo(), and only a non-empty SKU result reaches doConfirm before the
 * dialog closes.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.DscMainVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.databinding.DialogDiscDetailedListBinding;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.PluSkuService;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.priceTag.DiscDetailedListItemViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DiscDetailedListDialog extends BaseDialog {

    /**
     * Text of the edit view; it is passed unchanged as the lookup key to getSingleDscMainByBillNo.
     */
    public final ObservableField<String> input = new ObservableField<String>("");
    /**
     * True only while at least one row is checked, and forced false while a query runs.
     */
    public final ObservableBoolean sureEnable = new ObservableBoolean(false);
    /**
     * Starts true because show() schedules a query at once; autoTip() and query completion reset
     * it.
     */
    public final ObservableBoolean loading = new ObservableBoolean(true);
    public final ObservableBoolean selectedAll = new ObservableBoolean(false);
    //列表勾选事件
    private ObservableBoolean itemSelectedEvent = new ObservableBoolean();

    //促销单列表
    public final ObservableList<DiscDetailedListItemViewModel> listPlu = new ObservableArrayList<>();
    /**
     * Rows at positions 0, 2, 4 … get oddPos true, so the layout can alternate row styling.
     */
    public final ItemBinding<DiscDetailedListItemViewModel> itemBindingListGift = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.bindExtra(BR.oddPos, position % 2 == 0);
        itemBinding.set(BR.item, R.layout.item_disc_detailed_list);
    });

    private OnConfirmListener listener;

    /**
     * queryList holds first the startup timer and later the real query, so disposing it in
     * querySerialList() also cancels a pending timer.
     */
    private Disposable queryList, queryPluList;
    /**
     * Re-entrancy guards: each is cleared while the other callback is writing, so a select-all
     * does not trigger a recount per row and a recount does not re-apply select-all.
     */
    private boolean actionSelectAll = true;
    private boolean actionSelectItem = true;

    public DiscDetailedListDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        setListener(listener);

        binding = DialogDiscDetailedListBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        // Order of this array sets the left/right focus order between the edit view and the
        // buttons.
        btnView = new View[]{binding.etit, binding.btnSearch, binding.btnBack, binding.btnSure};
        initWatcher();

        focusView(binding.etit);
    }

    private void initWatcher() {
        binding.etit.justInput();
        binding.etit.careKeyShortWhenChanged(true);
        binding.etit.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                querySerialList();
            }

            @Override
            public void back() {
                dismiss();
            }
        });

        // Recounts the checked rows whenever any row reports a change.
        itemSelectedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!actionSelectItem) {
                    return;
                }
                // Rows with a null entity are not counted but still count toward listPlu.size(),
                // so such a row keeps select-all false. Example: 3 rows, 2 checked gives
                // sureEnable true and selectedAll false.
                int sum = 0;
                try {
                    for (DiscDetailedListItemViewModel itemViewModel : listPlu) {
                        if (itemViewModel == null || itemViewModel.entity == null) {
                            continue;
                        }
                        if (itemViewModel.selected.get()) {
                            sum++;
                        }
                    }
                } catch (Exception ignore) { }
                sureEnable.set(sum > 0);
                // Without clearing the guard, updating selectedAll would run the select-all
                // callback and overwrite every row's state.
                actionSelectAll = false;
                selectedAll.set(sum == listPlu.size());
                actionSelectAll = true;
            }
        });

        selectedAll.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!actionSelectAll) {
                    return;
                }
                // Applies the new select-all state to every row; item change events raised
                // meanwhile are ignored because actionSelectItem is false.
                boolean select = selectedAll.get();
                try {
                    actionSelectItem = false;
                    for (DiscDetailedListItemViewModel itemViewModel : listPlu) {
                        if (itemViewModel == null) {
                            continue;
                        }
                        itemViewModel.setSelect(select);
                    }
                } catch (Exception ignore) { } finally {
                    actionSelectItem = true;
                    // Runs even if a row throws, so the guard is always restored and confirm is
                    // enabled only for select-all on a non-empty list.
                    sureEnable.set(select && !listPlu.isEmpty());
                }
            }
        });
    }

    private DialogDiscDetailedListBinding binding;
    private View[] btnView;

    @Override
    public View[] focusableViewsLeftRight() {
        return btnView;
    }

    @Override
    public boolean alwaysHideKeypad() {
        return false;
    }

    @Override
    public void autoTip(String msg) {
        // Any tip, including error tips, also stops the loading indicator.
        loading.set(false);
        super.autoTip(msg);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        /**
         * Receives listSelectedPlu itself, which the dialog clears when the next confirmation
         * runs.
         */
        void doConfirm(List<PluSkuVO> listPlu);

        default void doCancel() {
        }
    }

    @Override
    public void show() {
        super.show();
        // Gives the dialog a second to appear before the first lookup runs on the main scheduler.
        queryList = Single.timer(1, TimeUnit.SECONDS).compose(RxUtils.schedulersTransformerSingle()).subscribe(aLong -> querySerialList());
    }

    @Override
    public void dismiss() {
        // Cancels any pending timer or query before the list is cleared, so late results cannot
        // repopulate a closed dialog.
        dispose(queryList);
        dispose(queryPluList);
        listPlu.clear();
        super.dismiss();
    }

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        dismiss();
        // The dialog is dismissed before doCancel is called.
        if (listener != null) listener.doCancel();
    });

    public BindingCommand editViewOnClickCommand = new BindingCommand(() -> {
        // Edits the search text in a numeric input dialog prefilled with the hint and current
        // text; confirming only updates the text and selects it, without starting a query.
        final NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doConfirm(final NumInputDialog dialog, final String s) {
                dialog.dismiss();
                input.set(s);
                selectedAll(binding.etit);
            }
        });
        dialog.justInput();
        dialog.setMsg(binding.etit.getHint().toString(), null, input.get());
        dialog.show();
        dialog.setSelect();
    });

    public BindingCommand queryOnClickCommand = new BindingCommand(() -> {
        querySerialList();
    });

    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        // Checks only that records were loaded; an empty selection is handled inside
        // queryPluListByDiscSerialNo().
        if (listPlu.isEmpty()) {
            autoTip(getStr(R.string.tip_add_plu_first));
            return;
        }
        queryPluListByDiscSerialNo(new SimpleCallback() {
            @Override
            public void call(boolean flag, String msg) {
                if (flag) {
                    if (listener != null) listener.doConfirm(listSelectedPlu);
                    dismiss();
                } else {
                    autoTip(msg);
                }
            }
        });
    });

    private void querySerialList() {
        // Resets all list and selection state first, so results from an older query are never
        // mixed with the new one.
        dispose(queryList);
        hideTip();
        sureEnable.set(false);
        loading.set(true);
        listPlu.clear();
        // The list is already empty here, so if the flag was true the select-all callback only
        // turns sureEnable off.
        selectedAll.set(false);
        queryList = io.reactivex.rxjava3.core.Observable.<List<DscMainVO>>create(emitter -> {
            List<DscMainVO> list = Services.getInstance().getPromotionService().getSingleDscMainByBillNo(input.get());
            // A null result emits nothing but still completes, which shows the "no result" tip.
            if (list != null) {
                emitter.onNext(list);
            }
            emitter.onComplete();
        })
                .delay(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(lis -> {
                    for (DscMainVO v : lis) {
                        listPlu.add(new DiscDetailedListItemViewModel(v, itemSelectedEvent));
                    }
                }, e -> {
                    // On error onComplete is not called, so focus and text selection are not
                    // restored here; autoTip still clears loading.
                    autoTip(getStr(R.string.tip_query_disc_failed));
                    logger.error("查询促销单异常", e);
                }, () -> {
                    loading.set(false);
                    if (listPlu.isEmpty()) {
                        autoTip(getStr(R.string.tips_no_search_disc_detail));
                    }
                    focusView(binding.etit);
                    // After every successful lookup the search text is selected again, ready for
                    // the next entry.
                    selectedAllDelayMiddle(binding.etit);
                });
    }

    /**
     * Rebuilt on each confirmation: IDs of the checked records and the SKUs found for them.
     */
    List<Integer> listSelected = new LinkedList<>();
    List<PluSkuVO> listSelectedPlu = new LinkedList<>();

    private void queryPluListByDiscSerialNo(SimpleCallback callback) {
        dispose(queryPluList);
        sureEnable.set(false);
        loading.set(true);
        listSelected.clear();
        listSelectedPlu.clear();
        for (DiscDetailedListItemViewModel itemViewModel : listPlu) {
            if (itemViewModel == null) {
                continue;
            }
            if (itemViewModel.selected.get()) {
                // Collects the record ID of each checked row in list order.
                listSelected.add(itemViewModel.entity.getDscId());
            }
        }
        // Nothing checked: show a tip and restore the confirm button without starting a query.
        if (listSelected.isEmpty()) {
            autoTip(getStr(R.string.tip_choice_disc_list));
            loading.set(false);
            sureEnable.set(true);
            return;
        }
        queryPluList = io.reactivex.rxjava3.core.Observable.<Boolean>create(emitter -> {
            // Cleared again on the worker thread, before SKUs are gathered, so only SKUs found for
            // the current selection are returned.
            listSelectedPlu.clear();
            PluSkuService pluSkuService = Services.getInstance().getPluSkuService();
            for (Integer dscId : listSelected) {
                if (dscId == null) {
                    continue;
                }
                List<PluSkuVO> pluList = pluSkuService.getPluListByDscId(dscId);
                if (pluList == null || pluList.isEmpty()) {
                    continue;
                }
                for (PluSkuVO sku : pluList) {
                    if (sku == null) {
                        continue;
                    }
                    listSelectedPlu.add(sku);
                }
            }
            // Emits true only if at least one SKU was found. Example: two records with 0 and 3
            // SKUs emit true with 3 entries.
            emitter.onNext(!listSelectedPlu.isEmpty());
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(lis -> {
                    // A false result carries the "no SKUs" message, which the confirm handler
                    // shows as a tip.
                    callback.call(lis, lis ? null : getStr(R.string.tip_no_disc_plu_rec));
                }, e -> {
                    callback.call(false, getStr(R.string.tip_query_plu_failed));
                    logger.error("查询促销单下商品异常", e);
                }, () -> {
                    // Completion re-enables confirm and returns focus to the edit view so another
                    // attempt can be made.
                    sureEnable.set(true);
                    loading.set(false);
                    focusView(binding.etit);
                    selectedAllDelayMiddle(binding.etit);
                });
    }
}
