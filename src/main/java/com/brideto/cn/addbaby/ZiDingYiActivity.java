/*
 * Lets the user type a custom relation and returns it to the screen that started this one for a
 * result.
 */
package com.brideto.cn.addbaby;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;

/**
 * The custom relation: the typed text goes back in the "result" extra with RESULT_OK. Nothing
 * typed closes the screen with no result.
 */
public class ZiDingYiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zidingyi);
        final EditText etRelation = findViewById(R.id.et_relation);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so "  " returns no result,
                // while " aunt " returns "aunt".
                String relation = etRelation.getText().toString().trim();
                if (!relation.isEmpty()) {
                    setResult(RESULT_OK, new Intent().putExtra("result", relation));
                }
                // Without setResult, the caller receives RESULT_CANCELED and no data.
                finish();
            }
        });
    }
}
