package teltato.printer.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

import teltato.printer.TeltaTo;
import teltato.printer.connectivity.ConnectivityManager;

/**
 * Runs the printer I/O one request at a time on its looper: writes each command and, when a
 * response is expected, reads it and hands it to the application handler as MESSAGE_READ (arg1 the
 * process, arg2 the first response byte or -1, obj the response bytes).
 */
public final class PrinterHandler extends Handler {
	private static final String TAG = "PrinterHandler";
	static final int MSG_WRITE = 1;
	private static final int RESPONSE_TIMEOUT = 3000;

	/** Whether a printer link is open; TeltaTo.is_connected() reads it. */
	private static volatile boolean connected;

	private final ServiceManager manager;
	private final Handler application;
	private ConnectivityManager link;

	PrinterHandler(Looper looper, ServiceManager manager, Handler application) {
		super(looper);
		this.manager = manager;
		this.application = application;
	}

	public static boolean thereneedtokeepsecrete() {
		return connected;
	}

	synchronized void setLink(ConnectivityManager link) {
		this.link = link;
		connected = link != null;
	}

	synchronized ConnectivityManager getLink() {
		return link;
	}

	/** A write request: obj the bytes, arg1 the process (PROCESS_NONE for no response). */
	void post(byte[] data, int process) {
		obtainMessage(MSG_WRITE, process, 0, data).sendToTarget();
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != MSG_WRITE) return;
		ConnectivityManager l = getLink();
		if (l == null) return;
		int process = msg.arg1;
		try {
			l.write((byte[]) msg.obj);
			if (process != TeltaTo.PROCESS_NONE) {
				byte[] buffer = new byte[1024];
				int n = l.read(buffer, RESPONSE_TIMEOUT);
				byte[] response = new byte[n];
				System.arraycopy(buffer, 0, response, 0, n);
				manager.onResponse(process, response);
				application.obtainMessage(TeltaTo.MESSAGE_READ, process, n > 0 ? response[0] & 0xff : -1, response).sendToTarget();
			}
		} catch (IOException e) {
			Log.w(TAG, "connection lost: " + e.getMessage());
			manager.connectionLost();
		}
	}
}
