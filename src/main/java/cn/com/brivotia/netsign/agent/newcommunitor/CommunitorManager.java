/*
 * Sends NSMessage requests to services chosen by a ServiceManager and returns the NSMessageOpt
 * replies. Short-connection sends build a new ThinCommunitor per call and close it;
 * long-connection sends reuse a communitor from CommunitorPool when pooling is on, or the one
 * shared conn otherwise. Each send retries once on the same communitor after reopening it, and the
 * selector-based sends then fall through to sendMsgFailedHandle, which tries further services in
 * turn. When a parallel limit is set, every send first borrows a Poolable from the static
 * sendMsgLock and frees it in a finally block, capping concurrent sends across all managers.
 */
package cn.com.brivotia.netsign.agent.newcommunitor;

import cn.com.brivotia.netsign.agent.NetSignAgentRes;
import cn.com.brivotia.netsign.agent.NetSignAgentUtil;
import cn.com.brivotia.netsign.agent.NetSignService;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.service.NSPSService;
import cn.com.brivotia.netsign.agent.service.NSService;
import cn.com.brivotia.netsign.agent.service.ServiceList;
import cn.com.brivotia.netsign.agent.service.ServiceManager;
import cn.com.brivotia.netsign.agent.service.ServiceSelector;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.base.NSMessageOpt;
import cn.com.brivotia.netsign.pool.Pool;
import cn.com.brivotia.netsign.pool.Poolable;

public class CommunitorManager {
	private CommunitorPool pool;

	private ThinCommunitor conn;

	private ServiceManager sm;

	/**
	 * Time the last heartbeat started, shared by every manager; its start value of zero makes the
	 * first checkAllServices with auto test on start one at once.
	 */
	private static long lastCheck = 0;

	private static Pool sendMsgLock = null;

