/*
 * Process-wide event bus keyed by any object. register appends a new PublishSubject to the key's
 * list and returns it. post pushes the event into every subject under that key, on the posting
 * thread. unregister and unregisterAll take subjects off the bus. Subjects deliver only events
 * posted after they are subscribed, and nothing is buffered. The single instance is created lazily
 * through the holder class.
 */
package com.tortemex.izhiliao.core;

import androidx.annotation.NonNull;

import com.tortemex.izhiliao.utils.AppConfig;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 使用RxJava实现类似Otto或者EventBus的事件分发功能。
 * usage:
 * ①订阅
 *     RxBus.getInstance()
 *      .subscribeOnMain(
 *              RxBus.getInstance().register(eventKey), observer);
 * ②取消观察
 *     RxBus.getInstance().unregister(eventKey, observable);
 *
 * ③取消全部观察
 * RxBus.getInstance().unregisterAll(eventKey);
 *
 * ④发布事件
 * RxBus.getInstance().post("eventName", event);
 *
 */
public class RxBus {

    /**
     * Concurrent map plus CopyOnWriteArrayList values, so post can iterate a list while another
     * thread registers or unregisters under the same key.
     */
    private ConcurrentHashMap<Object, List<Subject>> subjectsByKey = new ConcurrentHashMap<Object, List<Subject>>();

    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RxBus() {
    }

    private static class SingletonHolder {
        private static RxBus INSTANCE = new RxBus();
    }

    /**
     * 监听事件
     */
    public RxBus subscribeOnMain(
            final Observable<?> observable,
            final Action1<Object> observer) {
        // Delivery moves to the main thread. Errors are printed, not rethrown. The Subscription is
        // not kept, so delivery stops only when the subject is unregistered from the bus.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {
                        onError(o);
                    }

                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        return getInstance();
    }

    /**
     * 订阅s事件
     */
    public <T> Observable<T> register(@NonNull final Object eventKey) {
        // When two threads register a new key at once, putIfAbsent leaves one list and the loser
        // adopts it, so neither subject is lost. Each call adds another subject, so registering
        // twice delivers each post twice.
        List<Subject> subjectList = subjectsByKey.get(eventKey);
        //如果没有就创建一个
        if (subjectList == null) {
            subjectList = new CopyOnWriteArrayList<>();
            List<Subject> existing = subjectsByKey.putIfAbsent(eventKey, subjectList);
            if (existing != null) {
                subjectList = existing;
            }
        }
        final Subject<T, T> subject = PublishSubject.create();
        subjectList.add(subject);
        AppConfig.logDebug("register", eventKey + "  size:" + subjectList.size() );
        return subject;
    }

    /**
     * 取消注册全部
     */
    public void unregisterAll(@NonNull final Object eventKey) {
        // Drops the whole list for the key without completing its subjects; their subscribers
        // simply stop receiving.
        final List<Subject> subjectList = subjectsByKey.get(eventKey);
        if (subjectList != null) {
            subjectsByKey.remove(eventKey);
        }
    }

    /**
     * 取消指定注册
     */
    public RxBus unregister(@NonNull final Object eventKey, @NonNull final Observable<?> subscription) {
        // Removes the Observable that register returned for this key, and removes the key once its
        // list is empty.
        if (subscription == null) {
            return getInstance();
        }
        final List<Subject> subjectList = subjectsByKey.get(eventKey);
        if (subjectList != null) {
            subjectList.remove((Subject) subscription);
            if (isNullOrEmpty(subjectList)) {
                subjectsByKey.remove(eventKey);

                AppConfig.logDebug("unregister", eventKey + "  size:" + subjectList.size() );
            }
        }
        return getInstance();
    }

    /**
     * 发布类
     */
    public void postByClass(@NonNull Object type) {
        // Keys by the event's fully qualified class name, so the matching subscriber registers
        // with that class's getName().
        post(type.getClass().getName(), type);
    }

    /**
     * 推送通知
     */
    public void post(@NonNull final Object eventKey, @NonNull final Object event) {
        AppConfig.logDebug("post","eventName: " + eventKey);
        final List<Subject> subjectList = subjectsByKey.get(eventKey);
        // With no subscribers under the key, the event is dropped.
        if (!isNullOrEmpty(subjectList)) {
            for (final Subject s : subjectList) {
                s.onNext(event);
                AppConfig.logDebug("onEvent","eventName: " + eventKey);
            }
        }
    }

    public static boolean isNullOrEmpty(final Collection<Subject> collection) {
        return collection == null || collection.isEmpty();
    }
}
