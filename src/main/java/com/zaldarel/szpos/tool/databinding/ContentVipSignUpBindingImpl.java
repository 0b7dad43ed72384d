/*
 * Binds a VIP sign-up form to a VipSignDialog. It copies the dialog's observable fields (the
 * sign-up VO, the birth date, the two gender flags and the focused input index) and its click
 * commands into the views, and inverse listeners push edits of the name, phone, birth and gender
 * widgets back into the dialog. Each change marks bits in dirtyFlags: setDialog sets 0x20,
 * observable callbacks set 0x1 to 0x10 through onFieldChange, and invalidateAll sets 0x40. A later
 * executeBindings snapshots and clears those bits and updates only the views whose masks match.
 * Theme colours, drawables and the widget listeners are applied only when 0x40 is set, so a theme
 * change needs invalidateAll.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ContentVipSignUpBindingImpl extends ContentVipSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // These views have an id but no bound expression; each number is the view's slot in the
        // bindings array, after the bound slots 0 to 22, giving 29 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 23);
        sViewsWithIds.put(R.id.tvPhone, 24);
        sViewsWithIds.put(R.id.line_cardno, 25);
        sViewsWithIds.put(R.id.ly_input_tel, 26);
        sViewsWithIds.put(R.id.ly_input_name, 27);
        sViewsWithIds.put(R.id.ly_gender, 28);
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
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView20;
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
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvFemaleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvFemale's checked state changes, through the listener attached in the 0x40
        // pass, and copies that state into dialog.upGenderFemale. Nothing is written while mDialog
        // or its field is null. If the value changed, the observable's callback sets 0x2 and the
        // view is rebound from the stored value.
        @Override
        public void onChange() {
            // Inverse of dialog.upGenderFemale.get()
            //         is dialog.upGenderFemale.set((boolean) callbackArg_0)
            final boolean tvFemaleIsChecked = tvFemale.isChecked();
            // localize variables for thread safety
            // dialog
            final com.zaldarel.szpos.dialog.VipSignDialog dialog = mDialog;
            // dialog.upGenderFemale
            final androidx.databinding.ObservableBoolean dialogUpGenderFemale = (dialog != null) ? dialog.upGenderFemale : null;


            // dialog.upGenderFemale != null
            boolean dialogUpGenderFemaleJavaLangObjectNull = false;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogUpGenderFemaleJavaLangObjectNull = (dialogUpGenderFemale) != (null);
                if (dialogUpGenderFemaleJavaLangObjectNull) {




                    dialogUpGenderFemale.set(tvFemaleIsChecked);
                }
            }
        }
    };
    /**
     * Copies tvInputBirth's text into dialog.upDate on each text change. executeBindings writes
     * upDate back into the same view under mask 0x64, and TextViewBindingAdapter.setText skips
     * text that is equal, which stops the two from feeding each other endlessly.
     */
    private androidx.databinding.InverseBindingListener tvInputBirthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.upDate.get()
            //         is dialog.upDate.set((java.lang.String) callbackArg_0)
            String tvInputBirthandroidTextAttrChanged = TextViewBindingAdapter.getTextString(tvInputBirth);
            // localize variables for thread safety
            // dialog
            final com.zaldarel.szpos.dialog.VipSignDialog dialog = mDialog;
            // dialog.upDate
            final androidx.databinding.ObservableField<java.lang.String> dialogUpDate = (dialog != null) ? dialog.upDate : null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.upDate != null
            boolean dialogUpDateJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogUpDateJavaLangObjectNull = (dialogUpDate) != (null);
                if (dialogUpDateJavaLangObjectNull) {




                    dialogUpDate.set(((java.lang.String) (tvInputBirthandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Writes tvInputName's text into the VipVO currently held by dialog.signUpVo through
     * setVipName, and only when the dialog, the field and its value are all non-null. The
     * ObservableField itself is not set here, so this path does not raise the 0x1 bit.
     */
    private androidx.databinding.InverseBindingListener tvInputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpVo.vipName
            //         is signUpVo.setVipName((java.lang.String) callbackArg_0)
            String tvInputNameandroidTextAttrChanged = TextViewBindingAdapter.getTextString(tvInputName);
            // localize variables for thread safety
            // dialog
            final com.zaldarel.szpos.dialog.VipSignDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.signUpVo
            final androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> dialogSignUpVo = (dialog != null) ? dialog.signUpVo : null;
            // signUpVo
            final com.zaldarel.szpos.data.crmvo.VipVO signUpVo = (dialogSignUpVo != null) ? dialogSignUpVo.get() : null;
            // signUpVo != null
            boolean signUpVoJavaLangObjectNull = false;
            // dialog.signUpVo != null
            boolean dialogSignUpVoJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogSignUpVoJavaLangObjectNull = (dialogSignUpVo) != (null);
                if (dialogSignUpVoJavaLangObjectNull) {


                    signUpVoJavaLangObjectNull = (signUpVo) != (null);
                    if (signUpVoJavaLangObjectNull) {




                        signUpVo.setVipName(((java.lang.String) (tvInputNameandroidTextAttrChanged)));
                    }
                }
            }
        }
    };
    /**
     * Same path as the name listener, but for tvInputTel and setMobile; the edit lands on
     * whichever VO instance dialog.signUpVo holds at that moment.
     */
    private androidx.databinding.InverseBindingListener tvInputTelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signUpVo.mobile
            //         is signUpVo.setMobile((java.lang.String) callbackArg_0)
            String tvInputTelandroidTextAttrChanged = TextViewBindingAdapter.getTextString(tvInputTel);
            // localize variables for thread safety
            // dialog
            final com.zaldarel.szpos.dialog.VipSignDialog dialog = mDialog;
            // dialog.signUpVo != null
            boolean dialogSignUpVoJavaLangObjectNull_1 = false;
            // dialog.signUpVo
            final androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> dialogSignUpVo = (dialog != null) ? dialog.signUpVo : null;
            // signUpVo
            final com.zaldarel.szpos.data.crmvo.VipVO signUpVo = (dialogSignUpVo != null) ? dialogSignUpVo.get() : null;
            // signUpVo != null
            boolean signUpVoJavaLangObjectNull = false;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogSignUpVoJavaLangObjectNull_1 = (dialogSignUpVo) != (null);
                if (dialogSignUpVoJavaLangObjectNull_1) {


                    signUpVoJavaLangObjectNull = (signUpVo) != (null);
                    if (signUpVoJavaLangObjectNull) {




                        signUpVo.setMobile(((java.lang.String) (tvInputTelandroidTextAttrChanged)));
                    }
                }
            }
        }
    };
    /**
     * Copies tvMale's checked state into dialog.upGenderMale, which raises 0x8 through
     * onFieldChange when the value changes.
     */
    private androidx.databinding.InverseBindingListener tvMaleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.upGenderMale.get()
            //         is dialog.upGenderMale.set((boolean) callbackArg_0)
            final boolean tvMaleIsChecked = tvMale.isChecked();
            // localize variables for thread safety
            // dialog.upGenderMale != null
            boolean dialogUpGenderMaleJavaLangObjectNull = false;
            // dialog
            final com.zaldarel.szpos.dialog.VipSignDialog dialog = mDialog;
            // dialog.upGenderMale
            final androidx.databinding.ObservableBoolean dialogUpGenderMale = (dialog != null) ? dialog.upGenderMale : null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogUpGenderMaleJavaLangObjectNull = (dialogUpGenderMale) != (null);
                if (dialogUpGenderMaleJavaLangObjectNull) {




                    dialogUpGenderMale.set(tvMaleIsChecked);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 signUpVo, 0x2 female flag, 0x4 birth date, 0x8 male flag, 0x10 upInputPos,
     * 0x20 dialog, 0x40 everything. Higher bits are only ORed into the local copy inside
     * executeBindings to record which branch a condition took. The field starts at all bits set
     * until the constructor's invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1L;

    /**
     * Resolves all 29 bound and id'd views under root into one array, then hands that array to the
     * private constructor.
     */
    public ContentVipSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ContentVipSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the localFieldId values 0 to 4 that
        // onFieldChange handles; the cast views become the superclass's fields.
        super(bindingComponent, root, 5
                ,(androidx.appcompat.widget.AppCompatTextView) bindings[21]
                ,(androidx.appcompat.widget.AppCompatTextView) bindings[22]
                ,(android.widget.RelativeLayout) bindings[23]
                ,(android.view.View) bindings[25]
                ,(android.widget.RadioGroup) bindings[28]
                ,(android.widget.RelativeLayout) bindings[27]
                ,(android.widget.RelativeLayout) bindings[26]
                ,(android.widget.TextView) bindings[1]
                ,(android.widget.RadioButton) bindings[15]
                ,(com.zaldarel.szpos.widget.ActionEditTextView) bindings[19]
                ,(com.zaldarel.szpos.widget.ActionEditTextView) bindings[11]
                ,(com.zaldarel.szpos.widget.ActionEditTextView) bindings[7]
                ,(android.widget.RadioButton) bindings[14]
                ,(android.widget.TextView) bindings[2]
                ,(android.widget.TextView) bindings[24]
                );
        // Clears the tags that mapBindings used to find each bound view.
        this.btnBack.setTag(null);
        this.btnSure.setTag(null);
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
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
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
        // Stores this binding on root; invalidateAll then schedules the first full bind with the
        // 0x40 bit.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so this recomputes every
                // view, including theme values and listener attachment. It replaces the bits
                // rather than ORing them.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit left by setDialog, invalidateAll or an observable callback means
            // executeBindings has not yet consumed it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is accepted; any other id returns false and leaves the state unchanged.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.VipSignDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.VipSignDialog Dialog) {
        // mDialog is assigned before the bit is raised, so the next pass reads the new dialog. A
        // null dialog is allowed: every dialog-derived value then falls back to null, false or 0,
        // and the five observable registrations are dropped.
        this.mDialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that its dialog property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 signUpVo, 1
        // upGenderFemale, 2 upDate, 3 upGenderMale, 4 upInputPos. A true result makes the base
        // class schedule a rebind.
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
        // Observable fields report BR._all when their value is set, so only a whole-value change
        // is tracked and other property ids return false. Bit 0x1 feeds mask 0x61: name, mobile,
        // card number and card visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0x62 (checked state and text colour), 0x72 (female background) and 0x7a
     * (the upInputPos block).
     */
    private boolean onChangeDialogUpGenderFemale(androidx.databinding.ObservableBoolean DialogUpGenderFemale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only mask 0x64, the birth-date text.
     */
    private boolean onChangeDialogUpDate(androidx.databinding.ObservableField<java.lang.String> DialogUpDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x68 (male checked state and colour) and 0x78 (male background).
     */
    private boolean onChangeDialogUpGenderMale(androidx.databinding.ObservableBoolean DialogUpGenderMale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds masks 0x70, 0x72 and 0x78: the three underline backgrounds and both gender
     * backgrounds.
     */
    private boolean onChangeDialogUpInputPos(androidx.databinding.ObservableInt DialogUpInputPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mDialog is read once, so every value in this pass comes from the same dialog even if
        // setDialog runs at the same time.
        com.zaldarel.szpos.dialog.VipSignDialog dialog = mDialog;
        int textGlobalTxt = 0;
        int textForText = 0;
        android.graphics.drawable.Drawable textKeypadIco = null;
        int textForTextHint = 0;
        android.graphics.drawable.Drawable negativeBtnBackground = null;
        int positiveBtnTextColor = 0;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> dialogSignUpVo = null;
        com.zaldarel.szpos.data.crmvo.VipVO signUpVo = null;
        java.lang.String signUpVoVipName = null;
        java.lang.String cardCodeFaceNo = null;
        java.lang.String signUpVoMobile = null;
        boolean signUpVoNull = false;
        java.lang.String formattedCardNo = null;
        androidx.databinding.ObservableBoolean dialogUpGenderFemale = null;
        boolean dialogUpGenderFemaleGet = false;
        int txtGenderColorFemale = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogUpDateField = null;
        java.lang.String dialogUpDate = null;
        androidx.databinding.ObservableBoolean dialogUpGenderMale = null;
        boolean dialogUpGenderMaleGet = false;
        int txtGenderColorMale = 0;
        androidx.databinding.ObservableInt dialogUpInputPosField = null;
        int dialogUpInputPos = 0;
        boolean dialogUpInputPosEqualsAlias_index3 = false;
        boolean dialogUpInputPosEqualsAlias_index2 = false;
        android.graphics.drawable.Drawable txtBgPhoneFocus = null;
        android.graphics.drawable.Drawable txtBgNameFocus = null;
        android.graphics.drawable.Drawable txtBgBirthFocus = null;
        com.zaldarel.szpos.tool.command.BindingCommand datePickerOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand backOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand signUpOnClickCommand = null;
        android.graphics.drawable.Drawable txtgenderBgRight = null;
        android.graphics.drawable.Drawable txtgenderBgLeft = null;
        boolean textUtilsIsEmptyCardFaceNo = false;
        int cardNoVisibility = 0;
        android.graphics.drawable.Drawable tvFemaleBackground = null;
        android.graphics.drawable.Drawable tvMaleBackground = null;

        // Theme lookups run only on a full invalidation; a setDialog call or a field change leaves
        // the theme-driven view properties as they are.
        if ((dirtyFlags & 0x40L) != 0) {
            textGlobalTxt = ThemeMode.textColor();
            textForText = ThemeMode.getText();
            textKeypadIco = ThemeMode.keypadIco();
            textForTextHint = ThemeMode.getTextHint();
            negativeBtnBackground = ThemeMode.negativeBtnBG();
            positiveBtnTextColor = ThemeMode.positiveBtnTxtColor();
        }
        // Dialog-derived values are gathered only when at least one of the bits 0x1 to 0x40 is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (dialog != null) {
                    dialogSignUpVo = dialog.signUpVo;
                }
                // Re-registers slot 0 on the dialog's current signUpVo field, so a later set() on
                // it raises 0x1; with a null dialog this passes null and stops listening.
                updateRegistration(0, dialogSignUpVo);
                if (dialogSignUpVo != null) {
                    signUpVo = dialogSignUpVo.get();
                }
                if (signUpVo != null) {
                    signUpVoVipName = signUpVo.getVipName();
                    cardCodeFaceNo = signUpVo.getCardFaceNo();
                    signUpVoMobile = signUpVo.getMobile();
                }
                // The null check is recorded as 0x1000 (null) or 0x800 (present), so the
                // card-number emptiness test below runs only for a present VO.
                signUpVoNull = (signUpVo) == (null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (signUpVoNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Receives null when the VO or its card face number is absent.
                formattedCardNo = Formatter.formatCardNumber(cardCodeFaceNo);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (dialog != null) {
                    dialogUpGenderFemale = dialog.upGenderFemale;
                }
                updateRegistration(1, dialogUpGenderFemale);
                if (dialogUpGenderFemale != null) {
                    dialogUpGenderFemaleGet = dialogUpGenderFemale.get();
                }
                // 0x20000 means female is not the focused input. That bit is set further down, in
                // the upInputPos block, so the female flag is handled again in the 0x20000 block
                // after this pass through the masks.
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (dialogUpGenderFemaleGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                txtGenderColorFemale = ThemeMode.txtGenderColor(dialogUpGenderFemaleGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (dialog != null) {
                    dialogUpDateField = dialog.upDate;
                }
                updateRegistration(2, dialogUpDateField);
                if (dialogUpDateField != null) {
                    dialogUpDate = dialogUpDateField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (dialog != null) {
                    dialogUpGenderMale = dialog.upGenderMale;
                }
                updateRegistration(3, dialogUpGenderMale);
                if (dialogUpGenderMale != null) {
                    dialogUpGenderMaleGet = dialogUpGenderMale.get();
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (dialogUpGenderMaleGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                txtGenderColorMale = ThemeMode.txtGenderColor(dialogUpGenderMaleGet);
            }
            // 0x7a groups every bit whose result depends on upInputPos: the index itself, the
            // dialog, and both gender flags, whose backgrounds switch between focus and checked
            // drawables.
            if ((dirtyFlags & 0x7aL) != 0) {
                if (dialog != null) {
                    dialogUpInputPosField = dialog.upInputPos;
                }
                updateRegistration(4, dialogUpInputPosField);
                if (dialogUpInputPosField != null) {
                    dialogUpInputPos = dialogUpInputPosField.get();
                }
                if ((dirtyFlags & 0x72L) != 0) {
                    // Index 3 is the female button: true records 0x40000 and false records
                    // 0x20000, which later selects the checked or unchecked female background.
                    dialogUpInputPosEqualsAlias_index3 = (dialogUpInputPos) == (3);
                    if ((dirtyFlags & 0x72L) != 0) {
                        if (dialogUpInputPosEqualsAlias_index3) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    // Indices 0, 1 and 4 map to the underline views mboundView6, mboundView10 and
                    // mboundView18. For example, upInputPos 1 gives getEditBGFocus(true) only to
                    // mboundView10 and getEditBGFocus(false) to the other two.
                    boolean dialogUpInputPosEqualsAlias_index0 = (dialogUpInputPos) == (0);
                    boolean dialogUpInputPosEqualsAlias_index1 = (dialogUpInputPos) == (1);
                    txtBgBirthFocus = ThemeMode.getEditBGFocus((dialogUpInputPos) == (4));
                    txtBgPhoneFocus = ThemeMode.getEditBGFocus(dialogUpInputPosEqualsAlias_index0);
                    txtBgNameFocus = ThemeMode.getEditBGFocus(dialogUpInputPosEqualsAlias_index1);
                }
                if ((dirtyFlags & 0x78L) != 0) {
                    // Index 2 is the male button: 0x10000 when it is focused, 0x8000 otherwise.
                    dialogUpInputPosEqualsAlias_index2 = (dialogUpInputPos) == (2);
                    if ((dirtyFlags & 0x78L) != 0) {
                        if (dialogUpInputPosEqualsAlias_index2) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                }
            }
            // Commands are read only when the dialog is non-null; otherwise null commands reach
            // the click adapter below.
            if ((dirtyFlags & 0x60L) != 0 && dialog != null) {
                datePickerOnClickCommand = dialog.datePickerOnClickCommand;
                backOnClickCommand = dialog.backOnClickCommand;
                signUpOnClickCommand = dialog.signUpOnClickCommand;
            }
        }
        // female background when it is not the focused input
        if ((dirtyFlags & 0x20000L) != 0) {
            // When only upInputPos changed (bit 0x10), the 0x62 block above is skipped and
            // dialogUpGenderFemaleGet would still be false, so the flag is read again here before
            // the drawable is chosen.
            if (dialog != null) {
                dialogUpGenderFemale = dialog.upGenderFemale;
            }
            updateRegistration(1, dialogUpGenderFemale);
            if (dialogUpGenderFemale != null) {
                dialogUpGenderFemaleGet = dialogUpGenderFemale.get();
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (dialogUpGenderFemaleGet) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // For example, with female checked and upInputPos 0 this picks
            // bg_gender_right_selected; unchecked, it picks bg_gender_right.
            txtgenderBgRight = AppCompatResources.getDrawable(this.tvFemale.getContext(), dialogUpGenderFemaleGet ? R.drawable.bg_gender_right_selected : R.drawable.bg_gender_right);
        }
        // male background when it is not the focused input
        if ((dirtyFlags & 0x8000L) != 0) {
            // Same re-read for the male flag, needed when bit 0x10 alone started the pass and the
            // 0x68 block did not run.
            if (dialog != null) {
                dialogUpGenderMale = dialog.upGenderMale;
            }
            updateRegistration(3, dialogUpGenderMale);
            if (dialogUpGenderMale != null) {
                dialogUpGenderMaleGet = dialogUpGenderMale.get();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (dialogUpGenderMaleGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // For example, with male checked and upInputPos 3 this picks bg_gender_left_selected;
            // unchecked, it picks bg_gender_left.
            txtgenderBgLeft = AppCompatResources.getDrawable(this.tvMale.getContext(), dialogUpGenderMaleGet ? R.drawable.bg_gender_left_selected : R.drawable.bg_gender_left);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Reached only when the VO is present (0x800), so cardCodeFaceNo here is that VO's own
            // card face number.
            textUtilsIsEmptyCardFaceNo = TextUtils.isEmpty(cardCodeFaceNo);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // For example, a null VO hides the card row, and a VO whose card face number is null
            // or empty hides it too; any non-empty number shows tipNo and tvNo. The choice is
            // recorded as 0x4000 for hidden and 0x2000 for shown.
            boolean hideCardNo = signUpVoNull ? true : textUtilsIsEmptyCardFaceNo;
            if ((dirtyFlags & 0x61L) != 0) {
                if (hideCardNo) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            cardNoVisibility = hideCardNo ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // Focus wins over checked state: upInputPos 2 shows bg_gender_left_focus whatever the
            // checked value; otherwise the selected or plain drawable chosen above is used.
            tvMaleBackground = dialogUpInputPosEqualsAlias_index2 ? AppCompatResources.getDrawable(this.tvMale.getContext(), R.drawable.bg_gender_left_focus) : txtgenderBgLeft;
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // Same rule for female: upInputPos 3 shows bg_gender_right_focus; otherwise the
            // checked-dependent drawable is used.
            tvFemaleBackground = dialogUpInputPosEqualsAlias_index3 ? AppCompatResources.getDrawable(this.tvFemale.getContext(), R.drawable.bg_gender_right_focus) : txtgenderBgRight;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners and text watchers are attached only here, on full invalidation. They run
            // even before a dialog is set, but write nothing until mDialog is non-null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnBack, negativeBtnBackground);
            this.btnBack.setTextColor(textForText);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            this.btnSure.setTextColor(positiveBtnTextColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            this.mboundView12.setTextColor(textGlobalTxt);
            this.mboundView13.setTextColor(textGlobalTxt);
            this.mboundView16.setTextColor(textGlobalTxt);
            this.mboundView17.setTextColor(textGlobalTxt);
            // mboundView20 shows the keypad icon, and below it receives the date-picker click
            // command.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView20, textKeypadIco);
            this.mboundView3.setTextColor(textGlobalTxt);
            this.mboundView4.setTextColor(textGlobalTxt);
            this.mboundView5.setTextColor(textGlobalTxt);
            this.mboundView8.setTextColor(textGlobalTxt);
            this.mboundView9.setTextColor(textGlobalTxt);
            this.tipNo.setTextColor(textGlobalTxt);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.tvFemale, (android.widget.CompoundButton.OnCheckedChangeListener)null, tvFemaleandroidCheckedAttrChanged);
            this.tvInputBirth.setTextColor(textGlobalTxt);
            this.tvInputBirth.setHintTextColor(textForTextHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputBirth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputBirthandroidTextAttrChanged);
            this.tvInputName.setTextColor(textGlobalTxt);
            this.tvInputName.setHintTextColor(textForTextHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputNameandroidTextAttrChanged);
            this.tvInputTel.setTextColor(textGlobalTxt);
            this.tvInputTel.setHintTextColor(textForTextHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputTel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputTelandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.tvMale, (android.widget.CompoundButton.OnCheckedChangeListener)null, tvMaleandroidCheckedAttrChanged);
            this.tvNo.setTextColor(textGlobalTxt);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Click commands are rebound whenever the dialog changes or on full invalidation; with
            // no dialog each of the three views gets a null command.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, backOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, signUpOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView20, datePickerOnClickCommand, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Underline backgrounds follow upInputPos: mboundView10 for 1, mboundView18 for 4 and
            // mboundView6 for 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, txtBgNameFocus);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, txtBgBirthFocus);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, txtBgPhoneFocus);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // tipNo and tvNo share one visibility value, so the label and the number appear or
            // vanish together.
            this.tipNo.setVisibility(cardNoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputName, signUpVoVipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputTel, signUpVoMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNo, formattedCardNo);
            this.tvNo.setVisibility(cardNoVisibility);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFemale, tvFemaleBackground);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // setChecked can fire tvFemale's inverse listener, which writes back into
            // upGenderFemale; the adapter skips the call when the view already has that state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tvFemale, dialogUpGenderFemaleGet);
            this.tvFemale.setTextColor(txtGenderColorFemale);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Birth date text comes only from dialog.upDate and is refreshed under mask 0x64.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputBirth, dialogUpDate);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvMale, tvMaleBackground);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Male checked state and text colour come from the same upGenderMale read, keeping the
            // button and its colour consistent.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tvMale, dialogUpGenderMaleGet);
            this.tvMale.setTextColor(txtGenderColorMale);
        }
    }
}
