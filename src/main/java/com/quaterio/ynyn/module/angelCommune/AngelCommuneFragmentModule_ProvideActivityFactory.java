/*
 * Adapts the module's provideActivity to a Provider of the view, so the component can fetch it on
 * demand and cache it. get calls the static provideActivity. That method throws
 * NullPointerException with a fixed message if the module returns null. create is how the
 * component builds this factory from its module.
 */
package com.quaterio.ynyn.module.angelCommune;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AngelCommuneFragmentModule_ProvideActivityFactory implements Factory<AngelCommuneFragmentConstants.AngelCommuneFragmentView> {
          private final AngelCommuneFragmentModule module;

          public AngelCommuneFragmentModule_ProvideActivityFactory(AngelCommuneFragmentModule module)  {
                    this.module = module;
          }

          @Override public AngelCommuneFragmentConstants.AngelCommuneFragmentView get() {
                    return provideActivity(module);
          }

          public static AngelCommuneFragmentModule_ProvideActivityFactory create(AngelCommuneFragmentModule module)  {
                    return new AngelCommuneFragmentModule_ProvideActivityFactory(module);
          }

          public static AngelCommuneFragmentConstants.AngelCommuneFragmentView provideActivity(AngelCommuneFragmentModule module) {
                    return Preconditions.checkNotNull(
                              module.provideActivity(),
                              "Cannot return null from a non-@Nullable @Provides method");
          }
}
