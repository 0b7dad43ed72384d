/*
 * Reads and writes an AbstractMessage as Java serialization, framed by a zero flag byte and a
 * four-byte length. read starts at the length because its caller has already consumed the flag
 * byte. write emits all three parts itself.
 */
package cn.com.brivotia.netsign.communication.multiple;

import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.communication.MessageInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * assemble sequence bytes to a AbstractMessage Object. Uses Java serialization of AbstractMessage.
 * @see AbstractMessage
 *
 */
public class ObjectRotator implements Rotator {

	public AbstractMessage read(DataInputStream in) throws IOException,
			ClassNotFoundException {

		int len = in.readInt();
		if (len < 0 || len > MAX_RECEIVE_LENGTH) {
			throw new IOException("Illegal length received :" + len);
		}
		byte[] b = new byte[len];
		int left = len;
		byte[] temp;
		int l1;
		// The scratch buffer is the smaller of the message length and 10 KiB.
		if (len > (1024 * 10)) 
			temp = new byte[1024 * 10];
		else
			temp = new byte[len];
		
		while (left > 0) {
			l1 = in.read(temp);
			if (l1 < 0) {
				throw new EOFException("read EOF,client close socket.");
			}
			System.arraycopy(temp, 0, b, len - left, l1);
			left -= l1;
		}
		System.currentTimeMillis();
		ObjectInputStream object_in = new MessageInputStream(
				new ByteArrayInputStream(b));
		try {
			AbstractMessage  rm = (AbstractMessage) object_in.readObject();
			// The size adds the one flag byte and four length bytes to the body, so a 1000-byte
			// body records 1005.
			rm.setSize(len + 5);
			return rm;
		} finally {
			object_in.close();
		}
	}

	public void write(AbstractMessage req, DataOutputStream out)
			throws IOException {
		System.currentTimeMillis();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		try {
			oos.writeObject(req);
			oos.flush();
			byte[] b = baos.toByteArray();
			// A zero flag makes MultiCommunicator on the receiving side choose ObjectRotator.
			out.writeByte(0x00);
			out.flush();
			out.writeInt(b.length);
			out.flush();
			out.write(b);
			out.flush();
		} finally {
			oos.close();
		}
	}

}
