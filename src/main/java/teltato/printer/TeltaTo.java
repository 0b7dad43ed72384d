package teltato.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.BitSet;

import teltato.printer.charset.Uni_0600;
import teltato.printer.connectivity.ConnectivityManager;
import teltato.printer.print.BarCodeManager;
import teltato.printer.print.BitmapManager;
import teltato.printer.print.RunLengthEncoding;
import teltato.printer.property.CodePageManager;
import teltato.printer.service.PrinterHandler;
import teltato.printer.service.ServiceManager;
import teltato.printer.utility.Command;
import teltato.printer.utility.Utility;
import teltato.printer.utility.Wplog;

/**
 * Class for connecting the application to a printer(Wp) and sending commands to the printer
 */
public class TeltaTo {
	// Debugging
	public static final String TAG = "TeltaToSDK";
	public static boolean D = false;
	public static final boolean Cmd_Debug = false;
	public static boolean L = false;
	public static boolean SocketErr = false;
	public static Wplog sdklog;
	public static byte[] D_buf = new byte[50];
	// connectivity establishment type between application and printer
	public static final int TYPE_USB = 0;
	public static final int TYPE_BLUETOOTH = 1;
	public static final int TYPE_TCP = 2;
	/**
	 * Shared by all instances. The find and connect calls set it, and Net_connect and
	 * Net_disconnect act only when it is TYPE_TCP.
	 */
	public static byte Device_type = TYPE_USB;

	// selected printer name
	public static String SelectDevice;

	/**
	 * Starts at 0 (CODE_PAGE_437_USA) until SelectCodePage is called. printText and the Thai
	 * conversion encode with it, while printDotMatrixText asks the service manager instead.
	 */
	public static int CodePageValue;
	/**
	 * Only SelectCharSet stores this value, and no printer command is sent for it.
	 */
	public static int CharSetValue;
	
	/**
	 * These are the sample-size limits for printDotMatrixBitmap; 1662 is also the band height in
	 * printRasterBitImage.
	 */
	private static final int MAX_BITMAP_WIDTH = 640;
	private static final int MAX_BITMAP_HEIGHT = 1662;
	private static final int MAX_BITMAP_SIZE = 196480; // bit image would be limited to 196480 bytes
	/**
	 * The upper bound of the image data in defineNvImage, the largest value of a 2-byte length.
	 */
	private static final int MAX_NV_GRAPHIC_SIZE = 65535;
	//cash drawer connector pin
	public static final int DRAWER_CONNECTOR_PIN2 = 0x00;
	public static final int DRAWER_CONNECTOR_PIN5 = 0x01;
	//message
	public static final int PROCESS_NONE = 0;
	public static final int PROCESS_RESPONSE = 1;
	
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	public static final int MESSAGE_LOG = 6;
	public static final int MESSAGE_BLUETOOTH_DEVICE_SET = 7;
	public static final int MESSAGE_PRINT_COMPLETE = 8;
	public static final int MESSAGE_COMPLETE_PROCESS_BITMAP = 9;
	public static final int MESSAGE_USB_DEVICE_SET = 10;
	public static final int MESSAGE_USB_SERIAL_SET = 11;
	public static final int MESSAGE_NETWORK_DEVICE_SET = 12;
	public static final int MESSAGE_ERROR_INVALID_ARGUMENT = 13;
	public static final int MESSAGE_ERROR_OUT_OF_MEMORY = 14;
	public static final int MESSAGE_ERROR_NV_MEMORY_CAPACITY = 15;
	public static final int MESSAGE_ERROR_CLASSES_NOT_FOUND = 16;
	public static final int MESSAGE_NOTICE_MSG = 17;

	public static final String KEY_STRING_DEVICE_NAME = "device_name";
	public static final String KEY_STRING_TOAST = "toast";
	public static final String KEY_STRING_CODE_PAGE = "code_page";
	public static final String KEY_STRING_MSR_TRACK1 = "msr_track1";
	public static final String KEY_STRING_MSR_TRACK2 = "msr_track2";
	public static final String KEY_STRING_MSR_TRACK3 = "msr_track3";
	public static final String KEY_STRING_DIRECT_IO = "direct_io";
	public static final String KEY_STRING_PRINTER_ID = "printer_id";
	public static final String KEY_STRING_MONO_PIXELS = "mono_pixels";
	public static final String NV_IMAGE_KEY_CODES = "nv_image_key_codes";

	public static final int MSR_MODE_TRACK123_COMMAND = 0x41;
	public static final int MSR_MODE_TRACK1_AUTO = 0x42;
	public static final int MSR_MODE_TRACK2_AUTO = 0x43;
	public static final int MSR_MODE_TRACK3_AUTO = 0x44;
	public static final int MSR_MODE_TRACK12_AUTO = 0x45;
	public static final int MSR_MODE_TRACK23_AUTO = 0x46;
	public static final int MSR_MODE_TRACK123_AUTO = 0x47;
	public static final int MSR_MODE_NOT_USED = 0x48;

	//command key
	public static final String EXECUTE_DIRECT_IO = "EXECUTE_DIRECT_IO";
	private static final String SDK_VERSION = "1.0.12-";

	
	// code pages
	public static final byte CODE_PAGE_437_USA = 0;
	public static final byte CODE_PAGE_KATAKANA = 1;
	public static final byte CODE_PAGE_850_MULTILINGUAL = 2;
	public static final byte CODE_PAGE_860_PORTUGUESE = 3;
	public static final byte CODE_PAGE_863_CANADIAN_FRENCH = 4;
	public static final byte CODE_PAGE_865_NORDIC = 5;
	public static final byte CODE_PAGE_851_GREEK = 11;
	public static final byte CODE_PAGE_853_TURKISH = 12;
	public static final byte CODE_PAGE_857_TURKISH = 13;
	public static final byte CODE_PAGE_737_GREEK = 14;
	public static final byte CODE_PAGE_ISO8859_7_GREEK = 15;
	public static final byte CODE_PAGE_1252_LATIN1 = 16;
	public static final byte CODE_PAGE_866_CYRILLIC2 = 17;
	public static final byte CODE_PAGE_852_LATIN2 = 18;
	public static final byte CODE_PAGE_858_EURO = 19;
	public static final byte CODE_PAGE_KU42_THAI42 = 20;
	public static final byte CODE_PAGE_TIS11_THAI11 = 21;
	public static final byte CODE_PAGE_TIS13_THAI13 = 22;
	public static final byte CODE_PAGE_THAI14 = 23;
	public static final byte CODE_PAGE_THAI16 = 24;
	public static final byte CODE_PAGE_THAI17 = 25;
	public static final byte CODE_PAGE_THAI18 = 26;
	public static final byte CODE_PAGE_TCVN_3_VIETNAM = 30;
	public static final byte CODE_PAGE_TCVN_3_VIETNAM_II = 31;
	public static final byte CODE_PAGE_PC720_ARABIC = 32;
	public static final byte CODE_PAGE_775_BALTIC = 33;
	public static final byte CODE_PAGE_PC855_CYRILLIC = 34;
	public static final byte CODE_PAGE_PC861_ICELAND = 35;
	public static final byte CODE_PAGE_PC862_HEBREW = 36;
	public static final byte CODE_PAGE_864_ARABIC = 37;
	public static final byte CODE_PAGE_PC869_GREEK = 38;
	public static final byte CODE_PAGE_ISO8859_2_EURO = 39;
	public static final byte CODE_PAGE_ISO8859_15_LATIN9 = 40;
	public static final byte CODE_PAGE_PC1098_FARSI = 41;
	public static final byte CODE_PAGE_PC1118_LITHUANIAN = 42;
	public static final byte CODE_PAGE_PC1119_LITHUANIAN = 43;
	public static final byte CODE_PAGE_PC1125_UKRAINIAN = 44;
	public static final byte CODE_PAGE_WPC1250_EURO = 45;
	public static final byte CODE_PAGE_WPC1251_CYRILLIC = 46;
	public static final byte CODE_PAGE_WPC1253_CREEK = 47;
	public static final byte CODE_PAGE_WPC1254_TURKISH = 48;
	public static final byte CODE_PAGE_WPC1255_HEBREW = 49;
	public static final byte CODE_PAGE_WPC1256_ARABIC = 50;
	public static final byte CODE_PAGE_WPC1257_BALTIC = 51;
	public static final byte CODE_PAGE_WPC1258_VIETNAMESE = 52;
	public static final byte CODE_PAGE_KZ1048_KAZAKHSTAN = 53;

	// double byte fonts
	public static final byte DOUBLE_BYTE_FONT_KS5601 = 124;
	public static final byte DOUBLE_BYTE_FONT_BIG5 = 125;
	public static final byte DOUBLE_BYTE_FONT_GB2312 = 126;
	public static final byte DOUBLE_BYTE_FONT_SHIFT_JIS = 127;

	// alignment constants
	public static final int ALIGNMENT_LEFT = 0;
	public static final int ALIGNMENT_CENTER = 1;
	public static final int ALIGNMENT_RIGHT = 2;

	// directions of bitmap rotation
	public static final int DIRECTION_0_DEGREE_ROTATION = 0;
	public static final int DIRECTION_90_DEGREE_ROTATION = 1;
	public static final int DIRECTION_180_DEGREE_ROTATION = 2;
	public static final int DIRECTION_270_DEGREE_ROTATION = 3;

	// print density
	public static final int PRINT_DENSITY_LIGHT = 0;
	public static final int PRINT_DENSITY_DEFAULT = 1;
	public static final int PRINT_DENSITY_DARK = 2;

	// printing speed
	public static final int PRINT_SPEED_LOW = 0;
	public static final int PRINT_SPEED_MEDIUM = 1;
	public static final int PRINT_SPEED_HIGH = 2;

	// print colors
	public static final int COLOR_BLACK = 0;
	public static final int COLOR_RED = 1;

	// text attribute constants
	public static final int TEXT_ATTRIBUTE_FONT_A = 0;
	/**
	 * FONT_A is 0, meaning no font bit. The flags are ORed together.
	 */
	public static final int TEXT_ATTRIBUTE_FONT_B = 1;
	public static final int TEXT_ATTRIBUTE_FONT_C = 2;
	public static final int TEXT_ATTRIBUTE_UNDERLINE1 = 4;
	public static final int TEXT_ATTRIBUTE_UNDERLINE2 = 8;
	public static final int TEXT_ATTRIBUTE_EMPHASIZED = 16;
	public static final int TEXT_ATTRIBUTE_REVERSE = 32;
	public static final int TEXT_ATTRIBUTE_REVERSE_ORDER = 64;

	// size constants
	public static final int TEXT_SIZE_HORIZONTAL1 = 0x00;
	/**
	 * The horizontal factor sits in the high nibble and the vertical factor in the low nibble. OR
	 * one of each: TEXT_SIZE_HORIZONTAL2 | TEXT_SIZE_VERTICAL2 = 0x11 gives double width and
	 * height.
	 */
	public static final int TEXT_SIZE_HORIZONTAL2 = 0x10;
	public static final int TEXT_SIZE_HORIZONTAL3 = 0x20;
	public static final int TEXT_SIZE_HORIZONTAL4 = 0x30;
	public static final int TEXT_SIZE_HORIZONTAL5 = 0x40;
	public static final int TEXT_SIZE_HORIZONTAL6 = 0x50;
	public static final int TEXT_SIZE_HORIZONTAL7 = 0x60;
	public static final int TEXT_SIZE_HORIZONTAL8 = 0x70;

	public static final int TEXT_SIZE_VERTICAL1 = 0x00;
	public static final int TEXT_SIZE_VERTICAL2 = 0x01;
	public static final int TEXT_SIZE_VERTICAL3 = 0x02;
	public static final int TEXT_SIZE_VERTICAL4 = 0x03;
	public static final int TEXT_SIZE_VERTICAL5 = 0x04;
	public static final int TEXT_SIZE_VERTICAL6 = 0x05;
	public static final int TEXT_SIZE_VERTICAL7 = 0x06;
	public static final int TEXT_SIZE_VERTICAL8 = 0x07;

	/**
	 * These have the same values as TEXT_SIZE_VERTICAL*; printText_THAI copies one of them into
	 * both nibbles.
	 */
	public static final int TEXT_SIZE_1 = 0x00;
	public static final int TEXT_SIZE_2 = 0x01;
	public static final int TEXT_SIZE_3 = 0x02;
	public static final int TEXT_SIZE_4 = 0x03;
	public static final int TEXT_SIZE_5 = 0x04;
	public static final int TEXT_SIZE_6 = 0x05;
	public static final int TEXT_SIZE_7 = 0x06;
	public static final int TEXT_SIZE_8 = 0x07;

	// bitmap width constants
	public static final int BITMAP_WIDTH_FULL = -1;
	/**
	 * BITMAP_WIDTH_FULL (-1) means the printer's maximum width, and any other value up to 0 means
	 * the bitmap's own width. Positive widths above the maximum are reduced to it.
	 */
	public static final int BITMAP_WIDTH_NONE = 0;

	// printer status constants
	public static final int STATE_NONE = 0; // we're doing nothing
	public static final int STATE_CONNECTING = 1; // now connecting
	public static final int STATE_CONNECTED = 2; // now connected to a device
	// connect error constants
	public static final int MSG_CODE_1 = 1;
	public static final int MSG_CODE_2 = 2;
	public static final int MSG_CODE_3 = 3;
	public static final int MSG_CODE_DEVICE_NAME = 4;
	public static final int MSG_CODE_UNABLE_CONNECT = 5;
	public static final int MSG_CODE_CONNECT_LOST = 6;
	public static final int MSG_CODE_DISCONNECT = 7;
	public static final int PROCESS_SMART_CARD_SELECT = 0x26;

	// 1D barcode symbologies
	public static final int BAR_CODE_UPC_A = 65;
	public static final int BAR_CODE_UPC_E = 66;
	public static final int BAR_CODE_EAN13 = 67;
	public static final int BAR_CODE_EAN8 = 68;
	public static final int BAR_CODE_CODE39 = 69;
	public static final int BAR_CODE_ITF = 70;
	public static final int BAR_CODE_CODABAR = 71;
	public static final int BAR_CODE_CODE93 = 72;
	public static final int BAR_CODE_CODE128 = 73;

	// 2D barcode constants
	public static final int QR_CODE_MODEL1 = 0x31;
	public static final int QR_CODE_MODEL2 = 0x32;
	public static final int QR_CODE_ERROR_CORRECTION_LEVEL_L = 0x30;
	public static final int QR_CODE_ERROR_CORRECTION_LEVEL_M = 0x31;
	public static final int QR_CODE_ERROR_CORRECTION_LEVEL_Q = 0x32;
	public static final int QR_CODE_ERROR_CORRECTION_LEVEL_H = 0x33;
	public static final int MAXI_CODE_MODE2 = 0x32;
	public static final int MAXI_CODE_MODE3 = 0x33;
	public static final int MAXI_CODE_MODE4 = 0x34;

	public static final int HRI_CHARACTER_NOT_PRINTED = 0x00;
	public static final int HRI_CHARACTERS_ABOVE_BAR_CODE = 0x01;
	public static final int HRI_CHARACTERS_BELOW_BAR_CODE = 0x02;
	public static final int HRI_CHARACTERS_ABOVE_AND_BELOW_BAR_CODE = 0x03;

	// status constants
	public static final int STATUS_NORMAL = 0;
	public static final int STATUS_PRINTING_STOPPED = 0x20;
	public static final int STATUS_COVER_OPEN = 0x04;
	// AUTO STATUS BACK
	public static final int AUTO_STATUS_PAPER_FED = 0x40;
	public static final int AUTO_STATUS_NO_PAPER = 0x0c;
	public static final int AUTO_STATUS_OFF_LINE = 0x08;
	public static final int AUTO_STATUS_AUTO_RECOVERABLE_ERROR = 0x04;
	public static final int AUTO_STATUS_UNRECOVERABLE_ERROR = 0x02;
	public static final int AUTO_STATUS_COVER_OPEN = 0x20;

	// battery status constants
	public static final int STATUS_BATTERY_FULL = 0x30;
	public static final int STATUS_BATTERY_HIGH = 0x31;
	public static final int STATUS_BATTERY_MIDDLE = 0x32;
	public static final int STATUS_BATTERY_LOW = 0x33;
	public static final int STATUS_BATTERY_LOW_VOLTAGE = 0x20;
	public static final int STATUS_SMPS_MODE = 0x40;
	public static final int STATUS_TPH_OVER_HEATING = 0x04;
	public static final int STATUS_PAPER_FED = 0x08;
	public static final int STATUS_PAPER_NEAR_END = 0x0C;
	public static final int STATUS_PAPER_NOT_PRESENT = 0x60;
	public static final int STATUS_ERROR_OCCURRED = 0x40;

