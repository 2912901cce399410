package com.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号校验（GB 11643-1999）：15 位或 18 位，出生日期有效，18 位末位校验码正确
 */
public class IdcardValidator {

    /**
     * Weight for each of the first 17 digits, indexed by position.
     */
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Indexed by the weighted sum mod 11 (0-10), giving the expected 18th character.
     */
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 15 位或 18 位身份证号是否有效
     */
    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        if (idcard.length() == 15) {
            // A 15-digit number carries a two-digit year, read as 19yy.
            return idcard.matches("\\d{15}") && isValidProvince(idcard) && isValidDate("19" + idcard.substring(6, 12));
        }
        if (idcard.length() != 18) {
            return false;
        }
        String id17 = idcard.substring(0, 17);
        // The digit check runs first, so isValidProvince never parses a non-digit prefix.
        if (!id17.matches("\\d{17}") || !isValidProvince(idcard) || !isValidDate(idcard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id17.charAt(i) - '0') * POWER[i];
        }
        // A lowercase x is accepted.
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODE[sum % 11];
    }

    /**
     * 有效身份证号且按出生日期已满 18 周岁
     */
    public static boolean isAdult(String idcard) {
        if (!isValidatedAllIdcard(idcard)) {
            return false;
        }
        String birth = idcard.length() == 15 ? "19" + idcard.substring(6, 12) : idcard.substring(6, 14);
        Calendar adult = Calendar.getInstance();
        adult.setTime(parse(birth));
        // Calendar.add clamps the day: someone born 20040229 counts as adult from 20220228.
        adult.add(Calendar.YEAR, 18);
        // "Not after now" means the 18th birthday itself already counts.
        return !adult.after(Calendar.getInstance());
    }

    // 省级行政区划代码 11-91
    private static boolean isValidProvince(String idcard) {
        int code = Integer.parseInt(idcard.substring(0, 2));
        return code >= 11 && code <= 91;
    }

    // yyyyMMdd 为真实日期且不晚于今天、不早于 1900 年
    private static boolean isValidDate(String yyyyMMdd) {
        Date date = parse(yyyyMMdd);
        return date != null && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
    }

    private static Date parse(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects dates like 19990230 instead of rolling them into March.
        format.setLenient(false);
        try {
            return format.parse(yyyyMMdd);
        } catch (ParseException e) {
            return null;
        }
    }
}
