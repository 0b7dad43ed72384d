/*
 * Takes a coupon payment or refund in which the code field holds a ticket number or a phone number
 * and the second field holds a password or SMS code. watchEdit wires the fields' focus, click,
 * Enter and text events to the shared focusPosition and keypad, and to scanner and camera
 * messages. A scanned two-line value is split into code and password and paid at once. Enter in
 * the password field, or doEnter, looks up the phone's accounts through the view model. The chosen
 * account is kept in choseType, and prepareToPay then builds the pay or refund request from the
 * two fields.
 */
package com.zaldarel.szpos.dialog.pay;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewPayTicketVerifyCodeInputBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.OptsItemVO;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.widget.ActionEditTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 卡券支付，有验证码
 */
public class PayTicketVerifyCodeDialog extends PayBaseDialog {

    /**
     * Text of the code field. Scans from the camera or the PDA scanner and the two-line split
     * write it; prepareToPay and the account lookup read it.
     */
    public ObservableField<String> tkCodeInputValue = new ObservableField<>("");
    /**
     * Password or SMS code, sent as the request password for both pay and refund.
     */
    public ObservableField<String> tkPswInputValue = new ObservableField<>("");
    /**
     * While true, prepareToPay refuses to pay with an empty password.
     */
    public ObservableBoolean showSendSmsCode = new ObservableBoolean(true);
    //控制售价编辑框的显隐
    public ObservableBoolean showFeeEdit = new ObservableBoolean(true);
    /**
     * Created in viewToAddAfterCode; watchEdit and keyClear both read it, so neither may run
     * before that inflation.
     */
    private ViewPayTicketVerifyCodeInputBinding viewCounterBinding;
    /**
     * Set when the debounced code text is 1 to 5 characters, which is taken as typing by hand;
     * while set, longer text is not split. It is cleared when the code field empties, when the
     * password field gains focus, and at the start of prepareToPay.
     */
    private boolean manualType = false;
    /**
     * JSON text of the account picked after the phone lookup, sent as the pay remark. It is never
     * reset, so a pick that matches no entry keeps the earlier value.
     */
    private String choseType = "";

    public PayTicketVerifyCodeDialog(Context context, PayModeVO payModeVO, PayAndRefundViewModel viewModel, OnConfirmListener onConfirmListener) {
        super(context, payModeVO, viewModel, onConfirmListener);
    }

