/*
 * Binds the views of a dialog layout to a TinyAppTestDialog model. The constructor maps the
 * inflated view tree into fields. setDialog and the observable callbacks each set bits in the
 * shared mDirtyFlags mask under a lock. executeBindings later takes a snapshot of that mask and
 * pushes text, colors, alphas, visibility and click commands only onto the views whose inputs
 * changed. An included background layout is held as a child binding, and its invalidation,
 * lifecycle owner and execution are forwarded from this class.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.R;

/**
 * Concrete binding whose 16 view slots are filled by mapBindings: slots 0 to 13 are views carrying
 * binding markers, slot 14 is the included background binding, and slot 15 is a container that has
 * only an id.
 */
public class DialogTinyAppTestBindingImpl extends DialogTinyAppTestBinding  {

    /**
     * Declares the includes of the root view (slot 0): the content_dialog_bg layout becomes a
     * nested binding stored in slot 14. The 16 here is the total slot count and must match the
     * count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {14},
            new int[] {R.layout.content_dialog_bg});
        // Views that carry an id but no binding expression. ly_btn is placed in slot 15 so that
        // the base class can still expose it as lyBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_btn, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Nested binding for the included background layout. It needs its own invalidation, lifecycle
     * owner and execution, and all three are forwarded from this class.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * These views are known only by slot: 6, 8, 10 and 13 get the theme text color, 8 and 13 also
     * get text, and 7 and 9 get the time-step click commands.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * Walks the root view once through mapBindings into a 16-element array, then hands that array
     * to the private constructor, which casts each slot to its view type.
     */
    public DialogTinyAppTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes must agree with the layout's markers, and a wrong index fails with a
     * ClassCastException. The 7 passed to super is the number of observable local fields, ids 0 to
     * 6, that updateRegistration and onFieldChange use.
     */
    private DialogTinyAppTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, which
        // leaves the tag free for other use.
        this.btnBack.setTag(null);
        this.btnPause.setTag(null);
        this.btnSure.setTag(null);
        this.contentLayout.setTag(null);
        this.count.setTag(null);
        this.lyOpt.setTag(null);
        // setContainedBinding registers the included binding with this one as its parent.
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[14];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvLocking.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can later find it from the
        // view.
        setRootTag(root);
        // Schedules the first full bind. Until then mDirtyFlags still holds all ones, so
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x100 marks every input as stale, because each section mask in
                // executeBindings includes 0x100. The next pass therefore re-reads the theme
                // values and every field of the dialog.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated as well, so that the executeBindingsOn call at the
        // end of the next pass redraws it too.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if either this binding or the included one still has unprocessed flags. The
        // lock pairs with every writer of mDirtyFlags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10, the dialog, is accepted. Any other id leaves the binding unchanged
        // and returns false, which tells the caller that this layout has no such variable.
        if (10 == variableId) {
            setDialog((com.zaldarel.szpos.dialog.TinyAppTestDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.TinyAppTestDialog Dialog) {
        // The field is written before the 0x80 bit is set, so executeBindings, which reads mDialog
        // after taking its snapshot of the flags, sees the new model. Bit 0x80 is part of every
        // mask that depends on the dialog, so a new model re-reads all of its observables and
        // commands. It does not trigger the theme values, which are guarded by 0x100 alone.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of id 10 and schedules executeBindings. A null dialog is accepted,
        // and the views then get null or default values.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included binding observes LiveData-style inputs with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration, so each
        // case pairs one observable of the dialog with one dirty bit: 0 count 0x1, 1 showBtn 0x2,
        // 2 msgNext 0x4, 3 title 0x8, 4 timeStep 0x10, 5 isPause 0x20, 6 bgAlpha 0x40. Returning
        // true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogShowBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogMsgNext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogTimeStep((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeDialogIsPause((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the observable's whole value changed, and only then is the bit set.
     * Each handler below follows the same pattern and differs only in its bit.
     */
    private boolean onChangeDialogCount(androidx.databinding.ObservableField<java.lang.String> DialogCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowBtn(androidx.databinding.ObservableBoolean DialogShowBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMsgNext(androidx.databinding.ObservableField<java.lang.String> DialogMsgNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTimeStep(androidx.databinding.ObservableInt DialogTimeStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsPause(androidx.databinding.ObservableBoolean DialogIsPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that changes arriving during this
        // pass set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.dialog.TinyAppTestDialog dialog = mDialog;
        // These locals keep their null, 0 or false defaults whenever the dialog or one of its
        // observables is null, and those defaults are what the views receive.
        android.graphics.drawable.Drawable contentlayoutDialogRoundContentBGDrawable = null;
        int colorInversedialogCountTextColor = 0;
        android.graphics.drawable.Drawable colorDrawableStatedialogBackgroundSelecorDrawablenegativeBtnBG = null;
        int colorInversesendTextColor = 0;
        float fullAlpha = 1.0f;
        androidx.databinding.ObservableField<java.lang.String> dialogCount = null;
        java.lang.String dialogCountGet = null;
        java.lang.String dialogCountGetJavaLangStringValue = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogPauseOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSendOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogTimeSubOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogTimeAddOnClickCommand = null;
        androidx.databinding.ObservableBoolean dialogShowBtn = null;
        boolean dialogShowBtnGet = false;
        boolean dialogShowBtnNot = false;
        float dialogShowBtnFloat1f = 0f;
        androidx.databinding.ObservableField<java.lang.String> dialogMsgNext = null;
        java.lang.String dialogMsgNextGet = null;
        java.lang.String dialogMsgNextGetJavaLangStringValue = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;
        java.lang.String dialogTitleGet = null;
        java.lang.String dialogTitleGetJavaLangStringValue = null;
        androidx.databinding.ObservableInt dialogTimeStep = null;
        int dialogTimeStepGet = 0;
        java.lang.String dialogTimeStepJavaLangStringValueString = null;
        androidx.databinding.ObservableBoolean dialogIsPause = null;
        boolean dialogIsPauseGet = false;
        int viewVISIBLEViewGONEIsPause = 0;
        java.lang.String isPauseJavaLangStringStopValue = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        float dialogBgAlphaGet = 0f;
        boolean dialogIsPauseNot = false;
        float btnSureAlpha = 0f;

        // Theme values are read only on full invalidation (0x100), so replacing the dialog alone
        // does not reapply colors or backgrounds.
        if ((dirtyFlags & 0x100L) != 0) {
                // read theme colors and backgrounds
                contentlayoutDialogRoundContentBGDrawable = com.zaldarel.szpos.tool.ThemeMode.dialogRoundContentBG();
                colorInversedialogCountTextColor = com.zaldarel.szpos.tool.ThemeMode.getText();
                colorDrawableStatedialogBackgroundSelecorDrawablenegativeBtnBG = com.zaldarel.szpos.tool.ThemeMode.negativeBtnBG();
                colorInversesendTextColor = com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor();
        }

        // 0x1ff covers every bit from 0x1 to 0x100. Each inner mask is 0x180 (a new dialog or full
        // invalidation) plus the bit of the field that section reads.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (dialog != null) {
                        // read dialog.count
                        dialogCount = dialog.count;
                    }
                    // Moves the listener from any previous count observable to the current one, or
                    // drops it when the value is null, so later changes come back through case 0
                    // of onFieldChange.
                    updateRegistration(0, dialogCount);


                    if (dialogCount != null) {
                        // read dialog.count.get()
                        dialogCountGet = dialogCount.get();
                    }

                    // A null count leaves the value null, which clears the text of the count view.
                    if (dialogCountGet != null) {
                        // read dialog.count.get().toString()
                        dialogCountGetJavaLangStringValue = dialogCountGet.toString();
                    }
            }
            // The click commands are plain fields, not observables, so they refresh only when the
            // dialog is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {



                    if (dialog != null) {
                        // read dialog.pauseOnClickCommand
                        dialogPauseOnClickCommand = dialog.pauseOnClickCommand;
                        // read dialog.sendOnClickCommand
                        dialogSendOnClickCommand = dialog.sendOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                        // read dialog.timeSubOnClickCommand
                        dialogTimeSubOnClickCommand = dialog.timeSubOnClickCommand;
                        // read dialog.timeAddOnClickCommand
                        dialogTimeAddOnClickCommand = dialog.timeAddOnClickCommand;
                    }
            }
            // This mask includes bit 0x20 for isPause because the confirm button's alpha depends
            // on both showBtn and isPause. The 0x182 mask below leaves that bit out because it
            // serves only the pause button's alpha.
            if ((dirtyFlags & 0x1a2L) != 0) {

                    if (dialog != null) {
                        // read dialog.showBtn
                        dialogShowBtn = dialog.showBtn;
                    }
                    updateRegistration(1, dialogShowBtn);


                    if (dialogShowBtn != null) {
                        // read dialog.showBtn.get()
                        dialogShowBtnGet = dialogShowBtn.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(dialogShowBtnGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: showBtn true gives the pause button an alpha of 1.0, and false gives
                // 0.5.
                if((dirtyFlags & 0x182L) != 0) {
                    // read dialog.showBtn.get() ? 1.0f : 0.5f
                    dialogShowBtnFloat1f = (dialogShowBtnGet) ? (1.0f) : (0.5f);
                }


                    // read !dialog.showBtn.get()
                    dialogShowBtnNot = !dialogShowBtnGet;
                // When showBtn is true, bit 0x2000 is set, and that bit later causes isPause to be
                // read to finish the confirm button's alpha.
                if((dirtyFlags & 0x1a2L) != 0) {
                    if(dialogShowBtnNot) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (dialog != null) {
                        // read dialog.msgNext
                        dialogMsgNext = dialog.msgNext;
                    }
                    updateRegistration(2, dialogMsgNext);


                    if (dialogMsgNext != null) {
                        // read dialog.msgNext.get()
                        dialogMsgNextGet = dialogMsgNext.get();
                    }

                    if (dialogMsgNextGet != null) {
                        // read dialog.msgNext.get().toString()
                        dialogMsgNextGetJavaLangStringValue = dialogMsgNextGet.toString();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(3, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }

                    if (dialogTitleGet != null) {
                        // read dialog.title.get().toString()
                        dialogTitleGetJavaLangStringValue = dialogTitleGet.toString();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (dialog != null) {
                        // read dialog.timeStep
                        dialogTimeStep = dialog.timeStep;
                    }
                    updateRegistration(4, dialogTimeStep);


                    // If timeStep is null, the int local stays 0, so the displayed text becomes
                    // "0".
                    if (dialogTimeStep != null) {
                        // read dialog.timeStep.get()
                        dialogTimeStepGet = dialogTimeStep.get();
                    }
                    // read String.valueOf(dialog.timeStep.get())
                    dialogTimeStepJavaLangStringValueString = java.lang.String.valueOf(dialogTimeStepGet);
            }
            // While paused, lyOpt gets 0 (View.VISIBLE) and the pause button shows the first
            // literal label. Otherwise lyOpt gets 8 (View.GONE) and the button shows the second
            // label.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (dialog != null) {
                        // read dialog.isPause
                        dialogIsPause = dialog.isPause;
                    }
                    updateRegistration(5, dialogIsPause);


                    if (dialogIsPause != null) {
                        // read dialog.isPause.get()
                        dialogIsPauseGet = dialogIsPause.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(dialogIsPauseGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read dialog.isPause.get() ? 0 : 8
                    viewVISIBLEViewGONEIsPause = (dialogIsPauseGet) ? (0) : (8);
                    // pause button label depends on the pause state
                    isPauseJavaLangStringStopValue = (dialogIsPauseGet) ? ("自动发送") : ("暂停");
            }
            // If bgAlpha is null, the value stays 0f and the included background receives an alpha
            // of 0.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    updateRegistration(6, dialogBgAlpha);


                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
        }

        // This block runs only when showBtn is true. It re-reads isPause because, in the
        // expression !showBtn || !isPause, isPause only matters once the first operand is false.
        if((dirtyFlags & 0x2000L) != 0) {

                if (dialog != null) {
                    // read dialog.isPause
                    dialogIsPause = dialog.isPause;
                }
                updateRegistration(5, dialogIsPause);


                if (dialogIsPause != null) {
                    // read dialog.isPause.get()
                    dialogIsPauseGet = dialogIsPause.get();
                }
            if((dirtyFlags & 0x1a0L) != 0) {
                if(dialogIsPauseGet) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read !dialog.isPause.get()
                dialogIsPauseNot = !dialogIsPauseGet;
        }
        // Worked cases for btnSureAlpha: showBtn false gives 0.5, showBtn true with isPause true
        // gives 1.0, and showBtn true with isPause false gives 0.5.
        if ((dirtyFlags & 0x1a2L) != 0) {

                // read !dialog.showBtn.get() || !dialog.isPause.get()
                if (dialogShowBtnNot) {
                    dialogIsPauseNot = true;
                }
            if((dirtyFlags & 0x1a2L) != 0) {
                if(dialogIsPauseNot) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                btnSureAlpha = (dialogIsPauseNot) ? (0.5f) : (fullAlpha);
        }
        // Apply phase: each block writes only to the views whose input bits were set in this
        // pass's snapshot.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnBack, colorDrawableStatedialogBackgroundSelecorDrawablenegativeBtnBG);
            this.btnBack.setTextColor(colorInversedialogCountTextColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnPause, colorDrawableStatedialogBackgroundSelecorDrawablenegativeBtnBG);
            this.btnPause.setTextColor(colorInversedialogCountTextColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnPause, false, true);
            this.btnSure.setTextColor(colorInversesendTextColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, contentlayoutDialogRoundContentBGDrawable);
            this.count.setTextColor(colorInversedialogCountTextColor);
            this.mboundView10.setTextColor(colorInversedialogCountTextColor);
            this.mboundView13.setTextColor(colorInversedialogCountTextColor);
            this.mboundView6.setTextColor(colorInversedialogCountTextColor);
            this.mboundView8.setTextColor(colorInversedialogCountTextColor);
            this.tvLocking.setTextColor(colorInversedialogCountTextColor);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnPause, dialogPauseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSendOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, dialogTimeSubOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, dialogTimeAddOnClickCommand, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // View.setAlpha exists only from API 11 onward, which is why the SDK level is checked.
            if(getBuildSdkInt() >= 11) {

                this.btnPause.setAlpha(dialogShowBtnFloat1f);
            }
        }
        // The label and the visibility of lyOpt share the 0x1a0 mask because both are derived from
        // the same isPause value.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPause, isPauseJavaLangStringStopValue);
            this.lyOpt.setVisibility(viewVISIBLEViewGONEIsPause);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            if(getBuildSdkInt() >= 11) {

                this.btnSure.setAlpha(btnSureAlpha);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, dialogCountGetJavaLangStringValue);
        }
        // Passes the alpha on to the background variable of the included binding rather than to a
        // view here.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dialogMsgNextGetJavaLangStringValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dialogTimeStepJavaLangStringValueString);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocking, dialogTitleGetJavaLangStringValue);
        }
        // Runs the included binding's pending work after this binding's own updates, within the
        // same pass.
        executeBindingsOn(mboundView0);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll runs. The
     * call to invalidateAll in the constructor replaces this value with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
