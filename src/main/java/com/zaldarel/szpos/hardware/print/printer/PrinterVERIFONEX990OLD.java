/*
 * Drives a printer obtained from AbcDeviceHelper through the IPrinter remote interface, queueing
 * QR codes, barcodes, text and images and reporting each through a SimpleCallback. The printer
 * field is the shared connection: connectPrinter fills it from beforePrint, initial and printText,
 * and destroy clears it. Item methods queue only while connected. When not connected they try to
 * reconnect and report failure for that item, so the caller must send it again. sendCutCmd feeds
 * paper, cuts and then starts printing the queue, logging the outcome. Alignment from alignChange
 * applies to barcode and text items added afterwards.
 */
package com.zaldarel.szpos.hardware.print.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.zaldarel.szpos.hardware.print.PrintBase;
import com.zaldarel.szpos.hardware.print.PrintCall;
import com.zaldarel.szpos.hardware.print.printer.abc.AbcDeviceHelper;
import com.zaldarel.szpos.tool.BmpTool;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.alleno.deviceservice.aidl.IPrinter;
import com.alleno.deviceservice.aidl.PrinterListener;

import io.reactivex.rxjava3.core.Single;

public class PrinterVERIFONEX990OLD extends PrintBase {
	private final int BARCODE_WIDTH = 300; // 条码宽度
	/**
	 * Alignment code for barcode and text items. It starts at 0 and is changed only by
	 * alignChange.
	 */
	private int ALIGN_VALUE = 0;
	/**
	 * Connection handle; null means not connected. isReady and isConnect both test only this
	 * reference.
	 */
	private IPrinter printer;
    private int strLength = 0;// 需要打印的字符串长度

	private final int ERROR_NONE = 0;//正常
	private final int ERROR_PAPERENDED = 0xf0;//缺纸
	private final int ERROR_HARDERR = 0xf2;//硬件错误
	private final int ERROR_OVERHEAT = 0xf3;//打印头过热
	private final int ERROR_BUFOVERFLOW = 0xf5;//缓冲区溢出
	private final int ERROR_LOWVOL = 0xe1;//电压过低
	private final int ERROR_PAPERENDING = 0xf4;//缺纸
	private final int ERROR_MOTORERR = 0xfb;//马达堵转
	private final int ERROR_PENOFOUND = 0xfc;//未发现打印头
	private final int ERROR_PAPERJAM = 0xee;//卡纸
	private final int ERROR_NOBM = 0xf6;//未检测到黑标
	private final int ERROR_BUSY = 0xf7;//忙
	private final int ERROR_BMBLACK = 0xf8;//黑标不合格
	private final int ERROR_WORKON = 0xe6;//电源锁定
	private final int ERROR_LIFTHEAD = 0xe0;//打印头打开
	private final int ERROR_CUTPOSITIONERR = 0xe2;//切刀未复位
	private final int ERROR_LOWTEMP = 0xe3;//低温保护
	private final int ERROR_REMOTE_EXCEPTION = 0xe4;//远程连接异常
	private final int FONT_SMALL = 0; // 小字体
	private final int FONT_NORMAL = 1; // 正常字体
	private final int FONT_LARGE = 2; // 大字体


    /**
     * True only when a handle is held; the printer's status is not queried.
     */
    public boolean isReady() {
        boolean ready = false;
        try {
            if (printer != null) {
                ready = true;
            }
        } catch (Exception e) {
        }
        return ready;
    }
	private final int LEFT = 0;// 居左
	private final int CENTER = 1;// 居中
	private final int RIGHT = 2;// 居右

	/**
	 * 连接打印机
	 */
	private boolean connectPrinter() {
		// Returns true only when getPrinter gives a printer.
		try {
			// Replaced even when getPrinter returns null, so a failed reconnect drops the old
			// handle. If getPrinter throws, the old handle stays.
			printer = AbcDeviceHelper.getPrinter();
            if (isReady()) {
                logger.info("打印机已正常连接");
            }
            return isReady();
		} catch (Exception e) {
			logger.error("打印机连接异常", e);
			return false;
		}
	}

