/*
 * Autocomplete text field whose dropdown filters at any text length, including empty text, because
 * enoughToFilter always returns true. Each focus change, both gaining and losing focus, runs the
 * filter again on the current text with key code 0. Any exception thrown by that filter run is
 * swallowed.
 */
package com.zaldarel.szpos.widget.autoComplete;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class MyAutoEditView extends AppCompatAutoCompleteTextView {
    public MyAutoEditView(Context context) {
        super(context);
    }

    public MyAutoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAutoEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        try {
            performFiltering(getText(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }
}
