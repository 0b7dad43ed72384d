/*
 * InputFilter that accepts every edit by returning the inserted text itself as its replacement.
 */
package com.zaldarel.szpos.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class NoneInputFilter implements InputFilter {

    @Override
    public CharSequence filter( CharSequence source, int start, int end, Spanned dest, int dstart, int dend ) {
        return source;
    }
}
