/*
 * Round trips digital envelopes through NetSignAgent. init loads settings once. test3 and
 * testEnvelope each make an envelope for a recipient DN, take the enveloped text from the result,
 * decrypt it with the same DN and print the recovered plain text. test decrypts an envelope read
 * from disk, and test2 only encrypts. main runs init, testEnvelope and test3 in that order; init
 * only prints its own failure, so the tests still run afterwards.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignResult;
import cn.com.brivotia.netsign.crypto.util.Base64;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.PropertyResourceBundle;

public class TestEnvelope {
	
	public static void main(String[] args) throws Exception {
		init();
		testEnvelope();
		test3();
	}
	
	public static void init() {
        try{
            FileInputStream fis = new FileInputStream("netsignagent.properties");
            NetSignAgent.initialize(new PropertyResourceBundle(fis));
        }catch(Exception e){
            e.printStackTrace();
        }
	}
	
	public static void test3() throws Exception{
		String digestb64="1";
        // The third argument is null here, whereas testEnvelope passes "SM4".
        NetSignResult ret=NetSignAgent.makeEnvelope(digestb64.getBytes(), "CN=5year,O=syn080924,C=cn", null);
        digestb64=ret.getStringResult("Base64_Enveloped_Text");
        System.out.println(digestb64);
        
		// Decryption names the same DN the envelope was made for above.
		ret=NetSignAgent.decryptEnvelope(digestb64,"CN=5year,O=syn080924,C=cn");
        System.out.println(new String(ret.getByteArrayResult("Byte_Array_Plain_Text")));
	}
	
    
	public static void test2() throws Exception{
		NetSignResult ret =NetSignAgent.unsymmEncrypt("11111111".getBytes(), "C=cn,O=INFOSEC Technologies RSA,CN=rsa2048withpfx");
		System.out.println(ret.getStringResult("Base64_Enveloped_Text"));
	}
	
	public static void test() throws Exception{
        NetSignResult ret;

		ConsoleLogger.isDebug=true;
		ConsoleLogger.isSave=true;
        FileInputStream f=new FileInputStream("C:\\Users\\tester\\Desktop\\hdecdata");
        byte[] tmpdata=new byte[f.available()];
        f.read(tmpdata);
        
        // skip the 4-byte header in front of the envelope
        byte[] data=new byte[tmpdata.length-4];
        System.arraycopy(tmpdata, 4, data, 0, data.length);
        ConsoleLogger.logBinary("env", data);
        ConsoleLogger.saveBinary("C:\\Users\\tester\\Desktop\\envdata", data);
        
        ret=NetSignAgent.decryptEnvelope(Base64.encode(data),"C=cn,O=INFOSEC Technologies RSA,CN=samedDN");
        System.out.println(new String(ret.getByteArrayResult("Byte_Array_Plain_Text")));
	}
	
	
    public static void testEnvelope() {
        try{
        	String digestb64="12345678";
            NetSignResult ret=NetSignAgent.makeEnvelope(digestb64.getBytes(), "C=cn,O=INFOSEC Technologies SM2,CN=sm2256", "SM4");
            FileOutputStream fos=new FileOutputStream("E:/evn.p7b");
            // The Base64_Enveloped_Text result is read as bytes here and written to the file
            // unchanged. Those same bytes are then Base64 encoded again before being passed to
            // decryptEnvelope.
            byte[] b=ret.getByteArrayResult("Base64_Enveloped_Text");
            fos.write(b);
            fos.flush();
            fos.close();
            ret=NetSignAgent.decryptEnvelope(Base64.encode(b),"C=cn,O=INFOSEC Technologies SM2,CN=sm2256");
            System.out.println(new String(ret.getByteArrayResult("Byte_Array_Plain_Text")));
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
