/*
 * Binds a BagPop onto the pop_bag views by tracking changes as bits in mDirtyFlags. errMsg feeds
 * the TextView, loading toggles the progress bar between VISIBLE and GONE, and listBag with
 * itemBinding drive the RecyclerView adapter. Setters and observable callbacks only mark bits and
 * request a rebind. executeBindings snapshots the bits, re-registers observables in slots 0 to 2,
 * and touches only the views whose bits are set. Here the list view is kept privately rather than
 * exposed through the base class.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.selfhelp.viewmodel.BagPopItemViewModel;
import com.zaldarel.szpos.selfhelp.widget.BagPop;

public class PopBagBindingPortImpl extends PopBagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 error text, 0x2 bag list, 0x4 loading, 0x8 new pop, 0x10 full refresh. Starting at
   * -1 marks everything dirty until invalidateAll sets it to 0x10.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final RecyclerView mboundView1;
  @NonNull
  private final TextView mboundView3;

  public PopBagBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the view count mapBindings fills: root, list, progress bar and error text at
    // indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PopBagBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes null for the recyclerView argument, so the public recyclerView field is null in this
    // binding; the list view is held in mboundView1 and is the one given the adapter.
    super(bindingComponent, root, 3
        , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[2]
        , null
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    // Tags are cleared after lookup so these views no longer carry the binding markers; the root
    // is then tagged with this binding.
    this.mboundView3.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // The first pass runs with mPop null, leaving the text empty and the bar hidden until a pop is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, because 0x10 alone already satisfies every mask in
        // executeBindings.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the initial 0x10, means a bind is still owed.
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
    if (BR.pop == variableId) {
      setPop((BagPop) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPop(@Nullable BagPop Pop) {
    this.mPop = Pop;
    synchronized(this) {
      // Marks the pop as replaced, then notifyPropertyChanged informs listeners on the pop
      // property before the rebind is requested.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.pop);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match updateRegistration calls below: 0 errMsg, 1 listBag, 2 loading; other
    // slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangePopErrMsg((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangePopListBag((ObservableList<BagPopItemViewModel>) object, fieldId);
      case 2 :
        return onChangePopLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangePopErrMsg(ObservableField<java.lang.String> PopErrMsg, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePopListBag(ObservableList<BagPopItemViewModel> PopListBag, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePopLoading(ObservableBoolean PopLoading, int fieldId) {
    if (fieldId == BR._all) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a change raised during view updates queue its own bit for
      // another pass.
      mDirtyFlags = 0;
    }
    int popLoadingVisibleGone = 0;
    me.tatarka.bindingcollectionadapter2.ItemBinding<BagPopItemViewModel> popItemBinding = null;
    java.lang.String popErrMsgGet = null;
    boolean popLoadingGet = false;
    com.zaldarel.szpos.selfhelp.widget.BagPop pop = mPop;
    androidx.databinding.ObservableList<BagPopItemViewModel> popListBag = null;
    androidx.databinding.ObservableField<java.lang.String> popErrMsg = null;
    androidx.databinding.ObservableBoolean popLoading = null;

    if ((dirtyFlags & 0x1fL) != 0) {



        // Example: a list change sets 0x2, and 0x2 & 0x1a is nonzero, so the list and item binding
        // are reread and the adapter reset; the 0x19 and 0x1c branches are skipped.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (pop != null) {
                  // read Pop.itemBinding
                  popItemBinding = pop.itemBinding;
                  // read Pop.listBag
                  popListBag = pop.listBag;
                }
                // Registering here keeps list changes coming back as onFieldChange slot 1; a null
                // list unregisters the previous one.
                updateRegistration(1, popListBag);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (pop != null) {
                  // read Pop.errMsg
                  popErrMsg = pop.errMsg;
                }
                updateRegistration(0, popErrMsg);


                // Null errMsg leaves popErrMsgGet null, which clears the text below.
                if (popErrMsg != null) {
                  // read Pop.errMsg.get()
                  popErrMsgGet = popErrMsg.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (pop != null) {
                  // read Pop.loading
                  popLoading = pop.loading;
                }
                updateRegistration(2, popLoading);


                // Without a loading observable, popLoadingGet stays false and the bar ends up
                // GONE.
                if (popLoading != null) {
                  // read Pop.loading.get()
                  popLoadingGet = popLoading.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(popLoadingGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read Pop.loading.get() ? View.VISIBLE : View.GONE
                popLoadingVisibleGone = ((popLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // The adapter goes first here, but each update reads only values computed above, so the order
    // of the three updates does not matter.
    if ((dirtyFlags & 0x1aL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, popItemBinding, popListBag, null, null, null, null);
    }
    if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, popErrMsgGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBar.setVisibility(popLoadingVisibleGone);
    }
  }
}
