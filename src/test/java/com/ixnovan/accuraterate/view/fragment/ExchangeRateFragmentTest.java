/*
 * Runs ExchangeRateFragment inside MainActivity against the local ApiServer. It covers first-run
 * currency selection, kept user choices with fresh rates, pull to refresh, the IndexBarActivity
 * chooser in pick and check modes, the number pad, and the rate ad slot. open builds the activity,
 * finds the fragment and waits for rates. rows lays the list out tall enough that every row is a
 * child and reads each one below the header. choose pops the for-result start, lets a callback act
 * in the chooser, and hands result code 578 back to the activity so the tab reloads.
 */
package com.ixnovan.accuraterate.view.fragment;

import static com.lejiefu.creditcard.TestSupport.await;
import static com.lejiefu.creditcard.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixnovan.accuraterate.bean.IndexBarBean;
import com.ixnovan.accuraterate.util.OtherUtils;
import com.ixnovan.accuraterate.view.activity.IndexBarActivity;
import com.ixnovan.accuraterate.view.activity.MainActivity;
import com.ixnovan.accuraterate.view.activity.WebViewActivity;
import com.ixnovan.accuraterate.view.adapter.ExchangeRateAdapter;
import com.frame.util.GsonUtil;
import com.lejiefu.creditcard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

