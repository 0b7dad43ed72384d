/*
 * Binds an OrderNoInputDialog's observable fields to a dialog layout with a title bar, a pair of
 * inputs or a single input, add and subtract image buttons, a progress bar, and two included
 * layouts for the background and a toast. setDialog, a field change or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads only
 * the fields whose bits are set, re-registers listeners on them and pushes the results to the
 * views. Typed text flows back the other way through three InverseBindingListeners that write
 * inputValue1 or inputValue2.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.OrderNoInputDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

import java.math.BigDecimal;

/**
 * Each observable field the dialog exposes owns one low bit of mDirtyFlags, and its registration
 * index and onFieldChange case use the same number. Bit 10 stands for the dialog variable itself
 * and bit 11 for the ThemeMode values. For example, inputPos is registered at index 6, handled by
 * case 6 and marked with 1 << 6 = 0x40, so those three must change together.
 */
public class DialogOrderNoInputBindingLandImpl extends DialogOrderNoInputBinding  {

    /**
     * Describes the two layouts included at the root, so mapBindings can create their bindings and
     * place them in its result array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 17 is the size of the array that mapBindings fills: indices 0 to 12 are tagged
        // views, 13 and 14 are the included bindings, and 15 and 16 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // For the root at index 0, content_dialog_bg lands at index 13 and toast_my at index 14,
        // and the constructor casts those slots to ContentDialogBgBinding and ToastMyBinding.
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {13, 14},
            new int[] { R.layout.content_dialog_bg,
                            R.layout.toast_my});
        // Views that have no binding expression but are still handed to the superclass are found
        // by id and stored at the given indices, here 15 and 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_input, 15);
        sViewsWithIds.put(R.id.num_keypad, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView01;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView9;
    /**
     * Binding of the included background layout; its bgAlpha follows dialog.bgAlpha, and it is
     * refreshed, invalidated and given the lifecycle owner together with this binding.
     */
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    /**
     * Binding of the included toast layout, used to show dialog.tipMsg with the ERR icon and no
     * background.
     */
    @NonNull
    private final ToastMyBinding mboundView02;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvInput1androidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on tvInput1 once executeBindings has installed it under the
        // theme bit. It copies the view's current text into dialog.inputValue1. That set marks bit
        // 0x20 and rebinds, which pushes the same text back to tvInput1 and tvInputSingle. The
        // library setText adapter skips text whose contents already match, which stops the round
        // trip from looping.
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue1.get()
            //         is dialog.inputValue1.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvInput1);
            // localize variables for thread safety
            // dialog
            OrderNoInputDialog dialog = mDialog;
            // dialog.inputValue1 != null
            boolean dialogInputValue1JavaLangObjectNull = false;
            // dialog.inputValue1
            ObservableField<String> dialogInputValue1 = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;

            // mDialog is read once into a local, so a concurrent setDialog cannot swap the dialog
            // between the null check and the write. If the dialog or its field is null, the typed
            // text is simply dropped.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputValue1 = dialog.inputValue1;

