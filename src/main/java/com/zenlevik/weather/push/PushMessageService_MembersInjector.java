/*
 * Dagger members injector for PushMessageService: it holds a provider for the event bus and, in
 * injectMembers, assigns a value from it to the service's eventBus field.
 */
package com.zenlevik.weather.push;

import com.zenlevik.pluginlib.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushMessageService_MembersInjector implements MembersInjector<PushMessageService> {
  private final Provider<RxEventBus> eventBusProvider;

  public PushMessageService_MembersInjector(Provider<RxEventBus> eventBusProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PushMessageService> create(Provider<RxEventBus> eventBusProvider) {
      return new PushMessageService_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(PushMessageService instance) {  
    // A null target is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so eventBus must stay visible within this package.
    instance.eventBus = eventBusProvider.get();
  }

}
