/*
 * Wraps the RxBus singleton for one owner. It remembers, by event name, each Observable it
 * registered and collects the resulting subscriptions in one CompositeSubscription. A single
 * release() then stops delivery and removes the subjects from the bus. Expected order: construct,
 * subscribe, post as needed, then release once.
 */
package com.tortemex.izhiliao.core;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * 基于RxBus的事件订阅管理：按事件名订阅、统一解除订阅以及发送事件。
 */
public class RxEventHub {

	/**
	 * Holds one Observable per name. Subscribing the same name again replaces the entry, and the
	 * replaced one is unregistered later through an action added to subscriptions.
	 */
	private Map<String, Observable<?>> observablesByName = new HashMap<String, Observable<?>>();
	/**
	 * rx 观察者公有类
	 */
	private CompositeSubscription subscriptions;
	
	private RxBus bus = null;
	
	public RxEventHub() {
		subscriptions = new CompositeSubscription();
		bus = RxBus.getInstance();
	}
	
	 /**
     * subscribe
     */
    public void subscribe2(String eventName, Action1<Object> observer) {
    	// Each call registers a new subject on the bus under eventName and observes it on the main
    	// thread; errors are printed.
    	Observable observable = bus.register(eventName);
    	subscriptions.add(observable
    			.observeOn(AndroidSchedulers.mainThread())
    			.subscribe(observer,new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    	final String name = eventName;
    	// The replaced Observable is still registered on the bus; wrapping its unregister in
    	// Subscriptions.create runs that when the composite is unsubscribed.
    	final Observable<?> previous = observablesByName.put(eventName,observable);
    	if (previous != null) {
    		subscriptions.add(Subscriptions.create(new Action0() {
    			@Override
    			public void call() {
    				bus.unregister(name, previous);
    			}
    		}));
    	}
    }
    
    public void subscribe(String eventName, Action1<Object> observer) {
        subscribe2(eventName, observer);
    }

    public void on(String eventName, Action1<Object> observer) {
        subscribe2(eventName, observer);
    }

    public void add(Subscription subscription) {
        addSubscription(subscription);
    }

    /**
     * 添加subscription
     */
    public void addSubscription(Subscription subscription) {
    	subscriptions.add(subscription);
    }
 
    /**
     * 解除订阅
     */
    public void release() {
    	// Unsubscribing runs the queued unregister actions for replaced Observables, and the loop
    	// removes the latest one per name. RxJava unsubscribes anything added to a composite after
    	// it is unsubscribed, so a released hub stops delivering.
    	subscriptions.unsubscribe();
    	for (Map.Entry<String, Observable<?>> entry : observablesByName.entrySet()) {
    		bus.unregister(entry.getKey(), entry.getValue());
    	}
    }
    
    /**
     * 发送订阅事件
     */
    public void post(Object name, Object subscription) {
    	bus.post(name, subscription);
    }
}
