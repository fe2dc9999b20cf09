package com.lorvilia.mobikul.presenter;

/**
 * View model of a home banner page. It holds nothing: the banner reaches the click handler
 * through the binding, which only checks that a view model is set.
 */
public final class HomeBannerHandler {
}
