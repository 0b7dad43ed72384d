/*
 * Binds a coupon selector dialog layout to a CouponSelectorDialog. The dialog's observables (tip
 * icon and text, two coupon lists, error text, selected fee, background alpha, loading flag) and
 * its click commands drive texts, visibilities, two RecyclerView adapters and two included
 * bindings. Setting the dialog, or a change in a registered observable, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose masks intersect them. Bits 0x1 to 0x80 are the eight observables,
 * 0x100 is the dialog and 0x200 is a full invalidation that also reapplies ThemeMode values;
 * higher bits exist only in the local copy and record which branch a derived value took.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.CouponSelectorDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Keeps direct references to the views found during mapping, so rebinding never searches the view
 * tree; the only settable variable is the dialog.
 */
public class DialogCouponSelectorBindingLandImpl extends DialogCouponSelectorBinding  {

    /**
     * The root at binding index 0 includes content_dialog_bg into slot 23, and the view at index 1
     * includes toast_my into slot 24.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; ly_btm is placed in slot 25.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the total number of binding slots and must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {23},
            new int[] {R.layout.content_dialog_bg});
        sIncludes.setIncludes(1, 
            new String[] {"toast_my"},
            new int[] {24},
            new int[] {R.layout.toast_my});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_btm, 25);
    }
    /**
     * Included background binding; it receives bgAlpha and is sent the same invalidation,
     * lifecycle and pending-state calls as this binding.
     */
    @Nullable
    private final ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Included toast binding that shows tipMsg with tipMsgIco; setNoBg(true) is applied to it on
     * each full invalidation.
     */
    @Nullable
    private final ToastMyBinding mboundView11;
    /**
     * Shown only when the option list is empty, nothing is loading and there is no error message;
     * otherwise GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * This icon, mboundView17 and mboundView19 are drawn at alpha 0.5 in dark mode and 1.0
     * otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Shown only when the selected list is empty, nothing is loading and there is no error
     * message; otherwise GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * Shown only when an error message exists, nothing is loading and both lists are empty;
     * otherwise GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Receives the error message text, which may be null.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Background switches between line_cart_info_dark and line_cart_info by ThemeMode.darkMode().
     */
    @NonNull
    private final android.view.View mboundView21;
    /**
     * VISIBLE while dialog.loading is true, GONE when it is false.
     */
    @NonNull
    private final com.zaldarel.szpos.widget.MyLoadingProgressBar mboundView22;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;

