/*
 * Binds a ProcessDialog to a dialog layout with a title, message text, cancel button and an
 * included background layout. setDialog and invalidateAll set bits in mDirtyFlags and request a
 * rebind, and onFieldChange sets bits when a registered observable field of the dialog reports a
 * change. executeBindings later takes and clears those bits under the object lock and pushes only
 * the affected values to the views. The included ContentDialogBgBinding is invalidated, given the
 * lifecycle owner and executed together with this binding, so both stay in step.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogProcessBindingPortImpl extends DialogProcessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the array size passed to mapBindings; the root (slot 0) includes
        // content_dialog_bg, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {5},
            new int[] {R.layout.content_dialog_bg});
        // The progress bar is located by id only and put in slot 6; no expression in
        // executeBindings touches it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogProcessBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-element array: 0 root RelativeLayout, 1 title, 2 content layout, 3
        // message text, 4 cancel button, 5 included binding, 6 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogProcessBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of observable fields this binding can watch, matching local
        // ids 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags that were used to locate these views during mapping leaves them free
        // for other use.
        this.contentLayout.setTag(null);
        this.dialogBtnCancel.setTag(null);
        this.dialogTxt.setTag(null);
        this.mboundView1 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[5];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, including the
        // theme colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone suffices because every branch mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38, 0x30, 0x3f) contains 0x20, so all
                // dialog-derived values and the theme values are recomputed.
                mDirtyFlags = 0x20L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either a dirty bit here or unexecuted bindings in the include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.dialog is accepted; any other id returns false, and an object of the wrong type
        // fails with ClassCastException on the cast.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.widget.ProcessDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.widget.ProcessDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Flag 0x10 is part of every dialog-derived mask, so all dialog values are reread, but
            // it is not in the theme-only mask 0x20, so theme colours and drawables are not
            // fetched again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 btnCancel, 1
        // bgAlpha, 2 txt, 3 title; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBtnCancel((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeDialogTxt((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogBtnCancel(androidx.databinding.ObservableField<java.lang.CharSequence> DialogBtnCancel, int fieldId) {
        // Only a notification carrying BR._all marks the flag; one with any other field id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTxt(androidx.databinding.ObservableField<java.lang.CharSequence> DialogTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.CharSequence> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change arriving while views are
        // updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.widget.ProcessDialog dialog = mDialog;
        androidx.databinding.ObservableField<java.lang.CharSequence> dialogBtnCancel = null;
        java.lang.CharSequence dialogBtnCancelCharSequenceJava = null;
        boolean dialogBtnCancelJavaLangCharSequence = false;
        int dialogBtnCancelCount0Visible1Gone = 0;
        float dialogBgAlpha = 0f;
        androidx.databinding.ObservableFloat dialogBgAlpha1 = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> dialogTxt = null;
        java.lang.CharSequence dialogTxtCharSequenceJava = null;
        int TEXT = 0;
        com.zaldarel.szpos.tool.command.BindingCommand closeOnClickCommand = null;
        java.lang.CharSequence titleCharSequenceJava = null;
        android.graphics.drawable.Drawable dialogContentBGDirtyAndroidGraphicsDrawableNull1AndroidGraphicsDrawable = null;
        boolean titleJavaLangCharSequence = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> title1 = null;
        int titleCount0Visible1Gone = 0;
        android.graphics.drawable.Drawable dialogTitleBG = null;
        android.graphics.drawable.Drawable dialogRoundContentBGDirtyAndroidGraphicsDrawableNull1AndroidGraphicsDrawable = null;
        int textColor = 0;
        android.graphics.drawable.Drawable dialogContentBG1AndroidGraphicsDrawableNull1AndroidGraphicsDrawable = null;

        // 0x3f covers flags 0 to 5, i.e. any observable field, the dialog itself or a full
        // invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {

            if((dirtyFlags & 0x31L) != 0) {
                if (dialog != null) {
                    // read dialog.btnCancel
                    dialogBtnCancel = dialog.btnCancel;
                }
                // Re-points watch slot 0 at the current field even when it is null, so a replaced
                // dialog or field stops driving this binding.
                updateRegistration(0, dialogBtnCancel);

                if(dialogBtnCancel != null) {
                    // read dialog.btnCancel.get()
                    dialogBtnCancelCharSequenceJava = dialogBtnCancel.get();
                }


                // read android.text.TextUtils.isEmpty(dialog.btnCancel.get())
                dialogBtnCancelJavaLangCharSequence = android.text.TextUtils.isEmpty(dialogBtnCancelCharSequenceJava);
            if((dirtyFlags & 0x31L) != 0) {
                if(dialogBtnCancelJavaLangCharSequence) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read android.text.TextUtils.isEmpty(dialog.btnCancel.get()) ? View.GONE : View.VISIBLE
                dialogBtnCancelCount0Visible1Gone = ((dialogBtnCancelJavaLangCharSequence) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if((dirtyFlags & 0x32L) != 0) {
                if (dialog != null) {
                    // read dialog.bgAlpha
                    dialogBgAlpha1 = dialog.bgAlpha;
                }
                // When dialog or its bgAlpha is null the alpha passed on stays 0f.
                updateRegistration(1, dialogBgAlpha1);

                if(dialogBgAlpha1 != null) {
                    // read dialog.bgAlpha.get()
                    dialogBgAlpha = dialogBgAlpha1.get();
                }
            }

            if((dirtyFlags & 0x34L) != 0) {
                if (dialog != null) {
                    // read dialog.txt
                    dialogTxt = dialog.txt;
                }
                updateRegistration(2, dialogTxt);

                if(dialogTxt != null) {
                    // read dialog.txt.get()
                    dialogTxtCharSequenceJava = dialogTxt.get();
                }
            }
            // closeOnClickCommand is a plain field with no watch slot, so it is reread only when
            // the dialog is set or everything is invalidated.
            if((dirtyFlags & 0x30L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        closeOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if (dialog != null) {
                    // read dialog.title
                    title1 = dialog.title;
                }
                updateRegistration(3, title1);

                if(title1 != null) {
                    // read dialog.title.get()
                    titleCharSequenceJava = title1.get();
                }


                // read android.text.TextUtils.isEmpty(dialog.title.get())
                titleJavaLangCharSequence = android.text.TextUtils.isEmpty(titleCharSequenceJava);
            // A non-empty title sets 0x400 and an empty one 0x800 in the local copy; these choose
            // which single ThemeMode drawable is fetched below.
            if((dirtyFlags & 0x38L) != 0) {
                if(titleJavaLangCharSequence) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(titleJavaLangCharSequence) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read android.text.TextUtils.isEmpty(dialog.title.get()) ? View.GONE : View.VISIBLE
                titleCount0Visible1Gone = ((titleJavaLangCharSequence) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Theme values are fetched only on flag 0x20, which invalidateAll sets; changes to the
        // dialog or its fields do not refetch them.
        if ((dirtyFlags & 0x20L) != 0) {

                // read ThemeMode.textColor()
                textColor = com.zaldarel.szpos.tool.ThemeMode.textColor();

                // read ThemeMode.getDialogTitleBG()
                dialogTitleBG = com.zaldarel.szpos.tool.ThemeMode.getDialogTitleBG();

                // read ThemeMode.getText()
                TEXT = com.zaldarel.szpos.tool.ThemeMode.getText();
        }
        if((dirtyFlags & 0x400L) != 0) {

                // read ThemeMode.getDialogContentBG()
                dialogContentBGDirtyAndroidGraphicsDrawableNull1AndroidGraphicsDrawable = com.zaldarel.szpos.tool.ThemeMode.getDialogContentBG();
        }
        if((dirtyFlags & 0x800L) != 0) {

                // read ThemeMode.dialogRoundContentBG()
                dialogRoundContentBGDirtyAndroidGraphicsDrawableNull1AndroidGraphicsDrawable = com.zaldarel.szpos.tool.ThemeMode.dialogRoundContentBG();
        }
        // Empty title selects the round content background, otherwise the plain content
        // background; e.g. title "" gives dialogRoundContentBG(), "Info" gives
        // getDialogContentBG().
        if((dirtyFlags & 0x38L) != 0) {

                // read android.text.TextUtils.isEmpty(dialog.title.get()) ? ThemeMode.dialogRoundContentBG() : ThemeMode.getDialogContentBG()
                dialogContentBG1AndroidGraphicsDrawableNull1AndroidGraphicsDrawable = ((titleJavaLangCharSequence) ? (dialogRoundContentBGDirtyAndroidGraphicsDrawableNull1AndroidGraphicsDrawable) : (dialogContentBGDirtyAndroidGraphicsDrawableNull1AndroidGraphicsDrawable));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Background, title text and title visibility all depend on the title, so they are
            // applied together under the same mask.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBG1AndroidGraphicsDrawableNull1AndroidGraphicsDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleCharSequenceJava);
            this.tvTitle.setVisibility(titleCount0Visible1Gone);
        }
        // Text and visibility come from the same btnCancel value and are applied together.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBtnCancel, dialogBtnCancelCharSequenceJava);
            this.dialogBtnCancel.setVisibility(dialogBtnCancelCount0Visible1Gone);
        }
        // Theme-driven styling is applied only on full invalidation, matching where the values
        // were fetched.
        if ((dirtyFlags & 0x20L) != 0) {

            this.dialogBtnCancel.setTextColor(textColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTitle, dialogTitleBG);
            this.tvTitle.setTextColor(TEXT);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The click command is rebound only when the dialog changes or on full invalidation,
            // as it is not observed.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, closeOnClickCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTxt, dialogTxtCharSequenceJava);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Hands the alpha to the include, whose own executeBindings applies it in the call
            // just below.
            this.mboundView1.setBgAlpha(dialogBgAlpha);
        }
        // Runs the include's pending bindings in the same pass, so its background reflects the
        // alpha set above without waiting for a separate frame.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.btnCancel
        flag 1 (0x2L): dialog.bgAlpha
        flag 2 (0x4L): dialog.txt
        flag 3 (0x8L): dialog.title
        flag 4 (0x10L): dialog
        flag 5 (0x20L): null
        flag 6 (0x40L): android.text.TextUtils.isEmpty(dialog.btnCancel.get()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): android.text.TextUtils.isEmpty(dialog.btnCancel.get()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): android.text.TextUtils.isEmpty(dialog.title.get()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): android.text.TextUtils.isEmpty(dialog.title.get()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): ThemeMode.getDialogContentBG()
        flag 11 (0x800L): ThemeMode.dialogRoundContentBG()
    flag mapping end*/
}
