/*
 * Checks bet-count arithmetic, number spelling and locale number formats, stored preference values
 * with their defaults, and the toast helper.
 */
package com.zennono.config;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZennonoConfigTest {

    private static List<String> l(String... s) {
        return Arrays.asList(s);
    }

    @Test
    public void betCounts() {
        // C(11,5) = 11*10*9*8*7/120 = 462.
        assertEquals(462, CpTools.C_m_n(11, 5));
        // The expected counts equal C(n,k): C(5,2) = 10, C(11,9) = 55 and C(3,1) = 3; k larger
        // than n gives 0.
        assertEquals(10, CpTools.get11X5Count(5, 2));
        assertEquals(55, CpTools.get11X5Count(11, 9));
        assertEquals(3, CpTools.get11X5Count(3, 1));
        assertEquals(0, CpTools.get11X5Count(2, 9));
        // Of the four pairs from the two lists, 02-02 repeats a number and is dropped, leaving 3.
        assertEquals(3, CpTools.get11X5zuer(l("01", "02"), l("02", "03")));
        // Only picks with three different numbers count, 01-02-03 and 02-03-01, so the result is
        // 2; the order of positions matters.
        assertEquals(2, CpTools.get11X5zusan(l("01", "02"), l("02", "03"), l("01", "03")));
        // The expected values equal C(4,3) = 4 and C(3,3) = 1; a first argument of 0 gives 0.
        assertEquals(4, CpTools.get11X5Count_dan(2, 4, 5));
        assertEquals(1, CpTools.get11X5Count_dan(2, 3, 5));
        assertEquals(0, CpTools.get11X5Count_dan(0, 4, 5));
        assertEquals(7, CpTools.getCountFor_k3("05", l("1", "2"), l("3", "4", "5"), l("6")));
        assertEquals(5, CpTools.getCountFor_k3("06", l("1", "2", "3", "4"), l(), l("5")));
        assertEquals(6, CpTools.getCountFor_k3("09", l("1"), l("2", "3", "4", "5"), l()));
        // An unknown play code gives 0.
        assertEquals(0, CpTools.getCountFor_k3("99", l("1"), l(), l()));
        assertEquals(5, CpTools.getAll2G1Mixed_hunhe(l("1", "2|3", "4")));
    }

    @Test
    public void numbersInWordsAndLocales() {
        // A zero inside the number is read once as 零 and trailing zeros are not read; 123456789
        // uses the 亿 and 万 units.
        assertEquals("一百零五", NumberUtils.toChinese("105"));
        assertEquals("一千零五十", NumberUtils.toChinese("1050"));
        assertEquals("一亿二千三百四十五万六千七百八十九", NumberUtils.toChinese("123456789"));
        // The leading space makes parsing fail, so the default 7 comes back instead of 8.
        assertEquals(7, NumberUtils.parserInt(" 8", 7));
        // The comma-decimal input gets dot thousands groups and two decimals; the Chinese format
        // below uses commas and a dot.
        assertEquals("83.380,20", NumberFormatForLocale.decimalFormatYueNan("83380,2"));
        assertEquals("1,234.50", NumberFormatForLocale.decimalFormatZhongGuo("1234.5"));
        // A null input gives an empty string.
        assertEquals("", NumberFormatForLocale.decimalFormatYueNan(null));
        // With null, the result has comma groups and trailing decimal zeros dropped, so ,50
        // becomes .5; false gives plain digits with no grouping.
        assertEquals("4,055,800,500.5", NumberFormatForLocale.formatViToZh("4.055.800.500,50", null));
        assertEquals("4055800500.04", NumberFormatForLocale.formatViToZh("4.055.800.500,04", false));
        // true keeps the grouping, now in dots, with a comma before the decimals.
        assertEquals("4.055.800.500,04", NumberFormatForLocale.formatZhToVi("4,055,800,500.04", true));
        // Text that is not a number gives null.
        assertNull(NumberFormatForLocale.formatZhToVi("abc", null));
    }

    @Test
    public void storedValuesAndDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        // Unset values fall back to 0.00 for the reward and an empty string for the pass flag.
        assertEquals("0.00", DataUtils.getReward(app));
        assertEquals("", DataUtils.getIspass(app));
        DataUtils.setBalance(app, "9.90");
        assertEquals("0.00", DataUtils.getBalance(app));
        DataUtils.setReward(app, "120.00");
        assertEquals("9.90", DataUtils.getBalance(app));
        // A blank value reads back as 0.00.
        DataUtils.setTestReward(app, " ");
        assertEquals("0.00", DataUtils.getTestReward(app));
        // Values live in the SharedPreferences file named data, the reward under the key REWARD.
        assertEquals("120.00", app.getSharedPreferences("data", 0).getString("REWARD", null));
        // An unparseable date gives 0 rather than throwing.
        assertEquals(0, DateUtils.getTimeStamp("bad"));
    }

    @Test
    public void toastShown() {
        ToastUtils.toastShort("first");
        Toast first = ShadowToast.getLatestToast();
        // Showing a second toast cancels the first. The long toast is centered, and both count as
        // shown.
        ToastUtils.toastLong("second");
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertTrue(org.robolectric.Shadows.shadowOf(first).isCancelled());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
