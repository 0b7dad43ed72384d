/*
 * Lets the cashier put a sale or refund on a debit customer's account. The pay-code field doubles
 * as a search box, and each debounced change reloads the customer list through
 * viewModel.queryQiankuan. Picking a radio item stores the customer in focusCustomer.
 * confirmClickCommand requires that customer before calling doEnter, and prepareToPay copies it
 * into the pay or refund request. An on-screen keypad, inflated in viewToAddAfterCode, opens when
 * the fee or code field is clicked; back, confirm or the keypad's own key listener closes it.
 */
package com.zaldarel.szpos.dialog.pay;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.WholeSalerVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewPayDebitListWithKeypayBinding;
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.OptsItemVO;
import com.zaldarel.szpos.vo.PayResultVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 挂账
 **/
public class PayDebitDialog extends PayBaseDialog {
    /**
     * Customer chosen in the list; every new search resets it to null, so a choice made for an
     * older keyword is never kept.
     */
    private WholeSalerVO focusCustomer;

    public ObservableBoolean showQwerty = new ObservableBoolean(false);
    public ObservableField<String> resultMsg = new ObservableField<>();

    public final ObservableList<OptsItemViewModel> listOpts = new ObservableArrayList<>();
    public final ItemBinding<OptsItemViewModel> itemBindingListOpts = ItemBinding.of(BR.item, R.layout.item_radio_code_name);
    /**
     * Stores the clicked item's customer, then calls clearFocus on every listed item, the clicked
     * one included.
     */
    private OptsItemViewModel.OnclickListener radioClickListener = vo ->{
        focusCustomer = vo.getValue();

        for (OptsItemViewModel model : listOpts) {
            model.clearFocus();
        }
    };

    private ViewPayDebitListWithKeypayBinding viewCounterBinding;
    /**
     * Checks run in order: an empty fee stops first, then a missing customer. Only when both are
     * present is the keypad hidden and the base doEnter path started.
     */
    public BindingCommand confirmClickCommand = new BindingCommand<>(()->{
                if (TextUtils.isEmpty(feeInputValue.get())) {
                    autoTip(getStr(R.string.tip_input_pay_fee));
                    return;
                }
                if (focusCustomer==null) {
                    autoTip(getStr(R.string.tip_select_debit_cus));
                    return;
                }
                showQwerty.set(false);
                doEnter();
            });

    /**
     * Back closes the keypad first when it is open; only a second back, with the keypad already
     * hidden, leaves through doBack.
     */
    public BindingCommand doBackClickCommand = new BindingCommand<>(()-> {
                if (showQwerty.get()) {
                    showQwerty.set(false);
                } else {
                    doBack();
                }
            });

    public PayDebitDialog(Context context,PayModeVO payModeVO, PayAndRefundViewModel viewModel, OnConfirmListener listener) {
        super(context, payModeVO, viewModel, listener);
    }

    @Override
    public void prepareToPay() {
        logger.info("---------------------- 开始欠款单支付 --------------------------");
        logger.info("开始欠款单支付：券{}", payCodeInputValue.get());

        // Both branches attach the same focusCustomer; isPayOrder alone decides whether a pay or a
        // refund request is built.
        if (isPayOrder()) {
            PayReq payReq = setUniPayParam();
            payReq.setWholeSalerVO(focusCustomer);
            doPay(payReq);
        } else {
            RefReq refReq = setUniRefundParam();
            refReq.setWholeSalerVO(focusCustomer);
            doRefund(refReq);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // In landscape the dialog is widened to 700 before showing; portrait keeps the base size.
        if (!isPort()) setContentSize(700);
        super.show();

        // Listeners are wired after super.show(). The first query passes a null keyword, and
        // textChanges also emits the field's current text on subscribe, so a second query follows
        // about 200 ms later.
        initEditView();
        queryCustomer(null);
    }

    @Override
    public VipVO getVipCardForPay() {
        return null;
    }

    @Override
    public void gotPayResult(PayResultVO payResult) {

    }

    @Override
    public void paymentDiscFinish() {

    }

    @Override
    public View viewToAddFirst() {
        return null;
    }

    @Override
    public View viewToAddSecond() {
        return null;
    }

    @Override
    public View viewToAddAfterCode() {
        // Pinyin mode on the code field lets the cashier type search keywords rather than a
        // payment code.
        payCodeCanEmpty();
        b.payCode.setPinyinMode(true);

        // The keypad binding is kept in viewCounterBinding because setEditToKeypad later points it
        // at whichever field has focus; its key listener hides the keypad again.
        viewCounterBinding = ViewPayDebitListWithKeypayBinding.inflate(LayoutInflater.from(getContext()));
        viewCounterBinding.setDialog(this);
        viewCounterBinding.qwerty.setKeyListener(()->{showQwerty.set(false);});
        return viewCounterBinding.getRoot();
    }

    private void initEditView() {
        //按输入内容搜索欠款客户
        RxTextView.textChanges(b.payCode).debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(cs -> {
            queryCustomer(cs.toString());
        });

        //点击输入框和获得焦点
        clickOrFocusEdit(b.feeEdit, 0);
        clickOrFocusEdit(b.payCode, 1);
    }

    private void queryCustomer(String kw) {

        // Clearing the list and the selection before the call leaves nothing selectable while the
        // search runs; the searching tip stays until the callback replaces it.
        listOpts.clear();
        focusCustomer = null;
        resultMsg.set(getStr(R.string.tip_searching_hold));

        viewModel.queryQiankuan(payModeVO, kw, vo->{
            // The list is cleared again in the callback so its results replace whatever is
            // present. A successful null or empty list leaves no items and no message, while a
            // failure shows the returned message.
            listOpts.clear();
            if (vo.isSuc()) {
                resultMsg.set(null);
                List<WholeSalerVO> list = vo.getValue();
                if (list!=null && !list.isEmpty()) {
                    for (WholeSalerVO v : list) {
                        listOpts.add(new OptsItemViewModel(new OptsItemVO(v.getName(), v.getCode(),v), radioClickListener));
                    }
                }
            } else {
                resultMsg.set(vo.getMsg());
            }
        });
    }

    private String getLineStrByEdittext(EditText editText, int line) {
        String res = null;
        if (editText != null && editText.getLineCount() >= line) {
            Rect rect = new Rect();
            editText.getLineBounds(line, rect);
            int startOffset = editText.getLayout().getLineStart(line);
            int endOffset = editText.getLayout().getLineEnd(line);
            res = editText.getText().subSequence(startOffset, endOffset).toString();
            logger.debug("卡券支付1:第{}行={}", line, res);
        }
        return res;
    }

    /**
     * Index i is this field's focusPosition: 0 for the fee, 1 for the code. A click opens the
     * keypad, while gaining focus only routes keypad input to the field without opening it.
     */
    private void clickOrFocusEdit(EditText edittext, int i) {
        ViewTool.clickView(edittext).subscribe(v -> {
            focusPosition.set(i);
            showQwerty.set(true);
            setEditToKeypad(edittext, true);
        });

        RxView.focusChanges(edittext).subscribe(b -> {
            if (b) {
                focusPosition.set(i);
                setEditToKeypad(edittext, true);
            }
        });
    }

    /**
     * Clears any result message, then sends keypad input to editText. Any exception thrown here is
     * caught and dropped, so callers never see it.
     */
    @Override
    public void setEditToKeypad(EditText editText, boolean b) {
        try {
            resultMsg.set(null);
            viewCounterBinding.qwerty.setEditText(editText);
        } catch (Exception e) {
        }
    }
}
