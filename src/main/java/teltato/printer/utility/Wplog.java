/*
 * Each info line gets a timestamp and is kept in a memory buffer and also appended to a log file,
 * with a flush after every line. The file writer is opened once in the constructor and closed by
 * shutdown. After that, or if the file never opened, lines still go to memory only.
 */
package teltato.printer.utility;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK log: each line is kept in memory (getLog) and appended to teltato_sdk.log in the app's
 * files directory until shutdown.
 */
public class Wplog {
	private static final String TAG = "TeltaToSDK";
	private final StringBuffer log = new StringBuffer();
	/**
	 * SimpleDateFormat is not thread-safe, so it is only used inside the synchronized info method.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
	private Writer writer;

	public Wplog(Context context) {
		try {
			writer = new FileWriter(new File(context.getFilesDir(), "teltato_sdk.log"), true);
		} catch (IOException e) {
			Log.w(TAG, "log file unavailable: " + e.getMessage());
		}
	}

	public synchronized void info(String message) {
		String line = format.format(new Date()) + " " + message + "\n";
		log.append(line);
		if (writer != null) {
			try {
				writer.write(line);
				writer.flush();
			} catch (IOException e) {
				Log.w(TAG, "log write failed: " + e.getMessage());
			}
		}
	}

	public StringBuffer getLog() {
		return log;
	}

	public synchronized void shutdown() {
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException ignored) {
			}
			writer = null;
		}
	}
}
