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
        builder.enableUrlBarHiding();

        /*Set toolbar color*/
        int colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        builder.setToolbarColor(colorPrimary);

        /*Set secondary toolbar color*/
        int colorSecondary = ContextCompat.getColor(context, R.color.colorPrimary);
        builder.setSecondaryToolbarColor(colorSecondary);

        /*Set close button icon*/
        Bitmap backIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_vector_side_arrow_arabic);
        // The decoded bitmap replaces the default close (X) icon.
        builder.setCloseButtonIcon(backIcon);

        /*Show title*/
        builder.setShowTitle(true);

        /*Set slide animation to enter custom tab*/
        builder.setStartAnimations(context, R.anim.enter_from_right, R.anim.exit_to_left);

        /*Set slide animation to exit custom tab*/
        // The browser plays this animation when the tab closes. The enter animation goes in
        // through startActivity below.
        builder.setExitAnimations(context, R.anim.enter_from_left, R.anim.exit_to_right);

        /*Add default share button*/
        builder.addDefaultShareMenuItem();

        /*Add custom action copy to clipboard button*/
        Intent actionIntent = new Intent(context, CopyBroadcastReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT gives every call the same PendingIntent, so
        // opening another tab reuses it rather than adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        /*Add to menu item*/
        builder.addMenuItem("Copy", pendingIntent);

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
