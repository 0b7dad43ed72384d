/*
 * Keeps the views of a self-service cart screen in step with a SelfCartViewModel. It shows and
 * hides panels from observable booleans and an int, and formats quantity and fee text from a
 * CartFeeVO. It also feeds the cart RecyclerView, wires click commands to four views and two-way
 * binds the scan-code field, while passing toast and loading-dialog values to two included
 * bindings. A change to a registered observable reaches onFieldChange, which sets one bit in the
 * shared mDirtyFlags under synchronized(this). executeBindings then snapshots those bits,
 * recomputes only the affected values and writes them to the views before running the included
 * bindings. The constructor ends with invalidateAll so the first pass binds everything, and
 * setViewModel sets a bit that every section tests, so swapping the model refreshes all values and
 * moves every listener.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfCartItemViewModel;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBinding;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;
import com.zaldarel.szpos.tool.vo.CartFeeVO;
import com.zaldarel.szpos.utils.MathUtil;

import java.math.BigDecimal;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PageSelfCartBindingLandImpl extends PageSelfCartBinding  {

    /**
     * Describes the two layouts included at the root (slot 0): dialog_loading_for_view is placed
     * in binding slot 17 and toast_my in slot 18, and their bindings are cast from those slots in
     * the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have IDs but no bound expressions to slots 19 through 30, so mapBindings can
     * still place them in the bindings array for the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 31 must match the slot count passed to mapBindings in the public constructor;
        // indices 0 to 30 are all read in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_loading_for_view", "toast_my"},
            new int[] {17, 18},
            new int[] {R.layout.dialog_loading_for_view,
                R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.ly_self_title_cart, 19);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.vipBar, 20);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.ly_action, 21);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.baseline, 22);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tip_total, 23);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tip_total_rmb, 24);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.line_fee, 25);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tip_ori_fee, 26);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tip_disc_fee, 27);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.noneView, 28);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.selfBagView, 29);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.confirmView, 30);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Visibility comes from vipSignType: GONE when the value is 0 (or the observable is null),
     * VISIBLE otherwise.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Serves two roles: it shows the go_check_with_qty text built from the cart quantity, and it
     * carries the viewModel's checkClick command.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Receives the showPluCodeTypeClick command; it has no other bound value.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Receives the showPluDialogClick command, and its visibility follows showNoneCodeBtn.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Shown only when the cart list is non-null and empty; a null list leaves it GONE.
     */
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * Toast binding whose icon and text come from tipMsgIco and tipMsg; its setNoBg(true) is
     * applied only on a full invalidate.
     */
    @NonNull
    private final ToastMyBinding mboundView01;
    /**
     * Loading-dialog binding whose text comes from dialogMsg.
     */
    @NonNull
    private final DialogLoadingForViewBinding mboundView02;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCartScanandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etCartScan once executeBindings has installed it as the
        // watcher. It copies the current text into viewModel.scanCode, which makes the field
        // two-way.
        @Override
        public void onChange() {
            // Inverse of viewModel.scanCode.get()
            //         is viewModel.scanCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCartScan);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel viewModel = mViewModel;
            // viewModel.scanCode
            androidx.databinding.ObservableField<java.lang.String> viewModelScanCode = null;
            // viewModel.scanCode != null
            boolean viewModelScanCodeJavaLangObjectNull = false;



            // The model is read once into a local so a concurrent setViewModel cannot swap it
            // between the null check and the write; with no model the typed text is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelScanCode = viewModel.scanCode;

                viewModelScanCodeJavaLangObjectNull = (viewModelScanCode) != (null);
                if (viewModelScanCodeJavaLangObjectNull) {




                    // Setting scanCode notifies onChangeViewModelScanCode, which sets bit 0x4, so
                    // the next pass sends the same text back through
                    // TextViewBindingAdapter.setText; that adapter skips the write when the
                    // contents are unchanged.
                    viewModelScanCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 through 0x800 belong to the twelve observables, local field id n being bit
     * 1<<n; 0x1000 means a new viewModel and 0x2000 means a full invalidate. The initial -1L is
     * replaced by 0x2000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PageSelfCartBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 31-slot array, using sIncludes for the
        // included layouts and sViewsWithIds for the ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private PageSelfCartBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable fields this binding can register, matching local
        // field ids 0 to 11 in onFieldChange; the two nulls fill base-class view slots that have
        // no view in this layout.
        super(bindingComponent, root, 12
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zaldarel.szpos.widget.ConfirmView) bindings[30]
            , (com.zaldarel.szpos.widget.NoKeypadEditTextView) bindings[7]
            , (com.zaldarel.szpos.widget.SelfFaceSignOptView) bindings[16]
            , (com.zaldarel.szpos.widget.SelfInputView) bindings[14]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , null
            , (com.zaldarel.szpos.widget.SelfTitleView) bindings[19]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.zaldarel.szpos.selfhelp.widget.PluSelectorView) bindings[13]
            , (com.zaldarel.szpos.widget.SelfAcPswInputView) bindings[15]
            , (com.zaldarel.szpos.selfhelp.widget.SelfBagView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.zaldarel.szpos.widget.VipBar) bindings[20]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tags are
        // free for other use after binding.
        this.btnBag.setTag(null);
        this.cartListView.setTag(null);
        this.etCartScan.setTag(null);
        this.faceSignOptView.setTag(null);
        this.inputView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[18];
        // Registering the included bindings as contained ties them to this binding, which then
        // drives them through invalidateAll, hasPendingBindings, setLifecycleOwner and
        // executeBindingsOn.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBinding) bindings[17];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.pluSelectorView.setTag(null);
        this.selfAcPswInputView.setTag(null);
        this.tvCount.setTag(null);
        this.tvDiscFee.setTag(null);
        this.tvOriFee.setTag(null);
        this.tvTotal.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Called last, once every view field is assigned, because it schedules the first pass,
        // which touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2000 alone is enough because every section mask in executeBindings
                // contains it; it also triggers the steps done only on a full invalidate (the text
                // watcher and setNoBg).
                mDirtyFlags = 0x2000L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated
        // separately; otherwise their views would not refresh on a full invalidate.
        mboundView02.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new model or an invalidate, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings runs them
        // at its end.
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable. A value of the wrong type fails at the cast with a
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel ViewModel) {
        // The field is assigned before the bit is set, so the pass that the bit triggers reads the
        // new model through mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 appears in every section mask, so every value is re-read from the new model
            // and every updateRegistration call moves its listener. This also applies when the
            // model is set to null, which unregisters all twelve listeners.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding's own viewModel property, separate from the rebind
        // requested on the next line.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings receive the same owner, so their lifecycle-aware updates follow
        // the outer screen.
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, so each case
        // must stay paired with the same observable there. An unknown id returns false and nothing
        // is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFaceSignOptView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowTypeView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelScanCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowNoneCodeBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelVipSignType((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCartFeeInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.vo.CartFeeVO>) object, fieldId);
            case 7 :
                return onChangeViewModelDialogMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 9 :
                return onChangeViewModelListCart((androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.SelfCartItemViewModel>) object, fieldId);
            case 10 :
                return onChangeViewModelShowAcPswView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelShowSelectorView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: when fieldId is BR._all it ORs in its own bit and
     * returns true, which asks for a rebind; any other fieldId returns false. For example,
     * showFaceSignOptView.set(true) sets 0x1, which selects the 0x3001 section and updates
     * faceSignOptView.
     */
    private boolean onChangeViewModelShowFaceSignOptView(androidx.databinding.ObservableBoolean ViewModelShowFaceSignOptView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the 0x3002 section, which sets inputView's visibility.
     */
    private boolean onChangeViewModelShowTypeView(androidx.databinding.ObservableBoolean ViewModelShowTypeView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is also set when the inverse listener writes typed text into scanCode.
     */
    private boolean onChangeViewModelScanCode(androidx.databinding.ObservableField<java.lang.String> ViewModelScanCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives mboundView4's visibility.
     */
    private boolean onChangeViewModelShowNoneCodeBtn(androidx.databinding.ObservableBoolean ViewModelShowNoneCodeBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the zero test that shows or hides mboundView1.
     */
    private boolean onChangeViewModelVipSignType(androidx.databinding.ObservableInt ViewModelVipSignType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only the toast text; the icon has its own bit, 0x100.
     */
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes all five cart-fee texts together, even when only one value inside the
     * CartFeeVO changed.
     */
    private boolean onChangeViewModelCartFeeInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.vo.CartFeeVO> ViewModelCartFeeInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelDialogMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 rebinds the RecyclerView adapter and recomputes whether the empty view is shown.
     */
    private boolean onChangeViewModelListCart(androidx.databinding.ObservableList<com.zaldarel.szpos.selfhelp.viewmodel.SelfCartItemViewModel> ViewModelListCart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives selfAcPswInputView's visibility.
     */
    private boolean onChangeViewModelShowAcPswView(androidx.databinding.ObservableBoolean ViewModelShowAcPswView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives pluSelectorView's visibility.
     */
    private boolean onChangeViewModelShowSelectorView(androidx.databinding.ObservableBoolean ViewModelShowSelectorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass sets a fresh bit and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every section in this pass sees the same
        // instance even if setViewModel runs meanwhile.
        SelfCartViewModel viewModel = mViewModel;
        ObservableBoolean viewModelShowFaceSignOptView = null;
        boolean viewModelShowFaceSignOptViewGetValue = false;
        int viewModelShowFaceSignOptViewVisibility = 0;
        ObservableBoolean viewModelShowTypeView = null;
        boolean viewModelShowTypeViewGetValue = false;
        int viewModelShowTypeViewVisibility = 0;
        BindingCommand<Void> viewModelShowBagClick = null;
        BindingCommand<Void> viewModelShowPluDialogClick = null;
        BindingCommand<Void> viewModelShowPluCodeTypeClick = null;
        BindingCommand<Void> viewModelCheckClick = null;
        ObservableField<String> viewModelScanCode = null;
        String viewModelScanCodeGetValue = null;
        ObservableBoolean viewModelShowNoneCodeBtn = null;
        boolean viewModelShowNoneCodeBtnGetValue = false;
        int viewModelShowNoneCodeBtnVisibility = 0;
        ObservableInt viewModelVipSignType = null;
        boolean viewModelVipSignTypeZero = false;
        int viewModelVipSignTypeVisibility = 0;
        ObservableField<String> viewModelTipMsg = null;
        String viewModelTipMsgGetValue = null;
        ObservableField<CartFeeVO> viewModelCartFeeInfo = null;
        CartFeeVO viewModelCartFeeInfoGetValue = null;
        BigDecimal cartFeeInfoActualFee = null;
        int cartFeeInfoQty = 0;
        BigDecimal cartFeeInfoDiscFee = null;
        BigDecimal cartFeeInfoTotalFee = null;
        BigDecimal cartFeeInfoActualFeeAbs = null;
        BigDecimal cartFeeInfoDiscFeeAbs = null;
        BigDecimal cartFeeInfoTotalFeeAbs = null;
        boolean cartFeeInfoDiscFeeNegative = false;
        String goCheckWithQtyText = null;
        String tvCountText = null;
        String tvDiscFeeText = null;
        String tvOriFeeText = null;
        String tvTotalText = null;
        ItemBinding viewModelItemBindingCart = null;
        ObservableList<SelfCartItemViewModel> viewModelListCart = null;
        boolean viewModelListCartEmpty = false;
        int viewModelListCartEmptyVisibility = 0;
        ObservableField<String> viewModelDialogMsg = null;
        String viewModelDialogMsgGetValue = null;
        ObservableField<APPConstance.NoticeIcon> viewModelTipMsgIco = null;
        APPConstance.NoticeIcon viewModelTipMsgIcoGetValue = null;
        ObservableBoolean viewModelShowAcPswView = null;
        boolean viewModelShowAcPswViewGetValue = false;
        int viewModelShowAcPswViewVisibility = 0;
        ObservableBoolean viewModelShowSelectorView = null;
        boolean viewModelShowSelectorViewGetValue = false;
        int viewModelShowSelectorViewVisibility = 0;

        // 0x3fff covers exactly the fourteen bits 0x1 to 0x2000; the higher bits set below exist
        // only in the local copy.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each section mask is its own bit OR 0x1000 OR 0x2000. For example, 0x3001 runs on a
            // showFaceSignOptView change, a new model or a full invalidate.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFaceSignOptView
                        viewModelShowFaceSignOptView = viewModel.showFaceSignOptView;
                    }
                    // The listener is registered under id 0 on the current observable. With a null
                    // model, null is passed and the old registration is dropped, so a replaced
                    // model's observables stop triggering this binding.
                    updateRegistration(0, viewModelShowFaceSignOptView);


                    if (viewModelShowFaceSignOptView != null) {
                        // read viewModel.showFaceSignOptView.get()
                        viewModelShowFaceSignOptViewGetValue = viewModelShowFaceSignOptView.get();
                    }
                // The higher bits (0x4000 and 0x8000 here, and likewise in later sections) record
                // on the local copy which side of the visibility condition was taken.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelShowFaceSignOptViewGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.showFaceSignOptView.get() ? View.VISIBLE : View.GONE
                    viewModelShowFaceSignOptViewVisibility = ((viewModelShowFaceSignOptViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The same read, register and get steps as above, here for showTypeView, which drives
            // inputView.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTypeView
                        viewModelShowTypeView = viewModel.showTypeView;
                    }
                    updateRegistration(1, viewModelShowTypeView);


                    if (viewModelShowTypeView != null) {
                        // read viewModel.showTypeView.get()
                        viewModelShowTypeViewGetValue = viewModelShowTypeView.get();
                    }
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelShowTypeViewGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.showTypeView.get() ? View.VISIBLE : View.GONE
                    viewModelShowTypeViewVisibility = ((viewModelShowTypeViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The four commands are plain fields, not observables. They are read only when the
            // model is replaced or on a full invalidate, so assigning a new command on the same
            // model does not reach the views until then.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBagClick
                        viewModelShowBagClick = viewModel.showBagClick;
                        // read viewModel.showPluDialogClick
                        viewModelShowPluDialogClick = viewModel.showPluDialogClick;
                        // read viewModel.showPluCodeTypeClick
                        viewModelShowPluCodeTypeClick = viewModel.showPluCodeTypeClick;
                        // read viewModel.checkClick
                        viewModelCheckClick = viewModel.checkClick;
                    }
            }
            // scanCode is registered under id 2 so edits from the model side update etCartScan.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanCode
                        viewModelScanCode = viewModel.scanCode;
                    }
                    updateRegistration(2, viewModelScanCode);


                    if (viewModelScanCode != null) {
                        // read viewModel.scanCode.get()
                        viewModelScanCodeGetValue = viewModelScanCode.get();
                    }
            }
            // The result of showNoneCodeBtn goes to mboundView4's visibility in the apply phase.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNoneCodeBtn
                        viewModelShowNoneCodeBtn = viewModel.showNoneCodeBtn;
                    }
                    updateRegistration(3, viewModelShowNoneCodeBtn);


                    if (viewModelShowNoneCodeBtn != null) {
                        // read viewModel.showNoneCodeBtn.get()
                        viewModelShowNoneCodeBtnGetValue = viewModelShowNoneCodeBtn.get();
                    }
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelShowNoneCodeBtnGetValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.showNoneCodeBtn.get() ? View.VISIBLE : View.GONE
                    viewModelShowNoneCodeBtnVisibility = ((viewModelShowNoneCodeBtnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipSignType
                        viewModelVipSignType = viewModel.vipSignType;
                    }
                    updateRegistration(4, viewModelVipSignType);


                    // read viewModel.vipSignType.get() == 0
                    viewModelVipSignTypeZero = ((viewModelVipSignType != null) ? viewModelVipSignType.get() : 0) == 0;
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelVipSignTypeZero) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.vipSignType.get() == 0 ? View.GONE : View.VISIBLE
                    viewModelVipSignTypeVisibility = ((viewModelVipSignTypeZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // tipMsg is passed to the toast binding's text in the apply phase.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(5, viewModelTipMsg);


                    if (viewModelTipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGetValue = viewModelTipMsg.get();
                    }
            }
            // One section builds every fee and quantity string, so they are always written
            // together from a single CartFeeVO snapshot.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cartFeeInfo
                        viewModelCartFeeInfo = viewModel.cartFeeInfo;
                    }
                    updateRegistration(6, viewModelCartFeeInfo);


                    if (viewModelCartFeeInfo != null) {
                        // read viewModel.cartFeeInfo.get()
                        viewModelCartFeeInfoGetValue = viewModelCartFeeInfo.get();
                    }


                    // When the CartFeeVO is null, qty stays 0 and the three fee values stay null,
                    // and those defaults are what the steps below receive.
                    if (viewModelCartFeeInfoGetValue != null) {
                        // read viewModel.cartFeeInfo.get().actualFee
                        cartFeeInfoActualFee = viewModelCartFeeInfoGetValue.getActualFee();
                        // read viewModel.cartFeeInfo.get().qty
                        cartFeeInfoQty = viewModelCartFeeInfoGetValue.getQty();
                        // read viewModel.cartFeeInfo.get().discFee
                        cartFeeInfoDiscFee = viewModelCartFeeInfoGetValue.getDiscFee();
                        // read viewModel.cartFeeInfo.get().totalFee
                        cartFeeInfoTotalFee = viewModelCartFeeInfoGetValue.getTotalFee();
                    }


                    if (cartFeeInfoActualFee != null) {
                        // read viewModel.cartFeeInfo.get().actualFee.abs()
                        cartFeeInfoActualFeeAbs = cartFeeInfoActualFee.abs();
                    }


                    // read @string/go_check_with_qty
                    goCheckWithQtyText = mboundView12.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.go_check_with_qty, cartFeeInfoQty);


                    // read @string/tip_total_count
                    tvCountText = String.format(tvCount.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.tip_total_count), cartFeeInfoQty);


                    // read viewModel.cartFeeInfo.get().discFee < BigDecimal.ZERO
                    cartFeeInfoDiscFeeNegative = MathUtil.lt(cartFeeInfoDiscFee, BigDecimal.ZERO);
                if((dirtyFlags & 0x3040L) != 0) {
                    if(cartFeeInfoDiscFeeNegative) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    if(cartFeeInfoDiscFee != null) {
                        // read viewModel.cartFeeInfo.get().discFee.abs()
                        cartFeeInfoDiscFeeAbs = cartFeeInfoDiscFee.abs();
                    }

                    if(cartFeeInfoTotalFee != null) {
                        // read viewModel.cartFeeInfo.get().totalFee.abs()
                        cartFeeInfoTotalFeeAbs = cartFeeInfoTotalFee.abs();
                    }


                    // read Formatter.configFeeStr(viewModel.cartFeeInfo.get().actualFee.abs())
                    tvTotalText = Formatter.configFeeStr(cartFeeInfoActualFeeAbs);


                    // read (discFee < 0 ? @string/rmb_negate : @string/rmb) + Formatter.configFeeStr(discFee.abs())
                    tvDiscFeeText = ((cartFeeInfoDiscFeeNegative) ? (tvDiscFee.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb_negate)) : (tvDiscFee.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb))) + Formatter.configFeeStr(cartFeeInfoDiscFeeAbs);


                    // read @string/rmb + Formatter.configFeeStr(totalFee.abs())
                    tvOriFeeText = tvOriFee.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb) + Formatter.configFeeStr(cartFeeInfoTotalFeeAbs);
            }
            // itemBindingCart is a plain field read with the list, while listCart is registered
            // under id 9 so changes to the list itself lead to a rebind.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBindingCart
                        viewModelItemBindingCart = viewModel.itemBindingCart;
                        // read viewModel.listCart
                        viewModelListCart = viewModel.listCart;
                    }
                    updateRegistration(9, viewModelListCart);


                    // A null list leaves empty false, so mboundView6 stays GONE rather than
                    // appearing.
                    if (viewModelListCart != null) {
                        // read viewModel.listCart.empty
                        viewModelListCartEmpty = viewModelListCart.isEmpty();
                    }
                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewModelListCartEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.listCart.empty ? View.VISIBLE : View.GONE
                    viewModelListCartEmptyVisibility = ((viewModelListCartEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // dialogMsg is registered under id 7 and passed to the loading dialog binding.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialogMsg
                        viewModelDialogMsg = viewModel.dialogMsg;
                    }
                    updateRegistration(7, viewModelDialogMsg);


                    if (viewModelDialogMsg != null) {
                        // read viewModel.dialogMsg.get()
                        viewModelDialogMsgGetValue = viewModelDialogMsg.get();
                    }
            }
            // tipMsgIco is registered under id 8; it is a NoticeIcon value passed to the toast's
            // setIco.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipMsgIco
                        viewModelTipMsgIco = viewModel.tipMsgIco;
                    }
                    updateRegistration(8, viewModelTipMsgIco);


                    if (viewModelTipMsgIco != null) {
                        // read viewModel.tipMsgIco.get()
                        viewModelTipMsgIcoGetValue = viewModelTipMsgIco.get();
                    }
            }
            // showAcPswView is registered under id 10 and drives selfAcPswInputView.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAcPswView
                        viewModelShowAcPswView = viewModel.showAcPswView;
                    }
                    updateRegistration(10, viewModelShowAcPswView);


                    if (viewModelShowAcPswView != null) {
                        // read viewModel.showAcPswView.get()
                        viewModelShowAcPswViewGetValue = viewModelShowAcPswView.get();
                    }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelShowAcPswViewGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.showAcPswView.get() ? View.VISIBLE : View.GONE
                    viewModelShowAcPswViewVisibility = ((viewModelShowAcPswViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showSelectorView is registered under id 11 and drives pluSelectorView.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSelectorView
                        viewModelShowSelectorView = viewModel.showSelectorView;
                    }
                    updateRegistration(11, viewModelShowSelectorView);


                    if (viewModelShowSelectorView != null) {
                        // read viewModel.showSelectorView.get()
                        viewModelShowSelectorViewGetValue = viewModelShowSelectorView.get();
                    }
                if((dirtyFlags & 0x3800L) != 0) {
                    if(viewModelShowSelectorViewGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.showSelectorView.get() ? View.VISIBLE : View.GONE
                    viewModelShowSelectorViewVisibility = ((viewModelShowSelectorViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase: each view is written only when its section's bits are set, so locals from
        // sections that did not run keep their defaults and are never pushed to views.
        if ((dirtyFlags & 0x3000L) != 0) {

            ViewAdapter.onClickCommand(this.btnBag, viewModelShowBagClick, false);
            ViewAdapter.onClickCommand(this.mboundView12, viewModelCheckClick, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelShowPluCodeTypeClick, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelShowPluDialogClick, false);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // The adapter is rebound with the current item binding and list whenever the list or
            // the model changes, and the empty view is updated in the same step.
            BindingRecyclerViewAdapters.setAdapter(this.cartListView, viewModelItemBindingCart, viewModelListCart, null, null, null, null);
            this.mboundView6.setVisibility(viewModelListCartEmptyVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // On the first pass this runs before the watcher below is installed, so the initial
            // text does not echo back through the inverse listener.
            TextViewBindingAdapter.setText(this.etCartScan, viewModelScanCodeGetValue);
        }
        // Runs only on a full invalidate: the watcher that feeds etCartScanandroidTextAttrChanged
        // is installed and the toast's background is turned off; a plain setViewModel does not
        // repeat them.
        if ((dirtyFlags & 0x2000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etCartScan, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCartScanandroidTextAttrChanged);
            this.mboundView01.setNoBg(true);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // The face-sign panel is GONE rather than INVISIBLE when hidden, so it takes no layout
            // space.
            this.faceSignOptView.setVisibility(viewModelShowFaceSignOptViewVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.inputView.setVisibility(viewModelShowTypeViewVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // The icon and text of the toast have separate bits, so either can change without the
            // other being re-sent.
            this.mboundView01.setIco(viewModelTipMsgIcoGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.mboundView01.setText(viewModelTipMsgGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.mboundView02.setText(viewModelDialogMsgGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.mboundView1.setVisibility(viewModelVipSignTypeVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // All five text views are written together from the strings built in the 0x3040
            // section.
            TextViewBindingAdapter.setText(this.mboundView12, goCheckWithQtyText);
            TextViewBindingAdapter.setText(this.tvCount, tvCountText);
            TextViewBindingAdapter.setText(this.tvDiscFee, tvDiscFeeText);
            TextViewBindingAdapter.setText(this.tvOriFee, tvOriFeeText);
            TextViewBindingAdapter.setText(this.tvTotal, tvTotalText);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.mboundView4.setVisibility(viewModelShowNoneCodeBtnVisibility);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.pluSelectorView.setVisibility(viewModelShowSelectorViewVisibility);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.selfAcPswInputView.setVisibility(viewModelShowAcPswViewVisibility);
        }
        // The included bindings run last, so the values just passed to them (text, icon, setNoBg)
        // reach their views in this same pass.
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView01);
    }
}
