/*
 * Builds one chat list whose rows are the fixed question titles followed by the chat messages, and
 * picks one of three row layouts for each position. getItemViewType, getViewTypeCount and getView
 * must agree on those three types so that a recycled row view always comes back to a position of
 * its own kind. Tapping a question row posts a two-message list (the question as a sent message,
 * then its answer as a received one) to the default EventBus. setQuestions does not refresh the
 * list itself, so the caller must still call notifyDataSetChanged.
 */
package com.brideto.cn.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brideto.cn.R;
import com.brideto.cn.customer.entity.AskReplyBean;
import com.brideto.cn.customer.entity.ChatMsgEntity;
import com.tuya.smart.android.demo.TuyaSmartApp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are the fixed questions first, then the chat messages. For example, with 3 questions and 5
 * messages, getCount is 8 and position 4 maps to messages index 1.
 */
public class ListReplyViewAdapter extends BaseAdapter {
	private Context context;
	private List<ChatMsgEntity> messages = new ArrayList<ChatMsgEntity>();
	private List<AskReplyBean> questions = new ArrayList<AskReplyBean>();// 固定问题
	private LayoutInflater mInflater;

	/**
	 * Covers only the two message layouts; getViewTypeCount adds one more type for question rows.
	 */
	private static final int ITEMCOUNT = 2;// 消息类型的总数

	public interface IMsgViewType {
		int IMVT_COM_MSG = 0;// 收到对方的消息
		int IMVT_TO_MSG = 1;// 自己发送出去的消息
	}

	public ListReplyViewAdapter(Context context, List<ChatMsgEntity> messages) {
		// The messages list is kept by reference, so messages the caller adds appear after
		// notifyDataSetChanged.
		this.messages = messages;
		this.context = context;
		// 根据context上下文加载布局
		this.mInflater = LayoutInflater.from(context);
	}

	// 设置固定问题
	public void setQuestions(List<AskReplyBean> list) {
		// Questions are copied, not kept by reference; passing null just empties them.
		questions.clear();
		if (list != null) {
			questions.addAll(list);
		}
	}

	@Override
	public int getCount() {
		return questions.size() + messages.size();
	}

	@Override
	public Object getItem(int position) {
		if (position < questions.size()) {
			return questions.get(position);
		} else {
			return messages.get(position - questions.size());
		}
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions at or past questions.size() are messages, offset by the number of questions.
		if (position >= questions.size()) {
			ChatMsgEntity entity = messages.get(position - questions.size());
			// A true message type is a received message and uses the left layout; false is a sent
			// message and uses the right one.
			if (entity.getMsgType()) {
				return IMsgViewType.IMVT_COM_MSG;
			} else {
				return IMsgViewType.IMVT_TO_MSG;
			}
		} else {
			// Question rows use type 2, which must stay below getViewTypeCount, because Android
			// view types run from 0 to count minus 1.
			return 2;
		}
	}

	// 消息类型数量(用户布局的类型的数量，即getView()中convertView的类型)
	@Override
	public int getViewTypeCount() {
		// Gives 3 types: 0 for received messages, 1 for sent messages, 2 for questions.
		return ITEMCOUNT + 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call, but it is replaced by the one stored in the tag
		// whenever a view is reused.
		ViewHolder viewHolder1 = new ViewHolder();// 对于固定问题

		if (position < questions.size()) {
			// A reused convertView here was inflated from item_question, because getItemViewType
			// gives every question position type 2.
			if (convertView == null)// 仅初始化执行
			{
				convertView = mInflater.inflate(R.layout.item_question, null);
				viewHolder1.tvContent = (TextView) convertView.findViewById(R.id.tv_title);
				convertView.setTag(viewHolder1);
			} else {
				viewHolder1 = (ViewHolder) convertView.getTag();
			}
			viewHolder1.tvContent.setText(questions.get(position).getTitle());
			// The listener is set again on every bind, because a recycled view may now show a
			// different question.
			viewHolder1.tvContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					List<ChatMsgEntity> list = new ArrayList<ChatMsgEntity>();

					ChatMsgEntity entity = new ChatMsgEntity();
					// The question appears as the user's own sent message and the answer as a
					// received reply.
					entity.setMsgType(false);
					entity.setMessage(questions.get(position).getTitle());
					list.add(entity);

					ChatMsgEntity entity1 = new ChatMsgEntity();
					entity1.setMsgType(true);
					entity1.setMessage(questions.get(position).getAnswer());
					list.add(entity1);

					// The event is posted as a List, so only subscribers for that event type
					// receive it.
					EventBus.getDefault().post(list);
				}
			});
		} else {
			ViewHolder viewHolder = new ViewHolder();// 对于动态输入/回复

			ChatMsgEntity entity = messages.get(position - questions.size());
			final boolean isComMsg = entity.getMsgType();

			if (convertView == null) // 仅初始化执行
			{
				if (isComMsg) {// 判断对话框是否对方发送的...一般状况下是
					convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
				} else {// 自己发送的信息
					convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
					// Only sent rows get an icon, and it is chosen once, when the row is inflated,
					// from the relation in the app's baby info; a recycled sent row keeps that
					// icon.
					viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_userhead);

					TuyaSmartApp mAppliction = (TuyaSmartApp) context.getApplicationContext();
					String relation = mAppliction.getBabyInfo().getRelation();
					if (relation.equals("妈妈")) {
						viewHolder.ivIcon.setImageResource(R.drawable.mum);
					} else if (relation.equals("爸爸")) {
						viewHolder.ivIcon.setImageResource(R.drawable.dad);
					} else if (relation.equals("爷爷")) {
						viewHolder.ivIcon.setImageResource(R.drawable.grandpa);
					} else if (relation.equals("外公")) {
						viewHolder.ivIcon.setImageResource(R.drawable.grandfather);
					} else if (relation.equals("奶奶")) {
						viewHolder.ivIcon.setImageResource(R.drawable.grandma);
					} else if (relation.equals("外婆")) {
						viewHolder.ivIcon.setImageResource(R.drawable.grandmather);
					} else {
						// Any relation that matches none of the listed values gets the default
						// icon.
						viewHolder.ivIcon.setImageResource(R.drawable.icon);
					}
				}
				viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
				viewHolder.isComMsg = isComMsg;
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// The text is set on every call, for new and reused views alike, so a recycled row
			// never shows stale text.
			viewHolder.tvContent.setText(entity.getMessage());
		}
		return convertView;
	}


	/**
	 * Holds the row's looked-up views in the view tag so binding needs no findViewById; ivIcon is
	 * set only for sent-message rows.
	 */
	static class ViewHolder {
		public TextView tvContent;
		public ImageView ivIcon;
		public boolean isComMsg = true;
	}
}
