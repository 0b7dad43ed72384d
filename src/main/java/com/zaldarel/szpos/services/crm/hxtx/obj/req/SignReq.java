/*
 * Holds the sign-in request that Simple XML writes as an InputParameter element, with one child
 * element per field, filled through setters and read back through getters. Its class annotations
 * pair it with SignRes and a service path and mark it for RSA, and it extends BaseReq.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.EncryType;
import com.zaldarel.szpos.posbiz.annotation.Encryption;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.SignRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict = false, Simple XML skips elements in a read document that no field matches instead
 * of failing on them.
 */
@API(code = "12", type = SignRes.class, value = "/soap/IHsCRMWebSrv")
@Encryption(encryp = EncryType.RSA)
@Root(name = "InputParameter", strict = false)
public class SignReq extends BaseReq {
    /**
     * Elements without required = false must hold a non-null value when the request is written,
     * because Simple XML rejects a null required element. So clientCode, passWord, random,
     * userCode, verifyInfo and workKey all need setting before sending.
     */
    @Element(name = "ClientCode")
    private String clientCode;
    /**
     * Computer and TerminalNo are optional, so a null value here is left out of the XML.
     */
    @Element(name = "Computer", required = false)
    private String computer;
    /**
     * The field passWord maps to the element Passwd only through this explicit name, so renaming
     * the field does not change the XML.
     */
    @Element(name = "Passwd")
    private String passWord;
    @Element(name = "Random")
    private String random;
    @Element(name = "TerminalNo", required = false)
    private String terminalNo;
    @Element(name = "UserCode")
    private String userCode;
    @Element(name = "VerifyInfo")
    private String verifyInfo;

    @Element(name = "WorkKey")
    private String workKey;//工作密钥


    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setComputer(String computer) {
        this.computer = computer;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }


    public void setWorkKey(String workKey) {
        this.workKey = workKey;
    }

    public String getRandom() {
        return random;
    }

    public String getClientCode() {
        return clientCode;

    }

    public String getWorkKey() {
        return workKey;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getVerifyInfo() {
        return verifyInfo;
    }

    public String getComputer() {
        return computer;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

}
