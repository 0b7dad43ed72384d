/*
 * Manages printer discovery, one active link and the command queue for one owner id. The find
 * methods enumerate bonded Bluetooth devices, USB devices with a printer-class interface, or one
 * probed TCP address, and post the results as sets. Each connect variant builds a
 * ConnectivityManager and hands it to open. open opens the link on its own thread and installs it
 * in PrinterHandler only if no later request superseded it. executeCommand queues byte requests on
 * PrinterHandler, which calls back onResponse and connectionLost. Tcp_connect is the exception: it
 * connects on the caller's thread and reports through TeltaTo.SocketErr instead of messages.
 */
package teltato.printer.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import teltato.printer.TeltaTo;
import teltato.printer.connectivity.ConnectivityManager;

/**
 * Finds printers, keeps the one link to the chosen printer and queues commands to it. State
 * changes go to the application handler as MESSAGE_STATE_CHANGE (arg1 a TeltaTo.STATE_*), the
 * device name as MESSAGE_DEVICE_NAME, failures as MESSAGE_TOAST (arg1 a MSG_CODE_*), and search
 * results as MESSAGE_BLUETOOTH_DEVICE_SET / MESSAGE_USB_DEVICE_SET / MESSAGE_USB_SERIAL_SET /
 * MESSAGE_NETWORK_DEVICE_SET with the found set as obj. Every message carries the owner id as obj
 * where no other object is sent.
 */
public class ServiceManager {
	/** Print width in dots of an 80 mm head, until the printer reports its own. */
	private static final int DEFAULT_MAX_WIDTH = 576;

	/**
	 * Sent as obj in state and toast messages so the application can tell which manager they came
	 * from.
	 */
	private final int id;
	private final Handler application;
	private final PrinterHandler printer;
	private final UsbManager usbManager;
	/**
	 * Written by onResponse on the printer looper and read from other threads, hence volatile.
	 */
	private volatile int maxWidth = DEFAULT_MAX_WIDTH;
	/**
	 * The link from the most recent open request; a connect thread whose link is no longer pending
	 * discards it. disconnect and shutDown clear it.
	 */
	private volatile ConnectivityManager pending;
	/**
	 * The last link that opened, reused by connect() with no arguments.
	 */
	private ConnectivityManager last;
	private UsbDevice usbDevice;
	/**
	 * Recorded before the connection is tried, so it holds the address even when the attempt
	 * fails.
	 */
	private String macAddress;

	public ServiceManager(int id, Context context, Handler application, Looper looper) {
		this.id = id;
		this.application = application;
		this.printer = new PrinterHandler(looper, this, application);
		this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
	}

