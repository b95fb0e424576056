/*
 * Base activity that shows a question list and chat rows in one ListView, fed by a
 * CustomerPresenter and by EventBus events. onCreate registers with EventBus, starts the presenter
 * and attaches mBabyView, and onDestroy undoes both. Successful GetPage and GetList results
 * replace the question list through upDateListView. A GetList that finds nothing is followed by an
 * UpNoAnswer event that swaps in a two-row reply. The ListView is looked up only in onResume, so
 * every update needs a layout containing R.id.list_reply and needs onResume to have run first.
 */
package com.brideto.cn.customer;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.brideto.cn.common.BabyView;
import com.brideto.cn.customer.adapter.ListReplyViewAdapter;
import com.brideto.cn.customer.entity.AskReplyBean;
import com.brideto.cn.customer.entity.ChatMsgEntity;
import com.brideto.cn.customer.entity.GetListResponse;
import com.brideto.cn.customer.entity.GetPageResponse;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Built during field initialization with this activity as its Context, but it creates its
     * DataManager only when onCreate calls mCustomerPresenter.onCreate(), so subclasses must issue
     * requests after super.onCreate.
     */
    public CustomerPresenter mCustomerPresenter = new CustomerPresenter(this);
    /**
     * nextpage and pagesize start at 0 and 4 and are overwritten by each successful GetPage, so
     * the next-page button requests the index and size that the server last returned.
     */
    public int nextpage = 0;
    public int pagesize = 4;
    public List<AskReplyBean> list;
    public List<ChatMsgEntity> messages = new ArrayList<>();
    private ListReplyViewAdapter listReplyAdapter;
    private ListView listReply;
    /**
     * CustomerActivity sets this before each GetList, and the UpNoAnswer handler shows it as the
     * question row.
     */
    public String titleString = "";

    BabyView mBabyView = new BabyView() {
        @Override
        public void onSuccess(Object res, String tag) {
            // The tags come from CustomerPresenter and any other tag is ignored; a response whose
            // execFlag is not "success" changes nothing.
            if (tag.equals("GetPage")) {
                GetPageResponse pageResponse = (GetPageResponse) res;
                if (pageResponse.getExecFlag().equals("success")) {
                    BaseActivity.this.list = pageResponse.getResult().getPage().getList();
                    nextpage = pageResponse.getResult().getNextpageindex();
                    pagesize = pageResponse.getResult().getPage().getPageSize();
                    upDateListView(BaseActivity.this.list);
                }
            } else if (tag.equals("GetList")) {
                GetListResponse listResponse = (GetListResponse) res;
                if (listResponse.getExecFlag().equals("success")) {
                    list = listResponse.getResult().getList();
                    // An empty result still replaces the list field but leaves the displayed
                    // questions alone; the presenter then posts UpNoAnswer to show the no-answer
                    // rows instead.
                    if (!(list.size() == 0)) {
                        upDateListView(list);
                    }
                }
            }
        }

        @Override
        public void onError(String error) {
            Toast.makeText(BaseActivity.this, error, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets EventBus deliver to the onEventMainThread methods below, and the
        // unregister in onDestroy stops delivery to a finished activity.
        EventBus.getDefault().register(this);
        mCustomerPresenter.onCreate();
        mCustomerPresenter.attachView(mBabyView);
        // Created once; every update below sets it on listReply again before notifying.
        listReplyAdapter = new ListReplyViewAdapter(this, messages);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looked up here rather than in onCreate, so that subclasses have already called
        // setContentView; every list update below dereferences it.
        listReply = (ListView) findViewById(R.id.list_reply);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCustomerPresenter.onDestory();
        EventBus.getDefault().unregister(this);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * -1 means a GetList returned no entries. It shows the question (titleString) followed by the
     * no_message text after the questions still in the adapter, and scrolls to that last row.
     */
    public void onEventMainThread(MessageEvent event) {
        if (event.messageType == MessageType.UpNoAnswer) {
            messages.clear();
            ChatMsgEntity entity = new ChatMsgEntity();
            entity.setMsgType(false);
            entity.setMessage(titleString);
            messages.add(entity);
            ChatMsgEntity entity2 = new ChatMsgEntity();
            entity2.setMsgType(true);
            entity2.setMessage(getResources().getString(R.string.no_message));
            messages.add(entity2);
            listReply.setAdapter(listReplyAdapter);
            listReplyAdapter.notifyDataSetChanged();
            listReply.setSelection(listReplyAdapter.getCount() - 1);
        }
    }

    public void upDateListView(List<AskReplyBean> list) {
        listReplyAdapter.setQuestions(list);
        listReply.setAdapter(listReplyAdapter);
        listReplyAdapter.notifyDataSetChanged();
    }
    /**
     * Replaces the chat rows and scrolls to the last one. Example: 3 page items + 2 chat rows - 1
     * = 4.
     */
    public void onEventMainThread(List<ChatMsgEntity> list) {
        // The element type is erased, so EventBus matches this handler on List alone.
        messages.clear();
        messages.addAll(list);
        listReply.setAdapter(listReplyAdapter);
        listReplyAdapter.notifyDataSetChanged();
        listReply.setSelection(listReplyAdapter.getCount() -1);

    }
}
