package com.lorvilia.mobikul.helper;

/**
 * Holds no members. The animation listener is ViewAnimationHelper$1.
 */
public final class ViewAnimationHelper {
}
