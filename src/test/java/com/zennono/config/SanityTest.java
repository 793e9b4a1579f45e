package com.zennono.config;
import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Context;
@RunWith(RobolectricTestRunner.class)
public class SanityTest {
  @Test public void ctx() {
    Context c = org.robolectric.RuntimeEnvironment.getApplication();
    assertEquals("汇率换算", c.getString(com.lejiefu.creditcard.R.string.app_name));
  }
}
