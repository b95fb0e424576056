/*
 * Adapts an array for a wheel. The count is the array length, each item is the element's
 * String.valueOf, and the maximum length is returned as given.
 */
package com.brideto.cn.widget;

/**
 * Array wheel adapter: the items of an array, shown by their toString.
 *
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    // items
    private T[] items;
    // length
    private int length;

    /**
     * Constructor
     *
     * @param items  the items
     * @param length the max items length, 0 or less to measure the items themselves
     */
    public ArrayWheelAdapter(T[] items, int length) {
        // The array is kept by reference, so later changes to its elements show on the wheel.
        this.items = items;
        this.length = length;
    }

    @Override
    public String getItem(int index) {
        // An out-of-range index gives null, and WheelView skips null rows when drawing.
        if (index >= 0 && index < items.length) {
            // String.valueOf turns a null element into the text "null" instead of failing.
            return String.valueOf(items[index]);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int getMaximumLength() {
        // Zero or less makes WheelView measure every item's text instead of using a digit width.
        return length;
    }
}
