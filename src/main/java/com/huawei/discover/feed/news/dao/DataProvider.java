/*
 * Serves a local SQLite database through the Android ContentProvider interface. Each request URI
 * is turned into a table name by getTableName using the static UriMatcher, and insert, bulkInsert,
 * update, delete and query then run against that table through the DatabaseHelper built in
 * onCreate. insert and bulkInsert notify observers of the request URI, and query registers that
 * same URI on the cursor it returns, so those observers see the writes. DatabaseHelper creates the
 * channels, news, app, hagTable and extras tables on first use, and on a version change drops and
 * rebuilds some of them, chosen by the old and new version numbers.
 */
package com.huawei.discover.feed.news.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.Locale;

import unnamed.Logger2;
import unnamed.StringUtils2;

public class DataProvider extends ContentProvider {

    /**
     * DATABASE_NAME Constant
     * 数据库名称
     */
    private static final String DATABASE_NAME = "hiboard.db";

    /**
     * DATABASE_VERSION Constant
     * 数据库版本号
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * NEWS_TABLE_NAME Constant
     * 资讯表名
     */
    private static final String NEWS_TABLE_NAME = "news";

    /**
     * HAG_TABLE_NAME Constant
     * hag表名
     */
    private static final String HAG_TABLE_NAME = "hagTable";

    /**
     * EXTRA_TABLE_NAME Constant
     * extra表名
     */
    private static final String EXTRA_TABLE_NAME = "extras";

    /**
     * CHANNELS_TABLE_NAME Constant
     * 频道表名
     */
    private static final String CHANNELS_TABLE_NAME = "channels";

    /**
     * APPS_TABLE_NAME Constant
     * * app表名
     */
    private static final String APPS_TABLE_NAME = "app";

    /**
     * 数据库认证前缀
     */
    private static final String AUTHORITY = "com.huawei.discover.database";

    /**
     * news Uri地址
     */
    public static final Uri NEWS_TABLE_URI =
            Uri.parse("content://" + AUTHORITY + "/" + NEWS_TABLE_NAME);

    /**
     * extra Uri地址
     */
    public static final Uri EXTRA_TABLE_URI =
            Uri.parse("content://" + AUTHORITY + "/" + EXTRA_TABLE_NAME);

    /**
     * Channel表Uri地址
     */
    public static final Uri CHANNEL_TABLE_URI =
            Uri.parse("content://" + AUTHORITY + "/" + CHANNELS_TABLE_NAME);

    private static final String TAG = "DataProvider";

    /**
     * match key number for hag
     */
    private static final int KEY_NUMBER_HAG = 19;

    /**
     * match key number for news
     */
    private static final int KEY_NUMBER_NEWS = 20;

    /**
     * match key number for extra
     */
    private static final int KEY_NUMBER_EXTRA = 100;

    /**
     * Match codes that sUriMatcher returns for the app, channels and event paths; getTableName
     * switches on them.
     */
    private static final int KEY_NUMBER_APP = 10;

    private static final int KEY_NUMBER_CHANNEL = 200;

    private static final int KEY_NUMBER_EVENT = 300;

    /**
     * Starts with NO_MATCH as the root code and is filled once in the static block; any path that
     * was not registered matches as NO_MATCH.
     */
    public static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Assigned in onCreate; every data method dereferences it, so all of them depend on onCreate
     * having run first.
     */
    public DatabaseHelper mDbHelper;

