package com.lorvilia.mobikul.presenter;

/**
 * Handler of the review detail screen. ActivityReviewBinding only checks that one is set before
 * it opens the reviewed product, so it carries no state.
 */
public final class ReviewClickHandler {
}
