/*
 * Keeps a RelativeLayout holding an entry box, two RecyclerViews, a refresh layout, scroll icons
 * and hint and loading labels in step with a PluViewModel and a hint string. Setters and observer
 * callbacks only OR a bit into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose masks they
 * hit, re-registers the observed fields and writes the views. Text typed into edit travels the
 * other way, through editAndroidTextAttrChanged into viewModel.inputValue. ThemeMode icons,
 * colours and backgrounds are read only on a full invalidate, which the constructor schedules for
 * the first pass.
 */
package com.zaldarel.szpos.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.plu.PluClzItemViewModel;
import com.zaldarel.szpos.viewmodel.plu.PluItemViewModel;
import com.zaldarel.szpos.viewmodel.plu.PluViewModel;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Dirty-bit layout used throughout: 0x1 to 0x400 are the eleven observed view-model fields in
 * local field id order 0 to 10, 0x800 is hint, 0x1000 is viewModel and 0x2000 is a full
 * invalidate. Every mask that executeBindings tests contains 0x2000, so a full invalidate
 * refreshes every view. Any new observed field needs its own bit below 0x800, a case in
 * onFieldChange and an updateRegistration call with the same id.
 */
public class ViewPluBindingImpl extends ViewPluBinding  {

    /**
     * No included layouts, so mapBindings is given null here and every view comes from this layout
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to binding slots 19 to 22, which mapBindings fills by looking the views
     * up by id; the other slots are filled from the layout's own view tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 19 and 20 become the edit keyboard and input layouts, 21 the full keyboard and 22
        // the number pad, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_edit_keyboard, 19);
        sViewsWithIds.put(R.id.ly_input, 20);
        sViewsWithIds.put(R.id.full_keyboard, 21);
        sViewsWithIds.put(R.id.num_keypad, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    /**
     * These views are held only here, not in the parent class; each is written by executeBindings.
     */
    @NonNull
    private final ImageView scrollClzUpIcon;
    @NonNull
    private final ImageView scrollDownIcon;
    @NonNull
    private final TextView txtEditHint;
    @NonNull
    private final MyLoadingProgressBar txtEditLoading;
    @NonNull
    private final TextView txtListProductEmptyHint;
    @NonNull
    private final TextView txtListProductLoading;
    // Inverse Binding Event Handlers
    private InverseBindingListener editAndroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change in edit once the watcher is installed during a full bind. It
        // reads mViewModel at call time, so it always writes to the latest view model. If either
        // the view model or its inputValue is null, the typed text is not stored anywhere and only
        // the EditText holds it.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputValue.get()
            //         is viewModel.inputValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // viewModel.inputValue
            androidx.databinding.ObservableField<java.lang.String> viewModelInputValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputValue != null
            boolean viewModelInputValueJavaLangObjectNull = false;
            // viewModel
            com.zaldarel.szpos.viewmodel.plu.PluViewModel viewModel = mViewModel;



            // Both null checks must pass before anything is written; a missing view model is a
            // normal state before setViewModel is called.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputValue = viewModel.inputValue;

