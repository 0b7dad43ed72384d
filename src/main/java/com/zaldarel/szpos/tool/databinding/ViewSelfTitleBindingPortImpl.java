/*
 * Keeps a title bar in step with a SelfTitleView model. The bar shows a title text, a countdown
 * label, and a close area and back button whose visibility is controlled together. Setting the
 * model through setTitleView or setVariable, or changing any of its three observable fields, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits
 * and refreshes only the views whose bits are set. Each pass that reads an observable field
 * registers it again, so swapping the model moves the listeners to the new object.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.SelfTitleView;

public class ViewSelfTitleBindingPortImpl extends ViewSelfTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * Bit meanings are 0x1 for the title field, 0x2 for the countDown field, 0x4 for the showBack
     * field, 0x8 for the titleView variable and 0x10 for a full refresh. Bits 0x20 to 0x100 are
     * only set on the local copy inside executeBindings. The field starts as all ones until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewSelfTitleBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds five views, at indices 0 to 4, in the inflated root. There are no included layouts
        // and no views found only by id, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSelfTitleBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can listen to, matching
        // registration ids 0 to 2 in executeBindings. Indices 1 and 2 become the inherited lyClose
        // and tvCountdown views.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                );
        // Clears the tag that mapBindings used to find each bound view.
        this.lyClose.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCountdown.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything, so every view starts from a known state even
        // while the model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone matches every input mask tested in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c and 0x18).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including a bit from a setter whose rebind has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.titleView, so the caller knows the variable was
        // not taken. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.titleView == variableId) {
            setTitleView((SelfTitleView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleView(@Nullable SelfTitleView TitleView) {
        this.mTitleView = TitleView;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so a new model refreshes the
            // title, countdown, visibility and click command together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id passed to updateRegistration: 0 is title, 1 is
        // countDown and 2 is showBack. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleViewTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitleViewCountDown((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTitleViewShowBack((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleViewTitle(ObservableField<String> TitleViewTitle, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField and ObservableBoolean report
        // on set) marks the field dirty. Any other property id returns false, so no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleViewCountDown(ObservableField<String> TitleViewCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleViewShowBack(ObservableBoolean TitleViewShowBack, int fieldId) {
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
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A change that lands while views are
            // being updated then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleViewTitleGet = null;
        boolean titleViewShowBackGet = false;
        ObservableField<String> titleViewTitle = null;
        int titleViewShowBackViewVisibility = 0;
        SelfTitleView titleView = mTitleView;
        String tvCountdownStringFormatTvCountdownResourcesGetStringRIdResGetCancelDealCountdownJavaLangObjectTitleViewCountDownGet = null;
        String titleViewCountDownGet = null;
        boolean titleViewCountDownGetIsEmpty = false;
        ObservableField<String> titleViewCountDown = null;
        ObservableBoolean titleViewShowBack = null;
        BindingCommand titleViewBackClick = null;
        String tvCountdownStringFormatTvCountdownResourcesGetStringRIdResGetCancelDealCountdownJavaLangObjectTitleViewCountDownGetTvCountdownResourcesGetStringRIdResGetCancelDeal = null;
        String tvCountdownResourcesGetStringRIdResGetCancelDeal = null;

        // The 0x1f mask covers every input bit. When none is set, every derived value keeps its
        // default and only the countdown-related derived bits can matter.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (titleView != null) {
                        // read TitleView.title
                        titleViewTitle = titleView.title;
                    }
                    // Called even when titleViewTitle is null, so a listener left on a previous
                    // model's field is dropped.
                    updateRegistration(0, titleViewTitle);


                    if (titleViewTitle != null) {
                        // read TitleView.title.get()
                        titleViewTitleGet = titleViewTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (titleView != null) {
                        // read TitleView.countDown
                        titleViewCountDown = titleView.countDown;
                    }
                    updateRegistration(1, titleViewCountDown);


                    if (titleViewCountDown != null) {
                        // read TitleView.countDown.get()
                        titleViewCountDownGet = titleViewCountDown.get();
                    }
                    // read TextUtils.isEmpty(TitleView.countDown.get())
                    titleViewCountDownGetIsEmpty = TextUtils.isEmpty(titleViewCountDownGet);
                    // For example, a null or "" countDown sets 0x40 and later shows the plain
                    // cancel_deal string. A value of "30" sets 0x20 and formats
                    // cancel_deal_countdown with "30".
                    if(titleViewCountDownGetIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
            // A null model, a null field or a false value all give View.INVISIBLE. This hides the
            // views while keeping their layout space, unlike View.GONE.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (titleView != null) {
                        // read TitleView.showBack
                        titleViewShowBack = titleView.showBack;
                    }
                    updateRegistration(2, titleViewShowBack);


                    if (titleViewShowBack != null) {
                        // read TitleView.showBack.get()
                        titleViewShowBackGet = titleViewShowBack.get();
                    }
                if(titleViewShowBackGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }


                    // read !TitleView.showBack.get() ? View.INVISIBLE : View.VISIBLE
                    titleViewShowBackViewVisibility = ((!titleViewShowBackGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // backClick is a plain field, not an observable, so it is read again only when the
            // model is replaced or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (titleView != null) {
                        // read TitleView.backClick
                        titleViewBackClick = titleView.backClick;
                    }
            }
        }

        // Bit 0x20 is set above only for a non-empty countDown, so the format call never runs with
        // an empty value.
        if ((dirtyFlags & 0x20L) != 0) {
            // countdown text when the countdown is not empty
            tvCountdownStringFormatTvCountdownResourcesGetStringRIdResGetCancelDealCountdownJavaLangObjectTitleViewCountDownGet = String.format(tvCountdown.getResources().getString(R.string.cancel_deal_countdown), titleViewCountDownGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (titleViewCountDownGetIsEmpty) {
                tvCountdownResourcesGetStringRIdResGetCancelDeal = tvCountdown.getResources().getString(R.string.cancel_deal);
            }
            // Picks between the two strings. The one not chosen stays null.
            tvCountdownStringFormatTvCountdownResourcesGetStringRIdResGetCancelDealCountdownJavaLangObjectTitleViewCountDownGetTvCountdownResourcesGetStringRIdResGetCancelDeal = ((titleViewCountDownGetIsEmpty) ? (tvCountdownResourcesGetStringRIdResGetCancelDeal) : (tvCountdownStringFormatTvCountdownResourcesGetStringRIdResGetCancelDealCountdownJavaLangObjectTitleViewCountDownGet));
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            // Both views take the same value, so the close area and back button always show or
            // hide together.
            this.lyClose.setVisibility(titleViewShowBackViewVisibility);
            this.mboundView3.setVisibility(titleViewShowBackViewVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null model passes a null command here.
            ViewAdapter.onClickCommand(this.mboundView3, titleViewBackClick, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, titleViewTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.tvCountdown, tvCountdownStringFormatTvCountdownResourcesGetStringRIdResGetCancelDealCountdownJavaLangObjectTitleViewCountDownGetTvCountdownResourcesGetStringRIdResGetCancelDeal);
        }
    }
}
