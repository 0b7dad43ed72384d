/*
 * Carries messages over one socket in whichever of three wire formats the peer chose, and hands
 * the byte work to a Rotator. Each recv reads a flag byte and builds a fresh Rotator for it. send
 * then reuses that Rotator, so a reply goes out in the format of the last request. Before any
 * recv, send uses the Byte2StringRotator format chosen by the initial flag.
 */
package cn.com.brivotia.netsign.communication.multiple;

import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.communication.Communicator;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class MultiCommunicator implements Communicator {

	private static final byte C1 = 0x01;

	private static final byte C2 = 0x02;
	
	private static final byte DEFAULT_COMM_FLAG = 0x00;

	private Socket socket = null;

	private DataOutputStream out = null;

	private DataInputStream in = null;

	private Rotator rotator = null;

	private byte flag = C2;

	public MultiCommunicator(Socket s) {
		socket = s;
		try {
			out = new DataOutputStream(socket.getOutputStream());
			in = new DataInputStream(socket.getInputStream());
		} catch (IOException e) {
			ConsoleLogger.logException(e);
		}
	}

	/**
	 * Maps flag 0 to ObjectRotator, 1 to ByteRotator and 2 to Byte2StringRotator; any other value
	 * yields null.
	 */
	private Rotator getRotator(byte r) {
		if (r == 0x00) {
			return new ObjectRotator();
		} else {
			if (r == 0x01) {
				return new ByteRotator();
			} else {
				if (r == 0x02) {
					return new Byte2StringRotator();
				} else {
					return null;
				}
			}
		}
	}

	public void close() throws IOException {
		socket.close();
	}

	public boolean isClosed() {
		if (socket == null) {
			return true;
		} else {
			return socket.isClosed();
		}
	}

	public void send(AbstractMessage msg) throws IOException {
		if (rotator == null)
			rotator = getRotator(flag);
		rotator.write(msg, out);
	}

	public AbstractMessage recv() throws IOException, ClassNotFoundException {
		flag = parseFlag();
		rotator = getRotator(flag);
		return rotator.read(in);
	}

	/**
	 * Accepts a raw byte 0, 1 or 2, or the matching ASCII digit: '2' (0x32) becomes "2" and parses
	 * to 2. A digit such as '7' parses but is then rejected, and a non-digit fails to parse; both
	 * end in IOException.
	 */
	private byte parseFlag() throws IOException {
		flag = in.readByte();
		// the flag may also arrive as an ASCII digit
		if (flag != C1 && flag != C2 && flag != DEFAULT_COMM_FLAG) {
			try {
				flag = (byte) Integer.parseInt(Character.toString((char) flag));
			} catch (Exception e) {
				throw new IOException("Unsupport protocol");
			}
		}
		if (flag == C1 || flag == C2 || flag == DEFAULT_COMM_FLAG)
			return flag;
		else
			throw new IOException("Unsupport protocol");
	}

}
