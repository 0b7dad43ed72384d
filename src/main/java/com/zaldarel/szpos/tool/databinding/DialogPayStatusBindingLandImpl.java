/*
 * Binds a PayStatusDialog to the dialog_pay_status views, turning its observable fields into text,
 * visibility, colors, the status icon and click commands. Setters and field listeners only set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings later snapshots and
 * clears those bits, then refreshes only the views whose inputs changed. Bits 0x1 to 0x80 track
 * the eight observed fields by local id, 0x100 tracks the dialog variable, and 0x200 marks a full
 * refresh, which also reapplies ThemeMode colors. The included background binding mboundView0
 * follows this binding's invalidation, lifecycle owner and pending checks, and receives the
 * dialog's background alpha.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.dialog.PayStatusDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class DialogPayStatusBindingLandImpl extends DialogPayStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine bound slots; the root (slot 0) includes content_dialog_bg, whose binding is placed
        // at index 8 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {8},
            new int[] {R.layout.content_dialog_bg});
        // No views are looked up by plain id; every bound view is reached through the bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    /**
     * Root RelativeLayout from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Content container that receives the themed rounded background drawable.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Description line fed from Dialog.desc; it is hidden when that text is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public DialogPayStatusBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-entry array, indexed by the slot
        // numbers used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPayStatusBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 as the local field count, one per observed field (local ids 0 to 7). The slots
        // are 6 for the cancel button, 2 for the status icon, 4 for the message, 7 for the confirm
        // button and 3 for the title. lyToolBar gets null, so it is null for this binding.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , null
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag of each bound view after mapping, so the view no longer carries its
        // binding tag.
        this.dialogBtnCancel.setTag(null);
        this.icoStatus.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[8];
        // Registers the included background binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.orderAmountDescribe.setTag(null);
        this.sure.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that value
        // with 0x200, so the first pass does a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every group mask in executeBindings (0x301, 0x302 up to 0x380) contains 0x200,
                // so all views and theme colors are reapplied. Assigning instead of OR-ing drops
                // the other pending bits, which the full refresh covers anyway.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated too, because it refreshes on its own through
        // executeBindingsOn.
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
        // Changes are still pending if the included background binding has unapplied changes, even
        // when this binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is recognized; any other id returns false, so the caller can
        // tell the value was not applied.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.PayStatusDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PayStatusDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Marks only the dialog bit. Every field mask contains 0x100, so all fields of the new
            // dialog are re-read; for example, 0x100 & 0x304 is nonzero, so the message is
            // refreshed. Theme colors depend on 0x200 alone and are not reapplied.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 btnCancel, 1
        // btn, 2 msg, 3 title, 4 suc, 5 unknown, 6 desc, 7 bgAlpha. Each handler sets bit 1 <<
        // localFieldId.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBtnCancel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogBtn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogSuc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogUnknown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        // Unregistered ids report no change.
        return false;
    }
    private boolean onChangeDialogBtnCancel(androidx.databinding.ObservableField<java.lang.String> DialogBtnCancel, int fieldId) {
        // Each handler here acts only on BR._all, under which the observable reports its value
        // change. Any other property id is ignored and returns false, so no rebind follows.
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
    private boolean onChangeDialogMsg(androidx.databinding.ObservableField<java.lang.String> DialogMsg, int fieldId) {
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
    private boolean onChangeDialogSuc(androidx.databinding.ObservableBoolean DialogSuc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is inside mask 0x330, so a change of unknown alone re-reads suc; when suc is false,
     * the unknown branch runs again.
     */
    private boolean onChangeDialogUnknown(androidx.databinding.ObservableBoolean DialogUnknown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogDesc(androidx.databinding.ObservableField<java.lang.String> DialogDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds only the alpha handed to the background binding.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock the setters use, so bits set while this
        // pass runs stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass uses the same dialog. With a null dialog, all
        // values keep their defaults: null text, false flags and 0 alpha.
        com.zaldarel.szpos.dialog.PayStatusDialog Dialog = mDialog;
        Drawable roundContent = null;
        int colorText = 0;
        int colorSure = 0;
        java.lang.String DialogBtnCancelGet = null;
        boolean DialogBtnCancelGetIsNull = false;
        int DialogBtnCancelVisibility = 0;
        java.lang.String DialogBtnGet = null;
        boolean DialogBtnGetIsNull = false;
        java.lang.String DialogMsgGet = null;
        java.lang.String DialogTitleGet = null;
        boolean DialogSuc = false;
        boolean DialogUnknown = false;
        java.lang.String DialogDescGet = null;
        int DialogDescVisibility = 0;
        float DialogBgAlphaGet = 0.0f;
        BindingCommand sureOnClickCommand = null;
        BindingCommand cancelOnClickCommand = null;
        Drawable statusDrawable = null;
        int titleColor = 0;

        // Theme values are read only on a full refresh (0x200), not when just the dialog changes.
        if ((dirtyFlags & 0x200L) != 0) {
            // read dialogRoundContentBG()
            roundContent = ThemeMode.dialogRoundContentBG();
            // read getText()
            colorText = ThemeMode.getText();
            // read positiveBtnTxtColor()
            colorSure = ThemeMode.positiveBtnTxtColor();
        }

        // Mask 0x301 combines btnCancel (0x1), the dialog (0x100) and full refresh (0x200). Every
        // other group pairs its own field bit with the same two bits.
        if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<java.lang.String> DialogBtnCancelField = null;
                if (Dialog != null) {
                    // read Dialog.btnCancel
                    DialogBtnCancelField = Dialog.btnCancel;
                }
                // Subscribes to the current field under local id 0, so later changes arrive in
                // onFieldChange. A different or null field replaces the previous registration.
                updateRegistration(0, DialogBtnCancelField);

                if (DialogBtnCancelField != null) {
                    // read Dialog.btnCancel.get()
                    DialogBtnCancelGet = DialogBtnCancelField.get();
                }

                // read TextUtils.isEmpty(Dialog.btnCancel.get())
                boolean DialogBtnCancelEmpty = TextUtils.isEmpty(DialogBtnCancelGet);
                // read Dialog.btnCancel.get() == null
                DialogBtnCancelGetIsNull = DialogBtnCancelGet == null;
                // Bits from 0x400 upward go only into the local copy and record which branch was
                // taken, for later steps of this pass; they are never written back to mDirtyFlags.
                if(DialogBtnCancelEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // A null text later gets the default cancel string, but TextUtils.isEmpty(null) is
                // true, so the button is hidden anyway. An empty string stays empty and is hidden
                // too.
                if(DialogBtnCancelGetIsNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                // read TextUtils.isEmpty(Dialog.btnCancel.get()) ? View.GONE : View.VISIBLE
                DialogBtnCancelVisibility = DialogBtnCancelEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<java.lang.String> DialogBtnField = null;
                if (Dialog != null) {
                    // read Dialog.btn
                    DialogBtnField = Dialog.btn;
                }
                updateRegistration(1, DialogBtnField);

                if (DialogBtnField != null) {
                    // read Dialog.btn.get()
                    DialogBtnGet = DialogBtnField.get();
                }

                // read Dialog.btn.get() == null
                DialogBtnGetIsNull = DialogBtnGet == null;
                // A null confirm text is replaced later by the default sure string; unlike the
                // cancel button, the confirm button is never hidden.
                if(DialogBtnGetIsNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<java.lang.String> DialogMsgField = null;
                if (Dialog != null) {
                    // read Dialog.msg
                    DialogMsgField = Dialog.msg;
                }
                updateRegistration(2, DialogMsgField);

                if (DialogMsgField != null) {
                    // read Dialog.msg.get()
                    DialogMsgGet = DialogMsgField.get();
                }
        }
        // The click commands are plain fields, not observables, so they are re-read only when the
        // dialog is set or on a full refresh.
        if ((dirtyFlags & 0x300L) != 0) {
                if (Dialog != null) {
                    // read Dialog.sureOnClickCommand
                    sureOnClickCommand = Dialog.sureOnClickCommand;
                    // read Dialog.cancelOnClickCommand
                    cancelOnClickCommand = Dialog.cancelOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<java.lang.String> DialogTitleField = null;
                if (Dialog != null) {
                    // read Dialog.title
                    DialogTitleField = Dialog.title;
                }
                updateRegistration(3, DialogTitleField);

                if (DialogTitleField != null) {
                    // read Dialog.title.get()
                    DialogTitleGet = DialogTitleField.get();
                }
        }
        // Mask 0x330 covers both suc (0x10) and unknown (0x20), because the icon and the title
        // color depend on both.
        if ((dirtyFlags & 0x330L) != 0) {
                ObservableBoolean DialogSucField = null;
                if (Dialog != null) {
                    // read Dialog.suc
                    DialogSucField = Dialog.suc;
                }
                updateRegistration(4, DialogSucField);

                if (DialogSucField != null) {
                    // read Dialog.suc.get()
                    DialogSuc = DialogSucField.get();
                }

                // True sets 0x20000 and 0x800000; false sets 0x10000 and 0x400000, the bits that
                // later select the failed or unknown look.
                if(DialogSuc) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<java.lang.String> DialogDescField = null;
                if (Dialog != null) {
                    // read Dialog.desc
                    DialogDescField = Dialog.desc;
                }
                updateRegistration(6, DialogDescField);

                if (DialogDescField != null) {
                    // read Dialog.desc.get()
                    DialogDescGet = DialogDescField.get();
                }

                // read TextUtils.isEmpty(Dialog.desc.get())
                boolean DialogDescEmpty = TextUtils.isEmpty(DialogDescGet);
                // An empty or null desc hides the description line.
                if(DialogDescEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read TextUtils.isEmpty(Dialog.desc.get()) ? View.GONE : View.VISIBLE
                DialogDescVisibility = DialogDescEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x380L) != 0) {
                ObservableFloat DialogBgAlphaField = null;
                if (Dialog != null) {
                    // read Dialog.bgAlpha
                    DialogBgAlphaField = Dialog.bgAlpha;
                }
                // With no dialog or no field, the alpha stays 0.0f and is still passed on.
                updateRegistration(7, DialogBgAlphaField);

                if (DialogBgAlphaField != null) {
                    // read Dialog.bgAlpha.get()
                    DialogBgAlphaGet = DialogBgAlphaField.get();
                }
        }

        // fall back to the default cancel text when no text is set
        if ((dirtyFlags & 0x301L) != 0 && DialogBtnCancelGetIsNull) {
            DialogBtnCancelGet = this.dialogBtnCancel.getResources().getString(R.string.cancel);
        }

        // status icon and title color for the failed or unknown state
        if ((dirtyFlags & 0x410000L) != 0) {
                // Runs only when suc was read as false, since 0x10000 and 0x400000 are always set
                // together. Unknown is therefore read and registered only for a result that is not
                // a success. Example: unknown true gives pay_unknown_large with yellow_ffa;
                // unknown false gives pay_err_large with red_ff4.
                ObservableBoolean DialogUnknownField = null;
                if (Dialog != null) {
                    // read Dialog.unknown
                    DialogUnknownField = Dialog.unknown;
                }
                updateRegistration(5, DialogUnknownField);

                if (DialogUnknownField != null) {
                    // read Dialog.unknown.get()
                    DialogUnknown = DialogUnknownField.get();
                }

                if((dirtyFlags & 0x400000L) != 0) {
                    if(DialogUnknown) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x10000L) != 0) {
                    if(DialogUnknown) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                if ((dirtyFlags & 0x400000L) != 0) {
                    if (DialogUnknown) {
                        statusDrawable = AppCompatResources.getDrawable(this.icoStatus.getContext(), R.drawable.pay_unknown_large);
                    }
                    else {
                        statusDrawable = AppCompatResources.getDrawable(this.icoStatus.getContext(), R.drawable.pay_err_large);
                    }
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    titleColor = getColorFromResource(this.title, DialogUnknown ? R.color.yellow_ffa : R.color.red_ff4);
                }
        }

        // fall back to the default confirm text when no text is set
        if ((dirtyFlags & 0x302L) != 0 && DialogBtnGetIsNull) {
            DialogBtnGet = this.sure.getResources().getString(R.string.sure);
        }

        if ((dirtyFlags & 0x330L) != 0) {
            // Runs after the unknown block, so a true suc always decides the green title and the
            // pay_suc_large icon.
            if (DialogSuc) {
                titleColor = getColorFromResource(this.title, R.color.green_32d);
                statusDrawable = AppCompatResources.getDrawable(this.icoStatus.getContext(), R.drawable.pay_suc_large);
            }
        }

        if ((dirtyFlags & 0x301L) != 0) {
            // Text and visibility are applied together, so a hidden cancel button still carries
            // the fallback text.
            TextViewBindingAdapter.setText(this.dialogBtnCancel, DialogBtnCancelGet);
            this.dialogBtnCancel.setVisibility(DialogBtnCancelVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            this.dialogBtnCancel.setTextColor(colorText);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, roundContent);
            this.mboundView5.setTextColor(ThemeMode.getText());
            this.orderAmountDescribe.setTextColor(ThemeMode.getText());
            this.sure.setTextColor(colorSure);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.sure, false, false);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Both commands are rebound together; with a null dialog, both are null.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, cancelOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sure, sureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x330L) != 0) {
            // Example: with a null dialog, suc and unknown are both false, so pay_err_large and
            // red_ff4 are applied here.
            ImageViewBindingAdapter.setImageDrawable(this.icoStatus, statusDrawable);
            this.title.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The alpha is handed to the included background binding before it is flushed below.
            this.mboundView0.setBgAlpha(DialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Visibility and text come from the same read of desc.
            this.mboundView5.setVisibility(DialogDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, DialogDescGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmountDescribe, DialogMsgGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.sure, DialogBtnGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, DialogTitleGet);
        }
        // Flushes the included background binding last, after it has received the new alpha.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
