/*
 * Dagger factory that builds a new EnvProvider from the provided Context on each get call and
 * caches nothing between calls.
 */
package com.zenlevik.pluginlib.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvProvider_Factory implements Factory<EnvProvider> {
  private final Provider<Context> contextProvider;

  public EnvProvider_Factory(Provider<Context> contextProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider passes here.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvProvider get() {
    return new EnvProvider(contextProvider.get());
  }

  public static Factory<EnvProvider> create(Provider<Context> contextProvider) {
    return new EnvProvider_Factory(contextProvider);
  }
}
