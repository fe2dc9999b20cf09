/*
 * Empty class with no members; OrderPlacedObserver keeps an instance but never reads it.
 */
package com.lorvilia.mobikul.presenter;

public final class OrderPlacedHelper {
}
