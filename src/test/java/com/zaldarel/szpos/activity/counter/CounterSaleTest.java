package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertNotNull;

import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CounterSaleTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void sale() throws Exception {
        CashierActivity cashier = CounterFlow.openCashier();
        assertNotNull(cashier.binding);
    }
}
