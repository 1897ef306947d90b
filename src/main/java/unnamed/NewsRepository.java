/*
 * Serves news items from a bundled JSON file. The lazily created singleton parses the file once
 * into a static JSONObject. loadMockNews turns the array stored under a key into items sorted by
 * date text and caches them. The helpers locate an item by id or compare the first and last dates.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsRepository {
    public static volatile NewsRepository instance;
    public static JSONObject mockData;
    public static volatile List<NewsDateItem> cachedNews;

    public NewsRepository() {
        byte[] bytes = FileUtils.readFileBytes(NetworkUtils.getApplication(), "news_mock_data.json");
        // An empty read leaves mockData null, and a parse error is only logged; either way every
        // later load returns an empty list.
        if (bytes.length > 0){
            String content = new String(bytes, StandardCharsets.UTF_8);
            try {
                mockData = new JSONObject(content);
            } catch (JSONException e) {
                Logger2.debug("NewsLogic", "load mock data JSONException ");
            }
        }
    }

    public static NewsRepository getInstance(){
        if (instance == null) {
            // Double-checked locking on a volatile field, so the constructor and the file read run
            // once.
            synchronized (NewsRepository.class) {
                if (instance == null) {
                    instance = new NewsRepository();
                }
            }
        }
        return instance;
    }

    public List<NewsDateItem> loadMockNews(String newsId) {
        if (mockData == null) {
            return Collections.emptyList();
        }
        JSONArray jsonArray = mockData.optJSONArray(newsId);
        if (jsonArray == null || jsonArray.length() <= 0) {
            return Collections.emptyList();
        }
        List<NewsDateItem> newsDateItemList = new ArrayList<>();
        for (int index = 0; index < jsonArray.length(); index++) {
            NewsDateItem newsItem = new NewsDateItem();
            // getJSONObject throws for an entry that is not an object; that entry is skipped and
            // the rest still load.
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                newsItem.newsId = jsonObject.optString("newsId");
                newsItem.newsTitle = jsonObject.optString("newsTitle");
                newsItem.newsUrl = jsonObject.optString("newsUrl");
                newsItem.newsDate = jsonObject.optString("newsDate");
            } catch (JSONException e) {
                Logger2.debug("NewsLogic", e.getMessage());
                continue;
            }
            newsDateItemList.add(newsItem);
        }
        // Sorts ascending by trimmed date string compared character by character, so the order is
        // chronological only when all dates share one fixed-width, most-significant-first format.
        newsDateItemList.sort((newsDateItemList1, newsDateItem) -> {
            String newsDate1 = newsDateItemList1.newsDate;
            String newsDate2 = newsDateItem.newsDate;
            String trimDate1 = newsDate1.trim();
            String trimDate2 = newsDate2.trim();
            return trimDate1.compareTo(trimDate2);
        });
        // Only a successful parse replaces the cache; the early empty returns keep the previous
        // list, or null before any load.
        cachedNews = newsDateItemList;
        return newsDateItemList;
    }

    public List<NewsDateItem> getCachedNews(){
        return cachedNews;
    }

    public int indexOfNews(List<NewsDateItem> newsDateItemList, String newsId) {
        if (newsDateItemList == null || newsDateItemList.size() == 0 || TextUtils.isEmpty(newsId)) {
            return 0;
        }
        for (int index = 0; index < newsDateItemList.size(); index++) {
            if (newsId.equals(newsDateItemList.get(index).newsId)) {
                return index;
            }
        }
        // When no id matches, the result falls back to the last position: in a list of 3 without
        // the id, the result is 2.
        return newsDateItemList.size() - 1;
    }

    public boolean isSameMonthDay(List<NewsDateItem> newsDateItemList) {
        if (newsDateItemList == null || newsDateItemList.size() == 0) {
            return false;
        }
        // Sorts the caller's list in place, using the same ordering as loadMockNews.
        newsDateItemList.sort((newsDateItem, newsDateItem1) -> {
            String newsDate0 = newsDateItem.newsDate;
            String newsDate1 = newsDateItem1.newsDate;
            String trimDate0 = newsDate0.trim();
            String trimDate1 = newsDate1.trim();
            return trimDate0.compareTo(trimDate1);
        });
        // Drops the first four characters of each trimmed date, so every date must have at least
        // four characters; a 10-character date keeps its last 6.
        String monthDay0 = newsDateItemList.get(0).newsDate.trim().substring("YYYY".length());
        String monthDay1 = newsDateItemList.get(newsDateItemList.size()-1).newsDate.trim().substring("YYYY".length());

        if (!TextUtils.isEmpty(monthDay0)) {
            return monthDay0.equals(monthDay1);
        }
        return false;
    }
}
