/*
 * Turns each signing, verification, certificate and envelope request into an NSMessage named after
 * a server processor, sends it through a CommunitorManager, and maps the reply's result code to a
 * return value. openSignServer must run first: it hashes the API password, optionally probes the
 * address, and registers an NSPSService with the manager. After that, each one-to-one operation
 * goes through sendMsg on the long connection, while the AllServices methods broadcast with
 * sendAll. Each call leaves its outcome in the instance field returnCode, which callers read with
 * getReturnCode after a null or false result. Some variants also work locally: joining segments,
 * hashing before signing, or running the symmetric cipher over streams with a key taken from the
 * reply.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.jce.provider.InfosecProvider;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.newcommunitor.CommunitorManager;
import cn.com.brivotia.netsign.agent.service.NSPSService;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.base.NSMessageOpt;
import cn.com.brivotia.netsign.base.util.Utils;
import cn.com.brivotia.netsign.base.wanglian.WangLianUtil;
import cn.com.brivotia.netsign.crypto.util.Base64;
import cn.com.brivotia.netsign.crypto.util.SM3;
import cn.com.brivotia.netsign.pool.Poolable;
import cn.com.brivotia.oscca.encryption.SM4ECB;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Implements Poolable so a pool can hold agents: destory closes the connections, init does
 * nothing, and equals(Poolable) always answers false.
 */
public class PBCAgent2G implements Poolable{

	/**
	 * Port from the most recent openSignServer call; openConnection reads it both for the probe
	 * and for the new service.
	 */
	private int port;
	/**
	 * Host from the most recent openSignServer call, read by openConnection in the same way as
	 * port.
	 */
	private String ip;
	/**
	 * Milliseconds used for the probe's connect and read timeouts and copied into each NSPSService
	 * when it is built. Only services added after setTimeout see a new value.
	 */
	private int timeout = 60000;
	private String encoding = null;
	/**
	 * Result of the last operation on this instance. Every check here treats a negative value as
	 * failure, and errors found locally are stored here too, such as -1026 when required input is
	 * missing. Each call overwrites it, so read it before the next request.
	 */
	private int returnCode;
	/**
	 * Checked by logString and logException; when false they print nothing.
	 */
	public boolean isDebug = false;

	private Socket connection;
	/**
	 * SHA-1 digest of the API password from the most recent openSignServer call. Signing, upload
	 * and delete messages attach it, so after several servers are opened they all carry the digest
	 * of the last password.
	 */
	private byte[] pwd;
	/**
	 * Static, so turning the reachability probe off affects every agent in the JVM.
	 */
	private static boolean checkIPAddress = true;
	/**
	 * Static and shared by every instance: each debug log call resets this same Date and formats
	 * it with the shared formatter below.
	 */
	private static Date now = new Date();
	private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Holds the registered services and the transport; every request and every broadcast goes
	 * through it.
	 */
	private CommunitorManager cm = null;

	static {
		// Registers the provider once per class load. The CUPNCP and CUPBCP digests ask
		// MessageDigest for the provider by the name "INFOSEC", and that lookup throws when no
		// provider of that name is registered.
		if (Security.getProvider("INFOSEC") == null) {
			Security.addProvider(new InfosecProvider());
		}
	}

	/**
	 * Defaults the manager to multithread mode, the same as calling PBCAgent2G(true).
	 */
	public PBCAgent2G() {
		cm = new CommunitorManager(true);
	}
	
	public PBCAgent2G(boolean multithread) {
		cm = new CommunitorManager(multithread);
	}

	/**
	 * These static setters pass their value straight to NetSignAgentRes, so they are not tied to
	 * any one agent.
	 */
	public static void setConnectionMode(int mode) {
		NetSignAgentRes.setConnectionMode(mode);
	}

	public static void setIsAutoTestServices(boolean isAutoTest) {
		NetSignAgentRes.setAutoTest(isAutoTest);
	}

	public static void setServiceTestInterval(long intervaltime) {
		NetSignAgentRes.setTestInterval(intervaltime);
	}
	
	/**
	 * Must be set before openSignServer to skip or force the socket probe in openConnection.
	 */
	public static void setCheckIPAddress(boolean b) {
		PBCAgent2G.checkIPAddress = b;
	}

