/*
 * Turns AbstractMessage objects into a tag-length-value byte frame and parses such frames back
 * into NSMessageOpt objects, with an optional section of raw file streams after the frame. On the
 * write side, write() calls generateBytes(). That emits a one-byte marker, a four-byte length
 * placeholder and then one entry per populated field through the _write helpers; write() then
 * patches in the real body length and may append file streams with _writeStream. On the read side,
 * read() takes a four-byte length, pulls exactly that many bytes with readData, decodes them by
 * tag in generateMessage and then reads any file streams with _readStream. Each entry has a
 * six-byte header of tag, type and length before its value. Text fields differ in encoding (the
 * configured encoding, the platform default, or GBK for the bank name), so each field's writer and
 * reader must agree.
 */
package cn.com.brivotia.netsign.communication.multiple;

import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.base.CSRParameters;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.base.NSMessageOpt;
import cn.com.brivotia.netsign.base.NetSignInputStream;
import cn.com.brivotia.netsign.base.PDFRequest;
import cn.com.brivotia.netsign.base.PDFVerifyResult;
import cn.com.brivotia.netsign.base.XMLVerifyResult;
import cn.com.brivotia.netsign.base.util.Utils;
import cn.com.brivotia.netsign.frame.config.ExtendedConfig;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import javax.security.auth.x500.X500Principal;

/**
 * Holds no instance state, only static constants, so one instance can encode and decode any number
 * of messages. Every helper is protected, so a subclass can override the writer or parser of a
 * single field.
 */
public class ByteRotator implements Rotator{
	
	/**
	 * Nothing to set up, because all settings come from the static constants and from
	 * ExtendedConfig at call time.
	 */
	public ByteRotator(){
		//      do nothing!
	}

	/**
	 * Tag bytes identify each entry: the writers put one first and generateMessage switches on it.
	 * Values must stay distinct, or a field would be routed to the wrong setter; 0x22 is not
	 * assigned here.
	 */
	protected static final byte  TAG_PROCESSOR = (byte) 0x01;
	protected static final byte  TAG_TYPE = (byte) 0x02;
	protected static final byte  TAG_CLIENT_ID = (byte) 0x03;
	protected static final byte  TAG_RESULT = (byte) 0x04;
	protected static final byte  TAG_ERROR_MSG = (byte) 0x05;
	protected static final byte  TAG_COMM_MODE = (byte) 0x06;
	protected static final byte  TAG_ZIP_MODE = (byte) 0x07;
	protected static final byte  TAG_ENC_KEY = (byte) 0x08;
	protected static final byte  TAG_KEY_KASH = (byte) 0x09;
	protected static final byte  TAG_PLAIN_TEXT = (byte) 0x0a;
	protected static final byte  TAG_CRYPTO_TEXT = (byte) 0x0b;
	protected static final byte  TAG_TSA_TEXT = (byte) 0x0c;
	protected static final byte  TAG_USE_TSA = (byte) 0x0d;
	protected static final byte  TAG_CERT = (byte) 0x0e;
	protected static final byte  TAG_TRANS_CERT = (byte) 0x0f;
	protected static final byte  TAG_ENC_CERT_DN = (byte) 0x10;
	protected static final byte  TAG_SIGN_CERT_DN = (byte) 0x11;
	protected static final byte  TAG_DIGEST_ALG = (byte) 0x12;
	protected static final byte  TAG_SYMMETRICAL_ALG = (byte) 0x13;
	protected static final byte  TAG_SIGN_CERT_SUBJECT = (byte) 0x14;
	protected static final byte  TAG_SIGN_CERT_SERNUMBER = (byte) 0x15;
	protected static final byte  TAG_SIGN_CERT_ISSUER_SUBJECT = (byte) 0x16;
	protected static final byte  TAG_SIGN_CERT_START_TIME = (byte) 0x17;
	protected static final byte  TAG_SIGN_CERT_END_TIME = (byte) 0x18;
	protected static final byte  TAG_ENC_CERT_SUBJECT = (byte) 0x19;
	protected static final byte  TAG_ENC_CERT_SERNUMBER = (byte) 0x1a;
	protected static final byte  TAG_ENC_CERT_ISSUER_SUBJECT = (byte) 0x1b;
	protected static final byte  TAG_ENC_CERT_START_TIME = (byte) 0x1c;
	protected static final byte  TAG_ENC_CERT_END_TIME = (byte) 0x1d;
	protected static final byte  TAG_TSA_GEN_TIME = (byte) 0x1e;
	protected static final byte  TAG_HASH_VALUE = (byte) 0x1f;
	protected static final byte  TAG_PUBLICKEY = (byte) 0x20;
	protected static final byte  TAG_TRANID = (byte) 0x21;
	protected static final byte  TAG_PLAIN_TEXT_FILE = (byte) 0x23;
	protected static final byte  TAG_CRYPTO_TEXT_FILE = (byte) 0x24;

	protected static final byte  TAG_PDF_PASSWORD = (byte) 0x25;
	protected static final byte  TAG_PDF_SIGN_PARAMETERS = (byte) 0x26;
	protected static final byte  TAG_PDF_VERIFY_RESULTS = (byte) 0x27;
	protected static final byte  TAG_PDF_IMAGES = (byte) 0x28;
	
	protected static final byte  TAG_API_PASSWD = (byte) 0x29;
	protected static final byte  TAG_BANK_NAME = (byte) 0x2a;
	protected static final byte  TAG_BANK_ID = (byte) 0x2b;
	
	/**
	 * Barcode settings travel as decimal text or as one-byte booleans, not as binary numbers.
	 */
	protected static final byte  TAG_BC_HEIGHT = (byte) 0x2c;
	protected static final byte  TAG_BC_ELEMENT_WIDTH = (byte) 0x2d;
	protected static final byte  TAG_BC_DO_QUIET_ZONE = (byte) 0x2e;
	protected static final byte  TAG_BC_QUIET_ZONE_WIDTH = (byte) 0x2f;
	protected static final byte  TAG_BC_DISPLAY_HUMAN_READABLE = (byte) 0x30;
	protected static final byte  TAG_BC_DISPLAY_HUMAN_READABLE_START_STOP = (byte) 0x31;
	protected static final byte  TAG_BC_RETURN_FORMAT = (byte) 0x32;
	protected static final byte  TAG_BC_ADD_CHECK_SUM = (byte) 0x33;
	protected static final byte  TAG_BC_WIDE_FACTOR = (byte) 0x34;
	protected static final byte  TAG_BC_ENCODING_MODE = (byte) 0x35;
	protected static final byte  TAG_BC_ERROR_CORRECTING_LEVEL = (byte) 0x36;
	protected static final byte  TAG_BC_ASPECT_RATIO = (byte) 0x37;
	protected static final byte  TAG_BC_Y_HEIGHT = (byte) 0x38;
	protected static final byte  TAG_BC_BAR_SIZE = (byte) 0x39;
	
	protected static final byte  TAG_BC_SYMBOLOGY = (byte) 0x3a;
	
	protected static final byte  TAG_XML_SIGNATURE_ID = (byte) 0x3b;
	protected static final byte  TAG_XML_SIGNATURE_REFERENCE_URI = (byte) 0x3c;
	protected static final byte  TAG_XML_VERIFY_RESULTS = (byte) 0x3d;
	
	protected static final byte  TAG_RESOURCELIST_NAME= (byte) 0x3e;
	protected static final byte  TAG_SIGN_CERT_TYPE= (byte) 0x3f;
	protected static final byte  TAG_NOTICE= (byte) 0x40;
	
	protected static final byte  TAG_CSR= (byte) 0x41;

