/*
 * On first use, opens or creates dalrator.db privately, creates the item table if it is absent,
 * and builds the single ItemDao that every query shares.
 */
package com.dalrator.sdk.engine;

import android.database.sqlite.SQLiteDatabase;

import com.dalrator.sdk.ormdb.entities.CoreData.ItemDao;

import de.greenrobot.dao.internal.DaoConfig;

/** Opens the framework's local item database. */
public class DbManager {
    public static ItemDao itemDao;

    static {
        SQLiteDatabase db = ResourceLookup.context().openOrCreateDatabase("dalrator.db", 0, null);
        ItemDao.createTable(db, true);
        itemDao = new ItemDao(new DaoConfig(db, ItemDao.class));
    }
}
