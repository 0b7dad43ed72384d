/*
 * Keeps this layout variant's views in step with a PauseOrderDialog. It reads the dialog's click
 * commands, lists and observable fields, plus theme values from ThemeMode, and pushes them into
 * buttons, recycler views, text views and two included layouts. setDialog, invalidateAll and the
 * listeners behind onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and recomputes only the
 * values whose bits are set. Button state, title visibility and progress visibility are derived
 * from combinations of focusOrder, listOrder, tipTxt and loading.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.data.vo.PauseOrderVO;
import com.zaldarel.szpos.dialog.PauseOrderDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.viewmodel.cart.PauseOrderResumeItemViewModel;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Fills the base binding's fields from a 20-slot array built by mapBindings. Views that carry
 * binding expressions but no public handle are kept in the private mboundView fields below.
 */
public class DialogOrderResumeBindingLandImpl extends DialogOrderResumeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;
    /**
     * Binding of the included toast_my layout; it receives the tip message, the icon and the
     * no-background flag.
     */
    @NonNull
    private final ToastMyBinding mboundView02;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    /**
     * Product list; its adapter comes from listProduct, separate from the order list shown in
     * recyclerView.
     */
    @NonNull
    private final RecyclerView mboundView13;
    /**
     * Shows tipTxt; it is hidden with GONE when that text is empty and dimmed to 0.5 alpha in dark
     * mode.
     */
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView9;

    static {
        // The root view, slot 0, contains two included layouts, and their bindings are placed at
        // slots 16 and 17 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0
                , new String[] {"content_dialog_bg", "toast_my"}
                , new int[] {16, 17}
                , new int[] {R.layout.content_dialog_bg, R.layout.toast_my});
        // Views with ids but no expressions still need slots, 18 and 19, so mapBindings can find
        // lineDash and lyBtm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_dash, 18);
        sViewsWithIds.put(R.id.ly_btm, 19);
    }

    public DialogOrderResumeBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 20-element array, indexes 0 to 19, using the
        // include and id tables above. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DialogOrderResumeBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of watched observable fields, matching localFieldId 0 to 6 in
        // onFieldChange. lyToolBar gets null because this layout has no view for it.
        super(bindingComponent, root, 7
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[8]
                , null
                , (MyLoadingProgressBar) bindings[14]
                , (RecyclerView) bindings[4]
                );
        // Clears the tags the layout used to mark these views once mapBindings has found them.
        this.btnBack.setTag(null);
        this.btnDel.setTag(null);
        this.btnSure.setTag(null);
        this.contentLayout.setTag(null);
        this.lyCartTitle.setTag(null);
        // Slots 16 and 17 hold binding objects for the includes rather than views, so they are
        // cast to binding types and linked to this binding as their container.
        this.mboundView0 = (ContentDialogBgBinding) bindings[16];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ToastMyBinding) bindings[17];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RecyclerView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only bit 8 is enough for a full bind, because every mask tested in
            // executeBindings includes 0x100.
            mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty state, so each is invalidated separately.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, then each included binding is asked;
            // pending work in any of them counts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is known here; any other id returns false and changes nothing.
        if (BR.dialog == variableId) {
            setDialog((PauseOrderDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable PauseOrderDialog Dialog) {
        // Marks bit 7. Every mask in executeBindings also includes 0x80, so all fields of the new
        // dialog are reread and re-registered.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so they share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 listOrder, 1
        // focusOrder, 2 listProduct, 3 bgAlpha, 4 loading, 5 tipMsg, 6 tipTxt. Unknown slots
        // return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogListOrder((ObservableList<PauseOrderResumeItemViewModel>) object, fieldId);
            case 1 :
                return onChangeDialogFocusOrder((ObservableField<PauseOrderVO>) object, fieldId);
            case 2 :
                return onChangeDialogListProduct((ObservableList<CartItemViewModel>) object, fieldId);
            case 3 :
                return onChangeDialogBgAlpha((ObservableFloat) object, fieldId);
            case 4 :
                return onChangeDialogLoading((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogTipMsg((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDialogTipTxt((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogListOrder(ObservableList<PauseOrderResumeItemViewModel> Dialog, int fieldId) {
        // Only a change reported as BR._all marks the bit and returns true to request a rebind;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFocusOrder(ObservableField<PauseOrderVO> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListProduct(ObservableList<CartItemViewModel> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 feeds only setBgAlpha on the included background binding.
     */
    private boolean onChangeDialogBgAlpha(ObservableFloat Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 affects three outputs: the tip text, its visibility and, through mask 0x1d0, the
     * progress bar.
     */
    private boolean onChangeDialogTipTxt(ObservableField<String> Dialog, int fieldId) {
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
        // Flags are copied and reset under the lock. A change that arrives while views are being
        // updated therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PauseOrderDialog dialog = mDialog;
        Drawable modeDialogTitleBG = null;
        int modeText = 0;
        GradientDrawable modeDialogContentBG = null;
        int modePositiveBtnTxtColor = 0;
        float modeDarkModeAlpha = 0f;

        // Theme values are read only when bit 8 is set, which comes from invalidateAll or the
        // initial all-ones flags. A theme switch shows only after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

                modeDialogTitleBG = ThemeMode.getDialogTitleBG();
                modeText = ThemeMode.getText();
                modeDialogContentBG = ThemeMode.getDialogContentBG();
                modePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                boolean modeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x100L) != 0) {
                if(modeDarkMode) {
                        // Bits from 0x200 upward only mark which branch was taken in this pass;
                        // they exist in the local copy and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read Mode.darkMode() ? 0.5f : 1.0f
                modeDarkModeAlpha = ((modeDarkMode) ? (0.5f) : (1.0f));
        }

        ItemBinding<PauseOrderResumeItemViewModel> dialogItemBindingListOrder = null;
        boolean dialogFocusOrderNull = false;
        float dialogBgAlphaGet = 0f;
        float dialogFocusOrderAlpha = 0f;
        boolean dialogTipTxtIsEmpty = false;
        ItemBinding<CartItemViewModel> dialogItemBindingListProduct = null;
        BindingCommand dialogDelOrderOnClickCommand = null;
        BindingCommand dialogSureOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        boolean dialogFocusOrderNotNull = false;
        int dialogTipTxtVisibility = 0;
        ObservableList<CartItemViewModel> dialogListProduct = null;
        String dialogTipTxtGet = null;
        String dialogTipMsgGet = null;
        ObservableList<PauseOrderResumeItemViewModel> dialogListOrder = null;

        // 0x1ff covers bits 0 to 8, so the whole dialog-dependent block is skipped when no
        // relevant bit is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x180 is the dialog and theme bits, so the three click commands are replaced only
            // when the dialog changes or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read Dialog.delOrderOnClickCommand
                        dialogDelOrderOnClickCommand = dialog.delOrderOnClickCommand;
                        // read Dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read Dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            // 0x184 adds bit 2, so a changed listProduct rereads both the list and its item
            // binding.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (dialog != null) {
                        // read Dialog.itemBindingListProduct
                        dialogItemBindingListProduct = dialog.itemBindingListProduct;
                        // read Dialog.listProduct
                        dialogListProduct = dialog.listProduct;
                    }
                    // Points slot 2's listener at the current list, which is null when the dialog
                    // is null, so later changes of that list arrive as localFieldId 2.
                    updateRegistration(2, dialogListProduct);
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (dialog != null) {
                        // read Dialog.listOrder
                        dialogListOrder = dialog.listOrder;
                        // read Dialog.itemBindingListOrder
                        dialogItemBindingListOrder = dialog.itemBindingListOrder;
                    }
                    updateRegistration(0, dialogListOrder);
            }
            // 0x183 joins listOrder and focusOrder, because the cart title visibility below
            // depends on both.
            if ((dirtyFlags & 0x183L) != 0) {

                    ObservableField<PauseOrderVO> dialogFocusOrder = null;
                    if (dialog != null) {
                        // read Dialog.focusOrder
                        dialogFocusOrder = dialog.focusOrder;
                    }
                    updateRegistration(1, dialogFocusOrder);

                    PauseOrderVO dialogFocusOrderGet = null;
                    if (dialogFocusOrder != null) {
                        // read Dialog.focusOrder.get()
                        dialogFocusOrderGet = dialogFocusOrder.get();
                    }

                    // read Dialog.focusOrder.get() == null
                    dialogFocusOrderNull = dialogFocusOrderGet == null;
                // Branch bit 0x10000 marks a null focus order and 0x8000 a present one; only
                // 0x8000 triggers the listOrder read below.
                if((dirtyFlags & 0x183L) != 0) {
                    if(dialogFocusOrderNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Example: focusOrder holds null, so dialogFocusOrderNotNull is false and both
                // action buttons get alpha 0.5.
                if ((dirtyFlags & 0x182L) != 0) {

                        // read Dialog.focusOrder.get() != null
                        dialogFocusOrderNotNull = dialogFocusOrderGet != null;
                    if((dirtyFlags & 0x182L) != 0) {
                        if(dialogFocusOrderNotNull) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                        // read Dialog.focusOrder.get() != null ? 1.0f : 0.5f
                        dialogFocusOrderAlpha = ((dialogFocusOrderNotNull) ? (1.0f) : (0.5f));
                }
            }
            // bgAlpha stays 0f when the dialog or the field is null, and that value is still
            // pushed to the background binding.
            if ((dirtyFlags & 0x188L) != 0) {

                    ObservableFloat dialogBgAlpha = null;
                    if (dialog != null) {
                        // read Dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    updateRegistration(3, dialogBgAlpha);

                    if (dialogBgAlpha != null) {
                        // read Dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
            // When the dialog or tipMsg is null, null is passed to the toast binding's setText.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    ObservableField<String> dialogTipMsg = null;
                    if (dialog != null) {
                        // read Dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                    updateRegistration(5, dialogTipMsg);

                    if (dialogTipMsg != null) {
                        // read Dialog.tipMsg.get()
                        dialogTipMsgGet = dialogTipMsg.get();
                    }
            }
            // 0x1d0 joins tipTxt, bit 6, with loading, bit 4, because whether tipTxt is empty also
            // gates the progress bar.
            if ((dirtyFlags & 0x1d0L) != 0) {

                    ObservableField<String> dialogTipTxt = null;
                    if (dialog != null) {
                        // read Dialog.tipTxt
                        dialogTipTxt = dialog.tipTxt;
                    }
                    updateRegistration(6, dialogTipTxt);

                    if (dialogTipTxt != null) {
                        // read Dialog.tipTxt.get()
                        dialogTipTxtGet = dialogTipTxt.get();
                    }

                    // read TextUtils.isEmpty(Dialog.tipTxt.get())
                    dialogTipTxtIsEmpty = TextUtils.isEmpty(dialogTipTxtGet);
                // 0x1c0 leaves out the loading bit, since the tip text view's own visibility does
                // not depend on loading.
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(dialogTipTxtIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x40000 marks empty tip text and is what triggers the loading read below.
                if((dirtyFlags & 0x1d0L) != 0) {
                    if(dialogTipTxtIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        // read TextUtils.isEmpty(Dialog.tipTxt.get()) ? View.GONE : View.VISIBLE
                        dialogTipTxtVisibility = ((dialogTipTxtIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
            }
        }

        // the order list is only checked when a focused order exists
        boolean dialogListOrderIsEmpty = false;
        if ((dirtyFlags & 0x8000L) != 0) {

                // Reads listOrder again because the read under mask 0x181 is skipped when only
                // focusOrder changed, as bit 1 is not in 0x181.
                if (dialog != null) {
                    // read Dialog.listOrder
                    dialogListOrder = dialog.listOrder;
                }
                updateRegistration(0, dialogListOrder);

                // A null list leaves dialogListOrderIsEmpty false, so the cart title stays visible
                // when a focus order exists but listOrder is null.
                if (dialogListOrder != null) {
                    // read Dialog.listOrder.isEmpty()
                    dialogListOrderIsEmpty = dialogListOrder.isEmpty();
                }
        }

        // loading is only checked when there is no tip text
        boolean dialogLoadingGet = false;
        if ((dirtyFlags & 0x40000L) != 0) {

                ObservableBoolean dialogLoading = null;
                if (dialog != null) {
                    // read Dialog.loading
                    dialogLoading = dialog.loading;
                }
                updateRegistration(4, dialogLoading);

                if (dialogLoading != null) {
                    // read Dialog.loading.get()
                    dialogLoadingGet = dialogLoading.get();
                }
        }

        int cartTitleVisibility = 0;
        if ((dirtyFlags & 0x183L) != 0) {

                // read Dialog.focusOrder.get() == null ? true : Dialog.listOrder.isEmpty()
                boolean dialogNoOrderShown = ((dialogFocusOrderNull) ? (true) : (dialogListOrderIsEmpty));
            if((dirtyFlags & 0x183L) != 0) {
                if(dialogNoOrderShown) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // INVISIBLE keeps the title's space in the layout. Example: with an order in
                // focusOrder and two items in listOrder the title is VISIBLE; with an empty list
                // it turns INVISIBLE.
                cartTitleVisibility = ((dialogNoOrderShown) ? (View.INVISIBLE) : (View.VISIBLE));
        }

        int progressBarVisibility = 0;
        if ((dirtyFlags & 0x1d0L) != 0) {

                // read TextUtils.isEmpty(Dialog.tipTxt.get()) ? Dialog.loading.get() : false
                boolean dialogShowLoading = ((dialogTipTxtIsEmpty) ? (dialogLoadingGet) : (false));
            if((dirtyFlags & 0x1d0L) != 0) {
                if(dialogShowLoading) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // Example: empty tipTxt and loading true give VISIBLE; any non-empty tipTxt gives
                // GONE whatever loading holds.
                progressBarVisibility = ((dialogShowLoading) ? (View.VISIBLE) : (View.GONE));
        }

        // Theme-dependent properties and the fixed settings, such as the toast icon and its
        // no-background flag, are applied only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.btnBack.setTextColor(modeText);
            ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            ViewAdapter.setRoundByteRes(this.btnDel, false, true);
            this.btnSure.setTextColor(modePositiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            ViewBindingAdapter.setBackground(this.contentLayout, modeDialogContentBG);
            this.mboundView02.setIco(APPConstance.NoticeIcon.SUC);
            this.mboundView02.setNoBg(true);
            ViewBindingAdapter.setBackground(this.mboundView1, modeDialogTitleBG);
            this.mboundView10.setTextColor(modeText);
            this.mboundView11.setTextColor(modeText);
            this.mboundView12.setTextColor(modeText);
            this.mboundView2.setTextColor(modeText);
            this.mboundView9.setTextColor(modeText);
            com.zaldarel.szpos.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, null, true);
            // View.setAlpha exists from API 11, hence the check against the build SDK level.
            if (getBuildSdkInt() >= 11) {
                // api target 11

                this.mboundView15.setAlpha(modeDarkModeAlpha);
            }
        }
        // Commands are rebound whenever the dialog changes; a null dialog passes null commands to
        // the adapter.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnDel, dialogDelOrderOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
        }
            if ((dirtyFlags & 0x182L) != 0) {
                // api target 1

                if (getBuildSdkInt() >= 11) {
                    // api target 11

                    this.btnDel.setAlpha(dialogFocusOrderAlpha);
                    this.btnSure.setAlpha(dialogFocusOrderAlpha);
                }
                // Without a focused order, btnDel and btnSure are disabled and unfocusable as well
                // as dimmed, while btnBack keeps its command.
                this.btnDel.setEnabled(dialogFocusOrderNotNull);
                this.btnDel.setFocusable(dialogFocusOrderNotNull);
                this.btnSure.setEnabled(dialogFocusOrderNotNull);
                this.btnSure.setFocusable(dialogFocusOrderNotNull);
            }
            if ((dirtyFlags & 0x183L) != 0) {
                // api target 1

                this.lyCartTitle.setVisibility(cartTitleVisibility);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // api target 1

                this.mboundView0.setBgAlpha(dialogBgAlphaGet);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // api target 1

                this.mboundView02.setText(dialogTipMsgGet);
            }
            // The product adapter is set from the current item binding and list; the four trailing
            // nulls leave the optional adapter arguments unset.
            if ((dirtyFlags & 0x184L) != 0) {
                // api target 1

                BindingRecyclerViewAdapters.setAdapter(this.mboundView13, dialogItemBindingListProduct, dialogListProduct, null, null, null, null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // api target 1

                TextViewBindingAdapter.setText(this.mboundView15, dialogTipTxtGet);
                // Visibility is set after the text, so an empty tipTxt hides the view with GONE.
                this.mboundView15.setVisibility(dialogTipTxtVisibility);
            }
            if ((dirtyFlags & 0x1d0L) != 0) {
                // api target 1

                this.progressBar.setVisibility(progressBarVisibility);
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // api target 1

                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingListOrder, dialogListOrder, null, null, null, null);
            }
        // batch finished
        executeBindingsOn(mboundView0);
        // The included bindings run last, after their icon, flag, text and alpha have been set in
        // this pass.
        executeBindingsOn(mboundView02);
    }
    // dirty flag: bits 0-6 observable fields of the dialog, bit 7 the dialog, bit 8 theme values
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
