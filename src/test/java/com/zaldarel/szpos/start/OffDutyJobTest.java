/*
 * Goes from Home through the off-duty button, a wrong and then a correct cashier PIN, and the
 * OffDutyActivity shift record with its confirm dialog, ending on Login. enterPin types into the
 * PIN dialog's field and presses enter, with pauses around both steps. It is used twice on the
 * same dialog object. Before submitting, every row that asks for input is given its own total fee.
 */
package com.zaldarel.szpos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.zaldarel.szpos.AppFlow;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.home.offduty.OffDutyActivity;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.dialog.AcPinInputDialog;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.viewmodel.offduty.OffDutyItemViewModel;
import com.zaldarel.szpos.widget.CommonButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Shift hand-over. From Home the cashier's password is checked, OffDutyActivity shows the
 * shift record, the hand-over is submitted and Login opens again. (Its receipt lists the shift's
 * pay rows, so it prints only once the shift holds a sale: not reached here.)
 */
@RunWith(RobolectricTestRunner.class)
public class OffDutyJobTest {

    private final AppFlow flow = new AppFlow();

    @Before
    public void startServer() throws Exception {
        AppFlow.startServer();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void handOverChecksThePasswordSubmitsAndReturnsToLogin() {
        HomeActivity home = flow.toHome();
        ((CommonButton) home.binding.homeMainView.findViewById(R.id.offDuty)).getSonView().performClick();
        // The PIN dialog appears only after the off-duty button's inner view takes the click, so
        // the test waits up to ten seconds for it.
        flow.until("password dialog", 10_000, () -> AppFlow.dialog() instanceof AcPinInputDialog);
        AcPinInputDialog pin = (AcPinInputDialog) AppFlow.dialog();

        // A wrong PIN leaves both the dialog and Home in place, so the same dialog object is used
        // again below.
        enterPin(pin, "000000");
        flow.until("wrong password tip", 10_000, () -> flow.shows(home.getString(R.string.tip_pin_error)));
        assertTrue(flow.current() instanceof HomeActivity);

        enterPin(pin, "123456");
        // Only the correct PIN opens OffDutyActivity.
        OffDutyActivity offDuty = flow.waitFor(OffDutyActivity.class, 10_000);
        // A short run gives the shift record time to load before its daily number is read.
        flow.run(300);
        flow.screen("offduty");
        assertTrue(offDuty.viewModel.dailyNo.get() != null && !offDuty.viewModel.dailyNo.get().isEmpty());
        for (OffDutyItemViewModel row : offDuty.viewModel.listTrade) {
            // toPlainString writes the total without exponent notation, e.g. "9.90", so the typed
            // value is the plain amount.
            if (row.needInput()) row.inputValue.set(row.getTotalFee().toPlainString());
        }

        offDuty.binding.lyExit.performClick();
        flow.step();
        // The exit button opens a confirm dialog, and its confirm text is what submits the
        // hand-over.
        flow.clickText(AppFlow.dialog(), offDuty.getString(R.string.confirm));
        // The hand-over gets up to 20 s, twice the other waits, before its result must be set and
        // successful.
        flow.until("hand-over result", 20_000, () -> offDuty.viewModel.shiftResult.get() != null);
        assertTrue(offDuty.viewModel.shiftResult.get().getMsg(), offDuty.viewModel.shiftResult.get().isSuccess());
        flow.screen("offduty-done");

        Dialog result = AppFlow.dialog();
        // Confirming the result dialog is what leads on to Login.
        flow.clickText(result, offDuty.getString(R.string.confirm));
        flow.waitFor(LoginActivity.class, 10_000);
    }

    private void enterPin(AcPinInputDialog pin, String value) {
        // The 600 ms pauses before typing and before pressing enter give the dialog and its field
        // time to handle each step.
        flow.run(600);
        pin.b.editPsw.setText(value);
        flow.run(600);
        pin.b.editPsw.pressEnter();
        flow.step();
    }
}
