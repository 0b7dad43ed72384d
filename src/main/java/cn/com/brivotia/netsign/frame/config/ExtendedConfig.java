package cn.com.brivotia.netsign.frame.config;

/**
 * Process-wide settings shared by the codec: the charset of DN and other text fields, and the SM2
 * user IDs for certificate verification and for signing.
 */
public class ExtendedConfig {

	private static String encoding = "GBK";

	/** The default SM2 user ID, hashed into Z when verifying and signing. */
	private static final byte[] SM2_DEFAULT_ID = "1234567812345678".getBytes();

	public static String getEncoding() {
		return encoding;
	}

	public static void setEncoding(String encoding) {
		ExtendedConfig.encoding = encoding;
	}

	public static byte[] getSM3pucID() {
		return SM2_DEFAULT_ID.clone();
	}

	public static byte[] getSM3SignpucID() {
		return SM2_DEFAULT_ID.clone();
	}
}
