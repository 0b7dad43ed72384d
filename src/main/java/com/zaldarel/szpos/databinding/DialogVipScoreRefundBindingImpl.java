/*
 * Binds the VIP score refund dialog layout to a VipScoreTradeRefundDialog: theme colours and
 * backgrounds, member details, score figures, the original bill number, the gift list, the loading
 * state and a tip message. setDialog and eight observable fields each set one bit in mDirtyFlags,
 * and invalidateAll sets a tenth bit that forces every value, theme lookups included, to be
 * recomputed. executeBindings takes and clears those bits under the object's lock, reads only the
 * values whose bits are set, registers listeners on the observables it reads so later changes come
 * back through onFieldChange, and writes the results into the views. Two included layouts, a
 * content background and a toast, are invalidated, given the lifecycle owner and executed together
 * with this binding.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.dialog.VipScoreTradeRefundDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.StrPrivacyTool;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;
import com.zaldarel.szpos.viewmodel.vip.GiftTradeRefundItemViewModel;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

import java.math.BigDecimal;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Keeps direct references to the views that receive bound values, so executeBindings never
 * searches the view tree; views that the superclass exposes by name (btnBack, btnSure,
 * recyclerView, tvTel, tvVipNo and others) are handed to the super constructor instead of being
 * held here.
 */
