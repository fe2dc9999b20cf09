package com.lorvilia.mobikul.presenter;

/**
 * Handler of a review row. ItemReviewBinding only checks that one is set before it opens the
 * clicked review, so it carries no state.
 */
public final class ReviewItemHandler {
}
