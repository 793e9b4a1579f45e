/*
 * Drives ConversionActivity under Robolectric against the API server on port 18080, reading rows
 * through the RecyclerView, the picker through the title bar and the number pad through its key
 * ids. open() starts the server with the shipped data or a copy whose ad entry is rewritten,
 * launches the screen for a type and waits until its private adBean is set, so every test begins
 * after the ad reply has been handled. tearDown stops the server after each test.
 */
package com.ixnovan.accuraterate.view.activity;

import static com.lejiefu.creditcard.TestSupport.await;
import static com.lejiefu.creditcard.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lejiefu.creditcard.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.ApiServer;

/** Unit conversion against the API stand-in: rows, picker, pad, and the ModuleType 18 ad's rules on leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class ConversionActivityTest {

    /** The ModuleType 18 ad's fields as modules.json writes them (AType, AUrl, Times). */
    private static final String AD = "\"AType\": %d, \"AUrl\": \"%s\", \"Nonce\": \"conversion_1\", \"Times\": %d";
    /**
     * The AUrl the shipped ad carries; with AType 1 and Times 0 it forms the exact text open()
     * replaces.
     */
    private static final String PAGE = "http://127.0.0.1:18080/static/page.html";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Opens type with the shipped data, or with a copy whose ModuleType 18 ad has other fields. */
    private ConversionActivity open(String type, String adFields) throws Exception {
        File data = new File("stubs/data");
        if (adFields != null) {
            data = tmp.newFolder();
            String modules = new String(Files.readAllBytes(new File("stubs/data/modules.json").toPath()), StandardCharsets.UTF_8);
            // The shipped modules.json must contain exactly this text, or replace changes nothing
            // and the test runs against the shipped ad.
            modules = modules.replace(String.format(AD, 1, PAGE, 0), adFields);
            Files.write(new File(data, "modules.json").toPath(), modules.getBytes(StandardCharsets.UTF_8));
        }
        ApiServer.start(18080, data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversionActivity.class);
        // Without a type extra the screen opens the length table, as the first test shows by its
        // title.
        if (type != null) intent.putExtra("type", type);
        ConversionActivity activity = Robolectric.buildActivity(ConversionActivity.class, intent).setup().get();
        Field ad = ConversionActivity.class.getDeclaredField("adBean");
        ad.setAccessible(true);
        // adBean is read by reflection; its being set marks that the ad reply has arrived.
        await(() -> {
            try {
                return ad.get(activity) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** unit name, value and unit of the row at adapter position (0 is the head). */
    private static String row(ConversionActivity a, int position) {
        // Runs pending main-looper work first, so a value changed by a click is bound before it is
        // read.
        idle();
        View item = a.cRv.findViewHolderForAdapterPosition(position).itemView;
        return text(item, R.id.unit_name) + " " + text(item, R.id.value) + " " + text(item, R.id.unit);
    }

    private static void keys(ConversionActivity a, int... ids) {
        for (int id : ids) {
            a.layoutInputNumber.findViewById(id).performClick();
            idle();
        }
    }

    /** Picks a source unit through the title's right action. */
    private static void pick(ConversionActivity a, int index) {
        // Child 2 of the title bar is the right action that opens the unit list.
        a.titlebar.getChildAt(2).performClick();
        // List index i picks the unit at adapter position i + 1, because position 0 is the head:
        // index 1 is 千米 at row 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    /** Opens the pad, clears it, types ids and confirms. */
    private static void enter(ConversionActivity a, int... ids) {
        a.cRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_edit_value).performClick();
        // reset empties the entry so the typed keys replace the old value; sure then applies it to
        // every row.
        keys(a, R.id.reset);
        keys(a, ids);
        keys(a, R.id.sure);
    }

    @Test
    public void rowsPickerAndPadOfTheLengthScreen() throws Exception {
        ConversionActivity a = open(null, null);
        // The h4000dp qualifier makes the screen tall enough for all 23 items, head plus rows, to
        // be bound, so findViewHolderForAdapterPosition finds each of them.
        View item1 = a.cRv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(23, a.cRv.getAdapter().getItemCount());
        assertEquals("长度", ((TextView) a.titlebar.getChildAt(1)).getText().toString());
        assertEquals("米 1 m", row(a, 0));
        assertEquals("米 1 m", row(a, 1));
        // Row 1 carries the 公制 group label and, in this grouped type, no divider.
        assertEquals("公制", text(item1, R.id.type));
        assertEquals(View.GONE, item1.findViewById(R.id.line).getVisibility());
        assertEquals("纳米 1000000000 nm", row(a, 7));
        assertEquals("英寸 39.3700787 in", row(a, 15));

        // The picker makes 千米 the source unit; every row follows.
        pick(a, 1);
        assertEquals("千米 1 km", row(a, 0));
        assertEquals("米 1000 m", row(a, 1));
        assertEquals("千米 1 km", row(a, 2));
        assertEquals("厘米 100000 cm", row(a, 4));

        View head = a.cRv.findViewHolderForAdapterPosition(0).itemView;
        head.findViewById(R.id.layout_edit_value).performClick();
        assertEquals(View.VISIBLE, a.layoutInputNumber.getVisibility());
        // After reset the leading spot is dropped; then 2, a spot and 5 give 2.5. The head follows
        // each key, but the rows wait for sure.
        keys(a, R.id.reset, R.id.spot, R.id.number2, R.id.spot, R.id.number5);
        assertEquals("千米 2.5 km", row(a, 0));
        keys(a, R.id.sure);
        assertEquals(View.GONE, a.layoutInputNumber.getVisibility());
        assertEquals("米 2500 m", row(a, 1));
        // Eight characters at most; shrink only hides.
        keys(a, R.id.number9, R.id.number9, R.id.number9, R.id.number9, R.id.number9, R.id.number9, R.id.number9);
        assertEquals("千米 2.599999 km", row(a, 0));
        keys(a, R.id.shrink);
        // shrink hides the pad without applying, so row 1 keeps 2500 m.
        assertEquals("米 2500 m", row(a, 1));
    }

    @Test
    public void valueRulesOfTheAdapter() throws Exception {
        ConversionActivity a = open("12", null);
        // Ungrouped types draw the divider under the base unit's row only.
        assertEquals(View.VISIBLE, a.cRv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.line).getVisibility());
        assertEquals(View.GONE, a.cRv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.line).getVisibility());
        // Empty and 0 are read as 1 outside temperature.
        enter(a);
        assertEquals("小时 1 hour", row(a, 0));
        // The next key appends to the 1 shown, so the entry can't start with ".".
        keys(a, R.id.spot, R.id.number5);
        assertEquals("小时 1.5 hour", row(a, 0));
        enter(a, R.id.number0);
        assertEquals("小时 1 hour", row(a, 0));
        assertEquals("分 60 minute", row(a, 6));
        pick(a, 5);
        assertEquals("分 1 minute", row(a, 6));
        // With minute as the source, 1 minute is 1/60 hour and 1/1440 day, printed as the adapter
        // rounds them.
        assertEquals("小时 0.0166666666666667 hour", row(a, 1));
        assertEquals("秒 60 s", row(a, 7));
        assertEquals("天 0.00069444444444445 day", row(a, 5));

        // 市制 volume: 1 市升 is 1 升.
        assertEquals("市升 1000 sheng", row(open("7", null), 10));

        a = open("8", null);
        // Temperature keeps an entered 0 instead of reading it as 1, so 0 C lists 32 F, 273.15 K
        // and 491.67 Ra.
        enter(a, R.id.number0);
        assertEquals("摄氏度 0 C", row(a, 1));
        assertEquals("华氏度 32 F", row(a, 2));
        assertEquals("开氏度 273.15 K", row(a, 3));
        assertEquals("兰氏度 491.67 Ra", row(a, 5));
        // Index 1 makes 华氏度 the source; 212 F converts back to 100 C and 373.15 K.
        pick(a, 1);
        enter(a, R.id.number2, R.id.number1, R.id.number2);
        assertEquals("摄氏度 100 C", row(a, 1));
        assertEquals("华氏度 212 F", row(a, 2));
        assertEquals("开氏度 373.15 K", row(a, 3));
    }

    private static Dialog backAndLatestDialog(ConversionActivity a, boolean titleBack) {
        // Child 0 of the title bar is the back action; the other path uses the system back, and
        // the tests exercise both.
        if (titleBack) a.titlebar.getChildAt(0).performClick();
        else a.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void leavingRulesOfTheConversionAd() throws Exception {
        // Times 0 (the shipped data): leaving without a confirmed conversion closes at once ...
        ConversionActivity a = open("1", null);
        // Nothing has shown a dialog in this test yet, so null means leaving showed none.
        assertNull(backAndLatestDialog(a, false));
        assertTrue(a.isFinishing());
        // ... after one the ad shows, and its finish button closes the screen.
        a = open("1", null);
        enter(a, R.id.number5);
        Dialog ad = backAndLatestDialog(a, true);
        assertTrue(ad.isShowing());
        assertFalse(a.isFinishing());
        ad.findViewById(R.id.advertisement_finish).performClick();
        idle();
        assertTrue(a.isFinishing());

        // Times 2 shows it on leaving without a conversion.
        a = open("1", String.format(AD, 1, PAGE, 2));
        ad = backAndLatestDialog(a, false);
        assertTrue(ad.isShowing());
        assertFalse(a.isFinishing());

        // Times 1 shows on opening; leaving then closes at once.
        a = open("1", String.format(AD, 1, PAGE, 1));
        // The ad opened with the screen, so it is already the latest dialog before any back press.
        ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        a.onBackPressed();
        assertTrue(a.isFinishing());

        // AType 11 goes through CsjAdUtils (full screen for AUrl "6", else interstitial); with no
        // fill the screen closes when it calls back.
        for (String aUrl : new String[]{"6", "7"}) {
            a = open("1", String.format(AD, 11, aUrl, 2));
            // Clears the dialogs of earlier opens, so null below means that leaving showed no
            // dialog of its own.
            ShadowDialog.reset();
            assertNull(backAndLatestDialog(a, true));
            assertFalse(a.isFinishing());
            // Until the main looper runs, the no-fill callback has not arrived and the screen
            // stays open.
            idle();
            assertTrue(a.isFinishing());
        }
    }
}
