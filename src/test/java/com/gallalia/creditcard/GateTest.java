package com.gallalia.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.net.AESOperator;
import com.net.PostUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;
import stubserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class GateTest {

    @Before
    public void startServer() throws Exception {
        File data = Files.createTempDirectory("gate").toFile();
        new File(data, "files").mkdir();
        Files.write(new File(data, "gate.json").toPath(), ("{\"launchAllowTx\":1,\"oneClickLogin\":1,\"upgradeType\":2,"
                + "\"upgradeVersion\":\"1.2\",\"upgradeDesc\":{\"en\":\"E\",\"vi\":\"V\"},\"upgradeFile\":\"files/u.apk\"}")
                .getBytes(StandardCharsets.UTF_8));
        Files.write(new File(data, "files/u.apk").toPath(), new byte[100_000]);
        ConfigServer.start(18081, data);
    }

    @After
    public void stopServer() {
        ConfigServer.stop();
    }

    /** J1: the gate's reply, decrypted as MainActivity does, gives the routing fields (app 1.0.0 is older than 1.2). */
    @Test
    public void gateReplyDecryptsToRoutingFields() throws Exception {
        String reply = new PostUtils().gettask(RuntimeEnvironment.getApplication(), "0", new JSONObject(), "vi");
        String value = AESOperator.getInstance().decrypt(new JSONObject(reply).getString("data"));
        JSONObject data = new JSONObject(new JSONObject(value).getString("data"));
        assertEquals(1, data.getInt("launchAllowTx"));
        assertEquals(1, data.getInt("oneClickLogin"));
        assertEquals(2, data.getInt("upgradeType"));
        assertEquals("V", data.getString("upgradeDesc"));
        assertEquals("http://127.0.0.1:18081/files/u.apk", data.getString("upgradeUrl"));
    }

    /** J2: the update file arrives whole with progress; a refused connection or a missing file fails. */
    @Test
    public void downloadsWithProgressAndFailsOnBadAddress() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        List<String> events = new ArrayList<>();
        DownloadUtils.OnDownloadListener listener = new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                events.add("success");
            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                events.add(progressInfo.isFinish() ? "finish" : "progress");
            }

            @Override
            public void onDownloadFailed() {
                events.add("failed");
            }
        };
        DownloadUtils.getInstance().download("http://127.0.0.1:18081/files/u.apk", dir.getPath(), "a.apk", listener);
        await(events);
        assertEquals("success", events.get(events.size() - 1));
        assertEquals("finish", events.get(events.size() - 2));
        assertTrue(events.contains("progress"));
        assertEquals(100_000, new File(dir, "a.apk").length());

        for (String url : new String[]{"http://127.0.0.1:1/u.apk", "http://127.0.0.1:18081/files/none.apk"}) {
            events.clear();
            DownloadUtils.getInstance().download(url, dir.getPath(), "b.apk", listener);
            await(events);
            assertEquals("[failed]", events.toString());
        }
    }

    private static void await(List<String> events) throws InterruptedException {
        for (int i = 0; i < 200 && !events.contains("success") && !events.contains("failed"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
