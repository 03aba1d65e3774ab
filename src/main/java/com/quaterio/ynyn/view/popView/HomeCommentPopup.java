/*
 * Shows a video's comments in a bottom popup and leaves every network action to a host through
 * Callback. The popup asks the host for further pages, new comments and deletions. The host
 * reports the results back through getCommentList, addCommentResult and deleteComment. The popup
 * keeps the shown list, which it shares with the adapter, and a running comment count that starts
 * from the video and changes locally on each add or delete. The text being sent and the comment
 * chosen for deletion are held in fields between a request and the host's reply. The count is
 * handed back to the host when the popup closes.
 */
package com.quaterio.ynyn.view.popView;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.adapter.CommentAdapter;
import com.quaterio.ynyn.bean.CommentBean;
import com.quaterio.ynyn.bean.CommentRequestBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.listener.OnLongItemClickListener;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.StringUtil;
import com.quaterio.ynyn.widget.DeleteCommentDialog;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomeCommentPopup extends BottomPopupView implements OnLongItemClickListener, OnLoadMoreListener
         {

    private RecyclerView recyclerView;
    private CommentAdapter adapter;
    private List<CommentBean> list;
    private VideoBean videoBean;

    private SmartRefreshLayout refreshLayout;
    private TextView tvTitle;
    private long commentNumber;
    /**
     * Set on every long press, and removed from the list when the host confirms a deletion through
     * deleteComment.
     */
    private CommentBean commentToDelete;
    private LinearLayout layoutClose;
    TextView tvInfo;
    Activity context;
    /**
     * Last requested page. It starts at 1 and only grows, since onLoadMore pre-increments it.
     */
    private int page = 1;
    private Callback callback;
    /**
     * sendInfo holds the text of the comment in flight and is read by both sendComment and
     * addCommentResult. commentInfo holds the editor draft.
     */
    String sendInfo;
    String commentInfo;
    public HomeCommentPopup(Context context, VideoBean videoBean) {
        super(context);
        // The context must be an Activity. It is cast here and later used for the adapter, the
        // delete dialog and the clipboard service.
        this.context = (Activity) context;
        this.videoBean = videoBean;
        commentNumber = videoBean.getComment_number();
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        refreshLayout=findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recyclerView);
        layoutClose = findViewById(R.id.layout_close);
        tvInfo = findViewById(R.id.tv_info);
        tvTitle = findViewById(R.id.tv_comment_title);
        refreshLayout.setEnableRefresh(false);//关闭刷新
        refreshLayout.setOnLoadMoreListener(this);
        tvInfo.setOnClickListener(v ->{
            //评论输入框
            CustomEditTextBottomPopup editPopup = new CustomEditTextBottomPopup(getContext(),commentInfo);
            editPopup.setCallback(new CustomEditTextBottomPopup.Callback() {

                @Override
                public void onSend(String info) {
                    sendInfo = info;
                    sendComment();
                }

                // An unsent text is kept as the draft the next editor opens with.
                @Override
                public void onSave(String content, boolean isSave) {
                    // The draft is kept when isSave is true or no user is logged in, and is
                    // cleared otherwise.
                    commentInfo = isSave || SharedPreferenceUtil.getLoginUser() == null ? content : "";
                }
            });
            editPopup.show(tvInfo);
        });
        layoutClose.setOnClickListener(v -> {
            dismiss();
        });
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // The adapter gets the same list object. Later add, addAll and remove calls on it, each
        // followed by notifyDataSetChanged, are what refresh the rows.
        adapter =  new CommentAdapter(context,list,videoBean);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.setOnLongItemClickListener(this);
    }

    /**
     * Only builds the request and hands it to the host. The comment appears locally once the host
     * calls addCommentResult with the new id. A logged-out user gets an error toast and nothing is
     * sent.
     */
    final void sendComment(){
        UserBean userBean = SharedPreferenceUtil.getLoginUser();
        if (userBean==null){
            MineToast.error("您还没有登录");
            return;
        }
        CommentRequestBean bean = new CommentRequestBean();
        bean.setContent(sendInfo);
        bean.setImage(userBean.getUserAvatar());
        bean.setNick_name(userBean.getNickName());
        bean.setType("1");
        bean.setP_userid(userBean.getId());
        bean.setVid(String.valueOf(videoBean.getId()));
        bean.setVimage(videoBean.getJpg_adress());
        bean.setMember_level_type(userBean.getMember_level_type());
        if (callback != null)
            callback.addComment(bean);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // callback is called here without a null check, so setCallback must run before the popup
        // is dismissed.
        callback.onCommentNumber(commentNumber);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    public void getCommentList( List<CommentBean> list){
        if (refreshLayout!=null){
            refreshLayout.finishLoadMore();
            // A page with fewer than 10 comments is treated as the last one, which stops further
            // load-more requests.
            if (list.size()<10){
                refreshLayout.setNoMoreData(true);
            }
        }
        // this.list stays null until onCreate, so results that arrive before it are not added.
        if (list.size()>0&&this.list!=null){
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
        if (videoBean!=null){
            // Resets the count from the video on the first page only, so later pages keep local
            // increments or decrements.
            if (page == 1)
                commentNumber = videoBean.getComment_number();
            if (tvTitle!=null){
                tvTitle.setText(StringUtil.getFormatNumberStr(commentNumber)+"条评论");
            }
        }
    }

    public void addCommentResult(String data){
        UserBean userBean = SharedPreferenceUtil.getLoginUser();
        if (userBean==null){
            MineToast.error("您还没有登录");
            return;
        }
        Log.i("ynyn_video","add comment is success");
        commentNumber+=1;
        tvTitle.setText(StringUtil.getFormatNumberStr(commentNumber)+"条评论");
        CommentBean bean = new CommentBean();
        // The server's id of the new comment, so it can be deleted right away.
        bean.setId(data);
        bean.setContent(sendInfo);
        bean.setCommentator_id(userBean.getId());
        bean.setP_id(userBean.getId());
        bean.setImage(userBean.getImage());
        bean.setComment_time(String.valueOf(System.currentTimeMillis()));
        bean.setNick_name(userBean.getNickName());
        // An expired membership is shown as level 0, whatever level the user holds.
        if (userBean.isMember_expired()){
            bean.setMember_level_type(0);
        }else {
            bean.setMember_level_type(userBean.getMember_level_type());
        }
        // The new comment goes to the top, and the list scrolls there so it is visible.
        list.add(0,bean);
        recyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    public void deleteComment(){
        // The count stops at 0. list.remove drops only the first element equal to commentToDelete
        // and changes nothing if none matches.
        if (commentNumber>0)
            commentNumber--;
        tvTitle.setText(StringUtil.getFormatNumberStr(commentNumber)+"条评论");
        list.remove(commentToDelete);
        adapter.notifyDataSetChanged();
    }

    public interface Callback{
        void onLoadMoreComment( int page,String id);
        void deleteComment(String id,String vid);
        void addComment(CommentRequestBean bean);
        void onCommentNumber(long number);
    }


    @Override
    public void onLongItemClickListener(int position) {
        commentToDelete = list.get(position);
        UserBean userBean = SharedPreferenceUtil.getLoginUser();
        // The video owner, matched by user id, may delete any comment. Other users may delete
        // comments whose nickname equals theirs. Everyone else, including logged-out users, gets
        // the comment text copied to the clipboard.
        if (userBean != null && userBean.getId().equals(String.valueOf(videoBean.getUser_id())))
            new DeleteCommentDialog(context).setCallback(()->{
                if (callback!=null)
                    callback.deleteComment(list.get(position).getId(),String.valueOf(videoBean.getId()));
            });
        else if (userBean != null && userBean.getNickName().equals(list.get(position).getNick_name()))
            new DeleteCommentDialog(context).setCallback(()->{
                if (callback!=null)
                    callback.deleteComment(list.get(position).getId(),String.valueOf(videoBean.getId()));
            });
        else {
            ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", list.get(position).getContent());
            cm.setPrimaryClip(mClipData);
            MineToast.info("内容已经复制到剪切板");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (callback!=null){
            // page is pre-incremented, so the first load-more asks for page 2.
            callback.onLoadMoreComment(++page,String.valueOf(videoBean.getId()));
        }
    }
}
