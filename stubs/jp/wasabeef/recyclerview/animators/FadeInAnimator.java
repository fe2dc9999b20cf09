/*
 * Stand-in for the recyclerview-animators library's FadeInAnimator (jp.wasabeef, not served; the
 * code names it b.a.a.a.b_2): rows fade in when added and fade out when removed, which is what
 * RecyclerView's DefaultItemAnimator does.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class FadeInAnimator extends DefaultItemAnimator {
}
