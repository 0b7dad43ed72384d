/*
 * Connects a product search screen to a PluSearchViewModel. The input text is bound both ways to
 * the model's searchKey. The recycler list is bound to its result list and item binding. The back
 * and keypad views get click commands, and the tip message is pushed into an included toast
 * layout. Theme colors and drawables come from ThemeMode. The setter and the observable-field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of those bits, clears them and reapplies only the view groups whose bits are set.
 * Typing in the input writes back into searchKey through etInputandroidTextAttrChanged.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * The etInput, lyTradeBack, queryProductRecyclerView and mViewModel fields are inherited from
 * ContentPluSearchBinding. This class adds the views reached only by binding index and tracks
 * three observable fields, with local ids 0 to 2.
 */
public class ContentPluSearchBindingImpl extends ContentPluSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 29 covers binding slots 0 to 28. The include entry places the toast_my layout,
        // under root index 0, at slot 28, so mapBindings produces a ToastMyBinding at bindings[28]
        // rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {28},
            new int[] {R.layout.toast_my});
        // With no id map, every view is located through its binding tag during mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Child binding for the included toast layout. This binding forwards invalidateAll, the
     * pending check, the lifecycle owner and execution to it so the two stay in step.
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
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.view.View mboundView26;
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
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the input text changes after the watcher is attached. It copies the current
        // text into viewModel.searchKey. If the model or its searchKey is null, the typed text is
        // simply not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchKey.get()
            //         is viewModel.searchKey.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel viewModel = mViewModel;
            // viewModel.searchKey
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchKey = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchKey != null
            boolean viewModelSearchKeyJavaLangObjectNull = false;



            // Both null checks must pass before set is called. Otherwise an edit made before
            // setViewModel, or with a model lacking searchKey, would throw.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchKey = viewModel.searchKey;

                viewModelSearchKeyJavaLangObjectNull = (viewModelSearchKey) != (null);
                if (viewModelSearchKeyJavaLangObjectNull) {




                    // Setting searchKey notifies onChangeViewModelSearchKey, which marks bit 0x4,
                    // so the next pass writes the text back into etInput. ObservableField.set only
                    // notifies when the new value differs from the stored one.
                    viewModelSearchKey.set(callbackArg_0);
                }
            }
        }
    };

    public ContentPluSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 29-slot array, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ContentPluSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable fields this binding registers: tipMsg, listItemQueryProduct
        // and searchKey, matching ids 0, 1 and 2 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            );
        // Clearing the tags used to locate views during mapping leaves the views' tag slot free
        // once binding is set up.
        this.etInput.setTag(null);
        this.lyTradeBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[28];
        // Registers the toast binding as a child so it is tied to this binding's lifecycle.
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
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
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
        // Links this binding to the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies theme, model and text in one
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is contained in every mask tested in
                // executeBindings (0x10, 0x1f, 0x1a, 0x18, 0x19 and 0x1c), so it already implies
                // every group. Theme values are read only under this bit, so a theme change takes
                // effect only after invalidateAll.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding still has dirty bits or if the included toast binding has
        // pending work of its own.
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
        // Only BR.viewModel is accepted. Any other id leaves state untouched and returns false. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is contained in the masks 0x1a, 0x18, 0x19 and 0x1c, so replacing the model
            // rereads the list, the commands, tipMsg and searchKey. It does not rerun the theme
            // block, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings for the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own observables follow the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is tipMsg, 1 is the result list
        // and 2 is searchKey. Any other id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelListItemQueryProduct((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        // A bit is marked only for a BR._all notification. Any other field id returns false,
        // leaves the flags unchanged and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListItemQueryProduct(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchItemViewModel> ViewModelListItemQueryProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs then sets fresh bits and causes another pass, instead of being wiped out by a clear
        // at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTipMsgGet = null;
        java.lang.String viewModelSearchKeyGet = null;
        int textColor = 0;
        android.graphics.drawable.Drawable icoKeypadDrawable = null;
        android.graphics.drawable.Drawable mboundView9Background = null;
        com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel viewModel = mViewModel;
        int mboundView10Color = 0;
        int mboundView12Color = 0;
        int mboundView14Color = 0;
        int mboundView16Color = 0;
        int mboundView18Color = 0;
        int mboundView20Color = 0;
        int mboundView22Color = 0;
        int mboundView24Color = 0;
        int mboundView26Color = 0;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelIcoKeypadClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelBackClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchItemViewModel> viewModelItemQueryProductBinding = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchItemViewModel> viewModelListItemQueryProduct = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchKey = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;

        // Theme colors and drawables are resolved only when bit 0x10 is set. A model or field
        // change alone never rereads ThemeMode.
        if ((dirtyFlags & 0x10L) != 0) {

            // read ThemeMode.textColor()
            textColor = com.zaldarel.szpos.tool.ThemeMode.textColor();
            // read ThemeMode.darkMode()
            boolean darkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
            // record which theme branches were taken
            dirtyFlags |= com.zaldarel.szpos.tool.ThemeMode.darkMode() ? 0x400L : 0x200L;
            // darkMode is read once into a local, so every color and drawable in this pass comes
            // from the same theme answer.
            if (darkMode) {
                dirtyFlags |= 0x40L | 0x100L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x400000L
                        | 0x1000000L | 0x4000000L | 0x10000000L;
            } else {
                dirtyFlags |= 0x20L | 0x80L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L
                        | 0x800000L | 0x2000000L | 0x8000000L;
            }

            // Each choice is a dark/light pair resolved against the view's own context. For
            // example, divider views get yellow_e8e2cc when darkMode is true and gray_99 when it
            // is false.
            icoKeypadDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView8.getContext(), darkMode ? R.drawable.icon_keyboard_grey : R.drawable.icon_keyboard_dark);
            mboundView12Color = getColorFromResource(this.mboundView12, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView20Color = getColorFromResource(this.mboundView20, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView14Color = getColorFromResource(this.mboundView14, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView26Color = getColorFromResource(this.mboundView26, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView9Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView9.getContext(), darkMode ? R.drawable.bg_11_border_e8_0 : R.drawable.bg_99_border_e5_0);
            mboundView16Color = getColorFromResource(this.mboundView16, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView24Color = getColorFromResource(this.mboundView24, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView18Color = getColorFromResource(this.mboundView18, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView10Color = getColorFromResource(this.mboundView10, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView22Color = getColorFromResource(this.mboundView22, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
        }
        // 0x1f gathers bits 0 to 4, so any model-related change or a full invalidate enters this
        // block. Inside it, narrower masks decide which values are reread.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1a is the list bit (0x2) plus the model bit (0x8) plus the full bit (0x10). For
            // example, a searchKey change sets only 0x4, and 0x4 & 0x1a is 0, so the adapter is
            // left alone.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemQueryProductBinding
                    viewModelItemQueryProductBinding = viewModel.itemQueryProductBinding;
                    // read viewModel.listItemQueryProduct
                    viewModelListItemQueryProduct = viewModel.listItemQueryProduct;
                }
                // Moves listener id 1 onto the current list, dropping any previously watched list.
                // A null list, when there is no model, leaves nothing registered.
                updateRegistration(1, viewModelListItemQueryProduct);
            }

            // The click commands are plain fields of the model. They are reread only when the
            // model itself is replaced (0x8) or on a full invalidate (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.icoKeypadClick
                    viewModelIcoKeypadClick = viewModel.icoKeypadClick;
                    // read viewModel.backClick
                    viewModelBackClick = viewModel.backClick;
                }
            }

            // 0x19 is the tipMsg bit plus the model bit plus the full bit.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tipMsg
                    viewModelTipMsg = viewModel.tipMsg;
                }
                // Registers listener id 0 on tipMsg so later set calls mark bit 0x1. The text is
                // null when the model or the field is null.
                updateRegistration(0, viewModelTipMsg);

                // read (viewModel.tipMsg != null) ? viewModel.tipMsg.get() : null
                viewModelTipMsgGet = ((viewModelTipMsg != null) ? viewModelTipMsg.get() : null);
            }
            // 0x1c is the searchKey bit (0x4) plus the model bit plus the full bit.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchKey
                    viewModelSearchKey = viewModel.searchKey;
                }
                updateRegistration(2, viewModelSearchKey);

                // read (viewModel.searchKey != null) ? viewModel.searchKey.get() : null
                viewModelSearchKeyGet = ((viewModelSearchKey != null) ? viewModelSearchKey.get() : null);
            }
        }
        // With no model, both commands are null and are still passed on to the views.
        if ((dirtyFlags & 0x18L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, viewModelBackClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelIcoKeypadClick, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Rebinds the recycler with the current item binding and list together, so the two
            // never come from different models.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.queryProductRecyclerView, viewModelItemQueryProductBinding, viewModelListItemQueryProduct, null, null, null, null);
        }
        if (((dirtyFlags & 0x1cL) != 0)) {

            // On the first pass this text is written before the text watcher is attached further
            // down. The initial value therefore does not echo back into searchKey.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelSearchKeyGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.etInput.setTextColor(textColor);
            // The inverse listener is attached only on a full invalidate, which is what connects
            // typing in etInput to onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
            // ThemeMode.darkMode() is queried again here instead of using the local read above, so
            // this background reflects the theme at the moment of this call.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyTradeBack, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.lyTradeBack.getContext(), com.zaldarel.szpos.tool.ThemeMode.darkMode() ? R.drawable.shape_dark_1d2a_top_left_buttom_right_round : R.drawable.shape_gray_e5e5_top_left_buttom_right_round));
            // The included toast is always told to draw without its own background on this screen.
            this.mboundView01.setNoBg(true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, com.zaldarel.szpos.tool.ThemeMode.getDialogContentAllRoundBG());
            // Each color int resolved above is wrapped as a ColorDrawable so it can serve as a
            // view background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView10Color));
            this.mboundView11.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView12Color));
            this.mboundView13.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView14Color));
            this.mboundView15.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView16Color));
            this.mboundView17.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView18Color));
            this.mboundView19.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView20, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView20Color));
            this.mboundView21.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView22, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView22Color));
            this.mboundView23.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView24, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView24Color));
            this.mboundView25.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView26, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView26Color));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, com.zaldarel.szpos.tool.ThemeMode.icoBackArrowDialog());
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, com.zaldarel.szpos.tool.ThemeMode.getCashierEditBG());
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, icoKeypadDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, mboundView9Background);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The tip message reaches the screen only through the included toast binding. A null
            // model or null tipMsg passes null here.
            this.mboundView01.setText(viewModelTipMsgGet);
        }
        // Runs the child binding's pending work in the same pass, after setNoBg and setText above
        // have queued their changes on it.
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
        flags 5-28 (0x20L-0x10000000L): ThemeMode.darkMode() branches
    flag mapping end*/
}