    public final String getTableName(Uri uri) {
        String table = null;
        switch (sUriMatcher.match(uri)) {
            case KEY_NUMBER_NEWS:
                table = NEWS_TABLE_NAME;
                break;
            case KEY_NUMBER_APP:
                table = APPS_TABLE_NAME;
                break;
            case KEY_NUMBER_EXTRA:
                table = EXTRA_TABLE_NAME;
                break;
            case KEY_NUMBER_CHANNEL:
                table = CHANNELS_TABLE_NAME;
                break;
            case KEY_NUMBER_EVENT:
                table = "event";
                break;
            case KEY_NUMBER_HAG:
                table = HAG_TABLE_NAME;
                break;
            default:
                break;
        }
        return table;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public int bulkInsert(final Uri uri, final ContentValues[] values) {
        // All inserts share one transaction, and only rows whose new id is above zero are counted;
        // db.insert returns -1 for a row it could not add, so that row is skipped in the count.
        int numInserted = 0;
        final SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues cv : values) {
                long newID = db.insert(getTableName(uri), null, cv);
                if (newID > 0) {
                    numInserted++;
                }
            }
            // Reached only when the loop finishes; endTransaction in finally commits when this
            // flag is set and otherwise rolls back the whole batch.
            db.setTransactionSuccessful();
        } catch (IllegalStateException ex) {
            Logger2.error(TAG, "bulkInsert Exception");
        } finally {
            db.endTransaction();
        }
        // Observers are told only when something was counted, e.g. three values with two accepted
        // returns 2 and notifies once for the request URI.
        if (numInserted > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return numInserted;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        // Starting at 0 means a SQLiteException while opening or deleting is logged and reported
        // as zero rows deleted instead of propagating.
        int count = 0;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            count = db.delete(getTableName(uri), selection, selectionArgs);
        } catch (SQLiteException ex) {
            Logger2.error(TAG, "catch SQLiteCantOpenDatabaseException at " + "delete");
        }
        StringUtils2.logWithIndex("delete count ", count, TAG);
        return count;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        // Unlike update and delete, nothing is caught here, so open or insert errors reach the
        // caller.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        long rowID = db.insert(getTableName(uri), null, values);
        // db.insert signals failure with -1, which is turned into a SQLException naming the URI.
        if (rowID < 0) {
            throw new SQLException(StringUtils2.newStringBuilder("Failed to insert row into ", String.valueOf(uri)).toString());
        }
        // The returned URI is the request URI plus the new row id, e.g. .../news and id 5 give
        // .../news/5, while the change notification goes to the base URI.
        final Uri insertUri = ContentUris.withAppendedId(uri, rowID);
        getContext().getContentResolver().notifyChange(uri, null);
        return insertUri;
    }

    /**
     * 数据库帮助类，
     */
    private static final class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Fixes the file name and schema version; SQLiteOpenHelper defers opening until the first
         * getWritableDatabase or getReadableDatabase call, and that is when onCreate, onUpgrade or
         * onDowngrade run.
         */
        public DatabaseHelper(final Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            Logger2.info(TAG, "database CURRENT_DB_VERSION : " + DATABASE_VERSION);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Going to a lower version rebuilds only the news table through resetTables and drops
            // the other tables resetTables lists; channels, app, hagTable and extras keep their
            // rows.
            resetTables(db);
            Logger2.warnMessage(TAG,
                    "warning:you may need refresh your data,because you are downgrading db from" +
                            oldVersion
                            + "to" +
                            newVersion);
        }

        /**
         * onUpgrade
         */
        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
                final int newVersion) {
            // Branches on the target version rather than the source one: target 2 drops news
            // without recreating it, target 4 drops and recreates it, and any other target falls
            // to the oldVersion checks below.
            switch (newVersion) {
                case 2:
                    Logger2.info(TAG, "onUpgrade DB newVersion " + newVersion);
                    final String dropTableSQL = "DROP TABLE IF EXISTS " + NEWS_TABLE_NAME;
                    db.execSQL(dropTableSQL);
                    Logger2.info(TAG, "deleteAll Tables");
                    break;
                case 4:
                    db.execSQL("DROP TABLE IF EXISTS " + NEWS_TABLE_NAME);
                    Logger2.info(TAG, "deleteAll Tables");
                    this.createNewsTable(db);
                    Logger2.info(TAG, "database onUpgrade enter " + "deleteAll");
                    break;
                default:
                    // For the default branch, e.g. upgrading from 6 runs both blocks (news reset
                    // and hagTable rebuilt), from 12 rebuilds only hagTable, and from 18 changes
                    // nothing.
                    if (oldVersion <= 8) {
                        resetTables(db);
                        Logger2.info(TAG, "database 5 ~ 8 onUpgrade enter deleteAll");
                    }

                    // 旧版本不高于17时重建hagTable
                    if (oldVersion <= 17) {
                        Logger2.info(TAG, "habTable enter");
                        final String dropHagTableSQL = "DROP TABLE IF EXISTS " + HAG_TABLE_NAME;
                        db.execSQL(dropHagTableSQL);
                        // Same columns as the hagTable created in onCreate, so the rebuilt table
                        // has the current layout but none of the earlier rows.
                        final String habTableSQL = " CREATE TABLE IF NOT EXISTS " + HAG_TABLE_NAME
                                + " ( " + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                                + "abilityId TEXT NOT NULL," + "abilityName TEXT,"
                                + "abilityType INTEGER,"
                                + "brief TEXT," + "iconUrl TEXT," + "intentCategoryId TEXT,"
                                + "statue TEXT,"
                                + "needAuthorize TEXT," + "authorized TEXT,"
                                + "authorizeUrl TEXT,"
                                + "appid TEXT," + "category TEXT,"
                                + "accesstime LONG " + ")";
                        db.execSQL(habTableSQL);
                    }
                    break;
            }
        }

        /**
         * Uses the same news schema as onCreate; because of IF NOT EXISTS it does nothing when
         * news already exists, which is why both callers drop the table before calling it.
         */
        private void createNewsTable(final SQLiteDatabase db) {
            Logger2.info(TAG, "createNewsTable enter");
            final String newsTableSQL =
                    " CREATE TABLE IF NOT EXISTS " + NEWS_TABLE_NAME + " ( "
                            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + "newsID TEXT NOT NULL," + "cpName TEXT,"
                            + "category TEXT,"
                            + "newsTitle TEXT NOT NULL," + "newsSubtitle TEXT,"
                            + "newsDigest TEXT,"
                            + "newsUrl TEXT," + "template INTEGER NOT NULL,"
                            + "newsType INTEGER,"
                            + "pic1 TEXT," + "pic2 TEXT," + "pic3 TEXT,"
                            + "source TEXT," + "tag TEXT,"
                            + "cpId TEXT,"
                            + "recReasion TEXT," + "unlikeReason TEXT," + "clickTimes " +
                            "TEXT,"
                            + "upTimes TEXT," + "downTimes TEXT," + "replyCount TEXT,"
                            + "publishTime TEXT,"
                            + "readFlag INTEGER," + "pageIndex INTEGER," +
                            "style_type INTEGER,"
                            + "style_no INTEGER,"

                            // 栏目ID

                            + "channelID TEXT NOT NULL," + "data1 TEXT," + "data2 TEXT," + "data3 "
                            + "TEXT,"
                            + "video_url TEXT," + "video_duration INTEGER," + "video_fileSize "
                            + "INTEGER,"
                            + "stick_state INTEGER," + "multiUrlDistribution INTEGER" + " )";
            db.execSQL(newsTableSQL);
        }

        /**
         * onCreate
         */
        @Override
        public void onCreate(final SQLiteDatabase db) {
            // Runs once, when the database has no schema yet, and creates every table this
            // provider serves except event.
            Logger2.info(TAG, "create database");

            final String createChannelTable =
                    " CREATE TABLE IF NOT EXISTS " + CHANNELS_TABLE_NAME + " ( "
                            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + "channelID INTEGER NOT NULL," + "displayOrder INTEGER,"
                            + "source INTEGER," + "columns TEXT,"
                            + "ext TEXT,"
                            + "currentPage INTEGER," + "maxPage INTEGER,"
                            + "data1 TEXT," +
                            "data2 TEXT," + "data3 TEXT"
                            + " )";
            db.execSQL(createChannelTable);

            final String newsTableSQL =
                    " CREATE TABLE IF NOT EXISTS " + NEWS_TABLE_NAME + " ( "
                            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + "newsID TEXT NOT NULL," + "cpName TEXT,"
                            + "category TEXT,"
                            + "newsTitle TEXT NOT NULL," + "newsSubtitle TEXT,"
                            + "newsDigest TEXT,"
                            + "newsUrl TEXT," + "template INTEGER NOT NULL,"
                            + "newsType INTEGER,"
                            + "pic1 TEXT," + "pic2 TEXT," + "pic3 TEXT,"
                            + "source TEXT," + "tag TEXT,"
                            + "cpId TEXT,"
                            + "recReasion TEXT," + "unlikeReason TEXT," + "clickTimes " +
                            "TEXT,"
                            + "upTimes TEXT," + "downTimes TEXT," + "replyCount TEXT,"
                            + "publishTime TEXT,"
                            + "readFlag INTEGER," + "pageIndex INTEGER," +
                            "style_type INTEGER,"
                            + "style_no INTEGER,"

                            // 栏目ID

                            + "channelID TEXT NOT NULL," + "data1 TEXT," + "data2 TEXT," + "data3 "
                            + "TEXT,"
                            + "video_url TEXT," + "video_duration INTEGER," + "video_fileSize "
                            + "INTEGER,"
                            + "stick_state INTEGER," + "multiUrlDistribution INTEGER" + " )";
            db.execSQL(newsTableSQL);

            // String.format with Locale.ENGLISH puts the app table name into %s, keeping the SQL
            // text independent of the device locale.
            final String appTableSQL =
                    String.format(Locale.ENGLISH, " CREATE TABLE IF NOT EXISTS %s ( "
                            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + "channelId INTEGER," + "template INTEGER," + "number INTEGER,"
                            + "sort INTEGER,"
                            + "itemId TEXT," + "parentId INTEGER," + "cardId TEXT NOT NULL,"
                            + "pubTime " +
                            "TEXT NOT NULL,"
                            + "title TEXT NOT NULL," + "subTitle TEXT," + "digest " +
                            "TEXT,"
                            + "source TEXT," + "imgUrl TEXT," + "horImgUrl TEXT,"
                            + "detailUrl " +
                            "TEXT,"
                            + "tag TEXT," + "recReason TEXT," + "unlikeReason TEXT,"
                            + "clkTimes " +
                            "TEXT,"
                            + "upTimes TEXT," + "downTimes TEXT," + "replyCount " +
                            "TEXT,"
                            + "appName TEXT," + "appProvider TEXT," + "packageName " +
                            "TEXT,"
                            + "appVer TEXT," + "readFlag INTEGER," + "pageIndex " +
                            "INTEGER,"
                            + "extData TEXT"
                            + " )", APPS_TABLE_NAME);
            db.execSQL(appTableSQL);

            final String hagTableSQL = " CREATE TABLE IF NOT EXISTS " + HAG_TABLE_NAME + " ( "
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "abilityId TEXT NOT NULL," + "abilityName TEXT,"
                    + "abilityType INTEGER,"
                    + "brief TEXT," + "iconUrl TEXT," + "intentCategoryId TEXT,"
                    + "statue TEXT,"
                    + "needAuthorize TEXT," + "authorized TEXT," + "authorizeUrl TEXT,"
                    + "appid TEXT," + "category TEXT,"
                    + "accesstime LONG " + ")";
            db.execSQL(hagTableSQL);
            // Because the statement uses IF NOT EXISTS, this second run finds the app table
            // already present and leaves it unchanged.
            db.execSQL(appTableSQL);

            // UNIQUE ON CONFLICT REPLACE on name means inserting an existing name replaces that
            // row, so extras holds at most one value per name.
            final String extTableSQL = " CREATE TABLE IF NOT EXISTS " + EXTRA_TABLE_NAME
                    + " ( " + "name TEXT UNIQUE ON CONFLICT REPLACE," + "value TEXT" + ")";

            db.execSQL(extTableSQL);
        }

        /**
         * Drops news and the video, videoItem, music, musicItem and lives tables if they exist,
         * then recreates an empty news table; the other tables are not touched.
         */
        public final void resetTables(final SQLiteDatabase db) {
            final String deleteNewsTable = "DROP TABLE IF EXISTS " + NEWS_TABLE_NAME;
            db.execSQL(deleteNewsTable);
            Logger2.info(TAG, "deleteAll deleteNewsTable");

            final String deleteVideoTable = "DROP TABLE IF EXISTS video";
            db.execSQL(deleteVideoTable);

            final String deleteVideoItemTable = "DROP TABLE IF EXISTS videoItem";
            db.execSQL(deleteVideoItemTable);

            final String deleteMusicTable = "DROP TABLE IF EXISTS music";
            db.execSQL(deleteMusicTable);

            final String deleteTrackTable = "DROP TABLE IF EXISTS musicItem";
            db.execSQL(deleteTrackTable);

            final String deleteLiveTable = "DROP TABLE IF EXISTS lives";
            db.execSQL(deleteLiveTable);
            Logger2.info(TAG, "deleteMusicAndVideo Tables");

            this.createNewsTable(db);
        }
    }

    static {
        Uri.parse("content://" + AUTHORITY + "/" + APPS_TABLE_NAME);
        Uri.parse("content://" + AUTHORITY + "/event");
        Uri.parse("content://" + AUTHORITY + "/servicerecommend");
        Uri.parse("content://" + AUTHORITY + "/topicrecommend");
        Uri.parse("content://" + AUTHORITY + "/" + HAG_TABLE_NAME);
        // Registers each table path with its match code. Only these exact paths match, with no id
        // pattern, so a row URI such as .../news/5 from insert gets NO_MATCH and getTableName
        // returns null for it.
        sUriMatcher.addURI(AUTHORITY, NEWS_TABLE_NAME, KEY_NUMBER_NEWS);
        sUriMatcher.addURI(AUTHORITY, EXTRA_TABLE_NAME, KEY_NUMBER_EXTRA);
        sUriMatcher.addURI(AUTHORITY, APPS_TABLE_NAME, KEY_NUMBER_APP);
        sUriMatcher.addURI(AUTHORITY, CHANNELS_TABLE_NAME, KEY_NUMBER_CHANNEL);
        sUriMatcher.addURI(AUTHORITY, "event", KEY_NUMBER_EVENT);
        sUriMatcher.addURI(AUTHORITY, HAG_TABLE_NAME, KEY_NUMBER_HAG);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Same pattern as delete: a SQLiteException is logged and the method returns 0 instead of
        // throwing.
        int count = 0;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            count = db.update(getTableName(uri), values, selection, selectionArgs);
        } catch (SQLiteException ex) {
            Logger2.error(TAG, "catch SQLiteCantOpenDatabaseException at " + "update");
        }
        StringUtils2.logWithIndex("update count ", count, TAG);
        return count;
    }

    /**
     * onCreate
     */
    @Override
    public boolean onCreate() {
        // Building the helper does not open the database; that happens on the first read or write
        // call.
        mDbHelper = new DatabaseHelper(getContext());
        return false;
    }

    /**
     * query
     */
    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String sortOrder) {
        // The table comes from the URI mapping; grouping and having are passed as null, so only
        // projection, selection and sort order shape the result.
        final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(getTableName(uri));
        // Opening the readable database sits outside the try, so only failures in the query itself
        // are caught below.
        final SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor c = null;
        try {
            c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        } catch (SQLiteException ex) {
            Logger2.error(TAG, "catch SQLiteCantOpenDatabaseException at " + "query");
        }
        // The cursor watches the request URI, so a notifyChange from insert or bulkInsert on the
        // same URI reaches whoever holds it; when the query failed, null is returned.
        if (c != null) {
            c.setNotificationUri(getContext().getContentResolver(), uri);
            Logger2.info(TAG, "query succeed");
        } else {
            Logger2.info(TAG, "Failed to query. uri:" + uri);
            return null;
        }
        return c;
    }
}
