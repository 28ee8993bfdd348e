/*
 * Masks phone numbers and email addresses for display, and mask chooses between the two by looking
 * at the content.
 */
package com.fenlerix.nengxiaochongclient.utils;

public class PrivacyUtils {

    /**
     * 对手机号进行脱敏
     * @param phone 手机号
     * @return 脱敏后的手机号
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return "";
        }
        String trimmed = phone.trim();
        // Spaces, hyphens and plus signs are removed first, so the masked output has no
        // separators; e.g. "138 1234 5678" becomes "138****5678".
        String digits = trimmed.replaceAll("[\\s\\-\\+]", "");
        int len = digits.length();
        if (len == 11) {
            return digits.substring(0, 3) + "****" + digits.substring(7);
        }
        // Eight digits keep two on each side, so "12345678" becomes "12****78".
        if (len == 8) {
            return digits.substring(0, 2) + "****" + digits.substring(6);
        }
        if (len <= 4) {
            return "****";
        }
        // Other lengths keep a third at each end and star the middle; e.g. "123456" keeps 2 on
        // each side and gives "12**56".
        int keepLength = len / 3;
        StringBuilder sb = new StringBuilder();
        sb.append(digits.substring(0, keepLength));
        for (int i = 0; i < len - keepLength - keepLength; i++) {
            sb.append("*");
        }
        sb.append(digits.substring(len - keepLength));
        return sb.toString();
    }

    /**
     * 对邮箱进行脱敏
     * @param email 邮箱地址
     * @return 脱敏后的邮箱
     */
    public static String maskEmail(String email) {
        if (email == null || email.isEmpty()) {
            return "";
        }
        String trimmed = email.trim();
        int atIndex = trimmed.indexOf('@');
        // No '@', or an '@' in first place, returns the trimmed text unmasked.
        if (atIndex <= 0) {
            return trimmed; // 不是有效邮箱，原样返回
        }
        String user = trimmed.substring(0, atIndex);
        String domain = trimmed.substring(atIndex);
        // A one- or two-character user part keeps only its first character, so "ab@x" gives
        // "a****@x"; longer ones keep the first and last, so "alice@x" gives "a****e@x".
        if (user.length() <= 2) {
            return user.charAt(0) + "****" + domain;
        }
        return user.substring(0, 1) + "****" + user.substring(user.length() - 1) + domain;
    }

    /**
     * 自动判断手机号或邮箱进行脱敏
     * @param account 手机号或邮箱
     * @return 脱敏后的账号
     */
    public static String mask(String account) {
        if (account == null || account.isEmpty()) {
            return "";
        }
        if (account.contains("@")) {
            return maskEmail(account);
        }
        String digits = account.replaceAll("[\\s\\-\\+]", "");
        // The digit check uses the stripped text, but maskPhone receives the original and strips
        // it again itself.
        if (digits.matches("\\d+")) {
            return maskPhone(account);
        }
        return account; // 不是邮箱也不是手机号，原样返回
    }
}