                viewModelInputValueJavaLangObjectNull = (viewModelInputValue) != (null);
                if (viewModelInputValueJavaLangObjectNull) {




                    // Once executeBindings has registered inputValue as local field 2, this set
                    // marks bit 0x4 and schedules a rebind that writes the value back into edit
                    // and recomputes whether txtEditHint shows.
                    viewModelInputValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x2000. Guarded by synchronized(this) wherever it is read or
     * written.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view and returns 23 views in binding-slot order, from layout tags
     * and sViewsWithIds; slot 0 is the root itself.
     */
    public ViewPluBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of observable local fields, ids 0 to 10, that
     * onFieldChange and updateRegistration use. The slot indices cast here must match the layout's
     * order; a mismatch fails with ClassCastException at construction.
     */
    private ViewPluBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.zaldarel.szpos.widget.MulLineEditTextView) bindings[15]
            , (com.zaldarel.szpos.widget.FullKeyboardView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.zaldarel.szpos.widget.PluNumPadView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
            );
        // mapBindings found these views through their tags; each is now held in a field, so the
        // tags are cleared.
        this.btnKeypad.setTag(null);
        this.btnPluScrollDown.setTag(null);
        this.btnPluScrollUp.setTag(null);
        this.edit.setTag(null);
        this.icoScan.setTag(null);
        this.lyClzScroll.setTag(null);
        this.lyEdit.setTag(null);
        this.lyPluScroll.setTag(null);
        this.lyPluScrollContainer.setTag(null);
        // Slot 0 is the layout root; it receives a ThemeMode background in executeBindings.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.scrollClzUpIcon = (android.widget.ImageView) bindings[10];
        this.scrollClzUpIcon.setTag(null);
        this.scrollDownIcon = (android.widget.ImageView) bindings[11];
        this.scrollDownIcon.setTag(null);
        this.txtEditHint = (android.widget.TextView) bindings[16];
        this.txtEditHint.setTag(null);
        this.txtEditLoading = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[18];
        this.txtEditLoading.setTag(null);
        this.txtListProductEmptyHint = (android.widget.TextView) bindings[3];
        this.txtListProductEmptyHint.setTag(null);
        this.txtListProductLoading = (android.widget.TextView) bindings[4];
        this.txtListProductLoading.setTag(null);
        // The two RecyclerViews and the refresh layout come from the parent class fields set by
        // super above.
        this.recyclerClass.setTag(null);
        this.recyclerPlu.setTag(null);
        this.refreshLayout.setTag(null);
        // Tags the root with this binding so it can later be found from the view.
        setRootTag(root);
        // Schedules the first full bind, so theme drawables, colours and null-view-model defaults
        // are applied even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 instead of OR-ing it in; nothing pending is lost, because 0x2000 is part of
     * every mask in executeBindings. It is also the only path that re-reads ThemeMode, so a theme
     * switch reaches these views only through this call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the initial all-ones value; this binding has no
     * child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 16 and 60 are the variable ids for hint and viewModel. Any other id returns false and
     * changes nothing. A value of the wrong type for a known id throws ClassCastException from the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.plu.PluViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and shown as the R.string.hint_product_bar_code text at bind time. The
     * field is stored before the bit is set, so the rebind sees the new value.
     */
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            // Bit 0x800 hits only the 0x2800 masks, so a new hint touches txtEditHint's text and
            // nothing else.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is in every view-model mask, so all commands, observed fields, registrations and
     * adapters are redone for the new model; ThemeMode is not re-read. With null, every read stays
     * null or false: scroll-button alphas become 0.3f, the scroller layouts go GONE, txtEditHint
     * shows, and the empty-list hint stays GONE.
     */
    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.plu.PluViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable changes; a true result makes the base
     * class schedule a rebind. Each case id must equal the id passed to updateRegistration for
     * that field in executeBindings, and the cast must match that field's type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPluScrollDownEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowPluListLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPluScrollUpEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowEditIcoLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPluScrollerEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelListClassify((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.plu.PluClzItemViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelClzScrollerEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelClzScrollDownEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelListProduct((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.plu.PluItemViewModel>) object, fieldId);
            case 10 :
                return onChangeViewModelClzScrollUpEnable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 10 is ignored and triggers no rebind.
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableBoolean reports, marks bit 0x1. That bit
     * makes the next pass recompute btnPluScrollDown's alpha.
     */
    private boolean onChangeViewModelPluScrollDownEnable(androidx.databinding.ObservableBoolean ViewModelPluScrollDownEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns both the loading label's visibility and the empty-list hint, since that hint
     * depends on loading being off.
     */
    private boolean onChangeViewModelShowPluListLoading(androidx.databinding.ObservableBoolean ViewModelShowPluListLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rewrites edit's text and txtEditHint's visibility.
     */
    private boolean onChangeViewModelInputValue(androidx.databinding.ObservableField<java.lang.String> ViewModelInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes btnPluScrollUp's alpha.
     */
    private boolean onChangeViewModelPluScrollUpEnable(androidx.databinding.ObservableBoolean ViewModelPluScrollUpEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 flips btnKeypad and the txtEditLoading spinner together.
     */
    private boolean onChangeViewModelShowEditIcoLoading(androidx.databinding.ObservableBoolean ViewModelShowEditIcoLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recomputes lyPluScrollContainer's visibility.
     */
    private boolean onChangeViewModelPluScrollerEnable(androidx.databinding.ObservableBoolean ViewModelPluScrollerEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires for any change to the category list; bit 0x40 re-runs setAdapter on recyclerClass.
     */
    private boolean onChangeViewModelListClassify(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.plu.PluClzItemViewModel> ViewModelListClassify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recomputes lyClzScroll's visibility.
     */
    private boolean onChangeViewModelClzScrollerEnable(androidx.databinding.ObservableBoolean ViewModelClzScrollerEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 updates scrollDownIcon's alpha and clickability.
     */
    private boolean onChangeViewModelClzScrollDownEnable(androidx.databinding.ObservableBoolean ViewModelClzScrollDownEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires for any change to the product list; bit 0x200 re-runs setAdapter on recyclerPlu and
     * rechecks whether the empty-list hint shows.
     */
    private boolean onChangeViewModelListProduct(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.plu.PluItemViewModel> ViewModelListProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 updates scrollClzUpIcon's alpha and clickability.
     */
    private boolean onChangeViewModelClzScrollUpEnable(androidx.databinding.ObservableBoolean ViewModelClzScrollUpEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Does the whole view update in one pass: compute every needed value first, then write views,
     * each step gated by the same mask as the value it uses. Values whose mask is not hit keep
     * their zero, null or false defaults but are never written, so views keep their previous
     * state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hint = mHint;
        PluViewModel viewModel = mViewModel;
        boolean hintJavaLangObjectNull = false;
        Drawable keypadIco = null;
        Drawable clzScrollUpIco = null;
        Drawable clzScrollDownIco = null;
        Drawable pluScrollUpIco = null;
        Drawable pluScrollDownIco = null;
        Drawable lyPluScrollBackgroundBorder = null;
        int recyclerClassBackgroundColor = 0;
        float listProductEmptyHintAlpha = 0;
        BindingCommand viewModelClzScrollDownClickCommand = null;
        BindingCommand viewModelScanClickCommand = null;
        BindingCommand viewModelOnLoadMoreCommand = null;
        BindingCommand viewModelClzScrollUpClickCommand = null;
        BindingCommand viewModelPluScrollDownClickCommand = null;
        BindingCommand viewModelNoneClickCommand = null;
        BindingCommand viewModelPluScrollUpClickCommand = null;
        float btnPluScrollDownAlpha = 0;
        boolean viewModelShowPluListLoadingNotGet = false;
        int txtListProductLoadingVisibility = 0;
        ItemBinding<PluClzItemViewModel> viewModelItemBindingClassify = null;
        ObservableList<PluClzItemViewModel> viewModelListClassify = null;
        java.lang.String viewModelInputValueGet = null;
        int txtEditHintVisibility = 0;
        ItemBinding<PluItemViewModel> viewModelItemBindingProduct = null;
        ObservableList<PluItemViewModel> viewModelListProduct = null;
        float btnPluScrollUpAlpha = 0;
        int btnKeypadVisibility = 0;
        int txtEditLoadingVisibility = 0;
        int lyPluScrollContainerVisibility = 0;
        int lyClzScrollVisibility = 0;
        boolean viewModelClzScrollDownEnableGet = false;
        float scrollDownIconAlpha = 0;
        boolean viewModelClzScrollUpEnableGet = false;
        float scrollClzUpIconAlpha = 0;
        boolean viewModelListProductEmpty = false;
        int txtListProductEmptyHintVisibility = 0;

        // Resolve whether hint is null up front; the text chosen from it is applied at the end of
        // the compute phase.
        if ((dirtyFlags & 0x2800L) != 0) {

                // read hint == null
                hintJavaLangObjectNull = (hint) == (null);
            if((dirtyFlags & 0x2800L) != 0) {
                if(hintJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Runs only on a full invalidate. Every theme-dependent drawable, colour and alpha comes
        // from ThemeMode here; darkMode picks between gold and dark icon variants and between two
        // border and background resources.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read ThemeMode.keypadIco()
                keypadIco = ThemeMode.keypadIco();
                // read ThemeMode.darkMode()
                boolean darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x2000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x80000000L | 0x200000000L | 0x2000000000L | 0x8000000000L | 0x20000000000L | 0x80000000000L | 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L | 0x100000000L | 0x1000000000L | 0x4000000000L | 0x10000000000L | 0x40000000000L | 0x100000000000L;
                }
            }
                // Each drawable is loaded through its own target view's context, so it takes that
                // view's theme.
                Context scrollClzUpIconContext = scrollClzUpIcon.getContext();
                // Both category and product scroll icons, up and down alike, use the same
                // ico_lower drawable pair; only darkMode decides gold or dark.
                clzScrollUpIco = ((darkMode) ? (AppCompatResources.getDrawable(scrollClzUpIconContext, R.drawable.ico_lower_gold)) : (AppCompatResources.getDrawable(scrollClzUpIconContext, R.drawable.ico_lower_dark)));
                Context btnPluScrollUpContext = btnPluScrollUp.getContext();
                pluScrollUpIco = ((darkMode) ? (AppCompatResources.getDrawable(btnPluScrollUpContext, R.drawable.ico_lower_gold)) : (AppCompatResources.getDrawable(btnPluScrollUpContext, R.drawable.ico_lower_dark)));
                // Dark mode uses R.color.blue_213245 and light mode R.color.white; the resulting
                // colour int is turned into a drawable when written.
                recyclerClassBackgroundColor = getColorFromResource(recyclerClass, ((darkMode) ? (R.color.blue_213245) : (R.color.white)));
                lyPluScrollBackgroundBorder = AppCompatResources.getDrawable(lyPluScroll.getContext(), ((darkMode) ? (R.drawable.bg_border_66_2) : (R.drawable.bg_border_d2_2)));
                Context btnPluScrollDownContext = btnPluScrollDown.getContext();
                pluScrollDownIco = ((darkMode) ? (AppCompatResources.getDrawable(btnPluScrollDownContext, R.drawable.ico_lower_gold)) : (AppCompatResources.getDrawable(btnPluScrollDownContext, R.drawable.ico_lower_dark)));
                // Dark mode fades the empty-list hint to 0.3f; light mode leaves it fully opaque
                // at 1.0f.
                listProductEmptyHintAlpha = ((darkMode) ? (0.3f) : (1.0f));
                clzScrollDownIco = ((darkMode) ? (AppCompatResources.getDrawable(scrollDownIcon.getContext(), R.drawable.ico_lower_gold)) : (AppCompatResources.getDrawable(scrollDownIcon.getContext(), R.drawable.ico_lower_dark)));
        }

        // 0x37ff covers the eleven field bits, viewModel and full invalidate but not hint, so a
        // hint-only change skips all view-model work.
        if ((dirtyFlags & 0x37ffL) != 0) {


                // The commands are plain fields, not observables, so replacing one on the same
                // view model takes effect only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x3000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clzScrollDownClickCommand
                            viewModelClzScrollDownClickCommand = viewModel.clzScrollDownClickCommand;
                            // read viewModel.scanClickCommand
                            viewModelScanClickCommand = viewModel.scanClickCommand;
                            // read viewModel.onLoadMoreCommand
                            viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                            // read viewModel.clzScrollUpClickCommand
                            viewModelClzScrollUpClickCommand = viewModel.clzScrollUpClickCommand;
                            // read viewModel.pluScrollDownClickCommand
                            viewModelPluScrollDownClickCommand = viewModel.pluScrollDownClickCommand;
                            // read viewModel.noneClickCommand
                            viewModelNoneClickCommand = viewModel.noneClickCommand;
                            // read viewModel.pluScrollUpClickCommand
                            viewModelPluScrollUpClickCommand = viewModel.pluScrollUpClickCommand;
                        }
                }
                // Each observed field follows the same steps: read the field, register it under
                // its local id, then read its value with false as the default.
                if ((dirtyFlags & 0x3001L) != 0) {
                        ObservableBoolean viewModelPluScrollDownEnable = null;
                        boolean viewModelPluScrollDownEnableGet = false;

                        if (viewModel != null) {
                            // read viewModel.pluScrollDownEnable
                            viewModelPluScrollDownEnable = viewModel.pluScrollDownEnable;
                        }
                    // Registering under id 0 also replaces any earlier registration, so after a
                    // model change the old model's field no longer triggers rebinds; passing null
                    // just unregisters.
                    updateRegistration(0, viewModelPluScrollDownEnable);


                        if (viewModelPluScrollDownEnable != null) {
                            // read viewModel.pluScrollDownEnable.get()
                            viewModelPluScrollDownEnableGet = viewModelPluScrollDownEnable.get();
                        }
                    if((dirtyFlags & 0x3001L) != 0) {
                        if(viewModelPluScrollDownEnableGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // read viewModel.pluScrollDownEnable.get() ? 1.0f : 0.3f
                    btnPluScrollDownAlpha = ((viewModelPluScrollDownEnableGet) ? (1.0f) : (0.3f));
                }
                // The mask includes listProduct's bit 0x200 because the empty-list hint depends on
                // both loading state and list contents.
                if ((dirtyFlags & 0x3202L) != 0) {
                        ObservableBoolean viewModelShowPluListLoading = null;
                        boolean viewModelShowPluListLoadingGet = false;

                        if (viewModel != null) {
                            // read viewModel.showPluListLoading
                            viewModelShowPluListLoading = viewModel.showPluListLoading;
                        }
                    updateRegistration(1, viewModelShowPluListLoading);


                        if (viewModelShowPluListLoading != null) {
                            // read viewModel.showPluListLoading.get()
                            viewModelShowPluListLoadingGet = viewModelShowPluListLoading.get();
                        }
                    if((dirtyFlags & 0x3002L) != 0) {
                        if(viewModelShowPluListLoadingGet) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    // The loading label is recomputed only when loading, viewModel or a full
                    // invalidate changed, not on a list-only change.
                    if ((dirtyFlags & 0x3002L) != 0) {
                        // read viewModel.showPluListLoading.get() ? View.VISIBLE : View.GONE
                        txtListProductLoadingVisibility = ((viewModelShowPluListLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // read !viewModel.showPluListLoading.get()
                    viewModelShowPluListLoadingNotGet = !viewModelShowPluListLoadingGet;
                    // Bit 0x8000000000000L records that loading is off; the step further down
                    // reads listProduct.isEmpty() only when this bit is set.
                    if((dirtyFlags & 0x3202L) != 0) {
                        if(viewModelShowPluListLoadingNotGet) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }
                }
                // Item layout binding and category list are read together because setAdapter needs
                // both.
                if ((dirtyFlags & 0x3040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBindingClassify
                            viewModelItemBindingClassify = viewModel.itemBindingClassify;
                            // read viewModel.listClassify
                            viewModelListClassify = viewModel.listClassify;
                        }
                    // Registered as local field 6, so list edits mark 0x40 and rerun the adapter
                    // binding.
                    updateRegistration(6, viewModelListClassify);
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                        ObservableField<java.lang.String> viewModelInputValue = null;

                        if (viewModel != null) {
                            // read viewModel.inputValue
                            viewModelInputValue = viewModel.inputValue;
                        }
                    updateRegistration(2, viewModelInputValue);


                        // Null and empty both count as empty, so txtEditHint shows for null or ""
                        // and goes GONE for a value such as "12".
                        if (viewModelInputValue != null) {
                            // read viewModel.inputValue.get()
                            viewModelInputValueGet = viewModelInputValue.get();
                        }
                    // read TextUtils.isEmpty(viewModel.inputValue.get())
                    boolean viewModelInputValueEmpty = TextUtils.isEmpty(viewModelInputValueGet);
                    if((dirtyFlags & 0x3004L) != 0) {
                        if(viewModelInputValueEmpty) {
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000L;
                        }
                    }
                    // read TextUtils.isEmpty(viewModel.inputValue.get()) ? View.VISIBLE : View.GONE
                    txtEditHintVisibility = ((viewModelInputValueEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Product item binding and product list are read together for recyclerPlu's
                // adapter.
                if ((dirtyFlags & 0x3200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBindingProduct
                            viewModelItemBindingProduct = viewModel.itemBindingProduct;
                            // read viewModel.listProduct
                            viewModelListProduct = viewModel.listProduct;
                        }
                    // Registered as local field 9; the empty-list step below registers the same id
                    // again with the same list.
                    updateRegistration(9, viewModelListProduct);
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                        ObservableBoolean viewModelPluScrollUpEnable = null;
                        boolean viewModelPluScrollUpEnableGet = false;

                        if (viewModel != null) {
                            // read viewModel.pluScrollUpEnable
                            viewModelPluScrollUpEnable = viewModel.pluScrollUpEnable;
                        }
                    updateRegistration(3, viewModelPluScrollUpEnable);


                        if (viewModelPluScrollUpEnable != null) {
                            // read viewModel.pluScrollUpEnable.get()
                            viewModelPluScrollUpEnableGet = viewModelPluScrollUpEnable.get();
                        }
                    if((dirtyFlags & 0x3008L) != 0) {
                        if(viewModelPluScrollUpEnableGet) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                    // read viewModel.pluScrollUpEnable.get() ? 1.0f : 0.3f
                    btnPluScrollUpAlpha = ((viewModelPluScrollUpEnableGet) ? (1.0f) : (0.3f));
                }
                // While loading, btnKeypad turns INVISIBLE, keeping its layout space, and
                // txtEditLoading becomes VISIBLE. When not loading the keypad shows and the
                // spinner is GONE, so the two never show at once.
                if ((dirtyFlags & 0x3010L) != 0) {
                        ObservableBoolean viewModelShowEditIcoLoading = null;
                        boolean viewModelShowEditIcoLoadingGet = false;

                        if (viewModel != null) {
                            // read viewModel.showEditIcoLoading
                            viewModelShowEditIcoLoading = viewModel.showEditIcoLoading;
                        }
                    updateRegistration(4, viewModelShowEditIcoLoading);


                        if (viewModelShowEditIcoLoading != null) {
                            // read viewModel.showEditIcoLoading.get()
                            viewModelShowEditIcoLoadingGet = viewModelShowEditIcoLoading.get();
                        }
                    if((dirtyFlags & 0x3010L) != 0) {
                        if(viewModelShowEditIcoLoadingGet) {
                                dirtyFlags |= 0x8000L | 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L | 0x40000L;
                        }
                    }
                    // read viewModel.showEditIcoLoading.get() ? View.INVISIBLE : View.VISIBLE
                    btnKeypadVisibility = ((viewModelShowEditIcoLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.showEditIcoLoading.get() ? View.VISIBLE : View.GONE
                    txtEditLoadingVisibility = ((viewModelShowEditIcoLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // When the flag is false or missing, lyPluScrollContainer is GONE rather than
                // INVISIBLE, so it frees its space.
                if ((dirtyFlags & 0x3020L) != 0) {
                        ObservableBoolean viewModelPluScrollerEnable = null;
                        boolean viewModelPluScrollerEnableGet = false;

                        if (viewModel != null) {
                            // read viewModel.pluScrollerEnable
                            viewModelPluScrollerEnable = viewModel.pluScrollerEnable;
                        }
                    updateRegistration(5, viewModelPluScrollerEnable);


                        if (viewModelPluScrollerEnable != null) {
                            // read viewModel.pluScrollerEnable.get()
                            viewModelPluScrollerEnableGet = viewModelPluScrollerEnable.get();
                        }
                    if((dirtyFlags & 0x3020L) != 0) {
                        if(viewModelPluScrollerEnableGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    // read viewModel.pluScrollerEnable.get() ? View.VISIBLE : View.GONE
                    lyPluScrollContainerVisibility = ((viewModelPluScrollerEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same rule for lyClzScroll: visible only while clzScrollerEnable is true.
                if ((dirtyFlags & 0x3080L) != 0) {
                        ObservableBoolean viewModelClzScrollerEnable = null;
                        boolean viewModelClzScrollerEnableGet = false;

                        if (viewModel != null) {
                            // read viewModel.clzScrollerEnable
                            viewModelClzScrollerEnable = viewModel.clzScrollerEnable;
                        }
                    updateRegistration(7, viewModelClzScrollerEnable);


                        if (viewModelClzScrollerEnable != null) {
                            // read viewModel.clzScrollerEnable.get()
                            viewModelClzScrollerEnableGet = viewModelClzScrollerEnable.get();
                        }
                    if((dirtyFlags & 0x3080L) != 0) {
                        if(viewModelClzScrollerEnableGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // read viewModel.clzScrollerEnable.get() ? View.VISIBLE : View.GONE
                    lyClzScrollVisibility = ((viewModelClzScrollerEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The value is kept in a method-level variable because the write phase uses it
                // twice, for alpha and for clickability.
                if ((dirtyFlags & 0x3100L) != 0) {
                        ObservableBoolean viewModelClzScrollDownEnable = null;

                        if (viewModel != null) {
                            // read viewModel.clzScrollDownEnable
                            viewModelClzScrollDownEnable = viewModel.clzScrollDownEnable;
                        }
                    updateRegistration(8, viewModelClzScrollDownEnable);


                        if (viewModelClzScrollDownEnable != null) {
                            // read viewModel.clzScrollDownEnable.get()
                            viewModelClzScrollDownEnableGet = viewModelClzScrollDownEnable.get();
                        }
                    if((dirtyFlags & 0x3100L) != 0) {
                        if(viewModelClzScrollDownEnableGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // read viewModel.clzScrollDownEnable.get() ? 1.0f : 0.3f
                    scrollDownIconAlpha = ((viewModelClzScrollDownEnableGet) ? (1.0f) : (0.3f));
                }
                // Same pattern as the down icon, feeding scrollClzUpIcon's alpha and clickability.
                if ((dirtyFlags & 0x3400L) != 0) {
                        ObservableBoolean viewModelClzScrollUpEnable = null;

                        if (viewModel != null) {
                            // read viewModel.clzScrollUpEnable
                            viewModelClzScrollUpEnable = viewModel.clzScrollUpEnable;
                        }
                    updateRegistration(10, viewModelClzScrollUpEnable);


                        if (viewModelClzScrollUpEnable != null) {
                            // read viewModel.clzScrollUpEnable.get()
                            viewModelClzScrollUpEnableGet = viewModelClzScrollUpEnable.get();
                        }
                    if((dirtyFlags & 0x3400L) != 0) {
                        if(viewModelClzScrollUpEnableGet) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                    }
                    // read viewModel.clzScrollUpEnable.get() ? 1.0f : 0.3f
                    scrollClzUpIconAlpha = ((viewModelClzScrollUpEnableGet) ? (1.0f) : (0.3f));
                }
        }
        // A null hint falls back to the R.string.hint_product_bar_code text, loaded through
        // txtEditHint's resources.
        if ((dirtyFlags & 0x2800L) != 0) {

                // read hint == null ? @string/hint_product_bar_code : hint
                hint = ((hintJavaLangObjectNull) ? (txtEditHint.getResources().getString(R.string.hint_product_bar_code)) : (hint));
        }
        else {
                hint = null;
        }
        // Reached only when loading is off and a loading, list, viewModel or full-invalidate bit
        // was set, so list emptiness is not checked while the loading label shows.
        if ((dirtyFlags & 0x8000000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listProduct
                    viewModelListProduct = viewModel.listProduct;
                }
            updateRegistration(9, viewModelListProduct);


                // A null list leaves the flag false, so the empty hint stays hidden rather than
                // showing for a missing list.
                if (viewModelListProduct != null) {
                    // read viewModel.listProduct.isEmpty()
                    viewModelListProductEmpty = viewModelListProduct.isEmpty();
                }
        }
        // Example: loading false and a list of 0 items gives true and the hint is VISIBLE; loading
        // true gives false and GONE whatever the list holds.
        if ((dirtyFlags & 0x3202L) != 0) {

                // read !viewModel.showPluListLoading.get() ? viewModel.listProduct.isEmpty() : false
                boolean showListProductEmptyHint = ((viewModelShowPluListLoadingNotGet) ? (viewModelListProductEmpty) : (false));
            if((dirtyFlags & 0x3202L) != 0) {
                if(showListProductEmptyHint) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
                txtListProductEmptyHintVisibility = ((showListProductEmptyHint) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.btnKeypad, keypadIco);
            // Start of the theme writes, gated by the same full-invalidate bit as the values
            // computed above.
            ImageViewBindingAdapter.setImageDrawable(this.btnPluScrollDown, pluScrollDownIco);
            ImageViewBindingAdapter.setImageDrawable(this.btnPluScrollUp, pluScrollUpIco);
            // edit's text colour and lyEdit's background come straight from ThemeMode at write
            // time rather than from the block above.
            this.edit.setTextColor(ThemeMode.getText());
            // Only the after-change callback is attached, and only during a full bind; it is what
            // sends typed text to viewModel.inputValue.
            TextViewBindingAdapter.setTextWatcher(this.edit, null, null, null, editAndroidTextAttrChanged);
            ViewBindingAdapter.setBackground(this.lyEdit, ThemeMode.getCashierEditBG());
            ViewBindingAdapter.setBackground(this.lyPluScroll, lyPluScrollBackgroundBorder);
            // The root, lyEdit and refreshLayout backgrounds come from ThemeMode; lyPluScroll uses
            // the border chosen by darkMode above.
            ViewBindingAdapter.setBackground(this.rootView, ThemeMode.getCartActionBtnBg());
            ImageViewBindingAdapter.setImageDrawable(this.scrollClzUpIcon, clzScrollUpIco);
            ImageViewBindingAdapter.setImageDrawable(this.scrollDownIcon, clzScrollDownIco);
            // Wraps the resolved colour int in a drawable so it can be set as a background.
            ViewBindingAdapter.setBackground(this.recyclerClass, Converters.convertColorToDrawable(recyclerClassBackgroundColor));
            ViewBindingAdapter.setBackground(this.refreshLayout, ThemeMode.bgPluGrid());
            // View.setAlpha exists only from API 11, so every alpha write in this method is
            // guarded the same way.
            if(getBuildSdkInt() >= 11) {

                this.txtListProductEmptyHint.setAlpha(listProductEmptyHintAlpha);
            }
        }
        // Both visibilities come from one flag and are written together so keypad and spinner stay
        // in step.
        if ((dirtyFlags & 0x3010L) != 0) {
            // api target 1

            this.btnKeypad.setVisibility(btnKeypadVisibility);
            this.txtEditLoading.setVisibility(txtEditLoadingVisibility);
        }
        // Only the alpha reflects pluScrollDownEnable; btnPluScrollDown's clickability is not set
        // by this binding.
        if ((dirtyFlags & 0x3001L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.btnPluScrollDown.setAlpha(btnPluScrollDownAlpha);
            }
        }
        // With a null view model every command here is null and is handed on as null.
        if ((dirtyFlags & 0x3000L) != 0) {
            // api target 1

            ViewAdapter.onClickCommand(this.btnPluScrollDown, viewModelPluScrollDownClickCommand, false);
            ViewAdapter.onClickCommand(this.btnPluScrollUp, viewModelPluScrollUpClickCommand, false);
            ViewAdapter.onClickCommand(this.icoScan, viewModelScanClickCommand, false);
            // Both scroller containers are bound to the same noneClickCommand.
            ViewAdapter.onClickCommand(this.lyClzScroll, viewModelNoneClickCommand, false);
            ViewAdapter.onClickCommand(this.lyPluScrollContainer, viewModelNoneClickCommand, false);
            ViewAdapter.onClickCommand(this.scrollClzUpIcon, viewModelClzScrollUpClickCommand, false);
            ViewAdapter.onClickCommand(this.scrollDownIcon, viewModelClzScrollDownClickCommand, false);
            // Only the load-more command is bound on the refresh layout; the refresh command
            // argument is null.
            com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, null, viewModelOnLoadMoreCommand);
        }
        // As with the down button, only the alpha follows pluScrollUpEnable.
        if ((dirtyFlags & 0x3008L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.btnPluScrollUp.setAlpha(btnPluScrollUpAlpha);
            }
        }
        // The text and the hint's visibility are both derived from the same inputValue read, so
        // they always match.
        if ((dirtyFlags & 0x3004L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.edit, viewModelInputValueGet);
            this.txtEditHint.setVisibility(txtEditHintVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // api target 1

            this.lyClzScroll.setVisibility(lyClzScrollVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // api target 1

            this.lyPluScrollContainer.setVisibility(lyPluScrollContainerVisibility);
        }
        // Unlike the product scroll buttons, the category icons also turn clickability off when
        // disabled, so a faded icon ignores taps.
        if ((dirtyFlags & 0x3400L) != 0) {
            if(getBuildSdkInt() >= 11) {

                this.scrollClzUpIcon.setAlpha(scrollClzUpIconAlpha);
            }
            this.scrollClzUpIcon.setClickable(viewModelClzScrollUpEnableGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            if(getBuildSdkInt() >= 11) {

                this.scrollDownIcon.setAlpha(scrollDownIconAlpha);
            }
            this.scrollDownIcon.setClickable(viewModelClzScrollDownEnableGet);
        }
        // Writes the resolved hint, the fallback string when hint was null.
        if ((dirtyFlags & 0x2800L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.txtEditHint, hint);
        }
        // Written on loading, list, viewModel or full-invalidate changes, in line with its compute
        // step.
        if ((dirtyFlags & 0x3202L) != 0) {
            // api target 1

            this.txtListProductEmptyHint.setVisibility(txtListProductEmptyHintVisibility);
        }
        // Written only when the loading flag, viewModel or a full invalidate changed.
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target 1

            this.txtListProductLoading.setVisibility(txtListProductLoadingVisibility);
        }
        // Rebinds recyclerClass with the current item binding and category list; the remaining
        // adapter options are passed as null.
        if ((dirtyFlags & 0x3040L) != 0) {
            // api target 1

            BindingRecyclerViewAdapters.setAdapter(this.recyclerClass, viewModelItemBindingClassify, viewModelListClassify, null, null, null, null);
        }
        // Same for recyclerPlu with the product list; it runs again on every product-list change
        // because bit 0x200 is in this mask.
        if ((dirtyFlags & 0x3200L) != 0) {
            // api target 1

            BindingRecyclerViewAdapters.setAdapter(this.recyclerPlu, viewModelItemBindingProduct, viewModelListProduct, null, null, null, null);
        }
    }

}
