package com.zaldarel.szpos.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.zaldarel.szpos.activity.counter.CashierActivity;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.setting.keyboard.KeypadActivity;
import com.zaldarel.szpos.activity.setting.keyboard.KeypadViewModel;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.dialog.TestConfirmDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.vo.OptsItemVO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The key bindings read on the shortcut-key screen, F2 given "view notices" from the
 * option list, saved, and then obeyed by the counter (F2 released there
 * runs the new action).
 */
@RunWith(RobolectricTestRunner.class)
public class KeypadFlowTest {

    @After
    public void tearDown() {
        BackOfficeFlow.finish();
    }

    private static void press(android.app.Activity a, int keyCode) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void bindingChangedSavedAndObeyedAtCounter() throws Exception {
        HomeActivity home = BackOfficeFlow.toHome();
        home.showAuthorizeDialog("keyBoardConf");
        KeypadActivity keypad = BackOfficeFlow.open(KeypadActivity.class, 10_000);
        KeypadViewModel vm = (KeypadViewModel) keypad.viewModel;
        BackOfficeFlow.await("keys listed", () -> !vm.listKeypad.isEmpty(), 20_000);
        assertEquals("vip", vm.keypadVO.getLocalSet().get("112").getActionCode());
        // F2 pressed: its row is targeted; "view notices" picked from the options the popup lists
        // (through the call the popup's click makes).
        keypad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F2));
        BackOfficeFlow.idle(100);
        assertEquals(113, vm.getPressKey().getKeyCode());
        assertEquals("查看消息", vm.keypadVO.getOpts().get("viewNotice"));
        vm.changeItemFunc(new OptsItemVO("查看消息", "viewNotice"));

        // 1 released asks to save; the dialog's confirm saves.
        keypad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1));
        BackOfficeFlow.idle(100);
        TestConfirmDialog ask = null;
        for (Fragment fr : keypad.getSupportFragmentManager().getFragments()) {
            if (fr instanceof TestConfirmDialog) ask = (TestConfirmDialog) fr;
        }
        assertNotNull("save confirm", ask);
        ask.keySure();
        BackOfficeFlow.await("saved", () -> !vm.changed, 20_000);
        assertTrue(Services.getInstance().getDeviceService().getKeyboardConf().getValue().contains("\"113\":{\"code\":\"viewNotice\""));

        // The counter loads the bindings and obeys the new one.
        keypad.finish();
        home.showAuthorizeDialog("shouyin");
        CashierActivity cashier = BackOfficeFlow.open(CashierActivity.class, 30_000);
        BackOfficeFlow.await("bindings loaded", () -> "viewNotice".equals(KeypadAction.getKeyBindAction(KeyEvent.KEYCODE_F2)), 20_000);
        int[] shown = {0};
        Object me = new Object();
        Messenger.getDefault().register(me, "SHOW_MSG_DIALOG", () -> shown[0]++);
        BackOfficeFlow.idle(1500);
        press(cashier, KeyEvent.KEYCODE_F2);
        BackOfficeFlow.idle(500);
        Messenger.getDefault().unregister(me);
        assertEquals(1, shown[0]);
    }
}
