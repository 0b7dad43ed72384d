/*
 * A full-screen dialog that collects an order serial number, either as one field or as a prefix
 * plus a four-digit tail, and passes the trimmed value to an OnConfirmListener. The constructor
 * picks the input source: on a PDA, Messenger scan messages fill the first value and submit at
 * once; otherwise the numeric keypad's enter and back keys submit or close. show() then wires
 * focus and key callbacks for the layout that singleEdittext selects, while builder-style methods
 * such as reprintMode and showLatestOrderNo preload titles, hints and values. loading is set on
 * each submit and cleared by autoTip or hideLoading.
 */
package com.zaldarel.szpos.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogOrderNoInputBinding;
import com.zaldarel.szpos.utils.ApkTool;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

import java.util.List;

import org.json.JSONObject;

public class OrderNoInputDialog extends BaseDialog {

    private OnConfirmListener listener;

    /**
     * Holds every view the commands touch; it is assigned in the constructor, before any command
     * or key hook can run.
     */
    private DialogOrderNoInputBinding binding;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> label = new ObservableField<>();
    public ObservableField<String> hint1 = new ObservableField<>();
    public ObservableField<String> hint2 = new ObservableField<>();
    public ObservableField<String> inputValue1 = new ObservableField<>();
    /**
     * inputValue2 and inputValueBankNo start as empty strings, while inputValue1 starts as null;
     * TextUtils.isEmpty treats both the same in the checks below.
     */
    public ObservableField<String> inputValue2 = new ObservableField<>("");
    public ObservableField<String> inputValueBankNo = new ObservableField<>("");
    public ObservableBoolean showScanIco = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean noBtn = new ObservableBoolean(false);
    public ObservableBoolean rePrint = new ObservableBoolean(false);
    public ObservableBoolean bankPrintEnable = new ObservableBoolean(false);
    /**
     * Index of the edit field that last gained focus: 0 for the first or single field, 1 for the
     * tail field.
     */
    public ObservableInt inputPos = new ObservableInt(0);
    public ObservableBoolean singleEdittext = new ObservableBoolean(true);

