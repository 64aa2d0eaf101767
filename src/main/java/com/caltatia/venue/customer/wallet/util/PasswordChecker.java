/*
 * Rejects weak passwords: isComplexEnough is true only when the password is not one repeated
 * character, not a digit run each one more than the last, and not a run each one less. Examples:
 * "111111", "123456" and "654321" fail; "135790" passes, and so does "7890" because 0 is not 9 +
 * 1.
 */
package com.caltatia.venue.customer.wallet.util;

public class PasswordChecker {

    public static boolean isComplexEnough(String password) {
        return !isAllSameChar(password) && !isAscendingDigits(password) && !isDescendingDigits(password);
    }

    public static boolean isAllSameChar(String password) {
        // Expects at least one character, since an empty string makes charAt(0) throw; a
        // one-character password counts as all the same, so isComplexEnough returns false for it.
        char firstChar = password.charAt(0);
        for (int j = 0; j < password.length(); j++) {
            if (firstChar != password.charAt(j)) {
                return false; //直到需要判断的字符和之前的不同，跳出循环
            }
        }
        return true;
    }

    public static boolean isAscendingDigits(String password) {
        // Any non-digit means no run, so "12a4" gives false here.
        boolean isDigit = true;
        for (int j = 0; j < password.length(); j++) {
            if (!Character.isDigit(password.charAt(j))) {
                isDigit = false;
                break;
            }
        }
        if (isDigit) {
            for (int j = 0; j < password.length(); j++) {
                // Index 0 has no predecessor; a single digit has no pairs and counts as ascending.
                if (j > 0) {
                    int compareValue1 = Integer.parseInt(password.charAt(j) + "");
                    int compareValue2 = Integer.parseInt(password.charAt(j - 1) + "");
                    if (compareValue1 != compareValue2 + 1) {
                        return false;
                    }
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Mirrors isAscendingDigits, requiring each digit to be one less than the previous, e.g.
     * "9876" true, "9865" false.
     */
    public static boolean isDescendingDigits(String password) {
        boolean isDigit = true;
        for (int j = 0; j < password.length(); j++) {
            if (!Character.isDigit(password.charAt(j))) {
                isDigit = false;
                break;
            }
        }
        if (isDigit) {
            for (int j = 0; j < password.length(); j++) {
                if (j > 0) {
                    int compareValue1 = Integer.parseInt(password.charAt(j) + "");
                    int compareValue2 = Integer.parseInt(password.charAt(j - 1) + "");
                    if (compareValue1 != compareValue2 - 1) {
                        return false;
                    }
                }
            }
        } else {
            return false;
        }

        return true;
    }
}
