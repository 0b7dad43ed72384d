/*
 * Binds a member sign-up success dialog to its views: it shows the member's name, birthday, masked
 * phone, card number and gender, and wires the confirm button, theme colours and the included
 * background's alpha. A bit set in mDirtyFlags records what changed: the observable vip field, the
 * observable bgAlpha field, the dialog variable, or a full invalidation. executeBindings takes
 * those bits and recomputes and reapplies only the views that depend on them, then runs the
 * included background binding. The two observable fields are watched through registration slots 0
 * and 1, and their change callbacks mark the matching bit.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.dialog.VipSignUpSucDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.StrPrivacyTool;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.util.Date;

public class DialogVipSignUpSucBindingImpl extends DialogVipSignUpSucBinding {

    /**
     * Describes the one included layout, content_dialog_bg, whose binding fills slot 14 inside the
     * root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps 16 views into the bindings array, slots 0 to 15, which is the same count
        // passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {14},
            new int[] {R.layout.content_dialog_bg});
        // tv_suc takes slot 15 only so that it can be looked up by id; no expression in
        // executeBindings writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_suc, 15);
    }
    // views
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;

    /**
     * Lets mapBindings walk the inflated tree once to fill the bindings array by slot, then hands
     * that array to the private constructor.
     */
    public DialogVipSignUpSucBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogVipSignUpSucBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch, matching registration
        // slots 0 (vip) and 1 (bgAlpha); the view casts must follow the parameter order of the
        // base constructor.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.btnSure.setTag(null);
        this.labelGender1.setTag(null);
        this.labelGender2.setTag(null);
        // Registering the included binding as contained ties its lifecycle owner and rebinds to
        // this one.
        setContainedBinding(this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[14]);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        this.tvNo.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTel.setTag(null);
        this.valueNo.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so theme colours and every text are set before the dialog
        // is shown.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in, but because every mask tested in executeBindings (0x8,
     * 0xc, 0xd, 0xe) contains 0x8, this single bit still forces every value to be recomputed.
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
     * Also reports pending work when only the included background binding has unexecuted changes.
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
     * Returns false for any variable id other than dialog, so a caller can tell that the layout
     * declares no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.VipSignUpSucDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 selects all three dialog-dependent groups: the vip texts (0xd), the confirm command
     * and gender (0xc), and the alpha (0xe); theme colours stay as they were because 0x8 is not
     * set.
     */
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.VipSignUpSucDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 holds dialog.vip and 1 holds
     * dialog.bgAlpha; any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVip((androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO>) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks bit 0x1, and only the four vip texts are
     * then rebuilt; gender, command and alpha are left untouched.
     */
    private boolean onChangeDialogVip(androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> DialogVip, int fieldId) {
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

    /**
     * Each group of values is read only when a bit in its mask is dirty and written to the views
     * only under that same mask, so the read and write steps must keep matching masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipSignUpSucDialog dialog = mDialog;
        GradientDrawable themeModeGetPageRoundBG = null;
        int themeModeGetText = 0;
        int themeModePositiveBtnTxtColor = 0;
        float dialogBgAlphaGet = 0.0f;
        ObservableField<VipVO> dialogVip = null;
        VipVO dialogVipGet = null;
        Date dialogVipBirthDay = null;
        java.lang.String dialogVipMobile = null;
        java.lang.String dialogVipVipName = null;
        java.lang.String dialogVipCardFaceNo = null;
        java.lang.String dialogVipBirthDayMyDateDateToString = null;
        java.lang.String dialogVipMobileStrPrivacyToolAutoPrivacyPhone = null;
        boolean dialogVipVipNameIsEmpty = false;
        boolean dialogVipCardFaceNoIsNull = false;
        boolean dialogVipBirthDayStringIsNull = false;
        boolean dialogVipMobilePrivacyIsNull = false;
        ObservableFloat dialogBgAlpha = null;
        BindingCommand dialogSureOnClickCommand = null;
        java.lang.String dialogSex2GenderStr = null;

        // Theme values are read only on a full invalidation, so a theme change takes effect only
        // after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            // read ThemeMode.getPageRoundBG()
            themeModeGetPageRoundBG = ThemeMode.getPageRoundBG();
            // read ThemeMode.getText()
            themeModeGetText = ThemeMode.getText();
            // read ThemeMode.positiveBtnTxtColor()
            themeModePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        }

        if ((dirtyFlags & 0xfL) != 0) {
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (dialog != null) {
                            // read dialog.vip
                            dialogVip = dialog.vip;
                        }
                        // Moves slot 0's listener to whatever vip field the current dialog has, so
                        // a replaced dialog's old field no longer triggers rebinds.
                        updateRegistration(0, dialogVip);

                        if (dialogVip != null) {
                            // read dialog.vip.get()
                            dialogVipGet = dialogVip.get();
                        }

                        // When the dialog or its vip value is null, the four raw fields stay null
                        // and are still passed to the formatting helpers below.
                        if (dialogVipGet != null) {
                            // read dialog.vip.birthDay
                            dialogVipBirthDay = dialogVipGet.getBirthDay();
                            // read dialog.vip.mobile
                            dialogVipMobile = dialogVipGet.getMobile();
                            // read dialog.vip.vipName
                            dialogVipVipName = dialogVipGet.getVipName();
                            // read dialog.vip.cardFaceNo
                            dialogVipCardFaceNo = dialogVipGet.getCardFaceNo();
                        }
                        // read MyDate.dateToString(dialog.vip.birthDay)
                        dialogVipBirthDayMyDateDateToString = MyDate.dateToString(dialogVipBirthDay);
                        // read StrPrivacyTool.autoPrivacyPhone(dialog.vip.mobile)
                        dialogVipMobileStrPrivacyToolAutoPrivacyPhone = StrPrivacyTool.autoPrivacyPhone(dialogVipMobile);
                        // read TextUtils.isEmpty(dialog.vip.vipName)
                        dialogVipVipNameIsEmpty = TextUtils.isEmpty(dialogVipVipName);
                        // read dialog.vip.cardFaceNo == null
                        dialogVipCardFaceNoIsNull = (dialogVipCardFaceNo) == (null);
                        // These higher bits (0x10 to 0x2000) record which fallback branch was
                        // chosen for each text; they are set only in the local copy.
                        if((dirtyFlags & 0xdL) != 0) {
                            dirtyFlags |= dialogVipVipNameIsEmpty ? 0x200L : 0x100L;
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            dirtyFlags |= dialogVipCardFaceNoIsNull ? 0x2000L : 0x1000L;
                        }
                        // read MyDate.dateToString(dialog.vip.birthDay) == null
                        dialogVipBirthDayStringIsNull = (dialogVipBirthDayMyDateDateToString) == (null);
                        // read StrPrivacyTool.autoPrivacyPhone(dialog.vip.mobile) == null
                        dialogVipMobilePrivacyIsNull = (dialogVipMobileStrPrivacyToolAutoPrivacyPhone) == (null);
                        if((dirtyFlags & 0xdL) != 0) {
                            dirtyFlags |= dialogVipBirthDayStringIsNull ? 0x800L : 0x400L;
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            dirtyFlags |= dialogVipMobilePrivacyIsNull ? 0x20L : 0x10L;
                        }
                        // missing values fall back to @string/value_none
                        dialogVipMobileStrPrivacyToolAutoPrivacyPhone = ((dialogVipMobilePrivacyIsNull) ? (tvTel.getResources().getString(R.string.value_none)) : (dialogVipMobileStrPrivacyToolAutoPrivacyPhone));
                        // The name falls back to value_none when it is null or empty; the card
                        // number falls back only when it is null, so an empty card number is shown
                        // as empty text.
                        dialogVipVipName = ((dialogVipVipNameIsEmpty) ? (mboundView5.getResources().getString(R.string.value_none)) : (dialogVipVipName));
                        dialogVipBirthDayMyDateDateToString = ((dialogVipBirthDayStringIsNull) ? (mboundView7.getResources().getString(R.string.value_none)) : (dialogVipBirthDayMyDateDateToString));
                        dialogVipCardFaceNo = ((dialogVipCardFaceNoIsNull) ? (valueNo.getResources().getString(R.string.value_none)) : (dialogVipCardFaceNo));
                }
                        // Example: setDialog marks 0x4, and 0x4 & 0xc is nonzero, so the command
                        // and gender are reread here; a vip-only change (0x1) skips this block.
                        if ((dirtyFlags & 0xcL) != 0) {
                            if (dialog != null) {
                                // read dialog.sureOnClickCommand
                                dialogSureOnClickCommand = dialog.sureOnClickCommand;
                                // read dialog.GenderStr
                                dialogSex2GenderStr = dialog.getGenderStr();
                            }
                        // read dialog.GenderStr == null
                                if((dirtyFlags & 0xcL) != 0) {
                                    // A null gender string is later shown as the none string, a
                                    // different resource from the value_none used by the vip
                                    // fields.
                                    dirtyFlags |= ((dialogSex2GenderStr) == (null)) ? 0x80L : 0x40L;
                            }

                        }
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (dialog != null) {
                            // read dialog.bgAlpha
                            dialogBgAlpha = dialog.bgAlpha;
                        }
                        // Slot 1 follows the current bgAlpha field in the same way that slot 0
                        // follows vip.
                        updateRegistration(1, dialogBgAlpha);


                        // With no dialog or no bgAlpha field, the alpha stays at its default of
                        // 0.0f and that value is still pushed to the background.
                        if (dialogBgAlpha != null) {
                            // read dialog.bgAlpha.get()
                            dialogBgAlphaGet = dialogBgAlpha.get();
                        }
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The confirm text colour comes from the theme's positive-button colour, and every
            // other label uses the theme's text colour.
            this.btnSure.setTextColor(themeModePositiveBtnTxtColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            this.labelGender1.setTextColor(themeModeGetText);
            this.labelGender2.setTextColor(themeModeGetText);
            ViewBindingAdapter.setBackground(this.mboundView1, themeModeGetPageRoundBG);
            this.mboundView12.setTextColor(themeModeGetText);
            this.mboundView5.setTextColor(themeModeGetText);
            this.mboundView7.setTextColor(themeModeGetText);
            this.tvDate.setTextColor(themeModeGetText);
            this.tvName.setTextColor(themeModeGetText);
            this.tvNo.setTextColor(themeModeGetText);
            this.tvPhone.setTextColor(themeModeGetText);
            this.tvTel.setTextColor(themeModeGetText);
            this.valueNo.setTextColor(themeModeGetText);
        }
        // When the dialog is null, a null command is passed to the click adapter, and gender shows
        // the none string.
        if ((dirtyFlags & 0xcL) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
            // read dialog.GenderStr == null ? @string/none : dialog.GenderStr
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, ((dialogSex2GenderStr) == (null)) ? (mboundView12.getResources().getString(R.string.none)) : (dialogSex2GenderStr));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The alpha is applied to the included binding before executeBindingsOn runs it below,
            // so the background uses the new value in this same pass.
            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        // The texts assigned here already carry their fallbacks, so they are never set to null
        // from a missing phone, birthday, name or card number.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dialogVipVipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dialogVipBirthDayMyDateDateToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTel, dialogVipMobileStrPrivacyToolAutoPrivacyPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueNo, dialogVipCardFaceNo);
        }
        // Runs the included background binding after this binding's own updates so that its
        // pending changes are applied in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
