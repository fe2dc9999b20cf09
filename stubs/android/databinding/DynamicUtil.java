/*
 * Stand-in for the data-binding runtime's DynamicUtil (the library AAR is not served): unboxes a
 * bound value, null giving the type's default.
 */
package android.databinding;

public class DynamicUtil {

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
