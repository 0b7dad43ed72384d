/*
 * Keeps the views of a member sign-in layout in step with the observable fields of a
 * VipSignDialog, and copies text typed into two edit fields back into that dialog. setDialog and
 * invalidateAll set bits in a shared dirty-flag word and request a rebind, and each observed
 * field's change callback sets its own bit. executeBindings then takes and clears that word, reads
 * only the dialog values whose bits are set, and re-registers for their observables. It then
 * writes visibility, enabled state, alpha, text, hints and click commands onto the views. Every
 * access to the dirty word synchronizes on this object, so changes that arrive during a pass are
 * kept for the next pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ContentVipSignInBindingPortImpl extends ContentVipSignInBinding  {

    /**
     * Null because the layout pulls in no included layouts through the binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped by id to an index in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 24 to 26 sit past the bound views, so the constructor can pass these three views
        // to the base class as named fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_input_no, 24);
        sViewsWithIds.put(R.id.num_keypad, 25);
        sViewsWithIds.put(R.id.swipe_qwerty_keypad, 26);
    }
    /**
     * Bits 0x1 through 0x1000 belong to the thirteen observables numbered 0 to 12 in
     * onFieldChange, 0x2000 to a new dialog and 0x4000 to a full invalidation, so the mask 0x7fff
     * covers all fifteen; starting at -1 makes every bit pending until the constructor's
     * invalidateAll replaces the word with 0x4000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Two-way link for editSwipeValue: on each text change it stores the field's current text in
     * dialog.swipeValue. When there is no dialog or no swipeValue field, the typed text is
     * dropped. executeBindings attaches it only on a full invalidation.
     */
    private InverseBindingListener editSwipeValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.swipeValue.get()
            //         is dialog.swipeValue.set((String) callbackArg_0)
            String editSwipeValueTextString = TextViewBindingAdapter.getTextString(editSwipeValue);
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.VipSignDialog dialog = mDialog;
            // dialog.swipeValue
            androidx.databinding.ObservableField<String> dialogSwipeValue = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.swipeValue != null
            boolean dialogSwipeValueJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogSwipeValue = dialog.swipeValue;

                dialogSwipeValueJavaLangObjectNull = (dialogSwipeValue) != (null);
                if (dialogSwipeValueJavaLangObjectNull) {




                    // set() notifies this binding through slot 2, which marks bit 0x4 and writes
                    // the text back with TextViewBindingAdapter.setText; that call leaves
                    // unchanged text alone, so the round trip stops there.
                    dialogSwipeValue.set(((String) (editSwipeValueTextString)));
                }
            }
        }
    };
    /**
     * Same two-way link for tvInputNo, writing into dialog.inputValue1, whose change comes back
     * through slot 6 and bit 0x40.
     */
    private InverseBindingListener tvInputNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue1.get()
            //         is dialog.inputValue1.set((String) callbackArg_0)
            String tvInputNoTextString = TextViewBindingAdapter.getTextString(tvInputNo);
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.VipSignDialog dialog = mDialog;
            // dialog.inputValue1
            androidx.databinding.ObservableField<String> dialogInputValue1 = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValue1 != null
            boolean dialogInputValue1JavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogInputValue1 = dialog.inputValue1;

                dialogInputValue1JavaLangObjectNull = (dialogInputValue1) != (null);
                if (dialogInputValue1JavaLangObjectNull) {




                    dialogInputValue1.set(((String) (tvInputNoTextString)));
                }
            }
        }
    };
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Hidden while dialog.inForceSwipeMode is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Visible only while dialog.swipeMode is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Clicks run dialog.sweepAreaOnClickCommand.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    /**
     * Shown or hidden together with mboundView2 by dialog.storeCardBindModeBindCard.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Text colour comes from ThemeMode and is set only on a full invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows dialog.storeCardBindQty as text, as mboundView3 does.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shows the hint_swipe_or string parsed as HTML; made INVISIBLE while loading.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Made INVISIBLE while loading; clicks run dialog.scanClickCommand.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Visible only while dialog.showSwipeInput is true, the opposite of lySweepHolder.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    /**
     * Clicks run dialog.scanClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView22;
    /**
     * Clicks run dialog.sureOnClickCommand; dimmed to alpha 0.3 while loading.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows dialog.inputLabel, or the vip_ac string when that label is null.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Clicks run dialog.backOnClickCommand; visible when forced swipe mode or swipe mode is on.
     */
    @NonNull
    private final android.view.View mboundView9;

    /**
     * Takes the views that mapBindings found, indexed 0 to 26, and casts each slot to the type the
     * layout declares. The order of the views passed to super must match the base class
     * constructor's parameters.
     */
    private ContentVipSignInBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots; it must match the localFieldId cases 0 to 12 in
        // onFieldChange and the slot numbers passed to updateRegistration.
        super(bindingComponent, root, 13
                , null
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[21]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[15]
                , (com.zaldarel.szpos.widget.NumKeyPadEnterView) bindings[25]
                , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[17]
                , (com.zaldarel.szpos.widget.QwertyNumKeyPadSmallView) bindings[26]
                , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[5]
        );
        // Clears the tags by which mapBindings located each bound view, so the views keep no
        // binding markers.
        this.btnSure.setTag(null);
        this.btnSwipe.setTag(null);
        this.editSwipeValue.setTag(null);
        this.icoScan.setTag(null);
        this.icoSwipeHolder.setTag(null);
        this.lySweepHolder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.tvInputNo.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass, which reads every dialog value and attaches both text
        // watchers.
        invalidateAll();
    }

    /**
     * Public entry point: walks the root once to collect the 27 views, then delegates to the
     * private constructor.
     */
    public ContentVipSignInBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the size of the mapped array, indices 0 to 26, with sViewsWithIds supplying 24 to
        // 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4000 lies inside every mask in
                // executeBindings and so already forces every value to be recomputed.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new dialog or an invalidation, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout binds only the dialog variable; returning false for any other id tells the
        // caller that the variable does not belong here.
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
        // The field is stored before the flag is raised, so the pass triggered below sees the new
        // dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2000 appears in every mask, so all dialog values are re-read and each
            // updateRegistration call moves its listener to the new dialog's fields.
            mDirtyFlags |= 0x2000L;
        }
        // Tells listeners of this binding that its dialog property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot number given to updateRegistration to the handler that sets that slot's
        // dirty bit; for example, slot 10 is signInMode and slot 11 is inForceSwipeMode. An
        // unknown slot returns false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSwipeMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogStoreCardBindModeBindCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogSwipeValue((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDialogStoreCardBindQty((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogHint((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDialogInputValue1((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeDialogBtnSwipeTxt((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeDialogShowSwipeInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDialogShowProfileEditPage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeDialogSignInMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeDialogInForceSwipeMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeDialogInputLabel((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows this pattern: only a whole-value change (BR._all) sets its bit, here
     * 0x1, and returns true. Any other property id returns false and leaves the flags untouched.
     */
    private boolean onChangeDialogSwipeMode(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogStoreCardBindModeBindCard(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is raised both by outside writes and by the editSwipeValue inverse listener.
     */
    private boolean onChangeDialogSwipeValue(androidx.databinding.ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogStoreCardBindQty(androidx.databinding.ObservableInt Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHint(androidx.databinding.ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is raised both by outside writes and by the tvInputNo inverse listener.
     */
    private boolean onChangeDialogInputValue1(androidx.databinding.ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBtnSwipeTxt(androidx.databinding.ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowSwipeInput(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowProfileEditPage(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 sits inside the hint mask 0x6420, because the tvInputNo hint falls back to text
     * chosen by sign-in mode.
     */
    private boolean onChangeDialogSignInMode(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds two masks: 0x6800 for mboundView1 alone, and 0x6801 where it is combined
     * with swipe mode.
     */
    private boolean onChangeDialogInForceSwipeMode(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputLabel(androidx.databinding.ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in three stages: read dialog values under their masks, derive
     * fallback texts and combined conditions, then write to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dialog is read once, so the whole pass works on one dialog even if setDialog runs
        // meanwhile.
        com.zaldarel.szpos.dialog.VipSignDialog dialog = mDialog;
        // These defaults are what the views receive when the dialog or a field is null, for
        // example GONE for swipe-mode visibility and "0" for the quantity.
        int themeModeTextColor = 0;
        boolean themeModeDarkMode = false;
        float themeModeDarkModeFloat05Float10 = 0.0f;
        androidx.databinding.ObservableBoolean dialogSwipeMode = null;
        boolean dialogSwipeModeGet = false;
        int dialogSwipeModeViewVISIBLEViewGONE = 0;
        boolean dialogSwipeModeGetNot = false;
        androidx.databinding.ObservableBoolean dialogStoreCardBindModeBindCard = null;
        boolean dialogStoreCardBindModeBindCardGet = false;
        int dialogStoreCardBindModeBindCardViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogSwipeValue = null;
        java.lang.String dialogSwipeValueGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSwipeOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogBackOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSweepAreaOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogScanClickCommand = null;
        androidx.databinding.ObservableInt dialogStoreCardBindQty = null;
        int dialogStoreCardBindQtyGet = 0;
        java.lang.String dialogStoreCardBindQtyToString = null;
        androidx.databinding.ObservableBoolean dialogLoading = null;
        boolean dialogLoadingGet = false;
        float dialogLoadingFloat03Float06 = 0.0f;
        float dialogLoadingFloat03Float10 = 0.0f;
        int dialogLoadingViewVISIBLEViewINVISIBLE = 0;
        int dialogLoadingViewINVISIBLEViewVISIBLE = 0;
        boolean dialogLoadingGetNot = false;
        androidx.databinding.ObservableField<java.lang.String> dialogHint = null;
        java.lang.String dialogHintGet = null;
        boolean dialogHintGetJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> dialogInputValue1 = null;
        java.lang.String dialogInputValue1Get = null;
        androidx.databinding.ObservableField<java.lang.String> dialogBtnSwipeTxt = null;
        java.lang.String dialogBtnSwipeTxtGet = null;
        boolean dialogBtnSwipeTxtGetJavaLangObjectNull = false;
        java.lang.String btnSwipeText = null;
        androidx.databinding.ObservableBoolean dialogShowSwipeInput = null;
        boolean dialogShowSwipeInputGet = false;
        java.lang.String editSwipeValueHint = null;
        int dialogShowSwipeInputViewVISIBLEViewGONE = 0;
        int dialogShowSwipeInputViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean dialogShowProfileEditPage = null;
        boolean dialogShowProfileEditPageGet = false;
        int dialogShowProfileEditPageViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean dialogInForceSwipeMode = null;
        boolean dialogInForceSwipeModeGet = false;
        int dialogInForceSwipeModeViewGONEViewVISIBLE = 0;
        boolean dialogInForceSwipeModeBooleanTrueDialogSwipeModeGet = false;
        int dialogInForceSwipeModeOrSwipeModeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogInputLabel = null;
        java.lang.String dialogInputLabelGet = null;
        boolean dialogInputLabelGetJavaLangObjectNull = false;
        java.lang.String inputLabelText = null;
        androidx.databinding.ObservableBoolean dialogSignInMode = null;
        boolean dialogSignInModeGet = false;
        java.lang.String tvInputNoSignHint = null;
        java.lang.String tvInputNoHint = null;

        // Theme values are read only on a full invalidation, so a theme change appears after
        // invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read ThemeMode.textColor()
                themeModeTextColor = com.zaldarel.szpos.tool.ThemeMode.textColor();
                // read ThemeMode.darkMode()
                themeModeDarkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
            // The bits raised here exist only in the local copy and record which branch the
            // condition took.
            if((dirtyFlags & 0x4000L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x1000000000L;
                } else {
                        dirtyFlags |= 0x800000000L;
                }
            }


                // read ThemeMode.darkMode() ? 0.5f : 1.0f
                themeModeDarkModeFloat05Float10 = ((themeModeDarkMode) ? (0.5f) : (1.0f));
        }
        // Skips every dialog read when none of the fifteen change bits is set.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 combines the field's own bit 0x1 with new-dialog 0x2000 and full-invalidation
            // 0x4000; each section below uses the same pattern with its own bit.
            if ((dirtyFlags & 0x6001L) != 0) {

                if (dialog != null) {
                    // read dialog.swipeMode
                    dialogSwipeMode = dialog.swipeMode;
                }
                // Observes the current swipeMode under slot 0; when the dialog is null, null is
                // passed and nothing new is observed.
                updateRegistration(0, dialogSwipeMode);


                if (dialogSwipeMode != null) {
                    // read dialog.swipeMode.get()
                    dialogSwipeModeGet = dialogSwipeMode.get();
                }
            if((dirtyFlags & 0x6001L) != 0) {
                if(dialogSwipeModeGet) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read dialog.swipeMode.get() ? View.VISIBLE : View.GONE
                dialogSwipeModeViewVISIBLEViewGONE = ((dialogSwipeModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !dialog.swipeMode.get()
                dialogSwipeModeGetNot = !dialogSwipeModeGet;
            }
            // Bind-card mode drives the visibility of mboundView12 and mboundView2.
            if ((dirtyFlags & 0x6002L) != 0) {


                if (dialog != null) {
                    // read dialog.storeCardBindModeBindCard
                    dialogStoreCardBindModeBindCard = dialog.storeCardBindModeBindCard;
                }
                updateRegistration(1, dialogStoreCardBindModeBindCard);


                if (dialogStoreCardBindModeBindCard != null) {
                    // read dialog.storeCardBindModeBindCard.get()
                    dialogStoreCardBindModeBindCardGet = dialogStoreCardBindModeBindCard.get();
                }
            if((dirtyFlags & 0x6002L) != 0) {
                if(dialogStoreCardBindModeBindCardGet) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read dialog.storeCardBindModeBindCard.get() ? View.VISIBLE : View.GONE
                dialogStoreCardBindModeBindCardViewVISIBLEViewGONE = ((dialogStoreCardBindModeBindCardGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // swipeValue needs no branch, because its text goes straight into editSwipeValue.
            if ((dirtyFlags & 0x6004L) != 0) {

                if (dialog != null) {
                    // read dialog.swipeValue
                    dialogSwipeValue = dialog.swipeValue;
                }
                updateRegistration(2, dialogSwipeValue);


                if (dialogSwipeValue != null) {
                    // read dialog.swipeValue.get()
                    dialogSwipeValueGet = dialogSwipeValue.get();
                }
            }
            // The click commands are plain fields rather than observables, so they are re-read
            // only when the dialog is set or everything is invalidated.
            if ((dirtyFlags & 0x6000L) != 0) {

                if (dialog != null) {
                    // read dialog.sureOnClickCommand
                    dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    // read dialog.swipeOnClickCommand
                    dialogSwipeOnClickCommand = dialog.swipeOnClickCommand;
                    // read dialog.backOnClickCommand
                    dialogBackOnClickCommand = dialog.backOnClickCommand;
                    // read dialog.sweepAreaOnClickCommand
                    dialogSweepAreaOnClickCommand = dialog.sweepAreaOnClickCommand;
                    // read dialog.scanClickCommand
                    dialogScanClickCommand = dialog.scanClickCommand;
                }
            }
            // The quantity becomes text through String.valueOf; for example, 3 gives "3", and a
            // missing observable leaves 0, giving "0".
            if ((dirtyFlags & 0x6008L) != 0) {

                if (dialog != null) {
                    // read dialog.storeCardBindQty
                    dialogStoreCardBindQty = dialog.storeCardBindQty;
                }
                updateRegistration(3, dialogStoreCardBindQty);


                if (dialogStoreCardBindQty != null) {
                    // read dialog.storeCardBindQty.get()
                    dialogStoreCardBindQtyGet = dialogStoreCardBindQty.get();
                }

                // read String.valueOf(dialog.storeCardBindQty.get())
                dialogStoreCardBindQtyToString = java.lang.String.valueOf(dialogStoreCardBindQtyGet);
            }
            // One loading flag drives alpha, the enabled state of both buttons and three
            // visibilities.
            if ((dirtyFlags & 0x6010L) != 0) {

                if (dialog != null) {
                    // read dialog.loading
                    dialogLoading = dialog.loading;
                }
                updateRegistration(4, dialogLoading);


                if (dialogLoading != null) {
                    // read dialog.loading.get()
                    dialogLoadingGet = dialogLoading.get();
                }
            if((dirtyFlags & 0x6010L) != 0) {
                if(dialogLoadingGet) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x1000000000000L;
                } else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x800000000000L;
                }
            }


                // read dialog.loading.get() ? 0.3f : 0.6f
                dialogLoadingFloat03Float06 = ((dialogLoadingGet) ? (0.3f) : (0.6f));
                // read dialog.loading.get() ? View.VISIBLE : View.INVISIBLE
                dialogLoadingViewVISIBLEViewINVISIBLE = ((dialogLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read dialog.loading.get() ? 0.3f : 1.0f
                dialogLoadingFloat03Float10 = ((dialogLoadingGet) ? (0.3f) : (1.0f));
                // read dialog.loading.get() ? View.INVISIBLE : View.VISIBLE
                dialogLoadingViewINVISIBLEViewVISIBLE = ((dialogLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read !dialog.loading.get()
                dialogLoadingGetNot = !dialogLoadingGet;
            }
            // The hint is re-read on sign-in mode changes as well, because a null hint is replaced
            // by the sign-in text.
            if ((dirtyFlags & 0x6420L) != 0) {

                if (dialog != null) {
                    // read dialog.hint
                    dialogHint = dialog.hint;
                }
                updateRegistration(5, dialogHint);


                if (dialogHint != null) {
                    // read dialog.hint.get()
                    dialogHintGet = dialogHint.get();
                }

                // read dialog.hint.get() == null
                dialogHintGetJavaLangObjectNull = (dialogHintGet) == (null);
            // 0x100000 marks a null hint; it is tested later to decide whether sign-in mode must
            // be read.
            if((dirtyFlags & 0x6420L) != 0) {
                if(dialogHintGetJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                if (dialog != null) {
                    // read dialog.inputValue1
                    dialogInputValue1 = dialog.inputValue1;
                }
                updateRegistration(6, dialogInputValue1);


                if (dialogInputValue1 != null) {
                    // read dialog.inputValue1.get()
                    dialogInputValue1Get = dialogInputValue1.get();
                }
            }
            // The null test is done here and the fallback text is chosen later, once btnSwipe's
            // resources are needed.
            if ((dirtyFlags & 0x6080L) != 0) {

                if (dialog != null) {
                    // read dialog.btnSwipeTxt
                    dialogBtnSwipeTxt = dialog.btnSwipeTxt;
                }
                updateRegistration(7, dialogBtnSwipeTxt);


                if (dialogBtnSwipeTxt != null) {
                    // read dialog.btnSwipeTxt.get()
                    dialogBtnSwipeTxtGet = dialogBtnSwipeTxt.get();
                }

                // read dialog.btnSwipeTxt.get() == null
                dialogBtnSwipeTxtGetJavaLangObjectNull = (dialogBtnSwipeTxtGet) == (null);
            if((dirtyFlags & 0x6080L) != 0) {
                if(dialogBtnSwipeTxtGetJavaLangObjectNull) {
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            }
            // showSwipeInput picks the editSwipeValue hint and switches between lySweepHolder and
            // mboundView20.
            if ((dirtyFlags & 0x6100L) != 0) {

                if (dialog != null) {
                    // read dialog.showSwipeInput
                    dialogShowSwipeInput = dialog.showSwipeInput;
                }
                updateRegistration(8, dialogShowSwipeInput);


                if (dialogShowSwipeInput != null) {
                    // read dialog.showSwipeInput.get()
                    dialogShowSwipeInputGet = dialogShowSwipeInput.get();
                }
            if((dirtyFlags & 0x6100L) != 0) {
                if(dialogShowSwipeInputGet) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x4000000000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x2000000000000L;
                }
            }


                // read dialog.showSwipeInput.get() ? @string/hint_swipe_or_input : @string/hint_swipe
                editSwipeValueHint = editSwipeValue.getResources().getString(((dialogShowSwipeInputGet) ? (R.string.hint_swipe_or_input) : (R.string.hint_swipe)));
                // read dialog.showSwipeInput.get() ? View.VISIBLE : View.GONE
                dialogShowSwipeInputViewVISIBLEViewGONE = ((dialogShowSwipeInputGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dialog.showSwipeInput.get() ? View.GONE : View.VISIBLE
                dialogShowSwipeInputViewGONEViewVISIBLE = ((dialogShowSwipeInputGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // showProfileEditPage true hides the whole root view.
            if ((dirtyFlags & 0x6200L) != 0) {

                if (dialog != null) {
                    // read dialog.showProfileEditPage
                    dialogShowProfileEditPage = dialog.showProfileEditPage;
                }
                updateRegistration(9, dialogShowProfileEditPage);


                if (dialogShowProfileEditPage != null) {
                    // read dialog.showProfileEditPage.get()
                    dialogShowProfileEditPageGet = dialogShowProfileEditPage.get();
                }
            if((dirtyFlags & 0x6200L) != 0) {
                if(dialogShowProfileEditPageGet) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read dialog.showProfileEditPage.get() ? View.GONE : View.VISIBLE
                dialogShowProfileEditPageViewGONEViewVISIBLE = ((dialogShowProfileEditPageGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x6801 includes swipe mode's bit 0x1, because mboundView9's visibility depends on
            // both values.
            if ((dirtyFlags & 0x6801L) != 0) {

                if (dialog != null) {
                    // read dialog.inForceSwipeMode
                    dialogInForceSwipeMode = dialog.inForceSwipeMode;
                }
                // Slot 11 is registered whenever forced swipe mode or swipe mode changes.
                updateRegistration(11, dialogInForceSwipeMode);


                if (dialogInForceSwipeMode != null) {
                    // read dialog.inForceSwipeMode.get()
                    dialogInForceSwipeModeGet = dialogInForceSwipeMode.get();
                }
            // 0x8000 marks forced swipe mode as off; the block after this section then reads swipe
            // mode.
            if((dirtyFlags & 0x6801L) != 0) {
                if(dialogInForceSwipeModeGet) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Narrower mask for the mboundView1 visibility, which depends on forced swipe mode
            // alone.
            if((dirtyFlags & 0x6800L) != 0) {
                if(dialogInForceSwipeModeGet) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
            }

                if ((dirtyFlags & 0x6800L) != 0) {

                        // read dialog.inForceSwipeMode.get() ? View.GONE : View.VISIBLE
                        dialogInForceSwipeModeViewGONEViewVISIBLE = ((dialogInForceSwipeModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // inputLabel uses the mask 0x7000, its own bit 0x1000 plus the new-dialog and
            // invalidation bits.
            if ((dirtyFlags & 0x7000L) != 0) {

                if (dialog != null) {
                    // read dialog.inputLabel
                    dialogInputLabel = dialog.inputLabel;
                }
                updateRegistration(12, dialogInputLabel);


                if (dialogInputLabel != null) {
                    // read dialog.inputLabel.get()
                    dialogInputLabelGet = dialogInputLabel.get();
                }

                // read dialog.inputLabel.get() == null
                dialogInputLabelGetJavaLangObjectNull = (dialogInputLabelGet) == (null);
            if((dirtyFlags & 0x7000L) != 0) {
                if(dialogInputLabelGetJavaLangObjectNull) {
                        dirtyFlags |= 0x40000000L;
                } else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            }
        }
        // the swipe mode is only needed when the dialog is not in forced swipe mode
        if ((dirtyFlags & 0x8000L) != 0) {

                // Example: only inForceSwipeMode changes, to false. The 0x6001 section was
                // skipped, so dialogSwipeModeGet is still false. 751 set 0x8000, so this block
                // reads swipe mode and re-registers slot 0 before the value is combined at 851.
                if (dialog != null) {
                    // read dialog.swipeMode
                    dialogSwipeMode = dialog.swipeMode;
                }
                updateRegistration(0, dialogSwipeMode);


                if (dialogSwipeMode != null) {
                    // read dialog.swipeMode.get()
                    dialogSwipeModeGet = dialogSwipeMode.get();
                }
            if((dirtyFlags & 0x6001L) != 0) {
                if(dialogSwipeModeGet) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        // A null button text falls back to the swipe_card string.
        if ((dirtyFlags & 0x6080L) != 0) {

                // read dialog.btnSwipeTxt.get() == null ? @string/swipe_card : dialog.btnSwipeTxt.get()
                btnSwipeText = ((dialogBtnSwipeTxtGetJavaLangObjectNull) ? (btnSwipe.getResources().getString(R.string.swipe_card)) : (dialogBtnSwipeTxtGet));
        }
        // A null label falls back to the vip_ac string.
        if ((dirtyFlags & 0x7000L) != 0) {

                // read dialog.inputLabel.get() == null ? @string/vip_ac : dialog.inputLabel.get()
                inputLabelText = ((dialogInputLabelGetJavaLangObjectNull) ? (mboundView4.getResources().getString(R.string.vip_ac)) : (dialogInputLabelGet));
        }
        // Sign-in mode is read only when the hint is null, because only then is its text shown.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (dialog != null) {
                    // read dialog.signInMode
                    dialogSignInMode = dialog.signInMode;
                }
                updateRegistration(10, dialogSignInMode);


                if (dialogSignInMode != null) {
                    // read dialog.signInMode.get()
                    dialogSignInModeGet = dialogSignInMode.get();
                }
            if((dirtyFlags & 0x100000L) != 0) {
                if(dialogSignInModeGet) {
                        dirtyFlags |= 0x40000000000L;
                } else {
                        dirtyFlags |= 0x20000000000L;
                }
            }


                // read dialog.signInMode.get() ? @string/hint_sign : @string/hint_sign_up
                tvInputNoSignHint = tvInputNo.getResources().getString(((dialogSignInModeGet) ? (R.string.hint_sign) : (R.string.hint_sign_up)));
        }
        // Forced swipe mode wins. For example, forced true shows mboundView9 whatever swipe mode
        // is; forced false with swipe mode false hides it.
        if ((dirtyFlags & 0x6801L) != 0) {

                // read dialog.inForceSwipeMode.get() ? true : dialog.swipeMode.get()
                dialogInForceSwipeModeBooleanTrueDialogSwipeModeGet = ((dialogInForceSwipeModeGet) ? (true) : (dialogSwipeModeGet));
            if((dirtyFlags & 0x6801L) != 0) {
                if(dialogInForceSwipeModeBooleanTrueDialogSwipeModeGet) {
                        dirtyFlags |= 0x400000000000L;
                } else {
                        dirtyFlags |= 0x200000000000L;
                }
            }


                // read (dialog.inForceSwipeMode.get() ? true : dialog.swipeMode.get()) ? View.VISIBLE : View.GONE
                dialogInForceSwipeModeOrSwipeModeViewVISIBLEViewGONE = ((dialogInForceSwipeModeBooleanTrueDialogSwipeModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: the hint is set to null while signInMode is false. Bit 0x20 passes mask 0x6420,
        // the null test sets 0x100000, sign-in mode is read as false, and tvInputNo receives
        // hint_sign_up.
        if ((dirtyFlags & 0x6420L) != 0) {

                // read dialog.hint.get() == null ? (sign in / sign up hint) : dialog.hint.get()
                tvInputNoHint = ((dialogHintGetJavaLangObjectNull) ? (tvInputNoSignHint) : (dialogHintGet));
        }
        // batch finished
        if ((dirtyFlags & 0x6010L) != 0) {
            // View.setAlpha exists only from SDK 11, so older devices skip the dimming but still
            // get the enabled state and visibility below.
            if(getBuildSdkInt() >= 11) {
                    this.btnSure.setAlpha(dialogLoadingFloat03Float10);
                    this.btnSwipe.setAlpha(dialogLoadingFloat03Float06);
                    this.mboundView23.setAlpha(dialogLoadingFloat03Float10);
            }
                // Both buttons are disabled while loading, so their commands cannot run during a
                // pending operation.
                this.btnSure.setEnabled(dialogLoadingGetNot);
                this.btnSwipe.setEnabled(dialogLoadingGetNot);
                // INVISIBLE rather than GONE keeps the layout space, so nothing shifts when the
                // progress bar appears in place of these views.
                this.mboundView18.setVisibility(dialogLoadingViewINVISIBLEViewVISIBLE);
                this.mboundView19.setVisibility(dialogLoadingViewINVISIBLEViewVISIBLE);
                this.progressBar.setVisibility(dialogLoadingViewVISIBLEViewINVISIBLE);
        }
        // The scan command is bound to three views and the sure command to two, so each pair of
        // views behaves alike.
        if ((dirtyFlags & 0x6000L) != 0) {
                ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
                ViewAdapter.onClickCommand(this.btnSwipe, dialogSwipeOnClickCommand, false);
                ViewAdapter.onClickCommand(this.icoScan, dialogScanClickCommand, false);
                ViewAdapter.onClickCommand(this.mboundView11, dialogSweepAreaOnClickCommand, false);
                ViewAdapter.onClickCommand(this.mboundView19, dialogScanClickCommand, false);
                ViewAdapter.onClickCommand(this.mboundView22, dialogScanClickCommand, false);
                ViewAdapter.onClickCommand(this.mboundView23, dialogSureOnClickCommand, false);
                ViewAdapter.onClickCommand(this.mboundView9, dialogBackOnClickCommand, false);
        }
        // Writes the button text picked at 816.
        if ((dirtyFlags & 0x6080L) != 0) {
                TextViewBindingAdapter.setText(this.btnSwipe, btnSwipeText);
        }
        // Applies all three showSwipeInput results together so the hint matches the visible
        // section.
        if ((dirtyFlags & 0x6100L) != 0) {
                this.editSwipeValue.setHint(editSwipeValueHint);
                this.lySweepHolder.setVisibility(dialogShowSwipeInputViewGONEViewVISIBLE);
                this.mboundView20.setVisibility(dialogShowSwipeInputViewVISIBLEViewGONE);
        }
        // Writing the same text that the editSwipeValue watcher just stored is skipped by the
        // adapter, so no loop forms.
        if ((dirtyFlags & 0x6004L) != 0) {
                TextViewBindingAdapter.setText(this.editSwipeValue, dialogSwipeValueGet);
        }
        // In swipe mode only editSwipeValue accepts input; outside it only tvInputNo does.
        if ((dirtyFlags & 0x6001L) != 0) {
                this.editSwipeValue.setEnabled(dialogSwipeModeGet);
                this.mboundView10.setVisibility(dialogSwipeModeViewVISIBLEViewGONE);
                this.tvInputNo.setEnabled(dialogSwipeModeGetNot);
        }
        // Watchers are attached only on a full invalidation, so text typed before the first pass
        // is not copied to the dialog.
        if ((dirtyFlags & 0x4000L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.editSwipeValue, (TextViewBindingAdapter.BeforeTextChanged)(null), (TextViewBindingAdapter.OnTextChanged)(null), (TextViewBindingAdapter.AfterTextChanged)(null),
            editSwipeValueandroidTextAttrChanged);
                this.mboundView13.setTextColor(themeModeTextColor);
                // Html.fromHtml turns markup in the hint_swipe_or string into styled text.
                TextViewBindingAdapter.setText(this.mboundView18, Html.fromHtml(mboundView18.getResources().getString(R.string.hint_swipe_or)));
                TextViewBindingAdapter.setTextWatcher(this.tvInputNo, (TextViewBindingAdapter.BeforeTextChanged)(null), (TextViewBindingAdapter.OnTextChanged)(null), (TextViewBindingAdapter.AfterTextChanged)(null),
            tvInputNoandroidTextAttrChanged);
            // Applies the dark-mode alpha from 471, again only where setAlpha exists.
            if(getBuildSdkInt() >= 11) {
                    this.icoSwipeHolder.setAlpha(themeModeDarkModeFloat05Float10);
            }
        }
        // Hiding the root hides every view in this layout.
        if ((dirtyFlags & 0x6200L) != 0) {
                this.mboundView0.setVisibility(dialogShowProfileEditPageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
                this.mboundView1.setVisibility(dialogInForceSwipeModeViewGONEViewVISIBLE);
        }
        // Both views share the bind-card visibility.
        if ((dirtyFlags & 0x6002L) != 0) {
                this.mboundView12.setVisibility(dialogStoreCardBindModeBindCardViewVISIBLEViewGONE);
                this.mboundView2.setVisibility(dialogStoreCardBindModeBindCardViewVISIBLEViewGONE);
        }
        // Both views show the same quantity string.
        if ((dirtyFlags & 0x6008L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView14, dialogStoreCardBindQtyToString);
                TextViewBindingAdapter.setText(this.mboundView3, dialogStoreCardBindQtyToString);
        }
        // Writes the label picked at 821, with the vip_ac fallback.
        if ((dirtyFlags & 0x7000L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, inputLabelText);
        }
        // Applies the combined forced-or-swipe visibility from 851.
        if ((dirtyFlags & 0x6801L) != 0) {
                this.mboundView9.setVisibility(dialogInForceSwipeModeOrSwipeModeViewVISIBLEViewGONE);
        }
        // Writes the hint picked at 867, either the dialog's hint text or the sign-in text.
        if ((dirtyFlags & 0x6420L) != 0) {
                this.tvInputNo.setHint(tvInputNoHint);
        }
        // The inverse listener writes back into inputValue1, which triggers this call again, and
        // the adapter ignores unchanged text.
        if ((dirtyFlags & 0x6040L) != 0) {
                TextViewBindingAdapter.setText(this.tvInputNo, dialogInputValue1Get);
        }
    }
}
