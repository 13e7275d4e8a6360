/*
 * Checks whether a string's first character is an ASCII digit; null and empty strings give false.
 */
package com.fendarix.app.tframework.utils;

import java.util.regex.Pattern;

public class PatternUtils {

    private static final Pattern START_WITH_NUMBER = Pattern.compile("^[0-9]");

    public static boolean isStartWithNumber(String s) {
        return s != null && START_WITH_NUMBER.matcher(s).find();
    }
}
