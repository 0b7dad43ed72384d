/*
 * Binds a DiscDetailedListDialog to its dialog layout. It pushes the dialog's observable fields
 * into the views: search input, item list, confirm-enabled flag, select-all flag, background
 * alpha, loading flag and tip message. It also wires the click commands and writes text and
 * checkbox edits back into input and selectedAll. setDialog, invalidateAll and the onFieldChange
 * callbacks of registered observables set bits in mDirtyFlags, and requestRebind later drives
 * executeBindings, which snapshots the bits and updates only the views whose masks match. Theme
 * colours and drawables come from ThemeMode only on a full invalidation, and the background and
 * toast includes are bound alongside and flushed at the end of each pass.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.DiscDetailedListDialog;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;
import com.zaldarel.szpos.viewmodel.priceTag.DiscDetailedListItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Views that carry binding expressions but are not fields of the base class are kept here as
 * mboundView fields, each named after its slot in the bindings array.
 */
public class DialogDiscDetailedListBindingImpl extends DialogDiscDetailedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 24 slots: indices 0 to 20 are views with expressions, 21 and 22 hold the two included
        // bindings, and 23 holds ly_btn, which has an id but no expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Both includes hang off the root at index 0 and land in slots 21 and 22, in the same
        // order as the layout names given.
        sIncludes.setIncludes(0, new String[]{"content_dialog_bg", "toast_my"},
                new int[]{21, 22}, new int[]{R.layout.content_dialog_bg,
                        R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        // ly_btn is found by id so it can be handed to the base constructor; executeBindings never
        // touches it.
        sViewsWithIds.put(R.id.ly_btn, 23);
    }

    @NonNull
    private final ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    // Inverse Binding Event Handlers
    private InverseBindingListener etitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.input.get()
            //         is dialog.input.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etit);
            // localize variables for thread safety
            DiscDetailedListDialog dialog = mDialog;
            // mDialog is read when the edit happens, so the listener follows whichever dialog is
            // current; with no dialog, or a null input field, the typed text is dropped.
            if (dialog != null) {
                ObservableField<java.lang.String> dialogInput = dialog.input;
                if (dialogInput != null) {
                    dialogInput.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Installed on the checkbox only during a full pass; copying the checked state into
     * selectedAll marks bit 0x8, so the next pass re-applies that same value to the checkbox.
     */
    private InverseBindingListener mboundView8androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.selectedAll.get()
            //         is dialog.selectedAll.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView8.isChecked();
            // localize variables for thread safety
            DiscDetailedListDialog dialog = mDialog;
            if (dialog != null) {
                ObservableBoolean dialogSelectedAll = dialog.selectedAll;
                if (dialogSelectedAll != null) {
                    dialogSelectedAll.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit map: 0x1 input, 0x2 listPlu, 0x4 sureEnable, 0x8 selectedAll, 0x10 bgAlpha, 0x20
     * loading, 0x40 tipMsg, 0x80 the dialog variable, 0x100 full pass; e.g. mask 0x181 means
     * input, dialog or full. Starting at -1L marks everything until the constructor's
     * invalidateAll sets 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final ToastMyBinding mboundView02;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root, fills the 24-slot array using sIncludes and sViewsWithIds, and hands
     * it to the private constructor.
     */
    public DialogDiscDetailedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private DialogDiscDetailedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching registration ids 0 to 6 used by
        // updateRegistration and onFieldChange; the casts take the base-class views from their
        // fixed slots.
        super(bindingComponent, root, 7
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[7]
                , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags mapBindings used to locate each view; the mboundView fields below are
        // filled and cleared the same way.
        this.btnBack.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSure.setTag(null);
        this.contentLayout.setTag(null);
        this.etit.setTag(null);
        this.lyTitleTab.setTag(null);
        this.mboundView0 = (ContentDialogBgBinding) bindings[21];
        // Registers the include as contained by this binding, so its rebinds are coordinated with
        // this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ToastMyBinding) bindings[22];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.tvLabelName.setTag(null);
        // setRootTag links the root view to this binding instance; invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so the next pass rereads all dialog
            // fields and the theme; assigning it also replaces any bits already pending.
            mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own flags and have to be invalidated separately.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first, then each include; true if any of the three has work
            // waiting.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10, the dialog, is known here; any other id returns false so the caller
        // can tell it was ignored.
        if (10 == variableId) {
            setDialog((com.zaldarel.szpos.dialog.DiscDetailedListDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.DiscDetailedListDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            // 0x80 is in every dialog-dependent mask, so fields, commands and the list are all
            // reread from the new dialog; with null, registrations are dropped and views get
            // default values.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        // Schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner so their lifecycle-aware bindings follow this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings; an unknown id
        // returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeDialogInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeDialogListPlu((androidx.databinding.ObservableList<DiscDetailedListItemViewModel>) object, fieldId);
            case 2:
                return onChangeDialogSureEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeDialogSelectedAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 5:
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogInput(androidx.databinding.ObservableField<java.lang.String> DialogInput, int fieldId) {
        // fieldId 0 means the whole observable changed; only then is bit 0x1 set and true returned
        // to schedule a rebind, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogListPlu(androidx.databinding.ObservableList<DiscDetailedListItemViewModel> DialogListPlu, int fieldId) {
        // Any list change arrives here as fieldId 0 and marks 0x2, which reaches both the adapter
        // (mask 0x182) and the empty-view check (mask 0x1a2).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogSureEnable(androidx.databinding.ObservableBoolean DialogSureEnable, int fieldId) {
        // 0x4 drives mask 0x184: enabled state, focusability and alpha of btnSure.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogSelectedAll(androidx.databinding.ObservableBoolean DialogSelectedAll, int fieldId) {
        // 0x8 drives mask 0x188, the checkbox state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        // 0x10 drives mask 0x190, the alpha handed to the background include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        // 0x20 drives both the progress bar (0x1a0) and the empty view (0x1a2).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        // 0x40 drives mask 0x1c0, the toast include's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When a read branch is skipped, the matching view update below is skipped by the same
        // mask, so these defaults only reach views when the dialog or one of its fields is null.
        java.lang.String dialogInputGet = null;
        boolean dialogListPluEmpty = false;
        boolean dialogSureEnableGet = false;
        ItemBinding dialogItemBindingListGift = null;
        BindingCommand dialogCloseOnClickCommand = null;
        BindingCommand dialogEditViewOnClickCommand = null;
        BindingCommand dialogQueryOnClickCommand = null;
        BindingCommand dialogSureOnClickCommand = null;
        java.lang.String dialogTipMsgGet = null;
        float dialogBgAlphaGet = 0;
        ObservableList dialogListPlu = null;
        boolean dialogSelectedAllGet = false;
        boolean dialogLoadingGet = false;
        boolean notDialogLoadingGet = false;
        int progressBarVisibility = 0;
        int mboundView19Visibility = 0;
        float dialogSureEnableAlpha = 0;
        ObservableField<java.lang.String> dialogInput = null;
        ObservableBoolean dialogSureEnable = null;
        ObservableBoolean dialogSelectedAll = null;
        ObservableFloat dialogBgAlpha = null;
        ObservableBoolean dialogLoading = null;
        ObservableField<java.lang.String> dialogTipMsg = null;
        int textColor = 0;
        int titleTextColor = 0;
        int textHint = 0;
        int positiveBtnTxtColor = 0;
        boolean darkMode = false;
        float darkModeAlpha = 0;
        Drawable titleBackground = null;
        Drawable titleTabBackground = null;
        Drawable keyboardIcon = null;
        GradientDrawable dialogContentBG = null;
        Drawable negativeBtnBG = null;
        DiscDetailedListDialog dialog = mDialog;

        // 0x1ff covers the nine source bits; higher bits are set only on the local copy below, to
        // record which side of a condition was taken.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x180L) != 0) {

                    // Commands are plain fields, not observables, so they are reread only when the
                    // dialog changes or on a full pass.
                    if (dialog != null) {
                        // read dialog.editViewOnClickCommand
                        dialogEditViewOnClickCommand = dialog.editViewOnClickCommand;
                        // read dialog.queryOnClickCommand
                        dialogQueryOnClickCommand = dialog.queryOnClickCommand;
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (dialog != null) {
                        // read dialog.input
                        dialogInput = dialog.input;
                    }
                    // Registration runs even with a null dialog: passing null drops the listener
                    // from the previous input field, and a new object replaces the old one under
                    // id 0.
                    updateRegistration(0, dialogInput);


                if (dialogInput != null) {
                    // read dialog.input.get()
                    dialogInputGet = dialogInput.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (dialog != null) {
                        // read dialog.listPlu
                        dialogListPlu = dialog.listPlu;
                        // read dialog.itemBindingListGift
                        dialogItemBindingListGift = dialog.itemBindingListGift;
                    }
                    // The list is registered under id 1 without reading its contents; its
                    // emptiness is checked further down, and only when not loading.
                    updateRegistration(1, dialogListPlu);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureEnable
                        dialogSureEnable = dialog.sureEnable;
                    }
                    updateRegistration(2, dialogSureEnable);

                if (dialogSureEnable != null) {
                    // read dialog.sureEnable.get()
                    dialogSureEnableGet = dialogSureEnable.get();
                }
                // The recorded bits 0x4000 and 0x2000 are not read again; for example, sureEnable
                // false gives alpha 0.5, so btnSure is drawn half transparent as well as disabled,
                // and a null sureEnable counts as false.
                if((dirtyFlags & 0x184L) != 0) {
                    if(dialogSureEnableGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read dialog.sureEnable.get() ? 1.0f : 0.5f
                    dialogSureEnableAlpha = ((dialogSureEnableGet) ? (1.0f) : (0.5f));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (dialog != null) {
                        // read dialog.selectedAll
                        dialogSelectedAll = dialog.selectedAll;
                    }
                    updateRegistration(3, dialogSelectedAll);

                // A null selectedAll leaves the checkbox unchecked.
                if (dialogSelectedAll != null) {
                    // read dialog.selectedAll.get()
                    dialogSelectedAllGet = dialogSelectedAll.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    updateRegistration(4, dialogBgAlpha);

                // A null bgAlpha yields 0 for the background include.
                if (dialogBgAlpha != null) {
                    // read dialog.bgAlpha.get()
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
            }
            // This mask includes the list bit 0x2 as well as loading 0x20 because the empty view
            // depends on both; the progress bar alone uses 0x1a0.
            if ((dirtyFlags & 0x1a2L) != 0) {

                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    updateRegistration(5, dialogLoading);

                if (dialogLoading != null) {
                    // read dialog.loading.get()
                    dialogLoadingGet = dialogLoading.get();
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(dialogLoadingGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read !dialog.loading.get()
                    notDialogLoadingGet = !dialogLoadingGet;
                // 0x1000 is the one recorded bit that is read again: it marks "not loading" and
                // gates the isEmpty check below, while 0x800 is never read.
                if((dirtyFlags & 0x1a2L) != 0) {
                    if(notDialogLoadingGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // For example, loading true gives VISIBLE and loading false gives GONE.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((dialogLoadingGet) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (dialog != null) {
                        // read dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                    updateRegistration(6, dialogTipMsg);

                if (dialogTipMsg != null) {
                    // read dialog.tipMsg.get()
                    dialogTipMsgGet = dialogTipMsg.get();
                }
            }
        }
            // the list is only checked while not loading
            if ((dirtyFlags & 0x1000L) != 0) {


                    // The list is read again because the earlier read runs only under mask 0x182;
                    // a pass triggered by loading alone would otherwise see null. Registration 1
                    // is simply refreshed to the same object.
                    if (dialog != null) {
                        // read dialog.listPlu
                        dialogListPlu = dialog.listPlu;
                    }
                    updateRegistration(1, dialogListPlu);


                    // A null list counts as not empty, which keeps the empty view hidden.
                    if (dialogListPlu != null) {
                        // read dialog.listPlu.isEmpty()
                        dialogListPluEmpty = dialogListPlu.isEmpty();
                    }
            }
        if ((dirtyFlags & 0x1a2L) != 0) {

                // read !dialog.loading.get() && dialog.listPlu.isEmpty()
                if (!notDialogLoadingGet) {
                    // Loading false with an empty list makes mboundView19 VISIBLE; loading true
                    // forces the flag false, so it stays GONE whatever the list holds while the
                    // progress bar shows.
                    dialogListPluEmpty = false;
                }
                if((dirtyFlags & 0x1a2L) != 0) {
                    if(dialogListPluEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                mboundView19Visibility = ((dialogListPluEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // Theme values are read only under 0x100, which only invalidateAll sets, so a theme switch
        // reaches these views only through invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {


                // read ThemeMode.textColor()
                textColor = ThemeMode.textColor();
                // read ThemeMode.getText()
                titleTextColor = ThemeMode.getText();
                // read ThemeMode.getDialogContentBG()
                dialogContentBG = ThemeMode.getDialogContentBG();
                // read ThemeMode.getTextHint()
                textHint = ThemeMode.getTextHint();
                // read ThemeMode.negativeBtnBG()
                negativeBtnBG = ThemeMode.negativeBtnBG();
                // read ThemeMode.positiveBtnTxtColor()
                positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                // read ThemeMode.darkMode()
                darkMode = ThemeMode.darkMode();
                // The recorded bits are not read again; darkMode picks alpha 0.5 versus 1.0 and
                // the dark or light drawable for the title, the title tab and the keyboard icon.
                if((dirtyFlags & 0x100L) != 0) {
                    if(darkMode) {
                            dirtyFlags |= 0x400L | 0x10000L | 0x400000L | 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L | 0x8000L | 0x200000L | 0x800000L;
                    }
                }
                // read ThemeMode.darkMode() ? 0.5f : 1.0f
                darkModeAlpha = ((darkMode) ? (0.5f) : (1.0f));
                // read ThemeMode.darkMode() ? R.drawable.bg_dialog_title_dark : R.drawable.bg_dialog_title_light
                titleBackground = AppCompatResources.getDrawable(mboundView1.getContext(), ((darkMode) ? (R.drawable.bg_dialog_title_dark) : (R.drawable.bg_dialog_title_light)));
                // read ThemeMode.darkMode() ? R.drawable.bg_round_2_11820 : R.drawable.base_round_2_e5
                titleTabBackground = AppCompatResources.getDrawable(lyTitleTab.getContext(), ((darkMode) ? (R.drawable.bg_round_2_11820) : (R.drawable.base_round_2_e5)));
                // read ThemeMode.darkMode() ? R.drawable.icon_keyboard_grey : R.drawable.icon_keyboard_dark
                keyboardIcon = AppCompatResources.getDrawable(mboundView5.getContext(), ((darkMode) ? (R.drawable.icon_keyboard_grey) : (R.drawable.icon_keyboard_dark)));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The tip text goes to the toast include and is null when the dialog or tipMsg is
            // missing.
            this.mboundView02.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Enabled and focusable follow the same flag, so a disabled confirm button also cannot
            // take focus.
            this.btnSure.setEnabled(dialogSureEnableGet);
            this.btnSure.setFocusable(dialogSureEnableGet);
            // setAlpha needs API 11, hence the build SDK check.
            if(getBuildSdkInt() >= 11) {
                this.btnSure.setAlpha(dialogSureEnableAlpha);
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Sets the background include's own variable; the include applies it in its own pass
            // at the end.
            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Commands are rebound whenever the dialog changes; with a null dialog each view
            // receives a null command.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSearch, dialogQueryOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, dialogEditViewOnClickCommand, false);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // This whole block runs only on a full pass, including both listeners and the recycler
            // setup; the listeners read mDialog when fired, so they need no reattaching after
            // setDialog.
            ViewBindingAdapter.setBackground(this.btnBack, negativeBtnBG);
            this.btnBack.setTextColor(textColor);
            ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            this.btnSearch.setTextColor(positiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.btnSearch, false, false);
            this.btnSure.setTextColor(positiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBG);
            ViewBindingAdapter.setBackground(this.etit, ThemeMode.getEditBGFocus(true));
            this.etit.setTextColor(textColor);
            this.etit.setHintTextColor(textHint);
            // Passing null before, on and after callbacks means only the inverse listener reacts
            // to edits, copying the text into dialog.input.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etitandroidTextAttrChanged);
            ViewBindingAdapter.setBackground(this.lyTitleTab, titleTabBackground);
            // The toast include is fixed to the error icon with no background; only its text
            // varies.
            this.mboundView02.setIco(com.zaldarel.szpos.tool.APPConstance.NoticeIcon.ERR);
            this.mboundView02.setNoBg(true);
            ViewBindingAdapter.setBackground(this.mboundView1, titleBackground);
            this.mboundView1.setTextColor(titleTextColor);
            this.mboundView10.setTextColor(textColor);
            this.mboundView11.setTextColor(textColor);
            this.mboundView12.setTextColor(textColor);
            this.mboundView13.setTextColor(textColor);
            this.mboundView14.setTextColor(textColor);
            this.mboundView17.setTextColor(textColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, keyboardIcon);
            this.mboundView8.setTextColor(textColor);
            // Only the inverse checked listener is attached, so a user toggle is copied into
            // selectedAll.
            CompoundButtonBindingAdapter.setListeners(this.mboundView8, null, mboundView8androidCheckedAttrChanged);
            this.mboundView9.setTextColor(textColor);
            com.zaldarel.szpos.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, null, true);
            this.tvLabelName.setTextColor(textColor);
            if(getBuildSdkInt() >= 11) {
                // Dims the empty view to half opacity in dark mode.
                this.mboundView19.setAlpha(darkModeAlpha);
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // On a full pass this runs after the checked listener is installed, so any state
            // change made here is also written back to selectedAll, which already holds that
            // value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, dialogSelectedAllGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The adapter gets the dialog's item binding and list, and is refreshed on list
            // changes (bit 0x2) as well as on dialog changes.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingListGift, dialogListPlu, null, null, null, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Pushes dialog.input into the field; after an edit, the inverse listener has already
            // stored the same text.
            TextViewBindingAdapter.setText(this.etit, dialogInputGet);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            // Applies the loading-and-empty result computed above.
            this.mboundView19.setVisibility(mboundView19Visibility);
        }
        // The includes are flushed last so the tip text and bgAlpha set on them above are rendered
        // in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
}
