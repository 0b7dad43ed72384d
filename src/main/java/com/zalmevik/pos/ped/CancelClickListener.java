/*
 * Cancel click handler that stops any live shared timeout thread, then closes the dialog with
 * result 4, where confirm uses 1 and timeout uses 3.
 */
package com.zalmevik.pos.ped;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	private InputPassword password;

	CancelClickListener(InputPassword _this) {
		password = _this;
	}

	@Override
	public final void onClick(View arg0) {

		if ((InputPassword.timeout_thread != null)
				&& (InputPassword.timeout_thread
						.isAlive())) {
			InputPassword.timeout_thread.interrupt();
		}
		password.endDialog(4);
	}
}
