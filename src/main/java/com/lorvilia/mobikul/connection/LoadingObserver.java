/*
 * Ties a request to a BaseActivity. It registers each subscription with the activity's disposables
 * and closes the progress dialog on an item or an error. It passes errors to NetworkErrorHandler.
 */
package com.lorvilia.mobikul.connection;

import io.reactivex.Observer;

import android.content.Context;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SweetAlertHelper;

public class LoadingObserver<T> implements Observer<T>, org.reactivestreams.Subscriber<T> {

    private Context mMContext;

    public LoadingObserver(Context context) {
        mMContext = context;
    }
    
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // The cast requires a BaseActivity context. Any other context throws here, the exception
        // is only printed, and the subscription goes untracked.
        try {
            ((BaseActivity) mMContext).disposables.add(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onSubscribe(org.reactivestreams.Subscription subscription) {

    }

    @Override
    public void onNext(T pro) {
        // Only the dialog is closed here; the received item is not used.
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
