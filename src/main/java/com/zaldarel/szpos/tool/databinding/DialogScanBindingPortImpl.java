/*
 * Binds the scan dialog layout to a ScanDialog instance. The constructor maps the inflated views
 * into fields. setDialog and the field change callbacks only set bits in mDirtyFlags, and
 * executeBindings later reads those bits to push just the affected values into the views. Bits 0x1
 * to 0x40 stand for the seven observable fields of the dialog (local ids 0 to 6), 0x80 for the
 * dialog variable itself and 0x100 for a full invalidation. Text typed into the swipe box flows
 * back into dialog.swipeValue through an inverse listener. The included toast layout has its own
 * binding, which is invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.ScanDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public class DialogScanBindingPortImpl extends DialogScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares 15 binding slots and places the toast_my include at slot 13, nested under the
        // root view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {13},
            new int[] {R.layout.toast_my});
        // lySweepHolder has an id but no binding expressions, so it only gets slot 14 and is
        // handed to the base class as a plain view reference.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lySweepHolder, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Child binding for the included toast; its icon, text and background are driven from
     * executeBindings here.
     */
    @NonNull
    private final ToastMyBinding mboundView13;
    @NonNull
    private final LinearLayout lyCamScan;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final ImageView vBackIco;
    @NonNull
    private final ImageView vCloseIco;
    @NonNull
    private final View vMask;
    @NonNull
    private final RelativeLayout vSweepArea;
    @NonNull
    private final TextView vToolbarTitle;
    @NonNull
    private final LinearLayoutCompat vctLoading;
    // listeners
    private InverseBindingListener editSwipeValueandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits editSwipeValue and copies the current text into
        // dialog.swipeValue, doing nothing if no dialog is set or its swipeValue is null. The
        // resulting field change sets bit 0x4 and triggers a rebind, but
        // TextViewBindingAdapter.setText leaves unchanged text alone, so the round trip stops
        // there.
        @Override
        public void onChange() {
            // Inverse of dialog.swipeValue.get()
            //         is dialog.swipeValue.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editSwipeValue);
            // localize variables for thread safety
            // dialog
            ScanDialog dialog = mDialog;
            // dialog.swipeValue
            ObservableField<java.lang.String> dialogSwipeValue = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.swipeValue != null
            boolean dialogSwipeValueJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogSwipeValue = dialog.swipeValue;

                dialogSwipeValueJavaLangObjectNull = (dialogSwipeValue) != (null);
                if (dialogSwipeValueJavaLangObjectNull) {

                    dialogSwipeValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x100 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogScanBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 15-element array indexed by the slots
        // declared above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogScanBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable ids the base class tracks, matching the cases in
        // onFieldChange; the two null arguments leave those base-class view fields without a view
        // here.
        super(bindingComponent, root, 7
            , null
            , (ActionEditTextView) bindings[11]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[1]
            , (MyLoadingProgressBar) bindings[12]
            , null
            );
        // Each bound view's layout tag is cleared once the view has been located.
        this.editSwipeValue.setTag(null);
        this.icoSwipeHolder.setTag(null);
        this.lyToolBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (ToastMyBinding) bindings[13];
        // Links the included toast binding as a child of this binding.
        setContainedBinding(this.mboundView13);
        this.lyCamScan = (LinearLayout) bindings[10];
        this.lyCamScan.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.vBackIco = (ImageView) bindings[3];
        this.vBackIco.setTag(null);
        this.vCloseIco = (ImageView) bindings[4];
        this.vCloseIco.setTag(null);
        this.vMask = (View) bindings[5];
        this.vMask.setTag(null);
        this.vSweepArea = (RelativeLayout) bindings[6];
        this.vSweepArea.setTag(null);
        this.vToolbarTitle = (TextView) bindings[7];
        this.vToolbarTitle.setTag(null);
        this.vctLoading = (LinearLayoutCompat) bindings[9];
        this.vctLoading.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so every view is populated even before setDialog is called;
        // with no dialog, texts are set to null and the boolean fields read as false.
        invalidateAll();
    }

    /**
     * Sets only bit 0x100, which every section mask in executeBindings includes, so the next pass
     * refreshes all views, including the text watcher, toast background and dark-mode alpha that
     * only this bit triggers; the included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's own bits are set or the included toast binding
     * has pending changes of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.dialog; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.ScanDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is in every section mask except the dark-mode one, so a new dialog rereads all
     * seven fields, moves the change listeners onto the new dialog's observables and rebinds the
     * click commands; passing null clears them all on the next pass.
     */
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.ScanDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included toast binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observable registered through updateRegistration changes;
     * localFieldId is the id given at registration, from 0 for tipMsgIco to 6 for tipMsg, and
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogStyleNoTitle((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogSwipeValue((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogTitle((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogLoading((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogCamScanType((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogTipMsg((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to a change of the whole field (BR._all), setting its own bit (here
     * 0x1) and returning true so the base class schedules a rebind; property-specific ids return
     * false and change nothing.
     */
    private boolean onChangeDialogTipMsgIco(ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the 0x182 section, which swaps toolbar and standalone title visibility.
     */
    private boolean onChangeDialogStyleNoTitle(ObservableBoolean DialogStyleNoTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the swipe text box, for example after the inverse listener has
     * written typed text back.
     */
    private boolean onChangeDialogSwipeValue(ObservableField<java.lang.String> DialogSwipeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 updates both title views together.
     */
    private boolean onChangeDialogTitle(ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 toggles the loading content and the progress bar as a pair.
     */
    private boolean onChangeDialogLoading(ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 shows or hides the camera scan row.
     */
    private boolean onChangeDialogCamScanType(ObservableField<java.lang.String> DialogCamScanType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates only the toast text, not its icon.
     */
    private boolean onChangeDialogTipMsg(ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving while views are being
     * updated sets fresh bits and causes another pass rather than being lost. Each section's mask
     * is its own bit plus 0x80 and 0x100; for example a tip message change (0x40) matches 0x1c0
     * but not 0x181, so only the toast text is reread and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dialog
        ScanDialog dialog = mDialog;
        // dialog.tipMsgIco.get()
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        // dialog.styleNoTitle.get() ? View.GONE : View.VISIBLE
        int toolBarVisibility = 0;
        // dialog.styleNoTitle.get() ? View.VISIBLE : View.GONE
        int toolbarTitleVisibility = 0;
        // dialog.swipeValue.get()
        java.lang.String dialogSwipeValueGet = null;
        // dialog.sweepAreaOnClickCommand
        BindingCommand dialogSweepAreaOnClickCommand = null;
        // dialog.scanClickCommand
        BindingCommand dialogScanClickCommand = null;
        // dialog.backOnClickCommand
        BindingCommand dialogBackOnClickCommand = null;
        // dialog.title.get()
        java.lang.String dialogTitleGet = null;
        // TextUtils.isEmpty(dialog.camScanType.get()) ? View.GONE : View.VISIBLE
        int camScanVisibility = 0;
        // dialog.loading.get() ? View.VISIBLE : View.GONE
        int progressBarVisibility = 0;
        // dialog.loading.get() ? View.INVISIBLE : View.VISIBLE
        int loadingContentVisibility = 0;
        // dialog.tipMsg.get()
        java.lang.String dialogTipMsgGet = null;
        // ThemeMode.darkMode() ? 0.5f : 1.0f
        float swipeHolderAlpha = 0;

        // Skips every field read when none of the nine low bits is set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                    // read dialog.tipMsgIco
                    ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;
                    if (dialog != null) {
                        dialogTipMsgIco = dialog.tipMsgIco;
                    }
                    // Registering with id 0 routes later changes of this field to onFieldChange
                    // case 0; when the dialog or the field is null the registration is dropped and
                    // the icon stays null.
                    updateRegistration(0, dialogTipMsgIco);
                    if (dialogTipMsgIco != null) {
                        dialogTipMsgIcoGet = dialogTipMsgIco.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read dialog.styleNoTitle
                    ObservableBoolean dialogStyleNoTitle = null;
                    if (dialog != null) {
                        dialogStyleNoTitle = dialog.styleNoTitle;
                    }
                    updateRegistration(1, dialogStyleNoTitle);
                    boolean dialogStyleNoTitleGet = false;
                    if (dialogStyleNoTitle != null) {
                        dialogStyleNoTitleGet = dialogStyleNoTitle.get();
                    }
                    if (dialogStyleNoTitleGet) {
                            dirtyFlags |= 0x4000L | 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L | 0x20000L;
                    }
                    // When styleNoTitle is true the toolbar is removed and the standalone title is
                    // shown; when it is false, or there is no dialog, the toolbar shows and the
                    // title is gone.
                    toolbarTitleVisibility = dialogStyleNoTitleGet ? View.VISIBLE : View.GONE;
                    toolBarVisibility = dialogStyleNoTitleGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read dialog.swipeValue
                    ObservableField<java.lang.String> dialogSwipeValue = null;
                    if (dialog != null) {
                        dialogSwipeValue = dialog.swipeValue;
                    }
                    updateRegistration(2, dialogSwipeValue);
                    if (dialogSwipeValue != null) {
                        dialogSwipeValueGet = dialogSwipeValue.get();
                    }
            }
            // The click commands are plain fields, not observables, so they are reread only when
            // the dialog is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0 && dialog != null) {
                    // read dialog commands
                    dialogSweepAreaOnClickCommand = dialog.sweepAreaOnClickCommand;
                    dialogScanClickCommand = dialog.scanClickCommand;
                    dialogBackOnClickCommand = dialog.backOnClickCommand;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read dialog.title
                    ObservableField<java.lang.String> dialogTitle = null;
                    if (dialog != null) {
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(3, dialogTitle);
                    if (dialogTitle != null) {
                        dialogTitleGet = dialogTitle.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read dialog.loading
                    ObservableBoolean dialogLoading = null;
                    if (dialog != null) {
                        dialogLoading = dialog.loading;
                    }
                    updateRegistration(4, dialogLoading);
                    boolean dialogLoadingGet = false;
                    if (dialogLoading != null) {
                        dialogLoadingGet = dialogLoading.get();
                    }
                    if (dialogLoadingGet) {
                            dirtyFlags |= 0x10000L | 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L | 0x80000L;
                    }
                    // While loading, the content is made INVISIBLE, which keeps its space in the
                    // layout, and the progress bar is shown; otherwise the bar is GONE and the
                    // content visible.
                    loadingContentVisibility = dialogLoadingGet ? View.INVISIBLE : View.VISIBLE;
                    progressBarVisibility = dialogLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read dialog.camScanType
                    ObservableField<java.lang.String> dialogCamScanType = null;
                    if (dialog != null) {
                        dialogCamScanType = dialog.camScanType;
                    }
                    updateRegistration(5, dialogCamScanType);
                    // A null field, a null value and an empty string all count as empty and hide
                    // the camera scan row; any non-empty value shows it.
                    boolean dialogCamScanTypeEmpty = TextUtils.isEmpty(dialogCamScanType != null ? dialogCamScanType.get() : null);
                    dirtyFlags |= dialogCamScanTypeEmpty ? 0x400L : 0x200L;
                    camScanVisibility = dialogCamScanTypeEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read dialog.tipMsg
                    ObservableField<java.lang.String> dialogTipMsg = null;
                    if (dialog != null) {
                        dialogTipMsg = dialog.tipMsg;
                    }
                    updateRegistration(6, dialogTipMsg);
                    if (dialogTipMsg != null) {
                        dialogTipMsgGet = dialogTipMsg.get();
                    }
            }
        }
        // Dark mode is checked only on a full invalidation, so a theme switch leaves the alpha as
        // it was until invalidateAll runs again; in dark mode the holder icon is drawn at half
        // opacity.
        if ((dirtyFlags & 0x100L) != 0) {
                // read ThemeMode.darkMode() ? 0.5f : 1.0f
                boolean darkMode = ThemeMode.darkMode();
                dirtyFlags |= darkMode ? 0x1000L : 0x800L;
                swipeHolderAlpha = darkMode ? 0.5f : 1.0f;
        }

        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {

                // Runs for a swipe value change, a new dialog or a full invalidation; a missing
                // dialog clears the box.
                TextViewBindingAdapter.setText(this.editSwipeValue, dialogSwipeValueGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // The inverse listener is attached only on full invalidation, which the
                // constructor guarantees happens at least once; the three nulls add no before, on
                // or after text callbacks.
                TextViewBindingAdapter.setTextWatcher(this.editSwipeValue, null
                    , null
                    , null
                    , editSwipeValueandroidTextAttrChanged);
                // The toast is switched to its no-background form once per full invalidation.
                this.mboundView13.setNoBg(true);
            // setAlpha is guarded by the API level check because View.setAlpha only exists from
            // API 11.
            if (getBuildSdkInt() >= 11) {

                    this.icoSwipeHolder.setAlpha(swipeHolderAlpha);
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                this.lyToolBar.setVisibility(toolBarVisibility);
                this.vToolbarTitle.setVisibility(toolbarTitleVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                this.mboundView13.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                this.mboundView13.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                this.lyCamScan.setVisibility(camScanVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // The back command is shared by the back icon, the close icon and the mask, so all
                // three trigger the same action; a null command from a missing dialog is passed on
                // as is.
                ViewAdapter.onClickCommand(this.lyCamScan, dialogScanClickCommand, false);
                ViewAdapter.onClickCommand(this.vBackIco, dialogBackOnClickCommand, false);
                ViewAdapter.onClickCommand(this.vCloseIco, dialogBackOnClickCommand, false);
                ViewAdapter.onClickCommand(this.vMask, dialogBackOnClickCommand, false);
                ViewAdapter.onClickCommand(this.vSweepArea, dialogSweepAreaOnClickCommand, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                // The same title text goes to both title views, whichever of them styleNoTitle
                // makes visible.
                TextViewBindingAdapter.setText(this.tvTitle, dialogTitleGet);
                TextViewBindingAdapter.setText(this.vToolbarTitle, dialogTitleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

                this.vctLoading.setVisibility(loadingContentVisibility);
                this.progressBar.setVisibility(progressBarVisibility);
        }
        // Runs the included toast binding's pending updates in this same pass, after its icon and
        // text have been set above.
        executeBindingsOn(mboundView13);
    }
}
