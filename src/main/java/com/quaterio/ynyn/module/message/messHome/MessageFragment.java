/*
 * Shows one row per message kind and keeps each row's unread mark and time in line with the
 * server. Rows are tied to kinds by index: TYPES, labels and the adapter positions must stay in
 * the same order. Server entries are matched to rows by type string, and clicks map back to a type
 * by position. Each onResume asks MessagePresentImpl for the statuses, and getMessageList applies
 * them and posts a MessageEvent. A click marks an unread kind read before opening its screen.
 */
package com.quaterio.ynyn.module.message.messHome;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.MessageLabel;
import com.quaterio.ynyn.bean.MessageStutesBean;
import com.quaterio.ynyn.event.MessageEvent;
import com.quaterio.ynyn.http.impl.MessagePresentImpl;
import com.quaterio.ynyn.http.iview.MessageListView;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.module.message.adapter.MessageLabelAdapter;
import com.quaterio.ynyn.module.message.fansList.JDCFansListActivity;
import com.quaterio.ynyn.module.message.msgList.JDCMsgListActivity;
import com.quaterio.ynyn.root.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息（底部消息按钮，需登录）：粉丝、赞、评论三类消息及其未读标记
 */
public class MessageFragment extends AbstractFragment implements MessageListView, OnItemListener {

    /**
     * Compared with each server entry's type and passed on to setMessageList and the message list
     * screen, so they must match the server's values exactly.
     */
    private static final String TYPE_FANS = "fans";
    private static final String TYPE_PRAISE = "praise";
    private static final String TYPE_COMMENT = "comment";
    /**
     * Message kinds in the order of the label rows.
     */
    private static final String[] TYPES = {TYPE_FANS, TYPE_PRAISE, TYPE_COMMENT};

    @BindView(R.id.rv_message_label)
    RecyclerView rvMessageLabel;

    private List<MessageLabel> labels;
    private MessageLabelAdapter adapter;
    private MessagePresentImpl messagePresent;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        super.initView();
        // Add the rows in TYPES order: fans, praise, comment.
        labels = new ArrayList<>();
        labels.add(createLabel(R.mipmap.msg_fans, getString(R.string.msg_label_fans)));
        labels.add(createLabel(R.mipmap.msg_praise, getString(R.string.msg_label_praise)));
        labels.add(createLabel(R.mipmap.msg_comment, getString(R.string.msg_label_comment)));
        adapter = new MessageLabelAdapter(getActivity(), labels);
        adapter.setOnItemListener(this);
        rvMessageLabel.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMessageLabel.setAdapter(adapter);
        // onResume and onDestroyView use messagePresent without a null check, so it has to be
        // created here.
        messagePresent = new MessagePresentImpl(this, MyApplication.getAppComponent().httpServiceManager().getMessageApi());
    }

    /**
     * A kind counts as read until the server says otherwise.
     */
    private MessageLabel createLabel(int resId, String title) {
        MessageLabel label = new MessageLabel();
        label.setResId(resId);
        label.setTitle(title);
        label.setTime("");
        label.setIs_read(1);
        return label;
    }

    /**
     * Runs whenever the tab is shown again, e.g. back from a message list, so the marks follow
     * what was read there.
     */
    @Override
    public void onResume() {
        super.onResume();
        messagePresent.getMessageList();
    }

    @Override
    public void getMessageList(MessageStutesBean messageStutesBean) {
        // Before initView has run, or when the server sends no list, nothing changes and no
        // MessageEvent is posted.
        if (labels == null || messageStutesBean.getLists() == null) {
            return;
        }
        boolean unread = false;
        // Each entry is tried against each type, so unknown types are ignored and a repeated type
        // lets the later entry win. Example: one entry of type "praise" with is_read 0 and a null
        // created_at sets row 1 to unread with an empty time. Then unread ends true and the event
        // carries "0".
        for (MessageStutesBean.ListsBean bean : messageStutesBean.getLists()) {
            for (int i = 0; i < TYPES.length; i++) {
                if (TYPES[i].equals(bean.getType())) {
                    labels.get(i).setIs_read(bean.getIs_read());
                    labels.get(i).setTime(bean.getCreated_at() == null ? "" : bean.getCreated_at());
                }
            }
        }
        // Checked over all rows, not only those just updated, so a kind the server leaves out
        // keeps its earlier mark.
        for (MessageLabel label : labels) {
            if (label.getIs_read() == 0) {
                unread = true;
            }
        }
        adapter.notifyDataSetChanged();
        // The bottom bar's dot follows the kinds: "0" while any kind is unread.
        EventBus.getDefault().post(new MessageEvent(unread ? "0" : "1", true));
    }

    @Override
    public void onError(String msg) {
        showInfoToast(msg);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // Position indexes TYPES directly; the adapter holds exactly the three rows built in
        // initView.
        String type = TYPES[position];
        // Opening a kind reads it; the answer refreshes the marks.
        if (labels.get(position).getIs_read() == 0) {
            messagePresent.setMessageList(type);
        }
        // Fans open their own screen; praise and comment share JDCMsgListActivity, which is given
        // the type and the row title.
        if (TYPE_FANS.equals(type)) {
            JDCFansListActivity.jumpTo(getActivity());
        } else {
            JDCMsgListActivity.jumpTo(getActivity(), type, labels.get(position).getTitle());
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the parent's view teardown.
        messagePresent.release();
        super.onDestroyView();
    }
}
