/*
 * Checks StringUtils validators. Eleven-digit numbers starting 13 pass, while a wrong second
 * digit, ten digits or an empty string fail. An 18-character ID number with an upper- or
 * lower-case X check character passes, while a wrong final character or 16 characters fail.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void mobileNumbersAreElevenDigitsFromOneThree() {
        assertTrue(StringUtils.checkMobile("13800000001"));
        assertFalse(StringUtils.checkMobile("12800000001"));
        assertFalse(StringUtils.checkMobile("1380000000"));
        assertFalse(StringUtils.checkMobile(""));
    }

    @Test
    public void idCardNumberNeedsItsCheckCode() {
        assertTrue(StringUtils.checkIdcardno("11010519491231002X"));
        assertTrue(StringUtils.checkIdcardno("11010519491231002x"));
        assertFalse(StringUtils.checkIdcardno("110105194912310021"));
        assertFalse(StringUtils.checkIdcardno("1101051949123100"));
    }
}
