/*
 * Binds a SettingWebModel and an isSetting flag to the activity_setting_web layout, applies theme
 * colours and drawables read from ThemeMode, and forwards tip text and icon into an included
 * toast_my binding. Setters and observable-field callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and updates just the views
 * whose bits are set. Bits 0x1, 0x2 and 0x4 track the pageTitle, tipMsgIco and tipMsg fields, 0x8
 * the flag, 0x10 the model, and 0x20 a full refresh that every mask in executeBindings includes.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.setting.general.SettingWebModel;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;

public class ActivitySettingWebBindingImpl extends ActivitySettingWebBinding {

    /**
     * Describes layouts included in the root at index 0: one toast_my placed at bindings slot 8;
     * the size 14 covers slots 0 to 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id instead of a binding tag, mapped to slots 9 to 13 of the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {8},
            new int[] {R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 9);
        sViewsWithIds.put(R.id.foot, 10);
        sViewsWithIds.put(R.id.title_info, 11);
        sViewsWithIds.put(R.id.webView, 12);
        sViewsWithIds.put(R.id.progress, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included toast_my layout; it receives the tip icon and text, the lifecycle
     * owner, and invalidation from this binding.
     */
    @Nullable
    private final ToastMyBinding mboundView01;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks root once and fills a 14-slot array with the views and the included
     * binding at the slots named in sIncludes and sViewsWithIds.
     */
    public ActivitySettingWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the pageTitle, tipMsgIco and tipMsg observables that onFieldChange
        // ids 0, 1 and 2 refer to.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.zaldarel.szpos.widget.BottomBar) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[9]
            , (android.webkit.WebView) bindings[12]
            );
        // Clears the tags that were used to locate these views while mapping.
        this.btnSure.setTag(null);
        this.lyTradeBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ToastMyBinding) bindings[8];
        // Registers the included binding as a child, so rebind requests it makes are handled
        // through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags root with this binding so a later bind call on the same view returns this instance.
        setRootTag(root);
        // Schedules the first full bind; until it runs the views show only the layout's defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x20; every mask in executeBindings contains it,
                // so the next pass rewrites every bound view.
                mDirtyFlags = 0x20L;
        }
        // The included toast_my binding is invalidated too, so its own bindings also rerun.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 23 and 60 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable. A value of the wrong
        // type throws ClassCastException.
        if (23 == variableId) {
            setIsSetting((Boolean) variable);
        }
        else if (60 == variableId) {
            setViewModel((SettingWebModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSetting(@Nullable Boolean IsSetting) {
        this.mIsSetting = IsSetting;
        synchronized(this) {
            // Bit 0x8 makes the next pass recompute btnSure visibility through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SettingWebModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x30 to 0x34, so every model-derived value is reread; with
            // a null model the commands, tip and icon become null and the title falls back to the
            // device_conf string.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding as well.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 pageTitle, 1
        // tipMsgIco, 2 tipMsg; returning true makes the library request a rebind.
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
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks the title
        // dirty; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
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
        // Takes and clears the pending bits under the lock, so a change arriving while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSetting = mIsSetting;
        SettingWebModel viewModel = mViewModel;
        int themeModePageMainBG = 0;
        int themeModeTextColor = 0;
        Drawable themeModeIcoBackArrow = null;
        Drawable themeModeRoundContentBg = null;
        int themeModePositiveBtnTxtColor = 0;
        boolean themeModeDarkMode = false;
        Drawable themeModeDarkModeBgBtnBack = null;
        boolean isSettingSafeUnboxIsSetting = false;
        int isSettingViewVISIBLEViewGONE = 0;
        BindingCommand viewModelSaveOnClickCommand = null;
        BindingCommand viewModelBackActivityOnClickCommand = null;
        ObservableField<java.lang.String> viewModelPageTitle = null;
        java.lang.String viewModelPageTitleGet = null;
        boolean viewModelPageTitleGetNull = false;
        java.lang.String viewModelPageTitleText = null;
        ObservableField<APPConstance.NoticeIcon> viewModelTipMsgIco = null;
        APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        ObservableField<java.lang.String> viewModelTipMsg = null;
        java.lang.String viewModelTipMsgGet = null;

        // Only a full refresh rereads ThemeMode; ordinary variable changes skip it, so a new theme
        // reaches these views only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
                // read the theme values
                themeModePageMainBG = ThemeMode.getPageMainBG();
                themeModeTextColor = ThemeMode.textColor();
                themeModeIcoBackArrow = ThemeMode.icoBackArrow();
                themeModeRoundContentBg = ThemeMode.roundContentBg();
                themeModePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x20L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // back button background depends on the dark mode
                themeModeDarkModeBgBtnBack = ((themeModeDarkMode) ? (AppCompatResources.getDrawable(lyTradeBack.getContext(), R.drawable.bg_btn_back_dark)) : (AppCompatResources.getDrawable(lyTradeBack.getContext(), R.drawable.bg_btn_back_light)));
        }
        if ((dirtyFlags & 0x28L) != 0) {

                    // A null isSetting unboxes to false, so btnSure ends up GONE unless the flag
                    // is exactly true.
                    isSettingSafeUnboxIsSetting = ViewDataBinding.safeUnbox(isSetting);
                if((dirtyFlags & 0x28L) != 0) {
                    if(isSettingSafeUnboxIsSetting) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read safeUnbox(isSetting) ? View.VISIBLE : View.GONE
                    isSettingViewVISIBLEViewGONE = ((isSettingSafeUnboxIsSetting) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x37 joins the full, model and three field bits; each inner block then rereads only
        // its own field, e.g. a tipMsg change sets 0x4, which matches 0x34 but not 0x31 or 0x32.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.saveOnClickCommand
                    viewModelSaveOnClickCommand = viewModel.saveOnClickCommand;
                    // read viewModel.backActivityOnClickCommand
                    viewModelBackActivityOnClickCommand = viewModel.backActivityOnClickCommand;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageTitle
                    viewModelPageTitle = viewModel.pageTitle;
                }
                // Slot 0 links pageTitle to onFieldChange case 0; a new field replaces the old
                // registration and a null one removes it.
                updateRegistration(0, viewModelPageTitle);

                if (viewModelPageTitle != null) {
                    // read viewModel.pageTitle.get()
                    viewModelPageTitleGet = viewModelPageTitle.get();
                }

                    // Whether the title is null decides, further down, between the field's value
                    // and the fallback string.
                    viewModelPageTitleGetNull = (viewModelPageTitleGet) == (null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelPageTitleGetNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tipMsgIco
                    viewModelTipMsgIco = viewModel.tipMsgIco;
                }
                // Slot 1 links tipMsgIco to onFieldChange case 1, with the same replace or remove
                // behaviour.
                updateRegistration(1, viewModelTipMsgIco);

                if (viewModelTipMsgIco != null) {
                    // read viewModel.tipMsgIco.get()
                    viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tipMsg
                    viewModelTipMsg = viewModel.tipMsg;
                }
                // Slot 2 links tipMsg to onFieldChange case 2.
                updateRegistration(2, viewModelTipMsg);

                if (viewModelTipMsg != null) {
                    // read viewModel.tipMsg.get()
                    viewModelTipMsgGet = viewModelTipMsg.get();
                }
            }
        }
        // Uses the same 0x31 mask as the block that computed viewModelPageTitleGetNull, so that
        // value is always current here.
        if ((dirtyFlags & 0x31L) != 0) {

                // a missing page title falls back to @string/device_conf
                viewModelPageTitleText = ((viewModelPageTitleGetNull) ? (mboundView6.getResources().getString(R.string.device_conf)) : (viewModelPageTitleGet));
        }
        // Theme values and the fixed setup of btnSure and the included toast run only on a full
        // refresh and are not repeated on later passes.
        if ((dirtyFlags & 0x20L) != 0) {

                btnSure.setTextColor(themeModePositiveBtnTxtColor);
                ViewAdapter.setRoundByteRes(btnSure, false, false);
                ViewBindingAdapter.setBackground(lyTradeBack, themeModeDarkModeBgBtnBack);
                mboundView01.setNoBg(true);
                ViewBindingAdapter.setBackground(mboundView1, Converters.convertColorToDrawable(themeModePageMainBG));
                ViewBindingAdapter.setBackground(mboundView2, themeModeRoundContentBg);
                ImageViewBindingAdapter.setImageDrawable(mboundView4, themeModeIcoBackArrow);
                mboundView5.setTextColor(themeModeTextColor);
                mboundView6.setTextColor(themeModeTextColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // Depends only on the flag, not on the model, so it follows setIsSetting alone.
                btnSure.setVisibility(isSettingViewVISIBLEViewGONE);
        }
        // Click commands are rebound whenever the model changes; with a null model both are passed
        // as null.
        if ((dirtyFlags & 0x30L) != 0) {

                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(btnSure, viewModelSaveOnClickCommand, false);
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(lyTradeBack, viewModelBackActivityOnClickCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // Icon and text go to the included binding, which updates its own views when
                // executeBindingsOn runs it below.
                mboundView01.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                mboundView01.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                TextViewBindingAdapter.setText(mboundView6, viewModelPageTitleText);
        }
        // Runs the included binding's pending work in this same pass, after its icon and text have
        // been set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
