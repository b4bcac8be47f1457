package com.raltalia.dianba.base;

import android.widget.Toast;

import com.raltalia.dianba.application.App;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * 不论code如何都交给onSuccess,由调用方判断
 */
public abstract class BaseNObserver implements Observer<BaseEntity> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        try {
            onSuccess(baseEntity);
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

    protected abstract void onSuccess(BaseEntity baseEntity) throws Exception;

    protected void onCodeError(BaseEntity baseEntity) throws Exception {
        Toast.makeText(App.getContext(), baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
    }

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;
}
