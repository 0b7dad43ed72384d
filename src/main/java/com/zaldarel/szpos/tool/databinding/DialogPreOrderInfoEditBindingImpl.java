/*
 * Binds the pre-order info edit dialog layout to a PreOrderInfoEditDialog. It copies the dialog's
 * observable fields and theme values into the views, and copies text and check state that the user
 * enters back into those fields. Each observable change sets one bit in mDirtyFlags through
 * onFieldChange, setDialog sets the variable bit and invalidateAll sets the theme bit.
 * requestRebind then leads to executeBindings, which snapshots and clears the bits and repeats
 * only the view updates whose mask overlaps them. Two included layouts, a dialog background and a
 * toast, are held as child bindings; they receive invalidation, the lifecycle owner and a final
 * executeBindingsOn after this layout's own updates.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.PreOrderInfoEditDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ActionEditTextView;

/**
 * Holds the view references taken from the inflated tree, the six two-way listeners and the
 * dirty-bit word, which is always read and written under the instance lock.
 */
public class DialogPreOrderInfoEditBindingImpl extends DialogPreOrderInfoEditBinding  {

    /**
     * Layouts merged in by include tags: slot 0, the root, pulls in content_dialog_bg and
     * toast_my, and their bindings land at array indices 26 and 27.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions; mapBindings stores them at indices 28 to 31 so they
     * can be handed to the superclass constructor without this class ever updating them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 is the size of the bindings array that mapBindings fills, covering the indices 0
        // through 31 read in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {26, 27},
            new int[] { R.layout.content_dialog_bg,
                            R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyContent, 28);
        sViewsWithIds.put(R.id.line_centre, 29);
        sViewsWithIds.put(R.id.lyWay, 30);
        sViewsWithIds.put(R.id.popHolder, 31);
    }
    // views
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    /**
     * Child binding for the included toast layout at index 27; executeBindings feeds it tipMsgIco,
     * tipMsg and setNoBg(true).
     */
    @NonNull
    private final ToastMyBinding mboundView02;
    /**
     * Root RelativeLayout at index 0, kept only so that its tag can be cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView01;
    // listeners
    private InverseBindingListener etAddrandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way text binding for etAddr: after a text change it copies the view's string into
        // dialog.inputAddr. If no dialog is set, or its inputAddr field is null, the typed text is
        // dropped and only the view keeps it.
        @Override
        public void onChange() {
            // Inverse of dialog.inputAddr.get()
            //         is dialog.inputAddr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAddr);
            // localize variables for thread safety
            // dialog
            PreOrderInfoEditDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputAddr
            ObservableField<java.lang.String> dialogInputAddr = null;

            // The set() below fires the field's change callback, which marks bit 0x200 and leads
            // back to TextViewBindingAdapter.setText on etAddr; that adapter skips a view whose
            // text already matches, so the round trip does not loop.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputAddr = dialog.inputAddr;

                dialogJavaLangObjectNull = (dialogInputAddr) != (null);
                if (dialogJavaLangObjectNull) {

                    dialogInputAddr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etName into dialog.inputName; the write-back marks bit 0x100.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputName.get()
            //         is dialog.inputName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // dialog
            PreOrderInfoEditDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputName
            ObservableField<java.lang.String> dialogInputName = null;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputName = dialog.inputName;

                dialogJavaLangObjectNull = (dialogInputName) != (null);
                if (dialogJavaLangObjectNull) {

                    dialogInputName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etRemark into dialog.inputRemark; its change bit is 0x80.
     */
    private InverseBindingListener etRemarkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputRemark.get()
            //         is dialog.inputRemark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // dialog
            PreOrderInfoEditDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputRemark
            ObservableField<java.lang.String> dialogInputRemark = null;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputRemark = dialog.inputRemark;

