/*
 * Takes a snapshot of the device: build properties, attached USB devices and installed apps. Field
 * initializers fill every field when an instance is constructed. The USB and package queries
 * therefore run once per construction and need Utils.getContext() to be ready by then. osInfo
 * formats the build fields by hand, while the USB list and the app map are turned into strings
 * through GsonUtil.
 */
package com.zaldarel.szpos.vo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public class DeviceInfo {
    private String manufacturer = Build.MANUFACTURER;
    private String brand = Build.BRAND;
    private String model = Build.MODEL;  // 手机型号
    private String product = Build.PRODUCT;
    private String incremental = Build.VERSION.INCREMENTAL;
    private String osVersion = Build.VERSION.RELEASE;
    private int osApi = Build.VERSION.SDK_INT;
    /**
     * Null rather than an empty list when no USB device is attached, so getUsbInfoStr then hands
     * null to GsonUtil.
     */
    private List<USBInfo> usbList = getUsbInfo();
    private HashMap<String, String> appList = getAppList();

    public String getUsbInfoStr(){
        return GsonUtil.toStr(usbList);
    }

    public String getAppListStr(){
        return GsonUtil.toStr(appList);
    }

    /**
     * Produces JSON-like text, but the values are single-quoted, so it is not strict JSON.
     */
    public String osInfo(){
        return "{" +
                "manufacturer='" + manufacturer + '\'' +
                ", brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", product='" + product + '\'' +
                ", incremental='" + incremental + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", osApi=" + osApi +
                '}';
    }

    /**
     * 获取APP中的管理包和名称
     */
    public static HashMap<String, String> getAppList() {
        // LinkedHashMap keeps apps in the order the package manager lists them, even though the
        // declared type is HashMap.
        HashMap<String, String> appCodeMap = new LinkedHashMap<>();
        PackageManager packageManager = Utils.getContext().getPackageManager();
        // Flag 0 asks for no extra package details; only the application info is read below.
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        for (PackageInfo pInfo : info) {
            String appLabel = packageManager.getApplicationLabel(pInfo.applicationInfo).toString();
            // Keyed by package name, so each package appears once, mapped to its display label.
            appCodeMap.put(pInfo.applicationInfo.packageName, appLabel);
        }
        return appCodeMap;
    }
    
    /**
     * 获取所有Usb列表
     */
    public static List<USBInfo> getUsbInfo(){
        UsbManager usbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        List<USBInfo> usbInfoList = null;
        // Leaves the list null when the device map is empty.
        if(deviceList.size()>0){
            usbInfoList = new ArrayList<>();
            for (UsbDevice device:deviceList.values()) {
                // Manufacturer and product names need API 23 (M). On older systems only the vendor
                // and product IDs are recorded, and the names stay null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    usbInfoList.add(new USBInfo(device.getVendorId(), device.getProductId(), device.getManufacturerName(),
                            device.getProductName()));
                } else {
                    usbInfoList.add(new USBInfo(device.getVendorId(), device.getProductId(), null, null));
                }
            }
        }
        return usbInfoList;
    }

    /**
     * One attached USB device, reduced to its IDs and its optional names; getUsbInfoStr serializes
     * a list of these.
     */
    public static class USBInfo {
        private int vendorID;
        private int productID;
        private String manufacturerName;
        private String productName;

        public USBInfo(int vendorID, int productID, String manufacturerName, String productName) {
            this.vendorID = vendorID;
            this.productID = productID;
            this.manufacturerName = manufacturerName;
            this.productName = productName;
        }

        @Override
        public String toString() {
            return "{" +
                    "vendorID=" + vendorID +
                    ", productID=" + productID +
                    ", manufacturerName='" + manufacturerName + '\'' +
                    ", productName='" + productName + '\'' +
                    '}';
        }
    }
}
