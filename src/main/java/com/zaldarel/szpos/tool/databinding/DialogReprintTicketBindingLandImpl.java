/*
 * Connects one dialog layout of 42 mapped views to two variables, a RePrintTicketDialog and a
 * ReprintTicketViewModel, and keeps the views in step with them. Setting a variable or changing
 * one of its eight registered observables sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of those bits and runs only the blocks whose masks they
 * hit: theme colours and drawables, click commands, the two edit texts, the ticket list and count,
 * the order number, the total fee, progress visibility, and the alpha and tip text of two included
 * layouts. Text typed into edit1 or edit2 goes back into the view model through the two inverse
 * listeners. Theme values are read only after invalidateAll.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Keeps the dirty bits for the whole layout. Bits 0x1 to 0x80 are the eight observable slots,
 * 0x100 is the dialog variable, 0x200 is the view model variable and 0x400 is a full invalidation.
 * The bits above 0x400 are set only on the local copy inside executeBindings.
 */
public class DialogReprintTicketBindingLandImpl extends DialogReprintTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the two included layouts fill slots 39 and 40. A table of 42
        // slots therefore covers indices 0 to 41.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0,
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {39, 40},
            new int[] {R.layout.content_dialog_bg, R.layout.toast_my});
        // tvTo has no binding expression and is found by its id. It gets the last slot, 41, which
        // the constructor passes to the superclass as its final view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTo, 41);
    }
    /**
     * The root ConstraintLayout from slot 0. Its only binding work is clearing its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Included background layout from slot 39. Every pass that hits mask 0x504 gives it the
     * dialog's bgAlpha.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * Included toast layout from slot 40. It gets the dialog's tipMsg under mask 0x508 and
     * setNoBg(true) under 0x400. invalidateAll, hasPendingBindings and setLifecycleOwner all call
     * it without a null check.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;
    /**
     * The mboundViewN fields hold views that have bindings but no id, taken from slot N. The plain
     * Views 15 to 37 with odd numbers, plus 24 and 25, get solid colour backgrounds. TextViews 14
     * to 36 with even numbers, plus 28, get ThemeMode.getText() as their text colour.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.view.View mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final android.view.View mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.view.View mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.view.View mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.view.View mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.view.View mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.view.View mboundView37;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Calls mapBindings once over the inflated tree to fill a 42-slot array. The array holds views
     * by slot index and the two included bindings at 39 and 40. The private constructor then casts
     * each slot to its field type.
     */
    public DialogReprintTicketBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private DialogReprintTicketBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots. It matches cases 0 to 7 in onFieldChange and
        // the ids passed to updateRegistration. The slots that follow fill the public view fields
        // of the superclass, in the order that class declares them.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[8]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , null
            , (android.widget.LinearLayout) bindings[2]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[41]
            );
        // Clearing each view's tag removes the marker the layout used to locate it during mapping,
        // so the view's own tag is free again.
        this.dialogBtnSure.setTag(null);
        this.edit1.setTag(null);
        this.edit2.setTag(null);
        this.lyListTabTitle.setTag(null);
        this.lyTradeBack.setTag(null);
        // The included background binding comes from slot 39. setContainedBinding makes this
        // binding its container.
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[39];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        // The toast binding comes from slot 40 and is linked the same way as the background
        // include.
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[40];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.view.View) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.view.View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.view.View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.view.View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvPrtLimit.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Sets 0x400, which every mask in executeBindings includes, so the first pass updates
        // every bound view.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and both includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR'd because 0x400 alone already selects
                // every block. It also clears any partial bits waiting from earlier.
                mDirtyFlags = 0x400L;
        }
        // The includes are invalidated too, so their own bindings rerun during this binding's
        // executeBindingsOn calls.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * The result is true when this binding or either include still has dirty bits. Own flags are
     * checked first, under the lock used by every writer of mDirtyFlags.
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
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by BR id. It returns true for BR.dialog and BR.viewModel only. Any other id
     * is ignored and returns false, so a caller can tell this layout does not declare that
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.RePrintTicketDialog) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the dialog, or clearing it with null, sets 0x100. Masks 0x500, 0x504 and 0x508 all
     * contain that bit, so the next pass reads both click commands again. It also moves the
     * bgAlpha and tipMsg listeners to the new dialog's fields.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.RePrintTicketDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    /**
     * Sets 0x200, which every view-model mask contains (0x600, 0x601, 0x602, 0x610, 0x620, 0x640,
     * 0x680). A new or null model therefore re-registers all six of its observables and resets the
     * edits, list, count, fee, order number, progress bar and keypad clicks.
     */
    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Sends the lifecycle owner on to both includes so their bindings use the same owner as this
     * layout.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives a change from an observable registered under a local slot and turns it into dirty
     * bit 1 << slot. For example, the loading flag in slot 1 gives 0x2, and the list in slot 4
     * gives 0x10. An unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputValue1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelListTicket((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelOrderNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTotalFeeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelInputValue2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler marks its bit only when fieldId is BR._all, meaning the whole
     * observable changed. Any other property id returns false and leaves the flags unchanged. This
     * handler sets 0x1, which selects the edit1 text block (mask 0x601).
     */
    private boolean onChangeViewModelInputValue1(androidx.databinding.ObservableField<java.lang.String> ViewModelInputValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2. Only the 0x602 block picks it up, so a loading change just toggles the progress
     * bar.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, a bit in the dialog group: 0x50c passes the outer test and only the 0x504 block
     * runs.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so the tip text is read again and passed to the toast include (mask 0x508).
     */
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10. That reruns the count text and the RecyclerView adapter call in the 0x610 block.
     */
    private boolean onChangeViewModelListTicket(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel> ViewModelListTicket, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, so the order-number line is rebuilt from the string resource and the new value.
     */
    private boolean onChangeViewModelOrderNo(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which rereads totalFeeValue for mboundView32.
     */
    private boolean onChangeViewModelTotalFeeValue(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalFeeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, which selects the edit2 text block (mask 0x680).
     */
    private boolean onChangeViewModelInputValue2(androidx.databinding.ObservableField<java.lang.String> ViewModelInputValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. It reads the two variables once, computes values
     * only for blocks whose mask meets the dirty bits, then writes to the views in a second group
     * of checks. The includes are run at the end.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and reset under the lock. A change that arrives while views are
        // being written then sets fresh bits and requests another pass, so it is not cleared by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so a setter running partway through the pass
        // cannot mix values from two dialogs or two view models.
        com.zaldarel.szpos.dialog.RePrintTicketDialog Dialog = mDialog;
        com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel ViewModel = mViewModel;
        boolean theme = false;
        int textColor = 0;
        GradientDrawable dialogContentAllRoundBG = null;
        int text = 0;
        int positiveBtnTxtColor = 0;
        Drawable edit1Background = null;
        Drawable edit2Background = null;
        Drawable lyListTabTitleBackground = null;
        Drawable mboundView26Background = null;
        Drawable mboundView10Image = null;
        Drawable mboundView11Image = null;
        int mboundView15Color = 0;
        int mboundView17Color = 0;
        int mboundView19Color = 0;
        int mboundView21Color = 0;
        int mboundView24Color = 0;
        int mboundView25Color = 0;
        int mboundView27Color = 0;
        int mboundView29Color = 0;
        int mboundView31Color = 0;
        int mboundView33Color = 0;
        int mboundView35Color = 0;
        int mboundView37Color = 0;

        // Colours and drawables come from ThemeMode only when 0x400 is set. A theme switch
        // therefore shows up only after invalidateAll, not after a change to a variable or an
        // observable.
        if ((dirtyFlags & 0x400L) != 0) {
            // These ThemeMode results are kept in locals. The view writes under 0x400 read them
            // from there, so each is read once per pass, except for the getText() and darkMode()
            // calls made inline further down.
            textColor = ThemeMode.textColor();
            theme = ThemeMode.darkMode();
            dialogContentAllRoundBG = ThemeMode.getDialogContentAllRoundBG();
            text = ThemeMode.getText();
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();

            if((dirtyFlags & 0x400L) != 0) {
                if(ThemeMode.darkMode()) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(theme) {
                        dirtyFlags |= 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x400000L | 0x1000000L
                                | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L | 0x1000000000L | 0x10000000000L
                                | 0x40000000000L | 0x100000000000L | 0x400000000000L | 0x1000000000000L
                                | 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L | 0x800000L
                                | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x800000000L | 0x8000000000L
                                | 0x20000000000L | 0x80000000000L | 0x200000000000L | 0x800000000000L
                                | 0x2000000000000L;
                }
            }

            // separator colors and backgrounds follow the dark/light theme
            mboundView33Color = getColorFromResource(mboundView33, theme ? R.color.yellow_e8e2cc : R.color.gray_99);
            edit2Background = AppCompatResources.getDrawable(edit2.getContext(), theme ? R.drawable.bg_edit_dark : R.drawable.bg_edit_light);
            mboundView24Color = getColorFromResource(mboundView24, theme ? R.color.blue_46 : R.color.grey_d2d2);
            mboundView27Color = getColorFromResource(mboundView27, theme ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView29Color = getColorFromResource(mboundView29, theme ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView25Color = getColorFromResource(mboundView25, theme ? R.color.blue_46 : R.color.grey_d2d2);
            mboundView37Color = getColorFromResource(mboundView37, theme ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView35Color = getColorFromResource(mboundView35, theme ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView15Color = getColorFromResource(mboundView15, theme ? R.color.yellow_e8e2cc : R.color.gray_99);
            // The list header and the row container mboundView26 share the same pair of border
            // drawables, picked by theme.
            lyListTabTitleBackground = AppCompatResources.getDrawable(lyListTabTitle.getContext(), theme ? R.drawable.bg_11_border_e8_0 : R.drawable.bg_99_border_e5_0);
            // Both keypad icons use the grey image in dark mode and the dark image in light mode.
            mboundView10Image = AppCompatResources.getDrawable(mboundView10.getContext(), theme ? R.drawable.icon_keyboard_grey : R.drawable.icon_keyboard_dark);
            mboundView31Color = getColorFromResource(mboundView31, theme ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView21Color = getColorFromResource(mboundView21, theme ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView11Image = AppCompatResources.getDrawable(mboundView11.getContext(), theme ? R.drawable.icon_keyboard_grey : R.drawable.icon_keyboard_dark);
            mboundView19Color = getColorFromResource(mboundView19, theme ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView17Color = getColorFromResource(mboundView17, theme ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView26Background = AppCompatResources.getDrawable(mboundView26.getContext(), theme ? R.drawable.bg_11_border_e8_0 : R.drawable.bg_99_border_e5_0);
            edit1Background = AppCompatResources.getDrawable(edit1.getContext(), theme ? R.drawable.bg_edit_dark : R.drawable.bg_edit_light);
        }

        // These are the defaults when the dialog, or one of its fields, is null: alpha 0, no tip
        // text and null commands.
        float getDialogBgAlpha = 0;
        java.lang.String dialogTipMsgJavaLangStringEmpty = null;
        BindingCommand dialogSureOnClickCommand = null;
        BindingCommand dialogBackOnClickCommand = null;
        // 0x50c joins 0x400, 0x100 (dialog set), 0x8 (tipMsg) and 0x4 (bgAlpha). Any one of them
        // enters the dialog section.
        if ((dirtyFlags & 0x50cL) != 0) {
            // Both commands are plain fields and are not registered. Assigning a new command on
            // the same dialog is seen only after setDialog or invalidateAll.
            if ((dirtyFlags & 0x500L) != 0) {

                if (Dialog != null) {
                    // read dialog.sureOnClickCommand
                    dialogSureOnClickCommand = Dialog.sureOnClickCommand;
                    // read dialog.backOnClickCommand
                    dialogBackOnClickCommand = Dialog.backOnClickCommand;
                }
            }
            // Runs on a full invalidation, a dialog swap or a bgAlpha change, as the 0x4 bit in
            // 0x504 shows.
            if ((dirtyFlags & 0x504L) != 0) {

                        // read dialog.bgAlpha
                        ObservableFloat dialogBgAlpha1 = null;
                        if (Dialog != null) {
                            dialogBgAlpha1 = Dialog.bgAlpha;
                        }
                    // Registers slot 2 on the current bgAlpha, or on nothing when it is null. The
                    // listener therefore always follows whichever dialog is bound.
                    updateRegistration(2, dialogBgAlpha1);


                    if (dialogBgAlpha1 != null) {
                        // read dialog.bgAlpha.get()
                        getDialogBgAlpha = dialogBgAlpha1.get();
                    }
                }
            // Runs on a full invalidation, a dialog swap or a tipMsg change, as the 0x8 bit in
            // 0x508 shows.
            if ((dirtyFlags & 0x508L) != 0) {

                        // read dialog.tipMsg
                        ObservableField<String> dialogTipMsgDialogTipMsg = null;
                        if (Dialog != null) {
                            dialogTipMsgDialogTipMsg = Dialog.tipMsg;
                        }
                    // Slot 3 now listens to the current tipMsg. A null dialog or field leaves the
                    // tip text null.
                    updateRegistration(3, dialogTipMsgDialogTipMsg);


                    if (dialogTipMsgDialogTipMsg != null) {
                        // read dialog.tipMsg.get()
                        dialogTipMsgJavaLangStringEmpty = dialogTipMsgDialogTipMsg.get();
                    }
                }

        }
        // These are the defaults used when the view model, or one of its fields, is null.
        ObservableList<ReprintTickerItemViewModel> ViewModelListTicket = null;
        ItemBinding ViewModelItemBindingListTicket = null;
        java.lang.String viewModelListTicketJavaLangString = null;
        java.lang.String ViewModelInputValue1GetValue = null;
        boolean ViewModelLoadingGetValue = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelOrderNoJavaLangStringTipOrderNoTicket = null;
        java.lang.String ViewModelTotalFeeValueGetValue = null;
        java.lang.String ViewModelInputValue2GetValue = null;
        BindingCommand viewModelKeypad2OnClickCommand = null;
        BindingCommand viewModelKeypad1OnClickCommand = null;
        // 0x6f3 is 0x400, 0x200 and the six view-model slot bits 0x1, 0x2, 0x10, 0x20, 0x40 and
        // 0x80. Any one of them enters this section.
        if ((dirtyFlags & 0x6f3L) != 0) {
            // The item binding is read in the same block as the list, so both are passed together
            // to the adapter below.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.itemBindingListTicket
                        ViewModelItemBindingListTicket = ViewModel.itemBindingListTicket;
                        // read viewModel.listTicket
                        ViewModelListTicket = ViewModel.listTicket;
                    }
                    // Slot 4 listens to the list itself. The count text comes from size(): a list
                    // of three tickets shows "3", and a null list shows "0".
                    updateRegistration(4, ViewModelListTicket);


                        // read String.valueOf(viewModel.listTicket.size())
                        viewModelListTicketJavaLangString = java.lang.String.valueOf(ViewModelListTicket != null ? ViewModelListTicket.size() : 0);

                }
            // Runs for 0x400, 0x200 or 0x1 (inputValue1).
            if ((dirtyFlags & 0x601L) != 0) {

                        // read viewModel.inputValue1
                        ObservableField<String> viewModelInputValue1 = null;
                        if (ViewModel != null) {
                            viewModelInputValue1 = ViewModel.inputValue1;
                        }
                    // Slot 0 follows inputValue1. The same observable is written back by
                    // edit1androidTextAttrChanged.
                    updateRegistration(0, viewModelInputValue1);


                    if (viewModelInputValue1 != null) {
                        // read viewModel.inputValue1.get()
                        ViewModelInputValue1GetValue = viewModelInputValue1.get();
                    }
                }
            // Runs for 0x400, 0x200 or 0x2. A null view model or loading field counts as false, so
            // the progress bar becomes GONE.
            if ((dirtyFlags & 0x602L) != 0) {

                        // read viewModel.loading
                        ObservableBoolean viewModelLoading = null;
                        if (ViewModel != null) {
                            viewModelLoading = ViewModel.loading;
                        }
                    updateRegistration(1, viewModelLoading);


                    // read viewModel.loading.get()
                    ViewModelLoadingGetValue = viewModelLoading != null ? viewModelLoading.get() : false;
                    if((dirtyFlags & 0x602L) != 0) {
                        if(ViewModelLoadingGetValue) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ViewModelLoadingGetValue ? View.VISIBLE : View.GONE;
                }
            // Runs for 0x400, 0x200 or 0x20 (orderNo).
            if ((dirtyFlags & 0x620L) != 0) {

                        // read viewModel.orderNo
                        ObservableField<String> viewModelOrderNo = null;
                        if (ViewModel != null) {
                            viewModelOrderNo = ViewModel.orderNo;
                        }
                    updateRegistration(5, viewModelOrderNo);


                    java.lang.String ViewModelOrderNoGetValue = null;
                    if (viewModelOrderNo != null) {
                        // read viewModel.orderNo.get()
                        ViewModelOrderNoGetValue = viewModelOrderNo.get();
                    }


                    // The prefix string resource and the value are joined with Java string
                    // concatenation. For a value "A12" the text is the prefix followed by "A12". A
                    // null value appends the word "null".
                    ViewModelOrderNoJavaLangStringTipOrderNoTicket = tvOrderNo.getResources().getString(R.string.tip_order_no_ticket) + ViewModelOrderNoGetValue;
                }
            // The keypad commands are plain fields and are not registered. They are read again
            // only when 0x200 or 0x400 is set.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.keypad2OnClickCommand
                        viewModelKeypad2OnClickCommand = ViewModel.keypad2OnClickCommand;
                        // read viewModel.keypad1OnClickCommand
                        viewModelKeypad1OnClickCommand = ViewModel.keypad1OnClickCommand;
                    }
            }
            // Runs for 0x400, 0x200 or 0x40. The fee text is shown as given, with no formatting
            // here.
            if ((dirtyFlags & 0x640L) != 0) {

                        // read viewModel.totalFeeValue
                        ObservableField<String> viewModelTotalFeeValue = null;
                        if (ViewModel != null) {
                            viewModelTotalFeeValue = ViewModel.totalFeeValue;
                        }
                    updateRegistration(6, viewModelTotalFeeValue);


                    if (viewModelTotalFeeValue != null) {
                        // read viewModel.totalFeeValue.get()
                        ViewModelTotalFeeValueGetValue = viewModelTotalFeeValue.get();
                    }
                }
            // Runs for 0x400, 0x200 or 0x80. Slot 7 then follows inputValue2, the field that
            // edit2androidTextAttrChanged writes.
            if ((dirtyFlags & 0x680L) != 0) {

                        // read viewModel.inputValue2
                        ObservableField<String> viewModelInputValue2 = null;
                        if (ViewModel != null) {
                            viewModelInputValue2 = ViewModel.inputValue2;
                        }
                    updateRegistration(7, viewModelInputValue2);


                    if (viewModelInputValue2 != null) {
                        // read viewModel.inputValue2.get()
                        ViewModelInputValue2GetValue = viewModelInputValue2.get();
                    }
                }
        }

        // Writes every theme-driven value computed above. The text watchers that carry the inverse
        // listeners are also attached here, so they are set up on the first pass and again after
        // each invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
                this.dialogBtnSure.setTextColor(positiveBtnTxtColor);
                ViewAdapter.setRoundByteRes(this.dialogBtnSure, false, false);
                ViewBindingAdapter.setBackground(this.edit1, edit1Background);
                this.edit1.setTextColor(textColor);
                // Only after-text-changed is used. Each edit calls edit1androidTextAttrChanged,
                // which pushes the text into viewModel.inputValue1.
                TextViewBindingAdapter.setTextWatcher(this.edit1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edit1androidTextAttrChanged);
                ViewBindingAdapter.setBackground(this.edit2, edit2Background);
                this.edit2.setTextColor(textColor);
                // Gives edit2 the same watcher setup, with edit2androidTextAttrChanged feeding
                // inputValue2.
                TextViewBindingAdapter.setTextWatcher(this.edit2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edit2androidTextAttrChanged);
                ViewBindingAdapter.setBackground(this.lyListTabTitle, lyListTabTitleBackground);
                // Unlike the other drawables, this background calls darkMode() again here instead
                // of using the theme local.
                ViewBindingAdapter.setBackground(this.lyTradeBack, AppCompatResources.getDrawable(this.lyTradeBack.getContext(),
                        ThemeMode.darkMode() ? R.drawable.shape_dark_1d2a_top_left_buttom_right_round : R.drawable.shape_gray_e5e5_top_left_buttom_right_round));
                // The toast include is always set to no background on a full rebind.
                this.mboundView02.setNoBg(true);
                // The content container takes the rounded GradientDrawable supplied by ThemeMode.
                ViewBindingAdapter.setBackground(this.mboundView1, dialogContentAllRoundBG);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView10, mboundView10Image);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView11, mboundView11Image);
                this.mboundView14.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(mboundView15Color));
                this.mboundView16.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(mboundView17Color));
                this.mboundView18.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(this.mboundView19, Converters.convertColorToDrawable(mboundView19Color));
                this.mboundView20.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(this.mboundView21, Converters.convertColorToDrawable(mboundView21Color));
                this.mboundView22.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(this.mboundView24, Converters.convertColorToDrawable(mboundView24Color));
                ViewBindingAdapter.setBackground(this.mboundView25, Converters.convertColorToDrawable(mboundView25Color));
                ViewBindingAdapter.setBackground(this.mboundView26, mboundView26Background);
                ViewBindingAdapter.setBackground(this.mboundView27, Converters.convertColorToDrawable(mboundView27Color));
                this.mboundView28.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(this.mboundView29, Converters.convertColorToDrawable(mboundView29Color));
                // The back-arrow image comes straight from ThemeMode on each full rebind.
                ImageViewBindingAdapter.setImageDrawable(this.mboundView3, ThemeMode.icoBackArrowDialog());
                this.mboundView30.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(this.mboundView31, Converters.convertColorToDrawable(mboundView31Color));
                this.mboundView32.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(this.mboundView33, Converters.convertColorToDrawable(mboundView33Color));
                this.mboundView34.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(this.mboundView35, Converters.convertColorToDrawable(mboundView35Color));
                this.mboundView36.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(this.mboundView37, Converters.convertColorToDrawable(mboundView37Color));
                this.mboundView4.setTextColor(textColor);
                // title, tvOrderNo and tvPrtLimit share the ThemeMode.getText() value read once
                // into text. The other labels call getText() inline.
                this.title.setTextColor(text);
                this.tvOrderNo.setTextColor(text);
                this.tvPrtLimit.setTextColor(text);
        }
        // Click handlers are rebound on a dialog swap or an invalidation. A null dialog passes
        // null commands to the adapter.
        if ((dirtyFlags & 0x500L) != 0) {
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, dialogSureOnClickCommand, false);
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, dialogBackOnClickCommand, false);
        }
        // TextViewBindingAdapter.setText does nothing when the new text matches what the view
        // already shows. This stops the inverse listener's write-back from resetting the edit
        // while the user types.
        if ((dirtyFlags & 0x601L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit1, ViewModelInputValue1GetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit2, ViewModelInputValue2GetValue);
        }
        // Passes the alpha read above, or 0 with no dialog. The include applies it when
        // executeBindingsOn runs at the end of the pass.
        if ((dirtyFlags & 0x504L) != 0) {
                this.mboundView0.setBgAlpha(getDialogBgAlpha);
        }
        // Passes the tip text, or null, to the toast include.
        if ((dirtyFlags & 0x508L) != 0) {
                this.mboundView02.setText(dialogTipMsgJavaLangStringEmpty);
        }
        // The first keypad icon gets keypad1's command and the second gets keypad2's. Both are
        // rebound only on a model swap or an invalidation.
        if ((dirtyFlags & 0x600L) != 0) {
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelKeypad1OnClickCommand, false);
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelKeypad2OnClickCommand, false);
        }
        // The count label and the adapter always change together, so the shown count matches the
        // list the adapter was given.
        if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, viewModelListTicketJavaLangString);
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ViewModelItemBindingListTicket, ViewModelListTicket, null, null, null, null);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, ViewModelTotalFeeValueGetValue);
        }
        // View.VISIBLE while loading is true. Otherwise View.GONE, which takes the bar out of the
        // layout.
        if ((dirtyFlags & 0x602L) != 0) {
                this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Writes the prefixed order number built in the 0x620 block.
        if ((dirtyFlags & 0x620L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, ViewModelOrderNoJavaLangStringTipOrderNoTicket);
        }
        // The includes are run after their inputs were set above, so alpha, tip text and noBg
        // appear in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener edit1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by edit1's text watcher after each change. It copies the edit's current text into
        // viewModel.inputValue1.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputValue1.get()
            //         is viewModel.inputValue1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit1);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputValue1
            androidx.databinding.ObservableField<java.lang.String> viewModelInputValue1 = null;
            // viewModel.inputValue1 != null
            boolean viewModelInputValue1JavaLangObjectNull = false;



            // When the view model or its inputValue1 is null, the typed text is dropped and
            // nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputValue1 = viewModel.inputValue1;

                viewModelInputValue1JavaLangObjectNull = (viewModelInputValue1) != (null);
                if (viewModelInputValue1JavaLangObjectNull) {




                    // The set notifies slot 0, which marks 0x1 and schedules a rebind. That rebind
                    // writes the same text back, and setText skips it because the text is
                    // unchanged.
                    viewModelInputValue1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edit2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works the same way as the edit1 listener, but for edit2 and inputValue2. A null view
        // model or a null field means the text is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputValue2.get()
            //         is viewModel.inputValue2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit2);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel viewModel = mViewModel;
            // viewModel.inputValue2
            androidx.databinding.ObservableField<java.lang.String> viewModelInputValue2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputValue2 != null
            boolean viewModelInputValue2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputValue2 = viewModel.inputValue2;

                viewModelInputValue2JavaLangObjectNull = (viewModelInputValue2) != (null);
                if (viewModelInputValue2JavaLangObjectNull) {




                    // Storing the text marks 0x80 through slot 7. The following edit2 setText sees
                    // identical text and does not change the view.
                    viewModelInputValue2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
