/*
 * Popup view that lists bags loaded from the product service and returns the chosen barcodes and
 * quantities to a listener. show stores the listener, rebuilds the binding, queues removal of the
 * old content and then addition of the new root, and starts the query. dismiss, the close button,
 * a CLOSE_BAG_POP message and detaching from the window all end in reset, which stops the query
 * and unregisters from Messenger.
 */
package com.zaldarel.szpos.selfhelp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.lib.selfhelp.databinding.ViewSelfBagBinding;
import com.zaldarel.szpos.selfhelp.viewmodel.BagPopItemViewModel;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.PluCodeQtyVO;
import com.zaldarel.szpos.vo.TipVO;
import com.zaldarel.szpos.widget.BaseView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SelfBagView extends BaseView {

    public SelfBagView(Context context) {
        super(context);
    }

    public SelfBagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfBagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void autoTip(String msg) {
        sendTip(new TipVO(msg));
    }

    /**
     * Stopped before each new query and in reset.
     */
    private Disposable taskGetList;
    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableField<String> errMsg = new ObservableField<>();
    private ViewSelfBagBinding binding;

    /**
     * reset unregisters this view from Messenger, so initWatcher must run after it to register
     * again.
     */
    private void initView() {
        reset();
        removeView();
        binding = ViewSelfBagBinding.inflate(LayoutInflater.from(getContext()));
        binding.setDialog(this);
        initWatcher();
    }

    public final ObservableList<BagPopItemViewModel> listBag = new ObservableArrayList<BagPopItemViewModel>();
    public ItemBinding<BagPopItemViewModel> itemBinding = ItemBinding
            .of(BR.item, R.layout.item_self_bag);

    private void getList() {
        listBag.clear();
        stopTask(taskGetList);
        addTask(taskGetList = Observable.<List<PluSkuVO>>create(emitter -> {
            List<PluSkuVO> shopBag = Services.getInstance().getPluSkuService().getShopBag();
            // A null bag list becomes empty, which the subscriber shows as the empty message.
            emitter.onNext(shopBag == null ? Lists.newEmptyList() : shopBag);
            emitter.onComplete();
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(bag -> {
                    loading.set(false);
                    listBag.clear();
                    for (PluSkuVO one : bag) {
                        if (one == null) continue;
                        // Only entries that can be sold, exist and have status "A" (any case) are
                        // listed.
                        if (one.canSale() && one.isExists() &&
                                "A".equalsIgnoreCase(one.getStatus())) {
                            listBag.add(new BagPopItemViewModel(one));
                        }
                    }
                    // With more than 4 entries, the list is fixed at 490 dp, converted to pixels
                    // for this screen; with 4 or fewer, the layout's own height stays.
                    if (listBag.size() > 4) {
                        final ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
                        layoutParams.height = AutoSizeUtils.dp2px(getContext(), 490);
                        binding.recyclerView.setLayoutParams(layoutParams);
                    }
                    if (listBag.isEmpty()) {
                        errMsg.set("暂无");
                    }
                }, ex -> {
                    loading.set(false);
                    errMsg.set(getStr(R.string.got_err_call_staff));
                    this.logger.error("查询购物袋异常", ex);
                }));
    }

    public BindingCommand closeClick = new BindingCommand(() -> dismiss());

    private void initWatcher() {
        Messenger.getDefault().register(this, "CLOSE_BAG_POP", () -> dismiss());
    }

    /**
     * Sends each selected item's barcode with its qty; confirming does not dismiss the popup by
     * itself.
     */
    public BindingCommand confirmClick = new BindingCommand(() -> {
        List<PluCodeQtyVO> list = new ArrayList<>();
        for (BagPopItemViewModel item : listBag) {
            if (item == null || !item.isSelected()) continue;
            list.add(new PluCodeQtyVO(item.entity.get().getBarCode(), item.qty.get()));
        }
        if (list.isEmpty()) {
            autoTip(getStr(R.string.tip_select_bag_first));
            return;
        }
        // Read into a local before the null check.
        OnConfirmListener listener = SelfBagView.this.listener;
        if (listener != null) listener.doConfirm(list);
    });

    private void removeView() {
        // Posted, so the removal runs after work already queued on this view.
        post(() -> removeAllViews());
    }

    private OnConfirmListener listener;

    public SelfBagView show(OnConfirmListener listener) {
        this.listener = listener;
        initView();
        if (binding != null) {
            // Posted after removeView's runnable, so the old content goes first and then the new
            // root is added.
            post(() -> addView(binding.getRoot()));
        }
        getList();
        return this;
    }


    /**
     * True only once the posted addView has run, so it can still report false right after show.
     */
    public boolean isShowing() {
        return getChildCount() > 0;
    }

    public void dismiss() {
        reset();
        removeView();
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }

    public void reset() {
        // Exceptions are swallowed so reset can run in any state, before or after show.
        try {
            loading.set(false);
            Messenger.getDefault().unregister(this);
            stopTask(taskGetList);
            listBag.clear();
            errMsg.set(null);
        } catch (Exception e) {
        }
    }


    /**
     * doCancel defaults to doing nothing, so implementers need only doConfirm.
     */
    public interface OnConfirmListener {
        void doConfirm(List<PluCodeQtyVO> data);

        default void doCancel() {
        }
    }
}
