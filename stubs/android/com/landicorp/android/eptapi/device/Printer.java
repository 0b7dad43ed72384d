/*
 * Stand-in for the Landi EPT API (com.landicorp.android.eptapi, vendor SDK not served on Maven
 * Central), with only the members CardReaderLIANDI, PrinterLIANDI and BytesValue call.
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.utils.QrCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in printer: each command it was sent is kept, one entry each, in {@link #journal}.
 */
public class Printer {
    private static final Printer INSTANCE = new Printer();
    public final List<String> journal = Collections.synchronizedList(new ArrayList<>());

    public enum Alignment {
        LEFT, CENTER, RIGHT
    }

    public interface Step {
        void doPrint(Printer printer) throws Exception;
    }

    public abstract static class Progress {
        private final List<Step> steps = new ArrayList<>();

        public abstract void doPrint(Printer printer) throws Exception;

        public abstract void onFinish(int error);

        public abstract void onCrash();

        public void addStep(Step step) {
            steps.add(step);
        }

        public void start() throws Exception {
            Printer printer = getInstance();
            try {
                doPrint(printer);
                for (Step step : steps) step.doPrint(printer);
            } catch (Exception e) {
                onCrash();
                return;
            }
            onFinish(printer.getStatus());
        }
    }

    public static Printer getInstance() {
        return INSTANCE;
    }

    /**
     * Always 0 in this stub, so every Progress finishes with 0. The real printer reports its
     * current state, such as running out of paper.
     */
    public int getStatus() {
        return 0;
    }

    /**
     * This stub ignores the call, while the real printer applies the format to the text printed
     * after it.
     */
    public void setPrintFormat(int format, int value) {
    }

    public void setAutoTrunc(boolean autoTrunc) {
    }

    public void printText(Alignment alignment, String text) {
        journal.add("text:" + alignment + ":" + text);
    }

    public void printBarCode(Alignment alignment, String code) {
        journal.add("barcode:" + code);
    }

    public void printQrCode(Alignment alignment, QrCode qrCode, int height) {
        journal.add("qr:" + qrCode.getData());
    }

    public void printImageNew(Alignment alignment, byte[] image) {
        journal.add("image:" + image.length);
    }

    public void feedLine(int lines) {
        journal.add("feed:" + lines);
    }

    public void cutPaper() {
        journal.add("cut");
    }
}
