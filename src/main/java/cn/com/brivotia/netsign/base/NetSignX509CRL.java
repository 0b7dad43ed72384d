/*
 * Keeps the revoked serial numbers from one or more X.509 CRLs as a BigInteger array, so
 * certificates can be checked by binary search. Instances come from getInstance, which loads a CRL
 * from a file or takes a parsed one, sorts the serials and records the next-update time. The file
 * path, modification time and load time are kept so callers can tell through isNewFile when the
 * file should be reloaded. addCRL appends entries without sorting, so sort() must be called after
 * it and before isRevoked.
 */
package cn.com.brivotia.netsign.base;

import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Set;

public class NetSignX509CRL {
	/**
	 * The file's lastModified value at load time; isNewFile compares against it.
	 */
	private long fileModify;
	private long lastCheckTime;
	private long lastLoadTime;
	/**
	 * The CRL's next-update time in milliseconds. It stays 0 if that time could not be read, which
	 * makes checkValidity return false.
	 */
	private long nextUpdate;
	private String file;

	private BigInteger[] ids = new BigInteger[0];

	public long getLastCheckTime() {
		return lastCheckTime;
	}

	public void setLastCheckTime(long lastCheckTime) {
		this.lastCheckTime = lastCheckTime;
	}

	public long getLastLoadTime() {
		return lastLoadTime;
	}

	public void setLastLoadTime(long lastLoadTime) {
		this.lastLoadTime = lastLoadTime;
	}

	public void setFileName(String fileName) {
		this.file = fileName;
	}

	public String getFileName() {
		return this.file;
	}

	public void setFileModify(long fileModify) {
		this.fileModify = fileModify;
	}

	public boolean isNewFile(File file) {
		return fileModify != file.lastModified();
	}

	public boolean isNewFile(String fileName) {
		File f = new File(fileName);

		return fileModify != f.lastModified();
	}

	/**
	 * Appends the CRL's revoked serials after the existing ones, leaving the array unsorted. If
	 * the CRL has no revoked entries, getRevokedCertificates gives null, the exception is
	 * swallowed and ids stays unchanged.
	 */
	public void addCRL(X509CRL crl) {
		try {
			Object[] o = crl.getRevokedCertificates().toArray();
			BigInteger[] tmp = new BigInteger[o.length];
			int size = o.length;
			for (int i = 0; i < size; i++) {
				tmp[i] = ((X509CRLEntry) o[i]).getSerialNumber();
			}

			BigInteger[] tmp1 = new BigInteger[ids.length + o.length];

			System.arraycopy(this.ids, 0, tmp1, 0, ids.length);
			System.arraycopy(tmp, 0, tmp1, ids.length, tmp.length);

			this.ids = tmp1;
		} catch (Exception e) {
		}
	}

	public void addCRL(File file, CertificateFactory cf) throws Exception {
		X509CRL crl = genCRL(file, cf);
		if (crl != null)
			addCRL(crl);
	}

	/**
	 * True while the current time has not passed the CRL's next-update time.
	 */
	public boolean checkValidity() {
		return nextUpdate >= System.currentTimeMillis();
	}

	public void sort() {
		Arrays.sort(ids);
	}
	
	/**
	 * Parses one CRL from the file through the given CertificateFactory, making at most two
	 * attempts.
	 */
	private static X509CRL genCRL(File file, CertificateFactory cf) throws Exception {
		FileInputStream in = null;
		X509CRL crl = null;

		try {
			in = new FileInputStream(file);

			try {
				crl = (X509CRL) cf.generateCRL(in);
			} catch (Exception e) {
				// the file may still be being written; retry once after a short pause
				try {
					in.close();
				} catch (Exception e1) {
				}

				Thread.sleep(10);
				
				in = new FileInputStream(file);
				crl = (X509CRL) cf.generateCRL(in);
			}
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
		
		return crl;
	}

	/**
	 * Returns null when no CRL could be parsed. Otherwise it records the absolute path, the file's
	 * modification time and the load time alongside the parsed entries.
	 */
	public static NetSignX509CRL getInstance(File file, CertificateFactory cf) throws Exception {
		NetSignX509CRL nsx509CRL = null;
		X509CRL crl = genCRL(file, cf);

		if (crl != null) {
			nsx509CRL = getInstance(crl);

			nsx509CRL.setFileModify(file.lastModified());
			nsx509CRL.setFileName(file.getAbsolutePath());
			nsx509CRL.setLastLoadTime(System.currentTimeMillis());
		}

		return nsx509CRL;
	}

	/**
	 * Builds the serial array from the CRL's revoked entries and sorts it, so isRevoked works
	 * right away. A CRL with no revoked entries gets an empty array. If getNextUpdate is null the
	 * resulting exception is logged and nextUpdate keeps 0.
	 */
	public static NetSignX509CRL getInstance(X509CRL crl) {
		NetSignX509CRL nsx509CRL = new NetSignX509CRL();

		if (crl != null) {
			try {
				Set crlSet = crl.getRevokedCertificates();
				if (crlSet != null) {
					nsx509CRL.ids = new BigInteger[crlSet.size()];

					Object[] o = crlSet.toArray();
					int size = o.length;
					for (int i = 0; i < size; i++) {
						nsx509CRL.ids[i] = ((X509CRLEntry) o[i])
								.getSerialNumber();
						o[i] = null;
					}

					Arrays.sort(nsx509CRL.ids);
				} else {
					nsx509CRL.ids = new BigInteger[0];
				}

				nsx509CRL.nextUpdate = crl.getNextUpdate().getTime();
			} catch (Exception e) {
				ConsoleLogger.logException(e);
			}
		}

		return nsx509CRL;
	}

	/**
	 * Binary search gives a non-negative index only on a match. For example, with ids [3, 7, 9],
	 * serial 7 gives 1 (revoked) and serial 8 gives -3 (not revoked). This relies on ids being
	 * sorted.
	 */
	public boolean isRevoked(X509Certificate cert) {
		return Arrays.binarySearch(ids, cert.getSerialNumber()) > -1;
	}

	public int size() {
		return ids == null ? 0 : ids.length;
	}

	/**
	 * Writes each serial in decimal on its own line after two tabs, using the platform default
	 * charset. A failed write is logged and the loop goes on to the next serial.
	 */
	void write(OutputStream out) {
		if (ids != null) {
			int size = ids.length;
			for (int i = 0; i < size; i++) {
				try {
					out.write(new StringBuffer("\t\t").append(ids[i].toString())
							.append("\n").toString().getBytes());
				} catch (Exception e) {
					ConsoleLogger.logException(e);
				}
			}
		}
	}
}
