package com.quaterio.ynyn.utils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text checks and number formatting for the views.
 */
public class StringUtil {
    /** Mainland mobile number: 11 digits starting with 13-19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Mainland resident ID: 18 characters (birth date yyyyMMdd, last one a digit or X). */
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    /** Old 15-digit form (birth date yyMMdd). */
    private static final Pattern ID_CARD_15 = Pattern.compile(
            "^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");

    /** @return true for null or "" */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isMobileNum(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isIDCard(String idCard) {
        return idCard != null && (ID_CARD_18.matcher(idCard).matches() || ID_CARD_15.matcher(idCard).matches());
    }

    /**
     * Counts as shown on the screens: below 10000 the whole number ("9999", a fraction is dropped),
     * from 10000 on in units of ten thousand with one decimal ("12345" gives "1.2w").
     */
    public static String getFormatNumberStr(double number) {
        if (number < 10000) {
            return String.valueOf((long) number);
        }
        return String.format(Locale.CHINA, "%.1fw", number / 10000);
    }
}
