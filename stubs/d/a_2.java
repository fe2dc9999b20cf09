/*
 * Stand-in, under the name as written, for an unidentified library class that the code calls as
 * d.a_2.a(this) first thing in MobikulApplication.onCreate (an initialisation with the
 * application; the shortened name does not tell which library). It does nothing.
 */
package d;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    public static void a(Context context) {
    }
}
