/*
 * Stand-in for the Hisense HI98 device SDK class SDKAPI (vendor jar in the project's package, not in
 * the tree), with only the members PrinterHISENSEHI98 and CardReaderHI98/HI98T call. The printer
 * part keeps what it printed in journal; the magnetic reader part goes through the bundled
 * com.zalmevik.pos.magic.MagCard (the only writer of TrackResult), i.e. through the "pos" service.
 */
package com.zaldarel.szpos.hardware.print.printer.hisense;

import android.graphics.Bitmap;

import com.zalmevik.pos.magic.MagCard;
import com.zalmevik.pos.magic.TrackResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SDKAPI {
    private static SDKAPI instance;

    /** Printed items, one entry each, in print order. */
    public final List<String> journal = Collections.synchronizedList(new ArrayList<>());
    private final List<String> buffer = new ArrayList<>();
    private MagCard magCard;

    public static synchronized SDKAPI getInstance() {
        if (instance == null) instance = new SDKAPI();
        return instance;
    }

    public int initPrinter() {
        synchronized (buffer) {
            buffer.clear();
        }
        return 0;
    }

    public void setPrnText(String text, int fontSize, int align) {
        synchronized (buffer) {
            buffer.add("text:" + text);
        }
    }

    public void setPrnBitmap(Bitmap bitmap, int align) {
        synchronized (buffer) {
            buffer.add("image:" + bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }

    public int startPrint() {
        synchronized (buffer) {
            journal.addAll(buffer);
            buffer.clear();
        }
        return 0;
    }

    public void feedPaper(int lines, int mode) {
        journal.add("feed:" + lines);
    }

    public void cutPaper() {
        journal.add("cut");
    }

    private MagCard mag() {
        if (magCard == null) magCard = new MagCard();
        return magCard;
    }

    public int openMagReader() {
        return mag().Mag_Open();
    }

    public void resetMagReader() {
        mag().Mag_Reset();
    }

    public void closeMagReader() {
        mag().Mag_Close();
    }

    /** 0 when a card has been swiped. */
    public int isMagSwiped() {
        return mag().Mag_Swiped() == MagCard.MAG_OK ? 0 : -1;
    }

    public int readMagData(TrackResult result) {
        return mag().Mag_Read(result);
    }
}
