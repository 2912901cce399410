/*
 * Tests TimeUtils parsing and formatting of date strings, countdown texts built from milliseconds,
 * and the default query time strings.
 */
package com.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void parsesAndFormatsTheCallersPatterns() {
        long millis = TimeUtils.parseStringToMillis("2024-03-05 08:09:10");
        // Parsing to millis and formatting back must give the same text.
        assertEquals("2024-03-05 08:09:10", TimeUtils.parseTimeToString(millis, "yyyy-MM-dd HH:mm:ss"));
        // The minute, day and month parsers fill the missing parts with zero seconds, midnight and
        // the first day of the month.
        assertEquals(TimeUtils.parseStringToMillis("2024-03-05 08:09:00"), TimeUtils.parseStringMinuteToMillis("2024-03-05 08:09"));
        assertEquals(TimeUtils.parseStringToMillis("2024-03-05", "yyyy-MM-dd"), TimeUtils.parseStringDayToMillis("2024-03-05"));
        assertEquals(TimeUtils.parseStringDayToMillis("2024-03-01"), TimeUtils.parseStringMonthToMillis("2024-03"));
        // Unparsable text yields 0 instead of an exception.
        assertEquals(0, TimeUtils.parseStringToMillis("not a time"));
    }

    @Test
    public void countdownTexts() {
        // 25 hours plus 61 seconds is 90061 seconds, or 90061000 ms.
        long ms = (25 * 3600 + 61) * 1000L;
        // Hours are not wrapped at 24, and the all-minute text gives 25 × 60 + 1 = 1501 minutes.
        assertEquals("25:01:01", TimeUtils.timeToHourString(ms));
        assertEquals("25小时01分01秒", TimeUtils.timeToAllHourString(ms));
        assertEquals("1501分01秒", TimeUtils.timeToAllMinuteString(ms));
        // 75000 ms is 1 min 15 s; 150000 ms is 2.5 minutes and shows as 3, so the partial minute
        // is not dropped.
        assertEquals("01:15", TimeUtils.timeToMinuteString(75000));
        assertEquals("3", TimeUtils.timeToOnlyMinuteString(150000));
        // A negative duration is clamped to zero.
        assertEquals("00:00:00", TimeUtils.timeToHourString(-5));
    }

    @Test
    public void defaultQueryTimes() {
        // Type 2 gives the same day as type 1, ending at 23:59:59.
        assertEquals(TimeUtils.getDefaultTime(1).substring(0, 10) + " 23:59:59", TimeUtils.getDefaultTime(2));
        // Type 1 of the minute form ends at midnight with no seconds.
        assertEquals(" 00:00", TimeUtils.getDefaultMinuteTime(1).substring(10));
        // 16 characters, the length of yyyy-MM-dd HH:mm.
        assertEquals(16, TimeUtils.getLastMonthTime(1).length());
    }
}
