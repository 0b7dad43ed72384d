/*
 * Keeps the date-picker popup's views in step with a DatePickerPop: six observable fields of that
 * object, the object itself and a full invalidation each own one bit of mDirtyFlags, and
 * executeBindings writes only the view properties whose mask overlaps the pending bits. A change
 * flows from an observable through onFieldChange, which sets its bit and makes the base class
 * schedule a pass, to executeBindings, which copies and clears the flags under the object lock,
 * re-reads values from the current pop and applies them. Theme colours and drawables come from
 * ThemeMode and are re-read on a full invalidation, except the time field's focus background,
 * which follows the picker state. Text typed into the two edit fields flows back into pop.dateStr
 * and pop.timeStr through inverse listeners. An included toast binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class PopDatePickerBindingImpl extends PopDatePickerBinding  {

    /**
     * Describes the single included layout: the view at binding slot 1 hosts toast_my, whose
     * binding is placed into slot 11 of the 15-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"toast_my"},
            new int[] {11},
            new int[] {R.layout.toast_my});
        // Views that carry an id but no binding expression; mapping puts them at slots 12 to 14 so
        // the constructor can pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 12);
        sViewsWithIds.put(R.id.mdtp_done_background, 13);
        sViewsWithIds.put(R.id.timePicker, 14);
    }

    /**
     * Views with binding expressions but no id, reachable only through their slot in the bindings
     * array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * Pending-work bitmask: 0x1 to 0x20 are the six pop observables in local field order, 0x40 is
     * the pop variable and 0x80 a full invalidation. It starts with every bit set, but the
     * constructor's invalidateAll replaces it with 0x80 straight away.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns a 15-slot array, indexed as in the static
     * tables, which the private constructor unpacks.
     */
    public PopDatePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private PopDatePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are declared, matching the six observables registered in
        // executeBindings as ids 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ViewAnimator) bindings[12]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[4]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.zaldarel.szpos.widget.MyTimeSecPicker) bindings[14]
            );
        // Clearing these tags removes the markers used to locate the views during mapping;
        // setRootTag below stores this binding on the root instead.
        this.btnCancel.setTag(null);
        this.btnSure.setTag(null);
        this.btnTimeSure.setTag(null);
        this.datePickDate.setTag(null);
        this.datePickTime.setTag(null);
        this.lyDateAndTime.setTag(null);
        this.lyTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[11];
        // Links the included toast binding to this one as a child binding.
        setContainedBinding(this.mboundView11);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, yet every mask used in executeBindings except the picker-state
                // bit contains 0x80, so a full invalidation refreshes all views and re-reads the
                // theme; the included binding is invalidated too so both are redrawn.
                mDirtyFlags = 0x80L;
        }
        mboundView11.invalidateAll();
        // Schedules a pass instead of running it here, so several changes in a row are handled
        // together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the included toast binding counts as pending here too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.pop; any other variable id is ignored, reported as not set, and
        // schedules nothing.
        if (BR.pop == variableId) {
            setPop((com.zaldarel.szpos.widget.materialcomponents.DatePickerPop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(@Nullable com.zaldarel.szpos.widget.materialcomponents.DatePickerPop Pop) {
        // The value is stored before the bit is set so the next pass reads the new object.
        // Example: after setPop the flags hold 0x40, and since every mask but 0x80 alone and
        // 0x20000 contains 0x40, all six observables are re-read from the new pop and
        // re-registered in place of the old pop's ones, while theme values are left alone.
        this.mPop = Pop;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Informs callbacks listening to this binding's pop property.
        notifyPropertyChanged(BR.pop);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included toast binding so it can observe lifecycle-aware data
        // as well.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 dateStr, 1
        // showTimeInput, 2 tipMsg, 3 showToday, 4 timeStr, 5 timerPickerShowing. Returning true
        // makes the base class schedule a pass; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePopDateStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePopShowTimeInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePopTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePopShowToday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePopTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePopTimerPickerShowing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopDateStr(androidx.databinding.ObservableField<java.lang.String> PopDateStr, int fieldId) {
        // A set() on an ObservableField or ObservableBoolean notifies with BR._all, so only that
        // id marks bit 0x1; any other id returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of lyDateAndTime.
     */
    private boolean onChangePopShowTimeInput(androidx.databinding.ObservableBoolean PopShowTimeInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the tip text shown in the included toast.
     */
    private boolean onChangePopTipMsg(androidx.databinding.ObservableField<java.lang.String> PopTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of btnCancel.
     */
    private boolean onChangePopShowToday(androidx.databinding.ObservableBoolean PopShowToday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the text of datePickTime.
     */
    private boolean onChangePopTimeStr(androidx.databinding.ObservableField<java.lang.String> PopTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives mboundView8's visibility and datePickTime's background, and while true it
     * also triggers a fresh read of the focus drawable.
     */
    private boolean onChangePopTimerPickerShowing(androidx.databinding.ObservableBoolean PopTimerPickerShowing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean popTimerPickerShowingGet = false;
        int textColor = 0;
        androidx.databinding.ObservableBoolean popShowToday = null;
        boolean popShowTodayGet = false;
        androidx.databinding.ObservableBoolean popTimerPickerShowing = null;
        androidx.databinding.ObservableBoolean popShowTimeInput = null;
        boolean popShowTimeInputGet = false;
        androidx.databinding.ObservableField<java.lang.String> popDateStr = null;
        java.lang.String popDateStrGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand popTimeNowClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> popTipMsg = null;
        java.lang.String popTipMsgGet = null;
        android.graphics.drawable.Drawable mboundView8Background = null;
        com.zaldarel.szpos.tool.command.BindingCommand popTimeSureClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand popTimeClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand popTimeCancelClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand popSureClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand popYearClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> popTimeStr = null;
        java.lang.String popTimeStrGet = null;
        int btnCancelVisibility = 0;
        int btnCancelTextColor = 0;
        int mboundView10TextColor = 0;
        int lyDateAndTimeVisibility = 0;
        int popTimerPickerShowingGetViewVISIBLEViewGONE = 0;
        com.zaldarel.szpos.widget.materialcomponents.DatePickerPop pop = mPop;
        android.graphics.drawable.Drawable lyTimeBackground = null;
        android.graphics.drawable.Drawable datePickTimeFocusBackground = null;
        android.graphics.drawable.Drawable datePickTimeBackground = null;
        boolean darkMode = false;

        // Click commands are plain fields, not observables, so they are re-read only when pop
        // itself changes or on a full invalidation; with a null pop they stay null and null is
        // what the click adapter receives.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (pop != null) {
                    // read pop.timeNowClickCommand
                    popTimeNowClickCommand = pop.timeNowClickCommand;
                    // read pop.timeClickCommand
                    popTimeClickCommand = pop.timeClickCommand;
                    // read pop.timeSureClickCommand
                    popTimeSureClickCommand = pop.timeSureClickCommand;
                    // read pop.sureClickCommand
                    popSureClickCommand = pop.sureClickCommand;
                    // read pop.yearClickCommand
                    popYearClickCommand = pop.yearClickCommand;
                    // read pop.timeCancelClickCommand
                    popTimeCancelClickCommand = pop.timeCancelClickCommand;
                }
        }
        // Mask 0xc1 is bit 0x1 plus the pop and invalidation bits. Example: a set on dateStr alone
        // leaves 0x1; 0x1 & 0xc1 is non-zero so this block and the date text update run, while 0x1
        // & 0xc0 is zero so the click commands are not touched.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (pop != null) {
                    // read pop.dateStr
                    popDateStr = pop.dateStr;
                }
                // Registration runs even when popDateStr is null, which drops the listener on a
                // previous pop's field so that field no longer triggers passes.
                updateRegistration(0, popDateStr);


                if (popDateStr != null) {
                    // read pop.dateStr.get()
                    popDateStrGet = popDateStr.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                if (pop != null) {
                    // read pop.showTimeInput
                    popShowTimeInput = pop.showTimeInput;
                }
                updateRegistration(1, popShowTimeInput);


                if (popShowTimeInput != null) {
                    // read pop.showTimeInput.get()
                    popShowTimeInputGet = popShowTimeInput.get();
                }
            // The bits recorded here only note which branch was taken; neither is tested later in
            // this method.
            if((dirtyFlags & 0xc2L) != 0) {
                // A null pop or null field leaves popShowTimeInputGet false, so lyDateAndTime
                // becomes GONE.
                if(popShowTimeInputGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read pop.showTimeInput.get() ? View.VISIBLE : View.GONE
                lyDateAndTimeVisibility = ((popShowTimeInputGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if (pop != null) {
                    // read pop.tipMsg
                    popTipMsg = pop.tipMsg;
                }
                updateRegistration(2, popTipMsg);


                if (popTipMsg != null) {
                    // read pop.tipMsg.get()
                    popTipMsgGet = popTipMsg.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                if (pop != null) {
                    // read pop.showToday
                    popShowToday = pop.showToday;
                }
                updateRegistration(3, popShowToday);


                // With no pop or no showToday field the flag stays false, so btnCancel is set to
                // GONE.
                if (popShowToday != null) {
                    // read pop.showToday.get()
                    popShowTodayGet = popShowToday.get();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(popShowTodayGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read pop.showToday.get() ? View.VISIBLE : View.GONE
                btnCancelVisibility = ((popShowTodayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xd0L) != 0) {


                if (pop != null) {
                    // read pop.timeStr
                    popTimeStr = pop.timeStr;
                }
                updateRegistration(4, popTimeStr);


                // A null pop or field leaves popTimeStrGet null for the setText call further down.
                if (popTimeStr != null) {
                    // read pop.timeStr.get()
                    popTimeStrGet = popTimeStr.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {


                if (pop != null) {
                    // read pop.timerPickerShowing
                    popTimerPickerShowing = pop.timerPickerShowing;
                }
                updateRegistration(5, popTimerPickerShowing);


                if (popTimerPickerShowing != null) {
                    // read pop.timerPickerShowing.get()
                    popTimerPickerShowingGet = popTimerPickerShowing.get();
                }
            // Bit 0x20000, set only on the true branch, is what the focus-drawable step tests;
            // 0x2000, 0x1000 and 0x10000 are not tested later.
            if((dirtyFlags & 0xe0L) != 0) {
                if(popTimerPickerShowingGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read pop.timerPickerShowing.get() ? View.VISIBLE : View.GONE
                popTimerPickerShowingGetViewVISIBLEViewGONE = ((popTimerPickerShowingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Theme values are read only on a full invalidation, so a ThemeMode change made after
        // binding reaches these views only after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.textColor()
                textColor = ThemeMode.textColor();
                // read com.zaldarel.szpos.tool.ThemeMode.darkMode()
                darkMode = ThemeMode.darkMode();
            // None of the bits set in these two checks is tested later in this method.
            if((dirtyFlags & 0x80L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x20000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


            // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @drawable/bg_blue_border_gray : @drawable/bg_white_border_gray
            mboundView8Background = AppCompatResources.getDrawable(mboundView8.getContext(), darkMode ? R.drawable.bg_blue_border_gray : R.drawable.bg_white_border_gray);
            // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/black_11
            mboundView10TextColor = getColorFromResource(mboundView10, darkMode ? R.color.yellow_e8e2cc : R.color.black_11);
            // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/black_11
            btnCancelTextColor = getColorFromResource(btnCancel, darkMode ? R.color.yellow_e8e2cc : R.color.black_11);
            // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @drawable/bg_blue_border_gray : @drawable/bg_white_border_gray
            lyTimeBackground = AppCompatResources.getDrawable(lyTime.getContext(), darkMode ? R.drawable.bg_blue_border_gray : R.drawable.bg_white_border_gray);
        }
        // Bit 0x20000 exists only in this pass's local copy and only when timerPickerShowing was
        // read as true, so the focus drawable is loaded, with a fresh darkMode read, only while
        // the picker is showing; otherwise datePickTimeFocusBackground stays null.
        if ((dirtyFlags & 0x20000L) != 0) {
                // read com.zaldarel.szpos.tool.ThemeMode.darkMode()
                darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x80L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x20000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


            // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @drawable/shape_dark_edit_focus_2 : @drawable/shape_light_edit_focus_2
            datePickTimeFocusBackground = AppCompatResources.getDrawable(datePickTime.getContext(), darkMode ? R.drawable.shape_dark_edit_focus_2 : R.drawable.shape_light_edit_focus_2);
        }
        // Must follow the focus-drawable step: when the picker is showing it reuses that drawable,
        // otherwise it loads bg_round_2_d2, so the null focus drawable is never applied.
        if ((dirtyFlags & 0xe0L) != 0) {


            // read pop.timerPickerShowing.get() ? focus shape : @drawable/bg_round_2_d2
            datePickTimeBackground = popTimerPickerShowingGet ? datePickTimeFocusBackground : AppCompatResources.getDrawable(datePickTime.getContext(), R.drawable.bg_round_2_d2);
        }
        // Applied only on a full invalidation: colours, backgrounds, the toast's fixed icon and
        // no-background flag, and the two inverse text watchers are set here and not reapplied
        // when pop or its fields change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnCancel.setTextColor(btnCancelTextColor);
            this.datePickDate.setTextColor(textColor);
            // Attaches the listener that copies typed date text back into pop.dateStr; the three
            // other watcher slots are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.datePickDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, datePickDateandroidTextAttrChanged);
            this.datePickTime.setTextColor(textColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.datePickTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, datePickTimeandroidTextAttrChanged);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyTime, lyTimeBackground);
            this.mboundView10.setTextColor(mboundView10TextColor);
            // The toast always uses the error icon without a background; only its text varies,
            // through tipMsg.
            this.mboundView11.setIco(com.zaldarel.szpos.tool.APPConstance.NoticeIcon.ERR);
            this.mboundView11.setNoBg(true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, mboundView8Background);
        }
        // datePickTime's background and mboundView8's visibility both follow timerPickerShowing,
        // so they update together on bit 0x20.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.datePickTime, datePickTimeBackground);
            this.mboundView8.setVisibility(popTimerPickerShowingGetViewVISIBLEViewGONE);
        }
        // btnCancel's visibility follows showToday, independently of the command wired to it
        // below.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.btnCancel.setVisibility(btnCancelVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // btnCancel triggers timeNowClickCommand and mboundView10 triggers
            // timeCancelClickCommand, while tapping datePickDate or datePickTime triggers the year
            // or time command.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCancel, popTimeNowClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, popSureClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnTimeSure, popTimeSureClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.datePickDate, popYearClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.datePickTime, popTimeClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, popTimeCancelClickCommand, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datePickDate, popDateStrGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datePickTime, popTimeStrGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.lyDateAndTime.setVisibility(lyDateAndTimeVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The tip text is handed to the included toast; its own pending work runs in the call
            // just below.
            this.mboundView11.setText(popTipMsgGet);
        }
        // Runs the included toast binding's pending work, including the icon, background flag and
        // text set above, within this same pass.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    private InverseBindingListener datePickDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pop.dateStr.get()
            //         is pop.dateStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(datePickDate);
            // localize variables for thread safety
            // pop
            com.zaldarel.szpos.widget.materialcomponents.DatePickerPop pop = mPop;
            // pop != null
            boolean popJavaLangObjectNull = false;
            // pop.dateStr
            androidx.databinding.ObservableField<java.lang.String> popDateStr = null;
            // pop.dateStr != null
            boolean popDateStrJavaLangObjectNull = false;



            // Reads mPop when the text changes, so the text goes to whichever pop is bound now; if
            // pop or its dateStr is null, the typed text is not stored anywhere.
            popJavaLangObjectNull = (pop) != (null);
            if (popJavaLangObjectNull) {


                popDateStr = pop.dateStr;

                popDateStrJavaLangObjectNull = (popDateStr) != (null);
                if (popDateStrJavaLangObjectNull) {




                    // Setting the field notifies its observers, which include this binding through
                    // local field 0, so bit 0x1 is marked and a pass refreshing the date text is
                    // scheduled.
                    popDateStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the date listener for datePickTime and pop.timeStr.
     */
    private InverseBindingListener datePickTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pop.timeStr.get()
            //         is pop.timeStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(datePickTime);
            // localize variables for thread safety
            // pop
            com.zaldarel.szpos.widget.materialcomponents.DatePickerPop pop = mPop;
            // pop != null
            boolean popJavaLangObjectNull = false;
            // pop.timeStr
            androidx.databinding.ObservableField<java.lang.String> popTimeStr = null;
            // pop.timeStr != null
            boolean popTimeStrJavaLangObjectNull = false;



            popJavaLangObjectNull = (pop) != (null);
            if (popJavaLangObjectNull) {


                popTimeStr = pop.timeStr;

                popTimeStrJavaLangObjectNull = (popTimeStr) != (null);
                if (popTimeStrJavaLangObjectNull) {




                    // The set reaches this binding through local field 4, marking bit 0x10 and
                    // scheduling a refresh of the time text.
                    popTimeStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
