/*
 * Keeps one view reference set by attachView; getView returns null before that call. setThread
 * delegates to ApiConstant, as BaseActivity does.
 */
package com.raltalia.dianba.base;

import com.raltalia.dianba.http.ApiConstant;

import io.reactivex.ObservableTransformer;

public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public <T> ObservableTransformer<T, T> setThread() {
        return ApiConstant.setThread();
    }
}
