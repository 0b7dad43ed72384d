/*
 * An edit field that adds to the paste blocking inherited from NoPasteEditTextView by keeping the
 * soft keyboard from appearing. On gaining focus it turns off show-on-focus and hides any keyboard
 * that is already open. It returns no InputConnection, so no input method can edit its text. Text
 * reaches it through key events sent to it directly, as the keypad views in this package do.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class NoKeypadEditTextView extends NoPasteEditTextView {
    private static final String TAG = "NoKeypadEditTextView";
    private final boolean hideSoft;


    /**
     * The shorter constructors chain here with defStyle 0, so this view gets no editTextStyle
     * default, unlike NoPasteEditTextView's own two-argument constructor.
     */
    public NoKeypadEditTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        hideSoft = true;
    }

    public NoKeypadEditTextView(final Context context) {
        this(context, null);
    }

    public NoKeypadEditTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Focus gain runs the parent's handling first and then suppresses the keyboard. Any exception
     * is swallowed so that the focus change still completes.
     */
    @Override
    protected void onFocusChanged(final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            try {
                disableSoftInput(this);
                hideSoftInput(this);
            } catch (Exception e) {
            }
        }
    }

    private void disableSoftInput(EditText view) {
        if (view != null) {
            try {
                view.setShowSoftInputOnFocus(false);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Hides the keyboard only when the input method reports that it is accepting text, using the
     * window token of the given view.
     */
    public void hideSoftInput(View view) {
        if (view != null) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (inputMethodManager.isAcceptingText()) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returning null leaves the input method with no connection, so it cannot insert or change
     * text here.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return null;
    }
}
