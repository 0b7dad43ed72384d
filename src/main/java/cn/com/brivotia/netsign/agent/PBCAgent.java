/*
 * Exposes static helpers that send signing, verification and certificate-management requests
 * through one shared CommunitorManager, and turn the replies into result codes or NetSignResult
 * objects. A static block first installs the crypto provider and reads test and connection
 * settings from system properties. initialize must run before any sending method, because it
 * builds the manager they all use. Each request builds an NSMessage named after a server
 * processor, fills in its fields, and sends it with sendMsgAndCheck, which throws when the reply
 * code is negative. The public wrappers catch those exceptions and return the error code.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.jce.provider.InfosecProvider;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import cn.com.brivotia.netsign.agent.newcommunitor.CommunitorManager;
import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.base.NSMessageOpt;
import cn.com.brivotia.netsign.frame.config.ExtendedConfig;
import cn.com.brivotia.util.encoders.Base64;

import java.security.MessageDigest;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PBCAgent
{
	/**
	 * Option values for the last verifyBondMsg overload: after a good verification, 1 uploads the
	 * signer's certificate and 2 deletes it.
	 */
	public static final int BOND_OPTION_ADDITIONCERT=1;
	public static final int BOND_OPTION_REVOKECERT=2;
	
    public static final int DNORDER_NATIVE=0;
    public static final int DNORDER_POSITIVE=1;
	public static final int DNORDER_HTONL=2;
    /**
     * Set only by initialize and also handed to NetSignAgent.cm, so both classes send through the
     * same manager; it stays null until initialize runs.
     */
    private static CommunitorManager communitorManager;

    static 
    {
        // If the position is past the end of the provider list, Java appends the provider at the
        // end. If a provider with the same name is already installed, the call adds nothing.
        Security.insertProviderAt(new InfosecProvider(), 100);
        String isAutoTest=System.getProperty("cn.com.brivotia.netsign.agent.servicetest.isautotest");
        if(isAutoTest!=null)
        {
            // Only the exact value "yes" turns auto-test on; any other value turns it off, and a
            // missing property leaves the setting unchanged.
            if(isAutoTest.equals("yes"))
                NetSignAgentRes.setAutoTest(true);
            else
                NetSignAgentRes.setAutoTest(false);
        }
        String testInterStr=System.getProperty("cn.com.brivotia.netsign.agent.servicetest.interval");
        if(testInterStr!=null)
        {
            // A value that does not parse, or a negative one, is silently ignored, so the existing
            // interval stays in effect.
            try
            {
                long testInter=Long.parseLong(testInterStr);
                if(testInter>=0)
                    NetSignAgentRes.setTestInterval(testInter);
            }catch(Exception e)
            {}
        }

        String connectionModeStr=System.getProperty("cn.com.brivotia.netsign.agent.connection.mode");
        if(connectionModeStr!=null)
        {
            try
            {
                int mode=Integer.parseInt(connectionModeStr);
                // Together with the next check this accepts modes 0 to 3: for example mode 4 gives
                // 4-4=0 and is dropped.
                if(mode>=0)
                    if(4-mode>0)
                        NetSignAgentRes.setConnectionMode(mode);
            }catch(Exception e)
            {}
        }
    }
	
	public static void setServiceTestInterval(long testInter)
	{
		if(testInter>=0)
			NetSignAgentRes.setTestInterval(testInter);
	}
	
	public static void setServiceTestIsTest(boolean isTest)
	{
        NetSignAgentRes.setAutoTest(isTest);
	}
	
	/**
	 * Unlike the static block, no range check is applied here; the value is passed straight
	 * through.
	 */
	public static void setConnectionMode(int mode)
	{
		NetSignAgentRes.setConnectionMode(mode);
	}
	
    public static int initialize(NetSignService[] servs)
    {
        // A null or empty array returns -1026 before any state changes, so an earlier manager, if
        // any, stays in place.
        if (servs == null || servs.length == 0) return -1026;
        NetSignAgentRes.setUseConnectionPool(true);
        // The pool size comes from the first service only, and it applies to every service added
        // below.
        NetSignAgentRes.setMaxPoolSize(servs[0].getPoolSize());
        communitorManager = new CommunitorManager(false);
        for(int i=0,len=servs.length;i<len;i++)
           communitorManager.addService(servs[i]);
        NetSignAgent.cm = communitorManager;
		// Sets the text encoding to GBK globally for the framework's configuration, not only for
		// this class.
		ExtendedConfig.setEncoding("GBK");
        return 1;
    }

    public static X509Certificate generateCert(byte[] encodedCert) throws Exception
    {
        return NetSignAgent.generateCertificate(encodedCert);
    }

    public static int[] uploadCert(String bankName, X509Certificate cert)
    {
        NSMessage message=NetSignAgentUtil.createMessage("UploadRAWCertProcessor");
        message.setCert(cert);
		message.setBankName(bankName);
        // Sends the same message to every configured service; the reply array has one slot per
        // service.
        NSMessageOpt[] optArr=communitorManager.sendAll(message);
				
		int[] resultArr=new int[optArr.length];
		// A null reply leaves its slot at 0. For example, with three services where the second
		// gives no reply, the result is {r0, 0, r2}.
		for(int i=0,len=optArr.length;i<len;i++)
		{
			NSMessageOpt oper=optArr[i];
			if(oper!=null)
				resultArr[i]=oper.getResult();
		}
		return resultArr;
    }

    /**
     * Same as the two-argument overload, but the bank ID is also put in the message.
     */
    public static int[] uploadCert(String bankName,String bankID, X509Certificate cert)
    {
        NSMessage message=NetSignAgentUtil.createMessage("UploadRAWCertProcessor");
        message.setCert(cert);
        message.setBankName(bankName);
        message.setBankID(bankID);
        NSMessageOpt[] optArr=communitorManager.sendAll(message);
				
		int[] resultArr=new int[optArr.length];
		for(int i=0,len=optArr.length;i<len;i++)
		{
			NSMessageOpt oper=optArr[i];
			if(oper!=null)
				resultArr[i]=oper.getResult();
		}
		return resultArr;
    }

    public static int[] deleteCert(String dn)
    {
        NSMessage message=NetSignAgentUtil.createMessage("DeleteRAWCertProcessor");
        message.setSignCertDN(dn);
        NSMessageOpt[] optArr=communitorManager.sendAll(message);
				
		int[] resultArr=new int[optArr.length];
		for(int i=0,len=optArr.length;i<len;i++)
		{
			NSMessageOpt oper=optArr[i];
			if(oper!=null)
				resultArr[i]=oper.getResult();
		}
		return resultArr;
    }

    /**
     * Sends the certificate along with the DN, so the server gets both to identify what to delete.
     */
    public static int[] deleteCert(String dn, X509Certificate cert)
    {
        NSMessage message=NetSignAgentUtil.createMessage("DeleteRAWCertProcessor");
        message.setSignCertDN(dn);
        message.setCert(cert);
        NSMessageOpt[] optArr=communitorManager.sendAll(message);
				
		int[] resultArr=new int[optArr.length];
		for(int i=0,len=optArr.length;i<len;i++)
		{
			NSMessageOpt oper=optArr[i];
			if(oper!=null)
				resultArr[i]=oper.getResult();
		}
		return resultArr;
    }

    public static X509Certificate downloadCert(String dn)
    {
        NSMessage message=NetSignAgentUtil.createMessage("DownloadRAWCertProcessor");
        message.setSignCertDN(dn);
        NSMessageOpt opt;
        // Any agent or server failure is printed and turned into a null return, so callers cannot
        // tell which error occurred.
        try
        {
            opt=sendMsgAndCheck(message);
            X509Certificate cert=opt.getCert();
            return cert;
        }
        catch (NetSignAgentException e)
        {
            e.printStackTrace();
            return null;
        }
        catch (ServerProcessException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static NetSignResult generateBondMsg(byte[] plainText, String dn)
    {
        NetSignResult netSignResult=new NetSignResult();
        try
        {
            // If the call throws, this assignment never happens, so the error code is set on the
            // empty result created above.
            netSignResult=PBCDetachedSignature(plainText,dn);
        }
        catch (NetSignAgentException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        catch (ServerProcessException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        return netSignResult;
    }

    public static NetSignResult PBCDetachedSignature(byte[] plainText,String dn) throws NetSignAgentException, ServerProcessException
    {
        NSMessage message= NetSignAgentUtil.createMessage("DetachedSignProcessor");
        // The plain text is zipped and then encrypted; both helpers also receive the message, and
        // the result replaces the plain text that is sent.
        byte[] zippedData= NetSignAgentUtil.checkAndZip(plainText,message);
        byte[] encryptedData= NetSignAgentUtil.checkAndEncrypt(zippedData,message);
        message.setPlainText(encryptedData);
        message.setUsedTSA(false);
        message.setSignCertDN(dn);
        NSMessageOpt opt=sendMsgAndCheck(message);
        return NetSignAgentUtil.signatureResult(opt);
    }


    /**
     * The processor name is the prefix joined to "DetachedSignProcessor": prefix "X" gives
     * "XDetachedSignProcessor", and a null prefix gives "nullDetachedSignProcessor". Unlike
     * generateBondMsg, exceptions are thrown to the caller.
     */
    public static NetSignResult generateUnstandardBondMsg(byte[] plainText, String dn, String prefix) throws NetSignAgentException,
            ServerProcessException
    {
        NSMessage message= NetSignAgentUtil.createMessage(prefix+"DetachedSignProcessor");
        byte[] zippedData= NetSignAgentUtil.checkAndZip(plainText,message);
        byte[] encryptedData= NetSignAgentUtil.checkAndEncrypt(zippedData,message);
        message.setPlainText(encryptedData);
        message.setUsedTSA(false);
        message.setSignCertDN(dn);
        NSMessageOpt opt=sendMsgAndCheck(message);
        return NetSignAgentUtil.signatureResult(opt);
    }

    public static NetSignResult verifyBondMsg(byte[] plainText, byte[] cryptoText)
    {
        NetSignResult netSignResult=new NetSignResult();
        try
        {
            // Passes null and true through to NetSignAgent.detachedVerify; any error becomes the
            // result code on a fresh result.
            netSignResult=NetSignAgent.detachedVerify(plainText, cryptoText, null, true);
        }
        catch (NetSignAgentException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        catch (ServerProcessException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        return netSignResult;
    }

    public static NetSignResult verifyBondMsg(byte[] plainText, String cryptoText)
    {
        NetSignResult netSignResult=new NetSignResult();
        try
        {
            netSignResult=NetSignAgent.detachedVerify(plainText, cryptoText, null, true);
        }
        catch (NetSignAgentException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        catch (ServerProcessException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        return netSignResult;
    }

    public static NetSignResult verifyUnstandardBondMsg(byte[] plainText, String cryptoText, String prefix)
    {
        NetSignResult netSignResult=new NetSignResult();
        try
        {
            netSignResult=NetSignAgent.unstandardDetachedVerify(plainText, cryptoText, null, true, prefix);
        }
        catch (NetSignAgentException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        catch (ServerProcessException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        return netSignResult;
    }

    /**
     * Verifies first. Only a result of 0 or more triggers the certificate action chosen by option;
     * any other option value means verification only.
     */
    public static NetSignResult verifyBondMsg(byte[] plainText, String cryptoText, String bankName, String bankID, int option)
    {
        NetSignResult netSignResult=verifyBondMsg(plainText,cryptoText);
        if(netSignResult.getResult()>-1)
        {
            if(option==BOND_OPTION_ADDITIONCERT)
            {
                // Uploads the signer's certificate taken from the verification result to all
                // services.
                int[] results=uploadCert(bankName,bankID,netSignResult.getSignCert());
                // The first negative per-service code replaces the success result, and later codes
                // are not checked: {1, -5, -7} gives -5. Slots with no reply hold 0 and count as
                // success.
                for(int i=0,len=results.length;i<len;i++)
                {
                    int result=results[i];
                    if(result<0)
                    {
                        netSignResult.setResult(result);
                        break;
                    }
                }
            }else if(option==BOND_OPTION_REVOKECERT)
            {
                X509Certificate cert=netSignResult.getSignCert();
                int[] results;
				// With no bank ID, the signer's subject DN is used as the delete key; otherwise
				// the bank ID is sent in the DN field.
				if(bankID==null||bankID.equals(""))
					results=deleteCert(netSignResult.getSignCert().getSubjectDN().getName(),cert);
				else
					results=deleteCert(bankID,cert);
				
                for(int i=0,len=results.length;i<len;i++)
                {
                    int result=results[i];
                    if(result<0)
                    {
                        netSignResult.setResult(result);
                        break;
                    }
                }
            }
        }
        return netSignResult;
    }

    public static NetSignResult signMsg(byte[] plainText, String dn)
    {
        NetSignResult netSignResult=new NetSignResult();
        try
        {
            netSignResult=PBCRAWSignature(plainText,dn);
        }
        catch (NetSignAgentException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        catch (ServerProcessException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        return netSignResult;
    }

    /**
     * Follows the same zip-then-encrypt steps as PBCDetachedSignature, but asks a different
     * processor.
     */
    public static NetSignResult PBCRAWSignature(byte[] plainText, String dn) throws NetSignAgentException, ServerProcessException
    {
        NSMessage message= NetSignAgentUtil.createMessage("RAWSignProcessor");
        byte[] zippedData= NetSignAgentUtil.checkAndZip(plainText,message);
        byte[] encryptedData= NetSignAgentUtil.checkAndEncrypt(zippedData,message);
        message.setPlainText(encryptedData);
        message.setUsedTSA(false);
        message.setSignCertDN(dn);
        NSMessageOpt opt=sendMsgAndCheck(message);
        return NetSignAgentUtil.signatureResult(opt);
    }

    public static NetSignResult verifyMsg(byte[] plainText, byte[] cryptoText, String dn)
    {
        NetSignResult netSignResult=new NetSignResult();
        NSMessage message=NetSignAgentUtil.createMessage("PBCRAWVerifyProcessor");
        try
        {
            // Only zipping is applied to the plain text for verification; no encryption step is
            // done here, unlike the signing paths.
            byte[] zippedData= NetSignAgentUtil.checkAndZip(plainText,message);
            message.setCryptoText(cryptoText);
            message.setPlainText(zippedData);
            message.setSignCertDN(dn);
            NSMessageOpt opt=sendMsgAndCheck(message);
            netSignResult=NetSignAgentUtil.rawVerifyResult(opt);
        }
        catch (NetSignAgentException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        catch (ServerProcessException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        return netSignResult;
    }

    public static NetSignResult verifyMsg(byte[] plainText, String cryptoText, String dn)
    {
        NetSignResult netSignResult=new NetSignResult();
        NSMessage message=NetSignAgentUtil.createMessage("PBCRAWVerifyProcessor");
        try
        {
            byte[] zippedData= NetSignAgentUtil.checkAndZip(plainText,message);
            // The String overload expects Base64 text and decodes it before sending; the byte[]
            // overload sends the signature bytes as given.
            message.setCryptoText(Base64.decode(cryptoText.getBytes()));
            message.setPlainText(zippedData);
            message.setSignCertDN(dn);
            NSMessageOpt opt=sendMsgAndCheck(message);
            netSignResult=NetSignAgentUtil.rawVerifyResult(opt);
        }
        catch (NetSignAgentException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        catch (ServerProcessException e)
        {
            e.printStackTrace();
            netSignResult.setResult(e.getErrorCode());
        }
        return netSignResult;
    }

    /**
     * Returns 0 when NetSignAgent.rawVerify finishes without throwing, and otherwise the
     * exception's error code.
     */
    public static int verifyMsg(byte[] plainText, byte[] cryptoText, X509Certificate cert)
    {
        try
        {
            NetSignAgent.rawVerify(plainText, cryptoText, null, cert);
        }
        catch (NetSignAgentException e)
        {
            e.printStackTrace();
            return e.getErrorCode();
        }
        catch (ServerProcessException e)
        {
            e.printStackTrace();
            return e.getErrorCode();
        }
        return 0;
    }

    public static int verifyMsg(byte[] plainText, String cryptoText, X509Certificate cert)
    {
        try
        {
            NetSignAgent.rawVerify(plainText, cryptoText, null, cert);
        }
        catch (NetSignAgentException e)
        {
            e.printStackTrace();
            return e.getErrorCode();
        }
        catch (ServerProcessException e)
        {
            e.printStackTrace();
            return e.getErrorCode();
        }
        return 0;
    }

    public static byte[] messageDigest(byte[] srcData, String algName)
    {
        if(srcData==null)
            return null;
        String thrAlgName=algName;
        // Both null and empty algorithm names fall back to SHA1.
        if(algName==null||algName.equals(""))
            thrAlgName="SHA1";
        byte[] hash;
        try
        {
            // The provider is asked for by name, so an unknown algorithm or a missing provider
            // throws. That is caught below and gives null.
            MessageDigest md = MessageDigest.getInstance(thrAlgName,"INFOSEC");
            hash=md.digest(srcData);
            return hash;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false for null input, for a failed digest, or for a mismatch. Arrays.equals compares
     * both length and content.
     */
    public static boolean verifyMessageDigest(byte[] srcData, byte[] dest, String algName)
    {
        if(srcData==null||dest==null)
            return false;
        String thrAlgName=algName;
        if(algName==null||algName.equals(""))
            thrAlgName="SHA1";
        byte[] hash;
        try
        {
            MessageDigest md = MessageDigest.getInstance(thrAlgName,"INFOSEC");
            hash=md.digest(srcData);
            return Arrays.equals(hash,dest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public static List getCertList(int option)
    {
    	// Negative options are clamped to 0 before being sent as the connection parameter.
    	if(option<0)
    		option=0;
        NSMessage message= NetSignAgentUtil.createMessage("GetRAWCertListProcessor");
        try
        {
            message.setSignCertDN("all");//虚假名字
            // Always uses the short-connection overload, because only that overload takes the
            // option parameter.
            NSMessageOpt opt=sendMsgAndCheck(message,option);
            // The reply packs all names into the DN field, separated by '|'.
            String str=opt.getSignCertDN();
            ArrayList list=null;
            if(str!=null&&!str.equals(""))
            {
                list=new ArrayList();
                // The pipe is escaped because split takes a regex. The input " a | |b" yields
                // ["a","b"]: parts are trimmed and blank ones dropped.
                String[] tmpStrs=str.split("\\|");
                for(int i=0,len=tmpStrs.length;i<len;i++)
                {
                	if(tmpStrs[i].trim().equals(""))
                		continue;
                	list.add(tmpStrs[i].trim());
                }
            }
			// Null is returned both for an empty reply and on error, so null does not tell "no
			// certificates" from failure.
			return list;
        }
        catch (NetSignAgentException e)
        {
            e.printStackTrace();
            return null;
        }
        catch (ServerProcessException e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    public static byte[] decodeBase64(String str)
    {
        return Base64.decode(str);
    }

    public static String encodeBase64(byte[] src)
    {
        // Builds the string with the platform's default charset.
        return new String(Base64.encode(src));
    }
	
	public static void setDNOrder(int order)
	{
		NetSignAgentRes.setOrderDN(order);
	}

    /**
     * Always uses a short connection, whatever the pool setting, and passes param to the manager.
     */
    static NSMessageOpt sendMsgAndCheck(NSMessage message, int param) throws NetSignAgentException, ServerProcessException
    {
        NSMessageOpt opt = communitorManager.sendMessageUsingShrotConnection(message,param);
        checkResult(opt);
        return opt;
    }
	
	static NSMessageOpt sendMsgAndCheck(NSMessage message) throws NetSignAgentException, ServerProcessException
    {
        NSMessageOpt opt;
        // initialize turns the pool flag on, so after it runs, requests use long connections
        // unless something else clears the flag.
        if(NetSignAgentRes.isUseConnectionPool())
            opt = communitorManager.sendMessageUsingLongConnection(message);
        else
            opt = communitorManager.sendMessageUsingShrotConnection(message);
        checkResult(opt);
        return opt;
    }

    static void checkResult(AbstractMessage message) throws ServerProcessException
    {
        // Codes of 0 or more pass. A negative code is logged when a debug writer is set, then
        // thrown with the server's code and message, which the public wrappers turn back into
        // return values.
        if (message.getResult() < 0)
        {
            if (NetSignAgent.getDebugWriter() != null)
            {
                NetSignAgent.getDebugWriter().println(new Date() + " Server process failed, the error code is " + message.getResult() +
                        ", the error is " + message.getErrMsg());
            }
            throw new ServerProcessException(message.getResult(), message.getErrMsg());
        }
    }

}
