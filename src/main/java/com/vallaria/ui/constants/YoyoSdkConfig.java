package com.vallaria.ui.constants;

/**
 * Options the host app gives the SDK at init.
 */
public class YoyoSdkConfig {
    /** Load the engine libraries downloaded at run time instead of the bundled ones. */
    private boolean loadSoDynamically = false;
    /** Poll the cloud for a scanned activation QR code. */
    private boolean openScanCodeActivation = true;
    private boolean debug = false;

    public boolean isLoadSoDynamically() {
        return loadSoDynamically;
    }

    public void setLoadSoDynamically(boolean loadSoDynamically) {
        this.loadSoDynamically = loadSoDynamically;
    }

    public boolean isOpenScanCodeActivation() {
        return openScanCodeActivation;
    }

    public void setOpenScanCodeActivation(boolean openScanCodeActivation) {
        this.openScanCodeActivation = openScanCodeActivation;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