    public OrderNoInputDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        setListener(listener);
        binding = DialogOrderNoInputBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        // On a PDA, each of the three scan message tokens writes the scanned text into inputValue1
        // and runs the confirm command straight away, so a scan submits without a key press.
        if (BaseApp.getInstance().isPda()){
            singleEdittext.set(true);
            Messenger.getDefault().register(this, "DEVICE_SCAN_VALUE", String.class, s -> {
                inputValue1.set(s);
                sureOnClickCommand.execute();
            });
            Messenger.getDefault().register(this, "SCAN_CODE_SERIAL_NO_FOR_REPRINT_TICKET", String.class, s -> {
                inputValue1.set(s);
                sureOnClickCommand.execute();
            });
            Messenger.getDefault().register(this, "SCAN_CODE_SERIAL_NO_FOR_REFUND", String.class, s -> {
                inputValue1.set(s);
                sureOnClickCommand.execute();
            });
        } else {
            // Without a PDA the on-screen numeric keypad is the input, and its enter and back keys
            // map onto confirm and close.
            binding.numKeypad.setKeyListener(new NumKeyPadEnterView.KeyEnterAndBackListener() {
                @Override
                public void enter() {
                    sureOnClickCommand.execute();
                }

                @Override
                public void back() {
                    closeOnClickCommand.execute();
                }
            });
        }
        // focusViews drives left and right focus moves through focusableViewsLeftRight; it is
        // built once here, so later changes to singleEdittext do not update it.
        if (singleEdittext.get()){
            focusViews = new View[]{binding.tvInputSingle};
        } else {
            focusViews = new View[]{binding.tvInput1, binding.tvInput2};
        }
        // Any exception from the window setup is swallowed so the dialog is still built.
        try {
            //SOFT_INPUT_STATE_HIDDEN 隐藏软键盘
            //SOFT_INPUT_ADJUST_PAN 平移窗口
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } catch (Exception e){

        }

    }

    public BindingCommand qtyAddOnClickCommand = new BindingCommand<>(() -> addItem(true));

    public BindingCommand qtySubOnClickCommand = new BindingCommand<>(() -> addItem(false));

    /**
     * Ignored while a confirm is pending, so a camera scan cannot start in the middle of a submit.
     */
    public BindingCommand scanClickCommand = new BindingCommand<>(() -> {
        if (!loading.get()) {
            OnConfirmListener l = OrderNoInputDialog.this.listener;
            if (l != null) {
                l.onCamScanClick();
            }
        }
    });

    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        // In single-field mode an empty inputValue1 is always rejected; in two-field mode it is
        // allowed if hint1 has text, because the hint then supplies the prefix.
        if (TextUtils.isEmpty(inputValue1.get()) && (singleEdittext.get() || TextUtils.isEmpty(hint1.get()))){
            autoTip(getStr(R.string.tip_type_full_order_serial));
            focusView(binding.tvInput1);
            return;
        }
        if (singleEdittext.get()){
            if (OrderNoInputDialog.this.listener != null){
                focusView(binding.tvInputSingle);
                // loading stays true until hideLoading or autoTip runs, which also blocks
                // scanClickCommand in the meantime.
                loading.set(true);
                OrderNoInputDialog.this.listener.doConfirm(OrderNoInputDialog.this, inputValue1.get().trim());
            }
            return;
        }
        if (TextUtils.isEmpty(inputValue2.get()) && TextUtils.isEmpty(hint2.get())){
            autoTip(getStr(R.string.tip_type_full_order_serial));
            focusView(binding.tvInput2);
            return;
        }
        if (OrderNoInputDialog.this.listener != null){
            focusView(binding.tvInput2);
            loading.set(true);
            // An empty field falls back to its hint; for example, with inputValue1 empty, hint1
            // "ABC12" and inputValue2 "0007", the listener receives "ABC120007".
            String prefix = (TextUtils.isEmpty(inputValue1.get()) ? hint1 : inputValue1).get();
            String tail = (TextUtils.isEmpty(inputValue2.get()) ? hint2 : inputValue2).get();
            String orderNo = prefix + tail;
            OrderNoInputDialog.this.listener.doConfirm(OrderNoInputDialog.this, orderNo.trim());
        }
    });
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        // The dialog is dismissed before doCancel is called, so the listener sees it already
        // closed.
        OrderNoInputDialog.this.dismiss();
        OnConfirmListener l = OrderNoInputDialog.this.listener;
        if (l != null) {
            l.doCancel();
        }
    });


    public BindingCommand bankPrintOnClickCommand = new BindingCommand<>(() -> {
        // A trace number is required; with none typed, a tip asks for it and nothing is launched.
        String traceNo = inputValueBankNo.get();
        if (TextUtils.isEmpty(traceNo)){
            autoTip(getStr(R.string.hint_bank_trade_serial_no));
            return;
        }
        logger.info("点击重打银行指定小票{}", traceNo);
        int count = binding.bankRadioGroup.getChildCount();
        // The first checked radio button with a non-empty tag decides the target app; if none
        // qualifies, the loop ends and the "cannot print" tip is shown.
        for (int i = 0; i < count; i++) {
            AppCompatRadioButton bt = (AppCompatRadioButton) binding.bankRadioGroup.getChildAt(i);
            if (bt.isChecked()){
                String selMan = (String) bt.getTag();
                if (TextUtils.isEmpty(selMan)){
                    continue;
                }
                Intent intent = new Intent();
                switch (selMan) {
                    case "hPrint":
                        //农行调用方式
                        if (ApkTool.getVersionName(Utils.getBaseActivity(), "com.abc.smartpos.bankpay") == null) {
                            autoTip(getStr(R.string.bank_no_server), APPConstance.NoticeIcon.ERR);
                            return;
                        }
                        intent.setComponent(new ComponentName("com.abc.smartpos.bankpay", "com.abc.smartpos.bankpay.ui.MainActivity"));
                        //标识调用服务app包
                        intent.putExtra("appName", "农行收单应用");
                        //指定某个交易方式页面
                        intent.putExtra("transId", "重打印任意一笔");
                        try {
                            // The trace number is sent as JSON in the transData extra under the
                            // key traceNo; if building the JSON fails, the activity is still
                            // started without that extra.
                            JSONObject js = new JSONObject();
                            js.put("traceNo", traceNo);
                            intent.putExtra("transData", js.toString());
                        } catch (Exception ignored){

                        }
                        Utils.getBaseActivity().startActivity(intent);
                        break;
                    case "csPrint":
                        if (ApkTool.getVersionName(Utils.getBaseActivity(), "com.chase.cashier") == null) {
                            autoTip(getStr(R.string.bank_no_server), APPConstance.NoticeIcon.ERR);
                            return;
                        }
                        intent.setComponent(new ComponentName("com.chase.cashier", "com.chase.cashier.activity.InvokeActivity"));
                        //标识调用服务app包
                        intent.putExtra("appName", "收银台");
                        //指定某个交易方式页面
                        intent.putExtra("transId", "重打印流水");
                        try {
                            JSONObject js = new JSONObject();
                            // This app takes the same number under the key checkNo.
                            js.put("checkNo", traceNo);
                            intent.putExtra("transData", js.toString());
                        } catch (Exception ignored){

                        }
                        //启动第三方主应用活动
                        Utils.getBaseActivity().startActivity(intent);
                        break;
                    default:
                        break;
                }
                // Reached for any non-empty tag, including an unrecognised one for which no
                // activity was started.
                dismiss();
                return;
            }
        }
        autoTip("无法打印");
    });

    /**
     * Same selection rules as bankPrintOnClickCommand, but no trace number is required and no
     * transData is sent, so the target app chooses which receipt to reprint.
     */
    public BindingCommand bankLatestPrintOnClickCommand = new BindingCommand<>(() -> {
        logger.info("点击重打银行上笔小票");
        int count = binding.bankRadioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            AppCompatRadioButton bt = (AppCompatRadioButton) binding.bankRadioGroup.getChildAt(i);
            if (bt.isChecked()){
                String selMan = (String) bt.getTag();
                if (TextUtils.isEmpty(selMan)){
                    continue;
                }
                Intent intent = new Intent();
                switch (selMan) {
                    case "hPrint":
                        //农行调用方式
                        if (ApkTool.getVersionName(Utils.getBaseActivity(), "com.abc.smartpos.bankpay") == null) {
                            autoTip(getStr(R.string.bank_no_server), APPConstance.NoticeIcon.ERR);
                            return;
                        }
                        intent.setComponent(new ComponentName("com.abc.smartpos.bankpay", "com.abc.smartpos.bankpay.ui.MainActivity"));
                        //标识调用服务app包
                        intent.putExtra("appName", "农行收单应用");
                        //指定某个交易方式页面
                        intent.putExtra("transId", "重打印上笔");
                        Utils.getBaseActivity().startActivity(intent);
                        break;
                    case "csPrint":
                        if (ApkTool.getVersionName(Utils.getBaseActivity(), "com.chase.cashier") == null) {
                            autoTip(getStr(R.string.bank_no_server), APPConstance.NoticeIcon.ERR);
                            return;
                        }
                        intent.setComponent(new ComponentName("com.chase.cashier", "com.chase.cashier.activity.InvokeActivity"));
                        //标识调用服务app包
                        intent.putExtra("appName", "收银台");
                        //指定某个交易方式页面
                        intent.putExtra("transId", "重打印流水");
                        Utils.getBaseActivity().startActivity(intent);
                        break;
                    default:
                        break;
                }
                dismiss();
                return;
            }
        }
        autoTip("无法打印");
    });

    @Override
    public void show() {
        // The watchers are installed after super.show, and initWatcher runs again on every show.
        super.show();
        initWatcher();
    }

    private void initWatcher(){
        if (singleEdittext.get()){
            // Off a PDA the system keyboard is suppressed, and the focus listener points the
            // numeric keypad at this field and selects its text.
            if (!BaseApp.getInstance().isPda()){
                //禁止系统软键盘弹出
                disableShowSoftInput(binding.tvInputSingle);
                binding.tvInputSingle.setOnFocusChangeListener((view, b) -> {
                    if (b) {
                        inputPos.set(0);
                        binding.numKeypad.setEditText(binding.tvInputSingle);
                        selectedAll(binding.tvInputSingle);
                    } else {
                        // Losing focus asks for it back at once, so the single field stays the
                        // keypad target.
                        focusView(binding.tvInputSingle);
                    }
                });
            }
            binding.tvInputSingle.ignoreEnterShortKey();
            binding.tvInputSingle.addCallback(new ActionEditTextView.EventCallback() {
                @Override
                public void enter() {
                    sureOnClickCommand.execute();
                }

                @Override
                public void back() {
                    closeOnClickCommand.execute();
                }
            });
            // Focus is requested with a delay, after the shown window can take it.
            focusViewDelay(binding.tvInputSingle);
        } else {
            //禁止系统软键盘弹出
            disableShowSoftInput(binding.tvInput1);
            disableShowSoftInput(binding.tvInput2);
            binding.tvInput1.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    inputPos.set(0);
                    binding.numKeypad.setEditText(binding.tvInput1);
                    selectedAll(binding.tvInput1);
                }
            });
            binding.tvInput2.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    inputPos.set(1);
                    binding.numKeypad.setEditText(binding.tvInput2);
                    selectedAll(binding.tvInput2);
                }
            });
            // Enter on the prefix field only moves the selection to the tail field; only the tail
            // field's enter submits.
            binding.tvInput1.addCallback(new ActionEditTextView.EventCallback() {
                @Override
                public void enter() {
                    selectedAll(binding.tvInput2);
                }

                @Override
                public void back() {
                    closeOnClickCommand.execute();
                }
            });
            binding.tvInput2.ignoreEnterShortKey();
            binding.tvInput2.addCallback(new ActionEditTextView.EventCallback() {
                @Override
                public void enter() {
                    sureOnClickCommand.execute();
                }

                @Override
                public void back() {
                    closeOnClickCommand.execute();
                }
            });
            focusViewDelay(binding.tvInput2);
        }
    }

    @Override
    public void autoTip(String tip) {
        try {
            loading.set(false);
            if (singleEdittext.get()){
                selectedAll(binding.tvInputSingle);
            } else {
                selectedAll(binding.tvInput2);
            }
        } catch (Exception ignored){

        } finally {
            super.autoTip(tip);
        }
    }

    /**
     * On a PDA, reads the bankPrintManufacturer config as a JSON list of "tag_label" strings. For
     * example, "hPrint_Desk" makes a radio button labelled "Desk" with tag "hPrint". Entries
     * without an underscore are skipped, and the first button added is checked.
     */
    public OrderNoInputDialog reprintMode(boolean isVasTopUp) {
        rePrint.set(true);
        title.set(getStr(R.string.reprint_receipt));
        showLatestOrderNo(isVasTopUp);
        if (BaseApp.getInstance().isPda()){
            String bankPrintMan = getDevConfig().getConf("bankPrintManufacturer");
            if (!TextUtils.isEmpty(bankPrintMan)){
                binding.bankRadioGroup.removeAllViews();
                List<String> pmcList = GsonUtil.strToList(bankPrintMan, String.class);
                if (pmcList != null && !pmcList.isEmpty()){
                    // The bank print section is enabled whenever the list is non-empty, even if no
                    // entry turns into a button.
                    bankPrintEnable.set(true);
                    for (String p : pmcList) {
                        if (TextUtils.isEmpty(p)){
                            continue;
                        }
                        // Only the first two pieces are used, so "csPrint_Main_Till" gives the
                        // label "Main".
                        String[] part = p.split("_");
                        if (part.length >= 2){
                            AppCompatRadioButton bt = (AppCompatRadioButton) LayoutInflater
                                    .from(getContext())
                                    .inflate(R.layout.item_print_bank_radio, null);
                            bt.setText(part[1]);
                            bt.setTag(part[0]);
                            binding.bankRadioGroup.addView(bt);
                        }
                    }
                    if (binding.bankRadioGroup.getChildCount() > 0){
                        //默认选中第一个
                        AppCompatRadioButton firstBtn = (AppCompatRadioButton) binding.bankRadioGroup.getChildAt(0);
                        firstBtn.setChecked(true);
                    }
                }
                // The soft keyboard is hidden whenever the config value is non-empty, whether or
                // not any buttons were added.
                hideSoftInput();
            }
        }
        return this;
    }

    public OrderNoInputDialog hideLastNextBtn(){
        noBtn.set(true);
        return this;
    }

    public OrderNoInputDialog showCamScan(boolean visible){
        showScanIco.set(visible);
        return this;
    }

    public OrderNoInputDialog setTitle(String t){
        title.set(t);
        return this;
    }

    public OrderNoInputDialog setLabel(String l){
        label.set(l);
        return this;
    }

    public OrderNoInputDialog setHint(String l){
        hint1.set(l);
        return this;
    }

    public OrderNoInputDialog daoJiaMode() {
        title.set(getStr(R.string.pick_plu_order));
        hint1.set(getStr(R.string.hint_dj_serial_no));
        singleEdittext.set(true);
        return this;
    }

    /**
     * Prefills from the cached last order number, using the top-up number when isVasTopUp is true.
     */
    public OrderNoInputDialog showLatestOrderNo(boolean isVasTopUp){
        AppLife g = AppLife.getInstance();
        //获取最后的订单流水号（缓存）
        String orderNo;
        if (isVasTopUp){
            orderNo = g.getLastVasOrderNo();
        } else {
            orderNo = g.getLastOrderNo();
        }
        // In single-field mode the whole number goes into inputValue1, and inputValue2 mirrors its
        // last four characters as the tail.
        if (singleEdittext.get()) {
            hint1.set(getStr(R.string.tip_type_full_order_serial));
            if (!TextUtils.isEmpty(orderNo)) {
                inputValue1.set(orderNo);
                selectedAll(binding.tvInput1);
                inputValue2.set(orderNo.substring(orderNo.length() - 4));
            }
            return this;
        }
        try {
            //缓存中没有最后的订单流水号，使用AppLife中获取
            if (TextUtils.isEmpty(orderNo)){
                if (isVasTopUp){
                    orderNo = AppLife.getInstance().getVasOrderNo();
                } else {
                    orderNo = AppLife.getInstance().getOrderNo();
                }
            }
            if (!TextUtils.isEmpty(orderNo)) {
                // The number is split into hints only when it is longer than four characters; for
                // example, "A1230042" gives hint1 "A123" and hint2 "0042".
                if (orderNo.length() > 4){
                    hint1.set(orderNo.substring(0, orderNo.length() - 4));
                    hint2.set(orderNo.substring(orderNo.length() - 4));
                }
            }
        } catch (Exception ignored) {

        } finally {
            // The finally block copies the hints into the inputs, so when no split happened the
            // inputs take whatever the hints already held.
            inputValue1.set(hint1.get());
            inputValue2.set(hint2.get());
            selectedAll(binding.tvInput2);
        }
        return this;
    }

    /**
     * Steps the four-digit tail up or down by one and clamps it to 0001..9999; any exception
     * inside is swallowed.
     */
    private void addItem(boolean isAdd){
        try {
            String no;
            if (singleEdittext.get()){
                no = inputValue1.get();
                if (!TextUtils.isEmpty(no)){
                    // For example, "A1230042" incremented becomes "A1230043", and "A1230001"
                    // decremented gives 0, so the tail stays at the default "0001". Values shorter
                    // than four characters are left unchanged.
                    if (no.length() >= 4){
                        String head = no.substring(0, no.length() - 4);
                        int in = Calculate.create(no.substring(no.length() - 4)).add(Integer.valueOf(isAdd ? 1 : -1)).iv();
                        String tail = "0001";
                        if (in > 9999){
                            tail = "9999";
                        } else if (in >= 1){
                            tail = String.format("%04d", Integer.valueOf(in));
                        }
                        inputValue2.set(tail);
                        inputValue1.set(head + tail);
                        selectEdit();
                    }
                } else {
                    // An empty single field is reloaded from the last non-top-up order number
                    // instead of being stepped.
                    showLatestOrderNo(false);
                }
                return;
            }
            no = inputValue2.get();
            // In two-field mode only inputValue2 is stepped, with the same clamping; for example,
            // "9999" incremented stays "9999".
            int in = Calculate.create(no).add(Integer.valueOf(isAdd ? 1 : -1)).iv();
            if (in > 9999){
                inputValue2.set("9999");
            } else if (in < 1){
                inputValue2.set("0001");
            } else {
                inputValue2.set(String.format("%04d", Integer.valueOf(in)));
            }
            selectedAll(binding.tvInput2);
        } catch (Exception ignored){

        }
    }

    public void hideLoading(){
        loading.set(false);
    }

    public void setListener(OnConfirmListener listener){
        this.listener = listener;
    }

   /**
    * The up and down keys step the tail only in two-field mode and only while the tail field has
    * focus.
    */
   @Override
