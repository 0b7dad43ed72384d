package teltato.printer.utility;

/**
 * Printer command bytes. Commands that TeltaTo follows with parameters end where the parameters
 * begin (e.g. CHARACTER_SIZE is GS ! and the size byte follows).
 */
public class Command {
	public static final byte ESC = 0x1b;
	public static final byte FS = 0x1c;
	public static final byte GS = 0x1d;
	public static final byte DLE = 0x10;

	public static final byte[] INITIALIZATION = { ESC, 0x40 };
	public static final byte[] LINE_FEED = { 0x0a };
	public static final byte[] FORM_FEED = { 0x0c };

	// alignment, ESC a n (all three the same length)
	public static final byte[] ALIGNMENT_LEFT = { ESC, 0x61, 0x00 };
	public static final byte[] ALIGNMENT_CENTER = { ESC, 0x61, 0x01 };
	public static final byte[] ALIGNMENT_RIGHT = { ESC, 0x61, 0x02 };

	// character font, ESC M n
	public static final byte[] DEVICE_FONT_A = { ESC, 0x4d, 0x00 };
	public static final byte[] DEVICE_FONT_B = { ESC, 0x4d, 0x01 };
	public static final byte[] DEVICE_FONT_C = { ESC, 0x4d, 0x02 };

	// underline, ESC - n
	public static final byte[] UNDERLINE_OFF = { ESC, 0x2d, 0x00 };
	public static final byte[] UNDERLINE_1DOT_THICK = { ESC, 0x2d, 0x01 };
	public static final byte[] UNDERLINE_2DOT_THICK = { ESC, 0x2d, 0x02 };

	// emphasized, ESC E n
	public static final byte[] EMPHASIZED_OFF = { ESC, 0x45, 0x00 };
	public static final byte[] EMPHASIZED_ON = { ESC, 0x45, 0x01 };

	// white/black reverse, GS B n
	public static final byte[] REVERSE_OFF = { GS, 0x42, 0x00 };
	public static final byte[] REVERSE_ON = { GS, 0x42, 0x01 };

	/** GS ! n, n follows. */
	public static final byte[] CHARACTER_SIZE = { GS, 0x21 };
	/** ESC ! n, n follows. */
	public static final byte[] PRINT_MODE = { ESC, 0x21 };
	/** ESC SP 0, right-side character spacing 0 (same length as EMPHASIZED_OFF). */
	public static final byte[] SETRIGHTSPACE_0 = { ESC, 0x20, 0x00 };
	/** ESC J n, print and feed n dots; n follows. */
	public static final byte[] PRINT_AND_FEED_PAPERN = { ESC, 0x4a };
	/** ESC K n, feed back n dots; n follows. */
	public static final byte[] PAPER_BACK_FEED = { ESC, 0x4b };
	/** ESC t n, n follows. */
	public static final byte[] SET_CODEPAGE = { ESC, 0x74 };

	// cutting, GS V m n with the feed n following, or GS V m without feed
	public static final byte[] FULL_CUT = { GS, 0x56, 0x41 };
	public static final byte[] PARTIAL_CUT = { GS, 0x56, 0x42 };
	public static final byte[] FULL_CUT_AND_START = { GS, 0x56, 0x61 };
	public static final byte[] PARTIAL_CUT_AND_START = { GS, 0x56, 0x62 };
	public static final byte[] FULL_CUT_NO_FEED = { GS, 0x56, 0x00 };
	public static final byte[] PARTIAL_CUT_NO_FEED = { GS, 0x56, 0x01 };

	/** GS v 0 0, xL xH yL yH and the raster data follow. */
	public static final byte[] RASTER_BIT_IMAGE_NORMAL = { GS, 0x76, 0x30, 0x00 };

	// page mode
	public static final byte[] PAGE_MODE = { ESC, 0x4c };
	public static final byte[] STANDARD_MODE = { ESC, 0x53 };
	/** ESC W, xL xH yL yH dxL dxH dyL dyH follow. */
	public static final byte[] PRINT_AREA = { ESC, 0x57 };
	public static final byte[] PRINT_DIRECION_LEFT_TO_RIGHT = { ESC, 0x54, 0x00 };
	public static final byte[] PRINT_DIRECION_BOTTOM_TO_TOP = { ESC, 0x54, 0x01 };
	public static final byte[] PRINT_DIRECION_RIGHT_TO_LEFT = { ESC, 0x54, 0x02 };
	public static final byte[] PRINT_DIRECION_TOP_TO_BOTTOM = { ESC, 0x54, 0x03 };
	/** ESC $ nL nH follow. */
	public static final byte[] ABSOLUTE_POSITION = { ESC, 0x24 };
	/** GS $ nL nH follow. */
	public static final byte[] ABSOLUTE_VERTICAL_POSITION = { GS, 0x24 };
	/** GS L, the position follows low byte first. */
	public static final byte[] SET_DOT_POSITION = { GS, 0x4c };
	/** GS ( L 6 0 0 x 1: draw a line; x1 y1 x2 y2 (2 bytes each) and the width follow. */
	public static final byte[] PRINT_LINE = { GS, 0x28, 0x4c, 0x06, 0x00, 0x50, 0x31 };
	/** GS ( L 6 0 0 x 2: draw a box; x1 y1 x2 y2 (2 bytes each) and the width follow. */
	public static final byte[] PRINT_BOX = { GS, 0x28, 0x4c, 0x06, 0x00, 0x50, 0x32 };
	public static final byte[] WP_PAGE_MODE_ON = { GS, 0x28, 0x4c, 0x02, 0x00, 0x50, 0x01 };
	public static final byte[] WP_PAGE_MODE_OFF = { GS, 0x28, 0x4c, 0x02, 0x00, 0x50, 0x00 };