	static {
		try {
			// Built only for a positive limit; otherwise, or if Pool creation throws, sendMsgLock
			// stays null and sends are not throttled.
			if (NetSignAgentRes.getMaxParallelThread() > 0)
				sendMsgLock = new Pool(
						"cn.com.brivotia.netsign.pool.SamplePoolable",
						NetSignAgentRes.getMaxParallelThread(), null);
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}

	public CommunitorManager(boolean failover) {
		// pool exists only with pooling on, while conn is always created for the unpooled
		// long-connection path.
		if (NetSignAgentRes.isUseConnectionPool()) {
			pool = new CommunitorPool();
		}
		conn = new ThinCommunitor();
		sm = new ServiceManager(failover);
	}

	class ServiceTester implements Runnable {
		public void run() {
			NSMessage msg = NetSignAgentUtil.createMessage("HeartbeatProcessor");
			sendAll(msg);
		}
	}

	public void addService(NSService service) {
		sm.addService(service);
	}

	public void addService(NetSignService service) {
		sm.addService(service);
	}

	public void buildCommunitorPool() {
		// Swaps in a fresh pool only when one already exists and pooling is still on; idle
		// communitors of the old pool are dropped without being closed.
		if (pool != null && NetSignAgentRes.isUseConnectionPool()) {
			pool = new CommunitorPool();
		}
	}

	private static void freeSendMsgLock(Poolable poolable) {
		if (sendMsgLock != null && poolable != null) {
			try {
				sendMsgLock.freeObject(poolable);
			} catch (Exception e) {
			}
		}
	}

	private void setPassword(NSMessage msg, NSService service) {
		// Only an NSPSService carries an API password; for other services msg is left as it is.
		if (service instanceof NSPSService) {
			msg.setApiPasswd(((NSPSService) service).getApiPasswd());
		}
	}

	public NSMessageOpt[] sendAll(NSMessage msg) {

		ServiceList serviceList = sm.getInnerAllService();
		// With no service list the result is empty; otherwise ret[i] holds the reply or an error
		// record for service i.
		if (serviceList == null) {
			return new NSMessageOpt[0];
		}
		int size = serviceList.size();
		NSMessageOpt[] ret = new NSMessageOpt[size];
		for (int i = 0; i < size; i++) {
			NSService service = serviceList.getService(i);
			setPassword(msg, service);
			ThinCommunitor tc = null;
			try {
				tc = new ThinCommunitor(service);
				ret[i] = tc.sendMessage(msg);
			} catch (NetSignAgentException e) {
				// On an agent error the link is closed, and after a 50 ms pause it is reopened, or
				// built again if the constructor failed, for one more send.
				if (tc != null)
					tc.close();
				try {
					Thread.sleep(50);
					if (tc == null) {
						tc = new ThinCommunitor(service);
					} else {
						tc.openConnection();
					}
					ret[i] = tc.sendMessage(msg);
				} catch (NetSignAgentException e1) {
					// The retry also failed with an agent error; the entry keeps the first
					// attempt's code and message.
					ret[i] = new NSMessageOpt();
					ret[i].setResult(e.getErrorCode());
					ret[i].setErrMsg(e.getMessage());
				} catch (Exception e2) {
					ret[i] = new NSMessageOpt();
					ret[i].setResult(-9999);
					ret[i].setErrMsg(e2.toString());
					e.printStackTrace();
				}
			} catch (Exception e) {
				// Other failures get result -9999 and are not retried.
				ret[i] = new NSMessageOpt();
				ret[i].setResult(-9999);
				ret[i].setErrMsg(e.toString());
				e.printStackTrace();
			} finally {
				if (tc != null)
					tc.close();
			}
		}

		return ret;
	}

	public NSMessageOpt sendMessageUsingShrotConnection(NSMessage msg)
			throws NetSignAgentException {
		checkAllServices();
		NSMessageOpt opt = null;
		ServiceSelector ss = sm.select();
		Poolable poolable = null;
		try {
			// If borrowing throws, poolable stays null and this send runs without the parallel
			// limit.
			if (sendMsgLock != null)
				poolable = sendMsgLock.getObject();
		} catch (Exception e1) {
			poolable = null;
		}
		ThinCommunitor comm = null;
		try {
			comm = createNewThinCommunitor(ss);
		} finally {
			// If building the communitor throws, the borrowed slot is released here and the
			// exception propagates, since the later finally is never reached.
			if (comm == null)
				freeSendMsgLock(poolable);
		}

		try {
			opt = comm.sendMessage(msg);
		} catch (Exception e) {
			comm.close();
			try {
				comm.openConnection();
				opt = comm.sendMessage(msg);
			} catch (Exception e1) {
				comm.close();
				// Failover uses a fresh selector from sm.select(), not ss, and reuses comm by
				// pointing it at each further service.
				opt = sendMsgFailedHandle(msg, comm, sm.select());
			}
		} finally {
			if (sendMsgLock != null && poolable != null) {
				try {
					sendMsgLock.freeObject(poolable);
				} catch (Exception e) {
				}
			}
			comm.close();
		}

		return opt;
	}

	public NSMessageOpt sendMessageUsingShrotConnection(NSMessage msg,
			int index) throws NetSignAgentException {
		checkAllServices();
		NSMessageOpt opt = null;
		Poolable poolable = null;
		try {
			if (sendMsgLock != null)
				poolable = sendMsgLock.getObject();
		} catch (Exception e1) {
			poolable = null;
		}
		ThinCommunitor comm = null;
		try {
			// The service is taken by position from the full list, with no selector and so no
			// failover; a failed retry propagates to the caller after the slot is released and
			// comm closed.
			comm = new ThinCommunitor(sm.getAllService().getService(
					index));
		} finally {
			if (comm == null)
				freeSendMsgLock(poolable);
		}

		try {
			opt = comm.sendMessage(msg);
		} catch (Exception e) {
			comm.close();
			comm.openConnection();
			opt = comm.sendMessage(msg);
		} finally {
			if (sendMsgLock != null && poolable != null) {
				try {
					sendMsgLock.freeObject(poolable);
				} catch (Exception e) {
				}
			}
			comm.close();
		}

		return opt;
	}

	/**
	 * @param msg
	 *            NSMessage
	 * @return NSMessageOpt
	 * @throws NetSignAgentException
	 */
	public NSMessageOpt sendMessageUsingLongConnection(NSMessage msg)
			throws NetSignAgentException {
		checkAllServices();
		NSMessageOpt opt = null;
		ServiceSelector ss = sm.select();
		Poolable poolable = null;
		try {
			if (sendMsgLock != null)
				poolable = sendMsgLock.getObject();
		} catch (Exception e1) {
			poolable = null;
		}
		ThinCommunitor comm = null;
		try {
			comm = getCommunitor(ss);
		} finally {
			if (comm == null)
				freeSendMsgLock(poolable);
		}

		try {
			opt = comm.sendMessage(msg);
		} catch (Exception e) {
			comm.close();
			try {
				comm.openConnection();
				opt = comm.sendMessage(msg);
			} catch (Exception e1) {
				comm.close();
				opt = sendMsgFailedHandle(msg, comm, sm.select());
			}
		} finally {
			// The communitor goes back to the pool even after a failure; without pooling the
			// shared conn is left open for the next call.
			if (NetSignAgentRes.isUseConnectionPool())
				pool.freeCommunitor(comm);
			if (sendMsgLock != null && poolable != null) {
				try {
					sendMsgLock.freeObject(poolable);
				} catch (Exception e) {
				}
			}
		}

		return opt;
	}

	/**
	 * @param msg
	 *            NSMessage
	 * @param comm
	 *            ThinCommunitor
	 * @param ss
	 *            ServiceSelector
	 * @throws NetSignAgentException
	 * @return NSMessageOpt
	 */
	private NSMessageOpt sendMsgFailedHandle(NSMessage msg,
			ThinCommunitor comm, ServiceSelector ss)
			throws NetSignAgentException {
		NSService ss1;
		// Tries each remaining service on the same communitor, closing it after every failure;
		// when the selector runs out, error -1006 is thrown.
		while ((ss1 = ss.nextService()) != null) {
			try {
				comm.setService(ss1);
				return comm.sendMessage(msg);
			} catch (Exception e) {
				if (comm != null) {
					comm.close();
				}
			}
		}
		throw new NetSignAgentException(-1006, "all service are inavailable");
	}

	/**
	 * @param ss
	 *            ServiceSelector
	 * @throws NetSignAgentException
	 * @return ThinCommunitor
	 */
	private ThinCommunitor getCommunitor(ServiceSelector ss)
			throws NetSignAgentException {
		if (NetSignAgentRes.isUseConnectionPool()) {
			return getPoolCommunitor(ss);
		} else {
			getThinCommunitor(ss);
			return conn;
		}
	}

	/**
	 * @param ss
	 *            ServiceSelector
	 * @throws NetSignAgentException
	 * @return ThinCommunitor
	 */
	private ThinCommunitor getPoolCommunitor(ServiceSelector ss)
			throws NetSignAgentException {
		int connection_mode = NetSignAgentRes.getConnectionMode();
		ThinCommunitor comm = pool.getCommunitor();
		boolean ok = false;
		try {
			if (comm.getService() == null) {
				ThinCommunitor.createThinCommunitor(ss, comm);
			} else if (connection_mode == 1) {
				NSService ss1 = ss.nextService();
				if (ss1 != null && !ss1.equals(comm.getService())) {
					comm.close();
					ss.reset();
					ThinCommunitor.createThinCommunitor(ss, comm);
				}
			}
			ok = true;
		} finally {
			// On any failure the communitor is handed back so the pool does not lose it.
			if (!ok)
				pool.freeCommunitor(comm);
		}

		return comm;
	}

	/**
	 * @param ss
	 *            ServiceSelector
	 * @throws NetSignAgentException
	 */
	private void getThinCommunitor(ServiceSelector ss)
			throws NetSignAgentException {
		int connection_mode = NetSignAgentRes.getConnectionMode();
		if (conn == null || conn.getService() == null) {
			ThinCommunitor.createThinCommunitor(ss, conn);
		} else if (connection_mode == 1) {
			// Unlike the pooled path, mode 1 here asks sm for a new selector rather than using ss.
			ServiceSelector ss1 = sm.select();
			NSService newss = ss1.nextService();
			if (newss != null && !newss.equals(conn.getService())) {
				conn.close();
				ss1.reset();
				ThinCommunitor.createThinCommunitor(ss1, conn);
			}
		}
	}

	/**
	 * @param ss
	 *            ServiceSelector
	 * @throws NetSignAgentException
	 * @return ThinCommunitor
	 */
	private ThinCommunitor createNewThinCommunitor(ServiceSelector ss)
			throws NetSignAgentException {
		NetSignAgentRes.getConnectionMode();
		ThinCommunitor comm = new ThinCommunitor();
		ThinCommunitor.createThinCommunitor(ss, comm);

		return comm;
	}

	private synchronized void checkAllServices() {
		if (!NetSignAgentRes.isAutoTest()) {
			return;
		}
		// Elapsed time is clamped at zero in case the clock moved back; with interval 60000, last
		// check at 1000 and now 50000 it is 49000, so no tester starts.
		long current = System.currentTimeMillis() - lastCheck;
		current = current < 0 ? 0 : current;
		if (current >= NetSignAgentRes.getTestInterval()) {
			new Thread(new ServiceTester()).start();
			lastCheck = System.currentTimeMillis();
		}
	}

	public void closeCommunitor() {
		// Closes only the shared conn; pooled communitors stay open.
		if (conn != null)
			conn.close();
	}
}
