/*
 * A fifteen-digit number passes on its format alone. An eighteen-character one passes only if its
 * last character equals the check character derived from the first seventeen digits.
 */
package com.solveria.fskbaselibrary.Utils;

/**
 * Checks resident ID card numbers: 15 digits, or 17 digits plus a check character.
 */
public class BaseTools {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isCard(String card) {
        if (card == null) {
            return false;
        }
        if (card.matches("\\d{15}")) {
            return true;
        }
        if (!card.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        // The sum of each digit times its weight, taken mod 11, gives an index from 0 to 10 into
        // CHECK_CODES; toUpperCase lets a lowercase x match 'X'.
        return CHECK_CODES[sum % 11] == Character.toUpperCase(card.charAt(17));
    }
}
