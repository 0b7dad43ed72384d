/*
 * Declares a link that is opened, exchanges an NSMessage for an NSMessageOpt reply, and is closed;
 * open and send failures raise NetSignAgentException.
 */
package cn.com.brivotia.netsign.agent.newcommunitor;

import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.base.NSMessageOpt;

public interface AgentCommunitor {
	
	void openConnection() throws NetSignAgentException;

	NSMessageOpt sendMessage(NSMessage msg) throws NetSignAgentException;

	void close();

}
