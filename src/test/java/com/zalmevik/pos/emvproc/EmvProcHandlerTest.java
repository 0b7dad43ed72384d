package com.zalmevik.pos.emvproc;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The EMV step messages run on the handler's looper, one at a time, each reaching its own step; unknown codes are dropped. */
@RunWith(RobolectricTestRunner.class)
public class EmvProcHandlerTest {

    @Test
    public void stepCodesReachTheirStepsAndOthersAreDropped() {
        EmvProc proc = new EmvProc();
        EmvProcHandler handler = new EmvProcHandler(proc, Looper.getMainLooper());
        for (int what : new int[]{0, 2, 12, 7, 29, 31, 24, 32}) {
            handler.sendMessage(Message.obtain(handler, what, what * 10, 0));
        }
        assertEquals(0, proc.steps.size());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("onInitKernal", "onInitEmvConfig:20", "onConfirmAid:70", "onGetRfPinStatus",
                "onTransOnline:240", "onGetRspAppData"), proc.steps);
    }
}
