package com.lorvilia.mobikul.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.helper.MobikulApplication;

public final class CollectionLauncher {

    /**
     * The view's context starts the activity, so it must be able to.
     */
    public static void launchCollection(View view, String collectionType) {
        Context context = view.getContext();
        view.getContext().getApplicationContext();
        Intent intent = new Intent(context, MobikulApplication.getCatalogProductActivityClass());
        // categoryIdNew is always 60 here; only collectionType differs between calls.
        intent.putExtra("categoryIdNew", 60);
        intent.putExtra("collectionType", collectionType);
        view.getContext().startActivity(intent);
    }

}
