/*
 * Checks FileUtil's Base64 helpers under Robolectric. The first test writes fixed bytes into a
 * temporary folder, encodes them through both readers, decodes them back into two files and
 * compares them byte for byte. The second pins the failure results: an empty file yields an empty
 * string, while a nonexistent file, a failed download or a blocked write yields null.
 */
package com.gallalia.creditcard;

import static org.junit.Assert.*;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Eight fixed bytes, some negative as Java bytes, so a round trip that changed any byte fails
     * the array comparisons.
     */
    private final byte[] data = {(byte) 0x89, 'P', 'N', 'G', 0, -1, 127, -128};

    @Test
    public void bytesToFileBase64AndBack() throws Exception {
        // The in directory is never created by the test, so uploadFile has to create it before
        // writing a.png.
        String dir = tmp.getRoot() + "/in/";
        FileUtil.uploadFile(data, dir, "a.png");
        String base64 = FileUtil.getImgFileToBase64(dir + "a.png");
        assertEquals(base64, FileUtil.getImgStrToBase64(dir + "a.png"));

        String copy = tmp.getRoot() + "/b.png";
        assertTrue(FileUtil.getImgBase64ToImgFile(base64, copy));
        assertArrayEquals(data, Files.readAllBytes(new File(copy).toPath()));
        assertArrayEquals(data, Files.readAllBytes(FileUtil.GenerateImage(base64).toPath()));

        assertTrue(FileUtil.deleteFile(dir + "a.png"));
        assertFalse(FileUtil.deleteFile(dir + "a.png"));
        // getImgBase64ToImgFile creates no parent directory: writing into a nonexistent one
        // returns false.
        assertFalse(FileUtil.getImgBase64ToImgFile(base64, tmp.getRoot() + "/missing/c.png"));
    }

    /** An empty file gives "", not a hang; a missing file, a failed download or a failed write gives null. */
    @Test
    public void emptyAndFailedReadsAndWrites() throws Exception {
        String empty = tmp.newFile("empty.png").getPath();
        // Runs on another thread with a ten-second limit, so a read loop that never ends on an
        // empty file fails the test instead of hanging it.
        assertEquals("", CompletableFuture.supplyAsync(() -> FileUtil.getImgFileToBase64(empty)).get(10, TimeUnit.SECONDS));
        assertEquals("", CompletableFuture.supplyAsync(() -> FileUtil.getImgStrToBase64(empty)).get(10, TimeUnit.SECONDS));

        String missing = tmp.getRoot() + "/missing.png";
        assertNull(FileUtil.getImgFileToBase64(missing));
        assertNull(FileUtil.getImgStrToBase64(missing));
        assertNull(FileUtil.getImgUrlToBase64("http://127.0.0.1:1/a.png"));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A plain file named card in public Pictures blocks the place GenerateImage writes to;
        // AAAA is well-formed Base64, so only the write can fail.
        assertTrue(new File(pictures, "card").createNewFile());
        assertNull(FileUtil.GenerateImage("AAAA"));
    }
}
