/*
 * Used as a transformer on a reply stream, it puts the status check after the switch to the IO
 * thread and before the switch to the main thread. An ApiException thrown there therefore reaches
 * the subscriber's onError on the main thread, where ApiSubscriber can toast its message.
 */
package com.solveria.fskbaselibrary.http;

import android.text.TextUtils;

import com.solveria.fskbaselibrary.model.BaseEntity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs the request on the IO scheduler, delivers on the main thread, and turns a BaseEntity whose
 * statusCode is not "200" into an ApiException.
 */
public class DefaultTransformer<T> implements Observable.Transformer<T, T> {

    public static <T> DefaultTransformer<T> create() {
        return new DefaultTransformer<>();
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .map(new Func1<T, T>() {
                    @Override
                    public T call(T t) {
                        // Values that are not a BaseEntity pass through unchecked. A null
                        // statusCode also fails, because "200".equals(null) is false.
                        if (t instanceof BaseEntity && !"200".equals(((BaseEntity<?>) t).getStatusCode())) {
                            BaseEntity<?> entity = (BaseEntity<?>) t;
                            // Example: statusCode "500" with an empty message gives 请求失败(500). A
                            // non-empty message is used exactly as the server sent it.
                            throw new ApiException(TextUtils.isEmpty(entity.getMessage())
                                    ? "请求失败(" + entity.getStatusCode() + ")" : entity.getMessage());
                        }
                        return t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
