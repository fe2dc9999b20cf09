package com.lorvilia.mobikul.presenter;

/**
 * Handler of a featured category row. It holds nothing: the category reaches the click handler
 * through the binding, which only checks that a handler is set.
 */
public final class FeaturedCategoryHandler {
}
