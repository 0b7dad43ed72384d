package com.zaldarel.szpos.activity.counter;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.stub.StubServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSettings;

/** A register with a second screen (customer display / self-checkout), for CustomerDisplayTest and SelfCheckoutTest. */
final class SecondScreen {

    private SecondScreen() {
    }

    /**
     * Plugs in the second screen before the app starts; the shop owner lets the app draw over other
     * apps, as Splash asks. The back office switches the given settings on ("Y") for this register.
     */
    static int plugIn(String... settings) throws Exception {
        int id = ShadowDisplayManager.addDisplay("w1024dp-h600dp");
        ShadowSettings.setCanDrawOverlays(true);
        if (StubServer.get() == null) {
            StubServer.start(0);
        }
        int confId = 8401;
        for (String code : settings) {
            JSONObject conf = new JSONObject(true);
            conf.put("confId", confId);
            conf.put("itemCode", code);
            conf.put("itemValue", "Y");
            conf.put("itemType", "BOOLEAN");
            conf.put("groupId", "G2");
            conf.put("blockId", "B1");
            conf.put("itemId", String.valueOf(confId++));
            StubServer.get().data().put("devConf", "itemCode", conf);
        }
        return id;
    }

    /** The page of this type the app shows last (pages on the second screen are Presentations). */
    static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) found = type.cast(d);
        }
        return found;
    }

    /** A scanner's code followed by Enter. */
    static void enter(EditText edit, String code) {
        edit.setText(code);
        edit.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
