/*
 * Installs a length filter on an EditText that shows a short toast whenever an edit would push the
 * text past the limit.
 */
package com.taltevo.android.tools;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.taltevo.android.manager.ToastManager;

public class ValidatorUtil {

    /** Keeps the field's text to maxLength characters and tells the user when input is cut. */
    public static void lengthFilter(final Context context, EditText editText, final int maxLength, final String message) {
        // setFilters replaces every filter the field had before with this single one.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                // LengthFilter returns null when it keeps the input as typed, so a non-null result
                // means the input was cut. For example, with a limit of 5, typing "xy" after
                // "abcd" returns "x" and the toast shows.
                if (result != null) {
                    ToastManager.showToastShort(context, message);
                }
                return result;
            }
        }});
    }
}
