/*
 * Manual driver that runs PBCAgent2G operations against a sign server and prints what comes back.
 * Each test except testSign2 opens its own connection through connectServer, runs one operation (a
 * debug message, a raw sign and verify, or an encrypt then decrypt), and prints the result
 * together with the agent's return code. main runs only testEnc. The signing and encryption tests
 * share the static identifiers signdn and encdn, so the forward and reverse steps of each test
 * name the same key.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.PBCAgent2G;

public class TestCUPNCP {
    /**
     * Key identifier given to both CUPNCPEncrypt and CUPNCPDecrypt, so the decrypt step in testEnc
     * uses the same value as the encrypt step.
     */
    private static String encdn="011100000011";
    private static String signdn="011100000011";
    public static void main(String[] args) throws Exception {
        testEnc();
    }

    /**
     * Every test that connects goes through here, so the host, port and third argument of
     * openSignServer are set in one place. Callers close the connection with closeSignServer when
     * they are done.
     */
    private static PBCAgent2G connectServer() {
        PBCAgent2G pbc = new PBCAgent2G();
        pbc.openSignServer("10.20.89.240", 10001, "12345678");
        return pbc;
    }

    private static void testClientDebug() {
        PBCAgent2G pbc = connectServer();
        pbc.clientDebug("a debug msg".getBytes());
        pbc.closeSignServer();
    }

    private static void testVerify() throws Exception{
        PBCAgent2G pbc = connectServer();
        byte[] rawdata="<root><MsgHeader><MsgVer>1000</MsgVer><SndDt>2017-08-10T10:55:10</SndDt><Trxtyp>0001</Trxtyp><IssrId>00010000</IssrId><Drctn>11</Drctn><SignSN>4000370700</SignSN><EncSN></EncSN><EncKey></EncKey><MDAlgo>1</MDAlgo><SignEncAlgo>1</SignEncAlgo><EncAlgo></EncAlgo></MsgHeader><MsgBody><BizTp>100001</BizTp><TrxInf><TrxId>0810105510000051</TrxId><TrxDtTm>2017-08-10T10:55:10</TrxDtTm><SettlmtDt>2017-08-10</SettlmtDt><TrxAmt></TrxAmt></TrxInf><RcverInf><RcverAcctIssrId>03039200</RcverAcctIssrId><RcverAcctId>6288888888888888</RcverAcctId><RcverNm>李四</RcverNm><IDTp>01</IDTp><IDNo>110101199001010000</IDNo><MobNo>13000000000</MobNo></RcverInf><SensInf></SensInf><SderInf><SderIssrId>W0ACQ001</SderIssrId><SderAcctIssrId>W0ACQ001</SderAcctIssrId><SderAcctIssrNm>测试机构</SderAcctIssrNm></SderInf><CorpCard><CorpName></CorpName><USCCode></USCCode></CorpCard><ProductInf><ProductTp>00000000</ProductTp><ProductAssInformation>银联在线支付</ProductAssInformation></ProductInf><MrchntInf><MrchntNo></MrchntNo><MrchntTpId></MrchntTpId><MrchntPltfrmNm></MrchntPltfrmNm></MrchntInf><SubMrchntInf><SubMrchntNo></SubMrchntNo><SubMrchntTpId></SubMrchntTpId><SubMrchntPltfrmNm></SubMrchntPltfrmNm></SubMrchntInf><RskInf><deviceMode>设备型号</deviceMode><deviceLanguage>zho</deviceLanguage><sourceIP>127.0.0.1</sourceIP><MAC>00-24-7E-0A-6C-2E</MAC><devId>SEID</devId><extensiveDeviceLocation>+37.12/-121.23</extensiveDeviceLocation><deviceNumber>13888888888</deviceNumber><deviceSIMNumber>4</deviceSIMNumber><accountIDHash>456</accountIDHash><riskScore>0</riskScore><riskReasonCode>原因码</riskReasonCode><mchntUsrRgstrTm>20170711171100</mchntUsrRgstrTm><mchntUsrRgstrEmail>user@mail.example</mchntUsrRgstrEmail><rcvProvince>2900</rcvProvince><rcvCity>2900</rcvCity><goodsClass>0</goodsClass></RskInf></MsgBody></root>".getBytes("UTF-8");
        String signedData="EmNWaI/JnsX9Jpt5FmujyalpkpmhYbWvElXasWyUjO9Kwsr+npFYa71r20TnVBIEHxyWssBTHT8Dxspi8kIy/w==";
        // The signature is checked against the UTF-8 bytes of the message. Encoding with another
        // charset would change the bytes of the non-ASCII element text, so they would no longer
        // match the signed data. The third argument equals the SignSN value in the message header.
        boolean ret=pbc.CUPNCPRawVerify(rawdata, signedData, "4000370700", "1");
        System.out.println(new StringBuffer("verify result:").append(ret));
    }

    private static void testEnc() {
        PBCAgent2G pbc = connectServer();
        byte[] rawdata="12345678952432".getBytes();
        // The printing below shows that index 0 holds the enckey string and index 1 the encmsg
        // string. The whole array goes back into CUPNCPDecrypt with the same key id and the same
        // last argument.
        String[] retAry = pbc.CUPNCPEncrypt(rawdata,encdn, "1");
        byte[] retb=pbc.CUPNCPDecrypt(retAry, encdn, "1");
        System.out.println(new String(retb));
        // The return code is checked only after both calls. When it is negative, the key and
        // cipher text are printed to help diagnose the failure.
        if(pbc.getReturnCode()<0) {
            System.out.println(new StringBuffer("returncode:").append(pbc.getReturnCode()));
            System.out.println(new StringBuffer("enckey:").append(retAry[0]));
            System.out.println(new StringBuffer("encmsg:").append(retAry[1]));
        }
    }
    
    /**
     * Unlike the other tests, this one neither opens nor closes a connection. The caller passes in
     * an agent already opened by connectServer and remains responsible for closing it.
     */
    private static void testSign2(PBCAgent2G pbc) {
        byte[] rawdata="12345678".getBytes();
        String ret = pbc.rawSign(rawdata, signdn);
        System.out.println(new StringBuffer("returncode:").append(pbc.getReturnCode()));
        System.out.println(new StringBuffer("sig:").append(ret));
    }
    
    private static void testSign() {
        PBCAgent2G pbc = connectServer();
        byte[] rawdata="12345678".getBytes();
        // Sign and verify use the same signdn, the same last argument "0" and the same raw bytes,
        // so the verify step checks the signature just produced.
        String ret=pbc.CUPNCPRawSign(rawdata, signdn, "0");
        System.out.println(new StringBuffer("returncode:").append(pbc.getReturnCode()));
        System.out.println(new StringBuffer("sig:").append(ret));
        boolean retv=pbc.CUPNCPRawVerify(rawdata, ret, signdn, "0");
        System.out.println(new StringBuffer("returncode:").append(pbc.getReturnCode()));
        System.out.println(new StringBuffer("ret:").append(retv));
        pbc.closeSignServer();
    }

}
