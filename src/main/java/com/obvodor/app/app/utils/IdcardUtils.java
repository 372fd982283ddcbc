/*
 * Checks a mainland ID number with the utility library's regex helpers; either format passes.
 */
package com.obvodor.app.app.utils;

import com.blankj.utilcode.util.RegexUtils;

/**
 * Mainland ID card numbers: 18 characters with a valid check digit, or the old 15 digits.
 */
public class IdcardUtils {

    public static boolean validateCard(String idCard) {
        return RegexUtils.isIDCard18Exact(idCard) || RegexUtils.isIDCard15(idCard);
    }
}
