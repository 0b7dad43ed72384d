/*
 * Binds a dialog_tags layout to a TagsDialog, including a nested content_dialog_bg binding whose
 * lifecycle owner, invalidation and pending state are forwarded from this one. Theme drawables and
 * colors from ThemeMode are applied only on full invalidation. The dialog's bgAlpha and title are
 * observed through registration slots 0 and 1, and its close command is read when the dialog is
 * set. setDialog and the change handlers OR bits into mDirtyFlags under the lock; executeBindings
 * snapshots them, updates the views whose masks match and then runs the nested binding's pending
 * work.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.TagsDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * Dirty bits are listed in the mapping at the end of the class; bit 0x8 is the only one that
 * reapplies the ThemeMode values.
 */
public class DialogTagsBindingLandImpl extends DialogTagsBinding {

    /**
     * Seven binding slots; the root at slot 0 includes content_dialog_bg, whose binding lands in
     * slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sIncludes.setIncludes(0
            , new String[] {"content_dialog_bg"}
            , new int[] {4}
            , new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
        // lyTags and lyFlexbox have ids but no bound expressions, so they are placed in slots 5
        // and 6 by id.
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyTags, 5);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyFlexbox, 6);
    }
    // views
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    /**
     * Root view of the layout from slot 0; the included content_dialog_bg binding is held
     * separately in mboundView0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Content container whose background is the dialog content drawable from ThemeMode.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * mapBindings fills seven slots: bound views at 0 to 3, the included binding at 4, and lyTags
     * and lyFlexbox at 5 and 6.
     */
    public DialogTagsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogTagsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are registered: dialog.bgAlpha at slot 0 and dialog.title at slot
        // 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.btnBack.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[4];
        // Registers the included binding as contained by this one, so its rebinds run as part of
        // this binding's passes.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.vasTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8 and also invalidates the included binding, whose views this object's flags do
     * not cover; 0x8 lies in every mask, so all views and theme values are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while this object has dirty bits or the included binding has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.dialog is recognized; other ids return false and leave the binding's state
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((TagsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 reaches the 0xd, 0xe and 0xc blocks but not the 0x8 theme block, so replacing the
     * dialog refreshes alpha, title and the back command without re-reading ThemeMode.
     */
    @Override
    public void setDialog(@Nullable TagsDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is passed on to the included binding so both follow the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is dialog.bgAlpha and slot 1 is dialog.title, matching updateRegistration in
     * executeBindings; only BR._all changes set a bit and return true.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a bgAlpha change sets 0x1, which matches 0xd and no other mask, so only setBgAlpha
     * and the included binding's pass run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes that arrive during this pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float dialogBgAlphaGet = 0.0f;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        android.graphics.drawable.GradientDrawable androidDrawableGetDialogContentBG = null;
        android.graphics.drawable.Drawable androidDrawableGetDialogTitleBG = null;
        java.lang.String dialogTitle = null;
        boolean dialogTitleNull = false;
        int androidColorTextColor = 0;
        int androidColorGetText = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle1 = null;
        java.lang.String dialogTitleAndroidDialogTitleTestNullDialogTitleGetDialogTitleLabelTag = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        com.zaldarel.szpos.dialog.TagsDialog dialog = mDialog;
        android.graphics.drawable.Drawable androidDrawableNegativeBtnBG = null;

        // ThemeMode is consulted only when bit 0x8 is set, so these backgrounds and colors stay as
        // applied until the next invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

                // theme colors and backgrounds
                androidDrawableGetDialogContentBG = com.zaldarel.szpos.tool.ThemeMode.getDialogContentBG();
                androidDrawableGetDialogTitleBG = com.zaldarel.szpos.tool.ThemeMode.getDialogTitleBG();
                androidColorTextColor = com.zaldarel.szpos.tool.ThemeMode.textColor();
                androidColorGetText = com.zaldarel.szpos.tool.ThemeMode.getText();
                androidDrawableNegativeBtnBG = com.zaldarel.szpos.tool.ThemeMode.negativeBtnBG();
        }
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    // Called even with null, so a listener on a previous dialog's bgAlpha is
                    // dropped.
                    updateRegistration(0, dialogBgAlpha);


                    // With no dialog or no bgAlpha the value stays 0.0f, which is what setBgAlpha
                    // then receives.
                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
            // Example: a title holding null, or a missing dialog, shows the label_tag string,
            // while a title of "Sale" shows "Sale".
            if ((dirtyFlags & 0xeL) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle1 = dialog.title;
                    }
                    updateRegistration(1, dialogTitle1);


                    if (dialogTitle1 != null) {
                        // read dialog.title.get()
                        dialogTitle = dialogTitle1.get();
                    }


                    // read dialog.title.get() == null
                    dialogTitleNull = (dialogTitle) == null;
                if((dirtyFlags & 0xeL) != 0) {
                    if(dialogTitleNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read dialog.title.get() == null ? @string/label_tag : dialog.title.get()
                    dialogTitleAndroidDialogTitleTestNullDialogTitleGetDialogTitleLabelTag = dialogTitleNull ? vasTitle.getResources().getString(R.string.label_tag) : dialogTitle;
            }
            // The close command is not observed, so only a new dialog (0x4) or invalidateAll (0x8)
            // re-reads it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Applies the ThemeMode values read above; they are only valid in a pass where 0x8 was
            // set, which is why the same mask guards both steps.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnBack, androidDrawableNegativeBtnBG);
            this.btnBack.setTextColor(androidColorGetText);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidDrawableGetDialogContentBG);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vasTitle, androidDrawableGetDialogTitleBG);
            this.vasTitle.setTextColor(androidColorTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Pushes the alpha into the included binding; the executeBindingsOn call below applies
            // it within this same pass.
            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vasTitle, dialogTitleAndroidDialogTitleTestNullDialogTitleGetDialogTitleLabelTag);
        }
        // Runs the included binding's pending bindings after this object's updates, so the alpha
        // just set reaches its views now rather than waiting for that binding's own rebind.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): dialog.bgAlpha
        flag 1 (0x2L): dialog.title
        flag 2 (0x4L): dialog
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): dialog.title.get() == null ? @string/label_tag : dialog.title.get() (not null)
        flag 5 (0x20L): dialog.title.get() == null ? @string/label_tag : dialog.title.get() (null)
    flag mapping end*/
}
