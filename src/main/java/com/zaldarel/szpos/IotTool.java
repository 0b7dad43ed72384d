/*
 * IoT service variant with no IoT connection. init reads the customer-display flag, registers a
 * listener that answers Alipay sign requests with an empty string, and starts the secondary
 * display when the flag is on. Messages to the mini app are only logged, and only when the flag is
 * on.
 */
package com.zaldarel.szpos;

import android.text.TextUtils;

import com.zaldarel.szpos.iot.IotService;
import com.zaldarel.szpos.selfhelp.SecDisplayManager;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.tool.bus.Messenger;

public class IotTool extends IotService {

    //是否开启副屏,
    boolean mulScreen = false;

    @Override
    public void init(boolean fromGotoKhdMsg) {
        // Read from the default preferences on each init, before startSecDisplay, which depends on
        // it; a missing value means off.
        mulScreen = SPUtils.getInstance().getBoolean("mulScreen", false);
        regListener();
        //开启副屏
        startSecDisplay();
    }

    public static IotTool getInstance() {
        if (iotTool == null) {
            synchronized (IotTool.class) {
                if (iotTool == null) {
                    iotTool = new IotTool();
                }
            }
        }
        return iotTool;
    }

    @Override
    public void stopApp() {

    }

    /**
     * 开启客显
     */
    private void startSecDisplay() {
        if (mulScreen) {
            // Needs a current base activity; without one, the display is not started on this call.
            if (Utils.getBaseActivity() != null) {
                SecDisplayManager.init(Utils.getBaseActivity())
                        .start(Utils.getBaseActivity(), false);
            }
        }
    }

    private static IotTool iotTool = new IotTool();

    @Override
    public void sendMessageToMiniApp(String message) {

        if (!mulScreen) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        logger.debug("[客显]发送消息--->:" + message);
    }

    private void sendMessageToAndroid(String message) {

        if (!mulScreen) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        logger.debug("[客显]收到消息--->:" + message);
        Messenger.getDefault().send(message, MiniAppCons.TOKEN_GOT_MINI_APP_MSG);
    }

    @Override
    public void regListener() {
        // No IoT signing service here: a sign request is answered at once with an empty result,
        // so IotPayUtil does not wait for its timeout.
        Messenger.getDefault().unregister(this, MiniAppCons.ALI.TOKEN_SEND_ZFB_SIGN_PARAM);
        // Unregistering first keeps a single listener when init runs again.
        Messenger.getDefault().register(this, MiniAppCons.ALI.TOKEN_SEND_ZFB_SIGN_PARAM, String.class,
                json -> Messenger.getDefault().send("", MiniAppCons.ALI.TOKEN_GOT_ZFB_SIGN_PARAM));
    }

}
