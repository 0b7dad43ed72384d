/*
 * Reads a PDF and a certificate from fixed local paths, has NetSignAgent encrypt the PDF for that
 * certificate with an owner password, and writes the returned bytes to a new PDF. main must call
 * init before testEncryptPDF, because init configures the agent from netsignagent.properties in
 * the working directory. Each step prints its exceptions instead of rethrowing them.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.base.PDFParameters;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.cert.X509Certificate;
import java.util.PropertyResourceBundle;

public class EncryptPDFTest {

	public static void main(String[] args) {
		
		init();
		testEncryptPDF();
		
	}
	
	public static void init() {
		try {
			FileInputStream fis = new FileInputStream("netsignagent.properties");
			
			NetSignAgent.initialize(
					new PropertyResourceBundle(fis));
		} catch (Exception e) {e.printStackTrace();}
	}
	
	public static void testEncryptPDF() {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream("E:/temp/Test_Position/pdf2TestUse.pdf");
			// The buffer is sized from what available() reports and is filled by a single read
			// call.
			byte content[] = new byte[fis.available()];
			fis.read(content);
			
			String ownerPassword = "11111111";
			
			PDFParameters param = new PDFParameters();
			param.setPdf(content);
			param.setOwnerPassword(ownerPassword.getBytes());
			
			// If loading the certificate throws, the error is printed, cert stays null, and
			// pdfEncrypt is still called with it.
			X509Certificate cert = null;
			try {
				FileInputStream fis2 = new FileInputStream("E:/certs/cert_5year/5year.cer");
				byte cd[] = new byte[fis2.available()];
				fis2.read(cd);
				cert = NetSignAgent.generateCertificate(cd);
			} catch (Exception e) {e.printStackTrace();}
			
			byte resultBytes[] = NetSignAgent.pdfEncrypt(cert, param).getByteArrayResult("Pdf_Encrypt_Text");
			fos = new FileOutputStream("E:/temp/Test_Position/pdfEncrypt_test.pdf");
			fos.write(resultBytes);
			fos.flush();
		} catch (Exception e) {e.printStackTrace();}
		finally {
			try {
				if(fis!=null) fis.close();
			} catch (Exception e) {}
			try {
				if(fos!=null) fos.close();
			} catch (Exception e) {}
		}
	}

}
