/*
 * Maps Item objects to the ITEM table for greenDAO: it creates and drops the table, turns cursor
 * rows into Items and binds Items into statements. Columns keep one fixed order everywhere: the
 * key and four integer columns, then the twelve text columns of TEXT, matching the Properties
 * ordinals 0 to 16. createTable, readEntity and bindValues all rely on that order, so a new column
 * must go in the same place in each.
 */
package com.dalrator.sdk.ormdb.entities.CoreData;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** greenDAO table ITEM of Item rows. */
public class ItemDao extends AbstractDao<Item, Long> {
    public static final String TABLENAME = "ITEM";
    /**
     * Text column names in table order; createTable appends them after MY_ORDER, and readEntity
     * and bindValues copy the text fields in this same order.
     */
    private static final String[] TEXT = {"TITLE", "SUBTITLE", "TYPE", "TIME", "IMAGE", "TAP_IMG", "OPTION0", "OPTION1",
            "OPTION5", "OPTION7", "OPTIONS", "SCREEN_DPI"};

    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id; each other ordinal equals that column's offset
         * from the start of the row.
         */
        public final static Property ItemId = new Property(0, Long.class, "itemId", true, "_id");
        public final static Property ParentId = new Property(1, Long.class, "parentId", false, "PARENT_ID");
        public final static Property SpotLayout = new Property(2, Long.class, "spotLayout", false, "SPOT_LAYOUT");
        public final static Property ChildChangedDate = new Property(3, Long.class, "childChangedDate", false, "CHILD_CHANGED_DATE");
        public final static Property MyOrder = new Property(4, Integer.class, "myOrder", false, "MY_ORDER");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(6, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
        public final static Property Image = new Property(9, String.class, "image", false, "IMAGE");
        public final static Property TapImg = new Property(10, String.class, "tapImg", false, "TAP_IMG");
        public final static Property Option0 = new Property(11, String.class, "option0", false, "OPTION0");
        public final static Property Option1 = new Property(12, String.class, "option1", false, "OPTION1");
        public final static Property Option5 = new Property(13, String.class, "option5", false, "OPTION5");
        public final static Property Option7 = new Property(14, String.class, "option7", false, "OPTION7");
        public final static Property Options = new Property(15, String.class, "options", false, "OPTIONS");
        public final static Property Screen_dpi = new Property(16, String.class, "screen_dpi", false, "SCREEN_DPI");
    }

    public ItemDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS"; declaring _id
        // as INTEGER PRIMARY KEY makes it SQLite's row id.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"ITEM\" (\"_id\" INTEGER PRIMARY KEY,\"PARENT_ID\" INTEGER,\"SPOT_LAYOUT\" INTEGER,\"CHILD_CHANGED_DATE\" INTEGER,\"MY_ORDER\" INTEGER");
        for (String c : TEXT) sql.append(",\"").append(c).append("\" TEXT");
        db.execSQL(sql.append(");").toString());
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM\"");
    }

    /**
     * Reads a nullable integer column, so SQL NULL becomes null instead of 0.
     */
    private static Long lng(Cursor c, int i) { return c.isNull(i) ? null : c.getLong(i); }

    @Override
    protected Item readEntity(Cursor cursor, int offset) {
        Item item = new Item();
        readEntity(cursor, item, offset);
        return item;
    }

    @Override
    protected void readEntity(Cursor c, Item e, int o) {
        // Offsets are relative to o so the same code works when the row does not start at column
        // 0; column o+4 holds MY_ORDER.
        e.itemId = lng(c, o); e.parentId = lng(c, o + 1); e.spotLayout = lng(c, o + 2); e.childChangedDate = lng(c, o + 3);
        e.myOrder = c.isNull(o + 4) ? null : c.getInt(o + 4);
        String[] t = new String[TEXT.length];
        // Text columns start at o+5: with o = 0, TITLE is column 5 and SCREEN_DPI is column 16.
        for (int i = 0; i < t.length; i++) t[i] = c.getString(o + 5 + i);
        e.title = t[0]; e.subtitle = t[1]; e.type = t[2]; e.time = t[3]; e.image = t[4]; e.tapImg = t[5];
        e.option0 = t[6]; e.option1 = t[7]; e.option5 = t[8]; e.option7 = t[9]; e.options = t[10]; e.screen_dpi = t[11];
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return lng(cursor, offset);
    }

    @Override
    protected void bindValues(SQLiteStatement s, Item e) {
        // Clears earlier bindings so any field left unbound below goes in as NULL, not as a
        // previous row's value.
        s.clearBindings();
        // myOrder is widened to long so all five integer columns bind in one loop; bind indices
        // are 1-based, so itemId takes index 1.
        Long[] l = {e.itemId, e.parentId, e.spotLayout, e.childChangedDate, e.myOrder == null ? null : (long) e.myOrder};
        for (int i = 0; i < l.length; i++) if (l[i] != null) s.bindLong(i + 1, l[i]);
        String[] t = {e.title, e.subtitle, e.type, e.time, e.image, e.tapImg, e.option0, e.option1, e.option5, e.option7, e.options, e.screen_dpi};
        // Text binds start at index 6, right after the five integer columns: title is 6 and
        // screen_dpi is 17.
        for (int i = 0; i < t.length; i++) if (t[i] != null) s.bindString(i + 6, t[i]);
    }

    @Override
    protected Long updateKeyAfterInsert(Item entity, long rowId) {
        // Copies the new row id into the entity; because _id is the row id, this is also its key.
        entity.itemId = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(Item entity) {
        return entity == null ? null : entity.itemId;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