    @Override
    public View viewToAddAfterCode() {
        // The inflation must come before watchEdit, which subscribes to this binding's views.
        viewCounterBinding = ViewPayTicketVerifyCodeInputBinding.inflate(LayoutInflater.from(getContext()));
        viewCounterBinding.setDialog(this);
        watchEdit();
        return viewCounterBinding.getRoot();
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
    public void show() {
        super.show();
    }

    /**
     * Gives the fee, code and password fields focusPosition 0, 3 and 4 and the matching keypad
     * mode. Enter moves focus fee → code → password → account lookup.
     */
    private void watchEdit() {
        //监听feeEdit，获取到焦点时切换键盘，设置焦点值为0，选中editText
        RxView.focusChanges(viewCounterBinding.feeEdit).subscribe(hasFocus -> {
            if(hasFocus){
                setEditToKeypad(viewCounterBinding.feeEdit, false);
                focusPosition.set(0);
                selectedAll(viewCounterBinding.feeEdit);
            }
        });
        //监听etTkCode点击事件，切换键盘，设置焦点值为3
        ViewTool.clickView(viewCounterBinding.etTkCode).subscribe(t->{
            focusPosition.set(3);
            setEditToKeypad(viewCounterBinding.etTkCode, true);
        });
        //监听etTkPsw点击事件，切换键盘，设置焦点值为4
        ViewTool.clickView(viewCounterBinding.etTkPsw).subscribe(t->{
            focusPosition.set(4);
            setEditToKeypad(viewCounterBinding.etTkPsw, true);
        });
        //监听etTkCode焦点改变，获取到焦点时切换键盘，设置焦点值为3
        RxView.focusChanges(viewCounterBinding.etTkCode).subscribe(hasFocus -> {
            if(hasFocus){
                focusPosition.set(3);
                setEditToKeypad(viewCounterBinding.etTkCode, true);
            }
        });
        //监听etTkPsw焦点改变，获取到焦点时切换键盘，设置焦点值为4
        RxView.focusChanges(viewCounterBinding.etTkPsw).subscribe(hasFocus -> {
            if(hasFocus){
                manualType = false;
                focusPosition.set(4);
                setEditToKeypad(viewCounterBinding.etTkPsw, true);
            }
        });
        //控制feeEdit焦点行为
        //监听enter键
        RxTextView.editorActionEvents(viewCounterBinding.feeEdit).subscribe(event -> {
            KeyEvent keyEvent = event.getKeyEvent();
            int code = keyEvent.getKeyCode();
            // 66 and 160 are Android's Enter and numeric-keypad Enter. Because && binds tighter
            // than ||, Enter matches on any action, while keypad Enter must be ACTION_DOWN.
            if (code == 66 || code == 160 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                focusView(viewCounterBinding.etTkCode);
                focusPosition.set(3);
            }
        });
        //控制etTkCode的焦点行为
        //监听enter键
        RxTextView.editorActionEvents(viewCounterBinding.etTkCode).subscribe(event -> {
            KeyEvent keyEvent = event.getKeyEvent();
            int code = keyEvent.getKeyCode();
            if (code == 66 || code == 160 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                focusView(viewCounterBinding.etTkPsw);
                focusPosition.set(4);
                // Leaving the code field by Enter also requests an SMS, using the code text as the
                // phone number.
                sendSmsCode();
            }
        });
        //控制etTkPsw的焦点行为
        viewCounterBinding.etTkPsw.ignoreEnterShortKey();
        // A blank reply or an empty array shows a failure tip, and a reply without brackets is
        // logged as bad data. One account is used directly; for several, the cashier picks one in
        // a two-button dialog.
        viewCounterBinding.etTkPsw.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                viewModel.getMobileAccount(payModeVO, tkCodeInputValue.get(), tkPswInputValue.get(), s -> {
                    if(s.equals("")){
                        autoTip("手机号获取账号失败");
                    } else if (s.contains("[") && s.contains("]")){
                        JSONArray jsonArray = JSON.parseArray(s);
                        if(jsonArray.size() > 1){
                            // Confirm takes the first entry with user_type 2 and cancel the first
                            // with user_type 1. prepareToPay runs either way, even if no entry
                            // matched.
                            new ConfirmDialog(getContext(), getStr(R.string.tip), String.format("请选择使用哪个账户支付"), "用户", "商家",new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void doConfirm() {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        if(jsonObject.getInteger("user_type") == 2){
                                            choseType = jsonObject.toString();
                                            break;
                                        }
                                    }
                                    prepareToPay();
                                }

                                @Override
                                public void doCancel() {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        if(jsonObject.getInteger("user_type") == 1){
                                            choseType = jsonObject.toString();
                                            break;
                                        }
                                    }
                                    prepareToPay();
                                }
                            }).show();
                        } else if (jsonArray.isEmpty()) {
                            autoTip("手机号获取账号失败");
                        } else {
                            choseType = jsonArray.get(0).toString();
                            prepareToPay();
                        }
                    } else {
                        autoTip("手机号获取账号失败:返回数据异常");
                        logger.info("手机号获取账号失败:返回数据异常，" + s);
                    }
                });
            }

            @Override
            public void back() {
                logger.debug("输入框接收到返回快捷键");
                b.numKeypad.back();
            }
        });
        //扫码输入两行内容时，拆分为券号和密码并自动支付
        RxTextView.textChanges(viewCounterBinding.etTkCode).debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(s ->{
            if(s.length() == 0){
                manualType = false;
                return;
            }
            // For example, "12345" counts as manual entry and blocks the split until the field is
            // emptied.
            if(s.length() <= 5){
                manualType = true;
                return;
            }
            if(manualType){
                logger.debug("是手动输入，不自动换行");
                return;
            }
            String s1 = s.toString();
            // Splits on each CR or LF. For example, "AB1234\n998877" gives code "AB1234" and
            // password "998877", and any later lines are ignored. A CRLF pair leaves an empty
            // second element, so the empty-password check below returns.
            String[] ss = s1.split("\r|\n");
            if(ss.length >= 2){
                logger.debug("卡券支付:1{}", Arrays.toString(ss));
                String upc = ss[0];
                if(TextUtils.isEmpty(upc)){
                    return;
                }
                String secretNumber = ss[1];
                if(TextUtils.isEmpty(secretNumber)){
                    return;
                }
                tkCodeInputValue.set(upc);
                tkPswInputValue.set(secretNumber);
                // Runs only after both observable values are set, so the payment reads the split
                // values.
                checkAndPay();
            }
        });
        //禁止软键盘显示
        disableShowSoftInput(viewCounterBinding.etTkCode);
        disableShowSoftInput(viewCounterBinding.etTkPsw);
        //上下键盘的控制的视图
        focusUpDnView = new View[]{viewCounterBinding.etTkCode, viewCounterBinding.etTkPsw};
        //监听扫码枪
        if(BaseApp.getInstance().isPda()){
            // Hardware scanner values are subscribed to only on PDA devices. Camera results below
            // are always subscribed to, and both overwrite the code value.
            Messenger.getDefault().register(this, "DEVICE_SCAN_VALUE", String.class , s -> tkCodeInputValue.set(s));
        }
        //监听相机
        Messenger.getDefault().register(this, "SCAN_CAMERA_FOR_PAY_RESULT", String.class , s -> tkCodeInputValue.set(s));
        //一打开焦点是etTkCode
        viewCounterBinding.etTkCode.post(() -> focusViewDelay(viewCounterBinding.etTkCode,100));
    }

    @Override
    public void doEnter() {
        // Same lookup and reply handling as Enter in the password field, but several accounts are
        // shown as an option list. Each option shows the nick name, a label from user_type (1
        // gives the store label, any other value the user label) and the coupon balance. The
        // picked JSON object becomes choseType.
        viewModel.getMobileAccount(payModeVO, tkCodeInputValue.get(), tkPswInputValue.get(), s -> {
            if(s.equals("")){
                autoTip("手机号获取账号失败");
            } else if (s.contains("[") && s.contains("]")){
                JSONArray jsonArray = JSON.parseArray(s);
                if(jsonArray.size() > 1){
                    List<OptsItemVO> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        String type = jsonArray.getJSONObject(i).getInteger("user_type") == 1 ? "门店" : "用户";
                        list.add(new OptsItemVO(jsonArray.getJSONObject(i).getString("nick_name") + "["+type+"]" + "\n券余额：" + jsonArray.getJSONObject(i).getString("left_coupon_amount"), jsonArray.getJSONObject(i)));
                    }
                    OptsDialog optsDialog = new OptsDialog(getContext(), "选择支付账户", list, true, true, (dialog, valueVO) -> {
                        choseType = valueVO.getValue().toString();
                        prepareToPay();
                    });
                    optsDialog.confirmMode();
                    optsDialog.btnNameBack();
                    optsDialog.show();
                }else if (jsonArray.isEmpty()) {
                    autoTip("手机号获取账号失败");
                }else {
                    choseType = jsonArray.get(0).toString();
                    prepareToPay();
                }
            } else {
                autoTip("手机号获取账号失败:返回数据异常");
                logger.info("手机号获取账号失败:返回数据异常，" + s);
            }
        });
    }

    /**
     * 提供获取edittext某一行的内容
     * @param editText edittext
     * @param line 行序号,0开始
     * @return 该行对应的内容
     */
    private String getLineStrByEdittext(EditText editText, int line) {
        // Returns null for a null view or when line is greater than the line count. Otherwise it
        // cuts the text between the layout's start and end offsets for that line, which includes
        // the line's trailing newline if it has one.
        String mLine = null;
        if (editText == null || editText.getLineCount() < line) {
            return null;
        }
        Rect bound = new Rect();
        editText.getLineBounds(line,bound);

        //返回给定行的第一个字符的偏移量（第一行返回0，第二行返回偏移）。
        int start = editText.getLayout().getLineStart(line);
        int end = editText.getLayout().getLineEnd(line);
        //返回edittext中该行的字符
        mLine = editText.getText().subSequence(start, end).toString();
        logger.debug("卡券支付1:第{}行={}", line, mLine);
        return mLine;
    }

    /**
     * 校验输入后发起券验证类支付或退款
     */
    @Override
    public void prepareToPay() {
        // Reset so the next scan into a cleared code field can be split again.
        manualType = false;
        if(TextUtils.isEmpty(tkCodeInputValue.get())){
            autoTip(getStr(R.string.hint_type_ticket_num));
            return;
        }
        logger.info("---------------------- 开始券验证类支付 --------------------------");
        logger.info("开始券验证类支付：券{}", tkCodeInputValue.get());
        if (isPayOrder()){
            // An empty password blocks payment only while the SMS control flag is on.
            if(TextUtils.isEmpty(tkPswInputValue.get()) && showSendSmsCode.get()){
                autoTip(getStr(R.string.hint_type_ticket_verify_code));
                return;
            }
            PayReq payReq = setUniPayParam();
            payReq.setAuthCode(tkCodeInputValue.get());
            payReq.setPassWord(tkPswInputValue.get());
            // The fee field text becomes the request's total fee through Calculate.
            payReq.setTotalFee(Calculate.create(feeInputValue.get()).bd());
            // Carries the chosen account JSON, or "" if no lookup picked one.
            payReq.setRemark(choseType);
            logger.info("payReq:{}" + payReq);
            doPay(payReq);
        }else {
            RefReq RefReq = setUniRefundParam();
            // On refund, the code field is sent as the original payment sequence.
            RefReq.setPaySeq(tkCodeInputValue.get());
            RefReq.setPassWord(tkPswInputValue.get());
            doRefund(RefReq);
        }
    }

    @Override
    public void gotPayResult(PayResultVO payResultVO) {
    }

    /**
     * 清空按钮
     */
    @Override
    public void keyClear() {
        super.keyClear();
        // Only the focused field of the two is emptied, after the base class's own clearing.
        if(viewCounterBinding.etTkCode.hasFocus()){
            viewCounterBinding.etTkCode.setText("");
        }else if(viewCounterBinding.etTkPsw.hasFocus()){
            viewCounterBinding.etTkPsw.setText("");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    //发送验证码
    public BindingCommand sendSmsCodeClickCommand = new BindingCommand(() -> {
        // Focus moves to the password field so the SMS code can be typed once sent; if the phone
        // check fails, sendSmsCode moves focus back.
        focusView(viewCounterBinding.etTkPsw);
        focusPosition.set(4);
        sendSmsCode();
    });

    public void sendSmsCode(){
        // The code field's text is checked as a phone number. A valid one is passed to the
        // inherited sendSmsCode(String); otherwise a tip is shown and the code field refocused.
        String phone = viewCounterBinding.etTkCode.getText().toString();
        if(phone == null || phone.equals("") || !isValidPhoneNumber(phone)){
            autoTip("请录入正确手机号");
            focusView(viewCounterBinding.etTkCode);
        } else {
            sendSmsCode(viewCounterBinding.etTkCode.getText().toString());
        }
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        boolean isValid = false;
        // Requires exactly 11 digits: "1" and a listed second/third digit pair, then 8 digits. For
        // example, "13812345678" matches as "138" plus "12345678".
        String regex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[2,5,6,7])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phoneNumber);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void paymentDiscFinish() {

    }

    @Override
    public VipVO getVipCardForPay() {
        return null;
    }
}
