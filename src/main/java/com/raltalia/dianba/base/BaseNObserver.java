/*
 * Skips the code check, so onCodeError is never reached; exceptions from onSuccess are printed and
 * not rethrown.
 */
package com.raltalia.dianba.base;

/**
 * 不论code如何都交给onSuccess,由调用方判断
 */
public abstract class BaseNObserver extends BaseObserver {

    @Override
    public void onNext(BaseEntity baseEntity) {
        try {
            onSuccess(baseEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
