/*
 * Shows a list of MilkInfoTime records in a RecyclerView, one row per record, filling each row's
 * three text views from the record's accept time, use method and punching method. getItemViewType
 * reports position 0 as TYPE_TOP and every other position as TYPE_NORMAL, but onCreateViewHolder
 * does not read the type, so all rows use the item_trace layout.
 */
package com.brideto.cn.powerinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideto.cn.R;
import com.brideto.cn.powerinfo.entity.MilkInfoTime;

import java.util.ArrayList;
import java.util.List;

public class MilkInfoListAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    private LayoutInflater inflater;
    /**
     * The constructor always overwrites this with the caller's list, so the adapter shows whatever
     * that list holds when the RecyclerView next asks for items.
     */
    private List<MilkInfoTime> traceList = new ArrayList<MilkInfoTime>(1);

    private static final int TYPE_TOP = 0;          //要显示不一样的第一行的type
    private static final int TYPE_NORMAL = 1;

    public MilkInfoListAdapter(Context context, List<MilkInfoTime> traceList) {
        inflater = LayoutInflater.from(context);
        this.traceList = traceList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read here, so TYPE_TOP and TYPE_NORMAL rows get the same layout and the
        // same holder class.
        return new ViewHolder(inflater.inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       ((ViewHolder)holder).bindHolder(traceList.get(position));
    }

    @Override
    public int getItemCount() {
        return traceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For a three-record list the reported types are 0, 1, 1.
        if(position == 0){
            return TYPE_TOP;
        }else{
            //其他样式
            return TYPE_NORMAL;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime,use_method_content,punching_method_content;
        /**
         * The three TextViews are looked up once per inflated row; bindHolder then only sets text,
         * so recycled rows skip the lookups.
         */
        public ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            use_method_content = (TextView) view.findViewById(R.id.use_method_content1);
            punching_method_content = (TextView) view.findViewById(R.id.punching_method_content1);
        }
        public void bindHolder(MilkInfoTime traceInfo) {
            tvTime.setText(traceInfo.getAcceptTime());
            use_method_content.setText(traceInfo.getUse_method_content());
            punching_method_content.setText(traceInfo.getPunching_method_content());
        }
    }

}
