/*
 * Tests pay code 24 sending a scan payment, a payment query and a refund query through the JSNX
 * route to an HTTPS gateway run inside the test. The gateway opens each sealed request, records it
 * and answers with a sealed success. material builds the SM2 keys, certificates, TLS PFX and
 * private-key file in a temporary folder once per JVM and starts the gateway. pay then starts the
 * stub environment with device settings, inserts pay mode 24 with settings pointing at that folder
 * and gateway, and pays. answer removes the request's envelope and then checks its signature; the
 * reply is signed and then enveloped, so both sides must agree on the ASN.1 layout built here.
 * Tests read what the gateway saw from the shared seen list and choose the answer's signing key
 * through answerKey.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.PayModeConfDB;
import com.zaldarel.szpos.orm.db.PayModeDB;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.PayModeConfMapper;
import com.zaldarel.szpos.orm.mapper.PayModeMapper;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.services.crm.StubEnv;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.stub.StubServer;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.IssuerAndSerialNumber;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Pay code "24" with trdPayType JSNX: JsnxPayMode takes its certificates from the folder named by the
 * pay-mode setting trdPayFilePath (PFX password: device setting jsnx_pfxPassword); OpenApiClient signs
 * (SM3withSM2) and envelopes (SM2 + SM4-CBC) the request through PKCS7UtilsV2. The gateway stand-in
 * below opens and verifies it with BouncyCastle and answers sealed the same way. Keys and certificates
 * are made at run time (kept per JVM, as JsnxCert keeps what it loaded).
 */
@RunWith(RobolectricTestRunner.class)
public class JsnxPayTest {

    /**
     * Password of the PKCS12 store written to the folder and of its key entry; pay passes the same
     * value as jsnx_pfxPassword.
     */
    private static final String PFX_PW = "pfx-8801";
    /**
     * Content types and cipher id of the layout the gateway reads and writes: GM_DATA wraps the
     * signed payload, GM_SIGNED the SignedData, and SM4_CBC must name a request envelope's content
     * cipher.
     */
    private static final ASN1ObjectIdentifier GM_DATA = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.1");
    private static final ASN1ObjectIdentifier GM_SIGNED = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.2");
    private static final ASN1ObjectIdentifier SM4_CBC = new ASN1ObjectIdentifier("1.2.156.10197.1.104");
    /**
     * Folder holding the certificates; it is set only at the end of material, so a non-null value
     * also means all material is ready.
     */
    private static File dir;
    /**
     * The gateway's SM2 key: its private half opens request envelopes, and pay(bank) makes answer
     * signatures match bankCert.
     */
    private static KeyPair bank;
    /**
     * The client SM2 key: its private scalar goes to sm2private.txt, and clientCert's public key
     * checks request signatures and receives each answer's SM4 key.
     */
    private static KeyPair client;
    private static X509Certificate bankCert;
    private static X509Certificate clientCert;
    /**
     * Runs on a loopback port picked at start and stays up for the rest of the JVM, since tearDown
     * stops only the stub server.
     */
    private static HttpsServer gateway;
    /** What the stand-in opened, and the key it signs its answer with. */
    private static final List<JSONObject> seen = new ArrayList<>();
    /**
     * Set by pay before each payment and read from the gateway's thread when answer signs the
     * reply.
     */
    private static KeyPair answerKey;

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void jsnxSealsThePaymentAndOpensTheSealedAnswer() throws Exception {
        // With the bank key, the answer's signature matches the bank certificate it carries, so
        // the payment succeeds.
        PayResult result = pay(bank);
        assertTrue(result.getMsg(), result.isSuccess());
        JSONObject got = seen.get(0);
        assertEquals("/jsnx/v1/payment/scanToPay", got.getString("path"));
        assertEquals("JSNX-8801", got.getString("clientId"));
        JSONObject req = got.getJSONObject("request");
        // 9.90 is sent as 990, the amount in cents.
        assertEquals(990, req.getIntValue("transAmount"));
        assertEquals("134567890123456789", req.getString("authCode"));
        assertEquals("880100000000001", req.getString("mchntCd"));
        // The pay sequence equals the outTradeNo the gateway returned, JSNX followed by the
        // request's traceNo.
        assertEquals("JSNX" + req.getString("traceNo"), result.getPayList().get(0).getPaySeq());
    }

