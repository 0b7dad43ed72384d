/*
 * Binds the PLU stock search layout to a PluStockQueryViewModel. The constructor casts 27 mapped
 * views plus an included toast binding, then invalidateAll marks everything dirty and schedules a
 * rebind. Dirty bits record what changed: the view model itself, or its tipMsg,
 * listItemQueryProduct and searchKey observables, which are reported through onFieldChange.
 * executeBindings clears the bits under the lock and pushes only the affected values into views.
 * Theme colours and drawables from ThemeMode are read only under the full-refresh bit 0x10, so a
 * theme switch needs invalidateAll. Text typed into the search field flows back to searchKey
 * through the inverse listener, which makes that field two-way.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Keeps one dirty-flag word, read and written under the binding's own lock, and shares it between
 * setters, observable callbacks and executeBindings.
 */
public class ContentPluStockSearchBindingImpl extends ContentPluStockSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 27 binding slots; the root at slot 0 contains the toast_my include, whose
        // binding lands in slot 26.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {26},
            new int[] {com.zaldarel.szpos.tool.R.layout.toast_my});
        // No extra id-only views are mapped, so this table stays null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The included toast binding: invalidation, pending checks, lifecycle owner and execution are
     * all forwarded to it from this binding.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // Inverse Binding Event Handlers
    // Writes the text typed into etInput back to viewModel.searchKey
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text; if the view model or its searchKey is null, the text is
            // dropped.
            String text = TextViewBindingAdapter.getTextString(etInput);
            PluStockQueryViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> searchKey = viewModel.searchKey;
                if (searchKey != null) {
                    // Setting searchKey fires its change, which becomes bit 0x4, so the next
                    // rebind writes the same text back to etInput. TextViewBindingAdapter.setText
                    // leaves the field alone when the text is unchanged, which stops the round
                    // trip from looping.
                    searchKey.set(text);
                }
            }
        }
    };

    public ContentPluStockSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 27-element array indexed by binding slot; the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ContentPluStockSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots registered in executeBindings (0 tipMsg, 1 list, 2
        // searchKey); slots 7, 2 and 25 become the superclass fields etInput, lyTradeBack and
        // queryProductRecyclerView.
        super(bindingComponent, root, 3
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            );
        // Clears the tag the layout used to locate each view once the view has been captured.
        this.etInput.setTag(null);
        this.lyTradeBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[26];
        // Registers the include as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.queryProductRecyclerView.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Must come last: it schedules executeBindings, which touches every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is the full-refresh bit and lies inside every mask
                // tested later (0x18, 0x19, 0x1a, 0x1c), so it re-reads the whole view model and
                // reapplies the theme.
                mDirtyFlags = 0x10L;
        }
        // Dirties the include too, so its text and background are reapplied in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock first, then the include's.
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
        // viewModel is the only variable this layout accepts; any other id is ignored and false is
        // returned.
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel ViewModel) {
        // Stored before the flag is raised so the rebind sees the new model. Bit 0x8 is in every
        // view-model mask, so all three observables and both commands are re-read. A null model
        // makes every bound value null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner to observe lifecycle-aware data.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 tipMsg, 1 list, 2 searchKey; any
        // other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelListItemQueryProduct((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        // ObservableField.set reports changes as BR._all, so a new tip value sets bit 0x1; any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListItemQueryProduct(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryItemViewModel> ViewModelListItemQueryProduct, int fieldId) {
        // List edits arrive as BR._all and set bit 0x2, which re-runs the adapter binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to searchKey, including one made by the inverse listener, sets bit 0x4.
     */
    private boolean onChangeViewModelSearchKey(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKey, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under the lock, so a change arriving while views are updated
        // raises fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryItemViewModel> viewModelListItemQueryProduct = null;
        int themeModeTextColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
        java.lang.String viewModelTipMsgGet = null;
        ItemBinding<com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryItemViewModel> viewModelItemQueryProductBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchKey = null;
        boolean themeModeDarkMode = false;
        Drawable keyboardIcon = null;
        com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel viewModel = mViewModel;
        int lineColorView10 = 0;
        int lineColorView12 = 0;
        int lineColorView14 = 0;
        int lineColorView16 = 0;
        int lineColorView18 = 0;
        int lineColorView20 = 0;
        int lineColorView22 = 0;
        int lineColorView24 = 0;
        Drawable mboundView9Background = null;
        java.lang.String viewModelSearchKeyGet = null;
        BindingCommand viewModelIcoKeypadClick = null;
        BindingCommand viewModelBackClick = null;
        // Theme values are static reads, so they are taken only on full refresh and never on
        // ordinary model changes.
        if ((dirtyFlags & 0x10L) != 0) {

                // read ThemeMode.textColor()
                themeModeTextColor = ThemeMode.textColor();
                // read ThemeMode.darkMode()
                themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= ThemeMode.darkMode() ? 0x10000L : 0x8000L;
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x40000L | 0x100000L | 0x400000L | 0x1000000L | 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x20000L | 0x80000L | 0x200000L | 0x800000L | 0x2000000L;
                }
            }

                // Each value is chosen by darkMode. For example, view 10 gets yellow_e8e2cc in
                // dark mode and gray_99 in light mode, as do views 12 and 24, while views 14 to 22
                // get blue_46 or grey_d2d2.
                keyboardIcon = AppCompatResources.getDrawable(mboundView8.getContext(), themeModeDarkMode ? R.drawable.icon_keyboard_grey : R.drawable.icon_keyboard_dark);
                lineColorView20 = getColorFromResource(mboundView20, themeModeDarkMode ? R.color.blue_46 : R.color.grey_d2d2);
                lineColorView12 = getColorFromResource(mboundView12, themeModeDarkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
                lineColorView18 = getColorFromResource(mboundView18, themeModeDarkMode ? R.color.blue_46 : R.color.grey_d2d2);
                lineColorView16 = getColorFromResource(mboundView16, themeModeDarkMode ? R.color.blue_46 : R.color.grey_d2d2);
                lineColorView14 = getColorFromResource(mboundView14, themeModeDarkMode ? R.color.blue_46 : R.color.grey_d2d2);
                lineColorView22 = getColorFromResource(mboundView22, themeModeDarkMode ? R.color.blue_46 : R.color.grey_d2d2);
                mboundView9Background = AppCompatResources.getDrawable(mboundView9.getContext(), themeModeDarkMode ? R.drawable.bg_11_border_e8_0 : R.drawable.bg_99_border_e5_0);
                lineColorView24 = getColorFromResource(mboundView24, themeModeDarkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
                lineColorView10 = getColorFromResource(mboundView10, themeModeDarkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
        }
        // 0x1f is the union of every bit a view-model read depends on.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1a = 0x10 | 0x8 | 0x2: full refresh, a new model, or a list change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listItemQueryProduct
                        viewModelListItemQueryProduct = viewModel.listItemQueryProduct;
                        // read viewModel.itemQueryProductBinding
                        viewModelItemQueryProductBinding = viewModel.itemQueryProductBinding;
                    }
                // Moves the listener onto the current list, or drops it when the list is null, so
                // later edits reach onFieldChange case 1.
                updateRegistration(1, viewModelListItemQueryProduct);
            }
            // The commands are plain fields and are not observed, so only a new model or a full
            // refresh (0x18) re-reads them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icoKeypadClick
                        viewModelIcoKeypadClick = viewModel.icoKeypadClick;
                        // read viewModel.backClick
                        viewModelBackClick = viewModel.backClick;
                    }
            }
            // 0x19 = full refresh, a new model, or a tipMsg change.
            if ((dirtyFlags & 0x19L) != 0) {


                // read viewModel.tipMsg
                viewModelTipMsg = viewModel != null ? viewModel.tipMsg : null;
                // Slot 0 follows whichever tipMsg field the current model holds.
                updateRegistration(0, viewModelTipMsg);


                // read viewModel.tipMsg.get()
                viewModelTipMsgGet = viewModelTipMsg != null ? viewModelTipMsg.get() : null;
            }
            // 0x1c = full refresh, a new model, or a searchKey change.
            if ((dirtyFlags & 0x1cL) != 0) {


                // read viewModel.searchKey
                viewModelSearchKey = viewModel != null ? viewModel.searchKey : null;
                // Slot 2 follows the current searchKey field, so edits made elsewhere also reach
                // the input.
                updateRegistration(2, viewModelSearchKey);


                // read viewModel.searchKey.get()
                viewModelSearchKeyGet = viewModelSearchKey != null ? viewModelSearchKey.get() : null;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelSearchKeyGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                this.etInput.setTextColor(themeModeTextColor);
            // Attached only on full refresh, which is enough because the listener reads mViewModel
            // when it fires, so a replaced model needs no reattachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyTradeBack, AppCompatResources.getDrawable(this.lyTradeBack.getContext(), ThemeMode.darkMode() ? R.drawable.shape_dark_1d2a_top_left_buttom_right_round : R.drawable.shape_gray_e5e5_top_left_buttom_right_round));
                this.mboundView01.setNoBg(true);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, ThemeMode.getDialogContentAllRoundBG());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColorView10));
                this.mboundView11.setTextColor(ThemeMode.getText());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColorView12));
                this.mboundView13.setTextColor(ThemeMode.getText());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColorView14));
                this.mboundView15.setTextColor(ThemeMode.getText());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColorView16));
                this.mboundView17.setTextColor(ThemeMode.getText());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColorView18));
                this.mboundView19.setTextColor(ThemeMode.getText());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView20, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColorView20));
                this.mboundView21.setTextColor(ThemeMode.getText());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView22, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColorView22));
                this.mboundView23.setTextColor(ThemeMode.getText());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView24, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColorView24));
                    // read ThemeMode.icoBackArrowDialog
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, ThemeMode.icoBackArrowDialog());
                this.mboundView4.setTextColor(themeModeTextColor);
                this.mboundView5.setTextColor(ThemeMode.getText());
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, ThemeMode.getCashierEditBG());
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, keyboardIcon);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, mboundView9Background);
        }
        // Both click commands are rebound together; when the model is null they receive null.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.lyTradeBack, viewModelBackClick, false);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelIcoKeypadClick, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The tip text goes into the include's variable; the include applies it in its own
            // pass below.
            this.mboundView01.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The item binding and the list come from the same model read, so they always belong
            // to the same view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.queryProductRecyclerView, viewModelItemQueryProductBinding, viewModelListItemQueryProduct, null, null, null, null);
        }
        // Runs after setText above, so the include shows the new tip in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipMsg
        flag 1 (0x2L): viewModel.listItemQueryProduct
        flag 2 (0x4L): viewModel.searchKey
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
