/*
 * Keeps the landscape bottom bar's eight views in step with the BottomBar held in mView, which
 * exposes seven observable fields. Each observable has its own bit in mDirtyFlags, and so do
 * setView and invalidateAll. Those methods and onFieldChange set bits and ask for a rebind.
 * executeBindings later takes the whole mask and clears it under the lock, then refreshes only the
 * views whose masks overlap it. Each refresh also re-registers the observable it read, so later
 * changes to that field come back through onFieldChange with the matching local id.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * Bits of mDirtyFlags are 0x1 verCore, 0x2 userStatus, 0x4 appChannel, 0x8 showTimer, 0x10
 * company, 0x20 verDB, 0x40 verAPP, 0x80 a new BottomBar from setView, and 0x100 invalidateAll.
 * Each view's mask joins its own field bits with 0x80 and 0x100, so a new BottomBar or a full
 * invalidate reaches every view.
 */
public class ViewBottomBarBindingLandImpl extends ViewBottomBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views by slot: 1 shows company, 2 shows the pos_version text plus verAPP and appChannel, 3
     * the database_version text plus verDB, and 4 the core_version text plus verCore. Slot 5 is
     * hidden when userStatus is empty, 6 shows userStatus, and 7 is a TextClock shown only while
     * showTimer is true. Slot 0 is the root and executeBindings never updates it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextClock mboundView7;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings pulls eight views, slots 0 to 7, out of root into the array that the private
     * constructor reads by index.
     */
    public ViewBottomBarBindingLandImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 to the superclass as the local field count, one for each observable id 0 to 6 used
     * by onFieldChange and updateRegistration. The invalidateAll call at the end replaces the
     * starting all-ones value of mDirtyFlags with 0x100 and queues the first full bind.
     */
    private ViewBottomBarBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
        );
        // Each view is cast from its slot in the mapped array and its tag is cleared once it is
        // stored in its field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextClock) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing, because 0x100 alone is enough: every view mask contains it, so
     * the next executeBindings reads every field of the current BottomBar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any bit is set, that is, from the moment a change is marked until
     * executeBindings clears the mask.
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
     * Only the id BR.view is accepted, and its value is cast to BottomBar and passed to setView.
     * An object of another type for that id throws ClassCastException. Any other id returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.zaldarel.szpos.widget.BottomBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, which is part of every view mask, so the next bind reads all seven fields
     * from the new BottomBar and moves each registration to its observables. With null, every
     * value falls back to its default in executeBindings.
     */
    @Override
    public void setView(@Nullable com.zaldarel.szpos.widget.BottomBar View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear about the new view before the rebind is queued.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    /**
     * Routes a change from observable local id 0 to 6 to its handler. The id is the first argument
     * given to updateRegistration in executeBindings, so the two lists must stay matched. An id
     * outside 0 to 6 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewVerCore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewUserStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewAppChannel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewShowTimer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewVerDB((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewVerAPP((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only when fieldId equals BR._all and returns true so a rebind
     * follows; any other fieldId leaves the mask unchanged and returns false. For example, a set
     * on verCore marks 0x1.
     */
    private boolean onChangeViewVerCore(androidx.databinding.ObservableField<java.lang.String> ViewVerCore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewUserStatus(androidx.databinding.ObservableField<java.lang.String> ViewUserStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewAppChannel(androidx.databinding.ObservableField<java.lang.String> ViewAppChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * showTimer is an ObservableBoolean rather than an ObservableField but follows the same rule,
     * using bit 0x8.
     */
    private boolean onChangeViewShowTimer(androidx.databinding.ObservableBoolean ViewShowTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCompany(androidx.databinding.ObservableField<java.lang.String> ViewCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewVerDB(androidx.databinding.ObservableField<java.lang.String> ViewVerDB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewVerAPP(androidx.databinding.ObservableField<java.lang.String> ViewVerAPP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a change that arrives during the bind sets
     * a fresh bit and leads to another pass instead of being wiped. Each block below runs only
     * when the copy overlaps its mask. For example, if only verDB changed, the copy is 0x20, so
     * only the 0x1a0 block runs and only mboundView3 gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, false and 0, which are the values the views receive when
        // view or one of its fields is null.
        java.lang.String viewVerCoreGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewUserStatus = null;
        java.lang.String viewUserStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewVerDB = null;
        java.lang.String viewVerDBGet = null;
        java.lang.String viewCompanyGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewVerAPP = null;
        androidx.databinding.ObservableField<java.lang.String> ViewAppChannel = null;
        java.lang.String viewAppChannelViewVerAPPJavaLangStringViewAppChannel = null;
        androidx.databinding.ObservableField<java.lang.String> ViewCompany = null;
        androidx.databinding.ObservableBoolean ViewShowTimer = null;
        java.lang.String viewVerDBGetViewDatabaseVersionViewVerDBGet = null;
        java.lang.String viewVerCoreGetViewCoreVersionViewVerCoreGet = null;
        com.zaldarel.szpos.widget.BottomBar view = mView;
        java.lang.String viewVerAPPGet = null;
        int viewShowTimerViewVISIBLEViewGONE = 0;
        boolean viewShowTimerGet = false;
        boolean viewUserStatusIsEmpty = false;
        boolean viewUserStatusNull = false;
        java.lang.String viewAppChannelGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewVerCore = null;
        java.lang.String viewUserStatusViewNullViewUserStatusGetResourcesGetStringNone = null;
        int viewUserStatusIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String viewPosVersionViewVerAPPGet = null;

        // 0x1ff is every bit from 0x1 through 0x100 together, so any marked change enters.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is 0x100, 0x80 and verCore's 0x1.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (view != null) {
                        // read view.verCore
                        ViewVerCore = view.verCore;
                    }
                    // Re-registers local id 0 on the current verCore, or on null when view is
                    // null, so later sets on it reach onChangeViewVerCore.
                    updateRegistration(0, ViewVerCore);

                    // The text is the core_version string followed by verCore. Java string
                    // concatenation appends a null value as the word null.
                    if (ViewVerCore != null) {
                        // read view.verCore.get()
                        viewVerCoreGet = ViewVerCore.get();
                    }

                    // read @string/core_version + view.verCore.get()
                    viewVerCoreGetViewCoreVersionViewVerCoreGet = mboundView4.getResources().getString(R.string.core_version) + viewVerCoreGet;
            }

            // 0x182 covers userStatus, which feeds two views. An empty value, either null or "",
            // hides mboundView5, and null alone replaces the text of mboundView6 with the none
            // string. For example, "" gives a hidden mboundView5 and an empty mboundView6, while
            // null gives a hidden mboundView5 and the none string.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (view != null) {
                        // read view.userStatus
                        ViewUserStatus = view.userStatus;
                    }
                    updateRegistration(1, ViewUserStatus);

                    if (ViewUserStatus != null) {
                        // read view.userStatus.get()
                        viewUserStatusGet = ViewUserStatus.get();
                    }

                    // read TextUtils.isEmpty(view.userStatus.get())
                    viewUserStatusIsEmpty = android.text.TextUtils.isEmpty(viewUserStatusGet);
                    // read view.userStatus.get() == null
                    viewUserStatusNull = viewUserStatusGet == null;
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewUserStatusIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewUserStatusNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read TextUtils.isEmpty(view.userStatus.get()) ? View.GONE : View.VISIBLE
                    viewUserStatusIsEmptyViewVISIBLEViewGONE = ((viewUserStatusIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x1c4 joins appChannel's 0x4 and verAPP's 0x40, because both feed one string. A
            // change to either rebuilds mboundView2's text as the pos_version string, then verAPP,
            // then appChannel.
            if ((dirtyFlags & 0x1c4L) != 0) {

                    if (view != null) {
                        // read view.appChannel
                        ViewAppChannel = view.appChannel;
                        // read view.verAPP
                        ViewVerAPP = view.verAPP;
                    }
                    // Ids 2 and 6 are both registered here, matching cases 2 and 6 in
                    // onFieldChange.
                    updateRegistration(2, ViewAppChannel);
                    updateRegistration(6, ViewVerAPP);

                    if (ViewAppChannel != null) {
                        // read view.appChannel.get()
                        viewAppChannelGet = ViewAppChannel.get();
                    }
                    if (ViewVerAPP != null) {
                        // read view.verAPP.get()
                        viewVerAPPGet = ViewVerAPP.get();
                    }

                    // read @string/pos_version + view.verAPP.get()
                    viewPosVersionViewVerAPPGet = mboundView2.getResources().getString(R.string.pos_version) + viewVerAPPGet;
                    // read (@string/pos_version + view.verAPP.get()) + view.appChannel.get()
                    viewAppChannelViewVerAPPJavaLangStringViewAppChannel = viewPosVersionViewVerAPPGet + viewAppChannelGet;
            }

            // 0x188 covers showTimer: true makes the TextClock VISIBLE, while false or a null
            // field makes it GONE.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (view != null) {
                        // read view.showTimer
                        ViewShowTimer = view.showTimer;
                    }
                    updateRegistration(3, ViewShowTimer);

                    if (ViewShowTimer != null) {
                        // read view.showTimer.get()
                        viewShowTimerGet = ViewShowTimer.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewShowTimerGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read view.showTimer.get() ? View.VISIBLE : View.GONE
                    viewShowTimerViewVISIBLEViewGONE = ((viewShowTimerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x190 covers company, which is passed to mboundView1 as read, with no prefix or
            // fallback text.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (view != null) {
                        // read view.company
                        ViewCompany = view.company;
                    }
                    updateRegistration(4, ViewCompany);

                    if (ViewCompany != null) {
                        // read view.company.get()
                        viewCompanyGet = ViewCompany.get();
                    }
            }

            // 0x1a0 covers verDB, which is shown after the database_version string.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (view != null) {
                        // read view.verDB
                        ViewVerDB = view.verDB;
                    }
                    updateRegistration(5, ViewVerDB);

                    if (ViewVerDB != null) {
                        // read view.verDB.get()
                        viewVerDBGet = ViewVerDB.get();
                    }

                    // read @string/database_version + view.verDB.get()
                    viewVerDBGetViewDatabaseVersionViewVerDBGet = mboundView3.getResources().getString(R.string.database_version) + viewVerDBGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {
                // read view.userStatus.get() == null ? @string/none : view.userStatus.get()
                viewUserStatusViewNullViewUserStatusGetResourcesGetStringNone = ((viewUserStatusNull) ? (mboundView6.getResources().getString(R.string.none)) : (viewUserStatusGet));
        }
        // The setters run after every value is computed. Each uses the same mask as the block that
        // produced its value, so a view is touched only when one of its inputs was marked.
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewCompanyGet);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewAppChannelViewVerAPPJavaLangStringViewAppChannel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewVerDBGetViewDatabaseVersionViewVerDBGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewVerCoreGetViewCoreVersionViewVerCoreGet);
        }
        // mboundView5 and mboundView6 both depend on userStatus, so they update together under
        // 0x182.
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView5.setVisibility(viewUserStatusIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewUserStatusViewNullViewUserStatusGetResourcesGetStringNone);
        }
        // Only the visibility of the TextClock is bound; its time display is left to the widget
        // itself.
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView7.setVisibility(viewShowTimerViewVISIBLEViewGONE);
        }
    }

}
