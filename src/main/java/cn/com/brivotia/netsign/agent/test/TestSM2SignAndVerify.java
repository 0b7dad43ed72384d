/*
 * Exercises SM2 signing through the agent: init loads the agent's settings from a properties file,
 * then test2 signs and verifies a fixed message ten thousand times. Each attached signature is
 * read back as Base64 text and passed to attachedVerify. test1 signs once with CMS and prints the
 * signer certificate fields and the recovered plain text.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignResult;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.FileInputStream;
import java.util.PropertyResourceBundle;

public class TestSM2SignAndVerify {

		public static void main(String[] args) throws Exception{
			init();
			test2();
		}
		
		private static void init(){
			try {
				FileInputStream fis = new FileInputStream("D:\\WORK\\myjava\\infosec\\netsign\\PBC2_COM_NetSign\\netsignagent.properties");
				NetSignAgent.initialize(new PropertyResourceBundle(fis));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		private static void test2() throws Exception{
			String str = null;
			int count = 0;
			while(count < 10000){
				// 测试sm2签名与验证
				try {
					NetSignResult result = NetSignAgent.attachedSignature("11111111".getBytes(), "O=infosec,CN=perf_sm2test1", null, false);
					str = result.getStringResult("Base64_Signed_Text");
					NetSignAgent.attachedVerify(str, null, true);
				}catch(Exception e ){
					// str is set only after a successful signature, so after a signing failure
					// this prints the previous pass's text, or null on the first pass.
					System.out.println(str);
				}
				count ++;
				// Progress is printed at 100, 200 and so on, up to 10000.
				if(count % 100 == 0){
					System.out.println(count);
				}
			}

		}
		private static void test1() throws Exception{

			byte[] _singedText = NetSignAgent.CMSAttachedSignature("11111111".getBytes(), "CN=testsm2_1,O=infosec", null, false).getByteArrayResult("Base64_Signed_Text");
			ConsoleLogger.logBinary("signed text", _singedText);
					
		
			// The signature bytes go straight to attachedVerify, the same call test2 makes with a
			// string.
			NetSignResult result = NetSignAgent.attachedVerify(_singedText, null, true);		
			System.out.println(new StringBuffer("ISSUER:").
					append(result.getStringResult("Sign_Issuer_Subject")).toString());
			System.out.println(new StringBuffer("SN:").
					append(result.getStringResult("Sign_Ser_Number")).toString());		
			System.out.println(new StringBuffer("DN:").
					append(result.getStringResult("Sign_Subject")).toString());
			System.out.println(new StringBuffer("NotBefore:").
					append(result.getStringResult("Sign_Start_Time")).toString());
			System.out.println(new StringBuffer("NotAfter:").
					append(result.getStringResult("Sign_End_Time")).toString());
			System.out.println("Plain Text:".concat(new String(result.getByteArrayResult("Byte_Array_Plain_Text"))));
			result.getSignCert();
	
		}
}