    @Test
    public void answerSignedByAnotherKeyIsRefused() throws Exception {
        // material has to run first so the BC provider is registered before the generator below
        // asks for it.
        material();
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", "BC");
        g.initialize(new ECGenParameterSpec("sm2p256v1"));
        // The answer is signed by an unrelated SM2 key while still naming the bank certificate, so
        // its signature cannot verify.
        PayResult result = pay(g.generateKeyPair());
        // One recorded request shows the payment reached the gateway and was opened there; only
        // the answer is refused, with the message below.
        assertEquals(1, seen.size());
        assertFalse(result.isSuccess());
        assertEquals("支付失败:返回值为空", result.getMsg());
    }

    @Test
    public void refundQueryAsksForTheRefundStatus() throws Exception {
        material();
        // A payment first, so mode 24 and the environment exist; it leaves an entry in seen, which
        // is why the checks below read the last one.
        pay(bank);
        // the query numbers its own message from the time, org code and POS number, digits only
        AppLife.getInstance().getMapper(SystemMapper.class).saveOrUpdate(new SystemDB("szpos.org.code", "8801", ""));
        AppLife.getInstance().getMapper(SystemMapper.class).saveOrUpdate(new SystemDB("szpos.pos.no", "01", ""));
        // Reload so the saved org code and POS number take effect before the queries.
        StubEnv.services().getSystemService().reload();
        PayService pay = StubEnv.services().getPayService();
        OrderVO order = JSON.parseObject("{orderNo:'SZ8802',totalFee:9.90,needPay:0,payList:[]}", OrderVO.class);
        // payReq as a refund and a payment of 2024-02-29 stored it: chanCode, trade date, channelSeq
        pay.refundQuery(pay.getPayMode("24"), order, "880120240229000000000000088020001");
        // The refund query goes to its own path, and the traceNo it sends is the stored payReq
        // string unchanged.
        assertEquals("/jsnx/v1/payment/refundStatusQuery", seen.get(seen.size() - 1).getString("path"));
        assertEquals("880120240229000000000000088020001", seen.get(seen.size() - 1).getJSONObject("request").getString("traceNo"));
        // A payment query with another payReq also sends that string as its traceNo.
        pay.payQuery(pay.getPayMode("24"), order, "880120240229000000000000088010001");
        assertEquals("880120240229000000000000088010001", seen.get(seen.size() - 1).getJSONObject("request").getString("traceNo"));
    }

