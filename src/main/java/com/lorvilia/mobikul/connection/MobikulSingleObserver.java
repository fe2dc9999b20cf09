package com.lorvilia.mobikul.connection;

import android.content.Context;

import com.lorvilia.mobikul.activity.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Hands a call's one answer to onSuccess, or its failure to onFail with the HTTP status (0 when
 * there is none, e.g. no network). The context must be a BaseActivity, which keeps the
 * subscription.
 */
public abstract class MobikulSingleObserver<T> implements Observer<T> {

    private final Context context;

    public MobikulSingleObserver(Context context) {
        this.context = context;
    }

    protected abstract void onSuccess(T response);

    protected abstract void onFail(int responseCode);

    @Override
    public void onSubscribe(Disposable d) {
        ((BaseActivity) context).disposables.add(d);
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFail(e instanceof HttpException ? ((HttpException) e).code() : 0);
    }

    @Override
    public void onComplete() {
    }
}
