/*
 * Shows a popup list of baby names and reports the tapped row's index to a subclass through
 * onBabySelectSuccess. The constructor copies each MilkBabyInfo name into a string array in list
 * order, so a position maps straight back to the same entry in the caller's list. Building the
 * window also dims the host Activity, and dismissing it restores full opacity, so the context must
 * be an Activity.
 */
package com.brideto.cn.addbaby.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brideto.cn.R;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;

import java.util.List;

public abstract class BabySelectPopWindow extends PopupWindow {
    private Context context;
    private List<MilkBabyInfo> list;
    private String[] data;

    public BabySelectPopWindow(Context context, List<MilkBabyInfo> list) {
        super(context);
        this.context = context;
        this.list = list;
        // The array is sized here before initalize fills it; an empty list gives an empty popup.
        data = new String[list.size()];
        initalize();
    }

    /**
     * 初始化
     */
    private void initalize() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.babyselect_popwindow, null);
        for (int i = 0; i < list.size(); i++) {
            data[i] = list.get(i).getName();
        }
        listView = contentView.findViewById(R.id.list_view);
        listView.setAdapter(new ListAdApter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes both data and the caller's list, because both share one
                // order.
                onBabySelectSuccess(position);
            }
        });
        setContentView(contentView);
        initWindow();// 初始化窗口大小
    }

    /**
     * 初始化窗口大小
     */
    private void initWindow() {
        context.getResources().getDisplayMetrics();
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);// 设置popupwindow可点击
        this.setOutsideTouchable(true);// 设置popupwindow外部可点击
        this.update();// 刷新状态
        this.setBackgroundDrawable(new ColorDrawable(0));// 透明背景
        // The dim is applied as soon as the popup is built, before any show call, and only the
        // dismiss listener below sets it back to 1.
        backgroundAlpha((Activity) context, 0.8f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() { // 关闭时触发
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    /**
     * 设置背景的透明度
     *
     * @param activity
     * @param alpha
     */
    public void backgroundAlpha(Activity activity, float alpha) {
        // Changes the alpha of the whole Activity window and sets FLAG_DIM_BEHIND; the attributes
        // only take effect once they are written back with setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

    }

    /**
     * 显示在顶部居中，向下偏移200
     */
    public void showAtTop(View parent) {
        // The offsets are pixels measured from the top centre of the window that holds parent.
        showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 200);
    }

    ListView listView;

    public abstract void onBabySelectSuccess(int position);

    private class ListAdApter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public String getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, so recycled convertView rows are not reused.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.babylistitem2, null);
            TextView textview = convertView.findViewById(R.id.baby_name);
            textview.setText(getItem(position));
            return convertView;
        }

    }
}
