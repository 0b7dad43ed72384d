/*
 * Drives a Bluetooth LE link to one device as a byte stream. Open connects by address, discovers a
 * fixed service and characteristic, and turns on notifications. Write splits data into 20-byte
 * packets that WritePack sends one at a time, and Read drains bytes that notifications have
 * queued. The GATT callback runs on another thread and reaches the caller only through the atomic
 * state fields and the receive queue, which the caller polls. Write and Read return -1 unless a
 * GATT handle and the write characteristic are both held and the link reports connected; Close
 * clears both.
 */
package com.lvrenyang.nzio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

public class NZBleIO extends NZIO {
	
	private static final String TAG = "NZBleIO";
	
	/**
	 * The one characteristic is both written to and notified from; CCCD_UUID is the standard
	 * Client Characteristic Configuration descriptor, written to switch notifications on.
	 */
	private static final UUID SERV_UUID = UUID.fromString("e7810a71-73ae-499d-8c15-faa9aef0c3f2");
	private static final UUID CHAR_UUID = UUID.fromString("bef8d6c9-9c21-4c9e-b632-bd58c1009f9f");
	private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private BluetoothGatt bluetoothGatt = null;
	private BluetoothGattCharacteristic writeCharacteristic = null;
	
	private static final int WP_WRITTING = 1; // write方法被调用，等待
	private static final int WP_WRITEOK = 2; // onCharacteristicWrite的status为成功时设置
	private static final int WP_WRITEERR = 3; // onCharacteristicWrite的status为失败时设置
	/**
	 * Handshake between WritePack and onCharacteristicWrite: WritePack sets WP_WRITTING before
	 * each attempt and waits until the callback replaces it with OK or ERR; it starts at OK so no
	 * write appears pending.
	 */
	private AtomicInteger nWriteProcess = new AtomicInteger(WP_WRITEOK);
	
	private static final int OP_CONNECTING = 1; // 连接中
	private static final int OP_DISCOVERING = 2; // 服务查找中
	private static final int OP_FINISHED = 4; // 连接结束
	/**
	 * Progress of Open, moved forward by the callbacks from CONNECTING to DISCOVERING to FINISHED;
	 * Open waits for FINISHED whether the attempt worked or not, and the FINISHED start value
	 * means nothing is pending before the first Open.
	 */
	private AtomicInteger nOpenProcess = new AtomicInteger(OP_FINISHED);
	
	/**
	 * Last newState reported by the callback; IsConnected reads it and Close waits for it to reach
	 * STATE_DISCONNECTED.
	 */
	private AtomicInteger nConnectionState = new AtomicInteger(BluetoothProfile.STATE_DISCONNECTED); // 连接状态，用来处理异常掉线
	
	/**
	 * Bytes from notifications, appended by the callback thread and taken from the front by Read;
	 * Vector synchronizes each add, get and remove on its own.
	 */
	private Vector<Byte> rxBuffer = new Vector<Byte>();

	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
	    @Override
	    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			Log.i(TAG, "onConnectionStateChange  status:"+status+" newState:"+newState);
	    	
	    	// Recorded before any branch, so IsConnected and Close also see a drop that happens
	    	// outside Open.
	    	nConnectionState.set(newState);
	    	