    private boolean needSplit() {
        return false;
    }

	public boolean isConnect() {
		return printer != null;
	}

	@Override
	public void afterPrint() {

	}

	@Override
	public Single<PrintCall> printText(String content) {
		// The length is read when printText is called, so a null content throws
		// NullPointerException before any Single exists.
		strLength = content.length();
		// Every branch emits success. A connection failure is carried in the PrintCall with code
		// -1.
		return Single.create(emitter -> {
			if (!isConnect()) {
				if (!connectPrinter()) {
					emitter.onSuccess(new PrintCall(false, -1, "连接打印机失败"));
				} else {
					super.printText(content).subscribe(emitter::onSuccess);
				}
			} else {
				super.printText(content).subscribe(emitter::onSuccess);
			}
		});
	}

	@Override
	public void printQrcode(String value, SimpleCallback callback) {
		// Becomes true only after addQrCode returns, so an exception in that call leaves it false
		// and the item is reported as failed.
		boolean queued = false;
		try {
            // When not ready, the QR code is dropped after a reconnect try, and the callback
            // reports failure.
            if (isReady()) {
                Bundle bundle = new Bundle();
                bundle.putInt("offset", 100);
                bundle.putInt("expectedHeight", 200);
                printer.addQrCode(bundle, value);
                queued = true;
            } else {
                // The reconnect result is ignored; even if it succeeds, this QR code is not
                // queued.
                initial();
            }
		} catch (Exception e) {
			logger.error("打印二维码异常", e);
		}
		// The callback must be non-null. This line is also reached after an exception, which is
		// logged and reported as a failure.
		callback.call(queued, queued ? null : "打印二维码失败");

	}

	@Override
	public void printBarcode(String value, SimpleCallback callback) {
		boolean queued = false;
		try {
            if (isReady()) {
                Bundle bundle = new Bundle();
                bundle.putInt("align", ALIGN_VALUE);// 对齐方式
                bundle.putInt("height", 70);// 条码高度
                bundle.putInt("width", BARCODE_WIDTH);// 条码宽度
                printer.addBarCode(bundle, value);// 打印条码
                Bundle textBundle = new Bundle();
                textBundle.putInt("font", FONT_NORMAL);
                textBundle.putInt("align", ALIGN_VALUE);
                printer.addText(textBundle, value);// 添加字符串
                // Set only after both items are queued. If addText throws, the barcode is already
                // queued while the callback still reports failure.
                queued = true;
                if (needSplit()) {
                    printer.startPrint(new PrinterListener.Stub() {
                        @Override
                        public void onFinish() throws RemoteException {
                            callback.call(true, "打印完成");
                        }

                        @Override
                        public void onError(int i) throws RemoteException {
                            logger.error("打印失败:{}", getErrorInfo(i));
                            callback.call(true, "打印失败");
                        }
                    });
                    return;
                }
            } else {
                // Reconnect only; the barcode is dropped for this call.
                initial();
            }
		} catch (Exception e) {
			logger.error("打印条码异常", e);
		}
		// Runs on both the success path and after a logged exception. The callback must not be
		// null.
		callback.call(queued, queued ? null : "打印条码失败");

	}

	@Override
	public void printJustTxt(String value, SimpleCallback callback) {
		boolean queued = false;
		try {
            if (isReady()) {
                Bundle bundle = new Bundle();
                bundle.putInt("font", FONT_NORMAL);//字体
                bundle.putInt("align", ALIGN_VALUE);
                printer.addText(bundle, value);
                // Set only after addText returns without throwing.
                queued = true;
                if (needSplit()) {
                    printer.startPrint(new PrinterListener.Stub() {
                        @Override
                        public void onFinish() throws RemoteException {
                            callback.call(true, "打印完成");
                        }

                        @Override
                        public void onError(int i) throws RemoteException {
                            logger.error("打印失败:{}", getErrorInfo(i));
                            callback.call(true, "打印失败");
                        }
                    });
                    return;
                }
            } else {
                initial();
            }
		} catch (Exception e) {
			logger.error("打印文字异常", e);
		}
		// Reports failure both when not connected and when addText threw.
		callback.call(queued, queued ? null : "打印文字失败");
	}

