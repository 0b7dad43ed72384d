/*
 * Wraps the "pos" system service's USB tty calls as numbered serial-port operations that return
 * small negative error codes. A caller opens and configures a port with PortConnect, then moves
 * bytes with Port_Send and Port_Recv. It may drain or flush the port, and closes it with
 * Port_Close, passing the same index each time. The service handle is looked up once in the
 * constructor and shared by every method; when it is null, each operation fails without a remote
 * call. Every method also records an outcome in errCode, which Port_GetErrCode returns.
 */
package com.zalmevik.pos.port;

import android.os.RemoteException;
import android.os.ServiceManager;

import cn.com.android.pos.IPosManager;

import com.zalmevik.pos.util.BytesUtil;

public class CommPort {
	// 错误码定义
	public static final int PORT_OK = 0;
	public static final int PORT_FIAL = -10300;
	public static final int ERROR_SPCOMM_SERV = -10301;
	
	public static final int ERROR_PORT_OPEN = -10302;
	public static final int ERROR_PORT_SETPARA = -10303;
	public static final int ERROR_PORT_WRITE = -10304;
	public static final int ERROR_PORT_RDTIMEOUT = -10305;
	public static final int ERROR_PORT_READ = -10306;
	public static final int ERROR_PORT_CLRBUF = -10307;
	public static final int ERROR_PORT_FLUSH = -10308;
	public static final int ERROR_PORT_CLOSE = -10309;
	
	/**
	 * Stays null when the service lookup fails; each method checks it before any remote call.
	 */
	private IPosManager posManager = null;
	/**
	 * Last outcome of any port method. When the service rejects a call, this holds the service's
	 * own negative result rather than the mapped ERROR_PORT_* code that is returned.
	 */
	private int errCode = 0;

	public CommPort() {
		posManager = IPosManager.Stub.asInterface(ServiceManager.getService("pos"));
	}
	
	/**
	 * 
	 * @param index 串口号
	 * @param baudRate 波特率
	 * @param portPara 端口参数（数据位长度、校验方式、停止位位数），如：08 4E 01
	 * 		          缺省值：数据位8位，校验方式'N'，1位停止位
	 * @return 返回PORT_OK（0）时表示打开串口成功，否则返回错误码
	 */
	public int PortConnect(int index, int baudRate, byte[] portPara) {
		// Stays PORT_FIAL if the remote call throws, so the failure branch below stores PORT_FIAL
		// in errCode and returns ERROR_PORT_OPEN.
		int nRet = PORT_FIAL;
		
        try {
        	if( posManager == null) {
        		errCode = ERROR_SPCOMM_SERV;
        		return ERROR_SPCOMM_SERV;
        	}
        	
        	nRet = posManager.OpenUsbTtyPort(index);
		} catch (RemoteException e) {
			nRet = PORT_FIAL;
			e.printStackTrace();
		}
		
		if (nRet < 0) {
			errCode = nRet;
			return ERROR_PORT_OPEN;
		}
		
		// Builds the 20-byte parameter block; bytes not set here stay zero.
		byte[] acPortPara;
		acPortPara = new byte[20];
		
		// 参数块：固定头(4字节) + 波特率(4字节)，数据位、校验方式、停止位分别位于第11、14、15字节
		System.arraycopy(BytesUtil.int2Bytes(0x12340001), 0, acPortPara, 0, 4);
		System.arraycopy(BytesUtil.int2Bytes(baudRate), 0, acPortPara, 4, 4);
		
		byte dataBits;
		byte parity = 'N';
		byte stopBits = 1;
		
		// Missing trailing entries keep their defaults. For example, portPara {7} gives 7 data
		// bits, parity 'N' and 1 stop bit, while null or empty gives 8, 'N', 1.
		if (portPara != null && portPara.length > 0) {
			dataBits = portPara[0];
			
			if (portPara.length > 1) {
				parity = portPara[1];
			}
	
			if (portPara.length > 2) {
				stopBits = portPara[2];
			}
		} else {
			dataBits = 8;
		}
		
		acPortPara[11] = dataBits;
		acPortPara[14] = parity;
		acPortPara[15] = stopBits;
		
		try {
			nRet = posManager.SetUsbTtyPortParams(index, acPortPara, 20);
		} catch (RemoteException e) {
			nRet = PORT_FIAL;
			e.printStackTrace();
		}
		
		// Any non-negative service result counts as success.
		if (nRet < 0) {
			errCode = nRet;
			return ERROR_PORT_SETPARA;
		} else {
			errCode = PORT_OK;
			return PORT_OK;
		}
	}
	
