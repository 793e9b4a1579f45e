/*
 * Types feedback into FeedbackActivity, submits it and checks the result both on the screen and on
 * the API server started on port 18080: the local length checks, a sent text that is recorded and
 * closes the screen, a server refusal and an unreachable server. The reply is handled after the
 * network call returns, so the tests wait for a toast or for finishing instead of relying on a
 * single idle.
 */
package com.ixnovan.accuraterate.view.activity;

import static com.lejiefu.creditcard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lejiefu.creditcard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import stubserver.ApiServer;

/** Feedback against the API stand-in: the framework's request path, its failure and its error. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start(18080, new File("stubs/data"));
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private void submit(String text) {
        activity.editProposal.setText(text);
        activity.findViewById(R.id.submit).performClick();
        // Runs the work the click posted, which is enough for the local checks because they toast
        // without sending a request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shortTextIsRefusedAndLongEnoughTextIsSentAndCloses() throws Exception {
        submit("");
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // Five characters are refused; the minimum of ten is checked before anything is sent, so
        // the server records nothing.
        submit("太短的反馈");
        assertEquals("反馈内容不能少于10个字", ShadowToast.getTextOfLatestToast());
        assertTrue(ApiServer.feedbacks().isEmpty());

        submit("汇率更新得再快一点就好了");
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("反馈信息已提交", ShadowToast.getTextOfLatestToast());
        // The server recorded exactly the text that was sent, and only once.
        assertEquals(Collections.singletonList("汇率更新得再快一点就好了"), ApiServer.feedbacks());
    }

    @Test
    public void replyWithFailureCodeReachesRequestFail() throws Exception {
        // Ten spaces pass the screen's checks; the server refuses them (code 400) and the default
        // requestFail shows its msg.
        submit("          ");
        await(() -> "FBContent 不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("FBContent 不能为空", ShadowToast.getTextOfLatestToast());
        // A refusal leaves the screen open for another try.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreachableServerReachesRequestError() throws Exception {
        // Stopping the server before submitting makes the request fail to connect, which takes the
        // error path rather than the failure path.
        ApiServer.stop();
        submit("汇率更新得再快一点就好了");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
