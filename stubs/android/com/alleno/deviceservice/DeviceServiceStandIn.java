/*
 * Stand-in for the alleno device service app (com.alleno.deviceservice, bound with the action
 * com.alleno.device_service): the IDeviceService binder a test or run hands to bindService. Its
 * printer keeps every printed item in journal; its readers answer from the card a test or run
 * presents with swipe(...) or tapMifare(...).
 */
package com.alleno.deviceservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.alleno.deviceservice.aidl.IBeeper;
import com.alleno.deviceservice.aidl.IDeviceService;
import com.alleno.deviceservice.aidl.IMagCardReader;
import com.alleno.deviceservice.aidl.IPrinter;
import com.alleno.deviceservice.aidl.IRFCardReader;
import com.alleno.deviceservice.aidl.MagCardListener;
import com.alleno.deviceservice.aidl.PrinterListener;
import com.alleno.deviceservice.aidl.RFSearchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceServiceStandIn extends IDeviceService.Stub {
    public final Printer printer = new Printer();
    public final MagReader magReader = new MagReader();
    public final RfReader rfReader = new RfReader();
    public final Beeper beeper = new Beeper();

    @Override
    public IBinder getPrinter() {
        return printer;
    }

    @Override
    public IBinder getMagCardReader() {
        return magReader;
    }

    @Override
    public IBinder getRFCardReader() {
        return rfReader;
    }

    @Override
    public IBinder getBeeper() {
        return beeper;
    }

    public static class Printer extends IPrinter.Stub {
        /** Printed items, one entry each. */
        public final List<String> journal = Collections.synchronizedList(new ArrayList<>());
        private final List<String> queue = new ArrayList<>();

        @Override
        public synchronized void addText(Bundle format, String text) {
            queue.add("text:" + text);
        }

        @Override
        public synchronized void addBarCode(Bundle format, String barCode) {
            queue.add("barcode:" + barCode);
        }

        @Override
        public synchronized void addQrCode(Bundle format, String qrCode) {
            queue.add("qr:" + qrCode);
        }

        @Override
        public synchronized void addImage(Bundle format, byte[] imageData) {
            queue.add("image:" + imageData.length);
        }

        @Override
        public synchronized void feedLine(int lines) {
            queue.add("feed:" + lines);
        }

        @Override
        public synchronized void cutPaper() {
            queue.add("cut");
        }

        @Override
        public int getStatus() {
            return 0;
        }

        @Override
        public void startPrint(PrinterListener listener) throws RemoteException {
            synchronized (this) {
                journal.addAll(queue);
                queue.clear();
            }
            if (listener != null) listener.onFinish();
        }
    }

    public static class MagReader extends IMagCardReader.Stub {
        private MagCardListener listener;

        @Override
        public synchronized void searchCard(int timeout, MagCardListener listener) {
            this.listener = listener;
        }

        @Override
        public synchronized void stopSearch() {
            listener = null;
        }

        /** Swipes a card; returns false when no search was waiting. */
        public boolean swipe(String track1, String track2, String track3) throws RemoteException {
            MagCardListener l;
            synchronized (this) {
                l = listener;
                listener = null;
            }
            if (l == null) return false;
            Bundle b = new Bundle();
            b.putString("TRACK1", track1);
            b.putString("TRACK2", track2);
            b.putString("TRACK3", track3);
            l.onSuccess(b);
            return true;
        }
    }

    public static class RfReader extends IRFCardReader.Stub {
        private RFSearchListener listener;
        private Map<Integer, byte[]> blocks = new HashMap<>();
        private byte[] key;
        private int authSector = -1;

        @Override
        public synchronized void searchCard(RFSearchListener listener) {
            this.listener = listener;
        }

        @Override
        public synchronized void stopSearch() {
            listener = null;
        }

        @Override
        public synchronized int activate(String driver, byte[] responseData) {
            return blocks.isEmpty() ? -1 : 0;
        }

        @Override
        public synchronized int authBlock(int blockNo, int keyType, byte[] key) {
            authSector = Arrays.equals(this.key, key) ? blockNo / 4 : -1;
            return authSector < 0 ? -1 : 0;
        }

        @Override
        public synchronized int readBlock(int blockNo, byte[] data) {
            byte[] b = blocks.get(blockNo);
            if (b == null || blockNo / 4 != authSector) return -1;
            System.arraycopy(b, 0, data, 0, Math.min(b.length, data.length));
            return 0;
        }

        /** Presents a Mifare card of the given type; returns false when no search was waiting. */
        public boolean tapMifare(int cardType, byte[] key, Map<Integer, byte[]> cardBlocks) throws RemoteException {
            RFSearchListener l;
            synchronized (this) {
                this.key = key;
                this.blocks = new HashMap<>(cardBlocks);
                this.authSector = -1;
                l = listener;
                listener = null;
            }
            if (l == null) return false;
            l.onCardPass(cardType);
            return true;
        }
    }

    public static class Beeper extends IBeeper.Stub {
        public int beeps;

        @Override
        public void startBeep(int msec) {
            beeps++;
        }
    }
}
