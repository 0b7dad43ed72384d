/*
 * Loads agent settings, then reads an XML file, signs it with NetSignAgent.XMLEnvelopedSign under
 * a given certificate subject, and saves the "Base64_Signed_Text" result. The order in main
 * matters: init must configure the agent before testSign. Exceptions are printed, not rethrown, so
 * main finishes even when a step fails.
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

public class TestXMLSign {

	public static void init() {
		try {
			// The relative path is resolved against the process working directory, so the run
			// directory decides which properties are loaded.
			FileInputStream fis = new FileInputStream("netsignagent.properties");
			NetSignAgent.initialize(new PropertyResourceBundle(fis));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void testSign() {
		File file = new File("E:/POI/document.xml");
		FileOutputStream fos = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			byte[] inputData = new byte[(int) file.length()];
			// The buffer is sized from the file length, so the whole file is read into memory
			// before signing.
			fis.read(inputData);
			// Any agent or server failure jumps to the catch blocks before the output stream is
			// opened.
			byte[] result = NetSignAgent.XMLEnvelopedSign(inputData, false, "CN=5year,O=syn080924,C=cn", null).getByteArrayResult("Base64_Signed_Text");
			fos = new FileOutputStream("E:/POI/signed_Enveloped.xml");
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
		testSign();
	}

}
