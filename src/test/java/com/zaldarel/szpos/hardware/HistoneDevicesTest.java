/*
 * Checks that the Histone cash box and scale are chosen and used. Setup opens DeviceRig, sets
 * Build.BRAND through reflection, and clears the cached service and scale so each test builds its
 * device anew. Each test then writes the dev_conf items for one device and calls the cashier's
 * static entry points. The result comes back through a subscription or a watcher and is awaited on
 * the main looper.
 */
package com.zaldarel.szpos.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.histonepos.npsdk.bind.HistoneStandIn;
import com.zaldarel.szpos.hardware.cashdrawer.CashDrawerBase;
import com.zaldarel.szpos.hardware.cashdrawer.CashDrawerCall;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.hardware.escale.EscaleBase;
import com.zaldarel.szpos.hardware.escale.EscaleValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The Histone cash box and scale, chosen by driverType=HISTONE and dzcType=HISTONEAI on a device
 * whose Build.BRAND is HiStone, used from the cashier's entry points.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoneDevicesTest {

    @Before
    public void setUp() throws Exception {
        DeviceRig.open();
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "HiStone");
        // Clears the cached service and the scale context, so a device built under another brand
        // or configuration is not reused.
        HardwareCons.hisenseService = null;
        Class<?> scaleContext = Class.forName("com.zaldarel.szpos.hardware.escale.EscaleContext");
        ReflectionHelpers.setStaticField(scaleContext, "escaleBase", null);
        ReflectionHelpers.setStaticField(scaleContext, "name", null);
    }

    @After
    public void tearDown() throws Exception {
        DeviceRig.close();
    }

    @Test
    public void cashDrawerOpensThroughItsOwnDriver() throws Exception {
        DeviceRig.conf("driverType", "HISTONE");
        HistoneStandIn.CashBox box = HistoneStandIn.DEVICES.cashBox;
        box.status = 1;
        int before = box.opened;
        AtomicReference<CashDrawerCall> result = new AtomicReference<>();
        // The result arrives through the subscription, so the test runs the main looper until it
        // is set.
        CashDrawerBase.getCashDrawer().openDrawer().subscribe(result::set);
        DeviceRig.await(() -> result.get() != null);

        assertTrue(result.get().getMsg(), result.get().isSuccess());
        assertEquals("钱箱已打开", result.get().getMsg());
        assertEquals(before + 1, box.opened);
    }

    @Test
    public void scaleReportsWeightAndZeroesAndTares() throws Exception {
        DeviceRig.conf("dzcStatus", "Y", "dzcType", "HISTONEAI");
        List<String> readings = new CopyOnWriteArrayList<>();
        // ready is called before watch, so the watcher sees readings from a ready scale.
        EscaleBase.getEScale().ready();
        EscaleBase.getEScale().watch(v -> readings.add(String.format("%s %.3f %.3f", v.getStatus(), v.getNetWeight(), v.getTareWeight())));
        HistoneStandIn.Scale scale = HistoneStandIn.DEVICES.scale;

        // Zeroing at 0.020 makes 0.520 read as a net 0.500.
        scale.putWeight("ST", 0.020f);
        assertTrue(EscaleBase.getEScale().resetZero());
        scale.putWeight("ST", 0.520f);
        EscaleValue weighed = EscaleBase.getEScale().getWeight();
        assertEquals(0.500f, weighed.getNetWeight(), 0.0001f);
        assertTrue(weighed.isStable());

        // Taring at net 0.500 and then loading 0.820 gives 0.820 minus 0.020 zero minus 0.500
        // tare, which is a net 0.300 with a tare of 0.500.
        assertTrue(EscaleBase.getEScale().setTareWeight());
        scale.putWeight("ST", 0.820f);
        assertEquals(0.300f, EscaleBase.getEScale().getWeight().getNetWeight(), 0.0001f);
        assertEquals(0.500f, EscaleBase.getEScale().getWeight().getTareWeight(), 0.0001f);
        // Each reading is formatted as status, net and tare to three decimals. The watcher must
        // have seen both the weighed state and the tared state.
        assertTrue(readings.toString(), readings.contains("ST 0.500 0.000") && readings.contains("ST 0.300 0.500"));
    }
}
