/*
 * Wraps the outcome of one SDK call: an integer status (1 for success) and a map of named values
 * such as certificates, serial numbers, subjects and signed or enveloped data. Package-level
 * setters fill the map, and typed getters read it back, reformatting serial numbers and subject
 * names on the way. Static helpers parse two length-prefixed byte layouts: a form-item section
 * whose first 8 ASCII digits give its end offset, and file records that start 16 bytes past that
 * offset. Extension values are DER-decoded from the stored signing certificate, and failures
 * surface as NetSignAgentException with negative codes.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.asn1.DERInputStream;
import cn.com.brivotia.asn1.DERObject;
import cn.com.brivotia.asn1.DEROctetString;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * SDK API interface method return results in this object. Users can only through
 * the object struct of the results, wherein the struct can be reflected various types of
 * return values.
 * 
 */
public class NetSignResult implements Serializable{
	
	/**
	 * Keys for the results map; the two serial-number keys and the four subject keys get extra
	 * formatting in getResult(String) and getStringResult.
	 */
	public static final String SIGN_SER_NUMBER = "Sign_Ser_Number";
	
	public static final String SIGN_SUBJECT = "Sign_Subject";
	
	public static final String SIGN_ISSUER_SUBJECT = "Sign_Issuer_Subject";
	
	public static final String ENC_SER_NUMBER = "Enc_Ser_Number";
	
	public static final String ENC_SUBJECT = "Enc_Subject";
	
	public static final String ENC_ISSUER_SUBJECT = "Enc_Issuer_Subject";
	
	public static final String SIGN_START_TIME = "Sign_Start_Time";
	
	public static final String SIGN_END_TIME = "Sign_End_Time";
	
	public static final String ENC_START_TIME = "Enc_Start_Time";
	
	public static final String ENC_END_TIME = "Enc_End_Time";
	
	public static final String TSA_GEN_TIME = "TSA_Gen_Time";
	
	public static final String Sign_ID = "Signature_Id";
	
	public static final String RESULT_NUMBER = "Result_Num";
	
	public static final String PLAIN_TEXT = "Byte_Array_Plain_Text";
	
	public static final String SIGN_TEXT = "Base64_Signed_Text";
	
	public static final String ENC_TEXT = "Base64_Enveloped_Text";
	
	public static final String PDF_ENCRPT_TEXT = "Pdf_Encrypt_Text";
	
	public static final String TSA_TEXT = "Base64_TSA_Text";
	
	public static final String SIGN_CERT = "X509Certificate_Sign_Cert";
	
	public static final String SIGN_CERT_TYPE = "Sign_Cert_Type";
	
	public static final String DIGEST_ALG = "DIGEST_ALG";
	
	public static final String BARCODE_SYMBOLOGY = "BarCode_Symbology";

	public static final String ENC_ALG = "Enc_Alg";
	
	/**
	 * Status code, 1 meaning success per getResult's contract; it stays 1 unless the package-level
	 * setter changes it.
	 */
	private int result = 1;
	
	/**
	 * The no-arg constructor leaves this null, so every lookup and setResult(String,Object) needs
	 * an instance built with a map.
	 */
	private Map results;
	
	public NetSignResult(){
		results = null;
	}
	
	public NetSignResult(Map results){
		this.results = results;		
	}
	
	void setResult(int result){
		this.result = result;
	}
	
	/**
	 * Get common results of the interface API method invoke
	 * @return 1 - on be handle correct, others on be handle error
	 */
	public int getResult(){
		return this.result;
	}
	
	/**
	 * Return the file type of interface API invoke results
	 * 
	 * @param plainOut 
	 * @return The key is a file name, and the value is corresponding file's content
	 * @throws NetSignAgentException
	 */
	public static Map getFileItems(byte[] plainOut) throws NetSignAgentException{
		// Both helper layouts share one buffer: getFormItems reads the section up to idx, and this
		// method reads only what follows it.
		try{
			Map plainMap = new HashMap();
			// The first 8 ASCII decimal digits give the end offset of the form-item section, and
			// file records begin 16 bytes after it.
			int idx = Integer.parseInt(new String(plainOut,0,8),10);
			int pos = idx + 16;
			while(pos < plainOut.length){
				int len = Integer.parseInt(new String(plainOut,pos,8),10);
				pos += 8;
				int fileNameLen = Integer.parseInt(new String(plainOut,pos,8),10);
				pos += 8;
				// Decoded with the platform default charset; a repeated name replaces the earlier
				// entry in the map.
				String fileName = new String(plainOut,pos,fileNameLen);
				pos += fileNameLen;
				// len counts the 8-byte name-length field, the name and the content; e.g. len 20
				// with a 5-byte name leaves 7 content bytes, and the record takes 28 bytes in all.
				byte[] fileContent = new byte[len - fileNameLen-8];
				System.arraycopy(plainOut, pos, fileContent, 0, fileContent.length);
				pos += fileContent.length;
				plainMap.put(fileName, fileContent);
			}
			return plainMap;
		}catch(Throwable t){
			String reason = t.getMessage();
			throw new NetSignAgentException(-1021,reason);
		}
	}
	
