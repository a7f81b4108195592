package com.zenlevik.pluginlib.bus;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * One user's view of the RxBus: it keeps the subscriptions it made so that unsubscribe drops them
 * all together.
 */
public class RxEventBus {
    private final RxBus rxBus;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public RxEventBus(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public <T> void subscribe(Class<T> eventType, Action1<T> action) {
        subscriptions.add(rxBus.toObservable(eventType).subscribe(action));
    }

    public void post(Object event) {
        rxBus.post(event);
    }

    public void unsubscribe() {
        subscriptions.clear();
    }
}
