/*
 * Process-wide publish/subscribe bus keyed by any object used as a tag. register adds a fresh
 * PublishSubject under the tag, post pushes a value to every subject under that tag, and
 * unregister drops one subject or the tag's whole list. OnEvent subscribes a consumer so that
 * events arrive on the Android main thread. A subject receives only posts made after it is
 * registered, since PublishSubject keeps no history.
 */
package com.fenlerix.nengxiaochongclient.api;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxBus {

    /**
     * 单例类
     */
    private static volatile RxBus instance;
    /**
     * 维护这个队列
     */
    @SuppressWarnings("rawtypes")
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<Object, List<Subject>>();

    /**
     * 单例模式
     *
     * @return RxBus
     */
    @SuppressWarnings("ConstantConditions")
    public synchronized static RxBus getInstance() {
        // The method is synchronized as well, so concurrent first calls build only one instance.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    private RxBus() {
    }

    // 注册方法，用于接收事件
    @SuppressWarnings("UnusedReturnValue")
    public RxBus OnEvent(Observable<?> observable, Consumer<Object> eventAction) {
        // Events are delivered on the main thread; an error is printed and, as an onError, ends
        // that subscription.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(eventAction,
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        return RxBus.getInstance();
    }

    /**
     * 注册事件接收器
     *
     * @param <T> argument
     * @return Subject
     */

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        // 当这个页面没有注册过
        if (null == subjectList) {
            List<Subject> newList = new CopyOnWriteArrayList<Subject>();
            // If another thread stored a list for this tag in between, putIfAbsent returns that
            // list and the new one is dropped, so both registrations share one list.
            subjectList = subjectMapper.putIfAbsent(tag, newList);
            if (null == subjectList) {
                subjectList = newList;
            }
        }
        // 一个Subject就是一个事件的被观察者
        // 在这里实现一个被观察者与另一个被观察者绑定
        Subject<T> subject = PublishSubject.create();// 创建一个Subject
        subjectList.add(subject);
        return subject;
    }

    /**
     * 解绑Subject与Observable，移除这些事件被观察者的集合
     */
    @SuppressWarnings("unchecked")
    public void unregister(Object tag) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // 移除集合
            subjectMapper.remove(tag);
        }
    }

    /**
     * 解绑Subject与Observable
     *
     * @param tag        tag
     * @param observable observable
     * @return RxBus
     */
    @SuppressWarnings({"unchecked", "UnusedReturnValue", "unused"})
    public RxBus unregister(Object tag, Observable<?> observable) {
        if (observable == null) {
            return RxBus.getInstance();
        }
        List<Subject> subjects = subjectMapper.get(tag);
        if (null != subjects) {
            // The cast requires the observable that register returned; any other Observable type
            // throws ClassCastException here.
            subjects.remove((Subject) observable);
            if (isEmpty(subjects)) {
                subjectMapper.remove(tag);
            }
        }

        return RxBus.getInstance();
    }

    //发送事件
    public void post(Object content) {
        // Uses the class's fully qualified name string as the tag, so receivers must register with
        // that same string, e.g. register(Foo.class.getName()); content must be non-null.
        post(content.getClass().getName(), content);
    }

    /**
     * 匹配key分发事件
     *
     * @param content content
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (!isEmpty(subjectList)) {
            // Iterates a snapshot of the copy-on-write list, so subjects added or removed during
            // the loop do not affect this post; onNext runs on the caller's thread.
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }

    /**
     * 判空
     *
     * @return boolean
     */
    public static boolean isEmpty(Collection<Subject> collection) {
        return null == collection || collection.isEmpty();
    }
}
