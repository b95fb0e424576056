/*
 * Builds a WheelView of days 1 to 31 in a plain Activity and drives it with touch events. A
 * listener appends "start" and "end(item)" to one StringBuilder, so a test can check the order of
 * scroll callbacks and where each scroll settled. drag() idles the main looper for two seconds
 * after the finger lifts, so the settling scroll is over before the current item is read.
 */
package com.brideto.cn.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The picker the birth date, volume, temperature and delay screens read: drags pick, the wheel settles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WheelViewTest {

    /**
     * One builder per test instance. Both scroll callbacks append to it in the order they fire.
     */
    private final StringBuilder heard = new StringBuilder();

    private WheelView wheel(boolean cyclic) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        wheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
        wheel.setLabel("d");
        wheel.setCyclic(cyclic);
        wheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView w) { heard.append("start "); }
            public void onScrollingFinished(WheelView w) { heard.append("end(" + w.getCurrentItem() + ") "); }
        });
        activity.setContentView(wheel, new ViewGroup.LayoutParams(-2, -2)); // five rows high
        shadowOf(Looper.getMainLooper()).idle();
        return wheel;
    }

    /** A slow drag by rows (negative: upwards), then the wheel settles on the nearest item. */
    private void drag(WheelView wheel, float rows) {
        // One row is a fifth of the height. The finger starts mid-wheel and moves in ten equal 100
        // ms steps. For example, rows -2.4 on a 500 px wheel moves up 240 px, 24 px per step.
        float row = wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 10, y + rows * row * i / 10, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, y + rows * row, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void dragPicksTheItemItSettlesOnAndWrapsWhenCyclic() {
        WheelView wheel = wheel(true);
        wheel.setCurrentItem(29);
        // Item 29 is day 30. Dragging 2.4 rows up moves forward two rows, and 29 + 2 = 31 wraps
        // past the last index, 30, to 0 on the cyclic wheel.
        drag(wheel, -2.4f);
        assertEquals(0, wheel.getCurrentItem());
        // Dragging 0.6 rows down settles one row back, so 0 wraps to 30.
        drag(wheel, 0.6f);
        assertEquals(30, wheel.getCurrentItem());
        assertEquals("start end(0) start end(30) ", heard.toString());
        // A 28-item adapter pulls the current item back in range: index 30 becomes 27, the new
        // last index.
        wheel.setAdapter(new NumericWheelAdapter(1, 28));
        assertEquals(27, wheel.getCurrentItem());
    }

    @Test
    public void aWheelThatIsNotCyclicStopsAtItsEnds() {
        WheelView wheel = wheel(false);
        // Not cyclic: dragging down from 0 stays at 0, and setCurrentItem(40) is out of range and
        // leaves 0.
        drag(wheel, 3);
        assertEquals(0, wheel.getCurrentItem());
        wheel.setCurrentItem(40);
        assertEquals(0, wheel.getCurrentItem());
        // A 40-row drag up stops at index 30, the last day, and does not wrap.
        drag(wheel, -40);
        assertEquals(30, wheel.getCurrentItem());
    }

    @Test
    public void tenthsStepExactly() {
        // Item 7 must read "0.7" exactly, not a binary float string such as "0.7000000000000001".
        assertEquals("0.7", new FloatNumericWheelAdapter().getItem(7));
    }
}
