/*
 * Wraps one payment record so that it appears as a ZfRecord element nested under ZfData in the
 * stored-value request XML.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import org.simpleframework.xml.Element;

public class ZfData {
    @Element(name = "ZfRecord")
    private ZfRecord zfRecord;

    public void setZfRecord(ZfRecord zfRecord) {
        this.zfRecord = zfRecord;
    }

    public ZfRecord getZfRecord() {
        return zfRecord;
    }

    public ZfData(ZfRecord zfRecord) {
        this.zfRecord = zfRecord;
    }
}
