/*
 * Dagger factory that creates a new SearchUtil with the provided Context on each get; its views
 * must still be set with init afterwards.
 */
package com.zenlevik.pluginlib.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUtil_Factory implements Factory<SearchUtil> {
  private final Provider<Context> contextProvider;

  public SearchUtil_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchUtil get() {
    return new SearchUtil(contextProvider.get());
  }

  public static Factory<SearchUtil> create(Provider<Context> contextProvider) {
    return new SearchUtil_Factory(contextProvider);
  }
}
