package teltato.printer.print;

import java.io.ByteArrayOutputStream;

/**
 * Compressed raster image command: GS v 1 0 xL xH yL yH, the 4-byte (low first) length of the
 * compressed data, then each raster row PackBits-encoded (a control byte n: 0..127 copies the next
 * n + 1 bytes, -1..-127 repeats the next byte 1 - n times).
 */
public class RunLengthEncoding {

	public static byte[] encode(byte[] raster, int width, int height) {
		int bw = BitmapManager.bytesOfWidth(width);
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for (int y = 0; y < height; y++) {
			packRow(raster, y * bw, bw, data);
		}
		int len = data.size();
		ByteArrayOutputStream out = new ByteArrayOutputStream(len + 12);
		out.write(0x1d);
		out.write(0x76);
		out.write(0x31);
		out.write(0x00);
		out.write(bw & 0xff);
		out.write(bw >> 8);
		out.write(height & 0xff);
		out.write(height >> 8);
		out.write(len & 0xff);
		out.write((len >> 8) & 0xff);
		out.write((len >> 16) & 0xff);
		out.write((len >> 24) & 0xff);
		byte[] d = data.toByteArray();
		out.write(d, 0, d.length);
		return out.toByteArray();
	}

	private static void packRow(byte[] src, int start, int len, ByteArrayOutputStream out) {
		int i = 0;
		while (i < len) {
			int run = 1;
			while (i + run < len && run < 128 && src[start + i + run] == src[start + i]) run++;
			if (run > 1) {
				out.write(1 - run);
				out.write(src[start + i]);
				i += run;
			} else {
				int litStart = i;
				int lit = 0;
				while (i < len && lit < 128 && !(i + 1 < len && src[start + i] == src[start + i + 1])) {
					i++;
					lit++;
				}
				if (lit == 0) { // a pair starts here; let the run branch take it
					continue;
				}
				out.write(lit - 1);
				out.write(src, start + litStart, lit);
			}
		}
	}
}
