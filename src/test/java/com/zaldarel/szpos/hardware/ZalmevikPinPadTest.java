package com.zaldarel.szpos.hardware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.zalmevik.pos.ped.PINDATA;
import com.zalmevik.pos.ped.Ped;
import com.zalmevik.pos.spcomm.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

import cn.com.android.pos.IPosManager;
import cn.com.android.pos.PosManagerStandIn;

/**
 * The zalmevik PIN pad (Ped) against the "pos" security processor: Ped_GetPin waits for the
 * customer's entry and hands back the PIN block the pad produced.
 */
@RunWith(RobolectricTestRunner.class)
public class ZalmevikPinPadTest {

    @Test
    public void pinEntryReturnsThePinBlock() throws Exception {
        PosManagerStandIn pos = new PosManagerStandIn();
        ShadowServiceManager.addBinderService("pos", IPosManager.class, pos);
        // Nulls the SPManager singleton's posManager field, so it does not keep a manager from an
        // earlier test; only the "pos" service registered above remains to be found.
        ReflectionHelpers.setField(SPManager.getInstance(), "posManager", null);
        PINDATA pin = new PINDATA();
        // The MIN_VALUE sentinel stays in place if Ped_GetPin never returns, so the assertion of 0
        // below fails instead of passing by default.
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        // Ped_GetPin blocks until a PIN arrives, so it runs on its own thread and stores its
        // return code in result.
        Thread entry = new Thread(() -> result.set(new Ped().Ped_GetPin("6225880012345678", "000000001550",
                (byte) 0, new byte[16], (byte) 1, (byte) 1, 0, (byte) 0, (byte) 0, true, "请输入密码", pin)));
        entry.start();
        // Gives the entry thread time to reach its wait before the PIN block is fed in.
        Thread.sleep(300);
        byte[] block = {0x12, 0x34, 0x56, 0x78, (byte) 0x9A, (byte) 0xBC, (byte) 0xDE, (byte) 0xF0};
        // The test thread acts as the customer, handing the pad an eight-byte block that pin must
        // end up holding.
        pos.enterPin(block);
        // The join is bounded at 5 s; if the entry is still blocked, result keeps its sentinel and
        // the assertion below fails.
        entry.join(5000);

        assertEquals(0, result.get());
        assertArrayEquals(block, pin.GetPindata());
    }

    /** A MAC over more than 1024 bytes leaves the caller's message as it was. */
    @Test
    public void longMacKeepsTheMessage() {
        ShadowServiceManager.addBinderService("pos", IPosManager.class, new PosManagerStandIn());
        ReflectionHelpers.setField(SPManager.getInstance(), "posManager", null);
        byte[] msg = new byte[1030];
        // Fills the 1030 bytes with the digit characters 0 to 9, repeating; for example, index 13
        // holds '3'.
        for (int i = 0; i < msg.length; i++) msg[i] = (byte) ('0' + i % 10);
        // The copy is taken before the call, so any change Ped_GetMac makes to msg shows up in the
        // comparison.
        byte[] sent = msg.clone();
        new Ped().Ped_GetMac((byte) 3, new byte[8], msg, msg.length, (byte) 1, (byte) 2, new byte[8]);
        assertArrayEquals(sent, msg);
    }
}
