// Stand-in for RxLifecycle's EmptyTransformer (not in the served rxlifecycle 1.0): a transformer that binds to no lifecycle and passes every stream through unchanged.
package com.trello.rxlifecycle;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class EmptyTransformer<T> implements LifecycleTransformer<T> {
    @Override
    public Observable<T> call(Observable<T> source) {
        return source;
    }

    @Override
    public <U> Single.Transformer<U, U> forSingle() {
        return new Single.Transformer<U, U>() {
            @Override
            public Single<U> call(Single<U> source) {
                return source;
            }
        };
    }

    @Override
    public Completable.Transformer forCompletable() {
        return new Completable.Transformer() {
            @Override
            public Completable call(Completable source) {
                return source;
            }
        };
    }
}
