package com.fendarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendarix.app.tframework.utils.ArithmeticUtil;

import org.junit.Test;

/** The decimal-string money rules that the cart, order, coin and item screens rest on. */
public class MoneyRulesTest {

    @Test
    public void moneyRulesAsTheScreensUseThem() {
        // Withdrawal and coin payment: an amount must be above 0 and not above the balance.
        assertFalse(ArithmeticUtil.compareBig("0", "0"));
        assertFalse(ArithmeticUtil.compareBig("200", "200.00"));
        assertTrue(ArithmeticUtil.compareBig("200.01", "200.00"));
        // Badges show "99" from 100 up.
        assertTrue(ArithmeticUtil.compare("100", "100"));
        assertFalse(ArithmeticUtil.compare("99", "100"));
        // Cart total: price x nums at 2 places, summed from "0.00"; quantities summed from "0".
        String total = ArithmeticUtil.add("0.00", ArithmeticUtil.mulDecimal("12.50", "2", 2));
        assertEquals("28.00", ArithmeticUtil.add(total, ArithmeticUtil.mulDecimal("3.00", "1", 2)));
        assertEquals("5", ArithmeticUtil.add(ArithmeticUtil.add("0", "2"), "3"));
        // Order totals round half up at 2 places.
        assertEquals("15.76", ArithmeticUtil.addDecimal("12.50", "3.255", 2));
        // Amount left to pay after coins.
        assertEquals("70.00", ArithmeticUtil.sub("100.00", "30"));
        // Countdowns: whole seconds to milliseconds, read back as a long.
        assertEquals(900000L, Long.parseLong(ArithmeticUtil.mul("900", "1000")));
        // Sale-rate bars: a rate to a whole percentage.
        assertEquals(36, Integer.parseInt(ArithmeticUtil.mulDecimal("0.355", "100", 0)));
        // Ad height over twice the width, at 2 places.
        assertEquals("0.40", ArithmeticUtil.divDecimal("300", ArithmeticUtil.mul("375", "2"), 2));
    }
}
