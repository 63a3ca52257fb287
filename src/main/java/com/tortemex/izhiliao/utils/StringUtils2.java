package com.tortemex.izhiliao.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串与输入校验工具
 */
public class StringUtils2 {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern INTEGER = Pattern.compile("^-?\\d+$");
    private static final Pattern NUMBER = Pattern.compile("^-?\\d+(\\.\\d+)?$");

    /**
     * True when any value is null, empty or only blanks.
     */
    public static boolean isEmpty(String... values) {
        if (values == null || values.length == 0) {
            return true;
        }
        for (String value : values) {
            if (value == null || value.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAnyEmpty(String... values) {
        return isEmpty(values);
    }

    /** Digits only, no sign or point. */
    public static boolean isDigits(String value) {
        return !isEmpty(value) && value.chars().allMatch(Character::isDigit);
    }

    public static boolean isInteger(String value) {
        return value != null && INTEGER.matcher(value.trim()).matches();
    }

    /** An integer or a decimal number. */
    public static boolean isNumber(String value) {
        return value != null && NUMBER.matcher(value.trim()).matches();
    }

    public static boolean isNumeric(String value) {
        return isNumber(value);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String value) {
        return value != null && MOBILE.matcher(value.trim()).matches();
    }

    public static boolean isPhoneNumber(String value) {
        return isMobile(value);
    }

    public static boolean isValidPhone(String value) {
        return isMobile(value);
    }

    /** 6 to 16 letters and digits, case sensitive. */
    public static boolean isValidPassword(String value) {
        return value != null && PASSWORD.matcher(value).matches();
    }

    /**
     * Keeps the typed value a number of at most intDigits integer and decimalDigits decimal places.
     */
    public static void limitDecimalInput(EditText editText, int intDigits, int decimalDigits) {
        Pattern allowed = Pattern.compile("^\\d{0," + intDigits + "}(\\.\\d{0," + decimalDigits + "})?$");
        editText.addTextChangedListener(new InputGuard(editText) {
            @Override
            boolean accepts(String text) {
                return allowed.matcher(text).matches();
            }
        });
    }

    /** The first letter of a city's letter field, upper case, or "#" when it is not a letter. */
    public static String toSortKey(String value) {
        if (isEmpty(value)) {
            return "#";
        }
        char first = value.trim().charAt(0);
        return Character.isLetter(first) && first < 128
                ? String.valueOf(first).toUpperCase(Locale.ROOT) : "#";
    }

    /** Restores the last accepted text when an edit makes it unacceptable. */
    private abstract static class InputGuard implements TextWatcher {
        private final EditText editText;
        private String accepted = "";

        InputGuard(EditText editText) {
            this.editText = editText;
        }

        abstract boolean accepts(String text);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (accepts(text)) {
                accepted = text;
            } else {
                editText.setText(accepted);
                editText.setSelection(accepted.length());
            }
        }
    }
}