	// colour, ESC r n
	public static final byte[] PRINT_COLOR_BLACK = { ESC, 0x72, 0x00 };
	public static final byte[] PRINT_COLOR_RED = { ESC, 0x72, 0x01 };

	// NV graphics, GS ( L
	/** GS ( L, pL pH and NV_IMAGE_DEFINITION_FUNCTION follow. */
	public static final byte[] NV_IMAGE_DEFINITION = { GS, 0x28, 0x4c };
	/** m fn a of "define NV graphics (raster)": kc1 kc2 b xL xH yL yH c and data follow. */
	public static final byte[] NV_IMAGE_DEFINITION_FUNCTION = { 0x30, 0x43, 0x30 };
	/** Print NV graphics; kc1 kc2 and NV_IMAGE_PRINT_FOOTER (x y scale) follow. */
	public static final byte[] NV_IMAGE_PRINT = { GS, 0x28, 0x4c, 0x06, 0x00, 0x30, 0x45 };
	public static final byte[] NV_IMAGE_PRINT_FOOTER = { 0x01, 0x01 };
	/** Delete NV graphics; kc1 kc2 follow. */
	public static final byte[] NV_IMAGE_REMOVAL = { GS, 0x28, 0x4c, 0x04, 0x00, 0x30, 0x42 };
	/** Delete all NV graphics ("CLR"). */
	public static final byte[] NV_IMAGE_ALL_REMOVAL = { GS, 0x28, 0x4c, 0x05, 0x00, 0x30, 0x41, 0x43, 0x4c, 0x52 };

	/** GS ( A 2 0 0 2, self-test print. */
	public static final byte[] SELF_TEST = { GS, 0x28, 0x41, 0x02, 0x00, 0x00, 0x02 };
	/** GS a n, automatic status back on all / off. */
	public static final byte[] ENABLE_ASB = { GS, 0x61, (byte) 0xff };
	public static final byte[] DISABLE_ASB = { GS, 0x61, 0x00 };

	/** Power saving: the minutes follow ENABLE_POWER_SAVING_TIME. */
	public static final byte[] ENABLE_POWER_SAVING_TIME = { GS, 0x28, 0x44, 0x02, 0x00, 0x50 };
	public static final byte[] DISABLE_POWER_SAVING_TIME = { GS, 0x28, 0x44, 0x02, 0x00, 0x50, 0x00 };

	// label / receipt paper
	public static final byte[] LABEL_MODE = { GS, 0x28, 0x4b, 0x02, 0x00, 0x4c, 0x01 };
	public static final byte[] RECEIPT_MODE = { GS, 0x28, 0x4b, 0x02, 0x00, 0x4c, 0x00 };
	public static final byte[] AUTOMATIC_CALIBRATION = { GS, 0x28, 0x4b, 0x02, 0x00, 0x43, 0x01 };

	// magnetic stripe reader
	public static final byte[] MSR_SET_123TRACK_READER_MODE = { ESC, 0x4d, 0x53, 0x52, 0x47 };
	public static final byte[] MSR_CANCEL_READER_MODE = { ESC, 0x4d, 0x53, 0x52, 0x48 };

	// smart card reader
	public static final byte[] SMART_CARD_POWER_UP = { DLE, 0x05, 0x41 };
	public static final byte[] SMART_CARD_POWER_DOWN = { DLE, 0x05, 0x42 };
	/** The APDU length (one byte) and the APDU follow. */
	public static final byte[] SMART_CARD_EXCHANGE_APDU = { DLE, 0x05, 0x43 };
	public static final byte[] SMART_CARD_STATUS = { DLE, 0x05, 0x44 };
	public static final byte[] SMART_CARD_SET_APDU_MODE = { DLE, 0x05, 0x45, 0x00 };
	public static final byte[] SMART_CARD_SET_TPDU_MODE = { DLE, 0x05, 0x45, 0x01 };
	public static final byte[] SMART_CARD_SELECT_SMART_CARD = { DLE, 0x05, 0x46, 0x30 };
	public static final byte[] SMART_CARD_SELECT_SAM1 = { DLE, 0x05, 0x46, 0x31 };
	public static final byte[] SMART_CARD_SELECT_SAM2 = { DLE, 0x05, 0x46, 0x32 };

	/** UTF-16LE text follows: length (2 bytes, low first) and the text. */
	public static final byte[] PRN_UNITCODE_THAI_STRING = { FS, 0x55 };
	/** QR code version (GS ( k fn 0x41 model); the version byte follows. */
	public static final byte[] SelectQrCodeVersion = { GS, 0x28, 0x6b, 0x04, 0x00, 0x31, 0x41 };

	/** Tells the printer to release its USB side of the connection. */
	public static final byte[] USB_DISCONNECT = { DLE, 0x14, 0x08, 0x01, 0x03, 0x14, 0x01, 0x06, 0x02, 0x08 };
	/** Asks the printer to answer after its receive timeout, to test the link. */
	public static final byte[] TIMEOUT_TEST = { DLE, 0x04, 0x01 };
}
