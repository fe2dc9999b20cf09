package com.lorvilia.mobikul.helper;

import android.graphics.drawable.Drawable;
import android.view.ViewParent;
import android.widget.ImageView;

import com.alharamainperfumes.alharamain.R;
import com.d.a.i_2;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Loads an image from a url into an ImageView, with the given or the default placeholder,
 * driving the shimmer of a ShimmerFrameLayout parent.
 */
public final class ImageLoaderHelper {

    /**
     * An empty url is passed on as null, so "" and null are loaded the same way.
     */
    public static void loadImage(final ImageView imageView, String imageUrl, Drawable placeholder) {
        if (imageUrl != null && imageUrl.isEmpty()) {
            imageUrl = null;
        }
        final ViewParent parent = imageView.getParent();
        // Only a ShimmerFrameLayout parent is called, here and in both listener callbacks; any
        // other parent is left alone.
        if (parent instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) parent).a();
        }
        com.d.a.g.e<Drawable> requestListener = new com.d.a.g.e<Drawable>() {
            @Override
            public boolean a() {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).b();
                }
                // Returning false from either callback leaves further handling to the loader.
                return false;
            }

            @Override
            public boolean b() {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).b();
                }
                return false;
            }
        };

        // Without a placeholder the drawable resource R.drawable.placeholder is used, otherwise
        // the given Drawable; each branch sets its own field and flag bit.
        if (placeholder == null) {
            i_2 requestBuilder = com.d.a.c_2.b(imageView.getContext()).a(imageUrl);
            requestBuilder.c = requestListener;
            com.d.a.g.f requestOptions;
            for (requestOptions = new com.d.a.g.f(); requestOptions.v; requestOptions = requestOptions.b()) {
            }
            requestOptions.h_3 = R.drawable.placeholder;
            requestOptions.a |= 0x80;
            requestBuilder.a(requestOptions.f().d()).a(imageView);

        } else {
            i_2 requestBuilder = com.d.a.c_2.b(imageView.getContext()).a(imageUrl);
            requestBuilder.c = requestListener;
            com.d.a.g.f requestOptions;
            for (requestOptions = new com.d.a.g.f(); requestOptions.v; requestOptions = requestOptions.b()) {
            }
            requestOptions.g = placeholder;
            requestOptions.a |= 0x40;
            requestBuilder.a(requestOptions.f().d()).a(imageView);

        }
    }
}