	/**
	 * For the tags that have a writer here, each CLS_ value equals the type byte that writer
	 * emits: 1 for text, 2 for int and flag entries, 4 for raw bytes and 5 for file paths.
	 */
	protected static final byte  CLS_PROCESSOR = (byte) 0x01;
	protected static final byte  CLS_TYPE = (byte) 0x01;
	protected static final byte  CLS_CLIENT_ID = (byte) 0x01;
	protected static final byte  CLS_ERROR_MSG = (byte) 0x01;
	protected static final byte  CLS_DIGEST_ALG = (byte) 0x01;
	protected static final byte  CLS_SYMMETRICAL_ALG = (byte) 0x01;
	protected static final byte  CLS_SIGN_CERT_DN = (byte) 0x01;
	protected static final byte  CLS_ENC_CERT_DN = (byte) 0x01;
	protected static final byte  CLS_ENC_CERT_SUBJECT = (byte) 0x01;
	protected static final byte  CLS_ENC_CERT_SERNUMBER = (byte) 0x01;
	protected static final byte  CLS_ENC_CERT_ISSUER_SUBJECT = (byte) 0x01;
	protected static final byte  CLS_ENC_CERT_START_TIME = (byte) 0x01;
	protected static final byte  CLS_ENC_CERT_END_TIME = (byte) 0x01;
	protected static final byte  CLS_TSA_GEN_TIME = (byte) 0x01;
    protected static final byte  CLS_SIGN_CERT_SUBJECT = (byte) 0x01;
	protected static final byte  CLS_SIGN_CERT_SERNUMBER = (byte) 0x01;
	protected static final byte  CLS_SIGN_CERT_ISSUER_SUBJECT = (byte) 0x01;
	protected static final byte  CLS_SIGN_CERT_START_TIME = (byte) 0x01;
	protected static final byte  CLS_SIGN_CERT_END_TIME = (byte) 0x01;
	protected static final byte  CLS_PDF_SIGN_PARAMETERS = (byte) 0x01;
	protected static final byte  CLS_PDF_VERIFY_RESULTS = (byte) 0x01;
	protected static final byte  CLS_XML_VERIFY_RESULTS = (byte) 0x01;
	protected static final byte  CLS_SIGN_CERT_TYPE = (byte) 0x01;


	protected static final byte  CLS_COMM_MODE = (byte) 0x02;
	protected static final byte  CLS_ZIP_MODE = (byte) 0x02;
	protected static final byte  CLS_RESULT = (byte) 0x02;
	protected static final byte  CLS_USE_TSA = (byte) 0x02;
	protected static final byte  CLS_TRANS_CERT = (byte) 0x02;

	protected static final byte  CLS_CERT = (byte) 0x04;
	protected static final byte  CLS_PUBLICKEY = (byte) 0x04;

	protected static final byte  CLS_HASH_VALUE = (byte) 0x04;
	protected static final byte  CLS_TRANID = (byte) 0x04;
	protected static final byte  CLS_ENC_KEY = (byte) 0x04;
	protected static final byte  CLS_KEY_HASH = (byte) 0x04;
	protected static final byte  CLS_PLAIN_TEXT = (byte) 0x04;
	protected static final byte  CLS_CRYPTO_TEXT = (byte) 0x04;
	protected static final byte  CLS_PDF_PASSWORD = (byte) 0x04;
	protected static final byte  CLS_TSA_TEXT = (byte) 0x04;
	
	protected static final byte  CLS_PLAIN_TEXT_FILE = (byte) 0x05;
	protected static final byte  CLS_CRYPTO_TEXT_FILE = (byte) 0x05;

    /**
     * Length-field values for fixed-size entries: 4 for the result int, 1 for the
     * communication-mode byte and 1 for the zip, TSA and trans-cert flags.
     */
    protected static final int               LEN_INT            = 4;
    protected static final int               LEN_BYTE           = 1;
    protected static final int               LEN_BOOL           = 1;

    /**
     * Second byte of every entry. generateMessage never reads it and dispatches on the tag alone,
     * so the barcode flags still decode although they are declared TYPE_STRING and hold a single
     * boolean byte.
     */
    protected static final byte              TYPE_STRING        = 1;
    protected static final byte              TYPE_INT           = 2;
    protected static final byte              TYPE_BOOLEAN       = 3;
    protected static final byte              TYPE_BYTE_ARRAY    = 4;
    protected static final byte              TYPE_FILE          = 5;
    protected static final byte              TYPE_OTHER         = 127;

	/**
	 * Chunk size of 1 MiB (1,048,576 bytes) used when copying file streams in _writeStream and
	 * _readStream.
	 */
	protected static final int                     BUFFER_SIZE     = 1024*1024;

