/*
 * Key click handler that inserts a masking star at the cursor and appends the digitAView text to
 * the end of passwordValue, whatever the cursor position.
 */
package com.zalmevik.pos.ped;

import android.view.View;

final class PasswordDigitAListener implements View.OnClickListener {

	private InputPassword password;

	PasswordDigitAListener(InputPassword _this) {
		password = _this;

	}

	@Override
	public final void onClick(View view) {
		int i = password.inputView.getSelectionStart();
		CharSequence chars = password.digitAView.getText()
				.toString();
		password.inputText.insert(i, "*");
		password.passwordValue = password.passwordValue
				+ chars;
	}
}