	        if (newState == BluetoothProfile.STATE_CONNECTED) {
	        	// Discovery is started only while Open is waiting; a connect event at any other
	        	// time starts nothing.
	        	if (nOpenProcess.get() == OP_CONNECTING) {
		        	nOpenProcess.set(OP_DISCOVERING);
					// If discovery cannot be started no onServicesDiscovered will follow, so the
					// open is ended here to release Open's wait.
					if (!gatt.discoverServices())
			        	nOpenProcess.set(OP_FINISHED);
	        	}
	        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
	        	// A disconnect during connecting or discovery ends Open's wait; IsOpened then
	        	// stays false because no characteristic was stored.
	        	if (nOpenProcess.get() != OP_FINISHED) {
		        	nOpenProcess.set(OP_FINISHED);
	        	}
	        }
	    }
	    
	    @Override
	    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			Log.i(TAG, "onServicesDiscovered  status:"+status);

	        // Ignored unless Open is waiting for discovery.
	        if (nOpenProcess.get() == OP_DISCOVERING) {
	        	BluetoothGattService s = gatt.getService(SERV_UUID);
	        	if (s != null) {
	        		BluetoothGattCharacteristic c = s.getCharacteristic(CHAR_UUID);
	        		if (c != null) {
	        			c.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
	        			// The characteristic is stored only when local notification is enabled;
	        			// the descriptor write is queued without waiting for onDescriptorWrite,
	        			// and a missing descriptor does not stop the characteristic being stored.
	        			if (gatt.setCharacteristicNotification(c, true)) {
	        				BluetoothGattDescriptor d = c.getDescriptor(CCCD_UUID);
	        				if (d != null && d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE))
	        					gatt.writeDescriptor(d);
	        				writeCharacteristic = c;
	        			}
	        		}
	        	}
	        	
	        	// Set on every path, found or not, so Open stops waiting and decides by IsOpened.
	        	nOpenProcess.set(OP_FINISHED);
	        }
	    }
	    
	    @Override
	    public void onCharacteristicRead(BluetoothGatt gatt,
	            BluetoothGattCharacteristic characteristic, int status) {
	    	if (status != BluetoothGatt.GATT_SUCCESS) {
	    		Log.i(TAG, "onCharacteristicRead  status:"+status);
	    	}
	    }
	    
	    @Override
	    public void onCharacteristicWrite(BluetoothGatt gatt,
	            BluetoothGattCharacteristic characteristic, int status) {
	    	if (status != BluetoothGatt.GATT_SUCCESS) {
	    		Log.i(TAG, "onCharacteristicWrite  status:"+status);
	    	}

			// Ends the wait in WritePack; ERR makes it retry after 20 ms while its timeout lasts.
			if (status == BluetoothGatt.GATT_SUCCESS) {
	    		nWriteProcess.set(WP_WRITEOK);
	        } else {
	        	nWriteProcess.set(WP_WRITEERR);
	        }
	    }
	    
	    @Override
	    public void onCharacteristicChanged(BluetoothGatt gatt,
	            BluetoothGattCharacteristic characteristic) {
	    	byte cache[] = characteristic.getValue();
	    	final int len = cache.length;
	    	
	    	String strLog = "Recv "+len+" Bytes: ";
	    	for (int i = 0; i < len; i++) {
	    		// Each byte is boxed and appended in arrival order while a hex log line is built.
	    		rxBuffer.add(cache[i]);
	    		strLog += String.format("%02X ", cache[i]);
	    	}
	    	Log.i(TAG, strLog);
	    }

		@Override
		public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			Log.i(TAG, "onDescriptorRead  status:"+status);
		}
		
		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			Log.i(TAG, "onDescriptorWrite  status:"+status);
		}
		
		@Override
		public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
			Log.i(TAG, "onReliableWriteCompleted  status:"+status);
		}
		
		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			Log.i(TAG, "onReadRemoteRssi  rssi:"+rssi+" status:"+status);
		}

	};
	
	public boolean Open(String arg) {
		boolean bRet = false;
		try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!bluetoothAdapter.isEnabled()){
                throw new Exception("BluetoothAdapter not enabled");
            }
            bluetoothAdapter.cancelDiscovery();
            final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(arg);
			
            Log.i(TAG, "Connecting to " + arg);
            // Set before the connect thread starts, so the callback sees CONNECTING when the link
            // comes up.
            nOpenProcess.set(OP_CONNECTING);
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The handle is stored from this thread while the caller polls; Close later
					// uses it.
					bluetoothGatt = device.connectGatt(null, false, mGattCallback);
				}
			}).start();
			// Polls every millisecond with no time limit; only FINISHED from the callbacks or the
			// adapter being switched off ends it.
			while ((nOpenProcess.get() != OP_FINISHED) && bluetoothAdapter.isEnabled()) {
				Thread.sleep(1);
			}
			
			// Success needs both the handle and the characteristic; on failure Close releases any
			// partial connection.
			bRet = IsOpened();
			if (bRet)
                Log.i(TAG, "Connected  to " + arg);
			else{
                Log.i(TAG, "Failed Connect to " + arg);
				Close();
            }
			
		} catch (Exception e) {
            // Exceptions, such as the disabled-adapter one above or an invalid address rejected by
            // getRemoteDevice, are logged and Open returns false.
            Log.i(TAG, e.toString());
		}
		
		return bRet;
	}

	/**
	 * Synchronized on this object, so concurrent Close calls run one at a time.
	 */
	public synchronized void Close() {
		if (bluetoothGatt != null) {
			try {
				bluetoothGatt.disconnect();
				// Waits for the disconnect callback before close(), which unregisters the
				// callback; if the link is already down the loop exits at once, and switching the
				// adapter off also ends it.
				while ((nConnectionState.get() != BluetoothProfile.STATE_DISCONNECTED) && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
					Thread.sleep(1);
				}
				bluetoothGatt.close();
			} catch (Exception e) {
				Log.i(TAG, e.toString());
			}
			// Cleared even if disconnect or close threw.
			bluetoothGatt = null;
		}
		if (writeCharacteristic != null) {
			// Clearing this makes IsOpened false, which ends the waits in WritePack.
			writeCharacteristic = null;
			Log.i(TAG, "Closed");
		}
	}

	@Override
	public boolean IsOpened() {
		if (bluetoothGatt != null && writeCharacteristic != null) {
			return true;
		}
		return false;
	}
	
	public boolean IsConnected() {
		return nConnectionState.get() == BluetoothProfile.STATE_CONNECTED;
	}
	
	/**
	 * Sends one packet and returns its length on success, 0 when dwTimeout ms pass without a
	 * successful write, and -1 when not open or on an exception; a refused request or an error
	 * callback is retried after 20 ms.
	 */
	public int WritePack(byte[] pByte, int dwTimeout) {
		if (!IsOpened()) return -1;
		if (!IsConnected()) return -1;
		
		int nRetSize = -1;
		try {
			int cbSize = pByte.length;
			// The value is set once, so every retry resends the same bytes.
			if (!writeCharacteristic.setValue(pByte)) {
				throw new Exception("c.setValue Failed");
			}
			long nStartTime = System.currentTimeMillis();
			// The timeout is checked only between attempts, not while one is pending.
			while ((System.currentTimeMillis() - nStartTime) < dwTimeout) {
				if (!IsOpened()) {
					throw new Exception("Not Connected");
				}
				// Set before the request is issued, so an early callback's result cannot be
				// overwritten afterwards.
				nWriteProcess.set(WP_WRITTING);
				if (bluetoothGatt.writeCharacteristic(writeCharacteristic)) {
					// This wait has no timeout of its own. It ends only when the callback arrives,
					// the characteristic is cleared or the link drops.
					do {
						if (!IsOpened() || !IsConnected()) {
							throw new Exception("Not Connected");
						}
					} while (nWriteProcess.get() == WP_WRITTING);
					
					if (nWriteProcess.get() == WP_WRITEOK) {
						return cbSize;
					}
					WaitMs(20);
				} else {
					WaitMs(20);
				}
			}
			// timed out without a successful write
			return 0;
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		
		return nRetSize;
	}
	
	@Override
	public int Write(byte[] pByte, int dwOffset, int cbSize) {
		if (!IsOpened()) return -1;
		if (!IsConnected()) return -1;
		
		int dwWritten = 0;
		int nSingleWrittenSize = 0;
		while((dwWritten < cbSize)) {
			int nRemaining = cbSize-dwWritten;
			try {
				// Chunks are at most 20 bytes, each sent with a 1000 ms WritePack timeout; for
				// cbSize 45 the packets are 20, 20 and 5 bytes.
				nSingleWrittenSize = Math.min(20, nRemaining);
				byte[] bytes = new byte[nSingleWrittenSize];
				System.arraycopy(pByte, dwOffset+dwWritten, bytes, 0, nSingleWrittenSize);
				
				// On success WritePack returns the chunk length, so dwWritten advances by the
				// whole chunk.
				nSingleWrittenSize = WritePack(bytes, 1000);
				if (nSingleWrittenSize <= 0) {
					throw new Exception("Write Failed");
				}
				dwWritten += nSingleWrittenSize;
			} catch (Exception e) {
				Log.e(TAG, e.toString());
				return -1;
			}
		}

		return dwWritten;
	}

	@Override
	public int Read(byte[] pByte, int dwOffset, int cbSize, int dwTimeout) {
		if (!IsOpened()) return -1;
		if (!IsConnected()) return -1;
		
		int nRetSize = 0;
		try {
			long nStartTime = System.currentTimeMillis();
			while ((System.currentTimeMillis() - nStartTime) < dwTimeout) {
				if (nRetSize == cbSize)
				{
					break;
				}
				if (rxBuffer.size() > 0) {
					// Taking from the front keeps bytes in arrival order.
					pByte[dwOffset+nRetSize] = rxBuffer.get(0);
					rxBuffer.remove(0);
					nRetSize++;
				} else {
					break;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		
		return nRetSize;
	}

}