	/**
	 * 
	 * @param index 与PortConnect的index参数含义相同
	 * @return 返回PORT_OK（0）表示通讯端口正常关闭，否则返回错误码
	 */
	public int Port_Close(int index) {
		int nRet = PORT_OK;
		
		try {
			if( posManager == null) {
				errCode = ERROR_SPCOMM_SERV;			
				return ERROR_SPCOMM_SERV;
			}
			
			// The service's return value is not examined; only a RemoteException makes this method
			// report ERROR_PORT_CLOSE.
			posManager.CloseUsbTtyPort(index);
			nRet = PORT_OK;
		} catch (RemoteException e) {
			nRet = ERROR_PORT_CLOSE;
			e.printStackTrace();
		}
		
		errCode = nRet;
		return nRet;
	}
	
	/**
	 * Asks the service to drain the port's output, and only an exact PORT_OK counts as success.
	 * Unlike the other methods, a null service falls through to ERROR_PORT_CLRBUF rather than
	 * ERROR_SPCOMM_SERV.
	 */
	public int Port_ClrBuf(int index) {
		int nRet;
		
		try {
			if( posManager != null) {
				nRet = posManager.TcdrainUsbTtyPort(index);
				if (nRet == PORT_OK) {
					errCode = PORT_OK;
					return PORT_OK;
				}
				errCode = nRet;
				return ERROR_PORT_CLRBUF;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		errCode = ERROR_PORT_CLRBUF;
		return ERROR_PORT_CLRBUF;
	}
	
	/**
	 * Same pattern as Port_ClrBuf: a null service or a RemoteException ends in ERROR_PORT_FLUSH,
	 * and any non-zero service result is kept in errCode.
	 */
	public int Port_Flush(int index) {
		int nRet;
		
		try {
			if( posManager != null) {
				nRet = posManager.FlushUsbTtyPort(index);
				if (nRet == PORT_OK) {
					errCode = PORT_OK;
					return PORT_OK;
				}
				errCode = nRet;
				return ERROR_PORT_FLUSH;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		errCode = ERROR_PORT_FLUSH;
		return ERROR_PORT_FLUSH;
		
	}
	
	public int Port_GetErrCode() {
		return errCode;
	}
	
	/**
	 * 
	 * @param index 同PortConnect()函数中的index
	 * @param data 接收到的数据
	 * @param rdLen 希望读入的字节数
	 * @param timeOutInSec 超时参数，单位为秒；为0表示只读一次立即返回，负值表示没有超时限制
	 * @return 非负值：实际读入的字节数;负值:错误码
	 */
	public int Port_Recv(int index, byte[] data, int rdLen, long timeOutInSec) {
		int rlen = 0;
		int total = 0;
		// Each read asks for at most rdLen - total bytes. The copies below are clipped, so data
		// never receives more than rdLen bytes.
		byte[] readdata = new byte[rdLen + 30];
    	
		long t0 = System.currentTimeMillis();
		long t1;
		
		if(posManager == null) {
			errCode = ERROR_SPCOMM_SERV;
			return ERROR_SPCOMM_SERV;
		}
		
		try {
			do {
				rlen = posManager.ReadUsbTtyPort(index, readdata, rdLen - total);
				if (rlen > 0) {
					if (total + rlen > rdLen) {
						System.arraycopy(readdata, 0, data, total, rdLen - total);
					} else {
						System.arraycopy(readdata, 0, data, total, rlen);
					}
					total += rlen;
					if (total >= rdLen) {
						break;
					}
				}
				
				// With a timeout of 0, exactly one read is made and its count, possibly 0, is
				// returned.
				if (timeOutInSec == 0) {
					errCode = PORT_OK;
					return total;
				}
	
				// A negative timeout skips this check, so the loop keeps reading until rdLen bytes
				// arrive. Example: timeOutInSec 2 gives up once more than 2000 ms have passed
				// since t0. It then returns ERROR_PORT_RDTIMEOUT, and the count of bytes already
				// copied into data is lost.
				if (timeOutInSec >= 0) {
					t1 = System.currentTimeMillis();

					if (t1 - t0 > 1000 * timeOutInSec) {
						errCode = ERROR_PORT_RDTIMEOUT;
						return ERROR_PORT_RDTIMEOUT;
					}
				}
				
			} while (total < rdLen);
		} catch (RemoteException e) {
			e.printStackTrace();
			errCode = ERROR_PORT_READ;
			return ERROR_PORT_READ;
		}
			
		errCode = PORT_OK;
		return total;	
	} 
	
	public int Port_Send(int index, byte[] data, int wrLen) {
		int nRet = PORT_FIAL;
		
        try {
        	if( posManager == null) {
        		errCode = ERROR_SPCOMM_SERV;
        		return ERROR_SPCOMM_SERV;
        	}
        	
        	// A non-negative result is passed back unchanged as the method's return value.
        	nRet = posManager.WriteUsbTtyPort(index, data, wrLen);
		} catch (RemoteException e) {
			nRet = PORT_FIAL;
			e.printStackTrace();
		}
		
		if (nRet < 0) {
			errCode = nRet;
			return ERROR_PORT_WRITE;
		}
		
		errCode = PORT_OK;
		return nRet;
	}
}
