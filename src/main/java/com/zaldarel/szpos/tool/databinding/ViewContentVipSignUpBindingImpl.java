/*
 * Keeps a form's views (name, phone, birth date, a card number line and two gender radio buttons)
 * in step with the VipSignView held in mDialog, in both directions. A call to setDialog or
 * invalidateAll, or a change in one of five observables on that object, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then copies and clears those bits under a lock, reads
 * only the values the bits cover, and pushes them into the views. Five inverse listeners go the
 * other way, copying text and checked state from the views back into the VipSignView. Colours and
 * drawables come from ThemeMode and are reapplied only on a full invalidation, which the
 * constructor triggers once.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ViewContentVipSignUpBindingImpl extends ViewContentVipSignUpBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that carry an id but no bound expression the fixed slots 22 to 27 of the
     * bindings array, after slots 0 to 21, which hold the bound views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_layout, 22);
        sViewsWithIds.put(R.id.tvPhone, 23);
        sViewsWithIds.put(R.id.line_cardno, 24);
        sViewsWithIds.put(R.id.ly_input_tel, 25);
        sViewsWithIds.put(R.id.ly_input_name, 26);
        sViewsWithIds.put(R.id.ly_gender, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener tvFemaleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvFemale's checked state changes (attached in the full-invalidation block of
        // executeBindings). mDialog is read at call time, so a dialog swapped in by setDialog
        // receives later toggles. If mDialog or its upGenderFemale is null, the new state is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of dialog.upGenderFemale.get()
            //         is dialog.upGenderFemale.set((boolean) callbackArg_0)
            boolean callbackArg_0 = tvFemale.isChecked();
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.widget.VipSignView dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.upGenderFemale
            androidx.databinding.ObservableBoolean dialogUpGenderFemale = null;
            // dialog.upGenderFemale != null
            boolean dialogUpGenderFemaleJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                // dialog.upGenderFemale
                dialogUpGenderFemale = dialog.upGenderFemale;

                dialogUpGenderFemaleJavaLangObjectNull = (dialogUpGenderFemale) != (null);
                if (dialogUpGenderFemaleJavaLangObjectNull) {
                    // Once slot 1 is registered on this observable, setting it comes back through
                    // onFieldChange as bit 0x2 and schedules a rebind of tvFemale's checked state
                    // and colour.
                    dialogUpGenderFemale.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private androidx.databinding.InverseBindingListener tvInputBirthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies tvInputBirth's current text into dialog.upDate. As with the other listeners, the
        // value is discarded when mDialog or upDate is null.
        @Override
        public void onChange() {
            // Inverse of dialog.upDate.get()
            //         is dialog.upDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputBirth);
            // localize variables for thread safety
            // dialog.upDate != null
            boolean dialogUpDateJavaLangObjectNull = false;
            // dialog.upDate
            androidx.databinding.ObservableField<java.lang.String> dialogUpDate = null;
            // dialog
            com.zaldarel.szpos.widget.VipSignView dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                // dialog.upDate
                dialogUpDate = dialog.upDate;

                dialogUpDateJavaLangObjectNull = (dialogUpDate) != (null);
                if (dialogUpDateJavaLangObjectNull) {
                    dialogUpDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private androidx.databinding.InverseBindingListener tvInputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Needs three non-null links: mDialog, its signUpVo field, and the VipVO that field holds.
        // A break at any link discards the typed name.
        @Override
        public void onChange() {
            // Inverse of dialog.signUpVo.vipName
            //         is dialog.signUpVo.setVipName(((java.lang.String) (callbackArg_0)))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputName);
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.signUpVo != null
            boolean dialogSignUpVoJavaLangObjectNull = false;
            // dialog.signUpVo.get()
            com.zaldarel.szpos.data.crmvo.VipVO dialogSignUpVoGet = null;
            // dialog.signUpVo
            androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> dialogSignUpVo = null;
            // dialog.signUpVo.get() != null
            boolean dialogSignUpVoGetJavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.widget.VipSignView dialog = mDialog;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                dialogSignUpVo = dialog.signUpVo;
                dialogSignUpVoJavaLangObjectNull = (dialogSignUpVo) != (null);
                if (dialogSignUpVoJavaLangObjectNull) {
                    dialogSignUpVoGet = dialogSignUpVo.get();
                    dialogSignUpVoGetJavaLangObjectNull = (dialogSignUpVoGet) != (null);
                    if (dialogSignUpVoGetJavaLangObjectNull) {
                        // write dialog.signUpVo.vipName
                        dialogSignUpVoGet.setVipName(callbackArg_0);
                    }
                }
            }
        }
    };
    @Nullable
    private androidx.databinding.InverseBindingListener tvInputTelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same three-link chain as the name listener, ending in setMobile on the held VipVO.
        @Override
        public void onChange() {
            // Inverse of dialog.signUpVo.mobile
            //         is dialog.signUpVo.setMobile(((java.lang.String) (callbackArg_0)))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputTel);
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.signUpVo != null
            boolean dialogSignUpVoJavaLangObjectNull = false;
            // dialog.signUpVo.get()
            com.zaldarel.szpos.data.crmvo.VipVO dialogSignUpVoGet = null;
            // dialog.signUpVo
            androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> dialogSignUpVo = null;
            // dialog.signUpVo.get() != null
            boolean dialogSignUpVoGetJavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.widget.VipSignView dialog = mDialog;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                dialogSignUpVo = dialog.signUpVo;
                dialogSignUpVoJavaLangObjectNull = (dialogSignUpVo) != (null);
                if (dialogSignUpVoJavaLangObjectNull) {
                    dialogSignUpVoGet = dialogSignUpVo.get();
                    dialogSignUpVoGetJavaLangObjectNull = (dialogSignUpVoGet) != (null);
                    if (dialogSignUpVoGetJavaLangObjectNull) {
                        // write dialog.signUpVo.mobile
                        dialogSignUpVoGet.setMobile(callbackArg_0);
                    }
                }
            }
        }
    };
    @Nullable
    private androidx.databinding.InverseBindingListener tvMaleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the female listener for tvMale and dialog.upGenderMale; slot 3 carries any
        // resulting change back as bit 0x8.
        @Override
        public void onChange() {
            // Inverse of dialog.upGenderMale.get()
            //         is dialog.upGenderMale.set((boolean) callbackArg_0)
            boolean callbackArg_0 = tvMale.isChecked();
            // localize variables for thread safety
            // dialog.upGenderMale != null
            boolean dialogUpGenderMaleJavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.widget.VipSignView dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.upGenderMale
            androidx.databinding.ObservableBoolean dialogUpGenderMale = null;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                dialogUpGenderMale = dialog.upGenderMale;
                dialogUpGenderMaleJavaLangObjectNull = (dialogUpGenderMale) != (null);
                if (dialogUpGenderMaleJavaLangObjectNull) {
                    dialogUpGenderMale.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x10 mark the five observables by registration slot (signUpVo, upGenderFemale,
     * upDate, upGenderMale, upInputPos). 0x20 marks a new dialog and 0x40 a full invalidation.
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces it with 0x40.
     * Bits from 0x80 up appear only in the local copy inside executeBindings, where they record
     * which side of a conditional was taken.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves 28 views under root into one array, slots 0 to 21 from bound views and 22 to 27
     * from sViewsWithIds, then hands it to the private constructor.
     */
    public ViewContentVipSignUpBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ViewContentVipSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots the superclass tracks, matching localFieldId 0
        // to 4 in onFieldChange and the updateRegistration calls. Each cast fixes an array slot to
        // a named field of the base class, so the slot numbers must match the layout.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[11]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[7]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            );
        this.btnBack.setTag(null);
        this.btnSure.setTag(null);
        // Views with no counterpart field in the base class are kept here, because executeBindings
        // sets their colours, backgrounds and click commands.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tipNo.setTag(null);
        this.tvFemale.setTag(null);
        this.tvInputBirth.setTag(null);
        this.tvInputName.setTag(null);
        this.tvInputTel.setTag(null);
        this.tvMale.setTag(null);
        this.tvNo.setTag(null);
        // Links this binding to its root view.
        setRootTag(root);
        // Sets only 0x40, but every mask tested in executeBindings includes 0x40, so the first
        // pass computes and applies every value, including the one-time listeners and theme
        // colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 already reaches every block, so earlier bits would
                // add nothing.
                mDirtyFlags = 0x40L;
        }
        // Views are not touched here; they change only when executeBindings later runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including one left by setDialog alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.dialog is accepted. Any other id returns false with nothing changed, and a value
        // of the wrong type for this id fails the cast with ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.widget.VipSignView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.widget.VipSignView Dialog) {
        // The field is written before the flag, so a pass that sees 0x20 reads the new dialog.
        // 0x20 is in every mask except the theme-only 0x40 block. A new dialog therefore rereads
        // all five observables, re-registers them against the new object and rebinds the click
        // commands, while theme colours and listeners keep what the last full pass set.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's own properties that dialog changed, separately from
        // the view rebind requested next.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 signUpVo, 1
     * upGenderFemale, 2 upDate, 3 upGenderMale, 4 upInputPos. Each handler returns true only when
     * it set a bit, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSignUpVo((androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO>) object, fieldId);
            case 1 :
                return onChangeDialogUpGenderFemale((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogUpDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogUpGenderMale((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogUpInputPos((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogSignUpVo(androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> DialogSignUpVo, int fieldId) {
        // Only a change reported with fieldId equal to BR._all marks slot 0; any other fieldId is
        // ignored and false is returned. Bit 0x1 falls only in mask 0x61, so name, phone, card
        // number and its visibility are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogUpGenderFemale(androidx.databinding.ObservableBoolean DialogUpGenderFemale, int fieldId) {
        // Bit 0x2 falls in masks 0x62 and 0x72, so both tvFemale's checked state and colour and
        // its background are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogUpDate(androidx.databinding.ObservableField<java.lang.String> DialogUpDate, int fieldId) {
        // Bit 0x4 falls only in mask 0x64, which refreshes just the birth date text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogUpGenderMale(androidx.databinding.ObservableBoolean DialogUpGenderMale, int fieldId) {
        // Bit 0x8 falls in masks 0x68 and 0x78, refreshing tvMale's checked state, colour and
        // background.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogUpInputPos(androidx.databinding.ObservableInt DialogUpInputPos, int fieldId) {
        // Bit 0x10 falls in masks 0x70, 0x72 and 0x78, so a focus move recomputes the three edit
        // backgrounds and both gender backgrounds at once.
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
        // Copies and clears mDirtyFlags under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass. The local copy then collects the branch bits from
        // 0x80 up, which never reach the field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mDialog is read once so every value in this pass comes from the same object, even if
        // setDialog runs meanwhile.
        com.zaldarel.szpos.widget.VipSignView dialog = mDialog;
        // Locals whose block is skipped keep these defaults. Each view update below is guarded by
        // the same mask as the block that fills its values, so a default is never applied on its
        // own.
        int themeModeTextColor = 0;
        int themeModeGetText = 0;
        android.graphics.drawable.Drawable themeModeKeypadIco = null;
        int themeModeGetTextHint = 0;
        android.graphics.drawable.Drawable themeModeNegativeBtnBG = null;
        int themeModePositiveBtnTxtColor = 0;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> dialogSignUpVo = null;
        com.zaldarel.szpos.data.crmvo.VipVO dialogSignUpVoGet = null;
        java.lang.String dialogSignUpVoVipName = null;
        java.lang.String dialogSignUpVoCardFaceNo = null;
        java.lang.String dialogSignUpVoMobile = null;
        boolean dialogSignUpVoGetJavaLangObjectNull = false;
        java.lang.String formatterFormatCardNumberDialogSignUpVoCardFaceNo = null;
        boolean textUtilsIsEmptyDialogSignUpVoCardFaceNo = false;
        boolean dialogSignUpVoGetJavaLangObjectNullTextUtilsIsEmpty = false;
        int dialogSignUpVoCardFaceNoEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean dialogUpGenderFemale = null;
        boolean dialogUpGenderFemaleGet = false;
        int themeModeTxtGenderColorDialogUpGenderFemale = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogUpDate = null;
        java.lang.String dialogUpDateGet = null;
        androidx.databinding.ObservableBoolean dialogUpGenderMale = null;
        boolean dialogUpGenderMaleGet = false;
        int themeModeTxtGenderColorDialogUpGenderMale = 0;
        androidx.databinding.ObservableInt dialogUpInputPos = null;
        int dialogUpInputPosGet = 0;
        boolean dialogUpInputPosInt3 = false;
        boolean dialogUpInputPosInt2 = false;
        android.graphics.drawable.Drawable themeModeGetEditBGFocusDialogUpInputPosInt0 = null;
        android.graphics.drawable.Drawable themeModeGetEditBGFocusDialogUpInputPosInt1 = null;
        android.graphics.drawable.Drawable themeModeGetEditBGFocusDialogUpInputPosInt4 = null;
        android.graphics.drawable.Drawable dialogUpGenderFemaleBgGenderRight = null;
        android.graphics.drawable.Drawable dialogUpGenderMaleBgGenderLeft = null;
        android.graphics.drawable.Drawable dialogUpInputPosInt3BgGenderRightFocus = null;
        android.graphics.drawable.Drawable dialogUpInputPosInt2BgGenderLeftFocus = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogDatePickerOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogBackOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSignUpOnClickCommand = null;

        // ThemeMode is read only on a full invalidation. After a theme switch, the colours, hint
        // colours, back-button background and keypad icon keep their earlier values until
        // invalidateAll runs.
        if ((dirtyFlags & 0x40L) != 0) {
                // read com.zaldarel.szpos.tool.ThemeMode theme values
                themeModeTextColor = ThemeMode.textColor();
                themeModeGetText = ThemeMode.getText();
                themeModeKeypadIco = ThemeMode.keypadIco();
                themeModeGetTextHint = ThemeMode.getTextHint();
                themeModeNegativeBtnBG = ThemeMode.negativeBtnBG();
                themeModePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        }
        // 0x7f covers the seven bits the field itself can hold; every per-value block below is
        // nested inside it.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Runs for slot 0, a new dialog or a full pass. updateRegistration is called even
                // when dialogSignUpVo is null, so slot 0 always follows whatever the current
                // dialog holds.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (dialog != null) {
                            // read dialog.signUpVo
                            dialogSignUpVo = dialog.signUpVo;
                        }
                        updateRegistration(0, dialogSignUpVo);


                        if (dialogSignUpVo != null) {
                            // read dialog.signUpVo.get()
                            dialogSignUpVoGet = dialogSignUpVo.get();
                        }


                        // With no VipVO, all three strings stay null and the visibility below
                        // falls back to the null check.
                        if (dialogSignUpVoGet != null) {
                            // read dialog.signUpVo.vipName
                            dialogSignUpVoVipName = dialogSignUpVoGet.getVipName();
                            // read dialog.signUpVo.cardFaceNo
                            dialogSignUpVoCardFaceNo = dialogSignUpVoGet.getCardFaceNo();
                            // read dialog.signUpVo.mobile
                            dialogSignUpVoMobile = dialogSignUpVoGet.getMobile();
                        }
                        // read dialog.signUpVo.get() == null
                        dialogSignUpVoGetJavaLangObjectNull = (dialogSignUpVoGet) == (null);
                        // Records which side of the visibility test applies: 0x1000 when there is
                        // no VipVO, so the card number need not be examined, and 0x800 when there
                        // is one, which enables the emptiness test further down.
                        if ((dirtyFlags & 0x61L) != 0) {
                            if (dialogSignUpVoGetJavaLangObjectNull) {
                                dirtyFlags |= 0x1000L;
                            }
                            else {
                                dirtyFlags |= 0x800L;
                            }
                        }
                        // read com.zaldarel.szpos.tool.Formatter.formatCardNumber(dialog.signUpVo.cardFaceNo)
                        formatterFormatCardNumberDialogSignUpVoCardFaceNo = com.zaldarel.szpos.tool.Formatter.formatCardNumber(dialogSignUpVoCardFaceNo);
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (dialog != null) {
                        // read dialog.upGenderFemale
                        dialogUpGenderFemale = dialog.upGenderFemale;
                    }
                    // Re-points slot 1 at the current dialog's upGenderFemale, so later changes to
                    // it arrive through onFieldChange.
                    updateRegistration(1, dialogUpGenderFemale);


                    if (dialogUpGenderFemale != null) {
                        // read dialog.upGenderFemale.get()
                        dialogUpGenderFemaleGet = dialogUpGenderFemale.get();
                    }
                    if ((dirtyFlags & 0x20000L) != 0) {
                        if (dialogUpGenderFemaleGet) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                    // read com.zaldarel.szpos.tool.ThemeMode.txtGenderColor(dialog.upGenderFemale.get())
                    themeModeTxtGenderColorDialogUpGenderFemale = ThemeMode.txtGenderColor(dialogUpGenderFemaleGet);
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (dialog != null) {
                        // read dialog.upDate
                        dialogUpDate = dialog.upDate;
                    }
                    // A null dialog or upDate leaves dialogUpDateGet null, and that null is then
                    // set as tvInputBirth's text.
                    updateRegistration(2, dialogUpDate);


                    if (dialogUpDate != null) {
                        // read dialog.upDate.get()
                        dialogUpDateGet = dialogUpDate.get();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (dialog != null) {
                        // read dialog.upGenderMale
                        dialogUpGenderMale = dialog.upGenderMale;
                    }
                    // Re-points slot 3 at the current dialog's upGenderMale.
                    updateRegistration(3, dialogUpGenderMale);


                    if (dialogUpGenderMale != null) {
                        // read dialog.upGenderMale.get()
                        dialogUpGenderMaleGet = dialogUpGenderMale.get();
                    }
                    if ((dirtyFlags & 0x8000L) != 0) {
                        if (dialogUpGenderMaleGet) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                    // read com.zaldarel.szpos.tool.ThemeMode.txtGenderColor(dialog.upGenderMale.get())
                    themeModeTxtGenderColorDialogUpGenderMale = ThemeMode.txtGenderColor(dialogUpGenderMaleGet);
                }
                // 0x7a joins every input that a focus-dependent background needs: upInputPos
                // (0x10) and the two gender values (0x2, 0x8) that decide the unfocused gender
                // drawables. A null dialog or upInputPos leaves the position at 0, so mboundView6
                // then receives the focused background.
                if ((dirtyFlags & 0x7aL) != 0) {
                    if (dialog != null) {
                        // read dialog.upInputPos
                        dialogUpInputPos = dialog.upInputPos;
                    }
                    updateRegistration(4, dialogUpInputPos);


                    if (dialogUpInputPos != null) {
                        // read dialog.upInputPos.get()
                        dialogUpInputPosGet = dialogUpInputPos.get();
                    }

                    // Position 3 means tvFemale holds focus. It sets 0x40000 when it does and
                    // 0x20000 when it does not, and only 0x20000 makes the female
                    // selected-or-plain drawable load afterwards.
                    if ((dirtyFlags & 0x72L) != 0) {
                        // read dialog.upInputPos.get() == 3
                        dialogUpInputPosInt3 = (dialogUpInputPosGet) == (3);
                        if ((dirtyFlags & 0x72L) != 0) {
                            if (dialogUpInputPosInt3) {
                                dirtyFlags |= 0x40000L;
                            }
                            else {
                                dirtyFlags |= 0x20000L;
                            }
                        }
                    }
                    // When the position is 0, 1 or 4, exactly one of the three calls gets true.
                    // For any other value, such as 2 or 3 where a gender button holds focus, all
                    // three get false.
                    if ((dirtyFlags & 0x70L) != 0) {
                        // read com.zaldarel.szpos.tool.ThemeMode.getEditBGFocus(dialog.upInputPos.get() == ...)
                        themeModeGetEditBGFocusDialogUpInputPosInt4 = ThemeMode.getEditBGFocus((dialogUpInputPosGet) == (4));
                        themeModeGetEditBGFocusDialogUpInputPosInt0 = ThemeMode.getEditBGFocus((dialogUpInputPosGet) == (0));
                        themeModeGetEditBGFocusDialogUpInputPosInt1 = ThemeMode.getEditBGFocus((dialogUpInputPosGet) == (1));
                    }
                    // Position 2 means tvMale holds focus: 0x10000 when it does, otherwise 0x8000,
                    // which asks for the male selected-or-plain drawable.
                    if ((dirtyFlags & 0x78L) != 0) {
                        // read dialog.upInputPos.get() == 2
                        dialogUpInputPosInt2 = (dialogUpInputPosGet) == (2);
                        if ((dirtyFlags & 0x78L) != 0) {
                            if (dialogUpInputPosInt2) {
                                dirtyFlags |= 0x10000L;
                            }
                            else {
                                dirtyFlags |= 0x8000L;
                            }
                        }
                    }
                }

            // The three click commands are read only for a new dialog or a full pass and are not
            // observed. Replacing them on an existing dialog takes effect only after setDialog or
            // invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {
                if (dialog != null) {
                    // read dialog.datePickerOnClickCommand
                    dialogDatePickerOnClickCommand = dialog.datePickerOnClickCommand;
                    // read dialog.backOnClickCommand
                    dialogBackOnClickCommand = dialog.backOnClickCommand;
                    // read dialog.signUpOnClickCommand
                    dialogSignUpOnClickCommand = dialog.signUpOnClickCommand;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {
                    // Reached only when tvFemale lacks focus. upGenderFemale is read again because
                    // a pass caused only by upInputPos (0x10) skips the female block above;
                    // without this read, the unfocused drawable would always show the plain state.
                    if (dialog != null) {
                        // read dialog.upGenderFemale
                        dialogUpGenderFemale = dialog.upGenderFemale;
                    }
                    updateRegistration(1, dialogUpGenderFemale);


                    if (dialogUpGenderFemale != null) {
                        // read dialog.upGenderFemale.get()
                        dialogUpGenderFemaleGet = dialogUpGenderFemale.get();
                    }


                    if ((dirtyFlags & 0x20000L) != 0) {
                        if (dialogUpGenderFemaleGet) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                    // read dialog.upGenderFemale.get() ? @drawable/bg_gender_right_selected : @drawable/bg_gender_right
                    dialogUpGenderFemaleBgGenderRight = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvFemale.getContext(), ((dialogUpGenderFemaleGet) ? (R.drawable.bg_gender_right_selected) : (R.drawable.bg_gender_right)));
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                // Same re-read for tvMale, reached only when position is not 2, so a focus-only
                // pass still picks the selected or plain left drawable from the real upGenderMale
                // value.
                if (dialog != null) {
                    // read dialog.upGenderMale
                    dialogUpGenderMale = dialog.upGenderMale;
                }
                updateRegistration(3, dialogUpGenderMale);


                if (dialogUpGenderMale != null) {
                    // read dialog.upGenderMale.get()
                    dialogUpGenderMaleGet = dialogUpGenderMale.get();
                }


                if ((dirtyFlags & 0x8000L) != 0) {
                    if (dialogUpGenderMaleGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // read dialog.upGenderMale.get() ? @drawable/bg_gender_left_selected : @drawable/bg_gender_left
                dialogUpGenderMaleBgGenderLeft = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvMale.getContext(), ((dialogUpGenderMaleGet) ? (R.drawable.bg_gender_left_selected) : (R.drawable.bg_gender_left)));
        }
        // Only when a VipVO exists; with none, the null check alone decides visibility.
        if ((dirtyFlags & 0x800L) != 0) {
                // read android.text.TextUtils.isEmpty(dialog.signUpVo.cardFaceNo)
                textUtilsIsEmptyDialogSignUpVoCardFaceNo = android.text.TextUtils.isEmpty(dialogSignUpVoCardFaceNo);
        }

        // For example, a null VipVO, or a VipVO whose cardFaceNo is null or empty, gives true and
        // View.GONE; a non-empty cardFaceNo gives View.VISIBLE.
        if ((dirtyFlags & 0x61L) != 0) {

                // read dialog.signUpVo.get() == null ? true : android.text.TextUtils.isEmpty(dialog.signUpVo.cardFaceNo)
                dialogSignUpVoGetJavaLangObjectNullTextUtilsIsEmpty = ((dialogSignUpVoGetJavaLangObjectNull) ? (true) : (textUtilsIsEmptyDialogSignUpVoCardFaceNo));
            if ((dirtyFlags & 0x61L) != 0) {
                if (dialogSignUpVoGetJavaLangObjectNullTextUtilsIsEmpty) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }


                // read ... ? View.GONE : View.VISIBLE
                dialogSignUpVoCardFaceNoEmptyViewGONEViewVISIBLE = ((dialogSignUpVoGetJavaLangObjectNullTextUtilsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A focused male button shows bg_gender_left_focus whatever its selected state; otherwise
        // the drawable loaded in the 0x8000 block, selected or plain by upGenderMale, is used.
        if ((dirtyFlags & 0x78L) != 0) {

                // read dialog.upInputPos.get() == 2 ? @drawable/bg_gender_left_focus : (dialog.upGenderMale.get() ? @drawable/bg_gender_left_selected : @drawable/bg_gender_left)
                dialogUpInputPosInt2BgGenderLeftFocus = ((dialogUpInputPosInt2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvMale.getContext(), R.drawable.bg_gender_left_focus)) : (dialogUpGenderMaleBgGenderLeft));
        }
        // Same choice for tvFemale: focus at position 3 wins over the selected state.
        if ((dirtyFlags & 0x72L) != 0) {

                // read dialog.upInputPos.get() == 3 ? @drawable/bg_gender_right_focus : (dialog.upGenderFemale.get() ? @drawable/bg_gender_right_selected : @drawable/bg_gender_right)
                dialogUpInputPosInt3BgGenderRightFocus = ((dialogUpInputPosInt3) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvFemale.getContext(), R.drawable.bg_gender_right_focus)) : (dialogUpGenderFemaleBgGenderRight));
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnBack, themeModeNegativeBtnBG);
            // Theme colours and the inverse listeners are set only in this full-invalidation
            // block, so each listener is attached once per invalidateAll rather than on every
            // change.
            this.btnBack.setTextColor(themeModeGetText);
            // Both buttons pass false as the first flag and differ only in the second, true for
            // btnBack and false for btnSure.
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            this.btnSure.setTextColor(themeModePositiveBtnTxtColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            this.mboundView12.setTextColor(themeModeTextColor);
            this.mboundView13.setTextColor(themeModeTextColor);
            this.mboundView16.setTextColor(themeModeTextColor);
            this.mboundView17.setTextColor(themeModeTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView19, themeModeKeypadIco);
            this.mboundView3.setTextColor(themeModeTextColor);
            this.mboundView4.setTextColor(themeModeTextColor);
            this.mboundView5.setTextColor(themeModeTextColor);
            this.mboundView8.setTextColor(themeModeTextColor);
            this.mboundView9.setTextColor(themeModeTextColor);
            this.tipNo.setTextColor(themeModeTextColor);
            // Only the inverse listener is supplied, with no plain change listener, so user
            // toggles reach dialog.upGenderFemale and nothing else.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.tvFemale, (android.widget.CompoundButton.OnCheckedChangeListener)null, tvFemaleandroidCheckedAttrChanged);
            this.tvInputBirth.setTextColor(themeModeTextColor);
            this.tvInputBirth.setHintTextColor(themeModeGetTextHint);
            // Only the inverse callback is non-null, so each edit to the birth field flows into
            // dialog.upDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputBirth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputBirthandroidTextAttrChanged);
            this.tvInputName.setTextColor(themeModeTextColor);
            this.tvInputName.setHintTextColor(themeModeGetTextHint);
            // Each keystroke in the name field reaches the VipVO through
            // tvInputNameandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputNameandroidTextAttrChanged);
            this.tvInputTel.setTextColor(themeModeTextColor);
            this.tvInputTel.setHintTextColor(themeModeGetTextHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputTel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputTelandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.tvMale, (android.widget.CompoundButton.OnCheckedChangeListener)null, tvMaleandroidCheckedAttrChanged);
            this.tvNo.setTextColor(themeModeTextColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogBackOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSignUpOnClickCommand, false);
            // The keypad icon and the birth field share the date picker command, so a tap on
            // either runs the same command.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, dialogDatePickerOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvInputBirth, dialogDatePickerOnClickCommand, false);
        }
        // Each edit background follows its own position: mboundView10 for 1, mboundView6 for 0 and
        // tvInputBirth for 4.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, themeModeGetEditBGFocusDialogUpInputPosInt1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, themeModeGetEditBGFocusDialogUpInputPosInt0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvInputBirth, themeModeGetEditBGFocusDialogUpInputPosInt4);
        }
        // tipNo and tvNo share one visibility value, so both hide together when there is no VipVO
        // or no card number.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.tipNo.setVisibility(dialogSignUpVoCardFaceNoEmptyViewGONEViewVISIBLE);
            // Writing the name fires tvInputName's text watcher and so its inverse listener. The
            // adapter's setText leaves the view alone when the text is unchanged, which keeps that
            // round trip from repeating.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputName, dialogSignUpVoVipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputTel, dialogSignUpVoMobile);
            // The text shows the value returned by Formatter.formatCardNumber, while the raw
            // cardFaceNo decides visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNo, formatterFormatCardNumberDialogSignUpVoCardFaceNo);
            this.tvNo.setVisibility(dialogSignUpVoCardFaceNoEmptyViewGONEViewVISIBLE);
        }
        // Driven by 0x72, so either a focus move or a female selection change replaces this
        // background.
        if (((dirtyFlags & 0x72L) != 0)) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFemale, dialogUpInputPosInt3BgGenderRightFocus);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tvFemale, dialogUpGenderFemaleGet);
            // Colour and checked state come from the same upGenderFemale value, and
            // ThemeMode.txtGenderColor picks the colour from that flag.
            this.tvFemale.setTextColor(themeModeTxtGenderColorDialogUpGenderFemale);
        }
        // Only upDate changes, a new dialog or a full pass refresh this text; the inverse listener
        // keeps upDate in step with user edits.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputBirth, dialogUpDateGet);
        }
        // Driven by 0x78, so either a focus move or a male selection change replaces this
        // background.
        if ((dirtyFlags & 0x78L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvMale, dialogUpInputPosInt2BgGenderLeftFocus);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tvMale, dialogUpGenderMaleGet);
            // The colour follows upGenderMale just as tvFemale's follows upGenderFemale.
            this.tvMale.setTextColor(themeModeTxtGenderColorDialogUpGenderMale);
        }
    }
}
