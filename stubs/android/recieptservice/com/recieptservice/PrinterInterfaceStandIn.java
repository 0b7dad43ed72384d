/*
 * Stand-in device behind recieptservice.PrinterInterface: keeps every command it was sent. A test
 * or run hands it to bindService (e.g. Robolectric's ShadowApplication) for the service intent.
 */
package recieptservice.com.recieptservice;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterInterfaceStandIn extends PrinterInterface.Stub {
    /** Every call this device was sent, one entry each, e.g. "printTextStr:Total 5". */
    public final List<String> journal = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void printQRCode(String text, int size, int errorLevel) {
        journal.add("printQRCode:" + String.valueOf(text) + "," + String.valueOf(size) + "," + String.valueOf(errorLevel));
    }

    @Override
    public void print128BarCode(String text, int width, int height, int textPosition) {
        journal.add("print128BarCode:" + String.valueOf(text) + "," + String.valueOf(width) + "," + String.valueOf(height) + "," + String.valueOf(textPosition));
    }

    @Override
    public void printText(String text) {
        journal.add("printText:" + String.valueOf(text));
    }

    @Override
    public void printBitmap(Bitmap bitmap) {
        journal.add("printBitmap:" + (bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight()));
    }

    @Override
    public void nextLine(int lines) {
        journal.add("nextLine:" + String.valueOf(lines));
    }

    @Override
    public void setAlignment(int align) {
        journal.add("setAlignment:" + String.valueOf(align));
    }

    @Override
    public void printEpson(byte[] data) {
        journal.add("printEpson:" + (data == null ? "null" : android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP)));
    }
}
