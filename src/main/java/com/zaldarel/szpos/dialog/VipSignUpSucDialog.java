/*
 * Shows a registration success dialog for a new member, with one confirm button as the only
 * focusable view in both directions. The constructor normalises the given VipVO before publishing
 * it to the observable field: gender code "2" is replaced by display text and a birthday at or
 * before 1000 ms after the epoch is cleared. getGenderStr maps "0" and "1" to text and returns any
 * other value unchanged, or null when empty. Confirm dismisses the dialog first and then notifies
 * the listener.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogVipSignUpSucBinding;

/**
 * 注册成功之后的弹框提醒
 * 
 * 
 */
public class VipSignUpSucDialog extends BaseDialog {
	private static final String TAG = VipSignUpSucDialog.class.getSimpleName();
	private OnConfirmListener listener;
	public ObservableField<VipVO> vip = new ObservableField<>();
	
	public VipSignUpSucDialog(Context context, VipVO vip, OnConfirmListener listener) {
		super(context, R.style.FullScreenDialog);
		setListener(listener);
		
		// The passed VipVO is changed in place; both vip and its birthday must be non-null, since
		// both are dereferenced here.
		if("2".equals(vip.getGender())){
			vip.setGender("未知");
		}
		// Any time up to 1000 ms after the epoch, including negative values, is treated as no
		// birthday.
		if(vip.getBirthDay().getTime() <= 1000) {
            vip.setBirthDay(null);
        }
		this.vip.set(vip);
		
        binding = DialogVipSignUpSucBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        btnView = new View[] {
        		binding.btnSure
        };
	}

	/**
	 * 点击回调监听
	 * 
	 * @param listener
	 */
	public void setListener(OnConfirmListener listener) {
		this.listener = listener;
	}
	
	public String getGenderStr() {
		String gender = vip.get().getGender();
		if(TextUtils.isEmpty(gender)) {
			return null;
		}
		// "0" and "1" map to display text; the "2" code was already turned into text in the
		// constructor and is returned unchanged.
		if("0".equalsIgnoreCase(gender)) {
			return "男";
		}
		if("1".equalsIgnoreCase(gender)) {
			return "女";
		}
		return gender;
	}
	
	private DialogVipSignUpSucBinding binding;
	private View[] btnView;

	@Override
	public View[] focusableViewsLeftRight() {
		return btnView;
	}

	@Override
	public View[] focusableViewsUpDown() {
		return btnView;
	}

	@Override
	public View defaultFocusView() {
		if(btnView == null || btnView.length == 0) {
			return null;
		}
		return btnView[0];
	}

	@Override
    public void keySure() {
		super.keySure();
		sureOnClickCommand.execute();
	}
	
	///////////////////////////////////////////////////////////////////////////
    // 点击命令
    ///////////////////////////////////////////////////////////////////////////
	/**
     * 确认按钮点击
     */
    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
    	// Dismisses before notifying the listener, so the listener runs with this dialog already
    	// closing.
    	dismiss();
		if (listener != null) {
			listener.doConfirm();
		}
		
	});
    
    ///////////////////////////////////////////////////////////////////////////
    // 回调接口
    ///////////////////////////////////////////////////////////////////////////
    /**
	 * 回调接口
	 * 
	 *
	 */
	public interface OnConfirmListener {
		void doConfirm();
		default void doCancel() {
		}
	}
}
