/*
 * Stand-in for the data-binding runtime's ViewBindingAdapter (the library AAR is not served): the
 * members the app's binding classes call — a view's background, and its click listener together
 * with whether it is clickable.
 */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
