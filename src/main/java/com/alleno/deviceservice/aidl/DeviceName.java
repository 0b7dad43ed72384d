package com.alleno.deviceservice.aidl;

/**
 * 设备名称
 */
public interface DeviceName {
	/**
	 * 密码键盘设备名称
	 */
	interface Pinpad {
		/**
		 * 外部密码键盘名称
		 */
		String EXTERNAL = "COM_EPP";

		/**
		 * 内置密码键盘名称
		 */
		String INNER = "IPP";
	}

	/**
	 * RF卡名称
	 */
	interface RFCardReader {
		/**
		 * 内部CPU卡设备名称
		 */
		String INNER = "USERCARD";

		/**
		 * 外部CPU卡设备名称
		 */
		String EXTERNAL = "EXTRFCARD";
	}

	/**
	 * LED控制相关名称
	 */
	interface Led {
		/**
		 * 内部名字
		 */
		String INNER = "USERCARD";

		/**
		 * 外部CPU卡设备名称
		 */
		String EXTERNAL = "EXTRFCARD";
	}
}
