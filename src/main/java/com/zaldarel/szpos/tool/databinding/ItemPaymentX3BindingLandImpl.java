/*
 * Binds a self-pay item view model to a payment row made of a clickable root layout, a name label,
 * ten small icon images, a container whose visibility follows an icon list, and two round icons of
 * which at most one is visible after a bind. Setting the item, or a change in its observed
 * paymentIconList or entity field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose inputs they cover. Bit 0x1 marks the list, 0x2 the entity field, 0x4 the item and
 * 0x8 a full refresh, so the masks 0xc, 0xd and 0xe select the item, list and entity work. A view
 * is hidden with visibility 8 (View.GONE) and shown with 0 (View.VISIBLE).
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
import com.zaldarel.szpos.tool.PaymentIco;
import com.zaldarel.szpos.tool.R;

/**
 * Icon index k from the item maps to an image view as follows: 0 to mboundView6, 1 to 7, 2 to 8, 3
 * to 9, 4 to 10, 5 to 12, 6 to 13, 7 to 14, 8 to 15 and 9 to 16.
 */
public class ItemPaymentX3BindingLandImpl extends ItemPaymentX3Binding  {

    /**
     * Both tables stay null because this layout has no included layouts and no views found by id
     * alone, so mapBindings gets null for each.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    /**
     * Container whose visibility follows icon 5, so a missing icon 5 hides this whole group along
     * with mboundView12.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView16;
    /**
     * Round icon built from the code looked up through PaymentIco, shown only when the entity has
     * no self-pay icon string.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Container whose visibility follows icon 0, so a missing icon 0 hides this group along with
     * mboundView6.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    /**
     * Root of the row; the item's click command is attached here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root and fills a 17-slot array indexed by binding position; slots 3
     * and 4 go to the superclass as payName and lyPaymentIco.
     */
    public ItemPaymentX3BindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemPaymentX3BindingLandImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 passed up is the number of local observable ids, 0 for the icon list and 1 for the
        // entity field, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's lookup tag is cleared once it is held in a field.
        this.lyPaymentIco.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.payName.setTag(null);
        // Ties the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first scheduled bind can touch all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8 alone; 0x8 falls inside every mask checked by
                // executeBindings, so the next pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so a bit set on another thread is seen; the result is
        // true until executeBindings clears the flags.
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
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told the item property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the updateRegistration calls in executeBindings; an unknown id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPaymentIconList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the list dirty and returns true; any other field id is
     * ignored.
     */
    private boolean onChangeItemPaymentIconList(androidx.databinding.ObservableArrayList<java.lang.String> PaymentIconList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks only bit 0x2, so setting a new value on the entity field rebinds the name and the two
     * round icons without rereading the ten small icons.
     */
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO> Entity, int fieldId) {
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
            // Copying and clearing under the lock means a change arriving while the views are
            // written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int paymentIconListVisibility = 0;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO> entity = null;
        com.zaldarel.szpos.data.vo.PayModeVO entityGet = null;
        java.lang.String entityPayCode = null;
        java.lang.String selfPayIconBase64Str = null;
        java.lang.String payName = null;
        java.lang.String paymentIco64 = null;
        boolean selfPayIconEmpty = false;
        int selfPayIconVisibility = 0;
        boolean showPaymentIco64 = false;
        int paymentIco64Visibility = 0;
        boolean paymentIconListEmpty = false;
        androidx.databinding.ObservableArrayList<java.lang.String> PaymentIconList = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemOnClickCommand = null;
        // The item is read once, so the whole pass works from one consistent object even if
        // setItem runs concurrently.
        com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel item = mItem;

        java.lang.String paymentIco0 = null;
        java.lang.String paymentIco1 = null;
        java.lang.String paymentIco2 = null;
        java.lang.String paymentIco3 = null;
        java.lang.String paymentIco4 = null;
        java.lang.String paymentIco5 = null;
        java.lang.String paymentIco6 = null;
        java.lang.String paymentIco7 = null;
        java.lang.String paymentIco8 = null;
        java.lang.String paymentIco9 = null;
        int paymentIco0Visibility = 0;
        int paymentIco1Visibility = 0;
        int paymentIco2Visibility = 0;
        int paymentIco3Visibility = 0;
        int paymentIco4Visibility = 0;
        int paymentIco5Visibility = 0;
        int paymentIco6Visibility = 0;
        int paymentIco7Visibility = 0;
        int paymentIco8Visibility = 0;
        int paymentIco9Visibility = 0;
        // Enters when any of the four source bits is set; each inner block then checks its own
        // mask.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xcL) != 0) {
                    // With a null item all ten icons and the click command stay null, so every
                    // small icon view is hidden and the root gets a null command.
                    if (item != null) {
                        // read item.getPaymentIco(0)
                        paymentIco0 = item.getPaymentIco(0);
                        // read item.getPaymentIco(1)
                        paymentIco1 = item.getPaymentIco(1);
                        // read item.getPaymentIco(9)
                        paymentIco9 = item.getPaymentIco(9);
                        // read item.getPaymentIco(7)
                        paymentIco7 = item.getPaymentIco(7);
                        // read item.getPaymentIco(8)
                        paymentIco8 = item.getPaymentIco(8);
                        // read item.getPaymentIco(6)
                        paymentIco6 = item.getPaymentIco(6);
                        // read item.getPaymentIco(5)
                        paymentIco5 = item.getPaymentIco(5);
                        // read item.getPaymentIco(4)
                        paymentIco4 = item.getPaymentIco(4);
                        // read item.getPaymentIco(2)
                        paymentIco2 = item.getPaymentIco(2);
                        // read item.itemOnClickCommand
                        itemOnClickCommand = item.itemOnClickCommand;
                        // read item.getPaymentIco(3)
                        paymentIco3 = item.getPaymentIco(3);
                    }


                    // A null icon means hidden; for example, if getPaymentIco(5) returns null then
                    // paymentIco5Visibility is 8 and both mboundView11 and mboundView12 are hidden
                    // at the write stage.
                    boolean paymentIco0Null = (paymentIco0) == (null);
                    boolean paymentIco1Null = (paymentIco1) == (null);
                    boolean paymentIco9Null = (paymentIco9) == (null);
                    boolean paymentIco7Null = (paymentIco7) == (null);
                    boolean paymentIco8Null = (paymentIco8) == (null);
                    boolean paymentIco6Null = (paymentIco6) == (null);
                    boolean paymentIco5Null = (paymentIco5) == (null);
                    boolean paymentIco4Null = (paymentIco4) == (null);
                    boolean paymentIco2Null = (paymentIco2) == (null);
                    boolean paymentIco3Null = (paymentIco3) == (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(paymentIco0Null) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(paymentIco1Null) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(paymentIco9Null) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(paymentIco7Null) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(paymentIco8Null) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(paymentIco6Null) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(paymentIco5Null) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(paymentIco4Null) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(paymentIco2Null) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(paymentIco3Null) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read item.getPaymentIco(0) == null ? 8 : 0
                    paymentIco0Visibility = ((paymentIco0Null) ? (8) : (0));
                    // read item.getPaymentIco(1) == null ? 8 : 0
                    paymentIco1Visibility = ((paymentIco1Null) ? (8) : (0));
                    // read item.getPaymentIco(9) == null ? 8 : 0
                    paymentIco9Visibility = ((paymentIco9Null) ? (8) : (0));
                    // read item.getPaymentIco(7) == null ? 8 : 0
                    paymentIco7Visibility = ((paymentIco7Null) ? (8) : (0));
                    // read item.getPaymentIco(8) == null ? 8 : 0
                    paymentIco8Visibility = ((paymentIco8Null) ? (8) : (0));
                    // read item.getPaymentIco(6) == null ? 8 : 0
                    paymentIco6Visibility = ((paymentIco6Null) ? (8) : (0));
                    // read item.getPaymentIco(5) == null ? 8 : 0
                    paymentIco5Visibility = ((paymentIco5Null) ? (8) : (0));
                    // read item.getPaymentIco(4) == null ? 8 : 0
                    paymentIco4Visibility = ((paymentIco4Null) ? (8) : (0));
                    // read item.getPaymentIco(2) == null ? 8 : 0
                    paymentIco2Visibility = ((paymentIco2Null) ? (8) : (0));
                    // read item.getPaymentIco(3) == null ? 8 : 0
                    paymentIco3Visibility = ((paymentIco3Null) ? (8) : (0));
            }


                // Runs when the list itself changed, the item was replaced, or a full refresh was
                // requested.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (item != null) {
                            // read item.paymentIconList
                            PaymentIconList = item.paymentIconList;
                        }
                        // Re-registering on each such pass keeps the listener on whatever list
                        // object the current item holds, and the call is made even when that list
                        // is null.
                        updateRegistration(0, PaymentIconList);


