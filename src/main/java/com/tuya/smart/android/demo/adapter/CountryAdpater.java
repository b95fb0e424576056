/*
 * Fills each row of a contact-list-style country picker with the country name from its
 * CountryViewBean.
 */
package com.tuya.smart.android.demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tuya.sdk.log.R;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.demo.bean.CountryViewBean;
import com.tuya.smart.android.demo.widget.contact.ContactItemInterface;
import com.tuya.smart.android.demo.widget.contact.ContactListAdapter;

import java.util.List;

public class CountryAdpater extends ContactListAdapter {

    private static final String TAG = "CountryAdpater";

    public CountryAdpater(Context context, int textViewResourceId, List<ContactItemInterface> list) {
        super(context, textViewResourceId, list);
    }

    @Override
    public void populateDataForRow(View parentView, ContactItemInterface item, int position) {

        // The row's name view is looked up on each call, with no holder cached.
        TextView countryItem = (TextView) parentView.findViewById(R.id.nameView);

        // Items of any other type leave the TextView as it was.
        if (item instanceof CountryViewBean) {
            countryItem.setText(((CountryViewBean) item).getCountryName());
            L.d(TAG,"countryItem" + countryItem);
        }
    }
}
