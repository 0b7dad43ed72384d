/*
 * Builds and parses a DER-encoded set of certificate-request details. getEncoded turns each
 * non-null string field into a SEQUENCE of an OID under a fixed prefix and an OCTET STRING, then
 * wraps them all in one outer SEQUENCE. generateCSRParameter reverses this, reading each pair
 * through generatePara and routing the value by its OID. The encoding field sets the charset for
 * userName and DN on both sides, so it is written before them and has to be parsed before them.
 * plainText is stored but takes no part in encoding, parsing or toString.
 */
package cn.com.brivotia.netsign.base;

import cn.com.brivotia.netsign.der.util.DERSegment;
import cn.com.brivotia.netsign.der.util.DERUtil;

import java.io.UnsupportedEncodingException;

public class CSRParameters {
	
	public static final String CERTTYPE_RSA1024 = "RSA1024";
	public static final String CERTTYPE_RSA2048 = "RSA2048";	
	public static final String CERTTYPE_SM2 = "SM2";
	/**
	 * A digit from 1 to 9 is appended per field, e.g. PEROID+1 gives "1.3.6.1.4.1.47566.3.100.1".
	 * The order is 1 raName, 2 encoding, 3 userName, 4 idType, 5 userid, 6 certType, 7 DN, 8
	 * mobile, 9 expDate.
	 */
	private static final String PEROID = "1.3.6.1.4.1.47566.3.100.";
	
	private String raName;//业务名称
	private String encoding;//编码格式
	private String userName;//证书申请者姓名
	private String idType;//证件类型
	private String userid;//证件号码	
	private String certType;//证书类别
	private String DN;	//使用者名
	private String mobile;//联系电话(手机号码)
	private String expDate;//到期时间
	private byte[] plainText;

	public String getMobile() {
		return mobile;
	}

	public String getExpDate() {
		return expDate;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}

	public byte[] getPlainText() {
		return plainText;
	}

	/**
	 * Stores the caller's array reference as is, so later changes to that array show through
	 * getPlainText.
	 */
	public void setPlainText(byte[] plain) {
		plainText = plain;
	}

	/**
	 * @return Returns the raName.
	 */
	public String getRaName() {
		return raName;
	}

	/**
	 * @return Returns the userName.
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @return Returns the encoding.
	 */
	public String getEncoding() {
		return encoding;
	}

	public String getIdType(){
		return idType;
	}

	/**
	 * @return Returns the userid.
	 */
	public String getUserid() {
		return userid;
	}

	/**
	 * @return Returns the certType.
	 */
	public String getCertType() {
		return certType;
	}

	public String getDN() {
		return DN;
	}

	public void setRaName(String string) {
		raName = string;
	}

	public void setUserName(String string) {
		userName = string;
	}

	public void setEncoding(String string) {
		encoding = string;
	}

	public void setIdType(String string){
		idType = string;
	}

	public void setUserid(String string) {
		userid = string;
	}

	public void setCertType(String string) {
		certType = string;
	}

	public void setDN(String string) {
		DN = string;
	}

	/**
	 * 从参数的DER编码解析出各参数
	 * @param data	参数的DER编码
	 */
	public static CSRParameters generateCSRParameter(byte[] data)throws UnsupportedEncodingException{
		// Each child segment yields an OID string and raw bytes. The ifs are independent, not
		// else-if, so an unknown OID is skipped and a repeated OID overwrites the earlier value.
		CSRParameters ret = new CSRParameters();
		DERSegment segment = new DERSegment(data);
		Object[] obj ;
		// Holds the charset name only once its element has been read, so userName or DN met before
		// it is decoded with the platform default charset.
		String encoding = null;
		segment = segment.getInnerDERSegment();
		while(segment.hasMoreDERSegment()){
			obj = CSRParameters.generatePara(segment.nextDERSegment());
			if(obj[0].equals(PEROID+1)){
				ret.setRaName(new String((byte[])obj[1]));
			}
			if(obj[0].equals(PEROID+2)){
				ret.setEncoding(new String((byte[])obj[1]));
				encoding = ret.getEncoding();
			}
			if(obj[0].equals(PEROID+3)){
				if(encoding!=null){
					// A charset name the platform does not support makes this constructor throw
					// UnsupportedEncodingException out of the method.
					ret.setUserName(new String((byte[])obj[1],encoding));
				}else{
					ret.setUserName(new String((byte[])obj[1]));
				}
			}
			if(obj[0].equals(PEROID+4)){
				ret.setIdType(new String((byte[])obj[1]));
			}
			if(obj[0].equals(PEROID+5)){
				ret.setUserid(new String((byte[])obj[1]));
			}
			if(obj[0].equals(PEROID+6)){
				ret.setCertType(new String((byte[])obj[1]));
			}
			if(obj[0].equals(PEROID+7)){
				if(encoding!=null){
					ret.setDN(new String((byte[])obj[1], encoding));
				}else{
					ret.setDN(new String((byte[])obj[1]));
				}
			}
			if(obj[0].equals(PEROID+8)){
				ret.setMobile(new String((byte[])obj[1]));
			}
			if(obj[0].equals(PEROID+9)){
				ret.setExpDate(new String((byte[])obj[1]));
			}
		}
		return ret;
	}

