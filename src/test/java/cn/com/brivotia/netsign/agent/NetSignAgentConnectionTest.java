/*
 * Runs the agent against one local server that is started once for the class on a port the system
 * picks. A second port is bound, noted and released, so nothing is expected to listen there. Tests
 * change the agent's static state through initialize, setting the manager field and the pool flag,
 * and restoreAgent puts both back after each test. The tests cover failover across a service list,
 * the certificate store round trip, both socket handlers and the two frame readers.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.netsign.agent.basic.PooledConnectionSocketHandler;
import cn.com.brivotia.netsign.agent.basic.ShortConnectionSocketHandler;
import cn.com.brivotia.netsign.agent.newcommunitor.CommunitorManager;
import cn.com.brivotia.netsign.base.NSMessageOpt;
import cn.com.brivotia.netsign.communication.multiple.Byte2StringRotator;
import cn.com.brivotia.netsign.communication.multiple.ObjectRotator;
import com.zaldarel.szpos.stub.netsign.NetSignStubServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Connections of the NetSign agent against the NetSign stand-in: failover past a server that is
 * down, the bank certificate store, the socket handlers and the frame reader.
 */
public class NetSignAgentConnectionTest {

	private static NetSignStubServer server;

	private static int downPort;

	/**
	 * JUnit builds a fresh instance for each test, so these two fields hold the values from just
	 * before that test; restoreAgent writes them back.
	 */
	private final CommunitorManager savedManager = NetSignAgent.cm;

	private final boolean savedPool = NetSignAgentRes.isUseConnectionPool();

