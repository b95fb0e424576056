/*
 * Helpers shared by the Robolectric tests here. The usual order is startBackend before anything
 * talks to the server, then signIn for a uid and token, then addCurrentBaby for a baby the screens
 * can show. waitFor is how asynchronous work gets to land, since it idles the paused main looper
 * between checks. chartPoints and tapChartPoint read a chart by drawing it onto a shadow canvas,
 * and savedThroughParcel sends an activity's saved state through a Parcel and back.
 */
package com.brideto.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.common.manager.DataManager;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

import stubs.backend.BackendServer;

/**
 * Shared test set-up: the backend stand-in at the app's own setting, a signed-in account of the
 * SDK stand-in, and a bounded wait that runs the paused main looper.
 */
public final class TestEnv {

    /**
     * Once taken, the lock is never released, so it lasts until the process exits and its file
     * channel closes.
     */
    private static FileLock portLock;

    private TestEnv() {
    }

    public static TuyaSmartApp app() {
        // The application that Robolectric built for the test, cast to the app's own class.
        return (TuyaSmartApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the backend stand-in on the port that the app's server_url names (once per JVM). Test
     * runs of several checkouts on one machine share that port, so a JVM first waits for the
     * machine-wide lock, which it holds until it exits. The stand-in dates records by the clock, as
     * the app and the tests do: a day with less than a minute left is first let end, so that a
     * test's records and its checks fall on one date.
     */
    public static void startBackend() throws IOException, InterruptedException {
        // Only the first call takes the lock and later calls reuse it, because a second lock() on
        // the same file from one JVM throws OverlappingFileLockException.
        if (portLock == null) {
            File lockFile = new File(System.getProperty("java.io.tmpdir"), "milk-backend-port.lock");
            // Blocks until no other process holds the lock.
            portLock = new RandomAccessFile(lockFile, "rw").getChannel().lock();
        }
        // The port comes from the app's own server_url, so the app's requests reach this server
        // unchanged; a URL without an explicit port gives -1.
        BackendServer.start(Uri.parse(app().getString(R.string.server_url)).getPort());
        LocalDateTime now = LocalDateTime.now();
        // Milliseconds to the next local midnight: at 23:59:30 this is 30000, under the minute, so
        // the call sleeps 30100 ms and the test starts on the new date.
        long left = Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).toMillis();
        if (left < 60_000) {
            Thread.sleep(left + 100);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is fixed before the first check, so a condition that never holds fails
        // after about ten seconds with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the tasks already posted to the main looper, which is where results observed on
            // the Android main thread arrive.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets background threads, such as the io scheduler's, make
                // progress between checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs in to the SDK stand-in with a phone account of stubs/tuya-sdk/resources/accounts.properties,
     * registers it with the backend (add user, token) and leaves the application as the login chain does.
     */
    public static User signIn(String phone) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        // The country code and the password are fixed, so every account used here must be listed
        // with them.
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", phone, "123456", new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                answer.set(user);
            }

            @Override
            public void onError(String code, String error) {
                answer.set(error);
            }
        });
        // Either kind of answer ends the wait, and idling the looper lets a callback posted to the
        // main thread arrive.
        waitFor(() -> answer.get() != null);
        // On failure, answer holds the error String and this cast throws, which ends the test.
        User user = (User) answer.get();
        DataManager manager = new DataManager(app());
        // Add runs before GetToken, in the login chain's order; its answer is waited for but not
        // checked.
        manager.Add(user.getUid(), phone).toBlocking().single();
        app().setAppuserid(user.getUid());
        // The uid and token are kept on the application, where the screens read them for their own
        // requests.
        app().setToken(manager.GetToken(user.getUid(), phone).toBlocking().single().getResult().getToken());
        return user;
    }

    /** Adds a baby for the signed-in account at the backend and makes it the current baby. */
    public static MilkBabyInfo addCurrentBaby(String name) {
        DataManager manager = new DataManager(app());
        String uid = app().getAppuserid();
        String token = app().getToken();
        // Fails the test at once unless the backend answers "success"; the birth date, relation,
        // weight and height are the same for every baby added.
        assertEquals("success", manager.AddBabyInfo("1", name, "2024-03-01", uid, app().getString(R.string.mama), "6.5", "62", token)
                .toBlocking().single().getExecFlag());
        List<MilkBabyInfo> babies = manager.GetBabyListInfo(uid, token).toBlocking().single().getResult().getList();
        // The last entry is taken as the one just added, which holds only while the backend lists
        // babies in the order they were added.
        MilkBabyInfo baby = babies.get(babies.size() - 1);
        app().setBabyInfo(baby);
        // Both the current baby and the full list are set, since the screens read either one.
        app().setBabyInfoList(babies);
        return baby;
    }

    /** What a chart draws: its points in order, each as its value label and x label, e.g. "150 3月4日". */
    public static List<String> chartPoints(View chart) {
        ShadowCanvas drawn = draw(chart);
        List<String> points = new ArrayList<>();
        // Text events are read in pairs, value label then x label; a lone text at the end is
        // dropped, and any other text the chart draws would shift the pairing.
        for (int i = 0; i + 1 < drawn.getTextHistoryCount(); i += 2) {
            points.add(drawn.getDrawnTextEvent(i).text + " " + drawn.getDrawnTextEvent(i + 1).text);
        }
        return points;
    }

    /** Taps a chart where it draws its point of this index, as a finger does. */
    public static void tapChartPoint(View chart, int index) {
        // The chart is drawn again to find the index-th circle, so the tap lands where the chart
        // draws that point now.
        ShadowCanvas.CirclePaintHistoryEvent point = draw(chart).getDrawnCircle(index);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same place and time, with no move between them, make a tap rather
        // than a drag.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.centerX, point.centerY, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.centerX, point.centerY, 0));
    }

    private static ShadowCanvas draw(View view) {
        // A Canvas with no bitmap is enough, because Robolectric's shadow records the drawing
        // calls instead of pixels.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return shadowOf(canvas);
    }

    /** The activity's saved state as a new process gets it back: written to a Parcel and read again. */
    public static Bundle savedThroughParcel(ActivityController<?> controller) {
        Bundle saved = new Bundle();
        // Going through the controller lets the activity's own onSaveInstanceState fill the
        // bundle.
        controller.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // Rewinds to the start, or the read would begin after the data just written.
        parcel.setDataPosition(0);
        // Reading the parcel back makes every saved value pass through parcelling, which handing
        // back the original Bundle would not check.
        return Bundle.CREATOR.createFromParcel(parcel);
    }
}
