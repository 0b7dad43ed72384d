/*
 * Initializes the agent from a properties file, then reads an enveloping XML signature file whole,
 * verifies it and prints the size of the returned list.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.PropertyResourceBundle;

public class TestVerify {
	public static void init(){
			try {
				FileInputStream fis = new FileInputStream("D:\\netsignagent.properties");
				NetSignAgent.initialize(new PropertyResourceBundle(fis));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	private static void verify() throws Exception{
		FileInputStream  fis = new FileInputStream("d:\\test_sig_enveloping.xml");
		// The buffer is sized from available(), which for a freshly opened file is its remaining
		// length.
		byte[] b = new byte[fis.available()];
		fis.read(b);
		fis.close();
		ArrayList l = NetSignAgent.XMLSignatureVerify(b, false,false);
		System.out.println(l.size());
	}
	
	public static void main(String[] args) throws Exception{
		init();
		verify();
	}
}
