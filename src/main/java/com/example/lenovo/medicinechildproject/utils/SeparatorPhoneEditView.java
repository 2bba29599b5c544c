/*
 * A TextWatcher reformats the text after each user edit. beforeTextChanged records in
 * deletedSpaceAt whether a single space is being removed. afterTextChanged calls format, which
 * drops non-digits, keeps 11 digits, regroups them and puts the cursor back after the same number
 * of digits. The formatting flag makes the watcher ignore the edit format itself makes.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 手机号输入框, 自动加空格
 * Mobile number input that groups the digits 3-4-4 while typing: "13800138000" shows as
 * "138 0013 8000" (13 characters). getText() returns the spaced text; at most 11 digits are kept.
 * Deleting a space deletes the digit in front of it.
 */
public class SeparatorPhoneEditView extends AppCompatEditText {
    private static final int MAX_DIGITS = 11;
    private static final int MAX_LENGTH = 13;

    private boolean formatting;
    /** Index of a space the user just deleted, or -1. */
    private int deletedSpaceAt = -1;

    public SeparatorPhoneEditView(Context context) {
        this(context, null);
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 13 characters are 11 digits plus two spaces; longer input is cut by this filter before
        // format sees it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (formatting) {
                    return;
                }
                // Only a one-character deletion of a space is recorded; any other edit resets the
                // index to -1.
                deletedSpaceAt = (count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                format(s);
            }
        });
        Editable current = getText();
        if (current != null && current.length() > 0) {
            // Text already present when the view is built, e.g. from the layout, arrived before
            // the watcher was added, so it is formatted once here.
            format(current);
        }
    }

    private void format(Editable s) {
        String text = s.toString();
        // getSelectionEnd can be -1 without a selection, hence the clamp to the text bounds.
        int cursor = Math.max(0, Math.min(getSelectionEnd(), text.length()));
        // Example: deleting the space at index 3 of "138 0013" leaves "1380013"; removing index 2
        // gives "130013" with cursor 2, which becomes "130 013" with the cursor after "13".
        if (deletedSpaceAt > 0 && deletedSpaceAt <= text.length()) {
            // the space comes back with the formatting, so the digit before it goes instead
            text = text.substring(0, deletedSpaceAt - 1) + text.substring(deletedSpaceAt);
            cursor = deletedSpaceAt - 1;
        }
        deletedSpaceAt = -1;

        // Digits are counted rather than characters because spaces shift when the text is
        // regrouped.
        int digitsBeforeCursor = 0;
        for (int i = 0; i < cursor && i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                digitsBeforeCursor++;
            }
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && digits.length() < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        String formatted = group(digits.toString());
        // Unchanged text returns early, so neither the text nor the cursor is touched.
        if (formatted.equals(s.toString())) {
            return;
        }
        // The flag must be set before replace, because replace fires the watcher callbacks again
        // inside this call.
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        setSelection(cursorAfterDigits(formatted, digitsBeforeCursor));
    }

    /** "13800138000" -> "138 0013 8000" */
    private static String group(String digits) {
        if (digits.length() <= 3) {
            return digits;
        }
        if (digits.length() <= 7) {
            return digits.substring(0, 3) + " " + digits.substring(3);
        }
        return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7);
    }

    /**
     * Returns the index just after the digitCount-th digit, e.g. "138 0013" with 4 gives 5; with
     * fewer digits than asked it returns the end.
     */
    private static int cursorAfterDigits(String formatted, int digitCount) {
        if (digitCount <= 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (Character.isDigit(formatted.charAt(i)) && ++seen == digitCount) {
                return i + 1;
            }
        }
        return formatted.length();
    }
}
