/*
 * Declares the contract between the user main screen and its presenter: the presenter requests
 * adverts, the user profile, plus membership and third-party bind state, and reports back through
 * the view callbacks, including reLogin when the session is rejected.
 */
package com.quaterio.ynyn.module.user.userMain;

import androidx.fragment.app.FragmentActivity;

import com.quaterio.ynyn.bean.LoginBindState;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import java.util.List;

public interface UserMainFragmentConstants {
    interface MvpView extends AbstractContentView<UserBean> {
        void initDefaultAdvertBanne();

        void loadInitAdvert();

        void getLoginBindState(LoginBindState data);
        void reLogin();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        List<String> initAdvertImagsUrl();

        void strAdvertWebAty(FragmentActivity activity, int postion);

        void getAdvertInfo();

        void getUserInfo();
        void getPlusList();

        void getLoginBindState();
    }
}
