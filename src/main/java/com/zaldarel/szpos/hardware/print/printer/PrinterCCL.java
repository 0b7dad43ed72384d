/*
 * Drives a USB receipt printer through ESC/POS commands. printText first makes sure a port is
 * open: printConnStatus scans attached USB devices for the pid/vid pair and ConnUsb opens a
 * UsbPort on the match. It then starts a fresh EscCommand buffer and passes the text to the base
 * class's printText. Text, QR, barcode and image calls append to that buffer; sendCutCmd writes
 * the buffer to the port, clears it and cuts. Alignment, cutting and the cash drawer write their
 * bytes to the port at once instead of buffering them.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.gprinter.command.EscCommand;
import com.gprinter.io.UsbPort;
import com.zaldarel.szpos.hardware.print.ESCUtil;
import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.masung.PrintCmd;
import com.zaldarel.szpos.hardware.print.masung.UsbDriver;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.utils.StrKit;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class PrinterCCL extends PrintBase {

    protected static String TAG = PrinterCCL.class.getSimpleName();
    /**
     * Both IDs must match in printConnStatus, but ConnUsb checks only the product ID.
     */
    private final int pid = 0x55, vid = 0x471;
    /**
     * Command buffer for the current receipt; it is null after sendCutCmd until printText creates
     * a new one, and the append methods skip their work while it is null.
     */
    private EscCommand esc;
    private UsbPort usbPort;
    private UsbDevice mUsbDev;
    private UsbDriver mUsbDriver;
    private UsbManager mUsbManager;
    /**
     * Set when the text is blank or the feed write fails; printText passes it into the failed
     * PrintCall.
     */
    private String errorReason;

    public PrinterCCL() {
        esc = new EscCommand();
    }

    @Override
    public boolean initial() {
        // Must run before printing: printConnStatus and setClean use mUsbDriver, and while it is
        // null the resulting exception is caught and the connection is reported as failed.
        getUsbDriverService();
        return false;
    }

    @Override
    public void beforePrint() {
        setClean();
    }

    private void getUsbDriverService() {
        // Creates the manager and driver only once, so later calls reuse the same UsbDriver.
        if (mUsbManager == null) {
            mUsbManager = (UsbManager) Utils.getContext().getSystemService(Context.USB_SERVICE);
            mUsbDriver = new UsbDriver(mUsbManager, Utils.getContext());
        }
    }

    private boolean ConnUsb(UsbDevice dev) {
        boolean re = false;

        // A null device clears the stored device but leaves any open port as it is.
        if (dev == null) {
            mUsbDev = null;
            return re;
        }
        if (dev.getProductId() != pid) {
            return re;
        }
        mUsbDev = dev;
        // Closes the previous port before replacing it so two ports never stay open to the same
        // device.
        if (usbPort != null) {
            usbPort.closePort();
        }
        usbPort = new UsbPort(Utils.getContext(), mUsbDev);
        re = usbPort.openPort();
        return re;
    }

    private boolean printConnStatus() {
        boolean pirntConnStatus = false;
        try {
            // The USB scan runs only while the driver reports no connection; the result is
            // whatever openPort returned for the first device that matches both IDs.
            if (!mUsbDriver.isConnected()) {
                HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
                Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
                while (deviceIterator.hasNext()) {
                    UsbDevice device = deviceIterator.next();
                    // printer
                    if (device.getProductId() == pid && device.getVendorId() == vid) {
                        logger.info("找到 USB 打印机" + device.getManufacturerName() + "," + device.getProductName());
                        pirntConnStatus = ConnUsb(device);
                        break;
                    }
                }
            } else {
                pirntConnStatus = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pirntConnStatus;
    }

    // set clean
    private void setClean() {
        try {
            // Any failure here, including a null driver, is ignored, so beforePrint never stops a
            // print.
            mUsbDriver.write(PrintCmd.SetClean());
        } catch (Exception e) {
        }
    }

    private PendingIntent getPermissionIntent() {
        // The broadcast uses request code 0 and no flags.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(Utils.getContext(), 0,
                new Intent("com.zaldarel.szpos.print.printer.USB_PERMISSION"), 0);
        return pendingIntent;
    }

    @Override
    public Single<PrintCall> printText(String text) {
        return Single.create(emitter -> {
            boolean pirntConnStatus = printConnStatus();
            if (!pirntConnStatus) {
                emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
                return;
            }
            if (StrKit.isBlank(text)) {
                errorReason = "打印内容为空白";
                emitter.onSuccess(new PrintCall(false, -1, errorReason));
                return;
            }
            // Replacing the buffer drops anything left from an earlier receipt that sendCutCmd
            // never flushed, and the initialize command resets the printer's modes at the start of
            // the new one.
            esc = new EscCommand();
            esc.addInitializePrinter();
            PrinterCCL.super.printText(text).subscribe(printCall -> emitter.onSuccess(printCall));
        });
    }

    @Override
    public void printBmpPic(Bitmap bmp, SimpleCallback callback) {
        if (esc != null) {
            byte[] data = null;
            try {
                // The bitmap is converted to raw ESC/POS bytes and appended as a user command; the
                // callback below reports true even when esc is null or the conversion threw.
                data = ESCUtil.bitmapToBytes(bmp, false);
                esc.addUserCommand(data);
            } catch (Exception e) {
                logger.error("ccl打印图片失败", e);
            }
        }
        callback.call(true, null);

    }

    /**
     * 发送切纸命令
     */
    @Override
    public void printCutPager(int feedlineDistance, SimpleCallback callback) {
        // feedlineDistance is not used; cut() always uses its own fixed feed value.
        cut();
        if (callback != null) {
            callback.call(true, "已发送切纸命令");
        }
    }

    @Override
    public void printQrcode(String text, SimpleCallback callback) {
        if (esc != null) {
            try {
                // The error-correction and module-size bytes must come before the data-store and
                // print commands, which is the order the QR sequence needs.
                esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31);
                esc.addSelectSizeOfModuleForQRCode((byte) 3);
                esc.addStoreQRCodeData(text);
                esc.addPrintQRCode();
            } catch (Exception e) {
                logger.error("ccl打印二维码失败", e);
            }
        }
        callback.call(true, null);
    }

    @Override
    public void printBarcode(String text, SimpleCallback callback) {
        if (esc != null) {
            try {
                // Height and width are set before the CODE128 command so they apply to this
                // barcode.
                esc.addSetBarcodeHeight((byte) 0x46);
                esc.addSetBarcodeWidth((byte) 0x2);
                esc.addCODE128(text);
            } catch (Exception e) {
                logger.error("ccl打印条码失败", e);
            }
        }
        callback.call(true, null);
    }

    @Override
    public void printJustTxt(String text, SimpleCallback callback) {
        if (esc != null) {
            esc.addText(text);
        }
        callback.call(true, null);
    }

    /**
     * 发送切纸之前的命令，一般为走纸
     */
    @Override
    public void sendCutCmd() {
        try {
            // The line feed prints whatever is still in the buffer; the whole buffer then goes to
            // the port in a single write.
            esc.addPrintAndLineFeed();
            Vector<Byte> bytes = esc.getCommand();
            usbPort.writeDataImmediately(bytes);
        } catch (Exception e) {
            logger.error("ccl走纸异常", e);
            errorReason = "请检查打印机";
        } finally {
            // Clearing the buffer in finally, even after a failed write, means later appends are
            // skipped until printText builds a new one.
            esc = null;
        }
        cut();
    }

    private void cut() {
        try {
            // A separate EscCommand is used, so cutting works even after the receipt buffer has
            // been set to null.
            EscCommand cutCommand = new EscCommand();
            cutCommand.addCutAndFeedPaper((byte) 8);
            Vector<Byte> CutCommand = cutCommand.getCommand();
            usbPort.writeDataImmediately(CutCommand);
        } catch (Exception e) {
            logger.error("ccl切纸异常", e);
        }
    }

    private void runCmd(byte[] cmds) {
        if (cmds == null) {
            return;
        }
        try {
            // Copies the bytes one by one into a Vector<Byte> because UsbPort takes a Vector;
            // write errors, including a null port, are ignored.
            Vector<Byte> v = new Vector<>(4096, 1024);
            for (byte b : cmds) {
                v.add(b);
            }
            usbPort.writeDataImmediately(v);
        } catch (Exception e) {
        }
    }

    @Override
    public void alignChange(int aligntype, SimpleCallback callback) {
        // These bytes go straight to the port, so they reach the printer ahead of any text still
        // waiting in the esc buffer.
        runCmd(ESCUtil.align(aligntype));
        if (callback != null) {
            callback.call(true, null);
        }
    }

    @Override
    public Single<PrintCall> openDrawer() {
        return Single.create(emitter -> {
            runCmd(ESCUtil.openCashBox());
            // Reports success whether or not the write reached the printer.
            emitter.onSuccess(new PrintCall(true, 0, "钱箱已打开"));
        });
    }

    @Override
    public void destroy() {

    }
}