/** The rate tab inside the home screen and the currency chooser against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRateFragmentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Both fields are replaced on every open, so the helpers always act on the most recent screen.
     */
    private MainActivity main;
    private ExchangeRateFragment tab;

    @Before
    public void setUp() throws Exception {
        SPStaticUtils.clear();
        ApiServer.start(18080, new File("stubs/data"));
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private void open() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The home pager holds several fragments, so the rate tab is picked out by type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExchangeRateFragment) tab = (ExchangeRateFragment) f;
        }
        // Rates arrive asynchronously; waiting for adapter data keeps the row reads from seeing an
        // empty list.
        await(() -> adapter().getData().size() > 0);
    }

    private ExchangeRateAdapter adapter() {
        return (ExchangeRateAdapter) tab.erRv.getAdapter();
    }

    private View head(int id) {
        return adapter().getHeaderLayout().findViewById(id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lays a list out tall enough for every row. */
    private static RecyclerView layout(RecyclerView rv) {
        // An exact 1000 by 9000 size leaves room for every row, so child indexes match adapter
        // positions. Rows that were never laid out would not be children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 9000);
        return rv;
    }

    /** The tab's rows under the header, each as "Target=money". */
    private List<String> rows() {
        RecyclerView rv = layout(tab.erRv);
        List<String> rows = new ArrayList<>();
        // Starts at 1 to skip child 0, the header holding the base currency.
        for (int i = 1; i < rv.getChildCount(); i++) {
            rows.add(text(rv.getChildAt(i), R.id.country_name) + "=" + text(rv.getChildAt(i), R.id.money));
        }
        return rows;
    }

    private void keys(int... ids) {
        for (int id : ids) {
            tab.layoutInputNumber.findViewById(id).performClick();
            idle();
        }
    }

    /** Opens the chooser the tab started, lets it run, and hands its result back to the tab. */
    private void choose(int type, Chooser user) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The type extra sets the chooser's mode: 1 picks the base currency, 0 edits the checked
        // set.
        assertEquals(type, started.intent.getIntExtra("type", -1));
        IndexBarActivity chooser = Robolectric.buildActivity(IndexBarActivity.class, started.intent).setup().get();
        user.use(chooser, layout(chooser.findViewById(R.id.ib_rv)));
        assertTrue(chooser.isFinishing());
        assertEquals(578, shadowOf(chooser).getResultCode());
        // The chooser's result is delivered to main by hand, which feeds it to the fragment's
        // result handling.
        shadowOf(main).receiveResult(started.intent, 578, shadowOf(chooser).getResultIntent());
        idle();
    }

    interface Chooser {
        void use(IndexBarActivity chooser, RecyclerView list);
    }

    @Test
    public void firstRunChecksSixWithCnyBaseThenLaterRunsKeepChoicesAndRefresh() throws Exception {
        open();
        List<IndexBarBean> stored = OtherUtils.getCountryList();
        // On first run the stored list holds ten currencies. Index 5, CNY, is both checked and the
        // base, while index 6 is left unchecked.
        assertEquals(10, stored.size());
        assertTrue(stored.get(5).isTop && stored.get(5).isCheck && !stored.get(6).isCheck);
        assertEquals("CNY", text(adapter().getHeaderLayout(), R.id.country_name));
        assertEquals("人民币 ¥", text(adapter().getHeaderLayout(), R.id.currency));
        // Groups come in letter order; rows floor to 4 decimals: 0.2105 stays 0.2105.
        assertEquals(Arrays.asList("AUD=0.2105", "HKD=1.087", "CAD=0.1905", "USD=0.1389", "EUR=0.1282", "CNY=1"), rows());

        // The user's choices (USD base, USD and JPY checked) survive; stale rates are replaced.
        for (IndexBarBean bean : stored) {
            // The stored rates are set to 5, yet the reload shows fresh server rates: JPY is
            // 150.1079 against the USD base.
            bean.isCheck = bean.Target.equals("USD") || bean.Target.equals("JPY");
            bean.isTop = bean.Target.equals("USD");
            bean.ExchangeRate = 5;
        }
        OtherUtils.setCountryList(GsonUtil.getString(stored));
        open();
        assertEquals("USD", text(adapter().getHeaderLayout(), R.id.country_name));
        assertEquals(Arrays.asList("USD=1", "JPY=150.1079"), rows());

        // Pull to refresh asks again behind the loading dialog.
        tab.onRefreshRequest();
        // Refresh shows a loading dialog right away, and it hides once the reply has been handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
    }

    @Test
    public void chooserPicksBaseAndChecksWithAtLeastOneKept() throws Exception {
        open();
        // Pick mode from the header's currency: tapping JPY makes it the base and returns.
        head(R.id.layout_change_country).performClick();
        choose(1, (chooser, list) -> {
            // In pick mode the check mark is hidden. Row 6 is JPY, and tapping it chooses the base
            // and closes the chooser.
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.check_state).getVisibility());
            list.getChildAt(6).performClick();
        });
        assertEquals("JPY", text(adapter().getHeaderLayout(), R.id.country_name));
        // Against JPY, AUD floors to 0.01 and CNY to 0.0479.
        assertEquals("AUD=0.01", rows().get(0));
        assertEquals("CNY=0.0479", rows().get(5));

        // Check mode from the title's action: unchecking all is refused; checking THB alone is kept.
        ViewGroup title = tab.titlebar;
        // Child 2 of the title bar is the action that opens the chooser in check mode.
        title.getChildAt(2).performClick();
        choose(0, (chooser, list) -> {
            // Unchecks the six checked rows. Back is then refused with a toast, and the chooser
            // stays open.
            for (int i = 0; i < 6; i++) list.getChildAt(i).findViewById(R.id.check_state).performClick();
            chooser.onBackPressed();
            assertEquals("请至少保留一项!", ShadowToast.getTextOfLatestToast());
            assertFalse(chooser.isFinishing());
            // Laid out again after the toast so row 7, THB, is a child. Checking it leaves THB as
            // the only row, and the base stays JPY.
            layout(list);
            list.getChildAt(7).findViewById(R.id.check_state).performClick();
            chooser.onBackPressed();
        });
        assertEquals(Arrays.asList("THB=0.2326"), rows());
        assertEquals("JPY", text(adapter().getHeaderLayout(), R.id.country_name));
        assertTrue(OtherUtils.getCountryList().get(7).isCheck);
    }

    @Test
    public void padKeepsEightCharsNoLeadingPointAndSureFallsBackToOne() throws Exception {
        open();
        head(R.id.layout_edit_money).performClick();
        assertEquals(View.VISIBLE, tab.layoutInputNumber.getVisibility());
        TextView money = (TextView) head(R.id.money);
        // Keys append to the shown "1"; the ninth character is ignored.
        keys(R.id.number2, R.id.number3, R.id.number4, R.id.number5, R.id.number6, R.id.number7, R.id.number8, R.id.number9);
        assertEquals("12345678", money.getText().toString());
        keys(R.id.sure);
        assertEquals(View.GONE, tab.layoutInputNumber.getVisibility());
        // Each row is the amount times its rate: 12345678 × 0.2105 gives AUD 2598765.219, and the
        // CNY base row equals the amount.
        assertEquals(Arrays.asList("AUD=2598765.219", "CNY=12345678"), Arrays.asList(rows().get(0), rows().get(5)));

        // Empty: "." can't start, sure gives 1; "0" and "1.." also give 1, and the next key follows the 1 shown.
        keys(R.id.reset, R.id.spot);
        assertEquals("", money.getText().toString());
        keys(R.id.sure);
        assertEquals("1", money.getText().toString());
        keys(R.id.reset, R.id.number0, R.id.sure, R.id.number5);
        assertEquals("15", money.getText().toString());
        keys(R.id.reset, R.id.number1, R.id.spot, R.id.spot, R.id.sure);
        assertEquals("1", money.getText().toString());
        // Once sure falls back to 1, the rows return to the plain rates.
        assertEquals("AUD=0.2105", rows().get(0));

        // Delete drops the last key; shrink only hides.
        keys(R.id.number2, R.id.number3, R.id.delete);
        assertEquals("12", money.getText().toString());
        head(R.id.layout_edit_money).performClick();
        // Shrink hides the pad without applying "12", so AUD stays at its rate for 1.
        keys(R.id.shrink);
        assertEquals(View.GONE, tab.layoutInputNumber.getVisibility());
        assertEquals("AUD=0.2105", rows().get(0));
    }

    @Test
    public void rateAdSlotClosesOpensItsLinkAndFeedAdWithoutFillHides() throws Exception {
        open();
        // The slot shows only after the modules reply, so its visibility is polled.
        await(() -> head(R.id.layout_ad).getVisibility() == View.VISIBLE);
        head(R.id.ad_img).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        head(R.id.ad_close).performClick();
        assertEquals(View.GONE, head(R.id.layout_ad).getVisibility());

        // The same slot as AType 11 goes to the feed ad, which has no fill: the slot hides.
        File data = tmp.newFolder();
        for (String name : new String[]{"version.json", "currencies.json", "modules.json"}) {
            String json = new String(Files.readAllBytes(new File("stubs/data", name).toPath()), "UTF-8");
            // The same replace runs on all three copied files, and the rate ad text is expected
            // only in modules.json. It relies on that file's exact spacing.
            Files.write(new File(data, name).toPath(), json.replace("\"汇率广告\", \"ImgUrl\": \"http://127.0.0.1:18080/static/placeholder.png\", \"AType\": 1",
                    "\"汇率广告\", \"AType\": 11").getBytes("UTF-8"));
        }
        ApiServer.start(18080, data);
        open();
        // The feed ad gets no fill, so the image, the close button and the whole slot end up
        // hidden.
        await(() -> head(R.id.ad_img).getVisibility() == View.GONE);
        idle();
        assertEquals(View.GONE, head(R.id.ad_close).getVisibility());
        assertEquals(View.GONE, head(R.id.layout_ad).getVisibility());
    }
}
