/*
 * Builds the object graph for the goods screen: it wires the module's factories into providers and
 * injects the resulting presenter into JDCGoodsActivity. The CompositeDisposable, view and
 * presenter providers are wrapped in DoubleCheck, so each value is created once per component
 * instance. HttpServiceManager is instead fetched from AppComponent on every request. A component
 * can only be created through Builder, which requires both the module and the AppComponent.
 */
package com.quaterio.ynyn.module.goods;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerGoodsActivityComponent implements GoodsActivityComponent {
  private Provider<GoodsActivityConstants.MvpView> provideActivityProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<GoodsActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerGoodsActivityComponent(GoodsActivityModule goodsActivityModuleParam,
      AppComponent appComponentParam) {
    initialize(goodsActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final GoodsActivityModule goodsActivityModuleParam,
      final AppComponent appComponentParam) {
    this.provideCompositeDisposableProvider = DoubleCheck.provider(GoodsActivityModule_ProvideCompositeDisposableFactory.create(goodsActivityModuleParam));
    this.provideActivityProvider = DoubleCheck.provider(GoodsActivityModule_ProvideActivityFactory.create(goodsActivityModuleParam));
    this.httpServiceManagerProvider = new HttpServiceManagerProvider(appComponentParam);
    // This line must come after the three providers above, because the presenter factory captures
    // them as they are now; a null provider would fail on the first get.
    this.providePresenterProvider = DoubleCheck.provider(GoodsActivityModule_ProvidePresenterFactory.create(goodsActivityModuleParam, provideCompositeDisposableProvider, provideActivityProvider, httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCGoodsActivity jdcGoodsActivity) {
    injectJDCGoodsActivity(jdcGoodsActivity);
  }

  private JDCGoodsActivity injectJDCGoodsActivity(JDCGoodsActivity instance) {
    // The first call creates the presenter through the module; later injections through the same
    // component get that cached instance.
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // Throws NullPointerException with this message if AppComponent returns null.
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private GoodsActivityModule goodsActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder goodsActivityModule(GoodsActivityModule goodsActivityModule) {
      // A null argument fails here, at once, rather than later at build time.
      this.goodsActivityModule = Preconditions.checkNotNull(goodsActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GoodsActivityComponent build() {
      // Throws IllegalStateException if the matching setter was never called.
      Preconditions.checkBuilderRequirement(goodsActivityModule, GoodsActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGoodsActivityComponent(goodsActivityModule, appComponent);
    }
  }
}
