/*
 * Tests the ID-number validator on 18-digit check digits, birth dates and lengths, on the
 * 15-character form, and on the adult check.
 */
package com.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdcardValidatorTest {

    @Test
    public void eighteenDigitsNeedTheRightCheckDigit() {
        // An upper- or lower-case X passes, while changing only the last character to 1 fails the
        // check digit.
        assertTrue(IdcardValidator.isValidatedAllIdcard("11010519491231002X"));
        assertTrue(IdcardValidator.isValidatedAllIdcard("11010519491231002x"));
        assertFalse(IdcardValidator.isValidatedAllIdcard("110105194912310021"));
    }

    @Test
    public void birthDateAndLengthAreChecked() {
        // A 30 February birth date, a 16-character value and null are all rejected, null without
        // an exception.
        assertFalse(IdcardValidator.isValidatedAllIdcard("110105194902300020"));
        assertFalse(IdcardValidator.isValidatedAllIdcard("1101051949123100"));
        assertFalse(IdcardValidator.isValidatedAllIdcard(null));
        // The 15-character form has a two-digit year; month 13 is rejected.
        assertTrue(IdcardValidator.isValidatedAllIdcard("110105491231002"));
        assertFalse(IdcardValidator.isValidatedAllIdcard("110105491331002"));
    }

    @Test
    public void adultIsEighteenByBirthDate() {
        assertTrue(IdcardValidator.isAdult("11010519491231002X"));
        // Same birth date as the passing number, yet false, because the number fails validation
        // first.
        assertFalse(IdcardValidator.isAdult("110105194912310021"));
    }
}
