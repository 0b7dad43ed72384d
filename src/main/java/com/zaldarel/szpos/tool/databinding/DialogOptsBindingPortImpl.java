/*
 * Binds an OptsDialog to a dialog layout: a title text, two click commands and a RecyclerView of
 * OptsItemViewModel rows. Setters and observable callbacks only set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits in one
 * step, then updates only the views whose bits are set. The dialog's title field and listOpts list
 * are watched through two local registration slots, 0 and 1, which onFieldChange routes to
 * handlers that set bits 0x1 and 0x2.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogOptsBindingPortImpl extends DialogOptsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Views found by id go into slots 5 and 6 of the bindings array, after the tagged views in
        // slots 0 to 4; that is why mapBindings is asked for 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    // runtime flag
    private long mDirtyFlags = -1L;

    public DialogOptsBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot, which
        // the private constructor then casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogOptsBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable registration slots, matching the title (slot 0)
        // and listOpts (slot 1) registrations made in executeBindings.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) null
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the view tags that mapBindings used to locate each bound view.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a full bind so the views are filled on the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; every mask tested in executeBindings includes it,
                // so all sections run on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L, so this reports pending work from construction until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not use, so the caller can tell the
        // variable was not applied.
        if (BR.dialog == variableId) {
            setDialog((OptsDialog) variable);
        }
        else if (BR.orgPrice == variableId) {
            setOrgPrice((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable OptsDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x4 is part of the 0x14, 0x15 and 0x16 masks, so a new dialog refreshes the
            // click commands, the list and the title together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    public void setOrgPrice(@Nullable CharSequence OrgPrice) {
        this.mOrgPrice = OrgPrice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration: 0 for the title
        // field, 1 for the options list.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogListOpts((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        // Only a BR._all notification marks the title dirty; any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListOpts(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel> DialogListOpts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving while views are updated sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptsDialog Dialog = mDialog;
        String DialogTitle = null;
        BindingCommand optsBackOnClickCommand = null;
        ObservableField<String> DialogTitleJavaLangObjectNullableObservableField = null;
        BindingCommand optsCloseOnClickCommand = null;
        ObservableList<OptsItemViewModel> DialogListOpts = null;
        ItemBinding<OptsItemViewModel> DialogListOptsItemBinding = null;

        // 0x17 is the union of every bit used below (0x1, 0x2, 0x4, 0x10); if only unrelated bits
        // were set, nothing is read.
        if ((dirtyFlags & 0x17L) != 0) {

            // Example: if only the title changed, dirtyFlags is 0x1; 0x1 & 0x14 and 0x1 & 0x16 are
            // 0, 0x1 & 0x15 is nonzero, so only the title is re-read and set.
            if ((dirtyFlags & 0x14L) != 0) {
                if (Dialog != null) {
                    // read Dialog.backOnClickCommand
                    optsBackOnClickCommand = Dialog.backOnClickCommand;
                    // read Dialog.closeOnClickCommand
                    optsCloseOnClickCommand = Dialog.closeOnClickCommand;
                }
            }

            if ((dirtyFlags & 0x16L) != 0) {
                if (Dialog != null) {
                    // read Dialog.itemBindingListOpts
                    DialogListOptsItemBinding = Dialog.itemBindingListOpts;
                    // read Dialog.listOpts
                    DialogListOpts = Dialog.listOpts;
                }
                // Runs even when Dialog is null, so registration slot 1 is switched to null and
                // stops receiving change callbacks for the previous list.
                updateRegistration(1, DialogListOpts);
            }

            if ((dirtyFlags & 0x15L) != 0) {
                if (Dialog != null) {
                    // read Dialog.title
                    DialogTitleJavaLangObjectNullableObservableField = Dialog.title;
                }
                // Re-registers slot 0 before reading, so later title changes reach
                // onChangeDialogTitle.
                updateRegistration(0, DialogTitleJavaLangObjectNullableObservableField);

                // With no dialog or no title field, DialogTitle stays null and the text view is
                // set with null.
                if (DialogTitleJavaLangObjectNullableObservableField != null) {
                    // read Dialog.title.get()
                    DialogTitle = DialogTitleJavaLangObjectNullableObservableField.get();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // btnBack receives the dialog's close command, while the image view receives its back
            // command.
            ViewAdapter.onClickCommand((TextView) this.btnBack, optsCloseOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, optsBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, DialogTitle);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // When Dialog is null both the item binding and the list are null; the remaining four
            // adapter arguments are always null here.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, DialogListOptsItemBinding, DialogListOpts, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Dialog.title
        flag 1 (0x2L): Dialog.listOpts
        flag 2 (0x4L): Dialog
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
