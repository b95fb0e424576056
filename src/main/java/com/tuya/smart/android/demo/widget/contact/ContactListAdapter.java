/*
 * An ArrayAdapter whose getView inflates the layout given to the constructor, or reuses the
 * recycled row, and leaves filling the row to the subclass's populateDataForRow.
 */
package com.tuya.smart.android.demo.widget.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A list of entries, each in a row inflated from the given layout and filled by the subclass.
 */
public abstract class ContactListAdapter extends ArrayAdapter<ContactItemInterface> {

    /**
     * The row layout; it is also given to ArrayAdapter, whose own getView this class replaces.
     */
    private final int resource;

    public ContactListAdapter(Context context, int textViewResourceId, List<ContactItemInterface> list) {
        super(context, textViewResourceId, list);
        this.resource = textViewResourceId;
    }

    /** Fills the row parentView with the entry item. */
    public abstract void populateDataForRow(View parentView, ContactItemInterface item, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        // A recycled row still shows its earlier entry, so populateDataForRow must set every view
        // it uses.
        populateDataForRow(row, getItem(position), position);
        return row;
    }
}
