/*
 * Describes a two-way message channel: send and recv carry AbstractMessage objects, while close
 * and isClosed govern the underlying connection.
 */
package cn.com.brivotia.netsign.communication;

import cn.com.brivotia.netsign.base.AbstractMessage;

import java.io.IOException;

public interface Communicator {

	public void close() throws IOException;

	public boolean isClosed();

	public void send(AbstractMessage rm) throws IOException;

	public AbstractMessage recv() throws IOException, ClassNotFoundException;
	
}
