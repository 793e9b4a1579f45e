/*
 * Checks AndroidUtils helpers under Robolectric against fixed inputs: version and metadata
 * lookups, masking and grouping of card and phone numbers, Facebook profile URL matching, time
 * formatting, MD5 and millisecond durations.
 */
package com.ixnovan.accuraterate.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {

    @Test
    public void versionAndMetaData() {
        assertEquals("1.0.0", AndroidUtils.getVersionShow(RuntimeEnvironment.getApplication()));
        assertNull(AndroidUtils.getAppMetaData(RuntimeEnvironment.getApplication(), ""));
        assertNull(AndroidUtils.getAppMetaData(null, "privacyName"));
    }

    @Test
    public void masksAndFormats() {
        // A 16-digit card keeps its first two and last two digits, and the middle 12 become stars;
        // a ten-digit phone keeps three at each end and is grouped 4, 3, 3.
        assertEquals("62************90", AndroidUtils.bankCardReplaceWithStar("6222021234567890"));
        assertNull(AndroidUtils.bankCardReplaceWithStar(""));
        assertEquals("091****678", AndroidUtils.phoneIdReplaceWithStar("0912345678"));
        assertEquals("0912 345 678", AndroidUtils.phoneSpaceText("0912345678"));
        // The fraction is rounded, not cut: 1234567.6 becomes 1,234,568.
        assertEquals("1,234,568", AndroidUtils.addComma("1234567.6"));
        assertTrue(AndroidUtils.isFacebookProfileUrl("https://www.facebook.com/profile.php?id=100"));
        assertTrue(AndroidUtils.isFacebookProfileUrl("https://m.facebook.com/some.name"));
        // Only https counts, on www or m hosts, and a bare host with no profile path is rejected.
        assertFalse(AndroidUtils.isFacebookProfileUrl("http://www.facebook.com/some.name"));
        assertFalse(AndroidUtils.isFacebookProfileUrl("https://www.facebook.com/"));
        assertFalse(AndroidUtils.isFacebookProfileUrl(" "));
    }

    @Test
    public void timesAndDigest() {
        // Epoch 0 prints as 07:00, so the timestamp is formatted in a zone seven hours ahead of
        // UTC.
        assertEquals("1970-01-01T07:00:00.000", AndroidUtils.getTimeWithTimestamp(0));
        assertTrue(AndroidUtils.getCurrentTime().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
        // Parsed with the first pattern and printed with the second, so the seconds are dropped.
        assertEquals("05/03/2024 14:07",
                AndroidUtils.serverTimeToVNTime("2024-03-05 14:07:09", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", AndroidUtils.MD5("abc"));
        assertEquals("", AndroidUtils.MD5(null));
        // 3725000 ms is 62 min 5 s; the minutes wrap at 60, giving 02:05, and 59999 ms is cut down
        // to 00:59.
        assertEquals("02:05", AndroidUtils.fromMMss(3725000));
        assertEquals("00:59", AndroidUtils.fromMMss(59999));
        assertEquals("00:00", AndroidUtils.fromMMss(-1));
    }
}
