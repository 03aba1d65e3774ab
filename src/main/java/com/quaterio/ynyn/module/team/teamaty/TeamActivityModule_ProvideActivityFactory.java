/*
 * Hands the team screen's view to the dependency graph. Both get() and the static provideActivity
 * ask TeamActivityModule for it on each call, and neither keeps the result.
 */
package com.quaterio.ynyn.module.team.teamaty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamActivityModule_ProvideActivityFactory
    implements Factory<TeamActivityConstants.MvpView> {
  private final TeamActivityModule module;

  public TeamActivityModule_ProvideActivityFactory(TeamActivityModule module) {
    this.module = module;
  }

  @Override
  public TeamActivityConstants.MvpView get() {
    return provideActivity(module);
  }

  public static TeamActivityModule_ProvideActivityFactory create(TeamActivityModule module) {
    return new TeamActivityModule_ProvideActivityFactory(module);
  }

  public static TeamActivityConstants.MvpView provideActivity(TeamActivityModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a missing view fails as soon as the graph asks for it.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
