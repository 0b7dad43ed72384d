/*
 * Shows a popup for picking product quantities category by category. The constructor registers the
 * popup to close on "CLOSE_PLU_SELECTOR", then wires the watchers and loads the categories; both
 * steps use binding, so getContentView must have run by then. Each named category becomes a tab
 * whose tag holds the category. Selecting a tab loads that category's products in pages of ten
 * into list. selectedPlu keeps the chosen quantities across tabs: they are saved when a tab is
 * unselected and shortly after counter text changes, and restored after each page loads.
 * Confirming writes the quantities as JSON to preferences and sends "PLU_SELECTOR_ADD".
 */
package com.zaldarel.szpos.selfhelp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.base.BasePopupWindow;
import com.zaldarel.szpos.data.vo.PluSkuCatDetailsVO;
import com.zaldarel.szpos.data.vo.PluSkuCatVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.lib.selfhelp.databinding.PopPluSelectorTablayoutBinding;
import com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.self.SelfPluSelectorRelationVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * @deprecated
 * 废弃
 */
@Deprecated
public class PluSelectorPop extends BasePopupWindow {
    private PopPluSelectorTablayoutBinding binding;
    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableField<String> errMsg = new ObservableField<>();
    /**
     * Becomes true once at least one tab exists. onRefreshCommand uses it to choose between
     * reloading products and reloading categories.
     */
    public ObservableBoolean gotTab = new ObservableBoolean(false);
    /**
     * The quantity callback writes the current time here, so every item change produces a new
     * value.
     */
    public ObservableField<String> counter = new ObservableField<>();

    private Disposable subscribeTab;
    /**
     * Each new page request stops the previous one, so only the latest request can fill the list.
     */
    private Disposable subscribeList;
    private SimpleCallback itemQtyChangeCallback;
    private List<SelfPluSelectorRelationVO> tabRelationList = new LinkedList<>();
    private final int PAGE_SIZE = 10;
    /**
     * One-based page number. It is incremented before a load-more, reduced again if that request
     * fails, and replaced by the page the service reports.
     */
    private int PAGE = 1;
    private List<PluSkuCatVO> tabList;
    /**
     * The last selected tab; its tag is the category used when getList gets no explicit target.
     */
    private TabLayout.Tab SELECTED_POS = null;
    //记录选择产品的数量<id,qty>
    private Map<String, Integer> selectedPlu = new HashMap<>();

    public PluSelectorPop(Context context) {
        super(context);
        Messenger.getDefault().register(this, "CLOSE_PLU_SELECTOR", () -> dismiss());
        initWatcher();
        initTab();
    }

    @Override
    public View getContentView() {
        return initView();
    }

