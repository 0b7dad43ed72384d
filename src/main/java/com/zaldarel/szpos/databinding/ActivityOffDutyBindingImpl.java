/*
 * Binds the off-duty screen's layout to an OffDutyViewModel. It looks up the views once, records
 * which inputs changed as bits in mDirtyFlags, and on each rebind pushes only the affected values
 * into the views. Bits are set by setViewModel (0x20), by invalidateAll (0x40) and by
 * onFieldChange, which the observable listeners registered in executeBindings call for the one
 * field that changed. The included toast binding gets its icon, text and background from here, and
 * its own pending work is flushed at the end of each executeBindings pass.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.offduty.OffDutyItemViewModel;
import com.zaldarel.szpos.viewmodel.offduty.OffDutyViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityOffDutyBindingImpl extends ActivityOffDutyBinding {

    /**
     * Nineteen binding slots; slot 0, the root, includes the toast_my layout, whose binding is
     * placed in slot 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {16},
            new int[] {R.layout.toast_my});
        // titleView and foot are found by id rather than by binding tag, so they are mapped to
        // fixed slots 17 and 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 17);
        sViewsWithIds.put(R.id.foot, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included toast layout; its icon, text and background come from this binding's
     * view-model and theme values.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root and fills a 19-element array indexed by the slot
     * numbers above; the private constructor then casts those entries into fields.
     */
    public ActivityOffDutyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityOffDutyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is how many observables this binding can listen to, matching localFieldId 0 to 4
        // in onFieldChange; each array index passed here must match the slot the layout assigns to
        // that view.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (com.zaldarel.szpos.widget.BottomBar) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.zaldarel.szpos.widget.FocusedRecyclerView) bindings[13]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[17]
            );
        // Clearing the tag of each looked-up view removes the layout-binding marker, leaving the
        // view's tag empty.
        this.backImg.setTag(null);
        this.lyExit.setTag(null);
        this.lyListTitle.setTag(null);
        this.lyTradeBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[16];
        // Registers the toast binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.noData.setTag(null);
        this.orderListView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled without waiting for a variable to
        // be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs the flags. Because 0x40 is part of every mask in
        // executeBindings, the next pass rereads every theme and view-model value.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        if (60 == variableId) {
            setViewModel((OffDutyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OffDutyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included toast binding so both observe one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListTrade((androidx.databinding.ObservableList<OffDutyItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelDailyNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 4 :
                return onChangeViewModelGotNoResult((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change notification, sets the field's bit and returns true;
     * any other id leaves the flags alone. The four handlers below work the same way with bits
     * 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelListTrade(androidx.databinding.ObservableList<OffDutyItemViewModel> ViewModelListTrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDailyNo(androidx.databinding.ObservableField<java.lang.String> ViewModelDailyNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGotNoResult(androidx.databinding.ObservableBoolean ViewModelGotNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults (null, 0, false) when their block is skipped or the view
        // model is null. Each view update below runs under the same mask as the value it writes,
        // so a skipped value is never written.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDailyNoGet = null;
        java.lang.String mboundView5TipDailyStatementNo = null;
        int textColor = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTipMsgGet = null;
        ObservableList<OffDutyItemViewModel> ViewModelListTrade = null;
        OffDutyViewModel ViewModel = mViewModel;
        ObservableField<java.lang.String> ViewModelDailyNo = null;
        float noDataAlpha = 0f;
        BindingCommand ViewModelBackClick = null;
        ObservableField<java.lang.String> ViewModelTipMsg = null;
        int ViewModelGotNoResultViewVISIBLEViewGONE = 0;
        Drawable titleBg = null;
        APPConstance.NoticeIcon ViewModelTipMsgIcoGet = null;
        ItemBinding<OffDutyItemViewModel> ViewModelItemBindingTrade = null;
        ObservableBoolean ViewModelGotNoResult = null;
        ObservableField<APPConstance.NoticeIcon> ViewModelTipMsgIco = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGotNoResultGet = false;
        GradientDrawable ThemeModeGetDialogContentAllRoundBG = null;
        boolean ThemeModeDarkMode = false;
        int positiveBtnTxtColor = 0;

        // Theme values are read only when bit 0x40 is set, so a theme switch reaches these views
        // only after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

                // read ThemeMode.getDialogContentAllRoundBG()
                ThemeModeGetDialogContentAllRoundBG = ThemeMode.getDialogContentAllRoundBG();
                // read ThemeMode.getText()
                textColor = ThemeMode.getText();
                // read ThemeMode.positiveBtnTxtColor()
                positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                // read ThemeMode.darkMode()
                ThemeModeDarkMode = ThemeMode.darkMode();
                if((dirtyFlags & 0x40L) != 0) {
                    if(ThemeMode.darkMode()) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if(ThemeModeDarkMode) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read ThemeMode.darkMode() ? R.drawable.bg_black_11_top_round : R.drawable.bg_grey_e5_top_round
                titleBg = AppCompatResources.getDrawable(this.lyListTitle.getContext(), ((ThemeModeDarkMode) ? (R.drawable.bg_black_11_top_round) : (R.drawable.bg_grey_e5_top_round)));
                // read ThemeMode.darkMode() ? 0.3f : 1.0f
                noDataAlpha = ((ThemeModeDarkMode) ? (0.3f) : (1.0f));
        }
        // 0x7f covers bits 0x1 through 0x40. Each inner block's mask is its field bit plus 0x20
        // (model replaced) and 0x40 (full invalidate). Example: if only tipMsg changed, dirtyFlags
        // is 0x4, so only the 0x64 block runs and only the toast text is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Reading listTrade and re-registering slot 0 together keeps the list listener on the
            // current model's list. With a null view model, null is registered, which drops the
            // earlier listener.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.itemBindingTrade
                        ViewModelItemBindingTrade = ViewModel.itemBindingTrade;
                        // read ViewModel.listTrade
                        ViewModelListTrade = ViewModel.listTrade;
                    }
                    updateRegistration(0, ViewModelListTrade);
            }
            // The value of dailyNo is formatted into the tip_daily_statement_no string; when
            // dailyNo or its value is null, null is passed as the format argument.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.dailyNo
                        ViewModelDailyNo = ViewModel.dailyNo;
                    }
                    updateRegistration(1, ViewModelDailyNo);


                    if (ViewModelDailyNo != null) {
                        // read ViewModel.dailyNo.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDailyNoGet = ViewModelDailyNo.get();
                    }


                    // read String.format(@string/tip_daily_statement_no, ViewModel.dailyNo.get())
                    mboundView5TipDailyStatementNo = java.lang.String.format(mboundView5.getResources().getString(R.string.tip_daily_statement_no), androidxDatabindingViewDataBindingSafeUnboxViewModelDailyNoGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.tipMsg
                        ViewModelTipMsg = ViewModel.tipMsg;
                    }
                    updateRegistration(2, ViewModelTipMsg);


                    if (ViewModelTipMsg != null) {
                        // read ViewModel.tipMsg.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTipMsgGet = ViewModelTipMsg.get();
                    }
            }
            // backClick has no registration, so it is reread only when the view model is replaced
            // or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.backClick
                        ViewModelBackClick = ViewModel.backClick;
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.tipMsgIco
                        ViewModelTipMsgIco = ViewModel.tipMsgIco;
                    }
                    updateRegistration(3, ViewModelTipMsgIco);


                    if (ViewModelTipMsgIco != null) {
                        // read ViewModel.tipMsgIco.get()
                        ViewModelTipMsgIcoGet = ViewModelTipMsgIco.get();
                    }
            }
            // When gotNoResult is true, both the no-result text and noData get View.VISIBLE. When
            // it is false, or the observable is missing, both get View.GONE and take no layout
            // space.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.gotNoResult
                        ViewModelGotNoResult = ViewModel.gotNoResult;
                    }
                    updateRegistration(4, ViewModelGotNoResult);


                    if (ViewModelGotNoResult != null) {
                        // read ViewModel.gotNoResult.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGotNoResultGet = ViewModelGotNoResult.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGotNoResultGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.gotNoResult.get() ? View.VISIBLE : View.GONE
                    ViewModelGotNoResultViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGotNoResultGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // In dark mode, lyListTitle gets bg_black_11_top_round, lyTradeBack gets the dark shape
        // and noData gets alpha 0.3. In light mode they get the grey drawables and alpha 1.0.
        // Every text view here uses the ThemeMode.getText() colour.
        if ((dirtyFlags & 0x40L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.backImg, ThemeMode.icoBackArrow());
            this.lyExit.setTextColor(positiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.lyExit, false, false);
            ViewBindingAdapter.setBackground(this.lyListTitle, titleBg);
            ViewBindingAdapter.setBackground(this.lyTradeBack, AppCompatResources.getDrawable(this.lyTradeBack.getContext(), ((ThemeMode.darkMode()) ? (R.drawable.shape_dark_1d2a_top_left_buttom_right_round) : (R.drawable.shape_gray_e5e5_top_left_buttom_right_round))));
            this.mboundView01.setNoBg(true);
            ViewBindingAdapter.setBackground(this.mboundView1, ThemeModeGetDialogContentAllRoundBG);
            this.mboundView10.setTextColor(textColor);
            this.mboundView11.setTextColor(textColor);
            this.mboundView15.setTextColor(ThemeMode.getText());
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView7.setTextColor(textColor);
            this.mboundView8.setTextColor(textColor);
            this.mboundView9.setTextColor(textColor);
            // View.setAlpha exists only from API level 11, hence the check.
            if (getBuildSdkInt() >= 11) {

                this.noData.setAlpha(noDataAlpha);
            }
        }
        // Wires clicks on the back area to the model's backClick command; without a view model, a
        // null command is passed.
        if ((dirtyFlags & 0x60L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, ViewModelBackClick, false);
        }
        // The toast's icon and text follow tipMsgIco and tipMsg; each one is null when its
        // observable or the view model is missing.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView01.setIco(ViewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView01.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelTipMsgGet);
        }
        // Both views share one visibility value, so they are always shown or hidden together.
        if ((dirtyFlags & 0x70L) != 0) {

                this.mboundView15.setVisibility(ViewModelGotNoResultViewVISIBLEViewGONE);
                this.noData.setVisibility(ViewModelGotNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, mboundView5TipDailyStatementNo);
        }
        // Rebuilds the list adapter whenever the item binding or the list source changes; the four
        // trailing nulls leave the other adapter options unset.
        if ((dirtyFlags & 0x61L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.orderListView, ViewModelItemBindingTrade, ViewModelListTrade, null, null, null, null);
        }
        // Runs the toast binding's pending updates now, in the same pass, so the values set above
        // appear together.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listTrade
        flag 1 (0x2L): viewModel.dailyNo
        flag 2 (0x4L): viewModel.tipMsg
        flag 3 (0x8L): viewModel.tipMsgIco
        flag 4 (0x10L): viewModel.gotNoResult
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
