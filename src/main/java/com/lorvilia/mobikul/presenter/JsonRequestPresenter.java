package com.lorvilia.mobikul.presenter;

import org.json.JSONArray;

/**
 * The type Json request presenter.
 */
public final class JsonRequestPresenter {

    /**
     * The View.
     */
    public com.lorvilia.mobikul.fragments.ProductEmailFragment view;
    /**
     * The Attributes.
     */
    public JSONArray attributes;
    /**
     * The Items.
     */
    public JSONArray items;

    /**
     * Instantiates a new Json request presenter.
     *
     * @param view the view
     */
    public JsonRequestPresenter(final com.lorvilia.mobikul.fragments.ProductEmailFragment view) {
        // JsonRequestObserver uses this view for its toast and for the onBackPressed call after a
        // response.
        this.view = view;
    }
}
