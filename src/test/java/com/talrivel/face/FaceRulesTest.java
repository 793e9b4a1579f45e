/*
 * Checks rules of the face module: the order-kept mapping of liveness types to action codes, the
 * parameter signing digest, the certificate digest looked up by package, and the builder copy of
 * the face filter's eye check.
 */
package com.talrivel.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;


import com.sensetime.senseid.sdk.liveness.interactive.FaceSelectFilters;
import com.talrivel.face.constant.LivenessTypeEnum;
import com.talrivel.face.util.AppInfoUtils;
import com.talrivel.face.util.FaceConfig;
import com.talrivel.face.util.SignUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FaceRulesTest {

    @Test
    public void actionListMapsLivenessTypesInOrder() {
        FaceConfig config = new FaceConfig();
        // A new config holds the codes 0 to 3 by default.
        assertEquals(Arrays.asList(0, 1, 2, 3), config.getActionList());
        config.setActionList(Arrays.asList(LivenessTypeEnum.HEADNOD, LivenessTypeEnum.BLINK, LivenessTypeEnum.HEADYAW));
        // HEADNOD maps to 3, BLINK to 0 and HEADYAW to 2, kept in the order given.
        assertEquals(Arrays.asList(3, 0, 2), config.getActionList());
        // An empty list throws NullPointerException and the earlier list stays as it was, so the
        // setter fails before it replaces anything.
        try {
            config.setActionList(Collections.<LivenessTypeEnum>emptyList());
            throw new AssertionError("empty action list accepted");
        } catch (NullPointerException expected) {
            assertEquals(Arrays.asList(3, 0, 2), config.getActionList());
        }
    }

    @Test
    public void signSortsKeysSkipsEmptyValuesAndSignThenAppendsKey() throws Exception {
        // Keys are sorted, so a comes before b. The empty value, the null value, the empty key and
        // the sign key itself are left out, and the key K is appended after the pairs. The Integer
        // 2 takes part as the text 2.
        Map<String, Object> params = new HashMap<>();
        params.put("b", 2);
        params.put("a", "1");
        params.put("c", "");
        params.put("d", null);
        params.put("", "x");
        params.put("sign", "old");
        // MD5 of "a=1b=2K"
        assertEquals("57a26dc481b2a4d5d884f735527a518e", SignUtil.getSign(params, "K"));
    }

    @Test
    public void certificateMd5OfThisOrAnUnknownPackage() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's record for this app gets one signature of three bytes, so the
        // digest is taken over those bytes; an empty package name reads this app's own record.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        // MD5 of the bytes 01 02 03
        assertEquals("5289df737df57326fcdd22597afb1fac", AppInfoUtils.getSingInfo(context, "", AppInfoUtils.MD5));
        // A package that is not installed gives null rather than throwing.
        assertNull(AppInfoUtils.getSingInfo(context, "com.example.absent", AppInfoUtils.MD5));
    }

    @Test
    public void faceSelectFiltersBuildAndCopyTheEyeCheck() {
        // The eye check is off by default. newBuilder copies the current setting, and changing the
        // copy leaves the original filters unchanged, as the last assertion shows.
        assertFalse(new FaceSelectFilters.Builder().build().isEyeEnable());
        FaceSelectFilters filters = new FaceSelectFilters.Builder().setEyeEnable(true, 0.4f).build();
        assertTrue(filters.isEyeEnable());
        assertTrue(filters.newBuilder().build().isEyeEnable());
        assertFalse(filters.newBuilder().setEyeEnable(false, 0f).build().isEyeEnable());
        assertTrue(filters.isEyeEnable());
    }
}
