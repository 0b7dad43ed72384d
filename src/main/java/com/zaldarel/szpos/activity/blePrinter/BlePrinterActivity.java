/*
 * Screen for choosing and testing a Bluetooth printer. Toggling the view model's isOpen switch
 * either lists paired devices or closes the printer, and tapping a listed device connects it.
 * Listing runs off the main thread and asks the system to enable Bluetooth when it is off. Back on
 * the main thread, it either offers a pairing dialog when the list is empty or reselects the
 * last-used MAC. Connecting opens no socket here: it records the MAC through BLEPrinterUtil and
 * sends BLE_PRINTER_DESTROY and then BLE_PRINTER_INIT. A broadcast receiver follows adapter on/off
 * and the last printer's disconnection.
 */
package com.zaldarel.szpos.activity.blePrinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.databinding.ActivityBleSettingBinding;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.hardware.print.printer.bluetooth.BLEPrinterUtil;
import com.zaldarel.szpos.hardware.print.printer.bluetooth.BluetoothUtil;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BlePrinterActivity extends BaseActivity<ActivityBleSettingBinding, BlePrinterViewModel> {

    private final static String TAG = "BlePrinterActivity";

    /**
     * Request code for the enable-Bluetooth prompt, matched in onActivityResult.
     */
    private final int REQUEST_ENABLE_BT = 1708;
    private BluetoothSocket bluetoothSocket;

    /**
     * Starts as the saved latest MAC from initData and is replaced on each connect. It picks the
     * device to reselect, filters disconnect broadcasts, and is printed on the test page.
     */
    private String LAST_BLE_MAC;
    private String LAST_BLE_NAME;
    /**
     * Set when the user is sent to the system Bluetooth settings. onResume clears it once and
     * lists the devices again.
     */
    private boolean FOR_SETTING;
    private ConfirmDialog noDeviceDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ble_setting;
    }

    @Override
    public int initVariableId() {
        return 60;
    }

    @Override
    public void initParam() {
        Log.i(TAG, "initParam: 页面初始化。。。");
    }

    @Override
    public void initData() {
        LAST_BLE_MAC = BLEPrinterUtil.getBLEMacLatest();
    }

    @Override
    public void initViewObservable() {

        // Paired with unregisterReceiver in onDestroy.
        regFindReceiver();

        // 监听打开
        viewModel.isOpen.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // ObservableBoolean notifies only when the value changes, so each real toggle runs
                // exactly one of these branches.
                if (viewModel.isOpen.get()) {
                    showDevices();
                } else {
                    bleTip("正在关闭..");
                    closePrinter();
                }
            }
        });
        // 打印
        viewModel.uc.printTest.observe(this, v -> testPrint());

        Messenger.getDefault().register(viewModel, "BLE_DEVICE_CLICK", String.class, mac -> connectDevice(mac));

        // When a connection is reported, the view model marks the device whose MAC was saved most
        // recently.
        Messenger.getDefault().register(this, "BLE_CONNECTED", () -> viewModel.setCurrentDevice(BLEPrinterUtil.getBLEMacLatest()));

        //检查蓝牙
        viewModel.checkBlePrinter();
    }

    /**
     * 显示蓝牙设备
     */
    private void showDevices() {

        // Runs on an io thread after a 300 ms delay. If Bluetooth is off, startBle launches the
        // enable prompt and returns false. The Maybe then completes empty, the success handler is
        // skipped, and listing resumes from onActivityResult or the STATE_ON broadcast.
        Maybe.create(emitter -> {
            if (BluetoothUtil.isBluetoothEnable()) {
                if (startBle()) {
                    bleTip("正在扫描蓝牙打印机");
                    List<BluetoothDevice> list = BluetoothUtil.getPairedPrinterDevices();
                    emitter.onSuccess(list);
                    return;
                }
            }
            //蓝牙不可用或者未启动
            emitter.onComplete();
        }).delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
            bleTip(null);
            viewModel.setDevices((List<BluetoothDevice>) list);
            // The dialog is built once and reused while it exists. Cancel sets it to null, so a
            // later empty result builds a new one.
            if (((List<BluetoothDevice>) list).isEmpty()) {
                if (noDeviceDialog == null) {
                    noDeviceDialog = new ConfirmDialog(this, null, getString(R.string.tip_ble_no_paired), getString(R.string.tip_ble_to_pairing),
                            getString(R.string.cancel), new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void doConfirm() {
                            FOR_SETTING = true;

                            // 打开蓝牙设置进行配对
                            startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                        }

                        @Override
                        public void doCancel() {
                            // 用户取消配对操作，则需要将已打开的设备关闭，状态修正
                            noDeviceDialog = null;
                            // Setting isOpen to false fires the toggle callback, which closes the
                            // printer and saves the closed state.
                            viewModel.isOpen.set(false);
                            viewModel.isConnected.set(false);
                        }
                    });
                }
                // Prevents a second copy when listing runs again, for example from onResume after
                // returning from settings.
                if (!noDeviceDialog.isShowing()) {
                    noDeviceDialog.show();
                }


            } else {

                // 尝试连接上一次使用的设备

                if (!TextUtils.isEmpty(LAST_BLE_MAC)) {
                    // Only the first device whose address matches the last MAC is reselected. If
                    // none matches, nothing is initialised.
                    for (BluetoothDevice b : ((List<BluetoothDevice>) list)) {
                        if (LAST_BLE_MAC.equals(b.getAddress())) {
                            BLEPrinterUtil.setBLEMacLatest(LAST_BLE_MAC);
                            Messenger.getDefault().sendNoMsg("BLE_PRINTER_INIT");
                            break;
                        }
                    }

                }

            }


        }, error -> {

            bleTip(null);
            logger.error("检查已配对的蓝牙设备失败", error);
        });

    }

    private void connectDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        // getRemoteDevice builds a device object from the address alone; the device does not need
        // to be in the list.
        BluetoothDevice device = BluetoothUtil.getDefaultAdapter().getRemoteDevice(mac);
        connectDevice(device);
    }

    private void connectDevice(BluetoothDevice device) {

        if (device == null) {
            return;
        }

        // Only devices whose major class is IMAGING are connected. Any other class returns without
        // a tip or a message.
        if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {

            bleTip("正在连接");
            // The old printer is destroyed first. The new MAC is saved as latest and as connecting
            // before BLE_PRINTER_INIT is sent, so both stored addresses already match the new
            // device when init goes out.
            Messenger.getDefault().sendNoMsg("BLE_PRINTER_DESTROY");
            LAST_BLE_NAME = device.getName();
            LAST_BLE_MAC = device.getAddress();
            BLEPrinterUtil.setBLEMacLatest(LAST_BLE_MAC);
            viewModel.isConnected.set(false);
            saveBleOpt(true);
            Messenger.getDefault().sendNoMsg("BLE_PRINTER_INIT");
        }

    }

    /**
     * 启动蓝牙服务，并初始化各项设备
     */
    private boolean startBle() {


        BluetoothAdapter adapter = BluetoothUtil.getDefaultAdapter();
        boolean enabled = adapter.isEnabled();
        if (!enabled) {

            //请求开启蓝牙，这里使用的是请求，最终结果要在onActivityResult中判断
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The result arrives later in onActivityResult. Until then this method reports the
            // state from before the request.
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }

        //如果蓝牙未打开，此方法会直接返回false，正式启动蓝牙在onActivityResult中进行
        return enabled;
    }

    /**
     * 注册查找设备广播
     */
    private void regFindReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);

        registerReceiver(receiver, filter);
    }

    private void closePrinter() {

        BluetoothUtil.disconnectDevice(bluetoothSocket);
        viewModel.isConnected.set(false);
        bleTip(null);

        saveBleOpt(false);
    }

    /**
     * 保存蓝牙打印机的开关操作：打开时记下正在连接的设备（列表据此标出），关闭时断开打印机
     */
    private void saveBleOpt(boolean opening) {
        if (opening) {
            BLEPrinterUtil.setBLEMacConnecting(LAST_BLE_MAC);
        } else {
            // Closing clears only the open flag; the saved latest MAC is kept for the next
            // reselection.
            BLEPrinterUtil.getInstance().setBleOpen(false);
        }
    }

    /**
     * 测试打印
     */
    private void testPrint() {

        try {
            // Keeps a running count of test prints in preferences under test_ble_prt_times.
            int times = SPUtils.getInstance().getInt("test_ble_prt_times", 0);
            times++;
            SPUtils.getInstance().put("test_ble_prt_times", times);

            StringBuilder sb = new StringBuilder("\n设备品牌:");
            sb.append(Build.BRAND);
            sb.append("\n设备型号:");
            sb.append(Build.MODEL);

            sb.append("\n打印机:");
            // The printer name line stays blank when no device has been connected on this screen,
            // because LAST_BLE_NAME is set only in connectDevice.
            if (!TextUtils.isEmpty(LAST_BLE_NAME)) {
                sb.append(LAST_BLE_NAME);
            }
            sb.append("\n打印机地址:");
            sb.append(LAST_BLE_MAC);
            sb.append("\n打印时间:").append(DateTimes.String.now()).append("\n");
            // The catch covers exceptions thrown while building or starting the print; the
            // returned stream is subscribed with no handlers.
            Printer.getPrinter().printText(sb.toString()).subscribe();
        } catch (Exception e) {
            ToastUtils.showShortSafe("打印失败");
            logger.error(e.getLocalizedMessage());
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_ENABLE_BT: {
                if (resultCode == RESULT_OK) {

                    logger.info("蓝牙已经打开");

                    // The STATE_ON broadcast makes the same two calls, so turning Bluetooth on
                    // through this prompt can run them twice.
                    showDevices();
                    connectDevice(LAST_BLE_MAC);
                } else if (resultCode == RESULT_CANCELED) {
                    // If the switch was on, this fires the toggle callback and closePrinter runs.
                    // The final tip then replaces the closing message and the cleared tip.
                    viewModel.isOpen.set(false);
                    Toast.makeText(this, "必须允许使用蓝牙，才能打印", Toast.LENGTH_SHORT).show();
                    bleTip("请先打开蓝牙");
                }
            }
            break;
        }
    }

    /**
     * 广播说明:
     * BluetoothDevice.ACTION_FOUND 发现设备
     * BluetoothAdapter.ACTION_STATE_CHANGED 蓝牙状态改变
     * BluetoothDevice.ACTION_ACL_CONNECTED 建立连接
     * BluetoothDevice.ACTION_ACL_DISCONNECTED 断开连接
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            switch (action) {
                // 蓝牙打印机断开
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    BluetoothDevice disconnected = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Disconnects from any other device, or broadcasts without a device, leave the
                    // switch alone.
                    if (disconnected == null || !TextUtils.equals(disconnected.getAddress(), LAST_BLE_MAC)) {
                        break;
                    }
                    logger.debug("蓝牙设备已经断开，正在关闭打印程序");
                    // Clearing isOpen here also closes the printer through the toggle callback.
                    viewModel.isOpen.set(false);
                    viewModel.isConnected.set(false);
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    logger.debug("蓝牙设备已连接");
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing state reads as 0, which matches neither case below, so nothing
                    // happens.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        // 已打开
                        case BluetoothAdapter.STATE_ON:

                            logger.debug("蓝牙已经打开");
                            showDevices();
                            connectDevice(LAST_BLE_MAC);
                            break;
                        // 已关闭
                        case BluetoothAdapter.STATE_OFF:
                            logger.debug("蓝牙已经关闭，正在断开蓝牙打印机");
                            // The tip is cleared before isOpen is set to false, so the toggle
                            // callback's closing message stays shown.
                            bleTip(null);
                            viewModel.isOpen.set(false);
                            viewModel.isConnected.set(false);
                            break;
                    }
                    break;
            }
        }
    };


    /**
     * 蓝牙提示
     *
     * @param tip 提示信息
     */
    private void bleTip(String tip) {

        // A null tip clears the status line and is not logged.
        viewModel.bleStatus.set(tip);
        if (tip != null) {
            logger.info(tip);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 如果是返回设置的来的情况，则重新显示设备
        if (FOR_SETTING) {
            FOR_SETTING = false;
            // Lists devices again only if the switch is still on after returning from settings.
            if (viewModel.isOpen.get()) {
                showDevices();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver before the base teardown, matching the registration in
        // initViewObservable.
        unregisterReceiver(receiver);
        super.onDestroy();

    }
}
