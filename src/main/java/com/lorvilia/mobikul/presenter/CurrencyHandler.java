package com.lorvilia.mobikul.presenter;

/**
 * View model of a currency row. It holds nothing: the currency code reaches the click handler
 * through the binding, which only checks that a view model is set.
 */
public final class CurrencyHandler {
}
