/*
 * Wraps either a File or an already-open InputStream behind a single source type and supplies a
 * name for it. File-backed instances take the file's name and open the stream only when it is
 * first requested. Stream-backed instances get a generated name made of a "yyyyMMddHHmmss"
 * timestamp, an underscore and a random decimal number.
 */
package cn.com.brivotia.netsign.base;

import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NetSignInputStream {
	/**
	 * Both of these static fields are shared by every call of the stream factory below, which
	 * resets the date to the current time on each call.
	 */
	private static Date now = new Date();
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

	private InputStream in;
	private String fileName;
	private File file;

	private NetSignInputStream() {
	};

	public static NetSignInputStream createNetSignInputStream(File f) {
		NetSignInputStream nsin = new NetSignInputStream();
		nsin.file = f;
		nsin.fileName = f.getName();
		return nsin;
	}

	public static NetSignInputStream createNetSignInputStream(InputStream in) {
		NetSignInputStream nsin = new NetSignInputStream();
		nsin.in = in;
		now.setTime(System.currentTimeMillis());

		SecureRandom sr = new SecureRandom();
		byte[] tmp = new byte[8];
		sr.nextBytes(tmp);

		// Eight random bytes read as a signed 64-bit BigInteger, made non-negative with abs(), so
		// the suffix is plain decimal digits with no minus sign.
		nsin.fileName = new StringBuffer(sdf.format(now)).append("_").append(
				new BigInteger(tmp).abs().toString(10)).toString();
		return nsin;
	}

	/**
	 * Opens the file stream at most once and caches it. If opening fails, the error is logged,
	 * null is returned and in stays null, so a later call tries again.
	 */
	public InputStream getInputStream() {
		if (in == null && file != null) {
			try {
				in = new FileInputStream(file);
			} catch (Exception e) {
				ConsoleLogger.logException(e);
			}
		}
		return in;
	}

	public String getFileName() {
		return fileName;
	}
}
