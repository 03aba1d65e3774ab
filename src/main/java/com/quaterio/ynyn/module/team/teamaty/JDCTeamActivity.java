/*
 * Shows one user's recommender and team counts. initComponent builds the Dagger graph and injects
 * mPresenter, so it must run before initData uses the presenter. initView reads the intent extras
 * to choose userId and the title, initData starts both requests, and the presenter answers through
 * onRecommendLoad, onDataLoad or, on an auth failure, reLogin.
 */
package com.quaterio.ynyn.module.team.teamaty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.TeamBean;
import com.quaterio.ynyn.bean.TeamInfoBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.vondear.rxtool.RxActivityTool;

/**
 * 战队: the recommender and the team of a user. Extra "teamType" 0 shows the logged-in user's
 * (mine tab), 1 the author's passed as "userBean" (author page).
 */
public class JDCTeamActivity extends AbstractMvpActivity<TeamActivityConstants.MvpView, TeamActivityConstants.MvpPresenter>
        implements TeamActivityConstants.MvpView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_recommender_head)
    ImageView imgRecommenderHead;
    @BindView(R.id.tv_recommender_name)
    TextView tvRecommenderName;
    @BindView(R.id.tv_recommender_id)
    TextView tvRecommenderId;
    @BindView(R.id.tv_team_member_number)
    TextView tvTeamMemberNumber;
    @BindView(R.id.tv_direct_number)
    TextView tvDirectNumber;

    /**
     * null asks the server for the logged-in user's team.
     */
    private String userId;

    @Override
    public void initComponent() {
        // The module receives this activity as the MvpView, so the injected presenter reports back
        // to this same instance.
        DaggerTeamActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .teamActivityModule(new TeamActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @OnClick(R.id.layout_top_back)
    public void onClickedView(View view) {
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra reads as 0, so a plain launch shows the logged-in user's team.
        int teamType = getIntent().getIntExtra("teamType", 0);
        UserBean userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        // teamType 1 without a userBean falls back to the mine title and leaves userId null, so
        // both requests fetch the logged-in user's data.
        if (teamType == 1 && userBean != null) {
            userId = userBean.getId();
            // team_title_other is a format string filled with the author's nickname.
            tvTitle.setText(getResources().getString(R.string.team_title_other, userBean.getNickName()));
        } else {
            tvTitle.setText(R.string.team_title_mine);
        }
    }

    @Override
    public void initData() {
        // The two requests run independently, and their callbacks may arrive in either order; each
        // one fills only its own views.
        mPresenter.getMyRecommend(userId);
        mPresenter.getMyTeam(userId);
    }

    @Override
    public void onRecommendLoad(TeamBean teamBean) {
        // A null or empty id counts as no recommender: the name shows the no-recommender text, the
        // ID line is hidden and the head image is left unchanged.
        if (teamBean.getId() == null || teamBean.getId().isEmpty()) {
            tvRecommenderName.setText(R.string.team_no_recommender);
            tvRecommenderId.setVisibility(View.GONE);
        } else {
            tvRecommenderName.setText(teamBean.getNick_name());
            // Example: an id_number of 1024 shows as "ID:1024"; the line is made visible again in
            // case an earlier answer hid it.
            tvRecommenderId.setText("ID:" + teamBean.getId_number());
            tvRecommenderId.setVisibility(View.VISIBLE);
            GlideUtil.addImage(this, teamBean.getImage(), imgRecommenderHead, R.mipmap.user_default);
        }
    }

    @Override
    public void onDataLoad(TeamInfoBean teamInfoBean) {
        // Both counts fill format strings, so the label wording lives in the string resources.
        tvTeamMemberNumber.setText(getResources().getString(R.string.team_member_number, teamInfoBean.getTeam_number()));
        tvDirectNumber.setText(getResources().getString(R.string.team_direct_number, teamInfoBean.getDirect_number()));
    }

    @Override
    public void reLogin() {
        // The presenter has already cleared the stored token, login flag and user before calling
        // this.
        RxActivityTool.skipActivity(this, JDCLoginActivity.class);
    }
}
