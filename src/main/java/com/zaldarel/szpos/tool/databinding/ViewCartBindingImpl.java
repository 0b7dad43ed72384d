/*
 * Keeps a cart screen's views in step with a CartViewModel and its observable fields. Changes
 * arrive through setViewModel, invalidateAll or onFieldChange, and each of these only sets bits in
 * a shared dirty mask under the object lock and then asks for a rebind. executeBindings later
 * takes and clears that mask. It reads only the view-model values whose bits are set, derives
 * texts, colours, drawables and visibilities from them, writes those to the views, and finally
 * runs the bindings of the three included layouts. Theme-dependent colours and backgrounds are
 * applied only on a full invalidate, so a theme switch shows only after invalidateAll.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.recyclerview.ViewAdapter;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.vo.CartFocusVO;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Each observable field of the view model owns one bit, from 0x1 to 0x200, with the same number
 * used as its listener id in updateRegistration. Bit 0x400 marks a new view model and bit 0x800
 * marks a full refresh. Higher bits are set only inside executeBindings, to record which branch a
 * derived value took.
 */
public class ViewCartBindingImpl extends ViewCartBinding  {

    /**
     * Describes the included layouts. Slot 4 holds the title keypad include, whose binding lands
     * at index 15 of the bindings array. Slot 7 holds the two info includes, whose bindings land
     * at 16 and 17.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 19 must equal the count passed to mapBindings in the public constructor,
        // because both describe the same bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(4, 
            new String[] {"view_cart_title_keypad"},
            new int[] {15},
            new int[] {R.layout.view_cart_title_keypad});
        sIncludes.setIncludes(7, 
            new String[] {"view_cart_info_keypad", "view_cart_info_no_serial"},
            new int[] {16, 17},
            new int[] {R.layout.view_cart_info_keypad, R.layout.view_cart_info_no_serial});
        // Views that have an id but no binding expression are found by id. Here ly_cart_tip is
        // placed at index 18, which the private constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_cart_tip, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The mboundView fields keep direct references to views, or included bindings, that the
     * superclass does not expose. The number in each name matches the index in the bindings array
     * it was taken from.
     */
    @NonNull
    private final View mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView3;
    /**
     * Binding of the included title keypad. It is the only include that receives the view model,
     * and it gets it in executeBindings whenever the model is replaced or everything is
     * invalidated.
     */
    @NonNull
    private final ViewCartTitleKeypadBinding mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Bindings of the two info includes. This class forwards invalidation, lifecycle owner and
     * executeBindingsOn to them, but sets no variable on them.
     */
    @NonNull
    private final ViewCartInfoKeypadBinding mboundView7;
    @NonNull
    private final ViewCartInfoNoSerialBinding mboundView71;
    @NonNull
    private final LinearLayout mboundView9;

