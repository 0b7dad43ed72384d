/*
 * Full-screen dialog that loads every cashier on a background task, shows each one as a selectable
 * option, and submits the order held in djOrder with the chosen cashier after a confirmation
 * dialog. The focus state of the items in listOpts serves as the selection. confirmMode focuses
 * the first option once loading finishes, keyUp and keyDown move the focus with wraparound, and
 * getFocusItem falls back to the first option when nothing is focused. A successful submit shows a
 * status dialog, and dismissing that dialog notifies OnConfirmListener and closes this one.
 * dismiss hands both tasks to stopTask and empties the option list.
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

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.PickOrderResultVO;
import com.zaldarel.szpos.data.vo.PickOrderVO;
import com.zaldarel.szpos.databinding.DialogSetOrderCashierBinding;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;
import com.zaldarel.szpos.vo.OptsItemVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SetOrderCashierDialog extends BaseDialog {
    /**
     * One view model per non-null cashier returned by the service; whichever item has focus is the
     * cashier that gets submitted.
     */
    public final ObservableList<OptsItemViewModel> listOpts = new ObservableArrayList<>();
    public final ItemBinding<OptsItemViewModel> itemBindingListOpts = ItemBinding.of(BR.item, R.layout.item_opts);
    private DialogSetOrderCashierBinding binding;
    /**
     * Returned by focusableViewsLeftRight, so left/right key navigation moves between the cancel
     * and back buttons.
     */
    private View[] focusViews = null;
    public ObservableField<PickOrderResultVO> djOrder = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean();
    /**
     * Kept together with postTask so that dismiss can stop a load or a submit that is still
     * running.
     */
    private Disposable getCashierTask;
    private Disposable postTask;
    private OnConfirmListener listener;

    public SetOrderCashierDialog(Context context, PickOrderResultVO order, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        djOrder.set(order);
        binding = DialogSetOrderCashierBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        focusViews = new View[]{binding.btnCancel, binding.btnBack};
        listOpts.clear();
        getAllCashier();
        setListener(listener);
        cancelable(false);
    }

    private void getAllCashier() {
        loading.set(true);
        // The service call runs only on subscription, on whatever threads schedulersTransformer
        // assigns, not inside the constructor itself.
        getCashierTask = Observable.create((ObservableOnSubscribe<List<CasherVO>>) emitter -> {
                    List<CasherVO> cashierList = Services.getInstance().getUserService().getAllCashers();
                    // A null list becomes an error carrying the query-failed text for the error
                    // branch, while an empty list goes to onNext and produces no options.
                    if (cashierList != null) {
                        emitter.onNext(cashierList);
                    } else {
                        emitter.tryOnError(new Throwable(getStr(R.string.tip_query_picker_failed)));
                    }
                    // After tryOnError has terminated the emitter, RxJava ignores this onComplete.
                    emitter.onComplete();
                }).delay(400,TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(
                        cashierList -> {
                            loading.set(false);
                            // Null entries are skipped. Each option keeps the CasherVO as its
                            // value, and sureOnClickCommand later casts it back.
                            for (CasherVO cashier : cashierList) {
                                if (cashier == null) {
                                    continue;
                                }
                                OptsItemVO cashierOpt = new OptsItemVO();
                                cashierOpt.setCode(cashier.getCasherCode());
                                cashierOpt.setName(cashier.getCasherName());
                                cashierOpt.setValue(cashier);
                                listOpts.add(new OptsItemViewModel(cashierOpt, true, vm -> clearAllFocus()));
                            }
                            // Focusing the first option lets Enter confirm it straight away, with
                            // no navigation.
                            confirmMode();
                        },
                        throwable -> {
                            loading.set(false);
                            autoTip(throwable.getMessage());
                        });
    }

    /**
     * Returns this so calls can be chained, and does nothing while the list is empty.
     */
    public SetOrderCashierDialog confirmMode() { //选中第一条
        if (!listOpts.isEmpty()) {
            listOpts.get(0).focus();
        }
        return this;
    }

    /**
     * Flow: resolve the selected option, build a prompt from the order number and the cashier's
     * code-name, wait for confirmation, then submit on a background task.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> { //执行分拣
        OptsItemVO cashierOpt = getFocusItem();
        if (cashierOpt != null) {
            // Both null guards return silently, with no tip, unlike the empty-list case further
            // down.
            if (cashierOpt.getValue() == null) {
                return;
            }
            CasherVO cashier = (CasherVO) cashierOpt.getValue();
            if(cashier == null){
                return;
            }
            // Relies on the order passed to the constructor being non-null.
            PickOrderVO pickOrder = djOrder.get().getPickOrder();
            new ConfirmDialog(
                    getContext(),
                    getStr(R.string.tip),
                    Html.fromHtml(String.format(
                            getStr(R.string.ask_dj_pick),
                            pickOrder.getDjOrderNo(),
                            cashier.getCashierCodeName()
                    )),
                    getStr(R.string.confirm),
                    getStr(R.string.back),
                    () -> {
                        loading.set(true);
                        postTask = Observable.create((ObservableOnSubscribe<PickOrderResultVO>) emitter -> {
                                    // The shared PickOrderVO is updated before the call, so
                                    // djOrder keeps the new cashier code and name even if the
                                    // submit fails.
                                    pickOrder.setCasherCode(cashierOpt.getCode());
                                    pickOrder.setCasherName(cashierOpt.getName());
                                    PickOrderResultVO orderResult = Services.getInstance().getOrderService().submitDjPickOrder(pickOrder);
                                    if (orderResult != null) {
                                        emitter.onNext(orderResult);
                                    } else {
                                        emitter.tryOnError(new Throwable(getStr(R.string.tip_set_picker_failed)));
                                    }
                                })
                                .compose(RxUtils.schedulersTransformer())
                                .compose(RxUtils.exceptionTransformer())
                                .subscribe(
                                        pickOrderResult -> {
                                            loading.set(false);
                                            // On success the status is SUC with the success tip.
                                            // On failure the status is ERR and tip_pick_err serves
                                            // as both title and fallback text. A non-empty server
                                            // message replaces the body text in either case.
                                            final boolean suc = pickOrderResult.isSuccess();
                                            PayStatusDialog dialog = new PayStatusDialog(
                                                    getContext(),
                                                    suc ? SZConstance.PAY_RESULT_STATUS.SUC : SZConstance.PAY_RESULT_STATUS.ERR,
                                                    null,
                                                    getStr(suc ? R.string.tip_pick_suc : R.string.tip_pick_err),
                                                    TextUtils.isEmpty(pickOrderResult.getMessage()) ? getStr(suc ? R.string.tip_pick_suc_long : R.string.tip_pick_err) : pickOrderResult.getMessage(),
                                                    null
                                            );
                                            // Only after a success does closing the status dialog
                                            // notify the listener and close this dialog. After a
                                            // failure this dialog stays open so another pick can
                                            // be made.
                                            dialog.setOnDismissListener(vDialog -> {
                                                if (suc) {
                                                    if(this.listener != null){
                                                        this.listener.doConfirm();
                                                    }
                                                    dismiss();
                                                }
                                            });
                                            dialog.show();
                                        },
                                        throwable -> {
                                            loading.set(false);
                                            autoTip(throwable.getMessage());
                                        });
                    }).show();
        } else {
            // Reached only when the list is empty, because getFocusItem otherwise falls back to
            // the first option.
            autoTip(getStr(R.string.tip_set_picker));
        }
    });

    public BindingCommand backOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
    });


    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }


    @Override
    public void keySure() {
        // The Enter key follows the same path as the confirm button.
        sureOnClickCommand.execute();
    }

    @Override
    public void keyUp() {
        // With no focus the position is -1, so keyUp asks for -2, which focusItem wraps to the
        // last item.
        focusItem(getFocusPosition() - 1);
    }

    @Override
    public void keyDown() {
        // With no focus, -1 + 1 gives 0, so keyDown focuses the first item.
        focusItem(getFocusPosition() + 1);
    }

    private int getSize() {
        return listOpts.size();
    }

    /**
     * Linear scan that returns the first focused index, or -1 when the list is empty or nothing
     * has focus.
     */
    private int getFocusPosition() {
        if (listOpts != null && !listOpts.isEmpty()) {
            for (int i = 0; i < listOpts.size(); i++) {
                if (listOpts.get(i).hasFocus()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns null only when the list is empty.
     */
    private OptsItemVO getFocusItem() { //如果没有焦点  默认选中第一条
        int position = getFocusPosition();
        if (position == -1) {
            position = 0;
        }
        if (listOpts.size() > position) {
            return listOpts.get(position).entity;
        }
        return null;
    }


    /**
     * Clears every focus first, then wraps out-of-range positions. With 3 items, 3 becomes 0 and
     * -1 becomes 2. The list is then scrolled so the new item is visible.
     */
    private void focusItem(int newPosition) {
        if (listOpts == null || listOpts.isEmpty()) {
            return;
        }
        for (OptsItemViewModel opt : listOpts) {
            if (opt != null && opt.hasFocus()) {
                opt.clearFocus();
            }
        }
        int position = newPosition;
        if (newPosition < 0) {
            position = getSize() - 1;
        } else if (newPosition >= getSize()) {
            position = 0;
        }
        listOpts.get(position).focus();
        scrollToVisible(position);
    }

    private void scrollToVisible(int position) {
        ListViewer.scrollToPosition(binding.recyclerView, position, true);
    }

    private void clearAllFocus() {
        if (listOpts == null || listOpts.isEmpty()) {
            return;
        }
        for (OptsItemViewModel option : listOpts) {
            if (option != null && option.hasFocus()) {
                option.clearFocus();
            }
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Both tasks are stopped before the options are cleared and the dialog closes.
     */
    @Override
    public void dismiss() {
        stopTask(getCashierTask);
        stopTask(postTask);
        listOpts.clear();
        super.dismiss();
    }

    /**
     * Called at most once per successful pick, when the success status dialog is dismissed.
     */
    public interface OnConfirmListener {
        public void doConfirm();
    }
}
