package teltato.printer.print;

import java.io.ByteArrayOutputStream;

/**
 * ESC/POS barcode commands. The builders return null for arguments out of range.
 */
public class BarCodeManager {

	/** Byte capacity of a version 40 QR code for error correction L, M, Q, H. */
	private static final int[] QR_BYTE_CAPACITY = { 2953, 2331, 1663, 1273 };

	/** Set by getQrCode when the data is longer than the code can hold. */
	private static boolean overFlow;

	public static boolean isOverFlow() {
		return overFlow;
	}

	/**
	 * GS w/h/H/f then GS k m n data, with symbology m 65 (UPC-A) to 73 (CODE128); CODE128 data
	 * without a code set gets "{B".
	 */
	public static byte[] get1DBarCode(byte[] data, int symbology, int width, int height, int textPosition, int textSize) {
		if (data == null || data.length == 0 || symbology < 65 || symbology > 73 || width < 2 || width > 6
				|| height < 1 || height > 255 || textPosition < 0 || textPosition > 3) {
			return null;
		}
		byte[] content = data;
		if (symbology == 73 && data[0] != '{') {
			content = new byte[data.length + 2];
			content[0] = '{';
			content[1] = 'B';
			System.arraycopy(data, 0, content, 2, data.length);
		}
		if (content.length > 255) return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		write(out, 0x1d, 0x77, width);
		write(out, 0x1d, 0x68, height);
		write(out, 0x1d, 0x48, textPosition);
		write(out, 0x1d, 0x66, textSize == 0 ? 0 : 1);
		write(out, 0x1d, 0x6b, symbology, content.length);
		out.write(content, 0, content.length);
		return out.toByteArray();
	}

	/**
	 * QR code, GS ( k cn 49: model (0x31/0x32), module size 1..16, error correction 0x30..0x33,
	 * store and print. structuredAppend is not sent (0 for a single symbol).
	 */
	public static byte[] getQrCode(byte[] data, int moduleSize, int errorCorrectionLevel, int model, int structuredAppend) {
		overFlow = false;
		if (data == null || moduleSize < 1 || moduleSize > 16 || errorCorrectionLevel < 0x30 || errorCorrectionLevel > 0x33
				|| (model != 0x31 && model != 0x32)) {
			return null;
		}
		overFlow = data.length > QR_BYTE_CAPACITY[errorCorrectionLevel - 0x30];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		write(out, 0x1d, 0x28, 0x6b, 4, 0, 0x31, 0x41, model, 0);
		write(out, 0x1d, 0x28, 0x6b, 3, 0, 0x31, 0x43, moduleSize);
		write(out, 0x1d, 0x28, 0x6b, 3, 0, 0x31, 0x45, errorCorrectionLevel);
		store(out, 0x31, data);
		write(out, 0x1d, 0x28, 0x6b, 3, 0, 0x31, 0x51, 0x30);
		return out.toByteArray();
	}

	/**
	 * PDF417, GS ( k cn 48: module width 2..8, error correction level 0..8, store and print.
	 */
	public static byte[] getPdf417(byte[] data, int moduleSize, int errorCorrectionLevel) {
		int module = Math.min(Math.max(moduleSize, 2), 8);
		int level = Math.min(Math.max(errorCorrectionLevel, 0), 8);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		write(out, 0x1d, 0x28, 0x6b, 3, 0, 0x30, 0x43, module);
		write(out, 0x1d, 0x28, 0x6b, 4, 0, 0x30, 0x45, 0x30, 0x30 + level);
		store(out, 0x30, data);
		write(out, 0x1d, 0x28, 0x6b, 3, 0, 0x30, 0x51, 0x30);
		return out.toByteArray();
	}

	/**
	 * Data Matrix, GS ( k cn 54: module size 1..16, store and print.
	 */
	public static byte[] getDataMatrix(byte[] data, int moduleSize) {
		int module = Math.min(Math.max(moduleSize, 1), 16);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		write(out, 0x1d, 0x28, 0x6b, 3, 0, 0x36, 0x43, module);
		store(out, 0x36, data);
		write(out, 0x1d, 0x28, 0x6b, 3, 0, 0x36, 0x51, 0x30);
		return out.toByteArray();
	}

	private static void store(ByteArrayOutputStream out, int cn, byte[] data) {
		int len = data.length + 3;
		write(out, 0x1d, 0x28, 0x6b, len & 0xff, (len >> 8) & 0xff, cn, 0x50, 0x30);
		out.write(data, 0, data.length);
	}

	private static void write(ByteArrayOutputStream out, int... bytes) {
		for (int b : bytes) out.write(b);
	}
}
