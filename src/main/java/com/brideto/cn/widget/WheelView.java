/*
 * Draws the adapter's items as rows around the view's centre, with the current item between two
 * lines, and moves the rows by scrollingOffset during a scroll. A GestureDetector turns drags into
 * doScroll calls and flings into a Scroller run frame by frame by the animation runnable. When a
 * touch or fling ends, settle animates to a row boundary and finishScrolling notifies the
 * listeners. doScroll keeps the offset under one row by moving currentItem one step for each full
 * itemHeight passed.
 */
package com.brideto.cn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker that shows the items of a {@link WheelAdapter} in a column, the current one in the
 * middle with the label beside it. It scrolls by touch and fling (round and round when cyclic) and
 * settles on an item; its scrolling listeners hear when scrolling starts and ends.
 */
public class WheelView extends View {

    /** Rows shown at once; the middle one is the current item. */
    private static final int VISIBLE_ITEMS = 5;
    /** Time to settle on the nearest item, in milliseconds. */
    private static final int SETTLE_DURATION = 300;

    private WheelAdapter adapter;
    private int currentItem;
    private String label;
    private boolean cyclic;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Twice the text size in pixels. Every row, the selection band and the measured height use it;
     * it is fixed at construction.
     */
    private final int itemHeight;

    /** Pixels the rows are moved down from their places, less than one row either way. */
    private int scrollingOffset;
    /**
     * True from the first drag or fling until settling ends; it keeps the listeners from hearing
     * start or finish twice.
     */
    private boolean scrolling;
    /**
     * The scroller's previous y. The animation passes only the difference to doScroll, so this
     * must be reset to 0 before every fling or startScroll, as onFling and settle do.
     */
    private int lastScrollY;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    /**
     * One animation frame: it advances the scroller and applies the change in y. It reposts itself
     * until the scroller is done, then calls settle, which either ends the scroll (offset 0) or
     * starts a settle scroll that runs this same runnable again.
     */
    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            // The loop also stops when doScroll force-finishes the scroller at an end of a
            // non-cyclic wheel.
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Converts 18sp to pixels for this display, so the text keeps its size across screen
        // densities.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(Color.GRAY);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(Color.BLACK);
        linePaint.setColor(0xFF009AD9);
        itemHeight = (int) (textSize * 2);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or settle in progress and drops the pending frame,
                // so the finger takes over from the current offset.
                scroller.forceFinished(true);
                removeCallbacks(animation);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous position minus the current one, so its negative is the
                // downward move the rows follow.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                // Flings from y 0 at the touch velocity. Bounds of plus or minus
                // Integer.MAX_VALUE/2 leave it practically unbounded; the ends of a non-cyclic
                // wheel are enforced in doScroll instead.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postOnAnimation(animation);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // Keeps currentItem inside the new adapter; for example, current 9 with a new count of 5
        // becomes 4, and an empty adapter gives 0.
        if (currentItem >= count) {
            currentItem = Math.max(count - 1, 0);
        }
        // requestLayout is needed because the measured width depends on the adapter's item width.
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Only a redraw is needed: cyclic changes which rows have text, not the view's size.
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes the item at index the current one; a cyclic wheel wraps the index round, any other
     * ignores an index out of range.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // The double modulo also wraps negative indices; for example, count 12 and index -1
            // give ((-1 % 12) + 12) % 12 = 11.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        currentItem = index;
        // Clears any partial drag so the new item sits exactly in the middle. A running fling or
        // settle is not stopped here and can move it again.
        scrollingOffset = 0;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        // No adapter counts as empty, which makes touch, scrolling and drawing do nothing.
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The text of the row index, wrapped round on a cyclic wheel; null where there is none. */
    private String textAt(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return null;
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        }
        // On a non-cyclic wheel, indices past the ends go to the adapter unchanged, and the
        // adapters in this package return null for them.
        return adapter.getItem(index);
    }

    /** Width of the item column: the adapter's maximum length in digits, or its widest item. */
    private float itemsWidth() {
        int maxLength = adapter == null ? 0 : adapter.getMaximumLength();
        if (maxLength > 0) {
            // Each character is given the width of the digit 0, so an adapter whose text is not
            // digits should report 0 to have its items measured.
            return maxLength * currentPaint.measureText("0");
        }
        float width = 0;
        // Measures every item, so each measure and each draw makes one pass over the whole
        // adapter.
        for (int i = 0; i < getItemsCount(); i++) {
            String text = adapter.getItem(i);
            if (text != null) {
                width = Math.max(width, currentPaint.measureText(text));
            }
        }
        return width;
    }

    private float labelWidth() {
        return label == null ? 0 : currentPaint.measureText(label);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // itemHeight is added as spacing around the column and label, and the padding is added on
        // top of that.
        int width = (int) (itemsWidth() + labelWidth() + itemHeight) + getPaddingLeft() + getPaddingRight();
        // Five rows tall; for example, 18sp at 3x density is 54 px text and 108 px rows, so 540 px
        // plus padding.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemsWidth = itemsWidth();
        // Centres the item column and the label horizontally as one block.
        float left = (getWidth() - itemsWidth - labelWidth()) / 2;
        int centerY = getHeight() / 2;
        // Offset from the centre line to a baseline that centres the text vertically: ascent is
        // negative, so -(ascent + descent) / 2 moves down by half the glyph height.
        float baseline = -(currentPaint.ascent() + currentPaint.descent()) / 2;
        // Draws one extra row above and below the five visible ones (i from -3 to 3), so rows
        // entering from the edges are already drawn while scrolling.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            String text = textAt(currentItem + i);
            if (text == null) {
                continue;
            }
            // Only the centre row gets the current colour, even in mid-scroll.
            Paint paint = i == 0 ? currentPaint : itemPaint;
            float x = left + (itemsWidth - paint.measureText(text)) / 2;
            canvas.drawText(text, x, centerY + i * itemHeight + scrollingOffset + baseline, paint);
        }
        if (label != null) {
            // The label is drawn without scrollingOffset, so it stays fixed beside the centre row.
            canvas.drawText(label, left + itemsWidth, centerY + baseline, currentPaint);
        }
        // The two lines, half a row above and below the centre, mark the selection band.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when the view is disabled or empty, so they never pass to
        // views behind it.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over the drag once it has started here.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Settles only when the detector did not handle the release. A fling is handled, and it
        // settles on its own when its animation ends.
        if (!gestureDetector.onTouchEvent(event) && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            settle();
        }
        return true;
    }

    /** Moves the rows down by delta pixels (up when negative), changing the current item per row. */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Whole rows in the offset move currentItem and the remainder stays. For example, with
        // itemHeight 100, offset 30 and delta 150: 180 gives steps 1, pos = current - 1 and offset
        // 80. Integer division truncates toward zero, so -250 gives steps -2 and offset -50.
        scrollingOffset += delta;
        int steps = scrollingOffset / itemHeight;
        int pos = currentItem - steps;
        scrollingOffset -= steps * itemHeight;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0 || (pos == 0 && scrollingOffset > 0)) {
            pos = 0;
            scrollingOffset = 0;
            scroller.forceFinished(true);
        } else if (pos >= count || (pos == count - 1 && scrollingOffset < 0)) {
            pos = count - 1;
            scrollingOffset = 0;
            scroller.forceFinished(true);
        }
        currentItem = pos;
        invalidate();
    }

    /** Scrolls to the nearest item, then ends the scrolling. */
    private void settle() {
        // Already aligned, so there is nothing to animate; the scroll just ends.
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        int target = 0;
        // Past half a row, the target is the next boundary in the direction of the offset. For
        // example, with itemHeight 100, offset 70 scrolls +30, and doScroll then advances
        // currentItem and leaves 0; offset 30 scrolls -30 back.
        if (Math.abs(scrollingOffset) > itemHeight / 2) {
            target = scrollingOffset > 0 ? itemHeight : -itemHeight;
        }
        lastScrollY = 0;
        // Starts from y 0 to match the reset lastScrollY. When the scroll ends, the animation
        // calls settle again, which then normally finds the offset at 0 and finishes.
        scroller.startScroll(0, 0, 0, target - scrollingOffset, SETTLE_DURATION);
        postOnAnimation(animation);
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            // Iterates over a copy, so a listener can add listeners during the callback without a
            // ConcurrentModificationException.
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
