/*
 * Encrypts one file through the agent and decrypts the result into a second file, printing success
 * or failure. For the agent's two exception types it also prints the error code and message. The
 * static block initializes the agent from a properties file when the class loads, before main
 * makes either call. Decryption reads the file that encryption just wrote, so the order in main
 * matters.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;

public class TestSHZN {
	static{
		try {
			NetSignAgent.initialize("D:\\WORK\\myjava\\infosec\\netsign\\PBC2_COM_NetSign\\netsignagent.properties");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void main(String[] args){
		testEncrypt();
		testDecrypt();
	}
	
	public static void testEncrypt(){
		try {
			NetSignAgent.SHZNFileEncrypt("D:\\temp\\1.pdf", "D:\\temp\\1.pdf.cipher","12345678");
			System.out.println("encrypt successed.");
		} catch (Exception e) {
			System.out.println("encrypt failed.");
			handleException(e);
		}
	}
	
	public static void testDecrypt(){
		try {
			NetSignAgent.SHZNFileDecrypt("D:\\temp\\1.pdf.cipher", "D:\\temp\\2.pdf");
			System.out.println("decrypt successed.");
		} catch (Exception e) {
			System.out.println("decrypt failed.");
			handleException(e);
		}		
	}
	
	/**
	 * The two checks are independent, so an exception matching both types prints twice, and any
	 * other exception prints nothing here.
	 */
	private static void handleException(Exception e){
		if(e instanceof NetSignAgentException){
			NetSignAgentException ne = (NetSignAgentException)e;
			System.out.println(new StringBuffer().append("errorcode=").append(ne.getErrorCode()).toString());
			System.out.println(new StringBuffer().append("errormsg=").append(ne.getMessage()).toString());
		}
		if(e instanceof ServerProcessException){
			ServerProcessException se = (ServerProcessException)e;
			System.out.println(new StringBuffer().append("errorcode=").append(se.getErrorCode()).toString());
			System.out.println(new StringBuffer().append("errormsg=").append(se.getMessage()).toString());
		}		
	}
	
	/**
	 * Encrypt is an inner class, so an enclosing instance is built first; the eight threads share
	 * one input file and write to separate outputs named by their index.
	 */
	private static void testParallel(){
		TestSHZN st = new TestSHZN();
		for (int i = 0; i < 8; i++) {
			new Thread(st.getEncrypt(i)).start();
		}
	}
	private Encrypt getEncrypt(int i){
		return new Encrypt(i);
	}
	public class Encrypt implements Runnable{
		private int i;
		public Encrypt(int i){
			this.i = i;
		}
		
		public void run() {
			String dfile = new StringBuffer().
			append("D:\\").
			append(i).append(".pdf.cipher").toString();
			try {
				NetSignAgent.SHZNFileEncrypt("D:\\1.pdf", 
						dfile, "CN=5year,O=syn080924,C=cn");
				System.out.println("encrypt successed.");
			} catch (Exception e) {
				System.out.println("encrypt failed.");
				handleException(e);
			}
		}
		
	}
}
