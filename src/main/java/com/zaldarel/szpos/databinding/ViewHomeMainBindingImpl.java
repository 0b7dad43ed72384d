/*
 * Binds a HomeMainView's two observables onto four views of the home screen. setPage, or a change
 * to gotNewMsg or latestNotice, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits, then re-reads and re-registers only the observables
 * whose bit is set, or when page or the full-bind bit is set. It then updates the unread mark's
 * visibility and the notice title, text and time. The other views listed in sViewsWithIds are only
 * located and handed to the base constructor, with no bound values.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.BR;

/**
 * Binds a HomeMainView to view_home_main: page.gotNewMsg shows the unread mark, and page.latestNotice
 * fills the notice title, text and receive time.
 */
public class ViewHomeMainBindingImpl extends ViewHomeMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids give the untagged views fixed positions 5 to 15 in the bindings array.
        // Positions 0 to 4 are the root and the four bound views, which are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.R.id.dutyReprint, 5);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.logOut, 6);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyContain, 7);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.more, 8);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.notice, 9);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.offDuty, 10);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.practiceMode, 11);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.reportForms, 12);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.saleCashier, 13);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.settingUp, 14);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.temporarilyLeave, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewHomeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array needs 16 entries, one for each position from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewHomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: slot 0 for gotNewMsg and slot 1 for latestNotice. The
        // order of the casts must match the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[10]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[11]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[12]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[13]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[14]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Binding tags are cleared from the four views that receive values.
        this.noticeHint.setTag(null);
        this.noticeTitle.setTag(null);
        this.noticeMsg.setTag(null);
        this.noticeTime.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit. It is part of both the 0xd and 0xe masks, so a full
                // pass refreshes the unread mark and all three notice texts.
                mDirtyFlags = 0x8L;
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
        // Only the page variable is accepted. For any other id the method returns false.
        if (BR.page == variableId) {
            setPage((com.zaldarel.szpos.widget.HomeMainView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.zaldarel.szpos.widget.HomeMainView Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 marks page as changed, so both observables are re-read from the new page.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the gotNewMsg observable registered in executeBindings.
                return onChangePageGotNewMsg((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                // Slot 1 is the latestNotice observable. The cast is unchecked, so the slot must
                // only ever hold an ObservableField of StoreNoticeVO.
                return onChangePageLatestNotice((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.StoreNoticeVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageGotNewMsg(androidx.databinding.ObservableBoolean PageGotNewMsg, int fieldId) {
        // Only BR._all, which the observables use for a change of the whole value, marks bit 0x1.
        // Any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageLatestNotice(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.StoreNoticeVO> PageLatestNotice, int fieldId) {
        // As with gotNewMsg, only BR._all marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pageGotNewMsgGet = false;
        com.zaldarel.szpos.data.vo.StoreNoticeVO pageLatestNoticeGet = null;
        com.zaldarel.szpos.widget.HomeMainView page = mPage;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8. For example, a latestNotice change alone gives 0x2, which
            // skips this block. pageGotNewMsgGet then stays false, but the 0xd check below also
            // skips the visibility update, so the mark keeps its state.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableBoolean pageGotNewMsg = null;
                    if (page != null) {
                        // read page.gotNewMsg
                        pageGotNewMsg = page.gotNewMsg;
                    }
                    // The observer is moved to the current gotNewMsg, or removed when page is
                    // null.
                    updateRegistration(0, pageGotNewMsg);

                    if (pageGotNewMsg != null) {
                        // read page.gotNewMsg.get()
                        pageGotNewMsgGet = pageGotNewMsg.get();
                    }
            }

            // 0xe is 0x2, 0x4 and 0x8, so a gotNewMsg change alone leaves the notice texts
            // untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.StoreNoticeVO> pageLatestNotice = null;
                    if (page != null) {
                        // read page.latestNotice
                        pageLatestNotice = page.latestNotice;
                    }
                    // The observer is moved to the current latestNotice, or removed when page is
                    // null.
                    updateRegistration(1, pageLatestNotice);

                    if (pageLatestNotice != null) {
                        // read page.latestNotice.get()
                        pageLatestNoticeGet = pageLatestNotice.get();
                    }
            }
        }
        // The mark is hidden with GONE, so it takes no space, whenever there is no page or
        // gotNewMsg is false.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.noticeHint.setVisibility(pageGotNewMsgGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            // no notice: the texts are cleared
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeTitle, (pageLatestNoticeGet == null) ? null : pageLatestNoticeGet.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeMsg, (pageLatestNoticeGet == null) ? null : pageLatestNoticeGet.getContent());
            // A notice without a receive time gets no time text rather than a formatted null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeTime, (pageLatestNoticeGet == null || pageLatestNoticeGet.getRecvTime() == null) ? null : android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", pageLatestNoticeGet.getRecvTime()));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageGotNewMsg
        flag 1 (0x2L): pageLatestNotice
        flag 2 (0x4L): page
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
