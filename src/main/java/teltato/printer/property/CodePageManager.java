/*
 * Turns text into bytes for a printer code page. The printer's code page number is mapped to a
 * Java charset name, which falls back to IBM437 when the runtime does not support it. The text is
 * then encoded with that charset. Numbers the switch does not list also get IBM437.
 */
package teltato.printer.property;

import java.nio.charset.Charset;

/**
 * Encodes text in the printer code page chosen by its TeltaTo.CODE_PAGE_* / DOUBLE_BYTE_FONT_*
 * number. Pages without a Java charset fall back to the nearest one listed here, and to IBM437.
 */
public class CodePageManager {

	/**
	 * Several printer numbers share one charset: 20 to 26 all give x-IBM874, and 30, 31 and 52
	 * give windows-1258.
	 */
	private static String charsetName(int codePage) {
		switch (codePage) {
			case 0: return "IBM437";
			case 1: return "JIS_X0201";
			case 2: return "IBM850";
			case 3: return "IBM860";
			case 4: return "IBM863";
			case 5: return "IBM865";
			case 11:
			case 38: return "IBM869";
			case 12:
			case 13: return "IBM857";
			case 14: return "x-IBM737";
			case 15: return "ISO-8859-7";
			case 16: return "windows-1252";
			case 17: return "IBM866";
			case 18: return "IBM852";
			case 19: return "IBM00858";
			case 20: case 21: case 22: case 23: case 24: case 25: case 26: return "x-IBM874";
			case 30:
			case 31:
			case 52: return "windows-1258";
			case 32: return "x-IBM720";
			case 33:
			case 42:
			case 43: return "IBM775";
			case 34: return "IBM855";
			case 35: return "IBM861";
			case 36: return "IBM862";
			case 37: return "IBM864";
			case 39: return "ISO-8859-2";
			case 40: return "ISO-8859-15";
			case 41: return "x-IBM1098";
			case 44: return "x-IBM1125";
			case 45: return "windows-1250";
			case 46:
			case 53: return "windows-1251";
			case 47: return "windows-1253";
			case 48: return "windows-1254";
			case 49: return "windows-1255";
			case 50: return "windows-1256";
			case 51: return "windows-1257";
			case 124: return "EUC-KR";
			case 125: return "Big5";
			case 126: return "GB2312";
			case 127: return "Shift_JIS";
			// Any number not listed, negative ones included, is encoded as IBM437.
			default: return "IBM437";
		}
	}

	public static byte[] getBytes(String value, int codePage) {
		// Null text gives an empty array rather than an exception.
		if (value == null) return new byte[0];
		String name = charsetName(codePage);
		// Charsets with an x- prefix may be missing on a runtime, so support is checked before
		// forName.
		Charset charset = Charset.isSupported(name) ? Charset.forName(name) : Charset.forName("IBM437");
		// String.getBytes(Charset) replaces characters the charset cannot encode with its
		// replacement bytes instead of throwing.
		return value.getBytes(charset);
	}
}
