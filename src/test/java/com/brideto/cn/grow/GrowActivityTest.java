/*
 * Drives the growth screens against the backend that TestEnv starts. setUp must run first in every
 * test: it starts the backend, signs in and makes a new current baby. Records are posted through
 * DataManager, then GrowActivity is opened with the token, user id and baby id extras. Its two
 * line charts are polled until the backend's months appear. The second test drives
 * AddGrowActivity's save button and reads the stored heights back through DataManager.
 */
package com.brideto.cn.grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brideto.cn.R;
import com.brideto.cn.TestEnv;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.grow.entity.GrowHeightEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.tuya.smart.android.demo.TuyaSmartApp;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The height and weight charts from the backend, editing a tapped month, adding a record. */
@RunWith(RobolectricTestRunner.class)
public class GrowActivityTest {
    /**
     * Static, so it is shared by every test in the run and raised before use: the first baby is
     * named Grow1, the next Grow2, and so on.
     */
    private static int babies;
    private TuyaSmartApp app;
    private MilkBabyInfo baby;
    private DataManager manager;

    @Before
    public void setUp() throws Exception {
        TestEnv.startBackend();
        TestEnv.signIn("13800000001");
        baby = TestEnv.addCurrentBaby("Grow" + (++babies));
        app = TestEnv.app();
        manager = new DataManager(app);
    }

    /** The charts ask one second after the screen resumes, and again after an edit. */
    private void waitForChart(LineChart chart, int index, String value) {
        // Each poll moves the main looper on by 200 ms, so the delayed chart request and its reply
        // can arrive. It then needs a point at the index whose label starts with the value and a
        // space. For example, "8.2" matches "8.2 " followed by the month, but not "8.25 ...".
        TestEnv.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            List<String> points = TestEnv.chartPoints(chart);
            return points.size() > index && points.get(index).startsWith(value + " ");
        });
    }

    @Test
    public void chartsShowTheMonths_aTappedWeightIsEditedAndTheChartReloads() {
        // Arguments by RetrofitService's order, as GrowPresenter passes them.
        manager.AddBabyGrowWeight(baby.getId(), "8.2", app.getAppuserid(), app.getToken()).toBlocking().single();
        // toBlocking().single() waits for the one reply, so both current-month records exist
        // before the activity is built and first asks.
        manager.AddBabyGrowHeight(baby.getId(), "70", app.getAppuserid(), app.getToken()).toBlocking().single();
        GrowActivity grow = Robolectric.buildActivity(GrowActivity.class, new Intent(app, GrowActivity.class)
                .putExtra("token", app.getToken()).putExtra("appuserid", app.getAppuserid())
                .putExtra("babyId", baby.getId())).setup().get();
        // The charts hold twelve monthly points. Index 11 is the current month and index 10 the
        // month before, as the dialog title below confirms.
        waitForChart(grow.weightChart, 11, "8.2");
        waitForChart(grow.heightChart, 11, "70");
        assertEquals(12, TestEnv.chartPoints(grow.weightChart).size());
        assertTrue(TestEnv.chartPoints(grow.heightChart).get(10).startsWith(" ")); // no record: 0, drawn without a value
        // The chart label uses the plain month number, for example 3, while the dialog title below
        // pads it to two digits, for example 03.
        String month = String.valueOf(LocalDate.now().getMonthValue());
        assertEquals("8.2 " + month + grow.getString(R.string.month), TestEnv.chartPoints(grow.weightChart).get(11));

        // Tap last month's weight: the dialog for that month; its confirm saves the value.
        TestEnv.tapChartPoint(grow.weightChart, 10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // minusMonths(1) crosses the year, so in January this gives "12", for the December before.
        String last = String.format("%02d", LocalDate.now().minusMonths(1).getMonthValue());
        assertEquals("Mofidy  the weight : " + last + " Mon", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText("7.4");
        // Confirming saves 7.4 for that month. The screen then asks for the chart again, and
        // waitForChart polls for the new point.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForChart(grow.weightChart, 10, "7.4");
        assertTrue(TestEnv.chartPoints(grow.weightChart).get(11).startsWith("8.2 "));
    }

    @Test
    public void addingAHeightSavesItAndCloses_anEmptyValueOrAPointAloneSendsNothing() {
        // The activity is opened with only the height flag and no token, user id or baby id
        // extras. The read-back below still finds the record on the signed-in current baby.
        AddGrowActivity add = Robolectric.buildActivity(AddGrowActivity.class,
                new Intent(app, AddGrowActivity.class).putExtra("flag", AddGrowActivity.RECORDHEIGHT)).setup().get();
        assertEquals(add.getString(R.string.height_record), add.title.getText().toString());
        // An empty field is tried first, then a lone point. Each time the looper is idled for one
        // second, so a request or finish that would follow has had time to happen before
        // isFinishing is checked.
        add.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        add.etWeight.setText(".");
        add.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(add.isFinishing());

        // The read-back below expects "72.4" for this input, one decimal place.
        add.etWeight.setText("72.35");
        add.findViewById(R.id.btn_save).performClick();
        TestEnv.waitFor(add::isFinishing);
        // Index 11 is the current month in the twelve-month list, as with the chart points.
        List<GrowHeightEntity> heights = manager.GetListHeight(baby.getId(), app.getAppuserid(), app.getToken())
                .toBlocking().single().getResult().getList();
        assertEquals("72.4", heights.get(11).getHeight());
        // The empty and point saves stored nothing: this month's value is the only one.
        assertEquals(1, heights.stream().filter(h -> h.getHeight() != null).count());
    }
}
