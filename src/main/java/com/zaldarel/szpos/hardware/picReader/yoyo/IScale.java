/*
 * Lifecycle contract for a scale: start it, register a weight listener, then close it.
 */
package com.zaldarel.szpos.hardware.picReader.yoyo;

public interface IScale {

	void initScale();

	void initActionListener(ScaleWeightListener scaleListener);

	void closeScale();
}
