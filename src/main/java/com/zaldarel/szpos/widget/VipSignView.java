/*
 * Drives a member sign-in panel: a member is found by a typed or scanned code, by a card read
 * through the shared card reader, or by a debounced swipe field. The code is queried on the CRM
 * service, and the result goes to a listener, a member list, or a profile page for registration or
 * card binding. Callers configure the panel with init and a chainable mode method, then call show,
 * which inflates the layout, resets the observable fields, installs watchers and starts card
 * reading. dismiss stops the reader and pending requests and removes the layout. The loading flag
 * blocks new queries, Enter keys and reader results until a result or a tip clears it.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.VipCardListDialog;
import com.zaldarel.szpos.dialog.VipSignUpSucDialog;
import com.zaldarel.szpos.hardware.cardreader.CardReader;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewVipSignBinding;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 扫会员码、读卡/登陆、会员注册（信息补全）
 */
public class VipSignView extends BaseView {

	public ObservableField<String> title = new ObservableField<>();

	public ObservableField<String> hint = new ObservableField<>();

	public ObservableField<String> btnSwipeTxt = new ObservableField<>();

	public ObservableBoolean showFaceBtn = new ObservableBoolean(false);

	public ObservableField<String> btnFaceSignTxt = new ObservableField<>();

	public ObservableField<String> inputValue1 = new ObservableField<>("");

	public ObservableField<String> swipeValue = new ObservableField<>("");

	public ObservableField<String> swipeHint = new ObservableField<>();

	public ObservableBoolean loading = new ObservableBoolean(false); // loading对话框

	/**
	 * True when input comes from the swipe field and the card reader rather than the typed number
	 * field; it selects the CRM swipe call over the list query and decides which field gets focus.
	 */
	public ObservableBoolean swipeMode = new ObservableBoolean(false);

	/**
	 * Member being completed or registered on the profile page; null while the sign-in page is
	 * shown.
	 */
	public ObservableField<VipVO> signUpVo = new ObservableField<>();

	public ObservableField<String> upDate = new ObservableField<>("");

	/**
	 * Index of the focused profile field, written by focus listeners: 0 phone, 1 name, 2 male, 3
	 * female, 4 birth date.
	 */
	public ObservableInt upInputPos = new ObservableInt(0);

	public ObservableBoolean upGenderMale = new ObservableBoolean(false);

	public ObservableBoolean upGenderFemale = new ObservableBoolean(false);

	public ObservableBoolean showProfileEditPage = new ObservableBoolean(false);

	/**
	 * When true, results go to the listener or a member list; when false, the first result goes
	 * through card-face verification to the profile page.
	 */
	public ObservableBoolean signInMode = new ObservableBoolean();

	public ObservableBoolean forCustomer = new ObservableBoolean();

	public ObservableBoolean queryBalanceMode = new ObservableBoolean(false);

	public ObservableBoolean rechargeMode = new ObservableBoolean(false);

	public ObservableBoolean storeCardQueryMode = new ObservableBoolean(false);

	public ObservableBoolean storeCardBindModeSign = new ObservableBoolean(false);

	public ObservableBoolean storeCardBindModeBindCard = new ObservableBoolean(false);

	public ObservableBoolean queryPointMode = new ObservableBoolean(false);

	public ObservableBoolean editProfileMode = new ObservableBoolean(false);

	public ObservableBoolean signUpMode = new ObservableBoolean(false);

	/**
	 * Only one list dialog is kept; onSignResult dismisses the previous one before building a new
	 * one.
	 */
	private VipCardListDialog vipListDialog;

	/**
	 * Running query and registration subscriptions; dismiss stops both.
	 */
	private Disposable signIn;

	private Disposable signUp;

	private Disposable queryVipDelayTask;

	private VipSignView.OnConfirmListener listener;

	/**
	 * Order and pay mode set by payForOrder; the order goes to every CRM query.
	 */
	private OrderVO orderVO;

	private PayModeVO payMode;

	/**
	 * Set only by payForOrder; it makes a sign-in result skip the list dialog and send the first
	 * member straight to the listener.
	 */
	private boolean autoSelect;

	private OnDismissListener dismissListener;

	private ViewVipSignBinding binding;

	/**
	 * Last number sent to the CRM query, exposed through getQueryValue.
	 */
	private String queryValue;

	/**
	 * Keeps swipe mode on: a watcher flips it back to true and Back closes the panel. resetValue
	 * does not clear it, so it lasts across later show calls.
	 */
	private boolean forceSwipeMode;

	/**
	 * Undo actions for callbacks added through watchProperty; show runs and clears them before
	 * installing new ones.
	 */
	private final List<Runnable> watcherRemovals = new ArrayList<>();

	public VipSignView(Context context) {
		super(context);
	}

	public VipSignView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Removes any shown layout, records the mode flags and listener, and re-registers the
	 * scan-token handler; show must follow to build the layout.
	 */
	public void init(boolean signInMode, boolean forCustomer, OnConfirmListener listener) {
		this.removeAllViews();
		this.signInMode.set(signInMode);
		this.forCustomer.set(forCustomer);
		this.setListener(listener);
		watch();
	}

	/**
	 * Re-arms the shared card reader after each result so that reading continues while the panel
	 * is up. A successful read switches to swipe mode and fills the swipe field, whose debounced
	 * watcher then runs the query. A failed read shows the reader's message. A result that arrives
	 * while loading is dropped, and this callback does not re-arm the reader.
	 */
	private void readNfcReader() {
		CardReader.getReader().read(null, (success, data) -> {
			if (loading.get()) {
				return;
			}
			if (success) {
				// 读卡成功，切换刷卡模式并填入卡号
				this.swipeMode.set(true);
				this.swipeValue.set(data);
			} else {
				this.autoTip(data);
			}
			readNfcReader();
		});
	}

