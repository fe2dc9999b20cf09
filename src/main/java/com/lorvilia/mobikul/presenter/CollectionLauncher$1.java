package com.lorvilia.mobikul.presenter;

import android.view.View;

import com.lorvilia.mobikul.activity.HomeActivity;

import java.util.TimerTask;

/**
 * The view's context must be a HomeActivity, otherwise the casts throw ClassCastException.
 */
public final class CollectionLauncher$1 extends TimerTask {

    final View view;
    final CollectionLauncher collectionLauncher;

    public CollectionLauncher$1(CollectionLauncher collectionLauncher, View view) {
        this.collectionLauncher = collectionLauncher;
        this.view = view;
    }

    /**
     * The CMS list's bottom edge is read when the task runs, not when scheduled.
     */
    @Override
    public final void run() {
        ((HomeActivity) (this.view.getContext())).binding.navStartScrollView.smoothScrollTo(0, ((HomeActivity) (this.view.getContext())).binding.navDrawerStartCmsRv.getBottom());
    }
}