                dialogJavaLangObjectNull = (dialogInputRemark) != (null);
                if (dialogJavaLangObjectNull) {

                    dialogInputRemark.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etTel into dialog.inputTel; its change bit is 0x800.
     */
    private InverseBindingListener etTelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputTel.get()
            //         is dialog.inputTel.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etTel);
            // localize variables for thread safety
            // dialog
            PreOrderInfoEditDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputTel
            ObservableField<java.lang.String> dialogInputTel = null;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputTel = dialog.inputTel;

                dialogJavaLangObjectNull = (dialogInputTel) != (null);
                if (dialogJavaLangObjectNull) {

                    dialogInputTel.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way check binding that reads radioDelivery.isChecked() and stores it in dialog.delivery.
     * The resulting 0x4 bit drives etAddr's enabled state and alpha in executeBindings, so
     * unchecking delivery dims and disables the address field.
     */
    private InverseBindingListener radioDeliveryandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.delivery.get()
            //         is dialog.delivery.set((boolean) callbackArg_0)
            boolean callbackArg_0 = radioDelivery.isChecked();
            // localize variables for thread safety
            // dialog.delivery
            ObservableBoolean dialogDelivery = null;
            // dialog
            PreOrderInfoEditDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogDelivery = dialog.delivery;

                dialogJavaLangObjectNull = (dialogDelivery) != (null);
                if (dialogJavaLangObjectNull) {

                    // Writing false here, for example when the user picks the other radio button,
                    // gives deliveryAlpha 0.1 on the next pass.
                    dialogDelivery.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the delivery listener for radioTakeWay into dialog.takeWay; its 0x8 bit controls
     * the alpha and clickability of lyTakeStoreInfo.
     */
    private InverseBindingListener radioTakeWayandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.takeWay.get()
            //         is dialog.takeWay.set((boolean) callbackArg_0)
            boolean callbackArg_0 = radioTakeWay.isChecked();
            // localize variables for thread safety
            // dialog.takeWay
            ObservableBoolean dialogTakeWay = null;
            // dialog
            PreOrderInfoEditDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogTakeWay = dialog.takeWay;

                dialogJavaLangObjectNull = (dialogTakeWay) != (null);
                if (dialogJavaLangObjectNull) {

                    dialogTakeWay.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Date text view: shows dialog.dateTime and takes its hint color from the theme.
     */
    @NonNull
    private final TextView mboundView15;
    /**
     * Date row container; a click on it runs dialog.dateOnClickCommand.
     */
    @NonNull
    private final RelativeLayout mboundView14;
    /**
     * Production store text; shows dialog.pdctStoreInfo, or the tip_select string when that value
     * is empty.
     */
    @NonNull
    private final TextView mboundView20;
    /**
     * Calendar icon whose drawable follows dark mode.
     */
    @NonNull
    private final ImageView mboundView16;
    /**
     * Pickup store text; shows dialog.takeStoreInfo, or tip_select when that value is empty.
     */
    @NonNull
    private final TextView mboundView22;
    // Dirty bits: 0x1..0x800 observed dialog fields, 0x1000 dialog variable, 0x2000 theme
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated tree and fills a 32-slot array, indexed
     * by the layout's tags, with views and included bindings.
     */
    public DialogPreOrderInfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to super is the number of observable slots, matching local field ids 0 to 11
     * in onFieldChange and updateRegistration. The view arguments are array entries that the
     * superclass exposes as named fields, including the id-only views at 28 to 31.
     */
    private DialogPreOrderInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (RelativeLayout) bindings[2]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[25]
            , (ActionEditTextView) bindings[23]
            , (ActionEditTextView) bindings[12]
            , (ActionEditTextView) bindings[11]
            , (ActionEditTextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[29]
            , (LinearLayout) bindings[28]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[21]
            , (RadioGroup) bindings[30]
            , (View) bindings[31]
            , (AppCompatRadioButton) bindings[18]
            , (AppCompatRadioButton) bindings[17]
            , (TextView) bindings[1]
            );
        // The tags were only used by mapBindings to locate views; clearing them after mapping
        // returns each view's tag to null.
        this.contentLayout.setTag(null);
        this.dialogBtnCancel.setTag(null);
        this.dialogBtnSure.setTag(null);
        this.etAddr.setTag(null);
        this.etName.setTag(null);
        this.etRemark.setTag(null);
        this.etTel.setTag(null);
        this.lbAddr.setTag(null);
        this.lbName.setTag(null);
        this.lbProductionStore.setTag(null);
        this.lbRemark.setTag(null);
        this.lbStore.setTag(null);
        this.lbTel.setTag(null);
        this.lbTime.setTag(null);
        this.lbWay.setTag(null);
        this.lyStore.setTag(null);
        this.lyTakeStoreInfo.setTag(null);
        // Included background layout at index 26; setContainedBinding registers this binding as
        // its container, and executeBindings later sets its bgAlpha.
        this.mboundView0 = (ContentDialogBgBinding) bindings[26];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ToastMyBinding) bindings[27];
        setContainedBinding(this.mboundView02);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.radioDelivery.setTag(null);
        this.radioTakeWay.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from the view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the theme bit is set, yet every observable block's mask includes 0x2000, so one
        // full pass rereads the theme and every dialog field. For example, dirtyFlags 0x2000
        // passes the 0x3001 test and refreshes the pickup store text.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The children are marked as well, so the executeBindingsOn calls at the end of this
        // binding's next pass find work to do.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or either included binding
        // reports pending work; the own check runs under the lock, the children's checks outside
        // it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is known here; any other id leaves state unchanged and returns false, so
        // the caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((PreOrderInfoEditDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable PreOrderInfoEditDialog Dialog) {
        // The new dialog is stored, then bit 0x1000 makes every 0x3xxx block reread from it, and
        // their updateRegistration calls move the observers from the old dialog's fields to the
        // new ones. A null dialog leaves every local at its default: null text, false checks,
        // alphas 0.1 and 0.3, and null click commands.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings so they observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot's
        // handler sets bit 1 shifted by that id; slot 9, inputAddr, for example, sets 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTakeStoreInfo((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((ObservableFloat) object, fieldId);
            case 2 :
                return onChangeDialogDelivery((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogTakeWay((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogPdctStoreInfo((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogTipMsgIco((ObservableField<APPConstance.NoticeIcon>) object, fieldId);
            case 7 :
                return onChangeDialogInputRemark((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDialogInputName((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDialogInputAddr((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDialogDateTime((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDialogInputTel((ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    /**
     * Each handler reacts only to BR._all, which the set() of ObservableField and of the primitive
     * observables sends through notifyChange; returning true asks the base class to schedule a
     * rebind.
     */
    private boolean onChangeDialogTakeStoreInfo(ObservableField<java.lang.String> DialogTakeStoreInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which later feeds dialog.bgAlpha to the background include.
     */
    private boolean onChangeDialogBgAlpha(ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the delivery block: alpha, enabled state and check state of the address row.
     */
    private boolean onChangeDialogDelivery(ObservableBoolean DialogDelivery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the take-away block for lyTakeStoreInfo and lbStore.
     */
    private boolean onChangeDialogTakeWay(ObservableBoolean DialogTakeWay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the toast text.
     */
    private boolean onChangeDialogTipMsg(ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the production store text, including the choice between the value and
     * tip_select.
     */
    private boolean onChangeDialogPdctStoreInfo(ObservableField<java.lang.String> DialogPdctStoreInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only the toast icon.
     */
    private boolean onChangeDialogTipMsgIco(ObservableField<APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rewrites etRemark's text from the model.
     */
    private boolean onChangeDialogInputRemark(ObservableField<java.lang.String> DialogInputRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputName(ObservableField<java.lang.String> DialogInputName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputAddr(ObservableField<java.lang.String> DialogInputAddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the date row text.
     */
    private boolean onChangeDialogDateTime(ObservableField<java.lang.String> DialogDateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputTel(ObservableField<java.lang.String> DialogInputTel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dialog is read once into a local, so the whole pass works from one dialog even if
        // setDialog runs in the meantime.
        PreOrderInfoEditDialog dialog = mDialog;
        // Every local starts at a default. Blocks whose bits are clear leave their locals
        // untouched, and the later view updates guarded by the same mask never read them.
        int textColor = 0;
        GradientDrawable dialogContentBG = null;
        int textHint = 0;
        boolean darkMode = false;
        Drawable dialogTitleBG = null;
        int text = 0;
        int positiveBtnTxtColor = 0;
        Drawable etRemarkBackground = null;
        Drawable etTelBackground = null;
        Drawable etNameBackground = null;
        Drawable lyTakeStoreInfoBackground = null;
        Drawable mboundView16Drawable = null;
        Drawable lyStoreBackground = null;
        Drawable mboundView14Background = null;
        Drawable etAddrBackground = null;
        BindingCommand dialogCloseOnClickCommand = null;
        BindingCommand dialogSureOnClickCommand = null;
        BindingCommand dialogPdctStoreOnClickCommand = null;
        BindingCommand dialogPackingStoreOnClickCommand = null;
        BindingCommand dialogDateOnClickCommand = null;
        java.lang.String dialogTakeStoreInfoGet = null;
        boolean dialogTakeStoreInfoIsEmpty = false;
        float dialogBgAlphaGet = 0.0f;
        boolean dialogDeliveryGet = false;
        float deliveryAlpha = 0.0f;
        boolean dialogTakeWayGet = false;
        float takeWayAlpha = 0.0f;
        java.lang.String dialogTipMsgGet = null;
        java.lang.String dialogPdctStoreInfoGet = null;
        boolean dialogPdctStoreInfoIsEmpty = false;
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        java.lang.String dialogInputRemarkGet = null;
        java.lang.String dialogInputNameGet = null;
        java.lang.String dialogInputAddrGet = null;
        java.lang.String dialogDateTimeGet = null;
        java.lang.String dialogInputTelGet = null;
        java.lang.String mboundView20Text = null;
        java.lang.String mboundView22Text = null;

        // Theme values come from static ThemeMode calls and are read only on this bit, which only
        // invalidateAll sets here; after ThemeMode changes, calling invalidateAll is what
        // re-themes the dialog.
        if ((dirtyFlags & 0x2000L) != 0) {

                    // color
                    textColor = (ThemeMode.textColor());
                    // drawable
                    dialogContentBG = (ThemeMode.getDialogContentBG());
                    // color
                    textHint = (ThemeMode.getTextHint());
                    // boolean
                    darkMode = (ThemeMode.darkMode());
                    // drawable
                    dialogTitleBG = (ThemeMode.getDialogTitleBG());
                    // color
                    text = (ThemeMode.getText());
                    // color
                    positiveBtnTxtColor = (ThemeMode.positiveBtnTxtColor());

            if((dirtyFlags & 0x2000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // Each input container gets bg_edit_dark in dark mode and bg_edit_light otherwise,
            // loaded against that view's own context through AppCompatResources.
            etRemarkBackground = darkMode ? (AppCompatResources.getDrawable(etRemark.getContext(), R.drawable.bg_edit_dark)) : (AppCompatResources.getDrawable(etRemark.getContext(), R.drawable.bg_edit_light));
            etTelBackground = darkMode ? (AppCompatResources.getDrawable(etTel.getContext(), R.drawable.bg_edit_dark)) : (AppCompatResources.getDrawable(etTel.getContext(), R.drawable.bg_edit_light));
            etNameBackground = darkMode ? (AppCompatResources.getDrawable(etName.getContext(), R.drawable.bg_edit_dark)) : (AppCompatResources.getDrawable(etName.getContext(), R.drawable.bg_edit_light));
            lyTakeStoreInfoBackground = darkMode ? (AppCompatResources.getDrawable(lyTakeStoreInfo.getContext(), R.drawable.bg_edit_dark)) : (AppCompatResources.getDrawable(lyTakeStoreInfo.getContext(), R.drawable.bg_edit_light));
            // The calendar icon uses the reverse pairing: the grey icon on dark backgrounds and
            // the dark icon on light ones.
            mboundView16Drawable = darkMode ? (AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.ico_calendar_grey)) : (AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.ico_calendar_dark));
            lyStoreBackground = darkMode ? (AppCompatResources.getDrawable(lyStore.getContext(), R.drawable.bg_edit_dark)) : (AppCompatResources.getDrawable(lyStore.getContext(), R.drawable.bg_edit_light));
            mboundView14Background = darkMode ? (AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.bg_edit_dark)) : (AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.bg_edit_light));
            etAddrBackground = darkMode ? (AppCompatResources.getDrawable(etAddr.getContext(), R.drawable.bg_edit_dark)) : (AppCompatResources.getDrawable(etAddr.getContext(), R.drawable.bg_edit_light));
        }

        // 0x3fff covers all twelve field bits plus the dialog and theme bits; each inner block
        // then tests its own bit together with 0x3000, so a new dialog or a theme pass rereads it.
        if ((dirtyFlags & 0x3fffL) != 0) {

                // Click commands are plain fields, not observables, so they are reread only when
                // the dialog or theme bit is set; with a null dialog all five stay null.
                if ((dirtyFlags & 0x3000L) != 0) {

                        if (dialog != null) {
                            // read dialog.packingStoreOnClickCommand
                            dialogPackingStoreOnClickCommand = dialog.packingStoreOnClickCommand;
                            // read dialog.dateOnClickCommand
                            dialogDateOnClickCommand = dialog.dateOnClickCommand;
                            // read dialog.sureOnClickCommand
                            dialogSureOnClickCommand = dialog.sureOnClickCommand;
                            // read dialog.pdctStoreOnClickCommand
                            dialogPdctStoreOnClickCommand = dialog.pdctStoreOnClickCommand;
                            // read dialog.closeOnClickCommand
                            dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                        }
                }
                // Worked case: dirtyFlags 0x1, a takeStoreInfo change, matches 0x3001 but not
                // 0x3002, so only this block and its matching view update run.
                if ((dirtyFlags & 0x3001L) != 0) {
                        ObservableField<java.lang.String> dialogTakeStoreInfo = null;

                        if (dialog != null) {
                            // read dialog.takeStoreInfo
                            dialogTakeStoreInfo = dialog.takeStoreInfo;
                        }
                        // updateRegistration attaches this binding's listener to the current field
                        // under slot 0, replacing any earlier one; a null field just clears the
                        // slot.
                        updateRegistration(0, dialogTakeStoreInfo);

                        // get() runs only when the field exists; otherwise the string stays null,
                        // which TextUtils.isEmpty treats the same as an empty string, so the text
                        // falls back to tip_select.
                        if (dialogTakeStoreInfo != null) {
                            // read dialog.takeStoreInfo.get()
                            dialogTakeStoreInfoGet = dialogTakeStoreInfo.get();
                        }
                        // TextUtils.isEmpty(dialog.takeStoreInfo.get())
                        dialogTakeStoreInfoIsEmpty = TextUtils.isEmpty(dialogTakeStoreInfoGet);
                        if(dialogTakeStoreInfoIsEmpty) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                        ObservableFloat dialogBgAlpha = null;

                        if (dialog != null) {
                            // read dialog.bgAlpha
                            dialogBgAlpha = dialog.bgAlpha;
                        }
                        // Slot 1; with no dialog or no field, the alpha passed to the background
                        // include stays 0.0f.
                        updateRegistration(1, dialogBgAlpha);

                        if (dialogBgAlpha != null) {
                            // read dialog.bgAlpha.get()
                            dialogBgAlphaGet = dialogBgAlpha.get();
                        }
                }
                // Delivery state maps to alpha 1.0 when true and 0.1 when false; the same boolean
                // later enables etAddr and sets radioDelivery's check.
                if ((dirtyFlags & 0x3004L) != 0) {
                        ObservableBoolean dialogDelivery = null;

                        if (dialog != null) {
                            // read dialog.delivery
                            dialogDelivery = dialog.delivery;
                        }
                        updateRegistration(2, dialogDelivery);

                        if (dialogDelivery != null) {
                            // read dialog.delivery.get()
                            dialogDeliveryGet = dialogDelivery.get();
                        }
                        if(dialogDeliveryGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    // dialog.delivery.get() ? 1f : 0.1f
                    deliveryAlpha = dialogDeliveryGet ? 1.0f : 0.1f;
                }
                // Take-away maps to alpha 1.0 or 0.3, so when it is off the pickup store row stays
                // more opaque than the address row does when delivery is off.
                if ((dirtyFlags & 0x3008L) != 0) {
                        ObservableBoolean dialogTakeWay = null;

                        if (dialog != null) {
                            // read dialog.takeWay
                            dialogTakeWay = dialog.takeWay;
                        }
                        updateRegistration(3, dialogTakeWay);

                        if (dialogTakeWay != null) {
                            // read dialog.takeWay.get()
                            dialogTakeWayGet = dialogTakeWay.get();
                        }
                        if(dialogTakeWayGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    // dialog.takeWay.get() ? 1f : 0.3f
                    takeWayAlpha = dialogTakeWayGet ? 1.0f : 0.3f;
                }
                // Slots 4 and 6, tip text and icon, are only read here and are handed to the toast
                // include near the end of the pass.
                if ((dirtyFlags & 0x3010L) != 0) {
                        ObservableField<java.lang.String> dialogTipMsg = null;

                        if (dialog != null) {
                            // read dialog.tipMsg
                            dialogTipMsg = dialog.tipMsg;
                        }
                        updateRegistration(4, dialogTipMsg);

                        if (dialogTipMsg != null) {
                            // read dialog.tipMsg.get()
                            dialogTipMsgGet = dialogTipMsg.get();
                        }
                }
                // Worked case: a pdctStoreInfo holding "" makes isEmpty true, so mboundView20 gets
                // the tip_select string; a pdctStoreInfo holding a store name shows that name as
                // it is.
                if ((dirtyFlags & 0x3020L) != 0) {
                        ObservableField<java.lang.String> dialogPdctStoreInfo = null;

                        if (dialog != null) {
                            // read dialog.pdctStoreInfo
                            dialogPdctStoreInfo = dialog.pdctStoreInfo;
                        }
                        updateRegistration(5, dialogPdctStoreInfo);

                        if (dialogPdctStoreInfo != null) {
                            // read dialog.pdctStoreInfo.get()
                            dialogPdctStoreInfoGet = dialogPdctStoreInfo.get();
                        }
                        // TextUtils.isEmpty(dialog.pdctStoreInfo.get())
                        dialogPdctStoreInfoIsEmpty = TextUtils.isEmpty(dialogPdctStoreInfoGet);
                        if(dialogPdctStoreInfoIsEmpty) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                        ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;

                        if (dialog != null) {
                            // read dialog.tipMsgIco
                            dialogTipMsgIco = dialog.tipMsgIco;
                        }
                        updateRegistration(6, dialogTipMsgIco);

                        if (dialogTipMsgIco != null) {
                            // read dialog.tipMsgIco.get()
                            dialogTipMsgIcoGet = dialogTipMsgIco.get();
                        }
                }
                // The four input fields follow one pattern, slot 7 remark, 8 name, 9 address and
                // 11 telephone, and their values are written back into the EditTexts further down.
                if ((dirtyFlags & 0x3080L) != 0) {
                        ObservableField<java.lang.String> dialogInputRemark = null;

                        if (dialog != null) {
                            // read dialog.inputRemark
                            dialogInputRemark = dialog.inputRemark;
                        }
                        updateRegistration(7, dialogInputRemark);

                        if (dialogInputRemark != null) {
                            // read dialog.inputRemark.get()
                            dialogInputRemarkGet = dialogInputRemark.get();
                        }
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                        ObservableField<java.lang.String> dialogInputName = null;

                        if (dialog != null) {
                            // read dialog.inputName
                            dialogInputName = dialog.inputName;
                        }
                        updateRegistration(8, dialogInputName);

                        if (dialogInputName != null) {
                            // read dialog.inputName.get()
                            dialogInputNameGet = dialogInputName.get();
                        }
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                        ObservableField<java.lang.String> dialogInputAddr = null;

                        if (dialog != null) {
                            // read dialog.inputAddr
                            dialogInputAddr = dialog.inputAddr;
                        }

                        updateRegistration(9, dialogInputAddr);

                        if (dialogInputAddr != null) {
                            // read dialog.inputAddr.get()
                            dialogInputAddrGet = dialogInputAddr.get();
                        }
                }
                // Slot 10 holds the date text shown in mboundView15; it has no inverse listener,
                // so it changes only through the dialog.
                if ((dirtyFlags & 0x3400L) != 0) {
                        ObservableField<java.lang.String> dialogDateTime = null;

                        if (dialog != null) {
                            // read dialog.dateTime
                            dialogDateTime = dialog.dateTime;
                        }

                        updateRegistration(10, dialogDateTime);

                        if (dialogDateTime != null) {
                            // read dialog.dateTime.get()
                            dialogDateTimeGet = dialogDateTime.get();
                        }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                        ObservableField<java.lang.String> dialogInputTel = null;

                        if (dialog != null) {
                            // read dialog.inputTel
                            dialogInputTel = dialog.inputTel;
                        }

                        updateRegistration(11, dialogInputTel);

                        if (dialogInputTel != null) {
                            // read dialog.inputTel.get()
                            dialogInputTelGet = dialogInputTel.get();
                        }
                }
        }

        // Resolved after all reads, so the emptiness flag and the raw value from the same pass are
        // used together; the string resource is loaded through that text view's own Resources.
        if ((dirtyFlags & 0x3020L) != 0) {

                // TextUtils.isEmpty(dialog.pdctStoreInfo.get()) ? @string/tip_select : dialog.pdctStoreInfo.get()
                mboundView20Text = dialogPdctStoreInfoIsEmpty ? mboundView20.getResources().getString(R.string.tip_select) : dialogPdctStoreInfoGet;
        }
        if ((dirtyFlags & 0x3001L) != 0) {

                // TextUtils.isEmpty(dialog.takeStoreInfo.get()) ? @string/tip_select : dialog.takeStoreInfo.get()
                mboundView22Text = dialogTakeStoreInfoIsEmpty ? mboundView22.getResources().getString(R.string.tip_select) : dialogTakeStoreInfoGet;
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {

               // Theme-only updates: backgrounds, text colors and the HTML labels are set once per
               // theme pass, not on field changes.
               ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBG);

               this.dialogBtnCancel.setTextColor(text);

               // The cancel and sure buttons get the same call with a different last flag, and
               // each gets its own text color from ThemeMode.
               ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);

               this.dialogBtnSure.setTextColor(positiveBtnTxtColor);

               ViewAdapter.setRoundByteRes(this.dialogBtnSure, false, false);

               ViewBindingAdapter.setBackground(this.etAddr, etAddrBackground);

               this.etAddr.setTextColor(textColor);

               // The text watchers and check listeners that feed the inverse listeners are
               // installed inside the theme block, so they are in place after the first pass and
               // are installed again on every invalidateAll.
               TextViewBindingAdapter.setTextWatcher(this.etAddr, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
               (TextViewBindingAdapter.AfterTextChanged)null, etAddrandroidTextAttrChanged);

               ViewBindingAdapter.setBackground(this.etName, etNameBackground);

               this.etName.setTextColor(textColor);

               TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
               (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);

               ViewBindingAdapter.setBackground(this.etRemark, etRemarkBackground);

               this.etRemark.setTextColor(textColor);

               TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
               (TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);

               ViewBindingAdapter.setBackground(this.etTel, etTelBackground);

               this.etTel.setTextColor(textColor);

               TextViewBindingAdapter.setTextWatcher(this.etTel, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
               (TextViewBindingAdapter.AfterTextChanged)null, etTelandroidTextAttrChanged);

               // Label strings go through Html.fromHtml, so markup in those resources is rendered
               // rather than shown as literal text.
               TextViewBindingAdapter.setText(this.lbAddr, Html.fromHtml(this.lbAddr.getResources().getString(R.string.pre_order_info_addr)));

               this.lbAddr.setTextColor(textColor);

               TextViewBindingAdapter.setText(this.lbName, Html.fromHtml(this.lbName.getResources().getString(R.string.pre_order_info_name)));

               this.lbName.setTextColor(textColor);

               this.lbProductionStore.setTextColor(textColor);

               this.lbRemark.setTextColor(textColor);

               TextViewBindingAdapter.setText(this.lbStore, Html.fromHtml(this.lbStore.getResources().getString(R.string.pre_order_info_store)));

               this.lbStore.setTextColor(textColor);

               TextViewBindingAdapter.setText(this.lbTel, Html.fromHtml(this.lbTel.getResources().getString(R.string.pre_order_info_tel)));

               this.lbTel.setTextColor(textColor);

               TextViewBindingAdapter.setText(this.lbTime, Html.fromHtml(this.lbTime.getResources().getString(R.string.pre_order_info_time)));

               this.lbTime.setTextColor(textColor);

               TextViewBindingAdapter.setText(this.lbWay, Html.fromHtml(this.lbWay.getResources().getString(R.string.pre_order_info_way)));

               this.lbWay.setTextColor(textColor);

               ViewBindingAdapter.setBackground(this.lyStore, lyStoreBackground);

               ViewBindingAdapter.setBackground(this.lyTakeStoreInfo, lyTakeStoreInfoBackground);

               // The toast include is told to draw without its own background.
               this.mboundView02.setNoBg(true);

               ViewBindingAdapter.setBackground(this.mboundView14, mboundView14Background);

               this.mboundView15.setHintTextColor(textHint);

               this.mboundView15.setTextColor(textColor);

               ImageViewBindingAdapter.setImageDrawable(this.mboundView16, mboundView16Drawable);

               this.mboundView20.setTextColor(textColor);

               this.mboundView22.setTextColor(textColor);

               this.radioDelivery.setTextColor(textColor);

               // Registers radioDelivery's check listener with no extra callback, only the inverse
               // listener that writes dialog.delivery.
               CompoundButtonBindingAdapter.setListeners(this.radioDelivery, null, radioDeliveryandroidCheckedAttrChanged);

               this.radioTakeWay.setTextColor(textColor);

               CompoundButtonBindingAdapter.setListeners(this.radioTakeWay, null, radioTakeWayandroidCheckedAttrChanged);

               ViewBindingAdapter.setBackground(this.tvTitle, dialogTitleBG);

               this.tvTitle.setTextColor(text);
        }
        // Click handlers are rebound whenever the dialog or theme bit is set: lyStore runs
        // pdctStoreOnClickCommand, lyTakeStoreInfo runs packingStoreOnClickCommand and
        // mboundView14 runs dateOnClickCommand.
        if ((dirtyFlags & 0x3000L) != 0) {
            // android.view.View.OnClickListener
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, dialogCloseOnClickCommand, false);
           // android.view.View.OnClickListener
           com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, dialogSureOnClickCommand, false);
           // android.view.View.OnClickListener
           com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyStore, dialogPdctStoreOnClickCommand, false);
           // android.view.View.OnClickListener
           com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTakeStoreInfo, dialogPackingStoreOnClickCommand, false);
           // android.view.View.OnClickListener
           com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, dialogDateOnClickCommand, false);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

                // View.setAlpha exists only from API 11, so on older builds the address row keeps
                // full opacity while its enabled state and check still follow delivery.
                if (getBuildSdkInt() >= 11) {

                this.etAddr.setAlpha(deliveryAlpha);

               this.lbAddr.setAlpha(deliveryAlpha);
                }

               // Disabling etAddr while delivery is off blocks typing, while text already in
               // inputAddr stays shown.
               this.etAddr.setEnabled(dialogDeliveryGet);

               CompoundButtonBindingAdapter.setChecked(this.radioDelivery, dialogDeliveryGet);
        }
        // Model-to-view half of the two-way bindings; each runs on the field's own bit or on a
        // dialog or theme pass.
        if ((dirtyFlags & 0x3200L) != 0) {

                TextViewBindingAdapter.setText(this.etAddr, dialogInputAddrGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

                TextViewBindingAdapter.setText(this.etName, dialogInputNameGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

                TextViewBindingAdapter.setText(this.etRemark, dialogInputRemarkGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

                TextViewBindingAdapter.setText(this.etTel, dialogInputTelGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

                if (getBuildSdkInt() >= 11) {

                this.lbStore.setAlpha(takeWayAlpha);

               this.lyTakeStoreInfo.setAlpha(takeWayAlpha);
                }

               // lyTakeStoreInfo stays visible but is made non-clickable when take-away is off.
               this.lyTakeStoreInfo.setClickable(dialogTakeWayGet);

               CompoundButtonBindingAdapter.setChecked(this.radioTakeWay, dialogTakeWayGet);
        }
        // bgAlpha goes to the background include, which applies it in its own executeBindingsOn
        // pass below.
        if ((dirtyFlags & 0x3002L) != 0) {

                this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        // Icon and text go to the toast include under separate bits, so changing one does not
        // rewrite the other.
        if ((dirtyFlags & 0x3040L) != 0) {

                this.mboundView02.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

                this.mboundView02.setText(dialogTipMsgGet);
        }
        // The date text is written as given; a null value leaves the view empty, with the hint
        // color that the theme block set.
        if ((dirtyFlags & 0x3400L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView15, dialogDateTimeGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView20, mboundView20Text);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView22, mboundView22Text);
        }
        // batch finished
        executeBindingsOn(mboundView0);
        // Included bindings run last, after the values assigned to them in this pass, so they
        // apply the current alpha, icon and text in this same pass.
        executeBindingsOn(mboundView02);
    }
}
