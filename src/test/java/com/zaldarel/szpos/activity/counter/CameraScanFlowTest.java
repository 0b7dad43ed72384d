package com.zaldarel.szpos.activity.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.zaldarel.szpos.activity.more.CameraScanActivity;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The counter's scan button opens the camera page; the code its decoder reads comes back
 * to the counter's product box, which adds the product to the cart (the pay and member screens
 * take theirs through the same BaseActivity.onActivityResult, by request code).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CameraScanFlowTest {

    @Test
    public void scannedCodeAddsProduct() throws Exception {
        CashierActivity cashier = CounterFlow.openCashier();
        CartViewModel cart = new ViewModelProvider(cashier).get(CartViewModel.class);
        cashier.binding.product.viewModel.scanClickCommand.execute();
        CounterFlow.idle(300);
        ShadowActivity.IntentForResult asked = shadowOf(cashier).getNextStartedActivityForResult();
        assertNotNull("camera page asked for", asked);
        assertEquals(CameraScanActivity.class.getName(), asked.intent.getComponent().getClassName());

        CameraScanActivity scan = Robolectric.buildActivity(CameraScanActivity.class, asked.intent).setup().get();
        CounterFlow.idle(300);
        // What the scanner's decode callback does after its beep (no sound device here): hand the
        // decoded code back as the page's result.
        Field f = CameraScanActivity.class.getDeclaredField("capture");
        f.setAccessible(true);
        Method back = CaptureManager.class.getDeclaredMethod("returnResult", BarcodeResult.class);
        back.setAccessible(true);
        back.invoke(f.get(scan), new BarcodeResult(new Result("6900000000028", null, null, BarcodeFormat.EAN_13), null));
        CounterFlow.idleUntil("scan page done", 5000, scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        shadowOf(cashier).receiveResult(asked.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        CounterFlow.idleUntil("cola in cart", 15000, () -> CounterSaleTest.line(cart, "100002") != null);
    }
}
