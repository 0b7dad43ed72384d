// Stand-in for com.qiniu.android.common.FixedZone (Qiniu Android SDK 8.x, replaced whole): a zone with
// fixed upload hosts.
package com.qiniu.android.common;

public final class FixedZone extends Zone {

    /**
     * East China.
     */
    public static final Zone zone0 = new FixedZone(new String[]{"upload.qiniup.com", "up.qiniup.com"});

    private final String[] upDomains;

    public FixedZone(String[] upDomains) {
        this.upDomains = upDomains;
    }

    @Override
    public String upHost(String token) {
        return upDomains[0];
    }
}
