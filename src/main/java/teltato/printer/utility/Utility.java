package teltato.printer.utility;

public class Utility {

	/**
	 * Bytes as upper-case hex separated by spaces, e.g. {0x1b, 0x40} gives "1B 40"; null gives "".
	 */
	public static String toHexString(byte[] data) {
		if (data == null) return "";
		StringBuilder sb = new StringBuilder(data.length * 3);
		for (int i = 0; i < data.length; i++) {
			if (i > 0) sb.append(' ');
			sb.append(String.format("%02X", data[i] & 0xff));
		}
		return sb.toString();
	}
}
