/*
 * Binds the score-trade search screen to a ScoreTradeSearchViewModel. It pushes view-model state
 * into the screen's views, and it writes text typed in the order-number and member-code fields
 * back into the view model. Each observable the view model exposes is registered under a local id
 * from 0 to 12. A change to one sets the matching bit in mDirtyFlags through onFieldChange, and
 * executeBindings later takes a snapshot of those bits and updates only the views whose mask
 * contains a changed bit. Bit 0x2000 marks a newly set view model and bit 0x4000 a full rebind;
 * only the full rebind applies the ThemeMode colours and drawables. An included toast binding
 * receives the tip text and icon and is flushed at the end of every pass.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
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

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeSearchViewModel;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.data.vo.PointExchangeRecordVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Keeps a direct reference to every view that carries an expression, so executeBindings never
 * searches the view tree. The view model it reads from is the mViewModel field of the parent
 * binding class, assigned only through setViewModel.
 */
public class FragScoreTradeSearchBindingImpl extends FragScoreTradeSearchBinding {

    /**
     * Describes which slots of the 51-slot array filled by mapBindings hold included layouts. Slot
     * 0, the root, includes toast_my, and that layout's binding object is placed in slot 47.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression. They get slots after the bound ones, so they
     * can be exposed as typed fields without being refreshed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        sIncludes.setIncludes(0, new String[]{"toast_my"}, new int[]{47}, new int[]{R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        // lyFilter, lyTime and orderFeeListView take slots 48 to 50. The private constructor
        // passes these slots to the parent as typed fields and never touches them again.
        sViewsWithIds.put(R.id.lyFilter, 48);
        sViewsWithIds.put(R.id.lyTime, 49);
        sViewsWithIds.put(R.id.orderFeeListView, 50);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Binding object of the included toast layout. It keeps its own dirty state, so invalidateAll,
     * hasPendingBindings and setLifecycleOwner each forward to it, and executeBindings flushes it
     * last.
     */
    @NonNull
    private final ToastMyBinding mboundView01;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final AppCompatTextView mboundView19;
    @NonNull
    private final View mboundView20;
    @NonNull
    private final AppCompatTextView mboundView21;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final AppCompatTextView mboundView23;
    @NonNull
    private final View mboundView24;
    @NonNull
    private final AppCompatTextView mboundView25;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final View mboundView30;
    @NonNull
    private final View mboundView31;
    @NonNull
    private final View mboundView32;
    @NonNull
    private final AppCompatTextView mboundView34;
    @NonNull
    private final View mboundView35;
    @NonNull
    private final AppCompatTextView mboundView36;
    @NonNull
    private final View mboundView37;
    @NonNull
    private final AppCompatTextView mboundView38;
    @NonNull
    private final View mboundView39;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final AppCompatTextView mboundView40;
    @NonNull
    private final View mboundView41;
    @NonNull
    private final AppCompatTextView mboundView42;
    @NonNull
    private final View mboundView44;
    @NonNull
    private final View mboundView45;
    @NonNull
    private final View mboundView46;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener editOrderNoandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in editOrderNo, through the text watcher attached during the
        // 0x4000 pass, and copies the text into viewModel.keyOrderNo. When there is no view model,
        // or keyOrderNo is null, the typed text is dropped and nothing else happens.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyOrderNo.get()
            //         is viewModel.keyOrderNo.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editOrderNo);
            // localize variables for thread safety
            // viewModel.keyOrderNo
            ObservableField<String> viewModelKeyOrderNo = null;
            // viewModel.keyOrderNo != null
            boolean viewModelKeyOrderNoJavaLangObjectNull = false;
            // viewModel
            ScoreTradeSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelKeyOrderNoIsViewModelNull = false;

