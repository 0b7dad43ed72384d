/*
 * Binds a page layout with a title bar, a web view and an included toast layout to a
 * StoreBusinessWebModel, keeping the views in step with the model's observable fields and with the
 * current theme. The model arrives through setViewModel or setVariable. Each change sets a bit in
 * mDirtyFlags and asks for a rebind, and executeBindings later reads those bits, pulls only the
 * values they cover and pushes them into the views. The model's three observable fields are
 * watched under local field ids 0 to 2, and onFieldChange turns their changes back into dirty
 * bits. The included toast binding shares this binding's lifecycle owner, invalidation and pending
 * state.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;

public class ActivityStoreBusinessWebBindingImpl extends ActivityStoreBusinessWebBinding {

    /**
     * Describes the one include: the root at index 0 holds toast_my, and its binding goes into
     * slot 7 of the 13-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {7},
            new int[] {R.layout.toast_my});
        // Views located by id rather than by tag fill slots 8 to 12, after the tagged views in
        // slots 0 to 6 and the include in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 8);
        sViewsWithIds.put(R.id.foot, 9);
        sViewsWithIds.put(R.id.title_info, 10);
        sViewsWithIds.put(R.id.webView, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastMy;
    @NonNull
    private final android.view.View contentBackground;
    @NonNull
    private final android.widget.RelativeLayout roundContent;
    @NonNull
    private final android.widget.ImageView backIcon;
    @NonNull
    private final android.widget.TextView titleLabel;
    @NonNull
    private final android.widget.TextView titleValue;

    /**
     * Collects every view and the included binding into a 13-slot array in one pass over the
     * layout, then hands that array to the private constructor.
     */
    public ActivityStoreBusinessWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStoreBusinessWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the count of observed local fields and matches the three cases in
        // onFieldChange. The slot casts must follow the order of the parent constructor's
        // parameters.
        super(bindingComponent, root, 3
            , (com.zaldarel.szpos.widget.BottomBar) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[8]
            , (android.webkit.WebView) bindings[11]
            );
        // Each bound view's tag is cleared once it has been found, so that setRootTag below leaves
        // the root as the tagged view.
        this.lyTradeBack.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toastMy = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[7];
        // Registers the toast binding as contained, so it is treated as part of this binding.
        setContainedBinding(this.toastMy);
        this.contentBackground = (android.view.View) bindings[1];
        this.contentBackground.setTag(null);
        this.roundContent = (android.widget.RelativeLayout) bindings[2];
        this.roundContent.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[4];
        this.backIcon.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[5];
        this.titleLabel.setTag(null);
        this.titleValue = (android.widget.TextView) bindings[6];
        this.titleValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views, including the
        // theme values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and sets only bit 0x10. Every mask tested in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x18) contains 0x10, so this one bit
                // refreshes the theme, the title, the toast and the back command.
                mDirtyFlags = 0x10L;
        }
        // The included toast binding is invalidated as well, so it redraws together with this one.
        toastMy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work either here or in the toast binding counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toastMy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the only variable id this binding accepts. Any other id leaves the model untouched
        // and returns false.
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.activity.more.storebusiness.StoreBusinessWebModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.more.storebusiness.StoreBusinessWebModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside masks 0x19, 0x1a, 0x1c and 0x18 but not 0x10. A new model
            // therefore rereads all its fields and rebinds the back command, while the theme views
            // are left alone.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that property 60, the view model, has changed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toast binding gets the same owner, so its observers follow the same lifecycle.
        toastMy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the ones passed to updateRegistration in executeBindings: 0 is the
        // page title, 1 the tip icon and 2 the tip message. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 2 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPageTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty with bit 0x1. Returning true reports a change,
        // while any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        // Same pattern for the tip icon, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        // Same pattern for the tip message, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being set therefore raises fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageTitleText = null;
        boolean viewModelPageTitleIsNull = false;
        java.lang.String viewModelPageTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPageTitle = null;
        com.zaldarel.szpos.activity.more.storebusiness.StoreBusinessWebModel viewModel = mViewModel;
        java.lang.String viewModelTipMsgGet = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> viewModelTipMsgIco = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelBackActivityOnClickCommand = null;
        int pageMainBG = 0;
        int textColor = 0;
        boolean darkMode = false;
        android.graphics.drawable.Drawable backArrowDrawable = null;
        android.graphics.drawable.Drawable roundContentDrawable = null;
        android.graphics.drawable.Drawable backButtonDrawable = null;

        // No registration is made for these ThemeMode values, so a later theme change reaches the
        // views only through invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
                // theme values are only read on a full invalidation
                pageMainBG = com.zaldarel.szpos.tool.ThemeMode.getPageMainBG();
                textColor = com.zaldarel.szpos.tool.ThemeMode.textColor();
                backArrowDrawable = com.zaldarel.szpos.tool.ThemeMode.icoBackArrow();
                roundContentDrawable = com.zaldarel.szpos.tool.ThemeMode.roundContentBg();
                darkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();

                if((dirtyFlags & 0x10L) != 0) {
                    if(darkMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // The back button background follows the dark flag read just above: true gives
                // bg_btn_back_dark, false gives bg_btn_back_light. It is resolved through the
                // button's own context.
                backButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.lyTradeBack.getContext(), darkMode ? R.drawable.bg_btn_back_dark : R.drawable.bg_btn_back_light);
        }
        // 0x1f covers bits 0 to 4. When none of them is set, nothing from the model is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    // A null model leaves viewModelPageTitle null, so the title value stays null
                    // and the default string is used below.
                    if (viewModel != null) {
                        viewModelPageTitle = viewModel.pageTitle;
                    }
                    // Ties local field 0 to the current pageTitle observable, so its changes
                    // return through onFieldChange case 0. Running on every pass through this
                    // branch keeps a replaced model's field tracked.
                    updateRegistration(0, viewModelPageTitle);

                    if (viewModelPageTitle != null) {
                        viewModelPageTitleGet = viewModelPageTitle.get();
                    }

                    // Example: pageTitle holding null, or no model at all, gives true here and
                    // later selects store_business_manage. pageTitle holding "Orders" gives false
                    // and the text "Orders".
                    viewModelPageTitleIsNull = viewModelPageTitleGet == null;
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelPageTitleIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // Mask 0x1a: the tip icon is reread when its own field (0x2), the model (0x8) or
            // everything (0x10) changes.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelTipMsgIco = viewModel.tipMsgIco;
                    }
                    updateRegistration(1, viewModelTipMsgIco);

                    if (viewModelTipMsgIco != null) {
                        viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                    }
            }
            // Mask 0x1c: the tip message is reread on its own bit 0x4, a new model or a full
            // invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(2, viewModelTipMsg);

                    if (viewModelTipMsg != null) {
                        viewModelTipMsgGet = viewModelTipMsg.get();
                    }
            }
            // The back command has no observable of its own, so only a new model or a full
            // invalidation (0x18) rebinds it.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        viewModelBackActivityOnClickCommand = viewModel.backActivityOnClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // fall back to the default title when no page title is set
                pageTitleText = viewModelPageTitleIsNull ? titleValue.getResources().getString(R.string.store_business_manage) : viewModelPageTitleGet;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // These setters run only under bit 0x10. The toast is also told to draw without its
            // background, a fixed value set on each full invalidation.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyTradeBack, backButtonDrawable);
            this.toastMy.setNoBg(true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(pageMainBG));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.roundContent, roundContentDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backIcon, backArrowDrawable);
            this.titleLabel.setTextColor(textColor);
            this.titleValue.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Binds the click command to the back button container. The command is null when no
            // model is set.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, viewModelBackActivityOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The toast icon and text are set separately, each only when its own mask shows a
            // change.
            this.toastMy.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.toastMy.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives either the model's title or the default string chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleValue, pageTitleText);
        }
        // Runs the toast binding's pending work last, after the icon, text and background setters
        // above have updated it.
        executeBindingsOn(toastMy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageTitle
        flag 1 (0x2L): viewModel.tipMsgIco
        flag 2 (0x4L): viewModel.tipMsg
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): theme values
        flag 5 (0x20L): viewModel.pageTitle.get() == null ? @string/store_business_manage : viewModel.pageTitle.get() (false)
        flag 6 (0x40L): viewModel.pageTitle.get() == null ? @string/store_business_manage : viewModel.pageTitle.get() (true)
        flag 7 (0x80L): com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @drawable/bg_btn_back_dark : @drawable/bg_btn_back_light (false)
        flag 8 (0x100L): com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @drawable/bg_btn_back_dark : @drawable/bg_btn_back_light (true)
    flag mapping end*/
}
