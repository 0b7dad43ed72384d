/*
 * Full-screen busy dialog whose layout binds to this object. The layout reads the title, text and
 * cancel-label fields and the close command. The constructor inflates the layout and tints the
 * spinner white in dark mode and teal otherwise. Setters update the observable fields and return
 * the dialog for chaining.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogProcessBinding;
import com.zaldarel.szpos.utils.StrKit;

public class ProcessDialog extends BaseDialog {

    public interface OnConfirmListener {
        void doCancel();
    }

    private OnConfirmListener listener;

    public ProcessDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        this.listener = listener;
        DialogProcessBinding binding = DialogProcessBinding.inflate(getLayoutInflater());
        // Field initializers run before this constructor body, so the observables already exist
        // when the layout is bound.
        binding.setDialog(this);
        setContentView(binding.getRoot());
        Drawable drawable = binding.progressBar.getIndeterminateDrawable();
        // MULTIPLY multiplies the chosen colour with the spinner drawable's own pixels.
        drawable.setColorFilter(ContextCompat.getColor(context, ThemeMode.darkMode() ? R.color.white : R.color.teal_700),
                PorterDuff.Mode.MULTIPLY);
    }

    public ObservableField<CharSequence> title = new ObservableField<>();
    public ObservableField<CharSequence> txt = new ObservableField<>();
    public ObservableField<CharSequence> btnCancel = new ObservableField<>();

    public ProcessDialog setTitle(String value) {
        this.title.set(value);
        return this;
    }

    public ProcessDialog setCancel(String value) {
        btnCancel.set(value);
        return this;
    }

    public ProcessDialog setText(String value) {
        // An empty value falls back to the default wait message.
        txt.set(StrKit.isEmpty(value) ? "请稍候" : value);
        return this;
    }

    public ProcessDialog setText(CharSequence value) {
        txt.set(StrKit.isEmpty(value) ? "请稍候" : value);
        return this;
    }

    /**
     * Only notifies the listener; the dialog is not dismissed here, so closing is left to
     * doCancel.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        if (null != listener) {
            listener.doCancel();
        }
    });

}
