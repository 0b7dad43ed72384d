/*
 * An edit text that suppresses the copy/paste menus and the cursor insertion handle so that
 * nothing can be pasted into it. init() turns off long click and installs action-mode callbacks
 * whose onCreateActionMode returns false, so no action mode starts. It sets the selection callback
 * always and, from API 23, the insertion callback on each focus gain. onTextContextMenuItem
 * refuses any paste id that still arrives. After every text change and touch,
 * removeInsertionHandle posts a reflective call that hides the editor's insertion cursor
 * controller.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NoPasteEditTextView extends AppCompatEditText {

    public NoPasteEditTextView(Context context) {
        this(context, null);
    }

    public NoPasteEditTextView(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the look of a regular EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NoPasteEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLongClickable(false);
        // Returning false from onCreateActionMode cancels the selection action mode, so the
        // cut/copy/paste bar for a selection never appears.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }

        });
        // setCustomInsertionActionModeCallback exists only from API 23 (M). The listener set here
        // replaces any earlier OnFocusChangeListener, and a later setOnFocusChangeListener call by
        // a user of this view would drop it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    setCustomInsertionActionModeCallback(new ActionMode.Callback() {
                        @Override
                        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                            return false;
                        }

                        @Override
                        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                            return false;
                        }

                        @Override
                        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                            return false;
                        }

                        @Override
                        public void onDestroyActionMode(ActionMode mode) {
                        }
                    });
                }
            });
        }
        // Text stays selectable, and the selection callback above still blocks its menu.
        setTextIsSelectable(true);
    }

    //屏蔽粘贴菜单项
    @Override
    public boolean onTextContextMenuItem(int id) {
        // Both paste variants are dropped before TextView handles them, while every other id, such
        // as copy or select-all, goes to the default handling.
        if (android.R.id.paste == id || android.R.id.pasteAsPlainText == id) {
            return false;
        }
        return super.onTextContextMenuItem(id);
    }

    //文本变化后隐藏插入手柄
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        removeInsertionHandle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so the touch can place the cursor and show the handle, and the posted
        // hide then removes it. The super result is returned unchanged, so touch handling itself
        // is unaffected.
        boolean onTouchEvent = super.onTouchEvent(event);
        removeInsertionHandle();
        return onTouchEvent;
    }

    //通过反射隐藏光标插入手柄
    private void removeInsertionHandle() {
        // post defers the hide to a later pass of the UI thread's message queue, after the editor
        // has shown the handle for the current event.
        post(() -> {
            try {
                // Reads TextView's private mEditor field and then its
                // mInsertionPointCursorController, and invokes the controller's hide(). If the
                // platform lacks any of these names, the lookup throws and the exception is only
                // printed.
                Field mEditor = TextView.class.getDeclaredField("mEditor");
                mEditor.setAccessible(true);
                Object editor = mEditor.get(this);
                Field mInsertionPointCursorController = editor.getClass().getDeclaredField("mInsertionPointCursorController");
                mInsertionPointCursorController.setAccessible(true);
                Object mInsertionPointCursorControllerObj = mInsertionPointCursorController.get(editor);

                // The controller may be null, and then there is nothing to hide.
                if (mInsertionPointCursorControllerObj != null) {
                    Method hide = mInsertionPointCursorControllerObj.getClass().getDeclaredMethod("hide");
                    hide.setAccessible(true);
                    hide.invoke(mInsertionPointCursorControllerObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
