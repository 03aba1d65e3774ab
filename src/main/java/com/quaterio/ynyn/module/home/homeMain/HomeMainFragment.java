/*
 * Hosts the two-page home pager and drives two reward features from a 300 ms poll and a
 * reward-video button. The poll checks the child pages for playing content and advances a circular
 * progress ring; a full ring plays the Lottie and asks the presenter for a reward, whose reply
 * updates the "n/8" count and the cap flag. The lucky-bag button plays a reward video ad, reports
 * the view, then runs a countdown shown in tvFdNum. onPause stops both streams and keeps a
 * cooldown backup that onResume uses to restart them.
 */
package com.quaterio.ynyn.module.home.homeMain;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.AdvertisingTimesBean;
import com.quaterio.ynyn.bean.GDPScore;
import com.quaterio.ynyn.bean.VideoAwardTimes;
import com.quaterio.ynyn.event.AnimEvent;
import com.quaterio.ynyn.event.RefreshAttentionEvent;
import com.quaterio.ynyn.event.RefreshHomeEvent;
import com.quaterio.ynyn.event.RefreshRecordEvent;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.home.PlayingStatusView;
import com.quaterio.ynyn.module.home.adapter.MainFragmentAdapter;
import com.quaterio.ynyn.module.home.subject.SubjectFragment;
import com.quaterio.ynyn.module.home.video.VideoFragment;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.ad.RewardVideoAdLoadHandler;
import com.quaterio.ynyn.widget.CircleProgressView;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.vondear.rxtool.RxActivityTool;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class HomeMainFragment extends AbstractMvpFragment<HomeMainFragmentConstants.MvpView,
        HomeMainFragmentConstants.MvpPresenter>
        implements HomeMainFragmentConstants.MvpView, RxHelper {


    /**
     * Asset names passed to the Lottie views; the treasure chest is swapped in when the count
     * reaches 8, the red envelope otherwise, the lucky bag is only for advertisingLottie.
     */
    private static final String TREASURE_CHEST_JSON="treasure_chest.json";
    private static final String RED_ENVELOPE_JSON="red_envelope.json";
    private static final String LUCKY_BAG_JSON="lucky_bag.json";
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_score)
    TextView rollingTextView;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottie;
    @BindView(R.id.lav_advertising)
    LottieAnimationView advertisingLottie;
    /**
     * Page order matters: index 0 is SubjectFragment and index 1 is VideoFragment, matching
     * btnAttention and btnRecord, and isPlayingAdOrVideo scans this list.
     */
    private List<Fragment> mList = new ArrayList<>();
    @BindView(R.id.circleProgressView)
    CircleProgressView circleProgressView;
    @BindView(R.id.layout_add_score)
    RelativeLayout layoutAddScore;
    @BindView(R.id.layout_num_notice)
    LinearLayout layoutNumNotice;
    @BindView(R.id.tv_advertScore)
    TextView tvAdvertScore;
    @BindView(R.id.ll_advertising)
    View llAdvertising;
    //播放状态常量（播放中）
    private static final int PLAY_STATUS_PLAYING = 3;
    //播放状态常量（未播放但已显示）
    private static final int PLAY_STATUS_STOP = 2;
    //播放状态常量（隐藏）
    private static final int PLAY_STATUS_HIDE = 1;
    /**
     * Period in milliseconds of the play-status poll; one progress point is added per tick while
     * content plays.
     */
    private static final long INTERVAL_TIME = 300;
    /**
     * The lucky-bag label itself carries the cooldown state: while its text contains this word,
     * clicks are refused and fresh counts go to rewardTimesBak instead of the label.
     */
    public static final String COOL_DOWN_HINT = "冷却中";
    /**
     * Progress ring value, written both by the poll and by the ring listener, reset to 0 after it
     * passes 100 or when a reward fires.
     */
    private volatile AtomicInteger currentProgress = new AtomicInteger(0);
    /**
     * Rewards counted toward the 8-step cycle, from onDataLoad and addReward; the Lottie end
     * listener reads it to choose the next animation.
     */
    private int num = 0;
    /**
     * True when the server reports the reward cap; the poll then reports hidden and the ring
     * stops. It is read on the interval's timer thread.
     */
    private volatile boolean isMax=false;
    private LoadingDialog loadingDialog;
    /**
     * Countdown kept across pause as (start millis, duration millis), so onResume can resume only
     * what remains.
     */
    private Pair<Long, Long> rewardCoolDownBak = Pair.create(0L, 0L); // (startTime, millis)
    /**
     * Label text to restore when a countdown ends or the fragment pauses.
     */
    private String rewardTimesBak = "0/3";  // 广告视频播放次数

    @BindView(R.id.btn_attention)
    RadioButton btnAttention;
    @BindView(R.id.btn_record)
    RadioButton btnRecord;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_fd_num)
    TextView tvFdNum;
    public static HomeMainFragment newInstance() {
        return new HomeMainFragment();
    }

    @Override
    public void initComponent() {
        // Builds the Dagger component from the app component and a module holding this view, then
        // injects fields such as mPresenter.
        DaggerHomeMainFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .homeMainFragmentModule(new HomeMainFragmentModule(this))
                .build()
                .inject(this);
    }



    @Override
    public void initData() {
            super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        //准备红包动画
        createLottie();
        //准备福袋动画
        createAdvertisingLottie();
        //准备进度条
        createProgress();
        //初始化fragment列表
        initFragment();
    }

    /**
     * Shows "+score", slides the view 200 px up over 2 s, and hides it after the same 2 s.
     */
    private void playingGetRewardAni(TextView view, String score) {
        view.setText(String.format(Locale.CHINESE, "%s%s", "+", score));
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -200);
        translateAnimation.setDuration(2000);
        view.setAnimation(translateAnimation);
        view.postDelayed(()->{
            view.setVisibility(View.INVISIBLE);
        },2000);

    }
    /**
     * Ring starts visible at 0 with a 10-unit stroke; the poll fades it out if playback is not
     * possible.
     */
    private void createProgress(){
        layoutAddScore.setVisibility(View.VISIBLE);
        //创建进度线条宽度
        circleProgressView.setBackWidth(10);
        //进度
        circleProgressView.setProgress(0);
    }

    /**
     * Wires the two child pages into the pager and keeps the radio buttons in step with swipes.
     */
    private void initFragment() {
        SubjectFragment subjectFragment = SubjectFragment.newInstance();
        VideoFragment videoFragment = VideoFragment.newInstance();
        mList.add(subjectFragment);
        mList.add(videoFragment);
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getChildFragmentManager(), mList);
        viewpager.setAdapter(mainFragmentAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Page 0 checks btnAttention, any other page checks btnRecord.
                if (i == 0){
                    btnAttention.setChecked(true);
                }else {
                    btnRecord.setChecked(true);
                }
            }
        });
        // Opens on the video page.
        viewpager.setCurrentItem(1);
    }
    //准备红包动画
    private void createLottie(){
        // Folder for image assets the Lottie JSON refers to.
        lottie.setImageAssetsFolder("images");
        lottie.setAnimation(RED_ENVELOPE_JSON);
        //重置动画为0
        lottie.setProgress(0);
        //暂停动画
        lottie.pauseAnimation();
        lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                MyLog.i("ynyn_video","Lottie动画开始播放");
            }

            // After each reward burst: hide the score text, rewind, and load the chest when the
            // count is 8 or the envelope otherwise, paused until the next full ring.
            @Override
            public void onAnimationEnd(Animator animator) {
                MyLog.i("ynyn_video","Lottie动画结束播放");
                //隐藏文字
                rollingTextView.setVisibility(View.INVISIBLE);
                //重置Lottie
                lottie.setProgress(0);
                //如果次数为8，将动画改为宝箱并隐藏次数
                if (num == 8) {
                    lottie.setAnimation(TREASURE_CHEST_JSON);
                    layoutNumNotice.setVisibility(View.INVISIBLE);
                }else {
                    lottie.setAnimation(RED_ENVELOPE_JSON);
                    layoutNumNotice.setVisibility(View.VISIBLE);
                }
                lottie.pauseAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                MyLog.i("ynyn_video","Lottie动画取消");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                MyLog.i("ynyn_video","Lottie动画重复播放");
            }
        });
    }
    //福袋动画
    private void createAdvertisingLottie(){
        // The lucky bag plays once here; onAdvertisingTimes rewinds and replays it on each
        // refresh.
        advertisingLottie.setImageAssetsFolder("images");
        advertisingLottie.setAnimation(LUCKY_BAG_JSON);
        //重置动画为0
        advertisingLottie.setProgress(0);
        //播放动画
        advertisingLottie.playAnimation();
        advertisingLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                MyLog.i("AdvertisingLottie","Lottie动画开始播放");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                MyLog.i("AdvertisingLottie","Lottie动画结束播放");

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                MyLog.i("AdvertisingLottie","Lottie动画取消");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                MyLog.i("AdvertisingLottie","Lottie动画重复播放");

            }
        });

    }
    /**
     * Handles the lucky-bag button and the two page tabs.
     */
    @OnClick({R.id.btn_attention, R.id.btn_record,R.id.ll_advertising})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_advertising:
            	// Refused while the label shows the cooldown word, so no ad is requested during a
            	// countdown.
            	if (!tvFdNum.getText().toString().contains(COOL_DOWN_HINT)) {
                    loadingDialog = new LoadingDialog(getActivity());
                    getRewardVideoData();
                } else {
                    MineToast.error("福袋冷却中,请稍后再试");
                }
                break;
            case R.id.btn_attention:
                viewpager.setCurrentItem(0);
                break;
            case R.id.btn_record:
                viewpager.setCurrentItem(1);
                break;
        }
    }
    /**
     * Loads and shows a reward video ad; the callbacks dismiss the loading dialog and report the
     * finished view.
     */
    private void getRewardVideoData(){
        RewardVideoAdLoadHandler.loadRewardVideoAdLoadHandler(getActivity(), new RewardVideoAdLoadHandler.CustomRewardVideoListener() {
            @Override
            public void onReward() {

            }

            // Flag 1 makes onAdvertisingTimes start a new cooldown; the +300 shown is a fixed
            // text, not a server value.
            @Override
            public void onADClose() {
                //更新播放次数（增加一次）
                mPresenter.getAdvertisingTimes(1);
                //播放领取奖励动画
                tvAdvertScore.setVisibility(View.VISIBLE);
                playingGetRewardAni(tvAdvertScore,"300");

            }

            // Guarded because the dialog may be null or already dismissed.
            @Override
            public void hideLoading() {
                if (null != loadingDialog && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }

            @Override
            public Activity getContext() {
                return getActivity();
            }
        });
    }

    /**
     * Counts down in the label once per second. A fresh call picks a random length from the reward
     * count; with a backup pair still running, only its remainder is used.
     */
    private void startRewardCoolDown(int currentRewardTimes, Pair<Long, Long> pair) {
        // 冷却时间
        long seconds = generateRandomRewardCoolDown(currentRewardTimes);

        long startTime = System.currentTimeMillis();

        // Example: pair (1000, 20000) at now 9000 gives (1000 + 20000 - 9000) / 1000 = 12 seconds;
        // integer division drops the partial second.
        if (pair != null && pair.first + pair.second > startTime) {
            // 使用上次冷却的剩余秒数
            seconds = (pair.first + pair.second - startTime) / 1000;
        }

        // onResume passes -1, which yields -1 here, so without an unfinished backup nothing
        // starts.
        if (seconds <= 0) {
            return;
        }
        // 备份旧数据
        rewardTimesBak = String.valueOf(tvFdNum.getText());
        rewardCoolDownBak = Pair.create(startTime, seconds * 1000);

        final long finalSeconds = seconds;
        // Emits 0 to finalSeconds - 1, the first at once; for 10 seconds the label reads 9 down to
        // 0, then onEnd restores the count.
        Observable.intervalRange(0, finalSeconds, 0, 1, TimeUnit.SECONDS)
                .compose(bindOb())
                .subscribe(new SimpleOb<Long>() {
                    @Override
                    public void onBegin(Disposable d) {
                        tvFdNum.setText(String.format("%s:%s", COOL_DOWN_HINT, finalSeconds - 1));
                        // Registered so clearRxLifeCycle in onPause cancels the countdown.
                        bindRxLifeCycle(d);
                    }

                    @Override
                    public void onData(Long aLong) {
                        tvFdNum.setText(String.format("%s:%s", COOL_DOWN_HINT, finalSeconds - 1 - aLong));
                    }

                    @Override
                    public void onError(ErrorResult error) {

                    }

                    @Override
                    public void onEnd() {
                        // Restores the count saved at start, or the newer one onAdvertisingTimes
                        // stored meanwhile.
                        tvFdNum.setText(rewardTimesBak);

                    }
                });
    }
    /**
     * Returns -1 for a negative count, 10 seconds for counts 0 and 1, else 15 to 20 seconds.
     */
    private int generateRandomRewardCoolDown(int currentRewardTimes) {
        if (currentRewardTimes < 0) {
            return -1;
        }

        Random random = new Random();
        if (currentRewardTimes <= 1) {
            return 10; // 次数不超过1时为10s
        }

        // nextInt(6) gives 0 to 5, so 15 to 20 seconds.
        return 15 + random.nextInt(6);
    }
    /**
     * Handles ad-view counts. Flag 0, sent from onResume, refreshes the lucky bag; flag 1, sent
     * after an ad closes, starts the cooldown.
     */
    @Override
    public void onAdvertisingTimes(AdvertisingTimesBean data, int requestFlag) {
        if (null != loadingDialog && loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (data == null) {
            return;
        }
        AdvertisingTimesBean.DataEntity dataEntity = data.getData();
        //刷新次数的情况
        if (0 == requestFlag && dataEntity != null) {
            //如果当前没有显示并且次数未达到总数，就播放动画
            if (dataEntity.getFinish_num() < dataEntity.getTotal_num() && llAdvertising.getVisibility() != View.VISIBLE) {
                // Fades the lucky bag in only when views remain and it is not already shown.
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
                llAdvertising.setAnimation(animation);
                llAdvertising.setVisibility(View.VISIBLE);
            }
            //如果广告显示的情况
            if (llAdvertising.getVisibility() == View.VISIBLE) {
                //播放动画
                advertisingLottie.setProgress(0);
                advertisingLottie.playAnimation();
                //设置显示文字为可见
                tvFdNum.setVisibility(View.VISIBLE);
                String num = String.format("%s/%s", dataEntity.getFinish_num(), dataEntity.getTotal_num());
                // During a countdown the new "finish/total" is stored for onEnd rather than
                // overwriting the timer.
                if (tvFdNum.getText().toString().contains(COOL_DOWN_HINT)) {
                    rewardTimesBak = num;
                } else {
                    tvFdNum.setText(num);
                }
                //如果当前播放次数达到总数，就播放隐藏动画（渐隐）
                if (dataEntity.getFinish_num() >= dataEntity.getTotal_num() && llAdvertising.getVisibility() != View.GONE) {
                    // Once finish reaches total, the bag fades out to GONE and stays hidden until
                    // a later refresh finds views left.
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_reward_ad_ani);
                    llAdvertising.setAnimation(animation);
                    llAdvertising.setVisibility(View.GONE);
                }
            }
        }
        //看完广告后开始冷却
        if (1 == requestFlag && dataEntity != null) {
            // Passing null ignores any backup, so a new random cooldown is started based on
            // finish_num, e.g. 1 gives 10 s, 2 gives 15 to 20 s.
            if (dataEntity.getFinish_num() <= dataEntity.getTotal_num()) {
                startRewardCoolDown(dataEntity.getFinish_num(), null);
            }
        }
    }

    /**
     * 接口失败
     *
     */
    @Override
    public void onError(String msg) {
        // Also dismisses the loading dialog so a failed request does not leave it showing.
        showErrorToast(msg);
        //停止加载
        if (null != loadingDialog && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Clears the cap and the ring, then asks the server for the current reward count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnimEvent event) {
        isMax = false;
        currentProgress.set(0);
        mPresenter.getRewardTimes();
    }
    /**
     * Forwards a home refresh to whichever page is showing: attention for page 0, record
     * otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReFreshEvent(RefreshHomeEvent event){
        if (null != event && event.isRefresh()){
            if (viewpager.getCurrentItem() == 0){
                EventBus.getDefault().post(new RefreshAttentionEvent(true));
            }else {
                EventBus.getDefault().post(new RefreshRecordEvent(true));
            }
        }
    }
    /**
     * Resets ring and Lottie to 0 and fades out the ring and count.
     */
    private void hideAnimProgress(){
        currentProgress.set(0);
        circleProgressView.setProgress(0);
        lottie.setProgress(0);
        if (layoutAddScore.getVisibility() != View.INVISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
            layoutAddScore.setAnimation(animation);
            layoutAddScore.setVisibility(View.INVISIBLE);
        }
        if (layoutNumNotice.getVisibility() != View.INVISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
            layoutNumNotice.setAnimation(animation);
            layoutNumNotice.setVisibility(View.INVISIBLE);
        }
        // Detaching the listener keeps a hidden ring from firing a reward.
        circleProgressView.setOnProgressListener(null);
    }
    /**
     * Called every tick while not hidden; reattaches the listener that hideAnimProgress removed.
     */
    private void showAnimProgress(){
        // Visibility checks keep the fade from restarting on every 300 ms tick.
        if (layoutAddScore.getVisibility() != View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
            layoutAddScore.setAnimation(animation);
            layoutAddScore.setVisibility(View.VISIBLE);
        }
        if (layoutNumNotice.getVisibility() != View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
            layoutNumNotice.setAnimation(animation);
            layoutNumNotice.setVisibility(View.VISIBLE);
        }
        circleProgressView.setOnProgressListener(listener);
    }
    /**
     * True if any child page implementing PlayingStatusView reports playing; others are skipped.
     */
    private boolean isPlayingAdOrVideo() {
        if (mList == null) {
            return false;
        }
        for (Fragment item : mList) {
            if (!(item instanceof PlayingStatusView)) {
                continue;
            }

            PlayingStatusView playingAdOrVideoFragment = (PlayingStatusView) item;
            if (playingAdOrVideoFragment.isPlayingAdOrVideo()) {
                return true;
            }
        }

        return false;
    }
    /**
     * Reacts to ring progress: at 5 it hides the last score text, at the end it plays the Lottie,
     * requests a reward, and resets the ring.
     */
    private CircleProgressView.OnProgressListener listener = new CircleProgressView.OnProgressListener() {

        @Override
        public void onProgressListener(int mProgress, boolean end) {
            if (mProgress == 5) {
                rollingTextView.setVisibility(View.INVISIBLE);
            }
            if (end) {
                //播放红包动画
                lottie.playAnimation();
                //请求触发奖励接口
                mPresenter.getLookReward();
                circleProgressView.setProgress(0);
                currentProgress.set(0);
            }
        }
    };
    /**
     * Result of getRewardTimes: below the cap it sets the count and Lottie via setAwardTimes; at
     * the cap it only sets isMax so the next tick hides the ring.
     */
    @Override
    public void onDataLoad(VideoAwardTimes data) {
       if (data==null){
           return;
       }
       if (data.notMax()){
           num = data.getReqtimes();
           setAwardTimes(num);
           isMax = false;
       }else {
           isMax = true;
       }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始启动动画检测
        startCheckPlayStatus();
        // Resumes only a cooldown left unfinished at pause.
        startRewardCoolDown(-1, rewardCoolDownBak);

        // Logged-out users get no lucky bag; logged-in ones refresh counts with flag 0.
        if (SharedPreferenceUtil.getLogin()) {
            //更新一次广告播放次数
            mPresenter.getAdvertisingTimes(0);
        }else {
            llAdvertising.setVisibility(View.GONE);
        }
    }

    /**
     * 8 shows the chest with "8/8" and hides the count, 9 shows the envelope with "0/8", any other
     * n shows the envelope and "n/8".
     */
    private void setAwardTimes(int num) {
        switch (num) {
            case 8:
                if (null != lottie) {
                    lottie.setAnimation(TREASURE_CHEST_JSON);
                    lottie.setProgress(0);
                }
                if (null != layoutNumNotice) {
                    layoutNumNotice.setVisibility(View.INVISIBLE);
                }
                if (tvNum != null) {
                    tvNum.setText(String.format(Locale.CHINESE, "%d/8",num));
                }
                break;
            // 9 is shown as 0, starting a new cycle.
            case 9:
                if (null != lottie) {
                    lottie.setAnimation(RED_ENVELOPE_JSON);
                    lottie.setProgress(0);
                }
                if (null != layoutNumNotice) {
                    layoutNumNotice.setVisibility(View.VISIBLE);
                }
                if (tvNum != null) {
                    tvNum.setText(String.format(Locale.CHINESE, "%d/8",0));
                }
                break;
            default:
                if (null != lottie) {
                    lottie.setAnimation(RED_ENVELOPE_JSON);
                    lottie.setProgress(0);
                }
                if (null != layoutNumNotice) {
                    layoutNumNotice.setVisibility(View.VISIBLE);
                }
                if (tvNum != null) {
                    tvNum.setText(String.format(Locale.CHINESE, "%d/8",num));
                }
                break;
        }
    }

    @Override
    public void reLogin() {
        RxActivityTool.skipActivity(getActivity(), JDCLoginActivity.class);
    }

    /**
     * Reward reply: state "0" updates the count and shows "+conNum"; any other non-null state sets
     * isMax.
     */
    @Override
    public void addReward(GDPScore gdpScore) {
        MyLog.i("ynyn_video","获取贡献度的返回："+gdpScore.toString());
        //状态为空时直接返回
        if (gdpScore.getState() == null) {
            MyLog.i("ynyn_video","获取到的状态为空");
            return;
        }
        //如果是0
        if ("0".equals(gdpScore.getState())) {
            // "9" maps to 0, as in setAwardTimes.
            if ("9".equals(gdpScore.getReqtimes())) {
                num = 0;
            } else {
                // Integer.parseInt throws NumberFormatException on non-numeric reqtimes.
                num = Integer.parseInt(gdpScore.getReqtimes());
            }
            //执行动画并刷新状态
            if (tvNum != null) {
                tvNum.setText(String.format(Locale.CHINESE, "%d/8",num));
            }
            rollingTextView.setVisibility(View.VISIBLE);
            playingGetRewardAni(rollingTextView,gdpScore.getConNum());
            //更新isMax状态
            isMax=false;
        }else {
            MyLog.i("ynyn_video","观看视频贡献度达到上限");
            // The next poll tick then reports hidden and fades the ring out.
            isMax=true;
        }
    }

    /**
     * Fetches reward counts once, then every 300 ms maps cap, login and playback into a status
     * that moves the ring.
     */
    private void startCheckPlayStatus() {
        //开始检测Lottie动画是否能播放
        mPresenter.getRewardTimes();
        //每300毫秒一次
        Observable.interval(0, INTERVAL_TIME, TimeUnit.MILLISECONDS)
            .flatMap(i -> {
                //如果当前封顶了，或者当前没有登录，返回隐藏
                if (isMax || !SharedPreferenceUtil.getLogin()){
                    // Priority order: capped or logged out hides, else playing content advances,
                    // else the ring stays visible without moving.
                    return Observable.just(PLAY_STATUS_HIDE);
                }
                //如果当前有播放内容的界面，返回播放中
                if (isPlayingAdOrVideo()) {
                    return Observable.just(PLAY_STATUS_PLAYING);
                }
                //否则返回暂停
                return Observable.just(PLAY_STATUS_STOP);
            })
            .compose(bindOb())
                .subscribe(new SimpleOb<Integer>() {
                    @Override
                    public void onBegin(Disposable d) {
                        bindRxLifeCycle(d);
                    }

                    @Override
                    public void onData(Integer playStatus) {
                        if (playStatus != null) {
                            switch (playStatus) {
                                case PLAY_STATUS_PLAYING:
                                    showAnimProgress();
                                    // Progress wraps after 100: tick 101 resets to 0, so a full
                                    // turn takes about 100 ticks, 30 seconds.
                                    if (currentProgress.addAndGet(1) > 100) {
                                        currentProgress.set(0);
                                    }
                                    circleProgressView.setProgress(currentProgress.get());
                                    break;
                                case PLAY_STATUS_STOP:
                                    showAnimProgress();
                                    break;
                                case PLAY_STATUS_HIDE:
                                    hideAnimProgress();
                                    break;
                                default:
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorResult error) {

                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    @Override
    public void onPause() {
        // Restores the count before clearRxLifeCycle cancels a countdown so the label is not
        // frozen; rewardCoolDownBak stays for onResume.
        tvFdNum.setText(rewardTimesBak);
        clearRxLifeCycle();
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected boolean needEventBus() {
        // Enables registration for the @Subscribe handlers above.
        return true;
    }


}