	private void readConfig(){
		// The config value vipLoginInput set to N, in any letter case, forces swipe-only input.
		String smallSign = BaseApp.getInstance().getDevConfig().getConf("vipLoginInput");
		if(!TextUtils.isEmpty(smallSign) && "N".equalsIgnoreCase(smallSign)){
			forceSwipeMode();
		}
	}

	private void watch() {
		// Unregistering before registering keeps repeated init calls from stacking handlers. A
		// received token is put in the typed field and submitted as if Confirm were pressed.
		Messenger.getDefault().unregister(this, "SCAN_CODE_VIP_CODE_FOR_SIGN_VIEW");
		Messenger.getDefault().register(this, "SCAN_CODE_VIP_CODE_FOR_SIGN_VIEW", String.class, token -> {
			inputValue1.set(token);
			sureOnClickCommand.execute();
		});
	}

	/**
	 * Appends the hardware keys bound to the home and vip actions to the swipe and face button
	 * labels. It reads showFaceBtn, so resetValue must run first.
	 */
	private void initTip() {
		String key = KeypadAction.getActionBindKeyName("home");
		if (key != null) {
			btnSwipeTxt.set("刷卡 (" + key + "-主页" + ")");
		}
		if(showFaceBtn.get()) {
			String key2 = KeypadAction.getActionBindKeyName("vip");
			if (key2 != null) {
				btnFaceSignTxt.set("刷脸 (" + key2 + "-会员" + ")");
			}
		}
	}

	/**
	 * Prepares the panel for paying an order. The pay code replaces the mode-based code in sign,
	 * and the short-number check is lifted. Pay codes 02 and 19 show the member hint, 20 shows the
	 * card hint, and any other code keeps the current hint.
	 */
	public VipSignView payForOrder(OrderVO vo, PayModeVO payMode) {
		orderVO = vo;
		this.payMode = payMode;
		autoSelect = true;
		if (payMode != null) {
			switch (payMode.getPayCode()) {
				case "02":
				case "19":
					hint.set(getStr(R.string.hint_vip_no_qr));
					break;
				case "20":
					hint.set(getStr(R.string.hint_card_no_qr));
					break;
				default:
					break;
			}
		}
		return this;
	}

	public VipSignView forceSwipeMode() {
		forceSwipeMode = true;
		this.swipeMode.set(true);
		return this;
	}

	/**
	 * Each mode method logs the auth card under its own action code and sets one mode flag that
	 * sign and onSignResult read. show does not reset these flags.
	 */
	public VipSignView editProfileMode(AuthCardVO authCard) {
		BaseApp.getInstance().saveLog("VR", authCard);
		this.setTitle(getStr(R.string.vip_edit_profile));
		this.editProfileMode.set(true);
		return this;
	}

	/**
	 * Opens straight on the profile page with an empty member, because a new registration has no
	 * looked-up record.
	 */
	public VipSignView signUpMode(AuthCardVO authCard) {
		BaseApp.getInstance().saveLog("VA", authCard);
		this.setTitle(getStr(R.string.vip_sign_add));
		this.signUpVo.set(new VipVO());
		this.signUpMode.set(true);
		this.showProfileEditPage.set(true);
		return this;
	}

	public VipSignView queryBalanceMode(AuthCardVO authCard) {
		BaseApp.getInstance().saveLog("QO", authCard);
		this.queryBalanceMode.set(true);
		return this;
	}

	public VipSignView rechargeMode(AuthCardVO authCard) {
		BaseApp.getInstance().saveLog("VV", authCard);
		this.setTitle(getStr(R.string.vip_recharge));
		this.rechargeMode.set(true);
		return this;
	}

	/**
	 * Store-card query mode sends code 20 from sign, and onSignResult hands the first result
	 * straight to the listener.
	 */
	public VipSignView storeCardQueryMode() {
		this.setTitle(getStr(R.string.vip_business_query));
		this.hint.set(getStr(R.string.hint_card_no));
		this.storeCardQueryMode.set(true);
		return this;
	}

	public VipSignView storeCardBindModeSign() {
		this.setTitle(getStr(R.string.vip_sign_in));
		this.storeCardBindModeSign.set(true);
		return this;
	}

	public VipSignView storeCardBindMode(VipVO bindCard) {
		this.setTitle(getStr(R.string.vip_business_bind2));
		this.hint.set(getStr(R.string.hint_card_no));
		this.storeCardBindModeBindCard.set(true);
		return this;
	}

	public VipSignView queryPointMode(AuthCardVO authCard) {
		BaseApp.getInstance().saveLog("QI", authCard);
		this.queryPointMode.set(true);
		return this;
	}

	public VipSignView setTitle(String title) {
		this.title.set(title);
		return this;
	}

	public VipSignView setHint(String hint) {
		this.hint.set(hint);
		return this;
	}

	public VipSignView setSwipeHint(String swipeHint) {
		this.swipeHint.set(swipeHint);
		return this;
	}


	/**
	 * Adds the callback and records how to remove it, so that show can drop callbacks an earlier
	 * show left on these long-lived fields.
	 */
	private void watchProperty(Observable field, Observable.OnPropertyChangedCallback callback) {
		field.addOnPropertyChangedCallback(callback);
		watcherRemovals.add(() -> field.removeOnPropertyChangedCallback(callback));
	}