	/**
	 * Builds the whole frame in memory. The size argument becomes the first byte (writeByte keeps
	 * its low eight bits), classBytes follow unchanged, then the entries. Shared fields come
	 * first, then NSMessage fields, then NSMessageOpt fields. This order fixes the byte layout,
	 * but generateMessage accepts entries in any order. Null or default values produce no entry,
	 * so on read an absent tag means the field was unset here.
	 */
	protected byte[] generateBytes(int size ,byte[] classBytes, AbstractMessage msg) throws IOException{
		
		DataOutputStream out;
		ByteArrayOutputStream bout;
		bout = new ByteArrayOutputStream();
		// The buffering layer holds bytes until a flush, so bout sees nothing until the flush
		// before toByteArray.
		out = new DataOutputStream(new BufferedOutputStream(bout));
		try{
			out.writeByte(size);
			out.write(classBytes);
			//	    0x01,Type,Length,Length,Length,Length,Value
			if(msg.getProcessor() != null){
				_writeProcessor(msg.getProcessor() ,out);
			}
			// The type is always written and is compared with "response" below, so getType() must
			// not return null.
			_writeType(msg.getType() ,out);
			if(msg.getClientId() != null){
				_writeClientId(msg.getClientId() ,out);
			}
			// Only responses carry the result code and the optional error message; a request frame
			// has neither entry.
			if(msg.getType().equals("response")){
				_writeResult(msg.getResult() ,out);
				if(msg.getErrMsg() != null){
					_writeErrorMessage(msg.getErrMsg() ,out);
				}
			}
			if(msg instanceof NSMessage){
				NSMessage nsMsg = (NSMessage)msg;
				_writeCommMode(nsMsg.getCommunicateMode() , out);

				// Zip mode, used-TSA, trans-cert and the barcode flags are sent only when true. A
				// false flag therefore produces no entry at all.
				if(nsMsg.isZipMode()){
					_writeZipMode(nsMsg.isZipMode() ,out);
				}

				if(nsMsg.getEncKey() != null){
					_writeEncKey(nsMsg.getEncKey() ,out);
				}
				if(nsMsg.getKeyHash() != null){
					_writeKeyHash(nsMsg.getKeyHash() ,out);
				}
				if(nsMsg.getPlainText() != null){
					_writePlainText(nsMsg.getPlainText() ,out);
				}
				if(nsMsg.getCryptoText() != null){
					_writeCryptoText(nsMsg.getCryptoText() ,out);
				}
		
				// An empty TSA array is skipped as well as a null one. The other byte arrays are
				// sent even when empty, as a zero-length entry.
				if(nsMsg.getTSAText() != null && nsMsg.getTSAText().length > 0){
					_writeTSAText(nsMsg.getTSAText() ,out);
				}
				if(nsMsg.getUsedTSA()){
					_writeUsedTSA(nsMsg.getUsedTSA() ,out);
				}
				if(nsMsg.getEncCertDN() != null){
					_writeEncCertDN(nsMsg.getEncCertDN() ,out);
				}
				if(nsMsg.getSignCertDN() != null){
					_writeSignCertDN(nsMsg.getSignCertDN() ,out);
				}
				if(nsMsg.getDigestAlg() != null){
					_writeDigestAlg(nsMsg.getDigestAlg() ,out);
				}
				if(nsMsg.getSymmetricalAlg() != null){
					_writeSymmetricalAlg(nsMsg.getSymmetricalAlg() ,out);
				}
				if(nsMsg.getCert() != null){
					_writeCert(nsMsg.getCert() ,out);
				}
				if(nsMsg.getSignCertType() != null){
					_writeSignCertType(nsMsg.getSignCertType() ,out);
				}
				if(nsMsg.getPublicKey() != null){
					_writePublicKey(nsMsg.getPublicKey() ,out);
				}
				if(nsMsg.isTransCert()){
					_writeTransCert(nsMsg.isTransCert() ,out);
				}
				byte[] temp = nsMsg.getPdfpasswd();
				if(temp != null){
					_writePDFPasswd(nsMsg.getPdfpasswd() ,out);
				}
				// The PDF signature rectangles are sent as one string, encoded with the configured
				// encoding. parsePDFSignParameters splits that string on <psr> when reading.
				String resultString = nsMsg.getPDFSignatureRectangles2Trans();
				if(resultString != null){
					temp = this.getBytes(resultString, ExtendedConfig.getEncoding());
					_writePDFSignParameters(temp ,out);
				}

				if(nsMsg.getHashValue() != null){
					_writeHashValue(nsMsg.getHashValue() ,out);
				}

				temp = nsMsg.getPDFImages2Trans();
				if(temp != null){
					_writePDFImages(temp ,out);
				}
				
				// Numbers become decimal text by concatenation; for example, a height of 12.5
				// becomes the four bytes "12.5". A setting counts as unset and is skipped at 0 or
				// below for most settings. The return format, encoding mode and error level are
				// unset at -1 or below, the wide factor below 1.0, and the Y height at 1.0 or
				// below.
				if(nsMsg.getBcHeight() > 0.0){
					_writeBCHeight(nsMsg.getBcHeight()+"" ,out);
				}
				if(nsMsg.getBcElementWidth() > 0.0){
					_writeBCElementWidth(nsMsg.getBcElementWidth()+"" ,out);
				}
				if(nsMsg.isBcDoQuietZone()){
					_writeBCDoQuietZone(true ,out);
				}
				if(nsMsg.getBcQuietZoneWidth() > 0.0){
					_writeBCQuietZoneWidth(nsMsg.getBcQuietZoneWidth() + "" ,out);
				}
				if(nsMsg.isBcDisplayHumanReadable()){
					_writeBCDisplayHumanReadable(true ,out);
				}
				if(nsMsg.isBcDisplayHumanReadableStartStop()){
					_writeBCDisplayHumanReadableStartStop(true ,out);
				}
				if(nsMsg.getBcReturnFormat() > -1){
					_writeBCReturnFormat(nsMsg.getBcReturnFormat() + "" ,out);
				}
				if(nsMsg.isBcAddCheckSUM()){
					_writeBCAddCheckSUM(true ,out);
				}
				if(nsMsg.getBcWideFactor() >= 1.0f){
					_writeBCWideFactor(nsMsg.getBcWideFactor() + "" ,out);
				}
				if(nsMsg.getBcEncodingMode() > -1){
					_writeBCEncodingMode(nsMsg.getBcEncodingMode() + "" ,out);
				}
				if(nsMsg.getBcErrorCorrectingLevel() > -1){
					_writeBCErrorCorrectingLevel(nsMsg.getBcErrorCorrectingLevel() + "" ,out);
				}
				if(nsMsg.getBcAspectRatio() > 0.0f){
					_writeBCAspectRatio(nsMsg.getBcAspectRatio() + "" ,out);
				}
				if(nsMsg.getBcYHeight() > 1.0f){
					_writeBCYHeight(nsMsg.getBcYHeight() + "" ,out);
				}
				if(nsMsg.getBcBarSize() > 0){
					_writeBCBarSize(nsMsg.getBcBarSize() + "" ,out);
				}
				String xmlSigID = nsMsg.getXmlSigID();
				if(xmlSigID != null){
					_writeXmlSignatureID(xmlSigID ,out);
				}
				String xmlReferenceURI = nsMsg.getXmlReferenceURI();
				if(xmlReferenceURI != null){
					_writeXmlSignatureReferenceID(xmlReferenceURI ,out);
				}
				if(nsMsg.getAPIPasswd() != null){
					_writeAPIPasswd(nsMsg.getAPIPasswd() ,out);
				}
				if(nsMsg.getBankName() != null){
					_writeBankName(nsMsg.getBankName() ,out);
				}
				if(nsMsg.getBankID() != null){
					_writeBankID(nsMsg.getBankID() ,out);
				}
				if(nsMsg.getResourceName() != null){
					_writeResourceListName(nsMsg.getResourceName() ,out);
				}
				if(nsMsg.getNotice() != null){
					_writeNotice(nsMsg.getNotice() ,out);
				}
				if(nsMsg.getCSRParameters() != null){
					_writeCSR(nsMsg.getCSRParameters() ,out);
				}
			}
			// NSMessageOpt is a subtype of NSMessage (generateMessage returns one as an
			// NSMessage). An NSMessageOpt therefore gets the fields above and these too.
			if(msg instanceof NSMessageOpt){
				NSMessageOpt nmsgObj = (NSMessageOpt)msg;
				
				if(nmsgObj.getSignSubject() != null){			
					_writeSignSubject(nmsgObj.getSignSubject() ,out);
				}
				if(nmsgObj.getSignSerNumber() != null){
					_writeSignSerNumber(nmsgObj.getSignSerNumber() ,out);
				}
				if(nmsgObj.getSignIssuerSubject() != null){
					_writeSignIssuerSubject(nmsgObj.getSignIssuerSubject() ,out);
				}
				if(nmsgObj.getSignStartTime() != null){
					_writeSignStartTime(nmsgObj.getSignStartTime() ,out);		
				}
				if(nmsgObj.getSignEndtime() != null){
					_writeSignEndTime(nmsgObj.getSignEndtime() ,out);
				}
				if(nmsgObj.getEncSubject() != null){
					_writeEncSubject(nmsgObj.getEncSubject() ,out);					
				}
				if(nmsgObj.getEncSerNumber() != null){
					_writeEncSerNumber(nmsgObj.getEncSerNumber() ,out);
				}
				if(nmsgObj.getEncIssuerSubject() != null){
					_writeEncIssuerSubject(nmsgObj.getEncIssuerSubject() ,out);
				}
				if(nmsgObj.getEncStartTime() != null){
					_writeEncStartTime(nmsgObj.getEncStartTime() ,out);
				}
				if(nmsgObj.getEncEndtime() != null){					
					_writeEncEndTime(nmsgObj.getEncEndtime() ,out);					
				}
				if(nmsgObj.getTSAGenerateTime() != null){
					_writeTSAGenTime(nmsgObj.getTSAGenerateTime() ,out);
				}

				// Verify results travel as text in the configured encoding. The reader splits PDF
				// results on <pvr> and XML results on <xvr>.
				String PDFVerifyResultsString = nmsgObj.getPDFVerifyResults2Trans();
				if(PDFVerifyResultsString != null){
					_writePDFVerifyResults(getBytes(PDFVerifyResultsString, ExtendedConfig.getEncoding()) ,out);
				}
				String XMLVerifyResultsString = nmsgObj.getXMLVerifyResults2Trans();
				if(XMLVerifyResultsString != null){
					_writeXMLVerifyResults(getBytes(XMLVerifyResultsString, ExtendedConfig.getEncoding()) ,out);
				}
				//bcSymbology
				if(nmsgObj.getBcSymbology() != null){
					_writeBCSymbology(nmsgObj.getBcSymbology() ,out);
				}
			}
			// Pushes the buffered bytes into bout; without this flush, toByteArray could return a
			// truncated frame.
			out.flush();
	    	return bout.toByteArray();
		}finally{
			try{
				bout.close();
				out.close();
			}catch(Exception e){
			}
		}
	}
	
