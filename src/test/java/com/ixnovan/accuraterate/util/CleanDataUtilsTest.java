/*
 * Writes known byte counts into the application cache, one of them in a nested folder, and checks
 * the summed size text before and after clearing, plus the unit steps of the size formatter.
 */
package com.ixnovan.accuraterate.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CleanDataUtilsTest {

    @Test
    public void cacheSizeAndClearing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // clearAllCache takes no context, so the application is registered with the utilcode Utils
        // first.
        Utils.init(app);
        write(new File(app.getCacheDir(), "a.tmp"), 1024);
        write(new File(app.getCacheDir(), "image_manager_disk_cache/b.tmp"), 512);
        // 1024 plus 512 bytes is 1536, or 1.50K, so the file in the nested folder is counted as
        // well.
        assertEquals("1.50K", CleanDataUtils.getTotalCacheSize(app));
        CleanDataUtils.clearAllCache();
        assertEquals("0.00K", CleanDataUtils.getTotalCacheSize(app));
    }

    @Test
    public void formatSizeUnits() {
        // Zero still prints in K; each further unit is another factor of 1024, and every result
        // has two decimals.
        assertEquals("0.00K", CleanDataUtils.getFormatSize(0));
        assertEquals("1.50M", CleanDataUtils.getFormatSize(1.5 * 1024 * 1024));
        assertEquals("2.00G", CleanDataUtils.getFormatSize(2.0 * 1024 * 1024 * 1024));
        assertEquals("3.00T", CleanDataUtils.getFormatSize(3.0 * 1024 * 1024 * 1024 * 1024));
    }

    private static void write(File f, int size) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
    }
}
