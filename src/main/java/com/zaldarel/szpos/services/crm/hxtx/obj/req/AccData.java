/*
 * Wraps exactly one AccRecord so it serializes as an AccRecord child element; that element is
 * required, so the record must be non-null.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import org.simpleframework.xml.Element;

public class AccData {
    @Element(name = "AccRecord")
    private AccRecord accRecord;

    public void setAccRecord(AccRecord accRecord) {
        this.accRecord = accRecord;
    }

    public AccRecord getAccRecord() {
        return accRecord;
    }

    public AccData(AccRecord accRecord) {
        this.accRecord = accRecord;
    }
}
