/*
 * List adapter that shows each SearchInADayBean as one row holding the time-of-day part of its
 * createDate and its dosage. It reads straight from the list it was given, so changes to that list
 * appear after the host refreshes the adapter.
 */
package com.brideto.cn.grow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.brideto.cn.grow.entity.SearchInADayBean;

import java.util.List;

public class LvCarIdsDailogAdapter extends BaseAdapter {

  private List<SearchInADayBean> list;
  private AppCompatActivity activity;

  public LvCarIdsDailogAdapter(AppCompatActivity activity, List<SearchInADayBean> list) {
    this.list = list;
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public SearchInADayBean getItem(int i) {
    return list.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The position doubles as the id, so ids are not stable if the list changes.
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    // A new row is inflated on every call and the recycled view is ignored.
    View inflate = View.inflate(activity, R.layout.carids_dialog_item, null);
    TextView timeTv = (TextView) inflate.findViewById(R.id.time);
    TextView dosage = (TextView) inflate.findViewById(R.id.ml);
    // Splits on runs of whitespace and keeps the second piece, so "A  B" shows "B"; a createDate
    // with no whitespace throws ArrayIndexOutOfBoundsException.
    timeTv.setText(getItem(i).getCreateDate().split("\\s+")[1]);
    dosage.setText(getItem(i).getDosage());
    return inflate;
  }
}
