/*
 * Shows the message of a trade with an unknown result, taken from a SelfPayUnknownView: the text
 * in its observable msg field is written into orderAmount. setView sets bit 0x2, a change of msg
 * sets 0x1 through onFieldChange, and invalidateAll sets 0x4; each then requests a rebind.
 * executeBindings takes and clears the bits, re-registers on the current msg field as local field
 * 0 and writes its value, or null when the view or field is absent.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

/**
 * Binds a SelfPayUnknownView to view_trade_result_unknown: view.msg is the text under the title. The
 * back and query buttons are wired by the view itself.
 */
public class ViewTradeResultUnknownBindingLandImpl extends ViewTradeResultUnknownBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // back, query and title have no expressions, so mapBindings finds them by id and puts them
        // at indices 2, 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.back, 2);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.query, 3);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.title, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewTradeResultUnknownBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, orderAmount at 1 and the id-found views at 2-4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewTradeResultUnknownBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable is registered, view.msg. The views are passed in the superclass's parameter
        // order, which is why index 1 sits second.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and orderAmount have expressions, so only their binding tags are cleared.
        this.orderAmount.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only mask in executeBindings is 0x7, which includes 0x4, so this bit alone
                // rebinds everything.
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
        if (BR.view == variableId) {
            setView((com.zaldarel.szpos.widget.SelfPayUnknownView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.zaldarel.szpos.widget.SelfPayUnknownView View) {
        this.mView = View;
        synchronized(this) {
            // 0x2 makes the next pass read msg from the new view and move the listener
            // registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewMsg(androidx.databinding.ObservableField<java.lang.String> ViewMsg, int fieldId) {
        // ObservableField.set notifies with BR._all, which marks bit 0x1; other property ids are
        // ignored.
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
        // The flags are copied and cleared under the lock so that a change arriving during the
        // pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewMsgGet = null;
        com.zaldarel.szpos.widget.SelfPayUnknownView view = mView;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewMsg = null;
                    if (view != null) {
                        // read view.msg
                        viewMsg = view.msg;
                    }
                    // With a null view this unregisters local field 0, so changes to the old
                    // view's msg no longer trigger rebinds.
                    updateRegistration(0, viewMsg);

                    if (viewMsg != null) {
                        // read view.msg.get()
                        viewMsgGet = viewMsg.get();
                    }
            }
        }
        // A null view or msg field writes null, which empties the text.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmount, viewMsgGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewMsg
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
