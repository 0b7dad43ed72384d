package com.zaldarel.szpos.hardware;

import static org.junit.Assert.assertEquals;

import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.ServicesHarness;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/**
 * Labels printed by a weighing scale (2 + six-digit item code + amount [+ weight] + check digit),
 * scanned at the counter, looked up through PluSkuService as the cart does: the weighed apple of
 * the stand-in's catalogue (200001, 12.00/kg).
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleBarcodeTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static PluSkuVO scan(String code) {
        List<DiscPluSkuVO> found = Services.getInstance().getPluSkuService().getPluSku(code, null);
        assertEquals(code, 1, found.size());
        return found.get(0).getPluSku();
    }

    @Test
    public void weighedLabelsGiveTheItemWithItsWeightAndAmount() throws Exception {
        ServicesHarness.startSynced();

        // 18 digits: 15.00 for 1.250 kg.
        PluSkuVO both = scan("220000101500012509");
        assertEquals("200001", both.getPluCode());
        assertEquals(0, new BigDecimal("1.250").compareTo(both.getQty()));
        assertEquals(0, new BigDecimal("15.00").compareTo(both.getActualFee()));

        // 13 digits: the amount only, 18.00 at 12.00/kg is 1.5 kg.
        PluSkuVO amount = scan("2200001018006");
        assertEquals("200001", amount.getPluCode());
        assertEquals(0, new BigDecimal("1.500").compareTo(amount.getQty()));
        assertEquals(0, new BigDecimal("18.00").compareTo(amount.getActualFee()));
    }
}
