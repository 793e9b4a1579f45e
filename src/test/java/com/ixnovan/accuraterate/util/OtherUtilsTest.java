/*
 * Checks OtherUtils' temperature conversions to and from Celsius, chained through Celsius as the
 * adapter chains them, the unicode-escape decoder, and that every unit table starts with its base
 * unit.
 */
package com.ixnovan.accuraterate.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnovan.accuraterate.bean.ConversionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherUtilsTest {

    @Test
    public void temperatureScalesBothWays() {
        // The figures of OtherUtils' own comment for 100 °C.
        assertEquals("212", OtherUtils.SsdChangeOther("F", "100"));
        assertEquals("373.15", OtherUtils.SsdChangeOther("K", "100"));
        assertEquals("80", OtherUtils.SsdChangeOther("Re", "100"));
        assertEquals("671.67", OtherUtils.SsdChangeOther("Ra", "100"));
        // Whole results print with no decimal part, so 212 rather than 212.0.
        assertEquals("100", OtherUtils.SsdChangeOther("C", "100"));
        assertEquals("100", OtherUtils.OtherChangeSsd("F", 212.0));
        assertEquals("100", OtherUtils.OtherChangeSsd("K", 373.15));
        assertEquals("100", OtherUtils.OtherChangeSsd("Re", 80.0));
        assertEquals("100", OtherUtils.OtherChangeSsd("Ra", 671.67));
        // C is not a handled source scale here, so the result is an empty string.
        assertEquals("", OtherUtils.OtherChangeSsd("C", 5.0));
        // Through Celsius, as ConversionAdapter chains them: 0 K is -459.67 F; 100 F is 310.927... K.
        assertEquals("-459.67", OtherUtils.SsdChangeOther("F", OtherUtils.OtherChangeSsd("K", 0.0)));
        // 100 F is 37.777... C; adding 273.15 prints as 310.927777777778, cut to twelve decimals.
        assertEquals("310.927777777778", OtherUtils.SsdChangeOther("K", OtherUtils.OtherChangeSsd("F", 100.0)));
    }

    @Test
    public void decodeAndUnitTables() {
        assertEquals("¥1", OtherUtils.decode("\\u00a51"));
        // ZZ is not hex, so the escape is left as typed; null decodes to an empty string.
        assertEquals("\\uZZ12x", OtherUtils.decode("\\uZZ12x"));
        assertEquals("", OtherUtils.decode(null));
        for (int type = 1; type <= 14; type++) {
            List<ConversionBean> list = OtherUtils.getConversion(String.valueOf(type));
            // Types 1 to 14 each start with their base unit at proportion 1, and type 15 has no
            // table.
            assertEquals(OtherUtils.getUnit(String.valueOf(type)), list.get(0).unit);
            assertEquals(1.0, list.get(0).proportion, 0);
        }
        assertTrue(OtherUtils.getConversion("15").isEmpty());
    }
}
