/*
 * Format checks for mobile numbers, landlines and 18-digit ID numbers. Each check returns false
 * for null.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils;

/**
 * 字符串校验
 */
public class StringUtils {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean checkMobile(String mobile) {
        // The second digit must be 3 to 9, so 13912345678 passes and 12345678901 fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 固定电话：可带区号（3或4位，以0开头，可用-分隔）的7到8位号码
     */
    public static boolean isPhone(String phone) {
        // For example, "010-12345678" and "5123456" pass. The local number cannot start with 0 or
        // 1.
        return phone != null && phone.matches("(0\\d{2,3}-?)?[2-9]\\d{6,7}");
    }

    /**
     * 18位身份证号，末位为校验码（数字或X）
     */
    public static boolean checkIdcardno(String idcard) {
        if (idcard == null || !idcard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits modulo 11 picks the expected last character; for
        // example, remainder 2 requires X. A lowercase x is also accepted.
        return Character.toUpperCase(idcard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
