/*
 * Process-wide event bus: post pushes any object into one shared subject, and toObserverable hands
 * out that stream passed through the caller's transformer.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * A PublishSubject gives subscribers only the events posted after they subscribe. The
     * serialized wrapper makes posts from several threads arrive one at a time.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    /**
     * 订阅事件，transformer绑定订阅者的生命周期
     */
    public Observable<Object> toObserverable(Observable.Transformer<Object, Object> transformer) {
        return bus.compose(transformer);
    }
}
