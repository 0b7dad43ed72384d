/*
 * Collects one card swipe or scan code in a single field while the system keyboard stays
 * suppressed. Input reaches the field through hardware keys forwarded by onKeyDown and onKeyUp.
 * Codes also arrive from the Messenger topic SCAN_CODE_UNI_CARD_CODE and from the card reader
 * started at construction, and both go through setValue. Text changes are debounced, and values
 * longer than three characters go to the listener's doConfirm; after that the value is cleared for
 * the next read. Dismissing stops the card reader and clears loading.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.hardware.cardreader.CardReader;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogScanBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 扫码和刷卡的弹窗
 */
public class ScanDialog extends BaseDialog {


    private OnConfirmListener listener;
    private DialogScanBinding binding;
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> placeholder = new ObservableField<>();
    /**
     * Latest read value; setValue fills it and the debounce handler empties it after each read.
     */
    public ObservableField<String> swipeValue = new ObservableField<>("");
    /**
     * Messenger token sent by the scan button; while it is empty the button does nothing.
     */
    public ObservableField<String> camScanType = new ObservableField<>("");
    /**
     * While true, the scan button is ignored; ready and dismiss reset it to false.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);



    /**
     * 扫码按钮
     */
    public BindingCommand scanClickCommand = new BindingCommand<>(() -> {
        if (loading.get() || TextUtils.isEmpty(camScanType.get())) {
            return;
        }
        Messenger.getDefault().sendNoMsg(camScanType.get());
    });

    /**
     * 返回
     */
    public BindingCommand backOnClickCommand = new BindingCommand<>(() -> {
        // The listener hears of the cancel only after the dialog is dismissed.
        dismiss();
        if (ScanDialog.this.listener != null) {
            ScanDialog.this.listener.doCancel();
        }
    });

    public ObservableBoolean styleNoTitle = new ObservableBoolean(false);

    /**
     * 刷卡区域点击事件，使刷卡输入框获取焦点
     */
    public BindingCommand sweepAreaOnClickCommand = new BindingCommand(()->{
        if(this.binding != null){
            this.focusView(this.binding.editSwipeValue);
        }
    });


    public ScanDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        this.setListener(listener);
        this.binding = DialogScanBinding.inflate(LayoutInflater.from(context));
        this.setContentView(binding.getRoot());
        this.binding.setDialog(this);
        this.initWatcher();
    }

    private void initWatcher() {
        this.disableShowSoftInput(this.binding.editSwipeValue);//禁用系统软键盘
        // Whenever the field loses focus it is given focus again, so reader keystrokes keep
        // landing in it.
        RxView.focusChanges(this.binding.editSwipeValue).subscribe((focus) -> {
            if (!focus) {
                this.focusView(this.binding.editSwipeValue);
            }

        });
        // Enter selects the whole text, so the next read overwrites it instead of appending.
        this.setKeyEnterAction(this.binding.editSwipeValue, () -> {
            this.selectedAll(this.binding.editSwipeValue);
        });
        // Waits for 400 ms without changes, on the main thread, so a burst of reader keystrokes is
        // handled as one value. Empty text, as after clearing, is dropped by the filter.
        RxTextView.textChanges(this.binding.editSwipeValue).debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).filter((value) -> {
            return !TextUtils.isEmpty(value);
        }).subscribe((value) -> {
            // 恢复软键盘禁用
            ScanDialog.this.disableShowSoftInput(binding.editSwipeValue);
            //输入内容超过三位则认为是刷卡数据

            this.logger.debug("刷卡结果：{}", value);
            // Three characters or fewer count as no input, so 123 shows a tip and 1234 is
            // confirmed; with no listener the value is only logged.
            if (value.length() <= 3) {
                this.autoTip(getStr(R.string.no_input_key));
            } else if (this.listener != null) {
                this.listener.doConfirm(this, value.toString());
            }
            //清空原始数据
            this.swipeValue.set("");
            this.selectedAll(this.binding.editSwipeValue);

        });
        focusView(this.binding.editSwipeValue);
        // Codes posted on this topic are passed to setValue.
        Messenger.getDefault().register(this, "SCAN_CODE_UNI_CARD_CODE", String.class, this::setValue);
        // The reader callback gets either card data, which is stored through setValue, or an error
        // text, which is shown as a tip.
        this.cardReaderReady();
    }

    /**
     * 启动刷卡
     */
    public void cardReaderReady() {
        CardReader.getReader().read(null,(b,msg)->{
            if(b){
                this.logger.info("刷卡结果{}", msg);
                this.setValue(msg);
            }else{
                autoTip(msg);
            }
        });
    }

    public void camScanType(String camScanType) {
        this.camScanType.set(camScanType);
    }

    /**
     * 无导航栏
     */
    public void noActionBar(String title) {
        this.styleNoTitle.set(true);
        this.title.set(title);
    }


    /**
     * Empty data shows the card_data_empty tip and leaves swipeValue unchanged.
     */
    public void setValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            this.swipeValue.set(value);
        } else {
            this.autoTip(this.getStr(R.string.card_data_empty));
        }

    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * A null title or placeholder becomes an empty string.
     */
    public void setMsg(String title, String placeholder) {
        this.title.set(title == null ? "" : title);
        this.placeholder.set(placeholder == null ? "" : placeholder);
    }

    public void authCardInput() {
        this.setMsg(this.getStr(R.string.title_authorization), this.getStr(R.string.hint_swipe));
    }

    /**
     * The placeholder image is replaced only on devices that are not PDAs.
     */
    public void setImgHolder(int drawable) {
        if (!BaseApp.getInstance().isPda() && binding != null) {
            binding.icoSwipeHolder.setImageDrawable(this.getDwb(drawable));
        }
    }

    
    /**
     * Forwards each key event to the field as well as to the dialog, so reader keystrokes reach
     * the field.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.binding != null) {
            this.binding.editSwipeValue.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.binding != null) {
            this.binding.editSwipeValue.onKeyUp(keyCode, event);
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stops the card reader, so no read arrives after the dialog is gone.
     */
    public void dismiss() {
        logger.info("刷卡弹窗关闭");
        this.hideLoading();
        CardReader.getReader().stopRead();
        super.dismiss();
    }

    public void showLoading() {
        this.loading.set(true);
    }

    public void hideLoading() {
        this.loading.set(false);
    }

    /**
     * Clears loading and reselects the field before showing the tip, so after an error the dialog
     * is ready for the next read.
     */
    public void autoTip(String msg) {
        this.ready();
        super.autoTip(msg);
    }

    public void showTip(String msg){
        this.autoTip(msg);
    }

    public void ready() {
        this.hideLoading();
        this.selectedAll(this.binding.editSwipeValue);
        this.disableShowSoftInput(binding.editSwipeValue);
    }

    public interface OnConfirmListener {
        default void doCancel() {
        }

        void doConfirm(ScanDialog dialog, String value);
    }

    @Override
    public View defaultFocusView() {
        return null;
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return null;
    }

    @Override
    public View[] focusableViewsUpDown() {
        return null;
    }
}
