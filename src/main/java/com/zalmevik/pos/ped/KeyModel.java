/*
 * Holds a key code string and logs the supplied index under the PinKey tag when built.
 */
package com.zalmevik.pos.ped;

import android.util.Log;

final class KeyModel {
	String code;

	private KeyModel(Ped ped,Integer index, String code) {
		Log.d("PinKey",
				"KeyModel: index=" + index);
		this.code = code;
	}

	KeyModel(Ped ped, Integer index, String code, byte flag) {
		this(ped, index, code);
	}

	public final String getCode() {
		return code;
	}

}
