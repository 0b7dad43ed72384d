/*
 * Binds a MarketPlanDialog model to the views of the market-plan dialog layout and to an included
 * toast binding, using Android data binding. setDialog and the dialog's observables each set one
 * bit of mDirtyFlags under the object lock and ask for a rebind. executeBindings then takes a
 * snapshot of those bits and clears them. It reads only the dialog fields whose bits are set and
 * re-registers each observable it reads. From those values it works out text, visibility, rotation
 * and drawables, and writes them only to the views that depend on them. Theme colours, theme
 * drawables and the two-way text watchers are applied only when the full-rebind bit from
 * invalidateAll is set. Four inverse listeners copy text typed into the edit fields back into the
 * dialog's ObservableFields, which marks those fields dirty again.
 */
package com.zaldarel.szpos.tool.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.dialog.MarketPlanDialog;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.util.Date;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Watches up to 30 observable fields of the dialog, using local ids 0 to 29, which map one to one
 * onto bits 0 to 29 of mDirtyFlags. Bit 30 means the dialog reference changed and bit 31 means a
 * full rebind is pending.
 */
public class DialogMarketPlanBindingImpl extends DialogMarketPlanBinding  {

    /**
     * Records that layout slot 0, the root, contains one include of toast_my. mapBindings puts
     * that included binding into slot 47 of the 52-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions. mapBindings stores them in slots 48 to 51 so
     * the base class can receive the titleView, foot, ly_vip_info and lyRight views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 52 is the size of the bindings array: bound views 0 to 46, the include at 47 and the
        // id-only views 48 to 51.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {47},
            new int[] {com.zaldarel.szpos.tool.R.layout.toast_my});
        // Each put maps a resource id to the bindings slot that mapBindings fills when it finds a
        // view with that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 48);
        sViewsWithIds.put(R.id.foot, 49);
        sViewsWithIds.put(R.id.ly_vip_info, 50);
        sViewsWithIds.put(R.id.lyRight, 51);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.RelativeLayout mboundView39;
    @NonNull
    private final android.widget.LinearLayout mboundView44;
    @NonNull
    private final android.widget.ImageView mboundView45;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private InverseBindingListener editGuideratandroidText = new InverseBindingListener() {
        // Runs from the text watcher that the theme block of executeBindings installs on
        // editGuider. The current text is read first. If the dialog or its guiderInputValue is
        // null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Writes the edited text back into dialog.guiderInputValue
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editGuider);
            // localize variables for thread safety
            // dialog.guiderInputValue
            ObservableField<java.lang.String> dialogGuiderInputValue = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.guiderInputValue != null
            boolean dialogGuiderInputValueJavaLangObjectNull = false;
            // dialog
            MarketPlanDialog dialog = mDialog;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogGuiderInputValue = dialog.guiderInputValue;

                dialogGuiderInputValueJavaLangObjectNull = (dialogGuiderInputValue) != (null);
                if (dialogGuiderInputValueJavaLangObjectNull) {


                    // Setting the field notifies its observers, so onFieldChange marks bit 19 and
                    // a rebind writes the same text back to editGuider.
                    // TextViewBindingAdapter.setText leaves the view alone when the text is equal,
                    // so this round trip does not loop.
                    dialogGuiderInputValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the guider listener, for editRefundFee and dialog.refundFeeInputValue,
     * which is local field 11. A null dialog or a null field drops the edit.
     */
    private InverseBindingListener editRefundFeeandroidText = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into dialog.refundFeeInputValue
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editRefundFee);
            // localize variables for thread safety
            // dialog.refundFeeInputValue
            ObservableField<java.lang.String> dialogRefundFeeInputValue = null;
            // dialog.refundFeeInputValue != null
            boolean dialogRefundFeeInputValueJavaLangObjectNull = false;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            MarketPlanDialog dialog = mDialog;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogRefundFeeInputValue = dialog.refundFeeInputValue;

                dialogRefundFeeInputValueJavaLangObjectNull = (dialogRefundFeeInputValue) != (null);
                if (dialogRefundFeeInputValueJavaLangObjectNull) {


                    // Storing the text marks bit 11, and the next rebind pushes the value back
                    // through setText on editRefundFee.
                    dialogRefundFeeInputValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back listener for editSerialNo. It feeds dialog.serialNoInputValue, local field 10,
     * and does nothing while either the dialog or the field is null.
     */
    private InverseBindingListener editSerialNoandroidText = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into dialog.serialNoInputValue
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editSerialNo);
            // localize variables for thread safety
            // dialog.serialNoInputValue != null
            boolean dialogSerialNoInputValueJavaLangObjectNull = false;
            // dialog
            MarketPlanDialog dialog = mDialog;
            // dialog.serialNoInputValue
            ObservableField<java.lang.String> dialogSerialNoInputValue = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogSerialNoInputValue = dialog.serialNoInputValue;

                dialogSerialNoInputValueJavaLangObjectNull = (dialogSerialNoInputValue) != (null);
                if (dialogSerialNoInputValueJavaLangObjectNull) {


                    dialogSerialNoInputValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back listener for editSpendTimes. It feeds dialog.spendTimesInputValue, local field 6.
     * Like the other three, it reads mDialog once into a local and uses only that copy.
     */
    private InverseBindingListener editSpendTimesandroidText = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into dialog.spendTimesInputValue
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editSpendTimes);
            // localize variables for thread safety
            // dialog.spendTimesInputValue != null
            boolean dialogSpendTimesInputValueJavaLangObjectNull = false;
            // dialog.spendTimesInputValue
            ObservableField<java.lang.String> dialogSpendTimesInputValue = null;
            // dialog
            MarketPlanDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogSpendTimesInputValue = dialog.spendTimesInputValue;

                dialogSpendTimesInputValueJavaLangObjectNull = (dialogSpendTimesInputValue) != (null);
                if (dialogSpendTimesInputValueJavaLangObjectNull) {


                    dialogSpendTimesInputValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Both dirty words start at -1 so that every bit counts as pending. The constructor's
     * invalidateAll then resets them to the single full-rebind bit and zero. In the code shown,
     * bits are only ever set in the local copies that executeBindings makes of this second word.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 52-entry array. Its indexes follow the
     * static tables and the tags in the layout.
     */
    public DialogMarketPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private DialogMarketPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 30 is the number of local observable ids this binding can register, ids 0 to 29, and it
        // matches the cases in onFieldChange. The slots cast here become the base class's named
        // views, such as editGuider at slot 17 and numKeypad at 37.
        super(bindingComponent, root, 30
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[17]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[36]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[23]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[33]
            , (com.zaldarel.szpos.widget.BottomBar) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zaldarel.szpos.widget.VipInfoDisplayView) bindings[50]
            , (com.zaldarel.szpos.widget.NumKeyPadEnterView) bindings[37]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tag each bound view carried in the inflated layout once it has been found and
        // stored.
        this.editGuider.setTag(null);
        this.editRefundFee.setTag(null);
        this.editSerialNo.setTag(null);
        this.editSpendTimes.setTag(null);
        this.leftTab.setTag(null);
        this.lyEditSerialNo.setTag(null);
        this.lyTradeBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included toast_my binding sits in slot 47. It is adopted as a child so that its
        // lifecycle owner, invalidation and pending state follow this binding.
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[47];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView39 = (android.widget.RelativeLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView44 = (android.widget.LinearLayout) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.ImageView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.numKeypad.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerSerialNo.setTag(null);
        this.recyclerViewHistory.setTag(null);
        this.spendTimes.setTag(null);
        this.topCenter.setTag(null);
        this.topTab.setTag(null);
        this.tvSerialNo.setTag(null);
        this.tvTabTitle.setTag(null);
        this.useTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Comes last because executeBindings touches every view field assigned above. It sets bit
        // 31 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards the flags against observables that fire on other threads while
                // executeBindings is taking its snapshot.
                mDirtyFlags = 0x80000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included toast binding is invalidated as well, so it redoes all of its own bindings
        // in the same rebind.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any bit in either word, or pending work in the included toast binding.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((MarketPlanDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable MarketPlanDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        // Notifies observers of this binding that its dialog variable changed. The next call then
        // schedules the rebind that applies the change.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogEditGuiderFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogEditSpendTimesFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogEditRefundFeeFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogHolerStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogShowSerialList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogSpendTimesInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDialogListSerialNo((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel>) object, fieldId);
            case 8 :
                return onChangeDialogShowRefundFee((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDialogFocusPlu((androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO>) object, fieldId);
            case 10 :
                return onChangeDialogSerialNoInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDialogRefundFeeInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDialogEditSerialFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeDialogShowKeyPad((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeDialogListTabLeft((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanLeftItemViewModel>) object, fieldId);
            case 15 :
                return onChangeDialogShowSpendTimes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeDialogGuiderErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeDialogFocusSeller((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.SalerVO>) object, fieldId);
            case 18 :
                return onChangeDialogShowOrderNoSelector((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeDialogGuiderInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeDialogListTabTop((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanSubTabItemViewModel>) object, fieldId);
            case 21 :
                return onChangeDialogShowHolder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeDialogShowGuider((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeDialogListCenter((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanPluItemViewModel>) object, fieldId);
            case 25 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 26 :
                return onChangeDialogFocusLeftMenu((androidx.databinding.ObservableField<com.zaldarel.szpos.config.ActionName.marketplanMenu>) object, fieldId);
            case 27 :
                return onChangeDialogListHistory((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel>) object, fieldId);
            case 28 :
                return onChangeDialogFocusUseRecord((androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO>) object, fieldId);
            case 29 :
                return onChangeDialogShowHistory((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, signalled by BR._all, counts. Any other fieldId returns false
     * and sets no bit. Bit 0 falls inside the guider background mask 0xc0010001, so a focus change
     * alone re-resolves editGuider's background.
     */
    private boolean onChangeDialogEditGuiderFocus(androidx.databinding.ObservableBoolean DialogEditGuiderFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogEditSpendTimesFocus(androidx.databinding.ObservableBoolean DialogEditSpendTimesFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogEditRefundFeeFocus(androidx.databinding.ObservableBoolean DialogEditRefundFeeFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHolerStr(androidx.databinding.ObservableField<java.lang.String> DialogHolerStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowSerialList(androidx.databinding.ObservableBoolean DialogShowSerialList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 refreshes the text of editSpendTimes. That includes the echo caused by the spend-times
     * inverse listener.
     */
    private boolean onChangeDialogSpendTimesInputValue(androidx.databinding.ObservableField<java.lang.String> DialogSpendTimesInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 re-binds the serial-number list's adapter. It leaves the visibility of that list
     * alone, because visibility comes from showSerialList, bit 5.
     */
    private boolean onChangeDialogListSerialNo(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel> DialogListSerialNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowRefundFee(androidx.databinding.ObservableBoolean DialogShowRefundFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 recomputes the plan title and the card-number text shown in mboundView12 and
     * mboundView13.
     */
    private boolean onChangeDialogFocusPlu(androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO> DialogFocusPlu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSerialNoInputValue(androidx.databinding.ObservableField<java.lang.String> DialogSerialNoInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogRefundFeeInputValue(androidx.databinding.ObservableField<java.lang.String> DialogRefundFeeInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogEditSerialFocus(androidx.databinding.ObservableBoolean DialogEditSerialFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowKeyPad(androidx.databinding.ObservableBoolean DialogShowKeyPad, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 re-binds the leftTab RecyclerView with the current listTabLeft and its item binding.
     */
    private boolean onChangeDialogListTabLeft(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanLeftItemViewModel> DialogListTabLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowSpendTimes(androidx.databinding.ObservableBoolean DialogShowSpendTimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 decides whether editGuider shows the error background or the focus-dependent one.
     */
    private boolean onChangeDialogGuiderErr(androidx.databinding.ObservableBoolean DialogGuiderErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFocusSeller(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.SalerVO> DialogFocusSeller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowOrderNoSelector(androidx.databinding.ObservableBoolean DialogShowOrderNoSelector, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogGuiderInputValue(androidx.databinding.ObservableField<java.lang.String> DialogGuiderInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListTabTop(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanSubTabItemViewModel> DialogListTabTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowHolder(androidx.databinding.ObservableBoolean DialogShowHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 is part of two masks: 0xc0400000 for the progress bar and 0xc8400000 for the
     * empty-history view. Toggling loading can therefore show or hide both.
     */
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowGuider(androidx.databinding.ObservableBoolean DialogShowGuider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 re-binds topCenter. It is also part of the holder mask 0xc1200000, so a change to the
     * list can show or hide the placeholder.
     */
    private boolean onChangeDialogListCenter(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanPluItemViewModel> DialogListCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFocusLeftMenu(androidx.databinding.ObservableField<com.zaldarel.szpos.config.ActionName.marketplanMenu> DialogFocusLeftMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 re-binds the history RecyclerView and its container. Because it is also part of
     * 0xc8400000, it re-evaluates the empty-history view.
     */
    private boolean onChangeDialogListHistory(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel> DialogListHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 recomputes the four record labels: create time, count, the use or refund label and
     * the spend or refund-times title.
     */
    private boolean onChangeDialogFocusUseRecord(androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO> DialogFocusUseRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowHistory(androidx.databinding.ObservableBoolean DialogShowHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Taking the snapshot and clearing in one locked step means an observable that fires
        // during this pass sets a bit in the cleared word. That bit triggers a later pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        MarketPlanDialog dialog = mDialog;

        // theme dependent values, only refreshed on a full rebind
        long themeDirty = dirtyFlags & 0x80000000L;
        int textColor;
        int pageMainBG;
        int cartItemColourful;
        Drawable roundBackground;
        float imageAlpha;
        Drawable serialNoEditBackground;
        int textHint;
        Drawable roundContentBg;
        int text;
        int keyTipTextColor;
        // Runs only when bit 31 is set. The ThemeMode values read here feed only the theme apply
        // block, which tests the same bit.
        if (themeDirty != 0) {
            textColor = ThemeMode.textColor();
            boolean darkMode = ThemeMode.darkMode();
            pageMainBG = ThemeMode.getPageMainBG();
            textHint = ThemeMode.getTextHint();
            roundContentBg = ThemeMode.roundContentBg();
            text = ThemeMode.getText();
            keyTipTextColor = ThemeMode.bgKeyTipTxtColor();
            cartItemColourful = ThemeMode.cartItemColourful();
            if (themeDirty != 0) {
                if (darkMode) {
                    dirtyFlags_1 = dirtyFlags_1 | 0x2L | 0x2000L | 0x200000L;
                } else {
                    dirtyFlags_1 = dirtyFlags_1 | 0x1L | 0x1000L | 0x100000L;
                }
            }
            if (themeDirty != 0) {
                dirtyFlags_1 |= ThemeMode.darkMode() ? 0x800L : 0x400L;
            }
            // Each drawable pair is resolved with the context of the view that will show it.
            // mboundView3 gets a dark or a white round shape, depending on darkMode.
            roundBackground = darkMode ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.shape_dark_213)
                    : AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.shape_white_round);
            // Dark mode dims the images in mboundView10 and mboundView45 to 30% opacity. Light
            // mode leaves them fully opaque.
            imageAlpha = darkMode ? 0.3F : 1.0F;
            serialNoEditBackground = darkMode
                    ? AppCompatResources.getDrawable(lyEditSerialNo.getContext(), R.drawable.bg_edit_normal_dark)
                    : AppCompatResources.getDrawable(lyEditSerialNo.getContext(), R.drawable.bg_edit_normal_light);
        } else {
            // These defaults are never written to a view, because the only block that uses them is
            // skipped whenever bit 31 is clear.
            imageAlpha = 0.0F;
            serialNoEditBackground = null;
            textHint = 0;
            textColor = 0;
            roundContentBg = null;
            roundBackground = null;
            pageMainBG = 0;
            cartItemColourful = 0;
            text = 0;
            keyTipTextColor = 0;
        }

        ItemBinding itemBindingTabTop;
        boolean serviceCardNoNull;
        boolean guiderErrGet;
        boolean showHolderGet;
        boolean notLoading;
        boolean countNull;
        int count;
        String createTimeText;
        int historyPanelVisibility;
        int historyListVisibility;
        String holderText;
        Drawable spendTimesBackground;
        String tipMsgText;
        int serialListVisibility;
        int serialNoBoxVisibility;
        int serialArrowRotation;
        String spendTimesText;
        ItemBinding itemSerialNoBinding;
        ObservableList listSerialNo;
        int refundFeeVisibility;
        String title;
        int keyPadVisibility;
        ItemBinding itemTabLeftBinding;
        int spendTimesVisibility;
        String salerName;
        int orderNoSelectorVisibility;
        BindingCommand serialNoClickCommand;
        ItemBinding itemBindingCenter;
        String guiderText;
        BindingCommand closeOnClickCommand;
        int progressVisibility;
        APPConstance.NoticeIcon icon;
        String spendTimesHint;
        String spendTimesLabel;
        String useTimeText;
        String spendTimesTitle;
        ItemBinding itemHistoryBinding;
        boolean historyEmpty;
        ObservableList listTabTop;
        ObservableList listTabLeft;
        boolean createTimeNull;
        String serialNoText;
        String serviceCardNo;
        String refundFeeText;
        Drawable refundFeeBackground;
        ObservableList listCenter;
        ObservableList listHistory;
        Drawable serialNoBackground;
        int guiderVisibility;
        // The low 32 bits are the only ones mDirtyFlags can hold: 30 fields, the dialog bit and
        // the full-rebind bit. The higher bits seen below are ORed into this local copy during the
        // pass.
        if ((dirtyFlags & 0xffffffffL) != 0) {
            // Mask 0xc8000000 covers listHistory (bit 27) plus the dialog and full-rebind bits.
            // The item binding is read together with the list so that the adapter always gets a
            // matching pair.
            long historyDirty = dirtyFlags & 0xc8000000L;
            if (historyDirty != 0) {
                if (dialog != null) {
                    itemHistoryBinding = dialog.itemHistoryBinding;
                    listHistory = dialog.listHistory;
                } else {
                    listHistory = null;
                    itemHistoryBinding = null;
                }
                // updateRegistration swaps the observer over to the current list. When it is given
                // null, it stops observing.
                updateRegistration(27, listHistory);
                // A null list leaves historyEmpty false, so it is treated as having history and
                // mboundView11 stays VISIBLE (0). Only a non-null, empty list makes it INVISIBLE
                // (4).
                if (listHistory != null) {
                    historyEmpty = listHistory.isEmpty();
                } else {
                    historyEmpty = false;
                }
                boolean hasHistory = !historyEmpty;
                if (historyDirty != 0) {
                    dirtyFlags |= hasHistory ? 0x80000000000L : 0x40000000000L;
                }
                historyListVisibility = hasHistory ? 0 : 4;
            } else {
                listHistory = null;
                historyEmpty = false;
                itemHistoryBinding = null;
                historyListVisibility = 0;
            }
            // A null dialog or a null focus flag counts as unfocused.
            // ThemeMode.getEditBGFocus(false) then supplies the background for editSpendTimes.
            if ((dirtyFlags & 0xc0000002L) != 0) {
                ObservableBoolean editSpendTimesFocus = dialog != null ? dialog.editSpendTimesFocus : null;
                updateRegistration(1, editSpendTimesFocus);
                spendTimesBackground = ThemeMode.getEditBGFocus(editSpendTimesFocus != null ? editSpendTimesFocus.get() : false);
            } else {
                spendTimesBackground = null;
            }
            if ((dirtyFlags & 0xc0000004L) != 0) {
                ObservableBoolean editRefundFeeFocus = dialog != null ? dialog.editRefundFeeFocus : null;
                updateRegistration(2, editRefundFeeFocus);
                refundFeeBackground = ThemeMode.getEditBGFocus(editRefundFeeFocus != null ? editRefundFeeFocus.get() : false);
            } else {
                refundFeeBackground = null;
            }
            if ((dirtyFlags & 0xc0000008L) != 0) {
                // holerStr feeds the placeholder text in mboundView46. Whether that placeholder is
                // visible is decided separately, by the holder logic further down.
                ObservableField<String> holerStr = dialog != null ? dialog.holerStr : null;
                updateRegistration(3, holerStr);
                holderText = holerStr != null ? holerStr.get() : null;
            } else {
                holderText = null;
            }
            if ((dirtyFlags & 0xc0000010L) != 0) {
                // The tip message goes to the included toast binding through setText in the apply
                // phase.
                ObservableField<String> tipMsg = dialog != null ? dialog.tipMsg : null;
                updateRegistration(4, tipMsg);
                tipMsgText = tipMsg != null ? tipMsg.get() : null;
            } else {
                tipMsgText = null;
            }
            // One flag drives three outputs. For example, showSerialList true gives an arrow
            // rotation of 180, recyclerSerialNo VISIBLE (0) and mboundView25 INVISIBLE (4). False
            // gives 0, GONE (8) and VISIBLE (0).
            long serialListDirty = dirtyFlags & 0xc0000020L;
            if (serialListDirty != 0) {
                ObservableBoolean showSerialList = dialog != null ? dialog.showSerialList : null;
                updateRegistration(5, showSerialList);
                boolean showSerialListGet = showSerialList != null ? showSerialList.get() : false;
                if (serialListDirty != 0) {
                    if (showSerialListGet) {
                        dirtyFlags = dirtyFlags | 0x200000000L | 0x20000000000000L;
                        dirtyFlags_1 |= 0x8L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x10000000000000L;
                        dirtyFlags_1 |= 0x4L;
                    }
                }
                serialArrowRotation = showSerialListGet ? 180 : 0;
                serialListVisibility = showSerialListGet ? 0 : 8;
                serialNoBoxVisibility = showSerialListGet ? 4 : 0;
            } else {
                serialNoBoxVisibility = 0;
                serialArrowRotation = 0;
                serialListVisibility = 0;
            }
            if ((dirtyFlags & 0xc0000040L) != 0) {
                ObservableField<String> spendTimesInputValue = dialog != null ? dialog.spendTimesInputValue : null;
                updateRegistration(6, spendTimesInputValue);
                spendTimesText = spendTimesInputValue != null ? spendTimesInputValue.get() : null;
            } else {
                spendTimesText = null;
            }
            // The top tab list and its item binding are read and applied together, so an adapter
            // never pairs one dialog's items with another dialog's layout binding.
            if ((dirtyFlags & 0xc0100000L) != 0) {
                if (dialog != null) {
                    itemBindingTabTop = dialog.itemBindingTabTop;
                    listTabTop = dialog.listTabTop;
                } else {
                    listTabTop = null;
                    itemBindingTabTop = null;
                }
                updateRegistration(20, listTabTop);
            } else {
                listTabTop = null;
                itemBindingTabTop = null;
            }
            // Same pattern for the serial-number list. Bit 7 alone re-binds recyclerSerialNo.
            if ((dirtyFlags & 0xc0000080L) != 0) {
                if (dialog != null) {
                    listSerialNo = dialog.listSerialNo;
                    itemSerialNoBinding = dialog.itemSerialNoBinding;
                } else {
                    listSerialNo = null;
                    itemSerialNoBinding = null;
                }
                updateRegistration(7, listSerialNo);
            } else {
                listSerialNo = null;
                itemSerialNoBinding = null;
            }
            long refundFeeDirty = dirtyFlags & 0xc0000100L;
            // showRefundFee maps to mboundView34: true gives VISIBLE (0); false or null gives GONE
            // (8).
            if (refundFeeDirty != 0) {
                ObservableBoolean showRefundFee = dialog != null ? dialog.showRefundFee : null;
                updateRegistration(8, showRefundFee);
                boolean showRefundFeeGet = showRefundFee != null ? showRefundFee.get() : false;
                if (refundFeeDirty != 0) {
                    dirtyFlags |= showRefundFeeGet ? 0x8000000000000L : 0x4000000000000L;
                }
                refundFeeVisibility = showRefundFeeGet ? 0 : 8;
            } else {
                refundFeeVisibility = 0;
            }
            long focusPluDirty = dirtyFlags & 0xc0000200L;
            // focusPlu supplies both the title and the card number. A null focusPlu, or a null
            // value inside it, yields a null title and a null card number.
            if (focusPluDirty != 0) {
                ObservableField<VipServiceVO> focusPlu = dialog != null ? dialog.focusPlu : null;
                updateRegistration(9, focusPlu);
                VipServiceVO focusPluGet = focusPlu != null ? focusPlu.get() : null;
                if (focusPluGet != null) {
                    title = focusPluGet.getTitle();
                    serviceCardNo = focusPluGet.getServiceCardNo();
                } else {
                    serviceCardNo = null;
                    title = null;
                }
                // This flag is used in the apply phase, where a null card number is replaced with
                // the value_none string before the text is built.
                serviceCardNoNull = serviceCardNo == null;
                if (focusPluDirty != 0) {
                    dirtyFlags |= serviceCardNoNull ? 0x2000000000L : 0x1000000000L;
                }
            } else {
                serviceCardNo = null;
                title = null;
                serviceCardNoNull = false;
            }
            if ((dirtyFlags & 0xc0000400L) != 0) {
                ObservableField<String> serialNoInputValue = dialog != null ? dialog.serialNoInputValue : null;
                // The serial input is re-registered on each pass. That way a replaced
                // ObservableField instance on the same dialog is also observed.
                updateRegistration(10, serialNoInputValue);
                serialNoText = serialNoInputValue != null ? serialNoInputValue.get() : null;
            } else {
                serialNoText = null;
            }
            if ((dirtyFlags & 0xc0000800L) != 0) {
                ObservableField<String> refundFeeInputValue = dialog != null ? dialog.refundFeeInputValue : null;
                updateRegistration(11, refundFeeInputValue);
                refundFeeText = refundFeeInputValue != null ? refundFeeInputValue.get() : null;
            } else {
                refundFeeText = null;
            }
            if ((dirtyFlags & 0xc0001000L) != 0) {
                // Focus on the serial field picks one background. That background is shared by
                // editSerialNo and mboundView22 in the apply phase.
                ObservableBoolean editSerialFocus = dialog != null ? dialog.editSerialFocus : null;
                updateRegistration(12, editSerialFocus);
                serialNoBackground = ThemeMode.getEditBGFocus(editSerialFocus != null ? editSerialFocus.get() : false);
            } else {
                serialNoBackground = null;
            }
            // showKeyPad controls numKeypad: true gives VISIBLE (0); false or null gives GONE (8).
            long keyPadDirty = dirtyFlags & 0xc0002000L;
            if (keyPadDirty != 0) {
                ObservableBoolean showKeyPad = dialog != null ? dialog.showKeyPad : null;
                updateRegistration(13, showKeyPad);
                boolean showKeyPadGet = showKeyPad != null ? showKeyPad.get() : false;
                if (keyPadDirty != 0) {
                    dirtyFlags_1 |= showKeyPadGet ? 0x80000L : 0x40000L;
                }
                keyPadVisibility = showKeyPadGet ? 0 : 8;
            } else {
                keyPadVisibility = 0;
            }
            // Left tab list and item binding, re-bound on bit 14, bit 30 or bit 31.
            if ((dirtyFlags & 0xc0004000L) != 0) {
                if (dialog != null) {
                    listTabLeft = dialog.listTabLeft;
                    itemTabLeftBinding = dialog.itemTabLeftBinding;
                } else {
                    listTabLeft = null;
                    itemTabLeftBinding = null;
                }
                updateRegistration(14, listTabLeft);
            } else {
                listTabLeft = null;
                itemTabLeftBinding = null;
            }
            long spendTimesDirty = dirtyFlags & 0xc0008000L;
            // showSpendTimes controls mboundView31, with 0 for true and 8 otherwise.
            if (spendTimesDirty != 0) {
                ObservableBoolean showSpendTimes = dialog != null ? dialog.showSpendTimes : null;
                updateRegistration(15, showSpendTimes);
                boolean showSpendTimesGet = showSpendTimes != null ? showSpendTimes.get() : false;
                if (spendTimesDirty != 0) {
                    dirtyFlags |= showSpendTimesGet ? 0x800000000L : 0x400000000L;
                }
                spendTimesVisibility = showSpendTimesGet ? 0 : 8;
            } else {
                spendTimesVisibility = 0;
            }
            // The mask includes bit 0, the guider focus, as well as bit 16, guiderErr. The
            // second-word bit chosen here decides whether the focus observable or the error
            // drawable is read below.
            long guiderErrDirty = dirtyFlags & 0xc0010001L;
            if (guiderErrDirty != 0) {
                ObservableBoolean guiderErr = dialog != null ? dialog.guiderErr : null;
                updateRegistration(16, guiderErr);
                guiderErrGet = guiderErr != null ? guiderErr.get() : false;
                if (guiderErrDirty != 0) {
                    // selects which guider background is resolved below
                    if (guiderErrGet) {
                        dirtyFlags_1 |= 0x20L;
                    } else {
                        dirtyFlags_1 |= 0x10L;
                    }
                }
            } else {
                guiderErrGet = false;
            }
            if ((dirtyFlags & 0xc0020000L) != 0) {
                // A null seller or a null dialog clears the seller name in mboundView18.
                ObservableField<SalerVO> focusSeller = dialog != null ? dialog.focusSeller : null;
                updateRegistration(17, focusSeller);
                SalerVO focusSellerGet = focusSeller != null ? focusSeller.get() : null;
                salerName = focusSellerGet != null ? focusSellerGet.getSalerName() : null;
            } else {
                salerName = null;
            }
            long orderNoSelectorDirty = dirtyFlags & 0xc0040000L;
            // showOrderNoSelector controls mboundView19, with 0 for true and 8 otherwise.
            if (orderNoSelectorDirty != 0) {
                ObservableBoolean showOrderNoSelector = dialog != null ? dialog.showOrderNoSelector : null;
                updateRegistration(18, showOrderNoSelector);
                boolean showOrderNoSelectorGet = showOrderNoSelector != null ? showOrderNoSelector.get() : false;
                if (orderNoSelectorDirty != 0) {
                    dirtyFlags |= showOrderNoSelectorGet ? 0x200000000000L : 0x100000000000L;
                }
                orderNoSelectorVisibility = showOrderNoSelectorGet ? 0 : 8;
            } else {
                orderNoSelectorVisibility = 0;
            }
            if ((dirtyFlags & 0xc0080000L) != 0) {
                // The guider input value is written to editGuider, and it is also the field that
                // the guider inverse listener writes to.
                ObservableField<String> guiderInputValue = dialog != null ? dialog.guiderInputValue : null;
                updateRegistration(19, guiderInputValue);
                guiderText = guiderInputValue != null ? guiderInputValue.get() : null;
            } else {
                guiderText = null;
            }
            // The two commands are plain fields, not observables. They are read only when the
            // dialog is replaced or on a full rebind, so assigning new commands later has no
            // effect until one of those happens.
            if ((dirtyFlags & 0xc0000000L) != 0 && dialog != null) {
                closeOnClickCommand = dialog.closeOnClickCommand;
                serialNoClickCommand = dialog.serialNoClickCommand;
            } else {
                serialNoClickCommand = null;
                closeOnClickCommand = null;
            }
            // Bit 24 makes the center list and item binding be read here. The holder logic may
            // read the list again after this.
            if ((dirtyFlags & 0xc1000000L) != 0) {
                if (dialog != null) {
                    itemBindingCenter = dialog.itemBindingCenter;
                    listCenter = dialog.listCenter;
                } else {
                    listCenter = null;
                    itemBindingCenter = null;
                }
                updateRegistration(24, listCenter);
            } else {
                listCenter = null;
                itemBindingCenter = null;
            }
            // The holder mask covers showHolder (bit 21) and listCenter (bit 24). Only when
            // showHolder is true does the high bit get set that makes the code below check whether
            // the center list is empty.
            long holderDirty = dirtyFlags & 0xc1200000L;
            if (holderDirty != 0) {
                ObservableBoolean showHolder = dialog != null ? dialog.showHolder : null;
                updateRegistration(21, showHolder);
                showHolderGet = showHolder != null ? showHolder.get() : false;
                if (holderDirty != 0) {
                    if (showHolderGet) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
            } else {
                showHolderGet = false;
            }
            // The loading mask also includes listHistory (bit 27). A change to the history list
            // alone therefore re-runs this block so that the empty-history decision can be redone.
            long loadingDirty = dirtyFlags & 0xc8400000L;
            if (loadingDirty != 0) {
                ObservableBoolean loading = dialog != null ? dialog.loading : null;
                updateRegistration(22, loading);
                boolean loadingGet = loading != null ? loading.get() : false;
                // The branch bit for the progress bar is recorded only when the loading flag
                // itself, the dialog or the full-rebind bit is dirty. A change to the history list
                // alone skips it.
                if ((dirtyFlags & 0xc0400000L) != 0) {
                    dirtyFlags_1 |= loadingGet ? 0x20000L : 0x10000L;
                }
                // notLoading sets the high bit that re-reads listHistory below. Without it, a
                // change that only affects loading would leave historyEmpty at its default.
                notLoading = !loadingGet;
                if (loadingDirty != 0) {
                    dirtyFlags |= notLoading ? 0x800000000000L : 0x400000000000L;
                }
                // With loading's bits dirty: loading true gives 0, so the progress bar is VISIBLE,
                // and loading false gives 8, so it is GONE. When only bit 27 is dirty the result
                // is 0, but the progress bar is not written in that case.
                progressVisibility = (dirtyFlags & 0xc0400000L) != 0 && !loadingGet ? 8 : 0;
            } else {
                progressVisibility = 0;
                notLoading = false;
            }
            long guiderDirty = dirtyFlags & 0xc0800000L;
            // showGuider drives both mboundView15 and mboundView16 through one visibility value, 0
            // or 8.
            if (guiderDirty != 0) {
                ObservableBoolean showGuider = dialog != null ? dialog.showGuider : null;
                updateRegistration(23, showGuider);
                boolean showGuiderGet = showGuider != null ? showGuider.get() : false;
                if (guiderDirty != 0) {
                    dirtyFlags |= showGuiderGet ? 0x800000000000000L : 0x400000000000000L;
                }
                guiderVisibility = showGuiderGet ? 0 : 8;
            } else {
                guiderVisibility = 0;
            }
            if ((dirtyFlags & 0xc2000000L) != 0) {
                // The notice icon is handed to the included toast binding through setIco.
                ObservableField<APPConstance.NoticeIcon> tipMsgIco = dialog != null ? dialog.tipMsgIco : null;
                updateRegistration(25, tipMsgIco);
                icon = tipMsgIco != null ? tipMsgIco.get() : null;
            } else {
                icon = null;
            }
            // Only TAB_REFUND_TIMES counts as the refund case. Any other menu, including null,
            // gives the spend_times label and the hint_spend_times hint.
            long leftMenuDirty = dirtyFlags & 0xc4000000L;
            if (leftMenuDirty != 0) {
                ObservableField<ActionName.marketplanMenu> focusLeftMenu = dialog != null ? dialog.focusLeftMenu : null;
                updateRegistration(26, focusLeftMenu);
                ActionName.marketplanMenu menu = focusLeftMenu != null ? focusLeftMenu.get() : null;
                boolean refundTimes = ActionName.marketplanMenu.TAB_REFUND_TIMES == menu;
                if (leftMenuDirty != 0) {
                    if (refundTimes) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags_1 |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags_1 |= 0x4000L;
                    }
                }
                // The label and hint strings are resolved from the Resources of the views that
                // show them: mboundView32 and editSpendTimes.
                spendTimesLabel = mboundView32.getResources().getString(refundTimes ? R.string.refund_times : R.string.spend_times);
                Resources resources;
                int hintRes;
                if (refundTimes) {
                    resources = editSpendTimes.getResources();
                    hintRes = R.string.hint_refund_times;
                } else {
                    resources = editSpendTimes.getResources();
                    hintRes = R.string.hint_spend_times;
                }
                spendTimesHint = resources.getString(hintRes);
            } else {
                spendTimesHint = null;
                spendTimesLabel = null;
            }
            // Mask 0xd0000000 covers focusUseRecord (bit 28) plus bits 30 and 31. A null record
            // gives a null create time and a null count, and both end up showing value_none.
            long useRecordDirty = dirtyFlags & 0xd0000000L;
            if (useRecordDirty != 0) {
                ObservableField<VipServiceConsumeRecordVO> focusUseRecord = dialog != null ? dialog.focusUseRecord : null;
                updateRegistration(28, focusUseRecord);
                VipServiceConsumeRecordVO record = focusUseRecord != null ? focusUseRecord.get() : null;
                Date createTime;
                Integer recordCount;
                if (record != null) {
                    createTime = record.getCreateTime();
                    recordCount = record.getCount();
                } else {
                    recordCount = null;
                    createTime = null;
                }
                // A null result from MyDate is caught in the apply phase and replaced with
                // value_none.
                createTimeText = MyDate.datetimeToString(createTime);
                countNull = recordCount == null;
                // safeUnbox turns a null count into 0. countNull keeps the null case apart, so the
                // count text can become value_none instead of "0".
                count = ViewDataBinding.safeUnbox(recordCount);
                if (useRecordDirty != 0) {
                    dirtyFlags |= countNull ? 0x8000000000L : 0x4000000000L;
                }
                createTimeNull = createTimeText == null;
                // a positive count marks a refund record
                boolean refundRecord = count > 0;
                long useRecordDirty2 = dirtyFlags & 0xd0000000L;
                if (useRecordDirty2 != 0) {
                    dirtyFlags_1 |= createTimeNull ? 0x80L : 0x40L;
                }
                if (useRecordDirty2 != 0) {
                    if (refundRecord) {
                        dirtyFlags |= 0x8000000000000000L;
                        dirtyFlags_1 |= 0x200L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                        dirtyFlags_1 |= 0x100L;
                    }
                }
                // Example: count 2 gives the refund_time and refund_times strings. A count of 0,
                // -3 or null gives use_time and spend_times.
                useTimeText = useTime.getResources().getString(refundRecord ? R.string.refund_time : R.string.use_time);
                if (refundRecord) {
                    spendTimesTitle = spendTimes.getResources().getString(R.string.refund_times);
                } else {
                    spendTimesTitle = spendTimes.getResources().getString(R.string.spend_times);
                }
            } else {
                spendTimesTitle = null;
                createTimeText = null;
                createTimeNull = false;
                countNull = false;
                useTimeText = null;
                count = 0;
            }
            long showHistoryDirty = dirtyFlags & 0xe0000000L;
            // Mask 0xe0000000 covers showHistory (bit 29). A true value makes mboundView8 VISIBLE
            // (0); anything else makes it GONE (8).
            if (showHistoryDirty != 0) {
                ObservableBoolean showHistory = dialog != null ? dialog.showHistory : null;
                updateRegistration(29, showHistory);
                boolean showHistoryGet = showHistory != null ? showHistory.get() : false;
                if (showHistoryDirty != 0) {
                    dirtyFlags |= showHistoryGet ? 0x2000000000000L : 0x1000000000000L;
                }
                historyPanelVisibility = showHistoryGet ? 0 : 8;
            } else {
                historyPanelVisibility = 0;
            }
        } else {
            // None of the 32 real bits is set, so every value gets a default. Every apply block
            // below is gated by bits in that range, so no view is written from these defaults.
            guiderText = null;
            refundFeeText = null;
            refundFeeBackground = null;
            serialNoBackground = null;
            serialNoText = null;
            serviceCardNo = null;
            spendTimesBackground = null;
            itemHistoryBinding = null;
            listHistory = null;
            createTimeNull = false;
            historyEmpty = false;
            itemSerialNoBinding = null;
            listSerialNo = null;
            itemBindingTabTop = null;
            serviceCardNoNull = false;
            listTabTop = null;
            itemTabLeftBinding = null;
            listTabLeft = null;
            guiderErrGet = false;
            listCenter = null;
            showHolderGet = false;
            notLoading = false;
            countNull = false;
            count = 0;
            createTimeText = null;
            spendTimesHint = null;
            spendTimesText = null;
            serialNoClickCommand = null;
            guiderVisibility = 0;
            orderNoSelectorVisibility = 0;
            spendTimesTitle = null;
            serialNoBoxVisibility = 0;
            spendTimesVisibility = 0;
            refundFeeVisibility = 0;
            holderText = null;
            historyPanelVisibility = 0;
            keyPadVisibility = 0;
            progressVisibility = 0;
            spendTimesLabel = null;
            icon = null;
            tipMsgText = null;
            salerName = null;
            serialArrowRotation = 0;
            closeOnClickCommand = null;
            title = null;
            historyListVisibility = 0;
            serialListVisibility = 0;
            itemBindingCenter = null;
            useTimeText = null;
        }
        // The guider focus observable is read and registered only when the second-word bit 0x10
        // was chosen, which happens when guiderErr is false.
        Drawable guiderFocusBackground;
        if ((dirtyFlags_1 & 0x10L) != 0) {
            ObservableBoolean editGuiderFocus = dialog != null ? dialog.editGuiderFocus : null;
            updateRegistration(0, editGuiderFocus);
            guiderFocusBackground = ThemeMode.getEditBGFocus(editGuiderFocus != null ? editGuiderFocus.get() : false);
        } else {
            guiderFocusBackground = null;
        }
        Drawable guiderErrorBackground;
        // In the error case the background comes from ThemeMode.getEditBGError() and the focus
        // value is not consulted.
        if ((dirtyFlags_1 & 0x20L) != 0) {
            guiderErrorBackground = ThemeMode.getEditBGError();
        } else {
            guiderErrorBackground = null;
        }
        String cardNoText;
        // Example: a plan whose card number is null produces the tip_plan_card_no string followed
        // by the value_none string. A number such as A12 is appended directly after the tip
        // string.
        if ((dirtyFlags & 0xc0000200L) != 0) {
            if (serviceCardNoNull) {
                serviceCardNo = mboundView13.getResources().getString(R.string.value_none);
            }
            cardNoText = mboundView13.getResources().getString(R.string.tip_plan_card_no) + serviceCardNo;
        } else {
            cardNoText = null;
        }
        long useRecordDirty = dirtyFlags & 0xd0000000L;
        String createTimeDisplay;
        // A create-time string that is null is replaced with value_none before it is written to
        // mboundView28.
        if (useRecordDirty != 0) {
            createTimeDisplay = createTimeNull ? mboundView28.getResources().getString(R.string.value_none) : createTimeText;
        } else {
            createTimeDisplay = null;
        }
        boolean centerEmpty;
        // This is reached only when showHolder is true. Even then, a null center list counts as
        // not empty, so the holder stays hidden.
        if ((dirtyFlags & 0x200000000000000L) != 0) {
            if (dialog != null) {
                listCenter = dialog.listCenter;
            }
            updateRegistration(24, listCenter);
            centerEmpty = listCenter != null ? listCenter.isEmpty() : false;
        } else {
            centerEmpty = false;
        }
        // This is set when the dialog is not loading. The list is re-read so that historyEmpty
        // reflects the current list even if only the loading bit was dirty.
        if ((dirtyFlags & 0x800000000000L) != 0) {
            if (dialog != null) {
                listHistory = dialog.listHistory;
            }
            updateRegistration(27, listHistory);
            if (listHistory != null) {
                historyEmpty = listHistory.isEmpty();
            }
        }
        String countText;
        // The high bit is set only when the count is non-null. Math.abs shows a refund count of -3
        // and a use count of 3 the same way, as 3 followed by the tip_one_time string.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            countText = Math.abs(count) + mboundView29.getResources().getString(R.string.tip_one_time);
        } else {
            countText = null;
        }
        if (useRecordDirty != 0) {
            // A null count replaces the text with value_none. This applies whenever the record
            // block ran.
            if (countNull) {
                countText = mboundView29.getResources().getString(R.string.value_none);
            }
        } else {
            countText = null;
        }
        long emptyHistoryDirty = dirtyFlags & 0xc8400000L;
        int emptyHistoryVisibility;
        if (emptyHistoryDirty != 0) {
            // the empty-history view is only shown when not loading
            if (!notLoading) {
                // While loading, historyEmpty is forced to false, whatever the list holds.
                historyEmpty = false;
            }
            if (emptyHistoryDirty != 0) {
                dirtyFlags |= historyEmpty ? 0x2000000000000000L : 0x1000000000000000L;
            }
            // Example: not loading and a non-null empty history list give 0, so mboundView9 is
            // VISIBLE. Loading, a null list or a list with items give 4, so it is INVISIBLE.
            emptyHistoryVisibility = historyEmpty ? 0 : 4;
        } else {
            emptyHistoryVisibility = 0;
        }
        long holderDirty = dirtyFlags & 0xc1200000L;
        int holderVisibility;
        if (holderDirty != 0) {
            // If the holder is switched off, an empty center list does not matter and the
            // placeholder stays hidden.
            if (!showHolderGet) {
                centerEmpty = false;
            }
            if (holderDirty != 0) {
                dirtyFlags |= centerEmpty ? 0x80000000000000L : 0x40000000000000L;
            }
            // mboundView44 is VISIBLE (0) only when showHolder is true and listCenter is non-null
            // and empty. Otherwise it is GONE (8).
            holderVisibility = centerEmpty ? 0 : 8;
        } else {
            holderVisibility = 0;
        }
        long guiderBackgroundDirty = dirtyFlags & 0xc0010001L;
        Drawable guiderBackground;
        if (guiderBackgroundDirty != 0) {
            // When there is an error, the error drawable wins even if editGuider has focus.
            guiderBackground = guiderErrGet ? guiderErrorBackground : guiderFocusBackground;
        } else {
            guiderBackground = null;
        }
        // Written whenever guiderErr, the guider focus, the dialog or the full-rebind bit is
        // dirty, so both backgrounds can be swapped in one pass.
        if (guiderBackgroundDirty != 0) {
            ViewBindingAdapter.setBackground(editGuider, guiderBackground);
        }
        // Pushes the dialog's guider text into editGuider. setText skips text that is equal, so
        // the inverse listener's own echo does not move the cursor.
        if ((dirtyFlags & 0xc0080000L) != 0) {
            TextViewBindingAdapter.setText(editGuider, guiderText);
        }
        // Full rebind only. It applies every theme colour and drawable, and it installs the four
        // text watchers. Those watchers are what feed edits into the inverse listeners, so they
        // are in place only after a full pass.
        if ((dirtyFlags & 0x80000000L) != 0) {
            editGuider.setTextColor(text);
            editGuider.setHintTextColor(textHint);
            // Only the after-change callback, the inverse listener, is passed. No before-change or
            // on-change hooks are added.
            TextViewBindingAdapter.setTextWatcher(editGuider, null, null, null, editGuideratandroidText);
            editRefundFee.setTextColor(text);
            editRefundFee.setHintTextColor(textHint);
            TextViewBindingAdapter.setTextWatcher(editRefundFee, null, null, null, editRefundFeeandroidText);
            editSerialNo.setTextColor(text);
            editSerialNo.setHintTextColor(textHint);
            TextViewBindingAdapter.setTextWatcher(editSerialNo, null, null, null, editSerialNoandroidText);
            editSpendTimes.setTextColor(text);
            editSpendTimes.setHintTextColor(textHint);
            TextViewBindingAdapter.setTextWatcher(editSpendTimes, null, null, null, editSpendTimesandroidText);
            ViewBindingAdapter.setBackground(lyEditSerialNo, serialNoEditBackground);
            LinearLayout lyTradeBack = this.lyTradeBack;
            Context context;
            int tradeBackRes;
            // darkMode is asked again here rather than using the value read earlier. Both calls
            // are made in the same pass.
            if (ThemeMode.darkMode()) {
                context = this.lyTradeBack.getContext();
                tradeBackRes = R.drawable.shape_dark_1d2a_top_left_buttom_right_round;
            } else {
                context = this.lyTradeBack.getContext();
                tradeBackRes = R.drawable.shape_gray_e5e5_top_left_buttom_right_round;
            }
            ViewBindingAdapter.setBackground(lyTradeBack, AppCompatResources.getDrawable(context, tradeBackRes));
            // Passes true to the included toast binding's setNoBg on every full rebind.
            mboundView01.setNoBg(true);
            // The page background is given as a colour int and converted into a drawable for
            // mboundView1.
            ViewBindingAdapter.setBackground(mboundView1, Converters.convertColorToDrawable(pageMainBG));
            mboundView12.setTextColor(textColor);
            mboundView13.setTextColor(textColor);
            mboundView15.setTextColor(textColor);
            mboundView18.setTextColor(text);
            ViewBindingAdapter.setBackground(mboundView2, roundContentBg);
            mboundView28.setTextColor(keyTipTextColor);
            mboundView29.setTextColor(keyTipTextColor);
            ViewBindingAdapter.setBackground(mboundView3, roundBackground);
            mboundView32.setTextColor(textColor);
            mboundView35.setTextColor(textColor);
            ViewBindingAdapter.setBackground(mboundView39, Converters.convertColorToDrawable(cartItemColourful));
            ImageViewBindingAdapter.setImageDrawable(mboundView5, ThemeMode.icoBackArrowDialog());
            mboundView6.setTextColor(textColor);
            mboundView7.setTextColor(textColor);
            // recyclerSerialNo always gets the unfocused edit background and does not follow any
            // focus flag.
            ViewBindingAdapter.setBackground(recyclerSerialNo, ThemeMode.getEditBGFocus(false));
            spendTimes.setTextColor(keyTipTextColor);
            tvSerialNo.setTextColor(textColor);
            tvTabTitle.setTextColor(textColor);
            useTime.setTextColor(keyTipTextColor);
            // setAlpha and setRotation exist only from API level 11, so they are skipped on older
            // builds.
            if (getBuildSdkInt() >= 11) {
                mboundView10.setAlpha(imageAlpha);
                mboundView45.setAlpha(imageAlpha);
            }
        }
        // The refund fee background follows the refund focus flag, bit 2.
        if ((dirtyFlags & 0xc0000004L) != 0) {
            ViewBindingAdapter.setBackground(editRefundFee, refundFeeBackground);
        }
        if ((dirtyFlags & 0xc0000800L) != 0) {
            TextViewBindingAdapter.setText(editRefundFee, refundFeeText);
        }
        // One focus value styles both the serial edit field and mboundView22, so the two stay
        // matched.
        if ((dirtyFlags & 0xc0001000L) != 0) {
            ViewBindingAdapter.setBackground(editSerialNo, serialNoBackground);
            ViewBindingAdapter.setBackground(mboundView22, serialNoBackground);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {
            TextViewBindingAdapter.setText(editSerialNo, serialNoText);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
            ViewBindingAdapter.setBackground(editSpendTimes, spendTimesBackground);
        }
        // The refund or spend label and hint change together when the left menu focus changes.
        if ((dirtyFlags & 0xc4000000L) != 0) {
            editSpendTimes.setHint(spendTimesHint);
            TextViewBindingAdapter.setText(mboundView32, spendTimesLabel);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {
            TextViewBindingAdapter.setText(editSpendTimes, spendTimesText);
        }
        // Hands the item binding and the list to the leftTab RecyclerView's adapter. The four
        // trailing nulls leave the adapter, item ids, view-holder factory and diff config at the
        // library defaults.
        if ((dirtyFlags & 0xc0004000L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(leftTab, itemTabLeftBinding, listTabLeft, null, null, null, null);
        }
        if ((dirtyFlags & 0xc0000000L) != 0) {
            // The commands change only on a dialog swap or a full rebind, matching where they were
            // read.
            ViewAdapter.onClickCommand(this.lyTradeBack, closeOnClickCommand, false);
            ViewAdapter.onClickCommand(mboundView24, serialNoClickCommand, false);
        }
        if ((dirtyFlags & 0xc2000000L) != 0) {
            // Icon and text reach the toast through its own setters. The toast applies them when
            // it is executed at the end of this method.
            mboundView01.setIco(icon);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
            mboundView01.setText(tipMsgText);
        }
        // The history container's visibility and the history adapter share bit 27, so a non-null
        // list and its container are updated together.
        if ((dirtyFlags & 0xc8000000L) != 0) {
            mboundView11.setVisibility(historyListVisibility);
            BindingRecyclerViewAdapters.setAdapter(recyclerViewHistory, itemHistoryBinding, listHistory, null, null,
                    null, null);
        }
        // Title and card text both come from focusPlu, bit 9.
        if ((dirtyFlags & 0xc0000200L) != 0) {
            TextViewBindingAdapter.setText(mboundView12, title);
            TextViewBindingAdapter.setText(mboundView13, cardNoText);
        }
        // Both guider views share one visibility, so they are hidden or shown together.
        if ((dirtyFlags & 0xc0800000L) != 0) {
            mboundView15.setVisibility(guiderVisibility);
            mboundView16.setVisibility(guiderVisibility);
        }
        if ((dirtyFlags & 0xc0020000L) != 0) {
            TextViewBindingAdapter.setText(mboundView18, salerName);
        }
        if ((dirtyFlags & 0xc0040000L) != 0) {
            mboundView19.setVisibility(orderNoSelectorVisibility);
        }
        // The arrow rotation, the serial box and the serial list switch together on
        // showSerialList.
        if ((dirtyFlags & 0xc0000020L) != 0) {
            if (getBuildSdkInt() >= 11) {
                mboundView24.setRotation(serialArrowRotation);
            }
            mboundView25.setVisibility(serialNoBoxVisibility);
            recyclerSerialNo.setVisibility(serialListVisibility);
        }
        // The four record texts are written together so that the labels always match the same
        // record.
        if ((dirtyFlags & 0xd0000000L) != 0) {
            TextViewBindingAdapter.setText(mboundView28, createTimeDisplay);
            TextViewBindingAdapter.setText(mboundView29, countText);
            TextViewBindingAdapter.setText(spendTimes, spendTimesTitle);
            TextViewBindingAdapter.setText(useTime, useTimeText);
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {
            mboundView31.setVisibility(spendTimesVisibility);
        }
        if ((dirtyFlags & 0xc0000100L) != 0) {
            mboundView34.setVisibility(refundFeeVisibility);
        }
        // Placeholder visibility is written when showHolder or the center list changes.
        if ((dirtyFlags & 0xc1200000L) != 0) {
            mboundView44.setVisibility(holderVisibility);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {
            TextViewBindingAdapter.setText(mboundView46, holderText);
        }
        // The history panel follows showHistory alone, together with the dialog and full-rebind
        // bits.
        if ((dirtyFlags & 0xe0000000L) != 0) {
            mboundView8.setVisibility(historyPanelVisibility);
        }
        // The empty-history view follows both loading and the history list.
        if ((dirtyFlags & 0xc8400000L) != 0) {
            mboundView9.setVisibility(emptyHistoryVisibility);
        }
        if ((dirtyFlags & 0xc0002000L) != 0) {
            numKeypad.setVisibility(keyPadVisibility);
        }
        // The progress bar is written only when loading, the dialog or the full-rebind bit is
        // dirty.
        if ((dirtyFlags & 0xc0400000L) != 0) {
            progressBar.setVisibility(progressVisibility);
        }
        // The serial list adapter is re-bound on bit 7, separately from its visibility.
        if ((dirtyFlags & 0xc0000080L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(recyclerSerialNo, itemSerialNoBinding, listSerialNo, null, null,
                    null, null);
        }
        // The center grid adapter is re-bound on bit 24 with the item binding read in the same
        // pass.
        if ((dirtyFlags & 0xc1000000L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(topCenter, itemBindingCenter, listCenter, null, null, null, null);
        }
        // The top tab adapter is re-bound on bit 20 with its paired item binding.
        if ((dirtyFlags & 0xc0100000L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(topTab, itemBindingTabTop, listTabTop, null, null, null, null);
        }
        // Runs the included toast binding's pending work after the values above have been handed
        // to it, so the toast reflects them in this same pass.
        executeBindingsOn(mboundView01);
    }
}
