package com.lorvilia.mobikul.helper;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;

import java.util.ArrayList;

public final class CustomTabsHelper {

    /**
     * Opens strUrl in a Custom Tab with app colours, slide animations, a share item and a "Copy"
     * menu item.
     */
    public static void openCustomTab(Context context, String strUrl) {
        /*Start custom tab*/
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        /*Enable Google's default behaviour of "hide url bar on scroll"*/
        builder.a.putExtra(CustomTabsIntent.EXTRA_ENABLE_URLBAR_HIDING, true);

        /*Set toolbar color*/
        int colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        builder.a.putExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, colorPrimary);

        /*Set secondary toolbar color*/
        int colorSecondary = ContextCompat.getColor(context, R.color.colorPrimary);
        builder.a.putExtra(CustomTabsIntent.EXTRA_SECONDARY_TOOLBAR_COLOR, colorSecondary);

        /*Set close button icon*/
        Bitmap backIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_vector_side_arrow_arabic);
        // The decoded bitmap replaces the default close (X) icon.
        builder.a.putExtra(CustomTabsIntent.EXTRA_CLOSE_BUTTON_ICON, backIcon);

        /*Show title*/
        builder.a.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY, CustomTabsIntent.SHOW_PAGE_TITLE);

        /*Set slide animation to enter custom tab*/
        builder.c = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.enter_from_right, R.anim.exit_to_left).toBundle();

        /*Set slide animation to exit custom tab*/
        Bundle exitAnimation = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.enter_from_left, R.anim.exit_to_right).toBundle();
        // The browser plays this bundle when the tab closes. The enter animation goes in through
        // startActivity below.
        builder.a.putExtra(CustomTabsIntent.EXTRA_EXIT_ANIMATION_BUNDLE, exitAnimation);

        /*Add default share button*/
        builder.a.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, true);

        /*Add custom action copy to clipboard button*/
        Intent actionIntent = new Intent(context, CopyBroadcastReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT gives every call the same PendingIntent, so
        // opening another tab reuses it rather than adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The builder's menu item list stays null until the first item is added.
        if (builder.b == null) {
            builder.b = new ArrayList<>();
        }
        Bundle bundle = new Bundle();
        bundle.putString(CustomTabsIntent.KEY_MENU_ITEM_TITLE, "Copy");
        bundle.putParcelable(CustomTabsIntent.KEY_PENDING_INTENT, pendingIntent);

        /*Add to menu item*/
        builder.b.add(bundle);

        /*Build builder*/
        CustomTabsIntent customTabsIntent = builder.build();

        /*Set current webpage url*/
        customTabsIntent.intent.setData(Uri.parse(strUrl));
        // Passing startAnimationBundle is what plays the enter slide; launching the intent alone
        // would use default transitions.
        ContextCompat.startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
    }

    /**
     * Static and public so the system can create it from the explicit PendingIntent.
     */
    public static class CopyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            /*Get url*/
            String urlString = intent.getDataString();
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Link", urlString);
            clipboard.setPrimaryClip(clip);
            /*Show toast*/
            Toast.makeText(context, "Copied " + urlString, Toast.LENGTH_SHORT).show();
        }
    }
}
