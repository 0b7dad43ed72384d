/*
 * Holds the settings for one signing server (host, port, a SHA-1 digest of the API password and a
 * timeout) and forwards request messages to it through a non-pooled APIToServerNonePoolImpl.
 * Instances come only from the getInstance factories, which check the address and hash the
 * password, or from clone. sendAndRecv passes the stored host, port and timeout along with each
 * message.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.netsign.agent.communication.APIToServerNonePoolImpl;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import cn.com.brivotia.netsign.base.AbstractMessage;

import java.security.MessageDigest;

/**
 * NetSign service object, including host and job processing pool size.
 * 
 * 
 */
public class NetSignService implements Cloneable {

	private String host;

	private int port;

	/**
	 * SHA-1 digest of the password's GBK bytes, or null when no password was given.
	 */
	private byte[] pwd;

	private APIToServerNonePoolImpl api;

	/**
	 * Passed to the API on every sendAndRecv call; it stays 60000 unless the four-argument factory
	 * or setTimeout changes it.
	 */
	private int timeout = 60000;

	private int poolSize = 50;

	private NetSignService() {
	}

	
	public int getPoolSize(){
		return this.poolSize;
	}
	
	
	public void setPoolSize(int size){
		this.poolSize = size;
	}
	
	public int getTimeout(){
		return this.timeout;
	}
	
	public void setTimeout(int timeout){
		this.timeout = timeout;
	}
	
	/**
	 * 构造NetSignService
	 * 
	 * @param host
	 * @param port
	 * @param pwd
	 * @return
	 * @throws NetSignAgentException
	 */
	public static NetSignService getInstance(String host, int port, String pwd)
		throws NetSignAgentException {
		// An empty host or a port below 1 is rejected with -1025 before anything is built.
		if ((host == null) || host.equals("") || (port < 1))
			throw new NetSignAgentException(
				-1025, "NetSignServer host must not null");

		NetSignService service = new NetSignService();
		service.host = host;
		service.port = port;
		// A null or empty password leaves pwd null; otherwise a missing GBK charset or SHA1
		// algorithm is reported as -1023.
		if ((pwd != null) && !pwd.equals("")) {
			try {
				MessageDigest md = MessageDigest.getInstance("SHA1");
				byte[] res = pwd.getBytes("GBK");
				res = md.digest(res);
				service.pwd = res;
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new NetSignAgentException(
					-1023, "Hash api passwd error");
			}
		}
		service.api = new APIToServerNonePoolImpl();
		return service;
	}

	/**
	 * 构造NetSignService，构造过程中指定连接超时时长
	 * 
	 * @param host
	 * @param port
	 * @param pwd
	 * @param timeout
	 * @return
	 * @throws NetSignAgentException
	 */
	public static NetSignService getInstance(String host, int port, String pwd, int timeout)
		throws NetSignAgentException {
		// Same as the three-argument factory, except that the given timeout replaces the default.
		if ((host == null) || host.equals("") || (port < 1))
			throw new NetSignAgentException(
				-1025, "NetSignServer host must not null");

		NetSignService service = new NetSignService();
		service.host = host;
		service.port = port;
		service.timeout = timeout;
		if ((pwd != null) && !pwd.equals("")) {
			try {
				MessageDigest md = MessageDigest.getInstance("SHA1");
				byte[] res = pwd.getBytes("GBK");
				res = md.digest(res);
				service.pwd = res;
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new NetSignAgentException(
					-1023, "Hash api passwd error");
			}
		}
		service.api = new APIToServerNonePoolImpl();
		return service;
	}

	public String getHost() {
		return this.host;
	}

	public int getPort() {
		return this.port;
	}

	/**
	 * Returns the stored digest array itself, not a copy.
	 */
	public byte[] getPwd() {
		return this.pwd;
	}

	AbstractMessage sendAndRecv(AbstractMessage message)
		throws NetSignAgentException, ServerProcessException {
		return api.sendAndRecv(message, host, port, timeout);
	}

	public Object clone() {
		// Copies host, port and the same pwd array but builds a fresh API object; timeout and pool
		// size are not copied, so the clone starts at 60000 and 50.
		NetSignService service = new NetSignService();
		service.host = this.host;
		service.port = this.port;
		service.pwd = pwd;
		service.api = new APIToServerNonePoolImpl();
		return service;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("NetSignService ");
		sb.append(host).append(":").append(port);
		return sb.toString();
	}

}
