/*
 * Builds a modal PIN pad in code: a hint, an input field that takes no keyboard, ten digit buttons
 * and backspace, cancel and confirm buttons inside a non-cancelable Dialog. show() displays it
 * and, when timeoutSec is positive, starts a Timer task and a countdown thread that writes the
 * seconds left into the title. It then runs a nested Looper.loop until endDialog posts the
 * dismissal and the end message. The button listeners and the timeout task share this object and
 * its passwordValue, result and ended state.
 */
package com.zalmevik.pos.ped;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;

/**
 * Modal PIN entry dialog with ten digit keys, backspace, confirm and cancel. show() blocks its
 * (main looper) caller until the dialog ends: 1 confirmed, 3 timed out, 4 cancelled; the digits
 * entered are then in getPassword(). The field shows one '*' per digit.
 */
public class InputPassword {

	/** Counts down the seconds left in the title; interrupted when the dialog ends. */
	static Thread timeout_thread;

	EditText inputView;
	Editable inputText;
	TextView digitAView, digitBView, digitCView, digitDView, digitEView, digitFView, digitGView,
			digitHView, digitIView, digitJView;
	/**
	 * Holds the PIN returned by getPassword; the two length checks measure this string, not the
	 * masked field text.
	 */
	String passwordValue = "";
	boolean allowEmpty;
	int maxLength;

	private final int minLength;
	private final int timeoutSec;
	private final Dialog dialog;
	/**
	 * Bound to the main looper, so the countdown and timer threads change the title and dismiss
	 * the dialog on the UI thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final Handler endHandler;
	private final Timer timer = new Timer();
	/**
	 * Starts at 4, so show() reports cancelled unless endDialog stores another code. It is
	 * volatile because endDialog may write it off the thread that reads it in show().
	 */
	private volatile int result = 4;
	/**
	 * Guarded by the synchronized endDialog, so only the first ending takes effect.
	 */
	private boolean ended;

	public InputPassword(Context context, String hint, int minLength, int maxLength, boolean allowEmpty, int timeoutSec) {
		this.minLength = minLength;
		this.maxLength = maxLength;
		this.allowEmpty = allowEmpty;
		this.timeoutSec = timeoutSec;
		this.endHandler = new ThrowingHandler(this);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView hintView = new TextView(context);
		hintView.setText(hint);
		root.addView(hintView);
		inputView = new EditText(context);
		// TYPE_NULL and no soft keyboard on focus leave the digit buttons as the only way to enter
		// text.
		inputView.setInputType(InputType.TYPE_NULL);
		inputView.setShowSoftInputOnFocus(false);
		root.addView(inputView);
		inputText = inputView.getText();

		TextView[] digits = new TextView[10];
		LinearLayout row = null;
		// A new row starts at i = 0, 3, 6 and 9, so the rows hold 3, 3, 3 and 1 buttons. The label
		// (i + 1) % 10 gives 1 to 9, then 0 for i = 9, alone on the last row.
		for (int i = 0; i < 10; i++) {
			if (i % 3 == 0) {
				row = new LinearLayout(context);
				root.addView(row);
			}
			Button b = new Button(context);
			b.setText(Integer.toString((i + 1) % 10));
			// Zero width with weight 1 shares each row equally among its buttons.
			row.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			digits[i] = b;
		}
		digitAView = digits[0];
		digitBView = digits[1];
		digitCView = digits[2];
		digitDView = digits[3];
		digitEView = digits[4];
		digitFView = digits[5];
		digitGView = digits[6];
		digitHView = digits[7];
		digitIView = digits[8];
		digitJView = digits[9];
		digitAView.setOnClickListener(new PasswordDigitAListener(this));
		digitBView.setOnClickListener(new PasswordDigitBListener(this));
		digitCView.setOnClickListener(new PasswordDigitCListener(this));
		digitDView.setOnClickListener(new PasswordDigitDListener(this));
		digitEView.setOnClickListener(new PasswordDigitEListener(this));
		digitFView.setOnClickListener(new PasswordDigitFListener(this));
		digitGView.setOnClickListener(new PasswordDigitGListener(this));
		digitHView.setOnClickListener(new PasswordDigitHListener(this));
		digitIView.setOnClickListener(new PasswordDigitIListener(this));
		digitJView.setOnClickListener(new PasswordDigitJListener(this));

		LinearLayout actions = new LinearLayout(context);
		Button backspace = new Button(context);
		backspace.setText("←");
		backspace.setOnClickListener(new BackspaceClickListener(this));
		Button cancel = new Button(context);
		cancel.setText("取消");
		cancel.setOnClickListener(new CancelClickListener(this));
		Button confirm = new Button(context);
		confirm.setText("确认");
		confirm.setOnClickListener(new ConfirmClickListener(this));
		actions.addView(backspace);
		actions.addView(cancel);
		actions.addView(confirm);
		root.addView(actions);

		dialog = new Dialog(context);
		// Not cancelable, so the back key cannot close the dialog; it closes only through
		// endDialog.
		dialog.setCancelable(false);
		dialog.setContentView(root);
	}

	/**
	 * Shows the dialog and runs the looper until endDialog; returns 1, 3 or 4.
	 */
	public int show() {
		dialog.show();
		if (timeoutSec > 0) {
			// The delay is in milliseconds: for example, timeoutSec 30 fires PasswordTimeoutTask
			// after 30000 ms.
			timer.schedule(new PasswordTimeoutTask(this), timeoutSec * 1000L);
			timeout_thread = new Thread(() -> {
				try {
					// Posts "30s", "29s" … "1s" a second apart for timeoutSec 30; an interrupt
					// stops the countdown early.
					for (int left = timeoutSec; left > 0; left--) {
						final int s = left;
						uiHandler.post(() -> dialog.setTitle(s + "s"));
						Thread.sleep(1000);
					}
				} catch (InterruptedException ignored) {
				}
			});
			timeout_thread.start();
		}
		try {
			// Pumps the calling thread's message queue, so clicks keep being handled while show()
			// waits for the end message.
			Looper.loop();
		} catch (RuntimeException ended) {
			// ThrowingHandler ends the modal loop
		}
		// By this point endDialog has stored the code, since the loop ends only after its posted
		// message.
		return result;
	}

	public String getPassword() {
		return passwordValue;
	}

	boolean PassWordLessThanMinLen() {
		return passwordValue.length() < minLength;
	}

	boolean PassWordMoreThanMaxLen() {
		return passwordValue.length() > maxLength;
	}

	/**
	 * Ends the dialog once with the given code; later calls are ignored. Safe from any thread.
	 */
	synchronized void endDialog(int code) {
		// A timeout racing with a click ends the dialog only once; the second caller returns here
		// without touching result.
		if (ended) {
			return;
		}
		ended = true;
		result = code;
		// Stops the pending timeout task, so a confirm or cancel cannot be overwritten by a later
		// timeout.
		timer.cancel();
		// Dismisses the dialog before sending the message that ends the nested loop in show().
		uiHandler.post(() -> {
			dialog.dismiss();
			endHandler.sendMessage(endHandler.obtainMessage());
		});
	}
}
