/*
 * Binds the tags dialog layout to a TagsDialog. A bit set of pending changes is filled by
 * setDialog, by changes to the dialog's observable title and by full invalidation, and
 * executeBindings reads that set once to decide which views to refresh. Theme colours and
 * backgrounds are applied only on a full refresh, and the close command follows the dialog
 * variable. The title text follows both the variable and the title field, and falls back to the
 * label_tag string when no title is available. Every read and write of the flags holds a lock on
 * this object.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.TagsDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class DialogTagsBindingPortImpl extends DialogTagsBinding  {

    /**
     * No layouts are included into this one, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the two views that carry no binding expression to slots 4 and 5 of the
     * six-slot array that mapBindings fills; slots 0 to 3 hold the tagged bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyTags, 4);
        sViewsWithIds.put(R.id.lyFlexbox, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogTagsBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns six slots, from which the private
        // constructor picks each view by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogTagsBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches: only the dialog's title,
        // registered as local field 0.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[3]
            , (FlexboxLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find this bound view, leaving the view's tag
        // free for other use.
        this.btnBack.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.vasTitle.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so the views get theme
        // values and the fallback title even if setDialog is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full refresh; it replaces the flags rather than adding to them
                // because every mask tested in executeBindings includes it, alongside 0x2 for the
                // dialog variable and 0x1 for the title value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is known; any other id returns false so the caller can tell the
        // variable was not accepted.
        if (BR.dialog == variableId) {
            setDialog((TagsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable TagsDialog Dialog) {
        // The field is written before the flag so the pass the flag triggers reads the new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread both the close command and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title field registered in executeBindings; no other local id is
        // registered by this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTitle(ObservableField<String> Dialog, int fieldId) {
        // ObservableField.set reports through BR._all, so a new title value lands here and sets
        // bit 0x1, which refreshes only the title text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagsDialog dialog = mDialog;
        GradientDrawable dialogContentBg = null;
        Drawable btnBackBg = null;
        Drawable dialogTitleBg = null;
        int textColor = 0;
        int btnTextColor = 0;
        boolean isTitleEmpty = false;
        ObservableField<String> dialogTitle = null;
        String dialogTitleAndroidStringLabelTag = null;
        String dialogTitleGetValue = null;
        BindingCommand dialogCloseOnClickCommand = null;

        // Theme values are read only on full refresh; setDialog or a title change leaves the
        // current colours and backgrounds in place.
        if ((dirtyFlags & 0x4L) != 0) {

                // read theme resources
                dialogContentBg = ThemeMode.getDialogContentBG();
                btnBackBg = ThemeMode.negativeBtnBG();
                dialogTitleBg = ThemeMode.getDialogTitleBG();
                textColor = ThemeMode.textColor();
                btnTextColor = ThemeMode.getText();
        }
        if ((dirtyFlags & 0x7L) != 0) {


                // The close command is a plain field, not observed, so it is reread only when the
                // dialog variable changes or on full refresh, not after a title-only change.
                if ((dirtyFlags & 0x6L) != 0 && dialog != null) {
                    // read Dialog.closeOnClickCommand
                    dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                }


                // With a null dialog the title stays null and the view shows the label_tag string;
                // if dialog.title holds "Fruit", that text is shown as is.
                if (dialog != null) {
                    // read Dialog.title
                    dialogTitle = dialog.title;
                }

                // Moves the title listener to the current ObservableField, or drops it when the
                // dialog or its title is null, so set calls on a previous dialog's title stop
                // reaching this binding.
                updateRegistration(0, dialogTitle);
                if (dialogTitle != null) {
                    // read Dialog.title.get()
                    dialogTitleGetValue = dialogTitle.get();
                }


                // read Dialog.title.get() == null
                isTitleEmpty = (dialogTitleGetValue) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(isTitleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // fall back to the default label when no title is set
                dialogTitleAndroidStringLabelTag = ((isTitleEmpty) ? (vasTitle.getResources().getString(R.string.label_tag)) : (dialogTitleGetValue));
        }

        // Gated by the same full-refresh bit as the theme reads above, so these setters always
        // receive the values just read rather than their null or zero defaults.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapter.setBackground(this.btnBack, btnBackBg);
            this.btnBack.setTextColor(btnTextColor);
            ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBg);
            ViewBindingAdapter.setBackground(this.vasTitle, dialogTitleBg);
            this.vasTitle.setTextColor(textColor);
        }
        // Runs when the dialog variable changes or on full refresh; with a null dialog the command
        // passed is null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so a title change, a new dialog or a full refresh
            // each reset the text.
            TextViewBindingAdapter.setText(this.vasTitle, dialogTitleAndroidStringLabelTag);
        }
    }
}
