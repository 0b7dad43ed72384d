/*
 * Timer task that stops any live shared timeout thread and closes the dialog with result 3;
 * exceptions are printed instead of reaching the timer thread.
 */
package com.zalmevik.pos.ped;

import java.util.TimerTask;

final class PasswordTimeoutTask extends TimerTask {

	private InputPassword password;

	PasswordTimeoutTask(InputPassword _this) {
		password = _this;
	}

	@Override
	public final void run() {
		try {

			if ((InputPassword.timeout_thread != null)
					&& (InputPassword.timeout_thread
							.isAlive())) {
				InputPassword.timeout_thread
						.interrupt();
			}
			password.endDialog(3);
		} catch (Exception e) {
			e.printStackTrace();

			System.out.println("exception...");
		}

	}
}
