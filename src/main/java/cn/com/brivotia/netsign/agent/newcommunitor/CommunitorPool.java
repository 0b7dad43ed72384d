/*
 * Holds idle ThinCommunitor objects, first filled with getMaxPoolSize unbound ones. getCommunitor
 * waits on the pool's monitor until one is idle and takes the most recently freed; freeCommunitor
 * adds one back and wakes waiters, or closes it instead when more than the maximum are already
 * idle.
 */
package cn.com.brivotia.netsign.agent.newcommunitor;

import cn.com.brivotia.netsign.agent.NetSignAgentRes;

import java.util.ArrayList;

public class CommunitorPool {

	private ArrayList connections;

	public CommunitorPool() {
		connections = new ArrayList();
		int n = NetSignAgentRes.getMaxPoolSize();
		for (int i = 0; i < n; i++)
			connections.add(new ThinCommunitor());
	}

	public synchronized void freeCommunitor(AgentCommunitor ac) {
		if (connections.size() > NetSignAgentRes.getMaxPoolSize()) {
			ac.close();
		} else {
			connections.add(ac);
			notifyAll();
		}
	}

	public synchronized ThinCommunitor getCommunitor() {
		try {
			while (connections.size() == 0)
				wait();
			return (ThinCommunitor) connections.remove(connections.size() - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String toString() {
		if (connections == null || connections.size() == 0)
			return "";
		StringBuffer str = new StringBuffer();
		int n = connections.size();
		for (int i = 0; i < n; i++) {
			str.append(new StringBuffer(connections.get(i).toString())
					.append("\n").toString());
		}
		return str.toString();
	}
}
