/*
 * Starts the parent's shimmer before the Glide request and stops it from a listener on either
 * outcome. Both branches build the same request without a fade and differ only in the placeholder
 * they set.
 */
package com.lorvilia.mobikul.helper;

import android.graphics.drawable.Drawable;
import android.view.ViewParent;
import android.widget.ImageView;

import com.alharamainperfumes.alharamain.R;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Loads an image from a url into an ImageView, with the given or the default placeholder,
 * driving the shimmer of a ShimmerFrameLayout parent.
 */
public final class ImageLoaderHelper {

    public static void loadImage(final ImageView imageView, String imageUrl, Drawable placeholder) {
        // An empty url is turned into null, so "" and null are handled the same way by Glide.
        if (imageUrl != null && imageUrl.isEmpty()) {
            imageUrl = null;
        }
        // Only the direct parent is checked; a shimmer layout further up is not started.
        final ViewParent parent = imageView.getParent();
        if (parent instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) parent).startShimmerAnimation();
        }
        // One listener serves both branches; onLoadFailed stops the shimmer, so a failed or null
        // url does not leave it running.
        com.bumptech.glide.request.RequestListener<Drawable> requestListener = new com.bumptech.glide.request.RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).stopShimmerAnimation();
                }
                // Returning false lets Glide still put the error or placeholder drawable into the
                // view itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                if (parent instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout) parent).stopShimmerAnimation();
                }
                // Returning false lets Glide set the loaded drawable on the view as usual.
                return false;
            }
        };

        // Without a placeholder the drawable resource R.drawable.placeholder is used, otherwise
        // the given Drawable.
        if (placeholder == null) {
            RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(imageView.getContext()).load(imageUrl);
            requestBuilder.listener(requestListener);
            com.bumptech.glide.request.RequestOptions requestOptions;
            requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.placeholder);
            // dontAnimate drops Glide's default fade, so the image replaces the placeholder at
            // once.
            requestBuilder.apply(requestOptions.dontAnimate()).into(imageView);

        } else {
            RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(imageView.getContext()).load(imageUrl);
            requestBuilder.listener(requestListener);
            com.bumptech.glide.request.RequestOptions requestOptions;
            requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(placeholder);
            requestBuilder.apply(requestOptions.dontAnimate()).into(imageView);

        }
    }
}
