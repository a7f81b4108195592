/*
 * Dagger factory for the ServiceFactory binding. Each get fetches a Context and a BaseUrl from
 * their providers and passes them to PluginModule.provideServiceFactory, which builds a new
 * Retrofit instance every time.
 */
package com.zenlevik.pluginlib.di;

import android.content.Context;

import com.zenlevik.pluginlib.api.BaseUrl;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PluginModule_ProvideServiceFactoryFactory implements Factory<ServiceFactory> {
  private final PluginModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BaseUrl> baseUrlProvider;

  public PluginModule_ProvideServiceFactoryFactory(
      PluginModule module, Provider<Context> contextProvider, Provider<BaseUrl> baseUrlProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ServiceFactory get() {
    // Both providers are called again on each get, so nothing fetched for one ServiceFactory is
    // reused for the next.
    return Preconditions.checkNotNull(
        module.provideServiceFactory(contextProvider.get(), baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceFactory> create(
      PluginModule module, Provider<Context> contextProvider, Provider<BaseUrl> baseUrlProvider) {
    return new PluginModule_ProvideServiceFactoryFactory(module, contextProvider, baseUrlProvider);
  }
}
