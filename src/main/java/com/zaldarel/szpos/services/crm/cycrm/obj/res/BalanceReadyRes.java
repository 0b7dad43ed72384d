/*
 * Maps the XML reply that readies a balance payment into the server transaction id.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.res;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "bfcrm_resp", strict = false)
public class BalanceReadyRes extends BaseRes {

    /**
     * Optional, so when the reply lacks this element the id stays null.
     */
    @Element(name = "server_transaction_id", required = false)
    private String serverTransactionId;

    public void setServerTransactionId(String serverTransactionId) {
        this.serverTransactionId = serverTransactionId;
    }

    public String getServerTransactionId() {
        return serverTransactionId;
    }
}
