/*
 * Supplies the base activity with the layout activity_friends_main, turns its title option off and
 * fills the layout's own title view in initView. One onViewClicked, bound by ButterKnife to five
 * ids, switches on the tapped view's id to either close this screen or open one of four others.
 */
package com.quaterio.ynyn.module.friends.friendsmain;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.module.hot.HotInviter.JDCHotInviterActivity;
import com.quaterio.ynyn.module.scan.JDCScanQRActivity;
import com.quaterio.ynyn.module.user.mycard.JDCMyCardActivity;
import com.quaterio.ynyn.root.AbstractActivity;
import com.quaterio.ynyn.shortvideo.JDCMyFriendActivity;
import com.vondear.rxtool.RxActivityTool;

/**
 * 添加朋友: the ways to find friends — scan a card, show my card, invite by link, and the friend
 * list.
 */
public class JDCFriendsMainActivity extends AbstractActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_main;
    }

    @Override
    protected boolean isShowTitle() {
        // Returns false because this screen shows the title view from its own layout, filled in
        // initView.
        return false;
    }

    @Override
    protected void initView() {
        title.setText(R.string.friends_main_title);
    }

    @OnClick({R.id.back, R.id.layout_scan, R.id.layout_card, R.id.layout_invite, R.id.layout_friends})
    public void onViewClicked(View view) {
        // Only the five ids in @OnClick reach this switch, so there is no default branch.
        switch (view.getId()) {
            case R.id.back:
                // finish closes only this screen and returns to whatever started it.
                finish();
                break;
            case R.id.layout_scan:
                // Scan, invite and friends open through RxActivityTool.skipActivity with a target
                // class; the card screen uses JDCMyCardActivity's own jumpTo instead.
                RxActivityTool.skipActivity(this, JDCScanQRActivity.class);
                break;
            case R.id.layout_card:
                JDCMyCardActivity.jumpTo(this);
                break;
            case R.id.layout_invite:
                RxActivityTool.skipActivity(this, JDCHotInviterActivity.class);
                break;
            case R.id.layout_friends:
                RxActivityTool.skipActivity(this, JDCMyFriendActivity.class);
                break;
        }
    }
}
