/*
 * Gives printer code one interface, open, write, timed read, close and getName, over three
 * transports built by factory methods: a Bluetooth RFCOMM socket, a TCP socket and a pair of USB
 * bulk endpoints. The Bluetooth and TCP links extend StreamLink, whose open stores the socket
 * streams that its write and polling read use. The USB link sends chunked bulk transfers instead.
 * open must succeed before write or read, and close may be called whether or not open ran.
 */
package teltato.printer.connectivity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.UUID;

/**
 * One link to a printer: Bluetooth SPP, USB bulk endpoints or TCP.
 */
public abstract class ConnectivityManager {
	/**
	 * This service record UUID is used by both the secure and the insecure Bluetooth socket.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	public abstract void open() throws IOException;

	public abstract void write(byte[] data) throws IOException;

	/** Reads what arrives within timeoutMs into buffer; the number of bytes, 0 when none. */
	public abstract int read(byte[] buffer, int timeoutMs) throws IOException;

	public abstract void close();

	/** Device name shown to the application. */
	public abstract String getName();

	/**
	 * secure chooses between an authenticated RFCOMM socket and an insecure one to the same
	 * service UUID.
	 */
	public static ConnectivityManager bluetooth(final BluetoothDevice device, final boolean secure) {
		return new StreamLink() {
			private BluetoothSocket socket;

			@Override
			public void open() throws IOException {
				socket = secure ? device.createRfcommSocketToServiceRecord(SPP_UUID)
						: device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
				// Blocks until connected or throws, which is why callers run open off the UI
				// thread.
				socket.connect();
				in = socket.getInputStream();
				// These streams back StreamLink.write and StreamLink.read.
				out = socket.getOutputStream();
			}

			@Override
			public void close() {
				try {
					// socket is null when open was never called or failed before creating it.
					if (socket != null) socket.close();
				} catch (IOException ignored) {
				}
			}

			@Override
			public String getName() {
				// Falls back to the MAC address when the device reports no name.
				return device.getName() != null ? device.getName() : device.getAddress();
			}
		};
	}

	/**
	 * timeoutMs bounds only the TCP connect; reads take their own timeout.
	 */
	public static ConnectivityManager tcp(final String ip, final int port, final int timeoutMs) {
		return new StreamLink() {
			private Socket socket;

			@Override
			public void open() throws IOException {
				socket = new Socket();
				socket.connect(new InetSocketAddress(ip, port), timeoutMs);
				in = socket.getInputStream();
				out = socket.getOutputStream();
			}

			@Override
			public int read(byte[] buffer, int timeout) throws IOException {
				// Java treats a socket timeout of 0 as waiting forever, so the value is raised to
				// at least 1 ms.
				socket.setSoTimeout(Math.max(timeout, 1));
				try {
					int n = in.read(buffer);
					// A closed peer gives -1, which is returned as 0, the same as no data.
					return Math.max(n, 0);
				} catch (SocketTimeoutException e) {
					return 0;
				}
			}

			@Override
			public void close() {
				try {
					if (socket != null) socket.close();
				} catch (IOException ignored) {
				}
			}

			@Override
			public String getName() {
				return ip + ":" + port;
			}
		};
	}

	public static ConnectivityManager usb(final UsbManager manager, final UsbDevice device) {
		return new ConnectivityManager() {
			private UsbDeviceConnection connection;
			private UsbInterface usbInterface;
			private UsbEndpoint outEp;
			private UsbEndpoint inEp;

			@Override
			public void open() throws IOException {
				// Takes the first interface that has a bulk OUT endpoint; the loop stops once
				// outEp is set.
				for (int i = 0; i < device.getInterfaceCount() && outEp == null; i++) {
					UsbInterface itf = device.getInterface(i);
					UsbEndpoint o = null;
					UsbEndpoint n = null;
					for (int e = 0; e < itf.getEndpointCount(); e++) {
						UsbEndpoint ep = itf.getEndpoint(e);
						if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
						// Within an interface, the last bulk endpoint of each direction is the one
						// kept.
						if (ep.getDirection() == UsbConstants.USB_DIR_OUT) o = ep;
						else n = ep;
					}
					// An interface without a bulk IN endpoint is still accepted; inEp then stays
					// null and read returns 0.
					if (o != null) {
						usbInterface = itf;
						outEp = o;
						inEp = n;
					}
				}
				if (outEp == null) throw new IOException("no bulk out endpoint");
				connection = manager.openDevice(device);
				// With force true, Android detaches any kernel driver from the interface before
				// claiming it.
				if (connection == null || !connection.claimInterface(usbInterface, true)) {
					throw new IOException("cannot open usb device");
				}
			}

			@Override
			public void write(byte[] data) throws IOException {
				int off = 0;
				while (off < data.length) {
					// Sends at most 16384 bytes per transfer, each with a 5000 ms timeout. For
					// example, 40000 bytes go out as 16384, 16384 and 7232.
					int len = Math.min(16384, data.length - off);
					byte[] part = new byte[len];
					System.arraycopy(data, off, part, 0, len);
					if (connection.bulkTransfer(outEp, part, len, 5000) < 0) throw new IOException("usb write failed");
					off += len;
				}
			}

			@Override
			public int read(byte[] buffer, int timeoutMs) {
				if (inEp == null) return 0;
				// A negative bulkTransfer result, from a timeout or an error, is reported as 0
				// bytes.
				return Math.max(connection.bulkTransfer(inEp, buffer, buffer.length, timeoutMs), 0);
			}

			@Override
			public void close() {
				// The interface is released only if openDevice succeeded.
				if (connection != null) {
					connection.releaseInterface(usbInterface);
					connection.close();
				}
			}

			@Override
			public String getName() {
				return device.getDeviceName();
			}
		};
	}

	/**
	 * Shared by the Bluetooth and TCP links; their open must set in and out before any write or
	 * read.
	 */
	private abstract static class StreamLink extends ConnectivityManager {
		InputStream in;
		OutputStream out;

		@Override
		public void write(byte[] data) throws IOException {
			// Flushes each command so it is sent now rather than held in a buffer.
			out.write(data);
			out.flush();
		}

		@Override
		public int read(byte[] buffer, int timeoutMs) throws IOException {
			long end = System.currentTimeMillis() + timeoutMs;
			// Polls every 10 ms until bytes are available or the deadline passes; 3000 ms allows
			// about 300 polls.
			while (in.available() == 0 && System.currentTimeMillis() < end) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					// An interrupt ends the wait as if nothing arrived.
					return 0;
				}
			}
			int n = in.available();
			// Reads only what is already available, capped at the buffer length, so this read does
			// not block.
			return n == 0 ? 0 : in.read(buffer, 0, Math.min(n, buffer.length));
		}
	}
}