	// printerID constants
	public static final int PRINTER_ID_CODE_PAGE = 0x45;
	public static final int PRINTER_ID_FEATURE_ID = 0x03;
	public static final int PRINTER_ID_TYPE_ID = 0x02;
	public static final int PRINTER_ID_MODEL_ID = 0x01;
	public static final int PRINTER_ID_PRINTER_MODEL = 0x43;
	public static final int PRINTER_ID_MANUFACTURER = 0x42;
	public static final int PRINTER_ID_PRODUCT_SERIAL = 0x44;
	public static final int PRINTER_ID_FIRMWARE_VERSION = 0x41;

	// smart card
	public static final int SMART_CARD_SELECT_SMART_CARD = 0x30;
	public static final int SMART_CARD_SELECT_SAM1 = 0x31;
	public static final int SMART_CARD_SELECT_SAM2 = 0x32;
	public static final int SMART_CARD_MODE_APDU = 0;
	public static final int SMART_CARD_MODE_TPDU = 1;
	
	public static final byte SMART_CARD_STATUS_BIT_POWER_5V = 0x01;
	public static final byte SMART_CARD_STATUS_BIT_POWER_3V = 0x02;
	public static final byte SMART_CARD_STATUS_BIT_POWER_18V = 0x03;
	public static final byte SMART_CARD_STATUS_BIT_POWERED = 0x04;
	public static final byte SMART_CARD_STATUS_BIT_INSERTED = 0x08;

	public static final int SMART_CARD_STATUS_CODE_COMMAND_SUCCESSFUL = 0;
	public static final int SMART_CARD_STATUS_CODE_WRONG_COMMAND_LENGTH = 1;
	public static final int SMART_CARD_STATUS_CODE_EXCESSIVE_CURRENT = 2;
	public static final int SMART_CARD_STATUS_CODE_DEFECTIVE_VOLTAGE = 3;
	public static final int SMART_CARD_STATUS_CODE_SHORT_CIRCUITING = 162;
	public static final int SMART_CARD_STATUS_CODE_ATR_TOO_LONG = 163;
	public static final int SMART_CARD_STATUS_CODE_CARD_TOO_LONG = 176;
	public static final int SMART_CARD_STATUS_CODE_EMV_PROTOCOL_ERROR = 187;
	public static final int SMART_CARD_STATUS_CODE_CARD_PROTOCOL_ERROR = 189;
	public static final int SMART_CARD_STATUS_CODE_APDU_COMMAND_LENGTH_WRONG = 190;
	public static final int SMART_CARD_STATUS_CODE_ATR_TCK_INAVALID = 247;
	public static final int SMART_CARD_STATUS_CODE_ATR_TS_INVALID = 248;
	public static final int SMART_CARD_STATUS_CODE_PARITY_ERROR = 253;
	public static final int SMART_CARD_STATUS_CODE_CARD_NOT_PRESENT = 254;
	public static final int[] SMART_CARD_STATUS_CODE_INVALID_BYTE = { 7, 8, 9, 10, 21 };
	
	// process constants
	public static final int PROCESS_GET_PRINTER_ID = 5;
	public static final int PROCESS_EXECUTE_DIRECT_IO = 9;
	public static final int PROCESS_SET_SINGLE_BYTE_FONT = 10;
	public static final int PROCESS_SET_DOUBLE_BYTE_FONT = 11;
	public static final int PROCESS_GET_DOUBLE_BYTE_FONT = 13;
	public static final int PROCESS_SET_PRINT_SPEED = 15;
	public static final int PROCESS_GET_PRINT_SPEED = 14;
	public static final int PROCESS_SET_PRINT_DENSITY = 17;
	public static final int PROCESS_GET_PRINT_DENSITY = 16;
	public static final int PROCESS_GET_POWER_MODE = 0x08;
	public static final int PROCESS_GET_TPH_THEMISTOR_STATUS = 0x07;
	public static final int PROCESS_AUTO_STATUS_BACK = 6;
	public static final int PROCESS_GET_MSR_MODE = 30;
	public static final int PROCESS_MSR_TRACK = 23;
	public static final int PROCESS_DEFINE_NV_IMAGE = 19;
	public static final int PROCESS_REMOVE_NV_IMAGE = 20;
	public static final int PROCESS_GET_BS_CODE_PAGE = 26;
	public static final int PROCESS_SET_BS_CODE_PAGE_START = 27;
	public static final int PROCESS_SET_BS_CODE_PAGE = 28;
	public static final int PROCESS_GET_BATTERY_STATUS = 29;
	public static final int PROCESS_UPDATE_FIRMWARE = 21;
	public static final int PROCESS_GET_BATTERY_VOLTAGE_STATUS = 25;
	public static final int PROCESS_GET_POWER_SAVING_MODE = 24;
	public static final int PROCESS_CONNECTED = 22;
	public static final int PROCESS_KICK_OUT_CASH_DRAWER = 32;
	public static final int PROCESS_GET_NV_IMAGE_KEY_CODES = 18;
	public static final int PROCESS_GET_RECEIVE_BUFFER_DATA_SIZE = 31;
	public static final int PROCESS_GET_ERROR_STATUS = 41;
	public static final int PROCESS_GET_OFFLINE_STATUS = 40;
	public static final int PROCESS_GET_PRINTER_STATUS = 39;
	public static final int PROCESS_GET_PAPER_ROLL_SENSOR_STATUS = 42;
	public static final int PROCESS_GET_KIOSK_STATUS = 43;
	public static final int PROCESS_GET_MAXWIDTH_STATUS = 44;
	public static final int PROCESS_SMART_CARD_POWER_DOWN = 33;
	public static final int PROCESS_SMART_CARD_POWER_UP = 34;
	public static final int PROCESS_SMART_CARD_EXCHANGE_APDU = 35;
	public static final int PROCESS_SMART_CARD_CHANGE_MODE = 36;
	public static final int PROCESS_SMART_CARD_STATUS = 37;
	public static final int PROCESS_GET_DEFAULT_CODE_PAGE = 45;
	public static final int PROCESS_GET_DEFAULT_CHAR_SET = 46;
	public static final int PROCESS_GET_SDK_MAKER = 90;
	public static final int PROCESS_TIMEOUT_TEST = 91;
	
	
	public static enum Status {
		/**
		 * Every is_* query reads PrinterStatus at ordinal(), not at value. BIT_DRAWER_OUT_PIN is
		 * bit 0, BIT_ROLLPAPER_NEAR_END is bit 12, and BIT_PAPERNOTPRESENT is bit 13 even though
		 * its value is 0x4000. Reordering or inserting constants changes which bit each query
		 * reads.
		 */
		BIT_DRAWER_OUT_PIN(0x01L), BIT_OFFLINE(0x02L), BIT_WAITING(0x04L), BIT_FEDBUTTON(0x08L), BIT_COVER_OPPEN(0x10L), BIT_PAPERFEED_BY_BUTTON(0x20L), BIT_STOP_BY_PAPEREND(0x40L), BIT_HAS_ERROR(0x80L), BIT_HAS_RECOVERABLE_ERROR(0x100L), BIT_AUTOCUTTER_ERROR(0x200L), BIT_UNRECOVERABLE_ERROR(0x400L), BIT_AUTO_RECOVERABLE_ERROR(0x800L), BIT_ROLLPAPER_NEAR_END(0x1000L), BIT_PAPERNOTPRESENT(0x4000L), BIT_KIOSK_END1(0x10000L), BIT_KIOSK_END2(0x20000L), BIT_KIOSK_END3(0x40000L), BIT_KIOSK_END4(0x80000L), BIT_END(0x100000L);
		private final long value;

		private Status(long value) {
			this.value = value;
		}
	}

	/**
	 * Shared by all instances; 32 is only the initial size of the set.
	 */
	public static BitSet PrinterStatus = new BitSet(32);

	public static enum CutType {
		PART_CUT_MODE, FULL_CUT_MODE,
	}

	public static enum ASBv3 {
		BIT_ASB_ROLLPAPER_NEAR_END1(0x01), BIT_ASB_ROLLPAPER_NEAR_END2(0x02), BIT_ASB_PAPERNOTPRESENT1(0x04), BIT_ASB_PAPERNOTPRESENT2(0x08);

		private final int value;

		private ASBv3(int value) {
			this.value = value;
		}
	}

	public static enum ASBv2 {
		BIT_ASB_WAITING(0x01), BIT_ASB_PAPERBUTTON_PUSHED(0x02), BIT_ASB_HAS_RECOVERABLE_ERROR(0x04), BIT_ASB_AUTOCUTTER_ERROR(0x08),
		BIT_ASB_UNRECOVERABLE_ERROR(0x20), BIT_ASB_AUTO_RECOVERABLE_ERROR(0x40);

		private final int value;

		private ASBv2(int value) {
			this.value = value;
		}
	}

	public static enum ASBv1 {
		BIT_ASB_DRAWER_OUT_PIN(0x04), BIT_ASB_OFFLINE(0x08), BIT_ASB_COVEROPEN(0x20), BIT_ASB_PAPERFEED_BY_BUTTON(0x40);

		private final int value;

		private ASBv1(int value) {
			this.value = value;
		}
	}

	// National character sets
	public static enum NationalCharSetType {
		USA, FRANCE, GERMANY, UK, DENMARK_I, SWEDEN, ITALY, SPAIN_I, JAPAN, NORWAY, DENMARK_II, SPAIN_II, LATIN_AMERICAN, KOREA
	}