    /**
     * Starts a fresh stub environment with the JSNX device settings, registers pay mode 24 and its
     * settings, and pays 9.90 for order SZ8801; signer becomes the key the gateway signs its
     * answer with.
     */
    private static PayResult pay(KeyPair signer) throws Exception {
        material();
        // Cleared so that seen.get(0) in a test is this payment's request.
        seen.clear();
        answerKey = signer;
        Map<String, String> settings = new HashMap<>();
        String[] kv = {"jsnx_chanCode", "8801", "jsnx_mchid", "880100000000001", "jsnx_staffId", "S88", "jsnx_shopId", "",
                "jsnx_deviceId", "D8801", "jsnx_longitude", "118.78", "jsnx_latitude", "32.04", "jsnx_serialNum", "SN8801",
                "jsnx_clientId", "JSNX-8801", "jsnx_clientSecret", "secret-8801", "jsnx_pfxPassword", PFX_PW};
        // Read as key then value pairs, so the array must keep an even length.
        for (int i = 0; i < kv.length; i += 2) {
            settings.put(kv[i], kv[i + 1]);
        }
        StubEnv.start(settings);
        List<PayModeConfDB> conf = new ArrayList<>();
        // trdPayType selects the JSNX route, trdPayFilePath names the material folder, and gateWay
        // points at the gateway's live port under /jsnx, the path its context serves.
        String[] params = {"trdPayType", "JSNX", "trdPayFilePath", dir.getPath(),
                "gateWay", "https://127.0.0.1:" + gateway.getAddress().getPort() + "/jsnx"};
        for (int i = 0; i < params.length; i += 2) {
            PayModeConfDB c = new PayModeConfDB();
            c.setPayCode("24");
            c.setItemCode(params[i]);
            c.setItemName(params[i]);
            c.setItemValue(params[i + 1]);
            conf.add(c);
        }
        // Both the settings rows and the mode row must be inserted before reload, so the reloaded
        // pay service sees mode 24 with its settings.
        AppLife.getInstance().getMapper(PayModeConfMapper.class).insertList(conf);
        List<PayModeDB> modes = new ArrayList<>();
        modes.add(JSON.parseObject("{payCode:'24',payName:'三方支付',erpCode:'24',erpName:'三方支付',typeCode:'24',priority:9,"
                + "showUi:'Y',callApi:'Y',canRef:'Y',canChg:'N',canMl:'N'}", PayModeDB.class));
        AppLife.getInstance().getMapper(PayModeMapper.class).insertList(modes);
        PayService pay = StubEnv.services().getPayService();
        pay.reload();
        // Nothing paid yet: needPay equals the 9.90 total, which matches the request's totalFee.
        OrderVO order = JSON.parseObject("{orderNo:'SZ8801',orgCode:'S001',posNo:'P01',totalFee:9.90,actualFee:9.90,needPay:9.90,"
                + "payFee:0,discFee:0,chgFee:0,productList:[],payList:[]}", OrderVO.class);
        return pay.pay(order, new PayReq().setPayCode("24").setAuthCode("134567890123456789").setRequestSequence("88010001")
                .setTotalFee(new BigDecimal("9.90")).setCasherCode("C01").setPosNo("P01"));
    }

    /** Bank and client SM2 keys with certificates, the TLS PFX, written to a folder; the HTTPS gateway stand-in started. */
    private static synchronized void material() throws Exception {
        // Runs once per JVM: later calls from any test reuse the keys, folder and gateway.
        if (dir != null) {
            return;
        }
        // BouncyCastle must be registered for the EC, SM3withSM2 and SM4 lookups made by provider
        // name BC.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", "BC");
        // Both SM2 keys use the sm2p256v1 curve.
        g.initialize(new ECGenParameterSpec("sm2p256v1"));
        bank = g.generateKeyPair();
        client = g.generateKeyPair();
        bankCert = cert("JSNXBANK", 8801, bank, "SM3withSM2");
        clientCert = cert("JSNXCLIENT", 8802, client, "SM3withSM2");
        // TLS uses a separate RSA key, stored in the PFX with its own self-signed certificate.
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(2048);
        KeyPair tls = rsa.generateKeyPair();
        KeyStore pfx = KeyStore.getInstance("PKCS12");
        pfx.load(null, null);
        pfx.setKeyEntry("tls", tls.getPrivate(), PFX_PW.toCharArray(), new java.security.cert.Certificate[]{cert("JSNXTLS", 8803, tls, "SHA256withRSA")});
        // TLS both ways with the PFX's key and certificate (the client trusts that certificate).
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(pfx, PFX_PW.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(pfx);
        SSLContext tlsContext = SSLContext.getInstance("TLS");
        tlsContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Files go into a new temporary folder, which trdPayFilePath will name.
        File d = Files.createTempDirectory("jsnx8801").toFile();
        try (OutputStream out = new FileOutputStream(new File(d, "bank-cert.pfx"))) {
            pfx.store(out, PFX_PW.toCharArray());
        }
        Files.write(new File(d, "bank-cert.cer").toPath(), bankCert.getEncoded());
        Files.write(new File(d, "client-cert.cer").toPath(), clientCert.getEncoded());
        // The private scalar as hex, zero-padded to 64 digits (32 bytes), so a small value keeps
        // its full width.
        Files.write(new File(d, "sm2private.txt").toPath(), String.format("%064x", ((BCECPrivateKey) client.getPrivate()).getD()).getBytes());
        // Port 0 lets the system pick a free loopback port; pay reads it back through getAddress.
        gateway = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.setHttpsConfigurator(new HttpsConfigurator(tlsContext) {
            @Override
            public void configure(HttpsParameters params) {
                // Every client must present a certificate, which the trust manager built from the
                // PFX then checks.
                params.setNeedClientAuth(true);
            }
        });
        // Any failure while opening or verifying becomes a 400 carrying the exception text, and
        // nothing is added to seen.
        gateway.createContext("/jsnx/", ex -> {
            int code = 200;
            byte[] out;
            try {
                out = answer(ex).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                code = 400;
                out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            // The exact byte count is given, so the body goes out with a fixed length.
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        });
        gateway.start();
        // Assigned last, so if any step above throws, the next call builds everything again.
        dir = d;
    }

    private static X509Certificate cert(String cn, long serial, KeyPair keys, String alg) throws Exception {
        // Self-signed: the same name is issuer and subject, and the key signs its own certificate.
        X500Name name = new X500Name("C=CN,O=Test,CN=" + cn);
        long now = System.currentTimeMillis();
        return new JcaX509CertificateConverter().setProvider("BC").getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.valueOf(serial), new Date(now - 60_000), new Date(now + 86_400_000), name, keys.getPublic())
                .addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1")))
                .build(new JcaContentSignerBuilder(alg).setProvider("BC").build(keys.getPrivate())));
    }

