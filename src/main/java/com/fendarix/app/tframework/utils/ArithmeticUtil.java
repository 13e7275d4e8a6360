/*
 * Wraps BigDecimal so callers pass and get decimal strings without float rounding. Every method
 * parses both inputs fresh, so a null or non-numeric string throws. Results come back through
 * toPlainString, never in exponent form.
 */
package com.fendarix.app.tframework.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact money and count arithmetic on decimal strings.
 */
public class ArithmeticUtil {

    /** a > b */
    public static boolean compareBig(String a, String b) {
        // compareTo ignores scale, so "1.0" and "1" are equal: compareBig gives false and compare
        // gives true.
        return new BigDecimal(a).compareTo(new BigDecimal(b)) > 0;
    }

    /** a >= b */
    public static boolean compare(String a, String b) {
        return new BigDecimal(a).compareTo(new BigDecimal(b)) >= 0;
    }

    public static String add(String a, String b) {
        // The result keeps the larger scale: "1.5" plus "2.25" gives "3.75", and "1.0" plus "2"
        // gives "3.0".
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }

    public static String addDecimal(String a, String b, int scale) {
        // HALF_UP rounds a 5 away from zero: "0.125" plus "0" at scale 2 gives "0.13".
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String sub(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).toPlainString();
    }

    public static String mul(String a, String b) {
        // The scale is the sum of the inputs' scales: "1.5" times "0.20" gives "0.300".
        return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
    }

    public static String mulDecimal(String a, String b, int scale) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String divDecimal(String a, String b, int scale) {
        // A zero divisor throws ArithmeticException. "1" divided by "3" at scale 2 gives "0.33",
        // and "2" by "3" gives "0.67".
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