	/**
	 * Renders value into a bitmap one printer width wide and width pixels tall, then prints it
	 * through the seven-argument printBitmap. width is the text size in pixels, mode is passed as
	 * the density, and no response is requested.
	 */
	public void StringToBitMap(String value, int width, int alignment, int mode, boolean getResponse, boolean Boldchar) {
		if (is_connected() != true) return;
		int printerWidth = maxPrinterWidth;
		int width_divide2 = 0;
		// A negative stored width falls back to 408 dots.
		if (printerWidth < 0) printerWidth = 408;
		try {
			Paint pnt = new Paint();
			pnt.setColor(Color.WHITE);
			pnt.setTextSize(width);
			pnt.setColor(Color.BLACK);
			pnt.setFakeBoldText(Boldchar);
			switch (alignment) {
			case ALIGNMENT_LEFT:
				pnt.setTextAlign(Paint.Align.LEFT);
				break;
			case ALIGNMENT_CENTER:
				pnt.setTextAlign(Paint.Align.CENTER);
				// With CENTER or RIGHT alignment, the x passed to drawText is the centre or right
				// edge of the text. It is therefore set to half or all of the bitmap width.
				width_divide2 = printerWidth / 2;
				break;
			case ALIGNMENT_RIGHT:
				pnt.setTextAlign(Paint.Align.RIGHT);
				width_divide2 = printerWidth;
				break;
			default:
				pnt.setTextAlign(Paint.Align.LEFT);
				break;
			}
			// A baseline at -ascent puts the top of the glyphs at row 0. The bitmap is only width
			// pixels tall, so anything drawn below that is cut off.
			float baseline = -pnt.ascent();
			pnt.measureText(value);
			pnt.descent();
			Bitmap bitmap = Bitmap.createBitmap(printerWidth, width, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawText(value, width_divide2, baseline, pnt);
			printBitmap(bitmap, alignment, printerWidth, mode, false, false, false);
		} catch (IllegalArgumentException e) {
			// Bitmap.createBitmap throws this for a zero or negative size, for example width 0;
			// nothing is printed.
			Log.d("TeltaToSDK", e.getMessage());
		}
	}

	public static void enableDebug(boolean enabled) {
		D = enabled;
	}

	public StringBuffer getLog() {
		
		 if(L) Log.d("TeltaToSDK", "getLog,begin.." );
			return sdklog.getLog();
	}

	private Handler mApplicationHandler;
	private static ServiceManager mServiceManager;
	private ConnectivityManager mConnectivityManager;
	private boolean mIsPageMode;

	/**
	 * Represents a connection between an application and a Wp.
	 *
	 * @param handler
	 *            the handler to return messages from printer driver.
	 */
	public TeltaTo(Context context, Handler handler, Looper looper) {
		// sdklog is created only when L is already true at construction time.
		if(L) {
			sdklog =  new Wplog(context);
			sdklog.info("[TeltaTo] SDK Begin..");
		}
		if (D) {
			Log.i("TeltaTo", "+++ Wp PRINTER +++");
			Log.d("TeltaTo", "Build.VERSION.CODENAME: " + Build.VERSION.CODENAME + "\n" + "Build.VERSION.INCREMENTAL: " + Build.VERSION.INCREMENTAL + "\n" + "Build.VERSION.RELEASE: " + Build.VERSION.RELEASE + "\n" + "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + "\n" + "Build.BOARD: " + Build.BOARD + "\n" + "Build.BOOTLOADER: " + Build.BOOTLOADER + "\n" + "Build.BRAND: " + Build.BRAND + "\n" + "Build.CPU_ABI: " + Build.CPU_ABI + "\n" + "Build.CPU_ABI2: " + Build.CPU_ABI2 + "\n" + "Build.DEVICE: " + Build.DEVICE + "\n" + "Build.DISPLAY: " + Build.DISPLAY + "\n" + "Build.FINGERPRINT: " + Build.FINGERPRINT + "\n" + "Build.HARDWARE: " + Build.HARDWARE + "\n" + "Build.HOST: " + Build.HOST + "\n" + "Build.ID: " + Build.ID + "\n" + "Build.MANUFACTURER: " + Build.MANUFACTURER + "\n" + "Build.MODEL: " + Build.MODEL + "\n" + "Build.PRODUCT: " + Build.PRODUCT + "\n" + "Build.SERIAL: " + Build.SERIAL + "\n" + "Build.TAGS: " + Build.TAGS + "\n" + "Build.TIME: " + Build.TIME + "\n" + "Build.TYPE: " + Build.TYPE + "\n" + "Build.USER: " + Build.USER);
		}
		// mServiceManager is static, so each new TeltaTo replaces it for every instance, and
		// shutDown on any instance clears it for all. hashCode() identifies this instance; the
		// same value is the obj of the error messages sent to the handler.
		mApplicationHandler = handler;
		mServiceManager = new ServiceManager(hashCode(), context, mApplicationHandler,looper);
	}

	/**
	 * Searches for Bluetooth printers.
	 */
	public void findBluetoothPrinters() {
		if (D) Log.i("TeltaTo", "++ findBluetoothPrinters() ++");
		
		 
		mServiceManager.findBluetoothPrinters();
		Device_type = TYPE_BLUETOOTH;
	}

	public void connect(String address) {
		if (D) Log.i("TeltaTo", "++ connect(" + address + ") ++");
		mServiceManager.connect(address, false);
	}

	public void connect(String address, boolean secure) {
		if (D) Log.i("TeltaTo", "++ connect(" + address + ", " + secure + ") ++");
		
		if (L) {
			sdklog.info("\"[TeltaTo] Try connect printer by Bluetooth:" +address + ", secure:" + secure);
		}
		mServiceManager.connect(address, secure);
	}

	public void connect(String ip, int port, int Timeout) {
		if (D) Log.i("TeltaTo", "++ connect(" + ip + ", " + port + ", " + Timeout + ") ++");
		 if(L)
		      sdklog.info("Try connect printer by IP:" + ip + ", " + port + ", " + Timeout + ") ++");
		mServiceManager.connect(ip, port, Timeout);

	}
	

	public void connect() {
		if (D) Log.i("TeltaTo", "++ connect() ++");
		mServiceManager.connect();
	}

	// retries a TCP connection in 50 ms steps until it succeeds or the timeout is used up
	public boolean Net_connect(String ip, int port, int timeout) {

		// Other connection types need no retry and report success at once.
		if (Device_type != TYPE_TCP) return true;
		// One attempt is made per 50 ms. A 1000 ms timeout allows 20 attempts; a timeout under 50
		// allows none and returns false.
		int time = timeout / 50;
		while (time-- != 0) {
			mServiceManager.Tcp_connect(ip, port, 50);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// SocketErr is taken as the outcome of the attempt just made.
			if (SocketErr != true) return true;
		}
		return false;
	}

	
	
	public static void Net_disconnect() {
		if (Device_type != TYPE_TCP) return;
		
		if (D) Log.i("TeltaTo", "++ disconnect() ++");
		mServiceManager.Tcp_disconnect();
		try {
			// Pauses 100 ms after the TCP connection is closed; other connection types return
			// before this.
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Searches for USB printers.
	 */
	public void findUsbPrinters() {
		if (D) Log.d("TeltaTo", "++ findUsbPrinters() ++");
		
		 if(L)
			  sdklog.info("[TeltaTo] findUsbPrinter..");
		
		mServiceManager.findUsbPrinters();
		Device_type = TYPE_USB;
	}

	/**
	 * Connects to the given USB device.
	 */
	public void connect(UsbDevice device) {
		if (D) Log.i("TeltaTo", "++ connect(" + device + ") ++");
		mServiceManager.connect(device);
		Device_type = TYPE_USB;
	}

	/**
	 * Searches for USB printers by serial number.
	 */
	public void findUsbPrintersBySerial() {
		if (D) Log.d("TeltaTo", "++ findUsbPrintersBySerial() ++");
		 
		mServiceManager.findUsbPrintersBySerial();
		Device_type = TYPE_USB;
	}

	/**
	 * Connects to the USB printer with the given serial number.
	 */
	public void connectUsb(final String serialNum) {
		if (D) Log.i("TeltaTo", "++ connect(" + serialNum + ") ++");
		
		 if(L)
		  	sdklog.info( "[TeltaTo] ConnectUsbPrinter:"+serialNum);
		
		mServiceManager.connectUsb(serialNum);
		Device_type = TYPE_USB;
	}

	/**
	 * Searches for network printers.
	 * 
	 * @param ip
	 *            the IP address to search
	 * @param port
	 *            the port to search
	 * @param timeout
	 *            the search timeout
	 */
	public void findNetworkPrinters(final String ip, final int port, final int timeout) {
		mServiceManager.findNetworkPrinters(ip, port,timeout);
		if (L)
			sdklog.info("[TeltaTo] findNetworkPrinter: IP:"+ip + "+port:" + port);
		
		Device_type = TYPE_TCP;
	}

	/**
	 * Stops all connections.
	 */
	public void disconnect() {
		if (D) Log.i("TeltaTo", "++ disconnect() ++");
		if (L)
			sdklog.info("[TeltaTo] Disconnect");
		mServiceManager.disconnect();
	}
	public void ReleaseUSB() {
		if(D)
			Log.i("TeltaToSDK", "++ Release USB connection");
		ByteBuffer buffer = ByteBuffer.allocate(Command.USB_DISCONNECT.length);
		buffer.put(Command.USB_DISCONNECT);	
		mServiceManager.executeCommand(buffer.array(), false);
	}
	
	public void shutDown() {
		if (D)
			Log.i("TeltaTo", "++ shutDown() ++");
		if (sdklog != null) sdklog.shutdown();
		
		disconnect();
		mServiceManager.shutDown();
		// After this, a new TeltaTo must be constructed before any method that reaches
		// mServiceManager is called again.
		mServiceManager = null;

	}

	/**
	 * Requests the printer status.
	 */
	public void getStatus() {
		if (D) Log.i("TeltaTo", "++ getStatus() ++");
		if (L)
			sdklog.info("[TeltaTo] getStatus");
		mServiceManager.executeCommand(PROCESS_GET_PRINTER_STATUS, 1);
	}

	/**
	 * Returns the serial number of the USB printer.
	 *
	 * @return the usb serial number
	 */
	public String getUsbSerial() {
		if (D) Log.i("TeltaTo", "++ getUsbSerial() ++");
		return mServiceManager.getUsbSerial();
	}

	public String getMacAddress() {
		if (D) Log.i("TeltaTo", "++ getMacAddress() ++");
		return mServiceManager.getMacAddress();
	}

	public void getBatteryStatus() {
		if (D) Log.i("TeltaTo", "++ getBatteryStatus() ++");
		mServiceManager.executeCommand(PROCESS_GET_BATTERY_STATUS, 0);
	}

	/**
	 * Get TPH Thermistor Status
	 *
	 */
	public void getTphThermistorStatus() {
		if (D) Log.i("TeltaTo", "++ getTphThermistorStatus() ++");
		mServiceManager.executeCommand(PROCESS_GET_TPH_THEMISTOR_STATUS, 0);
	}

	public void getPowerMode() {
		if (D) Log.i("TeltaTo", "++ getPowerMode() ++");
		mServiceManager.executeCommand(PROCESS_GET_POWER_MODE, 0);
	}

	public void getBatteryVoltageStatus() {
		if (D) Log.i("TeltaTo", "++ getBatteryVoltageStatus() ++");
		mServiceManager.executeCommand(PROCESS_GET_BATTERY_VOLTAGE_STATUS, 0);
	}

	/**
	 * Initializes the printer.
	 */
	public void initialize() {
		if (D) Log.i("TeltaTo", "++ initialize() ++");
		mServiceManager.executeCommand(Command.INITIALIZATION, false);
	}

	/**
	 * Sends raw command bytes to the printer.
	 * 
	 * @param command
	 *            the bytes to send
	 * @param hasResponse
	 *            whether a response is expected
	 */
	public void executeDirectIo(byte[] command, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ directIo(" + command + ", " + hasResponse + ") ++");
		
		 if(L)
			  sdklog.info( "[TeltaTo] executeDirectIo, command:"+ Utility.toHexString(command) + ", hasResponse:" + hasResponse);
		
		if (command == null || command.length == 0) return;

		// With a response the bytes go through the PROCESS_EXECUTE_DIRECT_IO process; without one
		// they are sent as a plain command.
		if (hasResponse) mServiceManager.executeCommand(PROCESS_EXECUTE_DIRECT_IO, command);
		else mServiceManager.executeCommand(command, false);
	}
            

	/**
	 * This method corresponds with the standard mode
	 * 
	 * @param hasResponse
	 */
	public void printText(String value, int alignment, int attribute, int textSize, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printText(" + value + ", " + alignment + ", " + attribute + ", " + textSize + ", " + hasResponse + ") ++");
		
		 if(L)
		  sdklog.info( "[TeltaTo] printText"+ value + ", " + alignment + ", " + attribute + ", " + textSize + ", " + hasResponse + ") ++");
		
		if (value == null) return;

		// The characters are reversed before encoding; StringBuffer.reverse keeps surrogate pairs
		// together.
		if ((attribute & TEXT_ATTRIBUTE_REVERSE_ORDER) == TEXT_ATTRIBUTE_REVERSE_ORDER) {
			value = new StringBuffer(value).reverse().toString();
			if (D) Log.d("TeltaTo", "reverse order: " + value);
		}

		byte[] buffer = CodePageManager.getBytes(value, getPrinterCodePage());
		

		// The size is computed from the LEFT, FONT_A and OFF variants, so every alternative put
		// below must have the same length, or put throws BufferOverflowException. The two single
		// extra bytes are the size byte and the feed count.
		ByteBuffer command = ByteBuffer.allocate(Command.ALIGNMENT_LEFT.length + Command.DEVICE_FONT_A.length + Command.UNDERLINE_OFF.length + Command.EMPHASIZED_OFF.length + Command.REVERSE_OFF.length + Command.CHARACTER_SIZE.length + 1 + Command.PRINT_AND_FEED_PAPERN.length + 1 + buffer.length);

		if (alignment == ALIGNMENT_CENTER) {
			command.put(Command.ALIGNMENT_CENTER);
		} else if (alignment == ALIGNMENT_RIGHT) {
			command.put(Command.ALIGNMENT_RIGHT);
		} else {
			command.put(Command.ALIGNMENT_LEFT);
		}

		// The bits are tested in order, so FONT_B wins over FONT_C and UNDERLINE1 over UNDERLINE2
		// when both are set.
		if ((attribute & TEXT_ATTRIBUTE_FONT_B) == TEXT_ATTRIBUTE_FONT_B) {
			command.put(Command.DEVICE_FONT_B);
		} else if ((attribute & TEXT_ATTRIBUTE_FONT_C) == TEXT_ATTRIBUTE_FONT_C) {
			command.put(Command.DEVICE_FONT_C);
		} else {
			command.put(Command.DEVICE_FONT_A);
		}

		if ((attribute & TEXT_ATTRIBUTE_UNDERLINE1) == TEXT_ATTRIBUTE_UNDERLINE1) {
			command.put(Command.UNDERLINE_1DOT_THICK);
		} else if ((attribute & TEXT_ATTRIBUTE_UNDERLINE2) == TEXT_ATTRIBUTE_UNDERLINE2) {
			command.put(Command.UNDERLINE_2DOT_THICK);
		} else {
			command.put(Command.UNDERLINE_OFF);
		}

		if ((attribute & TEXT_ATTRIBUTE_EMPHASIZED) == TEXT_ATTRIBUTE_EMPHASIZED) {
			command.put(Command.EMPHASIZED_ON);
		} else {
			command.put(Command.EMPHASIZED_OFF);
		}

		if ((attribute & TEXT_ATTRIBUTE_REVERSE) == TEXT_ATTRIBUTE_REVERSE) {
			command.put(Command.REVERSE_ON);
		} else {
			command.put(Command.REVERSE_OFF);
		}
		command.put(Command.CHARACTER_SIZE);
		// textSize is sent as one byte: one TEXT_SIZE_HORIZONTAL* ORed with one
		// TEXT_SIZE_VERTICAL*.
		command.put((byte) textSize);
		command.put(buffer);
		command.put(Command.PRINT_AND_FEED_PAPERN);
		// Feeds one line after the text.
		command.put((byte) 0x01);
		mServiceManager.executeCommand(command.array(), hasResponse);
	}


	public void printText_THAI(String value, int alignment, int attribute, int textSize, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printText(" + value + ", " + attribute + ", " + textSize + ", " + hasResponse + ") ++");

		if (value == null) return;

		if ((attribute & TEXT_ATTRIBUTE_REVERSE_ORDER) == TEXT_ATTRIBUTE_REVERSE_ORDER) {
			value = new StringBuffer(value).reverse().toString();
			if (D) Log.d("TeltaTo", "reverse order: " + value);
		}
		
		// The same factor goes into both nibbles: textSize 1 gives 0x11 (double width and height),
		// and 3 gives 0x33. Only textSize 0 to 15 fits a nibble.
		byte size = (byte) (textSize * 16 + textSize);
		
		int attribute_temp = attribute & TEXT_ATTRIBUTE_FONT_B;
		ByteArrayOutputStream byte_stream = new ByteArrayOutputStream();
		try {
			if (alignment == ALIGNMENT_CENTER) {
				byte_stream.write(Command.ALIGNMENT_CENTER);
			} else if (alignment == ALIGNMENT_RIGHT) {
				byte_stream.write(Command.ALIGNMENT_RIGHT);
			} else {
				byte_stream.write(Command.ALIGNMENT_LEFT);
			}

			if (attribute_temp == TEXT_ATTRIBUTE_FONT_B) {
				byte_stream.write(Command.DEVICE_FONT_B);
			} else if ((attribute & TEXT_ATTRIBUTE_FONT_C) == TEXT_ATTRIBUTE_FONT_C) {
				byte_stream.write(Command.DEVICE_FONT_C);
			} else {
				byte_stream.write(Command.DEVICE_FONT_A);
			}

			if ((attribute & TEXT_ATTRIBUTE_UNDERLINE1) == TEXT_ATTRIBUTE_UNDERLINE1) {
				byte_stream.write(Command.UNDERLINE_1DOT_THICK);
			} else if ((attribute & TEXT_ATTRIBUTE_UNDERLINE2) == TEXT_ATTRIBUTE_UNDERLINE2) {
				byte_stream.write(Command.UNDERLINE_2DOT_THICK);
			} else {
				byte_stream.write(Command.UNDERLINE_OFF);
			}

			if ((attribute & TEXT_ATTRIBUTE_EMPHASIZED) == TEXT_ATTRIBUTE_EMPHASIZED) {
				byte_stream.write(Command.EMPHASIZED_ON);
			} else {
				byte_stream.write(Command.EMPHASIZED_OFF);
			}

			if ((attribute & TEXT_ATTRIBUTE_REVERSE) == TEXT_ATTRIBUTE_REVERSE) {
				byte_stream.write(Command.REVERSE_ON);
			} else {
				byte_stream.write(Command.REVERSE_OFF);
			}
			byte_stream.write(Command.CHARACTER_SIZE);
			byte_stream.write(size);// set printer real size
			char[] asciiP = value.toCharArray();
			
			// UTF-16 little-endian text
			byte[] tempp = new byte[asciiP.length * 2];
			// Each char is written low byte first, so 'A' (0x0041) becomes 0x41, 0x00. Characters
			// outside the BMP go out as their two surrogate halves.
			for (int i = 0; i < asciiP.length; i++) {
				
				tempp[2 * i] = (byte) asciiP[i];
				tempp[2 * i + 1] = (byte) (asciiP[i] >> 8);				
			}	
			// Unlike printText, the text is sent as UTF-16 after PRN_UNITCODE_THAI_STRING and its
			// byte count, and no line feed follows.
			byte_stream.write(Command.PRN_UNITCODE_THAI_STRING);
			// length, low byte first
			byte_stream.write((byte)tempp.length);
			byte_stream.write((byte)(tempp.length>>8));
			byte_stream.write(tempp);
			mServiceManager.executeCommand(byte_stream.toByteArray(), hasResponse);			

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	// lays the Thai code page bytes out on three rows: upper marks, base characters and lower marks
	private byte[][] Unicode_to_THAI_Convert(String value, int attribute,int textSize) {

		// The byte values tested below are bytes in the code page from getPrinterCodePage(), not
		// Unicode values.
		byte[] ASCcode = CodePageManager.getBytes(value, getPrinterCodePage());
		int font_size,len = 0,x = 0;							
		// This gives the cells per row: 48 for font A or C, 64 for font B, divided by textSize +
		// 1. textSize 1 gives 24 or 32, and textSize 2 gives 16 or 21.
		if ((attribute & TEXT_ATTRIBUTE_FONT_B) == TEXT_ATTRIBUTE_FONT_B) {
				font_size = 64 / (byte) (textSize+1);
			}else{
				font_size = 48 / (byte) (textSize+1);
			}
						
		byte[][] Thai_buff = new byte[3][font_size];
				
		// Rows start as spaces so that cells without a mark print blank.
		Arrays.fill(Thai_buff[0], (byte) 0x20);
		Arrays.fill(Thai_buff[1], (byte) 0x20);
		Arrays.fill(Thai_buff[2], (byte) 0x20);
				
		for (int i = 0; i < ASCcode.length; i++) {
			// x counts the bytes placed on rows 0 and 2 so far. i - x is then the column of the
			// latest base character, which those marks sit above or below.
			len = (int) ASCcode[i];						

			if (i > Thai_buff[0].length)						
				break;
						
			// Java bytes are signed, so len >= -95 selects the unsigned range 0xA1 to 0xFF. Lower
			// bytes go to the base row unless they are spaces.
			if (len >= -95) {
				// These bytes go to row 2 under the current base column and take no column of
				// their own.
				if (len >= -40 && len <= -38) {
					x = x + 1;
					Thai_buff[2][i - x] = (byte) len;
				} else if (len == -46) {
					Thai_buff[1][i - x] = (byte) len;
				} else if (len == -45) {
					x = x + 1;
					int previous = Thai_buff[0][i - x];
					if (previous == 0x20)
						Thai_buff[0][i - x] = -19;
					else {
						previous = previous - 232;
						Thai_buff[0][i - x] = (byte) ((byte) previous + 140);
					}
					x = x - 1;
					Thai_buff[1][i - x] = (byte) -46;
				} else if (len >= -47 && len <= -41) {
					x = x + 1;
					Thai_buff[0][i - x] = (byte) len;
				} else if (len == -25) {
					x = x + 1;
					Thai_buff[0][i - x] = (byte) len;
				} else if (len >= -24 && len <= -18) {
					x = x + 1;
					switch (Thai_buff[0][i - x]) {
					case -47:
						len = len - 232;
						Thai_buff[0][i - x] = (byte) (len - 110);
						break;
					case -44:
						len = len - 232;
						Thai_buff[0][i - x] = (byte) (len - 106);
						break;
					case -43:
						len = len - 232;
						Thai_buff[0][i - x] = (byte) (len - 101);
						break;
					case -42:
						len = len - 232;
						Thai_buff[0][i - x] = (byte) (len - 37);
						break;
					case -41:
						len = len - 232;
						Thai_buff[0][i - x] = (byte) (len - 5);
						break;
					default:
						Thai_buff[0][i - x] = (byte) len;
						break;
					}
				} else {
					Thai_buff[1][i - x] = (byte) len;
				}
			} else if(len!=0x20)							 
					Thai_buff[1][i - x] = (byte) len;			

		}
		return Thai_buff;
		
	}
	/**
	 * Sends a plain-text listing of character codes, not font or size commands. The listing has a
	 * heading line, then one line per input character with its code and the four forms from the
	 * table, then the codes produced by Unicode_to_Arabic_Convert.
	 */
	public void printText_ARABIC(String value, int attribute,int textSize,boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printText(" + value + ", " + attribute + ", " + textSize + ", " + hasResponse + ") ++");

		if (value == null) return;

		if ((attribute & TEXT_ATTRIBUTE_REVERSE_ORDER) == TEXT_ATTRIBUTE_REVERSE_ORDER) {
			value = new StringBuffer(value).reverse().toString();
			if (D) Log.d("TeltaTo", "reverse order: " + value);
		}
		
		char[] Uni_buff = Unicode_to_Arabic_Convert(value);
		ByteArrayOutputStream byte_stream = new ByteArrayOutputStream();
		
		try {
			Uni_0600 Display= new  Uni_0600();
			char[][] UniCode= Display.Tbl;
			char[] Code = value.toCharArray(); 
			
			byte_stream.write("     ISO  Fin  Init Mid \n".getBytes());			
			for(int i=0 ; i < Code.length;i++){
				// Each line starts with the input code in four hex digits and '='. Below 0x600 the
				// code is simply repeated, so 'A' gives "0041=0041".
				byte_stream.write((String.format("%04X",(int)Code[i])+"=").getBytes());   
				
				if(Code[i] < 0x600 ){
					byte_stream.write((String.format("%04X",(int)Code[i])+"\n").getBytes());		
					continue;
				}
				// A code at or above 0x600 with no table row gets only the "XXXX=" prefix and no
				// line end of its own.
				for (int y=0; y < UniCode.length ; y++){					
					if(UniCode[y][0] == Code[i])										
						byte_stream.write((String.format("%04X",(int)UniCode[y][1])+","+String.format("%04X",(int)UniCode[y][2])+","+
								String.format("%04X",(int)UniCode[y][3])+","+String.format("%04X",(int)UniCode[y][4])+"\n").getBytes());											
					}	
			}
			
			byte_stream.write("========================\n".getBytes());
			for(int u=0;u<Uni_buff.length;u++){
				// The zero slots are alefs absorbed into lam-alef ligatures and characters the
				// converter did not map.
				if(Uni_buff[u]!=0)
				byte_stream.write((String.format("%04X",(int)Uni_buff[u])+",").getBytes());
							
				}			
			byte_stream.write("\n".getBytes());			
			mServiceManager.executeCommand(byte_stream.toByteArray(), hasResponse);
			
			} catch (IOException e) {
				e.printStackTrace();
			}
		
	}


	// picks the isolated, final, initial or medial form of each Arabic character and joins lam-alef ligatures
	private static char[] Unicode_to_Arabic_Convert(String value) {
		// Each row of the Uni_0600 table holds the character code in column 0 and its isolated,
		// final, initial and medial forms in columns 1 to 4. This matches the "ISO Fin Init Mid"
		// heading printed by printText_ARABIC. A '\0' in a column means the character lacks that
		// form.
		char[] Uni_char = value.toCharArray();
		Uni_0600 Display = new Uni_0600();
		char[][] tmpChar = Display.Tbl;
		// Output keeps input positions, one char per input char. A slot that is never written
		// stays '\0'. That happens to the alef folded into a lam-alef ligature and to a character
		// found neither in the table nor in 0x20 to 0x7F. printText_ARABIC skips those zeros.
		char[] outputChar = new char[Uni_char.length];
		char[] NextChar;
		int index;
		int pChar = 0; // table row of the previous character
		
		for (int i = 0; i < Uni_char.length; i++) {
			
			for (int y = 0; y < tmpChar.length; y++) {
				
				if (tmpChar[y][0] == Uni_char[i]) {								
					if(D) Log.d(TAG, "charset :"+String.format("%04X", (int)tmpChar[y][0])+","+String.format("%04X",(int)tmpChar[y][1])+","+String.format("%04X",(int)tmpChar[y][2])+","+String.format("%04X",(int)tmpChar[y][3])+","+String.format("%04X",(int)tmpChar[y][4]));

					// table row of the following character, 0 if there is none
					index = 0;
					while (true) {
						// The scan stops at the first row matching the following character. At the
						// last character nothing can match, so index falls back to 0, and row 0
						// therefore also stands for "no next character".
						if (index >= tmpChar.length) {
							index = 0;
							break;
						}
						if ((i < Uni_char.length - 1) && (tmpChar[index][0] == Uni_char[i + 1])) break;
						index++;
					}
												
					// The first character has no previous letter. It is isolated when it lacks an
					// initial or a final form, otherwise initial. A lam followed by one of the
					// four alef codes becomes one ligature, and i++ steps past the alef, whose
					// slot stays 0.
					if (i == 0) {
						NextChar = tmpChar[y];					
						if (NextChar[3] == '\0') outputChar[i] = NextChar[1];
						else if (NextChar[2] == '\0') outputChar[i] = NextChar[1];
						else if (NextChar[0] == 0x644) {
							switch (tmpChar[index][0]) {
							case (0x622):
								outputChar[i++] = (char) 0xfef5;
								break;
							case (0x623):
								outputChar[i++] = (char) 0xfef7;
								break;
							case (0x625):
								outputChar[i++] = (char) 0xfef9;
								break;
							case (0x627):
								outputChar[i++] = (char) 0xfefb;
								break;
							default:
								outputChar[i] = NextChar[3];																
								break;
							}
						} else outputChar[i] = NextChar[3];
					}	
					else if (i == (Uni_char.length - 1)){
						if(tmpChar[pChar][3] == 0) outputChar[i] = tmpChar[y][1];//single
						else  outputChar[i] = tmpChar[y][2];//fin
					}												
					else {
						NextChar = tmpChar[y];															
						// For a middle character, this test fails only when this letter has no
						// initial form and the previous one joins forward. That case takes the
						// final form in the else branch at the bottom.
						if ((NextChar[3] != '\0') || (tmpChar[pChar][3] == '\0')) {
							// The previous letter has neither an initial nor a medial form, so it
							// does not join to this one and this letter starts a new run. After an
							// ASCII character the initial form is used only if the next letter
							// also has one.
							if ((tmpChar[pChar][3] == '\0') && (tmpChar[pChar][4] == '\0')){
								if(index == 0) outputChar[i] = NextChar[1];
								else if( ( outputChar[i-1] >= 0x20) && (outputChar[i-1] <= 0x7f)){																													
									if ( (tmpChar[index][3] != '\0') && (NextChar[3] != '\0') ) outputChar[i] = NextChar[3];										
									else outputChar[i] = NextChar[1];
								} else if (NextChar[0] != 0x644) {
									if ((tmpChar[pChar][3] == '\0') && (NextChar[3] != '\0'))
										outputChar[i] = NextChar[3];//init
									else if (NextChar[3] == '\0') outputChar[i] = NextChar[1];//single
									else outputChar[i] = (NextChar[4] == '\0' ? NextChar[3] : NextChar[4]); 
								} else {
									// lam followed by an alef: the ligature also takes the alef's place
									char next = tmpChar[index][0];
									if (next == 0x622) {
										outputChar[i++] = (char) 0xfef5;
										// The break leaves the row search before pChar = y runs.
										// As a result the alef's row, not the lam's, becomes the
										// previous character for the next letter.
										pChar = index;
										break;
									}
									if (next == 0x623) {
										outputChar[i++] = (char) 0xfef7;
										pChar = index;
										break;
									}
									if (next == 0x625) {
										outputChar[i++] = (char) 0xfef9;
										pChar = index;
										break;
									}
									if (next == 0x627) {
										outputChar[i++] = (char) 0xfefb;
										pChar = index;
										break;
									}
									outputChar[i] = NextChar[3];
								}
							} else if (NextChar[0] == 0x644) {
								char next = tmpChar[index][0];
								if (next == 0x622) {
									outputChar[i++] = (char) 0xfef6;
									pChar = index;
									break;
								}
								if (next == 0x623) {
									outputChar[i++] = (char) 0xfef8;
									pChar = index;
									break;
								}
								if (next == 0x625) {
									outputChar[i++] = (char) 0xfefa;
									pChar = index;
									break;
								}
								if (next == 0x627) {
									outputChar[i++] = (char) 0xfefc;
									pChar = index;
									break;
								}
								outputChar[i] = NextChar[4];
							} else if (tmpChar[index][2] != '\0') 
								outputChar[i] = NextChar[4];
							else outputChar[i] = NextChar[2];
						} else {
							// This letter has no initial form but the previous one joins to it, so
							// only the final form fits.
							outputChar[i] = NextChar[2];
						}
					} 
					// This is reached only when no lam-alef break fired. It records this letter's
					// row for the next character.
					pChar = y;																			
					break;
				}		
			}
			// This runs after the table search, so a character in 0x20 to 0x7F always passes
			// through unchanged. pChar is reset to 0 after it.
			if ((Uni_char[i] >= 0x20) && (Uni_char[i] <= 0x7f)){
				if(D) Log.d(TAG, "charset :"+String.format("%04X", (int)Uni_char[i]));
				outputChar[i] = Uni_char[i];		
				pChar = 0;
			}					
		}
		if(D){
			for(int i=0; i < Uni_char.length ; i++) 
			Log.d(TAG, "Unicode["+i+"]= "+String.format("%04X",(int)outputChar[i]));						
		}
			
		return outputChar;
	}
	
	/**
	 * Method to print text by selected fonts.
	 * 
	 * @param value
	 *            The string to print.
	 * @param alignment
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param attribute
	 *            Attribute to set font, underline and emphasis. 1 as device font B, 4 as underline1, 8 as underline2, 16 as
	 *            emphasized.
	 * @param textSize
	 *            Text size flags. 0x01 for double height, 0x10 for double width.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printDotMatrixText(String value, int alignment, int attribute, int textSize, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printDotMatrixText(" + value + ", " + alignment + ", " + attribute + ", " + textSize + ", " + hasResponse + ") ++");
		
		if(L)
	    sdklog.info( "[TeltaTo] printDotMatrix"+ value + ", " + alignment + ", " + attribute + ", " + textSize + ", " + hasResponse + ") ++");
		
		if (value == null) return;
		// Encodes with the service manager's code page, not with CodePageValue as printText does.
		byte[] buffer = CodePageManager.getBytes(value, mServiceManager.getCodePage());
		// The size uses EMPHASIZED_OFF.length, but that slot is filled by SETRIGHTSPACE_0, so the
		// two must have the same length. The alignment and underline variants must match too.
		ByteBuffer command = ByteBuffer.allocate(Command.ALIGNMENT_LEFT.length + Command.PRINT_MODE.length + 1 + Command.UNDERLINE_OFF.length + Command.EMPHASIZED_OFF.length + buffer.length);

		if (alignment == ALIGNMENT_CENTER) {
			command.put(Command.ALIGNMENT_CENTER);
		} else if (alignment == ALIGNMENT_RIGHT) {
			command.put(Command.ALIGNMENT_RIGHT);
		} else {
			command.put(Command.ALIGNMENT_LEFT);
		}

		// A single print-mode byte: 0x01 font B, 0x08 emphasized, 0x10 double height, 0x20 double
		// width. Font B with double width gives 0x21. Font C and reverse are not carried.
		byte mode = 0x00;

		if ((attribute & TEXT_ATTRIBUTE_FONT_B) == TEXT_ATTRIBUTE_FONT_B) {
			mode |= 0x01;
		}

		if ((attribute & TEXT_ATTRIBUTE_EMPHASIZED) == TEXT_ATTRIBUTE_EMPHASIZED) {
			mode |= 0x08;
		}

		if ((textSize & TEXT_SIZE_HORIZONTAL2) == TEXT_SIZE_HORIZONTAL2) {
			mode |= 0x20;
		}

		// TEXT_SIZE_2 is 0x01, so any odd low nibble (vertical factor 2, 4, 6 or 8) sets double
		// height. Bit 0x10 does the same for width.
		if ((textSize & TEXT_SIZE_2) == TEXT_SIZE_2) {
			mode |= 0x10;
		}

		command.put(Command.PRINT_MODE);
		command.put(mode);

		if ((attribute & TEXT_ATTRIBUTE_UNDERLINE1) == TEXT_ATTRIBUTE_UNDERLINE1) {
			command.put(Command.UNDERLINE_1DOT_THICK);
		} else if ((attribute & TEXT_ATTRIBUTE_UNDERLINE2) == TEXT_ATTRIBUTE_UNDERLINE2) {
			command.put(Command.UNDERLINE_2DOT_THICK);
		} else {
			command.put(Command.UNDERLINE_OFF);
		}
		
		command.put(Command.SETRIGHTSPACE_0);
		command.put(buffer);
		mServiceManager.executeCommand(command.array(), hasResponse);
	}

	/**
	 * Method to print 1D barcodes.
	 * 
	 * @param data
	 *            The string to print in the form of barcodes.
	 * @param symbology
	 *            Index of selected symbology. The current value for UPC-A is 65, UPC-E is 66, EAN 13 is 67, EAN 8 is 68, Code 39 is 69, ITF
	 *            is 70, Codebar is 71, Code 93 is 72, and Code 128 is 73.
	 * @param dataWidth
	 *            The width of printed barcodes.
	 * @param dataHeight
	 *            The height of printed barcodes.
	 * @param textPosition
	 *            Index of options for character printing. The current options include barcodes as not printing charcters, printing texts
	 *            above barcodes, printing texts below barcodes or printing texts above and below barcodes.
	 * @param textSize
	 *            The size of the printed texts.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void print1dBarcode(String data, int symbology, int dataWidth, int dataHeight, int textPosition, int textSize, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ print1dBarcode(" + data + ", " + symbology + ", " + dataWidth + ", " + dataHeight + ", " + textPosition + ", " + textSize + ", " + hasResponse + ") ++");
		
		 if(L)
		  sdklog.info( "[TeltaTo] print1dBarcode"+ data + ", " + symbology + ", " + dataWidth + ", " + dataHeight + ", " + textPosition + ", " + textSize + ", " + hasResponse + ") ++");

		if (data == null || data.length() == 0) return;

		byte[] command = null;
	
		switch (symbology) {
		case BAR_CODE_UPC_A:
		case BAR_CODE_UPC_E:
		case BAR_CODE_EAN13:
		case BAR_CODE_EAN8:
		case BAR_CODE_CODE39:
		case BAR_CODE_ITF:
		case BAR_CODE_CODABAR:
		case BAR_CODE_CODE93:
		case BAR_CODE_CODE128:
			// data.getBytes() uses the platform default charset.
			command = BarCodeManager.get1DBarCode(data.getBytes(), symbology, dataWidth, dataHeight, textPosition, textSize);
			// null means BarCodeManager rejected the arguments. The application gets
			// MESSAGE_ERROR_INVALID_ARGUMENT with this instance's hashCode as obj.
			if(command == null){	
				 mApplicationHandler.obtainMessage(MESSAGE_ERROR_INVALID_ARGUMENT,hashCode()).sendToTarget();
				 Log.i("TeltaTo", "++ print1dBarcode_ data null");
				 return;
				}
			ByteBuffer buffer = ByteBuffer.allocate(command.length);
			buffer.put(command);
			mServiceManager.executeCommand(buffer.array(), hasResponse);
			break;
		// Unknown symbologies are dropped without a message.
		default:
			break;
		}	
	}

	/**
	 * Builds the data for a PDF417 barcode; nothing is sent to the printer.
	 * 
	 * @param data
	 *            The string to encode.
	 * @param alignment
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param moduleSize
	 *            The size of barcode elements.
	 * @param errorCorrectionLevel
	 *            The error correction level.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printPdf417(String data, int alignment, int moduleSize, int errorCorrectionLevel, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printPdf417(" + data + ", " + alignment + ", " + moduleSize + ", " + errorCorrectionLevel + ") ++");

		byte[] buffer = BarCodeManager.getPdf417(data.getBytes(), moduleSize, errorCorrectionLevel);

		ByteBuffer command = ByteBuffer.allocate(Command.ALIGNMENT_LEFT.length + buffer.length);

		switch (alignment) {
		case ALIGNMENT_CENTER:
			command.put(Command.ALIGNMENT_CENTER);
			break;
		case ALIGNMENT_RIGHT:
			command.put(Command.ALIGNMENT_RIGHT);
			break;
		case ALIGNMENT_LEFT:
		default:
			command.put(Command.ALIGNMENT_LEFT);
			break;
		}
	}

	/**
	 * Method to print 2D barcodes of quick response (QR) code.
	 * 
	 * @param data
	 *            The string to print in the form of barcodes.
	 * @param alignment
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param moduleSize
	 *            The size of barcode elements.
	 * @param errorCorrectionLevel
	 *            The error correction level.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printQrCode(String data, int alignment, int moduleSize, int errorCorrectionLevel, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printQrCode(" + data + ", " + alignment + ", " + moduleSize + ", " + errorCorrectionLevel + ", " + hasResponse + ") ++");
		
		  if(L)
		  sdklog.info( "[TeltaTo] printQrCode("+ data + ", " + alignment + ", " + moduleSize + ", " + errorCorrectionLevel + ", " + hasResponse + ") ++");
		// 48 (0x30) is the mode this overload always passes on.
		printQrCode(data, alignment, moduleSize, errorCorrectionLevel, 48, hasResponse);
	}

	/**
	 * Method to print 2D barcodes of quick response (QR) code.
	 * 
	 * @param data
	 *            The string to print in the form of barcodes.
	 * @param alignment
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param moduleSize
	 *            The size of barcode elements.
	 * @param errorCorrectionLevel
	 *            The error correction level.
	 * @param mode
	 *            The QR code mode.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printQrCode(String data, int alignment, int moduleSize, int errorCorrectionLevel, int mode, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printQrCode(" + data + ", " + alignment + ", " + moduleSize + ", " + errorCorrectionLevel + ", " + mode + ", " + hasResponse + ") ++");
		
		if(L)
			  sdklog.info("[TeltaTo] printQrCode("+ data + ", " + alignment + ", " + moduleSize + ", " + errorCorrectionLevel + ", " + mode + ", " + hasResponse + ") ++");
		// Structured append is 0 in this overload.
		byte[] buffer = BarCodeManager.getQrCode(data.getBytes(), moduleSize, errorCorrectionLevel, mode, 0);
		if(buffer == null){
			 mApplicationHandler.obtainMessage(MESSAGE_ERROR_INVALID_ARGUMENT,hashCode()).sendToTarget();
			 return;
			}
		// In page mode no alignment command is prepended, and the buffer holds the QR data alone.
		ByteBuffer command = ByteBuffer.allocate(mIsPageMode ? buffer.length : (Command.ALIGNMENT_LEFT.length + buffer.length));
		if (!mIsPageMode) {
			switch (alignment) {
			case ALIGNMENT_CENTER:
				command.put(Command.ALIGNMENT_CENTER);
				break;
			case ALIGNMENT_RIGHT:
				command.put(Command.ALIGNMENT_RIGHT);
				break;
			case ALIGNMENT_LEFT:
			default:
				command.put(Command.ALIGNMENT_LEFT);
				break;
			}
		}
		
		command.put(buffer);
		mServiceManager.executeCommand(command.array(), hasResponse);
	}

	/**
	 * Method to print 2D barcodes of quick response (QR) code.
	 * 
	 * @param data
	 *            The string to print in the form of barcodes.
	 * @param alignment
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param moduleSize
	 *            The size of barcode elements.
	 * @param errorCorrectionLevel
	 *            The error correction level.
	 * @param mode
	 *            The QR code mode.
	 * @param structuredAppend
	 *            The structured append setting.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printQrCode(String data, int alignment, int moduleSize, int errorCorrectionLevel, int mode, int structuredAppend, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printQrCode(" + data + ", " + alignment + ", " + moduleSize + ", " + errorCorrectionLevel + ", " + mode + ", " + structuredAppend + ", " + hasResponse + ") ++");
		
		if(L)
			  sdklog.info("[TeltaTo] printQrCode("+ data + ", " + alignment + ", " + moduleSize + ", " + errorCorrectionLevel + ", " + mode + ", " + structuredAppend + ", " + hasResponse + ") ++");

		byte[] buffer = BarCodeManager.getQrCode(data.getBytes(), moduleSize, errorCorrectionLevel, mode, structuredAppend);
		if(buffer == null){
			 mApplicationHandler.obtainMessage(MESSAGE_ERROR_INVALID_ARGUMENT,hashCode()).sendToTarget();
			 return;
			}
		ByteBuffer command = ByteBuffer.allocate(mIsPageMode ? buffer.length : (Command.ALIGNMENT_LEFT.length + buffer.length));
		if (!mIsPageMode) {
			switch (alignment) {
			case ALIGNMENT_CENTER:
				command.put(Command.ALIGNMENT_CENTER);
				break;
			case ALIGNMENT_RIGHT:
				command.put(Command.ALIGNMENT_RIGHT);
				break;
			case ALIGNMENT_LEFT:
			default:
				command.put(Command.ALIGNMENT_LEFT);
				break;
			}
		}
		command.put(buffer);
		mServiceManager.executeCommand(command.array(), hasResponse);

		// The flag is read after the data was sent, so an overflow is reported but the command has
		// already gone out.
		if (BarCodeManager.isOverFlow()) {
			 mApplicationHandler.obtainMessage(MESSAGE_ERROR_INVALID_ARGUMENT,hashCode()).sendToTarget();
			}
	}

	/**
	 * Prints a Data Matrix barcodde.
	 * 
	 * @param data
	 *            The data to print as a Data Matrix barcode.
	 * @param alignment
	 *            Index if alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param moduleSize
	 *            The size of barcode elements.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printDataMatrix(String data, int alignment, int moduleSize, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printDataMatrix(" + data + ", " + alignment + ", " + moduleSize + ") ++");

		byte[] buffer = BarCodeManager.getDataMatrix(data.getBytes(), moduleSize);

		ByteBuffer command = ByteBuffer.allocate(Command.ALIGNMENT_LEFT.length + buffer.length);
		switch (alignment) {
		case ALIGNMENT_CENTER:
			command.put(Command.ALIGNMENT_CENTER);
			break;
		case ALIGNMENT_RIGHT:
			command.put(Command.ALIGNMENT_RIGHT);
			break;
		case ALIGNMENT_LEFT:
		default:
			command.put(Command.ALIGNMENT_LEFT);
			break;
		}
		command.put(buffer);
		mServiceManager.executeCommand(command.array(), hasResponse);
	}

	/**
	 * Feeds paper by lines.
	 * 
	 * @param number
	 *            The number of lines for paper feeding.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void lineFeed(int number, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ lineFeed(" + number + ", " + hasResponse + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] lineFeed");

		// The buffer has one byte per line, so LINE_FEED must be a single byte. number 0 sends an
		// empty command, and a negative number makes allocate throw IllegalArgumentException.
		ByteBuffer command = ByteBuffer.allocate(number);
		for (int i = 0; i < number; i++) {
			command.put(Command.LINE_FEED);
		}
		mServiceManager.executeCommand(command.array(), hasResponse);
	}

	/**
	 * Method to cut paper with providing feed length.
	 * 
	 * @param mFeedLength
	 *            The feed length of paper before cutting. Values outside 0 to 255 are sent as 0.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void cutPaper(int mFeedLength, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ cutPaper(" + mFeedLength + ", " + hasResponse + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] cutPaper, feeds=" + mFeedLength + ", getResponse=" + hasResponse);
		ByteBuffer command = ByteBuffer.allocate(Command.PARTIAL_CUT.length + 1);
		command.put(Command.PARTIAL_CUT);
		command.put((byte) ((mFeedLength < 0 || mFeedLength > 255) ? 0 : mFeedLength));
		mServiceManager.executeCommand(command.array(), hasResponse);
	}

	/**
	 * Method to cut paper without providing feed length.
	 * 
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void cutPaper(boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ cutPaper(" + hasResponse + ") ++");
		mServiceManager.executeCommand(Command.PARTIAL_CUT_NO_FEED, hasResponse);
	}

	/**
	 * Checks that the PDF classes are available and maps the given PDF file. Nothing is sent to the printer.
	 * 
	 * @param pdfPath
	 *            The full path to the PDF file.
	 */
	public void printPdf(String pdfPath, int alignment, int width, boolean useThreshold, boolean compress, boolean justify) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "printPdf(" + pdfPath + ", " + alignment + ", " + width + "," + useThreshold + ", " + compress + ", " + justify + ")");

		try {
			// Only checks that the PDF classes are on the classpath. If they are missing, the
			// application gets MESSAGE_ERROR_CLASSES_NOT_FOUND.
			Class.forName("net.sf.andpdf.nio.ByteBuffer");
			Class.forName("com.sun.pdfview.PDFFile");
			Class.forName("com.sun.pdfview.PDFPage");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			 mApplicationHandler.obtainMessage(MESSAGE_ERROR_CLASSES_NOT_FOUND,hashCode()).sendToTarget();
			return;
		}

		int mimeIndex = pdfPath.lastIndexOf('.');
		String mimeString = pdfPath.substring(mimeIndex);

		String extension = MimeTypeMap.getFileExtensionFromUrl(mimeString);
		if (extension != null) {
			String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

			if (mimetype.equals("application/pdf")) {
				File file = new File(pdfPath);
				RandomAccessFile raf;
				try {
					raf = new RandomAccessFile(file, "r");
					FileChannel channel = raf.getChannel();
					channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Prints a bitmap file image, stored in path.
	 * 
	 * @param path
	 *            The path of the image to print.
	 * @param degree
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param width
	 *            The desired width of the printed image.
	 * @param density
	 *            The density used to convert the image to mono.
	 * @param threshold
	 *            Indicates whether the threshold based conversion should be used.
	 * @param compress
	 *            Indicates whether the graphic should be compressed (RLE compression) before printing.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printBitmap(String path, int degree, int width, int density, boolean threshold, boolean compress, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printBitmap(" + path + ", " + degree + ", " + width + ", " + hasResponse + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] printBitmap("+ path + ", " + degree + ", " + width + ", " + hasResponse + ") ++");

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// RGB_565 at sample size 1 decodes at full resolution using half the memory of ARGB_8888.
		Bitmap bmp = BitmapFactory.decodeFile(path, options);

		// Alignment is sent here and again by the Bitmap overload. It goes out even when decoding
		// failed and bmp is null.
		switch (degree) {
		case ALIGNMENT_CENTER:
			mServiceManager.executeCommand(Command.ALIGNMENT_CENTER, false);
			break;
		case ALIGNMENT_RIGHT:
			mServiceManager.executeCommand(Command.ALIGNMENT_RIGHT, false);
			break;
		case ALIGNMENT_LEFT:
		default:
			mServiceManager.executeCommand(Command.ALIGNMENT_LEFT, false);
			break;
		}
		printBitmap(bmp, degree, width, density, threshold, compress, hasResponse);
	}

	/**
	 * Prints a bitmap image.
	 * 
	 * @param bitmap
	 *            The desired bitmap to be printed.
	 * @param alignment
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param width
	 *            The desired width of the printed image.
	 * @param density
	 *            The density used to convert the image to mono.
	 * @param useThreshold
	 *            If true, the image is printed by the five argument printBitmap method.
	 * @param compress
	 *            Indicates whether the graphic should be compressed (RLE compression) before printing.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printBitmap(Bitmap bitmap, int alignment, int width, int density, boolean useThreshold, boolean compress, boolean hasResponse) {

		if (is_connected() != true) return;
		if (bitmap == null) return;

		int maxWidth = mServiceManager.getMaxWidth();

		// -1 selects the printer maximum, and 0 or less selects the bitmap's own width. The result
		// is then capped at getMaxWidth().
		if (width == BITMAP_WIDTH_FULL) {
			width = maxWidth;
		} else if (width <= BITMAP_WIDTH_NONE) {
			width = bitmap.getWidth();
		}

		if (width > maxWidth) {
			width = maxWidth;
		}

		if (useThreshold) {
			if (D) Log.i("TeltaTo", "++ printBitmap(" + bitmap + ", " + alignment + ", " + width + ", " + hasResponse + ") ++");

			// Passes the width already resolved; the five-argument overload resolves it again with
			// the same rules.
			printBitmap(bitmap, alignment, width, density, hasResponse);
		} else {

			int height = BitmapManager.getBitmapHeight(bitmap, width);
			if (D) Log.d("TeltaTo", "bitmap width: " + width + ", bitmap height: " + height);

			switch (alignment) {
			case ALIGNMENT_CENTER:
				mServiceManager.executeCommand(Command.ALIGNMENT_CENTER, false);
				break;
			case ALIGNMENT_RIGHT:
				mServiceManager.executeCommand(Command.ALIGNMENT_RIGHT, false);
				break;
			case ALIGNMENT_LEFT:
			default:
				mServiceManager.executeCommand(Command.ALIGNMENT_LEFT, false);
				break;
			}
			byte[] buffer = BitmapManager.bitmap2printerData(bitmap, width, density, DIRECTION_0_DEGREE_ROTATION, false);

			if (compress) {
				// The RLE output is sent as is, without the raster header that printRasterBitImage
				// adds.
				buffer = RunLengthEncoding.encode(buffer, width, height);
				mServiceManager.executeCommand(buffer, hasResponse);
			} else {
				printRasterBitImage(buffer, width, height, alignment, hasResponse);
			}
		}
	}

	/**
	 * Method to print a bitmap pattern.
	 * 
	 * @param path
	 *            The path to the image to be printed.
	 * @param alignment
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param bitmapWidth
	 *            The width of the desired bitmap.
	 * @param density
	 *            The density used to convert the image to mono.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printBitmap(String path, int alignment, int bitmapWidth, int density, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printBitmap(" + path + ", " + alignment + ", " + bitmapWidth + ", " + density + ") ++");		
		
		 if(L)
			  sdklog.info( "[TeltaTo] printBitmap("+ path + ", " + alignment + ", " + bitmapWidth + ", " + density + ") ++");

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;
			options.inPreferredConfig = Bitmap.Config.RGB_565;

			int maxWidth = mServiceManager.getMaxWidth();
			// An OutOfMemoryError from decoding or conversion is reported as
			// MESSAGE_ERROR_OUT_OF_MEMORY.
			try {
				Bitmap bitmap = BitmapFactory.decodeFile(path, options);
				int printableWidth = 0;

				if (bitmapWidth == BITMAP_WIDTH_FULL) {
					printableWidth = maxWidth;
				} else if (bitmapWidth <= BITMAP_WIDTH_NONE) {
					printableWidth = bitmap.getWidth();
				} else {
					printableWidth = bitmapWidth;
				}

				if (printableWidth > maxWidth) {
					printableWidth = maxWidth;
				}

				switch (alignment) {
				case ALIGNMENT_CENTER:
					mServiceManager.executeCommand(Command.ALIGNMENT_CENTER, false);
					break;
				case ALIGNMENT_RIGHT:
					mServiceManager.executeCommand(Command.ALIGNMENT_RIGHT, false);
					break;
				case ALIGNMENT_LEFT:
				default:
					mServiceManager.executeCommand(Command.ALIGNMENT_LEFT, false);
					break;
				}

				printBitmap(bitmap, alignment, printableWidth, density, hasResponse);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				mApplicationHandler.obtainMessage(MESSAGE_ERROR_OUT_OF_MEMORY,hashCode()).sendToTarget();
			}
		
	}

	/**
	 * Method to print a bitmap pattern.
	 * 
	 * @param bitmap
	 *            The bitmap source to be printed.
	 * @param degree
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param bitmapWidth
	 *            The width of the desired bitmap.
	 * @param density
	 *            The density used to convert the image to mono.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printBitmap(Bitmap bitmap, int degree, int bitmapWidth, int density, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printBitmap(" + bitmap + ", " + degree + ", " + bitmapWidth + ", " + density + ") ++");

		if (bitmap == null) return;

		byte[] buffer;
		int maxWidth = mServiceManager.getMaxWidth();

		int width = 0;

		if (bitmapWidth == BITMAP_WIDTH_FULL) {
			width = maxWidth;
		} else if (bitmapWidth <= BITMAP_WIDTH_NONE) {
			width = bitmap.getWidth();
		} else {
			width = bitmapWidth;
		}

		if (width > maxWidth) {
			width = maxWidth;
		}

		try {
			// Conversion comes before the alignment command, so on failure nothing at all is sent
			// and the handler gets MESSAGE_ERROR_OUT_OF_MEMORY.
			buffer = BitmapManager.bitmap2printerData(bitmap, width, density, DIRECTION_0_DEGREE_ROTATION, true);
		} catch (RuntimeException e) {
			e.printStackTrace();
			Log.e("TeltaTo", e.toString());
			mApplicationHandler.obtainMessage(MESSAGE_ERROR_OUT_OF_MEMORY,hashCode()).sendToTarget();
			return;
		}

		int height = BitmapManager.getBitmapHeight(bitmap, width);

		switch (degree) {
		case ALIGNMENT_CENTER:
			mServiceManager.executeCommand(Command.ALIGNMENT_CENTER, false);
			break;
		case ALIGNMENT_RIGHT:
			mServiceManager.executeCommand(Command.ALIGNMENT_RIGHT, false);
			break;
		case ALIGNMENT_LEFT:
		default:
			mServiceManager.executeCommand(Command.ALIGNMENT_LEFT, false);
			break;
		}
		// degree is used only as the alignment here.
		printRasterBitImage(buffer, width, height, degree, hasResponse);
	}

	/**
	 * Sends a raster bit image to the printer, split into bands of at most MAX_BITMAP_HEIGHT rows.
	 * 
	 * @param buffer
	 * @param width
	 *            The width of the bitmap to be printed
	 * @param height
	 *            The height of the bitmap to be printed
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	private void printRasterBitImage(byte[] buffer, int width, int height, int degree, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.d(TAG, "printRasterBitmap(, " + width + ", " + height + ", " + degree + "," + hasResponse + ") ++");

		byte[] backup_buff;

		final int countContinue;

		// The image is cut into bands of at most MAX_BITMAP_HEIGHT rows. For example, height 4000
		// gives (4000 + 1661) / 1662 = 3 bands of 1662, 1662 and 4000 % 1662 = 676 rows.
		if (height > MAX_BITMAP_HEIGHT) {
			countContinue = (height + MAX_BITMAP_HEIGHT - 1) / MAX_BITMAP_HEIGHT;

		} else {
			countContinue = 1;

		}

		int bytesOfWidth = BitmapManager.bytesOfWidth(width);

		for (int times = 0; times < countContinue; times++) {

			int sliceHeight;
			if (height > MAX_BITMAP_HEIGHT * (times + 1)) {
				sliceHeight = MAX_BITMAP_HEIGHT;
			} else {
				sliceHeight = height - MAX_BITMAP_HEIGHT * times;
			}
			backup_buff = new byte[sliceHeight * bytesOfWidth];

			// Band n starts n * 1662 rows into buffer. buffer must hold the rows in order,
			// bytesOfWidth bytes each.
			System.arraycopy(buffer, times * MAX_BITMAP_HEIGHT * bytesOfWidth, backup_buff, 0, backup_buff.length);

			ByteBuffer command = ByteBuffer.allocate(Command.ALIGNMENT_LEFT.length + Command.RASTER_BIT_IMAGE_NORMAL.length + 4 + backup_buff.length);

			command.put(Command.RASTER_BIT_IMAGE_NORMAL);
			// Width in bytes and band height are sent low byte first; 676 rows gives 0xA4, 0x02.
			command.put((byte) (bytesOfWidth % 256));
			command.put((byte) (bytesOfWidth / 256));
			command.put((byte) (sliceHeight % 256));
			command.put((byte) (sliceHeight / 256));
			command.put(backup_buff);

			// Only the last band asks for a response, so the caller gets at most one response per
			// image.
			mServiceManager.executeCommand(command.array(), times >= countContinue - 1 && hasResponse);

		}
	}

	public void getMonoPixels(String path, int width, int density) {
		if (D) Log.i("TeltaTo", "++ getMonoPixels(" + path + ", " + width + ", " + density + ") ++");

		if (path == null) return;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bmp = BitmapFactory.decodeFile(path, options);

		getMonoPixels(bmp, width, density);
	}

	public void getMonoPixels(Bitmap bitmap, int numberWidth, int totalColor) {
		if (D) Log.i("TeltaTo", "++ getMonoPixels(" + bitmap + ", " + numberWidth + ", " + totalColor + ") ++");
		if (bitmap == null) return;

		byte[] mono_pixels = null;

		int maxWidth = mServiceManager.getMaxWidth();
		int width = 0;

		if (numberWidth == BITMAP_WIDTH_FULL) {
			width = maxWidth;
		} else if (numberWidth <= BITMAP_WIDTH_NONE) {
			width = bitmap.getWidth();
		} else {
			width = numberWidth;
		}

		if (width > maxWidth) {
			width = maxWidth;
		}

		try {
			mono_pixels = BitmapManager.bitmap2printerData(bitmap, width, totalColor, DIRECTION_0_DEGREE_ROTATION, true);
		} catch (RuntimeException e) {
			e.printStackTrace();
			mApplicationHandler.obtainMessage(MESSAGE_ERROR_OUT_OF_MEMORY,hashCode()).sendToTarget();
			return;
		}

		int height = BitmapManager.getBitmapHeight(bitmap, width);

		// arg1 is the width, arg2 the height and obj this instance's hashCode; the mono data
		// travels in the Bundle. No connection is needed, but getMaxWidth needs mServiceManager.
		Message msg = mApplicationHandler.obtainMessage(MESSAGE_COMPLETE_PROCESS_BITMAP, width, height, hashCode());
		Bundle extraData = new Bundle();
		extraData.putByteArray(KEY_STRING_MONO_PIXELS, mono_pixels);
		msg.setData(extraData);
		mApplicationHandler.sendMessage(msg);
	}

	/**
	 * Prints a bitmap buffer.
	 * 
	 * @param data
	 *            The bitmap buffer to be printed.
	 * @param direction
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param width
	 *            The width of the desired bitmap.
	 * @param height
	 *            The height of the desired bitmap.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printBitmap(byte[] data, int direction, int width, int height, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printBitmap(" + data + ", " + direction + ", " + width + ", " + height + ", " + hasResponse + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] printBitmap("+ data + ", " + direction + ", " + width + ", " + height + ", " + hasResponse + ") ++");

		if (data == null) return;

		// data must already be raster rows of bytesOfWidth(width) bytes each. height is sent as
		// given and is not checked against data.length.
		if (data.length > MAX_BITMAP_SIZE) {
			mApplicationHandler.obtainMessage(MESSAGE_ERROR_NV_MEMORY_CAPACITY,hashCode()).sendToTarget();
			return;
		}

		// The alignment variants must have ALIGNMENT_LEFT's length; the 4 bytes are width in bytes
		// and height, each low byte first.
		ByteBuffer command = ByteBuffer.allocate(Command.ALIGNMENT_LEFT.length + Command.RASTER_BIT_IMAGE_NORMAL.length + 4 + data.length);
		switch (direction) {
		case ALIGNMENT_CENTER:
			command.put(Command.ALIGNMENT_CENTER);
			break;
		case ALIGNMENT_RIGHT:
			command.put(Command.ALIGNMENT_RIGHT);
			break;
		case ALIGNMENT_LEFT:
		default:
			command.put(Command.ALIGNMENT_LEFT);
			break;
		}
		command.put(Command.RASTER_BIT_IMAGE_NORMAL);

		int widthOfBytes = BitmapManager.bytesOfWidth(width);

		command.put((byte) (widthOfBytes % 256));
		command.put((byte) (widthOfBytes / 256));
		command.put((byte) (height % 256));
		command.put((byte) (height / 256));

		command.put(data);
		mServiceManager.executeCommand(command.array(), hasResponse);
	}

	/**
	 * Prints a dot matrix bit image
	 * 
	 * @param path
	 *            Path to the bitmap to be printed.
	 * @param alignment
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param width
	 *            The width of the desired bitmap.
	 * @param density
	 *            The density used to convert the image.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printDotMatrixBitmap(String path, int alignment, int width, int density, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printDotMatrixBitmap(" + path + ", " + alignment + ", " + width + ", " + density + ") ++");

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight and returns no bitmap. The real decode
		// follows with the computed sample size.
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		int inSampleSize = calculateInSampleSize(options, MAX_BITMAP_WIDTH, MAX_BITMAP_HEIGHT);
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmap = BitmapFactory.decodeFile(path, options);
		printDotMatrixBitmap(bitmap, alignment, width, density, hasResponse);
	}

	/**
	 * Prints a dot matrix bit image
	 * 
	 * @param bitmap
	 *            The desired bitmap to be printed
	 * @param alignment
	 *            Index of alignment. 0 as left alignment, 1 as center alignment, 2 as right alignment.
	 * @param width
	 *            The width of the desired bitmap.
	 * @param density
	 *            The density used to convert the image.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printDotMatrixBitmap(Bitmap bitmap, int alignment, int width, int density, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printDotMatrixBitmap(" + bitmap + ", " + alignment + ", " + width + ", " + density + ") ++");

		if (bitmap == null) return;

		byte[] buffer;
		int maxWidth = mServiceManager.getMaxWidth();
		int printWidth = 0;
		if (width == BITMAP_WIDTH_FULL) {
			printWidth = maxWidth;
		} else if (width <= BITMAP_WIDTH_NONE) {
			printWidth = bitmap.getWidth();
		} else {
			printWidth = width;
		}
		if (printWidth > maxWidth) {
			printWidth = maxWidth;
		}
		try {
			buffer = BitmapManager.bitmap2printerData(bitmap, printWidth, density, 24, true);
		} catch (RuntimeException e) {
			// A conversion failure here is only logged; no message reaches the application
			// handler.
			e.printStackTrace();
			Log.e("TeltaTo", e.toString());
			return;
		}
		ByteBuffer command = ByteBuffer.allocate(Command.ALIGNMENT_LEFT.length + buffer.length);
		switch (alignment) {
		case ALIGNMENT_CENTER:
			command.put(Command.ALIGNMENT_CENTER);
			break;
		case ALIGNMENT_RIGHT:
			command.put(Command.ALIGNMENT_RIGHT);
			break;
		case ALIGNMENT_LEFT:
		default:
			command.put(Command.ALIGNMENT_LEFT);
			break;
		}
		command.put(buffer);
		mServiceManager.executeCommand(command.array(), hasResponse);
	}

	/**
	 * Method to check if the bitmap should be resized.
	 * 
	 * @param options
	 *            The options used to get the sample size.
	 * @param reqWidth
	 *            The required width.
	 * @param reqHeight
	 *            The required height.
	 * @return The scale of resizing the bitmap.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int outWidth = options.outWidth;
		int inSampleSize = 1;
		double standardWidth = 0;
		double standardHeight = 0;

		// The width is doubled before the comparison, so an image 400 dots wide already exceeds
		// the 640 limit (800 > 640).
		outWidth = outWidth * 2;
		// When both limits are met the image is decoded at full size.
		if (options.outHeight <= reqHeight && outWidth <= reqWidth) {
			return inSampleSize;
		}

		standardWidth = outWidth * 1.0 / reqWidth;
		standardHeight = options.outHeight * 1.0 / reqHeight;

		// Rounding ratio + 0.5 yields floor(ratio) + 1. For example, 800 x 1000 gives ratios 1600
		// / 640 = 2.5 and 1000 / 1662 ≈ 0.6, so the sample size is 3.
		inSampleSize = Math.round((float) ((standardWidth > standardHeight ? standardWidth : standardHeight) + 0.5));

		return inSampleSize;
	}

	/**
	 * Method to print a line from given coordinates.
	 * 
	 * @param startX
	 *            The starting width position.
	 * @param startY
	 *            The starting height position.
	 * @param endX
	 *            The ending width position.
	 * @param endY
	 *            The ending height position.
	 * @param width
	 *            The width of the line.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printLine(int startX, int startY, int endX, int endY, int width, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printLine(" + startX + ", " + startY + ", " + endX + ", " + endY + ", " + width + ", " + hasResponse + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] printLine(" +  startX + ", " + startY + ", " + endX + ", " + endY + ", " + width + ", " + hasResponse + ") ++");

		ByteBuffer buffer = ByteBuffer.allocate(Command.PRINT_LINE.length + 9);

		buffer.put(Command.PRINT_LINE);
		// Coordinates are sent as two bytes, low byte first: x = 300 gives 0x2C, 0x01. width is a
		// single byte.
		buffer.put((byte) (startX % 256));
		buffer.put((byte) (startX / 256));

		buffer.put((byte) (startY % 256));
		buffer.put((byte) (startY / 256));

		buffer.put((byte) (endX % 256));
		buffer.put((byte) (endX / 256));

		buffer.put((byte) (endY % 256));
		buffer.put((byte) (endY / 256));

		buffer.put((byte) width);

		mServiceManager.executeCommand(buffer.array(), hasResponse);
	}

	/**
	 * Method to print a box from given coordinates.
	 * 
	 * @param startX
	 *            The starting width position.
	 * @param startY
	 *            The starting height position.
	 * @param endX
	 *            The ending width position.
	 * @param endY
	 *            The ending height position.
	 * @param width
	 *            The width of the lines.
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printBox(int startX, int startY, int endX, int endY, int width, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printBox(" + startX + ", " + startY + ", " + endX + ", " + endY + ", " + width + ", " + hasResponse + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] printBox("+  startX + ", " + startY + ", " + endX + ", " + endY + ", " + width + ", " + hasResponse + ") ++");

		ByteBuffer buffer = ByteBuffer.allocate(Command.PRINT_BOX.length + 9);

		buffer.put(Command.PRINT_BOX);
		// Same layout as printLine: four 2-byte coordinates, then one width byte.
		buffer.put((byte) (startX % 256));
		buffer.put((byte) (startX / 256));

		buffer.put((byte) (startY % 256));
		buffer.put((byte) (startY / 256));

		buffer.put((byte) (endX % 256));
		buffer.put((byte) (endX / 256));

		buffer.put((byte) (endY % 256));
		buffer.put((byte) (endY / 256));

		buffer.put((byte) width);

		mServiceManager.executeCommand(buffer.array(), hasResponse);
	}

	/**
	 * Method to kick out a cash drawer.
	 * 
	 * @param on_time
	 *            The value passed with the kick out command.
	 */
	public void kickOutDrawer(int on_time) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ kickOutDrawer(" + on_time + ") ++");

		mServiceManager.executeCommand(PROCESS_KICK_OUT_CASH_DRAWER, on_time);
	}

	/**
	 * Method to define a Nonvolatile (NV) image.
	 * 
	 * @param path
	 *            The path to the image to be defined.
	 * @param bitmapWidth
	 *            The width of the image.
	 * @param density
	 *            The density used to convert the image to mono.
	 * @param keyCode
	 *            The key code of the image.
	 */
	public void defineNvImage(String path, int bitmapWidth, int density, int keyCode) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ defineNvImage(" + path + ", " + bitmapWidth + ", " + density + ", " + keyCode + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] defineNvImage("+  path + ", " + bitmapWidth + ", " + density + ", " + keyCode + ") ++");

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bmp = BitmapFactory.decodeFile(path, options);
		defineNvImage(bmp, bitmapWidth, density, keyCode);
	}

	/**
	 * Method to define a Nonvolatile (NV) image.
	 * 
	 * @param image
	 *            The desired bitmap source of to be defined.
	 * @param bitmapWidth
	 *            The width of the image.
	 * @param density
	 *            The density used to convert the image to mono.
	 * @param keyCode
	 *            The key code of the image.
	 */
	public void defineNvImage(Bitmap image, int bitmapWidth, int density, int keyCode) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ defineNvImage(" + image + ", " + bitmapWidth + ", " + density + ", " + keyCode + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] defineNvImage("+  image + ", " + bitmapWidth + ", " + density + ", " + keyCode + ") ++");

		if (image == null) return;

		int maxWidth = mServiceManager.getMaxWidth();
		int width = 0;

		if (bitmapWidth == BITMAP_WIDTH_FULL) {
			width = maxWidth;
		} else if (bitmapWidth <= BITMAP_WIDTH_NONE) {
			width = image.getWidth();
		} else {
			width = bitmapWidth;
		}

		if (width > maxWidth) {
			width = maxWidth;
		}

		byte[] buffer;
		try {
			buffer = BitmapManager.bitmap2printerData(image, width, density, DIRECTION_0_DEGREE_ROTATION, true);
		} catch (RuntimeException e) {
			e.printStackTrace();
			Log.e("TeltaTo", e.toString());
			mApplicationHandler.obtainMessage(MESSAGE_ERROR_OUT_OF_MEMORY,hashCode()).sendToTarget();
			return;
		}

		// This checks the image data alone, before the header is added. Oversized data is reported
		// as MESSAGE_ERROR_NV_MEMORY_CAPACITY and nothing is sent.
		if (buffer.length > MAX_NV_GRAPHIC_SIZE) {
			mApplicationHandler.obtainMessage(MESSAGE_ERROR_NV_MEMORY_CAPACITY,hashCode()).sendToTarget();
			return;
		}

		int height = BitmapManager.getBitmapHeight(image, width);

		if (D) Log.d("TeltaTo", "data.length: " + buffer.length + ", width: " + width + ", height: " + height);
		// Layout: definition header, 2-byte length, function bytes, two key digits, 0x01, width
		// and height (2 bytes each, low byte first), 0x31, then the image data.
		int capacity = Command.NV_IMAGE_DEFINITION.length + 2 + Command.NV_IMAGE_DEFINITION_FUNCTION.length + 2 + 1 + 4 + 1 + buffer.length;
		if (D) Log.d("TeltaTo", "capacity: " + capacity);
		ByteBuffer command = ByteBuffer.allocate(capacity);

		command.put(Command.NV_IMAGE_DEFINITION);
		// The length field counts the bytes that follow it. Subtracting 5 matches that only while
		// NV_IMAGE_DEFINITION is 3 bytes long (3 + 2 length bytes).
		capacity -= 5;
		command.put((byte) (capacity % 256));
		command.put((byte) (capacity / 256));
		command.put(Command.NV_IMAGE_DEFINITION_FUNCTION);
		// The key code is sent as two ASCII digits: 7 becomes '0','7' and 42 becomes '4','2'. Only
		// 0 to 99 give two digits.
		command.put((byte) ((keyCode / 10) + 0x30));
		command.put((byte) ((keyCode % 10) + 0x30));
		command.put((byte) 0x01);
		command.put((byte) (width % 256));
		command.put((byte) (width / 256));
		command.put((byte) (height % 256));
		command.put((byte) (height / 256));
		command.put((byte) 0x31);
		command.put(buffer);

		// This goes through the PROCESS_DEFINE_NV_IMAGE process rather than as a plain write.
		mServiceManager.executeCommand(PROCESS_DEFINE_NV_IMAGE, command.array());
	}

	/**
	 * Print an image that is already defined on the printer
	 * 
	 * @param keyCode
	 *            The keyCode for the image
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printNvImage(int keyCode, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printNvImage(" + keyCode + ", " + hasResponse + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo]  printNvImage(" +  keyCode + ", " + hasResponse + ") ++");

		ByteBuffer command = ByteBuffer.allocate(Command.NV_IMAGE_PRINT.length + 2 + Command.NV_IMAGE_PRINT_FOOTER.length);

		command.put(Command.NV_IMAGE_PRINT);
		// Uses the same two-digit key encoding as defineNvImage, so 42 prints the image defined
		// with key 42.
		command.put((byte) ((keyCode / 10) + 0x30));
		command.put((byte) ((keyCode % 10) + 0x30));
		command.put(Command.NV_IMAGE_PRINT_FOOTER);

		mServiceManager.executeCommand(command.array(), hasResponse);
	}

	/**
	 * Removes an NV image from the printer.
	 * 
	 * @param keyCode
	 *            The key code of the remove image.
	 */
	public void removeNvImage(int keyCode) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ removeNvImage(" + keyCode + ") ++");

		ByteBuffer command = ByteBuffer.allocate(Command.NV_IMAGE_REMOVAL.length + 2);

		command.put(Command.NV_IMAGE_REMOVAL);
		// Uses the same two-digit key encoding as defineNvImage and printNvImage.
		command.put((byte) ((keyCode / 10) + 0x30));
		command.put((byte) ((keyCode % 10) + 0x30));

		mServiceManager.executeCommand(PROCESS_REMOVE_NV_IMAGE, command.array());
	}

	/**
	 * Method to remove all images from the printer.
	 */
	public void removeAllNvImage() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ removeAllNvImage() ++");
		
		if(L)
			  sdklog.info( "[TeltaTo]  removeAllNvImage");

		mServiceManager.executeCommand(PROCESS_REMOVE_NV_IMAGE, Command.NV_IMAGE_ALL_REMOVAL);
	}

	/**
	 * Method to get defined images from the printer.
	 */
	public void getDefinedNvImageKeyCodes() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ getDefinedNvImageKeyCodes() ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] getDefinedNvImageKeyCodes+");	

		mServiceManager.executeCommand(PROCESS_GET_NV_IMAGE_KEY_CODES, 0);
	}

	/**
	 * Method to get the byte set from the printer.
	 */
	public void getBsCodePage() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ getBsCodePage() ++");
		
		if(L)
			  sdklog.info( "[TeltaTo]  getBsCodePage()");

		mServiceManager.executeCommand(PROCESS_GET_BS_CODE_PAGE, 0);
	}