	/**
	 * Expects at least two inner segments: the first holds the OID bytes, converted to a dotted
	 * string for comparison, and the second holds the raw value bytes.
	 */
	private static Object[] generatePara(DERSegment code){
		Object[] ret = new Object[2];
		DERSegment section = code.getInnerDERSegment();
		ret[0] = DERUtil.ASN12OID(section.nextDERSegment().getInnerData());
		ret[1] = section.nextDERSegment().getInnerData();
		return ret;
	}
	/**
	 * 根据设置的参数生成编码
	 */
	public byte[] getEncoded(){
		// Starts empty and appends fields in fixed OID order 1 to 9, which puts encoding ahead of
		// userName and DN as parsing needs. With every field null the result is a SEQUENCE with
		// empty content.
		byte[] ret = new byte[0];
		String s;
		//RAName
		if(null!=(s = this.getRaName())){
			ret = DERUtil.connect(ret, encodeParameter(PEROID+1, s));
		}
		
		//Encoding
		if(null!=(s = this.getEncoding())){
			ret = DERUtil.connect(ret, encodeParameter(PEROID+2, s));
		}
		
		//userName
		if(null!=(s = this.getUserName())){
			ret = DERUtil.connect(ret, encodeParameter(PEROID+3, s));
		}
		
		//id Type
		if(null!=(s = this.getIdType())){
			ret = DERUtil.connect(ret, encodeParameter(PEROID+4, s));
		}
		
		//user id
		if(null!=(s = this.getUserid())){
			ret = DERUtil.connect(ret, encodeParameter(PEROID+5, s));
		}
		
		//certType
		if(null!=(s = this.getCertType())){
			ret = DERUtil.connect(ret, encodeParameter(PEROID+6, s));
		}
		
		//DN
		if(null!=(s = this.getDN())){
			ret = DERUtil.connect(ret, encodeParameter(PEROID+7, s));
		}
		
		//Mobile
		if(null!=(s = this.getMobile())){
			ret = DERUtil.connect(ret, encodeParameter(PEROID+8, s));
		}
		//ExpDate
		if(null!=(s = this.getExpDate())){
			ret = DERUtil.connect(ret, encodeParameter(PEROID+9, s));
		}
		
		return DERUtil.generateDERCode(0x30, ret);
	}
	
	/**
	 * 将参数通过DER编码方式输出
	 */
	private byte[] encodeParameter(String object, String parameter){

		// 0x06 is the OID and 0x04 is the OCTET STRING value. userName and DN use the charset
		// named by the encoding field when it is set and known; other values use the platform
		// default charset.
		byte[] value = parameter.getBytes();
		// Unlike parsing, an unsupported charset name here falls back to default-charset bytes
		// instead of throwing.
		if(encoding!=null && (object.equals(PEROID+3) || object.equals(PEROID+7))){
			try{
				value = parameter.getBytes(encoding);
			}catch(UnsupportedEncodingException e){
				value = parameter.getBytes();
			}
		}
		// Each parameter becomes SEQUENCE { OID, OCTET STRING }, the two-element shape
		// generatePara reads back.
		return DERUtil.generateDERCode(0x30,
				DERUtil.connect(
						DERUtil.generateDERCode(0x06, DERUtil.oid2ASN1(object))
						, DERUtil.generateDERCode(0x04, value)));
	}
	
	
	/**
	 * One key=value line per field in OID order; a null field prints as "null" and plainText is
	 * left out.
	 */
	public String toString(){
		StringBuffer ret = new StringBuffer();
		ret.append("raname=").append(raName).append('\n');
		ret.append("encoding=").append(encoding).append('\n');
		ret.append("userName=").append(userName).append('\n');
		ret.append("idType=").append(idType).append('\n');
		ret.append("userid=").append(userid).append('\n');
		ret.append("certType=").append(certType).append('\n');
		ret.append("DN=").append(DN).append('\n');
		ret.append("mobile=").append(mobile).append('\n');
		ret.append("expDate=").append(expDate).append('\n');
		return ret.toString();
	}
}
