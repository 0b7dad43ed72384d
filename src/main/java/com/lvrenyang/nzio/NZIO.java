package com.lvrenyang.nzio;

/**
 * Base of the printer transports: open state, buffered write and timed read.
 */
public abstract class NZIO {

	public abstract boolean IsOpened();

	/**
	 * @return the number of bytes written, or -1 on failure
	 */
	public abstract int Write(byte[] pByte, int dwOffset, int cbSize);

	/**
	 * Waits up to dwTimeout ms for cbSize bytes.
	 *
	 * @return the number of bytes read, or -1 on failure
	 */
	public abstract int Read(byte[] pByte, int dwOffset, int cbSize, int dwTimeout);

	/**
	 * Sleeps for ms milliseconds; an interrupt ends the wait early and is kept on the thread.
	 */
	public static void WaitMs(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
