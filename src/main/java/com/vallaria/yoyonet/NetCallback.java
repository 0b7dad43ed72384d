package com.vallaria.yoyonet;

/**
 * What the network module asks of the SDK: device identity, paths, and the PLU data handlers.
 */
public interface NetCallback {
    String getSerialId();

    String getScaleCode();

    boolean isDebug();

    String getSystem();

    String getPathSku();

    String getPathShortCuts();

    void scaleFinish();

    void deleteScaleData(String json);

    void setScaleData(String json);

    String getVendorKey();

    String getVendorCode();
}
