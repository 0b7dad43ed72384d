/*
 * Exercises the agent's server calls end to end against a local stub signing server. Raw, detached
 * and attached signatures are made and verified, and a text with a changed amount must be refused
 * with the signature error code. An envelope is made and then opened, and a signature over a
 * stream is checked locally with the JDK. Class setup reads the port, starts the stub and only
 * then initialises the agent. Every test shares that one server and its signing certificate.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import com.zaldarel.szpos.stub.netsign.NetSignStubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.ResourceBundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The NetSign agent's server jobs against the NetSign stand-in, started on the port that the
 * agent's own settings bundle (netsignagent) names; the agent is initialised from that bundle.
 */
public class NetSignAgentTest {

	/**
	 * Signer identity the stub signs with; every sign, verify and envelope call names it.
	 */
	private static final String DN = NetSignStubServer.SIGNER_DN;

	private static final byte[] TEXT = "pay order 20261215-0001 amount 12.50".getBytes(StandardCharsets.UTF_8);

	/**
	 * Differs from TEXT only in the amount (12.50 against 92.50), so a signature over TEXT must
	 * not verify it.
	 */
	private static final byte[] TAMPERED = "pay order 20261215-0001 amount 92.50".getBytes(StandardCharsets.UTF_8);

	/**
	 * Every refusal test asserts this code, so a mismatch is told apart from any other server
	 * failure.
	 */
	private static final int VERIFY_SIGNATURE_ERROR = -100104;

	private static NetSignStubServer server;

	@BeforeClass
	public static void startServerAndInitialise() throws Exception {
		// Trimmed because a bundle value may carry trailing spaces, which parseInt would reject.
		int port = Integer.parseInt(ResourceBundle.getBundle("netsignagent").getString("ServerPort").trim());
		server = new NetSignStubServer(port).start();
		NetSignAgent.initialize();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void rawSignatureVerifiesAndTamperedTextIsRefused() throws Exception {
		byte[] sig = NetSignAgent.rawSignature(TEXT, DN, "SHA256", false).getByteArrayResult(NetSignResult.SIGN_TEXT);

		// The verify names no digest: the server takes the one the signature was made with.
		NetSignAgent.rawVerify(TEXT, sig, null, DN);
		try {
			NetSignAgent.rawVerify(TAMPERED, sig, null, DN);
			fail("a tampered text was accepted");
		} catch (ServerProcessException e) {
			// Verify reports refusal by throwing, not through a result flag.
			assertEquals(VERIFY_SIGNATURE_ERROR, e.getErrorCode());
		}
	}

	@Test
	public void detachedSignatureVerifiesAndTamperedTextIsRefused() throws Exception {
		byte[] p7 = NetSignAgent.detachedSignature(TEXT, DN, "SHA256", false).getByteArrayResult(NetSignResult.SIGN_TEXT);

		NetSignResult r = NetSignAgent.detachedVerify(TEXT, p7, null, true);
		// The result carries the signer's certificate, which must equal the stub's own.
		assertEquals(server.getCertificate(), r.getSignCert());
		try {
			NetSignAgent.detachedVerify(TAMPERED, p7, null, false);
			fail("a tampered text was accepted");
		} catch (ServerProcessException e) {
			assertEquals(VERIFY_SIGNATURE_ERROR, e.getErrorCode());
		}
	}

	@Test
	public void attachedSignatureVerifiesAndTamperedTextIsRefused() throws Exception {
		byte[] p7 = NetSignAgent.attachedSignature(TEXT, DN, "SHA1", false).getByteArrayResult(NetSignResult.SIGN_TEXT);

		NetSignResult r = NetSignAgent.attachedVerify(p7, null, false);
		assertArrayEquals(TEXT, r.getByteArrayResult(NetSignResult.PLAIN_TEXT));
		// ISO-8859-1 maps each byte to one char and back, so the signed message survives the round
		// trip except for the replaced amount. The amount can be replaced this way because it sits
		// in clear inside the attached signature.
		String p7Text = new String(p7, StandardCharsets.ISO_8859_1);
		byte[] forged = p7Text.replace("12.50", "92.50").getBytes(StandardCharsets.ISO_8859_1);
		try {
			NetSignAgent.attachedVerify(forged, null, false);
			fail("a tampered text was accepted");
		} catch (ServerProcessException e) {
			assertEquals(VERIFY_SIGNATURE_ERROR, e.getErrorCode());
		}
	}

	@Test
	public void envelopeIsMadeAndOpened() throws Exception {
		byte[] env = NetSignAgent.makeEnvelope(TEXT, DN, "3DES").getByteArrayResult(NetSignResult.ENC_TEXT);

		NetSignResult r = NetSignAgent.decryptEnvelope(env, DN);
		assertArrayEquals(TEXT, r.getByteArrayResult(NetSignResult.PLAIN_TEXT));
	}

	@Test
	public void streamDigestIsSignedByTheServer() throws Exception {
		String sig = NetSignAgent.rawSignature(new ByteArrayInputStream(TEXT), DN, "SHA1")
				.getStringResult(NetSignResult.SIGN_TEXT);

		// The stream form returns Base64 text. Checking it with the JDK against the stub's public
		// key shows that it signs exactly the streamed bytes with SHA-1 and RSA.
		Signature s = Signature.getInstance("SHA1withRSA");
		s.initVerify(server.getCertificate().getPublicKey());
		s.update(TEXT);
		assertTrue(s.verify(NetSignAgent.base64Decode(sig)));
	}
}
