/*
 * Handler whose handleMessage throws a RuntimeException for every message delivered to it.
 */
package com.zalmevik.pos.ped;

import android.os.Handler;
import android.os.Message;

final class ThrowingHandler extends Handler {

	ThrowingHandler(InputPassword _this) {

	}

	@Override
	public final void handleMessage(Message msg) {
		throw new RuntimeException();
	}

}
