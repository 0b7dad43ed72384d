/*
 * Binds a VIP sign-in dialog's observable state to a landscape sign-in layout and writes typed
 * text back into the dialog. Each observable the dialog exposes is registered in a slot from 0 to
 * 9, and a change to it sets the matching bit in mDirtyFlags. Setting the dialog sets 0x400, and
 * invalidateAll sets 0x800. executeBindings takes and clears those bits, reads only the dialog
 * fields whose masks are dirty, and derives visibilities, hints, alphas and backgrounds from them
 * and from ThemeMode before pushing them to the views. Two inverse listeners copy text from the
 * swipe field and the number field into dialog.swipeValue and dialog.inputValue1, which marks
 * those fields dirty for the next pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;
import com.zaldarel.szpos.widget.QwertyNumKeyPadSmallView;

public class ContentVipSignInBindingLandImpl extends ContentVipSignInBinding {

    /**
     * This layout has no included layouts, so there is nothing to map for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ly_input_no takes slot 18, the last of the 19 slots, and is handed to the superclass as
        // a RelativeLayout.
        sViewsWithIds.put(R.id.ly_input_no, 18);
    }

    // Pushes edits of the swipe input back into dialog.swipeValue
    private InverseBindingListener editSwipeValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change because the theme step of executeBindings installs this
            // listener as the field's text watcher.
            String textString = TextViewBindingAdapter.getTextString(ContentVipSignInBindingLandImpl.this.editSwipeValue);
            VipSignDialog dialog = ContentVipSignInBindingLandImpl.this.mDialog;
            // When no dialog is bound, or its field is null, the typed text is not stored
            // anywhere.
            if (dialog != null) {
                ObservableField<String> swipeValue = dialog.swipeValue;
                if (swipeValue != null) {
                    // Setting the field makes onChangeDialogSwipeValue mark bit 0x4, so the next
                    // pass writes the same text back to editSwipeValue.
                    swipeValue.set(textString);
                }
            }
        }
    };
    // Pushes edits of the number input back into dialog.inputValue1
    private InverseBindingListener tvInputNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow as the swipe listener, but reads tvInputNo and feeds slot 9.
            String textString = TextViewBindingAdapter.getTextString(ContentVipSignInBindingLandImpl.this.tvInputNo);
            VipSignDialog dialog = ContentVipSignInBindingLandImpl.this.mDialog;
            if (dialog != null) {
                ObservableField<String> inputValue1 = dialog.inputValue1;
                if (inputValue1 != null) {
                    // Setting the field marks bit 0x200 through onChangeDialogInputValue1, so the
                    // next pass writes the value back to tvInputNo.
                    inputValue1.set(textString);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 stand for the ten dialog observables in slot order. 0x400 means the dialog
     * variable was replaced, and 0x800 means rebind everything. The field starts with every bit
     * set until the constructor's invalidateAll resets it to exactly 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views that receive bound values but are not exposed by the superclass; the number in each
     * name is the view's slot in the bindings array.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final android.widget.RelativeLayout mboundView11;
    private final android.widget.RelativeLayout mboundView12;
    private final TextView mboundView15;
    private final android.widget.TextView mboundView2;
    private final TextView mboundView3;
    private final android.widget.RelativeLayout mboundView4;
    private final View mboundView5;
    private final ImageView mboundView7;
    private final android.widget.RelativeLayout mboundView9;

    public ContentVipSignInBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 19-slot array, using the layout's
        // binding positions plus sViewsWithIds, before the private constructor is called.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ContentVipSignInBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots and matches cases 0 to 9 in onFieldChange. The null
        // entries are superclass views that this layout does not provide, so those fields stay
        // null here.
        super(bindingComponent, root, 10
            , (TextView) bindings[13]
            , null
            , (TextView) bindings[8]
            , (ActionEditTextView) bindings[16]
            , null
            , (ImageView) bindings[14]
            , (RelativeLayout) bindings[18]
            , null
            , (NumKeyPadEnterView) bindings[10]
            , null
            , (QwertyNumKeyPadSmallView) bindings[17]
            , (ActionEditTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnSignBack.setTag(null);
        this.btnSwipe.setTag(null);
        this.editSwipeValue.setTag(null);
        this.icoSwipeHolder.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.numKeypad.setTag(null);
        this.swipeQwertyKeypad.setTag(null);
        this.tvInputNo.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass; until it runs, no view has a bound value, theme color or
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x800, so
                // this one bit makes every block run.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns whether the id belongs to this binding; only BR.dialog does, and any other id
        // returns false.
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
    public void setDialog(com.zaldarel.szpos.dialog.VipSignDialog Dialog) {
        // The field is assigned before the bit is marked so that the next executeBindings reads
        // the new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x400 is part of every mask, so a new dialog makes each field be read again.
            // updateRegistration then moves each slot from the old dialog's observable to the new
            // one's.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding that its dialog property changed.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: slot 0
        // is swipeMode, 5 is signInMode, 9 is inputValue1, and so on.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSwipeMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogStoreCardBindModeBindCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogSwipeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogBtnSwipeTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogShowSwipeInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogSignInMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogStoreCardBindQty((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeDialogSwipeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDialogHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDialogInputValue1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing and reports no change.
        return false;
    }
    /**
     * Each handler marks its bit only for BR._all, the id these observables report when their
     * value is set. Any other id returns false and schedules nothing. Bit 0x1 drives swipe-mode
     * visibility and the enabled state.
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
    /**
     * Bit 0x2 drives the visibility of mboundView1.
     */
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
     * Bit 0x4 makes the swipe field's text be written again.
     */
    private boolean onChangeDialogSwipeValue(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the btnSwipe label be recomputed, including its fallback for a null value.
     */
    private boolean onChangeDialogBtnSwipeTxt(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the swipe field's alpha, hint and background, the QWERTY keypad and
     * mboundView12.
     */
    private boolean onChangeDialogShowSwipeInput(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is only part of the tvInputNo hint mask 0xd20, because signInMode matters only when
     * dialog.hint is null.
     */
    private boolean onChangeDialogSignInMode(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the quantity shown in mboundView3 be refreshed.
     */
    private boolean onChangeDialogStoreCardBindQty(androidx.databinding.ObservableInt Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 makes the mboundView15 hint text be recomputed.
     */
    private boolean onChangeDialogSwipeHint(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 makes the tvInputNo hint be recomputed.
     */
    private boolean onChangeDialogHint(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 makes the tvInputNo text be written again.
     */
    private boolean onChangeDialogInputValue1(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock. A change that arrives while views are
        // being set then marks a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. When it is null, every dialog-derived value below falls
        // back to false, null or 0.
        VipSignDialog dialog = mDialog;
        // Alpha used for the swipe field while showSwipeInput is false; the view becomes invisible
        // but still keeps its space in the layout.
        float hiddenAlpha = 0.0F;
        // Theme values are read again only on a full rebind; replacing the dialog does not refresh
        // them.
        long themeFlags = dirtyFlags & 0x800L;
        int textColor;
        int text;
        float swipeHolderAlpha;
        int negativeBtnTxtColor;
        Drawable negativeBtnBG;
        int positiveBtnTxtColor;
        Drawable btnBlue;
        int textHint;
        if (themeFlags != 0L) {
            textColor = ThemeMode.textColor();
            text = ThemeMode.getText();
            negativeBtnTxtColor = ThemeMode.negativeBtnTxtColor();
            textHint = ThemeMode.getTextHint();
            negativeBtnBG = ThemeMode.negativeBtnBG();
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
            btnBlue = ThemeMode.btnBlue();
            boolean darkMode = ThemeMode.darkMode();
            if (themeFlags != 0L) {
                if (darkMode) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                if (darkMode) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // Example: in dark mode the swipe holder icon is drawn at 0.5 alpha; in light mode it
            // is fully opaque at 1.0.
            swipeHolderAlpha = darkMode ? 0.5F : 1.0F;
        } else {
            // These defaults never reach a view, because the theme setters run only under bit
            // 0x800.
            negativeBtnTxtColor = 0;
            swipeHolderAlpha = 0.0F;
            textColor = 0;
            text = 0;
            textHint = 0;
            negativeBtnBG = null;
            positiveBtnTxtColor = 0;
            btnBlue = null;
        }
        boolean dialogShowSwipeInputGet;
        int dialogSwipeHintIsNull;
        BindingCommand dialogBackOnClickCommand;
        String dialogStoreCardBindQtyString;
        String dialogSwipeValue;
        int swipeQwertyKeypadVisibility;
        String dialogInputValue1;
        String dialogHint;
        BindingCommand dialogScanClickCommand;
        int swipeModeVisibility;
        float editSwipeValueAlpha;
        int dialogBtnSwipeTxtIsNull;
        BindingCommand dialogSwipeOnClickCommand;
        int dialogHintIsNull;
        int storeCardBindVisibility;
        int swipeInputHiddenVisibility;
        String dialogSwipeHint;
        String dialogBtnSwipeTxt;
        boolean dialogSwipeModeGet;
        String editSwipeValueHint;
        int keypadVisibility;
        // 0xfff covers the ten observable bits plus 0x400 and 0x800. When none of them is set,
        // every dialog-derived local below takes its default.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // Mask 0xc01 is set by a full rebind, a new dialog, or a change to swipeMode.
            long swipeModeFlags = dirtyFlags & 0xc01L;
            if (swipeModeFlags != 0L) {
                ObservableBoolean swipeMode;
                if (dialog != null) {
                    swipeMode = dialog.swipeMode;
                } else {
                    swipeMode = null;
                }
                // Puts swipeMode in slot 0, replacing the previous occupant, so later sets reach
                // onChangeDialogSwipeMode; a null value just clears the slot.
                updateRegistration(0, swipeMode);
                if (swipeMode != null) {
                    dialogSwipeModeGet = swipeMode.get();
                } else {
                    dialogSwipeModeGet = false;
                }
                if (swipeModeFlags != 0L) {
                    // Branch bits for this pass; 0x100000000, set when swipeMode is false, later
                    // selects the theme's round background for the swipe area.
                    if (dialogSwipeModeGet) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x80000000L | 0x200000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x40000000L | 0x100000000L;
                    }
                }
                // Swipe mode and keypad exclude each other: true shows mboundView11 and hides
                // mboundView4 and numKeypad, and false does the reverse.
                swipeModeVisibility = dialogSwipeModeGet ? View.VISIBLE : View.GONE;
                if (dialogSwipeModeGet) {
                    keypadVisibility = View.GONE;
                } else {
                    keypadVisibility = View.VISIBLE;
                }
            } else {
                // These defaults are not applied, because the swipe-mode views are only updated
                // under this same mask.
                dialogSwipeModeGet = false;
                swipeModeVisibility = 0;
                keypadVisibility = 0;
            }
            // Mask 0xc02 covers storeCardBindModeBindCard in slot 1.
            long bindCardFlags = dirtyFlags & 0xc02L;
            if (bindCardFlags != 0L) {
                ObservableBoolean storeCardBindModeBindCard;
                if (dialog != null) {
                    storeCardBindModeBindCard = dialog.storeCardBindModeBindCard;
                } else {
                    storeCardBindModeBindCard = null;
                }
                updateRegistration(1, storeCardBindModeBindCard);
                boolean dialogStoreCardBindModeBindCardGet;
                if (storeCardBindModeBindCard != null) {
                    dialogStoreCardBindModeBindCardGet = storeCardBindModeBindCard.get();
                } else {
                    dialogStoreCardBindModeBindCardGet = false;
                }
                if (bindCardFlags != 0L) {
                    dirtyFlags |= dialogStoreCardBindModeBindCardGet ? 0x20000000L : 0x10000000L;
                }
                // mboundView1 is shown only in bind-card mode; otherwise it is GONE and takes no
                // space, which is also the result for a null field.
                if (!dialogStoreCardBindModeBindCardGet) {
                    storeCardBindVisibility = View.GONE;
                } else {
                    storeCardBindVisibility = View.VISIBLE;
                }
            } else {
                storeCardBindVisibility = 0;
            }
            // Mask 0xc04 covers swipeValue in slot 2; the value is copied as is, and null is
            // allowed.
            if ((dirtyFlags & 0xc04L) != 0L) {
                ObservableField<String> swipeValue;
                if (dialog != null) {
                    swipeValue = dialog.swipeValue;
                } else {
                    swipeValue = null;
                }
                updateRegistration(2, swipeValue);
                if (swipeValue != null) {
                    dialogSwipeValue = swipeValue.get();
                } else {
                    dialogSwipeValue = null;
                }
            } else {
                dialogSwipeValue = null;
            }
            // Mask 0xc08 covers btnSwipeTxt in slot 3.
            long btnSwipeTxtFlags = dirtyFlags & 0xc08L;
            if (btnSwipeTxtFlags != 0L) {
                ObservableField<String> btnSwipeTxt;
                if (dialog != null) {
                    btnSwipeTxt = dialog.btnSwipeTxt;
                } else {
                    btnSwipeTxt = null;
                }
                updateRegistration(3, btnSwipeTxt);
                if (btnSwipeTxt != null) {
                    dialogBtnSwipeTxt = btnSwipeTxt.get();
                } else {
                    dialogBtnSwipeTxt = null;
                }
                // A null label is only flagged here; it is replaced by the swipe_card string
                // further down, in the step that also decides whether btnSwipe is updated.
                if (dialogBtnSwipeTxt == null) {
                    dialogBtnSwipeTxtIsNull = 1;
                } else {
                    dialogBtnSwipeTxtIsNull = 0;
                }
                if (btnSwipeTxtFlags != 0L) {
                    dirtyFlags |= dialogBtnSwipeTxtIsNull != 0 ? 0x2000000000L : 0x1000000000L;
                }
            } else {
                dialogBtnSwipeTxt = null;
                dialogBtnSwipeTxtIsNull = 0;
            }
            // Mask 0xc10 covers showSwipeInput in slot 4.
            long showSwipeInputFlags = dirtyFlags & 0xc10L;
            if (showSwipeInputFlags != 0L) {
                ObservableBoolean showSwipeInput;
                if (dialog != null) {
                    showSwipeInput = dialog.showSwipeInput;
                } else {
                    showSwipeInput = null;
                }
                updateRegistration(4, showSwipeInput);
                if (showSwipeInput != null) {
                    dialogShowSwipeInputGet = showSwipeInput.get();
                } else {
                    dialogShowSwipeInputGet = false;
                }
                if (showSwipeInputFlags != 0L) {
                    if (dialogShowSwipeInputGet) {
                        // 0x20000000000, set only when showSwipeInput is true, later selects the
                        // focused edit background for editSwipeValue.
                        dirtyFlags = dirtyFlags | 0x20000L | 0x8000000L | 0x800000000L | 0x8000000000L
                                | 0x20000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x4000000L | 0x400000000L | 0x4000000000L
                                | 0x10000000000L;
                    }
                }
                // true shows the QWERTY keypad and the swipe field at full alpha with
                // hint_swipe_or_input, and hides mboundView12. false hides the keypad, fades the
                // field to alpha 0 with hint_swipe, and shows mboundView12.
                swipeQwertyKeypadVisibility = dialogShowSwipeInputGet ? View.VISIBLE : View.GONE;
                editSwipeValueAlpha = dialogShowSwipeInputGet ? 1.0F : hiddenAlpha;
                // The string is looked up through editSwipeValue's resources, so it follows that
                // view's configuration.
                editSwipeValueHint = editSwipeValue.getResources()
                        .getString(dialogShowSwipeInputGet ? R.string.hint_swipe_or_input : R.string.hint_swipe);
                swipeInputHiddenVisibility = dialogShowSwipeInputGet ? View.GONE : View.VISIBLE;
            } else {
                swipeInputHiddenVisibility = 0;
                dialogShowSwipeInputGet = false;
                swipeQwertyKeypadVisibility = 0;
                editSwipeValueAlpha = 0.0F;
                editSwipeValueHint = null;
            }
            // The three click commands are plain fields, not observables, so they are read again
            // only on a full rebind or when the dialog is replaced (0xc00). A null dialog unbinds
            // all three.
            if ((dirtyFlags & 0xc00L) != 0L && dialog != null) {
                dialogSwipeOnClickCommand = dialog.swipeOnClickCommand;
                dialogScanClickCommand = dialog.scanClickCommand;
                dialogBackOnClickCommand = dialog.backOnClickCommand;
            } else {
                dialogBackOnClickCommand = null;
                dialogSwipeOnClickCommand = null;
                dialogScanClickCommand = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                ObservableInt storeCardBindQty;
                if (dialog != null) {
                    storeCardBindQty = dialog.storeCardBindQty;
                } else {
                    storeCardBindQty = null;
                }
                updateRegistration(6, storeCardBindQty);
                // Example: a quantity of 3 is shown as "3"; a null field is shown as "0", not as
                // blank.
                dialogStoreCardBindQtyString = String.valueOf(storeCardBindQty != null ? storeCardBindQty.get() : 0);
            } else {
                dialogStoreCardBindQtyString = null;
            }
            // Mask 0xc80 covers swipeHint in slot 7.
            long swipeHintFlags = dirtyFlags & 0xc80L;
            if (swipeHintFlags != 0L) {
                ObservableField<String> swipeHint;
                if (dialog != null) {
                    swipeHint = dialog.swipeHint;
                } else {
                    swipeHint = null;
                }
                updateRegistration(7, swipeHint);
                if (swipeHint != null) {
                    dialogSwipeHint = swipeHint.get();
                } else {
                    dialogSwipeHint = null;
                }
                if (dialogSwipeHint == null) {
                    dialogSwipeHintIsNull = 1;
                } else {
                    dialogSwipeHintIsNull = 0;
                }
                if (swipeHintFlags != 0L) {
                    dirtyFlags |= dialogSwipeHintIsNull != 0 ? 0x2000000L : 0x1000000L;
                }
            } else {
                dialogSwipeHint = null;
                dialogSwipeHintIsNull = 0;
            }
            // Mask 0xd20 includes signInMode's bit 0x20 as well as hint's 0x100. dialog.hint is
            // always read first, because it decides whether signInMode is needed.
            long hintFlags = dirtyFlags & 0xd20L;
            if (hintFlags != 0L) {
                ObservableField<String> hint;
                if (dialog != null) {
                    hint = dialog.hint;
                } else {
                    hint = null;
                }
                updateRegistration(8, hint);
                if (hint != null) {
                    dialogHint = hint.get();
                } else {
                    dialogHint = null;
                }
                if (dialogHint == null) {
                    dialogHintIsNull = 1;
                } else {
                    dialogHintIsNull = 0;
                }
                if (hintFlags != 0L) {
                    // 0x200000 asks for the sign-in-mode lookup below; 0x100000 means dialog.hint
                    // is used as it is.
                    if (dialogHintIsNull != 0) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                dialogHint = null;
                dialogHintIsNull = 0;
            }
            // Mask 0xe00 covers inputValue1 in slot 9.
            if ((dirtyFlags & 0xe00L) != 0L) {
                ObservableField<String> inputValue1;
                if (dialog != null) {
                    inputValue1 = dialog.inputValue1;
                } else {
                    inputValue1 = null;
                }
                updateRegistration(9, inputValue1);
                if (inputValue1 != null) {
                    dialogInputValue1 = inputValue1.get();
                } else {
                    dialogInputValue1 = null;
                }
            } else {
                dialogInputValue1 = null;
            }
        } else {
            // With no relevant bit set, every view update below is behind a mask that cannot
            // match, so none of these defaults is shown.
            dialogScanClickCommand = null;
            dialogBackOnClickCommand = null;
            swipeInputHiddenVisibility = 0;
            editSwipeValueAlpha = 0.0F;
            dialogSwipeModeGet = false;
            dialogHintIsNull = 0;
            editSwipeValueHint = null;
            dialogSwipeOnClickCommand = null;
            dialogSwipeHintIsNull = 0;
            dialogInputValue1 = null;
            dialogBtnSwipeTxtIsNull = 0;
            dialogStoreCardBindQtyString = null;
            storeCardBindVisibility = 0;
            dialogBtnSwipeTxt = null;
            dialogHint = null;
            swipeModeVisibility = 0;
            dialogSwipeValue = null;
            dialogShowSwipeInputGet = false;
            swipeQwertyKeypadVisibility = 0;
            dialogSwipeHint = null;
            keypadVisibility = 0;
        }
        // Sign-in mode only matters as the fallback hint when dialog.hint is null
        long signInModeFlags = dirtyFlags & 0x200000L;
        String signInHint;
        // Slot 5 is registered again only on passes where dialog.hint was read as null.
        if (signInModeFlags != 0L) {
            ObservableBoolean signInMode;
            if (dialog != null) {
                signInMode = dialog.signInMode;
            } else {
                signInMode = null;
            }
            updateRegistration(5, signInMode);
            boolean dialogSignInModeGet;
            if (signInMode != null) {
                dialogSignInModeGet = signInMode.get();
            } else {
                dialogSignInModeGet = false;
            }
            if (signInModeFlags != 0L) {
                dirtyFlags |= dialogSignInModeGet ? 0x80000L : 0x40000L;
            }
            Resources resources;
            int hintSignId;
            // true gives hint_sign, while false or a null field gives hint_sign_up; both are read
            // through tvInputNo's resources.
            if (dialogSignInModeGet) {
                resources = tvInputNo.getResources();
                hintSignId = R.string.hint_sign;
            } else {
                resources = tvInputNo.getResources();
                hintSignId = R.string.hint_sign_up;
            }
            signInHint = resources.getString(hintSignId);
        } else {
            signInHint = null;
        }
        // Fills the fallback: a null swipeHint shows the hint_swipe string in mboundView15.
        if ((dirtyFlags & 0xc80L) != 0L) {
            if (dialogSwipeHintIsNull != 0) {
                dialogSwipeHint = mboundView15.getResources().getString(R.string.hint_swipe);
            }
        } else {
            dialogSwipeHint = null;
        }
        // Fills the fallback: a null btnSwipeTxt shows the swipe_card string on btnSwipe.
        if ((dirtyFlags & 0xc08L) != 0L) {
            if (dialogBtnSwipeTxtIsNull != 0) {
                dialogBtnSwipeTxt = btnSwipe.getResources().getString(R.string.swipe_card);
            }
        } else {
            dialogBtnSwipeTxt = null;
        }
        Drawable swipeAreaBackground;
        // Set only when swipeMode was read as false on this pass. The swipe area then gets the
        // theme's round background, which the swipe-mode step below keeps.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            swipeAreaBackground = ThemeMode.getPageOneRoundBG();
        } else {
            swipeAreaBackground = null;
        }
        Drawable editSwipeValueBackground;
        // Set only when showSwipeInput was read as true on this pass. The focused edit background
        // is chosen from ThemeMode.darkMode().
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x800L) != 0L) {
                if (darkMode) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                dirtyFlags |= darkMode ? 0x800000L : 0x400000L;
            }
            // Example: a dark theme gives bg_edit_dark_focus and a light theme gives
            // bg_edit_light_focus.
            editSwipeValueBackground = AppCompatResources.getDrawable(editSwipeValue.getContext(),
                    darkMode ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus);
        } else {
            editSwipeValueBackground = null;
        }
        long inputHintFlags = dirtyFlags & 0xd20L;
        String tvInputNoHint;
        if (inputHintFlags != 0L) {
            // Example: if dialog.hint is set, it is used. If it is null and signInMode is true,
            // the hint is hint_sign. If both are null, or signInMode is false, the hint is
            // hint_sign_up.
            tvInputNoHint = dialogHintIsNull == 0 ? dialogHint : signInHint;
        } else {
            tvInputNoHint = null;
        }
        long swipeModeBindFlags = dirtyFlags & 0xc01L;
        if (swipeModeBindFlags != 0L) {
            // In swipe mode the swipe area's background is replaced by the none drawable.
            if (dialogSwipeModeGet) {
                swipeAreaBackground = AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.none);
            }
        } else {
            swipeAreaBackground = null;
        }
        long showSwipeInputBindFlags = dirtyFlags & 0xc10L;
        if (showSwipeInputBindFlags != 0L) {
            // A hidden swipe input gets the none drawable instead of a focused border.
            if (!dialogShowSwipeInputGet) {
                editSwipeValueBackground = AppCompatResources.getDrawable(editSwipeValue.getContext(), R.drawable.none);
            }
        } else {
            editSwipeValueBackground = null;
        }
        // Theme colors and backgrounds are applied only on a full rebind, which the constructor
        // always requests.
        if ((dirtyFlags & 0x800L) != 0L) {
            ViewBindingAdapter.setBackground(this.btnSignBack, negativeBtnBG);
            this.btnSignBack.setTextColor(negativeBtnTxtColor);
            ViewBindingAdapter.setBackground(this.btnSwipe, btnBlue);
            this.btnSwipe.setTextColor(positiveBtnTxtColor);
            this.editSwipeValue.setTextColor(text);
            this.editSwipeValue.setHintTextColor(textHint);
            // Installs the inverse listener as the text watcher. This happens on the first pass,
            // so edits reach dialog.swipeValue from the start.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSwipeValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSwipeValueandroidTextAttrChanged);
            this.mboundView2.setTextColor(textColor);
            // mboundView5 always gets the focused variant of the theme's edit background.
            ViewBindingAdapter.setBackground(this.mboundView5, ThemeMode.getEditBGFocus(true));
            this.tvInputNo.setTextColor(text);
            this.tvInputNo.setHintTextColor(textHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputNoandroidTextAttrChanged);
            // View.setAlpha exists only from API 11, so the call is guarded.
            if (getBuildSdkInt() >= 11) {
                this.icoSwipeHolder.setAlpha(swipeHolderAlpha);
            }
        }
        // Rebinds the three click targets to the current dialog's commands; mboundView7 runs the
        // scan command.
        if ((dirtyFlags & 0xc00L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSignBack, dialogBackOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSwipe, dialogSwipeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, dialogScanClickCommand, false);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.btnSwipe, dialogBtnSwipeTxt);
        }
        // Applies the showSwipeInput results together so the field, its hint, mboundView12 and the
        // keypad stay consistent.
        if (showSwipeInputBindFlags != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.editSwipeValue.setAlpha(editSwipeValueAlpha);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editSwipeValue, editSwipeValueBackground);
            this.editSwipeValue.setHint(editSwipeValueHint);
            this.mboundView12.setVisibility(swipeInputHiddenVisibility);
            this.swipeQwertyKeypad.setVisibility(swipeQwertyKeypadVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so the
            // value echoed back from the inverse listener does not reset the field.
            TextViewBindingAdapter.setText(this.editSwipeValue, dialogSwipeValue);
        }
        // editSwipeValue accepts input only in swipe mode, the same mode that shows mboundView11.
        if (swipeModeBindFlags != 0L) {
            this.editSwipeValue.setEnabled(dialogSwipeModeGet);
            this.mboundView11.setVisibility(swipeModeVisibility);
            this.mboundView4.setVisibility(keypadVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, swipeAreaBackground);
            this.numKeypad.setVisibility(keypadVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Shows or hides the bind-card section computed from slot 1.
            this.mboundView1.setVisibility(storeCardBindVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Shows dialog.swipeHint, or hint_swipe when it is null.
            TextViewBindingAdapter.setText(this.mboundView15, dialogSwipeHint);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Shows the bind quantity as text, "0" when the field is null.
            TextViewBindingAdapter.setText(this.mboundView3, dialogStoreCardBindQtyString);
        }
        if (inputHintFlags != 0L) {
            // Applies the hint chosen from dialog.hint or the sign-in mode.
            this.tvInputNo.setHint(tvInputNoHint);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Writes dialog.inputValue1 to the number field; an unchanged value leaves the view as
            // it is.
            TextViewBindingAdapter.setText(this.tvInputNo, dialogInputValue1);
        }
    }

}
