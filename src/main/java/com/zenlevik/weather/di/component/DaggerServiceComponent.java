/*
 * Builds an injector for PushMessageService from a parent ApplicationComponent. It chains three
 * providers: the parent's RxBus, an RxEventBus factory over that bus, and a members injector that
 * sets the service's event bus. The Builder must receive the parent before build(), and inject()
 * must be called before the service uses its bus.
 */
package com.zenlevik.weather.di.component;

import com.zenlevik.pluginlib.bus.RxBus;
import com.zenlevik.pluginlib.bus.RxEventBus;
import com.zenlevik.pluginlib.bus.RxEventBus_Factory;
import com.zenlevik.weather.push.PushMessageService;
import com.zenlevik.weather.push.PushMessageService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gives PushMessageService an RxEventBus over the RxBus of the application component.
 */
public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<RxBus> rxBusProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private MembersInjector<PushMessageService> pushMessageServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the one created before it, so the bus provider must
   * exist before the event-bus factory.
   */
  private void initialize(final Builder builder) {
    this.rxBusProvider =
        new Factory<RxBus>() {
          // The parent is captured when the component is built. Each get() asks it for the bus
          // again rather than caching the result.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RxBus get() {
            // If the parent returns null, this throws a NullPointerException with the message
            // given, so the event bus is never built on a null bus.
            return Preconditions.checkNotNull(
                applicationComponent.rxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxEventBusProvider = RxEventBus_Factory.create(rxBusProvider);

    this.pushMessageServiceMembersInjector =
        PushMessageService_MembersInjector.create(rxEventBusProvider);
  }

  @Override
  public void inject(PushMessageService service) {
    pushMessageServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ServiceComponent build() {
      // A component built without a parent would fail only at the first injection, so build()
      // rejects that case at once with IllegalStateException.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null parent is rejected here, at the moment it is set, rather than later in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
