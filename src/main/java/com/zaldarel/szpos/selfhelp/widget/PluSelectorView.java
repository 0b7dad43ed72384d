/*
 * Lets the user pick product quantities category by category in a paged, pull-to-refresh list,
 * then passes the picks on through shared preferences and a message. init builds the binding,
 * wires the quantity watcher, loads the categories as tabs and reads the quantity and amount
 * limits. Once the tabs are built, page 1 of the first tab loads automatically. Quantities live in
 * each PluSelectorItemViewModel while it is shown. After edits they are copied into selectedPlu
 * (item id to quantity) and written back onto new items whenever a page loads, so picks survive
 * category switches and paging until recycle clears them.
 */
package com.zaldarel.szpos.selfhelp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.PluSkuCatDetailsVO;
import com.zaldarel.szpos.data.vo.PluSkuCatVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.lib.selfhelp.databinding.ItemTabLayoutBinding;
import com.zaldarel.szpos.lib.selfhelp.databinding.PopPluSelectorBinding;
import com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.TipVO;
import com.zaldarel.szpos.vo.self.SelfPluSelectorRelationVO;
import com.zaldarel.szpos.widget.BaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PluSelectorView extends BaseView {

    /**
     * Current product-page query, cancelled before each new page request so only the latest
     * response fills list.
     */
    private Disposable subscribeList;
    private PopPluSelectorBinding binding;
    /**
     * Starts true so the spinner shows until the first category query answers.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableField<String> errMsg = new ObservableField<>();
    public ObservableBoolean gotTab = new ObservableBoolean(false);
    /**
     * Set to a fresh timestamp string on every item quantity change, so its value differs on each
     * call.
     */
    public ObservableField<String> counter = new ObservableField<>();

    private SimpleCallback itemQtyChangeCallback;
    private List<SelfPluSelectorRelationVO> tabRelationList = new LinkedList<>();

    private final int PAGE_SIZE = 10;
    /**
     * 1-based page of the current category: set to 1 on refresh, increased on load more, then
     * replaced by the page number the service reports.
     */
    private int PAGE = 1;

    private Disposable subscribeTab;
    /**
     * Categories from the last query, searched by id in getSelectedTabValue; null until loaded and
     * after recycle.
     */
    private List<PluSkuCatVO> tabList;
    //需要一张商品选择表
    private Map<String, Integer> selectedPlu = new HashMap();

    /**
     * Per-item quantity cap handed to each new item view model; the config default is 1000.
     */
    public ObservableInt maxQty = new ObservableInt();
    public ObservableField<BigDecimal> maxFee = new ObservableField<>();

    public PluSelectorView(Context context) {
        super(context);
    }

    public PluSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PluSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Order matters: initView creates binding, which the watcher, tab and list code all
     * dereference, and initWatcher sets itemQtyChangeCallback before any page can build items.
     */
    public void init() {
        removeAllViews();
        initView();
        initWatcher();
        initTab();
        initConfig();

    }

    /**
     * Reads maxPluCount (default 1000) and maxOrderAmount (default 1000000) inside a task
     * registered with addTask; a failure is only logged and leaves the limits unchanged.
     */
    private void initConfig() {
        this.addTask(Observable.create(emitter -> {
            DevConfVO devConfigEntity = getDevConfig();
            this.maxQty.set(Calculate.create(devConfigEntity.getInt("maxPluCount", 1000)).iv());
            this.maxFee.set(Calculate.create(devConfigEntity.getInt("maxOrderAmount", 1000000)).bd());
            emitter.onComplete();
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(b -> {
                }, ex -> {
                    this.logger.error("商品选择器获取配置异常", ex);
                })
        );
    }

    @Override
    public void autoTip(String content) {
        this.sendTip(new TipVO(content));
    }

    private void initTab() {
        // Everything tab-related is reset first, so a reload triggered by onRefreshCommand before
        // any tab exists starts from an empty strip.
        SPUtils.getSelfInstance().remove("PLU_SELECTOR_ADD");
        tabList = null;
        errMsg.set(null);
        gotTab.set(false);
        binding.tabLayout.removeAllViews();
        listTabBinding.clear();
        addTask(subscribeTab = Observable.<List<PluSkuCatVO>>create(listObservableEmitter -> {
            List<PluSkuCatVO> list = Services.getInstance().getPluSkuService().getViceScreenPluSkuCat();
            // A null result becomes an empty list, which the subscriber reports as no categories
            // set.
            listObservableEmitter.onNext(list == null ? Lists.newEmptyList() : list);
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(list -> {
                    logger.debug("返回的分类有{}个", list.size());
                    tabList = list;
                    loading.set(false);
                    if (list.isEmpty()) {
                        errMsg.set(getStr(R.string.tip_no_plu_clz_set));
                    } else {
                        binding.tabLayout.removeAllViews();
                        listTabBinding.clear();
                        for (PluSkuCatVO one : list) {
                            // Categories without a name get no tab, so the strip can hold fewer
                            // tabs than the list has entries; notifyPager checks the child count,
                            // not the list size.
                            if (one == null || TextUtils.isEmpty(one.getPlucatName())) continue;
                            ItemTabLayoutBinding item = ItemTabLayoutBinding.inflate(LayoutInflater.from(getContext()));
                            item.setTextStr(one.getPlucatName());
                            item.setTabID(one.getPlucatId());
                            // The click passes its category directly, so the load does not depend
                            // on getSelectedTabValue resolving the highlight.
                            item.getRoot().setOnClickListener(v -> {
                                unselectTab();
                                item.setSelected(true);
                                stopLoading();
                                getList(true, true, one);
                            });
                            binding.tabLayout.addView(item.getRoot());
                            listTabBinding.add(item);
                        }
                    }
                    // Runs on both branches; with no tabs it sets the no-category message again
                    // and stops loading.
                    notifyPager();
                }, throwable -> {
                    stopLoading();
                    errMsg.set(getStr(R.string.tip_error_plu_clz));
                    loading.set(false);
                }));
    }

    /**
     * Highlights the first tab and loads its page 1, resolved through getSelectedTabValue; any
     * exception is swallowed.
     */
    private void notifyPager() {
        try {
            if (binding.tabLayout.getChildCount() > 0) {
                gotTab.set(true);
                listTabBinding.get(0).setSelected(true);
                getList(true, true);
            } else {
                stopLoading();
                errMsg.set(getStr(R.string.tip_no_plu_clz_set));
                loading.set(false);
            }
        } catch (Exception e) {
        }
    }

    private void getList(boolean refresh, boolean showLoading) {
        getList(refresh, showLoading, null);
    }

    /**
     * Example: refresh=true sets PAGE to 1 and requests page 1 with size 10. A following load more
     * sets PAGE to 2, and if the service reports page 2, those items are appended rather than
     * replacing list.
     */
    private void getList(boolean refresh, boolean showLoading, PluSkuCatVO tab) {
        errMsg.set(null);
        // Cancelling the previous query keeps a slow response for another category from landing in
        // list.
        stopTask(subscribeList);
        if (showLoading) loading.set(true);
        if (refresh) {
            enableLoadMore(true);
            PAGE = 1;
        } else {
            ++PAGE;
        }
        try {
            // Without an explicit tab (first load, refresh, load more), the highlighted tab
            // decides the category.
            if (tab == null) tab = getSelectedTabValue();
            if (tab == null) {
                errMsg.set(getStr(R.string.tip_no_plu_clz_set));
                stopLoading();
                return;
            }
            final PluSkuCatVO catVO = tab;
            addTask(subscribeList = Observable.<PluSkuCatDetailsVO>create(e -> {
                // PAGE is read when this body runs, not when getList was called.
                PluSkuCatDetailsVO detailsVO = Services.getInstance().getPluSkuService().getPluSkuByCat(catVO, PAGE, PAGE_SIZE);
                if (detailsVO == null) {
                    // list is checked before any clearing, so an empty list gets the
                    // no-products-yet text, while items already shown get the query-error text.
                    e.tryOnError(new Throwable(getStr(list.isEmpty() ?
                            R.string.tip_no_plu_yet : R.string.tip_error_query_plu)));
                    return;
                }
                e.onNext(detailsVO);
            })
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(result -> {
                        stopLoading();
                        // The page number in the response decides: 1 or below replaces list,
                        // anything higher appends.
                        PAGE = result.getPage();
                        if (PAGE <= 1) list.clear();
                        List<PluSkuVO> items = result.getList();
                        // An empty page turns load more off; the next refresh turns it back on.
                        if (items == null || items.isEmpty()) {
                            enableLoadMore(false);
                        } else {
                            for (PluSkuVO one : items) {
                                if (one == null) continue;
                                // Each new item starts at 0; restoreSelectedQty then applies
                                // stored quantities.
                                list.add(new PluSelectorItemViewModel(one, 0, maxQty.get(), itemQtyChangeCallback));
                            }
                            restoreSelectedQty();
                            // Re-highlights the tab of the category the service answered for.
                            selectedTab(result.getSkuCat().getPlucatId());
                        }
                        if (list.isEmpty()) {
                            errMsg.set(getStr(R.string.hint_no_product));
                        }
                    }, err -> {
                        stopLoading();
                        errMsg.set(ExceptionHandle.getExceptionMsg(err, getStr(R.string.tip_exception_query_plu)));
                    }));
        } catch (Exception e) {
            stopLoading();
        }
    }

    /**
     * Writes quantities from selectedPlu back onto each item by id string, in a task whose errors
     * are ignored.
     */
    private void restoreSelectedQty() {
        if (list.isEmpty()) return;
        //已选择数量恢复成原来数量
        this.addTask(Observable.create(emitter -> {
            for (PluSelectorItemViewModel item : list) {
                if (item == null) continue;
                item.setQtyInt(selectedPlu.get(item.getIdStr()));
            }
            emitter.onComplete();
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(b -> {
                }, e -> {
                }));
    }

    private void stopLoading() {
        loading.set(false);
        // Indicators are finished 500 ms later, posted on the refresh layout, while the loading
        // flag drops at once.
        binding.refreshLayout.postDelayed(() -> {
            binding.refreshLayout.finishRefreshing();
            binding.refreshLayout.finishLoadmore();
        }, 500);
    }

    private void enableLoadMore(boolean enable) {
        // Posted to the refresh layout, so the change applies on a later pass of its message queue
        // rather than immediately.
        binding.refreshLayout.post(() -> {
            binding.refreshLayout.setEnableLoadmore(enable);
        });
    }

    private void unselectTab() {
        try {
            for (ItemTabLayoutBinding one : listTabBinding) {
                one.setSelected(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Highlights only the tab whose id equals tabId. A null tabId throws before any tab changes,
     * and the exception is swallowed, leaving the tabs as they were.
     */
    private void selectedTab(Long tabId) {
        try {
            for (ItemTabLayoutBinding one : listTabBinding) {
                one.setSelected(tabId.equals(one.getTabID()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * First, the first highlighted tab binding gives the id (0 if none is highlighted). Then the
     * first category in tabList with that id is returned. Returns null when nothing matches or on
     * any exception, such as tabList still being null.
     */
    public PluSkuCatVO getSelectedTabValue() {
        try {
            long tabID = 0L;
            for (ItemTabLayoutBinding one : listTabBinding) {
                if (one.getSelected() != null && one.getSelected()) {
                    tabID = one.getTabID();
                    break;
                }
            }
            for (PluSkuCatVO one : tabList) {
                if (one.getPlucatId() == tabID) return one;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Mirrors list into selectedPlu: invalid items lose their entry, and the others store their
     * current quantity. Without a resolved category or with an empty list, nothing is saved.
     */
    private void saveSelectedQty() {
        final PluSkuCatVO catVO = getSelectedTabValue();
        if (catVO == null) return;
        if (list.isEmpty()) return;
        this.addTask(Observable.create(emitter -> {
            for (PluSelectorItemViewModel item : list) {
                if (item == null) continue;
                if (item.invalid()) {
                    selectedPlu.remove(item.getIdStr());
                } else {
                    selectedPlu.put(item.getIdStr(), item.getQtyInt());
                }
            }
            emitter.onComplete();
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(b -> {
                }, e -> {
                }, () -> {
                }));
    }

    /**
     * Index into tabRelationList read by getCurrentTabRelation; starts at 0.
     */
    int selectedTabPosition = 0;

    /**
     * Returns the relation at selectedTabPosition only when its clzID equals the selected
     * category's id. Otherwise returns null, including when the index is past the end.
     */
    private SelfPluSelectorRelationVO getCurrentTabRelation() {
        final PluSkuCatVO catVO = getSelectedTabValue();
        if (catVO != null && tabRelationList.size() > selectedTabPosition) {
            final SelfPluSelectorRelationVO relation = tabRelationList.get(selectedTabPosition);
            //确认关系属于当前分类
            if (catVO.getPlucatId().equals(relation.getClzID())) {
                return relation;
            }
        }
        return null;
    }

    public final ObservableList<PluSelectorItemViewModel> list = new ObservableArrayList<PluSelectorItemViewModel>();
    public ItemBinding<PluSelectorItemViewModel> itemBinding = ItemBinding
            .of(BR.item, R.layout.item_plu_selector);

    /**
     * Closing only sends CLOSE_PLU_SELECTOR through Messenger; selectedPlu is left as it is.
     */
    public BindingCommand closeClick = new BindingCommand(() -> Messenger.getDefault().sendNoMsg("CLOSE_PLU_SELECTOR"));
    /**
     * Needs at least one entry above zero, yet zero entries are still serialized. Example: a map
     * with a=0 only shows the tip, while a=0 and b=2 writes both under PLU_SELECTOR_SELECTED and
     * then sends PLU_SELECTOR_ADD.
     */
    public BindingCommand confirmClick = new BindingCommand(() -> {
        if (selectedPlu.isEmpty()) {
            autoTip(getStr(R.string.tip_select_plu_first));
            return;
        }
        boolean isSelected = false;
        for (Integer v : selectedPlu.values()) {
            if (v != null && v > 0) {
                isSelected = true;
                break;
            }
        }
        if (!isSelected) {
            autoTip(getStr(R.string.tip_select_plu_first));
            return;
        }
        SPUtils.getSelfInstance().put("PLU_SELECTOR_SELECTED", GsonUtil.toStr(selectedPlu));
        Messenger.getDefault().sendNoMsg("PLU_SELECTOR_ADD");
    });

    /**
     * Pull-to-refresh reloads page 1 of the highlighted tab without the spinner, or retries the
     * category query if no tab was built yet.
     */
    public BindingCommand onRefreshCommand = new BindingCommand(() -> {
        if (gotTab.get()) {
            getList(true, false);
        } else {
            initTab();
        }
    });
    /**
     * Loads page PAGE + 1 of the highlighted category.
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(() -> getList(false, false));

    /**
     * Tab item bindings in strip order; notifyPager highlights index 0.
     */
    LinkedList<ItemTabLayoutBinding> listTabBinding = new LinkedList<>();

    /**
     * setDialog(this) exposes this view's observables and commands to the inflated layout.
     */
    private View initView() {
        binding = PopPluSelectorBinding.inflate(LayoutInflater.from(getContext()));
        binding.setDialog(this);
        View view = binding.getRoot();
        view.setFocusableInTouchMode(true);
        addView(view);
        binding.refreshLayout.setFloatRefresh(true);
        return view;
    }

    private void initWatcher() {
        // After 250 ms without further tvCounter text changes, the current item quantities are
        // saved into selectedPlu.
        RxTextView.textChanges(binding.tvCounter)
                .debounce(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(cs -> {
                    saveSelectedQty();
                });
        // Item view models call this on each quantity change; a rejected change that carries a
        // reason is shown as a tip.
        itemQtyChangeCallback = (ok, reason) -> {
            counter.set(String.valueOf(System.currentTimeMillis()));
            if (!ok && !TextUtils.isEmpty(reason)) autoTip(reason);
        };
    }

    /**
     * Clears selections, items and tabs; exceptions are swallowed, for example when init never
     * created binding.
     */
    public void recycle() {
        try {
            stopTask(subscribeList);
            selectedPlu.clear();
            list.clear();
            tabList = null;
            errMsg.set(null);
            gotTab.set(false);
            binding.tabLayout.removeAllViews();
        } catch (Exception e) {
        }
    }
}
