package teltato.printer.print;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into printer dot data: mono raster rows (1 bit a dot, MSB first,
 * bytesOfWidth(width) bytes a row), or with mode 24 complete ESC * 33 (24-dot double density)
 * bands for dot matrix printing.
 */
public class BitmapManager {

	/** The dot-matrix band mode of bitmap2printerData. */
	private static final int MODE_24_DOT = 24;

	public static int bytesOfWidth(int width) {
		return (width + 7) / 8;
	}

	/** The height of the bitmap once scaled to width, keeping its aspect ratio. */
	public static int getBitmapHeight(Bitmap bitmap, int width) {
		if (bitmap.getWidth() == 0) return 0;
		return (int) Math.round((double) bitmap.getHeight() * width / bitmap.getWidth());
	}

	/**
	 * @param density   the threshold (1 to 255; 0 or less means 128): a darker pixel prints
	 * @param mode      a TeltaTo.DIRECTION_*_DEGREE_ROTATION (0 to 3), or 24 for ESC * bands
	 * @param threshold true for a plain threshold, false for error-diffusion dithering
	 */
	public static byte[] bitmap2printerData(Bitmap bitmap, int width, int density, int mode, boolean threshold) {
		Bitmap src = bitmap;
		if (mode >= 1 && mode <= 3) {
			Matrix m = new Matrix();
			m.postRotate(90 * mode);
			src = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		}
		int height = getBitmapHeight(src, width);
		Bitmap scaled = Bitmap.createScaledBitmap(src, width, Math.max(height, 1), true);
		boolean[][] dots = toMono(scaled, width, height, density <= 0 ? 128 : Math.min(density, 255), threshold);
		return mode == MODE_24_DOT ? toColumnBands(dots, width, height) : toRaster(dots, width, height);
	}

	private static boolean[][] toMono(Bitmap bmp, int width, int height, int level, boolean threshold) {
		int[] row = new int[width];
		float[][] gray = new float[height][width];
		for (int y = 0; y < height; y++) {
			bmp.getPixels(row, 0, width, 0, y, width, 1);
			for (int x = 0; x < width; x++) {
				int p = row[x];
				int a = Color.alpha(p);
				float g = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000f;
				gray[y][x] = 255 - (255 - g) * a / 255f; // transparent counts as white
			}
		}
		boolean[][] dots = new boolean[height][width];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				float g = gray[y][x];
				boolean black = g < level;
				dots[y][x] = black;
				if (!threshold) {
					float err = g - (black ? 0 : 255);
					if (x + 1 < width) gray[y][x + 1] += err * 7 / 16;
					if (y + 1 < height) {
						if (x > 0) gray[y + 1][x - 1] += err * 3 / 16;
						gray[y + 1][x] += err * 5 / 16;
						if (x + 1 < width) gray[y + 1][x + 1] += err / 16;
					}
				}
			}
		}
		return dots;
	}

	private static byte[] toRaster(boolean[][] dots, int width, int height) {
		int bw = bytesOfWidth(width);
		byte[] out = new byte[bw * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (dots[y][x]) out[y * bw + x / 8] |= (byte) (0x80 >> (x % 8));
			}
		}
		return out;
	}

	private static byte[] toColumnBands(boolean[][] dots, int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x1b);
		out.write(0x33);
		out.write(24); // line spacing of one band
		for (int top = 0; top < height; top += 24) {
			out.write(0x1b);
			out.write(0x2a);
			out.write(33);
			out.write(width & 0xff);
			out.write(width >> 8);
			for (int x = 0; x < width; x++) {
				for (int k = 0; k < 3; k++) {
					int b = 0;
					for (int bit = 0; bit < 8; bit++) {
						int y = top + k * 8 + bit;
						if (y < height && dots[y][x]) b |= 0x80 >> bit;
					}
					out.write(b);
				}
			}
			out.write(0x0a);
		}
		out.write(0x1b);
		out.write(0x32); // default line spacing
		return out.toByteArray();
	}
}
