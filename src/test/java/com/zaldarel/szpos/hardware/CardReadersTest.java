package com.zaldarel.szpos.hardware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.alleno.deviceservice.DeviceServiceStandIn;
import com.landicorp.android.eptapi.device.MagCardReader;
import com.landicorp.android.eptapi.device.RFCardReader;
import com.sunmi.pay.hardware.aidlv2.readcard.SunmiCardReaderStandIn;
import com.zaldarel.szpos.hardware.cardreader.CardReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Member cards read through the reader that cardReaderType chooses (Sunmi, Landi, alleno): a
 * magnetic stripe with only track 2, and a Mifare S50 card, the card number reaching the caller of
 * CardReader.getReader().read(key, callback) as the member screens call it.
 */
@RunWith(RobolectricTestRunner.class)
public class CardReadersTest {
    private static final String MEMBER_NO = "88000123456789";
    /**
     * Six bytes of -1, that is 0xFF each, the byte form of the hex key string that read passes.
     */
    private static final byte[] KEY = {-1, -1, -1, -1, -1, -1};

    /** Presents a card to the reader; returns whether a search was waiting for it. */
    private interface Card {
        boolean present() throws Exception;
    }

    @Before
    public void setUp() throws Exception {
        DeviceRig.open();
    }

    @After
    public void tearDown() throws Exception {
        DeviceRig.close();
    }

    /**
     * ASCII bytes of the text, padded with zero bytes or cut to a 16-byte block. MEMBER_NO's 14
     * characters become 14 bytes plus 2 zeros.
     */
    private static byte[] block(String text) {
        return Arrays.copyOf(text.getBytes(StandardCharsets.US_ASCII), 16);
    }

    /**
     * Starts a read whose callback stores "ok:value", then runs the main looper so the search is
     * running before the card arrives. A card with no waiting search returns a telling string
     * instead of blocking. If no callback arrives within DeviceRig.await's 400 rounds, this
     * returns null and the assertion fails.
     */
    private static String read(Card card) throws Exception {
        AtomicReference<String> got = new AtomicReference<>();
        CardReader.getReader().read("FFFFFFFFFFFF", (ok, value) -> got.set(ok + ":" + value));
        DeviceRig.settle();
        if (!card.present()) return "no search waiting";
        DeviceRig.await(() -> got.get() != null);
        return got.get();
    }

    /**
     * Writes the type to dev_conf and reloads. It then calls getReader once so the reader is
     * created and its service connection callbacks run before any read starts.
     */
    private static void useReader(String type) throws Exception {
        DeviceRig.conf("cardReaderType", type);
        CardReader.getReader();
        DeviceRig.settle();
    }

    @Test
    public void sunmiReaderReadsMagneticAndMifareCards() throws Exception {
        useReader("SUNMI");
        SunmiCardReaderStandIn device = SunmiCardReaderStandIn.DEVICE;
        assertEquals("true:" + MEMBER_NO, read(() -> device.swipe(null, MEMBER_NO, null)));
        Map<Integer, byte[]> blocks = new HashMap<>();
        blocks.put(1, block(MEMBER_NO));
        blocks.put(2, new byte[16]);
        assertEquals("true:" + MEMBER_NO, read(() -> device.tapMifare("A1B2C3D4", KEY, blocks)));
    }

    @Test
    public void landiReaderReadsMagneticAndMifareCards() throws Exception {
        useReader("LIANDI");
        assertEquals("true:" + MEMBER_NO, read(() -> MagCardReader.getInstance().swipe(null, MEMBER_NO, null)));
        Map<Integer, byte[]> blocks = new HashMap<>();
        // Blocks 0 to 3 are given, with the number in block 1.
        blocks.put(0, new byte[16]);
        blocks.put(1, block(MEMBER_NO));
        blocks.put(2, new byte[16]);
        blocks.put(3, new byte[16]);
        assertEquals("true:" + MEMBER_NO, read(() -> RFCardReader.getInstance()
                .tapMifare(0, new byte[]{0x0A, 0x1B, 0x2C, 0x3D}, KEY, blocks)));
    }

    @Test
    public void hi98ReaderReadsMagneticCardThroughPosService() throws Exception {
        cn.com.android.pos.PosManagerStandIn pos = new cn.com.android.pos.PosManagerStandIn();
        org.robolectric.shadows.ShadowServiceManager.addBinderService("pos", cn.com.android.pos.IPosManager.class, pos);
        org.robolectric.util.ReflectionHelpers.setField(com.zalmevik.pos.spcomm.SPManager.getInstance(), "posManager", null);
        useReader("HI98");
        // This lambda always returns true, so this read never takes the no-search path.
        assertEquals("true:" + MEMBER_NO, read(() -> {
            pos.swipe(null, MEMBER_NO, null);
            return true;
        }));
        // Ends the reader-level search before the SDK is driven directly.
        CardReader.getReader().stopRead();

        // A search stopped and started again at once, while the stopped one waits in its poll: the
        // stopped one ends and reports the stop, and the new one reads the card.
        com.zalmevik.pos.cardreader.CardReader sdk = com.zalmevik.pos.cardreader.CardReader.getInstance();
        // Callbacks may come from SDK threads, so the list must be safe to write from any thread.
        List<Integer> results = new CopyOnWriteArrayList<>();
        sdk.setMagCardSearchCallback((result, card) -> results.add(result));
        sdk.searchCard(com.zalmevik.pos.cardreader.CardReader.MAGSLOT, 60000);
        Thread again = new Thread(() -> {
            sdk.stopSearch();
            sdk.searchCard(com.zalmevik.pos.cardreader.CardReader.MAGSLOT, 60000);
        });
        synchronized (pos) {
            Thread.sleep(200);
            again.start();
            again.join(500);
        }
        again.join();
        try {
            DeviceRig.await(() -> !results.isEmpty());
            pos.swipe(null, MEMBER_NO, null);
            DeviceRig.await(() -> results.size() == 2);
            // The stopped search's code comes first, then 0 for the card read by the restarted
            // search.
            assertEquals(Arrays.asList(-100, 0), results);
        } finally {
            // Stops the search in every case, so no search is left polling into later tests.
            sdk.stopSearch();
        }
    }

    @Test
    public void allenoReaderReadsMagneticAndMifareCards() throws Exception {
        DeviceServiceStandIn service = new DeviceServiceStandIn();
        Intent intent = new Intent("com.alleno.device_service").setPackage("com.alleno.deviceservice");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.alleno.deviceservice", "DeviceService"), service);
        useReader("A8M72A5");
        assertEquals("true:" + MEMBER_NO, read(() -> service.magReader.swipe(null, MEMBER_NO, null)));
        Map<Integer, byte[]> blocks = new HashMap<>();
        blocks.put(0, new byte[16]);
        // Blocks 0, 4 and 7 are given, with the number in block 4.
        blocks.put(4, block(MEMBER_NO));
        blocks.put(7, new byte[16]);
        assertEquals("true:" + MEMBER_NO, read(() -> service.rfReader.tapMifare(0, KEY, blocks)));
    }
}
