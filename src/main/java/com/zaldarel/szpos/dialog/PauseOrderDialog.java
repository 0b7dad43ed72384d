/*
 * Shows the paused (held) orders, previews the products of the focused one, and either hands that
 * order to the confirm listener or deletes it once an authorization arrives. The constructor
 * inflates the binding, starts the debounced detail query, registers the bus handlers, and then
 * loads the order list off the main thread. The list is shown newest first, and row 0 is selected.
 * A clicked item's pause id goes through queryOrderPlu, which marks the focused row. The id is
 * also written into the hidden textView, which triggers the debounced product query 200 ms later.
 * focusOrder is the shared state that confirm, delete and the focus callback all read.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.PauseOrderVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogOrderResumeBinding;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.viewmodel.cart.PauseOrderResumeItemViewModel;
import com.zaldarel.szpos.vo.core.CartPluVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PauseOrderDialog extends BaseDialog {

    /**
     * 存单列表
     */
    public final ObservableList<PauseOrderResumeItemViewModel> listOrder = new ObservableArrayList<>();
    /**
     * Each order row binds its view model to BR.item inside item_pause_order_resume.
     */
    public final ItemBinding<PauseOrderResumeItemViewModel> itemBindingListOrder =
            ItemBinding.of(BR.item, R.layout.item_pause_order_resume);

    /**
     * 取单商品列表
     */
    public final ObservableList<CartItemViewModel> listProduct = new ObservableArrayList<>();
    /**
     * Product rows get an extra oddPos flag that is true for even indexes, so rows 0, 2 and 4 get
     * true and rows 1 and 3 get false.
     */
    public final ItemBinding<CartItemViewModel> itemBindingListProduct =
            ItemBinding.of((itemBinding, position, item) -> {
                itemBinding.bindExtra(BR.oddPos, position % 2 == 0);
                itemBinding.set(BR.item, R.layout.item_pause_product);
            });
    //当前取单
    public ObservableField<PauseOrderVO> focusOrder = new ObservableField<>(new PauseOrderVO());
    /**
     * showAutoTip clears its messages after 2 s, while the "no orders" and "no records" texts set
     * directly stay until replaced.
     */
    public ObservableField<String> tipTxt = new ObservableField<>("");

    /**
     * Set true only when a product query finds a matching order, and set back to false on success,
     * on error or by clickItem.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * The order-list subscription, kept so that dismiss can dispose it.
     */
    private Disposable disposable;
    // 焦点的View集合
    private View[] focusViews;

    //确认取单
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> new ConfirmDialog(getContext(),
            getStr(R.string.resume_paused_order),
            getStr(R.string.tip_resume_order),
            getStr(R.string.confirm),
            getStr(R.string.back),
            new ConfirmDialog.OnConfirmListener() {
                // Passes the current focusOrder to the listener, which is null once the list has
                // been found empty or failed to load, and then closes this dialog.
                @Override
                public void doConfirm() {
                    if (listener != null) {
                        listener.doConfirm(focusOrder.get());
                    }
                    dismiss();
                }
            }).show());
    // 取消、关闭
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        // doCancel is a no-op by default, so a listener that does not override it only gets the
        // dismiss.
        if (this.listener != null) {
            this.listener.doCancel();
        }
        dismiss();
    });
    //删除存单
    public BindingCommand delOrderOnClickCommand = new BindingCommand<>(() -> {
        // Only forwards to delListener; the deletion itself runs in deleteItem after an AuthCardVO
        // arrives on AUTH_DEL_PAUSE_ORDER and the confirm dialog is accepted.
        if (this.delListener != null) this.delListener.doDelete();
    });
    private DialogOrderResumeBinding b;
    private OnConfirmListener listener;
    private OnDelListener delListener;
    /**
     * Created on the constructing thread and used only to clear tips 2 s later.
     */
    private Handler handler = new Handler();
    /**
     * Not placed in the layout by this class; its text only serves as the source of change events
     * for autoQueryDetail.
     */
    private TextView textView;
    private CartViewModel viewModel;

    /**
     * initView must follow inflation because focusViews holds the binding's buttons. The text
     * subscription and bus handlers are in place before refreshOrderList starts loading.
     */
    public PauseOrderDialog(Context context, CartViewModel viewModel, OnConfirmListener listener, OnDelListener delListener) {
        super(context, R.style.FullScreenDialog);
        this.viewModel = viewModel;
        b = DialogOrderResumeBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        b.setDialog(this);
        initWindow(true);
        this.listener = listener;
        this.delListener = delListener;
        initView();
        autoQueryDetail();
        reg();
        refreshOrderList();
    }

    /**
     * focusViews[0] and [1] are btnDel and btnSure on a PDA, but btnBack and btnDel otherwise;
     * deleteItem focuses by these indexes.
     */
    private void initView() {
        textView = new TextView(getContext());
        if (BaseApp.getInstance().isPda()) {
            focusViews = new View[]{b.btnDel, b.btnSure};
        } else {
            focusViews = new View[]{b.btnBack, b.btnDel, b.btnSure};
        }
    }

    /**
     * Item clicks arrive as a Long pause id. Delete authorizations open a confirm dialog before
     * deleteItem runs. Whenever focusOrder becomes null, focus moves left.
     */
    private void reg() {
        Messenger.getDefault().register(PauseOrderDialog.this, "SP_ORDER_RESUME_DIALOG_ITEM_CLICK", Long.class, this::clickItem);
        Messenger.getDefault().register(PauseOrderDialog.this, "AUTH_DEL_PAUSE_ORDER", AuthCardVO.class, (vo) -> new ConfirmDialog(getContext(),
                getStr(R.string.delete_paused_order),
                getStr(R.string.tip_delete_paused_order),
                getStr(R.string.confirm),
                getStr(R.string.back),
                () -> deleteItem(vo)
        ).show());
        focusOrder.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (focusOrder.get() == null) {
                    focusLeft();
                }
            }
        });
    }

    /**
     * Replaces the confirm listener given to the constructor.
     */
    public void setListener(OnConfirmListener onConfirmListener) {
        this.listener = onConfirmListener;
    }

    /**
     * Finds the focused order's row by pauseId and deletes it through the service on a background
     * scheduler. It logs the outcome with the authorization card, and on success removes the row
     * and reselects. If no row matches, nothing is deleted, but the info log below is still
     * written.
     */
    private void deleteItem(AuthCardVO vo) {
        if (focusOrder.get() != null) {
            int position = -1;
            for (int i = 0; i < listOrder.size(); i++) {
                PauseOrderResumeItemViewModel model = listOrder.get(i);
                if (model != null && model.entity.getPauseId().equals(focusOrder.get().getPauseId())) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                // Effectively final copy of the index for use inside the lambda.
                int pos = position;
                Single.create((SingleOnSubscribe<Boolean>) emitter -> {
                    Boolean ok = Services.getInstance().getPauseOrderService().deletePause(focusOrder.get().getPauseId());
                    // A null service result counts as a failed delete.
                    emitter.onSuccess(ok == null ? false : ok);
                }).compose(RxUtils.exceptionTransformerSingle())
                        .compose(RxUtils.schedulersTransformerSingle())
                        .subscribe((ok) -> {

                            // The DH log is saved whether or not the delete succeeded, with the
                            // remark telling which.
                            LogVO l = new LogVO();
                            l.setType("DH");
                            l.setOrderNo(focusOrder.get().getSerialNo());//存单号
                            l.setProductList(focusOrder.get().getList());
                            l.setRemark(ok ? "成功" : "失败");//接口返回
                            BaseApp.getInstance().saveLog(l, vo);

                            if (ok) {
                                listOrder.remove(pos);
                                // With rows left, row 0 is selected and focus goes to
                                // focusViews[1]. With none left, the preview and focus are
                                // cleared, and setting focusOrder to null also fires focusLeft
                                // through the callback in reg.
                                if (listOrder.size() > 0) {
                                    select(0);
                                    focusView(focusViews[1]);
                                } else {
                                    listProduct.clear();
                                    tipTxt.set(getStr(R.string.tip_record_none));
                                    focusOrder.set(null);
                                    focusView(focusViews[0]);
                                }
                            } else
                                showAutoTip(getStr(R.string.tip_resume_order_del_err));
                        }, o -> showAutoTip(getStr(R.string.tip_resume_order_del_err)));
            }
            // Logs the authorizer as code_name when the card has an auth number, otherwise 无.
            logger.info("执行事件:删除存单，授权人是:{}", vo != null && !TextUtils.isEmpty(vo.getAuthNo()) ? vo.getAuthCasher().getCasherCode() + "_" + vo.getAuthCasher().getCasherName() : "无");
        }
    }

    /**
     * The call with fromLeft false only marks the matching order focused and unfocuses the others,
     * without loading products. Writing the id into textView then starts the debounced load.
     */
    private void clickItem(Long id) {
        listProduct.clear();
        loading.set(false);
        queryOrderPlu(id, false);
        textView.setText(String.valueOf(id));
    }

    /**
     * The debounce runs on the main thread, so clicks or key moves less than 200 ms apart load
     * only the last id. Empty text, such as the view's initial value, is ignored.
     */
    private void autoQueryDetail() {
        RxTextView.textChanges(textView)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    if (!TextUtils.isEmpty(id)) queryOrderPlu(Long.valueOf(id.toString()), true);
                });
    }

    /**
     * Walks the whole list: the row whose pauseId equals id becomes focusOrder, and every other
     * focused row is unfocused. For ids [5, 3, 1] and id 3, rows 0 and 2 lose focus and row 1's
     * order is focused. Products are loaded only when fromLeft is true.
     */
    private void queryOrderPlu(Long id, boolean fromLeft) {
        for (PauseOrderResumeItemViewModel model : listOrder) {
            if (model == null) continue;
            if (model.entity.getPauseId().equals(id)) {
                loading.set(true);

                focusOrder.set(model.entity);
                if (fromLeft) {
                    Single.create(emitter -> {
                                // A Gson round trip converts the stored product list into
                                // CartPluVO objects, and a null parse result becomes an empty
                                // list.
                                List<CartPluVO> list = GsonUtil.strToList(GsonUtil.toStr(model.entity.getList()), CartPluVO.class);
                                if (null == list) {
                                    list = new ArrayList<>();
                                }
                                // The service's resume call is used only when the stored order
                                // carries no products.
                                if (Lists.isEmpty(list)) {
                                    PauseOrderVO vo = Services.getInstance().getPauseOrderService().resume(model.entity.getPauseId());
                                    if (vo != null) {
                                        //如果整单为退货单，需设置商品下单状态为退货
                                        String pauseOrderType = vo.getPauseOrderType();
                                        // The pause type is matched case-insensitively against
                                        // RefundTypeEnum codes. On a match, each product with qty
                                        // ≤ 0 is flagged as a refund, so qty -2 gives true and qty
                                        // 1 gives false.
                                        if (!TextUtils.isEmpty(pauseOrderType)) { //存单类型
                                            Consts.RefundTypeEnum refType = null;
                                            for (Consts.RefundTypeEnum item : Consts.RefundTypeEnum.values()) {
                                                if (item.getCode().equalsIgnoreCase(pauseOrderType)) {
                                                    refType = item;
                                                    break;
                                                }
                                            }
                                            if (refType != null) {//退货
                                                List<CartProductVO> plus = vo.getList();
                                                for (CartProductVO cpvo : plus) {
                                                    if (cpvo == null) continue;
                                                    cpvo.setRefund(MathUtil.ltEq(cpvo.getQty(), BigDecimal.ZERO));
                                                }
                                            }
                                        }
                                        // The fetched order replaces focusOrder, so that confirm
                                        // hands over the order with its products.
                                        focusOrder.set(vo);
                                        list = GsonUtil.strToList(GsonUtil.toStr(vo.getList()), CartPluVO.class);
                                    }
                                }

                                List<CartItemViewModel> temp = new ArrayList<>();
                                for (CartPluVO plu : list) {
                                    if (plu == null) continue;
                                    // Preview rows reuse the cart item view model but cannot be
                                    // clicked.
                                    CartItemViewModel item_model = new CartItemViewModel(viewModel, plu);
                                    item_model.setClickable(false);
                                    temp.add(item_model);
                                }
                                emitter.onSuccess(temp);
                            })
                            .delay(100L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((data) -> {
                                        // Clearing again before adding keeps results from several
                                        // queries from stacking up.
                                        listProduct.clear();
                                        listProduct.addAll((List<CartItemViewModel>) data);

                                        loading.set(false);
                                    }
                                    , (e) -> {
                                        loading.set(false);
                                        logger.error("查询存单商品明细异常", e);
                                    });
                }
            } else if (model.onFocus.get()) {
                model.onFocus.set(false);
            }
        }
    }

    /**
     * 提示消息
     */
    private void showAutoTip(final String msg) {
        // Empty messages are ignored, and a shown message is reset to empty 2000 ms later.
        if (StrKit.isEmpty(msg)) return;
        tipTxt.set(msg);
        handler.postDelayed(() -> {
            if (tipTxt != null) tipTxt.set("");
        }, 2000L);
    }

    /**
     * Clears the list and tip, then fetches the paused orders on a background scheduler. An empty
     * result or an error shows the "none" tip and nulls focusOrder. Otherwise the non-null orders
     * are added, reversed and row 0 is selected. For example, a service result [A, B, C] is shown
     * as [C, B, A] with C selected.
     */
    private void refreshOrderList() {

        listOrder.clear();
        tipTxt.set("");
        disposable = io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<List<PauseOrderVO>>) emitter -> {
                    List<PauseOrderVO> list = Services.getInstance().getPauseOrderService().getPauseList();
                    emitter.onNext(null == list ? new ArrayList<>() : list);
                })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(lists -> {
                    if (lists.isEmpty()) {
                        tipTxt.set(getStr(R.string.tip_resume_order_none));
                        focusOrder.set(null);
                    } else {
                        for (PauseOrderVO order : lists) {
                            if (order == null) continue;
                            listOrder.add(new PauseOrderResumeItemViewModel(viewModel, order));
                        }
                        //逆序显示，最新的优先
                        Collections.reverse(listOrder);
                        //选中第一项取单
                        select(0);
                    }
                }, err -> {
                    tipTxt.set(getStr(R.string.tip_resume_order_none));
                    focusOrder.set(null);
                    logger.error("查询存单列表异常", err);
                });
    }

    /**
     * 上下选择
     */
    private void selectItem(boolean next) {
        // With zero or one row there is nothing to move between, so the keys do nothing.
        if (listOrder.size() > 1) {
            int pos = getSelectedPos();
            select(next ? (pos + 1) : (pos - 1));
        }
    }

    /**
     * Out-of-range positions wrap: with 3 rows, -1 becomes 2 and 3 becomes 0. If selecting still
     * throws, for example on an empty list, row 0 is tried, and a failure there is only printed.
     */
    private void select(int pos) {
        try {
            if (pos < 0) pos = listOrder.size() - 1;
            else if (pos > listOrder.size() - 1) pos = 0;
            listOrder.get(pos).forceSelected();
            ListViewer.scrollToPosition(b.recyclerView, pos, false);
        } catch (Exception e) {
            try {
                listOrder.get(0).forceSelected();
                ListViewer.scrollToPosition(b.recyclerView, 0, false);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * A single row counts as selected without checking its focus flag. It returns -1 when the list
     * is empty or no row is focused, which selectItem then turns into the last row (up) or row 0
     * (down).
     */
    private int getSelectedPos() {
        if (listOrder.isEmpty()) return -1;
        if (listOrder.size() == 1) return 0;
        for (int i = 0; i < listOrder.size(); i++) {
            PauseOrderResumeItemViewModel model = listOrder.get(i);
            if (model != null && model.entity != null && model.onFocus.get())
                return i;
        }
        return -1;
    }


    /**
     * Up moves to the previous order, wrapping to the last.
     */
    @Override
    public void keyUp() {
        selectItem(false);
    }

    /**
     * Down moves to the next order, wrapping to the first.
     */
    @Override
    public void keyDown() {
        selectItem(true);
    }

    /**
     * pgup and pgdn select the row the page scroll lands on, unless it returns -1. Both delete
     * actions run the same delete command.
     */
    @Override
    public void doAction(final String action) {
        super.doAction(action);
        if (action == null) return;
        switch (action) {
            case "pgup" -> {
                int pos = ListViewer.pageScroll(b.recyclerView, true);
                if (pos != -1)
                    select(pos);
            }
            case "pgdn" -> {
                int pos = ListViewer.pageScroll(b.recyclerView, false);
                if (pos != -1)
                    select(pos);
            }
            case "removeGoods", "removePauseOrder" ->
                    //删除订单
                    delOrderOnClickCommand.execute();
        }
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    /**
     * Confirm is the default focus; null is returned only if the binding is not yet set.
     */
    @Override
    public View defaultFocusView() {
        return b == null ? null : b.btnSure;
    }

    /**
     * Enter opens the resume confirmation, not a direct resume.
     */
    @Override
    public void keySure() {
        super.keySure();
        sureOnClickCommand.execute();
    }

    /**
     * Back goes through the close command so the listener's doCancel is called, and the base
     * keyBack is not used.
     */
    @Override
    public void keyBack() {
        closeOnClickCommand.execute();
    }

    /**
     * Stops any pending list load and empties both lists before closing.
     */
    @Override
    public void dismiss() {
        dispose(disposable);
        listProduct.clear();
        listOrder.clear();
        super.dismiss();
    }

    /**
     * Called when the delete button or a delete action is used.
     */
    public interface OnDelListener {
        void doDelete();
    }

    /**
     * Only doConfirm must be implemented; doCancel is optional.
     */
    public interface OnConfirmListener {
        default void doCancel() {
        }

        void doConfirm(PauseOrderVO data);
    }
}
