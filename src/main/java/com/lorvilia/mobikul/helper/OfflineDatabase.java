/*
 * Keeps the app's offline data in one SQLite database with four tables. OFFLINE caches raw server
 * responses, keyed by method name or by a product, category, order or page identifier.
 * NOTIFICATION holds notification ids, CART_OFFLINE holds cart lines with their quantities merged,
 * and RECENTLY_VIEWED holds per-store product JSON capped at 15 rows. Each public method opens the
 * database through getWritableDatabase or getReadableDatabase and works on it directly. Some
 * methods close the handle afterwards, and SQLiteOpenHelper reopens it on the next call.
 */
package com.lorvilia.mobikul.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

public final class OfflineDatabase extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade drop and recreate all four tables. This discards cached
     * responses, cart lines, notification ids and recently viewed products.
     */
    private static final int DATABASE_VERSION = 5;
    /**
     * One row per cached response. Besides methodname and responsedata, only the key column that
     * saveOfflineResponse uses for that method name is filled; the other key columns stay NULL.
     */
    private static final String SQL_CREATE_OFFLINE_TABLE = "CREATE TABLE " +
            "OFFLINE" + "(" +
            "id" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "methodname" + " VARCHAR, " +
            "responsedata" + " VARCHAR, " +
            "productid" + " VARCHAR, " +
            "categoryid" + " VARCHAR, " +
            "profileurlorpageidentifier" + " VARCHAR , "+
            "orderid" + " VARCHAR)";

    /**
     * id is the primary key, so a notification id can be stored at most once.
     */
    private static final String SQL_CREATE_NOTIFICATION_TABLE = "CREATE TABLE NOTIFICATION" + "(" +
            "id INTEGER PRIMARY KEY)";

    /**
     * A cart line is identified by the six columns that addCartItem matches on. productName is
     * only written when a new line is inserted.
     */
    private static final String SQL_CREATE_CART_OFFLINE_TABLE = "CREATE TABLE " + "CART_OFFLINE" +
            "(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "storeId INTEGER, " +
            "productId INTEGER, " +
            "qty INTEGER, " +
            "params VARCHAR, " +
            "relatedProducts VARCHAR, " +
            "quoteId INTEGER, " +
            "customerToken VARCHAR, " +
            "productName VARCHAR " +
            ") ";

    /**
     * productData holds Gson JSON for a ProductData that getRecentlyViewed decodes. The
     * autoincrement id grows with each insert, which the eviction by MIN(id) relies on.
     */
    private static final String SQL_CREATE_CART_RECENTLY_VIEWED = "CREATE TABLE " + "RECENTLY_VIEWED" + " (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "storeId INTEGER, " +
            "productId INTEGER, " +
            "productData VARCHAR)";

    public OfflineDatabase(Context context) {
        // All four tables live in the single database file "notification_database".
        super(context, "notification_database", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_OFFLINE_TABLE);
        db.execSQL(SQL_CREATE_NOTIFICATION_TABLE);
        db.execSQL(SQL_CREATE_CART_OFFLINE_TABLE);
        db.execSQL(SQL_CREATE_CART_RECENTLY_VIEWED);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS OFFLINE");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS NOTIFICATION");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS CART_OFFLINE");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS RECENTLY_VIEWED");
        onCreate(sqLiteDatabase);
    }

    /**
     * Picks the lookup column from the method name and returns a cursor over responsedata. For the
     * first group of names, id is ignored. For any name not listed, no query runs and null is
     * returned, so callers must check for null. The caller owns a returned cursor and must close
     * it.
     */
    public Cursor queryOfflineResponse(String methodName, String id) {
        SQLiteDatabase notitficationDatabase = getWritableDatabase();
        Cursor cursor = null;
         switch (methodName){
             case "mobikulhttp/catalog/homePageData":
             case "mobikulExtrasGetnotificationList":
             case "mobikulCheckoutGetcartDetails":
             case "mobikulCustomerGetwishlistData":
             case "mobikulCustomerGetdashboardData":
             case "mobikulCustomerGetallOrders":
             case "mobikulCustomerGetproReviews":
             case "mobikulCustomerGetaccountinfoData":
             case "mobikulCustomerGetaddrbookData":
             case "mobikulCustomerGetmyDownloads":
             case "mobikulmpMarketplaceGetlandingpageData":
             case "mobikulmpMarketplaceGetsellerdashboardData":
             case "mobikulmpMarketplaceGetmysoldordersData":
                 cursor = notitficationDatabase.rawQuery("SELECT responsedata FROM OFFLINE WHERE methodname = ?", new String[]{methodName});
            break;
             // Matches on categoryid only, so any row with that category id is returned.
             case "mobikulhttp/catalog/categoryProductList":
                 cursor = notitficationDatabase.rawQuery("SELECT responsedata FROM OFFLINE WHERE categoryid = ?", new String[]{String.valueOf(id)});
                 break;
             case "mobikulmpMarketplaceGetsellerProfileData":
             case "mobikulGetCMSPagesData":
                 // Seller profiles and CMS pages share one column, so the method name keeps an
                 // identifier used by both on separate rows.
                 cursor = notitficationDatabase.rawQuery("SELECT responsedata FROM OFFLINE WHERE profileurlorpageidentifier = ? AND methodname = ?", new String[]{String.valueOf(id), methodName});
                 break;
             // Order details are looked up by orderid, so each order has its own cached row.
             case "mobikulCustomerGetorderDetail":
                 cursor = notitficationDatabase.rawQuery("SELECT responsedata FROM OFFLINE WHERE orderid = ?", new String[]{String.valueOf(id)});
                 break;
             case "mobikulhttp/catalog/productPageData":
                 cursor = notitficationDatabase.rawQuery("SELECT responsedata FROM OFFLINE WHERE productid = ?", new String[]{String.valueOf(id)});
                 break;
         }
        return cursor;
    }

    /**
     * Collects every stored notification id as a string, in cursor order. An empty table gives an
     * empty list.
     */
    public List<String> getNotificationIds(){
        List<String> notificationIds = new ArrayList<>();
        SQLiteDatabase notitficationDatabase = getWritableDatabase();
        Cursor cursor = notitficationDatabase.rawQuery("SELECT * FROM NOTIFICATION", null);
        if (cursor.moveToFirst()) {
            do {
                notificationIds.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return notificationIds;
    }

    /**
     * Inserting an id that is already present breaks the primary key. SQLiteDatabase.insert then
     * returns -1 instead of throwing, so duplicates are dropped quietly. The handle is closed
     * afterwards.
     */
    public void insertNotification(String id){
        SQLiteDatabase offlineDatabase = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        offlineDatabase.insert("NOTIFICATION", null, cv);
        offlineDatabase.close();
    }

    /**
     * Upserts one cached response. It reads the current row for the key that queryOfflineResponse
     * uses for this method name. It updates that row only if the text differs and inserts a new
     * row if none exists. Unlisted method names write nothing. Any exception is logged and
     * swallowed, so the caller never learns of a failed save.
     */
    public void saveOfflineResponse(String methodName, String response, String id){
        SQLiteDatabase offlineDatabase = getWritableDatabase();
        try {
            ContentValues cv;
            Cursor offlineCursor;
            switch (methodName){
                case "mobikulhttp/catalog/homePageData":
                case "mobikulExtrasGetnotificationList":
                case "mobikulCheckoutGetcartDetails":
                case "mobikulCustomerGetwishlistData":
                case "mobikulCustomerGetdashboardData":
                case "mobikulCustomerGetallOrders":
                case "mobikulCustomerGetproReviews":
                case "mobikulCustomerGetaccountinfoData":
                case "mobikulCustomerGetaddrbookData":
                case "mobikulCustomerGetmyDownloads":
                case "mobikulmpMarketplaceGetlandingpageData":
                case "mobikulmpMarketplaceGetsellerdashboardData":
                case "mobikulmpMarketplaceGetmysoldordersData":
                    offlineCursor = offlineDatabase.rawQuery("SELECT responsedata FROM OFFLINE WHERE methodname = ?", new String[]{methodName});
                    // If the stored text equals the new response, no write happens. A first save
                    // fills only methodname and responsedata, the key for this group.
                    if(offlineCursor.getCount()!=0){
                        offlineCursor.moveToFirst();
                        if(!offlineCursor.getString(0).equals(response)) {
                            cv = new ContentValues();
                            cv.put("responsedata", response);
                            offlineDatabase.update("OFFLINE", cv, "methodname LIKE ?", new String[]{methodName});
                        }
                    }else{
                        cv = new ContentValues();
                        cv.put("methodname", methodName);
                        cv.put("responsedata", response);
                        offlineDatabase.insert("OFFLINE", null, cv);
                    }
                    offlineCursor.close();
                    break;
                // Product pages are keyed by productid. A new row stores the id there so the next
                // lookup finds it.
                case "mobikulhttp/catalog/productPageData":
                    offlineCursor = offlineDatabase.rawQuery("SELECT responsedata FROM OFFLINE WHERE productid = ?", new String[]{String.valueOf(id)});
                    if(offlineCursor.getCount()!=0){
                        offlineCursor.moveToFirst();
                        if(!offlineCursor.getString(0).equals(response)) {
                            cv = new ContentValues();
                            cv.put("responsedata", response);
                            offlineDatabase.update("OFFLINE", cv, "productid LIKE ?", new String[]{id});
                        }
                    }else {
                        cv = new ContentValues();
                        cv.put("methodname", methodName);
                        cv.put("responsedata", response);
                        cv.put("productid", id);
                        offlineDatabase.insert("OFFLINE", null, cv);
                    }
                    offlineCursor.close();
                    break;
                case "mobikulCustomerGetorderDetail":
                    offlineCursor = offlineDatabase.rawQuery("SELECT responsedata FROM OFFLINE WHERE orderid = ?", new String[]{String.valueOf(id)});
                    if(offlineCursor.getCount()!=0){
                        offlineCursor.moveToFirst();
                        if(!offlineCursor.getString(0).equals(response)) {
                            cv = new ContentValues();
                            cv.put("responsedata", response);
                            offlineDatabase.update("OFFLINE", cv, "orderid LIKE ?", new String[]{id});
                        }
                    }else {
                        cv = new ContentValues();
                        cv.put("methodname", methodName);
                        cv.put("responsedata", response);
                        cv.put("orderid", id);
                        offlineDatabase.insert("OFFLINE", null, cv);
                    }
                    offlineCursor.close();
                    break;
                // Category lists are keyed by categoryid. A new row stores the id there so
                // queryOfflineResponse can find it.
                case "mobikulhttp/catalog/categoryProductList":
                    offlineCursor = offlineDatabase.rawQuery("SELECT responsedata FROM OFFLINE WHERE categoryid = ?", new String[]{String.valueOf(id)});
                    if(offlineCursor.getCount()!=0){
                        offlineCursor.moveToFirst();
                        if(!offlineCursor.getString(0).equals(response)) {
                            cv = new ContentValues();
                            cv.put("responsedata", response);
                            offlineDatabase.update("OFFLINE", cv, "categoryid LIKE ?", new String[]{id});
                        }
                    }else {
                        cv = new ContentValues();
                        cv.put("methodname", methodName);
                        cv.put("responsedata", response);
                        cv.put("categoryid", id);
                        offlineDatabase.insert("OFFLINE", null, cv);
                    }
                    offlineCursor.close();
                    break;
                // These rows are keyed by both the identifier and the method name, and the update
                // uses the same pair, so a seller profile and a CMS page with the same identifier
                // never overwrite each other.
                case "mobikulmpMarketplaceGetsellerProfileData":
                case "mobikulGetCMSPagesData":
                    offlineCursor = offlineDatabase.rawQuery("SELECT responsedata FROM OFFLINE WHERE profileurlorpageidentifier = ? AND methodname = ?", new String[]{String.valueOf(id), methodName});
                    if(offlineCursor.getCount()!=0){
                        offlineCursor.moveToFirst();
                        if(!offlineCursor.getString(0).equals(response)) {
                            cv = new ContentValues();
                            cv.put("responsedata", response);
                            offlineDatabase.update("OFFLINE", cv, "profileurlorpageidentifier = ? AND methodname = ?", new String[]{id, methodName});
                        }
                    }else {
                        cv = new ContentValues();
                        cv.put("methodname", methodName);
                        cv.put("responsedata", response);
                        cv.put("profileurlorpageidentifier", id);
                        offlineDatabase.insert("OFFLINE", null, cv);
                    }
                    offlineCursor.close();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a cart line, or merges it into an existing one. A row matches when storeId, productId,
     * params, relatedProducts, quoteId and customerToken are all equal. On a match, qty is
     * increased; otherwise a new row is inserted. Errors are logged and swallowed.
     */
    public void addCartItem(int storeId, int productId, int qty, String params, String relatedProducts, int quoteId, String customerToken, String productName){
        SQLiteDatabase offlineDatabase = getWritableDatabase();
        try {
            Cursor offlineCursor = offlineDatabase.rawQuery("SELECT qty, id FROM "+ "CART_OFFLINE" +" WHERE storeId = ?"+" AND "+"productId = ?"+" AND "+"params = ?"+" AND relatedProducts = ?"+" AND quoteId = ?"+" AND customerToken = ?",
                    new String[]{String.valueOf(storeId), String.valueOf(productId), String.valueOf(params), String.valueOf(relatedProducts), String.valueOf(quoteId), String.valueOf(customerToken)});
            if (offlineCursor.getCount() != 0) {
                offlineCursor.moveToFirst();
                int quantity = offlineCursor.getInt(0);
                int cartId = offlineCursor.getInt(1);
                ContentValues cv = new ContentValues();
                // Worked example: a stored qty of 2 plus an added qty of 3 gives 5. The row is
                // found by its id from the lookup.
                cv.put("qty", (quantity+qty));
                offlineDatabase.update("CART_OFFLINE", cv, "id LIKE ?", new String[]{String.valueOf(cartId)});
            } else {
                ContentValues cv = new ContentValues();
                cv.put("storeId", storeId);
                cv.put("productId", productId);
                cv.put("qty", qty);
                cv.put("params", params);
                cv.put("relatedProducts", relatedProducts);
                cv.put("quoteId", quoteId);
                cv.put("customerToken", customerToken);
                cv.put("productName", productName);
                offlineDatabase.insert("CART_OFFLINE", null, cv);
            }
            offlineCursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Counts rows, not quantities. Two lines with qty 3 and qty 1 give 2.
     */
    public long getCartItemCount(){
        SQLiteDatabase offlineDatabase = getReadableDatabase();
        return DatabaseUtils.queryNumEntries(offlineDatabase, "CART_OFFLINE");
    }

    /**
     * Removes the row with this id, if any, and closes the handle.
     */
    public void deleteNotification(String id){
        SQLiteDatabase offlineDatabase = getWritableDatabase();
        offlineDatabase.delete("NOTIFICATION", "id = ?", new String[]{id});
        offlineDatabase.close();
    }

    /**
     * Empties the whole cart table for every store and customer.
     */
    public void clearCart(){
        SQLiteDatabase offlineDatabase = getWritableDatabase();
        offlineDatabase.execSQL("DELETE FROM CART_OFFLINE");
    }

    /**
     * Records a product view for a store. If the product is not yet stored for that store, a row
     * is inserted, and the store's list is then trimmed to 15. If it is already there, the old row
     * is deleted and the method calls itself. That second call takes the insert branch, so the
     * product gets a new, highest id.
     */
    public void addRecentlyViewed(String storeId, String productId, String productData){
        boolean isNotContains = true;
        // The query already filters on productId, so any returned row sets isNotContains to false.
        Cursor cursor = getWritableDatabase().rawQuery("SELECT productId FROM RECENTLY_VIEWED WHERE productId = ? AND storeId = ?", new String[]{String.valueOf(productId), String.valueOf(storeId)});
        if(cursor.moveToFirst()){
            do{
                if(productId.equals(cursor.getString(0))){
                    isNotContains = false;
                    break;
                }
            }while(cursor.moveToNext());
        }
        cursor.close();
        if(isNotContains){
            SQLiteDatabase offlineDatabase = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("storeId", storeId);
            cv.put("productId", productId);
            cv.put("productData", productData);
            offlineDatabase.insert("RECENTLY_VIEWED", null, cv);
            offlineDatabase.close();
            // When a 16th product is added, this store's row with the lowest id is removed.
            if (getRecentlyViewed(storeId).size() > 15)
                getWritableDatabase().delete("RECENTLY_VIEWED", "id = (SELECT MIN(id) FROM RECENTLY_VIEWED WHERE storeId = ?)", new String[]{String.valueOf(storeId)});
        }else {
            // Move an already viewed product to the end of the list
            deleteRecentlyViewed(productId);
            // deleteRecentlyViewed removes rows with this productId in every store, not only
            // storeId, before the re-insert.
            addRecentlyViewed(storeId, productId, productData);
        }
    }

    /**
     * Removes the single row with the lowest id across all stores.
     */
    public void deleteOldestRecentlyViewed(){
        SQLiteDatabase offlineDatabase = getWritableDatabase();
        offlineDatabase.delete("RECENTLY_VIEWED", "id = (SELECT MIN(id) FROM RECENTLY_VIEWED)", new String[]{});
        offlineDatabase.close();
    }

    /**
     * Decodes every productData row for the store into ProductData objects. It walks the cursor
     * from its last row back to its first, so the list is the reverse of the query's row order. An
     * empty result gives an empty list.
     */
    public ArrayList<ProductData> getRecentlyViewed(String storeId) {
        String query = "SELECT productData FROM RECENTLY_VIEWED WHERE storeId = ?";
        ArrayList<ProductData> productDatas = new ArrayList<>();
        Cursor cursor = getWritableDatabase().rawQuery(query, new String[]{String.valueOf(storeId)});
        Gson gson = new Gson();

        if (cursor.moveToLast()) {
            do {
                productDatas.add(gson.fromJson(cursor.getString(0), ProductData.class));
            } while (cursor.moveToPrevious());
        }

        cursor.close();

        return productDatas;
    }

    /**
     * Returns the same list as getRecentlyViewed.
     */
    public ArrayList<ProductData> getRecentProducts(String storeId) {
        return getRecentlyViewed(storeId);
    }

    /**
     * Delegates to updateRecentlyViewed.
     */
    public void updateRecentProduct(String storeId, String productId, String productData){
        updateRecentlyViewed(storeId, productId, productData);
    }

    /**
     * Delegates to updateRecentlyViewed as well.
     */
    public void updateProduct(String storeId, String productId, String productData){
        updateRecentlyViewed(storeId, productId, productData);
    }

    /**
     * Replaces the stored JSON for a product already recorded for this store. When no matching row
     * exists, nothing is written, so this never adds a product. Use addRecentlyViewed for that.
     */
    public void updateRecentlyViewed(String storeId, String productId, String productData){
        SQLiteDatabase offlineDatabase = getWritableDatabase();
        Cursor offlineCursor = offlineDatabase.rawQuery("SELECT * FROM RECENTLY_VIEWED WHERE productId = ? AND storeId = ?", new String[]{String.valueOf(productId), String.valueOf(storeId)});
        if(offlineCursor.getCount()!=0) {
            offlineCursor.moveToFirst();
            ContentValues cv = new ContentValues();
            cv.put("storeId", storeId);
            cv.put("productId", productId);
            cv.put("productData", productData);
            // The update matches on productId and storeId, so other stores' rows are left alone.
            offlineDatabase.update("RECENTLY_VIEWED", cv, "productId = ? AND storeId = ?", new String[]{String.valueOf(productId), String.valueOf(storeId)});
        }
        offlineCursor.close();
    }
    /**
     * Deletes every row with this productId regardless of store, then closes the handle.
     */
    public void deleteRecentlyViewed(String productId) {
        SQLiteDatabase offlineDatabase = getWritableDatabase();
        offlineDatabase.delete("RECENTLY_VIEWED", "productId = ?", new String[]{productId});
        offlineDatabase.close();
    }
}
