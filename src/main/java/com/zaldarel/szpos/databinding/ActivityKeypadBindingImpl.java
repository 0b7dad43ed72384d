/*
 * Connects the keypad settings screen's views to a KeypadViewModel and to the static ThemeMode
 * colours and drawables. Bit flags in mDirtyFlags record what changed: bits 0x1 to 0x8 are the
 * four observables, 0x10 is a new view model and 0x20 is a full refresh. setViewModel and the
 * onChange handlers set these bits and request a rebind. executeBindings then takes and clears the
 * flags, reads only the values those bits cover, and pushes them into the views and the included
 * toast binding.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;

public class ActivityKeypadBindingImpl extends ActivityKeypadBinding  {

    /**
     * Declares one included layout, toast_my, inside the root view; its binding fills slot 11 of
     * the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the bindings array, one slot for each index 0 to 14 used in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {11},
            new int[] {R.layout.toast_my});
        // Maps the views that are found by resource id to slots 12, 13 and 14; the other slots
        // come from view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 12);
        sViewsWithIds.put(R.id.foot, 13);
        sViewsWithIds.put(R.id.title_info, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Child binding for the included toast layout, kept as a contained binding so that
     * invalidation, pending checks, the lifecycle owner and execution are all passed on to it.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    private final android.widget.ImageView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    @Nullable
    private final com.zaldarel.szpos.widget.MyLoadingProgressBar mboundView10;

    public ActivityKeypadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 15 views and bindings in slot
        // order; the private constructor then casts each slot to its known type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityKeypadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch; it matches local field
        // ids 0 to 3 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (com.zaldarel.szpos.widget.BottomBar) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.RelativeLayout) bindings[14]
                , (com.zaldarel.szpos.widget.TitleBar) bindings[12]
                );
        // The tags that mapBindings read to place each view are cleared once the view is stored,
        // which leaves those tags free for other use.
        this.btnDel.setTag(null);
        this.btnSure.setTag(null);
        this.lyTradeBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[11];
        // Registers the toast binding as a child so it is flushed together with this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets the full-refresh flag so the first executeBindings applies the theme, the view
        // model and every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x20, rather than OR-ing it in, loses nothing, because
                // every mask tested in executeBindings contains 0x20.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if any change in this binding is still unapplied, or if the included toast
            // binding has one of its own.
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
        // 60 is the variable id for the view model; setViewModel reports the same id through
        // notifyPropertyChanged. Any other id is ignored and false is returned.
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.activity.setting.keyboard.KeypadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.setting.keyboard.KeypadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every view-model mask (0x30, 0x31, 0x32, 0x35, 0x38), so a new
            // model causes all of its fields and commands to be read again.
            mDirtyFlags |= 0x10L;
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
        // localFieldId is the slot passed to updateRegistration: 0 for the keypad list, 1 for the
        // tip text, 2 for the loading flag and 3 for the tip icon. The return value tells the
        // caller whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListKeypad((androidx.databinding.ObservableList<com.zaldarel.szpos.activity.setting.keyboard.KeypadItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListKeypad(androidx.databinding.ObservableList<com.zaldarel.szpos.activity.setting.keyboard.KeypadItemViewModel> ViewModelListKeypad, int fieldId) {
        // Field id 0 is the id the library uses for a change to the whole observable, including
        // any list change; other ids are not treated as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelShowLoadingViewVISIBLEViewGONE = 0;
        int ThemeModeTextColorColor = 0;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelOnSaveClickCommand = null;
        android.graphics.drawable.Drawable ThemeModeIcoBackArrowDrawable = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableBtnTradeBack = null;
        int ThemeModeTextColor = 0;
        int ThemeModeGetPageMainBGColor = 0;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> viewModelTipMsgIco = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.activity.setting.keyboard.KeypadItemViewModel> viewModelListKeypad = null;
        boolean viewModelListKeypadIsEmpty = false;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelOnResetClickCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.activity.setting.keyboard.KeypadItemViewModel> viewModelItemBindingKey = null;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        int ThemeModePositiveBtnTxtColorColor = 0;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableMboundView2 = null;
        java.lang.String viewModelTipMsgGet = null;
        boolean viewModelShowLoadingGet = false;
        boolean viewModelShowLoadingGetViewModelListKeypadIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelOnBackClickCommand = null;
        com.zaldarel.szpos.activity.setting.keyboard.KeypadViewModel viewModel = mViewModel;

        // Theme values are read only on a full refresh, never on view-model or observable changes,
        // so a theme switch shows up only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

                // read ThemeMode.textColor()
                ThemeModeTextColorColor = com.zaldarel.szpos.tool.ThemeMode.textColor();
                // read ThemeMode.getText()
                ThemeModeTextColor = com.zaldarel.szpos.tool.ThemeMode.getText();

                // read ThemeMode.getPageMainBG()
                ThemeModeGetPageMainBGColor = com.zaldarel.szpos.tool.ThemeMode.getPageMainBG();
                // read ThemeMode.icoBackArrow()
                ThemeModeIcoBackArrowDrawable = com.zaldarel.szpos.tool.ThemeMode.icoBackArrow();

                // read ThemeMode.positiveBtnTxtColor()
                ThemeModePositiveBtnTxtColorColor = com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor();



                // read ThemeMode.darkMode()
                boolean ThemeModeDarkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
                // Bits 0x40 and up are set only on the local copy, to mark which branch was taken;
                // of these, only 0x200 is tested later.
                if((dirtyFlags & 0x20L) != 0) {
                    if(ThemeModeDarkMode) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read ThemeMode.darkMode() ? AppCompatResources.getDrawable(lyTradeBack.getContext(), R.drawable.bg_btn_back_dark) : AppCompatResources.getDrawable(lyTradeBack.getContext(), R.drawable.bg_btn_back_light)
                AppCompatResourcesGetDrawableBtnTradeBack = ((ThemeModeDarkMode) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(lyTradeBack.getContext(), R.drawable.bg_btn_back_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(lyTradeBack.getContext(), R.drawable.bg_btn_back_light)));

                // read ThemeMode.darkMode() ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.shape_dark_213) : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.shape_white_round)
                AppCompatResourcesGetDrawableMboundView2 = ((ThemeModeDarkMode) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.shape_dark_213)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.shape_white_round)));
        }
        // Mask 0x30 means a full refresh or a new view model; the three click commands are plain
        // fields, not observables.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onBackClickCommand
                    viewModelOnBackClickCommand = viewModel.onBackClickCommand;
                    // read viewModel.onSaveClickCommand
                    viewModelOnSaveClickCommand = viewModel.onSaveClickCommand;
                    // read viewModel.onResetClickCommand
                    viewModelOnResetClickCommand = viewModel.onResetClickCommand;
                }
        }
        // Mask 0x31 adds the list bit, so a list change also rebinds the adapter.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listKeypad
                    viewModelListKeypad = viewModel.listKeypad;
                    // read viewModel.itemBindingKey
                    viewModelItemBindingKey = viewModel.itemBindingKey;
                }
                // Moves watch slot 0 onto the current list, or onto null if there is no model;
                // this also drops the watch on a list from an earlier model.
                updateRegistration(0, viewModelListKeypad);
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tipMsg
                    viewModelTipMsg = viewModel.tipMsg;
                }
                updateRegistration(1, viewModelTipMsg);


                if (viewModelTipMsg != null) {
                    // read viewModel.tipMsg.get()
                    viewModelTipMsgGet = viewModelTipMsg.get();
                }
        }
        // Mask 0x35 includes the list bit 0x1 along with the loading bit 0x4, because the progress
        // bar's visibility depends on both values.
        if ((dirtyFlags & 0x35L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.showLoading;
                }
                updateRegistration(2, viewModelShowLoading);


                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
            // Bit 0x200 marks showLoading as true; this is what allows the list block below to
            // call isEmpty.
            if((dirtyFlags & 0x35L) != 0) {
                if(viewModelShowLoadingGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tipMsgIco
                    viewModelTipMsgIco = viewModel.tipMsgIco;
                }
                updateRegistration(3, viewModelTipMsgIco);


                if (viewModelTipMsgIco != null) {
                    // read viewModel.tipMsgIco.get()
                    viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                }
        }
        // the list is only read while loading is shown
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listKeypad
                    viewModelListKeypad = viewModel.listKeypad;
                }
                updateRegistration(0, viewModelListKeypad);


                if (viewModelListKeypad != null) {
                    // read viewModel.listKeypad.isEmpty()
                    viewModelListKeypadIsEmpty = viewModelListKeypad.isEmpty();
                }
        }
        // The progress bar shows only when loading is true and the list is empty. For example,
        // loading true with 0 items gives VISIBLE, loading true with 3 items gives GONE, and
        // loading false gives GONE without the list being checked.
        if ((dirtyFlags & 0x35L) != 0) {

                // read viewModel.showLoading.get() ? viewModel.listKeypad.isEmpty() : false
                viewModelShowLoadingGetViewModelListKeypadIsEmpty = ((viewModelShowLoadingGet) ? (viewModelListKeypadIsEmpty) : (false));
            if((dirtyFlags & 0x35L) != 0) {
                if(viewModelShowLoadingGetViewModelListKeypadIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (viewModel.showLoading.get() ? viewModel.listKeypad.isEmpty() : false) ? View.VISIBLE : View.GONE
                ViewModelShowLoadingViewVISIBLEViewGONE = ((viewModelShowLoadingGetViewModelListKeypadIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Applies the theme colours and drawables read above; the toast's no-background setting is
        // made only on a full refresh.
        if((dirtyFlags & 0x20L) != 0) {

            this.btnDel.setTextColor(ThemeModeTextColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnDel, false, true);
            this.btnSure.setTextColor(ThemeModePositiveBtnTxtColorColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyTradeBack, AppCompatResourcesGetDrawableBtnTradeBack);
            this.mboundView01.setNoBg(true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeModeGetPageMainBGColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, AppCompatResourcesGetDrawableMboundView2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, ThemeModeIcoBackArrowDrawable);
            this.mboundView5.setTextColor(ThemeModeTextColorColor);
            this.mboundView6.setTextColor(ThemeModeTextColorColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The reset command is wired to btnDel, save to btnSure, and back to the back-button
            // layout; a null command is passed through when there is no view model.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnDel, viewModelOnResetClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, viewModelOnSaveClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, viewModelOnBackClickCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView01.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView01.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Applies the visibility worked out in the 0x35 block.
            this.mboundView10.setVisibility(ViewModelShowLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Sets a RecyclerView adapter that builds items from itemBindingKey and the observable
            // list; the remaining optional arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBindingKey, viewModelListKeypad, null, null, null, null);
        }
        // Runs any bindings still pending in the included toast layout after its setters above
        // have been called.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