	/**
	 * Return the form type of service invoke results
	 * 
	 * @param idOut
	 * @return the form's items array, or null if there are no items
	 * @throws NetSignAgentException
	 */
	public static String[] getFormItems(byte[] idOut) throws NetSignAgentException{
		try{
			List ids = new ArrayList();
			int pos = 0;
			int idx = Integer.parseInt(new String(idOut,pos,8),10);
			// 8 > idx + 7 holds only for idx below 1, so a zero or negative end offset gives null.
			if(idx == 0 || 8 > idx + 7){
				return null;
			}
			pos += 8;
			// idx is an absolute end offset; each item is an 8-digit length then that many bytes,
			// e.g. idx 21 holds one 5-byte item whose data sits at offsets 16 to 20.
			while(pos < idx){
				int len = Integer.parseInt(new String(idOut,pos,8),10);
				pos += 8;
				byte[] b = new byte[len];
				System.arraycopy(idOut, pos, b, 0, b.length);
				pos += b.length;
				ids.add(new String(b));
			}
			if(ids.size() == 0){
				return null;
			}
			return (String[])ids.toArray(new String[ids.size()]);
		}catch(Throwable t){
			String reason = t.getMessage();
			throw new NetSignAgentException(-1020,reason);
		}
	}
	
	
	
	/**
	 * Same layout and checks as getFormItems, but each item's raw bytes are kept instead of being
	 * decoded; an empty section gives null and any failure gives -1020.
	 */
	public static byte[][] getFormItemsBytes(byte[] idOut) throws NetSignAgentException{
		try{
			List ids = new ArrayList();
			int pos = 0;
			int idx = Integer.parseInt(new String(idOut,pos,8),10);
			if(idx == 0 || 8 > idx + 7){
				return null;
			}
			pos += 8;
			while(pos < idx){
				int len = Integer.parseInt(new String(idOut,pos,8),10);
				pos += 8;
				byte[] b = new byte[len];
				System.arraycopy(idOut, pos, b, 0, b.length);
				pos += b.length;
				ids.add(b);
			}
			if(ids.size() == 0){
				return null;
			}
			byte[][] rets = new byte[ids.size()][];
			for(int i = 0,size = ids.size(); i < size; i++){
				rets[i] = (byte[])ids.get(i);
			}
			return rets;
		}catch(Throwable t){
			String reason = t.getMessage();
			throw new NetSignAgentException(-1020,reason);
		}
	}
	
	/**
	 * Same record walk as getFileItems, but keys are raw name byte arrays; arrays compare by
	 * identity, so entries can only be found by iterating, and repeated names each keep their own
	 * entry.
	 */
	public static Map getFileItemsBytes(byte[] plainOut) throws NetSignAgentException{
		try{
			Map plainMap = new HashMap();
			int idx = Integer.parseInt(new String(plainOut,0,8),10);
			int pos = idx + 16;
			while(pos < plainOut.length){
				int len = Integer.parseInt(new String(plainOut,pos,8),10);
				pos += 8;
				int fileNameLen = Integer.parseInt(new String(plainOut,pos,8),10);
				pos += 8;
				byte[] fileNameByte = new byte[fileNameLen];
				System.arraycopy(plainOut, pos, fileNameByte, 0, fileNameLen);
				pos += fileNameLen;
				byte[] fileContent = new byte[len - fileNameLen-8];
				System.arraycopy(plainOut, pos, fileContent, 0, fileContent.length);
				pos += fileContent.length;
				plainMap.put(fileNameByte, fileContent);
			}
			return plainMap;
		}catch(Throwable t){
			String reason = t.getMessage();
			throw new NetSignAgentException(-1021,reason);
		}
	}
	
	
	/**
	 * 取得指定的结果，根据resultName
	 * @param resultName
	 * @return
	 */
	public Object getResult(String resultName){
		// Serial numbers follow the global SN mode: mode 2 reads stored hex and returns decimal
		// ("1A" gives "26"), mode 1 left-pads odd-length hex with one zero ("ABC" gives "0ABC"),
		// and any other mode returns the value unchanged.
		Object o = results.get(resultName);
		if(resultName.equals(ENC_SER_NUMBER) || resultName.equals(SIGN_SER_NUMBER)){
			if(o != null){
				// A serial number stored as anything but a String throws ClassCastException here.
				String str = (String)o;
				int snMode = NetSignAgentRes.getSNMode();
				switch(snMode){
					case 2:
						o = new BigInteger(str,16).toString(10);
						break;
					case 1:
						if(str.length()%2!=0) str = new StringBuffer("0").append(str).toString();
						o = str;
						break;
					default:
						o = str;
				}
			}
		}
		return o;
	}
	
