/*
 * Dagger-generated implementation of ActivityComponent. The Builder collects an ActivityModule and
 * an AppComponent, checks both are present, and constructs the component. The constructor then
 * wraps the module's Activity factory in a caching provider. Each inject call routes to a private
 * helper that sets the activity's RetrofitHelper, obtained from AppComponent, through that
 * activity's MembersInjector. Activities with no injected members get empty inject bodies.
 */
package com.quaterio.ynyn.di.component;

import android.app.Activity;

import com.quaterio.ynyn.di.module.ActivityModule;
import com.quaterio.ynyn.di.module.ActivityModule_ProvideActivityFactory;
import com.quaterio.ynyn.module.login.CountryChoose.JDCCountryChooseActivity;
import com.quaterio.ynyn.module.login.TaiMuGuRegister.JDCTaiMuGuRegisterActivity;
import com.quaterio.ynyn.module.login.TaiMuGuRegister.JDCTaiMuGuRegisterActivity_MembersInjector;
import com.quaterio.ynyn.module.user.bindTmg.JDCBindTMGActivity;
import com.quaterio.ynyn.module.user.bindTmg.JDCBindTMGActivity_MembersInjector;
import com.quaterio.ynyn.module.user.young.JDCTeenagersActivity;
import com.quaterio.ynyn.module.user.young.JDCTeenagersActivity_MembersInjector;
import com.quaterio.ynyn.module.user.young.JDCTeenagersUtilActivity;
import com.quaterio.ynyn.module.shop.JDCShopWepViewActivity;
import com.quaterio.ynyn.module.webview.JDCLifeServiceActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity_MembersInjector;
import com.quaterio.ynyn.shortvideo.JDCAddLocationActivity;
import com.quaterio.ynyn.shortvideo.JDCAddTagActivity;
import com.quaterio.ynyn.shortvideo.JDCAddTagActivity_MembersInjector;
import com.quaterio.ynyn.shortvideo.JDCMusicListActivity;
import com.quaterio.ynyn.shortvideo.JDCMusicListActivity_MembersInjector;
import com.quaterio.ynyn.shortvideo.JDCMyFriendActivity;
import com.quaterio.ynyn.shortvideo.JDCMyFriendActivity_MembersInjector;
import com.quaterio.ynyn.shortvideo.JDCPlaybackActivity;
import com.quaterio.ynyn.shortvideo.JDCPlaybackActivity_MembersInjector;
import com.quaterio.ynyn.shortvideo.JDCVideoFrameActivity;
import com.quaterio.ynyn.shortvideo.JDCVideoTrimActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerActivityComponent implements ActivityComponent {
  // Kept to fetch retrofitHelper on each injection, because this component only sees what
  // AppComponent exposes.
  private final AppComponent appComponent;

  // Created once in initialize and read by getActivity.
  private Provider<Activity> provideActivityProvider;

  // Private so instances can only come from the Builder, which has already rejected null
  // arguments.
  private DaggerActivityComponent(ActivityModule activityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(activityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck.provider caches the first result, so every getActivity call on this component
    // returns the same Activity instance.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  @Override
  public Activity getActivity() {
    // The first call creates the Activity through ActivityModule; later calls return the cached
    // instance.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(JDCPlaybackActivity jdcPlaybackActivity) {
    // The public inject methods delegate to private helpers that also return the instance, the
    // form Dagger uses so the helpers can be chained.
    injectJDCPlaybackActivity(jdcPlaybackActivity);
  }

  @Override
  public void inject(JDCMusicListActivity jdcMusicListActivity) {
    injectJDCMusicListActivity(jdcMusicListActivity);
  }

  @Override
  public void inject(JDCAddTagActivity jdcAddTagActivity) {
    injectJDCAddTagActivity(jdcAddTagActivity);
  }

  @Override
  public void inject(JDCMyFriendActivity jdcMyFriendActivity) {
    injectJDCMyFriendActivity(jdcMyFriendActivity);
  }

  @Override
  public void inject(JDCWebViewActivity jdcWebViewActivity) {
    injectJDCWebViewActivity(jdcWebViewActivity);
  }

  @Override
  public void inject(JDCTaiMuGuRegisterActivity jdcTaiMuGuRegisterActivity) {
    injectJDCTaiMuGuRegisterActivity(jdcTaiMuGuRegisterActivity);
  }

  @Override
  public void inject(JDCTeenagersActivity jdcTeenagersActivity) {
    injectJDCTeenagersActivity(jdcTeenagersActivity);
  }

  @Override
  public void inject(JDCBindTMGActivity jdcBindTMGActivity) {
    injectJDCBindTMGActivity(jdcBindTMGActivity);
  }

  private JDCPlaybackActivity injectJDCPlaybackActivity(JDCPlaybackActivity instance) {
    // retrofitHelper is fetched from AppComponent at injection time. A null result throws a
    // NullPointerException with the quoted message instead of leaving the field null.
    JDCPlaybackActivity_MembersInjector.injectRetrofitHelper(instance, Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));return instance;
  }

  private JDCMusicListActivity injectJDCMusicListActivity(JDCMusicListActivity instance) {
    JDCMusicListActivity_MembersInjector.injectRetrofitHelper(instance, Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));return instance;
  }

  private JDCAddTagActivity injectJDCAddTagActivity(JDCAddTagActivity instance) {
    JDCAddTagActivity_MembersInjector.injectRetrofitHelper(instance, Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));return instance;
  }

  private JDCMyFriendActivity injectJDCMyFriendActivity(JDCMyFriendActivity instance) {
    JDCMyFriendActivity_MembersInjector.injectRetrofitHelper(instance, Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));return instance;
  }

  private JDCWebViewActivity injectJDCWebViewActivity(JDCWebViewActivity instance) {
    JDCWebViewActivity_MembersInjector.injectRetrofitHelper(instance, Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));return instance;
  }

  private JDCTaiMuGuRegisterActivity injectJDCTaiMuGuRegisterActivity(
      JDCTaiMuGuRegisterActivity instance) {
    JDCTaiMuGuRegisterActivity_MembersInjector.injectRetrofitHelper(instance, Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));return instance;
  }

  private JDCTeenagersActivity injectJDCTeenagersActivity(JDCTeenagersActivity instance) {
    JDCTeenagersActivity_MembersInjector.injectRetrofitHelper(instance, Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));return instance;
  }

  private JDCBindTMGActivity injectJDCBindTMGActivity(JDCBindTMGActivity instance) {
    JDCBindTMGActivity_MembersInjector.injectRetrofitHelper(instance, Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));return instance;
  }

  // These activities have no injected members.
  @Override
  public void inject(JDCCountryChooseActivity jdcCountryChooseActivity) {
  }

  // Nothing to set for this activity, so the call is a no-op.
  @Override
  public void inject(JDCTeenagersUtilActivity jdcTeenagersUtilActivity) {
  }

  @Override
  public void inject(JDCLifeServiceActivity jdcLifeServiceActivity) {
  }

  @Override
  public void inject(JDCShopWepViewActivity jdcShopWepViewActivity) {
  }

  @Override
  public void inject(JDCAddLocationActivity jdcAddLocationActivity) {
  }

  @Override
  public void inject(JDCVideoFrameActivity jdcVideoFrameActivity) {
  }

  @Override
  public void inject(JDCVideoTrimActivity jdcVideoTrimActivity) {
  }

  // Fluent builder; each setter rejects null right away, and build checks that both parts were
  // supplied.
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModuleParam) {
      // checkNotNull throws a NullPointerException here, so a null module fails at the call site
      // rather than later in build.
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the missing class when a
     * setter was never called.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }
}
