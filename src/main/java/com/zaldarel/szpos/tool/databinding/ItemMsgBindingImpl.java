/*
 * Binds a MsgItemViewModel to a notice row. The root RelativeLayout runs item.itemOnClickCommand
 * on click and takes its background from the focus state; tvNo shows the title, mboundView3 the
 * formatted receive time, and mboundView1 appears only for unread notices. Dirty bits are 0x1 when
 * item.onFocus notifies, 0x2 when a new item is set and 0x4 for full invalidation. executeBindings
 * copies and clears them, recomputes only the values whose masks they hit, and writes those to the
 * views. Entity fields are plain reads, so edits to a notice object show only after setItem or
 * invalidateAll.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.StoreNoticeVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.msg.MsgItemViewModel;

import java.util.Date;

public class ItemMsgBindingImpl extends ItemMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // line_base has an id but no bound expression, so it is mapped explicitly to slot 4, after
        // the bound views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_base, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;

    public ItemMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the bindings array for slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot is used, for item.onFocus.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot layout: 0 is the root, 1 and 3 are the unnamed text views, 2 is tvNo and 4 is
        // lineBase.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside every mask tested (0x7, 0x6, 0x4), so a full invalidation
                // refreshes every view property.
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
        // Any other id returns false, signalling that the variable is not part of item_msg.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.msg.MsgItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.msg.MsgItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 refreshes the entity text, visibility, click command and background, but not
            // the theme text colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one passed to updateRegistration for item.onFocus; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        // Only whole-value notifications mark bit 0x1. Returning true lets the base class schedule
        // a rebind that recomputes just the background.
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemOnFocusGet = false;
        int textViewAndroidTextColor = 0;
        MsgItemViewModel item = mItem;
        String itemEntityTitle = null;
        Date itemEntityRecvTime = null;
        String itemEntityReadInd = null;
        boolean itemEntityTitleJavaLangObjectNull = false;
        boolean itemEntityReadIndYEqualsIgnoreCaseItemEntityReadInd = false;
        int itemEntityReadIndMboundView1Visibility = 0;
        String itemEntityTitleTvNoText = null;
        GradientDrawable themeModeGetOrderItemBGItemOnFocusGet = null;
        StoreNoticeVO itemEntity = null;
        BindingCommand itemItemOnClickCommand = null;
        String myDateDatetimeToStringItemEntityRecvTime = null;
        ObservableBoolean itemOnFocus = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.entity
                        itemEntity = item.entity;
                        // read item.itemOnClickCommand
                        itemItemOnClickCommand = item.itemOnClickCommand;
                    }


                    // With no item or no entity, the title, time and readInd all stay null.
                    if (itemEntity != null) {
                        // read item.entity.recvTime
                        itemEntityRecvTime = itemEntity.getRecvTime();
                        // read item.entity.title
                        itemEntityTitle = itemEntity.getTitle();
                        // read item.entity.readInd
                        itemEntityReadInd = itemEntity.getReadInd();
                    }


                    // read MyDate.datetimeToString(item.entity.recvTime)
                    myDateDatetimeToStringItemEntityRecvTime = MyDate.datetimeToString(itemEntityRecvTime);
                    // read item.entity.title == null
                    itemEntityTitleJavaLangObjectNull = (itemEntityTitle) == (null);
                    // read "Y".equalsIgnoreCase(item.entity.readInd)
                    itemEntityReadIndYEqualsIgnoreCaseItemEntityReadInd = ("Y").equalsIgnoreCase(itemEntityReadInd);
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemEntityTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // equalsIgnoreCase matches "y" as well as "Y" and is false for null. A notice with
                // readInd "y" therefore hides mboundView1, while one with null or "N" keeps it
                // visible.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemEntityReadIndYEqualsIgnoreCaseItemEntityReadInd) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // mboundView1 is hidden once the notice has been read
                    itemEntityReadIndMboundView1Visibility = itemEntityReadIndYEqualsIgnoreCaseItemEntityReadInd ? View.GONE : View.VISIBLE;
            }
            // Runs when a new item is set as well as when onFocus changes, so the registration
            // always follows the current item's onFocus field.
            if ((dirtyFlags & 0x7L) != 0) {




                    if (item != null) {
                        // read item.onFocus
                        itemOnFocus = item.onFocus;
                    }
                    // Registering slot 0 routes later onFocus toggles to onChangeItemOnFocus; a
                    // null field leaves nothing watched.
                    updateRegistration(0, itemOnFocus);


                    // A null item or onFocus field counts as not focused (false) when choosing the
                    // background.
                    if (itemOnFocus != null) {
                        // read item.onFocus.get()
                        itemOnFocusGet = itemOnFocus.get();
                    }
                    // read ThemeMode.getOrderItemBG(item.onFocus.get())
                    themeModeGetOrderItemBGItemOnFocusGet = ThemeMode.getOrderItemBG(itemOnFocusGet);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Read only on full invalidation, so a theme change does not recolour the text
                // until invalidateAll runs.
                textViewAndroidTextColor = ThemeMode.getText();
        }
        // A null title also covers the case of no item or no entity, so those rows show the
        // fallback literal too.
        if ((dirtyFlags & 0x6L) != 0) {
                // notices without a title are shown as "system message"
                itemEntityTitleTvNoText = itemEntityTitleJavaLangObjectNull ? "\u7cfb\u7edf\u6d88\u606f" : itemEntityTitle;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
            TextViewBindingAdapter.setText(this.mboundView3, myDateDatetimeToStringItemEntityRecvTime);
            TextViewBindingAdapter.setText(this.tvNo, itemEntityTitleTvNoText);
            this.mboundView1.setVisibility(itemEntityReadIndMboundView1Visibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The background is rewritten on every item or focus change. A focus change alone (bit
            // 0x1) skips the text, click and visibility updates above.
            ViewBindingAdapter.setBackground(this.mboundView0, themeModeGetOrderItemBGItemOnFocusGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setTextColor(textViewAndroidTextColor);
            this.tvNo.setTextColor(textViewAndroidTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
