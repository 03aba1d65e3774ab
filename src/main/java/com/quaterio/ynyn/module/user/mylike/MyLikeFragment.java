/*
 * Shows the logged-in user's liked videos in a three-column grid with paged load-more. A tap opens
 * the player or a delete dialog. onResume resets to page 1, calls cleanAllOb and reloads, and
 * onLoadMore asks for the next page; the presenter answers through onMyLikeListLoad, which
 * replaces or extends the list given to the adapter. Deleting stores the tapped position and
 * submits a request; the presenter's deleteVideo callback then removes that entry and posts a
 * DeleteVideoLikeEvent. Teenager mode swaps the list for a notice but still sends the request.
 */
package com.quaterio.ynyn.module.user.mylike;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.base.BaseRecAdapter;
import com.quaterio.ynyn.bean.UserVideoListBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.event.DeleteVideoLikeEvent;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.module.player.JDCPlayerActivity;
import com.quaterio.ynyn.module.user.adapter.MyLikeVideoAdapter;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/************************************************
 * 类描述：我的喜欢
 ************************************************/
public class MyLikeFragment extends AbstractMvpFragment<MyLikeFragmentConstants.MvpView, MyLikeFragmentConstants.MvpPresenter> implements MyLikeFragmentConstants.MvpView, BaseRecAdapter.OnItemClickListener, OnLoadMoreListener {
    private Activity mActivity;
    private MyLikeVideoAdapter adapter;
    /**
     * page counts from 1 and is sent with number, a page size of 9, as strings. onResume sets page
     * back to 1 and onLoadMore increments it.
     */
    private int page = 1, number = 9;
    /**
     * Handed to the adapter in initView and then only changed in place, with notifyDataSetChanged
     * after each change.
     */
    private List<VideoBean> list;
    @BindView(R.id.fragment_mine_recycler)
    RecyclerView fragment_mine_recycler;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_teenager)
    LinearLayout llTeenager;
    /**
     * Request type sent with every getMyLikeList call.
     */
    private String typeUrl = "get_video_praise_page_userid";//分页获取用户点赞视频

    public static MyLikeFragment newInstance() {
        return new MyLikeFragment();
    }

    @Override
    public void initComponent() {
        DaggerMyLikeFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .myLikeFragmentModule(new MyLikeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_movie_list;
    }

    @Override
    public void initView() {
        super.initView();
        mActivity = getActivity();
        list = new ArrayList<>();
        initRefreshView(refresh);
        // Pull-to-refresh is off, so new data comes only from onResume reloads and load-more.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(this);
        // deleteList is created here, so deleteVideo(int) must not run before initView.
        deleteList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        // Every item takes one of the three spans, which gives a plain three-column grid.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        fragment_mine_recycler.setLayoutManager(layoutManager);
        adapter = new MyLikeVideoAdapter(mActivity, list, R.layout.item_fragment_my_movie);
        fragment_mine_recycler.setAdapter(adapter);
        ((DefaultItemAnimator) fragment_mine_recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void hideLoadingAni() {
        if (refresh != null) {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Item size is measured from the current activity on each resume, before the reload is
        // sent.
        Pair<Integer, Integer> sizePair = measurePageWidthAndHeight(getActivity());
        adapter.updateWidthAndHeight(sizePair.first, sizePair.second);
        // When logged out nothing is requested, and the list keeps what it held before.
        if (SharedPreferenceUtil.getLogin()) {
            if (SharedPreferenceUtil.getLoginUser().isTeenagers_status()) {
                //青少年模式
                llTeenager.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
            } else {
                llTeenager.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
                Log.i("ynyn_video", "执行了： onResume");
            }
            // Resetting to page 1 and calling cleanAllOb before the first-page request makes this
            // load replace the list instead of appending to an older page.
            page = 1;
            mPresenter.cleanAllOb();
            mPresenter.getMyLikeList(typeUrl, String.valueOf(page), String.valueOf(number), false);
        }
    }

    @Override
    public void onMyLikeListLoad(UserVideoListBean userVideoListBean, boolean loadMore) {
        hideLoadingAni();
        MyLog.i("ynyn_video", "获取到我的喜欢列表数据：" + userVideoListBean.toString());
        // With loadMore false (first page) the list is cleared first; with true the page is
        // appended. Example: a resume shows 9 items, and one load-more of 9 brings the list to 18.
        if (!loadMore) {
            list.clear();
        }
        list.addAll(userVideoListBean.getDatas());
        // The empty view depends on the whole list, so an empty load-more page leaves the existing
        // items shown.
        if (list.size() == 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
        // The server's isLast flag decides whether the footer still allows another onLoadMore.
        if (userVideoListBean.isLast()) {
            refresh.setNoMoreData(true);
        } else {
            refresh.setNoMoreData(false);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Deleted items open the delete dialog, items with audit status -1 open the invalid-video
        // dialog, and only the other items open the player.
        if (null != list && list.size() > 0) {
            if (list.get(position).isDel_flag()) {
                showDeleteVideo(position, true);
                return;
            }
            if (-1 == (list.get(position).getAudit_status())) {//视频失效
                showDeleteVideo(position, false);
                return;
            }
            //传递过去的列表需要将无效的视频剔除掉
            List<VideoBean> listData = new ArrayList<>(list);
            // Walking backward keeps the indexes that are still to be checked valid while items
            // are removed.
            for (int i = listData.size() - 1; i >= 0; i--) {
                if (listData.get(i).isDel_flag() || (listData.get(i).getAudit_status()) == -1) {
                    listData.remove(i);
                }
            }
            //重新建一个索引position，重新赋值
            int newPosition = position;
            // Matching is by id. The tapped item passed both checks above, so it is always in the
            // copy. Example: list [A, B deleted, C] and C is tapped at 2; the copy is [A, C] and
            // newPosition becomes 1.
            for (int i = 0; i < listData.size(); i++) {
                if (list.get(position).getId() == listData.get(i).getId()) {
                    newPosition = i;
                }
            }

            Pair<Integer, Integer> sizePair = measurePageWidthAndHeight(getActivity());
            // The thumbnail URL is built for the same measured width and height that go to the
            // player.
            String thumbUrl = listData.get(newPosition).getSrc_mp4_address_thumb(sizePair.first, sizePair.second);
            //跳转视频播放页
            JDCPlayerActivity.jumpTo(mActivity, SharedPreferenceUtil.getLoginUser(), listData, newPosition, view, thumbUrl, sizePair.first, sizePair.second, JDCPlayerActivity.TYPE_LIKEVIDEO);
        }
    }

    /**
     * Kept as a field so the dismiss calls can reach the dialog that is showing.
     */
    private AlertDialog dialog;

    /**
     * deleted true shows the delete texts, and false shows the invalid-video texts. Expired
     * videos pass false.
     */
    private void showDeleteVideo(int position, boolean deleted) {
        dialog = new AlertDialog.Builder(getActivity()).create();
        Window window = dialog.getWindow();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 80% of the display width, for example 864 px on a 1080 px screen.
        params.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(params);
        dialog.show();
        // The content view is set after show(), and the views below are looked up from this
        // layout.
        dialog.setContentView(R.layout.dialog_video_delete);
        TextView tv_title = dialog.findViewById(R.id.tv_dialog_title);
        TextView tv_content = dialog.findViewById(R.id.tv_dialog_content);
        if (deleted) {
            //删除视频标题内容
            tv_title.setText(getResources().getString(R.string.del_video_title));
            tv_content.setText(getResources().getString(R.string.del_video_content));
        } else {
            //失效视频标题内容
            tv_title.setText(getResources().getString(R.string.invalid_video_title));
            tv_content.setText(getResources().getString(R.string.invalid_video_content));
        }
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_delete = dialog.findViewById(R.id.tv_delete);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Both kinds of dialog offer the same delete action for the tapped position.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除视频
                deleteVideo(position);
                dialog.dismiss();
            }
        });

    }

    private List<String> deleteList;
    /**
     * Holds one pending position, which the no-argument deleteVideo reads when the presenter
     * reports the delete.
     */
    private int position;

    private void deleteVideo(int position) {
        this.position = position;
        // Clearing first means only this one video is submitted.
        deleteList.clear();
        // Each entry is 2, 0, 0 and the video id joined by commas. For example, id 123 gives
        // "2,0,0,123".
        deleteList.add(2 + "," + 0 + "," + 0 + "," + list.get(position).getId());
        MyLog.i("ynyn_video", "准备删除的视频信息：" + deleteList.toString());
        mPresenter.submitPointVideo(deleteList);
    }

    @Override
    public void deleteVideo() {
        dialog.dismiss();
        // Removes the entry at the stored position, so it relies on the list not having changed
        // since the request was sent.
        list.remove(position);
        if (list.size() == 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // Tells other EventBus subscribers that a liked video was removed.
        EventBus.getDefault().post(new DeleteVideoLikeEvent(true));
    }

    @Override
    public void reLogin() {
        RxActivityTool.skipActivity(getActivity(), JDCLoginActivity.class);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request, so the first load-more after a resume asks for page 2.
        page++;
        mPresenter.getMyLikeList(typeUrl, String.valueOf(page), String.valueOf(number), true);
    }

    @Override
    public void finishLoading(boolean loadMore) {
        // loadMore chooses whether the footer or the header animation is stopped.
        if (loadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
        }
    }
}
