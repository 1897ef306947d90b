package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.huawei.discover.feed.news.dao.DataProvider;
import com.huawei.discover.feed.news.service.bean.NewsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * The news table of DataProvider, through the content resolver: the news shown last, kept for
 * offline use, in the order they were stored.
 */
public final class NewsDao {
    private static final String TAG = "NewsTable";

    private NewsDao() {
    }

    /**
     * Every stored news item in the order stored; empty when there is none or the query fails.
     */
    public static List<NewsModel> getNewsList(Context context) {
        return queryNews(context, null, null);
    }

    /**
     * The stored news, or empty when none is stored.
     */
    public static Optional<List<NewsModel>> loadNews(Context context) {
        List<NewsModel> newsList = getNewsList(context);
        // A failed query also yields an empty list, so it looks the same as having no stored news.
        return newsList.isEmpty() ? Optional.empty() : Optional.of(newsList);
    }

    public static List<NewsModel> queryStickNews(Context context) {
        // Selection arguments are strings, so the sticky state is bound as its text form.
        return queryNews(context, "stick_state=?", new String[]{String.valueOf(NewsModel.STATE_IS_STICKY)});
    }

    public static void clearNews(Context context) {
        // A null selection deletes every row of the table.
        context.getContentResolver().delete(DataProvider.NEWS_TABLE_URI, null, null);
    }

    public static void deleteNewsById(Context context, String newsId) {
        context.getContentResolver().delete(DataProvider.NEWS_TABLE_URI, "newsID=?", new String[]{newsId});
    }

    /**
     * Takes the given news out of the table, matched by news id.
     */
    public static void replaceNews(Context context, List<NewsModel> newsList) {
        // A null list is ignored; null items and items without an id are skipped.
        if (newsList == null) {
            return;
        }
        for (NewsModel newsModel : newsList) {
            if (newsModel != null && newsModel.getNewsId() != null) {
                deleteNewsById(context, newsModel.getNewsId());
            }
        }
    }

    /**
     * Stores the news that can be stored (with id, title and channel); replace first removes rows
     * with the same news id. Returns how many rows were added.
     */
    public static int insertNews(Context context, List<NewsModel> newsList, boolean replace) {
        if (newsList == null || newsList.isEmpty()) {
            return 0;
        }
        List<ContentValues> values = new ArrayList<>(newsList.size());
        for (NewsModel newsModel : newsList) {
            Optional<ContentValues> value = NewsModel.toValues(newsModel);
            if (value.isPresent()) {
                // Each delete is a separate call made before the single bulk insert. toValues is
                // present only for news with an id, so the delete gets a real id.
                if (replace) {
                    deleteNewsById(context, newsModel.getNewsId());
                }
                values.add(value.get());
            }
        }
        // Nothing storable means bulkInsert is skipped entirely and 0 is returned.
        if (values.isEmpty()) {
            return 0;
        }
        // The returned count is whatever the provider reports for the bulk insert.
        return context.getContentResolver().bulkInsert(DataProvider.NEWS_TABLE_URI,
                values.toArray(new ContentValues[0]));
    }

    private static List<NewsModel> queryNews(Context context, String selection, String[] selectionArgs) {
        List<NewsModel> newsList = new ArrayList<>(16);
        try (Cursor cursor = context.getContentResolver().query(DataProvider.NEWS_TABLE_URI, null, selection,
                selectionArgs, "_id ASC")) {
            // ContentResolver.query can return null, and then the loop ends at once with an empty
            // list.
            while (cursor != null && cursor.moveToNext()) {
                // Rows that fromCursor cannot read are skipped, not added as nulls.
                NewsModel.fromCursor(cursor).ifPresent(newsList::add);
            }
        } catch (IllegalStateException e) {
            Logger2.error(TAG, "queryNews IllegalStateException");
        }
        return newsList;
    }
}
