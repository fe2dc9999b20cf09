/*
 * Declares a final class with no fields or methods, so instances carry no state.
 */
package com.lorvilia.mobikul.presenter;

public final class Placeholder {
}
