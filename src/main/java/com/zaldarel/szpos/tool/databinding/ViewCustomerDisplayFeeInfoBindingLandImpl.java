/*
 * Implements the fee info binding. It follows view.cartFeeInfo, an ObservableField holding a
 * CartFeeVO, and writes its quantity and three formatted fees into four TextViews. Setting the
 * view, or any set on that field, raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, moves the observer onto the
 * current field, and rewrites all four texts.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

/**
 * Binds a CustomerDisplayFeeInfoView to view_customer_display_fee_info: view.cartFeeInfo gives the
 * quantity, total, discount and amount due shown to the customer.
 */
public class ViewCustomerDisplayFeeInfoBindingLandImpl extends ViewCustomerDisplayFeeInfoBinding  {

    /**
     * With both tables null, mapBindings finds the views only through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewCustomerDisplayFeeInfoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of tagged views, matching the five array slots cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCustomerDisplayFeeInfoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields: only view.cartFeeInfo, registered as local field 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags served only to locate the views during mapping, so they are cleared once each
        // view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag. Any bit passes the 0x7 mask in executeBindings, so
                // the next pass rewrites every text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.view is accepted; any other id returns false and changes nothing.
        if (BR.view == variableId) {
            setView((com.zaldarel.szpos.widget.CustomerDisplayFeeInfoView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.zaldarel.szpos.widget.CustomerDisplayFeeInfoView View) {
        // The view is stored before its flag is raised, so a pass triggered by this flag reads the
        // new value. For example, flags 0x0 become 0x2, which passes the 0x7 mask.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the cartFeeInfo field registered by updateRegistration(0, ...); other ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCartFeeInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.vo.CartFeeVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCartFeeInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.vo.CartFeeVO> ViewCartFeeInfo, int fieldId) {
        // ObservableField.set notifies with BR._all, so a new CartFeeVO sets flag 0x1 and returns
        // true, which leads to a rebind. Other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives mid-update sets fresh
            // bits and brings another pass, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.tool.vo.CartFeeVO viewCartFeeInfoGet = null;
        com.zaldarel.szpos.widget.CustomerDisplayFeeInfoView view = mView;

        // 0x7 covers all three flags, so any change re-reads the field and rewrites every text.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.tool.vo.CartFeeVO> viewCartFeeInfo = null;
                    if (view != null) {
                        // read view.cartFeeInfo
                        viewCartFeeInfo = view.cartFeeInfo;
                    }
                    // Re-registering moves the observer to the current field. When the view is
                    // null, null is passed, which drops any earlier registration.
                    updateRegistration(0, viewCartFeeInfo);

                    if (viewCartFeeInfo != null) {
                        // read view.cartFeeInfo.get()
                        viewCartFeeInfoGet = viewCartFeeInfo.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            // quantity, total, discount and amount due of the cart; no totals leave the texts empty
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (viewCartFeeInfoGet == null) ? null : java.lang.String.valueOf(viewCartFeeInfoGet.getQty()));
            // Fees pass through Formatter.formatFee, while the quantity uses plain String.valueOf;
            // for example, a quantity of 3 shows as "3".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (viewCartFeeInfoGet == null) ? null : com.zaldarel.szpos.tool.Formatter.formatFee(viewCartFeeInfoGet.getTotalFee()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (viewCartFeeInfoGet == null) ? null : com.zaldarel.szpos.tool.Formatter.formatFee(viewCartFeeInfoGet.getDiscFee()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (viewCartFeeInfoGet == null) ? null : com.zaldarel.szpos.tool.Formatter.formatFee(viewCartFeeInfoGet.getActualFee()));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCartFeeInfo
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
