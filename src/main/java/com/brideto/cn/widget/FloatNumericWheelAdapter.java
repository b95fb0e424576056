package com.brideto.cn.widget;

/**
 * Numeric Wheel adapter.
 */
public class FloatNumericWheelAdapter implements WheelAdapter {

    /**
     * The default max value
     */
    public static final float DEFAULT_MAX_VALUE = 9;

    /**
     * The default min value
     */
    private static final float DEFAULT_MIN_VALUE = 0;

    // Values
    private float minValue;
    private float maxValue;

    // format
    private String format;

    /**
     * Default constructor
     */
    public FloatNumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public FloatNumericWheelAdapter(float minValue, float maxValue) {
        this(minValue, maxValue, null);
    }

    /**
     * Constructor
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format   the format string
     */
    public FloatNumericWheelAdapter(float minValue, float maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Items step by 0.1 from minValue, e.g. minValue 0 and index 25 give 2.5. The sum is
            // float math widened to double, so it can carry float error.
            double value = minValue + (float) index * 0.1f;
            return format != null ? String.format(format, value) : Double.toString(oneAfterPoint(value));
        }
        return null;
    }

    /**
     * Keeps one decimal by rounding d*10 to a whole number, so float error such as 0.69999998
     * for 0.7 gives 7 and then 0.7.
     */
    private double oneAfterPoint(double d) {
        return Math.round(d * 10.0) / 10.0;
    }

    @Override
    public int getItemsCount() {
        // Fixed at 590 whatever minValue and maxValue are, so the items run from minValue to
        // minValue + 58.9.
        return 590;
    }

    @Override
    public int getMaximumLength() {
        // Counts only integer digits of the larger magnitude, plus one for a minus sign. Fraction
        // digits are ignored, e.g. 9 and 0 give 1.
        float max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString((int) max).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
