/*
 * Unit tests that pin CommonUtils' input validators, decimal rounding and exact arithmetic, and
 * its masking and text helpers, using concrete example values.
 */
package com.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommonUtilsTest {

    @Test
    public void decimalInputRules() {
        // Each isXDecimal check accepts numbers with that many fraction digits; one digit more, as
        // in 12.55, fails.
        assertTrue(CommonUtils.isOneDecimal("12.5"));
        assertFalse(CommonUtils.isOneDecimal("12.55"));
        assertTrue(CommonUtils.isTwoDecimal("0.25"));
        assertTrue(CommonUtils.isThreeDecimal("31.125"));
        assertFalse(CommonUtils.isThreeDecimal("31.1255"));
        // Only .5 passes as a fraction, 0 is not a positive integer, and isNumeric accepts digits
        // only, so 1.5 fails.
        assertTrue(CommonUtils.isDotFiveDecimal("105.5"));
        assertFalse(CommonUtils.isDotFiveDecimal("105.2"));
        assertTrue(CommonUtils.isPositiveInteger("30"));
        assertFalse(CommonUtils.isPositiveInteger("0"));
        assertFalse(CommonUtils.isNumeric("1.5"));
        // An 11-digit number starting with 13 is accepted, while one starting with 12 is not.
        assertTrue(CommonUtils.isPhoneNum("13812345678"));
        assertFalse(CommonUtils.isPhoneNum("12812345678"));
    }

    @Test
    public void amountsAreRoundedAndSummedExactly() {
        // tonnageRetain keeps three places, so 31.1255f gives 31.126, and trailing zeros are
        // stripped, so 30.000 gives 30; priceRetain keeps two, and an empty kilometre value gives
        // 0.
        assertEquals("31.126", CommonUtils.tonnageRetain(31.1255f));
        assertEquals("30", CommonUtils.tonnageRetain("30.000"));
        assertEquals("12.35", CommonUtils.priceRetain(12.345f));
        assertEquals("0", CommonUtils.kilometreRetain(""));
        // Decimal arithmetic: 0.1 + 0.2 gives exactly 0.3, a scale of 3 pads 3.3 to 3.300, and
        // calculateMul returns a double.
        assertEquals("0.3", CommonUtils.calculateAdd("0.1", "0.2"));
        assertEquals("3.300", CommonUtils.calculateAdd("1.1", "2.2", 3));
        assertEquals("-0.5", CommonUtils.calculateSubtract("1", "1.5"));
        assertEquals(7.53, CommonUtils.calculateMul("2.51", "3"), 0);
    }

    @Test
    public void maskingAndPlates() {
        // changePhone keeps the first three and last four digits, changeName hides all but the
        // last character, and changeIdNumber keeps four characters at each end with ten stars
        // between.
        assertEquals("138****5678", CommonUtils.changePhone("13812345678"));
        assertEquals("**明", CommonUtils.changeName("张小明"));
        assertEquals("1101**********002X", CommonUtils.changeIdNumber("11010519491231002X"));
        // Plates of 6 and 8 characters pass, while 5 characters fail.
        assertTrue(CommonUtils.isPlateNum("A12345"));
        assertTrue(CommonUtils.isPlateNum("苏AD12345"));
        assertFalse(CommonUtils.isPlateNum("A1234"));
        // isChinese returns only the Chinese characters and the middle dot, dropping the a and the
        // 1.
        assertEquals("张三·李", CommonUtils.isChinese("张三a1·李"));
        // strNewLine inserts a line break after every 4 characters.
        assertEquals("abcd\nef", CommonUtils.strNewLine("abcdef", 4));
    }
}
