/*
 * In-place version of the busy dialog, with the same fields and close command bound into a child
 * layout. init rebuilds the layout, tints the spinner by theme and makes the view visible. show
 * and dismiss only toggle visibility, so the layout and texts stay until the next init.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewProcessBinding;
import com.zaldarel.szpos.utils.StrKit;

public class ProcessView extends BaseView {

    public interface OnConfirmListener {
        void doCancel();
    }

    private OnConfirmListener listener;

    public ProcessView(Context context) {
        super(context);
    }

    public ProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void init() {
        // Removes any earlier layout first, so repeated init calls never stack two spinners.
        removeAllViews();
        ViewProcessBinding binding = ViewProcessBinding.inflate(LayoutInflater.from(getContext()));
        binding.setDialog(this);
        addView(binding.getRoot());
        Drawable drawable = binding.progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(ContextCompat.getColor(getContext(), ThemeMode.darkMode() ? R.color.white : R.color.teal_700),
                PorterDuff.Mode.MULTIPLY);
        show();
    }

    public ObservableField<CharSequence> title = new ObservableField<>();
    public ObservableField<CharSequence> txt = new ObservableField<>();
    public ObservableField<CharSequence> btnCancel = new ObservableField<>();

    public ProcessView setTitle(String value) {
        this.title.set(value);
        return this;
    }

    public ProcessView setCancel(String value) {
        btnCancel.set(value);
        return this;
    }

    public ProcessView setText(String value) {
        // An empty value shows the default wait message instead of a blank line.
        txt.set(StrKit.isEmpty(value) ? "请稍候" : value);
        return this;
    }

    public ProcessView setText(CharSequence value) {
        txt.set(StrKit.isEmpty(value) ? "请稍候" : value);
        return this;
    }

    /**
     * Hides the view before notifying the listener, so doCancel runs with the spinner already
     * gone.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> {
        dismiss();
        if (null != listener) {
            listener.doCancel();
        }
    });

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
