/*
 * A loading overlay placed inside a layout. show() inflates a new layout bound to this view,
 * focuses its edit field with the soft input disabled, and makes the view visible. dismiss()
 * clears focus, removes the layout and hides the view.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.tool.databinding.ViewLoadingBinding;

public class LoadingView extends BaseView {
    public ObservableField<CharSequence> txt = new ObservableField<>();

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initView() {
        // Removing existing children first keeps repeated show() calls from stacking layouts.
        removeAllViews();
        ViewLoadingBinding binding = ViewLoadingBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        binding.setDialog(this);

        disableShowSoftInput(binding.edit);
        binding.edit.requestFocus();
    }

    /**
     * Null or empty text falls back to the default wait message, and the view is returned for
     * chaining.
     */
    public LoadingView setText(CharSequence txt) {
        this.txt.set(TextUtils.isEmpty(txt) ? "请稍候" : txt);
        return this;
    }

    public void dismiss() {
        clearFocus();
        removeAllViews();
        setVisibility(GONE);
    }

    public void show() {
        initView();
        setVisibility(VISIBLE);
    }
}