	/**
	 * Asks the server to validate the chain of the certificate registered under bankCode; any
	 * non-negative result counts as success. On a null reply, sendMsg has already stored the
	 * transport error in returnCode, and that code is kept.
	 */
	public boolean checkCertChain(String bankCode) {
		logString("checkCertChain{certdn:" + bankCode + "}");
		NSMessage message = NetSignAgentUtil.createMessage("VerifyCertChainProcessor");
		message.setSignCertDN(bankCode);
		NSMessage message_recv = sendMsg(message);
		if (message_recv == null) {
			logString("checkCertCRL{connect to server failed}");
			return false;
		} else {
			returnCode = message_recv.getResult();
			logString("checkCertChain{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * 检查证书是否吊销了
	 * 
	 * @param bankCode
	 *            String Y 银行行号
	 */
	public boolean checkCertCRL(String bankCode) {
		// Same flow as checkCertChain but with the revocation processor; true only means the
		// server returned a non-negative code.
		logString("checkCertCRL{certdn:" + bankCode + "}");
		NSMessage message = NetSignAgentUtil.createMessage("IsCertRevokedProcessor");
		message.setSignCertDN(bankCode);
		NSMessage message_recv = sendMsg(message);
		if (message_recv == null) {
			logString("checkCertCRL{connect to server failed}");
			return false;
		} else {
			returnCode = message_recv.getResult();
			logString("checkCertCRL{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Closes the probe socket if one was ever created and ignores any close error, then shuts down
	 * the manager's communicators. openConnection has already closed that socket in its finally
	 * block, and closing a Socket a second time has no effect. Always returns true.
	 */
	public boolean closeSignServer() {
		logString("closeSignServer{}");
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (Exception e) {
		}
		cm.closeCommunitor();
		return true;
	}

	/**
	 * 发布证书删除指令到所有服务
	 * 
	 * @param bankCodes
	 *            String Y 银行行号
	 * @return 各服务的返回码
	 */
	public int[] deleteCertFromAllServices(String bankCodes) {
		logString("deleteCertFromAllServices{dn:" + bankCodes + "}");
		NSMessage message = NetSignAgentUtil.createMessage("DeleteRAWCertProcessor");
		message.setSignCertDN(bankCodes);
		// Broadcasts to every registered service; the reply array has one slot per service, in the
		// order sendAll returns them. This variant attaches no password digest.
		NSMessageOpt[] msgarr = this.cm.sendAll(message);
		int size = msgarr.length;
		int[] returncodarr = new int[size];
		for (int i = 0; i < size; i++) {
			NSMessageOpt ms = msgarr[i];
			// A null reply leaves that slot at the int default 0.
			if (ms != null) {
				returncodarr[i] = ms.getResult();
			}
		}

		return returncodarr;
	}

	/**
	 * 删除证书
	 * 
	 * @param bankCode
	 *            String Y 银行号
	 * @param cert
	 *            X509Certificate N 证书对象
	 */
	public boolean deleteCert(String bankCode, X509Certificate cert) {
		logString("deleteCert{dn:" + bankCode + "}");
		NSMessage message = NetSignAgentUtil.createMessage("DeleteRAWCertProcessor");
		message.setSignCertDN(bankCode);
		message.setCert(cert);
		// The password digest is attached here, unlike the broadcast variants, which send none.
		message.setAPIPasswd(pwd);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("deleteCert{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return false;
			} else {
				return true;
			}
		} else {
			logString("deleteCert{connect to server failed}");
			return false;
		}
	}

	/**
	 * 删除证书
	 * 
	 * @param bankCode
	 *            String Y 银行号
	 * @return true or false
	 */
	public boolean deleteCert(String bankCode) {
		logString("deleteCert{dn:" + bankCode + "}");
		NSMessage message = NetSignAgentUtil.createMessage("DeleteRAWCertProcessor");
		message.setSignCertDN(bankCode);
		message.setAPIPasswd(pwd);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("deleteCert{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return false;
			} else {
				return true;
			}
		} else {
			logString("deleteCert{connect to server failed}");
			return false;
		}
	}

	/**
	 * 发布证书删除指令到所有服务
	 * 
	 * @param bankCodes
	 *            String Y 银行行号
	 * @param cert
	 *            X509Certificate N 证书对象
	 * @return 各服务的返回码，顺序与服务一致
	 */
	public int[] deleteCertFromAllServices(String bankCodes, X509Certificate cert) {
		logString("deleteCertFromAllServices{dn:" + bankCodes + "}");
		NSMessage message = NetSignAgentUtil.createMessage("DeleteRAWCertProcessor");
		message.setSignCertDN(bankCodes);
		message.setCert(cert);
		NSMessageOpt[] msgarr = this.cm.sendAll(message);
		int size = msgarr.length;
		int[] returncodarr = new int[size];
		for (int i = 0; i < size; i++) {
			NSMessageOpt ms = msgarr[i];
			if (ms != null) {
				returncodarr[i] = ms.getResult();
			}
		}

		return returncodarr;
	}

	/**
	 * 脱离式签名
	 * 
	 * @param origBytes
	 *            byte [] Y 原文
	 * @param bankCode
	 *            String Y 银行号
	 */
	public String dettachedSign(byte[] origBytes, String bankCode) {
		// Concatenating a byte[] prints its type and identity hash, not its content, so the
		// plaintext bytes themselves do not reach the debug output.
		logString("dettachedSign{origBytes:" + origBytes + ";dn:" + bankCode + "}");

		// A null input is rejected locally with -1026 and no request is sent. bankCode is not
		// checked and goes to the server as given.
		if (origBytes == null) {
			returnCode = -1026;
			return null;
		}
		NSMessage message = NetSignAgentUtil.createMessage("DetachedSignProcessor");
		message.setPlainText(origBytes);
		message.setSignCertDN(bankCode);
		message.setApiPasswd(pwd);
		NSMessage message_recv = sendMsg(message);

		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("dettachedSign{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				// The signature comes back in the reply's crypto text and is returned
				// Base64-encoded, the same form that dettachedVerify decodes from certStr.
				return Base64.encode(message_recv.getCryptoText());
			}
		} else {
			logString("dettachedSign{connect to server failed}");
			return null;
		}
	}

	/**
	 * 脱离式验签
	 * 
	 * @param origBytes
	 *            byte [] Y 原文
	 * @param certStr
	 *            String Y 签名包
	 * @return GenericCertificate 签名证书对象
	 */
	public GenericCertificate dettachedVerify(byte[] origBytes, String certStr) {
		logString("dettachedVerify{origBytes:" + origBytes + ";certStr:" + certStr + "}");
		// Both inputs are required, and an empty certStr counts as missing; either case sets -1026
		// without a request.
		if (origBytes == null || certStr == null || "".equals(certStr)) {
			returnCode = -1026;
			return null;
		}
		NSMessage message = NetSignAgentUtil.createMessage("DetachedVerifyProcessor");

		message.setCryptoText(Base64.decode(certStr));
		message.setPlainText(origBytes);
		// Sets the transfer-certificate flag on the request; the signer's certificate is then read
		// from the reply's getCert and wrapped below.
		message.setTransCert(true);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("dettachedVerify{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				X509Certificate signCert = message_recv.getCert();
				GenericCertificate genericCert = new GenericCertificate(signCert);
				return genericCert;
			}
		} else {
			logString("dettachedVerify{connect to server failed}");
			return null;
		}
	}

	/**
	 * 脱离式验签，直接验证签名值
	 * 
	 * @param origBytes
	 *            byte [] Y 原文
	 * @param certStr
	 *            String Y 签名包
	 * @return GenericCertificate 签名证书对象
	 */
	public GenericCertificate dettachedVerifySimple(byte[] origBytes, String certStr) {
		logString("uploadCert{origBytes:" + origBytes + ";certStr:" + certStr + "}");
		// Same flow as dettachedVerify but with a different processor and no local input checks,
		// so null values go straight into the message and into Base64.decode.
		NSMessage message = NetSignAgentUtil.createMessage("VerifyDetachedSignedValueProcessor");
		message.setPlainText(origBytes);
		message.setCryptoText(Base64.decode(certStr));
		message.setTransCert(true);
		NSMessage message_recv = sendMsg(message);
		if (message_recv == null) {
			logString("checkCertCRL{connect to server failed}");
			return null;
		} else {
			returnCode = message_recv.getResult();
			logString("dettachedVerifySimple{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				return new GenericCertificate(message_recv.getCert());
			}
		}
	}

	/**
	 * 得到服务器中所有银行的证书
	 * 
	 * @return 如果没有, 返回null
	 */
	public Map getGenericCertificate() {
		logString("getGenericCertificate{}");
		// Filled with one entry per bank whose certificate could be fetched; it is returned only
		// when the bank list is non-empty.
		Map result = new HashMap();
		NSMessage message = NetSignAgentUtil.createMessage("GetRAWCertListProcessor");
		// The DN "all" asks the list processor for every registered bank code.
		message.setSignCertDN("all");
		NSMessageOpt msg = sendMsg(message);
		if (msg != null) {
			returnCode = msg.getResult();
			logString("getGenericCertificate.getCertDNList{returncode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			}
			// The reply lists bank codes in SignCertDN joined by '|'. The pattern escapes it
			// because split takes a regular expression. For example, "B1|B2" yields two lookups,
			// one per code.
			String bankArr = msg.getSignCertDN();
			if (bankArr != null && !bankArr.equals("")) {
				String[] bankCodeArr = bankArr.split("\\|");
				for (String bankCode : bankCodeArr) {
					// Each code costs one more round trip. Codes whose lookup fails are skipped,
					// so the map can end up empty, and returnCode ends up holding the last
					// lookup's result.
					GenericCertificate[] certArr = this.getGenericCertificate(bankCode);
					if (certArr != null) {
						// Keyed by the bank code read from the returned certificate, not the
						// listed code. If two certificates report the same bank code, the later
						// one replaces the earlier.
						result.put(certArr[0].getBankcode(), certArr);
					}
				 }
				return result;
			} else {
				logString("getGenericCertificate.getCertDNList{no cert found}");
				return null;
			}
		} else {
			logString("getGenericCertificate.getCertDNList{connect to server failed}");
			return null;
		}
	}

	/**
	 * 得到银行证书
	 * 
	 * @param bankCode
	 *            String Y 银行行号
	 */
	public GenericCertificate[] getGenericCertificate(String bankCode) {
		logString("getGenericCertificate{bankcode:" + bankCode + "}");
		NSMessage message = NetSignAgentUtil.createMessage("DownloadRAWCertProcessor");
		message.setSignCertDN(bankCode);
		NSMessageOpt msg = sendMsg(message);
		if (msg != null) {
			returnCode = msg.getResult();
			logString("getGenericCertificate{returncode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			}
			X509Certificate cert = msg.getCert();
			if (cert != null) {
				// Wrapped in a one-element array; callers such as makeEnvelope and makeMSEnvelope
				// read index 0.
				return new GenericCertificate[] { new GenericCertificate(cert) };
			} else {
				logString("getGenericCertificate{no certificate found}");
			}
		} else {
			logString("getGenericCertificate{connect to server failed}");
		}
		return null;
	}

	public int getReturnCode() {
		return returnCode;
	}

	/**
	 * Toggles the public flag that both logging methods check.
	 */
	public void isDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}

	/**
	 * Prints only in debug mode. The stack trace goes to standard output, followed by a flush and
	 * a closing rule.
	 */
	public void logException(Throwable ex) {
		if (!isDebug) {
			return;
		}
		now.setTime(System.currentTimeMillis());
		String currentTime = format.format(now);
		System.out.println("---------------NetSign(" + currentTime + ")----------------");
		System.out.println("An Exception catched:" + ex.toString());
		System.out.println("Full stacktrace as below:");
		ex.printStackTrace(System.out);
		System.out.flush();
		System.out.println("----------------------------------------------------------");
	}

	/**
	 * Builds the whole banner, message and rule block first, then prints it with one print call.
	 */
	public void logString(String str) {
		if (!isDebug) {
			return;
		}
		now.setTime(System.currentTimeMillis());
		String currentTime = format.format(now);
		StringBuffer sb = new StringBuffer();
		sb.append("---------------NetSign(").append(currentTime).append(")----------------\n");
		sb.append(str);
		sb.append("\n").append("----------------------------------------------------------\n");
		System.out.print(sb.toString());
	}

	/**
	 * The service is registered even when the probe fails, so the boolean only reports whether the
	 * TCP probe succeeded. It is always true when checkIPAddress is off.
	 */
	private boolean openConnection() {
		logString("openConnection{}");
		boolean connected = true;
		if (checkIPAddress) {
			// 仅检测地址是否可达，检测后即关闭连接
			try {
				InetSocketAddress sa = new InetSocketAddress(this.ip, this.port);
				// The connection field holds only this probe socket; the finally block closes it
				// before any request is made, and sendMsg uses the manager's connections.
				connection = new Socket();
				connection.connect(sa, timeout);
				connection.setTcpNoDelay(true);
				connection.setSoTimeout(timeout);
				// Linger on with a zero timeout makes close reset the connection at once instead
				// of waiting for a graceful shutdown.
				connection.setSoLinger(true, 0);
			} catch (Exception e) {
				logException(e);
				connected = false;
			} finally {
				// Close failures are swallowed here, including a NullPointerException if no socket
				// was ever created.
				try {
					connection.close();
				} catch (Exception e) {

				}
			}
		}
		
		// A new service is built on each call with the current ip, port, timeout and password
		// digest, so opening several servers adds several services to the same manager.
		NSPSService service= new NSPSService();
		service.setIp(ip);
		service.setPort(port);
		service.setTimeout(timeout);
		service.setApiPasswd(pwd);
		
		this.cm.addService(service);
		return connected;
	}

	/**
	 * 打开网络签名设备
	 * 
	 * @param ip
	 *            String NETSIGN设备的ip或者域名
	 * @param port
	 *            int NETSIGN设备的端口
	 * @param apipasswd
	 *            String API密码
	 * @return true 如果成功
	 */
	public boolean openSignServer(String ip, int port, String apipasswd) {
		logString("openSignServer{ip:" + ip + ";port:" + port + "}");
		// A null or empty host or a negative port is rejected with -1025 before any state changes;
		// port 0 passes this check.
		if ((ip == null) || ("".equals(ip)) || (port < 0)) {
			returnCode = -1025;
			return false;
		}
		this.ip = ip;
		this.port = port;
		try {
			// The password is encoded as GBK and hashed with SHA-1. A null apipasswd throws inside
			// the try, is logged, and makes the method return false without setting returnCode.
			pwd = MessageDigest.getInstance("SHA1").digest(apipasswd.getBytes("GBK"));
		} catch (Exception e1) {
			logException(e1);
			return false;
		}
		
		// ip and port are already stored by this point, which openConnection relies on.
		return openConnection();
	}

	/**
	 * 打开网络签名设备, 多个使用逗号分隔
	 * 
	 * @param ips
	 *            String NETSIGN设备的ip或者域名
	 * @param ports
	 *            String 是表示port的值为int的字符串
	 * @param apipasswds
	 *            String API密码
	 * @return boolean [] 返回的成功失败的数组，数组对应的位置与输入参数一致。
	 */
	public boolean[] openSignServer(String ips, String ports, String apipasswds) {
		logString("openSignServer{ip:" + ips + ";port:" + ports + "}");
		// Missing hosts or ports give a one-element array holding false.
		if (ips == null || "".equals(ips) || (ports == null) || ("".equals(ports))) {
			returnCode = -1025;
			return new boolean[1];
		}
		// Without a comma, the whole ports string is parsed as one port; a non-numeric value
		// throws NumberFormatException to the caller.
		int index = ips.indexOf(",");
		if (index < 0) {
			return new boolean[] { openSignServer(ips, Integer.parseInt(ports), apipasswds) };
		}
		// Lists are matched by position. "hostA,hostB" with "8000,8001" and "p1,p2" opens
		// hostA:8000 with p1, then hostB:8001 with p2. ports and apipasswds therefore need at
		// least as many entries as ips, and apipasswds must not be null on this path.
		String[] ipstr = ips.split(",");
		String[] portsstr = ports.split(",");
		String[] apipasswdstr = apipasswds.split(",");
		int size = ipstr.length;
		boolean[] returnarr = new boolean[size];
		for (int i = 0; i < size; i++) {
			// Each entry runs the full single-server open, so each one adds a service and
			// overwrites pwd, ip and port.
			returnarr[i] = openSignServer(ipstr[i], Integer.parseInt(portsstr[i]), apipasswdstr[i]);
		}
		return returnarr;
	}

	/**
	 * 产生原文的根式签名
	 * 
	 * @param origBytes
	 *            byte [] Y 原文
	 * @param bankCode
	 *            String Y 银行号
	 */
	public String rawSign(byte[] origBytes, String bankCode) {
		logString("rawSign{origBytes:" + origBytes + ";dn:" + bankCode + "}");
		if (origBytes == null) {
			returnCode = -1026;
			return null;
		}
		// Same flow as dettachedSign but with the raw-sign processor; the result is the Base64
		// form of the reply's crypto text.
		NSMessage message = NetSignAgentUtil.createMessage("RAWSignProcessor");

		message.setPlainText(origBytes);
		message.setSignCertDN(bankCode);
		message.setApiPasswd(pwd);
		NSMessage message_recv = sendMsg(message);

		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("rawSign{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				return Base64.encode(message_recv.getCryptoText());
			}
		} else {
			logString("rawSign{connect to server failed}");
			return null;
		}
	}

	/**
	 * 验证原文的根式签名
	 * 
	 * @param origBytes 原文
	 * @param signedStr 签名值
	 * @param bankCode 银行号
	 * @return 验签结果
	 */
	public boolean rawVerify(byte[] origBytes, String signedStr, String bankCode) {
		logString("rawVerify{origBytes:" + origBytes + ";signedStr:" + signedStr + ";dn:" + bankCode + "}");
		// origBytes, signedStr and bankCode must all be present and non-empty, whereas rawSign
		// checks only the plaintext.
		if (origBytes == null || signedStr == null || "".equals(signedStr) || bankCode == null || "".equals(bankCode)) {
			returnCode = -1026;
			return false;
		}
		NSMessage message = NetSignAgentUtil.createMessage("PBCRAWVerifyProcessor");
		// signedStr is Base64-decoded locally, so the server receives the raw signature bytes.
		message.setCryptoText(Base64.decode(signedStr));
		message.setPlainText(origBytes);
		message.setSignCertDN(bankCode);
		NSMessageOpt msg = sendMsg(message);
		if (msg != null) {
			returnCode = msg.getResult();
			logString("rawVerify{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return false;
			} else {
				return true;
			}
		} else {
			logString("rawSign{connect to server failed}");
			return false;
		}
	}

	/**
	 * 根式验签，直接验证签名值
	 * 
	 * @param origBytes
	 *            byte [] Y 原文
	 * @param signedStr
	 *            String Y 签名值
	 * @param bankCode
	 *            String Y 银行号
	 * @return 验签结果
	 */
	public boolean rawVerifySimple(byte[] origBytes, String signedStr, String bankCode) {
		logString("rawVerify{origBytes:" + origBytes + ";signedStr:" + signedStr + ";dn:" + bankCode + "}");
		if (origBytes == null || signedStr == null || "".equals(signedStr) || bankCode == null || "".equals(bankCode)) {
			returnCode = -1026;
			return false;
		}
		// Differs from rawVerify only in the processor name; the inputs, checks and result mapping
		// are the same.
		NSMessage message = NetSignAgentUtil.createMessage("VerifyRawSignedValueProcessor");
		message.setCryptoText(Base64.decode(signedStr));
		message.setPlainText(origBytes);
		message.setSignCertDN(bankCode);
		NSMessageOpt msg = sendMsg(message);
		if (msg != null) {
			returnCode = msg.getResult();
			logString("rawVerify{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return false;
			} else {
				return true;
			}
		} else {
			logString("rawSign{connect to server failed}");
			return false;
		}
	}

	/**
	 * Single path for one-to-one requests. On any exception it stores a code and returns null: the
	 * exception's own error code for NetSignAgentException, -9999 for anything else. Callers treat
	 * null as a connection failure and leave that code in returnCode.
	 */
	private NSMessageOpt sendMsg(NSMessage message) {
		
		try {
			return this.cm.sendMessageUsingLongConnection(message);
		} catch (NetSignAgentException e) {
			returnCode = e.getErrorCode();
			// Stack traces go to standard output whether or not isDebug is set.
			e.printStackTrace(System.out);
		} catch (Exception e) {
			returnCode = -9999;
			e.printStackTrace(System.out);
		}
		return null;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	/**
	 * Although this is an instance method, it calls a static setter on NetSignAgentRes, so the
	 * value is not scoped to this agent.
	 */
	public void setOrderdn(int orderdn) {
		NetSignAgentRes.setOrderDN(orderdn);
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * 不标准脱离式签名
	 * 
	 * @param origBytes
	 *            byte [] Y 原文
	 * @param bankCode
	 *            String Y 银行号
	 * @param prefix
	 *            String N 处理器名前缀
	 */
	public String unstandardDettachedSign(byte[] origBytes, String bankCode, String prefix) {
		logString("unstandardDettachedSign{origBytes:" + origBytes + ";dn:" + bankCode + "}");
		if (origBytes == null) {
			returnCode = -1026;
			return null;
		}
		// The processor name is prefix followed by "DetachedSignProcessor"; a null prefix is
		// concatenated as the text "null".
		NSMessage message = NetSignAgentUtil.createMessage(prefix + "DetachedSignProcessor");
		message.setPlainText(origBytes);
		message.setSignCertDN(bankCode);
		message.setApiPasswd(pwd);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("unstandardDettachedSign{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				return Base64.encode(message_recv.getCryptoText());
			}
		} else {
			logString("unstandardDettachedSign{connect to server failed}");
			return null;
		}
	}

	/**
	 * 不标准脱离式验签
	 * 
	 * @param origBytes
	 *            byte [] Y 原文
	 * @param certStr
	 *            String Y 签名包
	 * @param prefix
	 *            String N 处理器名前缀
	 * @return GenericCertificate 签名证书对象
	 */
	public GenericCertificate unstandardDettachedVerify(byte[] origBytes, String certStr, String prefix) {
		logString("unstandardDettachedVerify{origBytes:" + origBytes + ";certStr:" + certStr + "}");
		if (origBytes == null || certStr == null || "".equals(certStr)) {
			returnCode = -1026;
			return null;
		}
		// Built from prefix in the same way as unstandardDettachedSign; apart from the name, the
		// flow matches dettachedVerify.
		NSMessage message = NetSignAgentUtil.createMessage(prefix + "DetachedVerifyProcessor");
		message.setCryptoText(Base64.decode(certStr));
		message.setPlainText(origBytes);
		message.setTransCert(true);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("unstandardDettachedVerify{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				X509Certificate signCert = message_recv.getCert();
				GenericCertificate genericCert = new GenericCertificate(signCert);
				return genericCert;
			}
		} else {
			logString("unstandardDettachedVerify{connect to server failed}");
			return null;
		}
	}

	/**
	 * 上传银行证书
	 * 
	 * @param bankCode
	 *            String 银行行号
	 * @param cert
	 *            X509Certificate 证书
	 */
	public boolean uploadCert(String bankCode, X509Certificate cert) {

		// The certificate's toString runs while the log text is built, even when debug is off. If
		// it throws, the catch logs the bank code alone so the upload still proceeds.
		try {
			logString("uploadCert{bankcode:" + bankCode + ";cert:" + cert + "}");
		} catch (Exception e) {
			logString("uploadCert{bankcode:" + bankCode + ")");
		}
		// A null certificate returns false without changing returnCode, whereas
		// uploadCert2AllServices sets -1026.
		if (cert == null) {
			return false;
		}
		NSMessage message = NetSignAgentUtil.createMessage("UploadRAWCertProcessor");
		message.setCert(cert);
		// The bank code travels in the BankID field here, while lookups and deletes put it in
		// SignCertDN.
		message.setBankID(bankCode);
		message.setApiPasswd(pwd);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("uploadCert{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return false;
			} else {
				return true;
			}
		} else {
			logString("uploadCert{connect to server failed}");
			return false;
		}
	}

	/**
	 * 上传证书到所有服务
	 * 
	 * @param bankCode 银行行号
	 * @param cert 证书
	 * @return 各服务的返回码
	 */
	public int[] uploadCert2AllServices(String bankCode, X509Certificate cert) {
		try {
			logString("uploadCert{bankcode:" + bankCode + ";cert:" + cert + "}");
		} catch (Exception e) {
			logString("uploadCert{bankcode:" + bankCode + ")");
		}
		if (cert == null) {
			returnCode = -1026;
			return null;
		}
		NSMessage message = NetSignAgentUtil.createMessage("UploadRAWCertProcessor");
		message.setCert(cert);
		message.setBankID(bankCode);
		// Broadcast without the password digest. As in the delete broadcast, a service with no
		// reply leaves 0 in its slot.
		NSMessageOpt[] msgarr = this.cm.sendAll(message);
		int size = msgarr.length;
		int[] returncodarr = new int[size];
		for (int i = 0; i < size; i++) {
			NSMessageOpt ms = msgarr[i];
			if (ms != null) {
				returncodarr[i] = ms.getResult();
			}
		}
		return returncodarr;
	}

	public String makeEnvelope(X509Certificate cert, String symmAlg, byte[] origBytes) {
		NSMessage message = NetSignAgentUtil.createMessage("MakeEnvelopedMSGProcessor");

		message.setPlainText(origBytes);
		message.setTransCert(true);
		// The certificate is first converted by NetSignAgentUtil.transcertificate; if that throws
		// NetSignAgentException, the original certificate is sent unchanged.
		try {
			message.setCert(NetSignAgentUtil.transcertificate(cert));
		} catch (NetSignAgentException e) {
			message.setCert(cert);
		}
		message.setSymmetricalAlg(symmAlg);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("makeEnvelope{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				return Base64.encode(message_recv.getCryptoText());
			}
		} else {
			logString("makeEnvelope {connect to server failed}");
			return null;
		}
	}

