package com.tuya.smart.android.demo.widget.contact;

/**
 * An entry of a {@link ContactListAdapter}.
 */
public interface ContactItemInterface {
}
