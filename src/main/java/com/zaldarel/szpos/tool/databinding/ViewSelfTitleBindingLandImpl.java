/*
 * Drives the landscape title bar from a SelfTitleView: its title text, a countdown label, and the
 * visibility and click command of the back area. Three observables on the title view (title,
 * countDown, showBack) are registered in slots 0 to 2. Their change callbacks each set one dirty
 * bit and request a rebind, while setTitleView and invalidateAll set bits that cover every output.
 * executeBindings takes the bits under the lock, re-reads and re-registers only the observables
 * whose masks match, then updates the matching views. lyClose is passed as null, so this variant
 * never exposes it.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewSelfTitleBindingLandImpl extends ViewSelfTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ViewSelfTitleBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 root, 1 title text, 2 back area and 3 countdown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSelfTitleBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three observables registered by index in executeBindings;
        // lyClose gets null and slot 3 becomes tvCountdown.
        super(bindingComponent, root, 3
            , null
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCountdown.setTag(null);
        setRootTag(root);
        // The first pass therefore sets every view even if no title view is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask executeBindings uses (0x18, 0x19, 0x1a, 0x1c),
                // so this one bit refreshes every output.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no included child here, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only titleView is accepted; other ids return false, and a value of another type fails
        // the cast.
        if (BR.titleView == variableId) {
            setTitleView((com.zaldarel.szpos.widget.SelfTitleView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleView(@Nullable com.zaldarel.szpos.widget.SelfTitleView TitleView) {
        this.mTitleView = TitleView;
        synchronized(this) {
            // 0x8 is part of every mask, so a new title view re-reads and re-registers all three
            // observables and also re-reads the back-click command.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot given to updateRegistration: 0 title, 1 countDown, 2
        // showBack.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleViewTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleViewCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleViewShowBack((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleViewTitle(androidx.databinding.ObservableField<java.lang.String> TitleViewTitle, int fieldId) {
        // Only a whole-value change (BR._all, as sent by ObservableField.set) marks the title
        // dirty; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleViewCountDown(androidx.databinding.ObservableField<java.lang.String> TitleViewCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 feeds the 0x1a mask that rebuilds the countdown text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleViewShowBack(androidx.databinding.ObservableBoolean TitleViewShowBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 feeds the 0x1c mask that updates the back area's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so callbacks fired while views
            // update are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> titleViewTitle = null;
        java.lang.String titleViewCountDownBindingUtilsPrimitiveGetOrDefaultTitleViewCountDownResourcesGetStringRIdCancelDealCountdown = null;
        com.zaldarel.szpos.tool.command.BindingCommand titleViewBackClick = null;
        java.lang.String javaLangStringTvCountdownGetResourcesGetStringRStringCancel_deal = null;
        androidx.databinding.ObservableBoolean titleViewShowBack = null;
        androidx.databinding.ObservableField<java.lang.String> titleViewCountDown = null;
        int titleViewShowBackViewVISIBLEViewINVISIBLE = 0;
        java.lang.String titleViewTitleGet = null;
        com.zaldarel.szpos.widget.SelfTitleView titleView = mTitleView;
        boolean titleViewShowBackGet = false;
        boolean bindingUtilsIsEmptyTitleViewCountDown = false;

        // 0x1f is any of the five input bits; when none is set nothing is read, and every view
        // update below is skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 matches a title change, a replaced title view or a full invalidation.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (titleView != null) {
                            // read titleView.title
                            titleViewTitle = titleView.title;
                        }
                        // Registration follows the current observable: a replaced title view moves
                        // the listener to its new field, and null removes it.
                        updateRegistration(0, titleViewTitle);


                        if (titleViewTitle != null) {
                            // read titleView.title.get()
                            titleViewTitleGet = titleViewTitle.get();
                        }
                }
                // Mask 0x1a matches a countDown change, a replaced title view or a full
                // invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (titleView != null) {
                            // read titleView.countDown
                            titleViewCountDown = titleView.countDown;
                        }
                        updateRegistration(1, titleViewCountDown);


                        // A null observable or an empty value selects cancel_deal. Otherwise the
                        // value is formatted into cancel_deal_countdown; for example, a countDown
                        // of "15" is passed as the String.format argument of that template.
                        if (titleViewCountDown != null) {
                            // read titleView.countDown.get()
                            titleViewCountDownBindingUtilsPrimitiveGetOrDefaultTitleViewCountDownResourcesGetStringRIdCancelDealCountdown = titleViewCountDown.get();
                        }
                    // read TextUtils.isEmpty(titleView.countDown.get())
                    bindingUtilsIsEmptyTitleViewCountDown = TextUtils.isEmpty(titleViewCountDownBindingUtilsPrimitiveGetOrDefaultTitleViewCountDownResourcesGetStringRIdCancelDealCountdown);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(bindingUtilsIsEmptyTitleViewCountDown) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read TextUtils.isEmpty(titleView.countDown.get()) ? @string/cancel_deal : @string/cancel_deal_countdown
                    javaLangStringTvCountdownGetResourcesGetStringRStringCancel_deal = ((bindingUtilsIsEmptyTitleViewCountDown) ? (tvCountdown.getResources().getString(R.string.cancel_deal)) : (java.lang.String.format(tvCountdown.getResources().getString(R.string.cancel_deal_countdown), titleViewCountDownBindingUtilsPrimitiveGetOrDefaultTitleViewCountDownResourcesGetStringRIdCancelDealCountdown)));
                }
                // Mask 0x1c matches a showBack change, a replaced title view or a full
                // invalidation. A null title view or observable reads as false, giving INVISIBLE,
                // which keeps the back area's space in the layout.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (titleView != null) {
                            // read titleView.showBack
                            titleViewShowBack = titleView.showBack;
                        }
                        updateRegistration(2, titleViewShowBack);


                        if (titleViewShowBack != null) {
                            // read titleView.showBack.get()
                            titleViewShowBackGet = titleViewShowBack.get();
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(titleViewShowBackGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read titleView.showBack.get() ? View.VISIBLE : View.INVISIBLE
                    titleViewShowBackViewVISIBLEViewINVISIBLE = ((titleViewShowBackGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // backClick is read as a plain field, not an observable, so only a new title view
                // or a full invalidation (0x18) refreshes it. Reassigning the field on the same
                // title view is not picked up until then.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (titleView != null) {
                            // read titleView.backClick
                            titleViewBackClick = titleView.backClick;
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null command is passed when there is no title view.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, titleViewBackClick, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Title text follows title.get(); it is null when the title view or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleViewTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(titleViewShowBackViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The countdown text is the string chosen in the 0x1a block, looked up through
            // tvCountdown's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountdown, javaLangStringTvCountdownGetResourcesGetStringRStringCancel_deal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleView.title
        flag 1 (0x2L): titleView.countDown
        flag 2 (0x4L): titleView.showBack
        flag 3 (0x8L): titleView
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(titleView.countDown.get()) ? @string/cancel_deal : @string/cancel_deal_countdown
        flag 6 (0x40L): TextUtils.isEmpty(titleView.countDown.get()) ? @string/cancel_deal : @string/cancel_deal_countdown
        flag 7 (0x80L): titleView.showBack.get() ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): titleView.showBack.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
