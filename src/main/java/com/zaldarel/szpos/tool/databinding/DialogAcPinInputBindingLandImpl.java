/*
 * Keeps the landscape PIN dialog views in step with eleven observables on an `AcPinInputDialog`,
 * and copies typed account and PIN text back into it. Each observable is registered in
 * `executeBindings` under a local id from 0 to 10, and `onFieldChange` maps id n to dirty bit
 * 1<<n. `setDialog` sets bit 2048 and `invalidateAll` sets bit 4096. Every view update is gated by
 * a mask of its field bit plus 2048 and 4096. `executeBindings` snapshots and clears the flags
 * under the lock, re-reads only the affected observables, derives hints, visibilities and
 * backgrounds, writes them to the views, and then runs the two included bindings.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.dialog.AcPinInputDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.QwertyNumKeyPadSmallView;

public class DialogAcPinInputBindingLandImpl extends DialogAcPinInputBinding {
    /**
     * Slot 0 contains the two includes; `content_dialog_bg` lands in binding slot 10 and
     * `toast_my` in slot 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only `num_keypad` is looked up by id rather than by binding tag; it fills slot 12.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reverse binding for the account field: reads the current text and stores it in
     * `inputValueAc`. It does nothing when no dialog is set or the field is null. The store fires
     * `onChangeDialogInputValueAc`, which marks bit 512 for the next rebind.
     */
    private InverseBindingListener editAcandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(DialogAcPinInputBindingLandImpl.this.editAc);
            AcPinInputDialog acPinInputDialog = DialogAcPinInputBindingLandImpl.this.mDialog;
            if (acPinInputDialog != null) {
                ObservableField<String> observableField = acPinInputDialog.inputValueAc;
                if (observableField != null) {
                    observableField.set(textString);
                }
            }
        }
    };
    /**
     * Same reverse binding for the PIN field, writing into `inputValuePsw` (dirty bit 32 via
     * `onFieldChange` id 5).
     */
    private InverseBindingListener editPswandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(DialogAcPinInputBindingLandImpl.this.editPsw);
            AcPinInputDialog acPinInputDialog = DialogAcPinInputBindingLandImpl.this.mDialog;
            if (acPinInputDialog != null) {
                ObservableField<String> observableField = acPinInputDialog.inputValuePsw;
                if (observableField != null) {
                    observableField.set(textString);
                }
            }
        }
    };
    /**
     * Bits 0-10 are observable changes, 11 is a new dialog, 12 is a full invalidate; all reads and
     * writes are done under `synchronized(this)`.
     */
    private long mDirtyFlags;
    private final ContentDialogBgBinding mboundView1;
    private final ConstraintLayout mboundView10;
    private final ToastMyBinding mboundView11;
    private final LinearLayout mboundView2;
    private final TextView mboundView3;
    private final RelativeLayout mboundView4;
    private final View mboundView5;
    private final View mboundView7;

    static {
        // 13 slots: 0-9 are tagged views of this layout, 10-11 the included bindings, 12 the
        // keypad.
        IncludedLayouts includedLayouts = new IncludedLayouts(13);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"content_dialog_bg", "toast_my"}, new int[]{10, 11}, new int[]{R.layout.content_dialog_bg, R.layout.toast_my});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.num_keypad, 12);
    }

    public DialogAcPinInputBindingLandImpl(DataBindingComponent dataBindingComponent, View view) {
        // `mapBindings` walks the view tree and fills the 13-element array that the private
        // constructor unpacks by slot.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private DialogAcPinInputBindingLandImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 11 is the observable field count, matching ids 0-10 in `onFieldChange`. `btnSure` and
        // `lyToolBar` are null in this layout; `title` comes from slot 1.
        super((Object) dataBindingComponent, view, 11, null, (ActionEditTextView) objArr[6], (ActionEditTextView) objArr[8], null, (QwertyNumKeyPadSmallView) objArr[12], (MyLoadingProgressBar) objArr[9], (TextView) objArr[1]);
        // Marks everything dirty until `invalidateAll` below replaces it with the full-rebind bit.
        this.mDirtyFlags = -1;
        // Clears the binding tags that `mapBindings` used to locate views, so the tags do not stay
        // on the views.
        this.editAc.setTag(null);
        this.editPsw.setTag(null);
        this.mboundView1 = (ContentDialogBgBinding) objArr[10];
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (ConstraintLayout) objArr[0];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ToastMyBinding) objArr[11];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (LinearLayout) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) objArr[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) objArr[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (View) objArr[7];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        this.title.setTag(null);
        // Tags the root view with this binding so a later `bind(view)` finds it.
        setRootTag(view);
        // Schedules the first full bind; nothing is shown from the dialog until `executeBindings`
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4096 is in every mask and already forces each
            // observable to be re-read.
            this.mDirtyFlags = 4096;
        }
        // The includes are invalidated too, since their variables are reset during the full bind.
        this.mboundView1.invalidateAll();
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts if this binding or either include still has dirty flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return this.mboundView11.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only the `dialog` variable exists here; any other id returns false so the caller knows
        // it was not handled.
        if (BR.dialog != i) {
            return false;
        }
        setDialog((AcPinInputDialog) obj);
        return true;
    }

    @Override
    public void setDialog(AcPinInputDialog acPinInputDialog) {
        // Stored before the dirty bit is set, so the rebind that follows reads the new dialog.
        this.mDialog = acPinInputDialog;
        synchronized (this) {
            // Bit 2048 is in every mask, so a new dialog re-reads and re-registers all eleven
            // observables, moving registration off the previous dialog's fields.
            this.mDirtyFlags |= 2048;
        }
        // Notifies listeners of the bindable `dialog` property, separately from the view rebind
        // requested next.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both includes so their observations follow one lifecycle.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Ids match the `updateRegistration` calls in `executeBindings`. For example, id 5 is
        // `inputValuePsw`, handled by `onChangeDialogInputValuePsw`, which sets bit 32.
        if (i == 0) {
            return onChangeDialogPlaceholder((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onChangeDialogPlaceholder2((ObservableField) obj, i2);
        }
        if (i == 2) {
            return onChangeDialogTitle((ObservableField) obj, i2);
        }
        if (i == 3) {
            return onChangeDialogDesc((ObservableField) obj, i2);
        }
        if (i == 4) {
            return onChangeDialogFocusPosition((ObservableInt) obj, i2);
        }
        if (i == 5) {
            return onChangeDialogInputValuePsw((ObservableField) obj, i2);
        }
        if (i == 6) {
            return onChangeDialogBgAlpha((ObservableFloat) obj, i2);
        }
        if (i == 7) {
            return onChangeDialogLoading((ObservableBoolean) obj, i2);
        }
        if (i == 8) {
            return onChangeDialogTipMsg((ObservableField) obj, i2);
        }
        if (i == 9) {
            return onChangeDialogInputValueAc((ObservableField) obj, i2);
        }
        // Unknown ids return false, so no rebind is requested for them.
        if (i != 10) {
            return false;
        }
        return onChangeDialogShowAcInput((ObservableBoolean) obj, i2);
    }

    private boolean onChangeDialogPlaceholder(ObservableField<String> observableField, int i) {
        // Only a whole-value change (`BR._all`) marks the field dirty; any other property id
        // returns false and is ignored.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is picked up by mask 6145 (1|2048|4096), which refreshes the account hint.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDialogPlaceholder2(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 feeds mask 6146 for the PIN hint.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeDialogTitle(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeDialogDesc(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeDialogFocusPosition(ObservableInt observableInt, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 16 feeds mask 6160, which refreshes both edit underline backgrounds together.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeDialogInputValuePsw(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeDialogBgAlpha(ObservableFloat observableFloat, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeDialogLoading(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 128 feeds mask 6272, which controls only the progress bar visibility.
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeDialogTipMsg(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeDialogInputValueAc(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeDialogShowAcInput(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1024 feeds mask 7168, which shows or hides `mboundView4`.
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes that arrive while binding
            // set fresh bits and cause another pass, instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AcPinInputDialog acPinInputDialog = this.mDialog;
        Drawable titleBg;
        int textColor;
        GradientDrawable contentBg;
        int textHintColor;
        // Theme colors and backgrounds are only read on a full rebind
        if ((dirtyFlags & 4096) != 0) {
            titleBg = ThemeMode.getDialogTitleBG();
            textColor = ThemeMode.getText();
            contentBg = ThemeMode.getDialogContentBG();
            textHintColor = ThemeMode.getTextHint();
        } else {
            // These defaults are never applied, because the writes that use them are gated by the
            // same 4096 bit.
            titleBg = null;
            textColor = 0;
            contentBg = null;
            textHintColor = 0;
        }
        float bgAlphaValue = 0.0f;
        boolean placeholderMissing;
        boolean placeholder2Missing;
        String pswText;
        String acText;
        String tipMsgText;
        String descText;
        String titleText;
        String placeholderText;
        String placeholder2Text;
        int loadingVisibility;
        int descVisibility;
        int acInputVisibility;
        Drawable firstEditBg;
        Drawable secondEditBg;
        // 8191 is bits 0-12, that is, any field, the dialog or a full invalidate.
        if ((8191 & dirtyFlags) != 0) {
            // For example, with flags 2048 (new dialog), 2048 & 6145 is non-zero, so the
            // placeholder is re-read.
            long placeholderDirty = dirtyFlags & 6145;
            if (placeholderDirty != 0) {
                ObservableField<String> placeholder;
                if (acPinInputDialog != null) {
                    placeholder = acPinInputDialog.placeholder;
                } else {
                    placeholder = null;
                }
                // Registering under id 0 routes later changes to `onChangeDialogPlaceholder`;
                // registering null when the dialog or field is absent drops the old listener.
                updateRegistration(0, placeholder);
                if (placeholder != null) {
                    placeholderText = placeholder.get();
                } else {
                    placeholderText = null;
                }
                // Only null counts as missing, so an empty placeholder is kept and shown as an
                // empty hint, while null later becomes `R.string.hint_account`.
                placeholderMissing = placeholderText == null;
                if (placeholderDirty != 0) {
                    if (placeholderMissing) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
            } else {
                placeholderText = null;
                placeholderMissing = false;
            }
            long placeholder2Dirty = dirtyFlags & 6146;
            if (placeholder2Dirty != 0) {
                ObservableField<String> placeholder2;
                if (acPinInputDialog != null) {
                    placeholder2 = acPinInputDialog.placeholder2;
                } else {
                    placeholder2 = null;
                }
                updateRegistration(1, placeholder2);
                if (placeholder2 != null) {
                    placeholder2Text = placeholder2.get();
                } else {
                    placeholder2Text = null;
                }
                placeholder2Missing = placeholder2Text == null;
                if (placeholder2Dirty != 0) {
                    if (placeholder2Missing) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
            } else {
                placeholder2Text = null;
                placeholder2Missing = false;
            }
            if ((dirtyFlags & 6148) != 0) {
                ObservableField<String> titleField;
                if (acPinInputDialog != null) {
                    titleField = acPinInputDialog.title;
                } else {
                    titleField = null;
                }
                updateRegistration(2, titleField);
                if (titleField != null) {
                    titleText = titleField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            long descDirty = dirtyFlags & 6152;
            if (descDirty != 0) {
                ObservableField<String> desc;
                if (acPinInputDialog != null) {
                    desc = acPinInputDialog.desc;
                } else {
                    desc = null;
                }
                updateRegistration(3, desc);
                if (desc != null) {
                    descText = desc.get();
                } else {
                    descText = null;
                }
                // `TextUtils.isEmpty` treats null and "" alike, so either hides the description:
                // "" gives GONE (8), "x" gives VISIBLE (0).
                boolean isEmpty = TextUtils.isEmpty(descText);
                if (descDirty != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                if (isEmpty) {
                    descVisibility = 8;
                } else {
                    descVisibility = 0;
                }
            } else {
                descText = null;
                descVisibility = 0;
            }
            if ((dirtyFlags & 6160) != 0) {
                ObservableInt focusPosition;
                if (acPinInputDialog != null) {
                    focusPosition = acPinInputDialog.focusPosition;
                } else {
                    focusPosition = null;
                }
                updateRegistration(4, focusPosition);
                int position;
                if (focusPosition != null) {
                    position = focusPosition.get();
                } else {
                    position = 0;
                }
                // Position 0 highlights the first edit background and 1 the second; any other
                // value, such as 2, leaves both unfocused. A missing field counts as 0.
                firstEditBg = ThemeMode.getEditBGFocus(position == 0);
                secondEditBg = ThemeMode.getEditBGFocus(position == 1);
            } else {
                firstEditBg = null;
                secondEditBg = null;
            }
            if ((dirtyFlags & 6176) != 0) {
                ObservableField<String> inputValuePsw = acPinInputDialog != null ? acPinInputDialog.inputValuePsw : null;
                updateRegistration(5, inputValuePsw);
                if (inputValuePsw != null) {
                    pswText = inputValuePsw.get();
                } else {
                    pswText = null;
                }
            } else {
                pswText = null;
            }
            if ((dirtyFlags & 6208) != 0) {
                // Alpha stays 0.0f when the dialog or field is null.
                ObservableFloat bgAlpha = acPinInputDialog != null ? acPinInputDialog.bgAlpha : null;
                updateRegistration(6, bgAlpha);
                if (bgAlpha != null) {
                    bgAlphaValue = bgAlpha.get();
                }
            }
            long loadingDirty = 6272 & dirtyFlags;
            if (loadingDirty != 0) {
                ObservableBoolean loading;
                if (acPinInputDialog != null) {
                    loading = acPinInputDialog.loading;
                } else {
                    loading = null;
                }
                updateRegistration(7, loading);
                boolean isLoading;
                if (loading != null) {
                    isLoading = loading.get();
                } else {
                    isLoading = false;
                }
                if (loadingDirty != 0) {
                    if (isLoading) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                // Missing or false `loading` gives GONE (8); true gives VISIBLE (0).
                if (!isLoading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 6400) != 0) {
                ObservableField<String> tipMsg = acPinInputDialog != null ? acPinInputDialog.tipMsg : null;
                updateRegistration(8, tipMsg);
                if (tipMsg != null) {
                    tipMsgText = tipMsg.get();
                } else {
                    tipMsgText = null;
                }
            } else {
                tipMsgText = null;
            }
            if ((dirtyFlags & 6656) != 0) {
                ObservableField<String> inputValueAc = acPinInputDialog != null ? acPinInputDialog.inputValueAc : null;
                updateRegistration(9, inputValueAc);
                if (inputValueAc != null) {
                    acText = inputValueAc.get();
                } else {
                    acText = null;
                }
            } else {
                acText = null;
            }
            long showAcInputDirty = dirtyFlags & 7168;
            if (showAcInputDirty != 0) {
                ObservableBoolean showAcInput;
                if (acPinInputDialog != null) {
                    showAcInput = acPinInputDialog.showAcInput;
                } else {
                    showAcInput = null;
                }
                updateRegistration(10, showAcInput);
                boolean isShowAcInput;
                if (showAcInput != null) {
                    isShowAcInput = showAcInput.get();
                } else {
                    isShowAcInput = false;
                }
                if (showAcInputDirty != 0) {
                    if (isShowAcInput) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                // `showAcInput` false or missing hides `mboundView4` (8); true shows it.
                acInputVisibility = isShowAcInput ? 0 : 8;
            } else {
                acInputVisibility = 0;
            }
        } else {
            // Neutral values for a pass with no relevant bits; every write below is gated by a
            // mask, so none of them reach a view.
            pswText = null;
            acText = null;
            firstEditBg = null;
            tipMsgText = null;
            secondEditBg = null;
            acInputVisibility = 0;
            descText = null;
            descVisibility = 0;
            placeholderMissing = false;
            placeholder2Text = null;
            titleText = null;
            placeholder2Missing = false;
            placeholderText = null;
            bgAlphaValue = 0.0f;
            loadingVisibility = 0;
        }
        // Recomputed from the possibly updated flags, so the fallback hint is resolved only when
        // the placeholder was re-read and found null.
        long placeholderDirty = dirtyFlags & 6145;
        if (placeholderDirty != 0) {
            if (placeholderMissing) {
                // Looked up through the view's resources, so the fallback follows the current
                // locale at bind time.
                placeholderText = this.editAc.getResources().getString(R.string.hint_account);
            }
        } else {
            // Cleared when not dirty; `setHint` below is gated by the same mask, so the existing
            // hint is left alone.
            placeholderText = null;
        }
        long placeholder2Dirty = dirtyFlags & 6146;
        if (placeholder2Dirty != 0) {
            if (placeholder2Missing) {
                placeholder2Text = this.editPsw.getResources().getString(R.string.hint_pin);
            }
        } else {
            placeholder2Text = null;
        }
        if (placeholderDirty != 0) {
            this.editAc.setHint(placeholderText);
        }
        if ((dirtyFlags & 6656) != 0) {
            // Pushes the model's account text into the edit; the text watcher attached below
            // copies user edits back the other way.
            TextViewBindingAdapter.setText(this.editAc, acText);
        }
        if ((dirtyFlags & 4096) != 0) {
            this.editAc.setTextColor(textColor);
            this.editAc.setHintTextColor(textHintColor);
            // Text watchers are attached only on a full rebind. They feed the two inverse
            // listeners, so edits reach `inputValueAc` and `inputValuePsw`.
            TextViewBindingAdapter.setTextWatcher(this.editAc, null, null, null, this.editAcandroidTextAttrChanged);
            this.editPsw.setTextColor(textColor);
            this.editPsw.setHintTextColor(textHintColor);
            TextViewBindingAdapter.setTextWatcher(this.editPsw, null, null, null, this.editPswandroidTextAttrChanged);
            // The toast include is told to draw without its own background.
            this.mboundView11.setNoBg(true);
            // `mboundView2` gets the theme's content background and `title` gets the title
            // background, both read in the 4096 branch above.
            ViewBindingAdapter.setBackground(this.mboundView2, contentBg);
            this.mboundView3.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.title, titleBg);
            this.title.setTextColor(textColor);
        }
        if (placeholder2Dirty != 0) {
            // Applies either the dialog's `placeholder2` or the `hint_pin` fallback resolved
            // above.
            this.editPsw.setHint(placeholder2Text);
        }
        if ((dirtyFlags & 6176) != 0) {
            TextViewBindingAdapter.setText(this.editPsw, pswText);
        }
        if ((dirtyFlags & 6208) != 0) {
            // Alpha goes to the `content_dialog_bg` include's variable, not to a view in this
            // layout.
            this.mboundView1.setBgAlpha(bgAlphaValue);
        }
        if ((dirtyFlags & 6400) != 0) {
            // The tip message is handed to the `toast_my` include to display.
            this.mboundView11.setText(tipMsgText);
        }
        if ((dirtyFlags & 6152) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, descText);
            // Text and visibility change together, so an empty description never leaves a blank
            // line visible.
            this.mboundView3.setVisibility(descVisibility);
        }
        if ((dirtyFlags & 7168) != 0) {
            this.mboundView4.setVisibility(acInputVisibility);
        }
        if ((dirtyFlags & 6160) != 0) {
            // `mboundView5` and `mboundView7` sit under the two edits and take the focus-dependent
            // backgrounds from `getEditBGFocus`.
            ViewBindingAdapter.setBackground(this.mboundView5, firstEditBg);
            ViewBindingAdapter.setBackground(this.mboundView7, secondEditBg);
        }
        if ((dirtyFlags & 6272) != 0) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 6148) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        // Runs the includes now, so the alpha and tip text set above show up in the same pass.
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView11);
    }
}
