/*
 * Tests DataCheckUtil. listToCKList wraps each element of a list in a DataCheckEntity, keeping the
 * order and giving every entry the same check flag. setCKListCheckList flips the flag at one
 * position of an existing list.
 */
package com.dorbelia.tma.tjyf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The checkable lists behind the withdraw list (first page pre-checked), the assign screen and
 * the replenishment lines (a tap toggles one line).
 */
public class DataCheckUtilTest {

    @Test
    public void wrapsEveryRowInOrderWithTheGivenFlag() {
        ArrayList<DataCheckEntity<String>> checked = DataCheckUtil.listToCKList(Arrays.asList("a", "b", "c"), true);
        assertEquals(3, checked.size());
        assertEquals("a", checked.get(0).getData());
        assertEquals("c", checked.get(2).getData());
        for (DataCheckEntity<String> e : checked) {
            assertTrue(e.isCheck());
        }
        for (DataCheckEntity<String> e : DataCheckUtil.listToCKList(Arrays.asList("x", "y"), false)) {
            assertFalse(e.isCheck());
        }
    }

    @Test
    public void toggleChangesOnlyTheTappedRow() {
        ArrayList<DataCheckEntity<String>> list = DataCheckUtil.listToCKList(Arrays.asList("a", "b", "c"), false);
        ArrayList<DataCheckEntity<String>> after = DataCheckUtil.setCKListCheckList(list, 1);
        // The toggle returns the very list it was given and changes it in place, so callers
        // holding the list see the change without reassigning it.
        assertSame(list, after);
        assertFalse(list.get(0).isCheck());
        assertTrue(list.get(1).isCheck());
        assertFalse(list.get(2).isCheck());

        // Toggling row 2 leaves row 1 checked, so several rows can be checked at once.
        DataCheckUtil.setCKListCheckList(list, 2);
        assertTrue(list.get(1).isCheck());
        assertTrue(list.get(2).isCheck());

        // A second toggle of row 1 unchecks it again, so the call flips the flag instead of
        // setting it, and row 2 is untouched.
        DataCheckUtil.setCKListCheckList(list, 1);
        assertFalse(list.get(1).isCheck());
        assertTrue(list.get(2).isCheck());
    }

    @Test
    public void positionOutsideTheListChangesNothing() {
        ArrayList<DataCheckEntity<String>> list = DataCheckUtil.listToCKList(Arrays.asList("a", "b"), true);
        // Positions -1 and 2 both lie outside a two-row list. Neither call throws, and both rows
        // keep their flags.
        DataCheckUtil.setCKListCheckList(list, -1);
        DataCheckUtil.setCKListCheckList(list, 2);
        assertTrue(list.get(0).isCheck());
        assertTrue(list.get(1).isCheck());
    }
}
