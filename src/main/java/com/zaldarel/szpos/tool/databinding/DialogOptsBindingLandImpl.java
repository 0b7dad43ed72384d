/*
 * Binds an OptsDialog to its options layout. It fills the title, the back and cancel buttons and
 * an options RecyclerView from the dialog's observable fields, and styles them with ThemeMode
 * colours. Each of the six observable fields owns a listener slot and a dirty bit. Setting the
 * dialog adds bit 0x80, and invalidateAll sets 0x100, which is the only bit that triggers the
 * theme styling. executeBindings copies and clears the bits under the lock, uses masks to re-read
 * only the affected fields, and then updates only the views those fields feed. The included
 * background binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogOptsBindingLandImpl extends DialogOptsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight bound slots: 0 is the root, 1 the title bar, 2 the title text, 3 the
        // content layout, 4 the RecyclerView, 5 btnCancel, 6 btnBack and 7 the included
        // content_dialog_bg binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[]{"content_dialog_bg"},
            new int[]{7},
            new int[]{R.layout.content_dialog_bg});
        // Every bound view comes from a tagged slot, so no id map is needed.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;

    /**
     * The bits are 0x1 btnCancel, 0x2 btn, 0x4 cancelBtn, 0x8 title, 0x10 bgAlpha and 0x20
     * listOpts (slots 0 to 5), plus 0x80 for a new dialog and 0x100 for a full refresh that
     * includes the theme. The constructor's invalidateAll overwrites this starting value with
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    public DialogOptsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogOptsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are six observable slots. lyToolBar is given null, while every other view comes
        // from its slot in bindings.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clearing the tags removes the slot markers used while mapping, which leaves the tags
        // free for other uses.
        this.btnBack.setTag(null);
        this.btnCancel.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 passes every mask tested in executeBindings, so all views are rebound and
                // the theme is read again.
                mDirtyFlags = 0x100L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings always runs
        // it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.orgPrice == variableId) {
            setOrgPrice((java.lang.CharSequence) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((OptsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only. No dirty bit is set, no rebind is requested, and executeBindings does
     * not read it.
     */
    public void setOrgPrice(@Nullable java.lang.CharSequence OrgPrice) {
        this.mOrgPrice = OrgPrice;
    }
    public void setDialog(@Nullable OptsDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Example: with flags at 0 this gives 0x80, which matches every group mask except the
            // theme-only 0x100. All dialog fields are then re-read and re-registered, but
            // ThemeMode is not.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding tie its own observers to the same
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration indices in executeBindings. Each handler sets
        // its field's bit and returns true only for BR._all, the id these observables report on a
        // change. A true return lets the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBtnCancel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogBtn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogCancelBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeDialogListOpts((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogBtnCancel(androidx.databinding.ObservableField<java.lang.String> DialogBtnCancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBtn(androidx.databinding.ObservableField<java.lang.String> DialogBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCancelBtn(androidx.databinding.ObservableBoolean DialogCancelBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListOpts(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel> DialogListOpts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dialogBtnCancelGet = null;
        String dialogBtnGet = null;
        boolean dialogBtnCancelGetNULL = false;
        String dialogTitleGet = null;
        BindingCommand dialogCloseOnClickCommand = null;
        boolean dialogBtnGetNULL = false;
        ObservableList<OptsItemViewModel> dialogListOpts = null;
        Drawable dialogTitleBG = null;
        String dialogBtnGetIntBack = null;
        BindingCommand dialogBackOnClickCommand = null;
        boolean dialogCancelBtnGet = false;
        float dialogBgAlphaGet = 0.0f;
        OptsDialog dialog = mDialog;
        int text = 0;
        int dialogCancelBtnViewGONEViewVISIBLE = 0;
        String dialogBtnCancelGetNULLIntBtnCancelIntCancel = null;
        int positiveBtnTxtColor = 0;
        ItemBinding itemBindingDialogListOpts = null;
        GradientDrawable dialogContentBG = null;
        Drawable btnBlue = null;
        ObservableBoolean dialogCancelBtn = null;
        ObservableFloat dialogBgAlpha = null;
        ObservableField<String> dialogTitle = null;
        ObservableField<String> dialogBtnCancel = null;
        ObservableField<String> dialogBtn = null;

        // Theme values are read only on a full refresh, so a later theme switch reaches these
        // views only after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

                // read the theme colours and backgrounds
                dialogTitleBG = ThemeMode.getDialogTitleBG();
                text = ThemeMode.getText();
                dialogContentBG = ThemeMode.getDialogContentBG();
                positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                btnBlue = ThemeMode.btnBlue();
        }
        // 0x1bf covers all six field bits plus 0x80 and 0x100; if none of them is set, no dialog
        // field is read.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Runs for a btnCancel change, a new dialog or a full refresh.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (dialog != null) {
                        // read dialog.btnCancel
                        dialogBtnCancel = dialog.btnCancel;
                    }
                    // Re-registering on each pass moves the slot 0 listener to the current
                    // dialog's field, or drops it when that field or the dialog is null.
                    updateRegistration(0, dialogBtnCancel);


                    if (dialogBtnCancel != null) {
                        // read dialog.btnCancel.get()
                        dialogBtnCancelGet = dialogBtnCancel.get();
                    }


                    // read (dialog.btnCancel.get()) == (null)
                    dialogBtnCancelGetNULL = (dialogBtnCancelGet) == (null);
                // These extra bits record in the local copy which side of the null test was taken.
                if((dirtyFlags & 0x181L) != 0) {
                    if(dialogBtnCancelGetNULL) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // The list and its item binding are read together because the adapter needs both, but
            // only the list is observed.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBindingListOpts
                        itemBindingDialogListOpts = dialog.itemBindingListOpts;
                        // read dialog.listOpts
                        dialogListOpts = dialog.listOpts;
                    }
                    // Slot 5 listens to the list itself, so additions or removals set bit 0x20 and
                    // cause setAdapter to run again.
                    updateRegistration(5, dialogListOpts);
            }
            // A false or missing cancelBtn hides btnCancel with GONE, which also removes its space
            // from the layout; only true shows it.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (dialog != null) {
                        // read dialog.cancelBtn
                        dialogCancelBtn = dialog.cancelBtn;
                    }
                    updateRegistration(2, dialogCancelBtn);


                    if (dialogCancelBtn != null) {
                        // read dialog.cancelBtn.get()
                        dialogCancelBtnGet = dialogCancelBtn.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(dialogCancelBtnGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read dialog.cancelBtn.get() ? View.VISIBLE : View.GONE
                    dialogCancelBtnViewGONEViewVISIBLE = ((dialogCancelBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The commands are plain fields with no observable slot, so they refresh only when a
            // dialog is set or on a full refresh.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }


                    if (dialog != null) {
                        // read dialog.backOnClickCommand
                        dialogBackOnClickCommand = dialog.backOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    // A null title leaves dialogTitleGet null, and the title view is then given
                    // null text.
                    updateRegistration(3, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }
            }
            // Example: setting dialog.btn to null sets bit 0x2. This group re-reads the field,
            // dialogBtnGetNULL becomes true, and btnBack later shows the back string resource.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (dialog != null) {
                        // read dialog.btn
                        dialogBtn = dialog.btn;
                    }
                    updateRegistration(1, dialogBtn);


                    if (dialogBtn != null) {
                        // read dialog.btn.get()
                        dialogBtnGet = dialogBtn.get();
                    }


                    // read (dialog.btn.get()) == (null)
                    dialogBtnGetNULL = (dialogBtnGet) == (null);
                if((dirtyFlags & 0x182L) != 0) {
                    if(dialogBtnGetNULL) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    updateRegistration(4, dialogBgAlpha);


                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
        }
        // A null btn text falls back to R.string.back, read from the view's resources.
        if ((dirtyFlags & 0x182L) != 0) {
                // read (dialog.btn.get()) == (null) ? (@string/back) : (dialog.btn.get())
                dialogBtnGetIntBack = ((dialogBtnGetNULL) ? (this.btnBack.getResources().getString(R.string.back)) : (dialogBtnGet));
        }
        // In the same way, a null btnCancel text falls back to R.string.cancel.
        if ((dirtyFlags & 0x181L) != 0) {
                // read (dialog.btnCancel.get()) == (null) ? (@string/cancel) : (dialog.btnCancel.get())
                dialogBtnCancelGetNULLIntBtnCancelIntCancel = ((dialogBtnCancelGetNULL) ? (this.btnCancel.getResources().getString(R.string.cancel)) : (dialogBtnCancelGet));
        }
        // The casts require btnBack and btnCancel to be AppCompatTextView in the layout; any other
        // view type throws ClassCastException here.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewBindingAdapter.setBackground(this.btnBack, btnBlue);
            ((AppCompatTextView) this.btnBack).setTextColor(positiveBtnTxtColor);
            ViewAdapter.setRoundByteRes((AppCompatTextView) this.btnBack, false, false);
            ((AppCompatTextView) this.btnCancel).setTextColor(text);
            ViewAdapter.setRoundByteRes((AppCompatTextView) this.btnCancel, false, true);
            ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBG);
            ViewBindingAdapter.setBackground(this.mboundView1, dialogTitleBG);
            this.mboundView2.setTextColor(text);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText((AppCompatTextView) this.btnBack, dialogBtnGetIntBack);
        }
        // btnBack runs dialog.closeOnClickCommand and btnCancel runs dialog.backOnClickCommand;
        // with no dialog, both get a null command.
        if ((dirtyFlags & 0x180L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand((AppCompatTextView) this.btnBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand((AppCompatTextView) this.btnCancel, dialogBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText((AppCompatTextView) this.btnCancel, dialogBtnCancelGetNULLIntBtnCancelIntCancel);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.btnCancel.setVisibility(dialogCancelBtnViewGONEViewVISIBLE);
        }
        // Without a dialog or bgAlpha, the included background receives 0.0.
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, dialogTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Runs when the list changes or the dialog is replaced. Only the item binding and the
            // list are passed, and the remaining arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingDialogListOpts, dialogListOpts, null, null, null, null);
        }
        // The included background binding runs last, so it applies the alpha it was just given.
        executeBindingsOn(mboundView0);
    }
}
