/*
 * Holds the state of the Bluetooth printer screen: whether Bluetooth is on, a connection flag, the
 * auto-reconnect switch, and a bindable list of device rows drawn with item_bluetooth_device. The
 * screen fills the list through setDevices, which clears it first and pre-marks the row whose
 * address matches the stored connecting MAC. setCurrentDevice later re-marks the rows by MAC. The
 * test-print button only fires the printTest event, so the printing itself is left to whoever
 * observes uc.
 */
package com.zaldarel.szpos.activity.blePrinter;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.hardware.print.printer.bluetooth.BLEPrinterUtil;
import com.zaldarel.szpos.hardware.print.printer.bluetooth.BluetoothUtil;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BlePrinterViewModel extends BaseViewModel {
    private static final String TAG = "BlePrinterViewModel";
    public ObservableBoolean showLoadingAnim = new ObservableBoolean();
    public ObservableBoolean isOpen = new ObservableBoolean(false);
    public ObservableField<String> bleStatus = new ObservableField<>();
    /**
     * Read once from BLEPrinterUtil when the view model is built, so a later change to the stored
     * setting does not show here until the screen is recreated.
     */
    public ObservableBoolean isBleAutoReconnectOpen = new ObservableBoolean(BLEPrinterUtil.isBLEPrinterAutoConnect());
    public ObservableBoolean isConnected = new ObservableBoolean(false);

    public BindingCommand backClick = new BindingCommand(() -> finish());

    public BindingCommand testPrintOnClickCommand = new BindingCommand(() -> {
            this.uc.printTest.call();
    });

    public final ObservableList<BleDeviceItemViewModel> list = new ObservableArrayList<>();

    public final ItemBinding<BleDeviceItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_bluetooth_device);

    public BlePrinterViewModel(Application application) {
        super(application);
    }

    /**
     * When Bluetooth is off, both flags are cleared. When it is on, only isOpen is raised, and
     * isConnected keeps whatever value it had.
     */
    public void checkBlePrinter() {
        if (!BluetoothUtil.isBluetoothOpen()) {//蓝牙软件是否被打开
            isOpen.set(false);
            isConnected.set(false);
        } else {
            isOpen.set(true);
        }
    }

    public class UIChangeObservable {
        public SingleLiveEvent printTest = new SingleLiveEvent<>();//打印测试
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public void setDevices(List<BluetoothDevice> devices) {
        resetBleList();
        final String connectMac = BLEPrinterUtil.getBLEMacConnecting();
        for (BluetoothDevice bluetoothDevice : devices) {
            BleDeviceItemViewModel itemViewModel = new BleDeviceItemViewModel(this, bluetoothDevice);
            // The MAC comparison ignores case, so "aa:bb..." matches "AA:BB...". An empty or null
            // stored MAC marks no row.
            if (!TextUtils.isEmpty(connectMac) && connectMac.equalsIgnoreCase(bluetoothDevice.getAddress())) {//默认连接
                itemViewModel.connected.set(true);
            }
            list.add(itemViewModel);
        }
    }

    /**
     * isConnected is cleared before the empty check, so an empty or null MAC leaves it false and
     * leaves every row unchanged.
     */
    public void setCurrentDevice(String currentDevice) {
        isConnected.set(false);
        if (TextUtils.isEmpty(currentDevice)){
            return;
        }
        for (BleDeviceItemViewModel item : list) {
            if (item != null) {
                // Each non-null row is set to connected only on an exact, case-sensitive match
                // with its deviceMac; all other rows are set to not connected.
                item.connected.set(currentDevice.equals(item.deviceMac));
                // notifyChange forces the row to rebind even when set() left the value unchanged
                // and so raised no event.
                item.connected.notifyChange();
                isConnected.set(true);
            }
        }
    }

    public void resetBleList() {
        list.clear();
    }
}