    /**
     * Maps the inflated tree into the 26 slots before delegating, so root must come from the
     * layout described by sIncludes and sViewsWithIds.
     */
    public DialogCouponSelectorBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Views exposed as superclass fields are passed up first, with two of those view arguments
     * given as null; 8 is the number of observable slots, matching localFieldId 0 to 7 in
     * onFieldChange.
     */
    private DialogCouponSelectorBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding marker tags that mapping used to locate each view.
        this.btnAdd.setTag(null);
        this.btnBack.setTag(null);
        this.btnSure.setTag(null);
        this.labelOpt.setTag(null);
        this.labelSlt.setTag(null);
        this.leftRecyclerView.setTag(null);
        this.lineDash.setTag(null);
        // setContainedBinding links the included binding to this one, so its rebind requests go
        // through this binding.
        this.mboundView0 = (ContentDialogBgBinding) bindings[23];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ToastMyBinding) bindings[24];
        setContainedBinding(this.mboundView11);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rightRecyclerView.setTag(null);
        this.title.setTag(null);
        this.tvAmount.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind as a full invalidation, which is also what applies theme
        // values.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the pending bits with 0x200, which every view mask in
     * executeBindings contains, so the next pass recomputes everything including ThemeMode values;
     * this also overwrites the all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, so their views refresh in the same pass.
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding has dirty bits; the lock
     * guards only this binding's own flags.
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
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.dialog; any other id returns false and changes nothing, which lets a generic
     * caller detect unsupported variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.CouponSelectorDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x100 so every dialog-dependent value is recomputed; null is accepted and makes
     * executeBindings fall back to null commands, lists and texts.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.CouponSelectorDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged tells observers of this binding about the new dialog, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Passed on to both included bindings so they follow the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateRegistration in executeBindings (0 tipMsgIco, 1
     * listSlt, 2 errMsg, 3 selectedFeeStr, 4 bgAlpha, 5 loading, 6 tipMsg, 7 listOpt), so a new
     * observable needs matching indices in both places. A true result makes the caller schedule a
     * rebind; unknown indices return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogListSlt((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel>) object, fieldId);
            case 2 :
                return onChangeDialogErrMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogSelectedFeeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDialogListOpt((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id that an observable field or list change reports;
     * it ORs its own bit (0x1 here) and returns true, and any other field id is ignored.
     */
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2; list mutations on listSlt arrive here, so adds and removes both mark the selected
     * list dirty.
     */
    private boolean onChangeDialogListSlt(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel> DialogListSlt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogErrMsg(androidx.databinding.ObservableField<java.lang.String> DialogErrMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSelectedFeeStr(androidx.databinding.ObservableField<java.lang.String> DialogSelectedFeeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, consumed only by the background alpha passed to the included background binding.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20; many visibilities depend on it because loading hides every empty and error state.
     */
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80; mutations on listOpt affect the left adapter, lineDash and the empty and error
     * states.
     */
    private boolean onChangeDialogListOpt(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel> DialogListOpt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Derived booleans are kept in reused locals whose meaning narrows as the method runs, so
     * moving one block before another changes which condition a later view sees.
     */
    @Override
    protected void executeBindings() {
        // Take and clear under the lock: a change that arrives during this pass sets fresh bits
        // and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dialog is read once, so every value in this pass comes from the same instance; null
        // is handled at each use below.
        CouponSelectorDialog dialog = mDialog;

        // theme values
        long themeDirty = dirtyFlags & 0x200L;
        Drawable dialogTitleBG;
        Drawable dialogBtmBG;
        int textColor;
        int dialogContentColor;
        float iconAlpha;
        Drawable lineCartInfoDrawable;
        int positiveBtnTxtColor;
        // Theme values are read only under 0x200, so a theme change takes effect only after
        // invalidateAll.
        if (themeDirty != 0) {
            dialogTitleBG = ThemeMode.getDialogTitleBG();
            dialogBtmBG = ThemeMode.getDialogBtmBG();
            textColor = ThemeMode.getText();
            dialogContentColor = ThemeMode.getDialogContentColor();
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
            boolean darkMode = ThemeMode.darkMode();
            if (themeDirty != 0) {
                if (darkMode) {
                    dirtyFlags |= 0x2000L | 0x20000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x10000L;
                }
            }
            // Example: darkMode true gives iconAlpha 0.5, so the three icons draw half
            // transparent; false gives 1.0.
            if (darkMode) {
                iconAlpha = 0.5f;
            } else {
                iconAlpha = 1.0f;
            }
            // The drawable is resolved through AppCompatResources with mboundView21's context.
            lineCartInfoDrawable = AppCompatResources.getDrawable(mboundView21.getContext(),
                    darkMode ? R.drawable.line_cart_info_dark : R.drawable.line_cart_info);
        } else {
            // These defaults are never applied, because the block that uses them is gated by the
            // same 0x200 bit.
            dialogTitleBG = null;
            dialogBtmBG = null;
            lineCartInfoDrawable = null;
            positiveBtnTxtColor = 0;
            iconAlpha = 0.0f;
            textColor = 0;
            dialogContentColor = 0;
        }

        boolean dialogListSltIsEmpty;
        String dialogSelectedFeeStr;
        float dialogBgAlpha;
        APPConstance.NoticeIcon dialogTipMsgIco;
        BindingCommand closeOnClickCommand;
        boolean selectedFeeStrIsNull;
        int loadingVisibility;
        BindingCommand inputOnClickCommand;
        boolean notLoading;
        boolean dialogListOptIsNotEmpty;
        boolean dialogListOptIsEmpty;
        String dialogTipMsg;
        ItemBinding<CouponItemViewModel> dialogItemBindingCoupon;
        BindingCommand sureOnClickCommand;
        float btnSureAlpha;
        boolean dialogListSltIsNotEmpty;
        ObservableField<String> dialogErrMsgField;
        boolean errMsgIsNull;
        ObservableList<CouponItemViewModel> dialogListOpt;
        String dialogErrMsg;
        ObservableList<CouponItemViewModel> dialogListSlt;
        int labelVisibility;
        // 0x3ff covers all ten source bits; when none is set, every derived value takes the
        // defaults in the else branch.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x382 is listOpt, listSlt, dialog or full invalidation; it is wider than the listOpt
            // bit because itemBindingCoupon, fetched here, is also needed by the right adapter,
            // and lineDash needs listOpt when listSlt changes.
            long listOptDirty = dirtyFlags & 0x382L;
            if (listOptDirty != 0) {
                if (dialog != null) {
                    dialogItemBindingCoupon = dialog.itemBindingCoupon;
                    dialogListOpt = dialog.listOpt;
                } else {
                    dialogItemBindingCoupon = null;
                    dialogListOpt = null;
                }
                // Points index 7 at the current list, replacing any listener on a previous list,
                // even when the new value is null.
                updateRegistration(7, dialogListOpt);
                // A null list counts as not empty, so without a dialog the lineDash check treats
                // the option list as present.
                if (dialogListOpt != null) {
                    dialogListOptIsEmpty = dialogListOpt.isEmpty();
                } else {
                    dialogListOptIsEmpty = false;
                }
                dialogListOptIsNotEmpty = !dialogListOptIsEmpty;
                if (listOptDirty != 0) {
                    // Records the branch in the local flags: 0x800000000 for a non-empty option
                    // list, 0x400000000 for an empty one, which the later block gated by
                    // 0x400080000 reads.
                    dirtyFlags |= dialogListOptIsNotEmpty ? 0x800000000L : 0x400000000L;
                }
            } else {
                dialogItemBindingCoupon = null;
                dialogListOpt = null;
                dialogListOptIsEmpty = false;
                dialogListOptIsNotEmpty = false;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<APPConstance.NoticeIcon> dialogTipMsgIcoField;
                if (dialog != null) {
                    dialogTipMsgIcoField = dialog.tipMsgIco;
                } else {
                    dialogTipMsgIcoField = null;
                }
                updateRegistration(0, dialogTipMsgIcoField);
                if (dialogTipMsgIcoField != null) {
                    dialogTipMsgIco = dialogTipMsgIcoField.get();
                } else {
                    dialogTipMsgIco = null;
                }
            } else {
                dialogTipMsgIco = null;
            }
            // The click commands are plain fields, not observables, so they refresh only when the
            // dialog is replaced or a full invalidation is pending.
            if ((dirtyFlags & 0x300L) != 0 && dialog != null) {
                inputOnClickCommand = dialog.inputOnClickCommand;
                sureOnClickCommand = dialog.sureOnClickCommand;
                closeOnClickCommand = dialog.closeOnClickCommand;
            } else {
                sureOnClickCommand = null;
                closeOnClickCommand = null;
                inputOnClickCommand = null;
            }
            // 0x302 is listSlt plus dialog and full invalidation.
            long listSltDirty = dirtyFlags & 0x302L;
            if (listSltDirty != 0) {
                if (dialog != null) {
                    dialogListSlt = dialog.listSlt;
                } else {
                    dialogListSlt = null;
                }
                updateRegistration(1, dialogListSlt);
                if (dialogListSlt != null) {
                    dialogListSltIsEmpty = dialogListSlt.isEmpty();
                } else {
                    dialogListSltIsEmpty = false;
                }
                if (listSltDirty != 0) {
                    if (dialogListSltIsEmpty) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                dialogListSltIsNotEmpty = !dialogListSltIsEmpty;
                // Example: with no selected coupons btnSure gets alpha 0.5 and is disabled; with
                // one or more it gets 1.0 and is enabled. A null list counts as non-empty and
                // gives 1.0.
                if (dialogListSltIsEmpty) {
                    btnSureAlpha = 0.5f;
                } else {
                    btnSureAlpha = 1.0f;
                }
            } else {
                dialogListSlt = null;
                dialogListSltIsEmpty = false;
                btnSureAlpha = 0.0f;
                dialogListSltIsNotEmpty = false;
            }
            long errMsgDirty = dirtyFlags & 0x304L;
            if (errMsgDirty != 0) {
                if (dialog != null) {
                    dialogErrMsgField = dialog.errMsg;
                } else {
                    dialogErrMsgField = null;
                }
                updateRegistration(2, dialogErrMsgField);
                if (dialogErrMsgField != null) {
                    dialogErrMsg = dialogErrMsgField.get();
                } else {
                    dialogErrMsg = null;
                }
                // labelVisibility is VISIBLE with no error and INVISIBLE, which keeps the labels'
                // space, when an error message exists.
                errMsgIsNull = dialogErrMsg == null;
                if (errMsgDirty != 0) {
                    dirtyFlags |= errMsgIsNull ? 0x200000000L : 0x100000000L;
                }
                if (errMsgIsNull) {
                    labelVisibility = View.VISIBLE;
                } else {
                    labelVisibility = View.INVISIBLE;
                }
            } else {
                dialogErrMsgField = null;
                dialogErrMsg = null;
                labelVisibility = 0;
                errMsgIsNull = false;
            }
            long selectedFeeStrDirty = dirtyFlags & 0x308L;
            if (selectedFeeStrDirty != 0) {
                ObservableField<String> dialogSelectedFeeStrField;
                if (dialog != null) {
                    dialogSelectedFeeStrField = dialog.selectedFeeStr;
                } else {
                    dialogSelectedFeeStrField = null;
                }
                updateRegistration(3, dialogSelectedFeeStrField);
                if (dialogSelectedFeeStrField != null) {
                    dialogSelectedFeeStr = dialogSelectedFeeStrField.get();
                } else {
                    dialogSelectedFeeStr = null;
                }
                // The null flag is used further down to substitute R.string.value_none into the
                // amount text.
                selectedFeeStrIsNull = dialogSelectedFeeStr == null;
                if (selectedFeeStrDirty != 0) {
                    dirtyFlags |= selectedFeeStrIsNull ? 0x8000L : 0x4000L;
                }
            } else {
                dialogSelectedFeeStr = null;
                selectedFeeStrIsNull = false;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableFloat dialogBgAlphaField;
                if (dialog != null) {
                    dialogBgAlphaField = dialog.bgAlpha;
                } else {
                    dialogBgAlphaField = null;
                }
                updateRegistration(4, dialogBgAlphaField);
                if (dialogBgAlphaField != null) {
                    dialogBgAlpha = dialogBgAlphaField.get();
                } else {
                    // Without a dialog or its field the background alpha becomes 0.0f.
                    dialogBgAlpha = 0.0f;
                }
            } else {
                dialogBgAlpha = 0.0f;
            }
            // 0x3a6 joins everything the empty and error containers depend on (listSlt, errMsg,
            // loading, listOpt, dialog, full invalidation), so loading is read whenever any of
            // them changes.
            if ((dirtyFlags & 0x3a6L) != 0) {
                ObservableBoolean dialogLoading;
                if (dialog != null) {
                    dialogLoading = dialog.loading;
                } else {
                    dialogLoading = null;
                }
                updateRegistration(5, dialogLoading);
                boolean loading;
                if (dialogLoading != null) {
                    loading = dialogLoading.get();
                } else {
                    loading = false;
                }
                // Branch bits for loading and notLoading; 0x80000, 0x200000 and 0x80000000 mark
                // notLoading true under the masks 0x326, 0x3a6 and 0x3a4, and they gate the later
                // re-reads of listSlt, errMsg and listOpt.
                if ((dirtyFlags & 0x320L) != 0) {
                    dirtyFlags |= loading ? 0x2000000000L : 0x1000000000L;
                }
                notLoading = !loading;
                if ((dirtyFlags & 0x326L) != 0) {
                    dirtyFlags |= notLoading ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x3a6L) != 0) {
                    dirtyFlags |= notLoading ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x3a4L) != 0) {
                    dirtyFlags |= notLoading ? 0x80000000L : 0x40000000L;
                }
                // Example: loading true gives VISIBLE for mboundView22 and false gives GONE; when
                // 0x320 is clear the value is never written, because the setter uses the same
                // mask.
                if ((dirtyFlags & 0x320L) != 0 && !loading) {
                    loadingVisibility = View.GONE;
                } else {
                    loadingVisibility = View.VISIBLE;
                }
            } else {
                loadingVisibility = 0;
                notLoading = false;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> dialogTipMsgField;
                if (dialog != null) {
                    dialogTipMsgField = dialog.tipMsg;
                } else {
                    dialogTipMsgField = null;
                }
                updateRegistration(6, dialogTipMsgField);
                if (dialogTipMsgField != null) {
                    dialogTipMsg = dialogTipMsgField.get();
                } else {
                    dialogTipMsg = null;
                }
            } else {
                dialogTipMsg = null;
            }
        } else {
            inputOnClickCommand = null;
            sureOnClickCommand = null;
            btnSureAlpha = 0.0f;
            closeOnClickCommand = null;
            dialogItemBindingCoupon = null;
            labelVisibility = 0;
            loadingVisibility = 0;
            dialogBgAlpha = 0.0f;
            dialogListOpt = null;
            dialogTipMsg = null;
            dialogListOptIsEmpty = false;
            dialogListOptIsNotEmpty = false;
            selectedFeeStrIsNull = false;
            notLoading = false;
            dialogListSlt = null;
            dialogListSltIsEmpty = false;
            dialogListSltIsNotEmpty = false;
            errMsgIsNull = false;
            dialogErrMsgField = null;
            dialogErrMsg = null;
            dialogSelectedFeeStr = null;
            dialogTipMsgIco = null;
        }

        Spanned tvAmountText;
        // Example: a selectedFeeStr of "8.50" becomes the format argument of
        // coupon_deduction_amount and the result is parsed as HTML into spans; a null value is
        // replaced by value_none first.
        if ((dirtyFlags & 0x308L) != 0) {
            if (selectedFeeStrIsNull) {
                dialogSelectedFeeStr = tvAmount.getResources().getString(R.string.value_none);
            }
            tvAmountText = Html.fromHtml(tvAmount.getResources().getString(R.string.coupon_deduction_amount, dialogSelectedFeeStr));
        } else {
            tvAmountText = null;
        }
        // 0x400080000 means the option list is empty or nothing is loading; both cases need
        // listSlt even when only listOpt or loading changed. Example: only listOpt changes and
        // becomes empty, so the first listSlt block was skipped; this re-read sets
        // dialogListSltIsNotEmpty so lineDash stays visible while selections remain.
        if ((dirtyFlags & 0x400080000L) != 0) {
            if (dialog != null) {
                dialogListSlt = dialog.listSlt;
            }
            updateRegistration(1, dialogListSlt);
            if (dialogListSlt != null) {
                dialogListSltIsEmpty = dialogListSlt.isEmpty();
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (dialogListSltIsEmpty) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                dialogListSltIsNotEmpty = !dialogListSltIsEmpty;
            }
        }
        boolean errMsgIsNotNull;
        // 0x200000 means not loading under mask 0x3a6; errMsg is re-read because the error state
        // needs it even when errMsg itself did not change.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (dialog != null) {
                dialogErrMsgField = dialog.errMsg;
            }
            updateRegistration(2, dialogErrMsgField);
            if (dialogErrMsgField != null) {
                dialogErrMsg = dialogErrMsgField.get();
            }
            errMsgIsNotNull = dialogErrMsg != null;
        } else {
            errMsgIsNotNull = false;
        }
        // 0x80000000 means not loading under mask 0x3a4; listOpt is re-read for the option-empty
        // state.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (dialog != null) {
                dialogListOpt = dialog.listOpt;
            }
            updateRegistration(7, dialogListOpt);
            if (dialogListOpt != null) {
                dialogListOptIsEmpty = dialogListOpt.isEmpty();
            }
        }
        long sltEmptyDirty = dirtyFlags & 0x326L;
        boolean notLoadingAndSltEmpty;
        if (sltEmptyDirty != 0) {
            // notLoadingAndSltEmpty is true only when nothing is loading and the selected list is
            // empty.
            if (notLoading) {
                notLoadingAndSltEmpty = dialogListSltIsEmpty;
            } else {
                notLoadingAndSltEmpty = false;
            }
            if (sltEmptyDirty != 0) {
                dirtyFlags |= notLoadingAndSltEmpty ? 0x200000000000L : 0x100000000000L;
            }
        } else {
            notLoadingAndSltEmpty = false;
        }
        long errHintDirty = dirtyFlags & 0x3a6L;
        if (errHintDirty != 0) {
            // From here errMsgIsNotNull means an error exists and nothing is loading.
            if (!notLoading) {
                errMsgIsNotNull = false;
            }
            if (errHintDirty != 0) {
                dirtyFlags |= errMsgIsNotNull ? 0x20000000L : 0x10000000L;
            }
        } else {
            errMsgIsNotNull = false;
        }
        long optEmptyDirty = dirtyFlags & 0x3a4L;
        boolean notLoadingAndOptEmpty;
        if (optEmptyDirty != 0) {
            // notLoadingAndOptEmpty is true only when nothing is loading and the option list is
            // empty.
            if (notLoading) {
                notLoadingAndOptEmpty = dialogListOptIsEmpty;
            } else {
                notLoadingAndOptEmpty = false;
            }
            if (optEmptyDirty != 0) {
                dirtyFlags |= notLoadingAndOptEmpty ? 0x80000000000L : 0x40000000000L;
            }
        } else {
            notLoadingAndOptEmpty = false;
        }
        long lineDashDirty = dirtyFlags & 0x382L;
        int lineDashVisibility;
        if (lineDashDirty != 0) {
            boolean anyListNotEmpty;
            // Example: options empty but two coupons selected gives VISIBLE; both lists empty
            // gives INVISIBLE. A null list counts as not empty.
            if (dialogListOptIsNotEmpty) {
                anyListNotEmpty = true;
            } else {
                anyListNotEmpty = dialogListSltIsNotEmpty;
            }
            if (lineDashDirty != 0) {
                dirtyFlags |= anyListNotEmpty ? 0x8000000L : 0x4000000L;
            }
            lineDashVisibility = anyListNotEmpty ? View.VISIBLE : View.INVISIBLE;
        } else {
            lineDashVisibility = 0;
        }
        // 0x280000000000 is set when notLoadingAndSltEmpty or notLoadingAndOptEmpty came out true;
        // only then does the errMsg null check matter, so errMsg is re-read here.
        if ((dirtyFlags & 0x280000000000L) != 0) {
            if (dialog != null) {
                dialogErrMsgField = dialog.errMsg;
            }
            updateRegistration(2, dialogErrMsgField);
            if (dialogErrMsgField != null) {
                dialogErrMsg = dialogErrMsgField.get();
            }
            errMsgIsNull = dialogErrMsg == null;
            if ((dirtyFlags & 0x304L) != 0) {
                dirtyFlags |= errMsgIsNull ? 0x200000000L : 0x100000000L;
            }
        }
        // 0x20000000 records that errMsgIsNotNull is true, and listOpt is needed to narrow that
        // further.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (dialog != null) {
                dialogListOpt = dialog.listOpt;
            }
            updateRegistration(7, dialogListOpt);
            if (dialogListOpt != null) {
                dialogListOptIsEmpty = dialogListOpt.isEmpty();
            }
        }
        long errOptDirty = dirtyFlags & 0x3a6L;
        if (errOptDirty != 0) {
            // dialogListOptIsEmpty is reused: from here it means an error exists, nothing is
            // loading and the option list is empty.
            if (!errMsgIsNotNull) {
                dialogListOptIsEmpty = false;
            }
            if (errOptDirty != 0) {
                dirtyFlags |= dialogListOptIsEmpty ? 0x800000L : 0x400000L;
            }
        } else {
            dialogListOptIsEmpty = false;
        }
        long optHintDirty = dirtyFlags & 0x3a4L;
        int optEmptyVisibility;
        if (optHintDirty != 0) {
            boolean showOptEmpty;
            // showOptEmpty needs not loading, empty options and no error; it must run before
            // errMsgIsNull is narrowed below.
            if (notLoadingAndOptEmpty) {
                showOptEmpty = errMsgIsNull;
            } else {
                showOptEmpty = false;
            }
            if (optHintDirty != 0) {
                dirtyFlags |= showOptEmpty ? 0x8000000000L : 0x4000000000L;
            }
            if (!showOptEmpty) {
                optEmptyVisibility = View.GONE;
            } else {
                optEmptyVisibility = View.VISIBLE;
            }
        } else {
            optEmptyVisibility = 0;
        }
        long sltHintDirty = dirtyFlags & 0x326L;
        int sltEmptyVisibility;
        if (sltHintDirty != 0) {
            // errMsgIsNull is reused: it becomes not loading, selected list empty and no error,
            // which decides mboundView16.
            if (!notLoadingAndSltEmpty) {
                errMsgIsNull = false;
            }
            if (sltHintDirty != 0) {
                dirtyFlags |= errMsgIsNull ? 0x800L : 0x400L;
            }
            if (!errMsgIsNull) {
                sltEmptyVisibility = View.GONE;
            } else {
                sltEmptyVisibility = View.VISIBLE;
            }
        } else {
            sltEmptyVisibility = 0;
        }
        // 0x800000 records that the narrowed dialogListOptIsEmpty is true; listSlt is re-read for
        // the final condition.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (dialog != null) {
                dialogListSlt = dialog.listSlt;
            }
            updateRegistration(1, dialogListSlt);
            if (dialogListSlt != null) {
                dialogListSltIsEmpty = dialogListSlt.isEmpty();
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (dialogListSltIsEmpty) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        }
        long errEmptyDirty = dirtyFlags & 0x3a6L;
        int errEmptyVisibility;
        if (errEmptyDirty != 0) {
            // dialogListSltIsEmpty narrows to error present, not loading and both lists empty.
            // Example: loading false, an error text set and both lists empty gives VISIBLE for
            // mboundView18; one selected coupon gives GONE.
            if (!dialogListOptIsEmpty) {
                dialogListSltIsEmpty = false;
            }
            if (errEmptyDirty != 0) {
                dirtyFlags |= dialogListSltIsEmpty ? 0x2000000L : 0x1000000L;
            }
            errEmptyVisibility = dialogListSltIsEmpty ? View.VISIBLE : View.GONE;
        } else {
            errEmptyVisibility = 0;
        }

        // Runs only on full invalidation and uses the theme values computed under the same bit.
        if ((dirtyFlags & 0x200L) != 0) {
            btnAdd.setTextColor(textColor);
            ViewAdapter.setRoundByteRes(btnAdd, false, true);
            btnBack.setTextColor(textColor);
            ViewAdapter.setRoundByteRes(btnBack, false, true);
            btnSure.setTextColor(positiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(btnSure, false, false);
            labelOpt.setTextColor(textColor);
            labelSlt.setTextColor(textColor);
            // The included toast is told not to draw its own background.
            mboundView11.setNoBg(true);
            ViewBindingAdapter.setBackground(mboundView21, lineCartInfoDrawable);
            ViewBindingAdapter.setBackground(mboundView3, dialogBtmBG);
            // The content colour int is wrapped into a drawable because setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(mboundView8, Converters.convertColorToDrawable(dialogContentColor));
            ViewBindingAdapter.setBackground(title, dialogTitleBG);
            title.setTextColor(textColor);
            tvAmount.setTextColor(textColor);
            // The alpha setters are guarded by API level 11.
            if (getBuildSdkInt() >= 11) {
                mboundView14.setAlpha(iconAlpha);
                mboundView17.setAlpha(iconAlpha);
                mboundView19.setAlpha(iconAlpha);
            }
        }
        // When the dialog is null the commands passed here are null.
        if ((dirtyFlags & 0x300L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(btnAdd, inputOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(btnBack, closeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(btnSure, sureOnClickCommand, false);
        }
        // btnSure's alpha, enabled and focusable states follow listSlt together, and the right
        // RecyclerView is bound to listSlt with itemBindingCoupon, which 0x382 always fetched
        // whenever this mask is set.
        if ((dirtyFlags & 0x302L) != 0) {
            if (getBuildSdkInt() >= 11) {
                btnSure.setAlpha(btnSureAlpha);
            }
            btnSure.setEnabled(dialogListSltIsNotEmpty);
            btnSure.setFocusable(dialogListSltIsNotEmpty);
            BindingRecyclerViewAdapters.setAdapter(rightRecyclerView, dialogItemBindingCoupon, dialogListSlt, null, null, null,
                    null);
        }
        // Both list labels change visibility together with the error state, and mboundView20 gets
        // the error text.
        if ((dirtyFlags & 0x304L) != 0) {
            labelOpt.setVisibility(labelVisibility);
            labelSlt.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(mboundView20, dialogErrMsg);
        }
        // The left RecyclerView shows listOpt with the same item binding as the right one.
        if ((dirtyFlags & 0x380L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(leftRecyclerView, dialogItemBindingCoupon, dialogListOpt, null, null, null,
                    null);
        }
        if ((dirtyFlags & 0x382L) != 0) {
            lineDash.setVisibility(lineDashVisibility);
        }
        // Background alpha goes to the included background binding rather than a view of this
        // layout.
        if ((dirtyFlags & 0x310L) != 0) {
            mboundView0.setBgAlpha(dialogBgAlpha);
        }
        // Icon and text are set separately, so a change to one does not rewrite the other.
        if ((dirtyFlags & 0x301L) != 0) {
            mboundView11.setIco(dialogTipMsgIco);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            mboundView11.setText(dialogTipMsg);
        }
        // Each visibility is written under the same mask that computed it, so a default left by a
        // skipped block is never applied.
        if ((dirtyFlags & 0x3a4L) != 0) {
            mboundView13.setVisibility(optEmptyVisibility);
        }
        if ((dirtyFlags & 0x326L) != 0) {
            mboundView16.setVisibility(sltEmptyVisibility);
        }
        if ((dirtyFlags & 0x3a6L) != 0) {
            mboundView18.setVisibility(errEmptyVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            mboundView22.setVisibility(loadingVisibility);
        }
        // tvAmount gets the styled amount text built earlier under the same mask.
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(tvAmount, tvAmountText);
        }
        // The included bindings run after their variables have been set, so they apply the new
        // values in this pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
