/*
 * A full-screen loading dialog whose layout is chosen at construction, dark or light. Its message
 * is held in an observable bound by that layout, and setText() replaces null or empty text with a
 * default wait message.
 */
package com.zaldarel.szpos.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.databinding.DialogLoadingBinding;
import com.zaldarel.szpos.tool.databinding.DialogLoadingDarkBinding;

public class LoadingDialog extends BaseDialog {
    /**
     * Stays null until setText() is called, so the layout shows whatever it binds for null until
     * then.
     */
    public ObservableField<CharSequence> txt = new ObservableField<>();

    public LoadingDialog(Context context, boolean isDark) {
        super(context, R.style.FullScreenDialog);
        if (isDark) {
            @SuppressLint("InflateParams") DialogLoadingDarkBinding binding = DialogLoadingDarkBinding.inflate(getLayoutInflater(), null, false);
            setContentView(binding.getRoot());
            binding.setDialog(this);
        } else {
            @SuppressLint("InflateParams") DialogLoadingBinding binding = DialogLoadingBinding.inflate(getLayoutInflater(), null, false);
            setContentView(binding.getRoot());
            binding.setDialog(this);
        }
    }

    /**
     * Both overloads store the text the same way and return the dialog so calls can be chained.
     */
    public Dialog setText(String txt) {
        this.txt.set(TextUtils.isEmpty(txt) ? "请稍候" : txt);
        return this;
    }

    public Dialog setText(CharSequence txt) {
        this.txt.set(TextUtils.isEmpty(txt) ? "请稍候" : txt);
        return this;
    }
}
