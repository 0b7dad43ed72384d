/*
 * Pushes VipGiftListDialog state into the dialog layout's views and copies the search field's text
 * back into dialog.type. Changes are tracked as bits in mDirtyFlags: setDialog, the six
 * observable-field callbacks and invalidateAll each set a bit and request a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads only the dialog fields
 * whose bits are set and applies the matching view updates. Two included layouts, a dialog
 * background and a toast, are child bindings: they are invalidated, given the lifecycle owner and
 * executed together with this one. ThemeMode colours and drawables are applied only when the
 * full-invalidate bit is set.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.VipGiftListDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogVipGiftListBindingImpl extends DialogVipGiftListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 22 slots. The root, slot 0, includes content_dialog_bg and
        // toast_my, whose bindings land in slots 18 and 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {18, 19},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg, com.zaldarel.szpos.tool.R.layout.toast_my});
        // Views that have an id but no expression. They are mapped to slots 20 and 21, which the
        // constructor passes on as lyTypeCode and lyBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_type_code, 20);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_btn, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvSearchNoandroidTextAttrChanged = new InverseBindingListener() {
        // Reverse half of the two-way text binding. The text watcher installed in executeBindings
        // calls it on each edit, and it copies the current text into dialog.type. It does nothing
        // if the dialog or its type field is null. Setting the field notifies slot 1, which marks
        // bit 0x2 and leads to a rebind that writes the same text back to tvSearchNo.
        @Override
        public void onChange() {
            // Inverse of dialog.type.get()
            //         is dialog.type.set((java.lang.String) value)
            // tvSearchNo.getText()
            java.lang.String tvSearchNoAndroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSearchNo);
            // dialog.type != null
            boolean dialogTypeJavaLangObjectNull = false;
            // dialog.type
            androidx.databinding.ObservableField<java.lang.String> dialogType = null;
            // dialog
            VipGiftListDialog dialog = mDialog;



            // One boolean is reused for both null checks, first on the dialog and then on its type
            // field.
            dialogTypeJavaLangObjectNull = (dialog) != (null);
            if (dialogTypeJavaLangObjectNull) {


                dialogType = dialog.type;

                dialogTypeJavaLangObjectNull = (dialogType) != (null);
                if (dialogTypeJavaLangObjectNull) {

                    dialogType.set(((java.lang.String) (tvSearchNoAndroidTextString)));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;
    /** Creates an instance of DialogVipGiftListBindingImpl for use with a DataBindingComponent. */
    public DialogVipGiftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 22-slot array from the views' binding
        // tags, the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogVipGiftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, matching slots 0 to 5 that executeBindings registers and onFieldChange
        // dispatches. Each array index is the slot assigned to that view in the layout.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[14]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read, so later lookups don't treat these views
        // as unbound layout roots.
        this.btnBack.setTag(null);
        this.btnSure.setTag(null);
        this.contentLayout.setTag(null);
        this.lyTitleTab.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[18];
        // Linking the included binding to this one lets it share this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[19];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvSearchNo.setTag(null);
        // Ties this binding to the root view, so bind and DataBindingUtil.getBinding on that view
        // return this instance.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings reads the theme and every
        // dialog field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: every mask tested in executeBindings contains 0x80,
                // so this one bit already forces every branch. For example, 0xc2 = 0x80 | 0x40 |
                // 0x2.
                mDirtyFlags = 0x80L;
        }
        // Each include tracks its own dirty bits, so a full invalidate has to reach the includes
        // as well.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A rebind is pending if this binding or either include still has dirty bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is accepted. Any other id returns false so the caller knows this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((VipGiftListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xe8), so a new
     * dialog causes every field to be re-read. The theme block, guarded by 0x80 alone, is not
     * re-run.
     */
    public void setDialog(@Nullable VipGiftListDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding's own @Bindable dialog property. This is separate
        // from refreshing the views.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes, so any LiveData inside them follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 sureEnable,
        // 1 type, 2 bgAlpha, 3 loading, 4 tipMsg, 5 listGift. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSureEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogListGift((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Observable fields report set() with BR._all, so only that id marks the slot's bit. Any other
     * id returns false and schedules nothing. The five handlers below follow the same pattern with
     * their own bit.
     */
    private boolean onChangeDialogSureEnable(androidx.databinding.ObservableBoolean DialogSureEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogType(androidx.databinding.ObservableField<java.lang.String> DialogType, int fieldId) {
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
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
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
    private boolean onChangeDialogListGift(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel> DialogListGift, int fieldId) {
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
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during this pass sets new bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipGiftListDialog dialog = mDialog;
        int themeTextColor = 0;
        int themeText = 0;
        int themeTextHint = 0;
        int themePositiveBtnTxtColor = 0;
        GradientDrawable themeDialogContentBG = null;
        Drawable themeNegativeBtnBG = null;
        Drawable darkModeLyTitleTabBackground = null;
        Drawable darkModeMboundView1Background = null;
        Drawable darkModeMboundView4Drawable = null;
        float darkModeFloat05Float1 = 0.0f;
        BindingCommand dialogTypeOnClickCommand = null;
        BindingCommand dialogOnRefreshCommand = null;
        BindingCommand dialogSureOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        BindingCommand dialogOnLoadMoreCommand = null;
        ObservableBoolean dialogSureEnable = null;
        boolean dialogSureEnableGet = false;
        float dialogSureEnableGetFloat1Float05Float = 0.0f;
        ObservableFloat dialogBgAlpha = null;
        float dialogBgAlphaGet = 0.0f;
        ObservableField<java.lang.String> dialogType = null;
        java.lang.String dialogTypeGet = null;
        ObservableBoolean dialogLoading = null;
        boolean dialogLoadingGet = false;
        boolean dialogLoadingGetNot = false;
        int dialogLoadingGetViewVISIBLEViewGONE = 0;
        ObservableList<GiftTradeItemViewModel> dialogListGift = null;
        ItemBinding<GiftTradeItemViewModel> dialogItemBindingListGift = null;
        boolean dialogListGiftEmpty = false;
        int dialogLoadingGetNotDialogListGiftEmptyViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.String> dialogTipMsg1 = null;
        java.lang.String dialogTipMsg = null;

        // Theme values are read only on a full invalidate. Switching ThemeMode therefore needs
        // invalidateAll before the views follow.
        if ((dirtyFlags & 0x80L) != 0) {
                // read theme colors and backgrounds
                themeTextColor = ThemeMode.textColor();
                themeText = ThemeMode.getText();
                themeDialogContentBG = ThemeMode.getDialogContentBG();
                themeTextHint = ThemeMode.getTextHint();
                themeNegativeBtnBG = ThemeMode.negativeBtnBG();
                themePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                boolean darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x80L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }

                // In dark mode mboundView16 is drawn at 0.5 alpha, otherwise at 1.0.
                darkModeFloat05Float1 = ((darkMode) ? (0.5f) : (1.0f));
                // Each drawable is loaded with its target view's context, so themed resources
                // resolve against that view.
                darkModeLyTitleTabBackground = AppCompatResources.getDrawable(this.lyTitleTab.getContext(), (darkMode) ? (R.drawable.bg_black_11_top_round) : (R.drawable.bg_grey_e5_top_round));
                darkModeMboundView1Background = AppCompatResources.getDrawable(this.mboundView1.getContext(), (darkMode) ? (R.drawable.bg_dialog_title_dark) : (R.drawable.bg_dialog_title_light));
                darkModeMboundView4Drawable = AppCompatResources.getDrawable(this.mboundView4.getContext(), (darkMode) ? (R.drawable.icon_keyboard_grey) : (R.drawable.icon_keyboard_dark));
        }
        // 0xff covers the six field bits, the dialog bit and the theme bit. If none is set, all
        // dialog reads are skipped.
        if ((dirtyFlags & 0xffL) != 0) {

                // 0xc1 = theme | dialog | sureEnable. This is the only place the button's enabled
                // state is recomputed.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (dialog != null) {
                            // read dialog.sureEnable
                            dialogSureEnable = dialog.sureEnable;
                        }
                        // Moves listener slot 0 to the current field and drops the previous one,
                        // so fields of a replaced dialog stop triggering rebinds. Passing null
                        // just unregisters the slot.
                        updateRegistration(0, dialogSureEnable);


                        if (dialogSureEnable != null) {
                            // read dialog.sureEnable.get()
                            dialogSureEnableGet = dialogSureEnable.get();
                        }
                    // For example, sureEnable true gives btnSure alpha 1.0 and makes it enabled
                    // and focusable. false, or a null dialog or field, gives alpha 0.5 and a
                    // disabled button.
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(dialogSureEnableGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read dialog.sureEnable.get() ? 1.0f : 0.5f
                    dialogSureEnableGetFloat1Float05Float = ((dialogSureEnableGet) ? (1.0f) : (0.5f));
                }
                // With a null dialog or field, bgAlpha stays 0.0f and that value is passed to the
                // background include.
                if ((dirtyFlags & 0xc4L) != 0) {


                        if (dialog != null) {
                            // read dialog.bgAlpha
                            dialogBgAlpha = dialog.bgAlpha;
                        }
                        updateRegistration(2, dialogBgAlpha);


                        if (dialogBgAlpha != null) {
                            // read dialog.bgAlpha.get()
                            dialogBgAlphaGet = dialogBgAlpha.get();
                        }
                }
                // The commands are plain fields with no observable wrapper. They are re-read only
                // when the dialog or the theme bit changes.
                if ((dirtyFlags & 0xc0L) != 0) {


                        if (dialog != null) {
                            // read dialog.typeOnClickCommand
                            dialogTypeOnClickCommand = dialog.typeOnClickCommand;
                            // read dialog.onRefreshCommand
                            dialogOnRefreshCommand = dialog.onRefreshCommand;
                            // read dialog.sureOnClickCommand
                            dialogSureOnClickCommand = dialog.sureOnClickCommand;
                            // read dialog.closeOnClickCommand
                            dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                            // read dialog.onLoadMoreCommand
                            dialogOnLoadMoreCommand = dialog.onLoadMoreCommand;
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {


                        if (dialog != null) {
                            // read dialog.type
                            dialogType = dialog.type;
                        }
                        // Slot 1 is the field that the two-way listener writes, so edits in the
                        // search box come back through this registration.
                        updateRegistration(1, dialogType);


                        if (dialogType != null) {
                            // read dialog.type.get()
                            dialogTypeGet = dialogType.get();
                        }
                }
                // 0xe8 = theme | dialog | listGift | loading. Loading is read even when only the
                // list changed, because the empty-state visibility depends on both.
                if ((dirtyFlags & 0xe8L) != 0) {


                        if (dialog != null) {
                            // read dialog.loading
                            dialogLoading = dialog.loading;
                        }
                        updateRegistration(3, dialogLoading);


                        if (dialogLoading != null) {
                            // read dialog.loading.get()
                            dialogLoadingGet = dialogLoading.get();
                        }
                    // 0xc8 leaves out the list bit, because the progress bar depends on loading
                    // alone.
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(dialogLoadingGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read !dialog.loading.get()
                    dialogLoadingGetNot = !dialogLoadingGet;
                // Bit 0x200000 is set when loading is false. It gates the read of the list's
                // emptiness further down.
                if((dirtyFlags & 0xe8L) != 0) {
                    if(dialogLoadingGetNot) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // For example, loading true gives progressBar VISIBLE; false or null gives GONE.
                if((dirtyFlags & 0xc8L) != 0) {
                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    dialogLoadingGetViewVISIBLEViewGONE = ((dialogLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                }
                // The item binding and the list are read together, because setAdapter needs both
                // to build the adapter.
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (dialog != null) {
                            // read dialog.itemBindingListGift
                            dialogItemBindingListGift = dialog.itemBindingListGift;
                            // read dialog.listGift
                            dialogListGift = dialog.listGift;
                        }
                        updateRegistration(5, dialogListGift);
                }
                if ((dirtyFlags & 0xd0L) != 0) {


                        if (dialog != null) {
                            // read dialog.tipMsg
                            dialogTipMsg1 = dialog.tipMsg;
                        }
                        // Slot 4 feeds the toast include's text. A null dialog or field leaves the
                        // text null.
                        updateRegistration(4, dialogTipMsg1);


                        if (dialogTipMsg1 != null) {
                            // read dialog.tipMsg.get()
                            dialogTipMsg = dialogTipMsg1.get();
                        }
                }
        }// batch finished
        // the list is only read while not loading
        if ((dirtyFlags & 0x200000L) != 0) {

                // Runs only when loading is false, so a list that is loading never counts as
                // empty.
                if (dialog != null) {
                    // read dialog.listGift
                    dialogListGift = dialog.listGift;
                }
                // Re-registers slot 5. When the list is the same object as before, the existing
                // listener is kept.
                updateRegistration(5, dialogListGift);


                // A null list is treated as not empty, so the empty view stays hidden.
                if (dialogListGift != null) {
                    // read dialog.listGift.empty
                    dialogListGiftEmpty = dialogListGift.isEmpty();
                }
        }
        // mboundView16 is the empty-state view. Loading true gives GONE; loading false with an
        // empty list gives VISIBLE; loading false with items gives GONE.
        if ((dirtyFlags & 0xe8L) != 0) {

                // read !dialog.loading.get() ? dialog.listGift.empty : false
                if (!dialogLoadingGetNot) {
                    dialogListGiftEmpty = false;
                }
            if((dirtyFlags & 0xe8L) != 0) {
                if(dialogListGiftEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                dialogLoadingGetNotDialogListGiftEmptyViewVISIBLEViewGONE = ((dialogListGiftEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Click and refresh commands are rebound only when the dialog or theme changes. A null
        // dialog passes null commands.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, dialogTypeOnClickCommand, false);
            // Pull-to-refresh and load-more on refreshLayout both dispatch to the dialog's
            // commands.
            com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, dialogOnRefreshCommand, dialogOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // setAlpha needs API 11 or later, so it is guarded by the SDK check. Enabled and
            // focusable are set on every SDK level.
            if(getBuildSdkInt() >= 11) {
                this.btnSure.setAlpha(dialogSureEnableGetFloat1Float05Float);
            }
            this.btnSure.setEnabled(dialogSureEnableGet);
            this.btnSure.setFocusable(dialogSureEnableGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // bgAlpha goes to the background include, which applies it in its own executeBindings
            // at the end of this pass.
            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        // Theme-only work: colours, backgrounds and fixed settings that change only on a full
        // invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.mboundView16.setAlpha(darkModeFloat05Float1);
            }
            ViewBindingAdapter.setBackground(this.btnBack, themeNegativeBtnBG);
            this.btnBack.setTextColor(themeText);
            ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            this.btnSure.setTextColor(themePositiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            ViewBindingAdapter.setBackground(this.contentLayout, themeDialogContentBG);
            ViewBindingAdapter.setBackground(this.lyTitleTab, darkModeLyTitleTabBackground);
            // The toast include always shows the error icon with no background. Only its text
            // changes, through tipMsg.
            this.mboundView02.setIco(APPConstance.NoticeIcon.ERR);
            this.mboundView02.setNoBg(true);
            ViewBindingAdapter.setBackground(this.mboundView1, darkModeMboundView1Background);
            this.mboundView1.setTextColor(themeText);
            this.mboundView10.setTextColor(themeText);
            this.mboundView11.setTextColor(themeText);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, darkModeMboundView4Drawable);
            this.mboundView6.setTextColor(themeText);
            this.mboundView7.setTextColor(themeText);
            this.mboundView8.setTextColor(themeText);
            this.mboundView9.setTextColor(themeText);
            com.zaldarel.szpos.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, null, true);
            ViewBindingAdapter.setBackground(this.tvSearchNo, ThemeMode.getEditBGFocus(true));
            this.tvSearchNo.setTextColor(themeTextColor);
            this.tvSearchNo.setHintTextColor(themeTextHint);
            // Installs the two-way listener on tvSearchNo. This happens only on a full invalidate,
            // which the constructor triggers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSearchNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSearchNoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView02.setText(dialogTipMsg);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Writes dialog.type into the search field. A null dialog or field sets null text.
            TextViewBindingAdapter.setText(this.tvSearchNo, dialogTypeGet);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            this.mboundView16.setVisibility(dialogLoadingGetNotDialogListGiftEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.progressBar.setVisibility(dialogLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Builds or updates the RecyclerView adapter from the dialog's item binding and list.
            // A null dialog passes nulls for both.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingListGift, dialogListGift, null, null, null, null);
        }
        // The includes run last, so the bgAlpha, icon and text values set above are applied in
        // this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    /* flag mapping
        flag 0 (0x1L): dialog.sureEnable
        flag 1 (0x2L): dialog.type
        flag 2 (0x4L): dialog.bgAlpha
        flag 3 (0x8L): dialog.loading
        flag 4 (0x10L): dialog.tipMsg
        flag 5 (0x20L): dialog.listGift
        flag 6 (0x40L): dialog
        flag 7 (0x80L): theme (set by invalidateAll)
        flag 21 (0x200000L): !dialog.loading.get()
    flag mapping end*/
}
