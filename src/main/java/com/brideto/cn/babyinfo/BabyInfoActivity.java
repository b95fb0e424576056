/*
 * Lists the babies for the user id passed in the intent and lets the user switch to, edit, delete
 * or add one. onCreate requests the list through the presenter inherited from BaseActivity. When
 * the response succeeds, the base class stores the list in the application and calls
 * upDateMilkBabaList, which this class overrides to install MyAdapter. Row buttons open the edit
 * screen, start a delete that the base class follows with a refetch, or make the row's baby
 * current, post a ChangeBabyInfo event and close.
 */
package com.brideto.cn.babyinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.cn.R;
import com.brideto.cn.addbaby.AddBabyViewActivity;
import com.brideto.cn.addbaby.EditBabyInfoActivity;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;
import com.tuya.smart.android.demo.TuyaSmartApp;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BabyInfoActivity extends  BaseActivity{


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titlebar)
    FrameLayout titlebar;
    @BindView(R.id.baby_gender_next)
    TextView babyGenderNext;
    @BindView(R.id.baby_info_list)
    ListView babyInfoList;
    private TuyaSmartApp application;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first: BaseActivity's onCreate builds the presenter's
        // DataManager and attaches the callback view that the request below relies on.
        super.onCreate(savedInstanceState);
        application=(TuyaSmartApp) getApplication();
        // setContentView must precede ButterKnife.bind, which looks up the bound views in this
        // layout and fails if one is missing.
        setContentView(R.layout.activity_babyinfo);
        ButterKnife.bind(this);
        // The list is fetched for the intent's appuserid, while deletion and the refetch after it
        // use the appuserid stored in the application.
        String appuserid = getIntent().getStringExtra("appuserid");
        mBabyPresenter.GetBabyListInfo(appuserid, application.getToken());
    }


    class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private List<MilkBabyInfo> mDatas;

        public MyAdapter(Context context, List<MilkBabyInfo> list) {
            mInflater = LayoutInflater.from(context);
            mDatas = list;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public MilkBabyInfo getItem(int position) {

            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated, and its views cached in a ViewHolder tag, only when convertView
            // is null; otherwise the recycled row and its holder are reused.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.babylistitem, null);
                holder = new ViewHolder();
                holder.baby_name = convertView.findViewById(R.id.baby_name);
                holder.tv_modify = convertView.findViewById(R.id.tv_modify);
                holder.tv_remove = convertView.findViewById(R.id.tv_remove);
                holder.user_icon = convertView.findViewById(R.id.user_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MilkBabyInfo babyInfo = mDatas.get(position);
            holder.baby_name.setText(babyInfo.getName());

            // Any sex value other than the boy string resource shows the girl icon.
            if (babyInfo.getSex().equals(getResources().getString(R.string.boy))){
                holder.user_icon.setImageResource(R.drawable.icon_boy);
            }else {
                holder.user_icon.setImageResource(R.drawable.icon_girl);
            }

            // Listeners are reattached on every bind, so a recycled row always acts on its current
            // position rather than the one it was first built for.
            holder.tv_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the row index travels in the intent.
                    startActivity(new Intent(BabyInfoActivity.this, EditBabyInfoActivity.class).putExtra("position", position));
                }
            });

            holder.tv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The baby is looked up in the application's list, which BaseActivity sets to
                    // this same list just before calling upDateMilkBabaList, so the indexes line
                    // up.
                    mBabyPresenter.DeleteBabyInfo(application.getBabyInfoList().get(position).getId(),application.getAppuserid(),application.getToken());


                }
            });
            holder.user_icon.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice of current baby is stored in the application and announced over
                    // EventBus before the screen closes.
                    application.setBabyInfo(application.getBabyInfoList().get(position));
                    EventBus.getDefault().post(new MessageEvent(MessageType.ChangeBabyInfo));
                    finish();
                }
            }));

            return convertView;
        }

        private class ViewHolder { //相当于一个模板的功能
            TextView baby_name;
            TextView tv_modify;
            TextView tv_remove;
            ImageView user_icon;
        }
    }

    @Override
    public void upDateMilkBabaList(List<MilkBabyInfo> list) {
        super.upDateMilkBabaList(list);
        // Each new list replaces the adapter outright.
        babyInfoList.setAdapter(new MyAdapter(this, list));
    }

    @OnClick({R.id.baby_gender_next, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baby_gender_next:
                startActivity(new Intent(BabyInfoActivity.this, AddBabyViewActivity.class));

                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
