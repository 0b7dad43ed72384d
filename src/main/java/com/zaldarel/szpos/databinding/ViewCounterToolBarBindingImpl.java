/*
 * Binds the counter toolbar layout's views to eleven settable values and one observable flag on
 * the page object, using a bitmask of dirty flags. Each setter stores its value, sets its own bit
 * and asks for a rebind. executeBindings then takes and clears the mask under the lock and writes
 * only the views whose bits, or the full-refresh bit 0x1000, are set. The page's gotNewMsg
 * ObservableBoolean is watched through local field slot 0, so a change to it marks bit 0x1 without
 * any setter being called. Theme colours and the root background are read only on a full refresh.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ViewCounterToolBarBindingImpl extends ViewCounterToolBarBinding {

    /**
     * Stays null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no bound expression to slots 18 to 22 of the bindings
        // array; the bound views fill slots 0 to 17, so mapBindings is given 23 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 18);
        sViewsWithIds.put(R.id.home, 19);
        sViewsWithIds.put(R.id.barrier1, 20);
        sViewsWithIds.put(R.id.barrier2, 21);
        sViewsWithIds.put(R.id.ico_self_help, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ViewCounterToolBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // casts slot by slot into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewCounterToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only page.gotNewMsg is registered, in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears each bound view's tag after mapBindings has used it to find the view; the five
        // views kept here rather than in the superclass get the same treatment below.
        this.cashier.setTag(null);
        this.labelPosCode.setTag(null);
        this.labelSerial.setTag(null);
        this.labelStore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.msg.setTag(null);
        this.net.setTag(null);
        this.posCode.setTag(null);
        this.print.setTag(null);
        this.saleModel.setTag(null);
        this.secDisplay.setTag(null);
        this.shoppingGuide.setTag(null);
        this.tvSerialNumber.setTag(null);
        this.tvStore.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first executeBindings sees all views and
        // writes every one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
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
        if (39 == variableId) {
            setSaleModel((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setCashierName((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setPosCode((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setOrderNo((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setPage((com.zaldarel.szpos.widget.CounterToolBar) variable);
        }
        else if (28 == variableId) {
            setNetStatus((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setShoppingGuide((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setShowSecDisplay((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setGotMsg((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setPrinterEnable((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setStoreName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaleModel(@Nullable java.lang.String SaleModel) {
        this.mSaleModel = SaleModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setCashierName(@Nullable java.lang.String CashierName) {
        this.mCashierName = CashierName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPosCode(@Nullable java.lang.String PosCode) {
        this.mPosCode = PosCode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOrderNo(@Nullable java.lang.String OrderNo) {
        this.mOrderNo = OrderNo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.zaldarel.szpos.widget.CounterToolBar Page) {
        // Replacing the page also changes which ObservableBoolean is watched; executeBindings
        // re-registers slot 0 whenever bit 0x20 is set.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setNetStatus(@Nullable java.lang.Boolean NetStatus) {
        this.mNetStatus = NetStatus;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setShoppingGuide(@Nullable java.lang.String ShoppingGuide) {
        this.mShoppingGuide = ShoppingGuide;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setShowSecDisplay(@Nullable java.lang.Boolean ShowSecDisplay) {
        this.mShowSecDisplay = ShowSecDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setGotMsg(@Nullable java.lang.Boolean GotMsg) {
        this.mGotMsg = GotMsg;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPrinterEnable(@Nullable java.lang.Boolean PrinterEnable) {
        this.mPrinterEnable = PrinterEnable;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setStoreName(@Nullable java.lang.String StoreName) {
        this.mStoreName = StoreName;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageGotNewMsg((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageGotNewMsg(androidx.databinding.ObservableBoolean PageGotNewMsg, int fieldId) {
        // Only a fieldId of 0 marks bit 0x1 dirty and returns true; any other field id leaves the
        // mask untouched.
        if (fieldId == 0) {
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
            // The mask is copied and reset in one locked step, so a setter that runs during the
            // view writes sets a new bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String saleModel = mSaleModel;
        java.lang.String cashierName = mCashierName;
        java.lang.String cashierNameJavaLangObjectNull = null;
        java.lang.String posCode = mPosCode;
        java.lang.String orderNo = mOrderNo;
        com.zaldarel.szpos.widget.CounterToolBar page = mPage;
        java.lang.Boolean netStatus = mNetStatus;
        java.lang.String shoppingGuide = mShoppingGuide;
        java.lang.Boolean showSecDisplay = mShowSecDisplay;
        java.lang.Boolean gotMsg = mGotMsg;
        java.lang.Boolean printerEnable = mPrinterEnable;
        java.lang.String storeName = mStoreName;
        android.graphics.drawable.Drawable netStatusAndroidRDrawableIconNetConnectedAndroidRDrawableIconNetDisconnected = null;
        int secDisplayAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        android.graphics.drawable.Drawable gotMsgAndroidRDrawableIconMsgRedAndroidRDrawableIconMsg = null;
        android.graphics.drawable.Drawable printerEnableAndroidRDrawableIconPrinterEnableAndroidRDrawableIconPrinterDisable = null;
        int pageMainTextColor = 0;
        boolean gotNewMsg = false;
        int gotNewMsgViewVISIBLEViewGONE = 0;
        java.lang.String shoppingGuideGetResourcesGetStringRStringGuiderShoppingGuide = null;
        androidx.databinding.ObservableBoolean pageGotNewMsg = null;
        java.lang.String shoppingGuideStringNull = null;
        boolean shoppingGuideEmpty = false;
        boolean netStatusBoolean0 = false;
        boolean showSecDisplayBoolean0 = false;
        boolean gotMsgBoolean0 = false;
        boolean printerEnableBoolean0 = false;

        // Builds the cashier text as the tag_cashier resource string followed by the name; for a
        // tag string "Cashier: " and name "A" the view shows "Cashier: A".
        if ((dirtyFlags & 0x1004L) != 0) {
            cashierNameJavaLangObjectNull = (((cashier.getResources().getString(R.string.tag_cashier)) + (cashierName)));
        }
        // Runs when the observable changed (0x1), the page was replaced (0x20) or on a full
        // refresh; with no page, pageGotNewMsg stays null and gotNewMsg stays false, so
        // mboundView17 is hidden.
        if ((dirtyFlags & 0x1021L) != 0) {
            if (page != null) {
                pageGotNewMsg = page.gotNewMsg;
            }
            // Registers the current ObservableBoolean in slot 0, or clears the slot when it is
            // null, so later changes come back through onFieldChange.
            updateRegistration(0, pageGotNewMsg);
            if (pageGotNewMsg != null) {
                gotNewMsg = pageGotNewMsg.get();
            }
            if((dirtyFlags & 0x1021L) != 0) {
                dirtyFlags |= gotNewMsg
                    ? 0x1000000L 
                    : 0x800000L;
            }


            gotNewMsgViewVISIBLEViewGONE = gotNewMsg ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x1040L) != 0) {


                // safeUnbox turns a null Boolean into false, so a null net status shows the
                // disconnected icon; the msg and printer blocks below do the same.
                netStatusBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(netStatus);
                if((dirtyFlags & 0x1040L) != 0) {
                    dirtyFlags |= netStatusBoolean0
                        ? 0x4000L
                        : 0x2000L;
                }


                netStatusAndroidRDrawableIconNetConnectedAndroidRDrawableIconNetDisconnected = netStatusBoolean0 ? 
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(net.getContext(), R.drawable.icon_net_connected) : 
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(net.getContext(), R.drawable.icon_net_disconnected);
        }
        if ((dirtyFlags & 0x1080L) != 0) {


                // isEmpty is true for both null and ""; when false it sets bit 0x80000, which the
                // later block reads to build the guide label.
                shoppingGuideEmpty = android.text.TextUtils.isEmpty(shoppingGuide);
                if((dirtyFlags & 0x1080L) != 0) {
                    dirtyFlags |= shoppingGuideEmpty
                        ? 0x100000L
                        : 0x80000L;
                }
        }
        if ((dirtyFlags & 0x1100L) != 0) {


                showSecDisplayBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(showSecDisplay);
                if((dirtyFlags & 0x1100L) != 0) {
                    dirtyFlags |= showSecDisplayBoolean0
                        ? 0x40000L
                        : 0x20000L;
                }


                // The secDisplay view is shown only when showSecDisplay unboxes to true and is
                // otherwise GONE, taking no space in the layout.
                secDisplayAndroidViewViewVISIBLEAndroidViewViewGONE = showSecDisplayBoolean0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x1200L) != 0) {


                gotMsgBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(gotMsg);
                if((dirtyFlags & 0x1200L) != 0) {
                    dirtyFlags |= gotMsgBoolean0
                        ? 0x400000L
                        : 0x200000L;
                }


                gotMsgAndroidRDrawableIconMsgRedAndroidRDrawableIconMsg = gotMsgBoolean0 ? 
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(msg.getContext(), R.drawable.icon_msg_red) : 
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(msg.getContext(), R.drawable.icon_msg);
        }
        if ((dirtyFlags & 0x1400L) != 0) {


                printerEnableBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(printerEnable);
                if((dirtyFlags & 0x1400L) != 0) {
                    dirtyFlags |= printerEnableBoolean0
                        ? 0x10000L
                        : 0x8000L;
                }


                printerEnableAndroidRDrawableIconPrinterEnableAndroidRDrawableIconPrinterDisable = printerEnableBoolean0 ? 
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(print.getContext(), R.drawable.icon_printer_enable) : 
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(print.getContext(), R.drawable.icon_printer_disable);
        }
        // The title text colour comes from ThemeMode only on a full refresh, so changing a
        // variable never re-reads it.
        if ((dirtyFlags & 0x1000L) != 0) {

                    // read com.zaldarel.szpos.tool.ThemeMode.getTitleText()
                    pageMainTextColor = com.zaldarel.szpos.tool.ThemeMode.getTitleText();
        }
        // Bit 0x80000 is set only when the guide string is not empty, so this concatenation runs
        // only for a real name.
        if ((dirtyFlags & 0x80000L) != 0) {

                    // read shoppingGuide.getResources().getString(R.string.guider)
                    shoppingGuideGetResourcesGetStringRStringGuiderShoppingGuide = this.shoppingGuide.getResources().getString(R.string.guider)
                    // read (shoppingGuide.getResources().getString(R.string.guider)) + (shoppingGuide)
                    + shoppingGuide;
        }

        if ((dirtyFlags & 0x1080L) != 0) {

                    // read TextUtils.isEmpty(shoppingGuide) ? shoppingGuide.getResources().getString(R.string.none) : (shoppingGuide.getResources().getString(R.string.guider)) + (shoppingGuide)
                    shoppingGuideStringNull = shoppingGuideEmpty ? this.shoppingGuide.getResources().getString(R.string.none) : shoppingGuideGetResourcesGetStringRStringGuiderShoppingGuide;
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashier, cashierNameJavaLangObjectNull);
        }
        // Applies the theme colour to all the text labels and the page background to the root
        // layout in one full-refresh block.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.cashier.setTextColor(pageMainTextColor);
            this.labelPosCode.setTextColor(pageMainTextColor);
            this.labelSerial.setTextColor(pageMainTextColor);
            this.labelStore.setTextColor(pageMainTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeMode.getPageMainBG()));
            this.mboundView3.setTextColor(pageMainTextColor);
            this.mboundView4.setTextColor(pageMainTextColor);
            this.mboundView9.setTextColor(pageMainTextColor);
            this.posCode.setTextColor(pageMainTextColor);
            this.saleModel.setTextColor(pageMainTextColor);
            this.shoppingGuide.setTextColor(pageMainTextColor);
            this.tvSerialNumber.setTextColor(pageMainTextColor);
            this.tvStore.setTextColor(pageMainTextColor);
        }
        // mboundView17 is shown only when gotNewMsg is true and otherwise GONE.
        if ((dirtyFlags & 0x1021L) != 0) {

            this.mboundView17.setVisibility(gotNewMsgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.msg, gotMsgAndroidRDrawableIconMsgRedAndroidRDrawableIconMsg);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.net, netStatusAndroidRDrawableIconNetConnectedAndroidRDrawableIconNetDisconnected);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.posCode, posCode);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.print, printerEnableAndroidRDrawableIconPrinterEnableAndroidRDrawableIconPrinterDisable);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleModel, saleModel);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.secDisplay.setVisibility(secDisplayAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppingGuide, shoppingGuideStringNull);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSerialNumber, orderNo);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStore, storeName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
