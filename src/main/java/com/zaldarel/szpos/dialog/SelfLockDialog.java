/*
 * Locks the main screen while the second display runs self-service, offering three actions that
 * work only after a password unlock. Keys typed into the hidden edit field are forwarded to
 * SecDisplayManager and consumed, and the field keeps focus. While lock is true, back, dismiss and
 * each action button only show the unlock-first tip. The lock button either relocks or opens a
 * password dialog. Assist and take-over store a flag in SPUtils, pass the self-service order to
 * the listener and then close.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ObservableBoolean;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.databinding.DialogSelfLockBinding;
import com.zaldarel.szpos.selfhelp.SecDisplayManager;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.SelfDataVO;

public class SelfLockDialog extends BaseDialog {
    public ObservableBoolean showAssBtn = new ObservableBoolean(true);
    public ObservableBoolean lock = new ObservableBoolean(true);
    public ObservableBoolean showTakeOverBtn = new ObservableBoolean(true);

    private OptClickListener listener;

    public SelfLockDialog(Context context, OptClickListener listener) {
        super(context, R.style.FullScreenDialog);
        this.listener = listener;
        DialogSelfLockBinding binding = DialogSelfLockBinding.inflate(LayoutInflater.from(context));
        binding.setDialog(this);
        this.setContentView(binding.getRoot());
        // Neither a back press nor an outside touch cancels the dialog, and onBackPressed and
        // dismiss are also gated by lock.
        this.cancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.hideSoftInput();
        this.disableShowSoftInput(binding.edit);
        // Enter clears the field, so it never collects text.
        binding.edit.addEnterCallback(() ->{
            binding.edit.setText("");
        });
        // Every key event is passed on to the second display and reported as handled.
        binding.edit.setOnKeyListener((vi,ke,ev)->{
            SecDisplayManager.getInstance().dispatchKeyEvent(ev);
            return true;
        });
        // Lost focus is taken back at once, so key forwarding never stops.
        RxView.focusChanges(binding.edit).subscribe((b) -> {
            if (!b) {
                binding.edit.requestFocus();
            }

        });
        binding.edit.requestFocus();
    }

    public BindingCommand assistSecDisplayOnClickCommand = new BindingCommand<>(() -> {
        if (this.lock.get()) {
            this.autoTip(this.getStr(R.string.tip_unlock_first));
        } else {
            this.logger.debug("-----------> 辅助副屏收银");
            if (this.listener != null) {
                // The flag is stored and the listener called only when a listener exists; dismiss
                // runs either way.
                SPUtils.getSelfInstance().put("SEC_ASSIST_OPEN", true);
                this.listener.assistOrder(SecDisplayManager.getInstance().assistSelfHelpOrder());
            }
            this.dismiss();
        }
    });
    public BindingCommand takeOverSecDisplayOrderOnClickCommand = new BindingCommand<>(() -> {
        if (this.lock.get()) {
            this.autoTip(this.getStr(R.string.tip_unlock_first));
        } else if (!SecDisplayManager.getInstance().gotCartList()) {
            this.autoTip(this.getStr(R.string.take_over_sec_selfhelp_err));
        } else {
            this.logger.debug("-----------> 副屏订单转为人工订单");
            SelfDataVO orderData = SecDisplayManager.getInstance().assistSelfHelpOrder();
            SecDisplayManager.getInstance().showCustomerHome();
            if (this.listener != null) {
                SPUtils.getSelfInstance().put("SEC_TAKE_OVER", true);
                this.listener.takeoverOrder(orderData);
            }

            this.dismiss();
        }
    });
    public BindingCommand unlockOnClickCommand = new BindingCommand<>(() -> {
        if (this.lock.get()) {
            this.autoTip(this.getStr(R.string.tip_unlock_first));
        } else if (SecDisplayManager.getInstance().inSelfOtherPage()) {
            this.autoTip(this.getStr(R.string.close_sec_selfhelp_err));
        } else {
            this.logger.debug("-----------> 退出副屏自助");
            SecDisplayManager.getInstance().exit();
            this.dismiss();
        }
    });
    public BindingCommand lockOnClickCommand = new BindingCommand<>(() -> {
        // When unlocked, pressing relocks. When locked, a password dialog opens and only a passed
        // check clears lock, so a failed or cancelled entry leaves the dialog locked.
        if (!this.lock.get()) {
            this.lock.set(true);
        } else {
            (new AcPinInputDialog(this.getContext())).justPswInput(this.getStr(R.string.unlock)).setCheckPswListener((b) -> {
                if (b) {
                    this.lock.set(false);
                }

            }).show();
        }
    });

    public void onBackPressed() {
        if (this.lock.get()) {
            this.autoTip(this.getStr(R.string.tip_unlock_first));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Blocks closing while locked, even when dismiss is called from code, so the dialog stays up
     * until it is unlocked.
     */
    public void dismiss() {
        if (this.lock.get()) {
            this.autoTip(this.getStr(R.string.tip_unlock_first));
        } else {
            super.dismiss();
        }
    }

    public interface OptClickListener {
        void assistOrder(SelfDataVO data);

        void takeoverOrder(SelfDataVO data);

        void exit();
    }
}
