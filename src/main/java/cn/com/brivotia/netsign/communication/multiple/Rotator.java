package cn.com.brivotia.netsign.communication.multiple;

import cn.com.brivotia.netsign.base.AbstractMessage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * assemble sequence bytes to a AbstractMessage Object. Use the corresponding protocol.
 * @see AbstractMessage
 *
 */
public interface Rotator {
    public static final int MAX_RECEIVE_LENGTH = 50 * 1024 * 1024 * 16;
	
	public void write(AbstractMessage rq, DataOutputStream out) throws IOException;
	
	public AbstractMessage read(DataInputStream in) throws IOException, ClassNotFoundException;
	
}