    // ------------------------------------------------------------ gateway stand-in (BouncyCastle)

    /** Opens the envelope with the bank key, checks the client's SM2 signature, answers "paid" sealed for the client. */
    private static String answer(HttpExchange ex) throws Exception {
        // The body is Base64 that may contain line breaks, hence the MIME decoder, and it must
        // decode to an envelopedData ContentInfo.
        ASN1Sequence env = content(Base64.getMimeDecoder().decode(ex.getRequestBody().readAllBytes()), PKCSObjectIdentifiers.envelopedData);
        // Element 1 is the recipient set; only its first recipient is read.
        ASN1Sequence recipient = ASN1Sequence.getInstance(ASN1Set.getInstance(env.getObjectAt(1)).getObjectAt(0));
        // The SM2 cipher SEQUENCE{x, y, C3, C2}: x and y are read as 32-byte fields, however the INTEGER was written.
        System.setProperty("org.bouncycastle.asn1.allow_unsafe_integer", "true");
        // Element 3 of the recipient is the encrypted key, whose octets hold the DER SEQUENCE{x,
        // y, C3, C2}.
        ASN1Sequence c = ASN1Sequence.getInstance(ASN1OctetString.getInstance(recipient.getObjectAt(3)).getOctets());
        // Taking each coordinate mod 2^256 turns an INTEGER written without its leading zero back
        // into its 32-byte unsigned value, since such an INTEGER reads as negative.
        BigInteger mod = BigInteger.ONE.shiftLeft(256);
        byte[] raw = Arrays.concatenate(new byte[]{4}, BigIntegers.asUnsignedByteArray(32, ASN1Integer.getInstance(c.getObjectAt(0)).getValue().mod(mod)),
                BigIntegers.asUnsignedByteArray(32, ASN1Integer.getInstance(c.getObjectAt(1)).getValue().mod(mod)));
        // Rebuilt as 04, x, y, C3, C2, the C1C3C2 layout the engine decrypts with the bank key
        // into the SM4 key.
        raw = Arrays.concatenate(raw, ASN1OctetString.getInstance(c.getObjectAt(2)).getOctets(), ASN1OctetString.getInstance(c.getObjectAt(3)).getOctets());
        SM2Engine sm2 = new SM2Engine(SM2Engine.Mode.C1C3C2);
        sm2.init(false, ECUtil.generatePrivateKeyParameter(bank.getPrivate()));
        byte[] key = sm2.processBlock(raw, 0, raw.length);
        // Element 2 is the encrypted content info; its algorithm must be SM4_CBC, and its
        // parameters carry the IV.
        ASN1Sequence eci = ASN1Sequence.getInstance(env.getObjectAt(2));
        AlgorithmIdentifier alg = AlgorithmIdentifier.getInstance(eci.getObjectAt(1));
        if (!SM4_CBC.equals(alg.getAlgorithm())) {
            throw new SecurityException("content not SM4-CBC: " + alg.getAlgorithm());
        }
        Cipher sm4 = Cipher.getInstance("SM4/CBC/PKCS7Padding", "BC");
        sm4.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "SM4"), new IvParameterSpec(ASN1OctetString.getInstance(alg.getParameters()).getOctets()));
        // Decrypting the tagged encrypted content yields a SignedData ContentInfo.
        byte[] signedData = sm4.doFinal(ASN1OctetString.getInstance(ASN1TaggedObject.getInstance(eci.getObjectAt(2)).getObject()).getOctets());
        ASN1Sequence sd = content(signedData, GM_SIGNED);
        // Element 2 of the SignedData is the signed content, and its tagged octet string is the
        // plain request JSON.
        byte[] plain = ASN1OctetString.getInstance(ASN1TaggedObject.getInstance(ASN1Sequence.getInstance(sd.getObjectAt(2)).getObjectAt(1)).getObject()).getOctets();
        // Element 4 is read as the signer set, the position after the certificates field; the
        // signer's own element 4 is the signature checked against clientCert.
        ASN1Sequence signer = ASN1Sequence.getInstance(ASN1Set.getInstance(sd.getObjectAt(4)).getObjectAt(0));
        Signature verify = Signature.getInstance("SM3withSM2", "BC");
        verify.initVerify(clientCert.getPublicKey());
        verify.update(plain);
        if (!verify.verify(ASN1OctetString.getInstance(signer.getObjectAt(4)).getOctets())) {
            throw new SecurityException("request signature does not verify with the client certificate");
        }
        // Only the inner request object is recorded, together with the URI path and the
        // X-Client-Id header.
        JSONObject req = JSON.parseObject(new String(plain, StandardCharsets.UTF_8)).getJSONObject("request");
        JSONObject got = new JSONObject();
        got.put("path", ex.getRequestURI().getPath());
        got.put("clientId", ex.getRequestHeaders().getFirst("X-Client-Id"));
        got.put("request", req);
        seen.add(got);
        // Ordered objects keep their fields in insertion order when serialized.
        JSONObject info = new JSONObject(true);
        // A success answer that echoes traceNo and transAmount and sets outTradeNo to JSNX plus
        // traceNo.
        info.put("transStatus", "02");
        info.put("traceNo", req.getString("traceNo"));
        info.put("outTradeNo", "JSNX" + req.getString("traceNo"));
        info.put("transAmount", req.get("transAmount"));
        JSONObject resp = new JSONObject(true);
        resp.put("respCode", "00");
        resp.put("respMsg", "交易成功");
        resp.put("transInfo", info);
        JSONObject body = new JSONObject();
        body.put("response", resp);
        // The reply is signed, then enveloped for the client, then Base64-encoded without line
        // breaks.
        return Base64.getEncoder().encodeToString(envelope(sign(body.toJSONString().getBytes(StandardCharsets.UTF_8))));
    }

    private static ASN1Sequence content(byte[] contentInfo, ASN1ObjectIdentifier type) {
        ASN1Sequence ci = ASN1Sequence.getInstance(contentInfo);
        // The first element must be the expected content type; otherwise the request fails with a
        // 400.
        if (!type.equals(ci.getObjectAt(0))) {
            throw new SecurityException("content type " + ci.getObjectAt(0));
        }
        // Element 1 is the explicitly tagged content, returned as its SEQUENCE.
        return ASN1Sequence.getInstance(ASN1TaggedObject.getInstance(ci.getObjectAt(1)).getObject());
    }

    /** SignedData in the gateway's form (GM/T 0010 OIDs), by answerKey, carrying the bank certificate. */
    private static byte[] sign(byte[] data) throws Exception {
        Signature s = Signature.getInstance("SM3withSM2", "BC");
        // Signs with answerKey while the signer info names bankCert, so any other key gives a
        // signature that does not match the named certificate.
        s.initSign(answerKey.getPrivate());
        s.update(data);
        AlgorithmIdentifier sm3 = new AlgorithmIdentifier(GMObjectIdentifiers.sm3);
        ASN1Encodable signerInfo = seq(new ASN1Integer(1), issuerAndSerial(bankCert), sm3,
                new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign), new DEROctetString(s.sign()));
        // SignedData version 1 with SM3 as the digest, the payload under GM_DATA as explicit [0]
        // octets, bankCert under implicit [0] certificates, and one signer info.
        ASN1Encodable sd = seq(new ASN1Integer(1), new DERSet(sm3), seq(GM_DATA, new DERTaggedObject(0, new DEROctetString(data))),
                new DERTaggedObject(false, 0, new DERSet(Certificate.getInstance(bankCert.getEncoded()))), new DERSet(signerInfo));
        // Wrapped as a GM_SIGNED ContentInfo with the SignedData in explicit [0].
        return seq(GM_SIGNED, new DERTaggedObject(0, sd)).getEncoded();
    }

    /** EnvelopedData for the client certificate: SM4-CBC content, its key SM2-encrypted as SEQUENCE{x, y, C3, C2}. */
    private static byte[] envelope(byte[] data) throws Exception {
        SecureRandom random = new SecureRandom();
        // A fresh random 16-byte SM4 key and IV for each answer.
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        random.nextBytes(key);
        random.nextBytes(iv);
        Cipher sm4 = Cipher.getInstance("SM4/CBC/PKCS7Padding", "BC");
        sm4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "SM4"), new IvParameterSpec(iv));
        SM2Engine sm2 = new SM2Engine(SM2Engine.Mode.C1C3C2);
        sm2.init(true, new ParametersWithRandom(ECUtil.generatePublicKeyParameter(clientCert.getPublicKey()), random));
        // The SM2 output is 04, 32 bytes each of x and y, the 32-byte C3, then C2 as long as the
        // key: 1 + 32 + 32 + 32 + 16 = 113 bytes here.
        byte[] raw = sm2.processBlock(key, 0, key.length);
        // x and y become positive INTEGERs, so DER adds a leading zero where the top bit is set;
        // answer's mod 2^256 reads either form.
        ASN1Encodable cipher = seq(new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(raw, 1, 33))),
                new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(raw, 33, 65))),
                new DEROctetString(Arrays.copyOfRange(raw, 65, 97)), new DEROctetString(Arrays.copyOfRange(raw, 97, raw.length)));
        // Recipient version 0 names the client certificate by issuer and serial and carries the
        // key encrypted for it.
        ASN1Encodable recipient = seq(new ASN1Integer(0), issuerAndSerial(clientCert), new AlgorithmIdentifier(GMObjectIdentifiers.sm2encrypt),
                new DEROctetString(cipher.toASN1Primitive().getEncoded()));
        // Content type data, SM4_CBC carrying the IV, and the ciphertext as explicit [0] octets,
        // the same form answer reads on requests.
        ASN1Encodable eci = seq(PKCSObjectIdentifiers.data, new AlgorithmIdentifier(SM4_CBC, new DEROctetString(iv)),
                new DERTaggedObject(true, 0, new DEROctetString(sm4.doFinal(data))));
        // EnvelopedData version 0 with the single recipient, wrapped in an envelopedData
        // ContentInfo.
        return seq(PKCSObjectIdentifiers.envelopedData, new DERTaggedObject(0, seq(new ASN1Integer(0), new DERSet(recipient), eci))).getEncoded();
    }

    private static IssuerAndSerialNumber issuerAndSerial(X509Certificate cert) {
        // The issuer is taken from the certificate's encoded principal, so it matches the
        // certificate's own DER name.
        return new IssuerAndSerialNumber(X500Name.getInstance(cert.getIssuerX500Principal().getEncoded()), cert.getSerialNumber());
    }

    private static DERSequence seq(ASN1Encodable... items) {
        return new DERSequence(items);
    }
}