	/**
	 * Lists bonded devices only; without an adapter, or with Bluetooth off, an empty set is still
	 * posted.
	 */
	public void findBluetoothPrinters() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> found = new LinkedHashSet<>();
		if (adapter != null && adapter.isEnabled()) {
			found.addAll(adapter.getBondedDevices());
		}
		application.obtainMessage(TeltaTo.MESSAGE_BLUETOOTH_DEVICE_SET, found).sendToTarget();
	}

	public void findUsbPrinters() {
		application.obtainMessage(TeltaTo.MESSAGE_USB_DEVICE_SET, usbPrinters()).sendToTarget();
	}

	public void findUsbPrintersBySerial() {
		Set<String> serials = new LinkedHashSet<>();
		// Devices without permission yield a null serial and are left out of the set.
		for (UsbDevice d : usbPrinters()) {
			String s = serialOf(d);
			if (s != null) serials.add(s);
		}
		application.obtainMessage(TeltaTo.MESSAGE_USB_SERIAL_SET, serials).sendToTarget();
	}

	/**
	 * Probes one address on a background thread; the set holds the IP only if a TCP connect
	 * succeeded within timeout, and the probe connection is closed right away.
	 */
	public void findNetworkPrinters(final String ip, final int port, final int timeout) {
		new Thread(() -> {
			Set<String> found = new LinkedHashSet<>();
			ConnectivityManager probe = ConnectivityManager.tcp(ip, port, timeout);
			try {
				probe.open();
				found.add(ip);
			} catch (IOException ignored) {
			} finally {
				probe.close();
			}
			application.obtainMessage(TeltaTo.MESSAGE_NETWORK_DEVICE_SET, found).sendToTarget();
		}, "TeltaToFind").start();
	}

	public void connect(String address, boolean secure) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// A missing adapter or a malformed MAC reports failure at once, with no connecting state.
		if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
			failed(TeltaTo.MSG_CODE_UNABLE_CONNECT);
			return;
		}
		macAddress = address;
		open(ConnectivityManager.bluetooth(adapter.getRemoteDevice(address), secure));
	}

	public void connect(String ip, int port, int timeout) {
		open(ConnectivityManager.tcp(ip, port, timeout));
	}

	public void connect(UsbDevice device) {
		// Opening a device requires USB permission; without it the attempt fails here instead of
		// inside openDevice.
		if (device == null || !usbManager.hasPermission(device)) {
			failed(TeltaTo.MSG_CODE_UNABLE_CONNECT);
			return;
		}
		usbDevice = device;
		open(ConnectivityManager.usb(usbManager, device));
	}

	public void connectUsb(String serialNum) {
		for (UsbDevice d : usbPrinters()) {
			// A null serialNum matches nothing and ends in failure.
			if (serialNum != null && serialNum.equals(serialOf(d))) {
				connect(d);
				return;
			}
		}
		failed(TeltaTo.MSG_CODE_UNABLE_CONNECT);
	}

	/** Reconnects to the last printer. */
	public void connect() {
		if (last == null) {
			failed(TeltaTo.MSG_CODE_UNABLE_CONNECT);
			return;
		}
		// Reopens the same link object, which creates a fresh socket or device connection in its
		// open.
		open(last);
	}

	/** Connects over TCP on the calling thread; TeltaTo.SocketErr tells whether it failed. */
	public void Tcp_connect(String ip, int port, int timeout) {
		ConnectivityManager link = ConnectivityManager.tcp(ip, port, timeout);
		try {
			link.open();
			closeLink();
			last = link;
			printer.setLink(link);
			TeltaTo.SocketErr = false;
		} catch (IOException e) {
			link.close();
			TeltaTo.SocketErr = true;
		}
	}

	/**
	 * Closes without clearing pending or posting messages, unlike disconnect.
	 */
	public void Tcp_disconnect() {
		closeLink();
	}

	public void disconnect() {
		// Clearing pending makes an open still in progress close its link instead of installing
		// it.
		pending = null;
		// The state change and toast are posted only if a link was actually open.
		boolean was = printer.getLink() != null;
		closeLink();
		if (was) {
			state(TeltaTo.STATE_NONE);
			application.obtainMessage(TeltaTo.MESSAGE_TOAST, TeltaTo.MSG_CODE_DISCONNECT, 0, id).sendToTarget();
		}
	}

	public void shutDown() {
		pending = null;
		closeLink();
		// Drops queued commands so nothing is written after shutdown.
		printer.removeCallbacksAndMessages(null);
	}

	public void executeCommand(byte[] command, boolean hasResponse) {
		// Null or empty commands are ignored rather than queued.
		if (command == null || command.length == 0) return;
		printer.post(command, hasResponse ? TeltaTo.PROCESS_RESPONSE : TeltaTo.PROCESS_NONE);
	}

	/** Sends the request of a process with a one-byte argument and reads its answer. */
	public void executeCommand(int process, int arg) {
		byte[] request;
		switch (process) {
			// DLE EOT with the caller's byte; arg chooses which status the printer returns.
			case TeltaTo.PROCESS_GET_PRINTER_STATUS:
				request = new byte[] { 0x10, 0x04, (byte) arg };
				break;
			case TeltaTo.PROCESS_GET_OFFLINE_STATUS:
				request = new byte[] { 0x10, 0x04, 0x02 };
				break;
			case TeltaTo.PROCESS_GET_ERROR_STATUS:
				request = new byte[] { 0x10, 0x04, 0x03 };
				break;
			case TeltaTo.PROCESS_GET_PAPER_ROLL_SENSOR_STATUS:
				request = new byte[] { 0x10, 0x04, 0x04 };
				break;
			case TeltaTo.PROCESS_GET_PRINTER_ID:
				request = new byte[] { 0x1d, 0x49, (byte) arg };
				break;
			case TeltaTo.PROCESS_KICK_OUT_CASH_DRAWER:
				// ESC p 0 t1 t2: no answer
				printer.post(new byte[] { 0x1b, 0x70, 0x00, (byte) arg, (byte) arg }, TeltaTo.PROCESS_NONE);
				return;
			default:
				// the printer's own status query: GS ( H 2 0 process arg
				request = new byte[] { 0x1d, 0x28, 0x48, 0x02, 0x00, (byte) process, (byte) arg };
				break;
		}
		// process travels as arg1, so PrinterHandler reads an answer and tags MESSAGE_READ with
		// it.
		printer.post(request, process);
	}

	/** Sends the bytes of a process and reads its answer. */
	public void executeCommand(int process, byte[] command) {
		if (command == null || command.length == 0) return;
		printer.post(command, process);
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public int getCodePage() {
		return TeltaTo.CodePageValue;
	}

	public String getUsbSerial() {
		return usbDevice == null ? null : serialOf(usbDevice);
	}

	public String getMacAddress() {
		return macAddress;
	}

	void onResponse(int process, byte[] response) {
		// The width is little-endian: {0x40, 0x02} gives 0x0240 = 576 dots. Shorter answers leave
		// maxWidth unchanged.
		if (process == TeltaTo.PROCESS_GET_MAXWIDTH_STATUS && response.length >= 2) {
			maxWidth = (response[0] & 0xff) | (response[1] & 0xff) << 8;
		}
	}

	void connectionLost() {
		// Called from PrinterHandler on the printer looper after a write or read fails.
		closeLink();
		state(TeltaTo.STATE_NONE);
		application.obtainMessage(TeltaTo.MESSAGE_TOAST, TeltaTo.MSG_CODE_CONNECT_LOST, 0, id).sendToTarget();
	}

	private void open(final ConnectivityManager link) {
		// pending is set before the thread starts, so a later connect or disconnect can supersede
		// this attempt.
		pending = link;
		state(TeltaTo.STATE_CONNECTING);
		new Thread(() -> {
			try {
				link.open();
			} catch (IOException | RuntimeException e) {
				link.close();
				// Only the attempt still pending reports failure; superseded or disconnected
				// attempts end silently.
				if (pending == link) {
					state(TeltaTo.STATE_NONE);
					failed(TeltaTo.MSG_CODE_UNABLE_CONNECT);
				}
				return;
			}
			if (pending != link) { // superseded by a later connect
				link.close();
				return;
			}
			// The previous link is closed only once the new one is open, so a failed attempt
			// leaves it in place.
			closeLink();
			last = link;
			printer.setLink(link);
			// The owner id goes as obj, and the name travels in the Bundle.
			Message msg = application.obtainMessage(TeltaTo.MESSAGE_DEVICE_NAME, id);
			Bundle data = new Bundle();
			data.putString(TeltaTo.KEY_STRING_DEVICE_NAME, link.getName());
			msg.setData(data);
			msg.sendToTarget();
			// The device name is posted before STATE_CONNECTED, so the application has it when it
			// handles the state change.
			state(TeltaTo.STATE_CONNECTED);
		}, "TeltaToConnect").start();
	}

	private void closeLink() {
		ConnectivityManager l = printer.getLink();
		// The link is detached from PrinterHandler before it is closed, so new requests see no
		// link rather than a closing one.
		printer.setLink(null);
		if (l != null) l.close();
	}

	private void state(int state) {
		application.obtainMessage(TeltaTo.MESSAGE_STATE_CHANGE, state, 0, id).sendToTarget();
	}

	private void failed(int code) {
		application.obtainMessage(TeltaTo.MESSAGE_TOAST, code, 0, id).sendToTarget();
	}

	private Set<UsbDevice> usbPrinters() {
		Set<UsbDevice> found = new LinkedHashSet<>();
		if (usbManager == null) return found;
		for (UsbDevice d : usbManager.getDeviceList().values()) {
			for (int i = 0; i < d.getInterfaceCount(); i++) {
				// One printer-class interface is enough; break stops checking the rest of that
				// device.
				if (d.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
					found.add(d);
					break;
				}
			}
		}
		return found;
	}

	private String serialOf(UsbDevice d) {
		try {
			// Reading the serial needs USB permission; a SecurityException is treated like a
			// missing permission and gives null.
			return usbManager.hasPermission(d) ? d.getSerialNumber() : null;
		} catch (SecurityException e) {
			return null;
		}
	}
}
