/*
 * Stand-in, under the name as written, for an unidentified support-library class that the code
 * builds with a Context and adds to the search-tags RecyclerView (a decoration such as a divider;
 * the shortened name does not tell which). It draws nothing.
 */
package android.support.v7.widget;

import android.content.Context;

public class ah extends RecyclerView.ItemDecoration {

    public ah(Context context) {
    }
}
