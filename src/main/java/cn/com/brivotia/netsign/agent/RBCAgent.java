/*
 * Client for one or more signing gateways. Connect and openSignServer first probe each gateway
 * with a short-lived socket, then register it with the CommunitorManager, which carries every
 * later request. Each operation builds an NSMessage named after a server processor and fills in
 * DNs, data, certificates or the hashed password. It sends the message through sendMsg and turns
 * the reply's result code into returnCode plus a boolean, string, certificate or int. A gateway
 * must be connected before any operation, and most operations reset returnCode to 1 at their
 * start. Debug logging and timeout belong to each instance, while DN order, encoding, connection
 * mode and auto-test settings are written through static NetSignAgentRes calls.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.newcommunitor.CommunitorManager;
import cn.com.brivotia.netsign.agent.service.NSPSService;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.base.NSMessageOpt;
import cn.com.brivotia.netsign.crypto.util.Base64;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RBCAgent {
	
	/**
	 * Shared by every instance and reused by logString and logException, which overwrite its time
	 * before each format call.
	 */
	private static Date now = new Date();
	
	private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Used only as a reachability probe in openConnection, where it is closed again before that
	 * method returns; requests travel through cm instead.
	 */
	private Socket connection;
	private String ip;
	private int port;
	/**
	 * SHA-1 digest of the GBK bytes of the last password passed to openSignServer; it is attached
	 * to sign and delete requests and to single-gateway uploads, and handed to each registered
	 * service.
	 */
	private byte[] pwd;
	public boolean isDebug=false;
	/**
	 * Milliseconds; openConnection uses it as both the connect limit and the read timeout of the
	 * probe, and passes it to each new NSPSService.
	 */
	private int timeout = 60000;
	/**
	 * 1 means no error; operations overwrite it with the gateway's result, -1002 when a probe
	 * fails, -9999 for an unexpected send exception, or the code carried by a
	 * NetSignAgentException.
	 */
	private int returnCode = 1;

	
	/*
	 * 执行Connect后，保存网关的管理对象
	 */
	private CommunitorManager cm = null;
	public RBCAgent(){
		// Each successful openConnection adds one service here, and sendMsg, sendAll and
		// closeSignServer all go through this manager.
		cm = new CommunitorManager(false);
	}
	
	
	/**
	 * 重设响应代码为正常
	 *
	 */
	private void resetReturnCode(){
		// Called at the start of most operations, so a code left by an earlier call is not read as
		// this call's result.
		returnCode = 1;
	}
	/**
	 * 设置DN的排列顺序。
	 * @param order
	 */
	public void setOrderdn(int order) {
		// Like setEncoding and the static setters below, this writes through a static
		// NetSignAgentRes call rather than an instance field, so it is not scoped to this agent.
		NetSignAgentRes.setOrderDN(order);
	}
	
	/**
	 * 设置传入文本所采用的编码。
	 * @param encoding
	 */
	public void setEncoding(String encoding) {
		NetSignAgentRes.setEncoding(encoding);
	}
	
	/**
	 * 开启debug模式
	 * @param _isDebug true：开启debug，false：关闭debug关闭，默认为false
	 * 
	 */
	public void isDebug(boolean _isDebug){
		this.isDebug = _isDebug;
	}
	
	/**
	 * 设置从网关获取响应的读超时时间，默认为60秒。
	 * @param _timeOut 要设置的超时时间以毫秒为单位
	 * 
	 */
	public void setTimeout(int _timeOut){
		
		// Only services registered after this call get the new value, since openConnection copies
		// the field into each NSPSService it creates.
		this.timeout = _timeOut;
	}
	
	/**
	 * 设置连接模式（长连接或短连接）
	 * @param mode long or short
	 */
	public static void setConnectionMode(int mode){
		NetSignAgentRes.setConnectionMode(mode);
	} 
	
	/**
	 * 网关自动测试开关
	 * @param flag
	 */
	public static void setIsAutoTestServices(boolean flag){
		NetSignAgentRes.setAutoTest(flag);
	}
	
	/**
	 * 测试网关的时间间隔
	 * 参数以毫秒为单位
	 */
	public static void setServiceTestInterval(long interval){
		NetSignAgentRes.setTestInterval(interval);
	}
	
	
	/**
	 * 在调用一些方法之后，可以使用此方法获取网关当前方法的响应代码，如果代码大于等于0，表示成功，否则表示失败，失败原因可以在{@link NetSignAgentRes}的查找，如果是1，表示一些异常，可以通过{@link NetSignAgentException}来获得异常描述。
	 * @return 
	 */
	public int getReturnCode(){
		return returnCode;
	}
	
	public void logString(String msg){
		// Nothing is printed unless isDebug is true, although callers still build their message
		// string before calling.
		if(!this.isDebug)return;
		// Refreshes the shared static Date to the current time just before the shared formatter
		// renders it.
		now.setTime(System.currentTimeMillis());
		String _time = format.format(now);
		StringBuffer _sb = new StringBuffer("---------------NetSign(");_sb.append(_time).append(")----------------\n");
		_sb.append(msg).append("\n----------------------------------------------------------\n");
		System.out.print(_sb.toString());
	}
	public void logException(Throwable t){
		// Same debug gate as logString; the stack trace goes to standard output together with the
		// banner.
		if(!this.isDebug)return;
		now.setTime(System.currentTimeMillis());
		String _time = format.format(now);
		System.out.println(new StringBuffer("---------------NetSign(").append(_time).append(")----------------").toString());
		System.out.println(new StringBuffer("An Exception catched:").append(t.toString()).toString());
		System.out.println("Full stacktrace as below:");
		t.printStackTrace(System.out);
		System.out.flush();
		System.out.println("----------------------------------------------------------");
	}
	/**
	 * 连接一个或多个网关，多个网关的参数以逗号分隔
	 * @param ipAddress
	 * @param serverport
	 * @param password
	 */
	public void Connect( String ipAddress, String serverport, String password){
		// Comma mode pairs the i-th IP with the i-th port and password, e.g. "ipA,ipB" with
		// "8000,8001" and "p1,p2" opens two gateways. The port and password lists need at least as
		// many entries as the IP list, or indexing throws; a non-numeric port throws
		// NumberFormatException. Each boolean result is dropped, and returnCode afterwards
		// reflects only the last gateway tried.
		if(ipAddress.indexOf(",")>=0){
			String[] ipAll = ipAddress.split(",");
			String[] portAll = serverport.split(",");
			String[] passwdAll = password.split(",");
			int ipLen = ipAll.length;
			for(int i=0;i<ipLen;i++){
				this.openSignServer(ipAll[i], Integer.parseInt(portAll[i]), passwdAll[i]);
			}
		}else{
			this.openSignServer(ipAddress, Integer.parseInt(serverport), password);
		}
	}
	
	/**
	 * 
	 * 打开与网关的连接
	 * @param _ip 网关的IP地址
	 * @param _port 网关的端口
	 * @param _pwd 接入密码
	 * @return 连接成功并通过验证返回true，否则返回false。
	 * 
	 */
	public boolean openSignServer(String _ip,int _port,String _pwd){
		logString(new StringBuffer("openSignServer{ip:").append(_ip).append(";port:").append(_port).append("}").toString());
		// ip, port and pwd are overwritten on every call, so after several gateways they hold the
		// last one's values, and later requests attach that last password hash.
		this.ip = _ip;
		this.port = _port;
		try{
			// A null password throws inside this try and is caught here, giving false without
			// touching returnCode or registering a service.
			pwd = MessageDigest.getInstance("SHA1").digest(_pwd.getBytes("GBK"));
		}catch(Exception e){
			logException(e);
			return false;
		}
		return openConnection();
	}
	/*
	 *单独连接网关测试
	 */
	private boolean openConnection() {
		resetReturnCode();
		logString("openConnection{}");
		try{
			// The probe connects with timeout as the connect limit and then uses the same value as
			// its read timeout.
			InetSocketAddress adr=new InetSocketAddress(ip,port);
			connection = new Socket();
			connection.connect(adr, timeout);
			connection.setTcpNoDelay(true);
			connection.setSoTimeout(timeout);
			//当调用Socket的close方法时立即释放端口号
			connection.setSoLinger(true, 0);
			connection.getOutputStream();
		}catch(Exception e){
			returnCode = -1002;
			logException(e);
			return false;
		}finally{
			// The finally block closes the probe on success and on failure alike, so this method
			// only checks that the gateway accepts TCP; an unreachable gateway sets -1002 and is
			// not registered.
			try {
				if(connection != null)
					connection.close();
			} catch (Exception e) {}
		}
		// Registration happens only after a successful probe; the service receives address, port,
		// timeout and the hashed password.
		NSPSService nsps = new NSPSService();
		nsps.setIp(ip);
		nsps.setPort(port);
		nsps.setTimeout(timeout);
		nsps.setApiPasswd(pwd);
		cm.addService(nsps);
		return true;
	}
	public void Disconnect(){
		closeSignServer();
	}
	/**
	 * 关闭打开的网关连接
	 * @return 总是返回true
	 * 
	 */
	public boolean closeSignServer(){
		// Closes the probe socket, ignoring any error, then shuts down the manager's connections;
		// the result is true in every case.
		resetReturnCode();
		logString("closeSignServer{}");
		try {
			if(connection != null)
			connection.close();
			}
			catch (Exception e) {}
		cm.closeCommunitor();
		return true;
	}
	
	
	/**
	 * 获取通用证书用于加密
	 * @param _dn 通用证书的DN
	 * @return 由通用证书组成的数组，如果为空，则代表未找到对应证书。
	 * 如果出现异常，请检查如果返回值为1，则可以通过{@link NetSignAgentException}获得异常描述
	 * 
	 */
	public GenericCertificate[] getGenericCertificate(String _dn){
		logString(new StringBuffer("getGenericCertificate{bankcode:").append(_dn).append("}").toString());
		resetReturnCode();
		GenericCertificate ret[];
		// Asks the gateway for the raw certificate stored under this DN; only the reply's single
		// certificate is used, so a found result is an array of length 1.
		NSMessage msg = NetSignAgentUtil.createMessage("DownloadRAWCertProcessor");
		
		msg.setSignCertDN(_dn);
		
		NSMessageOpt response = sendMsg(msg);
		if(response != null){
			this.returnCode = response.getResult();
			logString(new StringBuffer("getGenericCertificate{returncode:").append(this.returnCode).append("}").toString());
			// A negative gateway code gives null and keeps the code; a non-negative reply without
			// a certificate also gives null, leaving that code in returnCode.
			if(this.returnCode<0)
				return null;
			
			X509Certificate algCert;
			if((algCert = response.getCert())!=null){
				ret = new GenericCertificate[1];
				ret[0] = new GenericCertificate(algCert);
				return ret;
				
			}
			logString("getGenericCertificate{no certificate found}");
		}else{
			// returnCode was already set by sendMsg on this path.
			logString("getGenericCertificate{connect to server failed}");
		}
		return null;
	}
	
	/**
	 * 判断用户上传的证书是否存在于网关中
	 * 方法{@link #getGenericCertificate(String)}的简易封装
	 * @see #getGenericCertificate(String)
	 * @param _dn 通用证书的dn
	 * @return 如果返回值为1，代表证书存在；
	 * 返回值为0，代表证书不存在；
	 * 其他为错误代码，调用者可以通过{@link NetSignAgentRes}查看此错误代码的具体含义。
	 * 
	 */
	public int IsCertExist(String _dn){
		// A found certificate gives 1, and -100205 or -100224 are read as not present and give 0;
		// any other code left by the lookup passes through, e.g. -9999 when sending threw an
		// unexpected exception.
		if(getGenericCertificate(_dn)!=null)
			return 1; // get some certificate
		else if(returnCode==-100205 ||
				returnCode ==-100224)
			return 0;
		else
			return returnCode;
	}
	
	/**
	 * 获取网关上所有的证书
	 * @return Map，其中key为银行唯一标识符 bankcode ，value为证书。如果为空，代表网关上没有证书。
	 * 如果出现异常，请检查如果返回值为1，则可以通过{@link NetSignAgentException}获得异常描述
	 */
	public Map getGenericCertificate(){
		logString("getGenericCertificate{}");
		resetReturnCode();
		Map ret = new HashMap();

		// First asks for the DN list using the literal "all", then fetches each certificate with
		// its own request.
		NSMessage msg = NetSignAgentUtil.createMessage("GetRAWCertListProcessor");
		
		msg.setSignCertDN("all");
		
		NSMessageOpt response = sendMsg(msg);
		
		if(response != null){
			this.returnCode = response.getResult();
			logString(new StringBuffer("getGenericCertificate.getCertDNList{returncode:").append(this.returnCode).append("}").toString());
			if(this.returnCode<0)
				return null;
			String certDNs = response.getSignCertDN();
			// A null or empty list returns null rather than an empty map.
			if(certDNs==null||certDNs.equals("")){
				logString("getGenericCertificate.getCertDNList{no cert found}");
				return null;
			}
			// DNs come back joined by '|', so "A|B" triggers two lookups. Each lookup resets and
			// overwrites returnCode, so afterwards it reflects only the last DN, and failed
			// lookups are skipped without notice.
			String dnAry[] = certDNs.split("\\|");
			GenericCertificate cert[];
			for(String dn: dnAry){
				cert = this.getGenericCertificate(dn);
				// Keyed by bank code, so a later certificate with the same bank code replaces an
				// earlier one; values are the one-element arrays.
				if(cert!=null)
					ret.put(cert[0].getBankcode(), cert);
			}
		}else{
			logString("getGenericCertificate.getCertDNList{connect to server failed}");
			return null;
		}
		return ret;
	}
	
	/**
	 * 使用网关上的证书对数据进行加签。
	 * @param _data 待加签的原文数据
	 * @param _dn 签名证书的dn
	 * @return 签名成功返回Base64签名值，
	 * 失败返回null。返回值为null时，可以通过{@link #getReturnCode()}获得错误代码，并通过{@link NetSignAgentRes}查找此错误代码的意思，
	 * 如果此错误代码为1，则表示本地错误，可以通过{@link NetSignAgentException}获得错误描述.
	 * 
	 */
	public String rawSign(byte[] _data,String _dn){		
		logString(new StringBuffer("rawSign{origBytes:").append(_data).append(";dn:").append(_dn).append("}").toString());
		resetReturnCode();
		String ret = null;
		// A null array returns null before any request, with returnCode still 1.
		if(_data == null)
			return null;
		
		NSMessage msg = NetSignAgentUtil.createMessage("RAWSignProcessor");
		
		msg.setPlainText(_data);
		msg.setSignCertDN(_dn);
		// The password hash from openSignServer is attached to sign requests, as it is to
		// single-gateway upload and delete requests.
		msg.setApiPasswd(pwd);
		
		NSMessage response = sendMsg(msg);
		if(response != null){
			this.returnCode = response.getResult();
			logString(new StringBuffer("rawSign{returnCode:").append(this.returnCode).append("}").toString());
			if(this.returnCode<0)
				return null;
			// The raw signature bytes from the reply are returned as Base64 text.
			ret = Base64.encode(response.getCryptoText());
		}else{
			logString("rawSign{connect to server failed}");
		}
		return ret;
	}
	
	/**
	 * 字符串形式签名 与rawSign(bytes[],String _dn)一样 ，转换原文
	 * @param _data
	 * @param _dn
	 * @return
	 */
	public String RawSign(String _data,String _dn){
		byte[] buf = null;
		// With no configured encoding (null or empty), the platform default charset is used; an
		// unsupported name prints a stack trace and returns null. A null _data throws
		// NullPointerException here, before rawSign's own null check.
		if(NetSignAgentRes.getEncoding()==null||"".equals(NetSignAgentRes.getEncoding())){
			buf = _data.getBytes();
		}else{
			try {
				buf = _data.getBytes(NetSignAgentRes.getEncoding());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return rawSign(buf,_dn);
	}
	
	/**
	 * 使用网关上的证书对原文数据和签名值进行验证。
	 * @param _data 验证原数据
	 * @param _b64Data 数据的base64签名值
	 * @param _dn 证书dn
	 * @return 验证成功返回true，否则返回false
	 * 
	 */
	public boolean rawVerify(byte[] _data,String _b64Data,String _dn){
		logString(new StringBuffer("rawVerify{origBytes:").append(_data).append(";signedStr:").append(_b64Data).append(";dn:").append(_dn).append("}").toString());
		resetReturnCode();
		// Any null or empty argument returns false without contacting the gateway, leaving
		// returnCode at 1.
		if(_data==null||_b64Data==null||"".equals(_b64Data)||_dn==null||"".equals(_dn)){
			return false;
		}
		
		NSMessage msg = NetSignAgentUtil.createMessage("PBCRAWVerifyProcessor");
		
		// The signature is decoded from Base64 locally and sent alongside the original bytes and
		// the DN.
		msg.setCryptoText(Base64.decode(_b64Data));
		msg.setPlainText(_data);
		msg.setSignCertDN(_dn);
		
		NSMessageOpt response = sendMsg(msg);
		if(response != null){
			this.returnCode = response.getResult();
			logString(new StringBuffer("rawVerify{returnCode:").append(this.returnCode).append("}").toString());
			// Any non-negative result counts as verified.
			if(this.returnCode>=0)
				return true;
		}else{
			logString("rawSign{connect to server failed}");
		}
		return false;
	}
	
	/**
	 * 字符串验签名， 参照rawverify
	 * @param _data
	 * @param _b64Data
	 * @param _dn
	 * @return
	 */
	public boolean RawVerify(String _data,String _b64Data,String _dn){
		byte[] buf = null;
		// Same charset rule as RawSign; an encoding failure yields false.
		if(NetSignAgentRes.getEncoding()==null||"".equals(NetSignAgentRes.getEncoding())){
			buf = _data.getBytes();
		}else{
			try {
				buf = _data.getBytes(NetSignAgentRes.getEncoding());
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return rawVerify(buf,_b64Data,_dn);
	}
	
	
	/**
	 * 使用网关上的证书对数据和签名值进行验证。
	 * @param _data 验证源数据
	 * @param _b64Data 数据的base64签名值
	 * @param _dn 证书dn
	 * @return 验证成功返回true，否则返回false
	 * 
	 */
	public boolean rawVerifySimple(byte[] _data,String _b64Data,String _dn){
		logString(new StringBuffer("rawVerify{origBytes:").append(_data).append(";signedStr:").append(_b64Data).append(";dn:").append(_dn).append("}").toString());
		resetReturnCode();
		if(_data==null||_b64Data==null||"".equals(_b64Data)||_dn==null||"".equals(_dn)){
			return false;
		}
		// Same input checks and reply handling as rawVerify; only the processor name differs.
		NSMessage msg = NetSignAgentUtil.createMessage("VerifyRawSignedValueProcessor");
		
		msg.setCryptoText(Base64.decode(_b64Data));
		msg.setPlainText(_data);
		msg.setSignCertDN(_dn);
		
		NSMessageOpt response = sendMsg(msg);
		if(response != null){
			this.returnCode = response.getResult();
			logString(new StringBuffer("rawVerify{returnCode:").append(this.returnCode).append("}").toString());
			if(this.returnCode>=0)
				return true;
		}else{
			logString("rawSign{connect to server failed}");
		}
		return false;
	}
	
	/**
	 * 使用网关上的证书对数据进行Hash后再加签。
	 * @param _data 待加签的原文数据
	 * @param _dn 签名证书的dn
	 * @return 签名成功返回Base64签名值，
	 * 失败返回null。返回值为null时，可以通过{@link #getReturnCode()}获得错误代码，并通过{@link NetSignAgentRes}查找此错误代码的意思，
	 * 如果此错误代码为1，则表示本地错误，可以通过{@link NetSignAgentException}获得错误描述.
	 * 
	 */
	private String dettachedSign(byte[] _data,String _dn){
		logString(new StringBuffer("dettachedSign{origBytes:").append(_data).append(";dn:").append(_dn).append("}").toString());
		resetReturnCode();
		String ret = null;
		if(_data == null)
			return null;
		
		// Same flow as rawSign, but the request goes to the detached-sign processor with data, DN
		// and password hash.
		NSMessage msg = NetSignAgentUtil.createMessage("DetachedSignProcessor");
		
		msg.setPlainText(_data);
		msg.setSignCertDN(_dn);
		msg.setApiPasswd(pwd);
		
		NSMessage response = sendMsg(msg);
		if(response != null){
			this.returnCode = response.getResult();
			logString(new StringBuffer("dettachedSign{returnCode:").append(this.returnCode).append("}").toString());
			if(this.returnCode<0)
				return null;
			ret = Base64.encode(response.getCryptoText());
		}else{
			logString("dettachedSign{connect to server failed}");
		}
		return ret;
	}
	
	public String detachedSign(byte[] _data,String _dn){
		return dettachedSign(_data, _dn);
	}
	
	/**
	 * 使用方法 与dettachedSign一样，入参为字符串
	 * @param _data
	 * @param _dn
	 * @return
	 */
	public String DetachedSign(String _data,String _dn){
		byte[] buf = null;
		// Converts with the configured encoding as RawSign does, then calls the private method
		// directly.
		if(NetSignAgentRes.getEncoding()==null||"".equals(NetSignAgentRes.getEncoding())){
			buf = _data.getBytes();
		}else{
			try {
				buf = _data.getBytes(NetSignAgentRes.getEncoding());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return dettachedSign(buf,_dn);
	}
	
	/**
	 * 使用网关上的证书对数据进行Hash后，对原文和签名值进行验证。
	 * @param _data 验证原数据
	 * @param _b64Data 数据的base64签名值
	 * @return 验证成功返回通用证书，否则返回null
	 * 
	 */
	private GenericCertificate dettachedVerify(byte[] _data,String _b64Data){
		logString(new StringBuffer("dettachedVerify{origBytes:").append(_data).append(";certStr:").append(_b64Data).append("}").toString());
		GenericCertificate ret = null;
		resetReturnCode();
		// Null data, or a null or empty signature, returns null without a request.
		if(_data==null||_b64Data==null||"".equals(_b64Data)){
			return null;
		}
		
		NSMessage msg = NetSignAgentUtil.createMessage("DetachedVerifyProcessor");
		
		msg.setCryptoText(Base64.decode(_b64Data));
		msg.setPlainText(_data);
		// Asks the gateway to send the certificate back in its reply, which becomes the returned
		// GenericCertificate; no DN is sent with this request.
		msg.setTransCert(true);
		
		NSMessage response = sendMsg(msg);
		if(response != null){
			this.returnCode = response.getResult();
			logString(new StringBuffer("dettachedVerify{returnCode:").append(this.returnCode).append("}").toString());
			if(this.returnCode<0)
				return null;			
			X509Certificate cert = response.getCert();
			ret = new GenericCertificate(cert);
		}else{
			logString("dettachedVerify{connect to server failed}");
		}
		return ret;
	}
	public GenericCertificate detachedVerify(byte[] _data,String _b64Data){
		return dettachedVerify(_data,_b64Data);
	}
	
	/**
	 * 使用方法跟dettachedVerify一样，入参为字符串
	 * @param _data
	 * @param _dn 数据的base64签名值
	 * @return
	 */
	public GenericCertificate detachedVerify(String _data,String _dn){
		// The second argument, named _dn, is passed on as the Base64 signature value.
		byte[] buf = null;
		if(NetSignAgentRes.getEncoding()==null||"".equals(NetSignAgentRes.getEncoding())){
			buf = _data.getBytes();
		}else{
			try {
				buf = _data.getBytes(NetSignAgentRes.getEncoding());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return dettachedVerify(buf,_dn);
	}
	
	/**
	 * 使用网关上的证书对数据进行Hash后，对数据和签名值进行验证。
	 * @param _data 验证原数据
	 * @param _b64Data 数据的base64签名值
	 * @return 验证成功返回通用证书，否则返回null
	 * 
	 */
	private GenericCertificate dettachedVerifySimple(byte[] _data,String _b64Data){
		logString(new StringBuffer("uploadCert{origBytes:").append(_data).append(";certStr:").append(_b64Data).append("}").toString());
		GenericCertificate ret =null;
		resetReturnCode();
		// Builds the request without the null and empty checks of dettachedVerify; the reply is
		// handled the same way, returning the certificate sent back on success.
		NSMessage msg = NetSignAgentUtil.createMessage("VerifyDetachedSignedValueProcessor");
		msg.setPlainText(_data);
		msg.setCryptoText(Base64.decode(_b64Data));
		/******
		 * 传证书
		 */
		msg.setTransCert(true);
		
		NSMessage response = sendMsg(msg);
		if(response != null){
			this.returnCode = response.getResult();
			logString(new StringBuffer("dettachedVerifySimple{returnCode:").append(this.returnCode).append("}").toString());
			if(this.returnCode<0)
				return null;
			X509Certificate cert = response.getCert();
			ret = new GenericCertificate(cert);
		}else{
			logString("checkCertCRL{connect to server failed}");
		}
		return ret;
	}
	
	public GenericCertificate detachedVerifySimple(byte[] _data,String _b64Data){
		return dettachedVerifySimple(_data,_b64Data);
	}
	
	/**
	 * 向网关上传非通用证书
	 * @param _dn 证书dn
	 * @param _cert 证书
	 * @return 返回0表示上传成功，返回1表示网关上已经存在此证书不需要再次上传，证书为空时返回-1026，其他负数返回码可以到{@link NetSignAgentRes}中查看失败原因，如果为1，则可以通过{@link NetSignAgentException}来获得异常描述。
	 * 
	 */
	public int uploadCert(String _dn,X509Certificate _cert){
		try {
		logString(new StringBuffer("uploadCert{bankcode:").append(_dn).append(";cert:").append(_cert).append("}").toString());
	} catch (Exception e) {
		logString(new StringBuffer("uploadCert{bankcode:").append(_dn).append(")").toString());
	}
		resetReturnCode();
		// A null certificate returns -1026 directly, with returnCode left at 1.
		if(_cert==null)
			return -1026;
		// Looks up what the gateway already holds under _dn, or under the certificate's subject DN
		// when _dn is null or empty; this lookup overwrites returnCode.
		GenericCertificate[] certAry = this.getGenericCertificate(_dn!=null && !"".equals(_dn) ? _dn
				: _cert.getSubjectDN().getName());
		if(certAry!=null){
			for(int i=0;i<certAry.length;i++){
				byte[] bb1 = certAry[i].getCert().getSignature();
				byte[] bb2 =_cert.getSignature();
				// Equal signature bytes are taken as the same certificate, so uploading an
				// identical one returns 1 without a second request.
				if(Arrays.equals(bb1, bb2)){
					return 1;
				}
			}
		}
		NSMessage msg = NetSignAgentUtil.createMessage("UploadRAWCertProcessor");
		
		msg.setCert(_cert);
		// The caller's _dn is sent as the bank ID as given, even when the lookup above used the
		// subject DN.
		msg.setBankID(_dn);
		msg.setApiPasswd(pwd);
		
		NSMessage response = sendMsg(msg);
		if(response!=null){
			returnCode=response.getResult();
			logString(new StringBuffer("uploadCert{returnCode:").append(this.returnCode).append("}").toString());
			// A non-negative result becomes 0; negative gateway codes are returned unchanged.
			return this.returnCode<0? this.returnCode:0;
		}else{
			logString("uploadCert{connect to server failed}");
			// returnCode here was set by sendMsg.
			return returnCode;
		}
	}
	
	/**
	 * 向网关上传非通用证书
	 * @param _dn 证书dn
	 * @param _cert 证书
	 * @return 返回数组表示分别上传到相应的网关上结果，参照{@link RBCAgent#uploadCert(String, X509Certificate)}
	 * 参见{@link #setIsAutoTestServices(boolean)},{@link #setServiceTestInterval(long)}
	 */
	public int[] uploadCert2AllServices(String _dn,X509Certificate _cert){
		try {
			logString(new StringBuffer("uploadCert{bankcode:").append(_dn).append(";cert:").append(_cert).append("}").toString());
		} catch (Exception e) {
			logString(new StringBuffer("uploadCert{bankcode:").append(_dn).append(")").toString());
		}
		// A null certificate returns null rather than an array.
		if(_cert==null)
			return null;
		NSMessage msg = NetSignAgentUtil.createMessage("UploadRAWCertProcessor");
		msg.setCert(_cert);
		msg.setBankID(_dn);
		// Sends one message to every registered service and gets one reply slot per service.
		NSMessageOpt[] opts = cm.sendAll(msg);
		int[] result = new int[opts.length];
		// Null replies skip assignment and leave Java's default 0 in that slot, so 0 can mean
		// either a result of 0 or no reply; returnCode is not touched.
		for(int i=0;i<result.length;i++){
			if(opts[i]!=null){
				result[i] = opts[i].getResult();
			}else{
				continue;
			}
		}
		return result;
	}

	
	/**
	 * 验证服务器上证书的证书链
	 * @param _dn 要验证的证书dn
	 * @return 验证成功返回true，否则返回false，如果网关连接失败或者其他异常，返回false，可以通过{@link #getReturnCode()}获取失败原因
	 * 
	 */
	public boolean checkCertChain(String _dn){
		logString(new StringBuffer("checkCertChain{certdn:").append(_dn).append("}").toString());
		resetReturnCode();
	
		NSMessage msg = NetSignAgentUtil.createMessage("VerifyCertChainProcessor");
		
		msg.setSignCertDN(_dn);
		
		NSMessageOpt response = sendMsg(msg);
		if(response!=null){
			returnCode=response.getResult();
			logString(new StringBuffer("checkCertChain{returnCode:").append(this.returnCode).append("}").toString());
			// Any non-negative code counts as a valid chain.
			return this.returnCode>=0? true:false ;
		}else{
			logString("checkCertChain{connect to server failed}");
			return false;
		}
	}
	/**
	 * 检查服务器上的证书是否已被注销
	 * @param _dn 要验证的证书dn
	 * @return 如果证书未被注销返回true，否则返回false，如果网关连接失败或者其他异常，返回false，可以通过{@link #getReturnCode()}获取失败原因
	 * 
	 */
	public boolean checkCertCRL(String _dn){
		logString(new StringBuffer("checkCertCRL{certdn:").append(_dn).append("}").toString());
		resetReturnCode();
		
		NSMessage msg = NetSignAgentUtil.createMessage("IsCertRevokedProcessor");
		
		msg.setSignCertDN(_dn);
		
		NSMessage response = sendMsg(msg);
		if(response != null){
			this.returnCode = response.getResult();
			logString(new StringBuffer("checkCertCRL{returnCode:").append(this.returnCode).append("}").toString());
			// true means the gateway returned a non-negative code for the revocation check.
			return this.returnCode>=0? true:false ;
		}else{
			logString("checkCertCRL{connect to server failed}");
			return false;
		}
	}

	/**
	 * 验证网关上证书的状态
	 * @param _dn
	 * @return 调用成功并且证书可以使用的，返回0；如果状态不可用，则返回对应的状态代码（1到4）；其他返回代码可以从{@link NetSignAgentRes}中查询错误代码的意义。
	 */
	public int verifyCert(String _dn){
		logString(new StringBuffer("verifyCert{dn:").append(_dn).append("}").toString());
		resetReturnCode();
		
		NSMessage msg = NetSignAgentUtil.createMessage("VerifyCertProcessor");
		
		msg.setSignCertDN(_dn);
		
		NSMessage response = sendMsg(msg);
		if(response !=null){
			this.returnCode = response.getResult();
			logString(new StringBuffer("verifyCert{returnCode:").append(this.returnCode).append("}").toString());
			// Listed negative codes map to status codes 1 to 4, e.g. -100224 gives 4 and -100105
			// gives 2; unlisted negatives are returned unchanged, and every non-negative result
			// becomes 0. returnCode keeps the raw gateway code.
			if(this.returnCode < 0){
				// 将网关错误代码映射为证书状态代码
				switch(this.returnCode){
				case -100280:
				case -100224:
					return 4;
				case -100126:
				case -100125:
					return 3;
				case -100124:
					return 2;
				case -100108:
					return 3;
				case -100106:
					return 1;
				case -100105:
					return 2;
				default:
					return this.returnCode;
				}
			}
			return 0;
		}else{
			logString(new StringBuffer("verifyCert{connect to server failed ").append(this.returnCode).append(" }").toString());
			// A send failure returns the code sendMsg stored.
			return this.returnCode;
		}
	}
	
	
	/**
	 * 删除通用证书
	 * @param _dn 待删除的证书dn
	 * @return 返回删除是否成功
	 * 
	 */
	public boolean deleteCert(String _dn){		
		logString(new StringBuffer("deleteCert{dn:").append(_dn).append("}").toString());
		resetReturnCode();
		
		NSMessage msg = NetSignAgentUtil.createMessage("DeleteRAWCertProcessor");
		
		msg.setSignCertDN(_dn);
		// Deletion carries the password hash, as signing does.
		msg.setAPIPasswd(pwd);
		
		NSMessage response = sendMsg(msg);
		if(response != null){
			
			this.returnCode = response.getResult();
			logString(new StringBuffer("deleteCert{returnCode:").append(this.returnCode).append("}").toString());
			return this.returnCode>=0? true:false ;
		}else{
			logString("deleteCert{connect to server failed}");
			return false;
		}
	}
	
	/**
	 * 删除通用证书
	 * @param _dn 待删除的证书dn
	 * @return 返回删除是否成功
	 * 
	 */
	public boolean deleteCert(String _dn,X509Certificate cert){		
		logString(new StringBuffer("deleteCert{dn:").append(_dn).append("}").toString());
		resetReturnCode();
		
		NSMessage msg = NetSignAgentUtil.createMessage("DeleteRAWCertProcessor");
		
		msg.setSignCertDN(_dn);
		// Same request as deleteCert(String) with the certificate added.
		msg.setCert(cert);
		msg.setAPIPasswd(pwd);
		
		NSMessage response = sendMsg(msg);
		if(response != null){
			
			this.returnCode = response.getResult();
			logString(new StringBuffer("deleteCert{returnCode:").append(this.returnCode).append("}").toString());
			return this.returnCode>=0? true:false ;
		}else{
			logString("deleteCert{connect to server failed}");
			return false;
		}
	}
	/**
	 * 删除通用证书
	 * @param _dn 待删除的证书dn
	 * @return 返回数组表示分别在相应的网关上删除的结果，参照{@link RBCAgent#deleteCert(String)}
	 * 参见{@link #setIsAutoTestServices(boolean)},{@link #setServiceTestInterval(long)}
	 */
	public int[] deleteCertFromAllServices(String _dn){
		logString(new StringBuffer("deleteCertFromAllServices{dn:").append(_dn).append("}").toString());
		NSMessage msg = NetSignAgentUtil.createMessage("DeleteRAWCertProcessor");
		msg.setSignCertDN(_dn);
		// Broadcast to every registered service; slots for services without a reply stay 0, and
		// returnCode is untouched.
		NSMessageOpt[] opts = cm.sendAll(msg);
		int[] rets = new int[opts.length];
		for(int i=0;i<rets.length;i++){
			if(opts[i]!=null){
				rets[i] = opts[i].getResult();
			}else{
				continue;
			}
		}
		return rets;
	}
	/**
	 * 删除通用证书
	 * @param _dn 待删除的证书dn
	 * @return 返回数组表示分别在相应的网关上删除的结果，参照{@link RBCAgent#deleteCert(String)}
	 * 参见{@link #setIsAutoTestServices(boolean)},{@link #setServiceTestInterval(long)}
	 */
	public int[] deleteCertFromAllServices(String _dn,X509Certificate cert){
		logString(new StringBuffer("deleteCertFromAllServices{dn:").append(_dn).append("}").toString());
		NSMessage msg = NetSignAgentUtil.createMessage("DeleteRAWCertProcessor");
		msg.setSignCertDN(_dn);
		msg.setCert(cert);
		// Same broadcast as the DN-only overload, with the certificate added to the message.
		NSMessageOpt[] opts = cm.sendAll(msg);
		int[] rets = new int[opts.length];
		for(int i=0;i<rets.length;i++){
			if(opts[i]!=null){
				rets[i] = opts[i].getResult();
			}else{
				continue;
			}
		}
		return rets;
	}
	
	/**
	 * Every single-gateway operation sends through here using the manager's long connection. On
	 * failure it stores the error code, prints the trace to standard output whatever isDebug says,
	 * and returns null, so callers read null as no reply and keep the code set here.
	 */
	private NSMessageOpt sendMsg(NSMessage msg) {
		try {
			return cm.sendMessageUsingLongConnection(msg);
		} catch (NetSignAgentException e) {
			returnCode = e.getErrorCode();
			e.printStackTrace(System.out);
		}catch(Exception e){
			this.returnCode = -9999;
			e.printStackTrace(System.out);
		}
		return null;
		
	}
}
