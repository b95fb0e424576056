/*
 * Presents the consecutive integers from minValue to maxValue as wheel items, optionally through a
 * printf-style format. It reports its width in digits, taken from the larger magnitude plus one
 * for a minus sign.
 */
package com.brideto.cn.widget;

/**
 * Numeric wheel adapter: the whole numbers from minValue to maxValue.
 */
public class NumericWheelAdapter implements WheelAdapter {

    // Values
    private int minValue;
    private int maxValue;

    // format
    private String format;

    /**
     * Constructor
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    /**
     * Constructor
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format   the format string, e.g. "%02d"
     */
    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Index 0 is minValue; for example, with min 1 and max 12, index 4 gives 5, or "05"
            // with format %02d.
            int value = minValue + index;
            // getMaximumLength does not take the format into account, only the digits of the
            // bounds.
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive: 1..12 gives 12 items. A maxValue below minValue gives zero or a
        // negative count.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        // A negative minimum adds a column for the minus sign; for example, -20..5 gives max 20,
        // so 2 digits plus 1 = 3.
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
