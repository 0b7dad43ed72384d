/*
 * Stand-in device behind the "pos" system service (IPosManager): the security processor with its
 * magnetic stripe reader, PIN pad and USB tty ports. It keeps every packet it was sent (packets)
 * and every byte written to a tty (ttyOut), and answers from what a test or run gives it: a card
 * swiped with swipe(...), a PIN block with enterPin(...), tty input with feedTty(...). A test
 * registers it as the "pos" service (e.g. ShadowServiceManager.addBinderService).
 */
package cn.com.android.pos;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PosManagerStandIn extends IPosManager.Stub {
	private static final byte MODULE_MAG = 0x03;

	/** Every packet sent, as "module cmd sub:data" in hex. */
	public final List<String> packets = Collections.synchronizedList(new ArrayList<>());
	public final ByteArrayOutputStream ttyOut = new ByteArrayOutputStream();
	private final ByteArrayOutputStream ttyIn = new ByteArrayOutputStream();

	private byte[][] card;
	private byte[] pinBlock;
	private int pinResult = -99;

	/** Swipes a card: its tracks stay readable until read once or reset. */
	public synchronized void swipe(String track1, String track2, String track3) {
		card = new byte[][] { bytes(track1), bytes(track2), bytes(track3) };
	}

	/** Finishes a pending PIN entry with the given PIN block. */
	public synchronized void enterPin(byte[] block) {
		pinBlock = block;
		pinResult = 0;
	}

	public synchronized void feedTty(byte[] data) {
		ttyIn.write(data, 0, data.length);
	}

	private static byte[] bytes(String s) {
		return s == null ? new byte[0] : s.getBytes();
	}

	@Override
	public synchronized int packetComm(byte subModId, byte cmdCode, byte cmdSubCode, byte[] data, int dataLen, byte[] revData, int timeOut) {
		StringBuilder sb = new StringBuilder(String.format("%02X %02X %02X:", subModId, cmdCode, cmdSubCode));
		for (int i = 0; data != null && i < dataLen; i++) sb.append(String.format("%02X", data[i]));
		packets.add(sb.toString());
		if (subModId != MODULE_MAG) {
			return reply(revData, 2, null);
		}
		switch (cmdCode) {
			case 0x01: // open
			case 0x05: // close
				return reply(revData, 0, null);
			case 0x03: // reset
				card = null;
				return reply(revData, 0, null);
			case 0x04: // swiped?
				return reply(revData, card != null ? 0 : 1, null);
			case 0x02: // read
				if (card == null) return reply(revData, 1, null);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				out.write(card[0].length);
				out.write(card[1].length);
				out.write(card[2].length);
				for (byte[] t : card) out.write(t, 0, t.length);
				card = null;
				return reply(revData, 0, out.toByteArray());
			default:
				return reply(revData, 2, null);
		}
	}

	/** 4-byte big-endian result code, then the data; returns the reply length. */
	private static int reply(byte[] rev, int code, byte[] payload) {
		rev[0] = (byte) (code >> 24);
		rev[1] = (byte) (code >> 16);
		rev[2] = (byte) (code >> 8);
		rev[3] = (byte) code;
		int n = payload == null ? 0 : Math.min(payload.length, rev.length - 4);
		if (n > 0) System.arraycopy(payload, 0, rev, 4, n);
		return 4 + n;
	}

	@Override
	public synchronized void Ped_GetPin(String hint, boolean isEnter, int keyboardMode, String cardNo, String amount, byte pinBypass,
			byte[] dataIn, byte[] pinBlock, byte ksIndex, byte keyType, int pinType, byte encryptMode, byte pinBlockType) {
		this.pinBlock = null;
		pinResult = -99;
	}

	@Override
	public synchronized int getPedPinResult(byte[] result) {
		if (pinResult == 0 && pinBlock != null) {
			System.arraycopy(pinBlock, 0, result, 0, Math.min(pinBlock.length, result.length));
		}
		return pinResult;
	}

	@Override
	public synchronized void cancelPedPin() {
		pinResult = -1;
	}

	@Override
	public int OpenUsbTtyPort(int index) {
		return 0;
	}

	@Override
	public int SetUsbTtyPortParams(int index, byte[] para, int len) {
		return 0;
	}

	@Override
	public synchronized int WriteUsbTtyPort(int index, byte[] data, int len) {
		ttyOut.write(data, 0, len);
		return len;
	}

	@Override
	public synchronized int ReadUsbTtyPort(int index, byte[] data, int len) {
		byte[] in = ttyIn.toByteArray();
		int n = Math.min(len, in.length);
		System.arraycopy(in, 0, data, 0, n);
		ttyIn.reset();
		ttyIn.write(in, n, in.length - n);
		return n;
	}

	@Override
	public int FlushUsbTtyPort(int index) {
		return 0;
	}

	@Override
	public int TcdrainUsbTtyPort(int index) {
		return 0;
	}

	@Override
	public int CloseUsbTtyPort(int index) {
		return 0;
	}
}
