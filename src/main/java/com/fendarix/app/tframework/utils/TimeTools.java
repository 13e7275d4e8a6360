package com.fendarix.app.tframework.utils;

import java.util.Locale;

public class TimeTools {

    /** "HH:mm:ss" of a duration; hours go past 24. */
    public static String getCountTimeByLong(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
