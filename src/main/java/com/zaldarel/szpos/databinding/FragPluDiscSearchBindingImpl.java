/*
 * Keeps a search screen layout in step with a PluDiscSearchViewModel. The search box is bound both
 * ways, the back and keypad views run view-model commands, and the loading bar, empty-result text,
 * included toast and result list follow the view model's observables. A change only sets a bit in
 * mDirtyFlags: the eight observables set bits 0x1 to 0x80 through onFieldChange, setViewModel sets
 * 0x100 and invalidateAll sets 0x200. executeBindings takes and clears that mask, rereads only the
 * values whose bits are set, re-registers their listeners, writes them to the views and finishes
 * with the included toast binding.
 */
package com.zaldarel.szpos.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel;
import com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscSearchViewModel;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragPluDiscSearchBindingImpl extends FragPluDiscSearchBinding
{

	/**
	 * Describes the one included layout, toast_my, which hangs off the root (slot 0) and is bound
	 * into slot 13 of the 15 slots that mapBindings fills.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Views located by id rather than by binding tag; input_space lands in slot 14 and is handed
	 * to the base class without any value bound to it.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Views that get bound values but have no field in the base binding, so they are held here for
	 * executeBindings to write to.
	 */
	private final RelativeLayout mboundView0;
	private final ToastMyBinding mboundView01;
	private final LinearLayout mboundView1;
	private final TextView mboundView11;
	private final MyLoadingProgressBar mboundView12;
	private final RelativeLayout mboundView2;
	private final ImageView mboundView4;
	private final TextView mboundView5;
	private final ImageView mboundView9;
	/**
	 * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x200.
	 * Only bits 0x1 to 0x200 are ever stored here; higher bits exist only on the local copy inside
	 * executeBindings.
	 */
	private long mDirtyFlags = -1L;
	/**
	 * Write-back half of the two-way search text binding: it is the change listener of the text
	 * watcher attached during a full rebind, and it copies the box's current text into
	 * viewModel.searchKey.
	 */
	private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener()
	{
		@Override
		public void onChange()
		{
			// Inverse of viewModel.searchKey.get()
			//         is viewModel.searchKey.set((java.lang.String) callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
			// viewModel.searchKey != null
			boolean viewModelSearchKeyJavaLangObjectNull = false;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.searchKey
			ObservableField<String> viewModelSearchKey = null;
			// viewModel
			PluDiscSearchViewModel viewModel = mViewModel;

			// Typed text is dropped while no view model, or no searchKey field, is attached.
			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull)
			{
				viewModelSearchKey = viewModel.searchKey;

				viewModelSearchKeyJavaLangObjectNull = (viewModelSearchKey) != (null);
				if (viewModelSearchKeyJavaLangObjectNull)
				{
					// Setting searchKey fires its observer, which marks bit 0x40, so the next pass
					// writes this same text back to the box.
					viewModelSearchKey.set(callbackArg_0);
				}
			}
		}
	};

	static
	{
		sIncludes = new ViewDataBinding.IncludedLayouts(15);
		sIncludes.setIncludes(0, new String[]{"toast_my"}, new
				int[]{13}, new int[]{R.layout.toast_my});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.input_space, 14);
	}

	public FragPluDiscSearchBindingImpl(
			DataBindingComponent bindingComponent, View root)
	{
		// mapBindings walks the root once and fills 15 slots by tag, include position and id; the
		// private constructor then casts each slot to its view type.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	private FragPluDiscSearchBindingImpl(
			DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The 8 is the number of observable slots, matching local field ids 0 to 7 used by
		// updateRegistration and onFieldChange.
		super(bindingComponent, root, 8
				, (ActionEditTextView) bindings[8]
				, (View) bindings[14]
				, (RelativeLayout) bindings[7]
				, (LinearLayout) bindings[3]
				, (RecyclerView) bindings[10]
				, (TextView) bindings[6]
		);
		// Clearing each tag removes the marker that mapBindings used to find the view.
		this.editText.setTag(null);
		this.lyEditInput.setTag(null);
		this.lyTradeBack.setTag(null);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView01 = (ToastMyBinding) bindings[13];
		// Registers the toast binding as a child, so its rebind requests are routed through this
		// binding.
		setContainedBinding(this.mboundView01);
		this.mboundView1 = (LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView11 = (TextView) bindings[11];
		this.mboundView11.setTag(null);
		this.mboundView12 = (MyLoadingProgressBar) bindings[12];
		this.mboundView12.setTag(null);
		this.mboundView2 = (RelativeLayout) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView4 = (ImageView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (TextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView9 = (ImageView) bindings[9];
		this.mboundView9.setTag(null);
		this.orderListView.setTag(null);
		this.tvTitle.setTag(null);
		setRootTag(root);
		// Schedules the first full bind; the views show no view-model values until it runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Assigning rather than OR-ing is enough, because every section mask in
			// executeBindings contains 0x200. This single bit reruns all of them, including the
			// theme values that no other bit triggers.
			mDirtyFlags = 0x200L;
		}
		// The included toast keeps its own dirty flags, so it has to be invalidated separately.
		mboundView01.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Pending work is reported if either this mask or the toast's own is non-zero.
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		if (mboundView01.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		// 60 is the id of the viewModel variable
		if (60 == variableId)
		{
			setViewModel((PluDiscSearchViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(PluDiscSearchViewModel ViewModel)
	{
		this.mViewModel = ViewModel;
		synchronized (this)
		{
			// 0x100 is part of every view-model section mask (0x301, 0x380 and so on). The next
			// pass therefore rereads all observables and re-registers listeners on the new object,
			// while the theme-only work under 0x200 is skipped.
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
	{
		super.setLifecycleOwner(lifecycleOwner);
		// Forwards the owner to the included toast so that its observers follow the same
		// lifecycle.
		mboundView01.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// localFieldId is the slot passed to updateRegistration in executeBindings, and each case
		// maps one observable to one bit; for example slot 3 (loading) maps to 0x8. Returning true
		// lets the base class schedule a rebind.
		switch (localFieldId)
		{
			case 0:
				return onChangeViewModelNoDiscList((ObservableBoolean) object, fieldId);
			case 1:
				return onChangeViewModelHolderMsg((ObservableField<String>) object, fieldId);
			case 2:
				return onChangeViewModelTipMsg((ObservableField<String>) object, fieldId);
			case 3:
				return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
			case 4:
				return onChangeViewModelTipMsgIco((ObservableField<APPConstance.NoticeIcon>) object, fieldId);
			case 5:
				return onChangeViewModelHideTitle((ObservableBoolean) object, fieldId);
			case 6:
				return onChangeViewModelSearchKey((ObservableField<String>) object, fieldId);
			case 7:
				return onChangeViewModelListPlu((ObservableList<PluDiscItemViewModel>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelNoDiscList(ObservableBoolean ViewModelNoDiscList, int fieldId)
	{
		// Only fieldId 0, the whole-value change, marks the bit; any other id is ignored and
		// returns false. The seven handlers below follow the same rule with their own bits.
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelHolderMsg(ObservableField<String> ViewModelHolderMsg, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTipMsg(ObservableField<String> ViewModelTipMsg, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTipMsgIco(ObservableField<APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelHideTitle(ObservableBoolean ViewModelHideTitle, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSearchKey(ObservableField<String> ViewModelSearchKey, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelListPlu(ObservableList<PluDiscItemViewModel> ViewModelListPlu, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			// The mask is copied and cleared under the lock. A change that lands while the views
			// are being written sets a fresh bit and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		PluDiscSearchViewModel viewModel = mViewModel;
		// Bit 0x200 comes only from invalidateAll, so text colour, keypad icon and empty-text
		// alpha are read from ThemeMode only on a full rebind. Otherwise they stay zero or null,
		// and the 0x200 block that applies them is skipped as well.
		long themeDirty = dirtyFlags & 0x200L;
		int textColor;
		Drawable keyboardIcon;
		float emptyTipAlpha;
		if (themeDirty != 0L)
		{
			textColor = ThemeMode.textColor();
			boolean darkMode = ThemeMode.darkMode();
			if (themeDirty != 0L)
			{
				dirtyFlags |= ThemeMode.darkMode() ? 0x20000L : 0x10000L;
			}
			if ((dirtyFlags & 0x200L) != 0L)
			{
				if (darkMode)
				{
					dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
				}
				else
				{
					dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
				}
			}
			if ((dirtyFlags & 0x4000L) != 0L)
			{
				if (darkMode)
				{
					dirtyFlags |= 0x2000000L;
				}
				else
				{
					dirtyFlags |= 0x1000000L;
				}
			}
			keyboardIcon = darkMode
					? AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.icon_keyboard_grey)
					: AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.icon_keyboard_dark);
			// Example: in dark mode the empty-result text gets alpha 0.3; in light mode it gets
			// 1.0.
			emptyTipAlpha = darkMode ? 0.3F : 1.0F;
		}
		else
		{
			emptyTipAlpha = 0.0F;
			textColor = 0;
			keyboardIcon = null;
		}
		BindingCommand keypadOnClickCommand;
		BindingCommand backClick;
		boolean holderMsgIsNull;
		String searchKeyText;
		ObservableList listPlu;
		APPConstance.NoticeIcon tipMsgIcon;
		ItemBinding itemBindingPluDisc;
		String tipMsgText;
		boolean showTitle;
		boolean hideTitle;
		String holderMsgText;
		int loadingVisibility;
		int noDiscVisibility;
		// 0x3FF covers all ten stored bits; when none is set, every value falls to its default and
		// no view-model field is read.
		if ((dirtyFlags & 0x3FFL) != 0L)
		{
			// 0x301 is the noDiscList bit 0x1 plus setViewModel's 0x100 plus invalidateAll's
			// 0x200; each later section mask follows the same pattern with its own low bit.
			long noDiscDirty = dirtyFlags & 0x301L;
			if (noDiscDirty != 0L)
			{
				ObservableBoolean viewModelNoDiscList;
				if (viewModel != null)
				{
					viewModelNoDiscList = viewModel.noDiscList;
				}
				else
				{
					viewModelNoDiscList = null;
				}
				// Registering slot 0 with the object read now moves the listener to whichever
				// ObservableBoolean is currently live on the view model.
				updateRegistration(0, viewModelNoDiscList);
				boolean noDiscList;
				if (viewModelNoDiscList != null)
				{
					noDiscList = viewModelNoDiscList.get();
				}
				else
				{
					noDiscList = false;
				}
				if (noDiscDirty != 0L)
				{
					dirtyFlags |= noDiscList ? 0x800000L : 0x400000L;
				}
				// viewModel.noDiscList.get() ? VISIBLE : GONE
				noDiscVisibility = noDiscList ? View.VISIBLE : View.GONE;
			}
			else
			{
				noDiscVisibility = 0;
			}

			// The commands are plain fields, not observables, so they are reread only when the
			// view model is replaced or on a full rebind.
			if ((dirtyFlags & 0x300L) != 0L && viewModel != null)
			{
				keypadOnClickCommand = viewModel.keypadOnClickCommand;
				backClick = viewModel.backClick;
			}
			else
			{
				keypadOnClickCommand = null;
				backClick = null;
			}

			// The item binding and the list are read together because the adapter call at the end
			// needs both; slot 7 is registered on the list so that list changes set 0x80.
			if ((dirtyFlags & 0x380L) != 0L)
			{
				if (viewModel != null)
				{
					itemBindingPluDisc = viewModel.itemBindingPluDisc;
					listPlu = viewModel.listPlu;
				}
				else
				{
					listPlu = null;
					itemBindingPluDisc = null;
				}
				updateRegistration(7, listPlu);
			}
			else
			{
				listPlu = null;
				itemBindingPluDisc = null;
			}

			long holderMsgDirty = dirtyFlags & 0x302L;
			if (holderMsgDirty != 0L)
			{
				ObservableField<String> viewModelHolderMsg;
				if (viewModel != null)
				{
					viewModelHolderMsg = viewModel.holderMsg;
				}
				else
				{
					viewModelHolderMsg = null;
				}
				updateRegistration(1, viewModelHolderMsg);
				if (viewModelHolderMsg != null)
				{
					holderMsgText = viewModelHolderMsg.get();
				}
				else
				{
					holderMsgText = null;
				}
				// A null holderMsg is recorded here and replaced later by the default string
				// resource.
				holderMsgIsNull = holderMsgText == null;
				if (holderMsgDirty != 0L)
				{
					dirtyFlags |= holderMsgIsNull ? 0x2000L : 0x1000L;
				}
			}
			else
			{
				holderMsgText = null;
				holderMsgIsNull = false;
			}

			if ((dirtyFlags & 0x304L) != 0L)
			{
				ObservableField<String> viewModelTipMsg;
				if (viewModel != null)
				{
					viewModelTipMsg = viewModel.tipMsg;
				}
				else
				{
					viewModelTipMsg = null;
				}
				updateRegistration(2, viewModelTipMsg);
				if (viewModelTipMsg != null)
				{
					tipMsgText = viewModelTipMsg.get();
				}
				else
				{
					tipMsgText = null;
				}
			}
			else
			{
				tipMsgText = null;
			}

			long loadingDirty = dirtyFlags & 0x308L;
			if (loadingDirty != 0L)
			{
				ObservableBoolean viewModelLoading;
				if (viewModel != null)
				{
					viewModelLoading = viewModel.loading;
				}
				else
				{
					viewModelLoading = null;
				}
				updateRegistration(3, viewModelLoading);
				boolean loading;
				if (viewModelLoading != null)
				{
					loading = viewModelLoading.get();
				}
				else
				{
					loading = false;
				}
				if (loadingDirty != 0L)
				{
					dirtyFlags |= loading ? 0x200000L : 0x100000L;
				}
				// viewModel.loading.get() ? VISIBLE : GONE
				loadingVisibility = loading ? View.VISIBLE : View.GONE;
			}
			else
			{
				loadingVisibility = 0;
			}

			if ((dirtyFlags & 0x310L) != 0L)
			{
				ObservableField<APPConstance.NoticeIcon> viewModelTipMsgIco;
				if (viewModel != null)
				{
					viewModelTipMsgIco = viewModel.tipMsgIco;
				}
				else
				{
					viewModelTipMsgIco = null;
				}
				updateRegistration(4, viewModelTipMsgIco);
				if (viewModelTipMsgIco != null)
				{
					tipMsgIcon = viewModelTipMsgIco.get();
				}
				else
				{
					tipMsgIcon = null;
				}
			}
			else
			{
				tipMsgIcon = null;
			}

			long hideTitleDirty = dirtyFlags & 0x320L;
			if (hideTitleDirty != 0L)
			{
				ObservableBoolean viewModelHideTitle;
				if (viewModel != null)
				{
					viewModelHideTitle = viewModel.hideTitle;
				}
				else
				{
					viewModelHideTitle = null;
				}
				updateRegistration(5, viewModelHideTitle);
				if (viewModelHideTitle != null)
				{
					hideTitle = viewModelHideTitle.get();
				}
				else
				{
					hideTitle = false;
				}
				if (hideTitleDirty != 0L)
				{
					// 0x4000 marks a shown title and gates fetching the search-box shape;
					// 0x4000000, set when showTitle is false, gates fetching the rounded content
					// background.
					if (hideTitle)
					{
						dirtyFlags |= 0x8000L;
					}
					else
					{
						dirtyFlags |= 0x4000L;
					}
				}
				showTitle = !hideTitle;
				if ((dirtyFlags & 0x320L) != 0L)
				{
					if (showTitle)
					{
						dirtyFlags |= 0x8000000L;
					}
					else
					{
						dirtyFlags |= 0x4000000L;
					}
				}
			}
			else
			{
				hideTitle = false;
				showTitle = false;
			}

			if ((dirtyFlags & 0x340L) != 0L)
			{
				ObservableField<String> viewModelSearchKey;
				if (viewModel != null)
				{
					viewModelSearchKey = viewModel.searchKey;
				}
				else
				{
					viewModelSearchKey = null;
				}
				updateRegistration(6, viewModelSearchKey);
				if (viewModelSearchKey != null)
				{
					searchKeyText = viewModelSearchKey.get();
				}
				else
				{
					searchKeyText = null;
				}
			}
			else
			{
				searchKeyText = null;
			}
		}
		else
		{
			searchKeyText = null;
			holderMsgText = null;
			hideTitle = false;
			loadingVisibility = 0;
			showTitle = false;
			tipMsgIcon = null;
			tipMsgText = null;
			noDiscVisibility = 0;
			keypadOnClickCommand = null;
			backClick = null;
			holderMsgIsNull = false;
			itemBindingPluDisc = null;
			listPlu = null;
		}

		// viewModel.holderMsg ?? default empty-result text
		if ((dirtyFlags & 0x302L) != 0L)
		{
			// Example: a null holderMsg shows the disc_search_no_yet string, while a non-null
			// value is shown as it is.
			if (holderMsgIsNull)
			{
				holderMsgText = this.mboundView11.getResources().getString(R.string.disc_search_no_yet);
			}
		}
		else
		{
			holderMsgText = null;
		}

		// Fetched only when the title is hidden, the one case in which contentBackground uses it.
		Drawable roundContentBg = (dirtyFlags & 0x4000000L) != 0L ? ThemeMode.roundContentBg() : null;
		Drawable searchBoxBg;
		// Fetched only when the title is shown, the one case in which searchBackground uses it.
		// Dark mode picks shape_dark_213 and light mode picks shape_white_round.
		if ((dirtyFlags & 0x4000L) != 0L)
		{
			boolean darkMode = ThemeMode.darkMode();
			if ((dirtyFlags & 0x200L) != 0L)
			{
				if (darkMode)
				{
					dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
				}
				else
				{
					dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
				}
			}
			if ((dirtyFlags & 0x4000L) != 0L)
			{
				dirtyFlags |= darkMode ? 0x2000000L : 0x1000000L;
			}
			searchBoxBg = AppCompatResources.getDrawable(this.mboundView2.getContext(),
					darkMode ? R.drawable.shape_dark_213 : R.drawable.shape_white_round);
		}
		else
		{
			searchBoxBg = null;
		}

		long titleDirty = dirtyFlags & 0x320L;
		Drawable contentBackground;
		Drawable searchBackground;
		// Example: with hideTitle true, mboundView2 gets the none drawable and mboundView1 gets
		// ThemeMode.roundContentBg(). With hideTitle false, mboundView1 gets none and mboundView2
		// gets the search-box shape.
		if (titleDirty != 0L)
		{
			// viewModel.hideTitle ? none : search box background
			searchBackground = hideTitle ? AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.none) : searchBoxBg;
			// !viewModel.hideTitle ? none : round content background
			contentBackground = showTitle ? AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.none) : roundContentBg;
		}
		else
		{
			searchBackground = null;
			contentBackground = null;
		}

		if ((dirtyFlags & 0x340L) != 0L)
		{
			TextViewBindingAdapter.setText(this.editText, searchKeyText);
		}
		if ((dirtyFlags & 0x200L) != 0L)
		{
			this.editText.setTextColor(textColor);
			// The watcher carrying editTextandroidTextAttrChanged is attached only on a full
			// rebind, so typed text reaches searchKey only after invalidateAll has run once.
			TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
			ViewBindingAdapter.setBackground(this.lyEditInput,
					AppCompatResources.getDrawable(this.lyEditInput.getContext(), R.drawable.bg_edit_focus));
			Context context;
			int tradeBackBgRes;
			// The back view's corner-rounded shape follows the theme: the dark resource in dark
			// mode, the grey one otherwise.
			if (ThemeMode.darkMode())
			{
				context = this.lyTradeBack.getContext();
				tradeBackBgRes = R.drawable.shape_dark_1d2a_top_left_buttom_right_round;
			}
			else
			{
				context = this.lyTradeBack.getContext();
				tradeBackBgRes = R.drawable.shape_gray_e5e5_top_left_buttom_right_round;
			}
			ViewBindingAdapter.setBackground(this.lyTradeBack, AppCompatResources.getDrawable(context, tradeBackBgRes));
			this.mboundView01.setNoBg(true);
			ImageViewBindingAdapter.setImageDrawable(this.mboundView4, ThemeMode.icoBackArrowDialog());
			this.mboundView5.setTextColor(textColor);
			ImageViewBindingAdapter.setImageDrawable(this.mboundView9, keyboardIcon);
			this.tvTitle.setTextColor(textColor);
			// View.setAlpha does not exist below API 11, so older builds keep the default opacity
			// for the empty-result text.
			if (getBuildSdkInt() >= 11)
			{
				this.mboundView11.setAlpha(emptyTipAlpha);
			}
		}
		if ((dirtyFlags & 0x300L) != 0L)
		{
			// Click commands are rebound whenever the view model may have changed; with no view
			// model both commands are null.
			ViewAdapter.onClickCommand(this.lyTradeBack, backClick, false);
			ViewAdapter.onClickCommand(this.mboundView9, keypadOnClickCommand, false);
		}
		if ((dirtyFlags & 0x310L) != 0L)
		{
			this.mboundView01.setIco(tipMsgIcon);
		}
		if ((dirtyFlags & 0x304L) != 0L)
		{
			this.mboundView01.setText(tipMsgText);
		}
		if (titleDirty != 0L)
		{
			ViewBindingAdapter.setBackground(this.mboundView1, contentBackground);
			ViewBindingAdapter.setBackground(this.mboundView2, searchBackground);
		}
		if ((dirtyFlags & 0x302L) != 0L)
		{
			TextViewBindingAdapter.setText(this.mboundView11, holderMsgText);
		}
		if ((dirtyFlags & 0x301L) != 0L)
		{
			this.mboundView11.setVisibility(noDiscVisibility);
		}
		if ((dirtyFlags & 0x308L) != 0L)
		{
			this.mboundView12.setVisibility(loadingVisibility);
		}
		if ((dirtyFlags & 0x380L) != 0L)
		{
			// Resets the RecyclerView adapter from the current item binding and list whenever
			// either the list or the view model changed.
			BindingRecyclerViewAdapters.setAdapter(this.orderListView, itemBindingPluDisc, listPlu, null, null, null, null);
		}
		// Runs the included toast's own pending bindings, so the icon, text and no-background
		// values set above appear in this same pass.
		executeBindingsOn(mboundView01);
	}
}
