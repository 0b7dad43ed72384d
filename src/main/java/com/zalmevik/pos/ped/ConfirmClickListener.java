/*
 * Confirm click handler that checks the stored password against the dialog's length limits, then
 * stops any live timeout thread and closes the dialog with result 1.
 */
package com.zalmevik.pos.ped;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

	private InputPassword password;

	ConfirmClickListener(InputPassword _this) {
		password = _this;
	}

	@Override
	public final void onClick(View arg0) {
		// Below the minimum length the dialog stays open, unless empty input is allowed and the
		// visible field really is empty.
		if (password.PassWordLessThanMinLen()) {
			if (password.allowEmpty) {
				if (password.inputView.getText().toString().length() == 0) {
					password.passwordValue = "";
					if ((InputPassword.timeout_thread != null)
							&& (InputPassword.timeout_thread
									.isAlive())) {
						InputPassword.timeout_thread.interrupt();
					}
					password.endDialog(1);
				}
			}
			return;

		} else if (password.PassWordMoreThanMaxLen()) {

			// A value longer than the maximum is cut to its first maxLength characters and still
			// accepted, so 8 characters with maxLength 6 keep the first 6.
			password.passwordValue = password.passwordValue
					.substring(0, password.maxLength);
		}
		if ((InputPassword.timeout_thread != null)
				&& (InputPassword.timeout_thread
						.isAlive())) {

			InputPassword.timeout_thread.interrupt();
		}
		password.endDialog(1);
	}

}
