package com.example.base.utils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class ValidationUtils {
    private static final Pattern PHONE = Pattern.compile("\\d{5,15}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");
    private static final Pattern INTEGER = Pattern.compile("-?\\d+");
    private static final Pattern PWD_STRICT = Pattern.compile("(?=.*[A-Za-z])(?=.*\\d)\\S{6,20}");

    /**
     * A phone number without its area code: 5 to 15 digits, any region.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isInteger(String text) {
        return text != null && INTEGER.matcher(text).matches();
    }

    /**
     * 6 to 20 characters without spaces, with at least one letter and one digit.
     */
    public static boolean isValidPwdStrict(String pwd) {
        return pwd != null && PWD_STRICT.matcher(pwd).matches();
    }

    /**
     * 12 to 19 digits that pass the Luhn check.
     */
    public static boolean isBankCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
