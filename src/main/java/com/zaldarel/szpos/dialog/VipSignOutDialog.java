/*
 * Shows a full-screen result dialog for a member: when a VipVO is given it builds one
 * VipItemViewModel, inflates an item layout for it and makes that the only child of lyCon. Confirm
 * and back, from buttons or keys, call the listener's doConfirm or doCancel and then dismiss.
 * Number keys 0, 1 and 2 map to back, confirm and the tag dialog, and tag-click messages on the
 * bus also open the tag dialog. The tag dialog appears only when the member has labels and the
 * item view model's visibility settings allow tags.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.AppTool;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogVipSignOutBinding;
import com.zaldarel.szpos.tool.databinding.ItemVipBinding;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.vip.VipItemViewModel;
import com.zaldarel.szpos.widget.FlexMoreLayout;

public class VipSignOutDialog extends BaseDialog {

	public ObservableBoolean hideBackBtn = new ObservableBoolean(false);// 隐藏返回按钮
	public ObservableField<String> title = new ObservableField<String>();// 标题
	public ObservableField<String> btn = new ObservableField<String>();// 按钮
	
	private View[] focusViews = null;
	
	/**
	 * Empty callback, so selecting the item does nothing.
	 */
	private ValueCallback<VipVO> itemSelectedCallback = s -> {
		
	}; 
	
	private VipVO vip;
	private OnConfirmListener listener;
	private DialogVipSignOutBinding binding;
	private VipItemViewModel itemViewModel;
	private FlexMoreLayout flexMoreLayout;
	public VipSignOutDialog(Context context, VipVO vip, boolean showInfo, OnConfirmListener listener) {
		super(context, R.style.FullScreenDialog);
		logger.debug("登录结果弹窗已创建");
		this.vip = vip;
		this.listener = listener;
		binding = DialogVipSignOutBinding.inflate(LayoutInflater.from(context));
		setContentView(binding.getRoot());
		binding.setDialog(this);
		
		if(vip != null) {
			itemViewModel = new VipItemViewModel(vip, showInfo);
			itemViewModel.setVipInfoVisible(AppTool.checkVisibleInfo(showInfo, vip));
			// The single item is forced into the focused state.
			itemViewModel.onFocus.set(true);
			itemViewModel.callback = itemSelectedCallback;
			itemViewModel.unCheckEnable = true;
			ItemVipBinding itemBinding = ItemVipBinding.inflate(LayoutInflater.from(context));
			itemBinding.setItem(itemViewModel);
			flexMoreLayout = itemBinding.lyFlexMore;
			// Clears lyCon so only this member's item is shown.
			binding.lyCon.removeAllViews();
			binding.lyCon.addView(itemBinding.getRoot());
		}
		
		focusViews = new View[] {
				binding.btnBack,
				binding.btnSure
		};
		// The String payload is ignored; any message on this tag just tries to open the tag
		// dialog.
		Messenger.getDefault().register(this, "TAG_CLICK_ID", String.class, s -> {
			showTagsDialog();
		});
	}
	
	private void showTagsDialog() {
		// The null check must come first, because isShowTags dereferences itemViewModel, which is
		// built only for a non-null vip.
		if(vip == null){
			return;
		}
		if(Lists.isEmpty(vip.getLables())) {
			return;
		}
		if(!this.isShowTags()){
			return;
		}
		logger.debug("展示标签弹窗：{}", vip.getMobile());
		new TagsDialog(getContext(), getStr(R.string.label_viptag), vip.getLables()).show();
	}
	
	public void setTitle(String title) {
		this.title.set(title);
	}
	
	public void setBtn(String btn) {
		this.btn.set(btn);
	}
	
	@Override
    public void keySure() {
		super.keySure();
		sureOnClickCommand.execute();
	}
	
	@Override
    public void keyBack() {
		closeOnClickCommand.execute();
	}
	
	@Override
	public View defaultFocusView() {
		return binding == null ? null : binding.btnSure;
	}
	
	@Override
	public View[] focusableViewsLeftRight() {
		return focusViews;
	}
	
	@Override
	public void keyClear() {
		super.keyClear();
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Both keypad and main-row digits are handled, and the base onKeyUp still runs afterwards
		// for every key.
		switch(keyCode){
		case KeyEvent.KEYCODE_0:
		case KeyEvent.KEYCODE_NUMPAD_0:
			keyBack();
			break;
		case KeyEvent.KEYCODE_1:
		case KeyEvent.KEYCODE_NUMPAD_1:
			keySure();
			break;
		case KeyEvent.KEYCODE_2:
		case KeyEvent.KEYCODE_NUMPAD_2:
			try {
				// Key 2 opens tags only when the flex layout reports its more button as shown; any
				// exception is swallowed.
				if(flexMoreLayout != null && flexMoreLayout.showMoreBtn()) {
					showTagsDialog();
				}
			} catch (Exception e) {
			}
			break;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
     * 返回按钮点击
     */
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
		// The listener runs before the dialog is dismissed.
		if (listener != null) {
			listener.doCancel();
		}
		
		dismiss();
	});
    /**
     * 确认按钮点击
     */
    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
		if (listener != null) {
			listener.doConfirm();
		}
		
		dismiss();
	});
    
    private boolean isShowTags(){
        return itemViewModel.visi.get().isShowTags();
    }
	
	/**
	 * 隐藏弹窗上的返回按钮
	 */
	public void hideBackBtn() {
		hideBackBtn.set(true);
	}
	
	/**
	 * 回调接口
	 * 
	 *
	 */
	public interface OnConfirmListener {
		void doConfirm();
		/**
		 * doCancel defaults to a no-op, so a listener needs to implement only doConfirm.
		 */
		default void doCancel() {
		}
	}
	
	@Override
	public void show() {
		super.show();
		logger.debug("登录结果弹窗已展示");
	}

}
