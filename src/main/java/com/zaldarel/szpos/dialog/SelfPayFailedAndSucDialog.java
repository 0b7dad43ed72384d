/*
 * Shows the success or failure of a self-service payment with a title and a message, and closes
 * only through its sure button or the hardware sure key.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogPayFailedAndSucBinding;

public class SelfPayFailedAndSucDialog extends BaseDialog {
    private DialogPayFailedAndSucBinding binding;
    public ObservableField<CharSequence> title = new ObservableField<>();
    public ObservableField<CharSequence> msg = new ObservableField<>();
    public ObservableBoolean isSuc = new ObservableBoolean(false);

    public SelfPayFailedAndSucDialog(Context context, String title, String msg, boolean isSuc) {
        super(context, R.style.FullScreenDialog);
        binding = DialogPayFailedAndSucBinding.inflate(LayoutInflater.from(context));
        this.setContentView(binding.getRoot());
        this.binding.setDialog(this);
        this.title.set(title);
        this.isSuc.set(isSuc);
        // On success the message is inserted into the hint_single_payment format and the result is
        // parsed as HTML; a failure message is shown as given.
        if (isSuc) {
            this.msg.set(Html.fromHtml(String.format(this.getStr(R.string.hint_single_payment), msg)));
        } else {
            this.msg.set(msg);
        }
        // Back and outside touches are ignored, so the customer has to confirm.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    public BindingCommand sureOnClickCommand = new BindingCommand<>(this::dismiss);

    
    /**
     * Focus starts on the sure button.
     */
    public View defaultFocusView() {
        return this.binding.sure;
    }

    /**
     * The hardware sure key runs the same command as the button, which dismisses the dialog.
     */
    @Override
    public void keySure() {
        super.keySure();
        this.sureOnClickCommand.execute();
    }
}
