/*
 * Satisfies Communicator with no effect: it always reports itself closed, sends nothing and
 * receives null.
 */
package cn.com.brivotia.netsign.communication;

import cn.com.brivotia.netsign.base.AbstractMessage;

public class XMLCommunicator implements Communicator {

	public void close() {
		//NOP
	}
	
	public boolean isClosed() {
		return true;
	}

	public void send(AbstractMessage rm) {
		//NOP
	}
	
	public AbstractMessage recv() {
		return null;
	}	
}