                        // A null list leaves paymentIconListEmpty false, so lyPaymentIco stays
                        // visible; only a non-null empty list gives visibility 8.
                        if (PaymentIconList != null) {
                            // read PaymentIconList.isEmpty()
                            paymentIconListEmpty = PaymentIconList.isEmpty();
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            if(paymentIconListEmpty) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                // read PaymentIconList.isEmpty() ? 8 : 0
                paymentIconListVisibility = ((paymentIconListEmpty) ? (8) : (0));
            }


                // Runs when the entity field fired, the item was replaced, or a full refresh was
                // requested.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (item != null) {
                            // read item.entity
                            entity = item.entity;
                        }
                        // Registers the entity field under id 1 so a later change to it reaches
                        // onChangeItemEntity.
                        updateRegistration(1, entity);


                        if (entity != null) {
                            // read entity.get()
                            entityGet = entity.get();
                        }


                        // If the entity field or its value is null, pay code, self-pay icon string
                        // and name all stay null; the name label then gets null text and the
                        // self-pay icon is treated as empty.
                        if (entityGet != null) {
                            // read entity.get().getPayCode()
                            entityPayCode = entityGet.getPayCode();
                            // read entity.get().getSelfPayIconBase64Str()
                            selfPayIconBase64Str = entityGet.getSelfPayIconBase64Str();
                            // read entity.get().getPayName()
                            payName = entityGet.getPayName();
                        }


                        // read PaymentIco.getPaymentIco64(entity.get().getPayCode())
                        paymentIco64 = PaymentIco.getPaymentIco64(entityPayCode);


                        // read TextUtils.isEmpty(entity.get().getSelfPayIconBase64Str())
                        selfPayIconEmpty = TextUtils.isEmpty(selfPayIconBase64Str);
                        // Bit 0x20000 is set only when the self-pay string is null or empty, and
                        // it gates the code-icon test just below, so that lookup result is only
                        // judged when it could be shown.
                        if((dirtyFlags & 0xeL) != 0) {
                            if(selfPayIconEmpty) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                // read TextUtils.isEmpty(entity.get().getSelfPayIconBase64Str()) ? 8 : 0
                selfPayIconVisibility = ((selfPayIconEmpty) ? (8) : (0));
            }
        }

        // Example: an empty self-pay string and a pay code whose PaymentIco lookup is non-empty
        // give showPaymentIco64 true; mboundView1 is then hidden and mboundView2 shown.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read !TextUtils.isEmpty(PaymentIco.getPaymentIco64(entity.get().getPayCode()))
                showPaymentIco64 = !TextUtils.isEmpty(paymentIco64);
        }
        // Forces showPaymentIco64 to false whenever a self-pay icon exists, which is what keeps
        // the two round icons from being visible together.
        if ((dirtyFlags & 0xeL) != 0) {


                // the code icon is shown only when there is no self-pay icon
                showPaymentIco64 = ((selfPayIconEmpty) ? (showPaymentIco64) : (false));
            if((dirtyFlags & 0xeL) != 0) {
                if(showPaymentIco64) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // The ternary order is the reverse of the others because this flag means show; true
            // maps to 0 and false to 8.
            paymentIco64Visibility = ((showPaymentIco64) ? (0) : (8));
        }
        // The list container is written only on list, item or full passes, using the value
        // computed in the 0xd block.
        if ((dirtyFlags & 0xdL) != 0) {

            this.lyPaymentIco.setVisibility(paymentIconListVisibility);

        }
        // Item-driven views: each small icon view gets its visibility before its image string, and
        // icons 0 and 5 also set their container's visibility.
        if ((dirtyFlags & 0xcL) != 0) {

            // The click command is bound to the root row on every item or full pass, including a
            // null command when the item is null.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemOnClickCommand, false);
            this.mboundView10.setVisibility(paymentIco4Visibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView10, paymentIco4, null, 0, 2, null);
            this.mboundView11.setVisibility(paymentIco5Visibility);
            this.mboundView12.setVisibility(paymentIco5Visibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView12, paymentIco5, null, 0, 2, null);
            this.mboundView13.setVisibility(paymentIco6Visibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView13, paymentIco6, null, 0, 2, null);
            this.mboundView14.setVisibility(paymentIco7Visibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView14, paymentIco7, null, 0, 2, null);
            this.mboundView15.setVisibility(paymentIco8Visibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView15, paymentIco8, null, 0, 2, null);
            this.mboundView16.setVisibility(paymentIco9Visibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView16, paymentIco9, null, 0, 2, null);
            this.mboundView5.setVisibility(paymentIco0Visibility);
            this.mboundView6.setVisibility(paymentIco0Visibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView6, paymentIco0, null, 0, 2, null);
            this.mboundView7.setVisibility(paymentIco1Visibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView7, paymentIco1, null, 0, 2, null);
            this.mboundView8.setVisibility(paymentIco2Visibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView8, paymentIco2, null, 0, 9, null);
            this.mboundView9.setVisibility(paymentIco3Visibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView9, paymentIco3, null, 0, 2, null);
        }
        // Entity-driven views: both round icons receive a white ColorDrawable built from
        // R.color.white along with their image string.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(selfPayIconVisibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setRoundByteRes(this.mboundView1, selfPayIconBase64Str, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView1, R.color.white)), 9);
            this.mboundView2.setVisibility(paymentIco64Visibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setRoundByteRes(this.mboundView2, paymentIco64, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView2, R.color.white)), 1);
            // Writes the entity's pay name, or null when the entity or its value is absent, into
            // the payName label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payName, payName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
