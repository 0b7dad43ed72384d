/*
 * Lets the operator pick one gift SKU that a VIP can redeem under planId and confirm it against a
 * point balance. When isSzCrm() or isPowerCrm() is true, the list is fetched page by page from
 * queryPageGiftSku with the search text as a filter; otherwise queryGiftSkuByPlanId returns the
 * whole list once and searching filters that snapshot by code. queryList runs the request through
 * an RxJava chain and hands results to showList, which rebuilds listGift and selects the first
 * row; stopRefreshAnim then settles the pull-to-refresh state. Only the latest query is kept, and
 * dismiss disposes it and clears the rows.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.GiftSkuPageResultVO;
import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.PageConditionVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogVipGiftListBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VipGiftListDialog extends BaseDialog {
    private static final String TAG = "VipGiftListDialog";
    private DialogVipGiftListBinding binding;
    // 当前VIP
    public VipVO vipVO;
    private String planId;
    /**
     * Points available to the VIP; the confirm command compares them with the selected gift's
     * getGiftPoint.
     */
    private BigDecimal balance;
    // 分类输入内容
    public ObservableField<String> type = new ObservableField<>("");
    // 按钮状态
    public ObservableBoolean sureEnable = new ObservableBoolean(false);
    // 加载效果
    public ObservableBoolean loading = new ObservableBoolean(false);

    // 可查询商品列表项
    public final ObservableList<GiftTradeItemViewModel> listGift = new ObservableArrayList<>();
    /**
     * Each row gets oddPos, which is true for even zero-based positions (position 0 true, position
     * 1 false), alongside the item_gift_optional layout.
     */
    public final ItemBinding<GiftTradeItemViewModel> itemBindingListGift = ItemBinding.of((binding, position, item)->{
        binding.bindExtra(BR.oddPos, position%2 == 0);
        binding.set(BR.item, R.layout.item_gift_optional);
    });

    // 查询命令
    private Disposable query;
    // 可查询商品列表快照
    private List<GiftSkuVO> planList;

    /**
     * Paging state for the paged backend. It is created on the first paged query and reused
     * afterwards; its current page is 1 after a refresh and grows by one per load-more.
     */
    private PageConditionVO pageInfo;
    // 回调
    private OnConfirmListener listener;
    /**
     * Left/right focus order: back first, then confirm.
     */
    private View[] btnView;


    public interface OnConfirmListener {
        default void doCancel() {

        }

        void doConfirm(VipGiftListDialog dialog, GiftSkuVO voucher);
    }

    public VipGiftListDialog(Context context,
                             VipVO vipVO,
                             String planId,
                             final BigDecimal balance,
                             OnConfirmListener listener
    ) {
        super(context, R.style.FullScreenDialog);
        this.vipVO = vipVO;
        this.planId = planId;
        this.balance = balance;
        setListener(listener);
        binding = DialogVipGiftListBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        btnView = new View[]{binding.btnBack, binding.btnSure};
        // initWatcher runs before queryList(true) starts the first load, and the search field
        // takes focus while that load is still pending.
        initWatcher();
        queryList(true);

        binding.tvSearchNo.careShortKeyWhenPress();
        focusView(binding.tvSearchNo);
    }

    private void initWatcher() {
        // When a row announces its gift, every other row whose entity is not that same object is
        // unselected. The comparison is by reference, so a distinct but equal GiftSkuVO still gets
        // cleared.
        Messenger.getDefault().register(this, "GIFT_SELECTED", GiftSkuVO.class, gift -> {
            for (GiftTradeItemViewModel giftTradeItemViewModel : listGift) {
                if (giftTradeItemViewModel != null && giftTradeItemViewModel.entity != gift) {
                    giftTradeItemViewModel.unSelect();
                }
            }
        });

        // Enter in the search field searches with the current type text; the back key behaves like
        // keyBack.
        binding.tvSearchNo.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                search(true, type.get());
            }

            @Override
            public void back() {
                keyBack();
            }
        });
    }

    @Override
    public void autoTip(String msg) {
        // Every tip also stops the loading indicator, so the failure paths need no separate
        // loading.set(false).
        loading.set(false);
        super.autoTip(msg);
    }

    /**
     * 查询列表
     *
     * @param isRefresh 刷新/加载更多
     */
    private void queryList(boolean isRefresh) {
        hideTip();
        loading.set(true);
        // Disposing the previous query first stops an earlier, slower response from reaching
        // showList after a newer request has started.
        dispose(query);
        if (isSzCrm() || isPowerCrm()) {
            if (pageInfo == null) {
                pageInfo = new PageConditionVO();
            }
            // Pages hold 18 items and the filter is the current search text. A load-more from page
            // 2 asks for page 3, while a refresh always asks for page 1.
            pageInfo.setSize(18);
            pageInfo.setDimParam(type.get());
            pageInfo.setCurrent(isRefresh ? 1 : Calculate.create(pageInfo.getCurrent()).add(1).iv());
            query = Observable.create((ObservableEmitter<CrmRes<GiftSkuPageResultVO>> emitter) -> {
                        logger.debug("请求列表：{}", GsonUtil.toStr(pageInfo));
                        CrmRes<GiftSkuPageResultVO> res = Services.getInstance().getCrmService().queryPageGiftSku(getVipCopy(), planId, pageInfo);
                        // A null service result becomes a failed CrmRes carrying the retry tip, so
                        // the subscriber handles it through its isSuccess branch.
                        if (res == null) {
                            emitter.onNext(CrmRes.failed(getStr(R.string.tip_error_retry)));
                            return;
                        }
                        emitter.onNext(res);
                    })
                    .delay(100, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(res -> {
                        // On success planList is replaced by this page's goods alone, while
                        // showList decides whether rows are appended or replaced. On failure the
                        // server message is shown and focus returns to the search field.
                        if (res.isSuccess() && res.getData() != null) {
                            planList = res.getData().getGoodsList();
                            showList();
                        } else {
                            autoTip(res.getMsg());
                            focusSelectEdit();
                        }
                        stopRefreshAnim();
                    }, e -> {
                        stopRefreshAnim();
                        autoTip("查询失败，" + e.getMessage());
                        focusSelectEdit();
                    });
        } else {
            // Non-paged backend: one call returns every gift for the plan, and that list becomes
            // the snapshot that search filters locally.
            query = Observable.create((ObservableEmitter<CrmRes<List<GiftSkuVO>>> emitter) -> {
                        CrmRes<List<GiftSkuVO>> res = Services.getInstance().getCrmService().queryGiftSkuByPlanId(getVipCopy(), planId);
                        if (res == null) {
                            emitter.onNext(CrmRes.failed(getStr(R.string.tip_error_retry)));
                            return;
                        }
                        emitter.onNext(res);
                    })
                    .delay(100, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(res -> {
                        if (res.isSuccess() && res.getData() != null) {
                            planList = res.getData();
                            showList();
                        } else {
                            autoTip(res.getMsg());
                            focusSelectEdit();
                        }
                        stopRefreshAnim();
                    }, e -> {
                        stopRefreshAnim();
                        autoTip("查询失败，" + e.getMessage());
                        focusSelectEdit();
                    });
        }
    }

    private void showList() {
        // Paged loads keep existing rows except on page 1, so a load-more appends; the non-paged
        // path always rebuilds. After rows are added, row 0 is selected and scrolled to, after a
        // load-more as well.
        if (isSzCrm() || isPowerCrm()) {
            if (pageInfo.getCurrent() == 1) {
                listGift.clear();
            }
        } else {
            listGift.clear();
        }
        // 列表
        if (Lists.isNotEmpty(planList)) {
            for (GiftSkuVO planItem : planList) {
                if (planItem == null) continue;
                listGift.add(new GiftTradeItemViewModel(planItem, true));
            }
            // 默认选择第一条
            select(0);
        }
        // An empty result, including a paged refresh that returned nothing, shows the no-gift tip;
        // the confirm button is enabled only while rows exist.
        if (listGift.isEmpty()) {
            autoTip(getStr(R.string.tip_no_gift));
        }
        // 按钮状态
        sureEnable.set(Lists.isNotEmpty(listGift));
    }

    /**
     * Item count seen at the previous load. A first-page load enables load-more when the list is
     * not empty; later loads keep it enabled only while they change the count, e.g. 18 → 36 keeps
     * it enabled and 36 → 36 turns it off.
     */
    private int lastSize = 0;
    /**
     * Ends both the refresh and load-more animations. The paged backend enables load-more through
     * lastSize as described above; the non-paged backend has no further pages, so load-more stays
     * off.
     */
    private void stopRefreshAnim() {
        loading.set(false);
        try {
            if (binding != null) {
                binding.refreshLayout.finishRefreshing();
                binding.refreshLayout.finishLoadmore();
                if(isSzCrm() || isPowerCrm()) {
                    binding.refreshLayout.setEnableLoadmore(pageInfo.getCurrent() == 1
                            ? !listGift.isEmpty() : listGift.size() != lastSize);
                    lastSize = listGift.size();
                } else {
                    binding.refreshLayout.setEnableLoadmore(false);
                }
            }
        } catch (Exception e) {
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    // 刷新/加载更多
    public BindingCommand onRefreshCommand = new BindingCommand(() -> queryList(true));
    public BindingCommand onLoadMoreCommand = new BindingCommand(() -> queryList(false));
    /**
     * Takes the first selected row and stops there. The gift goes to doConfirm and the dialog
     * closes only when MathUtil.mtEq(balance, giftPoint) is true; otherwise a tip shows the
     * balance formatted by Formatter.bd2str and the dialog stays open. If no row is selected,
     * nothing happens.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        if (listGift.isEmpty()) {
            autoTip(getStr(R.string.tip_no_gift));
            return;
        }
        // 确定-选择礼品
        for (GiftTradeItemViewModel item : listGift) {
            if (item == null) continue;
            if (item.isSelected()) {
                if (MathUtil.mtEq(balance, item.entity.getGiftPoint())) {
                    if (listener != null) {
                        listener.doConfirm(this, item.entity);
                    }
                    dismiss();
                } else {
                    autoTip(String.format(getStr(R.string.tip_gift_balance_insufficient), Formatter.bd2str(balance)));
                }
                break;
            }
        }
    });

    /**
     * The dialog is dismissed here, which disposes the query and clears the rows, before doCancel
     * is called.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        dismiss();
        if (listener != null) {
            listener.doCancel();
        }
    });

    // 直接回车
    private void search(boolean isEnter, String keyword) {
        // For the paged backend the search runs on the server, because queryList reads type as its
        // filter. Otherwise planList is filtered locally: an empty keyword restores every gift
        // through showList, and a keyword keeps only gifts whose gift code or bar code equals it
        // ignoring case, e.g. "ab12" matches "AB12" but not "AB123".
        logger.debug("礼品兑换搜索：{}", keyword);
        type.set(keyword);
        hideTip();
        loading.set(true);
        if (isSzCrm() || isPowerCrm()) {
            queryList(true);
            return;
        }
        if (Lists.isNotEmpty(planList)) {
            if (TextUtils.isEmpty(keyword)) {
                showList();
            } else {
                // 给入了关键字
                listGift.clear();
                for (GiftSkuVO item : planList) {
                    if (item == null) continue;
                    if (keyword.equalsIgnoreCase(item.getGiftCode()) || keyword.equalsIgnoreCase(item.getBarCode())) {
                        listGift.add(new GiftTradeItemViewModel(item, true));
                    }
                }
                // With no match, a ConfirmDialog opens. On confirm, a search that came from the
                // input dialog (isEnter false) reopens that dialog so the text can be retyped, and
                // focus returns to the search field.
                if (listGift.isEmpty()) {
                    // 没有此商品
                    ConfirmDialog dialog = new ConfirmDialog(getContext(), false, getStr(R.string.title_add_fail),
                            Html.fromHtml(String.format(getStr(R.string.tip_gift_not_exist), keyword)), getStr(R.string.confirm),
                            null, new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void doConfirm() {
                            if (!isEnter) {
                                typeOnClickCommand.execute();
                            }
                            focusSelectEdit();
                        }
                    });
                    dialog.show();
                } else {
                    // After a match the search text is cleared and the first match is selected.
                    type.set(null);
                    select(0);
                }
            }
        } else {
            autoTip(getStr(R.string.tip_no_gift));
        }
        // Loading, button state and focus are reset here for the local path; the paged path has
        // already returned and relies on queryList's callbacks.
        loading.set(false);
        sureEnable.set(Lists.isNotEmpty(listGift));
        focusSelectEdit();
    }

    /**
     * Opens a numeric input dialog prefilled with the current search text; confirming dismisses it
     * and runs search(false, m). Nothing opens while planList is empty, which for the paged
     * backend means the last page loaded held no goods.
     */
    public BindingCommand typeOnClickCommand = new BindingCommand(() -> {
        if (Lists.isEmpty(planList)) {
            autoTip(getStr(R.string.tip_no_gift));
            return;
        }
        NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doConfirm(NumInputDialog d, String m) {
                d.dismiss();
                // 查询搜索
                search(false, m);
            }
        });
        dialog.justInput();
        dialog.setMsg(getStr(R.string.search_gift), getStr(R.string.hint_search_gift), type.get());
        dialog.show(true);
        dialog.setSelect();
    });

    @Override
    public void keyBack() {
        super.keyBack();
    }

    @Override
    public void keyUp() {
        selectItem(false);
    }

    @Override
    public void keyDown() {
        selectItem(true);
    }

    @Override
    public void keySure() {
        sureOnClickCommand.execute();
    }

    /**
     * Lists of zero or one row ignore the keys. Up on the first row moves focus to the search
     * field and down on the last row moves it to the back button, so a selected row never wraps.
     * With no focused row selectedPos is -1: down selects row 0, and up asks for -2, which select
     * wraps to the last row.
     */
    private void selectItem(boolean down) {
        if (listGift.size() > 1) {
            int selectedPos = getSelectedPos();
            if (selectedPos == 0 && !down) {
                focusView(binding.tvSearchNo);
                return;
            }
            if (selectedPos == (listGift.size() - 1) && down) {
                focusView(binding.btnBack);
                return;
            }
            // select next
            int nextPos = down ? selectedPos + 1 : selectedPos - 1;
            select(nextPos);
        }
    }

    /**
     * Indexes wrap (below 0 to the last index, past the end to 0), then the row is force-selected
     * and scrolled into view. Any failure falls back to row 0, and on an empty list it is ignored.
     */
    private void select(int nextPos) {
        try {

            if (nextPos < 0) {
                nextPos = listGift.size() - 1;
            } else if (nextPos > listGift.size() - 1) {
                nextPos = 0;
            }
            listGift.get(nextPos).forceSelected();

            ListViewer.scrollToPosition(binding.recyclerView, nextPos, false);
        } catch (Exception e) {
            try {
                listGift.get(0).forceSelected();
                ListViewer.scrollToPosition(binding.recyclerView, 0, false);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A single row is always position 0. Otherwise the first row with an entity and onFocus set
     * wins, and -1 means none.
     */
    private int getSelectedPos() {
        if (listGift.isEmpty()) return -1;
        if (listGift.size() == 1) return 0;
        for (int i = 0; i < listGift.size(); i++) {
            GiftTradeItemViewModel giftTradeItemViewModel = listGift.get(i);
            if (giftTradeItemViewModel == null) continue;
            if (giftTradeItemViewModel.entity != null && giftTradeItemViewModel.onFocus.get()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns focus to the search field and passes it to selectedAllDelayMiddle; this runs after
     * every failed query and after every local search.
     */
    private void focusSelectEdit() {
        focusView(binding.tvSearchNo);
        selectedAllDelayMiddle(binding.tvSearchNo);
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return btnView;
    }

    private VipVO getVipCopy() {
        return GsonUtil.copy(vipVO);
    }

    @Override
    public void dismiss() {
        // Disposing first keeps a pending query from refilling listGift after the dialog has
        // closed.
        dispose(query);
        listGift.clear();
        super.dismiss();
    }

}
