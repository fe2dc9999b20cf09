package com.lorvilia.mobikul.connection;

import a.b.q;

import android.content.Context;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SweetAlertHelper;

public class LoadingObserver<T> implements q<T>, org.c.b_2<T> {

    private Context mMContext;

    public LoadingObserver(Context context) {
        mMContext = context;
    }
    
    @Override
    public void onSubscribe(a.b.b.b_2 d) {
        try {
            ((BaseActivity) mMContext).disposables.a(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public final void a(org.c.c_2 subscription) {

    }

    @Override
    public void onNext(T pro) {
        SweetAlertHelper.dismissProgress(mMContext);
    }

    @Override
    public void onError(Throwable e) {
        try {
            SweetAlertHelper.dismissProgress(mMContext); 
            NetworkErrorHandler.handleError(e, (BaseActivity) mMContext);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
