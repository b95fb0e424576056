/*
 * Shows the fixed question titles in a RecyclerView, one item_question row per entry of the list,
 * which is kept by reference. Tapping a row posts a two-message list to the default EventBus: the
 * question as a sent message, then its answer as a received one. This is the same event that
 * ListReplyViewAdapter posts for its question rows.
 */
package com.brideto.cn.customer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideto.cn.R;
import com.brideto.cn.customer.BaseActivity;
import com.brideto.cn.customer.entity.AskReplyBean;
import com.brideto.cn.customer.entity.ChatMsgEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.VH> {
    List<AskReplyBean> list;

    BaseActivity customerActivity;

    public PageAdapter(List<AskReplyBean> list, BaseActivity customerActivity) {
        this.list = list;
        this.customerActivity = customerActivity;
    }


    @Override
    public void onBindViewHolder(VH vh, final int position) {
        vh.tv_title.setText(list.get(position).getTitle());

        // The click listener is replaced on every bind, so it always reads the question at the
        // position that was bound most recently.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//对应问题和答案
                List<ChatMsgEntity> messages = new ArrayList<ChatMsgEntity>();

                ChatMsgEntity entity = new ChatMsgEntity();
                // false marks the question as the user's own message and true marks the answer as
                // a reply, which matches how ListReplyViewAdapter chooses its layouts.
                entity.setMsgType(false);
                entity.setMessage(list.get(position).getTitle());
                messages.add(entity);

                ChatMsgEntity entity1 = new ChatMsgEntity();
                entity1.setMsgType(true);
                entity1.setMessage(list.get(position).getAnswer());
                messages.add(entity1);

                EventBus.getDefault().post(messages);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but without attaching gives the row the RecyclerView's layout
        // params; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question, viewGroup, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final TextView tv_title;

        public VH(View itemView) {
            super(itemView);
            // The title view is looked up once per holder and reused on every bind.
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
