/*
 * A service entry that also carries the API password, which ThinCommunitor copies into each
 * outgoing message.
 */
package cn.com.brivotia.netsign.agent.service;

public class NSPSService extends NSService {
    private byte[] apiPasswd;

    public byte[] getApiPasswd() {
        return apiPasswd;
    }

    public void setApiPasswd(byte[] apiPasswd) {
        this.apiPasswd = apiPasswd;
    }
}
