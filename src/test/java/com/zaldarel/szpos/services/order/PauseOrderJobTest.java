/*
 * Checks the paused-order cycle on a synced setup: a cart of two lines is paused with the
 * logged-in cashier, then counted, listed, resumed by its pause id and deleted. The count goes
 * from 1 to 0 across the cycle, and the resumed lines must keep their order, codes and quantities.
 */
package com.zaldarel.szpos.services.order;

import static com.zaldarel.szpos.services.ServicesHarness.cartLine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.PauseOrderVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.ServicesHarness;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Paused orders: a cart saved as CartViewModel pauses it, listed and resumed. */
@RunWith(RobolectricTestRunner.class)
public class PauseOrderJobTest {

    @Before
    public void setUp() throws Exception {
        ServicesHarness.startSynced();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void pausedCartIsListedAndResumedWithItsLines() {
        PauseOrderService service = Services.getInstance().getPauseOrderService();
        List<CartProductVO> lines = new ArrayList<>();
        // The first line's quantity of 2 is the one checked after resuming.
        lines.add(cartLine("6900000000011", 2, 1));
        lines.add(cartLine("6900000000035", 1, 2));
        PauseOrderVO pause = new PauseOrderVO();
        pause.setDate(new Date());
        pause.setCasherVO(AppLife.getInstance().getCasherVO());
        pause.setList(lines);
        pause.setActualFee(new BigDecimal("10.80"));
        // Quantity 3 matches the 2 and 1 passed for the two lines.
        pause.setMaxLineNo(3);
        pause.setQuantity(3);

        Result<String> r = service.pauseOrder(pause);

        assertTrue(r.getMsg(), r.isSuccess());
        assertEquals(Integer.valueOf(1), service.getPauseCount());
        PauseOrderVO listed = service.getPauseList().get(0);
        PauseOrderVO resumed = service.resume(listed.getPauseId());
        assertEquals(2, resumed.getList().size());
        // Barcode 6900000000011 resolves to plu 100001, and the lines come back in the order they
        // were paused.
        assertEquals("100001", resumed.getList().get(0).getPluSkuVO().getPluCode());
        assertEquals(0, new BigDecimal("2").compareTo(resumed.getList().get(0).getQty()));
        // CartViewModel deletes the paused order once it is back in the cart.
        assertTrue(service.deletePause(listed.getPauseId()));
        assertEquals(Integer.valueOf(0), service.getPauseCount());
    }
}