	/**
	 * Method to get the default code page from the printer.
	 */
	public void getDefaultCodePage() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "~~~ getDefaultCodePage ++");
		
		if(L)
			  sdklog.info( "[TeltaTo]  getDefaultCodePage()");

		mServiceManager.executeCommand(PROCESS_GET_DEFAULT_CODE_PAGE, 0);
	}

	public void getDefaultCharSet() {
		if (is_connected() != true) return;

		if (D) Log.i(TAG, "~~~get default charset ++");
		mServiceManager.executeCommand(PROCESS_GET_DEFAULT_CHAR_SET, 0);
	}

	public void SelectCodePage(int codepage) {
		if (is_connected() != true) return;

		if (D) Log.i(TAG, "~~~Select CodePage:" + codepage);
		CodePageValue = codepage;
		ByteBuffer command = ByteBuffer.allocate(Command.SET_CODEPAGE.length + 1);
		command.put(Command.SET_CODEPAGE);
		command.put((byte) codepage);
		mServiceManager.executeCommand(command.array(), false);
	}

	public void SelectCharSet(int charset) {
		if (is_connected() != true) return;

		if (D) Log.i(TAG, "~~~Select char set:" + charset);
		CharSetValue = charset;

	}

	public int getPrinterCodePage() {
		return CodePageValue;
	}

	/**
	 * Method to set the byte set of the printer.
	 * 
	 * @param codePage
	 *            The code page of input.
	 */
	public void setBsCodePage(int codePage) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setBsCodePage(" + codePage + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo]  setBsCodePage");

		mServiceManager.executeCommand(PROCESS_SET_BS_CODE_PAGE_START, codePage);
	}

	/**
	 * Method to get the print speed of printer.
	 */
	public void getPrintSpeed() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ getPrintSpeed() ++");

		mServiceManager.executeCommand(PROCESS_GET_PRINT_SPEED, 0);
	}

	/**
	 * Method to set the print speed of printer.
	 * 
	 * @param speed
	 *            The print speed. Value can be PRINT_SPEED_LOW, PRINT_SPEED_MEDIUM, PRINT_SPEED_HIGH.
	 */
	public void setPrintSpeed(int speed) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setPrintSpeed(" + speed + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo]   setPrintSpeed("+ speed + ") ++");

		mServiceManager.executeCommand(PROCESS_SET_PRINT_SPEED, speed);
	}

	/**
	 * Method to get the print density.
	 */
	public void getPrintDensity() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ getPrintDensity() ++");

		mServiceManager.executeCommand(PROCESS_GET_PRINT_DENSITY, 0);
	}

	/**
	 * Method to set the print density.
	 * 
	 * @param density
	 *            The print density. Accept PRINT_DENSITY_LIGHT, PRINT_DENSITY_DEFAULT, PRINT_DENSITY_DARK.
	 */
	public void setPrintDensity(int density) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setPrintDensity(" + density + ") ++");

		mServiceManager.executeCommand(PROCESS_SET_PRINT_DENSITY, density);
	}

	/**
	 * Method to get the power saving mode of printer.
	 */
	public void getPowerSavingMode() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ getPowerSavingModeStatus() ++");

		mServiceManager.executeCommand(PROCESS_GET_POWER_SAVING_MODE, 0);
	}

	/**
	 * Method to set the power saving mode of printer.
	 * 
	 * @param mode
	 *            True is with power saving mode, otherwise false.
	 * @param minutes
	 *            The power saving time; values up to 5 are replaced by 20, values above 255 are ignored.
	 */
	public void setPowerSavingMode(boolean mode, int minutes) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setPowerSavingMode(" + mode + ", " + minutes + ") ++");

		ByteBuffer command;
		if (mode) {
			if (minutes > 255) return;
			if (minutes <= 5) minutes = 20;

			command = ByteBuffer.allocate(Command.ENABLE_POWER_SAVING_TIME.length + 1);
			command.put(Command.ENABLE_POWER_SAVING_TIME);
			command.put((byte) minutes);

			mServiceManager.executeCommand(command.array(), false);
		} else {
			mServiceManager.executeCommand(Command.DISABLE_POWER_SAVING_TIME, false);
		}
	}

	/**
	 * Method to request printer identification data.
	 * 
	 * @param cmd
	 *            One of the PRINTER_ID constants.
	 */
	public void getPrinterId(int cmd) {
		if (D) Log.i("TeltaTo", "++ getPrinterId(" + cmd + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo]  getPrinterId("+ cmd + ") ++");

		// Sent without the connection check that most other requests make; getStatus and
		// getPrinterMaxWidth skip it too.
		mServiceManager.executeCommand(PROCESS_GET_PRINTER_ID, cmd);
	}

	/**
	 * Method to automate status back.
	 * 
	 * @param enable
	 *            True is to enable auto status back, otherwise false.
	 */
	public void automateStatusBack(boolean enable) {
		if (is_connected() != true) return;

		new SimpleDateFormat("MM/dd hh:mm:ss");

		if (D) Log.i("TeltaTo", "++ automateStatusBack(" + enable + ") ++");

		if(L)
			  sdklog.info( "[TeltaTo]  automateStatusBack(" + enable + ") ++");
		if (enable) {
			mServiceManager.executeCommand(Command.ENABLE_ASB, false);
		} else {
			mServiceManager.executeCommand(Command.DISABLE_ASB, false);
		}
	}


	/**
	 * Feeds a page of paper.
	 * 
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void formFeed(boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ formFeed(" + hasResponse + ") ++");
		if(L)
			  sdklog.info( "[TeltaTo] formFeed("+hasResponse+") ++");

		// Clears the local page-mode flag. Afterwards QR codes get an alignment prefix again, and
		// the page-mode setters send nothing until setPageMode is called.
		if (mIsPageMode) {
			mIsPageMode = false;

		}
		mServiceManager.executeCommand(Command.FORM_FEED, hasResponse);
	}

	/**
	 * Method to set the color of printed page.
	 * 
	 * @param color
	 *            The color of printed page.
	 */
	public void setPrintColor(int color) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setPrintColor(" + color + ") ++");

		// Colors other than COLOR_BLACK and COLOR_RED send nothing.
		switch (color) {
		case COLOR_BLACK:
			mServiceManager.executeCommand(Command.PRINT_COLOR_BLACK, false);
			break;
		case COLOR_RED:
			mServiceManager.executeCommand(Command.PRINT_COLOR_RED, false);
			break;
		}
	}

	/**
	 * Method to set page mode.
	 */
	public void setPageMode() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setPageMode() ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] setPageMode");

		// The flag belongs to this instance; SP_SetPageMode sends its own command without touching
		// it.
		mIsPageMode = true;

		mServiceManager.executeCommand(Command.PAGE_MODE, false);
	}

	/**
	 * Method to set standard mode.
	 */
	public void setStandardMode() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setStandardMode() ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] setStandardMode");

		mIsPageMode = false;

		mServiceManager.executeCommand(Command.STANDARD_MODE, false);
	}

	/**
	 * Method to set print area in page mode.
	 * 
	 * @param startX
	 *            The starting width position.
	 * @param startY
	 *            The starting height position.
	 * @param width
	 *            The width of print area.
	 * @param height
	 *            The height of print area.
	 */
	public void setPrintArea(int startX, int startY, int width, int height) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setPrintArea(" + startX + ", " + startY + ", " + width + ", " + height + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] setPrintArea("+  startX + ", " + startY + ", " + width + ", " + height + ") ++");

		// Sent only after setPageMode on this instance; otherwise the call does nothing.
		if (mIsPageMode) {
			ByteBuffer buffer = ByteBuffer.allocate(Command.PRINT_AREA.length + 8);
			buffer.put(Command.PRINT_AREA);
			buffer.put((byte) (startX % 256));
			buffer.put((byte) (startX / 256));

			buffer.put((byte) (startY % 256));
			buffer.put((byte) (startY / 256));

			buffer.put((byte) (width % 256));
			buffer.put((byte) (width / 256));

			buffer.put((byte) (height % 256));
			buffer.put((byte) (height / 256));
			mServiceManager.executeCommand(buffer.array(), false);
		}
	}

	/**
	 * Method to set the print direction in page mode.
	 * 
	 * @param direction
	 *            Index of the print direction. 1 as from bottom to top. 2 as from right to left. 3 as from top to bottom.
	 */
	public void setPrintDirection(int direction) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setPrintDirection(" + direction + ") ++");
		
		if(L)
			  sdklog.info( "[TeltaTo]  setPrintDirection("+ direction + ") ++");

		// Like setPrintArea, this is ignored unless this instance is in page mode.
		if (mIsPageMode) {
			switch (direction) {
			case 1: // from bottom to top
				mServiceManager.executeCommand(Command.PRINT_DIRECION_BOTTOM_TO_TOP, false);
				break;
			case 2: // from right to left
				mServiceManager.executeCommand(Command.PRINT_DIRECION_RIGHT_TO_LEFT, false);
				break;
			case 3: // from top to bottom
				mServiceManager.executeCommand(Command.PRINT_DIRECION_TOP_TO_BOTTOM, false);
				break;
			default: // from left to right
				mServiceManager.executeCommand(Command.PRINT_DIRECION_LEFT_TO_RIGHT, false);
				break;
			}
		}
	}

	/**
	 * Method to set print position absolutely.
	 * 
	 * @param position
	 *            The absolute position to set.
	 */
	public void setAbsolutePrintPosition(int position) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setAbsolutePrintPosition(" + position + ") ++");

		ByteBuffer buffer = ByteBuffer.allocate(Command.ABSOLUTE_POSITION.length + 2);

		buffer.put(Command.ABSOLUTE_POSITION);
		buffer.put((byte) (position % 256));
		buffer.put((byte) (position / 256));
		mServiceManager.executeCommand(buffer.array(), false);
	}

	/**
	 * Method to set absolute vertical print position in page mode.
	 * 
	 * @param position
	 *            The absolute position to set.
	 */
	public void setAbsoluteVerticalPrintPosition(int position) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setAbsoluteVerticalPrintPosition(" + position + ") ++");

		// Ignored unless this instance is in page mode; the position is sent low byte first.
		if (mIsPageMode) {
			ByteBuffer buffer = ByteBuffer.allocate(Command.ABSOLUTE_VERTICAL_POSITION.length + 2);

			buffer.put(Command.ABSOLUTE_VERTICAL_POSITION);
			buffer.put((byte) (position % 256));
			buffer.put((byte) (position / 256));
			mServiceManager.executeCommand(buffer.array(), false);
		}
	}

	/**
	 * Method to set the MSR reader mode.
	 */
	public void setMsrReaderMode() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setMsrReaderMode() ++");

		mServiceManager.executeCommand(Command.MSR_SET_123TRACK_READER_MODE, false);
	}

	/**
	 * Method to cancel the MSR reader mode.
	 */
	public void cancelMsrReaderMode() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ cancelMsrReaderMode() ++");

		mServiceManager.executeCommand(Command.MSR_CANCEL_READER_MODE, false);
	}

	/**
	 * Method to get MSR Mode
	 */
	public void getMsrMode() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ getMsrMode() ++");

		mServiceManager.executeCommand(PROCESS_GET_MSR_MODE, 0);
	}

	/**
	 * Method to turn on the label mode.
	 */
	public void setLabelMode() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setLabelMode() ++");

		mServiceManager.executeCommand(Command.LABEL_MODE, false);
	}

	/**
	 * Method to turn on the receipt mode.
	 */
	public void setReceiptMode() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setReceiptMode() ++");

		mServiceManager.executeCommand(Command.RECEIPT_MODE, false);
	}

	/**
	 * Method to automatically calibrate the length of printed paper.
	 */
	public void executeAutomaticCalibration() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ executeAutoCalibration() ++");

		mServiceManager.executeCommand(Command.AUTOMATIC_CALIBRATION, false);
	}

	/**
	 * Method to update the firmware.
	 * 
	 * @param file_path
	 *            The path to the firmware.
	 */
	public void updateFirmware(String file_path) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ updateFirmware(" + file_path + ") ++");

		// Only the bytes of the path are handed to the service manager; the file is not read here.
		mServiceManager.executeCommand(PROCESS_UPDATE_FIRMWARE, file_path.getBytes());
	}

	/**
	 * Method to print the self test page.
	 * 
	 * @param hasResponse
	 *            Indicates whether there is a response.
	 */
	public void printSelfTest(boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ printSelfTest ++");

		mServiceManager.executeCommand(Command.SELF_TEST, hasResponse);
	}

	/**
	 * Method to power down smart card.
	 */
	public void powerDownSmartCard() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ powerDownSmartCard() ++");

		mServiceManager.executeCommand(PROCESS_SMART_CARD_POWER_DOWN, Command.SMART_CARD_POWER_DOWN);
	}

	/**
	 * Method to power up smart card.
	 */
	public void powerUpSmartCard() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ powerUpSmartCard() ++");

		mServiceManager.executeCommand(PROCESS_SMART_CARD_POWER_UP, Command.SMART_CARD_POWER_UP);
	}

	/**
	 * Method to exchange APDU to smart card.
	 * 
	 * @param apdu
	 *            The APDU to exchange with.
	 */
	public void exchangeApdu(byte[] apdu) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ exchangeApdu(" + Utility.toHexString(apdu) + ") ++");

		ByteBuffer command = ByteBuffer.allocate(Command.SMART_CARD_EXCHANGE_APDU.length + 1 + apdu.length);
		command.put(Command.SMART_CARD_EXCHANGE_APDU);
		// The length fits one byte, so a 300-byte APDU would be announced as 44 (300 - 256).
		command.put((byte) apdu.length);
		command.put(apdu);

		mServiceManager.executeCommand(PROCESS_SMART_CARD_EXCHANGE_APDU, command.array());
	}

	/**
	 * Method to change operating mode.
	 * 
	 * @param mode
	 *            The operating mode to be set. 1 for TPDU, anything else for APDU
	 */
	public void changeOperatingMode(int mode) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ changeOperatingMode(" + mode + ") ++");

		if (mode == 1) {
			mServiceManager.executeCommand(PROCESS_SMART_CARD_CHANGE_MODE, Command.SMART_CARD_SET_TPDU_MODE);
		} else {
			mServiceManager.executeCommand(PROCESS_SMART_CARD_CHANGE_MODE, Command.SMART_CARD_SET_APDU_MODE);
		}
	}

	/**
	 * Method to get smart card status.
	 */
	public void getSmartCardStatus() {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ getSmartCardStatus() ++");

		mServiceManager.executeCommand(PROCESS_SMART_CARD_STATUS, Command.SMART_CARD_STATUS);
	}

	/**
	 * Method to select smart card.
	 * 
	 * @param number
	 *            The number of selected smart card. Smart Card is 0x30, SAM 1 is 0x31, and SAM 2 is 0x32.
	 */
	public void selectSmartCard(int number) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ setSmartCard(" + number + ") ++");

		// Numbers other than the three SMART_CARD_SELECT values send nothing.
		switch (number) {
		case SMART_CARD_SELECT_SMART_CARD:
			mServiceManager.executeCommand(PROCESS_SMART_CARD_SELECT, Command.SMART_CARD_SELECT_SMART_CARD);
			break;
		case SMART_CARD_SELECT_SAM1:
			mServiceManager.executeCommand(PROCESS_SMART_CARD_SELECT, Command.SMART_CARD_SELECT_SAM1);
			break;
		case SMART_CARD_SELECT_SAM2:
			mServiceManager.executeCommand(PROCESS_SMART_CARD_SELECT, Command.SMART_CARD_SELECT_SAM2);
			break;
		}
	}

	public void SP_cutPaper(CutType cut_type, boolean hasResponse) {
		if (is_connected() != true) return;

		if (L) {
			if (cut_type == CutType.PART_CUT_MODE) sdklog.info( "[TeltaTo]   Partial cutPaper ("+ hasResponse +") ++");
			else sdklog.info( "[TeltaTo] Full cutPaper ("+cut_type+", "+cut_type+") ++");
		}

		if (cut_type == CutType.PART_CUT_MODE) {
			if (D) Log.i("TeltaTo", "++ Partial cutPaper (" + hasResponse + ") ++");


			mServiceManager.executeCommand(Command.PARTIAL_CUT_NO_FEED, hasResponse);
		} else {
			if (D) Log.i("TeltaTo", "++ Full cutPaper (" + cut_type + ", " + cut_type + ") ++");

			mServiceManager.executeCommand(Command.FULL_CUT_NO_FEED, hasResponse);
		}

	}

	public void SP_cutPaper(byte mFeedLength, CutType cut_type, boolean Pre_Max_Cut, boolean hasResponse) {
		if (is_connected() != true) return;
		// The buffer is sized for PARTIAL_CUT, so FULL_CUT and the *_AND_START variants must have
		// the same length.
		ByteBuffer command = ByteBuffer.allocate(Command.PARTIAL_CUT.length + 1);
		// mFeedLength is a signed byte, so lengths 128 to 255 arrive negative and are sent as 0.
		// Only 0 to 127 pass through.
		if (mFeedLength < 0 || mFeedLength > 255) mFeedLength = 0;

		if (cut_type == CutType.PART_CUT_MODE) {
			if (D) {
				Log.i("TeltaTo", "++ Partial cutPaper (" + Pre_Max_Cut + ") ++");
			
				if(L)
					  sdklog.info( "[TeltaTo]  Partial cutPaper ("+ Pre_Max_Cut + ") ++");
			}
			if (Pre_Max_Cut) {
				command.put(Command.PARTIAL_CUT_AND_START);
			} else command.put(Command.PARTIAL_CUT);

			command.put(mFeedLength);
			mServiceManager.executeCommand(command.array(), hasResponse);
		} else {
			if (D) Log.i("TeltaTo", "++ Full cutPaper(" + cut_type + ", " + Pre_Max_Cut + ") ++");
			
			if(L)
				  sdklog.info( "[TeltaTo] Full cutPaper("+ cut_type + ", " + Pre_Max_Cut + ") ++");
			if (Pre_Max_Cut) {
				command.put(Command.FULL_CUT_AND_START);
			} else command.put(Command.FULL_CUT);
			command.put(mFeedLength);
			mServiceManager.executeCommand(command.array(), hasResponse);
		}
	}

	public void SP_printBig5(String value, int alignment, int attribute, int textSize, boolean hasResponse) {
		if (is_connected() != true) return;

		try {
			if (D) Log.i("TeltaTo", "++ printBig5(" + value + hasResponse + ") ++");
			
			if(L)
				  sdklog.info( "[TeltaTo] printBig5("+  value + hasResponse + ") ++");

			// If the "big5" charset is missing, UnsupportedEncodingException, an IOException, is
			// caught and nothing is sent.
			byte[] buffer = value.getBytes("big5");

			// The alignment, font, underline, emphasis and reverse variants must match the lengths
			// used in this sum. No line feed follows, and no response is requested.
			ByteBuffer command = ByteBuffer.allocate(Command.ALIGNMENT_LEFT.length + Command.DEVICE_FONT_A.length + Command.UNDERLINE_OFF.length + Command.EMPHASIZED_OFF.length + Command.REVERSE_OFF.length + Command.CHARACTER_SIZE.length + 1 + buffer.length + 1);

			if (alignment == ALIGNMENT_CENTER) {
				command.put(Command.ALIGNMENT_CENTER);
			} else if (alignment == ALIGNMENT_RIGHT) {
				command.put(Command.ALIGNMENT_RIGHT);
			} else {
				command.put(Command.ALIGNMENT_LEFT);
			}

			if ((attribute & TEXT_ATTRIBUTE_FONT_B) == TEXT_ATTRIBUTE_FONT_B) {
				command.put(Command.DEVICE_FONT_B);
			} else if ((attribute & TEXT_ATTRIBUTE_FONT_C) == TEXT_ATTRIBUTE_FONT_C) {
				command.put(Command.DEVICE_FONT_C);
			} else {
				command.put(Command.DEVICE_FONT_A);
			}

			if ((attribute & TEXT_ATTRIBUTE_UNDERLINE1) == TEXT_ATTRIBUTE_UNDERLINE1) {
				command.put(Command.UNDERLINE_1DOT_THICK);
			} else if ((attribute & TEXT_ATTRIBUTE_UNDERLINE2) == TEXT_ATTRIBUTE_UNDERLINE2) {
				command.put(Command.UNDERLINE_2DOT_THICK);
			} else {
				command.put(Command.UNDERLINE_OFF);
			}

			if ((attribute & TEXT_ATTRIBUTE_EMPHASIZED) == TEXT_ATTRIBUTE_EMPHASIZED) {
				command.put(Command.EMPHASIZED_ON);
			} else {
				command.put(Command.EMPHASIZED_OFF);
			}

			if ((attribute & TEXT_ATTRIBUTE_REVERSE) == TEXT_ATTRIBUTE_REVERSE) {
				command.put(Command.REVERSE_ON);
			} else {
				command.put(Command.REVERSE_OFF);
			}
			command.put(Command.CHARACTER_SIZE);
			command.put((byte) textSize);
			command.put(buffer);

			mServiceManager.executeCommand(command.array(), false);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void SP_printText(String codepage, String value, int alignment, int attribute, int textSize, boolean hasResponse) {
		if (is_connected() != true) return;

		try {
			if (D) Log.i("TeltaTo", "codepage= " + codepage + " " + value + hasResponse + ") ++");
			
			if(L)
				  sdklog.info( "[TeltaTo] codepage= "+ codepage+" "+  value + hasResponse + ") ++");

			// codepage is a Java charset name; an unknown name ends in the caught IOException with
			// nothing sent.
			byte[] buffer = value.getBytes(codepage);

			ByteBuffer command = ByteBuffer.allocate(Command.ALIGNMENT_LEFT.length + Command.DEVICE_FONT_A.length + Command.UNDERLINE_OFF.length + Command.EMPHASIZED_OFF.length + Command.REVERSE_OFF.length + Command.CHARACTER_SIZE.length + 1 + buffer.length + 1);

			if (alignment == ALIGNMENT_CENTER) {
				command.put(Command.ALIGNMENT_CENTER);
			} else if (alignment == ALIGNMENT_RIGHT) {
				command.put(Command.ALIGNMENT_RIGHT);
			} else {
				command.put(Command.ALIGNMENT_LEFT);
			}

			if ((attribute & TEXT_ATTRIBUTE_FONT_B) == TEXT_ATTRIBUTE_FONT_B) {
				command.put(Command.DEVICE_FONT_B);
			} else if ((attribute & TEXT_ATTRIBUTE_FONT_C) == TEXT_ATTRIBUTE_FONT_C) {
				command.put(Command.DEVICE_FONT_C);
			} else {
				command.put(Command.DEVICE_FONT_A);
			}

			if ((attribute & TEXT_ATTRIBUTE_UNDERLINE1) == TEXT_ATTRIBUTE_UNDERLINE1) {
				command.put(Command.UNDERLINE_1DOT_THICK);
			} else if ((attribute & TEXT_ATTRIBUTE_UNDERLINE2) == TEXT_ATTRIBUTE_UNDERLINE2) {
				command.put(Command.UNDERLINE_2DOT_THICK);
			} else {
				command.put(Command.UNDERLINE_OFF);
			}

			if ((attribute & TEXT_ATTRIBUTE_EMPHASIZED) == TEXT_ATTRIBUTE_EMPHASIZED) {
				command.put(Command.EMPHASIZED_ON);
			} else {
				command.put(Command.EMPHASIZED_OFF);
			}

			if ((attribute & TEXT_ATTRIBUTE_REVERSE) == TEXT_ATTRIBUTE_REVERSE) {
				command.put(Command.REVERSE_ON);
			} else {
				command.put(Command.REVERSE_OFF);
			}
			command.put(Command.CHARACTER_SIZE);
			command.put((byte) textSize);
			command.put(buffer);

			mServiceManager.executeCommand(command.array(), false);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void SP_SetPageMode() {
		if (is_connected() != true) return;
		if (L)
			  sdklog.info( "[TeltaTo] SP_SetPageMode, mode=" );

		mServiceManager.executeCommand(Command.WP_PAGE_MODE_ON, false);
	}

	public void SP_PrintPageMode() {
		if (is_connected() != true) return;

		mServiceManager.executeCommand(Command.WP_PAGE_MODE_OFF, false);
	}

	public void SP_PrintFeedPaperDot(byte number_line) {
		if (is_connected() != true) return;

		ByteBuffer command = ByteBuffer.allocate(3);
		command.put(Command.ESC); // ESC
		command.put((byte) 74); // 'J'
		command.put(number_line);
		mServiceManager.executeCommand(command.array(), false);
	}

	public void SP_PrintNVimage(byte key_first, byte key_second, int alignment, boolean hasResponse) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ print NV image(" + alignment + " ++");
		
		if(L)
			  sdklog.info( "[TeltaTo] print NV image("+  alignment + " ++");

		// The alignment variants must have ALIGNMENT_LEFT's length. The other 4 bytes are two
		// command bytes and the two key bytes, which are sent as given with no digit conversion.
		ByteBuffer command = ByteBuffer.allocate(Command.ALIGNMENT_LEFT.length + 4);
		if (alignment == ALIGNMENT_CENTER) {
			command.put(Command.ALIGNMENT_CENTER);
		} else if (alignment == ALIGNMENT_RIGHT) {
			command.put(Command.ALIGNMENT_RIGHT);
		} else {
			command.put(Command.ALIGNMENT_LEFT);
		}
		command.put(Command.FS);
		command.put((byte) 0x70);
		command.put(key_first);
		command.put(key_second);

		mServiceManager.executeCommand(command.array(), false);
	}

	public void SP_SetPaperBackFed(byte dot_line) {
		if (is_connected() != true) return;

		if (D) Log.i("TeltaTo", "++ Paper back feed(" + dot_line + ", ++)");
		
		if(L)
			  sdklog.info( "[TeltaTo] Paper back feed("+  dot_line);

		// PAPER_BACK_FEED must be at most 3 bytes to leave room for dot_line. array() returns all
		// 4 bytes, so a shorter command leaves zeros at the end.
		ByteBuffer command = ByteBuffer.allocate(4);
		command.put(Command.PAPER_BACK_FEED);
		command.put(dot_line);
		mServiceManager.executeCommand(command.array(), false);
	}

	public void SP_SetDotposition(int dot_line) {
		if (is_connected() != true) return;
		if (D) Log.i("TeltaTo", "++ Set Dot postiont(" + dot_line + ", ++)");
		
		if(L)
			  sdklog.info( "[TeltaTo] Set Dot postiont("+  dot_line);

		// SET_DOT_POSITION must be at most 2 bytes; the position follows low byte first.
		ByteBuffer command = ByteBuffer.allocate(4);
		command.put(Command.SET_DOT_POSITION);
		command.put((byte) (dot_line % 256));
		command.put((byte) (dot_line / 256));
		mServiceManager.executeCommand(command.array(), false);
	}

	public void SP_SetQRcodeVersion(byte format) {
		if (is_connected() != true) return;
		if (D) Log.i("TeltaTo", "++ Set QR code Version" + format + ", ++)");
		
		if(L)
			  sdklog.info( "[TeltaTo] Set QR code Version"+  format);

		// SelectQrCodeVersion must be at most 7 bytes so the format byte fits.
		ByteBuffer command = ByteBuffer.allocate(8);
		command.put(Command.SelectQrCodeVersion);
		command.put(format);
		mServiceManager.executeCommand(command.array(), false);
	}

	public void SP_SelectCorrectionLevel(byte CorrectionLevel) {
		if (is_connected() != true) return;
		if (D) Log.i("TeltaTo", "++ Set QRcodeCorrectionLevel" + CorrectionLevel + ", ++)");
		
		if(L)
			  sdklog.info( "[TeltaTo]  Set QRcodeCorrectionLevel"+ CorrectionLevel + ", ++)");

		ByteBuffer command = ByteBuffer.allocate(8);
		byte[] header = { 29, 40, 107, 3, 0, 49, 69 };
		command.put(header); // head
		// 48 to 51 are the QR_CODE_ERROR_CORRECTION_LEVEL_L to _H values; anything else is sent as
		// 48. The 7 header bytes and the level fill the buffer exactly.
		if (CorrectionLevel < 48 || CorrectionLevel > 51) CorrectionLevel = 48;
		command.put(CorrectionLevel);
		mServiceManager.executeCommand(command.array(), false);

	}

	/**
	 * Most print and setting methods return silently when this is false.
	 */
	public static boolean is_connected() {
		return PrinterHandler.thereneedtokeepsecrete();
		
	}

	public static boolean is_DrawerOpen() {

		return PrinterStatus.get(Status.BIT_DRAWER_OUT_PIN.ordinal()) ? true : false;
	}

	public static boolean is_PrinterOffline() {
		return PrinterStatus.get(Status.BIT_OFFLINE.ordinal()) ? true : false;
	}

	public static boolean is_PrinterWaitforRecover() {
		return PrinterStatus.get(Status.BIT_WAITING.ordinal()) ? true : false;
	}

	public static boolean is_PaperFedByButton() {
		return PrinterStatus.get(Status.BIT_FEDBUTTON.ordinal()) ? true : false;
	}

	public static boolean is_CoverOpen() {
		return PrinterStatus.get(Status.BIT_COVER_OPPEN.ordinal()) ? true : false;
	}

	public static boolean is_PaperFeedByButton_A() {
		return PrinterStatus.get(Status.BIT_PAPERFEED_BY_BUTTON.ordinal()) ? true : false;
	}

	public static boolean is_StopByPaperEnd() {
		return PrinterStatus.get(Status.BIT_STOP_BY_PAPEREND.ordinal()) ? true : false;

	}

	public static boolean is_ErrorOccurred() {
		return PrinterStatus.get(Status.BIT_HAS_ERROR.ordinal()) ? true : false;
	}

	public static boolean is_HasRecoverableError() {
		return PrinterStatus.get(Status.BIT_HAS_RECOVERABLE_ERROR.ordinal()) ? true : false;
	}

	public static boolean is_AutoCutterError() {
		return PrinterStatus.get(Status.BIT_AUTOCUTTER_ERROR.ordinal()) ? true : false;
	}

	public static boolean is_UnRecoverableError() {
		return PrinterStatus.get(Status.BIT_UNRECOVERABLE_ERROR.ordinal()) ? true : false;
	}

	public static boolean is_AutoRecoverableError() {
		return PrinterStatus.get(Status.BIT_AUTO_RECOVERABLE_ERROR.ordinal()) ? true : false;
	}

	public static boolean is_RollPaperNearEnd() {
		boolean status = false;
		if (PrinterStatus.get(Status.BIT_ROLLPAPER_NEAR_END.ordinal())) status = true;
		return status;
	}

	public static boolean is_PaperNotPresent() {
		boolean status = false;
		if (PrinterStatus.get(Status.BIT_PAPERNOTPRESENT.ordinal())) status = true;
		return status;
	}

	public static boolean is_KioskParm1() {
		return PrinterStatus.get(Status.BIT_KIOSK_END1.ordinal()) ? true : false;
	}

	public static boolean is_KioskParm2() {
		return PrinterStatus.get(Status.BIT_KIOSK_END2.ordinal()) ? true : false;
	}

	public static boolean is_AnyErrors() { // true if any status bit is set
		// This also counts bits that are not errors, such as the drawer pin (bit 0) and paper fed
		// by button.
		return !PrinterStatus.isEmpty();
	}

	/**
	 * Requests the maximum print width from the printer.
	 */
	public void getPrinterMaxWidth() {
		if (D) Log.i("TeltaTo", "++ getPrinterMaxWidth() ++");
		mServiceManager.executeCommand(PROCESS_GET_MAXWIDTH_STATUS, 0);
	}

	public void TestTimeout() {

		mServiceManager.executeCommand(Command.TIMEOUT_TEST, false);

	}

	public static String get_SDK_Version() {
		// Appends the device API level, so on API 30 the result is "1.0.12-30".
		return SDK_VERSION + Build.VERSION.SDK_INT;
	}

	public int getmaxPrinterWidth() {
		return maxPrinterWidth;
	}

	/**
	 * 576 dots, that is 72 bytes of 8 dots. StringToBitMap renders at this width, while the bitmap
	 * paths use mServiceManager.getMaxWidth().
	 */
	public static int maxPrinterWidth = 72 * 8;

}