	/**
	 * First looks up the recipient certificate by bankCode, which costs an extra request; if that
	 * lookup fails, returnCode holds its code. The argument order differs from the certificate
	 * overload.
	 */
	public String makeEnvelope(byte[] origBytes, String bankCode, String symmAlg) {
		GenericCertificate[] genericCertArr = getGenericCertificate(bankCode);
		if (genericCertArr != null) {
			return makeEnvelope(genericCertArr[0].getCert(), symmAlg, origBytes);
		} else {
			return null;
		}
	}

	/**
	 * Same as makeEnvelope, plus bankCode as the signing DN and a digest algorithm name.
	 */
	public String makeMSEnvelope(String bankCode, X509Certificate cert, String digestAlg, String symmAlg, byte[] origBytes) {
		NSMessage message = NetSignAgentUtil.createMessage("MakeMSEnvelopedMSGProcessor");
		message.setPlainText(origBytes);
		message.setTransCert(true);
		try {
			message.setCert(NetSignAgentUtil.transcertificate(cert));
		} catch (NetSignAgentException e) {
			message.setCert(cert);
		}
		message.setSignCertDN(bankCode);
		message.setSymmetricalAlg(symmAlg);
		message.setDigestAlg(digestAlg);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("makeMSEnvelope{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				return Base64.encode(message_recv.getCryptoText());
			}
		} else {
			logString("makeMSEnvelope {connect to server failed}");
			return null;
		}
	}

	public String makeMSEnvelope(byte[] origBytes, String bankCode, String consumeName, String digestAlg, String symmAlg) {
		// The recipient certificate is found by consumeName, while bankCode names the signing
		// certificate.
		GenericCertificate[] genericCertArr = getGenericCertificate(consumeName);
		if (genericCertArr != null) {
			return makeMSEnvelope(bankCode, genericCertArr[0].getCert(), digestAlg, symmAlg, origBytes);
		} else {
			return null;
		}
	}

	public Object[] decryptEnvelope(String encryptedStr, String encryptDN) {
		NSMessage message = NetSignAgentUtil.createMessage("DecryptoEnvelopedMSGProcessor");
		message.setCryptoText(Base64.decode(encryptedStr));
		message.setEncCertDN(encryptDN);
		NSMessageOpt msg = sendMsg(message);
		if (msg != null) {
			returnCode = msg.getResult();
			logString("decryptEnvelope{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				// The encryption certificate's details arrive as separate reply fields, so the
				// holder is filled field by field rather than built from an X509Certificate. The
				// result is the Base64 plaintext string followed by these details.
				GenericCertificate encGC = new GenericCertificate();
				encGC.setSubject(msg.getEncSubject());
				encGC.setSer_number(msg.getEncSerNumber());
				encGC.setIssuer_subject(msg.getEncIssuerSubject());
				encGC.setStart_time(msg.getEncStartTime());
				encGC.setEnd_time(msg.getEncEndtime());
				return new Object[] { Base64.encode(msg.getPlainText()), encGC };
			}
		} else {
			logString("decryptEnvelope {connect to server failed}");
			return null;
		}
	}

	public Object[] decryptMSEnvelope(String encryptedStr, String encryptDN) {
		// Passes a null digest algorithm through to the message unchanged.
		return decryptMSEnvelope(encryptedStr, encryptDN, null);
	}

	public Object[] decryptMSEnvelope(String encryptedStr, String encryptDN, String digestAlg) {
		NSMessage message = NetSignAgentUtil.createMessage("DecryptoMSEnvelopedMSGProcessor");
		message.setCryptoText(Base64.decode(encryptedStr));
		message.setEncCertDN(encryptDN);
		message.setDigestAlg(digestAlg);

		NSMessageOpt msg = sendMsg(message);
		if (msg != null) {
			returnCode = msg.getResult();
			logString("decryptMSEnvelope{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				GenericCertificate encGC = new GenericCertificate();
				encGC.setSubject(msg.getEncSubject());
				encGC.setSer_number(msg.getEncSerNumber());
				encGC.setIssuer_subject(msg.getEncIssuerSubject());
				encGC.setStart_time(msg.getEncStartTime());
				encGC.setEnd_time(msg.getEncEndtime());
				// A second holder for the signer's details; the result order is plaintext,
				// encryption details, signer details.
				GenericCertificate signGC = new GenericCertificate();
				signGC.setSubject(msg.getSignSubject());
				signGC.setSer_number(msg.getSignSerNumber());
				signGC.setIssuer_subject(msg.getSignIssuerSubject());
				signGC.setStart_time(msg.getSignStartTime());
				signGC.setEnd_time(msg.getSignEndtime());
				return new Object[] { Base64.encode(msg.getPlainText()), encGC, signGC };
			}
		} else {
			logString("decryptMSEnvelope {connect to server failed}");
			return null;
		}
	}
	
	/**
	 * 产生原文的根式签名
	 * 
	 * @param origBytes
	 *            byte [] Y 原文
	 * @param bankCode
	 *            String Y 银行号
	 * @param digestAlg
	 *            String Y 摘要算法
	 */
	public String rawSign(byte[] origBytes, String bankCode,String digestAlg) {
		logString("rawSign{origBytes:" + origBytes + ";dn:" + bankCode + "}");
		if (origBytes == null) {
			returnCode = -1026;
			return null;
		}
		NSMessage message = NetSignAgentUtil.createMessage("RAWSignProcessor");

		message.setPlainText(origBytes);
		message.setSignCertDN(bankCode);
		message.setApiPasswd(pwd);
		// Same as the two-argument rawSign except that the digest algorithm is also set on the
		// message.
		message.setDigestAlg(digestAlg);
		NSMessage message_recv = sendMsg(message);

		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("rawSign{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				return Base64.encode(message_recv.getCryptoText());
			}
		} else {
			logString("rawSign{connect to server failed}");
			return null;
		}
	}

	/**
	 * 验证原文的根式签名
	 * 
	 * @param origBytes 原文
	 * @param signedStr 签名值
	 * @param bankCode 银行号
	 * @param digestAlg 摘要算法
	 * @return 验签结果
	 */
	public boolean rawVerify(byte[] origBytes, String signedStr, String bankCode,String digestAlg) {
		logString("rawVerify{origBytes:" + origBytes + ";signedStr:" + signedStr + ";dn:" + bankCode + "}");
		if (origBytes == null || signedStr == null || "".equals(signedStr) || bankCode == null || "".equals(bankCode)) {
			returnCode = -1026;
			return false;
		}
		NSMessage message = NetSignAgentUtil.createMessage("PBCRAWVerifyProcessor");
		message.setCryptoText(Base64.decode(signedStr));
		message.setPlainText(origBytes);
		message.setSignCertDN(bankCode);
		// Same as the three-argument rawVerify except that the digest algorithm is also set.
		message.setDigestAlg(digestAlg);
		NSMessageOpt msg = sendMsg(message);
		if (msg != null) {
			returnCode = msg.getResult();
			logString("rawVerify{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return false;
			} else {
				return true;
			}
		} else {
			logString("rawSign{connect to server failed}");
			return false;
		}
	}
	
	/**
	 * 网联数字信封加密
	 * 
	 * @param servicecodes 明文分段
	 * @param bankCode 加密证书dn
	 * @param symmAlg 对称算法名称
	 * @return 密文分段的Base64编码
	 */
	public String[] makeWangLianEnvelope(byte[][] servicecodes, String bankCode, String symmAlg) {
		NSMessage message = NetSignAgentUtil.createMessage("MakeWangLianEnvelopedProcessor");
		// The message is created before this check, but nothing is sent for an empty array, which
		// gives -1027. A null array or null segment throws NullPointerException.
		if (servicecodes.length == 0) {
			returnCode = -1027;
			return null;
		}
		byte[] origbytes = null;
		String bankCodes = "";
		// One segment is sent as is, and the length list is just its length, such as "12". Several
		// segments are joined, and their lengths are listed with a trailing comma.
		if (servicecodes.length == 1) {
			origbytes = servicecodes[0];
			bankCodes = origbytes.length + "";
		} else {
			for (int i = 0; i < servicecodes.length; i++) {
				// True only on the first pass, which copies segment 0 into a new array. Each later
				// pass allocates a larger array and appends one segment. For example, segments of
				// 3 and 5 bytes give 8 bytes of plaintext and the length list "3,5,".
				if (origbytes == null) {
					origbytes = new byte[servicecodes[0].length];
					System.arraycopy(servicecodes[0], 0, origbytes, 0, servicecodes[0].length);
					bankCodes = bankCodes + servicecodes[i].length + ",";
					continue;
				}

				bankCodes = bankCodes + servicecodes[i].length + ",";

				byte[] temp = new byte[origbytes.length + servicecodes[i].length];
				System.arraycopy(origbytes, 0, temp, 0, origbytes.length);
				System.arraycopy(servicecodes[i], 0, temp, origbytes.length, servicecodes[i].length);
				origbytes = temp;
			}
		}
		message.setPlainText(origbytes);
		// The segment lengths travel in the BankName field, and the encryption DN in EncCertDN.
		message.setBankName(bankCodes);
		message.setEncCertDN(bankCode);
		message.setSymmetricalAlg(symmAlg);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("makeWangLianEnvelope{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				// The reply packs several byte strings into one crypto text.
				// splitTextFromTransValue separates them, and each part is returned Base64-encoded
				// in reply order.
				byte[][] splict = NetSignAgentUtil.splitTextFromTransValue(message_recv.getCryptoText());
				String[] respStrArr = new String[splict.length];
				for (int i = 0; i < respStrArr.length; i++) {
					respStrArr[i] = Base64.encode(splict[i]);
				}
				return respStrArr;
			}
		} else {
			logString("makeWangLianEnvelope {connect to server failed}");
			return null;
		}
	}
	
	/**
	 * 网联数字信封解密
	 * 
	 * @param encryptedStrArr 密文数组
	 * @param bankcode 解密证书dn
	 * @return 明文分段
	 */
	public byte[][] decryptWangLianEnvelope(String[] encryptedStrArr, String bankcode) {
		NSMessage message = NetSignAgentUtil.createMessage("DecryptWangLianEnvelopeProcessor");
		// Element 0 is the envelope itself and elements 1 onward are ciphertext segments, so at
		// least two entries are required; fewer gives -1022.
		if (encryptedStrArr.length < 2) {
			returnCode = -1022;
			return null;
		}

		String bankCodes = "";
		byte[] origbytes = null;
		if (encryptedStrArr.length == 2) {
			origbytes = Base64.decode(encryptedStrArr[1]);
			bankCodes = origbytes.length + "";
		} else {
			// Segments are Base64-decoded, joined, and their lengths listed. Decoded sizes 16 and
			// 32 give 48 bytes and "16,32,", while a single segment of 16 bytes gives just "16".
			for (int i = 1; i < encryptedStrArr.length; i++) {
				byte[] temp = Base64.decode(encryptedStrArr[i]);
				if (origbytes == null) {
					origbytes = new byte[temp.length];
					System.arraycopy(temp, 0, origbytes, 0, temp.length);

					bankCodes = bankCodes + temp.length + ",";
				} else {

					bankCodes = bankCodes + temp.length + ",";

					byte[] temp1 = new byte[origbytes.length + temp.length];
					System.arraycopy(origbytes, 0, temp1, 0, origbytes.length);
					System.arraycopy(temp, 0, temp1, origbytes.length, temp.length);
					origbytes = temp1;
				}

			}

		}
		message.setEncCertDN(bankcode);
		message.setCryptoText(Base64.decode(encryptedStrArr[0]));
		// The joined ciphertext travels in the HashValue field, with its lengths in BankName.
		message.setHashValue(origbytes);
		message.setBankName(bankCodes);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("decryptWangLianEnvelope{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				// The plaintext comes back packed and is split here into separate segments.
				return NetSignAgentUtil.splitTextFromTransValue(message_recv.getPlainText());
			}
		} else {
			logString("decryptWangLianEnvelope {connect to server failed}");
			return null;
		}
	}
	
	/**
	 * 网联数字信封加密,流式
	 * 
	 * @param in
	 *            输入流
	 * @param bankcode
	 *            证书dn
	 * @param symmAlg
	 *            对称算法名称
	 * @param out
	 *            输出流
	 * @return 数字信封的Base64编码
	 */
	public String makeWangLianEnvelope(InputStream in, String bankcode, String symmAlg, OutputStream out) {

		// No plaintext is sent: the reply supplies the envelope and the symmetric key, and the
		// stream is encrypted locally. Nothing is read from in until the server has answered.
		NSMessage message = NetSignAgentUtil.createMessage("MakeWangLianEnvelopedProcessor");
		message.setEncCertDN(bankcode);
		message.setSymmetricalAlg(symmAlg);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("makeWangLianEnvelope{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				byte[][] splict = NetSignAgentUtil.splitTextFromTransValue(message_recv.getCryptoText());
				// Part 0 is the envelope returned to the caller; part 1 is used as the symmetric
				// key.
				String respstr = Base64.encode(splict[0]);
				byte[] key = splict[1];
				try {
					// "SM4" in any case goes through the SM4 helper. Any other name is joined with
					// "/ECB/PKCS5Padding" into a JCE transformation, so "DESede" becomes
					// "DESede/ECB/PKCS5Padding". A null IV is passed because ECB uses none. A null
					// symmAlg or any cipher error sets -1022 and returns null.
					if (symmAlg.toUpperCase().equals("SM4")) {
						NetSignAgentUtil.symmCipherSM4(in, out, key, null,SM4ECB.ENC_MOD);
					} else {
						NetSignAgentUtil.symmCipher(in, out, key, null,symmAlg, "/ECB/PKCS5Padding", Cipher.ENCRYPT_MODE);
					}
				} catch (Exception e) {
					e.printStackTrace(System.out);
					returnCode = -1022;
					return null;
				}
				return respstr;
			}
		} else {
			logString("makeWangLianEnvelope {connect to server failed}");
			return null;
		}
	}
	
	/**
	 * 获取设备信息
	 * @param arg 未使用
	 * @return String 设备信息
	 */
	public String getServerInfo(String arg){
		NSMessage message = NetSignAgentUtil.createMessage("GetServerInfoProcessor");
		// A fixed DN string is sent; the arg parameter is never read.
		message.setSignCertDN("cavium");
		NSMessage message_recv = sendMsg(message);
		String resp = null;
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("getServerInfo{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return resp;
			} else {
				// Decoded with the platform default charset.
				resp = new String(message_recv.getPlainText());
				return resp;
			}
		} else {
			logString("getServerInfo {connect to server failed}");
			return null;
		}
	}
	
	/**
	 * 网联数字信封解密,大文件使用
	 * 
	 * @param encryptedStr 数字信封
	 * @param in 输入流
	 * @param bankcode 解密证书dn
	 * @param out 输出流
	 */
	public void decryptWangLianEnvelope(String encryptedStr, InputStream in, String bankcode, OutputStream out) {

		NSMessage message = NetSignAgentUtil.createMessage("DecryptWangLianEnvelopeProcessor");
		int available = 0;
		// available is read only when both inputs exist, so a null stream is never dereferenced;
		// an I/O error here gives -1022.
		if (encryptedStr != null && in != null) {
			try {
				available = in.available();
			} catch (Exception e) {
				e.printStackTrace(System.out);
				returnCode = -1022;
				return;
			}
		}
		// A stream that reports zero available bytes is rejected like a null one (-1026), so the
		// data must already be available when this is called.
		if (encryptedStr == null || in == null || available == 0 || out == null) {
			returnCode = -1026;
			return;
		}

		message.setEncCertDN(bankcode);
		message.setCryptoText(Base64.decode(encryptedStr));
		// Only the envelope goes to the server; the bulk data stays local.
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("decryptWangLianEnvelope{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return;
			} else {
				byte[][] splictarr = NetSignAgentUtil.splitTextFromTransValue(message_recv.getPlainText());

				try {
					// Part 0 of the decrypted reply holds the plain envelope, from which
					// WangLianUtil reads the algorithm name and key. The stream is then decrypted
					// locally, choosing SM4 or ECB/PKCS5 the same way as the encrypting overload.
					// Any failure sets -1027. Because the method returns nothing, success shows
					// only as a non-negative returnCode.
					String symmAlg = WangLianUtil.getSymmAlg(splictarr[0]);
					byte[] key = WangLianUtil.getKeyInPlainEnv(splictarr[0], symmAlg);
					if (symmAlg.toUpperCase().equals("SM4")) {
						NetSignAgentUtil.symmCipherSM4(in, out, key, null,SM4ECB.DEC_MOD);
					} else {
						NetSignAgentUtil.symmCipher(in, out, key, null,symmAlg, "/ECB/PKCS5Padding", Cipher.DECRYPT_MODE);
					}
				} catch (Exception e) {
					e.printStackTrace(System.out);
					returnCode = -1027;
					return;
				}
			}
		} else {
			logString("decryptWangLianEnvelope {connect to server failed}");
			return;
		}
	}
	/**
	 * PCAC数字信封加密
	 * @param servicecodes 明文分段
	 * @param bankcode 加密证书dn
	 * @param symmAlg 对称算法名称
	 * @return 密文分段的Base64编码
	 */
	public String[] makePCACEnvelope(byte[][] servicecodes, String bankcode, String symmAlg) {
		// Same segment packing and reply splitting as makeWangLianEnvelope, sent to the PCAC
		// processor.
		NSMessage message = NetSignAgentUtil.createMessage("MakePCACTYSHEnvelopeProcessor");
		if (servicecodes.length == 0) {
			returnCode = -1027;
			return null;
		}
		byte[] origbytes = null;
		String bankCodes = "";
		if (servicecodes.length == 1) {
			origbytes = servicecodes[0];
			bankCodes = origbytes.length + "";
		} else {
			for (int i = 0; i < servicecodes.length; i++) {
				if (origbytes == null) {
					origbytes = new byte[servicecodes[0].length];
					System.arraycopy(servicecodes[0], 0, origbytes, 0, servicecodes[0].length);
					bankCodes = bankCodes + servicecodes[i].length + ",";
					continue;
				}

				bankCodes = bankCodes + servicecodes[i].length + ",";

				byte[] temp = new byte[origbytes.length + servicecodes[i].length];
				System.arraycopy(origbytes, 0, temp, 0, origbytes.length);
				System.arraycopy(servicecodes[i], 0, temp, origbytes.length, servicecodes[i].length);
				origbytes = temp;
			}
		}
		message.setPlainText(origbytes);
		message.setBankName(bankCodes);
		message.setEncCertDN(bankcode);
		message.setSymmetricalAlg(symmAlg);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("makePCACEnvelope{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				byte[][] splictarr = NetSignAgentUtil.splitTextFromTransValue(message_recv.getCryptoText());
				String[] respStrArr = new String[splictarr.length];
				for (int i = 0; i < respStrArr.length; i++) {
					respStrArr[i] = Base64.encode(splictarr[i]);
				}
				return respStrArr;
			}
		} else {
			logString("makePCACEnvelope{connect to server failed}");
			return null;
		}
	}
	/**
	 * PCAC数字信封解密
	 * @param encryptedStrArr 密文数组
	 * @param bankcode 解密证书dn
	 * @param symmAlg 对称算法名称
	 * @return 明文分段
	 */
	public byte[][] decryptPCACEnvelope(String[] encryptedStrArr, String bankcode, String symmAlg) {
		// Same unpacking as decryptWangLianEnvelope, except that the symmetric algorithm name is
		// also sent.
		NSMessage message = NetSignAgentUtil.createMessage("DecryptPCACTYSHEnvelopeProcessor");

		if (encryptedStrArr.length < 2) {
			returnCode = -1022;
			return null;
		}

		String bankCodes = "";
		byte[] origbytes = null;
		if (encryptedStrArr.length == 2) {
			origbytes = Base64.decode(encryptedStrArr[1]);
			bankCodes = origbytes.length + "";
		} else {
			for (int i = 1; i < encryptedStrArr.length; i++) {
				byte[] temp = Base64.decode(encryptedStrArr[i]);
				if (origbytes == null) {
					origbytes = new byte[temp.length];
					System.arraycopy(temp, 0, origbytes, 0, temp.length);

					bankCodes = bankCodes + temp.length + ",";
				} else {

					bankCodes = bankCodes + temp.length + ",";

					byte[] temp1 = new byte[origbytes.length + temp.length];
					System.arraycopy(origbytes, 0, temp1, 0, origbytes.length);
					System.arraycopy(temp, 0, temp1, origbytes.length, temp.length);
					origbytes = temp1;
				}

			}

		}
		message.setEncCertDN(bankcode);
		message.setCryptoText(Base64.decode(encryptedStrArr[0]));
		message.setHashValue(origbytes);
		message.setSymmetricalAlg(symmAlg);
		message.setBankName(bankCodes);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("decryptPCACEnvelope{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				return NetSignAgentUtil.splitTextFromTransValue(message_recv.getPlainText());
			}
		} else {
			logString("decryptPCACEnvelope {connect to server failed}");
			return null;
		}
	}
	/**
	 * 根式签名 输入哈希值
	 * @param origBytes 哈希值
	 * @param bankCode 签名证书dn
	 * @param digestAlg 摘要算法
	 * @return 签名值的Base64编码
	 */
	public String rawSignHash(byte[] origBytes, String bankCode, String digestAlg) {
		logString("rawSignHash{origBytes:" + origBytes + ";dn:" + bankCode + "}");
		if (origBytes == null) {
			returnCode = -1026;
			return null;
		}
		// origBytes is an already computed hash; it travels in the plaintext field together with
		// the algorithm name and the password digest.
		NSMessage message = NetSignAgentUtil.createMessage("RAWSignHashProcessor");
		message.setPlainText(origBytes);
		message.setSignCertDN(bankCode);
		message.setDigestAlg(digestAlg);
		message.setApiPasswd(pwd);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("rawSign{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				return Base64.encode(message_recv.getCryptoText());
			}
		} else {
			logString("rawSign{connect to server failed}");
			return null;
		}

	}
	/**
	 * 根式验签 输入哈希值
	 * @param origBytes 哈希值
	 * @param signedStr 签名值
	 * @param bankCode 签名证书dn
	 * @param digestAlg 摘要算法
	 * @return 验签结果
	 */
	public boolean rawVerifyHash(byte[] origBytes, String signedStr, String bankCode, String digestAlg) {
		logString("rawVerifyHash{origBytes:" + origBytes + ";signedStr:" + signedStr + ";dn:" + bankCode + "}");
		if (origBytes == null || signedStr == null || "".equals(signedStr) || bankCode == null || "".equals(bankCode)) {
			returnCode = -1026;
			return false;
		}
		// Counterpart of rawVerifyHash's signing method: the hash goes in the plaintext field and
		// the decoded signature in the crypto text.
		NSMessage message = NetSignAgentUtil.createMessage("RAWVerifyHashProcessor");
		message.setCryptoText(Base64.decode(signedStr));
		message.setPlainText(origBytes);
		message.setSignCertDN(bankCode);
		message.setDigestAlg(digestAlg);
		NSMessageOpt msg = sendMsg(message);
		if (msg != null) {
			returnCode = msg.getResult();
			logString("rawVerifyHash{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return false;
			} else {
				return true;
			}
		} else {
			logString("rawVerifyHash{connect to server failed}");
			return false;
		}
	}
	
	/**
	 * 2.0规范根式签名,接口内部进行摘要运算
	 * @param origBytes 原文
	 * @param bankCode 签名证书dn
	 * @param digestAlg 摘要算法标识
	 * @return 签名值的Base64编码
	 */
	public String CUPNCPRawSign(byte[] origBytes, String bankCode, String digestAlg) {
		logString("CUPNCPRawSign{plain:" + origBytes + ";digestAlg:"+digestAlg+";dn:" + bankCode + "}");
		if (origBytes == null || digestAlg == null || "".equals(digestAlg)) {
			returnCode = -1026;
			return null;
		}
		// The name is upper-cased, then "0" and "SHA-256" become "SHA256" and "1" becomes "SM3".
		// For example, "sha-256" becomes "SHA-256", then "SHA256".
		digestAlg = digestAlg.toUpperCase();
		if (digestAlg.equals("0")) {
			digestAlg = "SHA256";
		} else if (digestAlg.equals("1")) {
			digestAlg = "SM3";
		} else if (digestAlg.equals("SHA-256")) {
			digestAlg = "SHA256";
		}
		byte[] digest;
		// Only SM3 uses the SM3 helper. Every other name, after normalization, is hashed with
		// SHA256 from the INFOSEC provider, and a provider failure sets -100101.
		if (digestAlg.equals("SM3")) {
			digest = SM3.SM3Digest(origBytes);
		} else {
			try {
				digest = MessageDigest.getInstance("SHA256", "INFOSEC").digest(origBytes);
			} catch (Exception e) {
				e.printStackTrace();
				this.returnCode = -100101;
				return null;
			}
		}
		NSMessage message = NetSignAgentUtil.createMessage("CUPNCPRawSignProcessor");
		// The server receives the digest rather than the original bytes, together with the
		// normalized algorithm name; bankCode is not checked locally.
		message.setPlainText(digest);
		message.setSignCertDN(bankCode);
		message.setApiPasswd(this.pwd);
		message.setDigestAlg(digestAlg);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			this.returnCode = message_recv.getResult();
			logString("rawSign{returnCode:" + this.returnCode + "}");
			if (this.returnCode < 0) {
				return null;
			}
			return Base64.encode(message_recv.getCryptoText());
		}
		logString("rawSign{connect to server failed}");
		return null;
	}
	

	/**
	 * 2.0规范根式验签,接口内部进行摘要运算
	 * @param origBytes 原文
	 * @param signedStr 签名值
	 * @param bankCode 签名证书dn
	 * @param digestAlg 摘要算法标识
	 * @return 验签结果
	 */
	public boolean CUPNCPRawVerify(byte[] origBytes, String signedStr, String bankCode, String digestAlg) {
		logString("CUPNCPRawVerify{plain:" + origBytes + ";digestAlg:"+digestAlg+";dn:" + bankCode + "}");
		if (origBytes == null || digestAlg == null || "".equals(digestAlg)||signedStr == null || "".equals(signedStr)) {
			returnCode = -1026;
			return false;
		}
		// Same normalization and local hashing as CUPNCPRawSign, so a signature made there is
		// checked against the same digest here.
		digestAlg = digestAlg.toUpperCase();
		if (digestAlg.equals("0")) {
			digestAlg = "SHA256";
		} else if (digestAlg.equals("1")) {
			digestAlg = "SM3";
		} else if (digestAlg.equals("SHA-256")) {
			digestAlg = "SHA256";
		}
		byte[] digest;
		if (digestAlg.equals("SM3")) {
			digest = SM3.SM3Digest(origBytes);
		} else {
			try {
				digest = MessageDigest.getInstance("SHA256", "INFOSEC").digest(origBytes);
			} catch (Exception e) {
				e.printStackTrace();
				this.returnCode = -100101;
				return false;
			}
		}
		NSMessage message = NetSignAgentUtil.createMessage("CUPNCPRawVerifyProcessor");
		message.setCryptoText(Base64.decode(signedStr));
		message.setPlainText(digest);
		message.setSignCertDN(bankCode);
		message.setDigestAlg(digestAlg);
		NSMessageOpt msg = sendMsg(message);
		if (msg != null) {
			this.returnCode = msg.getResult();
			logString("rawVerify{returnCode:" + this.returnCode + "}");
			if (this.returnCode < 0) {
				return false;
			}
			return true;
		} else {
			logString("rawSign{connect to server failed}");
		}
		return false;
	}
	
	/**
	 * 2.0规范加密
	 * @param plain 明文
	 * @param dn dn
	 * @param alg 算法
	 * @return 密文分段的Base64编码数组
	 */
	public String[] CUPNCPEncrypt(byte[] plain, String dn,String alg) {
		if(plain == null || dn == null || "".equals(dn)){
			returnCode = -1026;
			return null;
		}
		// "0" maps to "DESEde" and "1" maps to "SM4"; any other value, including null, is sent
		// unchanged.
		if("0".equals(alg)){
			alg = "DESEde";
		}else if("1".equals(alg)){
			alg = "SM4";
		}
		NSMessage message = NetSignAgentUtil.createMessage("CUPNCPEncryptProcessor");
		message.setPlainText(plain);
		message.setEncCertDN(dn);
		message.setSymmetricalAlg(alg);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("CUPNCPEncrypt{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				// Split and encoded the same way as in makeWangLianEnvelope; the parts come back
				// in reply order.
				byte[][] splictarr = NetSignAgentUtil.splitTextFromTransValue(message_recv.getCryptoText());
				String[] respStrArr = new String[splictarr.length];
				for (int i = 0; i < respStrArr.length; i++) {
					respStrArr[i] = Base64.encode(splictarr[i]);
				}
				return respStrArr;
			}
		} else {
			logString("CUPNCPEncrypt {connect to server failed}");
			return null;
		}
	}
	
	/**
	 * 2.0规范解密
	 * @param cryptograms 密文数组
	 * @param dn 解密证书dn
	 * @param alg 算法
	 * @return 明文
	 */
	public byte[] CUPNCPDecrypt(String[] cryptograms, String dn,String alg) {
		if(cryptograms == null || dn == null || "".equals(dn) || cryptograms.length < 2){
			returnCode = -1026;
			return null;
		}
		if("0".equals(alg)){
			alg = "DESEde";
		}else if("1".equals(alg)){
			alg = "SM4";
		}
		NSMessage message = NetSignAgentUtil.createMessage("CUPNCPDecryptProcessor");
		message.setEncCertDN(dn);
		// Only entries 0 and 1 are read: the envelope goes in CryptoText and the ciphertext in
		// HashValue. Any further entries are ignored.
		message.setCryptoText(Base64.decode(cryptograms[0]));
		message.setHashValue(Base64.decode(cryptograms[1]));
		message.setSymmetricalAlg(alg);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("CUPNCPDecrypt{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				return message_recv.getPlainText();
			}
		} else {
			logString("CUPNCPDecrypt {connect to server failed}");
			return null;
		}
	}
	
	/**
	 * 1.1规范根式签名，接口内部进行摘要运算
	 * @param plain 原文
	 * @param digestAlg 摘要算法标识
	 * @param dn 签名证书dn
	 * @return 签名结果
	 */
	public String CUPBCPRawSign(byte[] plain, String dn, String digestAlg) {
		// "".equals(dn) is false for null, so a null dn passes this check and goes to the server.
		if(plain == null || "".equals(dn)){
			returnCode = -1026;
			return null;
		}
		String algStr="";
		// A null algorithm defaults to SHA1. Otherwise the name is upper-cased and must be SM3 or
		// a name the INFOSEC provider knows.
		if(digestAlg==null){
			algStr="SHA1";
		}else{
			algStr = digestAlg.toUpperCase();
		}
		// The data signed is the hex text of the digest, not the raw digest. A 20-byte SHA1
		// digest, for example, becomes 40 ASCII bytes, which the three-argument rawSign then
		// signs.
		byte[] toSignPlain = getCUPBCPPlain(plain, algStr);
		
		return rawSign(toSignPlain,dn,algStr);
	}
	
	/**
	 * 1.1规范根式验签，接口内部进行摘要运算
	 * @param plain 原文
	 * @param signedStr 签名包
	 * @param digestAlg 摘要算法标识
	 * @param dn 签名证书dn
	 * @return 验签结果
	 */
	public boolean CUPBCPRawVerify(byte[] plain, String signedStr, String dn, String digestAlg) {
		if(plain == null || "".equals(dn)||signedStr == null || "".equals(signedStr)){
			returnCode = -1026;
			return false;
		}
		String algStr="";
		if(digestAlg==null){
			algStr="SHA1";
		}else{
			algStr = digestAlg.toUpperCase();
		}
		// Rebuilds the same hex text and passes it to the four-argument rawVerify, which also
		// rejects a null or empty dn.
		byte[] toSignPlain = getCUPBCPPlain(plain, algStr);
		return rawVerify(toSignPlain, signedStr, dn, algStr);
	}
	
	/**
	 * 摘要
	 * @param plain 原文
	 * @param digestAlg 摘要算法
	 * @return 摘要值经hex编码后的字节数组
	 */
	private byte[] getCUPBCPPlain(byte[] plain,String digestAlg){
		// Returns null after setting -100101 when the provider cannot supply the algorithm.
		byte[] digest;
		if ("SM3".equals(digestAlg)) {
			digest = SM3.SM3Digest(plain);
		} else {
			try {
				digest = MessageDigest.getInstance(digestAlg, "INFOSEC").digest(plain);
			} catch (Exception e) {
				e.printStackTrace();
				this.returnCode = -100101;
				return null;
			}
		}
		// Hex digits are ASCII, so encoding them with the default charset gives one byte per
		// digit.
		return Utils.toHexString(digest).getBytes();
	}
	
	/**
	 * 1.1规范加密
	 * @param plain 明文
	 * @param dn 加密证书dn
	 * @return 密文
	 */
	public String CUPBCPEncrypt(byte[] plain, String dn){
		// Empty plaintext is rejected too, not just null.
		if(plain == null || plain.length==0 || "".equals(dn)){
			returnCode = -1026;
			return null;
		}
		
		NSMessage message = NetSignAgentUtil.createMessage("UnSymmEncryptionProcessor");
		// The same processor serves CUPBCPDecrypt. The two requests differ in BankID ("enc" here,
		// "dec" there), and SymmetricalAlg carries the mode and padding string.
		message.setBankID("enc");
		message.setSymmetricalAlg("/ECB/PKCS1Padding");
		message.setPlainText(plain);
		message.setEncCertDN(dn);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("CUPBCPEncrypt{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				return Base64.encode(message_recv.getCryptoText());
			}
		} else {
			logString("CUPBCPEncrypt{connect to server failed}");
			return null;
		}
	}
	
	/**
	 * 1.1规范解密
	 * @param cipher Base64编码的密文
	 * @param dn 解密证书dn
	 * @return 明文
	 */
	public byte[] CUPBCPDecrypt(String cipher, String dn){
		if(cipher == null || cipher.length()==0 || "".equals(dn)){
			returnCode = -1026;
			return null;
		}
		
		NSMessage message = NetSignAgentUtil.createMessage("UnSymmEncryptionProcessor");
		message.setBankID("dec");
		message.setSymmetricalAlg("/ECB/PKCS1Padding");
		message.setCryptoText(Base64.decode(cipher));
		message.setEncCertDN(dn);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
			logString("CUPBCPDecrypt{returnCode:" + returnCode + "}");
			if (returnCode < 0) {
				return null;
			} else {
				return message_recv.getPlainText();
			}
		} else {
			logString("CUPBCPDecrypt{connect to server failed}");
			return null;
		}
		
	}
	
	/**
	 * 客户端调试接口
	 * @param plain 客户端自定义字符串
	 */
	public void clientDebug(byte[] plain){
		// A null payload is replaced by the bytes of the text "null", so the request always
		// carries plaintext. The result is only stored in returnCode.
		if(plain ==null) {
			plain="null".getBytes();
		}
		NSMessage message = NetSignAgentUtil.createMessage("ClientDebugProcessor");
		message.setPlainText(plain);
		NSMessage message_recv = sendMsg(message);
		if (message_recv != null) {
			returnCode = message_recv.getResult();
		} else {
			logString("CUPBCPDecrypt{connect to server failed}");
		}
	}
	
	/**
	 * Pool cleanup hook; it releases everything through closeSignServer.
	 */
	@Override
	public void destory() throws Exception {
		closeSignServer();
	}

	/**
	 * Always false, whatever agent is passed.
	 */
	@Override
	public boolean equals(Poolable poolable) {
		return false;
	}

	/**
	 * Sets nothing up; in this class, services are registered only by openSignServer.
	 */
	@Override
	public void init(Object o) throws Exception {
		
	}
}