public void keyUp() {
    super.keyUp();
    if (!singleEdittext.get() && binding != null && binding.tvInput2.hasFocus()){
        addItem(true);
    }
}

@Override
public void keyDown() {
    super.keyDown();
    if (!singleEdittext.get() && binding != null && binding.tvInput2.hasFocus()) {
        addItem(false);
    }
}

/**
 * Numpad plus and minus step the tail whenever the tail field is focused, in either mode, and the
 * event is still passed to super.
 */
@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_NUMPAD_ADD:
            case KeyEvent.KEYCODE_NUMPAD_SUBTRACT:
                if (binding != null && binding.tvInput2.hasFocus()){
                    addItem(KeyEvent.KEYCODE_NUMPAD_ADD == keyCode);
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    private View[] focusViews;

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    /**
     * In two-field mode no default focus is given while the tail is empty.
     */
    @Override
    public View defaultFocusView() {
        if (binding == null){
            return null;
        }
        if (singleEdittext.get()){
            return binding.tvInputSingle;
        }
        if (TextUtils.isEmpty(inputValue2.get())){
            return null;
        }
        return binding.tvInput2;
    }

    @Override
    public void keySure() {
        super.keySure();
        sureOnClickCommand.execute();
    }

    @Override
    public void keyClear() {
        super.keyClear();
        try {
            if (binding.tvInput1.hasFocus()){
                inputValue1.set("");
            } else if (binding.tvInput2.hasFocus()){
                inputValue2.set("");
            } else if (binding.tvInputSingle.hasFocus()){
                inputValue1.set("");
            }
        } catch (Exception ignored){

        }
    }

    /**
     * Reselects the text of whichever field has focus, so the next keypad entry overwrites it.
     */
    public void selectEdit(){
        try {
            if (binding.tvInput1.hasFocus()){
                selectedAll(binding.tvInput1);
            } else if (binding.tvInput2.hasFocus()){
                selectedAll(binding.tvInput2);
            } else if (binding.tvInputSingle.hasFocus()){
                selectedAll(binding.tvInputSingle);
            }
        } catch (Exception ignored){

        }
    }

    /**
     * doConfirm receives the dialog so the listener can call hideLoading, autoTip or dismiss when
     * its work finishes; the other two callbacks default to no-ops.
     */
    public interface OnConfirmListener{
        void doConfirm(OrderNoInputDialog dialog, String value);
        default void onCamScanClick(){}
        default void doCancel(){}
    }
}
