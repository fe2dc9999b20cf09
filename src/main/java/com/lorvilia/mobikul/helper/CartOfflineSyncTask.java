/*
 * Replays add-to-cart requests stored in the CART_OFFLINE table once the device is online.
 * doInBackground calls syncOfflineCart, which walks the table row by row and sends each row
 * through ApiRequests.addToCart2. It then blocks on a CountDownLatch until that request finishes,
 * so requests never overlap. Replies are handled on the main thread: a delivered reply deletes its
 * matching row, and a successful one may store the guest quote id in SessionHelper and update the
 * cart badge. The task must run through AsyncTask execution so that the blocking wait stays off
 * the main thread.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

/**
 * An Async task used to sync the offline data
 */

public final class CartOfflineSyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * Opened in the constructor; its readable database drives the row loop, and each reply takes
     * the writable database to delete the synced row.
     */
    private OfflineDatabase dbHelper;
    /**
     * Used for network checks, SessionHelper reads and writes and the LoadingObserver; the cast on
     * a successful reply with a positive cart count requires it to be a BaseActivity.
     */
    private Context context;

    /**
     * Sends each offline cart row as an add-to-cart request, waiting for the reply before the next,
     * and deletes the row once the server replies. Nothing runs while offline.
     */
    public CartOfflineSyncTask(Context context) {
        this.context = context;
        dbHelper = new OfflineDatabase(this.context);
    }

    /**
     * Returns null in every case. Any exception inside the loop, such as a bad JSON column or an
     * interrupted wait, is printed and ends the pass, leaving the remaining rows in the table.
     */
    private Void syncOfflineCart() {
        // With no connection nothing is read and the rows stay for a later run; a null context
        // counts as connected here.
        if (NetworkErrorHandler.isNetworkAvailable(context)) {
            Cursor c = null;
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();

                String sql = "SELECT storeId, productId, qty, params, relatedProducts, quoteId, customerToken, productName FROM CART_OFFLINE";
                c = db.rawQuery(sql, null);
                // If the table is empty, the first column read below throws on the empty cursor,
                // and the catch ends the pass quietly.
                c.moveToFirst();

                do {
                    final int storeId = c.getInt(c.getColumnIndex("storeId"));
                    final int productId = c.getInt(c.getColumnIndex("productId"));
                    final int qty = c.getInt(c.getColumnIndex("qty"));
                    // params and relatedProducts are stored as JSON text. Their toString forms are
                    // later used to find this row again, so they must match the stored text for
                    // the delete to succeed.
                    final JSONObject params = new JSONObject(c.getString(c.getColumnIndex("params")));
                    final JSONArray relatedProducts = new JSONArray(c.getString(c.getColumnIndex("relatedProducts")));
                    final int quoteId = c.getInt(c.getColumnIndex("quoteId"));
                    final String customerToken = c.getString(c.getColumnIndex("customerToken"));


                    // Rows are sent one after another: a guest row without a quote goes to the
                    // quote that the previous reply saved.
                    final CountDownLatch replied = new CountDownLatch(1);
                    // A row with quoteId 0 and an empty customerToken is sent with the session
                    // quote id instead, e.g. 57 saved from an earlier reply; a row with quoteId
                    // 12, or with a token, is sent as stored.
                    ApiRequests.addToCart2(storeId, productId, qty, params, relatedProducts,
                            quoteId == 0 && customerToken.isEmpty() ? SessionHelper.getQuoteId(context) : quoteId, customerToken, null)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doFinally(replied::countDown)
                            .subscribe(new LoadingObserver(context) {
                                // A failed request leaves its row in the table, so it is sent
                                // again on the next sync.
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onNext(Object responseBody) {
                                    ProductAddToCartResponse productAddToCartResponse = (ProductAddToCartResponse) responseBody;
                                    super.onNext(productAddToCartResponse);
                                    // remove the synced item from the offline cart
                                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                                    try {
                                        // The lookup uses the row's stored quoteId, not the
                                        // substituted session quote, so it matches the row as
                                        // saved; qty is not part of the match.
                                        Cursor cursor = writableDatabase.rawQuery("SELECT id FROM CART_OFFLINE WHERE storeId = ?"
                                                        + " AND productId = ? AND params = ? AND relatedProducts = ?"
                                                        + " AND quoteId = ? AND customerToken = ?",
                                                new String[]{String.valueOf(storeId), String.valueOf(productId),
                                                        params.toString(), relatedProducts.toString(),
                                                        String.valueOf(quoteId), String.valueOf(customerToken)});
                                        // With duplicate rows only the first match is deleted per
                                        // reply; with no match nothing is removed.
                                        if (cursor.getCount() != 0) {
                                            cursor.moveToFirst();
                                            int id = cursor.getInt(0);
                                            if (id > 0) {
                                                writableDatabase.delete("CART_OFFLINE", "id LIKE ?",
                                                        new String[]{String.valueOf(id)});
                                            }
                                        }
                                        cursor.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The row is deleted above even when the server reports
                                    // failure; only a success updates the session quote and the
                                    // badge.
                                    if (productAddToCartResponse.isSuccess()) {
                                        // The quote id is stored only for a guest row when no
                                        // customer is logged in and no quote exists yet, so an
                                        // existing session quote is never overwritten.
                                        if (quoteId == 0
                                                && customerToken.isEmpty()
                                                && SessionHelper.getCustomerId(context) == 0
                                                && SessionHelper.getQuoteId(context) == 0) {
                                            SessionHelper.saveQuoteId(context, productAddToCartResponse.getQuoteId());
                                        }
                                        // A count of 0 leaves the badge untouched.
                                        if (productAddToCartResponse.getCartCount() > 0) {
                                            ((BaseActivity) context).updateCartCount(productAddToCartResponse.getCartCount());
                                        }
                                    }
                                }
                            });
                    // Blocks this worker thread until the request has finished and its callbacks
                    // have run on the main thread.
                    replied.await();
                } while (c.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the read cursor whether the loop ends normally or by exception.
                if (c != null) {
                    c.close();
                }
            }
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs on the AsyncTask worker thread, which is what lets syncOfflineCart block on each
        // request.
        return syncOfflineCart();
    }
}
