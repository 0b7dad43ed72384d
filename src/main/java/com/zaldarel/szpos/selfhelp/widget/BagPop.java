/*
 * Shows a popup that lists shopping-bag products. The constructor registers the popup to close on
 * the "CLOSE_BAG_POP" message, then loads the bag SKUs from the product service in a background
 * stream. Only non-null SKUs that can be sold, exist and have status "A" become rows. When no row
 * remains, or the query fails, a message is shown and the popup dismisses itself two seconds
 * later. Dismissing always empties the list and refreshes the adapter.
 */
package com.zaldarel.szpos.selfhelp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.base.BasePopupWindow;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.lib.selfhelp.databinding.PopBagBinding;
import com.zaldarel.szpos.selfhelp.viewmodel.BagPopItemViewModel;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.collections.Lists;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 购物袋浮窗<p/>
 */

public class BagPop extends BasePopupWindow {
    /**
     * Created in getContentView. notifyAdapter swallows any exception, so an absent binding or
     * adapter there is ignored.
     */
    private PopBagBinding binding;

    /**
     * Starts true and is cleared when the query ends, whether it succeeds or fails.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableField<String> errMsg = new ObservableField<>();
    public final ObservableList<BagPopItemViewModel> listBag = new ObservableArrayList<>();
    /**
     * Binds each row's view model to the item variable of the item_pop_bag layout.
     */
    public ItemBinding<BagPopItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_pop_bag);

    public BagPop(Context context) {
        super(context);
        // Any sender of "CLOSE_BAG_POP" can close this popup through the same dismiss path as the
        // user.
        Messenger.getDefault().register(this, "CLOSE_BAG_POP", () -> dismiss());
        initList();
    }

    @Override
    public View getContentView() {
        binding = PopBagBinding.inflate(LayoutInflater.from(context));
        // Exposes this popup to the layout so it can bind loading, errMsg and listBag.
        binding.setPop(this);
        return binding.getRoot();
    }

    private void initList() {
        // Clearing first means a reload never appends to old rows.
        listBag.clear();
        addTask(Observable.<List<PluSkuVO>>create(emitter -> {
            List<PluSkuVO> list = Services.getInstance().getPluSkuService().getShopBag();
            // A null result from the service becomes an empty list, so the subscriber loop never
            // sees null.
            emitter.onNext(list == null ? Lists.newEmptyList() : list);
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe((Consumer<List<PluSkuVO>>) list -> {
                    loading.set(false);
                    for (PluSkuVO sku : list) {
                        // The status test ignores case, so "a" passes as well as "A".
                        if (null == sku || !sku.canSale() || !sku.isExists() || !"A".equalsIgnoreCase(sku.getStatus())) {
                            continue;
                        }
                        listBag.add(new BagPopItemViewModel(sku));
                    }
                    // An empty result here also covers a bag whose items were all filtered out.
                    if (listBag.isEmpty()) {
                        errMsg.set("暂无");
                        autoHide();
                    } else {
                        notifyAdapter();
                    }
                }, e -> {
                    errMsg.set("查询购物袋异常");
                    loading.set(false);
                    autoHide();
                }));
    }

    private void autoHide() {
        // Waits two seconds before dismissing so the message can be read.
        Single.just(1)
                .delay(2, TimeUnit.SECONDS)
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe(o -> {
                    dismiss();
                });
    }

    private void notifyAdapter() {
        try {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * The rows are cleared and the adapter refreshed before the window closes, so a stale list is
     * not kept.
     */
    @Override
    public void dismiss() {
        listBag.clear();
        notifyAdapter();
        super.dismiss();
    }
}
