/*
 * Measures and clears the app's cache: getTotalCacheSize adds the internal cache directory to the
 * external one when storage is mounted and hands the byte count to getFormatSize, while
 * clearAllCache empties both through the utility library.
 */
package com.ixnovan.accuraterate.util;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;

import java.math.BigDecimal;

public class CleanDataUtils {
    /**
     * 获取缓存大小
     *
     * @param context
     * @return
     * @throws Exception
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        //内部存储
        long cacheSize = FileUtils.getLength(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //外部存储
            cacheSize += FileUtils.getLength(context.getExternalCacheDir());
        }

        return getFormatSize(cacheSize);
    }


    /**
     * 清除缓存
     */
    public static void clearAllCache() {
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
    }

    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    public static String getFormatSize(double size) {
        // Picks the first unit whose value is under 1024 and rounds half-up to two places:
        // 1,572,864 bytes is 1536 K, then 1.5 M, giving "1.50M"; anything under 1 MB stays in K,
        // so 512 bytes gives "0.50K".
        double kiloByte = size / 1024;

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        // Sizes of 1 T and above build the BigDecimal from the raw double rather than its decimal
        // string, so rounding works on the exact binary value.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
    }
}
