/*
 * Keeps one process-wide pool of PoolCommunicator links to a server whose host, port, timeouts and
 * size limit are read from APIToServer when the singleton is first built. getConnection reuses an
 * idle link from commList or opens a new one, and blocks while the in-use count has reached the
 * limit. close on a PoolCommunicator puts it back in the idle list, while realyClose shuts its
 * socket and gives up its slot. Count and list changes happen under syncObj, and each release
 * calls notifyAll so blocked callers recheck the limit.
 */
package cn.com.brivotia.netsign.agent.communication;

import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.communication.Communicator;
import cn.com.brivotia.netsign.communication.multiple.MultiCommunicator;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class ConnectionPool {
	private static ConnectionPool instance = null;

	/**
	 * Cap on links counted as in use; zero or below turns off waiting in getConnection.
	 */
	private int maxConnections = 50;

	private int usedConnections = 0;

	private int timeout = 0;

	private int connectTimeout = 0;

	private String host = null;

	private int port = 0;

	/**
	 * Idle links ready for reuse; only PoolCommunicator objects are put here by close, which
	 * getConnection relies on when it casts.
	 */
	private List commList = null; // connections

	private Object syncObj = new Object();

	static {
		// At JVM exit the hook only empties the idle list; it does not close the sockets those
		// links hold.
		Runtime.getRuntime().addShutdownHook(new ShutdownThread());
	}

	private ConnectionPool() {
		host = APIToServer.getHost();
		port = APIToServer.getPort();
		timeout = APIToServer.getTimeout();
		maxConnections = APIToServer.getMaxConnectons();
		commList = new ArrayList(maxConnections);
		connectTimeout = APIToServer.getConnectTimeout();
	}

	public int size() {
		return commList == null ? 0 : commList.size();
	}

	public synchronized static ConnectionPool getInstance() {
		if (instance == null) {
			instance = new ConnectionPool();
		}
		return instance;
	}

	private void clear() {
		commList.clear();
	}

	private void freeConnection(Communicator comm) {
		synchronized (syncObj) {
			commList.add(comm);
			usedConnections--;
			try {
				syncObj.notifyAll();
			} catch (IllegalMonitorStateException e) {
				ConsoleLogger.logException(e);
			}
		}
	}

	private void closeConnection(PoolCommunicator comm) {
		synchronized (syncObj) {
			usedConnections--;
			try {
				syncObj.notifyAll();
			} catch (IllegalMonitorStateException e) {
				ConsoleLogger.logException(e);
			}
		}
	}

	public PoolCommunicator newConnection() throws IOException {
		try {
			PoolCommunicator comm = new PoolCommunicator(); // create a new connection;
			// It counts as used until close or realyClose frees its slot.
			synchronized (syncObj) {
				usedConnections++;
			}
			return comm;
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof IOException) {
				throw (IOException) e;
			} else if (e instanceof NullPointerException) {
				throw new IOException("Create Socket Failed");
			} else {
				throw new IOException(e.getMessage());
			}
		}
	}

	/**
	 * create new connection or get a connection from pool
	 */
	public PoolCommunicator getConnection() throws InterruptedException,
			IOException {
		synchronized (syncObj) {
			// With maxConnections 50 and 50 links out, the caller waits until freeConnection or
			// closeConnection lowers the count and notifies.
			while (maxConnections > 0 && usedConnections >= maxConnections) {
				syncObj.wait();
			}
			PoolCommunicator comm = null;
			// Idle links are taken from the head; when none are idle, newConnection connects while
			// syncObj is still held, so other callers wait for that connect to finish or time out.
			if (commList.size() > 0) {
				comm = (PoolCommunicator) commList.remove(0);
				usedConnections++;
			} else {
				comm = newConnection();
			}
			return comm;
		}
	}

	/**
	 * return all connections from pool
	 */
	public List getAllConnections() throws InterruptedException, IOException {
		List list = new ArrayList();
		synchronized (syncObj) {
			if (commList.size() == 0) {
				return list;
			}
			int size = commList.size();
			for (int i = 0; i < size; i++) {
				list.add(commList.remove(0));
			}
			// Every drained link now counts as in use, so each must later be given back through
			// close or realyClose.
			usedConnections += list.size();
			return list;
		}
	}

	private static class ShutdownThread extends Thread {
		public void run() {
			if (instance != null) {
				instance.clear();
			}
		}
	}

	public class PoolCommunicator implements Communicator {

		private boolean closed = false;

		private Communicator comm = null;

		private PoolCommunicator() throws IOException {
			InetSocketAddress serverAddr = new InetSocketAddress(host, port);

			Socket socket = new Socket();
			// A connectTimeout or timeout of zero means no limit, as in java.net.Socket; linger on
			// with zero makes close reset the connection at once.
			socket.connect(serverAddr, connectTimeout);
			socket.setSoTimeout(timeout);
			socket.setTcpNoDelay(true);
			socket.setSoLinger(true, 0);
			comm = new MultiCommunicator(socket);
		}

		public void close() {
			// Once realyClose has run, close no longer returns the link to the pool.
			if (!closed) {
				freeConnection(this);
			}
		}

		public boolean isClosed() {
			return comm.isClosed();
		}

		public void realyClose() {
			try {
				if (comm != null) {
					comm.close();
				}
				closeConnection(this);
				closed = true;
			} catch (Throwable e) {
				ConsoleLogger.logException(e);
			}
		}

		public void send(AbstractMessage obj) throws IOException {
			comm.send(obj);
		}

		public AbstractMessage recv() throws IOException,
				ClassNotFoundException {
			return comm.recv();
		}
	}
}
