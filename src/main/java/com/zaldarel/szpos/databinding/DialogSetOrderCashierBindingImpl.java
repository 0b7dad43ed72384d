/*
 * Connects the cashier-order dialog layout to a SetOrderCashierDialog. It maps the inflated views,
 * including two included layouts, into fields, watches six observable fields of the dialog and
 * writes their values into the views. The dialog variable and each observable own one bit in
 * mDirtyFlags. Setters and change callbacks set those bits and request a rebind; executeBindings
 * later takes and clears the bits and updates only the views whose mask matches. Bit 0x100 is a
 * full refresh set by invalidateAll, and because every mask includes it, the first pass updates
 * all views, theme colours and backgrounds included.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.data.vo.PickOrderVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;

import java.math.BigDecimal;
import java.util.Date;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class DialogSetOrderCashierBindingImpl extends DialogSetOrderCashierBinding {

    /**
     * The included layouts under root slot 0: content_dialog_bg goes to binding slot 14 and
     * toast_my to slot 15. The 19 is the total slot count and must match the count passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {14, 15},
            new int[] {R.layout.content_dialog_bg,
                R.layout.toast_my});
        // Views that have an id but no binding expression; mapBindings puts them in slots 16 to
        // 18, which the constructor casts to cardImg, lineCentre and priceImg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_centre, 16);
        sViewsWithIds.put(R.id.card_img, 17);
        sViewsWithIds.put(R.id.price_img, 18);
    }
    // views
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @Nullable
    private final ToastMyBinding mboundView02;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSetOrderCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into a 19-slot array, using the layout's tags, the
        // include table and the id map; the private constructor then casts each slot to its view
        // or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogSetOrderCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable registration slots and matches localFieldId cases 0 to
        // 5 in onFieldChange; the view arguments follow the superclass constructor's order.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags that mapBindings used to locate each bound view; setRootTag below
        // then stores this binding on the root view.
        this.btnBack.setTag(null);
        this.btnCancel.setTag(null);
        this.contentLayout.setTag(null);
        this.lyOrderInfo.setTag(null);
        this.mboundView0 = (ContentDialogBgBinding) bindings[14];
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ToastMyBinding) bindings[15];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.tvNo.setTag(null);
        this.tvNo2.setTag(null);
        this.tvPrice.setTag(null);
        this.tvQty.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setOrgPrice((java.lang.CharSequence) variable);
        }
        else if (10 == variableId) {
            setDialog((com.zaldarel.szpos.dialog.SetOrderCashierDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrgPrice(@Nullable java.lang.CharSequence OrgPrice) {
        this.mOrgPrice = OrgPrice;
    }
    /**
     * Sets bit 0x80. Every mask in executeBindings except the theme-only 0x100 block includes
     * 0x80, so a new dialog refreshes all dialog-driven views and re-registers all six
     * observables. Listeners are notified with id 10, the same id setVariable uses.
     */
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.SetOrderCashierDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogDjOrder((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PickOrderResultVO>) object, fieldId);
            case 5 :
                return onChangeDialogListOpts((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what ObservableField reports when its whole value is set, and only that marks
     * bit 0x1. Bit 0x1 belongs to mask 0x181, which re-reads the icon for the toast binding.
     */
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to mask 0x182, which passes the new alpha to the background binding.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to mask 0x184, which recomputes the progress bar's visibility.
     */
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to mask 0x188, which passes the new tip text to the toast binding.
     */
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to mask 0x190, which rebuilds all five order text views.
     */
    private boolean onChangeDialogDjOrder(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PickOrderResultVO> DialogDjOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 belongs to mask 0x1a0, which sets the recycler view's adapter again.
     */
    private boolean onChangeDialogListOpts(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel> DialogListOpts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIco = null;
        int dialogLoadingViewVISIBLEViewGONE = 0;
        BindingCommand sureOnClickCommand = null;
        java.lang.String tvQtyText = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.other.OptsItemViewModel> dialogListOpts = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        com.zaldarel.szpos.dialog.SetOrderCashierDialog dialog = mDialog;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PickOrderResultVO> dialogDjOrder = null;
        float dialogBgAlphaGet = 0f;
        me.tatarka.bindingcollectionadapter2.ItemBinding dialogItemBindingListOpts = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        java.lang.String tvTimeText = null;
        com.zaldarel.szpos.data.vo.PickOrderResultVO dialogDjOrderGet = null;
        PickOrderVO dialogDjOrderGetPickOrder = null;
        java.lang.String dialogDjOrderGetPickOrderGetDjOrderNo = null;
        java.lang.String dialogDjOrderGetPickOrderGetOrderNo = null;
        BigDecimal dialogDjOrderGetPickOrderGetPluCnt = null;
        Date dialogDjOrderGetPickOrderGetSaleTime = null;
        BigDecimal dialogDjOrderGetPickOrderGetActualFee = null;
        java.lang.String tvNoText = null;
        android.graphics.drawable.Drawable patchRoundBG = null;
        BindingCommand backOnClickCommand = null;
        java.lang.String tvNo2Text = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        java.lang.String tvPriceText = null;
        androidx.databinding.ObservableBoolean dialogLoading = null;
        boolean dialogLoadingGet = false;
        java.lang.String dialogTipMsgGet = null;
        android.graphics.drawable.Drawable dialogTitleBG = null;
        int textColor = 0;
        android.graphics.drawable.GradientDrawable dialogContentBG = null;
        int positiveBtnTxtColor = 0;
        android.graphics.drawable.Drawable btnBlueBG = null;

        // Theme values are fetched only on a full refresh, so a theme change shows up only after
        // invalidateAll.
        int dirtyFlags100 = (int) (dirtyFlags & 0x100L);
        if (dirtyFlags100 != 0) {

                patchRoundBG = com.zaldarel.szpos.tool.ThemeMode.getPatchRoundBG();
                dialogTitleBG = com.zaldarel.szpos.tool.ThemeMode.getDialogTitleBG();
                textColor = com.zaldarel.szpos.tool.ThemeMode.getText();
                dialogContentBG = com.zaldarel.szpos.tool.ThemeMode.getDialogContentBG();
                positiveBtnTxtColor = com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor();
                btnBlueBG = com.zaldarel.szpos.tool.ThemeMode.btnBlue();
        }

        if ((dirtyFlags & 0x181L) != 0) {

                // With no dialog, every value read below stays null, and updateRegistration with
                // null drops the listener held in that slot.
                if (dialog != null) {
                    // read dialog.tipMsgIco
                    dialogTipMsgIco = dialog.tipMsgIco;
                }
                // Moves slot 0's listener to the current field object, so later icon changes
                // arrive through onFieldChange case 0.
                updateRegistration(0, dialogTipMsgIco);


                if (dialogTipMsgIco != null) {
                    // read dialog.tipMsgIco.get()
                    dialogTipMsgIcoGet = dialogTipMsgIco.get();
                }
        }
        // The item binding and the list are read together because the adapter needs both; only the
        // list is observed, in slot 5.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (dialog != null) {
                    // read dialog.itemBindingListOpts
                    dialogItemBindingListOpts = dialog.itemBindingListOpts;
                    // read dialog.listOpts
                    dialogListOpts = dialog.listOpts;
                }
                updateRegistration(5, dialogListOpts);
        }
        // The click commands are not observable, so they are re-read only when the dialog bit or
        // the full-refresh bit is set.
        if ((dirtyFlags & 0x180L) != 0) {

                if (dialog != null) {
                    // read dialog.sureOnClickCommand
                    sureOnClickCommand = dialog.sureOnClickCommand;
                    // read dialog.backOnClickCommand
                    backOnClickCommand = dialog.backOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (dialog != null) {
                    // read dialog.bgAlpha
                    dialogBgAlpha = dialog.bgAlpha;
                }
                updateRegistration(1, dialogBgAlpha);


                // With no bgAlpha field, the alpha passed on stays 0f.
                if (dialogBgAlpha != null) {
                    // read dialog.bgAlpha.get()
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (dialog != null) {
                    // read dialog.loading
                    dialogLoading = dialog.loading;
                }
                updateRegistration(2, dialogLoading);


                // A missing loading field leaves dialogLoadingGet false, so the progress bar is
                // set to GONE.
                if (dialogLoading != null) {
                    // read dialog.loading.get()
                    dialogLoadingGet = dialogLoading.get();
                }


                if((dirtyFlags & 0x184L) != 0) {
                    if(dialogLoadingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    dialogLoadingViewVISIBLEViewGONE = ((dialogLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (dialog != null) {
                    // read dialog.tipMsg
                    dialogTipMsg = dialog.tipMsg;
                }
                updateRegistration(3, dialogTipMsg);


                if (dialogTipMsg != null) {
                    // read dialog.tipMsg.get()
                    dialogTipMsgGet = dialogTipMsg.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (dialog != null) {
                    // read dialog.djOrder
                    dialogDjOrder = dialog.djOrder;
                }
                updateRegistration(4, dialogDjOrder);


                if (dialogDjOrder != null) {
                    // read dialog.djOrder.get()
                    dialogDjOrderGet = dialogDjOrder.get();
                }


                // Each level of the order chain is null-checked, so a missing order or pick order
                // leaves all five values null before formatting.
                if (dialogDjOrderGet != null) {
                    // read dialog.djOrder.get().pickOrder
                    dialogDjOrderGetPickOrder = dialogDjOrderGet.getPickOrder();
                }
                if (dialogDjOrderGetPickOrder != null) {
                    // read dialog.djOrder.get().pickOrder.djOrderNo
                    dialogDjOrderGetPickOrderGetDjOrderNo = dialogDjOrderGetPickOrder.getDjOrderNo();
                    // read dialog.djOrder.get().pickOrder.orderNo
                    dialogDjOrderGetPickOrderGetOrderNo = dialogDjOrderGetPickOrder.getOrderNo();
                    // read dialog.djOrder.get().pickOrder.pluCnt
                    dialogDjOrderGetPickOrderGetPluCnt = dialogDjOrderGetPickOrder.getPluCnt();
                    // read dialog.djOrder.get().pickOrder.saleTime
                    dialogDjOrderGetPickOrderGetSaleTime = dialogDjOrderGetPickOrder.getSaleTime();
                    // read dialog.djOrder.get().pickOrder.actualFee
                    dialogDjOrderGetPickOrderGetActualFee = dialogDjOrderGetPickOrder.getActualFee();
                }


                // Each text is a string-resource label followed by its value. Quantity, time and
                // fee are turned into text first by Formatter and MyDate, and bdNoZero receives
                // the value_none string as its second argument.
                tvNoText = tvNo.getResources().getString(R.string.dj_serial_no) + dialogDjOrderGetPickOrderGetDjOrderNo;
                tvNo2Text = tvNo2.getResources().getString(R.string.pos_serial_no) + dialogDjOrderGetPickOrderGetOrderNo;
                java.lang.String pluCntText = Formatter.bdNoZero(dialogDjOrderGetPickOrderGetPluCnt, tvQty.getResources().getString(R.string.value_none));
                java.lang.String saleTimeText = MyDate.datetimeToString(dialogDjOrderGetPickOrderGetSaleTime);
                java.lang.String actualFeeText = Formatter.formatFee(dialogDjOrderGetPickOrderGetActualFee);
                tvQtyText = tvQty.getResources().getString(R.string.qty_tip) + pluCntText;
                tvTimeText = tvTime.getResources().getString(R.string.time_tip) + saleTimeText;
                tvPriceText = tvPrice.getResources().getString(R.string.amount_tip) + actualFeeText;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Applies the theme colours and backgrounds fetched in the 0x100 block; the two
            // buttons get different rounding arguments and text colours.
            ViewBindingAdapter.setBackground(this.btnBack, btnBlueBG);
            this.btnBack.setTextColor(positiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.btnBack, false, false);
            this.btnCancel.setTextColor(textColor);
            ViewAdapter.setRoundByteRes(this.btnCancel, false, true);
            ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBG);
            ViewBindingAdapter.setBackground(this.lyOrderInfo, patchRoundBG);
            // The toast binding's no-background flag is set only on a full refresh.
            this.mboundView02.setNoBg(true);
            ViewBindingAdapter.setBackground(this.mboundView1, dialogTitleBG);
            this.mboundView2.setTextColor(textColor);
            this.tvNo.setTextColor(ThemeMode.getText());
            this.tvNo2.setTextColor(ThemeMode.getText());
            this.tvPrice.setTextColor(ThemeMode.getText());
            this.tvQty.setTextColor(ThemeMode.getText());
            this.tvTime.setTextColor(ThemeMode.getText());
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // btnBack runs the dialog's sureOnClickCommand, and btnCancel runs backOnClickCommand.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, sureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCancel, backOnClickCommand, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView02.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView02.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.progressBar.setVisibility(dialogLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Gives the recycler view the dialog's item binding and option list; the remaining
            // four adapter arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingListOpts, dialogListOpts, null, null, null, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.tvNo, tvNoText);
            TextViewBindingAdapter.setText(this.tvNo2, tvNo2Text);
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceText);
            TextViewBindingAdapter.setText(this.tvQty, tvQtyText);
            TextViewBindingAdapter.setText(this.tvTime, tvTimeText);
        }
        // The included bindings run last, so the alpha, icon, text and no-background values set on
        // them in this pass reach their views now.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
}
