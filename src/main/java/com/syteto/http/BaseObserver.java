package com.syteto.http;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's answer to onHandleSuccess; a failed request is shown to the user.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private final Context mContext;

    /**
     * Every caller passes null as the second value.
     */
    public BaseObserver(Context context, Object extra) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onHandleSuccess(t);
    }

    protected abstract void onHandleSuccess(T t);

    @Override
    public void onError(Throwable e) {
        Toast.makeText(mContext, "Request failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
    }
}
