/*
 * Exercises two sign-server clients. The RBCAgent tests set the static connection mode, connect
 * with host, port and password strings, and then sign, while test3 opens a PBCAgent2G server and
 * signs. main runs only test2.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.GenericCertificate;
import cn.com.brivotia.netsign.agent.PBCAgent2G;
import cn.com.brivotia.netsign.agent.RBCAgent;

import java.io.UnsupportedEncodingException;

public class TestRBCAgent {
	public static String dn = "C=cn,O=CFCA TEST CA,OU=CIPS,OU=Enterprises,CN=041@7SPDBCNSHXXX@cips@00000003";
	public static String msg= "2015100900000714|2015-07-24T14:17:18|yuan|0000WC15100900000676|2015100900000714|OTF|CNY1.00|2015-05-05|URGT|SPDBCNSHXXX|BKCHCNBJXXX|付款行名称|98300154740001532|浦发|农行|ABOCCNBJXXX农行|shkrzh|跨境附言|/Document/FICdtTrf/CdtTrfTxInf|2015-10-09|";
	public static byte[] plaintext ;
	public static String signedData = "MEMCH1o+zgyrU2nI47H6it/4NTfs+s+SYgOA/DOuocVH3FoCICJr0w4PUW57tC0lvGc/72yrYW67AWhKM9ozhK40KYG9";
	
	public static void main(String[] args) {
		TestRBCAgent.test2();
	}
	
	
	private static void test1() {		
		RBCAgent rbc = new RBCAgent();		
		// setConnectionMode is static and is called before Connect, so it applies to the class
		// rather than to this instance.
		RBCAgent.setConnectionMode(1);
		rbc.Connect("192.168.2.248", "40019", "11111111");
		String signed = rbc.detachedSign("11111111".getBytes() , "CN=5year,O=syn080924,C=cn");
		System.out.println(signed);
		// detachedVerify checks the signature just produced and returns the signer's certificate,
		// whose Base64 form is printed.
		GenericCertificate cert = rbc.detachedVerify("11111111".getBytes() , signed);
		System.out.println(cert.getBase64Cert());
	}
	
	private static void test2(){
		RBCAgent rbc = new RBCAgent();
		RBCAgent.setConnectionMode(1);
		rbc.Connect("10.20.60.115", "6010", "11111111");
		// The encoding is set after connecting and before rawSign.
		rbc.setEncoding("UTF-8");
		String signature = null;
		
		try{
			// Round-tripping the DN through UTF-8 leaves the string unchanged, and it is then sent
			// as GBK bytes together with the charset name "GBK" so the agent can decode it with
			// the matching charset.
			signature = rbc.rawSign("111".getBytes() , new String(new String("C=CN,O=CFCA Operation CA2,OU=NCS2,OU=Enterprises,CN=041@Z402100000018@BeiJing@00000002".getBytes("UTF-8"), "UTF-8").getBytes("GBK") , "GBK"));
		}catch(Exception e){
			e.printStackTrace();
		}
		// If rawSign threw, signature is still null and the line prints "RBC ----  null".
		System.out.println("RBC ----  "+signature);
	}
	
	private static void test3(){
		PBCAgent2G pbc2g = new PBCAgent2G();
		pbc2g.openSignServer("10.20.60.115", "6010", "11111111");
		String signature = "";
		try {
			// Builds the DN bytes the same way as test2, but with PBCAgent2G instead of RBCAgent.
			signature = pbc2g.rawSign("111".getBytes() , new String(new String("C=CN,O=CFCA Operation CA2,OU=NCS2,OU=Enterprises,CN=041@Z402100000018@BeiJing@00000002".getBytes("UTF-8"), "UTF-8").getBytes("GBK") , "GBK"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.out.println("PBC2G ----  "+signature);
	}
}
