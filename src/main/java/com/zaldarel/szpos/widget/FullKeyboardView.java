/*
 * Draws an on-screen keyboard with a number panel and a letter panel, and turns each key tap into
 * a key code passed to touchBtn. The abc and 123 keys swap which panel is shown. Key events
 * reaching this view are forwarded to the EditText given through setEditText, which is then given
 * focus again. The confirm key reports to a KeyEnterAndBackListener set by the host. The
 * constructor runs init, which inflates the layout and subscribes every key once.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.counter.CashierActivity;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.databinding.ViewFullKeyboardBinding;
import com.zaldarel.szpos.utils.KeyCodeTool;
import com.zaldarel.szpos.viewmodel.plu.PluViewModel;

public class FullKeyboardView extends BaseView{
    private ViewFullKeyboardBinding binding;
    private PluViewModel viewModel;
    private CashierActivity activity;

    /**
     * Target for forwarded key events; while it is null, dispatchKeyEvent falls back to normal
     * handling.
     */
    private EditText editText;

    public FullKeyboardView(Context context) {
        this(context, null);
    }

    public FullKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a CashierActivity; any other context makes this cast throw
        // ClassCastException, so the view cannot be created there.
        activity = (CashierActivity) context;
        init();
    }

    public void init() {
        // Guard so a second call neither inflates the layout again nor subscribes every key a
        // second time.
        if (binding != null) return;
        // Inflated with attachToParent false and added by hand on the next line, so the root
        // becomes a child of this view exactly once.
        ViewFullKeyboardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_full_keyboard, this, false);
        addView(binding.getRoot());
        this.binding = binding;
        // Needs this.binding set first, since every subscription reads its key views from it.
        initEvent();
    }

    /**
     * Each key view is wrapped by ViewTool.clickView and its subscriber maps the tap to a key code
     * or a panel switch; the optional second argument is 50 for delete and clear and 500 for
     * confirm.
     */
    public void initEvent() {
        // 数字键
        ViewTool.clickView(binding.includeLyNum.tv0).subscribe(v -> touchBtn(KeyEvent.KEYCODE_0));
        // Digit keys map straight to KeyEvent constants; like the 0 key above, each tap calls
        // touchBtn with its code.
        ViewTool.clickView(binding.includeLyNum.tv1).subscribe( v -> touchBtn(KeyEvent.KEYCODE_1));
        ViewTool.clickView(binding.includeLyNum.tv2).subscribe( v -> touchBtn(KeyEvent.KEYCODE_2));
        ViewTool.clickView(binding.includeLyNum.tv3).subscribe( v -> touchBtn(KeyEvent.KEYCODE_3));
        ViewTool.clickView(binding.includeLyNum.tv4).subscribe( v -> touchBtn(KeyEvent.KEYCODE_4));
        ViewTool.clickView(binding.includeLyNum.tv5).subscribe( v -> touchBtn(KeyEvent.KEYCODE_5));
        ViewTool.clickView(binding.includeLyNum.tv6).subscribe( v -> touchBtn(KeyEvent.KEYCODE_6));
        ViewTool.clickView(binding.includeLyNum.tv7).subscribe( v -> touchBtn(KeyEvent.KEYCODE_7));
        ViewTool.clickView(binding.includeLyNum.tv8).subscribe( v -> touchBtn(KeyEvent.KEYCODE_8));
        ViewTool.clickView(binding.includeLyNum.tv9).subscribe( v -> touchBtn(KeyEvent.KEYCODE_9));

        // 删除
        ViewTool.clickView(binding.includeLyNum.tvDelete, 50L).subscribe( v -> touchBtn(KeyEvent.KEYCODE_DEL));


        // 字母
        ViewTool.clickView(binding.includeLyNum.tvAbc).subscribe( v -> {
            // Shows the letter panel and hides the number panel; the 123 key does the reverse.
            binding.includeLyLetter.lyRoot.setVisibility(View.VISIBLE);
            binding.includeLyNum.lyRoot.setVisibility(View.GONE);
        });

        // 清除
        ViewTool.clickView(binding.includeLyNum.tvClear, 50L).subscribe( v -> touchBtn(KeyEvent.KEYCODE_CLEAR));


        // 字母键
        ViewTool.clickView(binding.includeLyLetter.tvA).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("a")));
        // Like the a key above, each letter string goes through KeyCodeTool.valueToKeyCode so
        // touchBtn receives a key code, the same path the digits take with KeyEvent constants.
        ViewTool.clickView(binding.includeLyLetter.tvB).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("b")));
        ViewTool.clickView(binding.includeLyLetter.tvC).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("c")));
        ViewTool.clickView(binding.includeLyLetter.tvD).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("d")));
        ViewTool.clickView(binding.includeLyLetter.tvE).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("e")));
        ViewTool.clickView(binding.includeLyLetter.tvF).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("f")));
        ViewTool.clickView(binding.includeLyLetter.tvG).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("g")));
        ViewTool.clickView(binding.includeLyLetter.tvH).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("h")));
        ViewTool.clickView(binding.includeLyLetter.tvI).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("i")));
        ViewTool.clickView(binding.includeLyLetter.tvJ).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("j")));
        ViewTool.clickView(binding.includeLyLetter.tvK).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("k")));
        ViewTool.clickView(binding.includeLyLetter.tvL).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("l")));
        ViewTool.clickView(binding.includeLyLetter.tvM).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("m")));
        ViewTool.clickView(binding.includeLyLetter.tvN).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("n")));
        ViewTool.clickView(binding.includeLyLetter.tvO).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("o")));
        ViewTool.clickView(binding.includeLyLetter.tvP).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("p")));
        ViewTool.clickView(binding.includeLyLetter.tvQ).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("q")));
        ViewTool.clickView(binding.includeLyLetter.tvR).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("r")));
        ViewTool.clickView(binding.includeLyLetter.tvS).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("s")));
        ViewTool.clickView(binding.includeLyLetter.tvT).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("t")));
        ViewTool.clickView(binding.includeLyLetter.tvU).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("u")));
        ViewTool.clickView(binding.includeLyLetter.tvV).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("v")));
        ViewTool.clickView(binding.includeLyLetter.tvW).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("w")));
        ViewTool.clickView(binding.includeLyLetter.tvX).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("x")));
        ViewTool.clickView(binding.includeLyLetter.tvY).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("y")));
        ViewTool.clickView(binding.includeLyLetter.tvZ).subscribe( v -> touchBtn(KeyCodeTool.valueToKeyCode("z")));

        // 数字
        ViewTool.clickView(binding.includeLyLetter.tv123).subscribe( v -> {
            // Returns to the number panel, the reverse of the abc key.
            binding.includeLyLetter.lyRoot.setVisibility(View.GONE);
            binding.includeLyNum.lyRoot.setVisibility(View.VISIBLE);
        });

        // 清除
        ViewTool.clickView(binding.includeLyLetter.tvClear, 50L).subscribe( v -> clear());
        // The clear keys on both panels end in clear(), which sends KEYCODE_CLEAR through
        // touchBtn.
        ViewTool.clickView(binding.includeLyNum.tvClear, 50L).subscribe( v -> clear());

        // 删除
        ViewTool.clickView(binding.includeLyLetter.tvDel, 50L).subscribe( v -> touchBtn(KeyEvent.KEYCODE_DEL));
        // Delete on either panel sends KEYCODE_DEL.
        ViewTool.clickView(binding.includeLyNum.tvDelete, 50L).subscribe( v -> touchBtn(KeyEvent.KEYCODE_DEL));

        // Does nothing unless a listener is set; the field is read at tap time, so the host may
        // set it after initEvent has run.
        ViewTool.clickView(binding.includeLyNum.tvConfirm, 500L).subscribe(v -> {
            if (keyEnterAndBackListener != null) keyEnterAndBackListener.enter();
        });
    }

    /**
     * Entry point for clearing from outside the keyboard, using the same key code as the clear
     * keys.
     */
    public void clear() {
        touchBtn(KeyEvent.KEYCODE_CLEAR);
    }

    /**
     * Passing null stops forwarding, so key events go back to normal dispatch.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setViewModel(PluViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Host callback; enter runs when the confirm key is tapped.
     */
    private KeyEnterAndBackListener keyEnterAndBackListener;
    public void setKeyEnterAndBackListener(KeyEnterAndBackListener keyEnterAndBackListener) {
        this.keyEnterAndBackListener = keyEnterAndBackListener;
    }

    /**
     * While an EditText is set, every key event dispatched here, both down and up, goes to that
     * field and is then consumed by returning true, so the default handling of this view never
     * sees it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (editText != null ) {
                editText.dispatchKeyEvent(event);
                // Pulls focus back to the field after each event so typing continues there rather
                // than on a keyboard key.
                editText.requestFocus();
                return true;
            }
        }catch (Exception e) {}
        // Reached with no EditText set or when forwarding threw, so the event follows normal
        // dispatch.
        return super.dispatchKeyEvent(event);
    }

    public interface KeyEnterAndBackListener {
        void enter();

        void close();
    }
}
