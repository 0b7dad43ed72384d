/*
 * Derives two cash-drawer pulse values from the popupLevel device setting and caches them in
 * static fields. A value of zero means not yet computed, so the getters compute both values
 * lazily. resetCashBoxPulseTime forces a fresh read after the setting changes.
 */
package com.zaldarel.szpos.hardware.print;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.utils.Calculate;

public class CashBox {

    private static int cashBoxPulseTime1 = 0;//pulse time1
    private static int cashBoxPulseTime2 = 0;//pulse time2

    public static void resetCashBoxPulseTime() {
        //还原初始化参数 使设备下次使用的
        //是修改后的参数
        cashBoxPulseTime1 = 0;
        cashBoxPulseTime2 = 0;
        initTimePulse();
    }

    public static void initTimePulse() {
        if (cashBoxPulseTime1 == 0) {
            Integer popupLevel = BaseApp.getInstance().getDevConfig().getInt("popupLevel");
            // Clamps the level to the range 1 to 10. Example: level 10 gives time1 min(10, 8) = 8,
            // and time2 is level/10 of 255, i.e. 255.
            popupLevel = Math.min(Math.max(popupLevel, 1), 10);

            cashBoxPulseTime1 = Math.min(popupLevel, 8);
            cashBoxPulseTime2 = Calculate.create(popupLevel).div(10).mul(255)
                    .iv();
        }
    }

    public static int getTime1() {
        if (cashBoxPulseTime1 == 0) {
            initTimePulse();
        }
        return cashBoxPulseTime1;
    }

    public static int getTime2() {
        if (cashBoxPulseTime2 == 0) {
            initTimePulse();
        }
        return cashBoxPulseTime2;
    }
}
