/*
 * Tests ButtonUtils.isFastDoubleClick, which returns false for a tap it lets through and true for
 * one it rejects, keyed by an id and timed against an interval in milliseconds. Each test uses ids
 * of its own, so taps recorded by another test cannot reject its first tap.
 */
package com.dorbelia.tma.tjyf.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The double-tap guard in front of every submit button and many requests.
 */
public class ButtonUtilsTest {

    @Test
    public void secondTapOnTheSameButtonWithinTheIntervalIsRejected() {
        assertFalse(ButtonUtils.isFastDoubleClick(1001, 60000));
        assertTrue(ButtonUtils.isFastDoubleClick(1001, 60000));
        // The one-argument form sees the same record for id 1001, so it also rejects a tap moments
        // later.
        assertTrue(ButtonUtils.isFastDoubleClick(1001));
    }

    @Test
    public void tapOnAnotherButtonPasses() {
        assertFalse(ButtonUtils.isFastDoubleClick(2001, 60000));
        assertFalse(ButtonUtils.isFastDoubleClick(2002, 60000));
        assertFalse(ButtonUtils.isFastDoubleClick(2001, 60000));
    }

    @Test
    public void tapAfterTheIntervalPasses() throws InterruptedException {
        assertFalse(ButtonUtils.isFastDoubleClick(3001, 50));
        // Sleeping 80 ms on the real clock outlasts the 50 ms interval, so the next tap on 3001
        // passes.
        Thread.sleep(80);
        assertFalse(ButtonUtils.isFastDoubleClick(3001, 50));
    }
}
