/*
 * Land-orientation binding for the VIP list dialog. It maps eight view slots, including an
 * included content_dialog_bg binding in slot 6. Calling setDialog, or a change in one of the
 * dialog's five observed fields (btn, bgAlpha, hideBackBtn, listVIP, title), ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under a
 * lock, reads only the dialog fields whose bits are set, and writes text, background alpha,
 * visibility, click commands, theme colours and the recycler adapter to the views. The included
 * binding mboundView0 is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.VipCardListDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.viewmodel.vip.VipItemViewModel;

public class DialogVipListBindingLandImpl extends DialogVipListBinding {

    /**
     * Slot 0, the root, includes content_dialog_bg, whose binding is stored in slot 6 of the
     * eight-slot array built by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {6},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
        // lyBtn has an id but no binding expression, so it is found by id and stored in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyBtn, 7);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    /**
     * Root RelativeLayout of the landscape layout, held in slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView01;
    /**
     * Binding of the included content_dialog_bg layout; it receives the dialog's background alpha.
     */
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    /**
     * Container that receives the theme's dialog content background.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * mapBindings walks the inflated tree and fills an eight-slot array, matching the eight slots
     * declared in sIncludes.
     */
    public DialogVipListBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogVipListBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields tracked, local ids 0 to 4 in onFieldChange.
        // Slots map as 4 to btnBack, 5 to btnSure, 7 to lyBtn and 3 to recyclerView; btnCancel and
        // lyToolBar are null in this layout.
        super(bindingComponent, root, 5
            , (View) bindings[4], null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7], null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.btnBack.setTag(null);
        this.btnSure.setTag(null);
        this.mboundView0 = (ContentDialogBgBinding) bindings[6];
        // Registers the included binding as a child of this one so the two are handled together.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass applies every expression,
        // including the theme values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Assigning it instead of OR-ing is enough because
                // every mask tested in executeBindings (0x7f, 0x61, 0x62, 0x64, 0x68, 0x60, 0x70,
                // 0x40) contains it.
                mDirtyFlags = 0x40L;
        }
        // Also invalidates the included layout so its own expressions are re-run in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work can sit in this binding's bits or in the included binding, so both are
        // checked.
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
        // BR.dialog is the only variable this layout declares; it returns false for any other id
        // so the caller knows the value was not used.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((VipCardListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable VipCardListDialog Dialog) {
        // mDialog is stored before the bit is set so the rebind reads the new dialog. Bit 0x20 is
        // part of every dialog-derived mask, so all such expressions are recomputed, and
        // notifyPropertyChanged informs listeners of the dialog property.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included layout is bound under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument given to updateRegistration in executeBindings:
        // 0 btn, 1 bgAlpha, 2 hideBackBtn, 3 listVIP, 4 title. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBtn((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((ObservableFloat) object, fieldId);
            case 2 :
                return onChangeDialogHideBackBtn((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogListVIP((ObservableList<VipItemViewModel>) object, fieldId);
            case 4 :
                return onChangeDialogTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogBtn(ObservableField<String> Dialog, int fieldId) {
        // Only a BR._all notification marks btn dirty (bit 0x1); any other fieldId returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bgAlpha dirty (bit 0x2) on a whole-object change.
     */
    private boolean onChangeDialogBgAlpha(ObservableFloat Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks hideBackBtn dirty (bit 0x4) on a whole-object change.
     */
    private boolean onChangeDialogHideBackBtn(ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the VIP list dirty (bit 0x8) so the recycler adapter is bound again.
     */
    private boolean onChangeDialogListVIP(ObservableList<VipItemViewModel> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks title dirty (bit 0x10) on a whole-object change.
     */
    private boolean onChangeDialogTitle(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside one lock. A change that arrives while this pass
        // runs sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogTitleGetValue = null;
        androidx.databinding.ObservableBoolean dialogHideBackBtn = null;
        int dialogBtnViewVisibleGone = 0;
        com.zaldarel.szpos.dialog.VipCardListDialog dialog = mDialog;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.vip.VipItemViewModel> dialogItemBindingVIP = null;
        java.lang.String dialogBtnGetValue = null;
        int viewViewsTextColor = 0;
        android.graphics.drawable.Drawable viewViewsViewBackgroundNegativeBtnBG = null;
        int viewViewsTextColorPositiveBtnTxtColor = 0;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.VipItemViewModel> dialogListVIP = null;
        boolean dialogHideBackBtnGet = false;
        float dialogBgAlphaGet = 0f;
        androidx.databinding.ObservableField<java.lang.String> dialogBtn = null;
        android.graphics.drawable.Drawable viewViewsViewBackgroundDialogTitleBG = null;
        boolean dialogTitleGetValueNull = false;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;
        boolean dialogBtnGetValueNull = false;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        android.graphics.drawable.Drawable viewViewsViewBackgroundDialogContentBGLyContentContentDialogContentBG = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;

        java.lang.String dialogBtnGetValueDialogBtnBtnSureAndroidStringConfirm = null;

        // 0x7f covers bits 0 to 6; if none is set, no dialog value has to be read.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is the btn bit 0x1, the dialog bit 0x20 and the full-refresh bit 0x40.
                if ((dirtyFlags & 0x61L) != 0) {
            if (dialog != null) {
                // read dialog.btn
                dialogBtn = dialog.btn;
            }
            // Points local field 0's listener at the current btn observable; when the dialog is
            // null the null argument drops the previous registration.
            updateRegistration(0, dialogBtn);


                // If the dialog or btn is null, dialogBtnGetValue stays null and the confirm
                // button falls back to the confirm_number string.
                if (dialogBtn != null) {
                    // read dialog.btn.get()
                    dialogBtnGetValue = dialogBtn.get();
                }


                // read (dialog.btn.get()) == null
                dialogBtnGetValueNull = (dialogBtnGetValue) == (null);
                // Records the branch taken on the local copy only: a null btn value sets 0x1000,
                // otherwise 0x800.
                if((dirtyFlags & 0x61L) != 0) {
                    if(dialogBtnGetValueNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read (dialog.btn.get()) == null ? @string/confirm_number : dialog.btn.get()
                dialogBtnGetValueDialogBtnBtnSureAndroidStringConfirm = ((dialogBtnGetValueNull) ? (btnSure.getResources().getString(com.zaldarel.szpos.tool.R.string.confirm_number)) : (dialogBtnGetValue));
            }
            // 0x62 is bgAlpha, dialog and full refresh. With no dialog or no bgAlpha, the alpha
            // stays 0f and is still sent to the included layout.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    updateRegistration(1, dialogBgAlpha);


                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
            // The adapter needs both itemBindingVIP and listVIP, but only the list is observed (id
            // 3). A new itemBindingVIP is picked up only through setDialog or a full refresh.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBindingVIP
                        dialogItemBindingVIP = dialog.itemBindingVIP;
                        // read dialog.listVIP
                        dialogListVIP = dialog.listVIP;
                    }
                    updateRegistration(3, dialogListVIP);
            }
            // 0x64 is hideBackBtn, dialog and full refresh. A missing dialog leaves the value
            // false, so btnBack stays VISIBLE.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (dialog != null) {
                        // read dialog.hideBackBtn
                        dialogHideBackBtn = dialog.hideBackBtn;
                    }
                    updateRegistration(2, dialogHideBackBtn);


                    if (dialogHideBackBtn != null) {
                        // read dialog.hideBackBtn.get()
                        dialogHideBackBtnGet = dialogHideBackBtn.get();
                    }
                // Records the branch taken: true sets 0x100 (GONE), false sets 0x80 (VISIBLE).
                if((dirtyFlags & 0x64L) != 0) {
                    if(dialogHideBackBtnGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read dialog.hideBackBtn.get() ? View.GONE : View.VISIBLE
                    dialogBtnViewVisibleGone = ((dialogHideBackBtnGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The click commands are plain fields and are not registered, so they are read again
            // only when the dialog is set or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            // 0x70 is title, dialog and full refresh; title is observed as local field 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(4, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGetValue = dialogTitle.get();
                    }


                // read (dialog.title.get()) == null
                dialogTitleGetValueNull = (dialogTitleGetValue) == (null);
                // Records the branch taken: a null title sets 0x400, otherwise 0x200.
                if((dirtyFlags & 0x70L) != 0) {
                    if(dialogTitleGetValueNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // The fallback is applied outside the outer block. That works because any bit in 0x70 is
        // also in 0x7f, so dialogTitleGetValueNull has already been computed.
        if ((dirtyFlags & 0x70L) != 0) {
                // read dialog.title.get() == null ? @string/choice_vip_card : dialog.title.get()
                dialogTitleGetValue = ((dialogTitleGetValueNull) ? (mboundView1.getResources().getString(R.string.choice_vip_card)) : (dialogTitleGetValue));
        }
        // ThemeMode values are read only on a full refresh. A theme change made later reaches
        // these views only after invalidateAll is called again.
        if ((dirtyFlags & 0x40L) != 0) {
                viewViewsViewBackgroundNegativeBtnBG = ThemeMode.negativeBtnBG();
                viewViewsTextColor = ThemeMode.getText();
                viewViewsTextColorPositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                viewViewsViewBackgroundDialogContentBGLyContentContentDialogContentBG = ThemeMode.getDialogContentBG();
                viewViewsViewBackgroundDialogTitleBG = ThemeMode.getDialogTitleBG();
        }

        // Views are written only after every value has been read, and each write uses the same
        // mask as its read. For example, after title.set only 0x10 is set, so only the 0x70 block
        // runs and the buttons and adapter are left alone.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSure, dialogBtnGetValueDialogBtnBtnSureAndroidStringConfirm);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Sends the alpha to the included layout's bgAlpha variable; it reaches its views when
            // executeBindingsOn runs below.
            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        // btnBack is declared as View in the base class; this layout uses an AppCompatTextView, so
        // it is cast for text and style calls.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground((AppCompatTextView) this.btnBack, viewViewsViewBackgroundNegativeBtnBG);
            ((AppCompatTextView) this.btnBack).setTextColor(viewViewsTextColor);
            ViewAdapter.setRoundByteRes((AppCompatTextView) this.btnBack, false, true);
            this.btnSure.setTextColor(viewViewsTextColorPositiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewViewsViewBackgroundDialogTitleBG);
            this.mboundView1.setTextColor(viewViewsTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewViewsViewBackgroundDialogContentBGLyContentContentDialogContentBG);
        }
        // Hides or shows btnBack from the value worked out in the 0x64 block.
        if ((dirtyFlags & 0x64L) != 0) {
            ((AppCompatTextView) this.btnBack).setVisibility(dialogBtnViewVisibleGone);
        }
        // btnBack runs closeOnClickCommand and btnSure runs sureOnClickCommand; a null command is
        // passed through when there is no dialog.
        if ((dirtyFlags & 0x60L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand((AppCompatTextView) this.btnBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
        }
        // Sets the title text, which is either the dialog's title or the choice_vip_card fallback.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleGetValue);
        }
        // Binds the recycler with the dialog's item binding and VIP list; the four nulls leave the
        // other adapter options unset.
        if ((dirtyFlags & 0x68L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingVIP, dialogListVIP, null, null, null, null);
        }
        // Runs the included binding after this one so the alpha set above takes effect in the same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.btn
        flag 1 (0x2L): dialog.bgAlpha
        flag 2 (0x4L): dialog.hideBackBtn
        flag 3 (0x8L): dialog.listVIP
        flag 4 (0x10L): dialog.title
        flag 5 (0x20L): dialog
        flag 6 (0x40L): all bindings, including the ThemeMode values
        flag 7 (0x80L): dialog.hideBackBtn.get() is false
        flag 8 (0x100L): dialog.hideBackBtn.get() is true
        flag 9 (0x200L): dialog.title.get() != null
        flag 10 (0x400L): dialog.title.get() == null
        flag 11 (0x800L): dialog.btn.get() != null
        flag 12 (0x1000L): dialog.btn.get() == null
    flag mapping end*/
}
