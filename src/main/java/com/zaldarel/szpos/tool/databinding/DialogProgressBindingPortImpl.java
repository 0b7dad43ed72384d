/*
 * Binds a progress dialog layout to a DownloadDataDialog: the dialog's observable progress value,
 * button text, description, error flag, background alpha and icon visibility are pushed into a
 * progress bar, text views, an icon and an included background binding. setDialog and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and recomputes only the values whose masks they hit. Each
 * observable read is registered under a fixed slot from 0 to 5, and onFieldChange maps a slot back
 * to its dirty bit. Invalidation, lifecycle and pending checks are also forwarded to the included
 * background binding, so both rebind together.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.DownloadDataDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class DialogProgressBindingPortImpl extends DialogProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots in all; the root at index 0 includes the background layout,
        // whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"content_dialog_bg"}
            , new int[] {6}
            , new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
        // Views that carry an id but no binding expression get slots 7 and 8, so the parent
        // constructor can still receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.tv_title, 7);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_status, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Binding of the included background layout; it keeps its own flags, so every invalidate,
     * lifecycle and execute step here is forwarded to it.
     */
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView01;

    public DialogProgressBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views mapBindings found, indexed by the slots set up above; 6 is the count of
     * observable fields this binding can watch, matching registration slots 0 to 5.
     */
    private DialogProgressBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (View) bindings[5]
            , null
            , null
            , null
            , (ConstraintLayout) bindings[8]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        // The layout tags that marked these views for mapping are cleared once the views are held
        // in fields.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.tvDesc.setTag(null);
        this.tvValue.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns it.
        setRootTag(root);
        // Starts with a full rebind so the first frame shows the dialog's state rather than the
        // layout defaults.
        invalidateAll();
    }

    /**
     * Replaces the flags with the single invalidateAll bit 0x80 rather than ORing it in; every
     * mask tested in executeBindings includes 0x80, so this one bit forces all values, including
     * the theme drawable, to be recomputed. Called from the constructor, it overwrites the
     * all-ones starting value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the included background
     * binding still has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the dialog id is consumed; any other id returns false and the value is ignored, so the
     * caller knows it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.DownloadDataDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new dialog sets bit 0x40, which is part of every field mask, so all dialog-derived values
     * are reread and each observable is registered against the new dialog's fields. With null,
     * values fall back to 0, null or false, so the bar shows 0. The theme block, gated on 0x80
     * only, is not rerun.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.DownloadDataDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot ids are the ones given to updateRegistration in executeBindings; the returned flag
     * tells the library whether a rebind is needed. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogProgressValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDialogBtn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogIcoError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeDialogShowIco((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to a whole-object change (BR._all), which is what the observable
     * types report on set(), and marks its own bit. For example, progressValue.set(42) sets 0x1,
     * so the next pass reruns only the blocks whose mask includes 0x1, such as 0xc1.
     */
    private boolean onChangeDialogProgressValue(androidx.databinding.ObservableInt Dialog_progressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBtn(androidx.databinding.ObservableField<java.lang.String> Dialog_btn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogDesc(androidx.databinding.ObservableField<java.lang.String> Dialog_desc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIcoError(androidx.databinding.ObservableBoolean Dialog_icoError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat Dialog_bgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowIco(androidx.databinding.ObservableBoolean Dialog_showIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means a change that arrives mid-pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogProgressValueGet = 0;
        java.lang.String concatDialogProgressValueGetPercent = null;
        java.lang.String dialogBtnGet = null;
        java.lang.String dialogDescGet = null;
        ObservableBoolean dialogIcoError = null;
        boolean dialogIcoErrorGet = false;
        Drawable dialogIcoErrorGetPayErrLargePaySucLarge = null;
        float dialogBgAlphaGet = 0f;
        BindingCommand dialogCloseOnClickCommand = null;
        boolean dialogShowIcoGet = false;
        int dialogShowIcoGetViewVISIBLEViewGONE = 0;
        Drawable themeModeDarkModeProgressBarDrawable = null;
        boolean notDialogIcoErrorGet = false;
        boolean dialogShowIcoGetNotDialogIcoErrorGet = false;
        int btnBackTextColor = 0;
        // The dialog is read once, so every block sees the same instance even if setDialog runs
        // during the pass.
        DownloadDataDialog dialog = mDialog;

        // 0xff covers bits 0 to 7, meaning any field, the dialog or invalidateAll; the derived
        // bits above 0x80 are only set on the local copy inside this pass.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is invalidateAll (0x80) plus dialog (0x40) plus progressValue (0x1).
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt dialogProgressValue = null;

                if (dialog != null) {
                    // read Dialog.progressValue
                    dialogProgressValue = dialog.progressValue;
                }
                // Registers slot 0 against the current progressValue, so later set() calls come
                // back through case 0 of onFieldChange.
                updateRegistration(0, dialogProgressValue);


                // With no dialog or field the value stays 0, so the label becomes 0 followed by
                // the percent string; 42 gives 42 followed by that string, with no space added.
                if (dialogProgressValue != null) {
                    // read Dialog.progressValue.get()
                    dialogProgressValueGet = dialogProgressValue.get();
                }


                // read (Dialog.progressValue.get()) + (tvValue.resources.getString(R.string.percent))
                concatDialogProgressValueGetPercent = (dialogProgressValueGet) + (tvValue.getResources().getString(R.string.percent));
            }
            // 0xc2 adds the button-text bit; a null text is passed to the button as it is.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<java.lang.String> dialogBtn = null;

                if (dialog != null) {
                    // read Dialog.btn
                    dialogBtn = dialog.btn;
                }
                updateRegistration(1, dialogBtn);


                if (dialogBtn != null) {
                    // read Dialog.btn.get()
                    dialogBtnGet = dialogBtn.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<java.lang.String> dialogDesc = null;

                if (dialog != null) {
                    // read Dialog.desc
                    dialogDesc = dialog.desc;
                }
                updateRegistration(2, dialogDesc);


                if (dialogDesc != null) {
                    // read Dialog.desc.get()
                    dialogDescGet = dialogDesc.get();
                }
            }
            // Icon choice: a true error flag picks pay_err_large, while false, including the
            // no-dialog case, picks pay_suc_large. Both are loaded through AppCompatResources with
            // the icon's own context.
            if ((dirtyFlags & 0xc8L) != 0) {


                if (dialog != null) {
                    // read Dialog.icoError
                    dialogIcoError = dialog.icoError;
                }
                updateRegistration(3, dialogIcoError);


                if (dialogIcoError != null) {
                    // read Dialog.icoError.get()
                    dialogIcoErrorGet = dialogIcoError.get();
                }
            // Bits 0x10000 and 0x20000 record which icon branch was taken, in the local copy only;
            // they never reach mDirtyFlags.
            if((dirtyFlags & 0xc8L) != 0) {
                if(dialogIcoErrorGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read Dialog.icoError.get() ? @drawable/pay_err_large : @drawable/pay_suc_large
                dialogIcoErrorGetPayErrLargePaySucLarge = dialogIcoErrorGet ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.pay_err_large) : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.pay_suc_large);
            }
            // bgAlpha defaults to 0f when there is no dialog or field, and that value is still
            // passed to the background binding.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableFloat dialogBgAlpha = null;

                if (dialog != null) {
                    // read Dialog.bgAlpha
                    dialogBgAlpha = dialog.bgAlpha;
                }
                updateRegistration(4, dialogBgAlpha);


                if (dialogBgAlpha != null) {
                    // read Dialog.bgAlpha.get()
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
            }
            // The click command is a plain field, not an observable, so it is reread only when the
            // dialog is replaced or everything is invalidated (0xc0); swapping the command on the
            // same dialog does not rebind it.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (dialog != null) {
                        // read Dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            // 0xe8 includes icoError (0x8) because the button colour depends on both showIco and
            // icoError, even though visibility alone would need only 0xe0.
            if ((dirtyFlags & 0xe8L) != 0) {
                ObservableBoolean dialogShowIco = null;

                if (dialog != null) {
                    // read Dialog.showIco
                    dialogShowIco = dialog.showIco;
                }
                updateRegistration(5, dialogShowIco);


                if (dialogShowIco != null) {
                    // read Dialog.showIco.get()
                    dialogShowIcoGet = dialogShowIco.get();
                }
            if((dirtyFlags & 0xe0L) != 0) {
                if(dialogShowIcoGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Bit 0x800 marks showIco as true; it gates the block below that rereads icoError for
            // the button colour.
            if((dirtyFlags & 0xe8L) != 0) {
                if(dialogShowIcoGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // The icon is GONE rather than INVISIBLE when hidden, so it gives up its layout
                // space.
                if ((dirtyFlags & 0xe0L) != 0) {
                    // read Dialog.showIco.get() ? View.VISIBLE : View.GONE
                    dialogShowIcoGetViewVISIBLEViewGONE = dialogShowIcoGet ? View.VISIBLE : View.GONE;
                }
            }
        }
        // Dark mode is consulted only on invalidateAll (0x80), so a theme switch changes the
        // progress drawable only after invalidateAll is called; setDialog alone does not.
        if ((dirtyFlags & 0x80L) != 0) {

                // read ThemeMode.darkMode()
                boolean themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x80L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read ThemeMode.darkMode() ? @drawable/progress_bar_drawable : @drawable/progress_bar_drawable_light
                themeModeDarkModeProgressBarDrawable = themeModeDarkMode ? AppCompatResources.getDrawable(progressBar.getContext(), R.drawable.progress_bar_drawable) : AppCompatResources.getDrawable(progressBar.getContext(), R.drawable.progress_bar_drawable_light);
        }
        // Runs only when showIco is true in this pass; icoError is reread and registered again
        // even if the 0xc8 block already did so, then negated for the colour test.
        if ((dirtyFlags & 0x800L) != 0) {


                if (dialog != null) {
                    // read Dialog.icoError
                    dialogIcoError = dialog.icoError;
                }
                updateRegistration(3, dialogIcoError);


                if (dialogIcoError != null) {
                    // read Dialog.icoError.get()
                    dialogIcoErrorGet = dialogIcoError.get();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(dialogIcoErrorGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read !Dialog.icoError.get()
                notDialogIcoErrorGet = !dialogIcoErrorGet;
        }
        // Colour rule: green_32d only when showIco is true and icoError is false, otherwise
        // gray_66. For example, showIco true with icoError true gives gray, and showIco false
        // gives gray without looking at the error flag.
        if ((dirtyFlags & 0xe8L) != 0) {

                // read Dialog.showIco.get() ? !Dialog.icoError.get() : false
                dialogShowIcoGetNotDialogIcoErrorGet = dialogShowIcoGet ? notDialogIcoErrorGet : false;
            if((dirtyFlags & 0xe8L) != 0) {
                if(dialogShowIcoGetNotDialogIcoErrorGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read (Dialog.showIco.get() ? !Dialog.icoError.get() : false) ? @color/green_32d : @color/gray_66
                btnBackTextColor = dialogShowIcoGetNotDialogIcoErrorGet ? getColorFromResource(btnBack, R.color.green_32d) : getColorFromResource(btnBack, R.color.gray_66);
        }
        // The view updates follow, each guarded by the same mask used to compute its value, so an
        // unchanged value is not written again.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText((AppCompatTextView) this.btnBack, dialogBtnGet);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            ((AppCompatTextView) this.btnBack).setTextColor(btnBackTextColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewAdapter.onClickCommand((AppCompatTextView) this.btnBack, dialogCloseOnClickCommand, false);
        }
        // The alpha is handed to the included background binding, which applies it in its own
        // pass.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView01.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, dialogIcoErrorGetPayErrLargePaySucLarge);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView4.setVisibility(dialogShowIcoGetViewVISIBLEViewGONE);
        }
        // The bar and the label share mask 0xc1, so the number and the percent text always change
        // together.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.progressBar.setProgress(dialogProgressValueGet);
            TextViewBindingAdapter.setText(this.tvValue, concatDialogProgressValueGetPercent);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.progressBar.setProgressDrawable(themeModeDarkModeProgressBarDrawable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.tvDesc, dialogDescGet);
        }
        // The included binding runs after setBgAlpha, so the new alpha is applied in this same
        // pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.progressValue
        flag 1 (0x2L): dialog.btn
        flag 2 (0x4L): dialog.desc
        flag 3 (0x8L): dialog.icoError
        flag 4 (0x10L): dialog.bgAlpha
        flag 5 (0x20L): dialog.showIco
        flag 6 (0x40L): dialog
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): dialog.showIco.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): dialog.showIco.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): dialog.showIco.get() ? !dialog.icoError.get() : false
        flag 11 (0x800L): dialog.showIco.get() ? !dialog.icoError.get() : false
        flag 12 (0x1000L): ThemeMode.darkMode() ? @drawable/progress_bar_drawable : @drawable/progress_bar_drawable_light
        flag 13 (0x2000L): ThemeMode.darkMode() ? @drawable/progress_bar_drawable : @drawable/progress_bar_drawable_light
        flag 14 (0x4000L): (dialog.showIco.get() ? !dialog.icoError.get() : false) ? @color/green_32d : @color/gray_66
        flag 15 (0x8000L): (dialog.showIco.get() ? !dialog.icoError.get() : false) ? @color/green_32d : @color/gray_66
        flag 16 (0x10000L): dialog.icoError.get() ? @drawable/pay_err_large : @drawable/pay_suc_large
        flag 17 (0x20000L): dialog.icoError.get() ? @drawable/pay_err_large : @drawable/pay_suc_large
    flag mapping end*/
}