	@Override
	public void printBmpPic(Bitmap bitmap, SimpleCallback callback) {
		// A null bitmap starts as queued, so it is reported as success with no message and no
		// printer call.
		boolean queued = bitmap == null;
		if (bitmap != null) {
			try {
                if (isReady()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("offset", 0);
                    bundle.putInt("width", bitmap.getWidth());
                    bundle.putInt("height", bitmap.getHeight());
                    // The width and height sent with the bytes come from the same bitmap that is
                    // converted.
                    printer.addImage(bundle, BmpTool.bmp2byte(bitmap));
                    queued = true;
                    if (needSplit()) {
                        printer.startPrint(new PrinterListener.Stub() {
                            @Override
                            public void onFinish() throws RemoteException {
                                callback.call(true, "打印完成");
                            }

                            @Override
                            public void onError(int i) throws RemoteException {
                                logger.error("打印失败:{}", getErrorInfo(i));
                                callback.call(true, "打印失败");
                            }
                        });
                        return;
                    }
                } else {
                    initial();
                }
			} catch (Exception e) {
				logger.error("打印图片", e);
			}
		}
		callback.call(queued, queued ? null : "打印图片失败");
	}

	@Override
	public void printCutPager(int value, SimpleCallback callback) {
		// A null callback is allowed and gets no report.
		if (callback != null) {
			callback.call(true, "不支持切纸");
		}
	}

	@Override
	public void sendCutCmd() {
        try {
            // When not connected, this only tries to reconnect; nothing is fed, cut or started on
            // this call.
            if (isReady()) {
                // 走纸
                printer.feedLine(5);
                printer.cutPaper();
                // Starts the whole queue, including earlier items plus the feed and cut just
                // added. The result is only logged.
                printer.startPrint(new PrinterListener.Stub() {
                    @Override
                    public void onFinish() throws RemoteException {
                        logger.info("切纸完成");
                    }

                    @Override
                    public void onError(int i) throws RemoteException {
                        logger.error("切纸失败:{}", getErrorInfo(i));
                    }
                });
            } else {
                initial();
            }
        } catch (Exception e) {
            logger.error("切纸异常", e);
        }
	}

	@Override
	public void beforePrint() {
        // Reconnects unconditionally, replacing any handle already held.
        connectPrinter();
	}

	@Override
	public void alignChange(int value, SimpleCallback callback){
		// Affects only items queued after this call.
		ALIGN_VALUE = value;
		if (callback != null) {
			callback.call(true, null);
		}
	}

	@Override
	public Single<PrintCall> openDrawer() {
		// Always succeeds with code 0 and the no-drawer message, without touching the printer.
		return Single.create(emitter -> {
			emitter.onSuccess(new PrintCall(true, 0, "无钱箱"));
		});
	}

	@Override
	public boolean initial() {
		// True only when a printer handle was obtained.
		return connectPrinter();
	}

	@Override
	public void destroy() {
		// After this, the next printText reconnects. The first item call that follows fails, but
		// its reconnect lets later calls queue.
		printer = null;
		logger.info("打印连接断开");

	}

	/**
	 * 获取错误信息
	 */
	private String getErrorInfo(int errorCode) {
		// Default for any code without a case below. For example, ERROR_PAPERJAM (0xee) yields
		// this text.
		String errorInfo = "打印异常，请检查";
		switch (errorCode) {
			case ERROR_NONE:
				errorInfo = "正常";
				break;
			case ERROR_BUSY:
				errorInfo = "打印机忙";
				break;
			case ERROR_OVERHEAT:
				errorInfo = "打印头过热";
				break;
			case ERROR_LOWVOL:
				errorInfo = "低压保护";
				break;
			case ERROR_MOTORERR:
				errorInfo = "打印机芯故障";
				break;
			case ERROR_HARDERR:
				errorInfo = "硬件错误";
				break;
			case ERROR_PAPERENDED:
				errorInfo = "缺纸";
				break;
		}
		return errorInfo;
	}
}
