/*
 * Dagger factory for the BaseUrl binding. Each get asks the provider for an EnvProvider, passes it
 * to PluginModule.provideBaseUrl and returns the result.
 */
package com.zenlevik.pluginlib.di;

import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.EnvProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PluginModule_ProvideBaseUrlFactory implements Factory<BaseUrl> {
  private final PluginModule module;

  private final Provider<EnvProvider> envProvider;

  public PluginModule_ProvideBaseUrlFactory(PluginModule module, Provider<EnvProvider> envProvider) {
    assert module != null;
    this.module = module;
    assert envProvider != null;
    this.envProvider = envProvider;
  }

  @Override
  public BaseUrl get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null;
    // provideBaseUrl as shown returns a new BaseUrl.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(envProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseUrl> create(PluginModule module, Provider<EnvProvider> envProvider) {
    return new PluginModule_ProvideBaseUrlFactory(module, envProvider);
  }
}
