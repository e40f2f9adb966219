/*
 * Null becomes an empty string, and an amount prints as the rupee sign, a space and two decimals,
 * so 4500 gives "₹ 4500.00"; Locale.ENGLISH keeps the point as decimal separator.
 */
package com.SolbeRa.Utills;

import java.util.Locale;

public class Utils {

    public static String chckStringNull(String value) {
        return value == null ? "" : value;
    }

    public static String getRupeeAmount(double amount) {
        return "\u20B9 " + String.format(Locale.ENGLISH, "%.2f", amount);
    }
}