	/**
	 * Writes the bytes from the CSR parameters' getEncoded() as a byte-array entry.
	 */
	protected void _writeCSR(CSRParameters csr ,DataOutputStream out)
	throws	IOException{
		out.writeByte(TAG_CSR);
		out.writeByte(TYPE_BYTE_ARRAY);
	    byte[] byteValue = csr.getEncoded();
	    _writeLength(byteValue.length,out);
	    out.write(byteValue);
	}
	//Notice返回通知
	protected void _writeNotice(String notice ,DataOutputStream out)
	throws	IOException{
		// Encoded with the configured encoding, matching the newString call for TAG_NOTICE in
		// generateMessage.
		out.writeByte(TAG_NOTICE);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = getBytes(notice, ExtendedConfig.getEncoding());
	    _writeLength(byteValue.length,out);
	    out.write(byteValue);
	}
	protected void _writeResourceListName(String resourceName , DataOutputStream out)
	throws IOException{
		// Uses the configured encoding, which is the same one generateMessage passes to newString
		// for this tag.
		out.writeByte(TAG_RESOURCELIST_NAME);
		out.writeByte(TYPE_STRING);
		byte[] strByte = getBytes(resourceName, ExtendedConfig.getEncoding());
		_writeLength(strByte.length ,out);
		out.write(strByte);
	}
    protected void _writeXmlSignatureID(String xmlSignatureId ,DataOutputStream out)
	throws	IOException{
		// The signature ID and reference URI both use the configured encoding and are decoded with
		// it again by newString.
		out.writeByte(TAG_XML_SIGNATURE_ID);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = getBytes(xmlSignatureId, ExtendedConfig.getEncoding());
	    _writeLength(byteValue.length,out);
	    out.write(byteValue);
    }
    protected void _writeXmlSignatureReferenceID(String referenceID ,DataOutputStream out)
   	throws	IOException{
   		out.writeByte(TAG_XML_SIGNATURE_REFERENCE_URI);
   		out.writeByte(TYPE_STRING);
   	    byte[] byteValue =  getBytes(referenceID, ExtendedConfig.getEncoding());
   	    _writeLength(byteValue.length,out);
   	    out.write(byteValue);
       }
	/**
	 * Every length field except the result entry's goes through Utils.generateBytes and is read
	 * back with Utils.generateInt, so the two must stay inverse. Both _readLen and the header
	 * patch in write() take exactly four bytes from them.
	 */
	protected void _writeLength(int len, OutputStream out) throws IOException{
		out.write(Utils.generateBytes(len));
	}
	/**
	 * Sends the file section after a frame: one count byte, then for each stream a four-byte name
	 * length, the name in the platform charset, a four-byte content length and the content.
	 * _readStream reads exactly this layout. write(int) keeps only the low eight bits of the
	 * count, so at most 255 streams can be described.
	 */
	protected void _writeStream(NetSignInputStream[] nis ,OutputStream out)
	throws IOException{
		out.write(nis.length);
		for(int i=0 ;i<nis.length; i++){
			String fileName = nis[i].getFileName();
			InputStream in = nis[i].getInputStream();
			this._writeLength(fileName.getBytes().length ,out);
			out.write(fileName.getBytes());
			// The content length comes from available(), so the stream must report all of its
			// remaining bytes here. If it does not, the count the reader expects and the bytes
			// actually sent disagree.
			this._writeLength(in.available() ,out);
			out.flush();
			this._writeStream(nis[i].getInputStream() ,out);
		}
	}
	/**
	 * Copies exactly available() bytes in chunks of up to BUFFER_SIZE, then closes the input. For
	 * 2.5 MiB, size goes 2.5 → 1.5 → 0.5 MiB while chunks of 1, 1 and 0.5 MiB are written; size
	 * then turns negative and the loop ends.
	 */
	protected void _writeStream(InputStream in ,OutputStream out) throws IOException{
		byte[] bytes;
		int size = in.available();
		int readSize;
		int bufferSize = BUFFER_SIZE;
		bytes = new byte[bufferSize];
		while (size > 0) {
			if (size < bufferSize) {
				readSize = size;
			} else {
				readSize = bufferSize;
			}
			int sum = 0;
			// One read() may return fewer bytes than asked, so it is repeated until the chunk is
			// full.
			while (readSize > 0) {
				int i = in.read(bytes,sum, readSize);
				sum += i;
				readSize -= i;
			}
			// Writes the whole buffer for full chunks and only size bytes for the last, partial
			// chunk.
			out.write(bytes,0,((size <bufferSize)?size:bufferSize));
	    	out.flush();
	    	// A full buffer is subtracted even after a partial chunk, which takes size to zero or
	    	// below and ends the loop.
	    	size -= bufferSize;
		}
		in.close();
	}
	/**
	 * The length uses the string's char count, while the value uses its platform-charset bytes.
	 * For decimal text the two are equal, because every character is ASCII; "12.5", for example,
	 * gives 4 for both.
	 */
	protected void _writeBCHeight(String bcHeight ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_HEIGHT);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = bcHeight.getBytes();
	    this._writeLength(bcHeight.length() ,out);
	    out.write(tlvValue);
	}
	protected void _writeBCElementWidth(String bcElementWidth ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_ELEMENT_WIDTH);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = bcElementWidth.getBytes();
	    this._writeLength(bcElementWidth.length() ,out);
	    out.write(tlvValue);
	}
	/**
	 * The barcode flag writers declare TYPE_STRING but carry one writeBoolean byte (1 for true).
	 * generateBytes only ever passes true, and the reader treats any non-zero byte as true.
	 */
	protected void _writeBCDoQuietZone(boolean doQuietZone ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_DO_QUIET_ZONE);
		out.writeByte(TYPE_STRING);
	    this._writeLength(1 ,out);
	    out.writeBoolean(doQuietZone);
	}
	protected void _writeBCQuietZoneWidth(String bcQuietZoneWidth ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_QUIET_ZONE_WIDTH);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = bcQuietZoneWidth.getBytes();
	    this._writeLength(bcQuietZoneWidth.length() ,out);
	    out.write(tlvValue);
	}
	protected void _writeBCDisplayHumanReadable(boolean displayHumanReadable ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_DISPLAY_HUMAN_READABLE);
		out.writeByte(TYPE_STRING);
	    this._writeLength(1 ,out);
	    out.writeBoolean(displayHumanReadable);
	}
	protected void _writeBCDisplayHumanReadableStartStop(boolean displayHumanReadableStartStop ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_DISPLAY_HUMAN_READABLE_START_STOP);
		out.writeByte(TYPE_STRING);
	    this._writeLength(1 ,out);
	    out.writeBoolean(displayHumanReadableStartStop);
	}
	protected void _writeBCReturnFormat(String bcReturnFormat ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_RETURN_FORMAT);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = bcReturnFormat.getBytes();
	    this._writeLength(bcReturnFormat.length() ,out);
	    out.write(tlvValue);
	}
	protected void _writeBCAddCheckSUM(boolean bcAddCheckSUM ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_ADD_CHECK_SUM);
		out.writeByte(TYPE_STRING);
	    this._writeLength(1 ,out);
	    out.writeBoolean(bcAddCheckSUM);
	}
	protected void _writeBCWideFactor(String bcWideFactor ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_WIDE_FACTOR);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = bcWideFactor.getBytes();
	    this._writeLength(bcWideFactor.length() ,out);
	    out.write(tlvValue);
	}
	protected void _writeBCEncodingMode(String bcEncodingMode ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_ENCODING_MODE);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = bcEncodingMode.getBytes();
	    this._writeLength(bcEncodingMode.length() ,out);
	    out.write(tlvValue);
	}
	protected void _writeBCErrorCorrectingLevel(String bcErrorCorrectingLevel ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_ERROR_CORRECTING_LEVEL);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = bcErrorCorrectingLevel.getBytes();
	    this._writeLength(bcErrorCorrectingLevel.length() ,out);
	    out.write(tlvValue);
	}
	protected void _writeBCAspectRatio(String bcAspectRatio ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_ASPECT_RATIO);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = bcAspectRatio.getBytes();
	    this._writeLength(bcAspectRatio.length() ,out);
	    out.write(tlvValue);
	}
	protected void _writeBCYHeight(String bcYHeight ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_Y_HEIGHT);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = bcYHeight.getBytes();
	    this._writeLength(bcYHeight.length() ,out);
	    out.write(tlvValue);
	}
	protected void _writeBCBarSize(String bcBarSize ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BC_BAR_SIZE);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = bcBarSize.getBytes();
	    this._writeLength(bcBarSize.length() ,out);
	    out.write(tlvValue);
	}
	/**
	 * The symbology is raw bytes and is sent unchanged; generateMessage stores the bytes back
	 * without decoding them.
	 */
	protected void _writeBCSymbology(byte[] bcSymbology ,DataOutputStream out)throws 	IOException{
	    out.writeByte(TAG_BC_SYMBOLOGY);
	    out.writeByte(TYPE_STRING);
	    this._writeLength(bcSymbology.length ,out);
	    out.write(bcSymbology);
	}
	/**
	 * The value is the byte form from getPDFImages2Trans. parsePDFImages reads it as a run of
	 * images, each with a four-byte length prefix.
	 */
	protected void _writePDFImages(byte[] pdfImages ,DataOutputStream out)throws 	IOException{
	    out.writeByte(TAG_PDF_IMAGES);
	    out.writeByte(TYPE_BYTE_ARRAY);
	    this._writeLength(pdfImages.length ,out);
	    out.write(pdfImages);
	}
	protected void _writePDFPasswd(byte[] pdfpasswd ,DataOutputStream out)throws 	IOException{
	    out.writeByte(TAG_PDF_PASSWORD);
	    out.writeByte(TYPE_BYTE_ARRAY);
	    this._writeLength(pdfpasswd.length ,out);
	    out.write(pdfpasswd);
	}
	/**
	 * Receives text already encoded with the configured encoding by generateBytes, so it writes
	 * the bytes without converting them.
	 */
	protected void _writePDFSignParameters(byte[] pdfSignParameters ,DataOutputStream out)throws 	IOException{
	    out.writeByte(TAG_PDF_SIGN_PARAMETERS);
	    out.writeByte(TYPE_STRING);
	    this._writeLength(pdfSignParameters.length ,out);
	    out.write(pdfSignParameters);
	}
	protected void _writePDFVerifyResults(byte[] pdfVerifyResults ,DataOutputStream out)throws 	IOException{
	    out.writeByte(TAG_PDF_VERIFY_RESULTS);
	    out.writeByte(TYPE_STRING);
	    this._writeLength(pdfVerifyResults.length ,out);
	    out.write(pdfVerifyResults);
	}
	protected void _writeXMLVerifyResults(byte[] xmlVerifyResults,DataOutputStream out)throws 	IOException{
	    out.writeByte(TAG_XML_VERIFY_RESULTS);
	    out.writeByte(TYPE_STRING);
	    this._writeLength(xmlVerifyResults.length ,out);
	    out.write(xmlVerifyResults);
	}
	/**
	 * The entry holds only the path text in the platform charset as a TYPE_FILE value; the file
	 * contents are not part of it.
	 */
	protected void _writePlainTextFile(String paths ,DataOutputStream out)
	throws	IOException{
		out.writeByte(TAG_PLAIN_TEXT_FILE);
		out.writeByte(TYPE_FILE);
	    byte[] byteValue = paths.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	    
	}
	protected void _writeCryptoTextFile(String paths ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_CRYPTO_TEXT_FILE);
		out.writeByte(TYPE_FILE);
	    byte[] byteValue = paths.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	/**
	 * Processor, type, client ID and error message use the platform default charset here and in
	 * generateMessage's new String calls. They decode the same only between hosts that share that
	 * default.
	 */
	protected void _writeProcessor(String processor ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_PROCESSOR);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = processor.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeType(String type ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_TYPE);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = type.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeClientId(String clientId ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_CLIENT_ID);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = clientId.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	/**
	 * The length field here comes from DataOutputStream.writeInt, which is big-endian, and the
	 * value is a four-byte big-endian int. The reader converts it back with Utils.generateInt.
	 */
	protected void _writeResult(int result ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_RESULT);
		out.writeByte(TYPE_INT);
		out.writeInt(LEN_INT);
	    out.writeInt(result);
	}
	protected void _writeErrorMessage(String errMsg ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_ERROR_MSG);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = errMsg.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	/**
	 * Declares a one-byte value, and writeByte keeps only the low eight bits of commMode. The
	 * reader takes value[0] as a signed byte, so a mode of 200 would come back as -56.
	 */
	protected void _writeCommMode(int commMode ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_COMM_MODE);
		out.writeByte(TYPE_INT);
	    this._writeLength(LEN_BYTE ,out);
	    out.writeByte(commMode);
	}
	/**
	 * Written as a single 0/1 byte; the reader treats any non-zero first byte as true.
	 */
	protected void _writeZipMode(boolean isZip ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_ZIP_MODE);
		out.writeByte(TYPE_INT);
	    this._writeLength(LEN_BOOL ,out);
	    out.writeBoolean(isZip);
	}
	protected void _writeEncKey(byte[] encKey ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_ENC_KEY);
		out.writeByte(TYPE_BYTE_ARRAY);
    	this._writeLength(encKey.length ,out);
	    out.write(encKey);
	}
	protected void _writeKeyHash(byte[] keyHash ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_KEY_KASH);
		out.writeByte(TYPE_BYTE_ARRAY);
	    this._writeLength(keyHash.length ,out);
	    out.write(keyHash);
	}
	protected void _writePlainText(byte[] plainText ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_PLAIN_TEXT);
		out.writeByte(TYPE_BYTE_ARRAY);
	    this._writeLength(plainText.length ,out);
	    out.write(plainText);
	}
	protected void _writeCryptoText(byte[] cryptoText ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_CRYPTO_TEXT);
		out.writeByte(TYPE_BYTE_ARRAY);
	    this._writeLength(cryptoText.length ,out);
	    out.write(cryptoText);
	}
	protected void _writeTSAText(byte[] tsaText ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_TSA_TEXT);
		out.writeByte(TYPE_BYTE_ARRAY);
	    this._writeLength(tsaText.length ,out);
	    out.write(tsaText);
	}
	protected void _writeUsedTSA(boolean usedTSA ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_USE_TSA);
		out.writeByte(TYPE_INT);
	    this._writeLength(LEN_BOOL ,out);
	    out.writeBoolean(usedTSA);
	}
	/**
	 * This flag is the ASCII character '1' or '0', not a 0/1 byte. The reader compares with '1',
	 * so any other byte reads as false.
	 */
	protected void _writeTransCert(boolean isTransCert ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_TRANS_CERT);
		out.writeByte(TYPE_INT);
	    this._writeLength(LEN_BOOL ,out);
	    if(isTransCert){
	    	out.writeByte('1');
	    }else{
	    	out.writeByte('0');
	    }
	}
	/**
	 * A null encoding falls back to the platform default charset. An encoding name the JVM does
	 * not support raises UnsupportedEncodingException, which is an IOException for callers.
	 */
	protected byte[] getBytes(String str ,String encoding)
	throws UnsupportedEncodingException{
		if(encoding == null){
			return str.getBytes();
		}else{
			return str.getBytes(encoding);
		}
	}
	/**
	 * DNs, certificate subjects and issuer subjects, the sign-cert type, notice, resource name,
	 * XML IDs and bank ID all use the configured encoding. Serial numbers, times and algorithm
	 * names use the platform default.
	 */
	protected void _writeEncCertDN(String encCertDN ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_ENC_CERT_DN);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = getBytes(encCertDN, ExtendedConfig.getEncoding());
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeSignCertDN(String encCertDN ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_SIGN_CERT_DN);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = getBytes(encCertDN, ExtendedConfig.getEncoding());
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeDigestAlg(String digestAlg ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_DIGEST_ALG);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = digestAlg.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeSymmetricalAlg(String symmetricalAlg ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_SYMMETRICAL_ALG);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = symmetricalAlg.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	/**
	 * Decoded in generateMessage by newString with the same configured encoding.
	 */
	protected void _writeSignSubject(String signSubject ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_SIGN_CERT_SUBJECT);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = getBytes(signSubject, ExtendedConfig.getEncoding());
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeSignSerNumber(String signSerNumber ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_SIGN_CERT_SERNUMBER);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = signSerNumber.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeSignIssuerSubject(String signIssuerSubject ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_SIGN_CERT_ISSUER_SUBJECT);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = getBytes(signIssuerSubject, ExtendedConfig.getEncoding());
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeSignStartTime(String signStartTime ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_SIGN_CERT_START_TIME);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = signStartTime.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeSignEndTime(String signEndTime ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_SIGN_CERT_END_TIME);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = signEndTime.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeEncSubject(String encSubject ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_ENC_CERT_SUBJECT);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = getBytes(encSubject, ExtendedConfig.getEncoding());
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeEncSerNumber(String encSerNumber ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_ENC_CERT_SERNUMBER);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = encSerNumber.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeEncIssuerSubject(String encIssuerSubject ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_ENC_CERT_ISSUER_SUBJECT);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = getBytes(encIssuerSubject, ExtendedConfig.getEncoding());
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeEncStartTime(String encStartTime ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_ENC_CERT_START_TIME);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = encStartTime.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeEncEndTime(String encEndTime ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_ENC_CERT_END_TIME);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = encEndTime.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeTSAGenTime(String TSAGenTime ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_TSA_GEN_TIME);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = TSAGenTime.getBytes();
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	/**
	 * Sends the certificate's encoded form from getEncoded(). An encoding failure is rethrown as
	 * IOException carrying only the original exception's text, not the exception itself. The tag
	 * and type bytes already written by then do not matter, because generateBytes throws and its
	 * buffer is dropped.
	 */
	protected void _writeCert(X509Certificate cert ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_CERT);
		out.writeByte(TYPE_BYTE_ARRAY);
	    byte[] byteValue;
		try {
			byteValue = cert.getEncoded();
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);
	}
	protected void _writeSignCertType(String signCertType , DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_SIGN_CERT_TYPE);
		out.writeByte(TYPE_STRING);
	    byte[] byteValue = getBytes(signCertType, ExtendedConfig.getEncoding());
	    this._writeLength(byteValue.length ,out);
	    out.write(byteValue);

	}
	/**
	 * The reader rebuilds this key through an X509EncodedKeySpec with an RSA KeyFactory. A key
	 * survives the round trip only if getEncoded() here gives that encoding for an RSA key.
	 */
	protected void _writePublicKey(PublicKey publickey ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_PUBLICKEY);
		out.writeByte(TYPE_BYTE_ARRAY);
	    byte[] encodStr = publickey.getEncoded();
	    this._writeLength(encodStr.length ,out);
	    out.write(encodStr);
	}
	protected void _writeHashValue(byte[] hashValue ,DataOutputStream out)
	throws IOException{
		out.writeByte(TAG_HASH_VALUE);
		out.writeByte(TYPE_BYTE_ARRAY);
	    this._writeLength(hashValue.length ,out);
	    out.write(hashValue);
	}
	/**
	 * With the buffered stream set up in generateBytes, this flush only moves bytes into the
	 * in-memory buffer earlier; the frame comes out the same.
	 */
	protected void _writeBankID(String BankID ,DataOutputStream out)throws IOException{
		out.writeByte(TAG_BANK_ID);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = getBytes(BankID, ExtendedConfig.getEncoding());
	    this._writeLength(tlvValue.length ,out);
	    out.write(tlvValue);
	    out.flush();
	}
	/**
	 * Always encoded as GBK whatever ExtendedConfig says, and decoded as GBK in generateMessage.
	 */
	protected void _writeBankName(String BankName ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_BANK_NAME);
		out.writeByte(TYPE_STRING);
	    byte[] tlvValue = BankName.getBytes("GBK");
	    this._writeLength(tlvValue.length ,out);
	    out.write(tlvValue);
	    out.flush();
	}
	/**
	 * Sent as raw bytes although declared TYPE_STRING; the reader passes the bytes to setAPIPasswd
	 * unchanged.
	 */
	protected void _writeAPIPasswd(byte[] apiPasswd ,DataOutputStream out)throws 	IOException{
		out.writeByte(TAG_API_PASSWD);
		out.writeByte(TYPE_STRING);
		this._writeLength(apiPasswd.length ,out);
	    out.write(apiPasswd);
	    out.flush();
	}
	/**
	 * Decodes the frame body into a new NSMessageOpt. Each pass needs a six-byte header, reads the
	 * length from offsets 2 to 5, checks that the value fits in what remains, copies it and moves
	 * ahead by length + 6. Example: bytes 02 01, length 8 and "response" take 14 bytes, so off
	 * goes from 0 to 14 and setType receives "response". A repeated tag calls its setter again
	 * with the later value.
	 */
	protected NSMessage generateMessage(byte[] buffer)
	throws IOException ,ClassNotFoundException{
		NSMessageOpt msg = new NSMessageOpt();
		// Records the full frame size by adding back the five header bytes (marker and length)
		// that write() puts before this body.
		msg.setSize(buffer.length + 5);
		int len ,off = 0;
		while(off < buffer.length){
			// Fewer than six bytes left cannot hold even an empty entry's header, so the body is
			// rejected.
			if(buffer.length - off < 6){
				throw new IOException("Error message length:"+(buffer.length - off));
			}
			byte tag = buffer[off];
			len = this._readLen(off ,buffer);
			// _readLen bounds the length only by the whole buffer. This check bounds it by the
			// bytes after this entry's header, so _readValue cannot copy past the end.
			if(len < 0 || len > buffer.length - off - 6){
				throw new IOException("Error message length:"+len);
			}
			byte[] value = this._readValue(off ,len , buffer);
			// The offset moves past the entry before dispatch, so tags with no case below are
			// skipped cleanly instead of being misread.
			off += len +6;
			switch(tag){
			case TAG_PROCESSOR:
				msg.setProcessor(new String(value));
				break;
			case TAG_TYPE:
				msg.setType(new String(value));
				break;
			case TAG_CLIENT_ID:
				msg.setClientId(new String(value));
				break;
			case TAG_RESULT:
				msg.setResult(Utils.generateInt(value));
				break;
			case TAG_ERROR_MSG:
				msg.setErrMsg(new String(value));
				break;
			case TAG_COMM_MODE:
				msg.setCommunicateMode(value[0]);
				break;
			case TAG_ZIP_MODE:
				// Flags decode as false for a zero byte and true for anything else, matching
				// writeBoolean's 0 and 1.
				boolean b = true;
				if(value[0] == 0){
					b = false;
				}
				msg.setZipMode(b);
				break;
			case TAG_ENC_KEY:
				msg.setEncKey(value);
				break;
			case TAG_KEY_KASH:
				msg.setKeyHash(value);
				break;
			case TAG_PLAIN_TEXT:
				msg.setPlainText(value);
				break;
			case TAG_CRYPTO_TEXT:
				msg.setCryptoText(value);
				break;
			case TAG_TSA_TEXT:
				msg.setTSAText(value);
				break;
			case TAG_USE_TSA:
				b = true;
				if(value[0] == 0){
					b = false;
				}
				msg.setUsedTSA(b);
				break;
			case TAG_CERT:
				// An empty certificate value leaves the certificate unset instead of failing.
				// Otherwise the named provider must be installed, and any lookup or parse failure
				// becomes an IOException.
				if(value.length != 0){
					InputStream certIs = new ByteArrayInputStream(value);
					X509Certificate cert = null;
					try {
						CertificateFactory cf = CertificateFactory.getInstance("X.509FX", "INFOSEC");
						cert = (X509Certificate)cf.generateCertificate(certIs);
					} catch (Exception e) {
						throw new IOException(e.toString());
					}
					msg.setCert(cert);
					certIs.close();
				}
				break;
			case TAG_TRANS_CERT:
				if(value[0] == '1'){
					msg.setTransCert(true);
				}else{
					msg.setTransCert(false);
				}
				break;
			case TAG_ENC_CERT_DN:
				msg.setEncCertDN(new String(value));
				break;
			case TAG_SIGN_CERT_DN:
				msg.setSignCertDN(new String(value));
				break;
			case TAG_DIGEST_ALG:
				msg.setDigestAlg(new String(value));
				break;
			case TAG_SYMMETRICAL_ALG:
				msg.setSymmetricalAlg(new String(value));
				break;
			case TAG_SIGN_CERT_SUBJECT:
				// Subjects and issuer subjects are decoded with the configured encoding, matching
				// their writers. Serial numbers and times use the platform default, as they do on
				// the write side.
				msg.setSignSubject(newString(value,ExtendedConfig.getEncoding()));
				break;
			case TAG_SIGN_CERT_SERNUMBER:
				msg.setSignSerNumber(new String(value));
				break;
			case TAG_SIGN_CERT_ISSUER_SUBJECT:
				msg.setSignIssuerSubject(newString(value,ExtendedConfig.getEncoding()));
				break;
			case TAG_SIGN_CERT_START_TIME:
				msg.setSignStartTime(new String(value));
				break;
			case TAG_SIGN_CERT_END_TIME:
				msg.setSignEndTime(new String(value));
				break;
			case TAG_ENC_CERT_SUBJECT:
				msg.setEncSubject(newString(value,ExtendedConfig.getEncoding()));
				break;
			case TAG_ENC_CERT_SERNUMBER:
				msg.setEncSerNumber(new String(value));
				break;
			case TAG_ENC_CERT_ISSUER_SUBJECT:
				msg.setEncIssuerSubject(newString(value,ExtendedConfig.getEncoding()));
				break;
			case TAG_ENC_CERT_START_TIME:
				msg.setEncStartTime(new String(value));
				break;
			case TAG_ENC_CERT_END_TIME:
				msg.setEncEndTime(new String(value));
				break;
			case TAG_TSA_GEN_TIME:
				msg.setTSAGenerateTime(new String(value));
				break;
			case TAG_HASH_VALUE:
				msg.setHashValue(value);
				break;
			case TAG_PUBLICKEY:
				// An empty key value leaves the key unset. A failure to find the provider or to
				// parse the bytes is rethrown as IOException.
				if(value.length != 0){
					try {
						X509EncodedKeySpec keySpec = new X509EncodedKeySpec(value);
						KeyFactory keyFactory = KeyFactory.getInstance("RSA", "INFOSEC");
			            PublicKey publickey = keyFactory.generatePublic(keySpec);
						msg.setPublicKey(publickey);
					} catch (Exception e) {
						throw new IOException(e.toString());
					}
				}
				
				break;
			case TAG_PDF_PASSWORD:
				msg.setPdfpasswd(value);
				break;
			case TAG_PDF_SIGN_PARAMETERS:
				// The three list parsers log and return null on failure instead of throwing. A
				// malformed list therefore leaves a null list and decoding goes on.
				ArrayList<PDFRequest> requests = parsePDFSignParameters(value);
				msg.setPDFSignatureRectangles(requests);
				break;
			case TAG_PDF_VERIFY_RESULTS:
				ArrayList<PDFVerifyResult> results = parsePDFVerifyResults(value);
				msg.setPDFVerifyResults(results);
				break;
			case TAG_PDF_IMAGES:
				ArrayList images = parsePDFImages(value);
				msg.setPdfImages(images);
				break;
			case TAG_API_PASSWD:
				try {
					msg.setAPIPasswd(value);
				} catch (Exception e) {
					throw new IOException(e.toString());
				}
				break;
			case TAG_BANK_NAME:
				msg.setBankName(newString(value,"GBK"));
				break;
			case TAG_BANK_ID:
				msg.setBankID(newString(value, ExtendedConfig.getEncoding()));
				break;
			case TAG_BC_HEIGHT:
				// Barcode numbers are parsed back from decimal text. Text that is not a number
				// throws NumberFormatException, which is not an IOException and leaves
				// generateMessage unfinished.
				msg.setBcHeight(Double.parseDouble(new String(value)));
				break;
			case TAG_BC_ELEMENT_WIDTH:
				msg.setBcElementWidth(Double.parseDouble(new String(value)));
				break;
			case TAG_BC_DO_QUIET_ZONE:
				b = true;
				if(value[0] == 0){
					b =false;
				}
				msg.setBcDoQuietZone(b);
				break;
			case TAG_BC_QUIET_ZONE_WIDTH:
				msg.setBcQuietZoneWidth(Double.parseDouble(new String(value)));
				break;
			case TAG_BC_DISPLAY_HUMAN_READABLE:
				b = true;
				if(value[0] == 0){
					b =false;
				}
				msg.setBcDisplayHumanReadable(b);
				break;
			case TAG_BC_DISPLAY_HUMAN_READABLE_START_STOP:
				b = true;
				if(value[0] == 0){
					b =false;
				}
				msg.setBcDisplayHumanReadableStartStop(b);
				break;
			case TAG_BC_RETURN_FORMAT:
				msg.setBcReturnFormat(Integer.parseInt(new String(value)));
				break;
			case TAG_BC_ADD_CHECK_SUM:
				b = true;
				if(value[0] == 0){
					b =false;
				}
				msg.setBcAddCheckSUM(b);
				break;
			case TAG_BC_WIDE_FACTOR:
				msg.setBcWideFactor(Float.parseFloat(new String(value)));
				break;
			case TAG_BC_ENCODING_MODE:
				msg.setBcEncodingMode(Integer.parseInt(new String(value)));
				break;
			case TAG_BC_ERROR_CORRECTING_LEVEL:
				msg.setBcErrorCorrectingLevel(Integer.parseInt(new String(value)));
				break;
			case TAG_BC_ASPECT_RATIO:
				msg.setBcAspectRatio(Float.parseFloat(new String(value)));
				break;
			case TAG_BC_Y_HEIGHT:
				msg.setBcYHeight(Float.parseFloat(new String(value)));
				break;
			case TAG_BC_BAR_SIZE:
				msg.setBcBarSize(Integer.parseInt(new String(value)));
				break;
			case TAG_BC_SYMBOLOGY:
				msg.setBcSymbology(value);
				break;
			case TAG_XML_SIGNATURE_ID:
				msg.setXmlSigID(newString(value , ExtendedConfig.getEncoding()));
				break;
			case TAG_XML_SIGNATURE_REFERENCE_URI:
				msg.setXmlReferenceURI(newString(value , ExtendedConfig.getEncoding()));
				break;
			case TAG_XML_VERIFY_RESULTS:
				ArrayList<XMLVerifyResult> xmlVerifyResults = parseXMLVerifyResults(value);
				msg.setXmlVerifyResults(xmlVerifyResults);
				break;
			case TAG_RESOURCELIST_NAME:
				msg.setResourceName(newString(value ,ExtendedConfig.getEncoding()));
				break;
			case TAG_NOTICE:
				msg.setNotice(newString(value, ExtendedConfig.getEncoding()));
				break;
			// Tags with no case here are consumed and ignored, so an unknown tag does not stop
			// parsing.
			default:
				break;
			}
		}
		return msg;
	}


	/**
	 * Reads the four length bytes that follow the tag and type bytes at offset k. It rejects only
	 * negative lengths and lengths larger than the whole buffer; generateMessage applies the
	 * tighter bound for each entry.
	 */
	protected int _readLen(int k, byte b[]) throws IOException{
		int i;
	    i = Utils.generateInt(new byte[]{b[k+2],b[k+3],b[k+4],b[k+5]});
	    if((i > b.length) || (i < 0))
	    	throw new IOException("Illegal length received: "+i);
	    return i;
	}

	/**
	 * Copies Len bytes starting just after the six-byte header. The caller has already checked
	 * that off + 6 + Len fits in b.
	 */
	protected byte[] _readValue(int off ,int Len, byte b[]){
		byte[] bytes = new byte[Len];
		System.arraycopy(b,off + 6,bytes,0,Len);
		return bytes;
	}
	/**
	 * Reads the file section written by _writeStream, stores each file under /temp/ns and returns
	 * streams opened on those files. A count byte of 0, or -1 at end of input, gives null rather
	 * than an empty array. Contents are copied in chunks of up to BUFFER_SIZE through readData,
	 * which throws EOFException if the input ends early.
	 */
	protected NetSignInputStream[] _readStream(InputStream in)throws IOException{
		NetSignInputStream[] nis;
		int count = in.read();
		if(count > 0){
			nis = new NetSignInputStream[count];
			File file;
			FileOutputStream out;
			for(int i=0; i<count; i++){
				// Name length, then name, then content length: the order _writeStream sends them.
				// The name is decoded with the platform charset, as it was encoded.
				String fileName = new String(this.readData(in , Utils.generateInt(this.readData(in ,4))));
				int size = Utils.generateInt(this.readData(in ,4));
				// keep only the last path element so the received name cannot leave the directory
				file = new File("/temp/ns/"+new File(fileName).getName());
				// The target directory must already exist, or FileOutputStream throws. A later
				// file with the same last name truncates and replaces an earlier one.
				out = new FileOutputStream(file);
				int bufferSize , readSize =0;
				while(size > 0){
					bufferSize = BUFFER_SIZE;
					readSize = size;
					if(readSize > bufferSize){
						readSize = bufferSize;
					}
					out.write(this.readData(in , readSize));
					out.flush();
					size -= readSize;
				}
				out.close();
				nis[i] = NetSignInputStream.createNetSignInputStream(file);
			}
		}else{
			nis = null;
		}
		return nis;
	}
	/**
	 * A null or empty encoding means the platform default; otherwise the named charset is used,
	 * and an unknown name raises UnsupportedEncodingException. Decode paths use it to mirror
	 * getBytes on the write side.
	 */
	protected String newString(byte[] buffer ,String encoding)
	throws UnsupportedEncodingException{
		String str;
		if(encoding == null || encoding.equals("")){
			str = new String(buffer);
		}else{
			str = new String(buffer , encoding);
		}
		return str;
	}


	/**
	 * Walks a run of entries, each a four-byte length read with Utils.generateInt and then that
	 * many image bytes, and decodes each with PDFRequest.decodeImage. Images of 10 and 20 bytes
	 * make a 38-byte buffer, and index goes 0 → 14 → 38. Any failure, including a length that runs
	 * past the buffer, is logged and the whole list becomes null.
	 */
	protected ArrayList parsePDFImages(byte[] buffer){
		int index = 0;
		ArrayList al = new ArrayList();
		try{
			while(index < buffer.length){
				int len = 0;
				byte[] bytes = new byte[4];
				System.arraycopy(buffer ,index ,bytes ,0 ,bytes.length);
				len = Utils.generateInt(bytes);
				bytes = new byte[len];
				System.arraycopy(buffer ,index + 4,bytes ,0 ,len);
				Object image = new PDFRequest().decodeImage(bytes);
				al.add(image);
				index += (4+len);
			}
		}catch(Exception e){
			ConsoleLogger.logException(e);
			return null;
		}
		return al;
	}
	/**
	 * split drops trailing empty strings, so text made only of <psr> separators gives an empty
	 * array and null. Text with no separator gives one element. Pieces for which PDFRequest.parse
	 * returns null are left out.
	 */
	protected ArrayList<PDFRequest> parsePDFSignParameters(byte[] buffer){
		String result;
		ArrayList<PDFRequest> al = new ArrayList<PDFRequest>();
		try{
			result = newString(buffer , ExtendedConfig.getEncoding());
			String[] resultArr  = result.split("<psr>");
			if(resultArr.length > 0){
				for(int i=0; i<resultArr.length; i++){
					PDFRequest pdfr = new PDFRequest().parse(resultArr[i]);
					if(pdfr != null){
						al.add(pdfr);
					}
				}
			}else{
				return null;
			}
			return al;
		}catch(Exception e){
			ConsoleLogger.logException(e);
			return null;
		}
	}
	/**
	 * Same scheme as the sign parameters, with <pvr> as the separator and PDFVerifyResult.parse
	 * for each piece; text made only of separators gives null.
	 */
	protected ArrayList<PDFVerifyResult> parsePDFVerifyResults(byte[] buffer){
		String result;
		try{
			result = newString(buffer , ExtendedConfig.getEncoding());
			String[] resultArr  = result.split("<pvr>");
			if(resultArr.length > 0){
				ArrayList<PDFVerifyResult> PDFVerifyResults = new ArrayList<PDFVerifyResult>();
				for(String str : resultArr){
					PDFVerifyResult pdfVerifyResult = PDFVerifyResult.parse(str);
					if(pdfVerifyResult != null){
						PDFVerifyResults.add(pdfVerifyResult);
					}
				}
				return PDFVerifyResults;
			}
			return null;
		}catch(Exception e){
			ConsoleLogger.logException(e);
			return null;
		}
	}
	/**
	 * Same scheme with <xvr> as the separator, but it reads ExtendedConfig's encoding directly and
	 * falls back to the default only when that encoding is null.
	 */
	protected ArrayList<XMLVerifyResult> parseXMLVerifyResults(byte[] buffer){
		String result;
		try{
			if(ExtendedConfig.getEncoding() == null){
				result = new String(buffer);
			}else{
				result = new String(buffer , ExtendedConfig.getEncoding());
			}
			String[] resultArr  = result.split("<xvr>");
			if(resultArr.length > 0){
				ArrayList<XMLVerifyResult> XMLVerifyResults = new ArrayList<XMLVerifyResult>();
				for(String str : resultArr){
					XMLVerifyResult xmlVerifyResult = XMLVerifyResult.parse(str);
					if(xmlVerifyResult != null){
						XMLVerifyResults.add(xmlVerifyResult);
					}
				}
				return XMLVerifyResults;
			}
			return null;
		}catch(Exception e){
			ConsoleLogger.logException(e);
			return null;
		}
	}
	/**
	 * Parses DER-encoded distinguished-name bytes and returns the RFC 2253 string from
	 * X500Principal.getName(). Malformed input raises IllegalArgumentException.
	 */
	public String toSubject(byte[] b)
    {
		return new X500Principal(b).getName();
    }

	/**
	 * Frames the message and sends it, then sends the file section when the message carries a
	 * plain-text or crypto-text file. generateBytes gets 0x01 as the marker and the four bytes of
	 * Utils.generateBytes(0) as a length placeholder. A 30-byte body gives a 35-byte frame whose
	 * length field holds 30.
	 */
	public void write(AbstractMessage msg ,DataOutputStream out) throws IOException {
		byte[] bytes = generateBytes(0x01 ,Utils.generateBytes(0), msg);
		// patch the body length into bytes 1..4
	    byte[] len = Utils.generateBytes(bytes.length-5);
	    System.arraycopy(len, 0, bytes, 1, 4);
    	out.write(bytes);
	    out.flush();
	    // msg must be an NSMessage for this cast; the frame has already been sent by this point.
	    NSMessage nsMsg = (NSMessage)msg;
	    if(nsMsg.getPlainTextFile() != null || nsMsg.getCryptoTextFile() != null){
	    	NetSignInputStream[] nis = nsMsg.getNetSignInputStream();
	    	_writeStream(nis ,out);
	    }
	}

	/**
	 * Reads exactly size bytes, at most 1024 per read, and throws EOFException if the stream ends
	 * first. The output buffer starts at no more than 1024 bytes and grows as data arrives, so a
	 * large declared size allocates nothing up front. A size of 0 returns an empty array.
	 */
	protected byte[] readData(InputStream in, int size)throws IOException{
		if(size < 0)
			throw new IOException("Illegal length received :"+size);
		ByteArrayOutputStream classByteName = new ByteArrayOutputStream(Math.min(size, 1024));
	    int off = 0;
	    int read;
	    int r;
	    byte rbuffer[] = new byte[1024];
	    while(off < size){
	    read = size-off;
	    if(read > 1024)
	    	read = 1024;
    	r = in.read(rbuffer, 0, read);
    	if(r < 0)
    		throw new EOFException("Unexpected end of stream");
    	classByteName.write(rbuffer ,0 ,r);
    	off += r;
	    }
	    return classByteName.toByteArray();
	}
	/**
	 * Starts at the four-byte length, which DataInputStream.readInt reads big-endian; it does not
	 * read the marker byte that write() sends before the length. Sizes below 0 or above 800 MiB
	 * (838,860,800 bytes) are rejected before any body bytes are read.
	 */
	public AbstractMessage read(DataInputStream in)throws IOException ,ClassNotFoundException{
		int size = in.readInt();
	    if(size < 0 || size > 800*1024*1024)
	      throw new IOException("Illegal length received :"+size);
	    byte[] classByteName = readData(in , size);
	    NSMessage msg = this.generateMessage(classByteName);
	    // File streams follow the body only when the decoded message reports a text file, the same
	    // condition write() uses to send them.
	    if(msg.getPlainTextFile() != null || msg.getCryptoTextFile() != null){
	    	msg.setNetSignInputStream(this._readStream(in));
	    }
		return msg;
	}
	
	/**
	 * Writes a fixed byte sample to a local file: a DataOutputStream int, the bytes of
	 * Utils.generateBytes(1), a TYPE_STRING byte, three one-letter strings in the platform charset
	 * and two boolean bytes (1, then 0). It does not go through write() or generateBytes.
	 */
	public static void main(String[] args)
	throws Exception{
		ByteRotator ble = new ByteRotator();
		DataOutputStream out = new DataOutputStream(new FileOutputStream("D:/1.txt"));
		out.writeInt(1);
		out.write(Utils.generateBytes(1));
		out.writeByte(TYPE_STRING);
		out.write("S".getBytes());
		out.write("B".getBytes());
		out.write("b".getBytes());
		out.writeBoolean(true);
		out.writeBoolean(false);
		out.close();
	}

}
