/*
 * Converts NSMessage objects to and from a framed byte protocol whose lengths are written as
 * twelve ASCII decimal digits. write lets the inherited generateBytes build the frame, patches the
 * body length into its 13-byte header, sends it, and then appends a file stream when the message
 * names a plain or crypto text file. read mirrors this. It takes the 12-digit length and reads
 * exactly that many body bytes. It then decodes the tagged fields in order into an NSMessageOpt
 * and, under the same file condition, reads the trailing stream. In MultiCommunicator the flag
 * byte ahead of the length is consumed before read runs.
 */
package cn.com.brivotia.netsign.communication.multiple;

import cn.com.brivotia.jce.provider.JCESM2PublicKey;
import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.base.CSRParameters;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.base.NSMessageOpt;
import cn.com.brivotia.netsign.base.util.Utils;
import cn.com.brivotia.netsign.frame.config.ExtendedConfig;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;

/**
 * assemble sequence bytes to a AbstractMessage Object(NSMessage). Use the corresponding protocol.
 * @see AbstractMessage
 *
 */
public class Byte2StringRotator extends ByteRotator implements Rotator {
	
    public Byte2StringRotator(){
    }
    
    /**
     * Writes len right-aligned and zero-padded to exactly 12 ASCII digits; for 345 the copy loop
     * starts at index 9 and yields "000000000345".
     */
    protected void _writeLength(int len, OutputStream out) throws IOException{
		byte[] length = new StringBuffer(String.valueOf(len)).toString().getBytes();
		byte[] lengthBytes = "000000000000".getBytes();
		int lengthBytesLen = 12;
		int lengthLen = length.length;
		int i = lengthBytesLen - lengthLen;
		int j = 0;
		while (i < lengthBytesLen) {
			lengthBytes[i++] = length[j++];
		}
		out.write(lengthBytes);
    }
    
    /**
     * Emits the result as a tag-4 field: tag byte 4, a second byte 2, the 12-digit length of the
     * decimal text, then the text; a result of -1 goes out as 4, 2, "000000000002", "-1".
     */
    protected void _writeResult(int pResult, DataOutputStream out) throws IOException {
		out.writeByte(4);
		out.writeByte(2);
		_writeLength(new StringBuffer(String.valueOf(pResult)).toString()
				.length(), out);
		out.write(new StringBuffer(String.valueOf(pResult)).toString()
				.getBytes());
	}
    
    /** <p><b>Explanation</b><br>
     * 		Protocol:[1][length][value][2][length][value]....[n][length][value]
     * @param pMessage AbstractMessage Object 
     * @param out output stream 
     */
	public void write(AbstractMessage pMessage, DataOutputStream out)
			throws IOException {

		byte[] lengthBytes = "000000000000".getBytes();
		byte[] bytes = generateBytes(2, lengthBytes, pMessage);

		// total length
		byte[] length = new StringBuffer(String.valueOf(bytes.length - 13))
				.toString().getBytes();
		// The body length leaves out the 13 header bytes, and its digits are copied right-aligned
		// so the last lands at index 12, overwriting the padding there; a 513-byte frame gets
		// "500" at indexes 10 to 12.
		System.arraycopy(length, 0, bytes, 13 - length.length, length.length);

		out.write(bytes);

		out.flush();
		
		// The cast means write accepts only NSMessage instances; any other AbstractMessage type
		// throws ClassCastException after the frame has already been sent.
		NSMessage lNSM = (NSMessage)pMessage;
		
		// The file stream follows the frame directly, so the receiver must decode the frame before
		// it can tell whether a stream comes next.
		if (lNSM.getPlainTextFile() != null || lNSM.getCryptoTextFile() != null) {
			_writeStream(lNSM.getNetSignInputStream(),out);
		}

		out.flush();
	}

	/**
	 * Decodes one frame from in, consuming the 12-digit length, the body and any trailing file
	 * stream in that order.
	 */
	public AbstractMessage read(DataInputStream in) throws IOException,
			ClassNotFoundException {

		int len = 0;
		byte[] bytes = new byte[12];
		int reallen =12;
		int resultlen = 0;

		// InputStream.read may return fewer bytes than asked, so the loop keeps reading at the
		// next offset until all 12 length digits have arrived; -1 means the peer closed the
		// socket.
		while (reallen > 0) {
			resultlen = in.read(bytes, (12 - reallen), reallen);
			if (resultlen < 0) {
				throw new EOFException("read EOF,client close socket.");
			} else {
				reallen -= resultlen;
			}
		}
		
		try {
			// Non-numeric length text is reported as IOException showing the raw 12 characters.
			len = Integer.parseInt(new String(bytes,0,12));
		} catch (Exception e) {
			throw new IOException("read length failed,len=" + new String(bytes,0,12));
		}

		// Refuses a negative length or one above Rotator.MAX_RECEIVE_LENGTH before allocating the
		// body buffer.
		if (len < 0 || len > MAX_RECEIVE_LENGTH) {
			throw new IOException("Illegal length received :" + len);
		}

		reallen = len;
		bytes = new byte[len];
		while (reallen > 0) {
			resultlen = in.read(bytes, (len - reallen), reallen);
			if (resultlen < 0) {
				throw new EOFException("read EOF,client close socket.");
			}
			reallen -= resultlen;
		}

		// Decoding must finish before the file check, because the file names come from the decoded
		// fields.
		NSMessage lNSM = generateMessage(bytes);
		
		if (lNSM.getPlainTextFile() != null || lNSM.getCryptoTextFile() != null) {
			lNSM.setNetSignInputStream(_readStream(in));
		}
		
		return lNSM;
	}

