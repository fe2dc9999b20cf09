/*
 * Opens the catalog product screen for a named collection. It also provides a timer task that
 * scrolls the home navigation drawer down to the bottom of its CMS list. The task casts the view's
 * context to HomeActivity, so it only works for views hosted by that activity.
 */
package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.activity.HomeActivity;
import java.util.TimerTask;

public final class CollectionLauncher {

    public static void launchCollection(View view, String collectionType) {
        Context context = view.getContext();
        view.getContext().getApplicationContext();
        Intent intent = new Intent(context, MobikulApplication.getCatalogProductActivityClass());
        // Every collection is opened with the same fixed category id, 60; only collectionType
        // varies between calls.
        intent.putExtra("categoryIdNew", 60);
        intent.putExtra("collectionType", collectionType);
        // The intent is started from the view's own context, so the catalog screen opens on top of
        // the activity that hosts the view.
        view.getContext().startActivity(intent);
    }


    public static final class OpenCollectionTask extends TimerTask {

        final View view;
        final CollectionLauncher collectionLauncher;

        public OpenCollectionTask(CollectionLauncher collectionLauncher, View view) {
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
}
