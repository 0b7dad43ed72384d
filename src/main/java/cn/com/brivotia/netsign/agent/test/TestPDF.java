/*
 * Exercises the agent's PDF operations as a command-line driver: main initializes the static
 * NetSignAgent from a properties file and then runs one scenario. Each scenario reads a PDF into
 * memory and fills a PDFParameters with the placements it wants (stamp rectangles, a signature or
 * images). It sends that to one NetSignAgent call and writes the bytes returned under the result
 * key "Base64_Signed_Text" to an output PDF. init must run first, because every scenario goes
 * through the same static agent. Agent and server failures are printed with their error codes
 * rather than rethrown, and the output file is only opened after the call has returned.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignResult;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import cn.com.brivotia.netsign.base.CSRParameters;
import cn.com.brivotia.netsign.base.PDFParameters;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class TestPDF {
	public static void main(String args[]) throws Exception{
		// init catches its own exceptions, so a failed initialization only prints a stack trace
		// and the scenario below still runs.
		init();
		// Only this scenario runs; the other test methods are reached only by changing main.
		testCFCASceneSign();
	}
	public static void init(){
		try {
			NetSignAgent.initialize("D:\\WORK\\myjava\\vendor\\netsign\\PBC2_COM_NetSign\\netsignagent.properties");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Signs with a certificate requested for the signer described by CSRParameters, instead of a
	 * subject DN passed with the placement (the last argument of addRectangle2Sign is null here).
	 */
	public static void testBJCASceneSign() {
		FileInputStream input = null;
		FileOutputStream fos = null;
		try {
			input = new FileInputStream("D:/temp/custa/1.pdf");	
			byte[] org_pdf_bytes = new byte[input.available()];
			input.read(org_pdf_bytes);
			
			PDFParameters pdfParameters = new PDFParameters();
			//原始需要签章的PDF文档
			pdfParameters.setPdf(org_pdf_bytes);
			
			//坐标模式
			pdfParameters.addRectangle2Sign(0, 0, 0, 0, 1, "fieldName_i", "", null);
			
			// This request carries a mobile number, an expiry value of "1440" and a full subject
			// DN, while testCFCASceneSign sends a certificate type instead.
			CSRParameters csrParameters = new CSRParameters();
			csrParameters.setRaName("BJCA");
			csrParameters.setUserName("tom");
			csrParameters.setIdType("SF");
			csrParameters.setUserid("12345678");
			csrParameters.setMobile("12345678901");
			csrParameters.setExpDate("1440");
			csrParameters.setDN("C=CN,O=BJCA test,OU=CUSTA,CN=tom@SF12345678");
			// pdfSignWithSceneCert takes both parameter sets together; the placement describes
			// where the signature goes and the CSR describes whose certificate signs it.
			NetSignResult netResult = NetSignAgent.pdfSignWithSceneCert(pdfParameters, csrParameters);
			// The signed PDF comes back as a byte array under this key and is written to disk
			// unchanged.
			byte[] sign_result_bytes = netResult.getByteArrayResult("Base64_Signed_Text");
			// The label has no separator, so a 10240-byte result prints as "signed size10240".
			System.out.println(new StringBuffer("signed size").append(sign_result_bytes.length).toString());
			//输出文件位置
			fos = new FileOutputStream("D:/temp/1.sign.bjca.pdf");
			fos.write(sign_result_bytes);
			fos.flush();			
		} catch (NetSignAgentException e) {
			e.printStackTrace();
			// getErrorCode exists on both agent exception types, so each catch prints the code the
			// agent or server reported.
			System.out.println(new StringBuffer("errorCode:").append(e.getErrorCode()).toString());
			System.out.println(new StringBuffer("errorMsg:").append(e.getMessage()).toString());
		} catch (ServerProcessException e) {
			e.printStackTrace();
			System.out.println(new StringBuffer("errorCode:").append(e.getErrorCode()).toString());
			System.out.println(new StringBuffer("errorMsg:").append(e.getMessage()).toString());
		} catch (Exception e) {			
			e.printStackTrace();
		} finally {
			// Each stream is closed only if it was opened, and close failures are ignored so they
			// cannot replace an exception already handled above.
			if(input!=null)try{input.close();}catch(Exception e){}
			if(fos!=null)try{fos.close();}catch(Exception e){}
		}
	}
	
	/**
	 * Follows the same read, sign and write flow as testBJCASceneSign, differing only in the field
	 * name and the CSR fields sent.
	 */
	public static void testCFCASceneSign() {
		FileInputStream input = null;
		FileOutputStream fos = null;
		try {
			input = new FileInputStream("D:/temp/custa/1.pdf");	
			byte[] org_pdf_bytes = new byte[input.available()];
			input.read(org_pdf_bytes);
			
			PDFParameters pdfParameters = new PDFParameters();
			//原始需要签章的PDF文档
			pdfParameters.setPdf(org_pdf_bytes);
			// All four coordinates are zero on page 1, with an empty string and a null subject DN,
			// the same shape as in the other scene-certificate test.
			pdfParameters.addRectangle2Sign(0, 0, 0, 0, 1, "field1", "", null);   
			
			CSRParameters csrParameters = new CSRParameters();
			csrParameters.setRaName("CFCA");
			csrParameters.setUserName("tom");
			csrParameters.setIdType("Z");
			csrParameters.setUserid("12345678");
			// The key type is requested explicitly here instead of the mobile, expiry and DN
			// fields used in the other scene test.
			csrParameters.setCertType("RSA1024");
			
			NetSignResult netResult = NetSignAgent.pdfSignWithSceneCert(pdfParameters, csrParameters);
			byte[] sign_result_bytes = netResult.getByteArrayResult("Base64_Signed_Text");
			System.out.println(new StringBuffer("signed size").append(sign_result_bytes.length).toString());
			//输出文件位置
			fos = new FileOutputStream("D:/temp/1.sign.cfca.pdf");
			fos.write(sign_result_bytes);
			fos.flush();			
		} catch (NetSignAgentException e) {
			e.printStackTrace();
			System.out.println(new StringBuffer("errorCode:").append(e.getErrorCode()).toString());
			System.out.println(new StringBuffer("errorMsg:").append(e.getMessage()).toString());
		} catch (ServerProcessException e) {
			e.printStackTrace();
			System.out.println(new StringBuffer("errorCode:").append(e.getErrorCode()).toString());
			System.out.println(new StringBuffer("errorMsg:").append(e.getMessage()).toString());
		} catch (Exception e) {			
			e.printStackTrace();
		} finally {
			if(input!=null)try{input.close();}catch(Exception e){}
			if(fos!=null)try{fos.close();}catch(Exception e){}
		}
	}
	
	/**
	 * Puts every placement mode into one request: a rectangle by coordinates, one by bookmark, one
	 * by text position, a plain signature, and an image by coordinates, by bookmark and by text
	 * position. pdfSignature then applies them all in one call.
	 */
	public static void testSign(){
		FileInputStream input = null;
		FileOutputStream fos = null;
		try {
			input = new FileInputStream("E:/temp/Test_Position/pdf2TestUse.pdf");	
			
			// The owner password is set on the same parameters because the source PDF is expected
			// to be protected with it.
			byte[] org_pdf_bytes = new byte[input.available()];
			input.read(org_pdf_bytes);
			
			PDFParameters pdfParameters = new PDFParameters();
			//原始需要签章的PDF文档
			pdfParameters.setPdf(org_pdf_bytes);
			//原始需要签章的PDF文档上密码
			pdfParameters.setOwnerPassword("11111111".getBytes());
			//电子印章图片
			input.close();
			// The same variable is reused for the image after the PDF stream is closed, so the
			// finally block closes only the image stream.
			input = new FileInputStream("E:/temp/Test_Position/sunshine.jpg");	
			byte[] jpgPdfBytes = new byte[input.available()];
			input.read(jpgPdfBytes);
			
			//坐标模式
			pdfParameters.addRectangle2Sign(100, 100, 200, 200, 1, "fieldName_i", "", "CN=5year,O=syn080924,C=cn");
			
			//书签模式
			pdfParameters.addRectangleByBookmark2Sign("FitR", "2", "mystamp.jpg", "O=infosec,CN=incrl", "SHA256");
			
			//以文本的位置作为印章的出现的位置
			pdfParameters.addRectangleByText2Sign("\u569eA1", 100, 100, 7, "fieldName_t", "mystamp.jpg", "CN=5year,O=syn080924,C=cn");
			
			//数字签名模式
			pdfParameters.addSignature("test sign 3", "O=infosec,CN=incrl");
			
			//添加印模图片模式
			//坐标模式
			pdfParameters.addImage(jpgPdfBytes, 100, 100, 1, 100,100);
			
			//书签模式
			pdfParameters.addImageByBookmarkPos(jpgPdfBytes, "XYZ");
			
			//以文本的位置作为印章的出现的位置
			pdfParameters.addImageByTextpos(jpgPdfBytes, "\u569eA5", 100, 100, 9);
			
			// pdfSignature takes no CSR; the signing identity of each placement comes from the DN
			// string given when it was added.
			NetSignResult netResult = NetSignAgent.pdfSignature(pdfParameters);
			byte[] sign_result_bytes = netResult.getByteArrayResult("Base64_Signed_Text");
			//输出文件位置
			fos = new FileOutputStream("E:/temp/Test_Position/sign_test_222.pdf");
			fos.write(sign_result_bytes);
			fos.flush();			
		} catch (NetSignAgentException e) {
			e.printStackTrace();
			System.out.println(new StringBuffer("errorCode:").append(e.getErrorCode()).toString());
			System.out.println(new StringBuffer("errorMsg:").append(e.getMessage()).toString());
		} catch (ServerProcessException e) {
			e.printStackTrace();
			System.out.println(new StringBuffer("errorCode:").append(e.getErrorCode()).toString());
			System.out.println(new StringBuffer("errorMsg:").append(e.getMessage()).toString());
		} catch (Exception e) {			
			e.printStackTrace();
		} finally {
			if(input!=null)try{input.close();}catch(Exception e){}
			if(fos!=null)try{fos.close();}catch(Exception e){}
		}
	}
	
	/**
	 * Uses the same three image placements as testSign but sends them through addImage2PDF, with
	 * no signature placements added.
	 */
	public static void testAddImage(){
		FileInputStream input = null;
		FileOutputStream fos = null;
		try {
			input = new FileInputStream("E:/temp/Test_Position/pdf2TestUse.pdf");	
			
			byte[] org_pdf_bytes = new byte[input.available()];
			input.read(org_pdf_bytes);
			
			PDFParameters pdfParameters = new PDFParameters();
			//原始需要签章的PDF文档
			pdfParameters.setPdf(org_pdf_bytes);
			//原始需要签章的PDF文档上密码
			pdfParameters.setOwnerPassword("11111111".getBytes());
			//电子印章图片
			input.close();
			input = new FileInputStream("E:/temp/Test_Position/sunshine.jpg");	
			byte[] jpgPdfBytes = new byte[input.available()];
			input.read(jpgPdfBytes);
			
			//添加印模图片模式
			//坐标模式
			pdfParameters.addImage(jpgPdfBytes, 100, 100, 1, 100,100);
			
			//书签模式
			pdfParameters.addImageByBookmarkPos(jpgPdfBytes, "XYZ");
			
			//以文本的位置作为印章的出现的位置
			pdfParameters.addImageByTextpos(jpgPdfBytes, "\u569eA5", 100, 100, 9);
			
			NetSignResult netResult = NetSignAgent.addImage2PDF(pdfParameters);
			byte[] sign_result_bytes = netResult.getByteArrayResult("Base64_Signed_Text");
			//输出文件位置
			fos = new FileOutputStream("E:/temp/Test_Position/image_test1.pdf");
			fos.write(sign_result_bytes);
			fos.flush();			
		} catch (NetSignAgentException e) {
			e.printStackTrace();
			System.out.println(new StringBuffer("errorCode:").append(e.getErrorCode()).toString());
			System.out.println(new StringBuffer("errorMsg:").append(e.getMessage()).toString());
		} catch (ServerProcessException e) {
			e.printStackTrace();
			System.out.println(new StringBuffer("errorCode:").append(e.getErrorCode()).toString());
			System.out.println(new StringBuffer("errorMsg:").append(e.getMessage()).toString());
		} catch (Exception e) {			
			e.printStackTrace();
		} finally {
			if(input!=null)try{input.close();}catch(Exception e){}
			// Unlike the other scenarios, a failure closing the output stream here is printed
			// instead of ignored.
			if(fos!=null)try{fos.close();}catch(Exception e){e.printStackTrace();}
		}
	}
}