	/**
	 * 取得byte[]类型的返回结果
	 * @param resultName
	 * @return
	 * @throws NetSignAgentException
	 */
	public byte[] getByteArrayResult(String resultName) throws NetSignAgentException{
		Object o = results.get(resultName);
		if(o == null)return null;
		if(o instanceof byte[])return (byte[])o;
		throw new NetSignAgentException(-1019,"The result is not a byte array");
	}
	
	/**
	 * 取得String类型的返回结果，如果返回的是byte[]类型，将使用base64编码
	 * @param resultName
	 * @return
	 * @throws NetSignAgentException
	 */
	public String getStringResult(String resultName) throws NetSignAgentException{
		// A missing key gives null rather than an exception.
		Object o = results.get(resultName);
		if(o == null)return null;
		if(o instanceof byte[]){
			return NetSignAgentUtil.encode((byte[])o);
		}
		if(o instanceof String){
			// Same serial-number formatting as getResult(String); in mode 2 a non-hex value throws
			// an unwrapped NumberFormatException.
			if(resultName.equals(ENC_SER_NUMBER) || resultName.equals(SIGN_SER_NUMBER)){
				String str = (String)o;
				int snMode = NetSignAgentRes.getSNMode();
				switch(snMode){
					case 2:
						return new BigInteger(str,16).toString(10);
					case 1:
						if(str.length()%2!=0) str = new StringBuffer("0").append(str).toString();
						return str;
					default:
						return str;
				}
			}else if(resultName.equals(SIGN_SUBJECT) || resultName.equals(SIGN_ISSUER_SUBJECT)
				||	resultName.equals(ENC_SUBJECT) || resultName.equals(ENC_ISSUER_SUBJECT)	){
				// Subject and issuer names go through NetSignAgentUtil.getDN; all other string
				// results are returned as stored.
				return NetSignAgentUtil.getDN((String)o);
			}else{
				return (String)o;
			}
		}
		// Any other stored type, such as a certificate, is rejected with -1018.
		throw new NetSignAgentException(-1018,"The result is not a String");
	}
	
	/**
	 * 取得签名证书
	 * @return
	 */
	public X509Certificate getSignCert(){
		// Null when no signing certificate was stored; any other type under this key throws
		// ClassCastException.
		return (X509Certificate)results.get(SIGN_CERT);
	}
	
	/**
	 * 取证书扩展值
	 * @param OID
	 * @return
	 * @throws NetSignAgentException
	 */
	public String getCertExtensionValue(String OID) throws NetSignAgentException{
		X509Certificate x509 = getSignCert();
		if(x509 == null){
			throw new NetSignAgentException(-1017,"The SignCert is NULl");
		}
		// getExtensionValue gives null for an absent OID, and getExtern turns that into error
		// -1017.
		return getExtern(x509.getExtensionValue(OID));
	}
	
	/**
	 * The extension value arrives wrapped in a DER OCTET STRING; this unwraps it, parses the inner
	 * object and calls its public no-arg getString() by reflection, so only inner types declaring
	 * getString succeed, and anything else becomes -1017.
	 */
	private static String getExtern(byte[] buf) throws NetSignAgentException{
		try{
			ByteArrayInputStream bIn = new ByteArrayInputStream(buf);
			DERInputStream dIn = new DERInputStream(bIn);
	
			byte[] octets = ((DEROctetString)dIn.readObject()).getOctets();
			DERObject outObj;
			
			bIn = new ByteArrayInputStream(octets);
			dIn = new DERInputStream(bIn);
			outObj = dIn.readObject();
			
			String cls = outObj.getClass().getName();
			String methodName = "getString";
			Method method = Class.forName(cls).getMethod(methodName, null);
			Object ret = method.invoke(outObj, null);
			return (String)ret;
		}catch(Exception e){
			throw new NetSignAgentException(-1017,e.getMessage());
		}
		
	}
	
	/**
	 * Overwrites any earlier value under the same key.
	 */
	void setResult(String resultName,Object res){
		results.put(resultName,res);
	}
}