            viewModelKeyOrderNoIsViewModelNull = (viewModel) != (null);
            if (viewModelKeyOrderNoIsViewModelNull) {

                viewModelKeyOrderNo = viewModel.keyOrderNo;

                viewModelKeyOrderNoJavaLangObjectNull = (viewModelKeyOrderNo) != (null);
                if (viewModelKeyOrderNoJavaLangObjectNull) {

                    // Setting the field fires onChangeViewModelKeyOrderNo, which marks 0x20 and
                    // leads back to setText on editOrderNo. The adapter's setText leaves the view
                    // alone when the text is unchanged, so this round trip ends after one step
                    // instead of looping.
                    viewModelKeyOrderNo.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editVipCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Mirror of the order-number listener for editVipCode. It writes the member-code text into
        // viewModel.keyVipCode, and setting that field marks 0x40, which comes back through
        // setText on the same field.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyVipCode.get()
            //         is viewModel.keyVipCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editVipCode);
            // localize variables for thread safety
            // viewModel
            ScoreTradeSearchViewModel viewModel = mViewModel;
            // viewModel.keyVipCode != null
            boolean viewModelKeyVipCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelKeyVipCodeIsViewModelNull = false;
            // viewModel.keyVipCode
            ObservableField<String> viewModelKeyVipCode = null;

            viewModelKeyVipCodeIsViewModelNull = (viewModel) != (null);
            if (viewModelKeyVipCodeIsViewModelNull) {

                viewModelKeyVipCode = viewModel.keyVipCode;

                viewModelKeyVipCodeJavaLangObjectNull = (viewModelKeyVipCode) != (null);
                if (viewModelKeyVipCodeJavaLangObjectNull) {

                    // Writing here re-enters through onChangeViewModelKeyVipCode. Both null checks
                    // must stay, because a binding whose view model was cleared can still receive
                    // text events from its watcher.
                    viewModelKeyVipCode.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public FragScoreTradeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 51-slot array, using sIncludes for
        // the toast include and sViewsWithIds for the id-only views. The private constructor then
        // takes each view out of that array by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragScoreTradeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 tells the parent how many local observable ids (0 to 12) it must be able to
        // register, and it matches the cases in onFieldChange. The cast slots that follow fill the
        // parent's public view fields in the parent's constructor order.
        super(bindingComponent, root, 13
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[7]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[29]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to find each bound view, once the view has
        // been captured in a field.
        this.btnSearch.setTag(null);
        this.editOrderNo.setTag(null);
        this.editVipCode.setTag(null);
        this.lyCalendarLimit.setTag(null);
        this.lyCalendarStart.setTag(null);
        this.lyTitleOrder.setTag(null);
        this.lyTitlePlu.setTag(null);
        this.lyTradeBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[47];
        // Registers the toast binding as a child, so the parent's binding machinery treats it as
        // part of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (androidx.appcompat.widget.AppCompatTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.view.View) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (androidx.appcompat.widget.AppCompatTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.view.View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (androidx.appcompat.widget.AppCompatTextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.view.View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (androidx.appcompat.widget.AppCompatTextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.view.View) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (androidx.appcompat.widget.AppCompatTextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.view.View) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (androidx.appcompat.widget.AppCompatTextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView44 = (android.view.View) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.view.View) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.view.View) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.orderListView.setTag(null);
        this.orderProductListView.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvPrint.setTag(null);
        this.tvRefund.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view, so code holding only the root can look the
        // binding up again.
        setRootTag(root);
        // Schedules the first pass with only 0x4000 set. That pass applies the theme and, through
        // every mask that contains 0x4000, reads each view-model value once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the same lock that executeBindings uses to snapshot them, so
        // a pass can't miss this request or apply it only in part.
        synchronized(this) {
                // Bit 0x4000 alone is enough, because every mask tested in executeBindings
                // includes it. Any bits already pending are replaced rather than kept.
                mDirtyFlags = 0x4000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The child binding keeps its own flags, so it is invalidated separately. Otherwise the
        // toast would keep stale text after a full rebind.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either dirty word is non-zero, reading both under the lock
        // that guards their writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Work pending only in the included toast binding also counts, so callers don't treat the
        // screen as settled while the toast still needs a pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 60, the viewModel variable, is accepted. Any other id returns false, so
        // a caller setting variables by id can tell this layout has no such variable.
        boolean variableSet = true;
        // 60: id of the viewModel variable
        if (60 == variableId) {
            // A null argument is accepted and clears the view model. The next pass then shows
            // every view in its empty state: null text, no list adapters, and GONE or INVISIBLE
            // where a visibility depends on the model.
            setViewModel((com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeSearchViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so any pass that sees 0x2000 also
        // sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every view-model mask, from 0x6001 to 0x7000, contains 0x2000. A new model therefore
            // makes the next pass re-read every field and re-register every listener, while the
            // theme block, which tests 0x4000 alone, is skipped.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toast binding also receives the owner, so both bindings observe lifecycle-aware data
        // against the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for the local id that was given to updateRegistration. The ids are: 0 listTrade,
        // 1 tradeSearchDateLimit, 2 gotResult, 3 loading, 4 listOrderProduct, 5 keyOrderNo, 6
        // keyVipCode, 7 focusItem, 8 showRefundBtn, 9 tipMsg, 10 tradeSearchDateStart, 11 keyTips,
        // 12 tipMsgIco. The bit each handler sets is 1 shifted left by the id. For example, tipMsg
        // is id 9, which sets 0x200 and so passes the 0x6200 test that updates the toast text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListTrade((androidx.databinding.ObservableList<com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelTradeSearchDateLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGotResult((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelListOrderProduct((androidx.databinding.ObservableList<com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeProductRecordItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelKeyOrderNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelKeyVipCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFocusItem((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PointExchangeRecordVO>) object, fieldId);
            case 8 :
                return onChangeViewModelShowRefundBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTradeSearchDateStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelKeyTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
        }
        // Any id outside 0 to 12 reports no change, so no rebind is requested.
        return false;
    }
    /**
     * List edits reach here with fieldId 0, so any add, remove or replace in listTrade sets 0x1.
     * That bit takes part in both the adapter mask 0x6001 and the visibility mask 0x6005.
     */
    private boolean onChangeViewModelListTrade(androidx.databinding.ObservableList<com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeItemViewModel> ViewModelListTrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new end date sets 0x2, and the 0x6002 test in executeBindings copies it into
     * lyCalendarLimit's text.
     */
    private boolean onChangeViewModelTradeSearchDateLimit(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeSearchDateLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * gotResult sets 0x4. Only the 0x6005 group tests that bit, and that group decides the
     * result-area and empty-message visibility.
     */
    private boolean onChangeViewModelGotResult(androidx.databinding.ObservableBoolean ViewModelGotResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * loading sets 0x8, which drives only the progress bar's visibility.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Edits to the product list set 0x10 and rebind orderProductListView's adapter.
     */
    private boolean onChangeViewModelListOrderProduct(androidx.databinding.ObservableList<com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeProductRecordItemViewModel> ViewModelListOrderProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyOrderNo(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyOrderNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyVipCode(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyVipCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * focusItem sets 0x80. Its only effect is whether tvPrint is visible or INVISIBLE.
     */
    private boolean onChangeViewModelFocusItem(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PointExchangeRecordVO> ViewModelFocusItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * showRefundBtn sets 0x100, which switches tvRefund between VISIBLE and GONE.
     */
    private boolean onChangeViewModelShowRefundBtn(androidx.databinding.ObservableBoolean ViewModelShowRefundBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTradeSearchDateStart(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeSearchDateStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyTips(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * tipMsgIco sets 0x1000, the highest per-field bit. That is why its mask is 0x7000 rather than
     * following the 0x6xxx pattern of the others.
     */
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so that branch marks added during this pass never reach the shared
        // flags.
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, and the rest of the pass runs unlocked.
        // A field that changes mid-pass sets fresh bits and causes another pass, so the change is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The view model is read once. Every block below then sees the same instance even if
        // setViewModel runs on another thread during the pass.
        ScoreTradeSearchViewModel viewModel = mViewModel;

        // theme dependent values
        int textColor = 0;
        int bgKeyTipTxtColor = 0;
        int positiveBtnTxtColor = 0;
        float mboundView28Alpha = 0;
        Drawable mboundView1Background = null;
        Drawable mboundView6Background = null;
        Drawable mboundView8Image = null;
        Drawable mboundView10Image = null;
        Drawable editOrderNoBackground = null;
        Drawable editVipCodeBackground = null;
        Drawable lyCalendarStartBackground = null;
        Drawable lyCalendarLimitBackground = null;
        Drawable lyTitleOrderBackground = null;
        Drawable lyTitlePluBackground = null;
        int mboundView20Color = 0;
        int mboundView22Color = 0;
        int mboundView24Color = 0;
        int mboundView30Color = 0;
        int mboundView31Color = 0;
        int mboundView32Color = 0;
        int mboundView35Color = 0;
        int mboundView37Color = 0;
        int mboundView39Color = 0;
        int mboundView41Color = 0;
        int mboundView44Color = 0;
        int mboundView45Color = 0;
        int mboundView46Color = 0;

        // Theme values are resolved only on a full rebind. Switching dark mode therefore reaches
        // these views only after invalidateAll, not after a field change or a new view model.
        if ((dirtyFlags & 0x4000L) != 0) {
            textColor = ThemeMode.textColor();
            boolean darkMode = ThemeMode.darkMode();
            bgKeyTipTxtColor = ThemeMode.bgKeyTipTxtColor();
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
            // This and the two mask blocks below only add bits to the local dirtyFlags copy,
            // recording the branch that was taken. mDirtyFlags itself stays zero.
            dirtyFlags |= ThemeMode.darkMode() ? 0x40000000000000L : 0x20000000000000L;
            if (darkMode) {
                dirtyFlags |= 0x10000L | 0x40000L | 0x100000L | 0x1000000L | 0x4000000L | 0x10000000L
                        | 0x40000000L | 0x400000000L | 0x4000000000L | 0x10000000000L | 0x40000000000L
                        | 0x100000000000L | 0x400000000000L | 0x10000000000000L | 0x100000000000000L
                        | 0x400000000000000L | 0x1000000000000000L | 0x4000000000000000L;
            }
            else {
                dirtyFlags |= 0x8000L | 0x20000L | 0x80000L | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L
                        | 0x200000000L | 0x2000000000L | 0x8000000000L | 0x20000000000L | 0x80000000000L
                        | 0x200000000000L | 0x8000000000000L | 0x80000000000000L | 0x200000000000000L
                        | 0x800000000000000L | 0x2000000000000000L | 0x8000000000000000L;
            }
            // Each drawable is resolved through the context of the view that will show it, so any
            // theme on that view's context applies when the drawable is loaded.
            mboundView8Image = AppCompatResources.getDrawable(mboundView8.getContext(),
                    darkMode ? R.drawable.icon_keyboard_grey : R.drawable.icon_keyboard_dark);
            mboundView1Background = AppCompatResources.getDrawable(mboundView1.getContext(),
                    darkMode ? R.drawable.shape_dark_213 : R.drawable.shape_white_round);
            // Each separator view gets the same pair of colours: yellow_e8e2cc in dark mode and
            // gray_99 in light mode. getColorFromResource resolves the resource through the given
            // view's context.
            mboundView32Color = getColorFromResource(mboundView32, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            lyCalendarStartBackground = AppCompatResources.getDrawable(lyCalendarStart.getContext(),
                    darkMode ? R.drawable.bg_edit_normal_dark : R.drawable.bg_edit_normal_light);
            mboundView6Background = AppCompatResources.getDrawable(mboundView6.getContext(),
                    darkMode ? R.drawable.bg_black_2 : R.drawable.bg_ee_2);
            mboundView39Color = getColorFromResource(mboundView39, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            editOrderNoBackground = AppCompatResources.getDrawable(editOrderNo.getContext(),
                    darkMode ? R.drawable.bg_edit_dark : R.drawable.bg_edit_light);
            mboundView24Color = getColorFromResource(mboundView24, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView37Color = getColorFromResource(mboundView37, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView22Color = getColorFromResource(mboundView22, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView41Color = getColorFromResource(mboundView41, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView30Color = getColorFromResource(mboundView30, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView35Color = getColorFromResource(mboundView35, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView10Image = AppCompatResources.getDrawable(mboundView10.getContext(),
                    darkMode ? R.drawable.icon_keyboard_grey : R.drawable.icon_keyboard_dark);
            mboundView20Color = getColorFromResource(mboundView20, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView46Color = getColorFromResource(mboundView46, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            // The empty-result message is dimmed to 30 percent opacity in dark mode and fully
            // opaque in light mode. The value is applied only on the API check further down.
            mboundView28Alpha = darkMode ? 0.3f : 1.0f;
            editVipCodeBackground = AppCompatResources.getDrawable(editVipCode.getContext(),
                    darkMode ? R.drawable.bg_edit_dark : R.drawable.bg_edit_light);
            mboundView45Color = getColorFromResource(mboundView45, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            lyTitleOrderBackground = AppCompatResources.getDrawable(lyTitleOrder.getContext(),
                    darkMode ? R.drawable.bg_11_border_e8_0 : R.drawable.bg_99_border_e5_0);
            mboundView31Color = getColorFromResource(mboundView31, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView44Color = getColorFromResource(mboundView44, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            lyCalendarLimitBackground = AppCompatResources.getDrawable(lyCalendarLimit.getContext(),
                    darkMode ? R.drawable.bg_edit_normal_dark : R.drawable.bg_edit_normal_light);
            lyTitlePluBackground = AppCompatResources.getDrawable(lyTitlePlu.getContext(),
                    darkMode ? R.drawable.bg_11_border_e8_0 : R.drawable.bg_99_border_e5_0);
        }

        // These defaults are what reaches the views when the view model, or one of its fields, is
        // null: no lists, null text, false booleans and null commands.
        ObservableList viewModelListTrade = null;
        ItemBinding viewModelItemBindingTrade = null;
        ObservableList viewModelListOrderProduct = null;
        ItemBinding viewModelItemBindingOrderProduct = null;
        String viewModelTradeSearchDateLimitGet = null;
        String viewModelTradeSearchDateStartGet = null;
        String viewModelKeyOrderNoGet = null;
        String viewModelKeyVipCodeGet = null;
        String viewModelTipMsgGet = null;
        String viewModelKeyTipsGet = null;
        APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        boolean viewModelGotResultGetBoolean = false;
        int viewModelLoadingGetBooleanViewVISIBLEViewGONE = 0;
        int viewModelFocusItemGetJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        int viewModelShowRefundBtnGetBooleanViewVISIBLEViewGONE = 0;
        BindingCommand viewModelOnLoadMoreCommand = null;
        BindingCommand viewModelPrintClick = null;
        BindingCommand viewModelVipCodeKeypadOnClickCommand = null;
        BindingCommand viewModelSearchClick = null;
        BindingCommand viewModelOrderNoKeypadOnClickCommand = null;
        BindingCommand viewModelOnRefreshCommand = null;
        BindingCommand viewModelEndCalendarOnClickCommand = null;
        BindingCommand viewModelRefundClick = null;
        BindingCommand viewModelBackClick = null;
        BindingCommand viewModelStartCalendarOnClickCommand = null;

        // 0x7fff covers the thirteen observable bits plus 0x2000 and 0x4000, which are all the
        // bits that select the value-reading blocks below.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each block below follows the same pattern: its field's own bit ORed with 0x2000 and
            // 0x4000. For example, 0x6001 is listTrade, so a list edit, a new model or a full
            // rebind each re-reads it.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listTrade
                        viewModelListTrade = viewModel.listTrade;
                        // read viewModel.itemBindingTrade
                        viewModelItemBindingTrade = viewModel.itemBindingTrade;
                    }
                    // Moves the id 0 listener onto the current list, or drops it when the list is
                    // null, so that later edits report through onChangeViewModelListTrade.
                    updateRegistration(0, viewModelListTrade);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    ObservableField<String> viewModelTradeSearchDateLimit = null;

                    if (viewModel != null) {
                        // read viewModel.tradeSearchDateLimit
                        viewModelTradeSearchDateLimit = viewModel.tradeSearchDateLimit;
                    }
                    updateRegistration(1, viewModelTradeSearchDateLimit);

                    if (viewModelTradeSearchDateLimit != null) {
                        // read viewModel.tradeSearchDateLimit.get()
                        viewModelTradeSearchDateLimitGet = viewModelTradeSearchDateLimit.get();
                    }
            }
            // The commands are plain fields rather than observables, so they are refreshed only
            // when the view model is set or a full rebind runs.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.printClick
                        viewModelPrintClick = viewModel.printClick;
                        // read viewModel.vipCodeKeypadOnClickCommand
                        viewModelVipCodeKeypadOnClickCommand = viewModel.vipCodeKeypadOnClickCommand;
                        // read viewModel.searchClick
                        viewModelSearchClick = viewModel.searchClick;
                        // read viewModel.orderNoKeypadOnClickCommand
                        viewModelOrderNoKeypadOnClickCommand = viewModel.orderNoKeypadOnClickCommand;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.endCalendarOnClickCommand
                        viewModelEndCalendarOnClickCommand = viewModel.endCalendarOnClickCommand;
                        // read viewModel.refundClick
                        viewModelRefundClick = viewModel.refundClick;
                        // read viewModel.backClick
                        viewModelBackClick = viewModel.backClick;
                        // read viewModel.startCalendarOnClickCommand
                        viewModelStartCalendarOnClickCommand = viewModel.startCalendarOnClickCommand;
                    }
            }
            // 0x6005 includes listTrade's bit 0x1 as well as gotResult's 0x4. Adding the first
            // item to, or removing the last item from, listTrade re-evaluates the result
            // visibility even when gotResult did not change.
            if ((dirtyFlags & 0x6005L) != 0) {
                    ObservableBoolean viewModelGotResult = null;

                    if (viewModel != null) {
                        // read viewModel.gotResult
                        viewModelGotResult = viewModel.gotResult;
                    }
                    updateRegistration(2, viewModelGotResult);

                    if (viewModelGotResult != null) {
                        // read viewModel.gotResult.get()
                        viewModelGotResultGetBoolean = viewModelGotResult.get();
                    }
                if((dirtyFlags & 0x6005L) != 0) {
                    if(viewModelGotResultGetBoolean) {
                            // These local bits mark that gotResult was true in this pass. Bit
                            // 0x1000000000 is the one tested below to decide whether the emptiness
                            // of listTrade is read.
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    ObservableBoolean viewModelLoading = null;

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(3, viewModelLoading);

                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingGetBooleanViewVISIBLEViewGONE = ((viewModelLoading != null && viewModelLoading.get()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listOrderProduct
                        viewModelListOrderProduct = viewModel.listOrderProduct;
                        // read viewModel.itemBindingOrderProduct
                        viewModelItemBindingOrderProduct = viewModel.itemBindingOrderProduct;
                    }
                    updateRegistration(4, viewModelListOrderProduct);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    ObservableField<String> viewModelKeyOrderNo = null;

                    if (viewModel != null) {
                        // read viewModel.keyOrderNo
                        viewModelKeyOrderNo = viewModel.keyOrderNo;
                    }
                    updateRegistration(5, viewModelKeyOrderNo);

                    if (viewModelKeyOrderNo != null) {
                        // read viewModel.keyOrderNo.get()
                        viewModelKeyOrderNoGet = viewModelKeyOrderNo.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    ObservableField<String> keyVipCode = null;

                    if (viewModel != null) {
                        // read viewModel.keyVipCode
                        keyVipCode = viewModel.keyVipCode;
                    }
                    updateRegistration(6, keyVipCode);

                    if (keyVipCode != null) {
                        // read viewModel.keyVipCode.get()
                        viewModelKeyVipCodeGet = keyVipCode.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    ObservableField<PointExchangeRecordVO> focusItem = null;
                    PointExchangeRecordVO viewModelFocusItemGet = null;

                    if (viewModel != null) {
                        // read viewModel.focusItem
                        focusItem = viewModel.focusItem;
                    }
                    updateRegistration(7, focusItem);

                    if (focusItem != null) {
                        // read viewModel.focusItem.get()
                        viewModelFocusItemGet = focusItem.get();
                    }
                    // Only the presence of a focused record matters here; none of its contents are
                    // read.
                    boolean viewModelFocusItemGetJavaLangObjectNull = (viewModelFocusItemGet) == (null);
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelFocusItemGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                        // read viewModel.focusItem.get() == null ? View.INVISIBLE : View.VISIBLE
                        viewModelFocusItemGetJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((viewModelFocusItemGetJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    ObservableBoolean showRefundBtn = null;
                    boolean viewModelShowRefundBtnGetBoolean = false;

                    if (viewModel != null) {
                        // read viewModel.showRefundBtn
                        showRefundBtn = viewModel.showRefundBtn;
                    }
                    updateRegistration(8, showRefundBtn);

                    if (showRefundBtn != null) {
                        // read viewModel.showRefundBtn.get()
                        viewModelShowRefundBtnGetBoolean = showRefundBtn.get();
                    }
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelShowRefundBtnGetBoolean) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                        // read viewModel.showRefundBtn.get() ? View.VISIBLE : View.GONE
                        viewModelShowRefundBtnGetBooleanViewVISIBLEViewGONE = ((viewModelShowRefundBtnGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    ObservableField<String> tipMsg = null;

                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        tipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(9, tipMsg);

                    if (tipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGet = tipMsg.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    ObservableField<String> tradeSearchDateStart = null;

                    if (viewModel != null) {
                        // read viewModel.tradeSearchDateStart
                        tradeSearchDateStart = viewModel.tradeSearchDateStart;
                    }
                    updateRegistration(10, tradeSearchDateStart);

                    if (tradeSearchDateStart != null) {
                        // read viewModel.tradeSearchDateStart.get()
                        viewModelTradeSearchDateStartGet = tradeSearchDateStart.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    ObservableField<String> keyTips = null;

                    if (viewModel != null) {
                        // read viewModel.keyTips
                        keyTips = viewModel.keyTips;
                    }
                    updateRegistration(11, keyTips);

                    if (keyTips != null) {
                        // read viewModel.keyTips.get()
                        viewModelKeyTipsGet = keyTips.get();
                    }
            }
            // tipMsgIco is id 12, bit 0x1000, so its mask is 0x7000.
            if ((dirtyFlags & 0x7000L) != 0) {
                    ObservableField<APPConstance.NoticeIcon> tipMsgIco = null;

                    if (viewModel != null) {
                        // read viewModel.tipMsgIco
                        tipMsgIco = viewModel.tipMsgIco;
                    }
                    updateRegistration(12, tipMsgIco);

                    if (tipMsgIco != null) {
                        // read viewModel.tipMsgIco.get()
                        viewModelTipMsgIcoGet = tipMsgIco.get();
                    }
            }
        }

        boolean viewModelListTradeIsEmpty = false;
        boolean viewModelListTradeIsEmptyNot = false;
        // Entered only when the gotResult block ran in this pass and found gotResult true. That
        // block can run on its own when only gotResult changed, so listTrade is read here again
        // instead of relying on the 0x6001 block.
        if ((dirtyFlags & 0x1001000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listTrade
                    viewModelListTrade = viewModel.listTrade;
                }
                // Registering the same list again under id 0 keeps its listener pointed at the
                // list currently held by the view model.
                updateRegistration(0, viewModelListTrade);

                // A null list is treated as not empty here, so with a result flagged but no list
                // object, both the results area and the empty message stay hidden.
                if (viewModelListTrade != null) {
                    // read viewModel.listTrade.isEmpty()
                    viewModelListTradeIsEmpty = viewModelListTrade.isEmpty();
                }
                // The negation is taken only when gotResult was true, which the bit 0x1000000000
                // marks. Otherwise both flags keep their false defaults.
                if ((dirtyFlags & 0x1000000000L) != 0) {
                    // read !viewModel.listTrade.isEmpty()
                    viewModelListTradeIsEmptyNot = !viewModelListTradeIsEmpty;
                }
        }

        int viewModelGotResultGetBooleanViewVISIBLEViewINVISIBLE = 0;
        int viewModelListTradeIsEmptyViewVISIBLEViewGONE = 0;
        // Worked example: gotResult true with three trades gives not-empty true, so mboundView17
        // is VISIBLE and mboundView28 is GONE. gotResult true with an empty list gives
        // mboundView17 INVISIBLE and mboundView28 VISIBLE. gotResult false forces both flags
        // false, so mboundView17 is INVISIBLE and mboundView28 is GONE.
        if ((dirtyFlags & 0x6005L) != 0) {
                // list state only counts once a result has arrived
                if (!viewModelGotResultGetBoolean) {
                    // These resets keep an earlier list state from showing before a result has
                    // arrived.
                    viewModelListTradeIsEmptyNot = false;
                    viewModelListTradeIsEmpty = false;
                }
                // As in the theme block, these bits change only the local copy of the flags.
                if (viewModelListTradeIsEmptyNot) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // read viewModel.gotResult.get() && !viewModel.listTrade.isEmpty() ? View.VISIBLE : View.INVISIBLE
                viewModelGotResultGetBooleanViewVISIBLEViewINVISIBLE = ((viewModelListTradeIsEmptyNot) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.gotResult.get() && viewModel.listTrade.isEmpty() ? View.VISIBLE : View.GONE
                viewModelListTradeIsEmptyViewVISIBLEViewGONE = ((viewModelListTradeIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Applies everything resolved in the theme block. All of it happens only on a full rebind.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.btnSearch.setTextColor(positiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.btnSearch, false, false);
            ViewBindingAdapter.setBackground(this.editOrderNo, editOrderNoBackground);
            this.editOrderNo.setTextColor(textColor);
            // The text watchers are attached in the full-rebind pass. Because the constructor's
            // invalidateAll sets 0x4000, they are in place from the first bind onward.
            TextViewBindingAdapter.setTextWatcher(this.editOrderNo, null, null, null, editOrderNoandroidTextAttrChanged);
            ViewBindingAdapter.setBackground(this.editVipCode, editVipCodeBackground);
            this.editVipCode.setTextColor(textColor);
            TextViewBindingAdapter.setTextWatcher(this.editVipCode, null, null, null, editVipCodeandroidTextAttrChanged);
            ViewBindingAdapter.setBackground(this.lyCalendarLimit, lyCalendarLimitBackground);
            this.lyCalendarLimit.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.lyCalendarStart, lyCalendarStartBackground);
            this.lyCalendarStart.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.lyTitleOrder, lyTitleOrderBackground);
            ViewBindingAdapter.setBackground(this.lyTitlePlu, lyTitlePluBackground);
            // lyTradeBack's background is chosen inline from ThemeMode.darkMode() rather than from
            // a value computed above, so it queries the theme a second time in the same pass.
            ViewBindingAdapter.setBackground(this.lyTradeBack, AppCompatResources.getDrawable(this.lyTradeBack.getContext(),
                    ThemeMode.darkMode() ? R.drawable.shape_dark_1d2a_top_left_buttom_right_round
                            : R.drawable.shape_gray_e5e5_top_left_buttom_right_round));
            // Passes true to the included toast binding's noBg variable on every full rebind.
            this.mboundView01.setNoBg(true);
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, mboundView10Image);
            this.mboundView12.setTextColor(ThemeMode.getText());
            this.mboundView19.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(mboundView20Color));
            this.mboundView21.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView22, Converters.convertColorToDrawable(mboundView22Color));
            this.mboundView23.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView24, Converters.convertColorToDrawable(mboundView24Color));
            this.mboundView25.setTextColor(textColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, ThemeMode.icoBackArrowDialog());
            ViewBindingAdapter.setBackground(this.mboundView30, Converters.convertColorToDrawable(mboundView30Color));
            ViewBindingAdapter.setBackground(this.mboundView31, Converters.convertColorToDrawable(mboundView31Color));
            ViewBindingAdapter.setBackground(this.mboundView32, Converters.convertColorToDrawable(mboundView32Color));
            this.mboundView34.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView35, Converters.convertColorToDrawable(mboundView35Color));
            this.mboundView36.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView37, Converters.convertColorToDrawable(mboundView37Color));
            this.mboundView38.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView39, Converters.convertColorToDrawable(mboundView39Color));
            this.mboundView4.setTextColor(textColor);
            this.mboundView40.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView41, Converters.convertColorToDrawable(mboundView41Color));
            this.mboundView42.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView44, Converters.convertColorToDrawable(mboundView44Color));
            ViewBindingAdapter.setBackground(this.mboundView45, Converters.convertColorToDrawable(mboundView45Color));
            ViewBindingAdapter.setBackground(this.mboundView46, Converters.convertColorToDrawable(mboundView46Color));
            ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Background);
            this.mboundView6.setTextColor(bgKeyTipTxtColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, mboundView8Image);
            this.tvPrint.setTextColor(positiveBtnTxtColor);
            this.tvRefund.setTextColor(positiveBtnTxtColor);
            this.tvTitle.setTextColor(textColor);
            // setAlpha needs API 11 or later. On older builds mboundView28 keeps the alpha set in
            // its layout.
            if (getBuildSdkInt() >= 11) {

                this.mboundView28.setAlpha(mboundView28Alpha);
            }
        }
        // Runs when the view model is set or a full rebind occurs. Passing null commands, for
        // example when there is no view model, hands null to each adapter.
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSearch, viewModelSearchClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarLimit, viewModelEndCalendarOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarStart, viewModelStartCalendarOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, viewModelBackClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelVipCodeKeypadOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelOrderNoKeypadOnClickCommand, false);
            // The refresh layout receives both the pull-to-refresh command and the load-more
            // command in one adapter call.
            com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPrint, viewModelPrintClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRefund, viewModelRefundClick, false);
        }
        // setText takes effect only when the stored value differs from the field's current text.
        // This keeps the cursor steady while the inverse listener feeds typed text back through
        // keyOrderNo.
        if ((dirtyFlags & 0x6020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editOrderNo, viewModelKeyOrderNoGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editVipCode, viewModelKeyVipCodeGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyCalendarLimit, viewModelTradeSearchDateLimitGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyCalendarStart, viewModelTradeSearchDateStartGet);
        }
        // The icon and the text are pushed into the toast binding separately, each under its own
        // field's mask, so a new message doesn't reload the icon.
        if ((dirtyFlags & 0x7000L) != 0) {
            // api target 1

            this.mboundView01.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // api target 1

            this.mboundView01.setText(viewModelTipMsgGet);
        }
        // Both visibilities come from the same 0x6005 computation, so the result area and the
        // empty message can't disagree within a pass.
        if ((dirtyFlags & 0x6005L) != 0) {
            // api target 1

                this.mboundView17.setVisibility(viewModelGotResultGetBooleanViewVISIBLEViewINVISIBLE);
                this.mboundView28.setVisibility(viewModelListTradeIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelKeyTipsGet);
        }
        // The recycler adapter is rebuilt whenever listTrade or its item binding is re-read. A
        // null list or null item binding reaches setAdapter unchanged.
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            BindingRecyclerViewAdapters.setAdapter(this.orderListView, viewModelItemBindingTrade, viewModelListTrade, null, null, null, null);
        }
        // Same treatment for the product list under mask 0x6010, which is listOrderProduct's bit
        // 0x10 with 0x2000 and 0x4000.
        if ((dirtyFlags & 0x6010L) != 0) {
            // api target 1

            BindingRecyclerViewAdapters.setAdapter(this.orderProductListView, viewModelItemBindingOrderProduct, viewModelListOrderProduct, null, null, null, null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // api target 1

            this.progressBar.setVisibility(viewModelLoadingGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // api target 1

            this.tvPrint.setVisibility(viewModelFocusItemGetJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // api target 1

            this.tvRefund.setVisibility(viewModelShowRefundBtnGetBooleanViewVISIBLEViewGONE);
        }
        // Runs after the toast's icon, text and noBg values are set above, so the toast shows them
        // in this same pass rather than waiting for its own scheduled rebind.
        executeBindingsOn(mboundView01);

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mDirtyFlags holds one bit per source: bits 0 to 12 for the observables, 0x2000 for the view
     * model and 0x4000 for a full rebind. This second word is cleared with it in invalidateAll and
     * executeBindings and checked in hasPendingBindings. Both words start as all ones, and the
     * constructor's call to invalidateAll replaces that start value.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