    /**
     * Walks the root view tree once and fills a 19-slot array with the views and include bindings,
     * using sIncludes and sViewsWithIds. It then hands that array to the private constructor.
     */
    public ViewCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The casts rely on the layout placing exactly these view types at these indices; a mismatch
     * fails with ClassCastException here.
     */
    private ViewCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed to the superclass is the number of observable listener slots. It matches
        // ids 0 to 9 used by updateRegistration and by the onFieldChange switch.
        super(bindingComponent, root, 10
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that identified each bound view while mapBindings scanned the tree, so
        // those marker values do not remain on the views.
        this.cartListView.setTag(null);
        this.containerCartTip.setTag(null);
        this.lyCartTitle.setTag(null);
        this.lyPreOrder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ViewCartTitleKeypadBinding) bindings[15];
        // Registering the include as a contained binding ties it to this binding, so it is treated
        // as part of this one rather than as a separate root.
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ViewCartInfoKeypadBinding) bindings[16];
        setContainedBinding(this.mboundView7);
        this.mboundView71 = (ViewCartInfoNoSerialBinding) bindings[17];
        setContainedBinding(this.mboundView71);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPreorderMode.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last because invalidateAll calls into mboundView4, mboundView7 and mboundView71,
        // which must already be assigned. This gives the first pass a full refresh.
        invalidateAll();
    }

    /**
     * Forces a complete rebind. Bit 0x800 is part of every block mask in executeBindings, so every
     * view-model read, listener registration, theme lookup and view write runs again. The three
     * includes are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten rather than OR-ed. Pending field bits can be dropped
                // because 0x800 already covers all of them. The second word is cleared because
                // executeBindings fills it itself.
                mDirtyFlags = 0x800L;
                mDirtyFlags_1 = 0x0L;
        }
        mboundView4.invalidateAll();
        mboundView7.invalidateAll();
        mboundView71.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if either dirty word of this binding is non-zero, or if any of the three
     * includes still has work. Only the check of this binding's own words happens under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns false.
     * A value of the wrong type passed with that id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.cart.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x400, which every block mask includes through 0xc00. The
     * next pass therefore re-reads every field and re-points every listener at the new model's
     * observables. A null model is allowed: every read then falls back to false or null.
     */
    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.cart.CartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the three includes, so they observe with the same owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The localFieldId is the id given to updateRegistration in executeBindings. Ids 0 to 9 each
     * route to one handler, which marks the matching bit 1 shifted left by the id. Unknown ids
     * return false, so no rebind follows. The casts assume each id is always registered with the
     * same observable type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInAssSecSelfMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCartBlueBg((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelGiveMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelFocusCartPlu((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.CartFocusVO>) object, fieldId);
            case 4 :
                return onChangeViewModelRefundType((androidx.databinding.ObservableField<com.zaldarel.szpos.utils.Consts.RefundTypeEnum>) object, fieldId);
            case 5 :
                return onChangeViewModelExchangeMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelListCart((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartItemViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelPreOrderMode((androidx.databinding.ObservableField<com.zaldarel.szpos.config.ActionName.PreOrderType>) object, fieldId);
            case 8 :
                return onChangeViewModelCartBtmBg((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelGroupSaleOrderMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all notification marks the bit; other field ids return false and cause no
     * rebind. Returning true tells the caller a rebind is needed. The handlers below follow the
     * same pattern with their own bit.
     */
    private boolean onChangeViewModelInAssSecSelfMode(androidx.databinding.ObservableBoolean ViewModelInAssSecSelfMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCartBlueBg(androidx.databinding.ObservableBoolean ViewModelCartBlueBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGiveMode(androidx.databinding.ObservableBoolean ViewModelGiveMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusCartPlu(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.CartFocusVO> ViewModelFocusCartPlu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefundType(androidx.databinding.ObservableField<com.zaldarel.szpos.utils.Consts.RefundTypeEnum> ViewModelRefundType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExchangeMode(androidx.databinding.ObservableBoolean ViewModelExchangeMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marking 0x40 makes the next pass hand the list, together with its item binding, to the
     * recycler adapter again.
     */
    private boolean onChangeViewModelListCart(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartItemViewModel> ViewModelListCart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreOrderMode(androidx.databinding.ObservableField<com.zaldarel.szpos.config.ActionName.PreOrderType> ViewModelPreOrderMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCartBtmBg(androidx.databinding.ObservableBoolean ViewModelCartBtmBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupSaleOrderMode(androidx.databinding.ObservableBoolean ViewModelGroupSaleOrderMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes every value whose mask bits are set, then it writes
     * them to the views under the same masks. Values that depend on other values set extra high
     * bits in the local copy of the mask, and later steps test those bits to pick a branch.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Takes and clears both dirty words in one locked step. A change that arrives while the
        // views are being written sets fresh bits and triggers the next pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Reads the model into a local once, so a concurrent setViewModel cannot switch models
        // partway through the pass.
        CartViewModel viewModel = mViewModel;
        // Every derived value starts at null, false or 0. A block that does not run leaves that
        // default, and its view write is skipped under the same mask.
        GradientDrawable themeModeCartTitleBg = null;
        int themeModeTextColor = 0;
        boolean themeModeDarkMode = false;
        int themeModePageContentBG = 0;
        int discBgColor = 0;
        int remarkBgColor = 0;
        int preOrderTypeTextColor = 0;
        int selfModeTextColor = 0;
        Drawable blueLineBg = null;
        int discTextColor = 0;
        Drawable lineBg = null;
        int modeTextColor = 0;
        ObservableBoolean viewModelInAssSecSelfMode = null;
        boolean viewModelInAssSecSelfModeGet = false;
        int selfModeVisibility = 0;
        ObservableBoolean viewModelCartBlueBg = null;
        boolean viewModelCartBlueBgGet = false;
        int preOrderVisibility = 0;
        int lineVisibility = 0;
        ObservableBoolean viewModelGiveMode = null;
        ObservableField<Consts.RefundTypeEnum> viewModelRefundType = null;
        boolean viewModelGiveModeGet = false;
        Consts.RefundTypeEnum viewModelRefundTypeGet = null;
        boolean viewModelRefundTypeNotNull = false;
        ObservableField<CartFocusVO> viewModelFocusCartPlu = null;
        CartFocusVO viewModelFocusCartPluGet = null;
        boolean viewModelFocusCartPluNull = false;
        String remark = null;
        String discStr = null;
        boolean remarkNull = false;
        boolean discStrNull = false;
        ItemBinding<CartItemViewModel> viewModelItemBindingCart = null;
        ObservableList<CartItemViewModel> viewModelListCart = null;
        ObservableField<ActionName.PreOrderType> viewModelPreOrderMode = null;
        ActionName.PreOrderType viewModelPreOrderModeGet = null;
        boolean preOrderEdit = false;
        boolean preOrderModeNotNull = false;
        int preOrderEditVisibility = 0;
        int preOrderModeVisibility = 0;
        ObservableBoolean viewModelCartBtmBg = null;
        boolean viewModelCartBtmBgGet = false;
        int cartBtmVisibility = 0;
        ObservableBoolean viewModelGroupSaleOrderMode = null;
        boolean viewModelGroupSaleOrderModeGet = false;
        String preOrderModeText = null;
        String discValue = null;
        String discText = null;
        String remarkText = null;
        GradientDrawable cartTipBg = null;
        GradientDrawable cartBtmBgColorful = null;
        boolean discStrEmpty = false;
        String preOrderTypeText = null;
        ObservableBoolean viewModelExchangeMode = null;
        boolean viewModelExchangeModeGet = false;
        int discVisibility = 0;
        String modeText = null;
        boolean refundOrGiveMode = false;
        int modeVisibility = 0;

        // Theme lookups run only on a full invalidate. Changes to the view model never refresh
        // colours or theme drawables.
        if ((dirtyFlags & 0x800L) != 0) {

                // read theme values
                themeModeCartTitleBg = ThemeMode.getCartTitleBg();
                themeModeTextColor = ThemeMode.textColor();
                themeModeDarkMode = ThemeMode.darkMode();
                themeModePageContentBG = ThemeMode.getPageContentBG();

                if (themeModeDarkMode) {
                    dirtyFlags |= 0x8000L | 0x8000000L | 0x2000000000L | 0x8000000000L | 0x800000000000L
                            | 0x8000000000000L | 0x80000000000000L | 144115188075855872L;
                }
                else {
                    dirtyFlags |= 0x4000L | 0x4000000L | 0x1000000000L | 0x4000000000L | 0x400000000000L
                            | 0x4000000000000L | 0x40000000000000L | 72057594037927936L;
                }

                // Each colour is picked by the dark-mode flag. For example, dark mode gives the
                // discount line a pink_473 background with yellow_ffc text, while light mode gives
                // it yellow_f1e with yellow_ff6 text.
                discBgColor = themeModeDarkMode ? getColorFromResource(mboundView6, R.color.pink_473) : getColorFromResource(mboundView6, R.color.yellow_f1e);
                remarkBgColor = themeModeDarkMode ? getColorFromResource(mboundView5, R.color.blue_1751) : getColorFromResource(mboundView5, R.color.blue_bcda);
                preOrderTypeTextColor = getColorFromResource(mboundView13, themeModeDarkMode ? R.color.blue_1751 : R.color.blue_5ca);
                selfModeTextColor = themeModeDarkMode ? getColorFromResource(mboundView14, R.color.grey_9f) : getColorFromResource(mboundView14, R.color.black_111820);
                // The line drawables are resolved through AppCompatResources with each target
                // view's own context.
                blueLineBg = themeModeDarkMode ? AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.line_cart_info_dark_blue) : AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.line_cart_info_blue);
                discTextColor = getColorFromResource(mboundView6, themeModeDarkMode ? R.color.yellow_ffc : R.color.yellow_ff6);
                lineBg = themeModeDarkMode ? AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.line_cart_info_dark) : AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.line_cart_info);
                modeTextColor = getColorFromResource(mboundView12, themeModeDarkMode ? R.color.grey_9f : R.color.black_11);
        }

        // The mask 0xfff covers all twelve low flags. Each nested block combines 0xc00 (full
        // refresh or new model) with the bit of the one field it reads; for example, 0xc01 stands
        // for inAssSecSelfMode.
        if ((dirtyFlags & 0xfffL) != 0) {


                if ((dirtyFlags & 0xc01L) != 0) {

                        // read viewModel.inAssSecSelfMode
                        viewModelInAssSecSelfMode = viewModel != null ? viewModel.inAssSecSelfMode : null;
                        // Re-points listener id 0 at the observable of the current model, so later
                        // changes to it come back through onFieldChange case 0.
                        updateRegistration(0, viewModelInAssSecSelfMode);
                        // read viewModel.inAssSecSelfMode.get()
                        viewModelInAssSecSelfModeGet = viewModelInAssSecSelfMode != null ? viewModelInAssSecSelfMode.get() : false;

                    if (viewModelInAssSecSelfModeGet) {
                        dirtyFlags |= 8192L;
                    }
                    else {
                        dirtyFlags |= 4096L;
                    }

                    // read viewModel.inAssSecSelfMode.get() ? View.VISIBLE : View.GONE
                    selfModeVisibility = viewModelInAssSecSelfModeGet ? View.VISIBLE : View.GONE;
                }


                // One flag drives opposite visibilities. When cartBlueBg is true, the pre-order
                // row and the blue line mboundView11 are shown and the plain line mboundView10 is
                // gone; when false, the reverse.
                if ((dirtyFlags & 0xc02L) != 0) {

                        // read viewModel.cartBlueBg
                        viewModelCartBlueBg = viewModel != null ? viewModel.cartBlueBg : null;
                        updateRegistration(1, viewModelCartBlueBg);
                        // read viewModel.cartBlueBg.get()
                        viewModelCartBlueBgGet = viewModelCartBlueBg != null ? viewModelCartBlueBg.get() : false;

                    if (viewModelCartBlueBgGet) {
                        dirtyFlags |= 0x200000000L | 8796093022208L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L | 4398046511104L;
                    }

                    // read viewModel.cartBlueBg.get() ? View.VISIBLE : View.GONE
                    preOrderVisibility = viewModelCartBlueBgGet ? View.VISIBLE : View.GONE;
                    // read viewModel.cartBlueBg.get() ? View.GONE : View.VISIBLE
                    lineVisibility = viewModelCartBlueBgGet ? View.GONE : View.VISIBLE;
                }


                // Works out the mode label across this block and the later steps on
                // 0x100000000000, 0x10000 and 0x10000000. giveMode wins with free_mode; otherwise
                // exchangeMode gives exchange_plu_2; otherwise a non-null refundType gives
                // sales_return; otherwise the text is none. The label is visible when any one of
                // the three is set.
                if ((dirtyFlags & 0xc34L) != 0) {

                        // read viewModel.giveMode
                        viewModelGiveMode = viewModel != null ? viewModel.giveMode : null;
                        // read viewModel.refundType
                        viewModelRefundType = viewModel != null ? viewModel.refundType : null;
                        updateRegistration(2, viewModelGiveMode);
                        updateRegistration(4, viewModelRefundType);
                        // read viewModel.giveMode.get()
                        viewModelGiveModeGet = viewModelGiveMode != null ? viewModelGiveMode.get() : false;

                    // Bit 0x100000000000 marks giveMode as false. Only that bit lets exchangeMode
                    // be read and registered further down. While giveMode is true, exchangeMode is
                    // not read in this block.
                    if (viewModelGiveModeGet) {
                        dirtyFlags |= 0x200000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000000L;
                    }

                    // read viewModel.refundType.get()
                    viewModelRefundTypeGet = viewModelRefundType != null ? viewModelRefundType.get() : null;
                    // read viewModel.refundType.get() != null
                    viewModelRefundTypeNotNull = viewModelRefundTypeGet != null;

                    if ((dirtyFlags & 0x10000L) != 0) {
                        dirtyFlags |= viewModelRefundTypeNotNull ? 33554432L : 16777216L;
                    }
                    if ((dirtyFlags & 0xc34L) != 0) {
                        dirtyFlags |= viewModelRefundTypeNotNull ? Long.MIN_VALUE : 4611686018427387904L;
                    }
                }


                // Whether a focused item exists is recorded in the second word. 0x2 means none;
                // 0x1 means present, and only then is the discount emptiness tested later.
                if ((dirtyFlags & 0xc08L) != 0) {

                        // read viewModel.focusCartPlu
                        viewModelFocusCartPlu = viewModel != null ? viewModel.focusCartPlu : null;
                        updateRegistration(3, viewModelFocusCartPlu);
                        // read viewModel.focusCartPlu.get()
                        viewModelFocusCartPluGet = viewModelFocusCartPlu != null ? viewModelFocusCartPlu.get() : null;
                        // read viewModel.focusCartPlu.get() == null
                        viewModelFocusCartPluNull = viewModelFocusCartPluGet == null;

                    if (viewModelFocusCartPluNull) {
                        dirtyFlags_1 |= 0x2L;
                    }
                    else {
                        dirtyFlags_1 |= 0x1L;
                    }

                    // read viewModel.focusCartPlu.get().remark and .discStr
                    remark = viewModelFocusCartPluGet != null ? viewModelFocusCartPluGet.remark : null;
                    discStr = viewModelFocusCartPluGet != null ? viewModelFocusCartPluGet.discStr : null;
                    remarkNull = remark == null;
                    discStrNull = discStr == null;

                    dirtyFlags |= remarkNull ? 2147483648L : 1073741824L;
                    dirtyFlags |= discStrNull ? 2097152L : 1048576L;
                }


                // itemBindingCart is not observed. It is re-read only when the list bit, the model
                // bit or the full-refresh bit is set.
                if ((dirtyFlags & 0xc40L) != 0) {

                        // read viewModel.itemBindingCart
                        viewModelItemBindingCart = viewModel != null ? viewModel.itemBindingCart : null;
                        // read viewModel.listCart
                        viewModelListCart = viewModel != null ? viewModel.listCart : null;
                        updateRegistration(6, viewModelListCart);
                }


                // preOrderEdit compares against the enum constant, so a null mode is never the
                // edit mode; the view bound to preOrderEditVisibility then stays gone.
                if ((dirtyFlags & 0xc80L) != 0) {

                        // read viewModel.preOrderMode
                        viewModelPreOrderMode = viewModel != null ? viewModel.preOrderMode : null;
                        updateRegistration(7, viewModelPreOrderMode);
                        // read viewModel.preOrderMode.get()
                        viewModelPreOrderModeGet = viewModelPreOrderMode != null ? viewModelPreOrderMode.get() : null;
                        // read viewModel.preOrderMode.get() == PreOrderType.preOrderEdit
                        preOrderEdit = ActionName.PreOrderType.preOrderEdit == viewModelPreOrderModeGet;
                        // read viewModel.preOrderMode.get() != null
                        preOrderModeNotNull = viewModelPreOrderModeGet != null;

                    dirtyFlags |= preOrderEdit ? 34359738368L : 17179869184L;
                    if (preOrderModeNotNull) {
                        dirtyFlags |= 0x800000L | 562949953421312L;
                    }
                    else {
                        dirtyFlags |= 0x400000L | 281474976710656L;
                    }

                    // preOrderEditVisibility drives mboundView3, and preOrderModeVisibility drives
                    // both mboundView13 and mboundView5.
                    preOrderEditVisibility = preOrderEdit ? View.VISIBLE : View.GONE;
                    preOrderModeVisibility = preOrderModeNotNull ? View.VISIBLE : View.GONE;
                }


                // When cartBtmBg is true, bit 0x2000000000000000 picks the colourful tip
                // background and mboundView9 is gone. When false, bit 0x1000000000000000 picks the
                // key-mode background and mboundView9 is shown.
                if ((dirtyFlags & 0xd00L) != 0) {

                        // read viewModel.cartBtmBg
                        viewModelCartBtmBg = viewModel != null ? viewModel.cartBtmBg : null;
                        updateRegistration(8, viewModelCartBtmBg);
                        // read viewModel.cartBtmBg.get()
                        viewModelCartBtmBgGet = viewModelCartBtmBg != null ? viewModelCartBtmBg.get() : false;

                    if (viewModelCartBtmBgGet) {
                        dirtyFlags |= 0x800000000000000L | 0x2000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000000L | 0x1000000000000000L;
                    }

                    // read viewModel.cartBtmBg.get() ? View.GONE : View.VISIBLE
                    cartBtmVisibility = viewModelCartBtmBgGet ? View.GONE : View.VISIBLE;
                }


                // The same tvPreorderMode label reads group_order_sale_mode in group-sale mode and
                // pre_order_mode otherwise.
                if ((dirtyFlags & 0xe00L) != 0) {

                        // read viewModel.groupSaleOrderMode
                        viewModelGroupSaleOrderMode = viewModel != null ? viewModel.groupSaleOrderMode : null;
                        updateRegistration(9, viewModelGroupSaleOrderMode);
                        // read viewModel.groupSaleOrderMode.get()
                        viewModelGroupSaleOrderModeGet = viewModelGroupSaleOrderMode != null ? viewModelGroupSaleOrderMode.get() : false;

                    if (viewModelGroupSaleOrderModeGet) {
                        dirtyFlags |= 2199023255552L;
                    }
                    else {
                        dirtyFlags |= 1099511627776L;
                    }

                    // read viewModel.groupSaleOrderMode.get() ? getString(R.string.group_order_sale_mode) : getString(R.string.pre_order_mode)
                    preOrderModeText = viewModelGroupSaleOrderModeGet ? tvPreorderMode.getResources().getString(R.string.group_order_sale_mode) : tvPreorderMode.getResources().getString(R.string.pre_order_mode);
                }
        }

        // Example: discStr "5.00" with a null remark gives discText = tip_disc_fee_colon_cn
        // followed by "5.00", and remarkText = remark_colon followed by value_none.
        if ((dirtyFlags & 0xc08L) != 0) {
                // missing remark or discount text falls back to R.string.value_none
                discValue = discStrNull ? mboundView6.getResources().getString(R.string.value_none) : discStr;
                if (remarkNull) {
                    remark = mboundView5.getResources().getString(R.string.value_none);
                }
                discText = mboundView6.getResources().getString(R.string.tip_disc_fee_colon_cn) + discValue;
                remarkText = mboundView5.getResources().getString(R.string.remark_colon) + remark;
        }
        // Each tip background is fetched only for the branch that uses it: key mode when cartBtmBg
        // is false, colourful when it is true.
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
                cartTipBg = ThemeMode.getCartBtmBgKeyMode();
        }
        // The emptiness test runs only when a focused item exists. For a null item the flag is
        // forced to true below.
        if ((dirtyFlags_1 & 0x1L) != 0) {
                discStrEmpty = TextUtils.isEmpty(discStr);
        }
        // getValue is called only for a non-null mode. The null case gets the none text in the
        // step that follows.
        if ((dirtyFlags & 0x800000L) != 0) {
                preOrderTypeText = viewModelPreOrderModeGet != null ? viewModelPreOrderModeGet.getValue() : null;
        }
        if ((dirtyFlags & 0x2000000000000000L) != 0) {
                cartBtmBgColorful = ThemeMode.getCartBtmBgColorful();
        }
        // Runs only when giveMode is false. It registers exchangeMode under id 5 and records its
        // value: 0x20000 for true, 0x10000 for false.
        if ((dirtyFlags & 0x100000000000L) != 0) {

                // read viewModel.exchangeMode
                viewModelExchangeMode = viewModel != null ? viewModel.exchangeMode : null;
                updateRegistration(5, viewModelExchangeMode);
                // read viewModel.exchangeMode.get()
                viewModelExchangeModeGet = viewModelExchangeMode != null ? viewModelExchangeMode.get() : false;

            if (viewModelExchangeModeGet) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        // When 0xc80 is clear, the text is nulled; it is not written to the view in that case
        // anyway.
        if ((dirtyFlags & 0xc80L) != 0) {
            if (!preOrderModeNotNull) {
                preOrderTypeText = mboundView13.getResources().getString(R.string.none);
            }
        }
        else {
            preOrderTypeText = null;
        }
        // A true cartBtmBg swaps in the colourful background. Otherwise the key-mode background
        // from earlier stays.
        if ((dirtyFlags & 0xd00L) != 0) {
            if (viewModelCartBtmBgGet) {
                cartTipBg = cartBtmBgColorful;
            }
        }
        else {
            cartTipBg = null;
        }
        // Example: a focused item with an empty discStr, or no focused item at all, leaves
        // discStrEmpty true, so the discount line is gone; a focused item with discStr "5.00"
        // shows it.
        if ((dirtyFlags & 0xc08L) != 0) {
            // the discount line is hidden without a focused item or discount text
            if (viewModelFocusCartPluNull) {
                discStrEmpty = true;
            }
            dirtyFlags |= discStrEmpty ? 9007199254740992L : 4503599627370496L;
            discVisibility = discStrEmpty ? View.GONE : View.VISIBLE;
        }
        // Bit 0x10000 means exchangeMode is false. refundType is read again and registered under
        // id 4, and the label becomes sales_return for a non-null value or none otherwise.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read viewModel.refundType
                if (viewModel != null) {
                    viewModelRefundType = viewModel.refundType;
                }
                updateRegistration(4, viewModelRefundType);
                viewModelRefundTypeNotNull = (viewModelRefundType != null ? viewModelRefundType.get() : viewModelRefundTypeGet) != null;

            dirtyFlags |= viewModelRefundTypeNotNull ? 33554432L : 16777216L;
            if ((dirtyFlags & 0xc34L) != 0) {
                dirtyFlags |= viewModelRefundTypeNotNull ? Long.MIN_VALUE : 4611686018427387904L;
            }

            modeText = mboundView12.getResources().getString(viewModelRefundTypeNotNull ? R.string.sales_return : R.string.none);
        }
        // True when refundType is non-null; otherwise it takes the value of giveMode. Bit
        // 0x10000000 marks the false case for the next step.
        if ((dirtyFlags & 0xc34L) != 0) {
            refundOrGiveMode = viewModelRefundTypeNotNull ? true : viewModelGiveModeGet;
            dirtyFlags |= refundOrGiveMode ? 536870912L : 268435456L;
        }
        // Runs only when neither refund nor give applies. It re-reads exchangeMode so the
        // visibility below uses its current value.
        if ((dirtyFlags & 0x10000000L) != 0) {

                // read viewModel.exchangeMode
                if (viewModel != null) {
                    viewModelExchangeMode = viewModel.exchangeMode;
                }
                updateRegistration(5, viewModelExchangeMode);
                if (viewModelExchangeMode != null) {
                    viewModelExchangeModeGet = viewModelExchangeMode.get();
                }

            if ((dirtyFlags & 0x100000000000L) != 0) {
                if (viewModelExchangeModeGet) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // While giveMode is false, a true exchangeMode overrides the refund label. While giveMode
        // is true, the label is cleared here and set again to free_mode below.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            if (viewModelExchangeModeGet) {
                modeText = mboundView12.getResources().getString(R.string.exchange_plu_2);
            }
        }
        else {
            modeText = null;
        }
        // The local exchange flag is reused as an "any mode" flag. A refund or give mode forces it
        // to true, so the label is visible when any of the three modes applies.
        if ((dirtyFlags & 0xc34L) != 0) {
            if (refundOrGiveMode) {
                viewModelExchangeModeGet = true;
            }
            dirtyFlags |= viewModelExchangeModeGet ? 524288L : 262144L;
            modeVisibility = viewModelExchangeModeGet ? View.VISIBLE : View.GONE;
        }
        // Comes last so that free_mode overrides any label written earlier in this pass.
        if ((dirtyFlags & 0xc34L) != 0) {
            if (viewModelGiveModeGet) {
                modeText = mboundView12.getResources().getString(R.string.free_mode);
            }
        }
        else {
            modeText = null;
        }

        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            ViewBindingAdapter.setBackground(this.cartListView, Converters.convertColorToDrawable(themeModePageContentBG));
            // Called once per full invalidate with null and true as its last two arguments.
            ViewAdapter.setLineManager(this.cartListView, null, true);
            ViewBindingAdapter.setBackground(this.lyCartTitle, themeModeCartTitleBg);
            ViewBindingAdapter.setBackground(this.mboundView10, lineBg);
            ViewBindingAdapter.setBackground(this.mboundView11, blueLineBg);
            this.mboundView12.setTextColor(modeTextColor);
            this.mboundView13.setTextColor(preOrderTypeTextColor);
            this.mboundView14.setTextColor(selfModeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(remarkBgColor));
            this.mboundView5.setTextColor(themeModeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(discBgColor));
            this.mboundView6.setTextColor(discTextColor);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Hands both the item binding and the current list to the adapter, passing null for
            // the four remaining optional arguments.
            BindingRecyclerViewAdapters.setAdapter(this.cartListView, viewModelItemBindingCart, viewModelListCart, null, null, null, null);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The tip background and mboundView9's visibility change together, both driven by
            // cartBtmBg.
            ViewBindingAdapter.setBackground(this.containerCartTip, cartTipBg);
            this.mboundView9.setVisibility(cartBtmVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.lyPreOrder.setVisibility(preOrderVisibility);
            this.mboundView10.setVisibility(lineVisibility);
            this.mboundView11.setVisibility(preOrderVisibility);
        }
        if ((dirtyFlags & 0xc34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, modeText);
            this.mboundView12.setVisibility(modeVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, preOrderTypeText);
            this.mboundView13.setVisibility(preOrderModeVisibility);
            this.mboundView3.setVisibility(preOrderEditVisibility);
            this.mboundView5.setVisibility(preOrderModeVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mboundView14.setVisibility(selfModeVisibility);
        }
        // The title include gets the model only on model replacement or a full refresh. Changes to
        // individual fields do not pass it again.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.mboundView4.setViewModel(viewModel);
        }
        // The remark and discount texts are written under the focused-item mask. Only the discount
        // line hides itself; the remark view follows preOrderModeVisibility above.
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, remarkText);
            TextViewBindingAdapter.setText(this.mboundView6, discText);
            this.mboundView6.setVisibility(discVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.tvPreorderMode, preOrderModeText);
        }
        // The includes bind after this binding's own views, in the same pass, so one
        // executePendingBindings call brings the whole cart screen up to date.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView71);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word. Only bits 0x1 and 0x2 are used, to record whether a focused item exists.
     * The all-ones starting values of both words are replaced by invalidateAll in the constructor,
     * so the first pass sees only bit 0x800.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inAssSecSelfMode
        flag 1 (0x2L): viewModel.cartBlueBg
        flag 2 (0x4L): viewModel.giveMode
        flag 3 (0x8L): viewModel.focusCartPlu
        flag 4 (0x10L): viewModel.refundType
        flag 5 (0x20L): viewModel.exchangeMode
        flag 6 (0x40L): viewModel.listCart
        flag 7 (0x80L): viewModel.preOrderMode
        flag 8 (0x100L): viewModel.cartBtmBg
        flag 9 (0x200L): viewModel.groupSaleOrderMode
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
