/*
 * Keeps saved messages in one SQLite table through a single shared helper. getInstance creates it
 * on the application context, save adds a row and getSavedCount counts rows by id. The file and
 * the table are made when the database is first opened, not when the helper is constructed.
 */
package com.bk.yoga.Support;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bk.yoga.Activity.ApplicationLoader;

import app.model.ImageMessage;

/**
 * Saved messages (id, text, category) in an SQLite table on the application context.
 */
public class FavoritesStore extends SQLiteOpenHelper {

    private static FavoritesStore instance;
    private final Context context;

    private FavoritesStore(Context context) {
        super(context, "favorites.db", null, 1);
        this.context = context;
    }

    /**
     * The store of the running application, opened on first use.
     */
    public static synchronized FavoritesStore getInstance() {
        // A new helper replaces the old one when the application context object differs, as on the
        // first call.
        if (instance == null || instance.context != ApplicationLoader.appContext) {
            instance = new FavoritesStore(ApplicationLoader.appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key or unique rule, so saving the same message twice adds two rows, and getSavedCount
        // then returns 2.
        db.execSQL("CREATE TABLE favorites (id INTEGER, text TEXT, category INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(ImageMessage message) {
        ContentValues values = new ContentValues();
        values.put("id", message.getId());
        values.put("text", message.getText());
        values.put("category", message.getCategory());
        getWritableDatabase().insert("favorites", null, values);
    }

    /**
     * How many times the message with this id was saved.
     */
    public long getSavedCount(long id) {
        // Reads the single COUNT value; an id never saved gives 0.
        return DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT COUNT(*) FROM favorites WHERE id = ?", new String[]{String.valueOf(id)});
    }
}
