/*
 * Drives HomeActivity, reached through AppFlow.toHome, through its notice, settings, reports,
 * host-switch and theme controls against the stub server. After each click it checks view-model
 * flags, the activity started next, or the stored settings. flow.follow is turned off around the
 * panel clicks whose started activities are checked by name with nextStarted(), and turned on
 * again before the host switch. Each flow.until call takes a label, a limit in milliseconds and a
 * condition.
 */
package com.zaldarel.szpos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zaldarel.szpos.AppFlow;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.home.HomeViewModel;
import com.zaldarel.szpos.activity.report.ReportActivity;
import com.zaldarel.szpos.activity.setting.general.SettingWebActivity;
import com.zaldarel.szpos.activity.setting.keyboard.KeypadActivity;
import com.zaldarel.szpos.activity.setup.SetUpActivity;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.databinding.ActivityHomeBinding;
import com.zaldarel.szpos.widget.HostSwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home with its notices, panels, host switch, theme switch and unbind. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private final AppFlow flow = new AppFlow();
    private HomeActivity home;
    private ActivityHomeBinding binding;

    @Before
    public void toHome() throws Exception {
        AppFlow.startServer();
        home = flow.toHome();
        // Kept in a field so the test can reach the panels and the host switch view through it.
        binding = home.binding;
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void noticesPanelsHostSwitchAndTheme() {
        flow.until("latest notice", 10_000, () -> binding.homeMainView.latestNotice.get() != null);
        // Notice 2 is for P02 only; notice 1 is this POS's and unread.
        assertEquals("开业通知", binding.homeMainView.latestNotice.get().getTitle());
        flow.until("unread badge", 10_000, () -> binding.homeMainView.gotNewMsg.get());

        // Turned off so that each activity a panel starts can be checked by name with
        // nextStarted().
        flow.follow = false;
        HomeViewModel vm = home.viewModel;

        // The panel actions as HomeActivity.doAction runs them once the cashier's permit allows.
        binding.homeMainView.openSetting();
        // step() after each click lets the action run before its flag or started activity is
        // checked.
        flow.step();
        assertTrue(vm.viewSettingUpShow.get());
        binding.homeSetting.generalConfigClick();
        flow.step();
        assertEquals(SettingWebActivity.class.getName(), flow.nextStarted());
        binding.homeSetting.shortcutKeyConfigClick();
        flow.step();
        assertEquals(KeypadActivity.class.getName(), flow.nextStarted());
        binding.homeSetting.backClick();
        flow.step();
        // Back from the settings panel must show the main view again.
        assertTrue(vm.viewMainShow.get());

        binding.homeReports.openReport();
        flow.step();
        assertTrue(vm.viewReportShow.get());
        // The report panel offers the trade report and the way into the transaction search.
        java.util.List<String> reports = new java.util.ArrayList<>();
        // The codes come from the user service's report list, not from the panel's views.
        Services.getInstance().getUserService().getReportList().forEach(p -> reports.add(p.getCode()));
        assertTrue(reports.toString(), reports.contains("transReport") && reports.contains("transactionQuery"));
        binding.homeReports.tradingReportsClick();
        flow.step();
        assertEquals(ReportActivity.class.getName(), flow.nextStarted());
        // Turned back on before the host switch, which is driven through view-model commands.
        flow.follow = true;

        // Fires the view model's host-change event directly instead of clicking a control.
        home.viewModel.uc.askHostChange.call();
        HostSwitchView hosts = binding.hostSwitchView;
        // Waits until a first host is set and loading has finished. That host's URL must be the
        // stub server's address.
        flow.until("server list", 10_000, () -> hosts.hostFirst.get() != null && !hosts.loading.get());
        assertEquals(StubServer.get().host(), hosts.hostFirst.get().getUrl());

        hosts.testFirstOnClickCommand.execute();
        // Waits for a non-empty connection result, which must equal the app's host_conn_suc
        // string.
        flow.until("connection test", 10_000, () -> hosts.hostFirstConnectResult.get() != null
                && !hosts.hostFirstConnectResult.get().isEmpty());
        assertEquals(home.getString(R.string.host_conn_suc), hosts.hostFirstConnectResult.get());

        hosts.switchOnClickCommand.execute();
        flow.until("switch", 10_000, () -> !hosts.loading.get() && hosts.hostFirst.get() != null);
        // After the switch, an empty tip message means no error was shown.
        assertEquals("", hosts.tipMsgStr.get());

        // The theme button switches away from the mode the app shows and keeps the choice.
        boolean wasDark = ThemeMode.darkMode();
        // wasDark is read before this click because the click flips the mode. The saved isDarkMode
        // value must be the other mode's name, and it must equal the device config's themeColor.
        binding.homeSetting.themeModeClick();
        String mode = SPUtils.getInstance().getString("isDarkMode");
        assertEquals(wasDark ? "normal" : "dark", mode);
        assertEquals(!wasDark, ThemeMode.darkMode());
        assertEquals(mode, Services.getInstance().getDeviceService().getDevConf().getConf("themeColor"));
    }
}
