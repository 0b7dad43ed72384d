/*
 * Holds agent-wide settings in static fields, read from a resource bundle (by default
 * "netsignagent") or set directly, and registers the signing servers the agent talks to.
 * initialize(ResourceBundle) runs once, guarded by hasDone. It first registers one service per
 * comma-separated ServerIP entry with a fresh CommunitorManager, then reads pooling, GC, client
 * id, communicate mode, compression, session key, encoding, DN order and SN mode. The
 * initialize(NetSignService) and initConnections(String, ...) path instead passes Properties to
 * APIToServer and reads nothing else. Other classes read the results through static getters. The
 * static block applies system properties at class load, and bundle keys read later override them.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.netsign.agent.communication.APIToServer;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.newcommunitor.CommunitorManager;
import cn.com.brivotia.netsign.agent.service.NSService;
import cn.com.brivotia.netsign.crypto.util.SoftCryptoImpl;
import cn.com.brivotia.netsign.frame.config.ExtendedConfig;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

public class NetSignAgentRes {
  /**
   * Set to true at the end of either initialize path and by initConnections(String, ...). Once it
   * is true, later initialize and initConnections calls return at once without re-reading
   * configuration.
   */
  static boolean hasDone = false;
  /**
   * The session key encrypted with the server certificate's RSA public key. It is set together
   * with secKey and keyHash by initSecKey or setEncryptMode, and all three stay null until one of
   * those runs.
   */
  private static byte[] encSecKey = null;
  private static byte[] keyHash = null;
  private static ResourceBundle resBundle = null;
  private static boolean logConnection = false;
  /**
   * Overwritten only when the bundle key "retrytimes" parses as an int; otherwise the default of 1
   * remains.
   */
  private static int retryTimes = 1;
  private static int retryInterval = 500;
  private static String encoding = null;
  private static boolean poolFlag = false;
  private static int maxPoolSize = 20;
  private static boolean autoTest = false;
  /**
   * Interval for service testing. It can come first from a system property and then from the
   * bundle key servicetestinterval.
   */
  private static long testInterval = 30000;
  /**
   * The default of 1 equals CONNECTION_MODE_CONCENTRATE.
   */
  private static int connectionMode = 1;

  /* orderDn & sn parameters   */
  private static int orderDN = 0;
  private static int snmode = 1;

  /**
   * Reads three system properties. A value that does not parse is ignored and the previous value
   * stays. Auto-test turns on only for exactly "yes" (case-sensitive); any other present value
   * sets it to false.
   */
  public static void initNewConnectionParameters() {
    String sTestInterval = System.getProperty("cn.com.brivotia.netsign.agent.servicetest.interval");
    if (sTestInterval != null) {
      try {
        testInterval = Long.parseLong(sTestInterval);
      }
      catch (Exception e) {}
    }
    String sAutoTest = System.getProperty("cn.com.brivotia.netsign.agent.servicetest.isautotest");
    if (sAutoTest != null) {
      autoTest = sAutoTest.equals("yes");
    }
    String sConnectionMode = System.getProperty("cn.com.brivotia.netsign.agent.connection.mode");
    if (sConnectionMode != null) {
      try {
        connectionMode = Integer.parseInt(sConnectionMode);
      }
      catch (Exception e) {}
    }
  }

  static {
    // Runs at class load, so the system properties apply even if initialize is never called.
    initNewConnectionParameters();
  }

  public static final int CONNECTION_MODE_CONCENTRATE = 1;
  public static final int CONNECTION_MODE_HASH = 2;
  public static final int CONNECTION_MODE_ORDER = 3;
  public static final int CONNECTION_MODE_POLLING = 4;

  // Communicate Mode:
  // 0: Communication with Encrypt
  private static int communicateMode = 1;
  private static String clientId;
  private static byte[] secKey;

  private static boolean zipMode = false;
  /**
   * Held in bytes; the bundle and setZipMode supply kilobytes that are multiplied by 1024.
   */
  private static int minZipSize = 200;

  static synchronized void initialize(ResourceBundle Res) throws NetSignAgentException {
    if (hasDone) {
      return;
    }
    System.out.println("NetSignServerAPI initialize start...");
    // A bundle already stored is kept. Otherwise the argument is used, or the default bundle is
    // loaded when the argument is null.
    if (resBundle == null) {
      resBundle = getResourceBundle(Res);
    }

    // Throws when ServerIP or ServerPort is missing. That aborts initialize before hasDone is set,
    // so a later call tries again.
    initConnections();

    String pooled = initPooledFlag();
    boolean heartbeat = initHeartBeat();
    long gc = initGC();
    if (pooled.equals("true") && heartbeat) {
      if (APIToServer.timeout != 0) {
        int stime = APIToServer.timeout / 2;
      }
    }

    // initGC returns 60 when the key is missing or unparsable, so only an explicit gc=0 stops the
    // AutoGC thread from starting.
    if (gc != 0) {
      AutoGC ag = new AutoGC(gc);
      ag.start();
    }

    clientId = initClientId();
    communicateMode = initCommunicateMode();

    zipMode = initZipMode();
    if (zipMode) {
      minZipSize = initMinZipSize();
    }

    // The session key is built only in mode 0, and initSecKey fails if ServerEncCert is missing.
    if (communicateMode == 0) {
      initSecKey();
    }
    // Precedence: a non-empty bundle "encoding" wins, then any value given to setEncoding before
    // initialize. When neither exists, ExtendedConfig gets GBK but the field stays null, so
    // getEncoding returns null.
    String _encoding = initEncoding();
    if (_encoding != null && !"".equals(_encoding)) {
      encoding = _encoding;
    }

    if (encoding != null && !"".equals(encoding)) {
      ExtendedConfig.setEncoding(encoding);
    }
    else {
      ExtendedConfig.setEncoding("GBK");
    }

    orderDN = initOrderDN();
    snmode = initSNMode();
    // hasDone is set before encLock and maxWorkingThread are read. Both of those methods catch
    // every exception, so nothing after this point throws.
    hasDone = true;
    encLock = initEncryptLock();
    maxWorkingThread = initMaxParallelThread();

    System.out.println("NetSignServerAPI initialize finished...");
  }

  /**
   * Defaults to -1 and keeps any setMaxWorkingThread value when the maxparallelthread key is
   * absent.
   */
  private static int maxWorkingThread = -1;

  public static void setMaxWorkingThread(int intValue) {
    maxWorkingThread = intValue;
  }

  public static int getMaxParallelThread() {
    return maxWorkingThread;
  }

  private static int encLock = 8;

  public static int getEncLock() {
    return encLock;
  }

  /**
   * Any failure, including a missing key or a null bundle, returns the current field value instead
   * of a fixed default.
   */
  static int initMaxParallelThread() {
    try {
      int encLock = Integer.parseInt(resBundle.getString("maxparallelthread"));
      return encLock;
    }
    catch (Exception ex) {
      return maxWorkingThread;
    }
  }

  /**
   * The local variable shadows the field, so the catch returns the field. For example,
   * encryptlock=4 gives 4, and an absent key gives the current value, 8 by default.
   */
  static int initEncryptLock() {
    try {
      int encLock = Integer.parseInt(resBundle.getString("encryptlock"));
      return encLock;
    }
    catch (Exception ex) {
      return encLock;
    }
  }

  /**
   * Sets up only the connection through initConnections(String, ...). All other settings keep
   * their defaults or values from setters.
   */
  static synchronized void initialize(NetSignService ns) throws NetSignAgentException {
    if (hasDone) {
      return;
    }
    System.out.println("NetSignServerAPI initialize start...");
    initConnections(ns.getHost(), ns.getPort(), ns.getPoolSize(), ns.getTimeout());
    hasDone = true;
    System.out.println("NetSignServerAPI initialize finished...");
  }

  /**
   * ServerIP is mandatory and may hold several comma-separated hosts, matched by position with
   * ServerPort and Timeout.
   */
  private static String initServerIP() throws NetSignAgentException {
    try {
      return resBundle.getString("ServerIP").trim();
    }
    catch (MissingResourceException e) {
      throw new NetSignAgentException("ServerIP can not be null");
    }
  }

  /**
   * Any failure yields a single "30000". Like ServerIP, the value may be a comma-separated list,
   * one entry per server.
   */
  private static String initTimeout() throws NetSignAgentException {
    try {
      return resBundle.getString("Timeout").trim();
    }
    catch (Exception e) {
      return "30000";
    }
  }

  private static String initConnectTimeout() throws NetSignAgentException {
    try {
      return resBundle.getString("ConnectTimeout").trim();
    }
    catch (Exception e) {
      return "30000";
    }
  }

  private static String initServerPort() throws NetSignAgentException {
    try {
      return resBundle.getString("ServerPort").trim();
    }
    catch (MissingResourceException e) {
      throw new NetSignAgentException("ServerPort can not be null");
    }
  }

  /**
   * A missing key and a non-numeric value both become a NetSignAgentException.
   */
  private static int initCommunicateMode() throws NetSignAgentException {
    try {
      return Integer.parseInt(resBundle.getString("CommunicateMode").trim());
    }
    catch (MissingResourceException e) {
      throw new NetSignAgentException("CommunicateMode can not be null");
    }
    catch (NumberFormatException e) {
      throw new NetSignAgentException("Invalid CommunicateMode value");
    }
  }

  /**
   * Updates maxPoolSize as a side effect. A missing key yields 20, and a non-numeric value escapes
   * as a NumberFormatException.
   */
  private static String initMaxConnections() throws NetSignAgentException {
    try {
      String value = resBundle.getString("MaxConnections").trim();
      maxPoolSize = Integer.parseInt(value);
      return value;
    }
    catch (MissingResourceException e) {
      maxPoolSize = 20;
      return "20";
    }
  }

  /**
   * Boolean.parseBoolean gives true only for "true" in any case; any other text gives false, and a
   * missing key throws.
   */
  private static boolean initZipMode() throws NetSignAgentException {
    try {
      return Boolean.parseBoolean(resBundle.getString("ZipMode").trim());
    }
    catch (MissingResourceException e) {
      throw new NetSignAgentException("ZipMode can not be null");
    }
  }

  /**
   * The value is in kilobytes. For example, MinZipSize=4 gives 4096 bytes.
   */
  private static int initMinZipSize() throws NetSignAgentException {
    try {
      return Integer.parseInt(resBundle.getString("MinZipSize").trim()) * 1024;
    }
    catch (MissingResourceException e) {
      throw new NetSignAgentException("MinZipSize can not be null");
    }
    catch (NumberFormatException e) {
      throw new NetSignAgentException("Invalid MinZipSize value");
    }
  }

  /**
   * Loads the server certificate through the X.509 factory of the named provider. It then
   * generates a new 128-bit RC4 key and keeps the key, its SHA1 hash and the key encrypted with
   * the certificate's public key.
   */
  private static void initSecKey() throws NetSignAgentException {
    String certFile = null;
    try {
      certFile = resBundle.getString("ServerEncCert").trim();
    }
    catch (MissingResourceException e) {
      throw new NetSignAgentException("ServerEncCert can not be null");
    }
    java.io.FileInputStream fis = null;

    try {
      CertificateFactory cf = CertificateFactory.getInstance("X.509", "INFOSEC");
      fis = new FileInputStream(certFile);
      // available() is used only for this log line.
      System.out.println("comm cert:" + certFile + " length:" + fis.available());
      X509Certificate cert = (X509Certificate) cf.generateCertificate(fis);
      secKey = SoftCryptoImpl.genSecretKey(SoftCryptoImpl.RC4, 128);
      keyHash = SoftCryptoImpl.hash("SHA1", secKey);
      encSecKey = SoftCryptoImpl.encryptWithRSAPubkey(cert.getPublicKey(), secKey);
    }
    catch (FileNotFoundException fe) {
      throw new NetSignAgentException("Can not found cert file: " + certFile);
    }
    catch (Exception e) {
      ConsoleLogger.logException(e);
      throw new NetSignAgentException("Generate SecKey Error: " + e.getMessage());
    }
    finally {
      if (fis != null) {
        try {
          fis.close();
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * ClientID is optional and stays null when absent.
   */
  private static String initClientId() {
    try {
      return resBundle.getString("ClientID").trim();
    }
    catch (MissingResourceException e) {
      return null;
    }
  }

  /**
   * Sets poolFlag as a side effect. Because Boolean.parseBoolean is used, "yes" counts as false,
   * and any failure also gives false.
   */
  private static String initPooledFlag() {
    try {
      String value = resBundle.getString("UsedConnectionPool").trim();
      poolFlag = Boolean.parseBoolean(value);
      return value;
    }
    catch (Exception e) {
      poolFlag = false;
      return "false";
    }
  }

  /**
   * Reads the connection options first, then replaces NetSignAgent.cm and adds the servers. For
   * example, ServerIP "hostA, hostB", ServerPort "9000,9001" and Timeout "30000,20000" register
   * hostA:9000 with timeout 30000 and hostB:9001 with timeout 20000, each entry trimmed.
   */
  private static void initConnections() throws NetSignAgentException {
    String enableConnectionPool = initPooledFlag();
    String maxConnections = initMaxConnections();
    String connectTimeOut = initConnectTimeout();
    initServiceTestIsTest();
    initConnectionMode();
    initConnectionLog();
    initServiceTestInterval();
    initRetryTimes();
    initRetryInerval();

    // A new manager is created on every call, so services added earlier are not carried over.
    NetSignAgent.cm = new CommunitorManager(false);
    String ips = initServerIP();
    String ports = initServerPort();
    String timeouts = initTimeout();
    String[] ipss = ips.split(",");
    String[] portss = ports.split(",");
    String[] timeoutss = timeouts.split(",");
    for (int i = 0; i < ipss.length; i++) {
      NSService ns = new NSService();
      ns.setIp(ipss[i].trim());
      ns.setPort(Integer.parseInt(portss[i].trim()));
      ns.setTimeout(Integer.parseInt(timeoutss[i].trim()));
      NetSignAgent.cm.addService(ns);
    }
  }

  /**
   * Accepts "true" or "yes" in any case. Any other value leaves the flag as it was rather than
   * clearing it.
   */
  private static void initConnectionLog() {
    try {
      String value = resBundle.getString("logconnection");
      if (value != null && (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes"))) {
        logConnection = true;
      }
    }
    catch (Exception e) {
    }
  }

  private static void initRetryTimes() {
    try {
      String value = resBundle.getString("retrytimes");
      if (value != null) {
        retryTimes = Integer.parseInt(value);
      }
    }
    catch (Exception e) {
    }
  }

  private static void initRetryInerval() {
    try {
      String value = resBundle.getString("retryinterval");
      if (value != null) {
        retryInterval = Integer.parseInt(value);
      }
    }
    catch (Exception e) {
    }
  }

  /**
   * "yes" or "true" in any case turns auto-test on, and other text turns it off. A missing key
   * keeps the value from the system property.
   */
  private static void initServiceTestIsTest() {
    try {
      String value = resBundle.getString("servicetestistest");
      if (value != null) {
        autoTest = "yes".equals(value.toLowerCase()) ||
            "true".equals(value.toLowerCase());
      }
    }
    catch (Exception e) {
    }
  }

  /**
   * The value is parsed as an int and widened to long, so values beyond int range are ignored.
   */
  private static void initServiceTestInterval() {
    try {
      String value = resBundle.getString("servicetestinterval");
      if (value != null) {
        testInterval = Integer.parseInt(value);
      }
    }
    catch (Exception e) {
    }
  }

  /**
   * A missing or unparsable key keeps the earlier value. Any non-positive result, such as 0 from
   * the system property, becomes CONNECTION_MODE_ORDER (3).
   */
  private static void initConnectionMode() {
    try {
      String value = resBundle.getString("connectionmode");
      connectionMode = Integer.parseInt(value);
    }
    catch (Exception e) {
    }
    if (connectionMode <= 0) {
      connectionMode = CONNECTION_MODE_ORDER;
    }
  }

  /**
   * Only the exact trimmed string "true" is accepted; the match is case-sensitive.
   */
  private static boolean initHeartBeat() {
    boolean b = false;
    try {
      String hb = resBundle.getString("heartbeat").trim();
      if (hb.equals("true")) {
        b = true;
      }
    }
    catch (Exception e) {
    }
    return b;
  }

  private static long initGC() {
    try {
      long gc = Long.parseLong(resBundle.getString("gc").trim());
      return gc;
    }
    catch (Exception e) {
      return 60;
    }
  }

  private static String initEncoding() {
    try {
      String encoding = resBundle.getString("encoding").trim();
      return encoding;
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * The value is not trimmed, so surrounding whitespace fails the parse and gives 0.
   */
  private static int initOrderDN() {
    try {
      int orderDN = Integer.parseInt(resBundle.getString("orderdn"));
      return orderDN;
    }
    catch (Exception e) {
      return 0;
    }
  }

  /**
   * As with orderdn, the value is parsed untrimmed, and any failure gives 1.
   */
  private static int initSNMode() {
    try {
      int snmode = Integer.parseInt(resBundle.getString("snmode"));
      return snmode;
    }
    catch (Exception e) {
      return 1;
    }
  }

  /**
   * Always enables pooling. A maxConnection below 1 becomes 50 and a timeOut below 1 becomes 0;
   * for example, (0, -5) yields maxconn "50" and timeout "0".
   */
  public static void initConnections(String ip, int port, int maxConnection, int timeOut) throws
      NetSignAgentException {
    if (hasDone) {
      return;
    }
    Properties p = new Properties();
    p.setProperty("ip", ip);
    p.setProperty("port", port + "");
    p.setProperty("pooled", "true");
    int maxc = maxConnection;
    if (maxc < 1) {
      maxc = 50;
    }
    p.setProperty("maxconn", maxc + "");
    int timeout = timeOut;
    if (timeout < 1) {
      timeout = 0;
    }
    p.setProperty("timeout", timeout + "");
    APIToServer.initConnections(p);
    hasDone = true;
  }

  public static void setClientId(String cid) {
    clientId = cid;
  }

  /**
   * Switches to mode 0 and builds a new session key from the given certificate. It can be called
   * at any time and replaces any earlier key.
   */
  public static void setEncryptMode(String certFile) throws NetSignAgentException {
    communicateMode = 0;
    try {
      CertificateFactory cf = CertificateFactory.getInstance("X.509", "INFOSEC");
      File cf_ = new File(certFile);
      FileInputStream fis = new FileInputStream(certFile);
      X509Certificate cert = (X509Certificate) cf.generateCertificate(fis);
      if (fis != null) {
        fis.close();
      }
      secKey = SoftCryptoImpl.genSecretKey(SoftCryptoImpl.RC4, 128);
      keyHash = SoftCryptoImpl.hash("SHA1", secKey);
      encSecKey = SoftCryptoImpl.encryptWithRSAPubkey(cert.getPublicKey(), secKey);
    }
    catch (FileNotFoundException fe) {
      fe.printStackTrace();
      throw new NetSignAgentException("Can not found cert file: " + certFile);
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new NetSignAgentException("Generate SecKey Error: " + e.getMessage());
    }
  }

  /**
   * Always enables compression. A kbsize of 1 or less keeps the previous threshold, while 8 gives
   * 8192 bytes.
   */
  public static void setZipMode(int kbsize) {
    zipMode = true;
    if (kbsize > 1) {
      minZipSize = kbsize * 1024;
    }
  }

  static String getClientId() {
    return clientId;
  }

  static int getCommunicateMode() {
    return communicateMode;
  }

  static boolean isZipMode() {
    return zipMode;
  }

  static int getMinZipSize() {
    return minZipSize;
  }

  static byte[] getSecKey() {
    return secKey;
  }

  static byte[] getKeyHash() {
    return keyHash;
  }

  static byte[] getEncSecKey() {
    return encSecKey;
  }

  static int getOrderDN() {
    return orderDN;
  }

  static int getSNMode() {
    return snmode;
  }

  public static void setLogConnection(boolean log) {
    logConnection = log;
  }

  public static boolean isLogConnection() {
    return logConnection;
  }

  public static int getRetryTimes() {
    return retryTimes;
  }

  public static int getRetryInterval() {
    return retryInterval;
  }

  public static void setEncoding(String encoding) {
    NetSignAgentRes.encoding = encoding;
  }

  public static boolean isUseConnectionPool() {
    return poolFlag;
  }

  public static void setUseConnectionPool(boolean poolFlag) {
    NetSignAgentRes.poolFlag = poolFlag;
  }

  public static int getMaxPoolSize() {
    return maxPoolSize;
  }

  public static void setMaxPoolSize(int maxPoolSize) {
    NetSignAgentRes.maxPoolSize = maxPoolSize;
  }

  public static void setAutoTest(boolean bool) {
    autoTest = bool;
  }

  public static boolean isAutoTest() {
    return autoTest;
  }

  public static void setConnectionMode(int connectionMode) {
    NetSignAgentRes.connectionMode = connectionMode;
  }

  public static int getConnectionMode() {
    return connectionMode;
  }

  public static void setTestInterval(long testInterval) {
    NetSignAgentRes.testInterval = testInterval;
  }

  public static long getTestInterval() {
    return testInterval;
  }

  static void setOrderDN(int orderDN) {
    NetSignAgentRes.orderDN = orderDN;
  }

  private static int seq = 0;

  // Five-digit, zero-padded sequence number
  static String getSeq() {
    // The mask clears the sign bit, so a wrapped counter becomes non-negative. Adding 100000 makes
    // a six-digit number whose leading 1 is dropped: seq 42 gives 100042 and then "00042", and seq
    // 100000 gives "00000".
    seq = seq + 1;
    seq = seq & 0X7FFFFFFF;
    return String.valueOf(seq % 100000 + 100000).substring(1);
  }

  public static String getEncoding() {
    return encoding;
  }

  /**
   * Prints the system class loader's URLs for diagnosis. If that loader is not a URLClassLoader,
   * as on newer JVMs, the cast failure is caught and printed, and setup goes on.
   */
  private static ResourceBundle getResourceBundle(ResourceBundle Res) throws NetSignAgentException {
    System.out.println(
        "vvvvvvvvvvvvvvvv NetSignAgent ENV vvvvvvvvvvvvvvvvv");
    try {
      URL[] urls = ((URLClassLoader) ClassLoader.getSystemClassLoader()).getURLs();
      if (urls != null) {
        for (int i = 0, len = urls.length; i < len; i++) {
          System.out.println(urls[i].getFile());
        }
      }
    }
    catch (Throwable e) {
      e.printStackTrace(System.out);
    }
    System.out.println(
        "^^^^^^^^^^^^^^^^^ NetSignAgent ENV ^^^^^^^^^^^^^^^^");
    // A bundle passed in by the caller wins. Otherwise netsignagent.properties is loaded from the
    // classpath, and failure to find it stops initialization.
    if (Res == null) {
      try {
        Res = ResourceBundle.getBundle("netsignagent");
      }
      catch (Exception e) {
        e.printStackTrace(System.out);
        throw new NetSignAgentException("Can not Found Config File netsignagent.properties");
      }
    }

    return Res;
  }
}
