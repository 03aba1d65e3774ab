/*
 * Shows the logged-in user's own videos in a three-column grid, keeping a draft-box tile at index
 * 0 of the list with fetched videos after it. onResume resets to page 1 and asks the presenter for
 * the first page. onMyVideoListLoad rebuilds the list and adds the draft tile whenever the list is
 * empty, and onLoadMore requests the next page with loadMore set. Taps on deleted or rejected
 * items open a confirm dialog whose delete button calls the presenter. The presenter's deleteVideo
 * callback then removes the row remembered in position.
 */
package com.quaterio.ynyn.module.user.mymovie;

import android.app.Activity;
import android.content.Intent;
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
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.base.BaseRecAdapter;
import com.quaterio.ynyn.bean.DarfBoxVideo;
import com.quaterio.ynyn.bean.UserVideoListBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.module.player.JDCPlayerActivity;
import com.quaterio.ynyn.module.user.adapter.MyVideoAdapter;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.shortvideo.JDCDraftBoxActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.vondear.rxtool.RxFileTool;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyMovieFragment extends AbstractMvpFragment<MyMovieFragmentConstants.MvpView, MyMovieFragmentConstants.MvpPresenter>
        implements MyMovieFragmentConstants.MvpView, BaseRecAdapter.OnItemClickListener, OnLoadMoreListener {


  @BindView(R.id.fragment_mine_recycler)
  RecyclerView fragment_mine_recycler;
  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;
  @BindView(R.id.ll_teenager)
  LinearLayout llTeenager;
  private Activity mActivity;
  private MyVideoAdapter adapter;
  private List<VideoBean> list;

  /**
   * page counts from 1 and number is the page size; a fetched page shorter than number marks the
   * end of data.
   */
  private int page = 1;
  private int number = 9;

  private List<DarfBoxVideo> darfBoxVideoList;

  private List<DarfBoxVideo> darftList;

  /**
   * Endpoint name passed to the presenter for every page request.
   */
  private String typeUrl = "get_video_page_userid";

  private List<File> mDrafts;
  /**
   * Row index chosen in the delete dialog, kept until the presenter's deleteVideo callback removes
   * that row.
   */
  private int position;

  public static MyMovieFragment newInstance() {
    return new MyMovieFragment();
  }


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_my_movie_list;
  }

  @Override
  public void initComponent() {
    DaggerMyMovieFragmentComponent.builder()
            .appComponent(MyApplication.getAppComponent())
            .myMovieFragmentModule(new MyMovieFragmentModule(this))
            .build()
            .inject(this);
  }

  @Override
  public void initView() {
    super.initView();
    mActivity = getActivity();
    list = new ArrayList<>();
    // Pull-to-refresh is off; reloading happens in onResume, and the layout drives only load-more.
    refresh.setEnableRefresh(false);
    refresh.setOnLoadMoreListener(this);

    GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
    // Every item takes one span, so each row holds three cells, the draft tile included.
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        //这里是设置每个条目所占的比例  竖排
        return 1;
      }
    });
    fragment_mine_recycler.setLayoutManager(layoutManager);
    adapter = new MyVideoAdapter(mActivity, list, R.layout.item_fragment_my_movie);

    fragment_mine_recycler.setAdapter(adapter);
    ((DefaultItemAnimator) fragment_mine_recycler.getItemAnimator()).setSupportsChangeAnimations(false);
    adapter.setOnItemClickListener(this);
  }

  /**
   * 找到草稿箱中对应的内容
   */
  private void addDraftBox() {
    // Keeps only saved draft records whose path matches a file in the user's draft folder, writes
    // that filtered list back and stores its size on the tile. Example: three files and records
    // for two of them give a count of 2. With no records or no files, the stored list is cleared
    // instead.
    darftList = new ArrayList<>();
    darfBoxVideoList = SharedPreferenceUtil.getDarftBoxVideo();
    // The folder path includes the login user's id, so only that account's draft files are listed.
    mDrafts = RxFileTool.listFilesInDir(Constants.DRAFTPATH+ "/"+ SharedPreferenceUtil.getLoginUser().getId());
    VideoBean videoBean = new VideoBean();
    if (darfBoxVideoList != null &&mDrafts !=null && mDrafts.size()>0) {
      for (int i=0;i<mDrafts.size();i++){
        for (int y=0;y<darfBoxVideoList.size();y++){
          if (mDrafts.get(i).getPath().equals(darfBoxVideoList.get(y).getPath())){
            darftList.add(darfBoxVideoList.get(y));
          }
        }
      }

      SharedPreferenceUtil.setDarftVideoLists(darftList);

      videoBean.setLook_number(darftList.size());
    } else {
      SharedPreferenceUtil.clearDarftVideoList();
      videoBean.setWatch_number(0L);
    }

    // The tile is a blank VideoBean carrying only the count, inserted at index 0 so fetched videos
    // follow it.
    list.add(0, videoBean);
  }


  @Override
  public void initData() {
    super.initData();
  }


  @Override
  public void onMyVideoListLoad(UserVideoListBean bean, boolean loadMore) {
    MyLog.i("ynyn_video", "获取到我的作品列表数据：" + bean.toString());
    // A first-page load (loadMore false) empties the list, which makes the next check add a fresh
    // draft tile.
    if (!loadMore) {
      list.clear();
    }

    if (list.isEmpty()) {
      addDraftBox();
    }

    // With number 9, a page of 9 items leaves load-more enabled, while a page of 4 ends it.
    if (bean.getDatas().size() < number) {
      refresh.setNoMoreData(true);
    } else {
      refresh.setNoMoreData(false);
    }
    list.addAll(bean.getDatas());
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onResume() {
    super.onResume();


    Pair<Integer, Integer> widthAndHeight = measurePageWidthAndHeight(getActivity());
    adapter.updateWidthAndHeight(widthAndHeight.first, widthAndHeight.second);

    // The item size update above runs even when logged out; everything after it needs a logged-in
    // user.
    if (SharedPreferenceUtil.getLogin() == false) {
      return;
    }

    // Teenager mode hides the grid and shows its notice layout instead, but the fetch below still
    // runs.
    if (SharedPreferenceUtil.getLoginUser().isTeenagers_status()) {
      llTeenager.setVisibility(View.VISIBLE);
      refresh.setVisibility(View.GONE);
    } else {
      llTeenager.setVisibility(View.GONE);
      refresh.setVisibility(View.VISIBLE);
    }

    // page restarts at 1, so the next onLoadMore continues from page 2.
    page = 1;
    mPresenter.cleanAllOb();
    mPresenter.getMyVideoList(typeUrl, String.valueOf(page), String.valueOf(number), false);
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, View view, int position) {
    // Ignores a tap on a row the list no longer holds, e.g. after a delete shrank it.
    if (list.size() <= 0 || list.size()-1 < position) {
      return;
    }

    // Deleted items and rejected items (audit status -1) do not open the player; each gets the
    // dialog with its matching text.
    if (list.get(position).isDel_flag() == true) {
      showDeleteVideo(position, true);
      return;
    }

    if (-1 == list.get(position).getAudit_status()) {
      showDeleteVideo(position, false);
      return;
    }
    // 草稿箱点击处理
    if (position == 0) {
      Intent intent = new Intent(mActivity, JDCDraftBoxActivity.class);
      startActivity(intent);
    } else {
      // The player receives a copy without the draft tile and without deleted or rejected items,
      // so positions in the copy differ from list positions.
      List<VideoBean> videoBeans = new ArrayList<>(list);
      videoBeans.remove(0);
      Iterator<VideoBean> iterator = videoBeans.iterator();
      while (iterator.hasNext()) {
        VideoBean bean = iterator.next();
        if (!bean.isDel_flag() && bean.getAudit_status() != -1) {
          continue;
        } else {
          iterator.remove();
        }
      }

      // The index is found by id in the filtered copy. Example: list [tile, A, B deleted, C] and a
      // tap on C at 3 give the copy [A, C] and index 1.
      int index = position;
      for (int i = 0; i < videoBeans.size(); i++) {
        if (list.get(position).getId()==videoBeans.get(i).getId()) {
          index = i;
        }
      }


      Pair<Integer, Integer> widthAndHeight = measurePageWidthAndHeight(getActivity());
      // The thumbnail URL is sized to the measured page width and height, the same values passed
      // to the player.
      String thumbUrl = videoBeans.get(index).getSrc_mp4_address_thumb(widthAndHeight.first, widthAndHeight.second);
      JDCPlayerActivity.jumpTo(mActivity, SharedPreferenceUtil.getLoginUser(), videoBeans, index, view, thumbUrl, widthAndHeight.first, widthAndHeight.second,JDCPlayerActivity.TYPE_MYVIDEO);
    }
  }


  private void showDeleteVideo(int position, boolean deleted) {
    final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
    Window window = dialog.getWindow();
    Display display = getActivity().getWindowManager().getDefaultDisplay();
    window.setGravity(Gravity.CENTER);

    WindowManager.LayoutParams params = window.getAttributes();
    // The dialog is 80% of the display width, e.g. 1080 px gives 864.
    params.width = (int) (display.getWidth() * 0.8);
    window.setAttributes(params);
    dialog.show();
    // The content view is set after show, and the views below are looked up in it, so they exist
    // only from this point.
    dialog.setContentView(R.layout.dialog_video_delete);
    TextView title = dialog.findViewById(R.id.tv_dialog_title);
    TextView content = dialog.findViewById(R.id.tv_dialog_content);
    if (deleted) {
      title.setText(getResources().getString(R.string.del_video_title));
      content.setText(getResources().getString(R.string.del_video_content));
    } else {
      title.setText(getResources().getString(R.string.invalid_video_title));
      content.setText(getResources().getString(R.string.invalid_video_content));
    }
    TextView cancel = dialog.findViewById(R.id.tv_cancel);
    TextView delete = dialog.findViewById(R.id.tv_delete);


    cancel.setOnClickListener(view -> {
      dialog.dismiss();
    });

    delete.setOnClickListener(view -> {
      deleteVideo(position);
      dialog.dismiss();
    });
  }

  private void deleteVideo(int position) {
    // Stored so the success callback knows which row to drop; the presenter receives the item's id
    // as a string.
    this.position = position;
    mPresenter.deleteVideo(String.valueOf(list.get(position).getId()));
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Increments before requesting, so the first load-more after onResume asks for page 2.
    ++page;
    mPresenter.getMyVideoList(typeUrl, String.valueOf(page), String.valueOf(number), true);
  }

  @Override
  public void deleteVideo() {
    MineToast.info("删除视频成功");
    // Removes the row saved by the last delete tap and redraws the whole grid.
    list.remove(position);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void finishLoading(boolean loadMore) {
    // loadMore selects which indicator to stop, matching the flag the request was made with.
    if (loadMore) {
      refresh.finishLoadMore();
    } else {
      refresh.finishRefresh();
    }
  }
}
