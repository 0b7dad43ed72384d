/*
 * Stand-in devices behind the Histone npsdk services: a printer that keeps every committed command
 * (journal), a cash box that counts openings, and a scale that reports the weights a test or run
 * gives it with putWeight(...).
 */
package com.histonepos.npsdk.bind;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.histonepos.npsdk.api.IServiceManager;
import com.histonepos.npsdk.cashbox.ICashBoxService;
import com.histonepos.npsdk.printer.IPrinterService;
import com.histonepos.npsdk.scale.IScaleEventListener;
import com.histonepos.npsdk.scale.IScaleService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoneStandIn extends IServiceManager.Stub {
    public static final HistoneStandIn DEVICES = new HistoneStandIn();

    public final Printer printer = new Printer();
    public final CashBox cashBox = new CashBox();
    public final Scale scale = new Scale();

    @Override
    public IBinder getService(int type) {
        switch (type) {
            case 0:
                return printer;
            case 1:
                return cashBox;
            case 9:
                return scale;
            default:
                return null;
        }
    }

    public static class Printer extends IPrinterService.Stub {
        /** Committed commands, one entry each. */
        public final List<String> journal = Collections.synchronizedList(new ArrayList<>());
        private final List<String> pending = new ArrayList<>();
        private int transactions;

        @Override
        public void setConfig(Bundle config) {
        }

        @Override
        public synchronized void beginTranscation() {
            pending.clear();
        }

        @Override
        public synchronized int endTranscation() {
            return ++transactions;
        }

        @Override
        public synchronized void commit(int transaction) {
            journal.addAll(pending);
            pending.clear();
        }

        @Override
        public synchronized void addQRCode(String text, int size) {
            pending.add("qr:" + text);
        }

        @Override
        public synchronized void addBarcode(String code) {
            pending.add("barcode:" + code);
        }

        @Override
        public void addTextSizeNormal() {
        }

        @Override
        public synchronized void addText(String text, int align) {
            pending.add("text:" + text);
        }

        @Override
        public synchronized void addImage(Bitmap bitmap) {
            pending.add("image:" + bitmap.getWidth() + "x" + bitmap.getHeight());
        }

        @Override
        public synchronized void addFeedLine(int lines) {
            pending.add("feed:" + lines);
        }

        @Override
        public synchronized void addCut() {
            pending.add("cut");
        }

        @Override
        public void setAlign(int align) {
        }

        @Override
        public void openCashBox() {
            journal.add("drawer");
        }
    }

    public static class CashBox extends ICashBoxService.Stub {
        public int opened;
        /** 0 open, 1 closed. */
        public int status = 1;

        @Override
        public void openCashBox(int index) {
            opened++;
            status = 0;
        }

        @Override
        public int getCashBoxStatus() {
            return status;
        }
    }

    public static class Scale extends IScaleService.Stub {
        private IScaleEventListener listener;
        private boolean opened;
        private float gross;
        private float tare;
        private float zero;
        private String status = "FT";

        @Override
        public boolean open(String port) {
            opened = true;
            return true;
        }

        @Override
        public boolean close() {
            opened = false;
            return true;
        }

        @Override
        public void setInterval(int ms) {
        }

        @Override
        public void getWeight(IScaleEventListener listener) throws RemoteException {
            this.listener = listener;
            report();
        }

        @Override
        public int setZeroWeight() throws RemoteException {
            if (!opened) return -1;
            zero = gross;
            report();
            return 0;
        }

        @Override
        public int setTareWeight() throws RemoteException {
            if (!opened) return -1;
            tare = gross - zero;
            report();
            return 0;
        }

        @Override
        public int exitTareWeight() throws RemoteException {
            if (!opened) return -1;
            tare = 0;
            report();
            return 0;
        }

        @Override
        public void config(Bundle config) {
        }

        /** Puts a gross load (kg) on the scale with a status (ST stable, UT unstable, ...). */
        public void putWeight(String status, float grossKg) throws RemoteException {
            this.status = status;
            this.gross = grossKg;
            report();
        }

        private void report() throws RemoteException {
            if (opened && listener != null) {
                listener.onWeightBack(status, gross - zero - tare, tare, "kg");
            }
        }
    }
}
