/*
 * Numeric on-screen keypad that inflates its own layout and turns clicks on the digit, point,
 * delete and clear buttons into Android key codes handed to touchBtn. The close and confirm
 * buttons go to a KeyEnterAndBackListener instead, and their clicks are ignored while no listener
 * is set. Any key event this view dispatches is rerouted to the EditText given by setEditText, so
 * that field must be set for key presses to reach an editor.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.databinding.ViewLongNumKeyboardBinding;

public class LongNumKeyboardView extends BaseView {

    private static final String TAG = "LongNumKeyboardView";
    private ViewLongNumKeyboardBinding binding;

    public LongNumKeyboardView(Context context) {
        this(context, null);
    }

    public LongNumKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongNumKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding null check in init makes any later call a no-op, so the layout and click
        // handlers are set up only once per view.
        init();
    }

    /**
     * Public observables for data binding; btnEnable starts true and btnTitle starts with no
     * value.
     */
    public ObservableField<String> btnTitle = new ObservableField<>();
    public ObservableBoolean btnEnable = new ObservableBoolean(true);

    public void init() {
        if (binding != null) {
            return;
        }
        // Inflated without attaching (last argument false) and then added explicitly with addView,
        // so the binding root becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_long_num_keyboard, this, false);
        addView(binding.getRoot());
        // Must come after inflation because every click handler reads a child view from binding.
        initEvent();
    }

    public void initEvent() {
        // The listener is read at click time, so a listener set after init still receives later
        // close and confirm clicks.
        ViewTool.clickView(binding.tvClose.getSonView())
                .subscribe(v -> {
                    if (keyEnterAndBackListener != null) {
                        keyEnterAndBackListener.close();
                    }
                });
        ViewTool.clickView(binding.tvConfirm.getSonView())
                .subscribe(v -> {
                    if (keyEnterAndBackListener != null) {
                        keyEnterAndBackListener.enter();
                    }
                });
        ViewTool.clickView(binding.tvPoint.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_PERIOD);
        });
        ViewTool.clickView(binding.tv0.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_0);
        });
        ViewTool.clickView(binding.tv1.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_1);
        });
        ViewTool.clickView(binding.tv2.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_2);
        });
        ViewTool.clickView(binding.tv3.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_3);
        });
        ViewTool.clickView(binding.tv4.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_4);
        });
        ViewTool.clickView(binding.tv5.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_5);
        });
        ViewTool.clickView(binding.tv6.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_6);
        });
        ViewTool.clickView(binding.tv7.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_7);
        });
        ViewTool.clickView(binding.tv8.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_8);
        });
        ViewTool.clickView(binding.tv9.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_9);
        });

        // Delete and clear send key codes rather than editing text here; the receiving editor
        // decides what they do.
        ViewTool.clickView(binding.tvDelete.getSonView()).subscribe(v -> {
            touchBtn(KeyEvent.KEYCODE_DEL);
        });

        ViewTool.clickView(binding.tvClear.getSonView()).subscribe(v -> {
            clear();
        });
    }


    /**
     * MulLineEditTextView empties itself on a KEYCODE_CLEAR key down and MyEditText on a key up,
     * so either can serve as the target.
     */
    public void clear() {
        touchBtn(KeyEvent.KEYCODE_CLEAR);
    }


    private KeyEnterAndBackListener keyEnterAndBackListener;
    private EditText editText;

    /**
     * Target of every key event this view dispatches; while it is null, events take the normal
     * view dispatch instead.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setKeyEnterAndBackListener(KeyEnterAndBackListener keyEnterAndBackListener) {
        this.keyEnterAndBackListener = keyEnterAndBackListener;
    }

    /**
     * When a target is set, the event goes to it, the target takes focus, and true is returned
     * whatever the target reported, so the event goes no further in this view. If forwarding
     * throws, the exception is dropped and normal dispatch runs instead.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (editText != null) {
                editText.dispatchKeyEvent(event);
                editText.requestFocus();
                return true;
            }
        } catch (Exception e) {
        }
        return super.dispatchKeyEvent(event);
    }

    public interface KeyEnterAndBackListener {
        void enter();

        void close();
    }
}
