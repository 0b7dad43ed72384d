/*
 * Binds a date-time range dialog layout to a TimeRangeDialog. It maps the inflated view tree into
 * fields, wires three included sub-layouts (a background, a date-time picker and a toast), and
 * pushes the dialog's observable values into text, colors, click handlers and backgrounds. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and refreshes only the views whose mask is hit. Bits 0x1 to
 * 0x40 track observed fields, 0x80 the dialog variable and 0x100 a full invalidation; 0x100 is
 * part of every mask, so invalidateAll refreshes everything.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.dialog.TimeRangeDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

/**
 * Holds the views and included bindings found in one inflated dialog layout; the public view
 * fields such as btnCancel and tvStart reach the parent class through the super call below.
 */
public class DialogDateTimeRangeBindingImpl extends DialogDateTimeRangeBinding {

    /**
     * Declares which child layouts are included and where: inside the root (index 0) the
     * background and toast layouts land in binding slots 10 and 12, and inside index 1 the picker
     * layout lands in slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression (the centre line and the button row)
     * to slots 13 and 14 so they still get fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the bindings array, slots 0 to 14, and must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {10, 12},
            new int[] {R.layout.content_dialog_bg,
                R.layout.toast_my});
        sIncludes.setIncludes(1, 
            new String[] {"content_data_time_picker"},
            new int[] {11},
            new int[] {R.layout.content_data_time_picker});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_centre, 13);
        sViewsWithIds.put(R.id.ly_btn, 14);
    }
    // views
    @NonNull
    private final RelativeLayout bgLayout;
    /**
     * Toast include in slot 12; its text, icon and no-background flag are set from
     * executeBindings.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView12;
    /**
     * Clickable row for the start time in slot 2, wired to startOnClickCommand; endLayout in slot
     * 5 gets endOnClickCommand the same way.
     */
    @NonNull
    private final RelativeLayout startLayout;
    @NonNull
    private final RelativeLayout endLayout;
    /**
     * Background include in slot 10, which receives the dialog's bgAlpha.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView101;

    public DialogDateTimeRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 15-slot array by tag, include and id; the
        // private constructor then casts those slots into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogDateTimeRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 in onFieldChange;
        // the casts rely on the slot order set up by sIncludes and sViewsWithIds, so a layout
        // change must keep both in step.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (RelativeLayout) bindings[1]
            , (com.zaldarel.szpos.tool.databinding.ContentDataTimePickerBinding) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are reset to null once mapping is done, so these views keep no leftover binding
        // markers.
        this.btnCancel.setTag(null);
        this.btnSure.setTag(null);
        this.lyContent.setTag(null);
        // Each include is registered as a contained binding before invalidateAll below calls into
        // it, so it exists as a child of this binding when that call runs.
        setContainedBinding(this.lyDatepicker);
        this.mboundView101 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[10];
        setContainedBinding(this.mboundView101);
        this.bgLayout = (RelativeLayout) bindings[0];
        this.bgLayout.setTag(null);
        this.mboundView12 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.startLayout = (RelativeLayout) bindings[2];
        this.startLayout.setTag(null);
        this.endLayout = (RelativeLayout) bindings[5];
        this.endLayout.setTag(null);
        this.tvEnd.setTag(null);
        this.tvEndValue.setTag(null);
        this.tvStart.setTag(null);
        this.tvStartValue.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views are filled
        // even if setDialog is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough because 0x100 is part of every mask tested in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Includes keep their own dirty state, so they are invalidated separately before the
        // rebind is requested.
        mboundView101.invalidateAll();
        lyDatepicker.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first, then each include; any one with work pending makes the
        // whole dialog pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (lyDatepicker.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog belongs to this layout; any other id returns false so the caller knows it
        // was not applied, and an object of the wrong type for dialog fails on the cast.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((TimeRangeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable TimeRangeDialog Dialog) {
        // The dialog is stored before 0x80 is flagged so the next executeBindings reads the new
        // object; listeners on its observable fields are switched there through
        // updateRegistration, not here.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down to every include so they all observe with the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        lyDatepicker.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 icon, 1 end,
        // 2 bgAlpha, 3 start, 4 tip text, 6 switch); a true return makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogEnd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeDialogStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeLyDatepicker((com.zaldarel.szpos.tool.databinding.ContentDataTimePickerBinding) object, fieldId);
            case 6 :
                return onChangeDialogIsSwitchToStart((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        // Only BR._all, a whole-value change, sets the bit; any other property id returns false
        // and causes no rebind. Each handler below follows the same rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogEnd(androidx.databinding.ObservableField<java.lang.String> DialogEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogStart(androidx.databinding.ObservableField<java.lang.String> DialogStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyDatepicker(com.zaldarel.szpos.tool.databinding.ContentDataTimePickerBinding LyDatepicker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsSwitchToStart(androidx.databinding.ObservableBoolean DialogIsSwitchToStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null dialog every read below is skipped, leaving null strings, alpha 0.0f and a
        // false switch, which leads to the not-switched colors.
        TimeRangeDialog dialog = mDialog;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        boolean dialogIsSwitchToStartGet = false;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIco = null;
        BindingCommand startOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> dialogEnd = null;
        java.lang.String dialogStartGet = null;
        java.lang.String dialogEndGet = null;
        Drawable bgViewGetDrawableTypeLyContentAndroidDrawableBgWhiteRound75BgDarkRound75 = null;
        boolean viewModeDarkModeGet = false;
        int viewModeNegativeBtnTxtColorGet = 0;
        int viewModePositiveBtnTxtColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogStart = null;
        BindingCommand endOnClickCommand = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        float dialogBgAlphaGet = 0.0f;
        BindingCommand sureOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        int tvStartAndroidColorSpGreen32D = 0;
        androidx.databinding.ObservableBoolean dialogIsSwitchToStart = null;
        int viewTextColorGet = 0;
        java.lang.String dialogTipMsgGet = null;
        BindingCommand closeOnClickCommand = null;
        boolean dialogIsSwitchToStartObservableBoolean0Get = false;
        int tvStartValueAndroidColorSpGray99tvStartValueAndroidColorSpGreen32D = 0;
        int tvEndAndroidColorSpGray99tvEndAndroidColorSpGreen32D = 0;
        int tvEndValueAndroidColorSpGray99tvEndValueAndroidColorSpGreen32D = 0;

        // 0x1df covers all of the dialog's own inputs but leaves out bit 0x20.
        if ((dirtyFlags & 0x1dfL) != 0) {


                // Each block re-reads one field when its own bit, the dialog bit 0x80 or the full
                // bit 0x100 is set; for example a change to end alone sets 0x2, so among the view
                // updates only the 0x182 one for tvEndValue runs.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (dialog != null) {
                            // read Dialog.tipMsgIco
                            dialogTipMsgIco = dialog.tipMsgIco;
                        }
                        // updateRegistration moves the listener for slot 0 onto the current
                        // observable, or drops it when that is null, so a newly set dialog's field
                        // is watched in place of the old one.
                        updateRegistration(0, dialogTipMsgIco);


                        if (dialogTipMsgIco != null) {
                            // read Dialog.tipMsgIco.get()
                            dialogTipMsgIcoGet = dialogTipMsgIco.get();
                        }
                }
                // The click commands are plain fields, not observables, so they are re-read only
                // when the dialog itself changes or everything is invalidated.
                if ((dirtyFlags & 0x180L) != 0) {

                        if (dialog != null) {
                            // read Dialog.startOnClickCommand
                            startOnClickCommand = dialog.startOnClickCommand;
                            // read Dialog.endOnClickCommand
                            endOnClickCommand = dialog.endOnClickCommand;
                            // read Dialog.sureOnClickCommand
                            sureOnClickCommand = dialog.sureOnClickCommand;
                            // read Dialog.closeOnClickCommand
                            closeOnClickCommand = dialog.closeOnClickCommand;
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (dialog != null) {
                            // read Dialog.end
                            dialogEnd = dialog.end;
                        }
                        updateRegistration(1, dialogEnd);


                        if (dialogEnd != null) {
                            // read Dialog.end.get()
                            dialogEndGet = dialogEnd.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (dialog != null) {
                            // read Dialog.bgAlpha
                            dialogBgAlpha = dialog.bgAlpha;
                        }
                        updateRegistration(2, dialogBgAlpha);


                        if (dialogBgAlpha != null) {
                            // read Dialog.bgAlpha.get()
                            dialogBgAlphaGet = dialogBgAlpha.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (dialog != null) {
                            // read Dialog.start
                            dialogStart = dialog.start;
                        }
                        updateRegistration(3, dialogStart);


                        if (dialogStart != null) {
                            // read Dialog.start.get()
                            dialogStartGet = dialogStart.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (dialog != null) {
                            // read Dialog.tipMsg
                            dialogTipMsg = dialog.tipMsg;
                        }
                        updateRegistration(4, dialogTipMsg);


                        if (dialogTipMsg != null) {
                            // read Dialog.tipMsg.get()
                            dialogTipMsgGet = dialogTipMsg.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (dialog != null) {
                            // read Dialog.isSwitchToStart
                            dialogIsSwitchToStart = dialog.isSwitchToStart;
                        }
                        updateRegistration(6, dialogIsSwitchToStart);


                        if (dialogIsSwitchToStart != null) {
                            // read Dialog.isSwitchToStart.get()
                            dialogIsSwitchToStartGet = dialogIsSwitchToStart.get();
                        }
                    // Bits above 0x100 are local branch markers in the copied flags; 0x2000 and
                    // 0x8000 mark the false branch, which the 0xa000 test below uses to fetch the
                    // theme text color.
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(dialogIsSwitchToStartGet) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read !Dialog.isSwitchToStart.get()
                        dialogIsSwitchToStartObservableBoolean0Get = !dialogIsSwitchToStartGet;
                    // The end side is highlighted when the switch is off: isSwitchToStart false
                    // gives green_32d for tvEnd and tvEndValue, true gives gray_99.
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(dialogIsSwitchToStartObservableBoolean0Get) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read !Dialog.isSwitchToStart.get() ? @color/green_32d : @color/gray_99
                    tvEndAndroidColorSpGray99tvEndAndroidColorSpGreen32D = ((dialogIsSwitchToStartObservableBoolean0Get) ? (getColorFromResource(tvEnd, R.color.green_32d)) : (getColorFromResource(tvEnd, R.color.gray_99)));
                    // read !Dialog.isSwitchToStart.get() ? @color/green_32d : @color/gray_99
                    tvEndValueAndroidColorSpGray99tvEndValueAndroidColorSpGreen32D = ((dialogIsSwitchToStartObservableBoolean0Get) ? (getColorFromResource(tvEndValue, R.color.green_32d)) : (getColorFromResource(tvEndValue, R.color.gray_99)));
                }
        }
            // The theme text color is fetched only on the false branch, where the start texts use
            // it instead of green.
            if ((dirtyFlags & 0xa000L) != 0) {

                    // read ThemeMode.textColor()
                    viewTextColorGet = ThemeMode.textColor();
            }
            // Example: isSwitchToStart true makes tvStart and tvStartValue green_32d while the end
            // texts turn gray_99; false makes the end texts green_32d and the start texts
            // ThemeMode.textColor().
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read Dialog.isSwitchToStart.get() ? @color/green_32d : ThemeMode.textColor()
                    tvStartAndroidColorSpGreen32D = ((dialogIsSwitchToStartGet) ? (getColorFromResource(tvStart, R.color.green_32d)) : (viewTextColorGet));
                    // read Dialog.isSwitchToStart.get() ? @color/green_32d : ThemeMode.textColor()
                    tvStartValueAndroidColorSpGray99tvStartValueAndroidColorSpGreen32D = ((dialogIsSwitchToStartGet) ? (getColorFromResource(tvStartValue, R.color.green_32d)) : (viewTextColorGet));
            }
            // Button colors and the dark or light content background are read only on a full
            // invalidation (0x100), so a theme change shows only after invalidateAll, not after
            // setDialog.
            if ((dirtyFlags & 0x100L) != 0) {

                    // read ThemeMode.negativeBtnTxtColor()
                    viewModeNegativeBtnTxtColorGet = ThemeMode.negativeBtnTxtColor();
                    // read ThemeMode.positiveBtnTxtColor()
                    viewModePositiveBtnTxtColorGet = ThemeMode.positiveBtnTxtColor();
                    // read ThemeMode.darkMode()
                    viewModeDarkModeGet = ThemeMode.darkMode();
                // Records 0x1000 for dark or 0x800 for light; the drawable below is chosen from
                // the same darkMode value.
                if((dirtyFlags & 0x100L) != 0) {
                    if(viewModeDarkModeGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ThemeMode.darkMode() ? @drawable/bg_dark_round_7_5 : @drawable/bg_white_round_7_5
                    bgViewGetDrawableTypeLyContentAndroidDrawableBgWhiteRound75BgDarkRound75 = ((viewModeDarkModeGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(lyContent.getContext(), R.drawable.bg_dark_round_7_5)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(lyContent.getContext(), R.drawable.bg_white_round_7_5)));
            }
        if ((dirtyFlags & 0x180L) != 0) {

            // All four click handlers are re-set together because they all come from the dialog
            // object: closeOnClickCommand drives btnCancel, sureOnClickCommand btnSure.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCancel, closeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, sureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.startLayout, startOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.endLayout, endOnClickCommand, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // bgAlpha is handed to the background include; with no dialog this is 0.0f.
            this.mboundView101.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnCancel.setTextColor(viewModeNegativeBtnTxtColorGet);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnCancel, false, true);
            this.btnSure.setTextColor(viewModePositiveBtnTxtColorGet);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            ViewBindingAdapter.setBackground(this.lyContent, bgViewGetDrawableTypeLyContentAndroidDrawableBgWhiteRound75BgDarkRound75);
            // The toast include's no-background flag is set only on a full invalidation.
            this.mboundView12.setNoBg(true);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndValue, dialogEndGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartValue, dialogStartGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.tvEnd.setTextColor(tvEndAndroidColorSpGray99tvEndAndroidColorSpGreen32D);
            this.tvEndValue.setTextColor(tvEndValueAndroidColorSpGray99tvEndValueAndroidColorSpGreen32D);
            this.tvStart.setTextColor(tvStartAndroidColorSpGreen32D);
            this.tvStartValue.setTextColor(tvStartValueAndroidColorSpGray99tvStartValueAndroidColorSpGreen32D);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The tip message and its icon both feed the toast include, each under its own mask.
            this.mboundView12.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView12.setIco(dialogTipMsgIcoGet);
        }
        // Includes execute after this binding's own assignments, so values just passed to them
        // appear in the same pass.
        executeBindingsOn(mboundView101);
        executeBindingsOn(lyDatepicker);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