	@BeforeClass
	public static void startServer() throws Exception {
		server = new NetSignStubServer(0).start();
		// Port 0 with a backlog of 1 on loopback gives a free port, and closing the socket right
		// away leaves that port unused.
		ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		downPort = free.getLocalPort();
		free.close();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@After
	public void restoreAgent() {
		NetSignAgent.cm = savedManager;
		NetSignAgentRes.setUseConnectionPool(savedPool);
	}

	/**
	 * Every service points at loopback with the same password; only the port differs between them.
	 */
	private static NetSignService service(int port) throws Exception {
		return NetSignService.getInstance("127.0.0.1", port, "api-password");
	}

	@Test
	public void requestFailsOverToTheServerThatIsUp() throws Exception {
		// The down port is listed first, so the signature can only come back if the agent moves on
		// to the second service.
		PBCAgent.initialize(new NetSignService[] { service(downPort), service(server.getPort()) });

		NetSignResult r = NetSignAgent.rawSignature("failover".getBytes(), NetSignStubServer.SIGNER_DN, "SHA1", false);

		assertNotNull(r.getByteArrayResult(NetSignResult.SIGN_TEXT));
	}

	@Test
	public void uploadedCertificateIsListedDownloadedAndDeleted() throws Exception {
		PBCAgent.initialize(new NetSignService[] { service(server.getPort()) });
		// The self-signed certificate made by the helper below, so its encoding can be compared
		// byte for byte after download.
		X509Certificate bank = certificate("CN=Test Bank, O=szpos, C=CN");

		// The test treats an array holding just 0 as success, both for upload and for delete.
		assertArrayEquals(new int[] { 0 }, PBCAgent.uploadCert("Test Bank", bank));
		List list = PBCAgent.getCertList(0);
		// The list is searched for the subject DN in the form X500Principal.toString gives, and
		// the same string is the key for download and delete.
		String dn = bank.getSubjectX500Principal().toString();
		assertTrue(list.toString(), list.contains(dn));
		assertArrayEquals(bank.getEncoded(), PBCAgent.downloadCert(dn).getEncoded());
		assertArrayEquals(new int[] { 0 }, PBCAgent.deleteCert(dn));
		assertFalse(PBCAgent.getCertList(0).contains(dn));
	}

	@Test
	public void shortConnectionHandlerHandsOutAConnectedSocket() throws Exception {
		ShortConnectionSocketHandler h = new ShortConnectionSocketHandler(
				new InetSocketAddress("127.0.0.1", server.getPort()), 2000, 2000);

		Socket s = h.getSocket();

		assertTrue(s.isConnected());
		h.close(s);
	}

	@Test
	public void pooledHandlerKeepsItsCapAfterAFailedRequest() throws Exception {
		// The pool is capped at one socket, with two 2000 ms timeouts.
		final PooledConnectionSocketHandler h = new PooledConnectionSocketHandler(
				new InetSocketAddress("127.0.0.1", server.getPort()), 1, 2000, 2000);
		// the path of BasicNetSignAgent.sendMsgAndCheck when the first try fails: the socket is
		// dropped, a new one is made for the retry, and that one is given back
		Socket first = h.getSocket();
		h.forceClose(first);
		Socket retry = h.newSocket();
		h.close(retry);

		// This takes the only permitted socket and keeps it, so a getSocket from another thread
		// should block. If that call returns within 500 ms, the forceClose, newSocket, close
		// sequence has left the pool with more than one slot.
		h.getSocket();
		ExecutorService ex = Executors.newSingleThreadExecutor();
		Future<Socket> second = ex.submit(() -> h.getSocket());
		try {
			second.get(500, TimeUnit.MILLISECONDS);
			fail("a second socket was handed out past the cap of one");
		} catch (TimeoutException expected) {
			// Interrupts the getSocket that is still blocked, so the executor thread can end.
			second.cancel(true);
		} finally {
			ex.shutdownNow();
		}
	}

	/**
	 * The 5000 ms timeout turns a reader that spins at end of stream into a failure instead of a
	 * hang. The first 12 ASCII digits are read as the body length.
	 */
	@Test(timeout = 5000, expected = EOFException.class)
	public void frameReaderStopsAtEndOfStream() throws Exception {
		// length 20, but the stream ends after 3 bytes of body
		new Byte2StringRotator().read(new DataInputStream(new ByteArrayInputStream("000000000020abc".getBytes())));
	}

	@Test(timeout = 5000)
	public void objectFrameReaderReadsAMessageAndStopsAtEndOfStream() throws Exception {
		// The message carries both a certificate and a public key, so the round trip checks that
		// both kinds of object survive.
		NSMessageOpt msg = new NSMessageOpt();
		msg.setProcessor("RAWVerifyProcessor");
		msg.setCert(server.getCertificate());
		msg.setPublicKey(server.getCertificate().getPublicKey());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ObjectRotator().write(msg, new DataOutputStream(out));
		// the frame past its flag byte, as MultiCommunicator hands it to the rotator
		byte[] frame = Arrays.copyOfRange(out.toByteArray(), 1, out.size());

		// The read must rebuild equal encodings of the certificate and of the key.
		NSMessageOpt read = (NSMessageOpt) new ObjectRotator().read(new DataInputStream(new ByteArrayInputStream(frame)));
		assertArrayEquals(server.getCertificate().getEncoded(), read.getCert().getEncoded());
		assertArrayEquals(server.getCertificate().getPublicKey().getEncoded(), read.getPublicKey().getEncoded());
		try {
			// With the last 10 bytes cut off, read has to throw EOFException. If it returns, fail
			// throws an AssertionError, which this catch does not take.
			new ObjectRotator().read(new DataInputStream(new ByteArrayInputStream(frame, 0, frame.length - 10)));
			fail("a frame cut short was read");
		} catch (EOFException expected) {
		}
	}

	/**
	 * Builds a self-signed 1024-bit RSA certificate whose serial is the current time in
	 * milliseconds. It is valid from one minute ago until 86400000 ms (24 hours) ahead.
	 */
	private static X509Certificate certificate(String dn) throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(1024);
		KeyPair kp = kpg.generateKeyPair();
		long now = System.currentTimeMillis();
		return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(new X500Name(dn),
				BigInteger.valueOf(now), new Date(now - 60000), new Date(now + 86400000L), new X500Name(dn), kp.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));
	}
}