	/**
	 * Parses the 12 digits that follow the tag byte and the second byte of the field at pos.
	 * Non-numeric text throws NumberFormatException rather than IOException, and a value above the
	 * whole buffer size is rejected.
	 */
	protected int _readLen(int pos, byte[] pBytes) throws IOException {
		int lReturn = 0;
		byte[] temp = new byte[12];

		System.arraycopy(pBytes, pos + 2, temp, 0, 12);

		lReturn = Integer.parseInt(new String(temp));

		if (lReturn > pBytes.length || lReturn < 0)
			throw new IOException("Illegal length received: "
					+ lReturn);

		return lReturn;

	}

	/**
	 * Copies pLen bytes starting after the field's 14-byte header of two bytes plus 12 length
	 * digits.
	 */
	protected byte[] _readValue(int pos, int pLen, byte[] pBytes) {
		byte[] lValue = new byte[pLen];

		System.arraycopy(pBytes, pos + 14, lValue, 0, pLen);

		return lValue;
	}

	protected NSMessage generateMessage(byte[] pBytes) throws IOException,
			ClassNotFoundException {

		NSMessageOpt lNSOpt = new NSMessageOpt();
		// Adds back the 13 header bytes that read consumed before the body, so the size covers the
		// whole frame.
		lNSOpt.setSize(pBytes.length + 13);
		// each field: tag byte, one more byte, 12-digit decimal length, value
		for (int i = 0; i < pBytes.length;) {
			byte lFlag = pBytes[i];
			int lLen = _readLen(i, pBytes);
			if (lLen >= 0 && lLen <= pBytes.length) {
				byte[] lValue = _readValue(i, lLen, pBytes);
				// Advances past this field's header and value; a field at offset 0 with length 5
				// has its value at 14 to 18 and the next tag at 19.
				i += lLen + 14;
				String kks, 
				subject, 
				jks,
				s;
				String temp;
				boolean b;
				// Tags without a case, such as 33 to 36, are read and skipped silently, because
				// the switch has no default.
				switch (lFlag) {
				case 1: {// process
					lNSOpt.setProcessor(new String(lValue));
					break;
				}
				case 2: {// type
					lNSOpt.setType(new String(lValue));
					break;
				}
				case 3: {// ClientId
					lNSOpt.setClientId(new String(lValue));
					break;
				}
				// An empty result value leaves the result unset instead of failing in
				// Integer.parseInt.
				case 4: {
					temp = new String(lValue);
					if (!temp.equals("")) {
						lNSOpt.setResult(Integer.parseInt(temp));
					}
					break;
				}
				case 5: {
					lNSOpt.setErrMsg(new String(lValue));
					break;
				}
				case 6: {
					// Only the first value byte is used as the communicate mode.
					lNSOpt.setCommunicateMode(lValue[0]);
					break;
				}
				case 7: {
					// Any first byte other than 0 means true, as in tags 13, 46, 48, 49 and 51; an
					// empty value throws ArrayIndexOutOfBoundsException here.
					b = true;
					if (lValue[0] == 0) {
						b = false;
					}
					lNSOpt.setZipMode(b);
					break;
				}
				case 8: {
					lNSOpt.setEncKey(lValue);
					break;
				}
				case 9: {
					lNSOpt.setKeyHash(lValue);
					break;
				}
				case 10: {
					lNSOpt.setPlainText(lValue);
					break;
				}
				case 11: {
					lNSOpt.setCryptoText(lValue);
					break;
				}
				case 12: {
					lNSOpt.setTSAText(lValue);
					break;
				}
				case 13: {
					b = true;
					if (lValue[0] == 0) {
						b = false;
					}
					lNSOpt.setUsedTSA(b);
					break;
				}
				case 14: {
					if(lValue.length != 0){
						ByteArrayInputStream bais = new ByteArrayInputStream(lValue);
						try {
				            // Certificates are parsed as type "X.509FX" from the "INFOSEC"
				            // provider. Any parsing or provider failure is rethrown as IOException
				            // carrying its text, and an empty value leaves the certificate unset.
				            CertificateFactory cf = CertificateFactory.getInstance("X.509FX", "INFOSEC");
				            X509Certificate cert = (X509Certificate)cf.generateCertificate(bais);
				            lNSOpt.setCert(cert);
				        } catch (Exception io) {
				            throw new IOException(io.toString());
				        }
				        bais.close();
					}
					break;
				}
				case 15: {
					b = false;
					// Unlike the other boolean tags, this one is true only for the ASCII character
					// '1', not for a raw byte 1.
					if (lValue[0] == '1') {
						b = true;
					}
					lNSOpt.setTransCert(b);
					break;
				}
				case 16: {
					// Names and subjects are decoded with the charset from
					// ExtendedConfig.getEncoding(), while plain new String calls use the platform
					// default charset.
					kks = newString(lValue, ExtendedConfig.getEncoding());
					lNSOpt.setEncCertDN(kks);
					break;
				}
				case 17: {
					subject = newString(lValue, ExtendedConfig.getEncoding());
					lNSOpt.setSignCertDN(subject);
					break;
				}
				case 18: {
					lNSOpt.setDigestAlg(new String(lValue));
					break;
				}
				case 19: {
					lNSOpt.setSymmetricalAlg(new String(lValue));
					break;
				}
				case 20: {
					jks = newString(lValue, ExtendedConfig.getEncoding());
					lNSOpt.setSignSubject(jks);
					break;
				}

				case 21: {
					s = new String(lValue);
					lNSOpt.setSignSerNumber(s);
					break;
				}

				case 22: {
					s = newString(lValue, ExtendedConfig.getEncoding());
					lNSOpt.setSignIssuerSubject(s);
					break;
				}
				case 23: {
					s = new String(lValue);
					lNSOpt.setSignStartTime(s);
					break;
				}
				case 24: {
					s = new String(lValue);
					lNSOpt.setSignEndTime(s);
					break;
				}

				case 25: {
					jks = newString(lValue, ExtendedConfig.getEncoding());
					lNSOpt.setEncSubject(jks);
					break;
				}

				case 26: {
					s = new String(lValue);
					lNSOpt.setEncSerNumber(s);
					break;
				}

				case 27: {
					s = newString(lValue, ExtendedConfig.getEncoding());
					lNSOpt.setEncIssuerSubject(s);
					break;
				}
				case 28: {
					s = new String(lValue);
					lNSOpt.setEncStartTime(s);
					break;
				}
				case 29: {
					s = new String(lValue);
					lNSOpt.setEncEndTime(s);
					break;
				}
				case 30: {
					s = new String(lValue);
					lNSOpt.setTSAGenerateTime(s);
					break;
				}
				case 31: {
					lNSOpt.setHashValue(lValue);
					break;
				}
                case 32: {
                    if(lValue.length != 0){
                    	// An empty value leaves the public key unset.
                    	int publicKeyType = Utils.getPublicKeyType(lValue);
                    	// 99 marks an RSA public key
                    	if(publicKeyType == 99){
	                        try {
	                            //generate public key
	                            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(lValue);
	                            // RSA keys are built from X.509-encoded public key bytes through
	                            // the INFOSEC provider, and any failure is rethrown as
	                            // IOException.
	                            KeyFactory kf = KeyFactory.getInstance("RSA", "INFOSEC");
	                            PublicKey key = kf.generatePublic(keySpec);
	                            lNSOpt.setPublicKey(key);
	                        } catch (Exception e) {
	                            throw new IOException(e.toString());
	                        }
                    	}else{
                    		// Every other key type is passed to JCESM2PublicKey as the raw value
                    		// bytes.
                    		JCESM2PublicKey publicKey = new JCESM2PublicKey(lValue);
	                        lNSOpt.setPublicKey(publicKey);
                    	}
                    }
                    break;
                }
				case 37:{
					lNSOpt.setPdfpasswd(lValue);
					break;
				}
				case 38:{
					// The PDF and XML structures in tags 38, 39, 40 and 61 are decoded by their
					// own parse helpers.
					lNSOpt.setPDFSignatureRectangles(parsePDFSignParameters(lValue));
					break;
				}
				case 39:{
					lNSOpt.setPDFVerifyResults(parsePDFVerifyResults(lValue));
					break;
				}
				case 40:{
					lNSOpt.setPdfImages(parsePDFImages(lValue));
					break;
				}
				case 41: {
					lNSOpt.setAPIPasswd(lValue);
					break;
				}
				case 42:{
					// The bank name alone is decoded as GBK, whatever the configured encoding.
					String bankName = newString(lValue, "GBK");
					lNSOpt.setBankName(bankName);
					break;
				}
				case 43:{
					String bankID = newString(lValue, ExtendedConfig.getEncoding());
					lNSOpt.setBankID(bankID);
					break;
				}
				case 44:{
					String heightStr= new String(lValue);
					// Barcode settings in tags 44 to 57 arrive as decimal text; malformed text
					// throws NumberFormatException out of this method.
					double height = Double.parseDouble(heightStr);
					lNSOpt.setBcHeight(height);
					break;
				}
				case 45:{
					String elementWidthStr= new String(lValue);
					double elementWidth = Double.parseDouble(elementWidthStr);
					lNSOpt.setBcElementWidth(elementWidth);
					break;
				}
				case 46:{
					b = true;
					if (lValue[0] == 0) {
						b = false;
					}
					lNSOpt.setBcDoQuietZone(b);
					break;
				}
				case 47:{
					String quietZoneWidthStr= new String(lValue);
					double quietZoneWidth = Double.parseDouble(quietZoneWidthStr);
					lNSOpt.setBcQuietZoneWidth(quietZoneWidth);
					break;
				}
				case 48:{
					b = true;
					if (lValue[0] == 0) {
						b = false;
					}
					lNSOpt.setBcDisplayHumanReadable(b);
					break;
				}
				case 49:{
					b = true;
					if (lValue[0] == 0) {
						b = false;
					}
					lNSOpt.setBcDisplayHumanReadableStartStop(b);
					break;
				}
				case 50:{
					String returnFormatStr= new String(lValue);
					int returnFormat = Integer.parseInt(returnFormatStr);
					lNSOpt.setBcReturnFormat(returnFormat);
					break;
				}
				case 51:{
					b = true;
					if (lValue[0] == 0) {
						b = false;
					}
					lNSOpt.setBcAddCheckSUM(b);
					break;
				}
				case 52:{
					String widerFactorStr= new String(lValue);
					float widerFactor = Float.parseFloat(widerFactorStr);
					lNSOpt.setBcWideFactor(widerFactor);
					break;
				}
				case 53:{
					String encodingModeStr= new String(lValue);
					int encodingMode = Integer.parseInt(encodingModeStr);
					lNSOpt.setBcEncodingMode(encodingMode);
					break;
				}
				case 54:{
					String errorCorrectingLevelStr= new String(lValue);
					int errorCorrectingLevel = Integer.parseInt(errorCorrectingLevelStr);
					lNSOpt.setBcErrorCorrectingLevel(errorCorrectingLevel);
					break;
				}
				case 55:{
					String aspectRatioStr= new String(lValue);
					float aspectRatio = Float.parseFloat(aspectRatioStr);
					lNSOpt.setBcAspectRatio(aspectRatio);
					break;
				}
				case 56:{
					String yHeightStr= new String(lValue);
					float yHeight = Float.parseFloat(yHeightStr);
					lNSOpt.setBcYHeight(yHeight);
					break;
				}
				case 57:{
					String barSizeStr= new String(lValue);
					int barSize = Integer.parseInt(barSizeStr);
					lNSOpt.setBcBarSize(barSize);
					break;
				}
				case 58:{
					lNSOpt.setBcSymbology(lValue);
					break;
				}
				case 59:{
					String sigId = newString(lValue, ExtendedConfig.getEncoding());
					lNSOpt.setXmlSigID(sigId);
					break;
				}
				case 60:{
					String refURI = newString(lValue, ExtendedConfig.getEncoding());
					lNSOpt.setXmlReferenceURI(refURI);
					break;
				}
				case 61:{
					lNSOpt.setXmlVerifyResults(parseXMLVerifyResults(lValue));
					break;
				}
				case 62:{
					String resName = newString(lValue, ExtendedConfig.getEncoding());
					lNSOpt.setResourceName(resName);
					break;
				}
				case 63: {
					if(lValue.length != 0){
						s = newString(lValue, ExtendedConfig.getEncoding());
			            lNSOpt.setSignCertType(s);
					}
					break;
				}
				case 64: {
					s = newString(lValue, ExtendedConfig.getEncoding());
					lNSOpt.setNotice(s);
					break;
                }
				case 65: {
					// The certificate request parameters are rebuilt by CSRParameters from the raw
					// bytes.
					CSRParameters csrParameters = CSRParameters.generateCSRParameter(lValue);
					lNSOpt.setCSRParameters(csrParameters);
					break;
                }

				}
			} else {
				throw new IOException("Error message length:" + lLen);
			}
		}
		return lNSOpt;
	}
	
	/**
	 * Builds a certificate with the default X.509 factory rather than the INFOSEC one used for tag
	 * 14, returning null on any failure.
	 */
	protected X509Certificate getCert(byte[] pCert) {
		X509Certificate lReturn = null;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			lReturn = (X509Certificate)cf.generateCertificate(new ByteArrayInputStream(pCert));
		} catch (Exception e) {
		}
		return lReturn;
	}
}
