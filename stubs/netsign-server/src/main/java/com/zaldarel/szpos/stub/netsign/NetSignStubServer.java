/*
 * One daemon accept thread hands each connection to its own daemon thread. There, serve reads
 * framed requests in turn until end of stream, a wrong flag byte or an exception, and then closes
 * the socket. parse turns a body into a tag-to-value map, where a repeated tag keeps its last
 * value. handle echoes the processor name and tag 3, then runs process; on an exception it drops
 * the partial reply fields and reports the code in tag 4 and the message in tag 5. Every reply
 * carries mode 1 in tag 6 and type byte 4 on each field.
 */
package com.zaldarel.szpos.stub.netsign;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the NetSign signing server (the "NetSignServer" the cn.com.brivotia NetSign agent
 * reaches over TCP). It listens on 127.0.0.1 only and speaks the agent's Byte2String protocol:
 * a flag byte 0x02 (or '2'), 12 ASCII digits giving the body length, then tagged fields, each
 * [tag][type][12-digit length][value]. Several requests may follow on one connection.
 *
 * Done for real with its own RSA key pair and self-signed certificate, made at start: heartbeat,
 * getting the signing certificate, raw (PKCS#1), detached and attached (PKCS#7) signatures and
 * their verification, signing and verifying a digest the agent computed, digest verification,
 * envelopes made and opened, and the certificate store (upload, list, download,
 * delete). The XML, PDF, barcode and other processors are a plain stand-in: they answer with
 * INVALID_PROCESSOR_NAME, as a server without that module would.
 *
 * Run: java -jar target/szpos-netsign-stub-1.0.jar [port] (default 40019; 0 picks a free port), after
 * "mvn package", which puts the BouncyCastle jars the manifest names in target/lib.
 */
public class NetSignStubServer {

	public static final String SIGNER_DN = "CN=NetSign Stub Signer, O=szpos, C=CN";

	static final int OK = 0;
	static final int INVALID_PROCESSOR = -100002;
	static final int INVALID_MSG = -100003;
	static final int MODE_NOT_SUPPORTED = -100230;

	private static final Charset DN_CHARSET = Charset.forName("GBK");

	private final ServerSocket server;

	private final StubCrypto crypto;

	private volatile boolean running = true;

	public NetSignStubServer(int port) throws Exception {
		crypto = new StubCrypto(SIGNER_DN);
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
	}

	public static void main(String[] args) throws Exception {
		NetSignStubServer s = new NetSignStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 40019);
		System.out.println("NetSign stand-in on 127.0.0.1:" + s.getPort() + ", signer " + SIGNER_DN);
		s.start();
		// The accept thread is a daemon: keep the JVM serving until it is stopped.
		Thread.currentThread().join();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** The server's own certificate (signing and envelope recipient). */
	public X509Certificate getCertificate() {
		return crypto.ownCert;
	}

	/** Accepts connections on a background thread. */
	public NetSignStubServer start() {
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (running) {
					try {
						final Socket s = server.accept();
						Thread c = new Thread(new Runnable() {
							public void run() {
								serve(s);
							}
						}, "netsign-stub-conn");
						c.setDaemon(true);
						c.start();
					} catch (IOException e) {
						if (running) {
							e.printStackTrace();
						}
					}
				}
			}
		}, "netsign-stub");
		t.setDaemon(true);
		t.start();
		return this;
	}

	public void stop() throws IOException {
		running = false;
		server.close();
	}

	private void serve(Socket s) {
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			while (true) {
				int flag = in.read();
				if (flag < 0) {
					break;
				}
				if (flag != 0x02 && flag != '2') {
					break;
				}
				byte[] head = new byte[12];
				in.readFully(head);
				int len = Integer.parseInt(new String(head, "US-ASCII").trim());
				byte[] body = new byte[len];
				in.readFully(body);
				out.write(handle(parse(body)));
				out.flush();
			}
		} catch (IOException e) {
			// the agent closed or reset the connection
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				s.close();
			} catch (IOException e) {
				// closing anyway
			}
		}
	}

	static Map<Integer, byte[]> parse(byte[] body) throws IOException {
		Map<Integer, byte[]> fields = new HashMap<Integer, byte[]>();
		int i = 0;
		while (i < body.length) {
			if (i + 14 > body.length) {
				throw new IOException("field head truncated");
			}
			int tag = body[i] & 0xff;
			// The second byte, the field's type, is skipped. A head is tag, type and 12 digits, so
			// 14 bytes: a 5-byte value at offset 0 moves i to 19.
			int len = Integer.parseInt(new String(body, i + 2, 12, "US-ASCII").trim());
			if (len < 0 || i + 14 + len > body.length) {
				throw new IOException("field length out of range: " + len);
			}
			byte[] v = new byte[len];
			System.arraycopy(body, i + 14, v, 0, len);
			fields.put(tag, v);
			i += 14 + len;
		}
		return fields;
	}

	/** Reply fields in the order they are written. */
	static class Reply {
		final ByteArrayOutputStream body = new ByteArrayOutputStream();

		Reply put(int tag, byte[] value) {
			body.write(tag);
			body.write(4);
			byte[] len = String.format("%012d", value.length).getBytes();
			body.write(len, 0, len.length);
			body.write(value, 0, value.length);
			return this;
		}

		Reply put(int tag, String value) {
			return put(tag, value.getBytes(DN_CHARSET));
		}

		byte[] frame() {
			byte[] b = body.toByteArray();
			ByteArrayOutputStream f = new ByteArrayOutputStream();
			f.write(0x02);
			byte[] len = String.format("%012d", b.length).getBytes();
			f.write(len, 0, len.length);
			f.write(b, 0, b.length);
			return f.toByteArray();
		}
	}

	private static String str(Map<Integer, byte[]> f, int tag) {
		byte[] v = f.get(tag);
		return v == null ? null : new String(v, DN_CHARSET);
	}

	private static boolean flag(Map<Integer, byte[]> f, int tag) {
		byte[] v = f.get(tag);
		return v != null && v.length > 0 && v[0] != 0 && v[0] != '0';
	}

	/** A text field, unzipped when the agent gzipped it. */
	private static byte[] text(Map<Integer, byte[]> f, int tag) throws IOException {
		byte[] v = f.get(tag);
		if (v != null && flag(f, 7) && v.length > 2 && v[0] == 0x1f && (v[1] & 0xff) == 0x8b) {
			GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(v));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = gz.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
		return v;
	}

	private static byte[] need(byte[] v, String what) throws StubCrypto.Failure {
		if (v == null) {
			throw new StubCrypto.Failure(StubCrypto.INVALID_PARAM, what + " is missing");
		}
		return v;
	}

	byte[] handle(Map<Integer, byte[]> f) {
		String processor = str(f, 1);
		Reply r = new Reply();
		r.put(1, processor == null ? "" : processor);
		r.put(2, "response");
		if (f.get(3) != null) {
			r.put(3, f.get(3));
		}
		Reply fields = new Reply();
		int result = OK;
		String err = null;
		try {
			if (processor == null) {
				throw new StubCrypto.Failure(INVALID_MSG, "no processor named");
			}
			if (f.get(6) != null && f.get(6).length > 0 && f.get(6)[0] == 0) {
				throw new StubCrypto.Failure(MODE_NOT_SUPPORTED, "the stand-in serves plain communicate mode (1) only");
			}
			process(processor, f, fields);
		} catch (StubCrypto.Failure e) {
			result = e.code;
			err = e.getMessage();
			fields = new Reply();
		} catch (Exception e) {
			result = StubCrypto.INVALID_PARAM;
			err = e.toString();
			fields = new Reply();
		}
		r.put(4, String.valueOf(result));
		if (err != null) {
			r.put(5, err);
		}
		r.put(6, new byte[] { 1 });
		byte[] rest = fields.body.toByteArray();
		r.body.write(rest, 0, rest.length);
		return r.frame();
	}

	private static void certFields(Reply r, X509Certificate c, int base) {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		r.put(base, StubCrypto.dnOf(c));
		r.put(base + 1, c.getSerialNumber().toString(16).toUpperCase());
		r.put(base + 2, c.getIssuerX500Principal().toString());
		r.put(base + 3, fmt.format(c.getNotBefore()));
		r.put(base + 4, fmt.format(c.getNotAfter()));
	}

	private static void signerFields(Reply r, X509Certificate c, boolean transCert) throws Exception {
		certFields(r, c, 20);
		if (transCert) {
			r.put(14, c.getEncoded());
			r.put(15, "1");
		}
	}

	/** The key that verifies: a public key (tag 32), a certificate (14), or a DN (17). */
	private Object[] verifier(Map<Integer, byte[]> f) throws Exception {
		if (f.get(32) != null && f.get(32).length > 0) {
			return new Object[] { StubCrypto.parsePublicKey(f.get(32)), null };
		}
		X509Certificate c = f.get(14) != null && f.get(14).length > 0 ? StubCrypto.parseCert(f.get(14)) : crypto.find(str(f, 17));
		return new Object[] { c.getPublicKey(), c };
	}

	private void process(String p, Map<Integer, byte[]> f, Reply r) throws Exception {
		String digestAlg = str(f, 18);
		boolean transCert = flag(f, 15);
		if (p.equals("HeartbeatProcessor")) {
			return;
		} else if (p.equals("GetSignCertProcessor")) {
			X509Certificate c = f.get(14) != null && f.get(14).length > 0 ? StubCrypto.parseCert(f.get(14)) : crypto.find(str(f, 17));
			r.put(14, c.getEncoded());
			r.put(18, StubCrypto.digestName(digestAlg));
		} else if (p.equals("RAWSignProcessor") || p.equals("PBCRAWSignProcessor")) {
			crypto.findOwn(str(f, 17));
			String d = StubCrypto.digestName(digestAlg);
			r.put(11, crypto.rawSign(need(text(f, 10), "plain text"), d));
			r.put(18, d);
		} else if (p.equals("RAWVerifyProcessor") || p.equals("PBCRAWVerifyProcessor")) {
			Object[] v = verifier(f);
			String d = digestAlg == null || digestAlg.isEmpty() ? StubCrypto.signedDigest((PublicKey) v[0], need(f.get(11), "signature"))
					: StubCrypto.digestName(digestAlg);
			if (!StubCrypto.rawVerify((PublicKey) v[0], need(text(f, 10), "plain text"), need(f.get(11), "signature"), d)) {
				throw new StubCrypto.Failure(StubCrypto.VERIFY_FAILED, "verify signature failed");
			}
			r.put(18, d);
			if (v[1] != null) {
				certFields(r, (X509Certificate) v[1], 20);
			}
		} else if (p.equals("DetachedSignProcessor") || p.equals("CMSDetachedSignProcessor")) {
			crypto.findOwn(str(f, 17));
			r.put(11, crypto.cmsSign(need(text(f, 10), "plain text"), StubCrypto.digestName(digestAlg), false));
		} else if (p.equals("AttachedSignProcessor") || p.equals("CMSAttachedSignProcessor")) {
			crypto.findOwn(str(f, 17));
			r.put(11, crypto.cmsSign(need(text(f, 10), "plain text"), StubCrypto.digestName(digestAlg), true));
		} else if (p.equals("DetachedVerifyProcessor")) {
			StubCrypto.Verified v = crypto.cmsVerify(need(text(f, 11), "signed text"), need(text(f, 10), "plain text"), null);
			r.put(18, v.digest);
			signerFields(r, v.cert, transCert);
		} else if (p.equals("AttachedVerifyProcessor")) {
			StubCrypto.Verified v = crypto.cmsVerify(need(text(f, 11), "signed text"), null, null);
			if (v.content == null) {
				throw new StubCrypto.Failure(StubCrypto.INVALID_PARAM, "the signed data holds no content");
			}
			r.put(10, v.content);
			r.put(18, v.digest);
			signerFields(r, v.cert, transCert);
		} else if (p.equals("RAWSignHashProcessor")) {
			crypto.findOwn(str(f, 17));
			r.put(11, crypto.hashSign(need(f.get(10), "digest"), StubCrypto.digestName(digestAlg)));
		} else if (p.equals("RAWVerifyHashProcessor") || p.equals("DigestSignVerifyProcessor")) {
			byte[] hash = p.equals("DigestSignVerifyProcessor") ? f.get(31) : f.get(10);
			Object[] v = verifier(f);
			if (!StubCrypto.hashVerify((PublicKey) v[0], need(hash, "digest"), need(f.get(11), "signature"))) {
				throw new StubCrypto.Failure(StubCrypto.VERIFY_FAILED, "verify signature failed");
			}
		} else if (p.equals("DetachedSignHashProcessor")) {
			crypto.findOwn(str(f, 17));
			r.put(11, crypto.cmsSignHash(need(f.get(10), "digest"), StubCrypto.digestName(digestAlg)));
		} else if (p.equals("DetachedVerifyHashProcessor")) {
			StubCrypto.Verified v = crypto.cmsVerify(need(f.get(11), "signed text"), null, need(f.get(10), "digest"));
			r.put(18, v.digest);
			signerFields(r, v.cert, transCert);
		} else if (p.equals("MakeEnvelopedMSGProcessor")) {
			X509Certificate c = f.get(14) != null && f.get(14).length > 0 ? StubCrypto.parseCert(f.get(14)) : crypto.find(str(f, 16));
			r.put(11, StubCrypto.envelope(need(text(f, 10), "plain text"), c, str(f, 19)));
		} else if (p.equals("DecryptoEnvelopedMSGProcessor")) {
			X509Certificate c = crypto.findOwn(str(f, 16));
			Object[] opened = crypto.openEnvelope(need(text(f, 11), "enveloped text"));
			r.put(10, (byte[]) opened[0]);
			r.put(19, (String) opened[1]);
			certFields(r, c, 25);
		} else if (p.equals("UploadRAWCertProcessor")) {
			crypto.upload(StubCrypto.parseCert(need(f.get(14), "certificate")));
		} else if (p.equals("GetRAWCertListProcessor")) {
			StringBuilder sb = new StringBuilder();
			for (String dn : crypto.list()) {
				sb.append(sb.length() > 0 ? "|" : "").append(dn);
			}
			r.put(17, sb.toString());
		} else if (p.equals("DownloadRAWCertProcessor")) {
			r.put(14, crypto.find(new String(need(f.get(17), "DN"), DN_CHARSET)).getEncoded());
		} else if (p.equals("DeleteRAWCertProcessor")) {
			crypto.delete(new String(need(f.get(17), "DN"), DN_CHARSET));
		} else {
			throw new StubCrypto.Failure(INVALID_PROCESSOR, p + " is not provided by the NetSign stand-in");
		}
	}
}
