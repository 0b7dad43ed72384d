/*
 * A password transformation that shows every character as '*'. getInstance lazily creates one
 * shared instance. getTransformation wraps the field's text in a CharSequence that keeps the
 * source length but ignores the source characters completely, so no typed character is ever shown.
 */
package com.zaldarel.szpos.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class NoVisiblePswTransMethod extends PasswordTransformationMethod {
    private static NoVisiblePswTransMethod sInstance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static NoVisiblePswTransMethod getInstance() {
        if (sInstance != null)
            return sInstance;

        sInstance = new NoVisiblePswTransMethod();
        return sInstance;
    }

    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    private class PasswordCharSequence implements CharSequence {
        private CharSequence mSource;

        public PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        /**
         * The length always equals the source's current length, so the masked text has as many
         * stars as the field has characters.
         */
        public int length() {
            return mSource.length();
        }

        public char charAt(int index) {
            return '*';
        }

        /**
         * Substrings stay masked because the source's subsequence is wrapped again. For example,
         * subSequence(1, 3) of "abcd" wraps "bc" and reads as "**".
         */
        public CharSequence subSequence(int start, int end) {
            return new PasswordCharSequence(mSource.subSequence(start, end));
        }

    }
}
