/*
 * Shows a full-screen dialog where the user searches products by category, name or both, ticks
 * results and passes the chosen product ids to a listener. Showing the dialog loads categories
 * into an autocomplete box, and picking a suggestion sets selectedClz. Pressing enter in the name
 * field or running the query command calls queryPluList, which checks the category text and then
 * fills listPlu through the RxUtils transformers. Every item shares itemSelectedEvent so ticks
 * recount the select-all box and confirm button, and select-all pushes its state back to every
 * item. Two flags stop those callbacks from triggering each other.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.ClassifyVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.databinding.DialogPricetagAddPluBinding;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.autoComplete.MyAutoAdapter;
import com.zaldarel.szpos.widget.setting.KeyOptPopWindow;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PrinceTagAddPluDialog extends BaseDialog {

    /**
     * doConfirm receives only the plu ids of ticked items and is never called with an empty list;
     * doCancel defaults to doing nothing.
     */
    public interface OnConfirmListener {
        void doConfirm(List<String> list);

        default void doCancel() {
        }
    }

    private OnConfirmListener listener;

    public final ObservableField<String> input = new ObservableField<>("");
    public final ObservableBoolean sureEnable = new ObservableBoolean(false);
    /**
     * Holds every entry returned by getLeafList, but only entries whose isLeaf is "Y" become
     * dropdown suggestions.
     */
    private final List<ClassifyVO> clzList = new LinkedList<>();
    public final ObservableField<ClassifyVO> selectedClz = new ObservableField<>();
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean selectedAll = new ObservableBoolean(false);
    /**
     * Passed to every item view model; any change on it makes the dialog recount the ticked items.
     */
    private ObservableBoolean itemSelectedEvent = new ObservableBoolean();

    /**
     * Set to 0 when the category box gains focus and 1 when the name field does.
     */
    public ObservableInt focusPosition = new ObservableInt(0);

    public final ObservableList<PriceTagPluItemViewModel> listPlu = new ObservableArrayList<>();
    /**
     * Position is zero-based, so rows 0, 2, 4 get oddPos true.
     */
    public final ItemBinding<PriceTagPluItemViewModel> itemBindingListGift = ItemBinding.of((itemBinding, position, item) -> {
                itemBinding.bindExtra(BR.oddPos, (position % 2) == 0);
                itemBinding.set(BR.item, R.layout.item_price_tag_search_plu);
            }
    );

    /**
     * While one callback is writing, it clears the other's flag so the two callbacks do not re-run
     * each other.
     */
    private boolean actionSelectAll = true;
    private boolean actionSelectItem = true;

    private DialogPricetagAddPluBinding binding;
    private MyAutoAdapter<String> autoAdapter;
    private KeyOptPopWindow pop;
    private View[] btnView;

    public PrinceTagAddPluDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        setListener(listener);
        binding = DialogPricetagAddPluBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        // The order of these views sets the left/right focus order returned by
        // focusableViewsLeftRight.
        btnView = new View[]{binding.autoComplete, binding.edPluName, binding.btnBack, binding.btnSure};
        initWatcher();
        focusView(binding.edPluName);
    }

    private void initWatcher() {
        binding.edPluName.justInput();
        binding.edPluName.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                queryPluList();
            }
        });
        itemSelectedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Skipped while the select-all callback is ticking or unticking items.
                if (!actionSelectItem) return;
                int selected = 0;
                try {
                    // Only items that have an entity are counted.
                    for (PriceTagPluItemViewModel item : listPlu) {
                        if (item != null && item.entity != null && item.selected.get()) selected++;
                    }
                } catch (Exception e) {
                }
                sureEnable.set(selected > 0);
                // Cleared so that updating selectedAll here does not retick every item.
                actionSelectAll = false;
                // For example, 3 of 3 ticked gives true and 2 of 3 gives false; an empty list also
                // gives true because 0 equals size 0.
                selectedAll.set(selected == listPlu.size());
                actionSelectAll = true;
            }
        });

        selectedAll.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!actionSelectAll) return;
                boolean selected = selectedAll.get();
                try {
                    // Item changes made here do not each trigger a recount.
                    actionSelectItem = false;
                    for (PriceTagPluItemViewModel item : listPlu) {
                        if (item == null) continue;
                        item.setSelect(selected);
                    }
                } catch (Exception e) {
                } finally {
                    actionSelectItem = true;
                    // Confirm is enabled only when select-all is on and there are items, so
                    // unticking all disables it.
                    sureEnable.set(selected && !listPlu.isEmpty());
                }
            }
        });

        // Focusing either field records its position, selects its text and shows the soft
        // keyboard.
        RxView.focusChanges(binding.autoComplete).subscribe(hasFocus -> {
            if (hasFocus) {
                focusPosition.set(0);
                selectedAll(binding.autoComplete);
                showSoftInput(binding.autoComplete);
            }
        });
        RxView.focusChanges(binding.edPluName).subscribe(hasFocus -> {
            if (hasFocus) {
                focusPosition.set(1);
                selectedAll(binding.edPluName);
                showSoftInput(binding.edPluName);
            }
        });

        autoAdapter = new MyAutoAdapter<>(getContext());
        binding.autoComplete.setAdapter(autoAdapter);
        binding.autoComplete.setDropDownBackgroundDrawable(ThemeMode.bgPop());
        binding.autoComplete.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // On key release, D-pad down opens hidden suggestions if there are any; returning
                // false lets the key go on to normal handling.
                if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode && !binding.autoComplete.isPopupShowing() && binding.autoComplete.getAdapter().getCount() > 0) {
                    binding.autoComplete.showDropDown();
                }
            }
            return false;
        });
        binding.autoComplete.setOnItemClickListener((parent, view, position, id) -> {
            logger.debug("OnItemClick......");
            try {
                String clz = (String) binding.autoComplete.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(clz)) {
                    for (ClassifyVO vo : clzList) {
                        // Uses the same "code name" format as the suggestions, compared
                        // case-insensitively, and the first match wins; with no match selectedClz
                        // keeps its earlier value.
                        if (clz.equalsIgnoreCase(vo.getClsCode() + " " + vo.getClsName())) {
                            selectedClz.set(vo);
                            break;
                        }
                    }
                }
                focusView(binding.edPluName);
            } catch (Exception e) {
            } finally {
                logger.debug("当前分类：{}", selectedClz.get());
            }
        });
    }

    @Override
    public void autoTip(String msg) {
        // Clearing loading here also stops the spinner on both query error paths, because they
        // report through autoTip.
        loading.set(false);
        super.autoTip(msg);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    private Disposable queryClz;

    private void queryClzList() {
        // Cancels any earlier load so that only the latest result fills the suggestions.
        dispose(queryClz);
        hideTip();
        loading.set(true);
        queryClz = io.reactivex.rxjava3.core.Observable.<List<ClassifyVO>>create(emitter -> {
                    List<ClassifyVO> list = Services.getInstance().getClassifyService().getLeafList(null);
                    // A null list completes without emitting, so clzList and the suggestions keep
                    // their earlier content.
                    if (list != null) emitter.onNext(list);
                    emitter.onComplete();
                })
                .delay(100, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(list -> {
                            clzList.clear();
                            clzList.addAll(list);
                            if (autoAdapter != null) {
                                List<String> tmp = new LinkedList<>();
                                for (ClassifyVO vo : clzList) {
                                    // Suggestions are built from "Y" leaf entries only, as code
                                    // plus space plus name.
                                    if (vo == null || !"Y".equalsIgnoreCase(vo.getIsLeaf())) continue;
                                    tmp.add(vo.getClsCode() + " " + vo.getClsName());
                                }
                                autoAdapter.transList(tmp);
                            }
                        },
                        throwable -> {
                            autoTip("查询品类失败");
                            logger.error("查询品类异常", throwable);
                        }, () -> loading.set(false));
    }

    private Disposable queryPlu;

    private void queryPluList() {
        hideSoftInput(binding.autoComplete);
        listPlu.clear();
        selectedAll.set(false);
        // An empty category box drops the selected category, so the search uses the name only.
        if (TextUtils.isEmpty(binding.autoComplete.getText())) {
            selectedClz.set(null);
        }
        ClassifyVO selected = selectedClz.get();
        // With neither a category nor a name there is nothing to search, and the list stays empty.
        if (selected == null && TextUtils.isEmpty(input.get())) {
            return;
        }
        try {
            if (selected != null) {
                String txt = selected.getClsCode() + " " + selected.getClsName();
                // Stops the search if the box text was edited after picking. For example, if "01
                // Fruit" was picked but the box reads "01 Frui", the user gets a tip, sees the
                // dropdown and is sent back to the category box.
                if (!txt.equals(binding.autoComplete.getText().toString())) {
                    autoTip(getStr(R.string.tip_no_the_clz));
                    if (!binding.autoComplete.isPopupShowing() && binding.autoComplete.getAdapter().getCount() > 0) {
                        binding.autoComplete.showDropDown();
                    }
                    try {
                        getCurrentFocus().clearFocus();
                        selectedAll(binding.autoComplete);
                    } catch (Exception e) {
                    }
                    return;
                }
            }
        } catch (Exception e) {
        }
        // Cancels a running product query so that its results cannot mix into the new list.
        dispose(queryPlu);
        hideTip();
        sureEnable.set(false);
        loading.set(true);
        listPlu.clear();
        queryPlu = io.reactivex.rxjava3.core.Observable.<List<PluSkuVO>>create(emitter -> {
                    String clzId = null;
                    // Category and name are read when the source runs, not when queryPluList was
                    // called.
                    if (selectedClz.get() != null) {
                        clzId = selectedClz.get().getClsId();
                    }
                    List<PluSkuVO> list = Services.getInstance().getPluSkuService().getPluByClsOrPluName(clzId, input.get());
                    if (list != null) emitter.onNext(list);
                    emitter.onComplete();
                })
                .delay(100, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(list -> {
                            for (PluSkuVO vo : list) {
                                // Each item shares itemSelectedEvent, so ticking it drives the
                                // recount callback.
                                listPlu.add(new PriceTagPluItemViewModel(vo, itemSelectedEvent));
                            }
                        },
                        throwable -> {
                            autoTip(getStr(R.string.tip_query_plu_failed));
                            logger.error("查询商品异常", throwable);
                        },
                        () -> {
                            // Runs only on success; on error, autoTip clears loading. It then
                            // shows a no-result tip for an empty list and reselects the name text
                            // for the next search.
                            loading.set(false);
                            if (listPlu.isEmpty()) {
                                autoTip(getStr(R.string.tips_no_search_product));
                            }
                            selectedAll(binding.edPluName);
                        });
    }

    /**
     * Appends to the current list without clearing it; a null or empty argument is ignored, and
     * confirm state is left as it is.
     */
    public void addPluList(List<PluSkuVO> tmpPluList) {
        if (tmpPluList == null || tmpPluList.isEmpty()) return;
        for (PluSkuVO vo : tmpPluList) {
            listPlu.add(new PriceTagPluItemViewModel(vo, itemSelectedEvent));
        }
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return btnView;
    }

    @Override
    public void show() {
        // Categories are reloaded every time the dialog is shown.
        super.show();
        queryClzList();
    }

    @Override
    public void onBackPressed() {
        // Closes without calling doCancel, unlike closeOnClickCommand.
        dismiss();
    }

    @Override
    public void dismiss() {
        // Both queries are cancelled before the items are cleared, so a late result cannot refill
        // the list after closing.
        dispose(queryPlu);
        dispose(queryClz);
        listPlu.clear();
        super.dismiss();
    }

    @Override
    public boolean alwaysHideKeypad() {
        return false;
    }

    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
        // The listener is told of the cancel after the dialog has closed.
        if (listener != null) listener.doCancel();
    });

    public BindingCommand editViewOnClickCommand = new BindingCommand<>(() -> {
    });

    public BindingCommand queryOnClickCommand = new BindingCommand<>(() -> queryPluList());

    public BindingCommand clzOnClickCommand = new BindingCommand<>(() -> {
        // Opens the dropdown only if categories have loaded; otherwise shows a tip.
        if (Lists.isEmpty(clzList)) {
            autoTip(getStr(R.string.tip_no_clz));
        } else {
            binding.autoComplete.showDropDown();
            focusView(binding.autoComplete);
        }
    });

    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        if (listPlu.isEmpty()) {
            autoTip(getStr(R.string.tip_add_plu_first));
            return;
        }

        // Collects ids only from ticked items; an empty result and an empty list both show the
        // same tip.
        List<String> list = new LinkedList<>();
        for (PriceTagPluItemViewModel item : listPlu) {
            if (item != null && item.selected.get()) {
                list.add(item.entity.getPluId());
            }
        }
        if (list.isEmpty()) {
            autoTip(getStr(R.string.tip_add_plu_first));
            return;
        }
        // The ids are copied into a new list first, so clearing listPlu in dismiss does not affect
        // what the listener received.
        if (listener != null) listener.doConfirm(list);
        dismiss();
    });
}
