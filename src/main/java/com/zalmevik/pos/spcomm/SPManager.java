package com.zalmevik.pos.spcomm;

import android.os.ServiceManager;

import cn.com.android.pos.IPosManager;

/**
 * Holds the "pos" system service through which SPComm, Ped and LocalSys reach the security
 * processor. getIPosManager looks the service up again while it is missing.
 */
public class SPManager {
	private static SPManager instance = null;
	private IPosManager posManager = null;

	private SPManager() {
	}

	public static synchronized SPManager getInstance() {
		if (instance == null) {
			instance = new SPManager();
		}
		return instance;
	}

	public synchronized IPosManager getIPosManager() {
		if (posManager == null) {
			posManager = IPosManager.Stub.asInterface(ServiceManager.getService("pos"));
		}
		return posManager;
	}
}
