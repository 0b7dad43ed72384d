/*
 * Hosts the key-binding editor: a list of keypad keys whose bound functions are changed through a
 * popup of options, plus save, reset and back actions. Key presses and list taps reach
 * KeypadViewModel, which records the chosen row in AtPosition and fires showPop. The activity then
 * anchors the option popup to that row and hands the picked option back to changeItemFunc. Save,
 * reset and leave-with-changes requests come back from the view model as events and are answered
 * with confirm dialogs that keys 1 and 0 can drive. The popup is built lazily and discarded after
 * each accepted choice.
 */
package com.zaldarel.szpos.activity.setting.keyboard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.databinding.ActivityKeypadBinding;
import com.zaldarel.szpos.dialog.TestConfirmDialog;
import com.zaldarel.szpos.tool.databinding.PopKeyOptsBinding;
import com.zaldarel.szpos.tool.vo.keypad.KeypadItemVo;
import com.zaldarel.szpos.widget.setting.KeyOptPopWindow;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class KeypadActivity extends BaseActivity<ActivityKeypadBinding, KeypadViewModel> {
    private static final String TAG = "KeypadActivity";

    /**
     * Built on the first showPop event that finds a visible row and set back to null after an
     * accepted choice; while it is showing, key-down events no longer retarget the selected row.
     */
    private KeyOptPopWindow optPop;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_keypad;
    }

    @Override
    public void initData() {

    }

    @Override
    public int initVariableId() {
        return 60;
    }

    /**
     * Stays null until initViewObservable runs, so focusableViewsLeftRight returns null before
     * then.
     */
    private View focusViews[] = null;

    @Override
    public View defaultFocusView() {
        return binding.btnSure;
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    @Override
    public void initViewObservable() {
        focusViews = new View[]{binding.btnSure, binding.btnDel};
        //观察pop
        viewModel.uc.showPop.observe(this, jsonObject -> {
            // AtPosition is set by findTarget just before showPop fires; -1 means no row was
            // matched, and then nothing is shown.
            int pos = viewModel.AtPosition.get();

            if (pos > -1) {
                runOnUiThread(() -> {
                    try {
                        // Only rows currently laid out are found by adapter position. A null result
                        // means no popup is shown for this event.
                        View view = binding.recyclerView.getLayoutManager().findViewByPosition(pos);
                        if (view != null) {
                            if (optPop == null) {
                                PopKeyOptsBinding optsBinding = PopKeyOptsBinding.inflate(LayoutInflater.from(view.getContext()));
                                // The popup is sized 90 by 120 dp and lists the options of
                                // keypadVO as they are when the popup is first built.
                                optPop = new KeyOptPopWindow(optsBinding, AutoSizeUtils.dp2px(this, 90), AutoSizeUtils.dp2px(this, 120), viewModel.keypadVO.getOpts(), vo -> {
                                    if ("symboSell".equalsIgnoreCase(vo.getCode())) {//PY序号
                                        KeypadItemVo key = viewModel.getPressKey();
                                        // Only keys with a code from 112 to 123 inclusive may take
                                        // this option; any other key gets a tip naming the option,
                                        // and the popup stays open with no change made.
                                        if (key.keyCode < 112 || key.keyCode > 123) { //不是功能键，拦截不给设置
                                            autoTipForView(String.format(getStr(R.string.tip_keypad_opt_py), vo.getName()));
                                            return;
                                        }
                                    }

                                    // Dropping the reference makes the next showPop build a fresh
                                    // popup.
                                    optPop.dismiss();
                                    optPop = null;

                                    //修改某按键功能
                                    viewModel.changeItemFunc(vo);
                                });
                                optsBinding.setDialog(optPop);
                            }

                            // Dismissing first lets a popup already open for another row move to
                            // the newly found one.
                            if (optPop.isShowing()) optPop.dismiss();
                            optPop.showAsDropDown(view);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
        //回退
        viewModel.uc.askSaveWhenBack.observe(this, v -> new TestConfirmDialog(this,
                null,
                getStr(R.string.tip_changed_save),
                getStr(R.string.confirm),
                getStr(R.string.back), () -> {
            // The confirm button leaves for HomeActivity without calling save, so the edits are
            // not written.
            startActivity(HomeActivity.class);
            finish();
        }).show(this));
        //保存
        viewModel.uc.askSave.observe(this, v -> {
            // With nothing edited, a tip is shown instead of the dialog.
            if (!viewModel.changed) {
                autoTipForView(getStr(R.string.tip_save_not_necessary));
                return;
            }

            new TestConfirmDialog(this,
                    getStr(R.string.save),
                    getStr(R.string.tip_keypad_save),
                    getStr(R.string.confirm_number),
                    getStr(R.string.back_number), () -> viewModel.save(false)).setKeyEventListener(dialogKeyEventListener).show(this);
        });
        //重置
        viewModel.uc.askReset.observe(this, v -> new TestConfirmDialog(this,
                getStr(R.string.reset),
                getStr(R.string.tip_keypad_reset),
                getStr(R.string.confirm_number),
                getStr(R.string.back_number), () -> viewModel.reset()).setKeyEventListener(dialogKeyEventListener).show(this));
        //保存成功
        viewModel.uc.saveSuc.observe(this, v -> {
        });

    }

    /**
     * Lets keys 1 and 0 answer the save and reset dialogs on key release, matching their numbered
     * button labels; the code first passes through KeypadAction.ignoreLeftRight.
     */
    private TestConfirmDialog.OnKeyEventListener dialogKeyEventListener = (dialog, event) -> {
        if (KeyEvent.ACTION_UP == event.getAction()) {
            switch (KeypadAction.ignoreLeftRight(event.getKeyCode())) {
                case KeyEvent.KEYCODE_0:
                    dialog.keyBack();
                    break;
                case KeyEvent.KEYCODE_1:
                    dialog.keySure();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Runs on every exit, whether or not the edits were saved.
        KeypadAction.loadKeyBind();
        super.onDestroy();
    }

    /**
     * 监听按键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Commands fire on key release, while key-down is used to select a row, so 1, 0 and 9 also
        // pass through findTarget on the way down.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_1:
                    viewModel.onSaveClickCommand.execute();
                    break;
                case KeyEvent.KEYCODE_0:
                    viewModel.onBackClickCommand.execute();
                    break;
                case KeyEvent.KEYCODE_9:
                    viewModel.onResetClickCommand.execute();
                    break;
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (optPop == null || !optPop.isShowing())//key选择
                viewModel.findTarget(event.getKeyCode(), false);
        }
        // The event always continues to the base class, whether or not it was handled here.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // With edits pending, back goes through the view model so the leave dialog appears instead
        // of closing directly.
        if (viewModel.changed) {
            viewModel.onBackClickCommand.execute();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void keyBack() {
        // The view model command runs first, then the base handler.
        viewModel.onBackClickCommand.execute();
        super.keyBack();
    }
}
