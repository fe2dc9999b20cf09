/*
 * Observer for a compare-list request that returns a BaseModel. On any response it toasts the
 * server message, shows the compare progress bar and reloads the list through
 * CompareProductsActivity.loadCompareList, so actions.context must be that activity.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

public final class CompareRefreshObserver extends LoadingObserver {
    final CompareProductActions actions;
    public CompareRefreshObserver(CompareProductActions actions, Context context) {
        super(context);
        this.actions = actions;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object response) {
        BaseModel baseResponseModel = (BaseModel) response;
        super.onNext(baseResponseModel);
        // No success check is made, so a failed response also shows the progress bar and triggers
        // a reload.
        ToastHelper.showToast(actions.context, baseResponseModel.getMessage(), Toast.LENGTH_SHORT, 0);
        ((CompareProductsActivity) actions.context).binding.compareProductsProgressBar.setVisibility(View.VISIBLE);
        ((CompareProductsActivity) actions.context).loadCompareList();
    }
}