                dialogInputValue1JavaLangObjectNull = (dialogInputValue1) != (null);
                if (dialogInputValue1JavaLangObjectNull) {

                    dialogInputValue1.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the tvInput1 listener, but writes dialog.inputValue2. That set marks bit
     * 0x100, which also recomputes the add and subtract icons from the new text.
     */
    private InverseBindingListener tvInput2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue2.get()
            //         is dialog.inputValue2.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvInput2);
            // localize variables for thread safety
            // dialog
            OrderNoInputDialog dialog = mDialog;
            // dialog.inputValue2 != null
            boolean dialogInputValue2JavaLangObjectNull = false;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValue2
            ObservableField<String> dialogInputValue2 = null;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputValue2 = dialog.inputValue2;

                dialogInputValue2JavaLangObjectNull = (dialogInputValue2) != (null);
                if (dialogInputValue2JavaLangObjectNull) {

                    dialogInputValue2.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * tvInputSingle writes to inputValue1, the same field as tvInput1. Text typed in single-input
     * mode therefore ends up in both views, and only the visible one is seen.
     */
    private InverseBindingListener tvInputSingleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue1.get()
            //         is dialog.inputValue1.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvInputSingle);
            // localize variables for thread safety
            // dialog
            OrderNoInputDialog dialog = mDialog;
            // dialog.inputValue1 != null
            boolean dialogInputValue1JavaLangObjectNull = false;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValue1
            ObservableField<String> dialogInputValue1 = null;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputValue1 = dialog.inputValue1;

                dialogInputValue1JavaLangObjectNull = (dialogInputValue1) != (null);
                if (dialogInputValue1JavaLangObjectNull) {

                    dialogInputValue1.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public DialogOrderNoInputBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 17-slot array with tagged views,
        // included bindings and the id-mapped views, which the private constructor then
        // distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogOrderNoInputBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable fields this binding can register, matching
        // registration indices 0 to 9. The null arguments are superclass view fields that this
        // layout does not supply, so they stay null in this binding.
        super(bindingComponent, root, 10
            , null
            , null
            , (View) bindings[7]
            , (View) bindings[8]
            , null
            , null
            , (RelativeLayout) bindings[3]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (RelativeLayout) bindings[15]
            , null
            , null
            , (NumKeyPadEnterView) bindings[16]
            , (MyLoadingProgressBar) bindings[12]
            , null
            , null
            , (ActionEditTextView) bindings[6]
            , (ActionEditTextView) bindings[10]
            , null
            , (ActionEditTextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views, so the views' tags are free
        // for other code.
        this.btnLess.setTag(null);
        this.btnMore.setTag(null);
        this.contentLayout.setTag(null);
        // Marks the included binding as a child, so it is tied into this binding's rebinding and
        // lifecycle handling.
        this.mboundView0 = (ContentDialogBgBinding) bindings[13];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ToastMyBinding) bindings[14];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.tvInput1.setTag(null);
        this.tvInput2.setTag(null);
        this.tvInputSingle.setTag(null);
        // The root tag links the root view back to this binding; invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with the theme bit alone. That is enough for a full
     * bind: every mask tested in executeBindings includes 0x800 (for example 0xc01 = 0x800 | 0x400
     * | 0x1), so every block runs, and only the theme block needs this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The included bindings keep their own flags, so they are invalidated separately before
        // the single rebind request.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or either included binding still has set bits. The lock covers
     * only this binding's own flags, which is the field that other threads change.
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
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.dialog is accepted. Any other id returns false and leaves this binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((OrderNoInputDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The dialog is stored before bit 0x400 is set. Every mask except the theme-only 0x800
     * includes 0x400, so a new dialog re-reads every field and re-registers each listener against
     * the new dialog's observables.
     */
    @Override
    public void setDialog(@Nullable OrderNoInputDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * The included bindings get the same owner, so they follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called from a listener set up by updateRegistration. localFieldId is the index passed there
     * and selects the handler whose bit it sets. An unknown id returns false, and no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogHint1((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDialogTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDialogBgAlpha((ObservableFloat) object, fieldId);
            case 3 :
                return onChangeDialogLoading((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDialogInputValue1((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDialogInputPos((ObservableInt) object, fieldId);
            case 7 :
                return onChangeDialogSingleEdittext((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDialogInputValue2((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeDialogHint2((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below reacts only to BR._all, which is the id sent when the whole observable
     * value changes. It ORs in its own bit and returns true so that a rebind is requested; any
     * other property id is ignored.
     */
    private boolean onChangeDialogHint1(ObservableField<String> DialogHint1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(ObservableField<String> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(ObservableField<String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue1(ObservableField<String> DialogInputValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputPos(ObservableInt DialogInputPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSingleEdittext(ObservableBoolean DialogSingleEdittext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue2(ObservableField<String> DialogInputValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHint2(ObservableField<String> DialogHint2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies every change recorded since the last run. It computes values only for the bits set,
     * then writes them to the views in the same groups, and finally runs the two included
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so a change that arrives during this pass
        // sets a fresh bit and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy of mDialog keeps the whole pass on one dialog, even if setDialog runs
        // meanwhile.
        OrderNoInputDialog dialog = mDialog;
        GradientDrawable dialogContentBG = null;
        int textHintColor = 0;
        Drawable dialogTitleBG = null;
        int textColor = 0;
        BigDecimal maxDecimal = null;
        String DialogHint1Get = null;
        boolean DialogHint1GetEqualsNull = false;
        String DialogTitleGet = null;
        boolean DialogTitleGetEqualsNull = false;
        float DialogBgAlphaGet = 0.0f;
        int progressBarVisibility = 0;
        String DialogTipMsgGet = null;
        BindingCommand dialogQtyAddOnClickCommand = null;
        BindingCommand dialogQtySubOnClickCommand = null;
        String DialogInputValue1Get = null;
        Drawable posOneBg = null;
        Drawable posZeroBg = null;
        int doubleInputVisibility = 0;
        int singleInputVisibility = 0;
        String DialogInputValue2Get = null;
        Drawable btnMoreDrawable = null;
        Drawable btnLessDrawable = null;
        String DialogHint2Get = null;
        boolean DialogHint2GetEqualsNull = false;

        // Theme values are read only on invalidateAll, so a theme switch shows only after the
        // binding is invalidated again.
        if ((dirtyFlags & 0x800L) != 0) {
            dialogContentBG = ThemeMode.getDialogContentBG();
            textHintColor = ThemeMode.getTextHint();
            dialogTitleBG = ThemeMode.getDialogTitleBG();
            textColor = ThemeMode.getText();
        }
        // maxDecimal is computed under the same mask as the inputValue2 block, so it is always set
        // whenever that block passes it as the second value to MathUtil.lt.
        if ((dirtyFlags & 0xd00L) != 0) {
            // upper bound for the quantity in the second input
            maxDecimal = Calculate.create(Integer.valueOf(9999)).bd();
        }

        // 0xfff covers all twelve field, dialog and theme bits. The nested masks each add 0xc00,
        // so a new dialog or a full invalidate also re-reads that field.
        if ((dirtyFlags & 0xfffL) != 0) {

                if ((dirtyFlags & 0xc01L) != 0) {

                        ObservableField<String> DialogHint1 = null;
                        if (dialog != null) {
                            // read dialog.hint1
                            DialogHint1 = dialog.hint1;
                        }
                        // Registering with a null field drops the listener at index 0 from the old
                        // field, so a dialog without hint1 stops driving this binding.
                        updateRegistration(0, DialogHint1);

                        if (DialogHint1 != null) {
                            // read dialog.hint1.get()
                            DialogHint1Get = DialogHint1.get();
                        }

                        // read dialog.hint1.get() == null
                        DialogHint1GetEqualsNull = (DialogHint1Get) == (null);
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(DialogHint1GetEqualsNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {

                        ObservableField<String> DialogTitle = null;
                        if (dialog != null) {
                            // read dialog.title
                            DialogTitle = dialog.title;
                        }
                        updateRegistration(1, DialogTitle);

                        if (DialogTitle != null) {
                            // read dialog.title.get()
                            DialogTitleGet = DialogTitle.get();
                        }

                        // read dialog.title.get() == null
                        DialogTitleGetEqualsNull = (DialogTitleGet) == (null);
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(DialogTitleGetEqualsNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
            // If the dialog or bgAlpha is null, the alpha stays 0.0f and that value is passed to
            // the background binding.
            if ((dirtyFlags & 0xc04L) != 0) {

                    ObservableFloat DialogBgAlpha = null;
                    if (dialog != null) {
                        // read dialog.bgAlpha
                        DialogBgAlpha = dialog.bgAlpha;
                    }
                    updateRegistration(2, DialogBgAlpha);

                    if (DialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        DialogBgAlphaGet = DialogBgAlpha.get();
                    }
            }
            // A missing dialog or a missing loading field counts as false, so the progress bar is
            // GONE.
            if ((dirtyFlags & 0xc08L) != 0) {

                    ObservableBoolean DialogLoading = null;
                    boolean dialogLoadingGet = false;
                    if (dialog != null) {
                        // read dialog.loading
                        DialogLoading = dialog.loading;
                    }
                    updateRegistration(3, DialogLoading);

                    if (DialogLoading != null) {
                        // read dialog.loading.get()
                        dialogLoadingGet = DialogLoading.get();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(dialogLoadingGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((dialogLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    ObservableField<String> DialogTipMsg = null;
                    if (dialog != null) {
                        // read dialog.tipMsg
                        DialogTipMsg = dialog.tipMsg;
                    }
                    updateRegistration(4, DialogTipMsg);

                    if (DialogTipMsg != null) {
                        // read dialog.tipMsg.get()
                        DialogTipMsgGet = DialogTipMsg.get();
                    }
            }
            // The two commands are plain fields, not observables, so they are re-read only when
            // the dialog or theme bit is set; replacing a command on the same dialog does not
            // reach the buttons.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (dialog != null) {
                        // read dialog.qtyAddOnClickCommand
                        dialogQtyAddOnClickCommand = dialog.qtyAddOnClickCommand;
                        // read dialog.qtySubOnClickCommand
                        dialogQtySubOnClickCommand = dialog.qtySubOnClickCommand;
                    }
            }
            // The one inputValue1 value later fills both tvInput1 and tvInputSingle.
            if ((dirtyFlags & 0xc20L) != 0) {

                    ObservableField<String> DialogInputValue1 = null;
                    if (dialog != null) {
                        // read dialog.inputValue1
                        DialogInputValue1 = dialog.inputValue1;
                    }
                    updateRegistration(5, DialogInputValue1);

                    if (DialogInputValue1 != null) {
                        // read dialog.inputValue1.get()
                        DialogInputValue1Get = DialogInputValue1.get();
                    }
            }
            // inputPos picks which input gets the focused background. With 1, posOneBg is the
            // focused drawable and posZeroBg the unfocused one; with 0 it is the reverse. Any
            // other value, or a null field (read as 0 only when null), follows the same rule, so a
            // value such as 2 leaves both unfocused.
            if ((dirtyFlags & 0xc40L) != 0) {

                    ObservableInt DialogInputPos = null;
                    int dialogInputPosGet = 0;
                    if (dialog != null) {
                        // read dialog.inputPos
                        DialogInputPos = dialog.inputPos;
                    }
                    updateRegistration(6, DialogInputPos);

                    if (DialogInputPos != null) {
                        // read dialog.inputPos.get()
                        dialogInputPosGet = DialogInputPos.get();
                    }

                    // read ThemeMode.getEditBGFocus(dialog.inputPos.get() == 1)
                    posOneBg = ThemeMode.getEditBGFocus(dialogInputPosGet == 1);
                    // read ThemeMode.getEditBGFocus(dialog.inputPos.get() == 0)
                    posZeroBg = ThemeMode.getEditBGFocus(dialogInputPosGet == 0);
            }
            // The two visibilities are always opposite. When singleEdittext is true, the pair
            // container mboundView4 is GONE and tvInputSingle is VISIBLE; a null field counts as
            // false and shows the pair.
            if ((dirtyFlags & 0xc80L) != 0) {

                    ObservableBoolean DialogSingleEdittext = null;
                    boolean dialogDialogSingleEdittextGet = false;
                    if (dialog != null) {
                        // read dialog.singleEdittext
                        DialogSingleEdittext = dialog.singleEdittext;
                    }
                    updateRegistration(7, DialogSingleEdittext);

                    if (DialogSingleEdittext != null) {
                        // read dialog.singleEdittext.get()
                        dialogDialogSingleEdittextGet = DialogSingleEdittext.get();
                    }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(dialogDialogSingleEdittextGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // read dialog.singleEdittext.get() ? View.GONE : View.VISIBLE
                    doubleInputVisibility = ((dialogDialogSingleEdittextGet) ? (View.GONE) : (View.VISIBLE));

                    // read dialog.singleEdittext.get() ? View.VISIBLE : View.GONE
                    singleInputVisibility = ((dialogDialogSingleEdittextGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs when inputValue2, the dialog or the theme changes. It sets the second input's
            // text and recomputes both button icons from the same string.
            if ((dirtyFlags & 0xd00L) != 0) {

                    ObservableField<String> DialogInputValue2 = null;
                    if (dialog != null) {
                        // read dialog.inputValue2
                        DialogInputValue2 = dialog.inputValue2;
                    }
                    updateRegistration(8, DialogInputValue2);

                    if (DialogInputValue2 != null) {
                        // read dialog.inputValue2.get()
                        DialogInputValue2Get = DialogInputValue2.get();
                    }

                    // The text is parsed through Calculate, and its bd() result is compared with
                    // 9999 and with BigDecimal.ONE. If create returns null, the decimal passed on
                    // is null.
                    Calculate inputValue2Calculate = Calculate.create(DialogInputValue2Get);
                    BigDecimal inputValue2Decimal = null;
                    if (inputValue2Calculate != null) {
                        // read Calculate.create(dialog.inputValue2.get()).bd()
                        inputValue2Decimal = inputValue2Calculate.bd();
                    }

                    // read MathUtil.lt(inputValue2, 9999)
                    boolean belowMax = MathUtil.lt(inputValue2Decimal, maxDecimal);
                    // read MathUtil.mt(inputValue2, 1)
                    boolean aboveOne = MathUtil.mt(inputValue2Decimal, BigDecimal.ONE);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(belowMax) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(aboveOne) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // The icon only shows the state of each button. belowMax chooses between the
                    // enabled and disabled add icon, and aboveOne does the same for the subtract
                    // icon; the click commands are bound separately and do not depend on these
                    // booleans.
                    btnMoreDrawable = AppCompatResources.getDrawable(btnMore.getContext(),
                            belowMax ? R.drawable.ico_self_add_enable : R.drawable.ico_self_add_disable);
                    btnLessDrawable = AppCompatResources.getDrawable(btnLess.getContext(),
                            aboveOne ? R.drawable.ico_self_sub_enable : R.drawable.ico_self_sub_disable);
            }
            // A null hint2 becomes an empty hint instead of leaving the previous hint in place.
            if ((dirtyFlags & 0xe00L) != 0) {

                    ObservableField<String> DialogHint2 = null;
                    if (dialog != null) {
                        // read dialog.hint2
                        DialogHint2 = dialog.hint2;
                    }
                    updateRegistration(9, DialogHint2);

                    if (DialogHint2 != null) {
                        // read dialog.hint2.get()
                        DialogHint2Get = DialogHint2.get();
                    }

                    // read dialog.hint2.get() == null
                    DialogHint2GetEqualsNull = (DialogHint2Get) == (null);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(DialogHint2GetEqualsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // read dialog.hint2.get() == null ? "" : dialog.hint2.get()
        String tvInput2Hint = ((dirtyFlags & 0xe00L) != 0) ? (DialogHint2GetEqualsNull ? "" : DialogHint2Get) : null;
        // read dialog.title.get() == null ? @string/sale_serial : dialog.title.get()
        String titleText = null;
        // A null title falls back to the sale_serial string resource, so the title bar is never
        // set to null text by this path.
        if ((dirtyFlags & 0xc02L) != 0) {
            titleText = DialogTitleGetEqualsNull ? mboundView2.getResources().getString(R.string.sale_serial) : DialogTitleGet;
        }
        // read dialog.hint1.get() == null ? "" : dialog.hint1.get()
        String tvInput1Hint = ((dirtyFlags & 0xc01L) != 0) ? (DialogHint1GetEqualsNull ? "" : DialogHint1Get) : null;
        // batch finished
        if ((dirtyFlags & 0xd00L) != 0) {
                // Both icons and the second input's text change together, because all three depend
                // on inputValue2.
                ImageViewBindingAdapter.setImageDrawable((ImageView) this.btnLess, btnLessDrawable);
                ImageViewBindingAdapter.setImageDrawable((ImageView) this.btnMore, btnMoreDrawable);
                TextViewBindingAdapter.setText(this.tvInput2, DialogInputValue2Get);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
                // Each click goes through ViewAdapter.onClickCommand with the flag set to true.
                // Less runs qtySubOnClickCommand and more runs qtyAddOnClickCommand, read from the
                // dialog current in this pass.
                ViewAdapter.onClickCommand((ImageView) this.btnLess, dialogQtySubOnClickCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
                ViewAdapter.onClickCommand((ImageView) this.btnMore, dialogQtyAddOnClickCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        // The text watchers are installed only here, so two-way input starts only after a pass
        // with the theme bit set, which the constructor's invalidateAll provides.
        if ((dirtyFlags & 0x800L) != 0) {
                ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBG);
                this.mboundView02.setIco(APPConstance.NoticeIcon.ERR);
                this.mboundView02.setNoBg(true);
                ViewBindingAdapter.setBackground(this.mboundView1, dialogTitleBG);
                this.mboundView2.setTextColor(textColor);
                this.tvInput1.setTextColor(textColor);
                this.tvInput1.setHintTextColor(textHintColor);
                // Only the inverse listener is passed, so a text change reaches the dialog and
                // nothing else. Passing it again replaces the earlier watcher rather than adding
                // another one.
                TextViewBindingAdapter.setTextWatcher(this.tvInput1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvInput1androidTextAttrChanged);
                this.tvInput2.setTextColor(textColor);
                this.tvInput2.setHintTextColor(textHintColor);
                TextViewBindingAdapter.setTextWatcher(this.tvInput2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvInput2androidTextAttrChanged);
                this.tvInputSingle.setTextColor(textColor);
                this.tvInputSingle.setHintTextColor(textHintColor);
                TextViewBindingAdapter.setTextWatcher(this.tvInputSingle, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvInputSingleandroidTextAttrChanged);
        }
        // Forwarded to the background binding, which applies it when executeBindingsOn runs at the
        // end of this pass.
        if ((dirtyFlags & 0xc04L) != 0) {
                this.mboundView0.setBgAlpha(DialogBgAlphaGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                this.mboundView02.setText(DialogTipMsgGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, titleText);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                this.mboundView4.setVisibility(doubleInputVisibility);
                this.tvInputSingle.setVisibility(singleInputVisibility);
        }
        // tvInputSingle shares posZeroBg with mboundView5, so single-input mode shows focus
        // exactly as position 0 of the pair would.
        if ((dirtyFlags & 0xc40L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView5, posZeroBg);
                ViewBindingAdapter.setBackground(this.mboundView9, posOneBg);
                ViewBindingAdapter.setBackground(this.tvInputSingle, posZeroBg);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                this.progressBar.setVisibility(progressBarVisibility);
        }
        // The hint1 result fills both tvInput1 and tvInputSingle, matching how inputValue1 feeds
        // both views.
        if ((dirtyFlags & 0xc01L) != 0) {
                this.tvInput1.setHint(tvInput1Hint);
                this.tvInputSingle.setHint(tvInput1Hint);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                TextViewBindingAdapter.setText(this.tvInput1, DialogInputValue1Get);
                TextViewBindingAdapter.setText(this.tvInputSingle, DialogInputValue1Get);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
                this.tvInput2.setHint(tvInput2Hint);
        }
        // The included bindings run last, after their setters above, so they use this pass's
        // alpha, icon and toast text.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.hint1
        flag 1 (0x2L): dialog.title
        flag 2 (0x4L): dialog.bgAlpha
        flag 3 (0x8L): dialog.loading
        flag 4 (0x10L): dialog.tipMsg
        flag 5 (0x20L): dialog.inputValue1
        flag 6 (0x40L): dialog.inputPos
        flag 7 (0x80L): dialog.singleEdittext
        flag 8 (0x100L): dialog.inputValue2
        flag 9 (0x200L): dialog.hint2
        flag 10 (0x400L): dialog
        flag 11 (0x800L): ThemeMode values
        flag 12 (0x1000L): dialog.hint2.get() != null
        flag 13 (0x2000L): dialog.hint2.get() == null
        flag 14 (0x4000L): dialog.title.get() != null
        flag 15 (0x8000L): dialog.title.get() == null
        flag 16 (0x10000L): dialog.hint1.get() != null
        flag 17 (0x20000L): dialog.hint1.get() == null
        flag 18 (0x40000L): !dialog.singleEdittext.get()
        flag 19 (0x80000L): dialog.singleEdittext.get()
        flag 20 (0x100000L): !MathUtil.mt(inputValue2, 1)
        flag 21 (0x200000L): MathUtil.mt(inputValue2, 1)
        flag 22 (0x400000L): !MathUtil.lt(inputValue2, 9999)
        flag 23 (0x800000L): MathUtil.lt(inputValue2, 9999)
        flag 24 (0x1000000L): !dialog.singleEdittext.get()
        flag 25 (0x2000000L): dialog.singleEdittext.get()
        flag 26 (0x4000000L): !dialog.loading.get()
        flag 27 (0x8000000L): dialog.loading.get()
    */
}
