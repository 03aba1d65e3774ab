/*
 * Runs the recommender and team requests through TeamApi and hands the results to the view. Each
 * call builds its body with createParams, composes bindOb, passes the subscription to
 * bindRxCycleLife in onBegin, and forwards data to onRecommendLoad or onDataLoad. Both error paths
 * share onRequestError, which either logs the user out and asks for a new login or shows the
 * server's message. onDestroy drops the view reference.
 */
package com.quaterio.ynyn.module.team.teamaty;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.TeamBean;
import com.quaterio.ynyn.bean.TeamInfoBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.TeamApi;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractPresenterImpl;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/************************************************
 * 类描述：战队 presenter层
 ************************************************/
public class TeamPresenter extends AbstractPresenterImpl<TeamActivityConstants.MvpView> implements TeamActivityConstants.MvpPresenter {
    /**
     * Taken once in the constructor, and both requests share it.
     */
    private TeamApi teamApi;

    public TeamPresenter(CompositeDisposable mCompositeDisposable, TeamActivityConstants.MvpView view, HttpServiceManager httpServiceManager) {
        super(mCompositeDisposable, view);
        teamApi = httpServiceManager.getTeamApi();
    }

    @Override
    public void getMyRecommend(String userId) {
        // The header and body are built anew for every call, so each request carries the values
        // current at the moment it is made.
        teamApi.getMyRecommend("v1", createHeader(), createRequestBody(createParams(userId)))
                .compose(bindOb())
                .subscribe(new SimpleOb<TeamBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        // The subscription is handed to the base class's lifecycle binding as soon
                        // as it starts, before any data arrives.
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(TeamBean teamBean) {
                        mView.onRecommendLoad(teamBean);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // The failure is logged under the ynyn_video tag, then goes through the
                        // shared error handling.
                        MyLog.i("ynyn_video", "推荐人请求失败:" + errorResult.getMsg());
                        onRequestError(errorResult);
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    @Override
    public void getMyTeam(String userId) {
        teamApi.getMyTeam("v1", createHeader(), createRequestBody(createParams(userId)))
                .compose(bindOb())
                .subscribe(new SimpleOb<TeamInfoBean>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxCycleLife(d);
                    }

                    @Override
                    public void onData(TeamInfoBean teamInfoBean) {
                        mView.onDataLoad(teamInfoBean);
                    }

                    @Override
                    public void onError(ErrorResult errorResult) {
                        // Same handling as the recommender request, with its own log message.
                        MyLog.i("ynyn_video", "战队请求失败:" + errorResult.getMsg());
                        onRequestError(errorResult);
                    }

                    @Override
                    public void onEnd() {
                    }
                });
    }

    /**
     * Body of both calls: user_id only when another user's team is asked for.
     */
    private Map<String, Object> createParams(String userId) {
        Map<String, Object> map = new HashMap<>();
        // Example: null gives an empty map and a body with no user_id; "42" gives {user_id=42}.
        if (userId != null) {
            map.put("user_id", userId);
        }
        return map;
    }

    /**
     * An auth failure clears the stored token, login flag and user before reLogin; other errors
     * show the server's message.
     */
    private void onRequestError(ErrorResult errorResult) {
        if (errorResult.isAuthFailed()) {
            // The token, login flag and user are all reset before reLogin, so the login screen
            // opens with nothing stored; the user is replaced by an empty UserBean, not null.
            SharedPreferenceUtil.setJWT("");
            SharedPreferenceUtil.setLogin(false);
            SharedPreferenceUtil.setLoginUser(new UserBean());
            mView.reLogin();
        } else {
            // Any error that is not an auth failure shows the server's message as a toast.
            mView.showErrorToast(errorResult.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        // The base class cleanup runs first, then the activity reference is dropped so the
        // presenter no longer holds the destroyed screen.
        super.onDestroy();
        this.mView = null;
    }
}
