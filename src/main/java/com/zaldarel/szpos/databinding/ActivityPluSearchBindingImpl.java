/*
 * Connects the PLU search layout to a PluSearchViewModel and fans the model out to two included
 * layouts. The search content receives the view model itself, and the toast receives the model's
 * tip message and icon. setViewModel, invalidateAll and the field listeners registered in
 * executeBindings mark changes as bits in mDirtyFlags. executeBindings applies only the parts
 * whose bits are set, then flushes both included bindings.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.PluQueryDialog;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel;

public class ActivityPluSearchBindingImpl extends ActivityPluSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: the root includes content_plu_search in slot 2 and toast_my in slot 3; titleView
    // and foot are id-only views in slots 4 and 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"content_plu_search", "toast_my"},
        new int[] {2, 3},
        new int[] {R.layout.content_plu_search, R.layout.toast_my});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 4);
    sViewsWithIds.put(R.id.foot, 5);
  }

  // views

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;

  @NonNull
  private final android.view.View mboundView1;

  /**
   * mapBindings fills a 6-element array from the view tree under root, indexed by the slots above.
   */
  public ActivityPluSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityPluSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is how many observables this binding can listen to, matching localFieldId 0 to 2 in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (com.zaldarel.szpos.tool.databinding.ContentPluSearchBinding) bindings[2]
        , (com.zaldarel.szpos.widget.BottomBar) bindings[5]
        , (com.zaldarel.szpos.widget.TitleBar) bindings[4]
        );
    // Both included bindings are registered as children of this one.
    setContainedBinding(this.contentPluSearch);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[3];
    setContainedBinding(this.mboundView01);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x20 is in every mask in executeBindings, so the next pass rereads all values; both
      // included bindings are invalidated too.
      mDirtyFlags = 0x20L;
    }
    contentPluSearch.invalidateAll();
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
    if (contentPluSearch.hasPendingBindings()) {
      return true;
    }
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      setDialog((com.zaldarel.szpos.dialog.PluQueryDialog) variable);
    }
    else if (60 == variableId) {
      setViewModel((com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable PluQueryDialog Dialog) {
    this.mDialog = Dialog;
  }

  @Override
  public void setViewModel(@Nullable PluSearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentPluSearch.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeContentPluSearch((com.zaldarel.szpos.tool.databinding.ContentPluSearchBinding) object, fieldId);
      case 2 :
        return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelTipMsg(
      androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {

    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeContentPluSearch(
      com.zaldarel.szpos.tool.databinding.ContentPluSearchBinding ContentPluSearch, int fieldId) {

    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTipMsgIco(
      androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco,
      int fieldId) {

    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change that arrives during the pass
    // sets fresh bits for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTipMsgGet = null;
    int ThemeModeGetPageMainBG = 0;
    com.zaldarel.szpos.tool.APPConstance.NoticeIcon ViewModelTipMsgIcoGet = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg = null;
    PluSearchViewModel ViewModel = mViewModel;
    androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco = null;

    // 0x35 combines tipMsg (0x1), tipMsgIco (0x4), view model (0x10) and invalidate (0x20).
    // Example: if only tipMsgIco changed, dirtyFlags is 0x4, so only the icon block runs and only
    // setIco is called.
    if ((dirtyFlags & 0x35L) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {

          if (ViewModel != null) {
            // read ViewModel.tipMsg
            ViewModelTipMsg = ViewModel.tipMsg;
          }
          // Registering here keeps the listener on the current model's tipMsg; a null value drops
          // the previous listener.
          updateRegistration(0, ViewModelTipMsg);


          if (ViewModelTipMsg != null) {
            // read ViewModel.tipMsg.get()
            androidxDatabindingViewDataBindingSafeUnboxViewModelTipMsgGet = ViewModelTipMsg.get();
          }
      }
      if ((dirtyFlags & 0x34L) != 0) {

          if (ViewModel != null) {
            // read ViewModel.tipMsgIco
            ViewModelTipMsgIco = ViewModel.tipMsgIco;
          }
          updateRegistration(2, ViewModelTipMsgIco);


          if (ViewModelTipMsgIco != null) {
            // read ViewModel.tipMsgIco.get()
            ViewModelTipMsgIcoGet = ViewModelTipMsgIco.get();
          }
      }
    }
    // The page background colour is read only on invalidate, so a theme change appears after
    // invalidateAll.
    if ((dirtyFlags & 0x20L) != 0) {



        // read ThemeMode.getPageMainBG()
        ThemeModeGetPageMainBG = ThemeMode.getPageMainBG();
    }
    // The content binding receives the whole view model, possibly null, and binds its own fields
    // from it.
    if ((dirtyFlags & 0x30L) != 0) {

      this.contentPluSearch.setViewModel(ViewModel);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      this.mboundView01.setIco(ViewModelTipMsgIcoGet);
    }
    // The toast is told to skip its own background, and Converters turns the ThemeMode colour int
    // into a ColorDrawable for mboundView1.
    if ((dirtyFlags & 0x20L) != 0) {

      this.mboundView01.setNoBg(true);
      ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(ThemeModeGetPageMainBG));
    }
    // With no view model or no tipMsg, the toast text is set to null.
    if ((dirtyFlags & 0x31L) != 0) {

      this.mboundView01.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelTipMsgGet);
    }
    // Runs both included bindings' pending updates in this pass so they match the values just set.
    executeBindingsOn(contentPluSearch);
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.tipMsg
      flag 1 (0x2L): contentPluSearch
      flag 2 (0x4L): viewModel.tipMsgIco
      flag 3 (0x8L): dialog
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