	/**
	 * Needs an inflated binding. Attaches field watchers, key callbacks and the number keypad to
	 * the current layout, and adds the profile-field handlers only outside sign-in mode.
	 */
	private void initWatcher() {
		watchProperty(showProfileEditPage, new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				switchFocusView();
			}
		});
		watchProperty(swipeMode, new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				switchFocusView();
			}
		});

		// Typed input starts focused. The soft keyboard is suppressed, and the on-screen number
		// keypad writes into this field.
		this.focusView(binding.signIn.tvInputNo);
		binding.signIn.tvInputNo.justInput();
		binding.signIn.tvInputNo.careKeyShortWhenChanged(true);
		binding.signIn.tvInputNo.addCallback(new ActionEditTextView.EventCallback() {
			@Override
			public void back() {
				doBack();
			}

			@Override
			public void enter() {
				sureOnClickCommand.execute();
			}

			@Override
			public void doAction(String action) {
				// home switches to swipe mode unless it is already on; vip starts face sign-in.
				if ("home".equals(action)) {
					if (swipeMode.get()) {
						return;
					}
					swipeOnClickCommand.execute();
				} else if ("vip".equals(action)) {
					faceSignOnClickCommand.execute();
				}
			}
		});
		disableShowSoftInput(binding.signIn.tvInputNo);
		disableSoftInputTypeNull(binding.signIn.editSwipeValue);
		binding.signIn.numKeypad.setEditText(binding.signIn.tvInputNo);
		binding.signIn.numKeypad.setKeyListener(new NumKeyPadEnterView.KeyEnterAndBackListener() {
			@Override
			public void enter() {
				sureOnClickCommand.execute();
			}

			@Override
			public void back() {
				closeOnClickCommand.execute();
			}
		});


		// Swipe text is queried 400 ms after the last change, so a number arriving in bursts is
		// sent once. Empty text is filtered out, including the clearing done by sign itself, and
		// so is text arriving while loading.
		RxTextView.textChanges(binding.signIn.editSwipeValue)
				.debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
				.filter(charSequence -> {
					return !loading.get() && !TextUtils.isEmpty(charSequence);
				})
				.subscribe(charSequence -> {
					checkNetAndSignIn(charSequence.toString().trim());
				});

		// Each swipe-mode change re-arms the card reader and rebuilds the focus order. In forced
		// swipe mode, a change back to false is reverted at once, which fires this watcher again
		// with true.
		watchProperty(swipeMode, new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				if (swipeMode.get()) {
					focusView(binding.signIn.editSwipeValue);
					disableShowSoftInput(binding.signIn.editSwipeValue);
				}
				readNfcReader();
				switchFocusView();
				if (forceSwipeMode && !swipeMode.get()) {
					swipeMode.set(true);
				}
			}
		});
		binding.signIn.editSwipeValue.justInput();
		binding.signIn.editSwipeValue.careKeyShortWhenChanged(true);
		binding.signIn.editSwipeValue.addCallback(new ActionEditTextView.EventCallback() {
			@Override
			public void enter() {
				// 刷卡回车后全选
				selectedAll(binding.signIn.editSwipeValue);
			}

			@Override
			public void back() {
				// Back from the swipe field clears it before swipe mode is left.
				swipeValue.set(null);
				doBack();
			}
		});

		if (signInMode.get()) {
			// 登录
			disableShowSoftInput(binding.signIn.tvInputNo);
		} else {
			// 注册或补全
			disableShowSoftInput(binding.signUp.tvInputTel);
			// Focus listeners record which profile field is active, in the same order as the
			// profile focus list.
			binding.signUp.tvInputTel.setOnFocusChangeListener((view, b) -> {
				if (b) {
					upInputPos.set(0);
				}
			});
			binding.signUp.tvInputName.setOnFocusChangeListener((view, b) -> {
				if (b) {
					upInputPos.set(1);
				}
			});
			binding.signUp.tvMale.setOnFocusChangeListener((view, b) -> {
				if (b) {
					upInputPos.set(2);
				}
			});
			binding.signUp.tvFemale.setOnFocusChangeListener((view, b) -> {
				if (b) {
					upInputPos.set(3);
				}
			});
			binding.signUp.tvInputBirth.setOnFocusChangeListener((view, b) -> {
				if (b) {
					upInputPos.set(4);
				}
			});
			// These two watchers keep the gender choices exclusive: setting one true clears the
			// other. Both false is later sent as unknown.
			watchProperty(upGenderFemale, new Observable.OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(Observable observable, int i) {
					if (upGenderFemale.get()) {
						upGenderMale.set(false);
					}
				}
			});
			watchProperty(upGenderMale, new Observable.OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(Observable observable, int i) {
					if (upGenderMale.get()) {
						upGenderFemale.set(false);
					}
				}
			});
			binding.signUp.tvInputTel.addCallback(new ActionEditTextView.EventCallback() {
				@Override
				public void enter() {
					// 回车全选手机号
					selectedAll(binding.signUp.tvInputTel);
				}

				@Override
				public void back() {
					doBack();
				}
			});
			// Enter in the name field only selects its text; keySure skips submitting while this
			// field has focus.
			binding.signUp.tvInputName.justInput();
			binding.signUp.tvInputName.addCallback(new ActionEditTextView.EventCallback() {
				@Override
				public void enter() {
					// 回车全选姓名
					selectedAll(binding.signUp.tvInputName);
				}

				@Override
				public void back() {
					logger.debug("姓名框接收到返回快捷键");
					doBack();
				}
			});
		}


	}

	/**
	 * Up/down focus order for the current page; focusableViewsUpDown returns it and
	 * switchFocusView rebuilds it.
	 */
	private View[] signUpEditView;

	/**
	 * Builds the focus order for the profile page, the swipe field, or the typed field with its
	 * buttons (face button only when enabled), then focuses the first view. Exceptions are
	 * swallowed, such as the null binding before show.
	 */
	private void switchFocusView() {
		try {
			if (showProfileEditPage.get()) {
				signUpEditView = new View[]{binding.signUp.tvInputTel, binding.signUp.tvInputName, binding.signUp.tvMale, binding.signUp.tvFemale, binding.signUp.tvInputBirth, binding.signUp.btnBack, binding.signUp.btnSure};
			} else {
				if (swipeMode.get()) {
					// 刷卡模式
					signUpEditView = new View[]{binding.signIn.editSwipeValue};
				} else {
					if (showFaceBtn.get()) {
						signUpEditView = new View[]{binding.signIn.tvInputNo, binding.signIn.btnSwipe, binding.signIn.btnFaceSign};
					} else {
						signUpEditView = new View[]{binding.signIn.tvInputNo, binding.signIn.btnSwipe};
					}
				}
			}
			if (signUpEditView != null && signUpEditView.length > 0) {
				focusView(signUpEditView[0]);
			} else {
				focusEditInput();
			}
		} catch (Exception noc) {
		}
	}

	/**
	 * Every tip also ends the loading state, so each path that shows a message re-enables input.
	 */
	@Override
	public void autoTip(String text) {
		this.loading.set(false);
		super.autoTip(text);
	}

	/**
	 * Sends the hint, or a default scan prompt, on the camera-scan channel; it does nothing while
	 * loading.
	 */
	public BindingCommand scanClickCommand = new BindingCommand<>(() -> {
		// 扫码
		if (loading.get()) {
			return;
		}
		String tip = TextUtils.isEmpty(hint.get()) ? getStr(R.string.hint_scan_vip_card) : hint.get();
		Messenger.getDefault().send(tip, "SCAN_CAMERA_FOR_VIP_SIGN_VIEW");
	});

	public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
		// 确定
		checkInputAndSign();
	});

	public BindingCommand signUpOnClickCommand = new BindingCommand(() -> {
		// 会员注册
		signUp();
	});

	/**
	 * After dismiss, the listener's doCancel is always notified.
	 */
	public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
		// 关闭或返回
		dismiss();
		if (listener != null) {
			listener.doCancel();
		}
	});

	/**
	 * Runs only when manual face sign-in is enabled. It returns to the typed sign-in page and
	 * requests face sign-in over the messenger.
	 */
	public BindingCommand faceSignOnClickCommand = new BindingCommand(() -> {
		// 人脸登录
		if (APPConstance.faceSignManual) {
			loading.set(false);
			showProfileEditPage.set(false);
			signUpVo.set(null);
			swipeMode.set(false);
			autoTip(getStr(R.string.face_sign_ing));
			Messenger.getDefault().sendNoMsg("VIP_FACE_SIGN_IN_BY_MINIAPP");
		}
	});

	/**
	 * Switches to swipe mode, leaves the profile page and drops any member being edited.
	 */
	public BindingCommand swipeOnClickCommand = new BindingCommand(() -> {
		// 刷卡切换
		loading.set(false);
		showProfileEditPage.set(false);
		signUpVo.set(null);
		swipeMode.set(true);
		autoSelectEdit();
		disableShowSoftInput(binding.signIn.editSwipeValue);
	});

	/**
	 * On the profile page, edit mode returns to the sign-in input and sign-up mode closes the
	 * panel. Elsewhere, forced swipe mode closes the panel; otherwise swipe mode gives way to
	 * typed input and the swipe field is cleared.
	 */
	public BindingCommand backOnClickCommand = new BindingCommand(() -> {
		// 返回
		if (showProfileEditPage.get()) {
			if (editProfileMode.get()) {
				loading.set(false);
				showProfileEditPage.set(false);
				signUpVo.set(null);
				focusView(swipeMode.get() ? binding.signIn.editSwipeValue : binding.signIn.tvInputNo);
			}
			if (signUpMode.get()) {
				// 注册新会员直接关闭
				dismiss();
			}
		} else {
			if (forceSwipeMode) {
				closeOnClickCommand.execute();
			} else {
				loading.set(false);
				showProfileEditPage.set(false);
				swipeMode.set(false);
				autoSelectEdit();
				disableShowSoftInput(binding.signIn.tvInputNo);
				swipeValue.set("");
			}
		}
	});

	/**
	 * The picker is limited to years from 1900 up to today. The chosen string goes into upDate,
	 * and signUp checks its length later.
	 */
	public BindingCommand datePickerOnClickCommand = new BindingCommand(() -> {
		// 日期选择
		DatePickerPop pop = new DatePickerPop(getContext());
		pop.defaultConfig();
		pop.setMinYear(1900);
		pop.maxDayIsToday();
		pop.init();
		pop.setOnDateSetListener(new DatePickerPop.OnDateSetListener() {
			@Override
			public void onDateSet(DatePickerPop datePickerPop, String s, String s1) {
				VipSignView.this.upDate.set(s);
			}
		});
		pop.showAsDropDown(binding.signUp.tvPhone);
	});

	public void setListener(VipSignView.OnConfirmListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignored while loading. Trims the typed value, writes the trimmed form back and queries it.
	 * Empty input shows the sign-in or sign-up prompt instead and refocuses the typed field.
	 */
	private void checkInputAndSign() {
		if (loading.get()) {
			return;
		}
		String s = inputValue1.get().trim();
		if (TextUtils.isEmpty(s)) {
			String msg = getStr(signInMode.get() ? R.string.hint_sign_in : R.string.hint_sign_up);
			autoTip(msg);
			if (!swipeMode.get()) {
				focusView(binding.signIn.tvInputNo);
				disableShowSoftInput(binding.signIn.tvInputNo);
			}
			return;
		}
		inputValue1.set(s);
		checkNetAndSignIn(s);
	}

	/**
	 * Online, the number is always queried. Offline, the query still runs only when
	 * isOffLlineMemberPrice is enabled and none of the recharge, store-card query, balance or
	 * point modes is active; otherwise a network prompt is shown.
	 */
	private void checkNetAndSignIn(String queryNo) {
		if (TextUtils.isEmpty(queryNo)) {
			return;
		}
		autoSelectEdit();
		if (AppLife.getInstance().isNetConnected()) {
			sign(queryNo);
		} else {
			// 无网查询离线会员价
			if (!isConfTrue("isOffLlineMemberPrice") ||
					rechargeMode.get() ||
					storeCardQueryMode.get() ||
					queryBalanceMode.get() ||
					queryPointMode.get()) {
				// 非离线模式
				ConfirmDialog dialog = new ConfirmDialog(getContext(),
						null,
						getStr(R.string.net_check_plz),
						getStr(R.string.confirm),
						null,
						null);
				dialog.show();
			} else {
				sign(queryNo);
			}
		}
	}

	/**
	 * Queries the CRM service inside an observable with a 20-second timeout and routes the member
	 * list to the listener, the list dialog or card verification.
	 */
	private void sign(String queryNo) {
		if (queryNo == null) {
			this.autoTip(getStr(R.string.tip_sign_retry));
			logger.info("会员登录：{}", getStr(R.string.tip_sign_retry));
			return;
		}
		// A number shorter than 4 characters is refused unless a pay mode is set. For example, 123
		// is rejected at sign-in but sent during payment.
		if ((TextUtils.isEmpty(queryNo) || queryNo.length() < 4) && payMode == null) {
			this.autoTip(getStr(R.string.tip_vip_sign_less_4));
			return;
		}
		logger.info("开始查询卡{}", swipeMode.get() ? "(刷卡)" : "(非刷卡)");
		// queryValue keeps the number for getQueryValue. Clearing swipeValue makes the next swipe
		// start empty, and the debounced watcher ignores that empty text.
		loading.set(true);
		queryValue = queryNo;
		tipMsg.set(null);
		swipeValue.set("");
		signIn = io.reactivex.rxjava3.core.Observable.create((ObservableEmitter<List<VipVO>> emitter) -> {
					// The code sent to CRM comes from the pay mode when paying. Otherwise balance
					// and recharge use 02, point query uses 19, store-card query and binding use
					// 20, and a plain member lookup uses 0.
					String payMode;
					if (this.payMode != null) {
						payMode = this.payMode.getPayCode();
						logger.info("支付时查询卡：{}", queryNo);
						// 支付时查询扫会员码或储值卡
					} else if (queryBalanceMode.get() || rechargeMode.get()) {
						logger.info("查询余额或查询储值卡：{}", queryNo);
						payMode = "02";
					} else if (queryPointMode.get()) {
						logger.info("查询积分：{}", queryNo);
						payMode = "19";
					} else if (storeCardQueryMode.get()) {
						logger.info("储值卡查询：{}", queryNo);
						payMode = "20";
					} else if (!storeCardBindModeBindCard.get()) {
						logger.info("查询会员：{}", queryNo);
						payMode = "0";
					} else {
						logger.info("储值卡绑定：{}", queryNo);
						payMode = "20";
					}
					CrmService crm = Services.getInstance().getCrmService();
					List<VipVO> vips = new ArrayList<>();
					// Swipe mode uses the single-member swipe call and typed input uses the list
					// query. A failure shows the CRM message or a default tip and still emits an
					// empty list.
					if (swipeMode.get()) {
						CrmRes<VipVO> response = crm.swipe(queryNo, payMode, orderVO);
						if (response.isSuccess() && response.getData() != null) {
							vips.add(response.getData());
						} else {
							autoTip(TextUtils.isEmpty(response.getMsg()) ? getStr(R.string.tip_vip_none) : response.getMsg());
							autoSelectEdit();
						}
					} else {
						CrmRes<List<VipVO>> response = crm.query(queryNo, payMode, orderVO);
						if (response.isSuccess() && response.getData() != null) {
							vips.addAll(response.getData());
						} else {
							autoTip(TextUtils.isEmpty(response.getMsg()) ? getStr(R.string.tip_vip_none) : response.getMsg());
							autoSelectEdit();
						}
					}
					emitter.onNext(vips);
					emitter.onComplete();
				})
				.timeout(20, TimeUnit.SECONDS, new io.reactivex.rxjava3.core.Observable<List<VipVO>>() {
					@Override
					protected void subscribeActual(Observer<? super List<VipVO>> observer) {
						logger.info("提示为登录超时");
						autoSelectEdit();
						autoTip(getStr(R.string.tip_sign_timeout));
						observer.onComplete();
					}
				}.compose(RxUtils.schedulersTransformer()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.subscribe(vips -> {
					logger.info("获取到登录结果");
					// An empty list only ends loading, because its tip was already shown inside
					// the emitter.
					if (vips.isEmpty()) {
						loading.set(false);
					} else {
						// With autoSelect, the first member goes straight to the listener;
						// otherwise onSignResult shows the list. Outside sign-in mode, the first
						// member goes to card-face verification, and the number is passed only
						// when it was typed, not swiped.
						if (signInMode.get()) {
							if (autoSelect) {
								if (listener != null) {
									listener.doConfirm(this, vips.get(0), swipeMode.get());
								}
							} else {
								onSignResult(vips);
							}
						} else {
							verifyCardFaceNo(vips.get(0), swipeMode.get() ? null : queryNo);
						}
						loading.set(false);
					}
					autoSelectEdit();
				}, e -> {
					autoTip("登录失败，" + ExceptionHandle.handleException(e).message);
					autoSelectEdit();
				});
	}

	/**
	 * Readies the active input for the next entry: the swipe field is emptied, and the typed field
	 * has its text selected so that new typing replaces it.
	 */
	private void autoSelectEdit() {
		if (swipeMode.get()) {
			swipeValue.set("");
			selectedAll(binding.signIn.editSwipeValue);
		} else {
			selectedAll(binding.signIn.tvInputNo);
		}
	}

	/**
	 * Confirms the printed card number first. If the member has a mobile number that differs from
	 * what was typed, the mobile number is confirmed too before the profile page opens. Example:
	 * typed A100 matches card face A100; with no mobile on file the dialog is skipped, and with
	 * one on file the dialog opens in phone mode.
	 */
	private void verifyCardFaceNo(final VipVO vipVO, final String handInputStr) {
		NumInputDialog inputDialog = new NumInputDialog(getContext(), new NumInputDialog.OnConfirmListener() {
			@Override
			public void doConfirm(NumInputDialog dialog, String value) {
				if (TextUtils.isEmpty(value)) {
					dialog.autoTip("请先输入");
				} else {
					if (dialog.isPhoneNoMode()) {
						if (value.equalsIgnoreCase(vipVO.getMobile())) {
							dialog.dismiss();
							showSignUpPage(vipVO);
						} else {
							dialog.autoTip(getStr(R.string.err_phone_no));
						}
					} else {
						// 卡号确认
						if (value.equalsIgnoreCase(vipVO.getCardFaceNo())) {
							// A typed mobile number that already equals the member's mobile counts
							// as proof, so the phone step is skipped.
							if (!TextUtils.isEmpty(vipVO.getMobile()) && !vipVO.getMobile().equalsIgnoreCase(handInputStr)) {
								dialog.inputPhoneNo();
							} else {
								dialog.dismiss();
								showSignUpPage(vipVO);
							}
						} else {
							dialog.autoTip(getStr(R.string.err_card_face_no));
						}
					}
				}
			}

			@Override
			public void doConfirm(String value) {

			}

			// Cancelling in swipe mode re-runs the swipe switch, which clears and refocuses the
			// swipe field.
			@Override
			public void doCancel() {
				if (swipeMode.get()) {
					swipeOnClickCommand.execute();
				}
			}
		});
		inputDialog.inputCardNo();
		if (!TextUtils.isEmpty(handInputStr) && handInputStr.equalsIgnoreCase(vipVO.getCardFaceNo())) {
			if (TextUtils.isEmpty(vipVO.getMobile())) {
				showSignUpPage(vipVO);
				return;
			} else {
				inputDialog.inputPhoneNo();
			}
		}
		inputDialog.show();
	}

	/**
	 * Fills the profile page with the member and focuses the phone field with its text selected.
	 */
	private void showSignUpPage(VipVO vip) {
		signUpVo.set(vip);
		showProfileEditPage.set(true);
		upInputPos.set(0);
		focusView(binding.signUp.tvInputTel);
		selectedAll(binding.signUp.tvInputTel);
	}

	/**
	 * Validates the profile and submits it: edit mode binds the card to the member, and sign-up
	 * mode registers a new one. In sign-up mode, a missing member is replaced with an empty one
	 * and validated again.
	 */
	private void signUp() {
		tipMsg.set(null);
		VipVO vip = signUpVo.get();
		if (vip == null
				&& signUpMode.get()) { // 新注册是无VIP实体
			signUpVo.set(new VipVO());
			signUp();
			return;
		} else if (vip == null && editProfileMode.get()) {
			return;
		}
		// loading is set before validation; each failing check returns through autoTip, which
		// clears it again.
		loading.set(true);
		if (editProfileMode.get() && TextUtils.isEmpty(vip.getVipCode())) {
			autoTip(getStr(R.string.tip_physical_card_no_first));
			return;
		}
		if (TextUtils.isEmpty(vip.getMobile())) {
			autoTip(getStr(R.string.tip_input_tel));
			focusView(binding.signUp.tvInputTel);
			return;
		} else if (!Formatter.isPhoneNum(vip.getMobile())) {
			autoTip(getStr(R.string.tip_input_tel_err));
			focusView(binding.signUp.tvInputTel);
			return;
		}
		if (TextUtils.isEmpty(vip.getVipName())) {
			autoTip(getStr(R.string.tip_input_name));
			focusView(binding.signUp.tvInputName);
			return;
		}
		String date = upDate.get();
		// A non-empty birth date must be exactly 10 characters long; an 8-character value, for
		// instance, is rejected.
		if (!TextUtils.isEmpty(date) && date.length() != 10) {
			autoTip(getStr(R.string.tip_birth_error));
			focusView(binding.signUp.tvInputBirth);
			return;
		}
		signUp = io.reactivex.rxjava3.core.Observable.create((ObservableEmitter<CrmRes<VipVO>> e) -> {
			CrmService crm = Services.getInstance().getCrmService();
			if (!TextUtils.isEmpty(date)) {
				vip.setBirthDay(MyDate.stringToDate(date));
			} else {
				// An empty birth date is sent as a fixed Date 1000 ms after the epoch, not as
				// null.
				vip.setBirthDay(new Date(1000));
			}
			// 性别0=男，1=女，2=未知
			if (upGenderMale.get()) {
				vip.setGender("0");
			} else if (upGenderFemale.get()) {
				vip.setGender("1");
			} else {
				vip.setGender("2");
			}
			CrmRes<VipVO> response = null;
			if (editProfileMode.get()) {
				response = crm.vipCardBind(vip);
			} else if (signUpMode.get()) {
				response = crm.registerVip(vip);
			}
			// When neither mode is set, no call is made, and the result is reported as a retryable
			// failure.
			if (response == null) {
				response = CrmRes.failed(getStr(R.string.tip_sign_up_error_retry));
			}
			e.onNext(response);
			e.onComplete();
		}).timeout(20, TimeUnit.SECONDS, new io.reactivex.rxjava3.core.Observable<CrmRes<VipVO>>() {
			@Override
			protected void subscribeActual(Observer<? super CrmRes<VipVO>> observer) {
				loading.set(false);
				autoTip(getStr(R.string.tip_sign_up_timeout_retry));
				observer.onComplete();
			}
		}.compose(RxUtils.schedulersTransformer()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.subscribe(res -> {
					loading.set(false);
					if (res.isSuccess() && res.getData() != null) {
						showSignUpSuc(res.getData());
					} else {
						showSignUpError(TextUtils.isEmpty(res.getMsg()) ? getStr(R.string.tip_sign_up_error) : res.getMsg());
					}
				}, e -> {
					loading.set(false);
					autoTip("注册失败，" + ExceptionHandle.handleException(e).message);
				});
	}

	/**
	 * Closes the panel before showing the success dialog; both of that dialog's buttons call
	 * dismiss again.
	 */
	private void showSignUpSuc(VipVO vo) {
		dismiss();
		VipSignUpSucDialog signUpSucPop = new VipSignUpSucDialog(getContext(), vo, new VipSignUpSucDialog.OnConfirmListener() {
			@Override
			public void doConfirm() {
				VipSignView.this.dismiss();
			}

			@Override
			public void doCancel() {
				VipSignView.this.dismiss();
			}
		});
		signUpSucPop.show();
	}

	private void showSignUpError(String msg) {
		String title = getStr(R.string.tip_sign_up_error);
		ConfirmDialog dialog = new ConfirmDialog(getContext(),
				false,
				title,
				msg,
				getStr(R.string.confirm),
				null,
				null);
		dialog.show();
	}

	/**
	 * Empty results report null to the listener. Store-card query and bind modes take the first
	 * result directly. Other modes show a selectable member list whose choice goes to the
	 * listener; the list is titled for balance, point or binding when those modes are set.
	 */
	private void onSignResult(List<VipVO> result) {
		logger.debug("开始解析登录结果");
		if (result.isEmpty()) {
			autoSelectEdit();
			if (listener != null) {
				listener.doConfirm(this, null, swipeMode.get());
			}
		} else {
			// 单独绑定使用的储值卡查询
			if (storeCardQueryMode.get() || storeCardBindModeBindCard.get()) {
				if (listener != null) {
					listener.doConfirm(this, result.get(0), swipeMode.get());
				}
				return;
			}
			dismissDialog(vipListDialog);
			vipListDialog = new VipCardListDialog(getContext(), result, forCustomer.get(), new VipCardListDialog.OnConfirmListener() {
				@Override
				public void doConfirm(VipVO vipVO) {
					if (listener != null) {
						listener.doConfirm(VipSignView.this, vipVO, swipeMode.get());
					}
				}

				@Override
				public void doCancel() {
					autoSelectEdit();
				}
			});
			if (queryBalanceMode.get()) {
				vipListDialog.hideBackBtn();
				vipListDialog.setTitle(getStr(R.string.query_balance));
			}
			if (queryPointMode.get()) {
				vipListDialog.hideBackBtn();
				vipListDialog.setTitle(getStr(R.string.query_point));
			}
			if (storeCardBindModeSign.get()) {
				// 储值卡绑定查询
				vipListDialog.setTitle(getStr(R.string.vip_business_bind2));
				vipListDialog.setBtn(getStr(R.string.bind_card));
			}
			vipListDialog.show();
		}
	}

	@Override
	public void keyLeft() {
		super.keyLeft();
		actionLeftRight(true);
	}

	@Override
	public void keyRight() {
		super.keyRight();
		actionLeftRight(false);
	}

	/**
	 * On the profile page, left or right toggles between Back and Confirm in either direction, and
	 * moves between the gender choices only toward the pressed side. Exceptions are swallowed.
	 */
	private void actionLeftRight(boolean left) {
		try {
			if (showProfileEditPage.get()) {
				if (binding.signUp.btnBack.hasFocus() || binding.signUp.btnSure.hasFocus()) {
					if (binding.signUp.btnSure.hasFocus()) {
						focusView(binding.signUp.btnBack);
					} else {
						focusView(binding.signUp.btnSure);
					}
				} else if (binding.signUp.tvMale.hasFocus() || binding.signUp.tvFemale.hasFocus()) {
					if (left && binding.signUp.tvFemale.hasFocus()) {
						focusView(binding.signUp.tvMale);
					} else if (!left && binding.signUp.tvMale.hasFocus()) {
						focusView(binding.signUp.tvFemale);
					}
				}
			}
		} catch (Exception noc) {
		}
	}

	@Override
	public void onBackPressed() {
		doBack();
	}

	@Override
	public void keyBack() {
		logger.debug("弹窗接收到返回快捷键");
		// The name field and the typed number field run doBack from their own back callbacks, so
		// they are left to handle it.
		if (binding.signUp.tvInputName.hasFocus() || binding.signIn.tvInputNo.hasFocus()) {
			// 交给行文本框去处理
		} else {
			doBack();
		}
	}

	/**
	 * Back first leaves swipe mode or the profile page. Only from the typed sign-in page does it
	 * close the panel and notify doCancel.
	 */
	private void doBack() {
		if (swipeMode.get() || showProfileEditPage.get()) {
			backOnClickCommand.execute();
		} else {
			dismiss();
			if (listener != null) {
				listener.doCancel();
			}
		}
	}

	@Override
	public void keyClear() {
		// While the swipe field has focus, clear is not passed on, so swiped text stays in place.
		if (!binding.signIn.editSwipeValue.hasFocus()) {
			super.keyClear();
		}
	}

	@Override
	public void keySure() {
		super.keySure();
		// Outside sign-in mode, Confirm submits the profile unless the name field has focus.
		if (!signInMode.get()) {
			if (!binding.signUp.tvInputName.hasFocus()) {
				signUpOnClickCommand.execute();
			}
		}
	}

	public void showLoading() {
		loading.set(true);
	}

	public String getQueryValue() {
		return queryValue;
	}

	@Override
	public View[] focusableViewsUpDown() {
		return signUpEditView;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While loading, Enter is swallowed so that a query cannot be resubmitted. Other keys
		// first pull focus to the active input so that they land there.
		if (loading.get() && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
			return true;
		}
		try {
			if (swipeMode.get()) {
				if (!binding.signIn.editSwipeValue.hasFocus()) {
					binding.signIn.editSwipeValue.requestFocus();
				}
			} else {
				if (!binding.signIn.tvInputNo.hasFocus()) {
					binding.signIn.tvInputNo.requestFocus();
				}
			}
		} catch (Exception noc) {
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Hardware action keys apply only on the sign-in page: home enters swipe mode and consumes
		// the key, and vip starts face sign-in. Focus is then pulled back to the active input.
		if (showProfileEditPage.get()) {
			return super.onKeyUp(keyCode, event);
		}
		try {
			String action = KeypadAction.getKeyBindAction(keyCode);
			if ("home".equals(action)) {
				if (!showProfileEditPage.get() && !swipeMode.get()) {
					swipeOnClickCommand.execute();
					return true;
				}
			} else if ("vip".equals(action)) {
				faceSignOnClickCommand.execute();
			}
			if (swipeMode.get()) {
				if (!binding.signIn.editSwipeValue.hasFocus()) {
					binding.signIn.editSwipeValue.requestFocus();
				}
			} else {
				if (!binding.signIn.tvInputNo.hasFocus()) {
					binding.signIn.tvInputNo.requestFocus();
				}
			}
		} catch (Exception noc) {
		}
		return super.onKeyUp(keyCode, event);
	}


	/**
	 * Clears every input and page flag for a fresh show. Mode flags and forceSwipeMode are kept,
	 * and the face button follows the manual face sign-in setting.
	 */
	private void resetValue() {
		showFaceBtn.set(APPConstance.faceSignManual);
		inputValue1.set("");
		swipeValue.set("");
		swipeHint.set("");
		signUpVo.set(null);
		upDate.set(null);
		loading.set(false);
		swipeMode.set(false);
		upGenderMale.set(false);
		upGenderFemale.set(false);
	}

	public void focusEditInput() {
		if (swipeMode.get()) {
			focusView(binding.signIn.editSwipeValue);
		} else {
			selectedAll(binding.signIn.tvInputNo);
		}
	}


	/**
	 * Delayed variant of focusEditInput, for callers that focus after layout changes.
	 */
	public void focusEditInputDelay() {
		if (swipeMode.get()) {
			focusViewDelay(binding.signIn.editSwipeValue);
		} else {
			selectedAllDelayShort(binding.signIn.tvInputNo);
		}
	}


	/**
	 * Order matters. The new binding must exist before watchers attach. Old watchers are removed
	 * before resetValue so that their callbacks don't fire on the reset. initTip reads showFaceBtn
	 * after the reset. readConfig may force swipe mode before the swipe watcher is installed.
	 */
	public void show(OnDismissListener dismiss) {
		this.dismissListener = dismiss;
		this.removeAllViews();
		binding = ViewVipSignBinding.inflate(LayoutInflater.from(getContext()));
		this.addView(binding.getRoot());
		binding.setDialog(this);
		for (Runnable removal : watcherRemovals) {
			removal.run();
		}
		watcherRemovals.clear();
		resetValue();
		initTip();
		readConfig();
		initWatcher();
		switchFocusView();
		focusEditInput();
		readNfcReader();
	}

	/**
	 * Stays true until the posted view removal in dismiss has run.
	 */
	public boolean isShowing() {
		return getChildCount() > 0;
	}

	/**
	 * Stops card reading and pending requests, and ends face sign-in in sign-in mode. View removal
	 * is posted to run after the current event. The dismiss listener is cleared after one call, so
	 * it fires once per show.
	 */
	public void dismiss() {
		CardReader.getReader().stopRead();
		stopTask(queryVipDelayTask);
		stopTask(signUp);
		stopTask(signIn);
		if (signInMode.get()) {
			Messenger.getDefault().sendNoMsg(MiniAppCons.TOKEN_STOP_IOT_FACE_SIGN);
		}
		if (binding != null) {
			binding.signIn.btnSignBack.post(() -> {
				VipSignView.this.removeAllViews();
			});
		}
		if (dismissListener != null) {
			dismissListener.onDismiss();
			dismissListener = null;
		}
	}

	@Override
	public boolean alwaysHideKeypad() {
		return false;
	}

	/**
	 * doConfirm receives this panel, the chosen member (null when a query found none) and whether
	 * swipe mode was active; doCancel is optional.
	 */
	public interface OnConfirmListener {
		void doConfirm(VipSignView dialog, VipVO value, boolean swip);

		default void doCancel() {
		}
	}

	public interface OnDismissListener {
		void onDismiss();
	}
}
