/*
 * Plain mutable holder of barcode image settings, with int codes for image formats and QR
 * error-correction levels; no setter checks the value it is given.
 */
package cn.com.brivotia.netsign.base;

public class BarCodeParameters {
    
    //Format constants
    public final static int IMAGE_FORMAT_PNG = 0;
    /**
     * imageFormat starts at -1, which matches none of these codes, so a format stays unset until
     * setImageFormat is called.
     */
    public final static int IMAGE_FORMAT_JPEG = 1;
    public final static int IMAGE_FORMAT_GIF = 2;
    
    //QRCode error correcting level
    public final static int QRCODE_ERROR_CORRECTING_L = 0;
    public final static int QRCODE_ERROR_CORRECTING_M = 1;
    /**
     * H is 2 and Q is 3, so the numeric order of the levels is L, M, H, Q.
     */
    public final static int QRCODE_ERROR_CORRECTING_H = 2;
    public final static int QRCODE_ERROR_CORRECTING_Q = 3;
    
    private double totalHeight = 0;
    private double elementWidth = 0;
    private boolean doQuietZone = false;
    private double quietZoneWidth = 0;
    private boolean displayHumanReadable = false;
    private int imageFormat = -1;

    public double getBarHeight() {
        return totalHeight;
    }

    /**
     * The bar height is stored in totalHeight, so getBarHeight and setBarHeight share that one
     * field despite the name difference.
     */
    public void setBarHeight(double barHeight) {
        this.totalHeight = barHeight;
    }

    public double getModuleWidth() {
        return elementWidth;
    }

    /**
     * The module width is stored in elementWidth.
     */
    public void setModuleWidth(double moduleWidth) {
        this.elementWidth = moduleWidth;
    }

    public boolean isDoQuietZone() {
        return doQuietZone;
    }

    public void setDoQuietZone(boolean doQuietZone) {
        this.doQuietZone = doQuietZone;
    }

    public double getQuietZoneWidth() {
        return quietZoneWidth;
    }

    public void setQuietZoneWidth(double quietZoneWidth) {
        this.quietZoneWidth = quietZoneWidth;
    }

    public boolean isDisplayHumanReadable() {
        return displayHumanReadable;
    }

    public void setDisplayHumanReadable(boolean displayHumanReadable) {
        this.displayHumanReadable = displayHumanReadable;
    }
    
    public int getImageFormat(){
        return imageFormat;
    }
    
    /**
     * Any int is accepted, including values outside the format codes above.
     */
    public void setImageFormat(int imageFormat){
        this.imageFormat = imageFormat;
    }
    
}
