/*
 * Dagger Factory whose get() calls the static helper, which calls DbModule.providesAppDatabase and
 * null-checks the database before returning it.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.db.BaseAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvidesAppDatabaseFactory implements Factory<BaseAppDatabase> {
  private final DbModule module;

  public DbModule_ProvidesAppDatabaseFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public BaseAppDatabase get() {
    return providesAppDatabase(module);
  }

  public static DbModule_ProvidesAppDatabaseFactory create(DbModule module) {
    return new DbModule_ProvidesAppDatabaseFactory(module);
  }

  public static BaseAppDatabase providesAppDatabase(DbModule instance) {
    // If AppDatabaseHolder.getCacheDatabase returns null, this throws NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNull(instance.providesAppDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
