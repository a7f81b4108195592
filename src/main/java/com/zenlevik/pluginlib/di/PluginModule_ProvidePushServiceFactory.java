/*
 * Dagger factory for the PushService binding. Each get takes a ServiceFactory from its provider
 * and lets PluginModule.providePushService create the Retrofit proxy, so each call yields a new
 * proxy.
 */
package com.zenlevik.pluginlib.di;

import com.zenlevik.api.push.PushService;
import com.zenlevik.pluginlib.api.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PluginModule_ProvidePushServiceFactory implements Factory<PushService> {
  private final PluginModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public PluginModule_ProvidePushServiceFactory(
      PluginModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    assert module != null;
    this.module = module;
    assert serviceFactoryProvider != null;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public PushService get() {
    // If the module method returned null, this would throw with the message below rather than
    // inject null.
    return Preconditions.checkNotNull(
        module.providePushService(serviceFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushService> create(
      PluginModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new PluginModule_ProvidePushServiceFactory(module, serviceFactoryProvider);
  }
}
