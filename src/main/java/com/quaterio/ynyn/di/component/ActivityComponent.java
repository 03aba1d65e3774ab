/*
 * Dagger component interface for activity-scoped injection. It depends on AppComponent for shared
 * bindings and on ActivityModule for the Activity itself. It exposes that Activity and declares
 * one inject method for each activity type it can fill. Dagger generates DaggerActivityComponent
 * from this declaration. Each activity builds that implementation with an ActivityModule and the
 * app's AppComponent, then passes itself to the matching inject method.
 */
package com.quaterio.ynyn.di.component;

import android.app.Activity;

import com.quaterio.ynyn.di.module.ActivityModule;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.module.login.CountryChoose.JDCCountryChooseActivity;
import com.quaterio.ynyn.module.login.TaiMuGuRegister.JDCTaiMuGuRegisterActivity;
import com.quaterio.ynyn.module.user.bindTmg.JDCBindTMGActivity;
import com.quaterio.ynyn.module.user.young.JDCTeenagersActivity;
import com.quaterio.ynyn.module.user.young.JDCTeenagersUtilActivity;
import com.quaterio.ynyn.module.shop.JDCShopWepViewActivity;
import com.quaterio.ynyn.module.webview.JDCLifeServiceActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.shortvideo.JDCAddLocationActivity;
import com.quaterio.ynyn.shortvideo.JDCAddTagActivity;
import com.quaterio.ynyn.shortvideo.JDCMusicListActivity;
import com.quaterio.ynyn.shortvideo.JDCMyFriendActivity;
import com.quaterio.ynyn.shortvideo.JDCPlaybackActivity;
import com.quaterio.ynyn.shortvideo.JDCVideoFrameActivity;
import com.quaterio.ynyn.shortvideo.JDCVideoTrimActivity;

import dagger.Component;

/**
 * The scope annotation pins scoped bindings to one component instance. Listing AppComponent as a
 * dependency lets this component use only what AppComponent exposes through its own methods.
 */
@ActivityScope //自定义Scop声明的注解
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Returns the Activity bound by ActivityModule, so code injected here can ask for the Activity
     * without holding it itself.
     */
    Activity getActivity();
    void inject(JDCCountryChooseActivity jdcCountryChooseActivity);

    void inject(JDCTaiMuGuRegisterActivity jdcTaiMuGuRegisterActivity);

    void inject(JDCTeenagersActivity jdcTeenagersActivity);

    void inject(JDCTeenagersUtilActivity jdcTeenagersUtilActivity);

    void inject(JDCLifeServiceActivity jdcLifeServiceActivity);

    void inject(JDCShopWepViewActivity jdcShopWepViewActivity);

    void inject(JDCBindTMGActivity jdcBindTMGActivity);

    void inject(JDCPlaybackActivity jdcPlaybackActivity);

    void inject(JDCMusicListActivity jdcMusicListActivity);

    void inject(JDCAddTagActivity jdcAddTagActivity);

    void inject(JDCMyFriendActivity jdcMyFriendActivity);

    void inject(JDCWebViewActivity jdcWebViewActivity);

    void inject(JDCAddLocationActivity jdcAddLocationActivity);
    void inject(JDCVideoFrameActivity jdcVideoFrameActivity);
    void inject(JDCVideoTrimActivity jdcVideoTrimActivity);

}
