/*
 * Builds a list of baby names in the same order as the application's baby list, so a tapped row's
 * position indexes the matching baby. That baby becomes the current one and the home page starts.
 */
package com.brideto.cn.addbaby;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.devicepage.HomePageActivity;
import com.tuya.smart.android.demo.TuyaSmartApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The first-run screen after sign-in: lists the account's babies; the one tapped becomes the
 * current baby and the home page opens.
 */
public class MyBabyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_baby);
        final TuyaSmartApp application = (TuyaSmartApp) getApplication();
        final List<MilkBabyInfo> babies = application.getBabyInfoList();
        List<String> names = new ArrayList<>();
        // names is a copy taken once in onCreate, so rows stay aligned with babies only while the
        // application's list is unchanged.
        for (MilkBabyInfo baby : babies) {
            names.add(baby.getName());
        }
        ListView list = findViewById(R.id.my_baby_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the adapter built over names, so it is a valid index into
                // babies as long as both lists have the same length.
                application.setBabyInfo(babies.get(position));
                startActivity(new Intent(MyBabyActivity.this, HomePageActivity.class));
                // Finishing removes this screen from the back stack, so Back from the home page
                // does not return here.
                finish();
            }
        });
    }
}
