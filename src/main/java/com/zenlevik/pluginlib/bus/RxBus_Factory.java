/*
 * Stateless Dagger factory held as a single enum constant; each get creates a new RxBus.
 */
package com.zenlevik.pluginlib.bus;

import dagger.internal.Factory;

public enum RxBus_Factory implements Factory<RxBus> {
  INSTANCE;

  @Override
  public RxBus get() {
    return new RxBus();
  }

  public static Factory<RxBus> create() {
    return INSTANCE;
  }
}
