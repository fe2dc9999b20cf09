/*
 * Declares a public final class with no fields or methods.
 */
package com.lorvilia.mobikul.presenter;

public final class EmptyHolder {
}
