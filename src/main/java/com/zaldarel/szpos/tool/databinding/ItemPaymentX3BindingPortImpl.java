/*
 * Binds one payment-method row to a SelfPaymentItemViewModel: a clickable root, a pay name, a logo
 * image, a fallback pay-code icon, and up to ten small icons. Each source of change owns one bit
 * in mDirtyFlags: 0x1 the item's paymentIconList, 0x2 its entity field, 0x4 a new item, 0x8 a full
 * refresh. setItem and the change handlers only set bits and request a rebind. executeBindings
 * later reads and clears the bits and recomputes just the view groups whose mask they hit. It also
 * re-registers the two observables on each pass, so the listeners follow the current item.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.PaymentIco;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel;

public class ItemPaymentX3BindingPortImpl extends ItemPaymentX3Binding {

	/**
	 * Both are null: no included layouts and no views kept only by id, so mapBindings finds all
	 * seventeen views by their binding tags.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final RelativeLayout mboundView0;
	/**
	 * Logo view: shown only when the entity carries a non-empty self-pay icon string.
	 */
	@NonNull
	private final AppCompatImageView mboundView1;
	@NonNull
	private final AppCompatImageView mboundView10;
	@NonNull
	private final android.widget.LinearLayout mboundView11;
	@NonNull
	private final AppCompatImageView mboundView12;
	@NonNull
	private final AppCompatImageView mboundView13;
	@NonNull
	private final AppCompatImageView mboundView14;
	@NonNull
	private final AppCompatImageView mboundView15;
	@NonNull
	private final AppCompatImageView mboundView16;
	/**
	 * Fallback icon, derived from the entity's pay code.
	 */
	@NonNull
	private final AppCompatImageView mboundView2;
	/**
	 * Container whose visibility follows icon 0, as mboundView11's follows icon 5.
	 */
	@NonNull
	private final android.widget.LinearLayout mboundView5;
	@NonNull
	private final AppCompatImageView mboundView6;
	@NonNull
	private final AppCompatImageView mboundView7;
	@NonNull
	private final AppCompatImageView mboundView8;
	@NonNull
	private final AppCompatImageView mboundView9;

	public ItemPaymentX3BindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Seventeen is the number of tagged views, indexes 0 to 16; each index is fixed by the
		// layout and relied on by the casts below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private ItemPaymentX3BindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local observable slots: 0 for paymentIconList and 1 for entity, matching the ids
		// used in onFieldChange and updateRegistration. Indexes 4 and 3 become the base class's
		// lyPaymentIco and payName.
		super(bindingComponent, root, 2
				, (android.widget.LinearLayout) bindings[4]
				, (android.widget.TextView) bindings[3]
		);
		// Clearing each tag removes the binding marker that mapBindings read, and setRootTag then
		// links the root view to this binding.
		this.lyPaymentIco.setTag(null);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (AppCompatImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView10 = (AppCompatImageView) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView11 = (android.widget.LinearLayout) bindings[11];
		this.mboundView11.setTag(null);
		this.mboundView12 = (AppCompatImageView) bindings[12];
		this.mboundView12.setTag(null);
		this.mboundView13 = (AppCompatImageView) bindings[13];
		this.mboundView13.setTag(null);
		this.mboundView14 = (AppCompatImageView) bindings[14];
		this.mboundView14.setTag(null);
		this.mboundView15 = (AppCompatImageView) bindings[15];
		this.mboundView15.setTag(null);
		this.mboundView16 = (AppCompatImageView) bindings[16];
		this.mboundView16.setTag(null);
		this.mboundView2 = (AppCompatImageView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView5 = (android.widget.LinearLayout) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (AppCompatImageView) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (AppCompatImageView) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (AppCompatImageView) bindings[8];
		this.mboundView8.setTag(null);
		this.mboundView9 = (AppCompatImageView) bindings[9];
		this.mboundView9.setTag(null);
		this.payName.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the first frame shows data even before setItem is called.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 0x8 is in every mask (0xc, 0xd, 0xe), so this bit
			// alone refreshes all three view groups.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True while any bit is set, meaning a change is recorded that executeBindings has not
			// yet consumed.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Only BR.item is known; any other id returns false so the caller can tell the variable
		// was not applied, and a value that is not a SelfPaymentItemViewModel fails the cast.
		boolean variableSet = true;
		if (BR.item == variableId) {
			setItem((com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel Item) {
		// No view is touched here; bit 0x4 is in masks 0xc, 0xd and 0xe, so the next
		// executeBindings recomputes every group from this item.
		this.mItem = Item;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration: 0 for the icon list, 1 for the
		// entity field; any other slot reports no change.
		switch (localFieldId) {
			case 0:
				return onChangeItemPaymentIconList((androidx.databinding.ObservableArrayList<String>) object, fieldId);
			case 1:
				return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeItemPaymentIconList(androidx.databinding.ObservableArrayList<String> ItemPaymentIconList, int fieldId) {
		// Only a whole-object change (BR._all) marks the list dirty; any other property id is
		// ignored and returns false, so no rebind follows.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO> ItemEntity, int fieldId) {
		// Same rule as the list handler, using bit 0x2 for the entity field.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear under the lock: a change that arrives while views are being
			// written sets fresh bits and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final SelfPaymentItemViewModel Item = mItem;
		String ItemPaymentIco0 = null;
		String ItemPaymentIco1 = null;
		String ItemPaymentIco2 = null;
		String ItemPaymentIco3 = null;
		String ItemPaymentIco4 = null;
		String ItemPaymentIco5 = null;
		String ItemPaymentIco6 = null;
		String ItemPaymentIco7 = null;
		String ItemPaymentIco8 = null;
		String ItemPaymentIco9 = null;
		int ItemPaymentIco0VisibilityViewGONEViewVISIBLE = 0;
		int ItemPaymentIco1VisibilityViewGONEViewVISIBLE = 0;
		int ItemPaymentIco2VisibilityViewGONEViewVISIBLE = 0;
		int ItemPaymentIco3VisibilityViewGONEViewVISIBLE = 0;
		int ItemPaymentIco4VisibilityViewGONEViewVISIBLE = 0;
		int ItemPaymentIco5VisibilityViewGONEViewVISIBLE = 0;
		int ItemPaymentIco6VisibilityViewGONEViewVISIBLE = 0;
		int ItemPaymentIco7VisibilityViewGONEViewVISIBLE = 0;
		int ItemPaymentIco8VisibilityViewGONEViewVISIBLE = 0;
		int ItemPaymentIco9VisibilityViewGONEViewVISIBLE = 0;
		BindingCommand ItemItemOnClickCommand = null;
		ObservableArrayList<String> ItemPaymentIconList = null;
		boolean ItemPaymentIconListIsEmpty = false;
		int ItemPaymentIconListIsEmptyVIEW_GONEVIEW_VISIBLE = 0;
		ObservableField<PayModeVO> ItemEntity1 = null;
		PayModeVO ItemEntity = null;
		String ItemEntityPayCode = null;
		String ItemEntityPayCodePaymentIco64 = null;
		String ItemEntitySelfPayIconBase64Str = null;
		boolean ItemEntitySelfPayIconBase64StrIsEmpty = false;
		int ItemEntityLogoVisibilityViewGONEViewVISIBLE = 0;
		boolean ItemEntityPayCodeIcoVisible = false;
		int ItemEntityPayCodeIcoVisibilityViewGONEViewVISIBLE = 0;
		String ItemEntityPayName = null;

		// 0xf is the union of all four bits; with none set nothing is read.
		if ((dirtyFlags & 0xfL) != 0) {
			// 0xc means a new item or a full refresh: the icons and click command depend only on
			// the item itself, not on its observables.
			if ((dirtyFlags & 0xcL) != 0) {
				// With a null item all ten icons stay null, so every icon view goes GONE below and
				// the root gets a null click command.
				if (Item != null) {
					// read item.getPaymentIco(0..9)
					ItemPaymentIco0 = Item.getPaymentIco(0);
					ItemPaymentIco1 = Item.getPaymentIco(1);
					ItemPaymentIco2 = Item.getPaymentIco(2);
					ItemPaymentIco3 = Item.getPaymentIco(3);
					ItemPaymentIco4 = Item.getPaymentIco(4);
					ItemPaymentIco5 = Item.getPaymentIco(5);
					ItemPaymentIco6 = Item.getPaymentIco(6);
					ItemPaymentIco7 = Item.getPaymentIco(7);
					ItemPaymentIco8 = Item.getPaymentIco(8);
					ItemPaymentIco9 = Item.getPaymentIco(9);
					// read item.itemOnClickCommand
					ItemItemOnClickCommand = Item.itemOnClickCommand;
				}

				// read item.getPaymentIco(n) == null ? VIEW_GONE : VIEW_VISIBLE
				ItemPaymentIco0VisibilityViewGONEViewVISIBLE = ItemPaymentIco0 == null ? View.GONE : View.VISIBLE;
				ItemPaymentIco1VisibilityViewGONEViewVISIBLE = ItemPaymentIco1 == null ? View.GONE : View.VISIBLE;
				ItemPaymentIco2VisibilityViewGONEViewVISIBLE = ItemPaymentIco2 == null ? View.GONE : View.VISIBLE;
				ItemPaymentIco3VisibilityViewGONEViewVISIBLE = ItemPaymentIco3 == null ? View.GONE : View.VISIBLE;
				ItemPaymentIco4VisibilityViewGONEViewVISIBLE = ItemPaymentIco4 == null ? View.GONE : View.VISIBLE;
				ItemPaymentIco5VisibilityViewGONEViewVISIBLE = ItemPaymentIco5 == null ? View.GONE : View.VISIBLE;
				ItemPaymentIco6VisibilityViewGONEViewVISIBLE = ItemPaymentIco6 == null ? View.GONE : View.VISIBLE;
				ItemPaymentIco7VisibilityViewGONEViewVISIBLE = ItemPaymentIco7 == null ? View.GONE : View.VISIBLE;
				ItemPaymentIco8VisibilityViewGONEViewVISIBLE = ItemPaymentIco8 == null ? View.GONE : View.VISIBLE;
				ItemPaymentIco9VisibilityViewGONEViewVISIBLE = ItemPaymentIco9 == null ? View.GONE : View.VISIBLE;
			}
			// 0xd adds bit 0x1, so an icon-list change reaches this block without re-reading the
			// ten single icons.
			if ((dirtyFlags & 0xdL) != 0) {
				// read item.paymentIconList
				ItemPaymentIconList = Item != null ? Item.paymentIconList : null;
				// Moves the slot-0 listener to the current list, or drops it when null, so changes
				// to an earlier item's list no longer mark this row dirty.
				updateRegistration(0, ItemPaymentIconList);

				// read item.paymentIconList.isEmpty
				ItemPaymentIconListIsEmpty = ItemPaymentIconList != null ? ItemPaymentIconList.isEmpty() : false;

				// read item.paymentIconList.isEmpty ? VIEW_GONE : VIEW_VISIBLE
				ItemPaymentIconListIsEmptyVIEW_GONEVIEW_VISIBLE = ItemPaymentIconListIsEmpty ? View.GONE : View.VISIBLE;
			}
			// 0xe covers entity changes, a new item or a full refresh.
			if ((dirtyFlags & 0xeL) != 0) {
				// read item.entity
				ItemEntity1 = Item != null ? Item.entity : null;
				// Same re-registration as for the list, on slot 1.
				updateRegistration(1, ItemEntity1);
				// read item.entity.get()
				ItemEntity = ItemEntity1 != null ? ItemEntity1.get() : null;

				if (ItemEntity != null) {
					// read item.entity.get().payCode
					ItemEntityPayCode = ItemEntity.getPayCode();
					// read item.entity.get().selfPayIconBase64Str
					ItemEntitySelfPayIconBase64Str = ItemEntity.getSelfPayIconBase64Str();
					// read item.entity.get().payName
					ItemEntityPayName = ItemEntity.getPayName();
				}

				// read PaymentIco.getPaymentIco64(item.entity.get().payCode)
				ItemEntityPayCodePaymentIco64 = PaymentIco.getPaymentIco64(ItemEntityPayCode);
				// read TextUtils.isEmpty(item.entity.get().selfPayIconBase64Str)
				ItemEntitySelfPayIconBase64StrIsEmpty = TextUtils.isEmpty(ItemEntitySelfPayIconBase64Str);

				// read TextUtils.isEmpty(item.entity.get().selfPayIconBase64Str) ? VIEW_GONE : VIEW_VISIBLE
				ItemEntityLogoVisibilityViewGONEViewVISIBLE = ItemEntitySelfPayIconBase64StrIsEmpty ? View.GONE : View.VISIBLE;

				// the pay code icon is shown only when there is no self pay icon
				ItemEntityPayCodeIcoVisible = ItemEntitySelfPayIconBase64StrIsEmpty && !TextUtils.isEmpty(ItemEntityPayCodePaymentIco64);
				// The mapping is reversed from the lines above: true means VISIBLE here.
				ItemEntityPayCodeIcoVisibilityViewGONEViewVISIBLE = ItemEntityPayCodeIcoVisible ? View.VISIBLE : View.GONE;
			}
		}
		// Each group writes views only if its mask was hit; locals from a group that was not hit
		// keep their defaults and are never applied.
		if ((dirtyFlags & 0xdL) != 0) {
			this.lyPaymentIco.setVisibility(ItemPaymentIconListIsEmptyVIEW_GONEVIEW_VISIBLE);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			ViewAdapter.onClickCommand(this.mboundView0, ItemItemOnClickCommand
					, false);
			this.mboundView10.setVisibility(ItemPaymentIco4VisibilityViewGONEViewVISIBLE);
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView10
					, ItemPaymentIco4, null, 0, 2, null);
			// mboundView11 takes icon 5's visibility and mboundView5 takes icon 0's, so each
			// container depends on one icon only, regardless of the icons after it.
			this.mboundView11.setVisibility(ItemPaymentIco5VisibilityViewGONEViewVISIBLE);
			this.mboundView12.setVisibility(ItemPaymentIco5VisibilityViewGONEViewVISIBLE);
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView12
					, ItemPaymentIco5, null, 0, 2, null);
			this.mboundView13.setVisibility(ItemPaymentIco6VisibilityViewGONEViewVISIBLE);
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView13
					, ItemPaymentIco6, null, 0, 2, null);
			this.mboundView14.setVisibility(ItemPaymentIco7VisibilityViewGONEViewVISIBLE);
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView14
					, ItemPaymentIco7, null, 0, 2, null);
			this.mboundView15.setVisibility(ItemPaymentIco8VisibilityViewGONEViewVISIBLE);
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView15
					, ItemPaymentIco8, null, 0, 2, null);
			this.mboundView16.setVisibility(ItemPaymentIco9VisibilityViewGONEViewVISIBLE);
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView16
					, ItemPaymentIco9, null, 0, 2, null);
			this.mboundView5.setVisibility(ItemPaymentIco0VisibilityViewGONEViewVISIBLE);
			this.mboundView6.setVisibility(ItemPaymentIco0VisibilityViewGONEViewVISIBLE);
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView6
					, ItemPaymentIco0, null, 0, 2, null);
			this.mboundView7.setVisibility(ItemPaymentIco1VisibilityViewGONEViewVISIBLE);
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView7
					, ItemPaymentIco1, null, 0, 2, null);
			this.mboundView8.setVisibility(ItemPaymentIco2VisibilityViewGONEViewVISIBLE);
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView8
					, ItemPaymentIco2, null, 0, 9, null);
			this.mboundView9.setVisibility(ItemPaymentIco3VisibilityViewGONEViewVISIBLE);
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.mboundView9
					, ItemPaymentIco3, null, 0, 2, null);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			this.mboundView1.setVisibility(ItemEntityLogoVisibilityViewGONEViewVISIBLE);
			// The logo is drawn rounded, with a white drawable built from the color resource
			// passed alongside it.
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setRoundByteRes(this.mboundView1, ItemEntitySelfPayIconBase64Str
					, Converters.convertColorToDrawable(getColorFromResource(this.mboundView1, R.color.white))
					, 9);
			this.mboundView2.setVisibility(ItemEntityPayCodeIcoVisibilityViewGONEViewVISIBLE);
			com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setRoundByteRes(this.mboundView2, ItemEntityPayCodePaymentIco64
					, Converters.convertColorToDrawable(getColorFromResource(this.mboundView2, R.color.white))
					, 1);
			// A null entity gives a null pay name text.
			TextViewBindingAdapter.setText(this.payName, ItemEntityPayName);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