    private void initTab() {
        // Removes the preferences key named "PLU_SELECTOR_ADD" and resets all tab state before
        // categories are fetched again.
        SPUtils.getSelfInstance().remove("PLU_SELECTOR_ADD");
        tabList = null;
        errMsg.set(null);
        gotTab.set(false);
        SELECTED_POS = null;

        binding.tabLayout.removeAllTabs();
        addTask(subscribeTab = Observable.<List<PluSkuCatVO>>create(emitter -> {
            List<PluSkuCatVO> list = Services.getInstance().getPluSkuService().getViceScreenPluSkuCat();
            // A null category list becomes empty, which leads to the no-category message.
            emitter.onNext(list == null ? Lists.newEmptyList() : list);
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe((Consumer<List<PluSkuCatVO>>) list -> {
                    tabList = list;
                    loading.set(false);
                    if (tabList.isEmpty()) {
                        errMsg.set(getStr(R.string.tip_no_plu_clz_set));
                    } else {
                        for (PluSkuCatVO c : tabList) {
                            // Categories that are null or have a blank name get no tab, so the tab
                            // count can be lower than tabList.size().
                            if (c == null || TextUtils.isEmpty(c.getPlucatName())) {
                                continue;
                            }

                            TabLayout.Tab tab = binding.tabLayout.newTab()
                                    .setTag(c)
                                    .setText(c.getPlucatName());
                            binding.tabLayout.addTab(tab);
                        }
                    }
                    // Decides by tab count, so a list that holds only nameless categories still
                    // ends with the no-category message.
                    notifyPager();
                }, e -> {
                    stopLoading();
                    errMsg.set(getStr(R.string.tip_error_plu_clz));
                    loading.set(false);
                }));
    }

    private void notifyPager() {
        // TabLayout selects the first tab when it is added, and onTabSelected loads its products.
        // This branch only marks the tabs as ready and starts the refresh animation.
        if (binding.tabLayout.getTabCount() > 0) {
            //选中第一个并请求
            gotTab.set(true);
            binding.refreshLayout.startRefresh();
        } else {
            stopLoading();
            errMsg.set(getStr(R.string.tip_no_plu_clz_set));
            loading.set(false);
        }
    }

    private void getList(boolean refresh, boolean showLoading) {
        getList(refresh, showLoading, null);
    }

    /**
     * A refresh resets PAGE to 1 and enables load-more again; otherwise PAGE moves on by one. For
     * example, with page 3 shown, load-more asks for page 4, and on failure PAGE returns to 3.
     */
    private void getList(final boolean refresh, boolean showLoading, PluSkuCatVO targetTab) {
        errMsg.set(null);
        stopTask(subscribeList);

        if (showLoading) {
            loading.set(true);
        }

        if (refresh) {
            enableLoadMore(true);
            PAGE = 1;
        } else {
            PAGE++;
        }

        try {
            if (targetTab == null) {
                targetTab = getSelectedTabValue();
            }

            if (targetTab == null) {
                errMsg.set(getStr(R.string.tip_no_plu_clz_set));
                stopLoading();
                return;
            }

            PluSkuCatVO finalTargetTab = targetTab;
            addTask(subscribeList = Observable.<PluSkuCatDetailsVO>create(emitter -> {
                        // PAGE is read when the stream is subscribed, after the increment or reset
                        // above.
                        PluSkuCatDetailsVO data = Services.getInstance().getPluSkuService().getPluSkuByCat(finalTargetTab, PAGE, PAGE_SIZE);
                        if (data == null) {
                            // A null result becomes an error. Its message depends on whether
                            // products are already listed, and the error handler shows it through
                            // ExceptionHandle.
                            emitter.tryOnError(new Throwable(getStr(list.isEmpty() ? R.string.tip_no_plu_yet : R.string.tip_error_query_plu)));
                        } else {
                            emitter.onNext(data);
                        }
                    })
                            .compose(RxUtils.exceptionTransformer())
                            .compose(RxUtils.schedulersTransformer())
                            .subscribe((Consumer<PluSkuCatDetailsVO>) data -> {
                                stopLoading();
                                PAGE = data.getPage();
                                // Page 1 or lower means a fresh load, so the old rows are dropped
                                // rather than appended to.
                                if (PAGE <= 1) {
                                    list.clear();
                                }

                                List<PluSkuVO> subList = data.getList();
                                if (subList == null || subList.isEmpty()) {
                                    // An empty page means nothing more to fetch, so load-more is
                                    // switched off.
                                    enableLoadMore(false);
                                } else {
                                    for (PluSkuVO vo : subList) {
                                        if (vo == null) {
                                            continue;
                                        }
                                        list.add(new PluSelectorItemViewModel(vo, itemQtyChangeCallback));
                                    }

                                    // Saved quantities are applied to the new rows, then the tab
                                    // for the returned category is selected.
                                    restoreSelectedQty();
                                    selectedTab(data.getSkuCat().getPlucatId());
                                }

                                if (list.isEmpty()) {
                                    errMsg.set(getStr(R.string.hint_no_product));
                                }
                            }, e -> {
                                stopLoading();
                                if (!refresh) {
                                    PAGE--;
                                }
                                errMsg.set(ExceptionHandle.getExceptionMsg(e, getStr(R.string.tip_exception_query_plu)));
                            })
            );
        } catch (Exception e) {
            stopLoading();
        }
    }

    /**
     * Sets each row's quantity from selectedPlu by its id string; an id with no entry passes null
     * to setQtyInt.
     */
    private void restoreSelectedQty() {
        if (list.isEmpty()) {
            return;
        }

        addTask(Observable.create(emitter -> {
            Integer qty;
            for (PluSelectorItemViewModel vm : list) {
                if (vm == null) {
                    continue;
                }

                qty = selectedPlu.get(vm.getIdStr());
                vm.setQtyInt(qty);
            }
            emitter.onComplete();
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {

                }, e -> {

                }));
    }

    private void stopLoading() {
        // The refresh and load-more indicators are finished 500 ms later, after the loading flag
        // is cleared.
        loading.set(false);
        binding.refreshLayout.postDelayed(() -> {
            binding.refreshLayout.finishRefreshing();
            binding.refreshLayout.finishLoadmore();
        }, 500);
    }

    private void enableLoadMore(boolean enable) {
        // Posted to the refresh layout so the change runs on its UI queue.
        binding.refreshLayout.post(() -> binding.refreshLayout.setEnableLoadmore(enable));
    }

    /**
     * Selects each tab whose category id equals targetId. If that tab is already selected,
     * TabLayout reports a reselect, which does nothing here, so loading a page does not start
     * another load.
     */
    private void selectedTab(Long targetId) {
        try {
            if (targetId == null || tabList == null) {
                return;
            }

            PluSkuCatVO tag;
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                tag = getTabAt(i) == null ? null : (PluSkuCatVO) getTabAt(i).getTag();
                if (tag != null && targetId.equals(tag.getPlucatId())) {
                    // The tab position is used directly.
                    binding.tabLayout.selectTab(getTabAt(i));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null instead of throwing when the lookup fails.
     */
    public TabLayout.Tab getTabAt(int index) {
        try {
            return binding.tabLayout.getTabAt(index);
        } catch (Exception e) {
        }
        return null;
    }

    public PluSkuCatVO getSelectedTabValue() {
        try {
            if (SELECTED_POS != null) {
                return (PluSkuCatVO) SELECTED_POS.getTag();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Skipped when no tab is selected or the list is empty; otherwise the save runs through the
     * scheduler transformer.
     */
    private void saveSelectedQty() {
        if (getSelectedTabValue() == null) {
            return;
        }

        if (list.isEmpty()) {
            return;
        }

        addTask(Observable.create(emitter -> {
            saveSelectedQtyNow();
            emitter.onComplete();
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {
                }, e -> {
                }, () -> {
                }));
    }

    /**
     * Rows that report invalid are removed from the map, and the rest store their current
     * quantity. For example, item "12" at quantity 3 gives {"12":3}, and if it later turns
     * invalid, "12" is removed.
     */
    private void saveSelectedQtyNow() {
        for (PluSelectorItemViewModel v : list) {
            if (v == null) {
                continue;
            }
            if (v.invalid()) {
                selectedPlu.remove(v.getIdStr());
            } else {
                selectedPlu.put(v.getIdStr(), v.getQtyInt());
            }
        }
    }

    /**
     * Returns the relation at the selected tab's position only when its clzID equals the selected
     * category id; otherwise it returns null, including when the list is shorter than that
     * position.
     */
    private SelfPluSelectorRelationVO getCurrentTabRelation() {
        PluSkuCatVO target = getSelectedTabValue();
        if (target == null) {
            return null;
        }

        int i = binding.tabLayout.getSelectedTabPosition();
        if (tabRelationList.size() <= i) {
            return null;
        }

        SelfPluSelectorRelationVO selectedItem = tabRelationList.get(i);
        if (target.getPlucatId().equals(selectedItem.getClzID())) {
            return selectedItem;
        }

        return null;
    }

    private View initView() {
        binding = PopPluSelectorTablayoutBinding.inflate(LayoutInflater.from(context));
        View view = binding.getRoot();
        // Lets the root view take focus in touch mode.
        view.setFocusableInTouchMode(true);
        binding.refreshLayout.setFloatRefresh(true);

        return view;
    }

    public final ObservableList<PluSelectorItemViewModel> list = new ObservableArrayList<>();
    public ItemBinding<PluSelectorItemViewModel> itemBinding =
            ItemBinding.of(BR.item, R.layout.item_plu_selector);

    private void initWatcher() {
        RxTextView.textChanges(binding.tvCounter)
                .debounce(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(charSequence -> saveSelectedQty());

        itemQtyChangeCallback = (hash, isDelete) -> counter.set(String.valueOf(System.currentTimeMillis()));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the tab before loading, because getSelectedTabValue reads SELECTED_POS
                // for later refreshes and load-mores.
                SELECTED_POS = tab;
                stopLoading();
                getList(true, true, (PluSkuCatVO) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Saves at once, while the list still holds the old tab's rows, before the next
                // tab's load replaces them.
                saveSelectedQtyNow();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public BindingCommand closeClick = new BindingCommand(() -> {
        dismiss();
    });

    public BindingCommand confirmClick = new BindingCommand(() -> {
        // The current tab's quantities are saved first. Confirming then needs at least one
        // quantity above zero: {"5":0} only shows a tip and leaves the popup open.
        saveSelectedQtyNow();
        if (selectedPlu.isEmpty()) {
            autoTip(getStr(R.string.tip_select_plu_first));
            return;
        }

        boolean hasData = false;
        for (Integer q : selectedPlu.values()) {
            if (q == null || q <= 0) {
                continue;
            }

            hasData = true;
            break;
        }
        if (!hasData) {
            autoTip(getStr(R.string.tip_select_plu_first));
            return;
        }

        // The whole selection is stored as JSON before the message is sent, so a receiver of
        // "PLU_SELECTOR_ADD" can read it.
        SPUtils.getSelfInstance().put("PLU_SELECTOR_SELECTED", GsonUtil.toStr(selectedPlu));
        Messenger.getDefault().sendNoMsg("PLU_SELECTOR_ADD");
        dismiss();
    });

    public BindingCommand onRefreshCommand = new BindingCommand(() -> {
        if (gotTab.get()) {
            getList(true, false);
        } else {
            initTab();
        }
    });

    /**
     * Requests the next page of the selected tab without showing the loading flag.
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(() -> {
        getList(false, false);
    });

    /**
     * Stops any page request and drops both the selection and the rows, so dismissing discards
     * unconfirmed quantities.
     */
    private void recycle() {
        stopTask(subscribeList);
        selectedPlu.clear();
        list.clear();
    }

    @Override
    public void dismiss() {
        recycle();
        super.dismiss();
    }
}
