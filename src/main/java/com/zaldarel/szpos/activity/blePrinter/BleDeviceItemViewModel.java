/*
 * Row model for one paired Bluetooth device in the printer list. It copies the name and MAC from
 * the device at construction. On a tap it clears connected and sends the MAC under
 * BLE_DEVICE_CLICK, which BlePrinterActivity handles by connecting to that device.
 */
package com.zaldarel.szpos.activity.blePrinter;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.ToastUtils;

public class BleDeviceItemViewModel extends ItemViewModel<BlePrinterViewModel> {

    public String deviceName;
    public String deviceMac;
    public ObservableBoolean connected = new ObservableBoolean(false);

    public BindingCommand itemOnClickCommand = new BindingCommand(() -> {
        // An empty or null MAC only shows a toast; no message is sent and connected is left as it
        // is.
        if (TextUtils.isEmpty(deviceMac)) {
            ToastUtils.showShort("该设备无法使用");
            return;
        }
        connected.set(false);
        Messenger.getDefault().send(deviceMac, "BLE_DEVICE_CLICK");
    });

    public BleDeviceItemViewModel(@NonNull BlePrinterViewModel viewModel, BluetoothDevice device) {
        super(viewModel);
        deviceName = device.getName();
        deviceMac = device.getAddress();
    }

}
