/*
 * Key click handler that inserts a masking star at the cursor and appends the digitEView text to
 * the end of passwordValue, whatever the cursor position.
 */
package com.zalmevik.pos.ped;

import android.view.View;

final class PasswordDigitEListener implements View.OnClickListener {


	private InputPassword password;

	PasswordDigitEListener(InputPassword _this) {
		password = _this;

	}

	@Override
	public final void onClick(View view) {
		int i = password.inputView.getSelectionStart();
		CharSequence chars = password.digitEView.getText()
				.toString();
		password.inputText.insert(i, "*");
		password.passwordValue = password.passwordValue
				+ chars;
	}


}
