/*
 * Binds a sync-data screen to a SynDataViewModel: it wires three click commands, feeds a record
 * list into a RecyclerView, shows a tip message and icon through an included toast binding, and
 * applies theme colors and backgrounds from ThemeMode. Setting the view model, or a change in one
 * of its three observed fields, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose group bits are
 * set. Bit 0x1 tracks tipMsgIco, 0x2 listItemSynData, 0x4 tipMsg, 0x8 the view model itself, and
 * 0x10 a full refresh that also reapplies the theme. The included toast binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ActivitySynDataBindingImpl extends ActivitySynDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots, indexes 0 to 17, hold the bound views; the include under root slot 0
        // places the toast_my layout in slot 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {15},
            new int[] {com.zaldarel.szpos.R.layout.toast_my});
        sViewsWithIds = new android.util.SparseIntArray();
        // titleView and foot carry ids but no binding expressions; they take slots 16 and 17,
        // which the constructor hands to the base class as the title bar and bottom bar.
        sViewsWithIds.put(com.zaldarel.szpos.R.id.titleView, 16);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.foot, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivitySynDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an 18-entry array ordered by the
        // slots above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySynDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, ids 0 to 2, matching the cases in
        // onFieldChange and the first arguments to updateRegistration; slots 2 and 14 become
        // lyTradeBack and synDataRecordRecyclerView.
        super(bindingComponent, root, 3
            , (com.zaldarel.szpos.widget.BottomBar) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[16]
            );
        this.lyTradeBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[15];
        // Registers the included toast binding with this one as a contained binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.synDataRecordRecyclerView.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction makes the first executeBindings run every group,
        // theme included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every group test in executeBindings includes 0x10 (0x18, 0x19, 0x1a, 0x1c and
                // 0x10), so this single bit makes all groups run; plain assignment is enough
                // because it covers any other pending bits.
                mDirtyFlags = 0x10L;
        }
        // The toast binding is invalidated as well, so its own state is rebuilt on the next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then the toast binding; pending work in
        // either returns true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted, the same id setViewModel notifies with; a value that is
        // not a SynDataViewModel fails the cast, and any other id returns false without changing
        // state.
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.activity.setting.sync.SynDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.setting.sync.SynDataViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in the masks 0x18, 0x19, 0x1a and 0x1c, so a new view model re-reads
            // the commands, icon, list and message; it is not in 0x10, so theme colors are not
            // reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 for tipMsgIco,
        // 1 for listItemSynData, 2 for tipMsg; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeViewModelListItemSynData((androidx.databinding.ObservableList<com.zaldarel.szpos.activity.setting.sync.SynDataItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        // Only a BR._all notification sets bit 0x1; any other field id returns false and leaves
        // the flags unchanged.
        if (fieldId != com.zaldarel.szpos.BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    private boolean onChangeViewModelListItemSynData(androidx.databinding.ObservableList<com.zaldarel.szpos.activity.setting.sync.SynDataItemViewModel> ViewModelListItemSynData, int fieldId) {
        // The same BR._all rule applies to the list, marking bit 0x2.
        if (fieldId != com.zaldarel.szpos.BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        // The same BR._all rule applies to the message, marking bit 0x4.
        if (fieldId != com.zaldarel.szpos.BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving while views
        // are updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon viewModelTipMsgIco = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.activity.setting.sync.SynDataItemViewModel> viewModelListItemSynDataItemBinding = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.activity.setting.sync.SynDataItemViewModel> viewModelListItemSynData = null;
        com.zaldarel.szpos.activity.setting.sync.SynDataViewModel viewModel = mViewModel;
        java.lang.String viewModelTipMsg = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelClickBatchFullCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelClickBatchIncrementCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelBackClickCommand = null;
        int viewModelTip2BgColor = 0;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableAndroidxDatabindingViewDataBindingSafeUnboxViewModelTip2BtnBg = null;
        int textColor = 0;
        boolean viewModelDarkMode = false;
        android.graphics.drawable.Drawable viewModelGetDialogContentAllRoundBG = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTip2BtnColor = 0;
        android.graphics.drawable.Drawable viewModelGetSynDataAllBtnBG = null;

        // 0x1f covers bits 0x1 through 0x10, so the view-model reads run when any of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x18L) != 0) {

                        // With a null view model all three commands stay null, and null is what
                        // reaches onClickCommand below.
                        if (viewModel != null) {
                            // read viewModel.backClick
                            viewModelBackClickCommand = viewModel.backClick;
                            // read viewModel.clickBatchIncrement
                            viewModelClickBatchIncrementCommand = viewModel.clickBatchIncrement;
                            // read viewModel.clickBatchFull
                            viewModelClickBatchFullCommand = viewModel.clickBatchFull;
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {


                        // read viewModel.tipMsgIco
                        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> viewModelTipMsgIcoField = (viewModel != null) ? viewModel.tipMsgIco : null;
                        // Observes the current tipMsgIco field under id 0, so later changes route
                        // to onChangeViewModelTipMsgIco; the field value is then read, or stays
                        // null when there is no view model.
                        updateRegistration(0, viewModelTipMsgIcoField);


                        // read viewModel.tipMsgIco.get()
                        viewModelTipMsgIco = (viewModelTipMsgIcoField != null) ? viewModelTipMsgIcoField.get() : null;
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                        // read viewModel.listItemSynData
                        viewModelListItemSynData = (viewModel != null) ? viewModel.listItemSynData : null;
                        // read viewModel.itemSynDataBinding
                        viewModelListItemSynDataItemBinding = (viewModel != null) ? viewModel.itemSynDataBinding : null;
                        // Observes the list under id 1; the list and its item binding are read
                        // together because setAdapter below needs both.
                        updateRegistration(1, viewModelListItemSynData);
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                        // read viewModel.tipMsg
                        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsgField = (viewModel != null) ? viewModel.tipMsg : null;
                        // Observes tipMsg under id 2 before reading its current text.
                        updateRegistration(2, viewModelTipMsgField);
                        // read viewModel.tipMsg.get()
                        viewModelTipMsg = (viewModelTipMsgField != null) ? viewModelTipMsgField.get() : null;
                }
        }
        // Theme values are read only on a full refresh; a view-model or field change alone leaves
        // colors and backgrounds as they were.
        if ((dirtyFlags & 0x10L) != 0) {

                // read ThemeMode.getSynDataAllBtnBG()
                viewModelGetSynDataAllBtnBG = ThemeMode.getSynDataAllBtnBG();
                // read ThemeMode.darkMode()
                viewModelDarkMode = ThemeMode.darkMode();
                // These bits record the dark or light branch in the local dirtyFlags copy only;
                // mDirtyFlags is not changed.
                if((dirtyFlags & 0x10L) != 0) {
                    if(viewModelDarkMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                if((dirtyFlags & 0x10L) != 0) {
                    if(viewModelDarkMode) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                        // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/black_111820
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTip2BtnColor = viewModelDarkMode ? getColorFromResource(mboundView7, R.color.yellow_e8e2cc) : getColorFromResource(mboundView7, R.color.black_111820);
                        // read ThemeMode.darkMode() ? AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_black_11_top_round) : AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_grey_e5_top_round)
                        androidxAppCompatResourcesGetDrawableAndroidxDatabindingViewDataBindingSafeUnboxViewModelTip2BtnBg = viewModelDarkMode ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_black_11_top_round) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_grey_e5_top_round);
                // read ThemeMode.getDialogContentAllRoundBG()
                viewModelGetDialogContentAllRoundBG = ThemeMode.getDialogContentAllRoundBG();
                // read ThemeMode.getText()
                viewModelTip2BgColor = ThemeMode.getText();
                        // read ThemeMode.getText()
                        textColor = ThemeMode.getText();
        }
        // The tip text goes into the included toast binding rather than a view of this layout.
        if ((dirtyFlags & 0x1cL) != 0) {

                this.mboundView01.setText(viewModelTipMsg);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                this.mboundView01.setIco(viewModelTipMsgIco);
        }
        // The three click commands share one group, 0x18, so they are rebound only on a new view
        // model or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, viewModelBackClickCommand, false);
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelClickBatchIncrementCommand, false);
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelClickBatchFullCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // The RecyclerView adapter is set from the item binding and observable list read
                // under group 0x1a; the four trailing arguments are null.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.synDataRecordRecyclerView, viewModelListItemSynDataItemBinding, viewModelListItemSynData, null, null, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // The lyTradeBack background is chosen here by calling ThemeMode.darkMode() again
                // rather than from a value read earlier.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyTradeBack, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.lyTradeBack.getContext(), ThemeMode.darkMode() ? R.drawable.shape_dark_1d2a_top_left_buttom_right_round : R.drawable.shape_gray_e5e5_top_left_buttom_right_round));
                // setNoBg(true) is reapplied on each full refresh.
                this.mboundView01.setNoBg(true);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelGetDialogContentAllRoundBG);
                this.mboundView10.setTextColor(textColor);
                // viewModelTip2BgColor holds the same ThemeMode.getText() result as textColor, so
                // this text gets the same color as its neighbors.
                this.mboundView11.setTextColor(viewModelTip2BgColor);
                this.mboundView12.setTextColor(textColor);
                this.mboundView13.setTextColor(textColor);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, ThemeMode.icoBackArrow());
                this.mboundView4.setTextColor(textColor);
                this.mboundView5.setTextColor(textColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, viewModelGetSynDataAllBtnBG);
                this.mboundView7.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelTip2BtnColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidxAppCompatResourcesGetDrawableAndroidxDatabindingViewDataBindingSafeUnboxViewModelTip2BtnBg);
                this.mboundView9.setTextColor(textColor);
        }
        // Runs the toast binding's pending work after its text and icon are set above, so both
        // appear in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