public class DialogVipScoreRefundBindingImpl extends DialogVipScoreRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the size of the bindings array that mapBindings fills; it must match the number
        // passed in the public constructor, and slots 25 and 26 hold the included bindings rather
        // than plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Both includes sit directly under the root view (index 0); "content_dialog_bg" goes into
        // slot 25 and "toast_my" into slot 26, and the private constructor reads them back from
        // those same slots.
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {25, 26},
            new int[] { com.zaldarel.szpos.R.layout.content_dialog_bg,
                            com.zaldarel.szpos.R.layout.toast_my});
        sViewsWithIds = new android.util.SparseIntArray();
        // ly_btn has no bound expressions, so it is found by its id and placed in slot 27, which
        // the super constructor receives as its fourth view.
        sViewsWithIds.put(R.id.ly_btn, 27);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Read without null checks by invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings, so these methods depend on mapBindings having filled slot 26.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns the 28-slot array that the private
     * constructor unpacks; a layout that lacks one of the expected views or includes would leave
     * its slot empty.
     */
    public DialogVipScoreRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogVipScoreRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of local observable slots; it matches registration ids 0 to 7 used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find each view, so the views
        // carry no leftover tag values once binding starts.
        this.btnBack.setTag(null);
        this.btnSure.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[25];
        // Registering the included binding as contained makes it a child of this binding, so it
        // follows this binding's rebinding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[26];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.tvTel.setTag(null);
        this.tvVipNo.setTag(null);
        // Tags the root so the binding can later be looked up from the view, then invalidateAll
        // queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x200 is part of every mask tested in
                // executeBindings, so it alone makes every value and the theme block recompute on
                // the next pass.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately;
        // without this their content would not refresh on a full rebind.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work may sit in this binding or in either included binding, so all three are
        // checked before answering false.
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
        // 10 is the same variable id that setDialog passes to notifyPropertyChanged; any other id
        // leaves the binding untouched and returns false so the caller knows the variable does not
        // belong to this layout.
        if (10 == variableId) {
            setDialog((com.zaldarel.szpos.dialog.VipScoreTradeRefundDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.VipScoreTradeRefundDialog Dialog) {
        // The field is assigned before the flag is set, so the executeBindings pass that sees bit
        // 0x100 reads the new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x100 is included in every dialog-related mask (0x301, 0x302 and so on), so
            // replacing the dialog reloads every field read from it and re-registers every
            // observable.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings do not take the owner on their own; passing it on keeps any
        // LiveData they observe tied to the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so the case
        // numbers must stay in step with those calls: 0 scoreBalance, 1 bgAlpha, 2 loading, 3
        // tipMsg, 4 listGift, 5 vip, 6 scoreNeeded, 7 billNo.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogScoreBalance((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogListGift((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.GiftTradeRefundItemViewModel>) object, fieldId);
            case 5 :
                return onChangeDialogVip((androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO>) object, fieldId);
            case 6 :
                return onChangeDialogScoreNeeded((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 7 :
                return onChangeDialogBillNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested for it.
        return false;
    }
    private boolean onChangeDialogScoreBalance(androidx.databinding.ObservableField<java.math.BigDecimal> DialogScoreBalance, int fieldId) {
        // Only a change reported with field id 0, the whole-value change of an Observable field,
        // marks bit 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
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
     * An ObservableList reports its changes through slot 4 as well, so adding or removing gifts
     * sets 0x10 and re-evaluates list emptiness and the adapter.
     */
    private boolean onChangeDialogListGift(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.GiftTradeRefundItemViewModel> DialogListGift, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogVip(androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> DialogVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogScoreNeeded(androidx.databinding.ObservableField<java.math.BigDecimal> DialogScoreNeeded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBillNo(androidx.databinding.ObservableField<java.lang.String> DialogBillNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so that any change arriving while this
        // method runs sets new bits for a following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every branch of this pass sees the same dialog even if
        // setDialog is called meanwhile.
        com.zaldarel.szpos.dialog.VipScoreTradeRefundDialog dialog = mDialog;

        GradientDrawable dialogContentBG = null;
        int textColor = 0;
        Drawable negativeBtnBG = null;
        Drawable headerBG = null;
        Drawable titleBG = null;
        Drawable recyclerViewBG = null;
        int positiveBtnTxtColor = 0;
        float emptyLayoutAlpha = 0.0f;
        int lineColor12 = 0;
        int lineColor14 = 0;
        int lineColor16 = 0;
        int lineColor18 = 0;

        // theme dependent values, only read on a full rebind
        if ((dirtyFlags & 0x200L) != 0) {
            // Theme values are read only when bit 0x200 is set, so a change of ThemeMode reaches
            // the views only after invalidateAll.
            dialogContentBG = ThemeMode.getDialogContentBG();
            boolean darkMode = ThemeMode.darkMode();
            textColor = ThemeMode.getText();
            negativeBtnBG = ThemeMode.negativeBtnBG();
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
            if (darkMode) {
                dirtyFlags |= 0x800L | 0x8000L | 0x20000L | 0x80000L | 0x2000000L | 0x8000000L | 0x80000000000L | 0x200000000000L;
            }
            else {
                dirtyFlags |= 0x400L | 0x4000L | 0x10000L | 0x40000L | 0x1000000L | 0x4000000L | 0x40000000000L | 0x100000000000L;
            }
            headerBG = darkMode
                    ? AppCompatResources.getDrawable(this.mboundView10.getContext(), R.drawable.bg_black_11_top_round)
                    : AppCompatResources.getDrawable(this.mboundView10.getContext(), R.drawable.bg_grey_e5_top_round);
            // Each of the four divider views (mboundView12, 14, 16, 18) gets blue_46 in dark mode
            // and grey_d2 otherwise, resolved against that view's own context.
            lineColor14 = darkMode
                    ? getColorFromResource(this.mboundView14, R.color.blue_46)
                    : getColorFromResource(this.mboundView14, R.color.grey_d2);
            lineColor18 = darkMode
                    ? getColorFromResource(this.mboundView18, R.color.blue_46)
                    : getColorFromResource(this.mboundView18, R.color.grey_d2);
            lineColor16 = darkMode
                    ? getColorFromResource(this.mboundView16, R.color.blue_46)
                    : getColorFromResource(this.mboundView16, R.color.grey_d2);
            lineColor12 = darkMode
                    ? getColorFromResource(this.mboundView12, R.color.blue_46)
                    : getColorFromResource(this.mboundView12, R.color.grey_d2);
            // Example: in dark mode the empty-list layout mboundView23 is drawn at alpha 0.5, in
            // light mode at 1.0.
            emptyLayoutAlpha = darkMode ? 0.5f : 1.0f;
            recyclerViewBG = AppCompatResources.getDrawable(this.recyclerView.getContext(),
                    darkMode ? R.drawable.bg_tran_blue_46_btm_4 : R.drawable.bg_tran_grey_d2_btm_4);
            titleBG = AppCompatResources.getDrawable(this.mboundView1.getContext(),
                    darkMode ? R.drawable.bg_dialog_title_dark : R.drawable.bg_dialog_title_light);
        }

        String scoreBalanceStr = null;
        boolean scoreBalanceNull = false;
        BindingCommand sureOnClickCommand = null;
        BindingCommand closeOnClickCommand = null;
        ItemBinding<GiftTradeRefundItemViewModel> itemBindingListGift = null;
        ObservableList<GiftTradeRefundItemViewModel> listGift = null;
        float bgAlpha = 0.0f;
        boolean loading = false;
        boolean notLoading = false;
        int progressVisibility = 0;
        String tipMsg = null;
        String vipName = null;
        String privacyPhone = null;
        String privacyCardNo = null;
        String scoreStr = null;
        boolean vipNameNull = false;
        boolean phoneNull = false;
        boolean cardNoNull = false;
        boolean scoreNull = false;
        String scoreNeededStr = null;
        boolean scoreNeededNull = false;
        String billNo = null;
        boolean billNoEmpty = false;

        // 0x3ff covers all ten flags; when none is set every value stays at its default and only
        // the included bindings are executed.
        if ((dirtyFlags & 0x3ffL) != 0) {
                if ((dirtyFlags & 0x301L) != 0) {
                        ObservableField<BigDecimal> dialogScoreBalance = null;
                        if(dialog != null) {
                            dialogScoreBalance = dialog.scoreBalance;
                        }
                        // updateRegistration drops the listener on whatever slot 0 watched before
                        // and attaches it to the new field; passing null when the dialog is null
                        // simply leaves the slot unwatched.
                        updateRegistration(0, dialogScoreBalance);
                        scoreBalanceStr = Formatter.formatMoneyStr(dialogScoreBalance != null ? dialogScoreBalance.get() : null);
                        // A null formatted balance is marked here and replaced by value_none when
                        // the text is built further down.
                        scoreBalanceNull = scoreBalanceStr == null;
                        if(scoreBalanceNull) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                }
                // The click commands have no observable of their own, so they refresh only when
                // the dialog is replaced or on a full rebind.
                if ((dirtyFlags & 0x300L) != 0) {
                        if(dialog != null) {
                            closeOnClickCommand = dialog.closeOnClickCommand;
                            sureOnClickCommand = dialog.sureOnClickCommand;
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        if(dialog != null) {
                            itemBindingListGift = dialog.itemBindingListGift;
                            listGift = dialog.listGift;
                        }
                        // Registering slot 4 here lets changes to the gift list come back as bit
                        // 0x10.
                        updateRegistration(4, listGift);
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        ObservableFloat dialogBgAlpha = null;
                        if(dialog != null) {
                            dialogBgAlpha = dialog.bgAlpha;
                        }
                        updateRegistration(1, dialogBgAlpha);
                        if(dialogBgAlpha != null) {
                            bgAlpha = dialogBgAlpha.get();
                        }
                }
                // Mask 0x314 also contains the list bit, so a change to the gift list alone
                // re-reads loading as well, since the button and the empty layout depend on both.
                if ((dirtyFlags & 0x314L) != 0) {
                        ObservableBoolean dialogLoading = null;
                        if(dialog != null) {
                            dialogLoading = dialog.loading;
                        }
                        updateRegistration(2, dialogLoading);
                        if(dialogLoading != null) {
                            loading = dialogLoading.get();
                        }
                        if(loading) {
                                // The not-loading bits 0x10000000 and 0x1000000000 set in the else
                                // branch are the ones tested below before the list is checked for
                                // emptiness; when loading, the list is not examined at all.
                                dirtyFlags |= 0x20000000L | 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L | 0x1000000000L;
                        }
                        // A list-only change (0x10) does not satisfy 0x304, so notLoading and
                        // progressVisibility are left at their defaults and the matching view
                        // updates further down are skipped as well.
                        if((dirtyFlags & 0x304L) != 0) {
                            if(loading) {
                                    dirtyFlags |= 0x800000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000000L;
                            }
                        }
                        if((dirtyFlags & 0x304L) != 0) {
                            notLoading = !loading;
                            // Example: loading true gives notLoading false and a visible progress
                            // bar; loading false enables btnBack and hides the bar with GONE.
                            progressVisibility = loading ? View.VISIBLE : View.GONE;
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        ObservableField<String> dialogTipMsg = null;
                        if(dialog != null) {
                            dialogTipMsg = dialog.tipMsg;
                        }
                        updateRegistration(3, dialogTipMsg);
                        if(dialogTipMsg != null) {
                            tipMsg = dialogTipMsg.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        ObservableField<VipVO> dialogVip = null;
                        if(dialog != null) {
                            dialogVip = dialog.vip;
                        }
                        // Slot 5 watches the ObservableField holding the VipVO, not the VipVO
                        // itself, so changes inside an existing VipVO do not trigger a rebind
                        // unless the field is set again.
                        updateRegistration(5, dialogVip);
                        VipVO vip = null;
                        if(dialogVip != null) {
                            vip = dialogVip.get();
                        }
                        BigDecimal vipJf = null;
                        String mobile = null;
                        String cardFaceNo = null;
                        // With no member every raw value stays null; the formatting and
                        // StrPrivacyTool calls below still run on those nulls, and any null result
                        // is turned into value_none text further down.
                        if(vip != null) {
                            vipJf = vip.getVipJf();
                            mobile = vip.getMobile();
                            cardFaceNo = vip.getCardFaceNo();
                            vipName = vip.getVipName();
                        }
                        String vipJfFee = Formatter.formatFee(vipJf);
                        privacyPhone = StrPrivacyTool.autoPrivacyPhone(mobile);
                        privacyCardNo = StrPrivacyTool.autoPrivacyCardNo(cardFaceNo);
                        vipNameNull = vipName == null;
                        if(vipNameNull) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                        // The score passes through two formatting steps: formatFee on the
                        // BigDecimal, then formatMoneyStr on that string.
                        scoreStr = Formatter.formatMoneyStr(vipJfFee);
                        phoneNull = privacyPhone == null;
                        cardNoNull = privacyCardNo == null;
                        if(phoneNull) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                        if(cardNoNull) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                        scoreNull = scoreStr == null;
                        if(scoreNull) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        ObservableField<BigDecimal> dialogScoreNeeded = null;
                        if(dialog != null) {
                            dialogScoreNeeded = dialog.scoreNeeded;
                        }
                        updateRegistration(6, dialogScoreNeeded);
                        // A null field or a field holding null both pass null to formatMoneyStr,
                        // and a null result is shown as value_none.
                        scoreNeededStr = Formatter.formatMoneyStr(dialogScoreNeeded != null ? dialogScoreNeeded.get() : null);
                        scoreNeededNull = scoreNeededStr == null;
                        if(scoreNeededNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        ObservableField<String> dialogBillNo = null;
                        if(dialog != null) {
                            dialogBillNo = dialog.billNo;
                        }
                        updateRegistration(7, dialogBillNo);
                        if(dialogBillNo != null) {
                            billNo = dialogBillNo.get();
                        }
                        // TextUtils.isEmpty treats both null and "" as empty, so either shows
                        // value_none after the bill number label.
                        billNoEmpty = TextUtils.isEmpty(billNo);
                        if(billNoEmpty) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                }
        }

        String scoreNeededText = null;
        if ((dirtyFlags & 0x340L) != 0) {
            // Example: if scoreNeeded formats to null, mboundView6 shows the vip_score_refund
            // string followed directly by the value_none string, with nothing in between.
            String scoreNeededValue = scoreNeededNull ? this.mboundView6.getResources().getString(R.string.value_none) : scoreNeededStr;
            scoreNeededText = this.mboundView6.getResources().getString(R.string.vip_score_refund) + scoreNeededValue;
        }
        String scoreText = null;
        String cardNoText = null;
        String telText = null;
        String nameText = null;
        if ((dirtyFlags & 0x320L) != 0) {
            String scoreValue = scoreNull ? this.mboundView4.getResources().getString(R.string.value_none) : scoreStr;
            String cardNoValue = cardNoNull ? this.tvVipNo.getResources().getString(R.string.value_none) : privacyCardNo;
            if (phoneNull) {
                // privacyPhone is overwritten in place with value_none, so from here on it holds
                // display text rather than the formatted phone.
                privacyPhone = this.tvTel.getResources().getString(R.string.value_none);
            }
            String nameValue = vipNameNull ? this.mboundView3.getResources().getString(R.string.value_none) : vipName;
            scoreText = this.mboundView4.getResources().getString(R.string.label_score) + scoreValue;
            cardNoText = this.tvVipNo.getResources().getString(R.string.label_card_no3) + cardNoValue;
            telText = this.tvTel.getResources().getString(R.string.label_tel) + privacyPhone;
            // Unlike phone and card number, the name goes through autoPrivacyName after the null
            // substitution, so value_none is passed to it as well when the member has no name.
            nameText = this.mboundView3.getResources().getString(R.string.label_name) + StrPrivacyTool.autoPrivacyName(nameValue);
        }

        boolean listEmpty = false;
        boolean listNotEmpty = false;
        // These two bits are only set when loading is false, so the list is read only then.
        // Example: not loading with an empty list gives listEmpty true and listNotEmpty false;
        // with three gifts it gives false and true.
        if ((dirtyFlags & 0x1010000000L) != 0) {
            if (dialog != null) {
                // The list is fetched again here because the earlier read only happens under mask
                // 0x310, while this branch can be reached through loading alone.
                listGift = dialog.listGift;
            }
            // Registering slot 4 again keeps the gift list watched on passes that reach here
            // without the 0x310 branch.
            updateRegistration(4, listGift);
            if (listGift != null) {
                listEmpty = listGift.isEmpty();
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                listNotEmpty = !listEmpty;
            }
        }

        String billNoText = null;
        if ((dirtyFlags & 0x380L) != 0) {
            if (billNoEmpty) {
                billNo = this.mboundView9.getResources().getString(R.string.value_none);
            }
            billNoText = this.mboundView9.getResources().getString(R.string.ori_trade_bill_no) + billNo;
        }
        String scoreBalanceText = null;
        if ((dirtyFlags & 0x301L) != 0) {
            String scoreBalanceValue = scoreBalanceNull ? this.mboundView8.getResources().getString(R.string.value_none) : scoreBalanceStr;
            scoreBalanceText = this.mboundView8.getResources().getString(R.string.vip_score_refund_balance) + scoreBalanceValue;
        }

        // while loading the list counts as empty for the sure button and as filled for the empty layout
        boolean sureEnabled = false;
        int emptyLayoutVisibility = 0;
        // loading is still valid here because this mask equals the one that guarded its read
        // above.
        if ((dirtyFlags & 0x314L) != 0) {
            if (loading) {
                listEmpty = true;
                listNotEmpty = true;
            }
            if (listEmpty) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
            if (listNotEmpty) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
            // Traced: not loading with gifts enables btnSure and hides mboundView23; not loading
            // and empty disables btnSure and shows mboundView23; loading disables btnSure and
            // hides mboundView23.
            sureEnabled = !listEmpty;
            emptyLayoutVisibility = listNotEmpty ? View.GONE : View.VISIBLE;
        }

        // Everything in this block depends only on ThemeMode or on constants, so it runs on a full
        // rebind alone; a dialog change never reapplies theme colours.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindingAdapter.setBackground(this.btnBack, negativeBtnBG);
            this.btnBack.setTextColor(textColor);
            ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            this.btnSure.setTextColor(positiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBG);
            // The toast include always gets the error icon and no background; only its text
            // changes later, through tipMsg.
            this.mboundView02.setIco(APPConstance.NoticeIcon.ERR);
            this.mboundView02.setNoBg(true);
            ViewBindingAdapter.setBackground(this.mboundView1, titleBG);
            this.mboundView1.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView10, headerBG);
            this.mboundView11.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(lineColor12));
            this.mboundView13.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(lineColor14));
            this.mboundView15.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(lineColor16));
            this.mboundView17.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView18, Converters.convertColorToDrawable(lineColor18));
            this.mboundView19.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
            this.mboundView8.setTextColor(textColor);
            this.mboundView9.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.recyclerView, recyclerViewBG);
            com.zaldarel.szpos.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, null, true);
            this.tvTel.setTextColor(textColor);
            this.tvVipNo.setTextColor(textColor);
            // View.setAlpha exists from API level 11, so the alpha is applied only on builds at or
            // above it.
            if(getBuildSdkInt() >= 11) {
                this.mboundView23.setAlpha(emptyLayoutAlpha);
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // btnBack is disabled while loading, so the dialog cannot be closed through it during
            // that time.
            this.btnBack.setEnabled(notLoading);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Rebinding the same views with new commands replaces the previous handlers, and a
            // null dialog passes null commands.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, closeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, sureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x314L) != 0) {
            this.btnSure.setEnabled(sureEnabled);
            this.mboundView23.setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The alpha is handed to the content background include as a variable and takes effect
            // when that include executes at the end of this method.
            this.mboundView0.setBgAlpha(bgAlpha);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.mboundView02.setText(tipMsg);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, scoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTel, telText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipNo, cardNoText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, scoreNeededText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, scoreBalanceText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, billNoText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The adapter is set again whenever the list, its item layout binding or the dialog
            // changes; a null list or item binding is passed on as is.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingListGift, listGift, null, null, null, null);
        }
        // The included bindings run last, so the variables set on them earlier in this pass
        // (alpha, icon, no-background, text) are applied in the same frame.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): dialog.scoreBalance
        flag 1 (0x2L): dialog.bgAlpha
        flag 2 (0x4L): dialog.loading
        flag 3 (0x8L): dialog.tipMsg
        flag 4 (0x10L): dialog.listGift
        flag 5 (0x20L): dialog.vip
        flag 6 (0x40L): dialog.scoreNeeded
        flag 7 (0x80L): dialog.billNo
        flag 8 (0x100L): dialog
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
