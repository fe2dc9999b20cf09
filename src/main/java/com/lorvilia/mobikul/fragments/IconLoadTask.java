/*
 * Loads a payment-method icon off the main thread and attaches it to a radio button.
 * doInBackground() calls loadIcon(), which blocks on a Glide request for a 50x50 bitmap.
 * onPostExecute() runs on the main thread and places the drawable on the button's left side for
 * the "ar" locale and on its right side otherwise.
 */
package com.lorvilia.mobikul.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.widget.RadioButton;

import com.lorvilia.mobikul.helper.SessionHelper;

import java.util.concurrent.ExecutionException;

final class IconLoadTask extends AsyncTask {
    final PaymentMethodFragment fragment;
    final String imageUrl;
    final RadioButton button;

    IconLoadTask(PaymentMethodFragment fragment, String url, RadioButton button) {
        this.fragment = fragment;
        imageUrl = url;
        this.button = button;
    }

    private Drawable loadIcon() {
        // Gives the worker thread a Looper, if it has none, before the Glide call.
        if (Looper.myLooper() == null) Looper.prepare();
        // Stays null if the request fails or is interrupted, in which case the drawable below
        // wraps no bitmap.
        Bitmap d = null;
        try {
            // get() blocks this background thread until the 50x50 bitmap is ready or the request
            // fails.
            d = com.bumptech.glide.Glide.with(fragment.getContext())
                    .asBitmap()
                    .load(imageUrl)
                    .submit(50, 50)
                    .get();
        } catch (ExecutionException e) {
            Log.e("DEBUG", e.getMessage());
        } catch (InterruptedException e) {
            Log.e("DEBUG", e.getMessage());
        }
        Drawable drawable = new BitmapDrawable(fragment.getResources(), d);
        return drawable;
    }

    @Override
    protected Object doInBackground(Object[] voids) {
        return loadIcon();
    }

    @Override
    protected void onPostExecute(final Object object) {
        // The cast holds because doInBackground() only returns the Drawable from loadIcon().
        Drawable drawable = (Drawable) object;
        // Right-to-left layouts get the icon on the left side.
        if (SessionHelper.getLocale(fragment.getContext()).equals("ar"))
            button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        else
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
