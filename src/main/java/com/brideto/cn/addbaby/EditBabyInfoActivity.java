/*
 * Loads the chosen baby from the application's list and fills the form from it. On save, it turns
 * the checked radio button back into sex text and passes every field, with the baby's id, the user
 * id and the token, to the presenter inherited from BaseActivity. The sex text round-trips through
 * string resources, so the same girl, none_baby and boy strings must be used both when reading and
 * when writing.
 */
package com.brideto.cn.addbaby;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.brideto.cn.R;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.tuya.smart.android.demo.TuyaSmartApp;

/**
 * Edits one baby of the list: the "position" extra picks it, the form comes filled, and saving
 * sends the form through AddBabyPresenter.EditBabyInfo. BaseActivity handles the answer.
 */
public class EditBabyInfoActivity extends BaseActivity {

    private TuyaSmartApp application;
    private MilkBabyInfo babyInfo;
    private RadioGroup sex;
    private EditText name;
    private EditText birth;
    private EditText height;
    private EditText weight;
    private EditText relation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_baby);
        application = (TuyaSmartApp) getApplication();
        // Without the extra, the first baby is picked; an index outside the list makes List.get
        // throw IndexOutOfBoundsException.
        babyInfo = application.getBabyInfoList().get(getIntent().getIntExtra("position", 0));
        sex = findViewById(R.id.edit_sex);
        name = findViewById(R.id.edit_name);
        birth = findViewById(R.id.edit_birth);
        height = findViewById(R.id.edit_height);
        weight = findViewById(R.id.edit_weight);
        relation = findViewById(R.id.edit_relation);

        // Any sex text that is neither the girl nor the none_baby string, including null, checks
        // the boy button.
        if (getString(R.string.girl).equals(babyInfo.getSex())) {
            sex.check(R.id.edit_girl);
        } else if (getString(R.string.none_baby).equals(babyInfo.getSex())) {
            sex.check(R.id.edit_none);
        } else {
            sex.check(R.id.edit_boy);
        }
        name.setText(babyInfo.getName());
        birth.setText(babyInfo.getBirth());
        height.setText(babyInfo.getHeight());
        weight.setText(babyInfo.getWeight());
        relation.setText(babyInfo.getRelation());

        // Back closes the screen without saving anything.
        findViewById(R.id.edit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.edit_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        int checked = sex.getCheckedRadioButtonId();
        // Maps the checked button back to text; for example, edit_none gives the none_baby string.
        // With no button checked, the id is -1 and boy is sent.
        String sexText = getString(checked == R.id.edit_girl ? R.string.girl
                : checked == R.id.edit_none ? R.string.none_baby : R.string.boy);
        // RetrofitService.EditBabyInfo's order: sex, name, birth, id, appuserid, relation, weight,
        // height, token.
        mBabyPresenter.EditBabyInfo(sexText, name.getText().toString(), birth.getText().toString(),
                babyInfo.getId(), application.getAppuserid(), relation.getText().toString(),
                weight.getText().toString(), height.getText().toString(), application.getToken());
    }
}
