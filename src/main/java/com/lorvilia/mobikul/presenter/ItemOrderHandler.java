package com.lorvilia.mobikul.presenter;

/**
 * Handler of an order row. ItemOrderBinding only checks that one is set before it opens the
 * clicked order, so it carries no state.
 */
public final class ItemOrderHandler {
}
