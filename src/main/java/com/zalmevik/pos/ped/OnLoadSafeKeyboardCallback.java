/*
 * Callback interface whose onSuccess method receives an array of Bitmap images.
 */
package com.zalmevik.pos.ped;

import android.graphics.Bitmap;

public interface OnLoadSafeKeyboardCallback {
	public void onSuccess(Bitmap[] key);

}
