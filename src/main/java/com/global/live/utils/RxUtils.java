package com.global.live.utils;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Small Rx helpers: work run on the io scheduler with its result on the main thread. */
public class RxUtils {

    /** Runs [callable] on the io scheduler when subscribed; the value arrives on the main thread. */
    public static <T> Observable<T> createObservable(Callable<T> callable) {
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Unsubscribes when [subscription] is set and still subscribed. */
    public static void safeUnSubscriber(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
