/*
 * Binds the dialog layout to a PrinceTagAddPluDialog: it finds the views, watches nine observable
 * fields of the dialog and pushes their values into those views. Each observable change, each new
 * dialog and each full invalidation sets a bit in mDirtyFlags. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose masks match. Two listeners
 * carry edits back the other way: one copies the edPluName text into dialog.input and one copies
 * the checkbox state into dialog.selectedAll. Theme colours and backgrounds come from ThemeMode
 * and are applied only on full invalidation, while the two included layouts are invalidated, given
 * the lifecycle owner and executed along with this binding.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.data.vo.ClassifyVO;
import com.zaldarel.szpos.dialog.PrinceTagAddPluDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogPricetagAddPluBindingImpl extends DialogPricetagAddPluBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 27 matches the slot count passed to mapBindings in the constructor, so every
        // bindings[] index used below (0 to 26) must stay under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // Index 0 is the root. The two included layouts fill binding slots 24 and 25, which the
        // constructor reads back as mboundView0 and mboundView02.
        sIncludes.setIncludes(0
                , new String[] {"content_dialog_bg", "toast_my"}
                , new int[] {24, 25}
                , new int[] {com.zaldarel.szpos.R.layout.content_dialog_bg, com.zaldarel.szpos.R.layout.toast_my});
        sViewsWithIds = new android.util.SparseIntArray();
        // ly_btn has an id but no binding expression, so it takes the last slot, 26, and is handed
        // to the superclass as a plain view.
        sViewsWithIds.put(com.zaldarel.szpos.R.id.ly_btn, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Included toast layout: executeBindings gives it a fixed error icon and no background, and
     * takes its text from dialog.tipMsg.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;
    /**
     * Its background switches between the dark and light title drawables with
     * ThemeMode.darkMode().
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Two-way bound to dialog.selectedAll, through setChecked in one direction and
     * mboundView11androidCheckedAttrChanged in the other.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    /**
     * Visible only when the dialog is not loading and its list is non-null and empty; in dark mode
     * its alpha is halved.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    /**
     * Receives the focused edit background when dialog.focusPosition is 0.
     */
    @NonNull
    private final View mboundView4;
    /**
     * A click runs dialog.clzOnClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Included background layout whose alpha follows dialog.bgAlpha.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edPluNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edPluName text changes and copies the text into dialog.input; it does
        // nothing while no dialog is set or its input field is null. Setting input raises bit 0x1
        // through onChangeDialogInput, so the next rebind writes the same text back into
        // edPluName.
        @Override
        public void onChange() {
            // Inverse of dialog.input.get()
            //         is dialog.input.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPluName);
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.dialog.PrinceTagAddPluDialog dialog = mDialog;
            // dialog.input != null
            boolean dialogInputJavaLangObjectNull = false;
            // dialog.input
            androidx.databinding.ObservableField<java.lang.String> dialogInput = null;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInput = dialog.input;

                dialogInputJavaLangObjectNull = (dialogInput) != (null);
                if (dialogInputJavaLangObjectNull) {

                    dialogInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the checkbox: its checked state is written into dialog.selectedAll, which
     * raises bit 0x20 so the next rebind re-applies that state through setChecked.
     */
    private androidx.databinding.InverseBindingListener mboundView11androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.selectedAll.get()
            //         is dialog.selectedAll.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView11.isChecked();
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.dialog.PrinceTagAddPluDialog dialog = mDialog;
            // dialog.selectedAll != null
            boolean dialogSelectedAllJavaLangObjectNull = false;
            // dialog.selectedAll
            androidx.databinding.ObservableBoolean dialogSelectedAll = null;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogSelectedAll = dialog.selectedAll;

                dialogSelectedAllJavaLangObjectNull = (dialogSelectedAll) != (null);
                if (dialogSelectedAllJavaLangObjectNull) {

                    dialogSelectedAll.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // End To Two-Way Databinding events.

    // Bit flags marking which bindings need to be re-evaluated.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 27-slot array from view tags, the include table
     * and the id table. The private constructor then unpacks that array.
     */
    public DialogPricetagAddPluBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DialogPricetagAddPluBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observables this binding can register, matching local field ids 0
        // to 8 in onFieldChange. Each cast takes a named view out of its fixed slot, so the slot
        // numbers must match those in the layout tables.
        super(bindingComponent, root, 9
            , (com.zaldarel.szpos.widget.autoComplete.MyAutoEditView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Each tag here only served mapBindings in placing the view in its slot, so it is reset to
        // null.
        this.autoComplete.setTag(null);
        this.btnBack.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSure.setTag(null);
        this.contentLayout.setTag(null);
        this.edPluName.setTag(null);
        this.lyTitleTab.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[24];
        // Registering the included binding as a child lets invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings forward to mboundView0 and mboundView02.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[25];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.tvLabelClazz.setTag(null);
        this.tvLabelName.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Replaces the initial all-ones dirty value with the single full-invalidation bit and
        // schedules the first bind. That bind is also what installs the two-way listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-invalidation bit. Every mask tied to a dialog field includes
                // it, so this one bit refreshes every view. It is also the only bit that re-reads
                // ThemeMode and reattaches the text watcher and checkbox listener.
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own dirty state, so they are invalidated here too or
        // their views would not be refreshed along with this one.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        // Only schedules the rebind; views change when executeBindings runs, not during this call.
        requestRebind();
    }

    /**
     * Returns true while this binding or either included binding still holds unapplied changes.
     * Its own flags are read under the same lock that the writers use.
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
     * Only variable id 10, the dialog, is known. Any other id returns false so the caller can tell
     * the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the "dialog" variable
        if (10 == variableId) {
            // A value under id 10 that is not a PrinceTagAddPluDialog fails this cast with
            // ClassCastException.
            setDialog((com.zaldarel.szpos.dialog.PrinceTagAddPluDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dialog and raises bit 0x200, which makes executeBindings re-read every dialog
     * field and re-register its observables. Null is accepted; the views then get defaults: null
     * text, unchecked box, disabled half-alpha buttons, and hidden progress bar and list-state
     * view.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PrinceTagAddPluDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that property 10 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * The included bindings get the same lifecycle owner, so they stay in step with this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from the observable registered under local field id 0 to 8. The ids must
     * match the updateRegistration calls in executeBindings; reordering one side means the other
     * must follow. An unknown id returns false and nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogListPlu((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel>) object, fieldId);
            case 2 :
                return onChangeDialogSureEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogSelectedClz((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.ClassifyVO>) object, fieldId);
            case 4 :
                return onChangeDialogFocusPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeDialogSelectedAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 7 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one bit: input 0x1, listPlu 0x2, sureEnable 0x4, selectedClz 0x8,
     * focusPosition 0x10, selectedAll 0x20, bgAlpha 0x40, loading 0x80, tipMsg 0x100.
     */
    private boolean onChangeDialogInput(androidx.databinding.ObservableField<java.lang.String> DialogInput, int fieldId) {
        // Only field id 0 marks the binding dirty and returns true. Any other field id returns
        // false, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * List callbacks also report field id 0. So adding, removing or replacing items raises bit
     * 0x2, which rebinds the adapter and re-checks the empty-list visibility.
     */
    private boolean onChangeDialogListPlu(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel> DialogListPlu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSureEnable(androidx.databinding.ObservableBoolean DialogSureEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSelectedClz(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.ClassifyVO> DialogSelectedClz, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFocusPosition(androidx.databinding.ObservableInt DialogFocusPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSelectedAll(androidx.databinding.ObservableBoolean DialogSelectedAll, int fieldId) {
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
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three passes. First it reads the dialog observables selected by the dirty bits.
     * Then it derives dependent values, setting extra local bits from 0x800 upward that record
     * which branch was taken. Last it writes to the views whose masks match and runs the included
     * bindings.
     */
    @Override
    protected void executeBindings() {
        // The flags are taken and cleared inside the lock. A change that arrives during this pass
        // therefore sets a fresh bit and causes another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every dialog field below comes from the same dialog even if setDialog runs
        // meanwhile.
        PrinceTagAddPluDialog dialog = mDialog;
        int themeModeTextColor = 0;
        int themeModeGetText = 0;
        Drawable darkModeLyTitleTabBg = null;
        Drawable darkModeMboundView1Bg = null;
        GradientDrawable themeModeDialogContentBG = null;
        int themeModeTextHint = 0;
        float darkModeFloat05Float1 = 0f;
        Drawable themeModeNegativeBtnBG = null;
        int themeModePositiveBtnTxtColor = 0;
        boolean themeModeDarkMode = false;
        BindingCommand dialogEditViewOnClickCommand = null;
        BindingCommand dialogQueryOnClickCommand = null;
        BindingCommand dialogSureOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        BindingCommand dialogClzOnClickCommand = null;
        ObservableField<String> dialogInput = null;
        String dialogInputGet = null;
        ObservableList<PriceTagPluItemViewModel> dialogListPlu = null;
        ItemBinding dialogItemBindingListGift = null;
        ObservableBoolean dialogSureEnable = null;
        boolean dialogSureEnableGet = false;
        float dialogSureEnableFloat1Float05 = 0f;
        ObservableField<ClassifyVO> dialogSelectedClz = null;
        boolean dialogSelectedClzJavaLangObjectNull = false;
        ObservableInt dialogFocusPosition = null;
        int dialogFocusPositionGet = 0;
        Drawable themeModeEditBGFocusDialogFocusPositionInt1 = null;
        Drawable themeModeEditBGFocusDialogFocusPositionInt0 = null;
        ObservableBoolean dialogSelectedAll = null;
        boolean dialogSelectedAllGet = false;
        ObservableFloat dialogBgAlpha = null;
        float dialogBgAlphaGet = 0f;
        ObservableBoolean dialogLoading = null;
        boolean dialogLoadingGet = false;
        boolean dialogLoadingGetBoolean0 = false;
        int dialogLoadingGetViewVISIBLEViewGONE = 0;
        ObservableField<String> dialogTipMsg = null;
        String dialogTipMsgGet = null;
        boolean textUtilsIsEmptyDialogInputGetBoolean0 = false;
        boolean dialogListPluEmpty = false;
        boolean dialogLoadingGetBoolean0DialogListPluEmptyBooleanFalse = false;
        int mboundView22Visibility = 0;
        boolean dialogSelectedClzJavaLangObjectNullBooleanTrueTextUtilsIsEmptyDialogInputGetBoolean0 = false;
        float btnSearchAlpha = 0f;

        // Theme values are read only on full invalidation, so a theme switch reaches these views
        // only after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

                // read ThemeMode values
                themeModeTextColor = ThemeMode.textColor();
                themeModeGetText = ThemeMode.getText();
                themeModeDialogContentBG = ThemeMode.getDialogContentBG();
                themeModeTextHint = ThemeMode.getTextHint();
                themeModeNegativeBtnBG = ThemeMode.negativeBtnBG();
                themeModePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x400L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }

                // read ThemeMode.darkMode() ? 0.5f : 1.0f
                darkModeFloat05Float1 = ((themeModeDarkMode) ? (0.5f) : (1.0f));
                // Dark mode picks the dark title-tab and title drawables; darkModeFloat05Float1 is
                // 0.5 in dark mode and 1.0 otherwise and becomes the alpha of mboundView22.
                darkModeLyTitleTabBg = AppCompatResources.getDrawable(lyTitleTab.getContext(), (themeModeDarkMode) ? (R.drawable.bg_round_2_1d) : (R.drawable.base_round_2_f6));
                darkModeMboundView1Bg = AppCompatResources.getDrawable(mboundView1.getContext(), (themeModeDarkMode) ? (R.drawable.bg_dialog_title_dark) : (R.drawable.bg_dialog_title_light));
        }
        // 0x7ff is the union of the eleven bits that the handlers, setDialog and invalidateAll can
        // set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The commands are plain fields, not observables, so they are re-read only when the
            // dialog itself changes or on full invalidation (mask 0x600).
            if ((dirtyFlags & 0x600L) != 0) {
                    if (dialog != null) {
                        // read dialog.editViewOnClickCommand
                        dialogEditViewOnClickCommand = dialog.editViewOnClickCommand;
                        // read dialog.queryOnClickCommand
                        dialogQueryOnClickCommand = dialog.queryOnClickCommand;
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                        // read dialog.clzOnClickCommand
                        dialogClzOnClickCommand = dialog.clzOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {


                    if (dialog != null) {
                        // read Dialog.input
                        dialogInput = dialog.input;
                    }
                    // updateRegistration moves the listener for local id 0 to the current input
                    // field, or drops it when the dialog or field is null. A replaced dialog
                    // therefore stops driving this view.
                    updateRegistration(0, dialogInput);


                    if (dialogInput != null) {
                        // read Dialog.input.get()
                        dialogInputGet = dialogInput.get();
                    }
            }
            // The list and its item binding are read together because setAdapter at the end needs
            // both.
            if ((dirtyFlags & 0x602L) != 0) {


                    if (dialog != null) {
                        // read Dialog.listPlu
                        dialogListPlu = dialog.listPlu;
                        // read dialog.itemBindingListGift
                        dialogItemBindingListGift = dialog.itemBindingListGift;
                    }
                    updateRegistration(1, dialogListPlu);

            }
            // With sureEnable true the Sure button gets alpha 1.0, otherwise 0.5. For example,
            // sureEnable false gives a half-transparent button that is disabled and not focusable.
            if ((dirtyFlags & 0x604L) != 0) {


                    if (dialog != null) {
                        // read Dialog.sureEnable
                        dialogSureEnable = dialog.sureEnable;
                    }
                    updateRegistration(2, dialogSureEnable);


                    if (dialogSureEnable != null) {
                        // read Dialog.sureEnable.get()
                        dialogSureEnableGet = dialogSureEnable.get();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(dialogSureEnableGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read (Dialog.sureEnable.get()) ? (1) : (0.5f)
                    dialogSureEnableFloat1Float05 = (dialogSureEnableGet) ? (1.0f) : (0.5f);
            }
            // Mask 0x609 covers input 0x1 as well as selectedClz 0x8, because the search button's
            // state depends on both.
            if ((dirtyFlags & 0x609L) != 0) {


                    if (dialog != null) {
                        // read Dialog.selectedClz
                        dialogSelectedClz = dialog.selectedClz;
                    }
                    updateRegistration(3, dialogSelectedClz);


                    // read Dialog.selectedClz.get() != null
                    dialogSelectedClzJavaLangObjectNull = ((dialogSelectedClz != null) ? (dialogSelectedClz.get()) : (null)) != (null);
                // With no class selected, bit 0x8000 is set so the input text is read further
                // down. With a class selected, search is enabled whatever the input holds.
                if((dirtyFlags & 0x609L) != 0) {
                    if(dialogSelectedClzJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // focusPosition chooses which field gets the focused background: 0 highlights
            // mboundView4 and 1 highlights edPluName. Any other value gives both
            // ThemeMode.getEditBGFocus(false).
            if ((dirtyFlags & 0x610L) != 0) {


                    if (dialog != null) {
                        // read Dialog.focusPosition
                        dialogFocusPosition = dialog.focusPosition;
                    }
                    updateRegistration(4, dialogFocusPosition);


                    if (dialogFocusPosition != null) {
                        // read Dialog.focusPosition.get()
                        dialogFocusPositionGet = dialogFocusPosition.get();
                    }


                    // read ThemeMode.getEditBGFocus(Dialog.focusPosition.get() == 0)
                    themeModeEditBGFocusDialogFocusPositionInt0 = ThemeMode.getEditBGFocus((dialogFocusPositionGet) == (0));
                    // read ThemeMode.getEditBGFocus(Dialog.focusPosition.get() == 1)
                    themeModeEditBGFocusDialogFocusPositionInt1 = ThemeMode.getEditBGFocus((dialogFocusPositionGet) == (1));
            }
            // The checkbox state is read here and applied by setChecked near the end.
            if ((dirtyFlags & 0x620L) != 0) {


                    if (dialog != null) {
                        // read Dialog.selectedAll
                        dialogSelectedAll = dialog.selectedAll;
                    }
                    updateRegistration(5, dialogSelectedAll);


                    if (dialogSelectedAll != null) {
                        // read Dialog.selectedAll.get()
                        dialogSelectedAllGet = dialogSelectedAll.get();
                    }
            }
            // A null dialog or field leaves the alpha at 0f for the included background.
            if ((dirtyFlags & 0x640L) != 0) {


                    if (dialog != null) {
                        // read Dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    updateRegistration(6, dialogBgAlpha);


                    if (dialogBgAlpha != null) {
                        // read Dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
            // Mask 0x682 includes listPlu 0x2 because the list-state view depends on loading and
            // the list together. The progress bar uses the narrower 0x680 and ignores list
            // changes.
            if ((dirtyFlags & 0x682L) != 0) {


                    if (dialog != null) {
                        // read Dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    updateRegistration(7, dialogLoading);


                    if (dialogLoading != null) {
                        // read Dialog.loading.get()
                        dialogLoadingGet = dialogLoading.get();
                    }
                // The progress bar is VISIBLE while loading and GONE otherwise.
                if((dirtyFlags & 0x680L) != 0) {
                    if(dialogLoadingGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read !Dialog.loading.get()
                    dialogLoadingGetBoolean0 = !dialogLoadingGet;
                // When not loading, bit 0x4000 is set so the list's emptiness is read below. While
                // loading, the list contents are not inspected.
                if((dirtyFlags & 0x682L) != 0) {
                    if(dialogLoadingGetBoolean0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x680L) != 0) {

                    // read Dialog.loading.get() ? View.VISIBLE : View.GONE
                    dialogLoadingGetViewVISIBLEViewGONE = ((dialogLoadingGet) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {


                    if (dialog != null) {
                        // read Dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                    updateRegistration(8, dialogTipMsg);


                    if (dialogTipMsg != null) {
                        // read Dialog.tipMsg.get()
                        dialogTipMsgGet = dialogTipMsg.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

                // The input is re-read here because the 0x601 block ran only for the input, dialog
                // or full bit, whereas this value is needed whenever selectedClz alone changed.
                // Registering id 0 again on the same field leaves the listener in place.
                if (dialog != null) {
                    // read Dialog.input
                    dialogInput = dialog.input;
                }
                updateRegistration(0, dialogInput);


                if (dialogInput != null) {
                    // read Dialog.input.get()
                    dialogInputGet = dialogInput.get();
                }


                // read !TextUtils.isEmpty(Dialog.input.get())
                textUtilsIsEmptyDialogInputGetBoolean0 = !TextUtils.isEmpty(dialogInputGet);
        }
        // The list is fetched here in case only loading changed; a null list counts as not empty.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (dialog != null) {
                    // read Dialog.listPlu
                    dialogListPlu = dialog.listPlu;
                }
                updateRegistration(1, dialogListPlu);


                if (dialogListPlu != null) {
                    // read Dialog.listPlu.isEmpty()
                    dialogListPluEmpty = dialogListPlu.isEmpty();
                }
        }

        // Example: loading false with an empty list gives VISIBLE. Loading true gives GONE
        // whatever the list holds, and a null list also gives GONE.
        if ((dirtyFlags & 0x682L) != 0) {

                // read !Dialog.loading.get() ? Dialog.listPlu.isEmpty() : false
                dialogLoadingGetBoolean0DialogListPluEmptyBooleanFalse = ((dialogLoadingGetBoolean0) ? (dialogListPluEmpty) : (false));
            if((dirtyFlags & 0x682L) != 0) {
                if(dialogLoadingGetBoolean0DialogListPluEmptyBooleanFalse) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read (!Dialog.loading.get() && Dialog.listPlu.isEmpty()) ? View.VISIBLE : View.GONE
                mboundView22Visibility = ((dialogLoadingGetBoolean0DialogListPluEmptyBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        // Search is enabled when a class is selected or the typed text is not empty. For example,
        // selectedClz null with input "" gives false and alpha 0.5, while input "12" gives true
        // and alpha 1.0.
        if ((dirtyFlags & 0x609L) != 0) {

                // read (Dialog.selectedClz.get() != null) ? true : !TextUtils.isEmpty(Dialog.input.get())
                dialogSelectedClzJavaLangObjectNullBooleanTrueTextUtilsIsEmptyDialogInputGetBoolean0 = ((dialogSelectedClzJavaLangObjectNull) ? (true) : (textUtilsIsEmptyDialogInputGetBoolean0));
            if((dirtyFlags & 0x609L) != 0) {
                if(dialogSelectedClzJavaLangObjectNullBooleanTrueTextUtilsIsEmptyDialogInputGetBoolean0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                btnSearchAlpha = ((dialogSelectedClzJavaLangObjectNullBooleanTrueTextUtilsIsEmptyDialogInputGetBoolean0) ? (1.0f) : (0.5f));
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            autoComplete.setTextColor(themeModeTextColor);
            // Everything in this block depends only on ThemeMode or fixed values, so it runs just
            // on full invalidation.
            autoComplete.setHintTextColor(themeModeTextHint);
            ViewBindingAdapter.setBackground(btnBack, themeModeNegativeBtnBG);
            btnBack.setTextColor(themeModeTextColor);
            ViewAdapter.setRoundByteRes(btnBack, false, true);
            btnSearch.setTextColor(themeModePositiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(btnSearch, false, false);
            btnSure.setTextColor(themeModePositiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(btnSure, false, false);
            ViewBindingAdapter.setBackground(contentLayout, themeModeDialogContentBG);
            edPluName.setTextColor(themeModeTextColor);
            edPluName.setHintTextColor(themeModeTextHint);
            // Attaches the text watcher that calls edPluNameandroidTextAttrChanged. It is
            // installed only here, on full invalidation, which the constructor always triggers.
            TextViewBindingAdapter.setTextWatcher(edPluName, null, null, null, edPluNameandroidTextAttrChanged);
            ViewBindingAdapter.setBackground(lyTitleTab, darkModeLyTitleTabBg);
            // The toast always uses the error icon and no background; only its text changes later,
            // from tipMsg.
            mboundView02.setIco(APPConstance.NoticeIcon.ERR);
            mboundView02.setNoBg(true);
            ViewBindingAdapter.setBackground(mboundView1, darkModeMboundView1Bg);
            mboundView1.setTextColor(themeModeGetText);
            mboundView11.setTextColor(themeModeTextColor);
            // Hooks the checkbox's checked-change listener to the inverse listener that writes
            // dialog.selectedAll.
            CompoundButtonBindingAdapter.setListeners(mboundView11, null, mboundView11androidCheckedAttrChanged);
            mboundView12.setTextColor(themeModeTextColor);
            mboundView13.setTextColor(themeModeTextColor);
            mboundView14.setTextColor(themeModeTextColor);
            mboundView15.setTextColor(themeModeTextColor);
            mboundView16.setTextColor(themeModeTextColor);
            mboundView17.setTextColor(themeModeTextColor);
            mboundView18.setTextColor(themeModeTextColor);
            com.zaldarel.szpos.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(recyclerView, null, true);
            tvLabelClazz.setTextColor(themeModeTextColor);
            tvLabelName.setTextColor(themeModeTextColor);
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // setAlpha needs API 11, hence the build-version guard.
                mboundView22.setAlpha(darkModeFloat05Float1);
            }
        }
        // Click commands are rebound whenever the dialog changes; with a null dialog each view
        // gets a null command.
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(btnBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(btnSearch, dialogQueryOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(btnSure, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(edPluName, dialogEditViewOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView6, dialogClzOnClickCommand, false);
        }
        // btnSearch alpha and enabled state come from the same derived flag, so the button looks
        // dimmed exactly when it cannot be pressed.
        if ((dirtyFlags & 0x609L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                btnSearch.setAlpha(btnSearchAlpha);
            }
            // api target 1

            btnSearch.setEnabled(dialogSelectedClzJavaLangObjectNullBooleanTrueTextUtilsIsEmptyDialogInputGetBoolean0);
        }
        // The Sure button follows sureEnable: enabled and focusable together, with alpha 1.0 or
        // 0.5.
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                btnSure.setAlpha(dialogSureEnableFloat1Float05);
            }
            // api target 1

            btnSure.setEnabled(dialogSureEnableGet);
            btnSure.setFocusable(dialogSureEnableGet);
        }
        // Both backgrounds are set together so that only one field shows focus at a time.
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(edPluName, themeModeEditBGFocusDialogFocusPositionInt1);
            ViewBindingAdapter.setBackground(mboundView4, themeModeEditBGFocusDialogFocusPositionInt0);
        }
        // Pushes dialog.input into the field. This also runs after the user's own edit, because
        // the inverse listener sets input and so raises bit 0x1.
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(edPluName, dialogInputGet);
        }
        // Alpha for the included background comes from dialog.bgAlpha, or 0f when the dialog or
        // its field is null.
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        // The toast text follows dialog.tipMsg; a null dialog or field gives null text.
        if ((dirtyFlags & 0x700L) != 0) {
            // api target 1

            mboundView02.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(mboundView11, dialogSelectedAllGet);
        }
        // Uses the loading-and-empty result derived under the same 0x682 mask above.
        if ((dirtyFlags & 0x682L) != 0) {
            // api target 1

            mboundView22.setVisibility(mboundView22Visibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // api target 1

            progressBar.setVisibility(dialogLoadingGetViewVISIBLEViewGONE);
        }
        // Rebinds the RecyclerView adapter with the current item binding and list whenever the
        // list reports a change, the dialog changes or the whole binding is invalidated.
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            BindingRecyclerViewAdapters.setAdapter(recyclerView, dialogItemBindingListGift, dialogListPlu, null, null, null, null);
        }
        // The included bindings run last, after their values (bgAlpha, toast icon and text) were
        // set above.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
}
