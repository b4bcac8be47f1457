/*
 * Sends each BaseEntity to onSuccess or onCodeError depending on its code, and sends stream errors
 * to onFailure, flagging IOException as a network error. Exceptions thrown by subclass handlers
 * are caught and printed, so they never reach the RxJava error path. The Disposable from
 * onSubscribe is not kept.
 */
package com.raltalia.dianba.base;

import android.widget.Toast;

import com.raltalia.dianba.application.App;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity<T> baseEntity) {
        try {
            // Zero and negative codes both count as errors: code 1 goes to onSuccess, code 0 or -1
            // goes to onCodeError.
            if (baseEntity.getCode() > 0) {
                onSuccess(baseEntity);
            } else {
                onCodeError(baseEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            onFailure(e, e instanceof IOException);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(BaseEntity<T> baseEntity) throws Exception;

    //默认显示服务器返回的提示
    protected void onCodeError(BaseEntity<T> baseEntity) throws Exception {
        // Uses the application context, so it still works after the activity is gone, provided
        // App.onCreate has run.
        Toast.makeText(App.getContext(), baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
    }

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;
}
