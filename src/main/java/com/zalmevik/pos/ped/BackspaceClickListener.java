/*
 * Click handler that deletes the masked character left of the cursor and shortens the stored
 * password to match it.
 */
package com.zalmevik.pos.ped;

import android.view.View;

final class BackspaceClickListener implements View.OnClickListener {

	private InputPassword password;

	BackspaceClickListener(InputPassword _this) {
		password = _this;
	}

	@Override
	public final void onClick(View arg0) {
		try {
			int i = password.inputView.getSelectionStart();
			password.inputText.delete(i - 1, i);

			// The value is cut to the cursor position minus one, so cursor 3 keeps the first 2
			// characters; any exception skips the remaining steps.
			password.passwordValue = password.passwordValue
					.substring(0, i - 1);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
