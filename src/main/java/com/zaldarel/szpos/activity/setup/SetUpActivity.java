/*
 * Drives the first-run setup screen, where a terminal is registered by site url, store code, pos
 * code and, when shown, a company code. The view model's one-shot events (uc) are observed here to
 * switch between the input form and an animated progress view, show toasts and dialogs, and open
 * the login screen once configuration succeeds. Input comes from an on-screen qwerty keypad, from
 * hardware keys handled in dispatchKeyEvent, or from a camera scan whose result goes to
 * checkRegCode. A registration code typed into the site url field is split by checkInputValue into
 * every field and submitted. focusedViewPosition links the keypad focus listeners to the shutdown
 * popup, so focus can be restored after the popup closes.
 */
package com.zaldarel.szpos.activity.setup;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.Observable;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.orm.mapper.SyncTaskMapper;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.tool.databinding.ActivitySetupBinding;
import com.zaldarel.szpos.utils.anim.AnimTool;
import com.zaldarel.szpos.utils.anim.MyAnimListener;
import com.zaldarel.szpos.viewmodel.setup.SetUpViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetUpActivity extends BaseActivity<ActivitySetupBinding, SetUpViewModel> {

    /**
     * Index of the last focused input: 0 site url, 1 store code, 2 pos code, 3 company code, as
     * passed to setEditToKeypad. setMyEditTextFocused switches on it to restore focus after the
     * shutdown popup, and any other value focuses nothing.
     */
    private int focusedViewPosition = 0;

    /**
     * Wires the view model's one-shot events to UI actions, after initTextWatcher has set up key
     * handling, keypad routing and the property callbacks.
     */
    @Override
    public void initViewObservable() {

        initTextWatcher();

        viewModel.uc.hintMsg.observe(this, v -> showToast(viewModel.hintMsg.get()));
        viewModel.uc.setUpStart.observe(this, v -> showProgress(true));
        viewModel.uc.backToEdit.observe(this, v -> showProgress(false));
        viewModel.uc.cameraScan.observe(this, v -> cameraScan());
        viewModel.uc.localTimeError.observe(this, v -> localTimeError());
        viewModel.uc.configSuc.observe(this, v -> {
            // The SPUtils flag is cleared before login opens, and finish removes the setup screen
            // so it is not left on the back stack.
            SPUtils.setSpNeedTrans(false);
            startActivity(LoginActivity.class);
            finish();
        });
        viewModel.uc.configFailed.observe(this, errMsg -> {
            viewModel.clearDisposable();
            showErrorDialog(errMsg);
        });
        viewModel.uc.exitClick.observe(this, v -> {
            // The exit event toggles: a second press while the shutdown menu is open hides it.
            // Opening it disables the three main fields through clearAllFocused, and the callback
            // given to showPopupWindow re-enables them and refocuses the field saved in
            // focusedViewPosition.
            if (shutdownMenu != null) {
                hideShutdownMenu();
            } else {
                showPopupWindow(binding.shut, () -> {
                    setMyEditTextFocused(focusedViewPosition);
                });
                clearAllFocused();
            }
        });
    }

    private void initTextWatcher() {
        // Enter moves forward from site url to store code to pos code, and Enter in pos code
        // submits; the company code field is not part of this chain.
        pressEsc(binding.editSiteUrl, (result, text) -> focusView(binding.editStoreCode));
        pressEsc(binding.editStoreCode, (result, text) -> focusView(binding.editPosCode));
        pressEsc(binding.editPosCode, (result, text) -> viewModel.submitOnClickCommand.execute());

        // Move focus to the field whose input was rejected
        viewModel.siteStatusErr.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback fires on any change of the flag, so focus moves only when it turns
                // true, not when the error is cleared.
                if (viewModel.siteStatusErr.get()) {
                    focusView(binding.editSiteUrl);
                }
            }
        });
        viewModel.companyCodeStatusErr.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.companyCodeStatusErr.get()) {
                    focusView(binding.editCompanyCode);
                }
            }
        });
        viewModel.storeCodeStatusErr.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.storeCodeStatusErr.get()) {
                    focusView(binding.editStoreCode);
                }
            }
        });
        viewModel.posCodeStatusErr.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.posCodeStatusErr.get()) {
                    focusView(binding.editPosCode);
                }
            }
        });

        // A registration code typed or scanned into the site url field fills in all fields
        viewModel.siteUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every change runs the parser, including the view model's own sets made inside
                // checkInputValue.
                checkInputValue(viewModel.siteUrl.get());
            }
        });

        // A line break in the pos code (e.g. from a scanner) submits the form
        RxTextView.textChanges(binding.editPosCode).subscribe(sequence -> {
            String str = sequence.toString();
            if (str.contains("\r") || str.contains("\n")) {
                viewModel.submitOnClickCommand.execute();
                hideSoftInput(SetUpActivity.this);
            }
        });

        viewModel.showProgressAnim.set(false);

        focusView(binding.editSiteUrl);
        // A key listener on the on-screen keypad hides it by clearing showQwerty; a click or focus
        // in setEditToKeypad shows it again.
        binding.qwerty.setKeyListener(() -> viewModel.showQwerty.set(false));

        setEditToKeypad(binding.editSiteUrl, 0);
        setEditToKeypad(binding.editStoreCode, 1);
        setEditToKeypad(binding.editPosCode, 2);
        setEditToKeypad(binding.editCompanyCode, 3);
    }

    /**
     * Parses a registration code of the form channel@store@pos@url@A,
     * or channel@company@store@pos@url@A when the company code is shown.
     */
    private boolean checkInputValue(String str) {
        // Both patterns are searched with find, so text around a code is tolerated. [\S]+ also
        // matches '@', so a six-part code matches p1 as well, and the layout is decided by the
        // split count below rather than by which pattern matched.
        Pattern p1 = Pattern.compile("(H|A|W|M)@[\\S]+@[\\S]+@(http|https):\\S+@A");
        Matcher m = p1.matcher(str);
        if (m.find()) {

        } else {
            // p2 is tried only while the company code field is shown; otherwise a non-matching
            // value returns false with no side effect.
            if (viewModel.showCompanyCode.get()) {
                Pattern p2 = Pattern.compile("(H|A|W|M)@[\\S]+@[\\S]+@[\\S]+@(http|https):\\S+@A");
                m = p2.matcher(str);
                if (m.find()) {

                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        // The channel is checked on the whole input, not on the matched part. Emptying the field
        // re-fires this callback through the binding, and the nested call returns false because ""
        // does not match; the message set after it stays.
        if (!str.startsWith("A")) {
            binding.editSiteUrl.setText("");
            if (str.startsWith("W")) {
                viewModel.autoTip(String.format(getStr(R.string.reg_wrong_channel_error), "\u5b89\u5353", "Windows"));
            } else if (str.startsWith("H")) {
                viewModel.autoTip(String.format(getStr(R.string.reg_wrong_channel_error), "\u5b89\u5353",
                        "\u5b89\u5353\u81ea\u52a9"));
            } else {
                viewModel.autoTip(getStr(R.string.reg_error));
            }
            return false;
        }

        // group(0) is only the matched span, so any text before or after the code is dropped here.
        String matchedStr = m.group(0);
        if (TextUtils.isEmpty(matchedStr)) {
            return false;
        }

        // Example: "A@S01@P02@http:h@A" splits into A, S01, P02, http:h, A (5 parts), giving url
        // at index 3, store at 1, pos at 2. "A@C9@S01@P02@http:h@A" gives 6 parts with the company
        // code at 1 and the url at 4. A url containing '@' adds parts and falls into the final
        // else.
        String[] cmpString = matchedStr.split("@");

        if (cmpString.length == 5) {
            // siteUrl is set first, and its property callback re-enters this method with that
            // value; a url that does not itself look like a registration code returns false there
            // before the other fields are set and the form is submitted.
            viewModel.siteUrl.set(cmpString[3]);
            viewModel.storeCode.set(cmpString[1]);
            viewModel.posCode.set(cmpString[2]);
            viewModel.submitOnClickCommand.execute();
            hideSoftInput(SetUpActivity.this);
        } else if (cmpString.length == 6) {
            viewModel.siteUrl.set(cmpString[4]);
            viewModel.companyCode.set(cmpString[1]);
            viewModel.storeCode.set(cmpString[2]);
            viewModel.posCode.set(cmpString[3]);
            viewModel.submitOnClickCommand.execute();
            hideSoftInput(SetUpActivity.this);
        } else {
            return false;
        }

        return true;
    }

    /**
     * isShow true hides and fades out the input container; only when that animation ends does the
     * progress view fade in and syncConfig start, while the loading tip starts at once. isShow
     * false reverses this: the form returns, sync tasks are updated through updateStatusToY,
     * progress resets to 0 as the form fades in, and the loading tip stops.
     */
    private void showProgress(boolean isShow) {
        if (isShow) {
            binding.lyContain.setVisibility(View.GONE);
            AnimTool.getIns().animAlphaFromY(false, binding.lyContain, 0, false, new MyAnimListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    viewModel.showInputAnim.set(false);
                    AnimTool.getIns().animAlphaFromY(true, binding.lyProgress, 0, true, new MyAnimListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            AnimTool.getIns().animAlphaFromY(true, binding.tvPgHint, 0, false, null);
                            viewModel.showProgressHintAnim.set(true);
                        }
                    });
                    // Because syncConfig is called inside onAnimationEnd, the config work begins
                    // only after the form has left the screen.
                    viewModel.syncConfig();
                    viewModel.showProgressAnim.set(true);
                }
            });
            viewModel.startLoadingTip();
        } else {
            binding.lyContain.setVisibility(View.VISIBLE);
            viewModel.showProgressAnim.set(false);

            AppLife.getInstance().getMapper(SyncTaskMapper.class).updateStatusToY();

            AnimTool.getIns().animAlphaFromY(true, binding.lyContain, 0, true, new MyAnimListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    viewModel.progressValue.set(0);
                    viewModel.showInputAnim.set(true);
                    AnimTool.getIns().animAlphaFromY(false, binding.lyProgress, 0, false, new MyAnimListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            AnimTool.getIns().animAlphaFromY(false, binding.tvPgHint, 0, true, null);
                            viewModel.showProgressHintAnim.set(false);
                        }
                    });
                    viewModel.showProgressAnim.set(false);
                }
            });
            viewModel.stopLoadingTip();
        }
    }

    /**
     * Routes an input to the on-screen qwerty keypad instead of the system soft input. A click and
     * a gain of focus both attach the keypad to this field and show it; only the focus path
     * records position, the index setMyEditTextFocused later switches on.
     */
    private void setEditToKeypad(EditText edit, int position) {
        // Use the on-screen qwerty keypad instead of the system soft input
        disableShowSoftInput(edit);
        hideSoftInput(edit);

        ViewTool.clickView(edit).subscribe(v -> {
            binding.qwerty.setEditText(edit);
            viewModel.showQwerty.set(true);
        });

        RxView.focusChanges(edit).subscribe(hasFocus -> {
            if (hasFocus) {
                binding.qwerty.setEditText(edit);
                viewModel.showQwerty.set(true);
                this.focusedViewPosition = position;
            }
        });
    }

    /**
     * Retry resets progress and fires setUpStart again, which runs showProgress(true) and so
     * syncConfig once more; Back resets progress and returns to the form through
     * showProgress(false).
     */
    private void showErrorDialog(String errMsg) {
        new ConfirmDialog(SetUpActivity.this, getStr(R.string.get_config_failed), errMsg,
                getStr(R.string.retry),
                getStr(R.string.back),
                new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void doConfirm() {
                        viewModel.progressValue.set(0);
                        viewModel.progressTitle.set("");
                        viewModel.uc.setUpStart.call();
                    }

                    @Override
                    public void doCancel() {
                        viewModel.progressValue.set(0);
                        viewModel.progressTitle.set("");
                        showProgress(false);
                    }
                }).show();
    }

    /**
     * Adds hardware-key handling to an input: the back key raises exitClick, which toggles the
     * shutdown menu, and Enter calls enterCallback with true and null.
     */
    private void pressEsc(ActionEditTextView edit, SimpleCallback enterCallback) {
        edit.ignoreDpadUpDown();
        edit.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void eventDown(int keyCode) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    viewModel.exitClick.execute();
                }
            }

            @Override
            public void enter() {
                enterCallback.call(true, null);
            }

            @Override
            public void back() {
            }
        });
    }

    /**
     * The confirm button opens the system date settings through the DATE_SETTINGS action string;
     * the cancel button, labelled retry, has an empty handler here.
     */
    private void localTimeError() {
        new ConfirmDialog(SetUpActivity.this, getStr(R.string.sys_time_err),
                getStr(R.string.sys_time_tip),
                getStr(R.string.set_time),
                getStr(R.string.retry),
                new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void doConfirm() {
                        // Open the system date settings
                        Intent intent = new Intent();
                        intent.setAction("android.settings.DATE_SETTINGS");
                        startActivity(intent);
                    }

                    @Override
                    public void doCancel() {
                    }
                }).show();
    }

    @Override
    public boolean alwaysHideKeypad() {
        return false;
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setup;
    }

    @Override
    protected int initVariableId() {
        return 60;
    }

    private void cameraScan() {
        startCameraScan(getStr(R.string.hint_scan_reg_code));
    }

    /**
     * Scan results parsed by IntentIntegrator go to checkRegCode when they carry contents; a
     * cancelled scan with null contents, or a request the integrator does not recognise, falls
     * through to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            String code = result.getContents();
            logger.info("\u6444\u50cf\u5934\u626b\u6fc0\u6d3b\u7801:{}", code);
            viewModel.checkRegCode(code);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_UP is handled. Other actions and unlisted keys go on to super.
        if (KeyEvent.ACTION_UP == event.getAction()) {
            int keyCode = event.getKeyCode();

            // While the shutdown menu is open, digit keys 0/1/2 pick its entries
            if (shutdownMenu != null) {
                if (keyCode == KeyEvent.KEYCODE_0 || keyCode == KeyEvent.KEYCODE_NUMPAD_0) {
                    showShutdownDialog(APPConstance.DevMenu.EXIT);
                }

                if (keyCode == KeyEvent.KEYCODE_1 || keyCode == KeyEvent.KEYCODE_NUMPAD_1) {
                    showShutdownDialog(APPConstance.DevMenu.POWER_OFF);
                }

                if (keyCode == KeyEvent.KEYCODE_2 || keyCode == KeyEvent.KEYCODE_NUMPAD_2) {
                    showShutdownDialog(APPConstance.DevMenu.REOPEN_APP);
                }

                return true;
            }

            // Up and down move only among site url, store code and pos code and stop at the ends;
            // with company code or no field focused the key is still consumed.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (binding.editPosCode.hasFocus()) {
                    focusView(binding.editStoreCode);
                } else if (binding.editStoreCode.hasFocus()) {
                    focusView(binding.editSiteUrl);
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (binding.editSiteUrl.hasFocus()) {
                    focusView(binding.editStoreCode);
                } else if (binding.editStoreCode.hasFocus()) {
                    focusView(binding.editPosCode);
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (binding.editSiteUrl.hasFocus()) {
                    binding.editStoreCode.requestFocus();
                    focusedViewPosition = 1;
                } else if (binding.editStoreCode.hasFocus()) {
                    binding.editPosCode.requestFocus();
                    focusedViewPosition = 2;
                } else if (binding.editPosCode.hasFocus()) {
                    viewModel.submitOnClickCommand.execute();
                    hideSoftInput(SetUpActivity.this);
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Disables the three main fields while the shutdown popup is open; the company code field
     * stays enabled.
     */
    private void clearAllFocused() {
        binding.editSiteUrl.setEnabled(false);
        binding.editStoreCode.setEnabled(false);
        binding.editPosCode.setEnabled(false);
    }

    /**
     * Re-enables the fields disabled by clearAllFocused, then focuses the one at position; values
     * outside 0 to 3 match no case and focus nothing.
     */
    private void setMyEditTextFocused(int position) {
        binding.editSiteUrl.setEnabled(true);
        binding.editStoreCode.setEnabled(true);
        binding.editPosCode.setEnabled(true);

        switch (position) {
            case 0:
                focusView(binding.editSiteUrl);
                break;
            case 1:
                focusView(binding.editStoreCode);
                break;
            case 2:
                focusView(binding.editPosCode);
                break;
            case 3:
                focusView(binding.editCompanyCode);
                break;

        }
    }

    /**
     * Back is only logged and super is not called, so the system back action never closes this
     * screen; the back key reaches the shutdown menu through pressEsc instead.
     */
    @Override
    public void onBackPressed() {
        logger.debug("onBackPressed");
    }

    @Override
    protected void onResume() {
        super.onResume();
        finishOther();
    }
}
