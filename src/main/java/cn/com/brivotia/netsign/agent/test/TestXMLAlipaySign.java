/*
 * Reads a fixed local XML file, passes its bytes and a signer certificate subject to
 * NetSignAgent.XMLAlipaySign, and writes the result's "Base64_Signed_Text" bytes to another local
 * file. main runs init first so the agent is configured before signing. Because init only prints
 * its errors, signing still runs after a failed configuration.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

public class TestXMLAlipaySign {

	public static void init() {
		try {
			FileInputStream fis = new FileInputStream("D:\\netsignagent.properties");
			NetSignAgent.initialize(new PropertyResourceBundle(fis));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void testAlipaySign() {
		File file = new File("d:\\test.xml");
		FileOutputStream fos = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			byte[] inputData = new byte[(int) file.length()];
			fis.read(inputData);
			// In the subject string, the backslash before the comma escapes it, so the
			// organization value keeps its comma instead of being split into another attribute.
			byte[] result = NetSignAgent.XMLAlipaySign(inputData, "O=iTruschina Co.\\, Ltd.,OU=支付宝,CN=卡通模拟银行,E=signer@mail.example").getByteArrayResult("Base64_Signed_Text");
			// The output file is opened only after signing returns, so a failed call creates no
			// output file.
			fos = new FileOutputStream("d:\\taobao_sig.xml");
			fos.write(result);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NetSignAgentException e) {
			e.printStackTrace();
		} catch (ServerProcessException e) {
			e.printStackTrace();
		} finally {
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (null != fis) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		init();
		testAlipaySign();
	}

}
