/*
 * Builds country beans from CountryUtils' keys, shows them through CountryAdpater and returns the
 * tapped country's name and phone code to the caller. The caller must start this screen for a
 * result to receive them; leaving with back gives RESULT_CANCELED and no extras.
 */
package com.tuya.smart.android.demo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.tuya.smart.android.demo.adapter.CountryAdpater;
import com.tuya.smart.android.demo.bean.CountryViewBean;
import com.tuya.smart.android.demo.utils.CountryUtils;
import com.tuya.smart.android.demo.widget.contact.ContactItemInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the countries of CountryUtils; the one picked goes back with RESULT_OK in the extras
 * COUNTRY_NAME and PHONE_CODE.
 */
public class CountryListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list);
        // Final so the click listener can read it; the adapter gets the same list, so list
        // positions and element indices match.
        final List<ContactItemInterface> countries = new ArrayList<>();
        for (String key : CountryUtils.getCountryKeys(this)) {
            countries.add(new CountryViewBean(CountryUtils.getCountryTitle(key), CountryUtils.getCountryNum(key)));
        }
        ListView list = (ListView) findViewById(R.id.country_list);
        list.setAdapter(new CountryAdpater(this, R.layout.country_list_item, countries));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because every element added above is a CountryViewBean.
                CountryViewBean country = (CountryViewBean) countries.get(position);
                setResult(RESULT_OK, new Intent()
                        .putExtra("COUNTRY_NAME", country.getCountryName())
                        .putExtra("PHONE_CODE", country.getPhoneCode()));
                // setResult comes before finish so the result reaches the caller.
                finish();
            }
        });
    }
}
