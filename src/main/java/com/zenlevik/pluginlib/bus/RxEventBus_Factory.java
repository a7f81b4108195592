/*
 * Dagger factory that wraps the RxBus its provider gives in a new RxEventBus on each get call.
 */
package com.zenlevik.pluginlib.bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxEventBus_Factory implements Factory<RxEventBus> {
  private final Provider<RxBus> rxBusProvider;

  public RxEventBus_Factory(Provider<RxBus> rxBusProvider) {
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public RxEventBus get() {
    // Two RxEventBus instances see each other's events only when the provider returns the same
    // RxBus.
    return new RxEventBus(rxBusProvider.get());
  }

  public static Factory<RxEventBus> create(Provider<RxBus> rxBusProvider) {
    return new RxEventBus_Factory(rxBusProvider);
  }
}
