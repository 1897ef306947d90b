/*
 * Fetches news lists through NewsCloudService, filters them, and assembles the feed handed to
 * AdRequestLoader. reloadFeeds loads layout styles from preferences and starts a request; the
 * reply enters returnDoneLogic via onNewsListReturned. returnDoneLogic runs the filters, then
 * either builds a fixed mosaic layout (types 3 and 4) or lays cached big-image items onto the
 * style slots. cachedNewsList, newsIdSet and newsStyles are shared between request and reply;
 * feedLock serialises reloads, retries and reply handling, and templateLock guards reads of the
 * style list. When the mosaic lacks items it narrows the NewsCloudService retry parameters and
 * requests again, giving up after repeated misses.
 */
package unnamed;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.huawei.discover.api.me.topic.TopicApiService;
import com.huawei.discover.feed.news.service.bean.HiAdModel;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责外部信息流处理
 */
public class FeedsRepository {
    // 刷新操作锁
    public static final Object feedLock = new Object();

    // cp模版修改锁
    public static final Object templateLock = new Object();
    /**
     * Single shared instance created by getInstance; volatile so the double-checked read sees a
     * fully built object.
     */
    public static volatile FeedsRepository instance = null;

    public AdRequestLoader controller;

    /**
     * Consecutive incomplete mosaic replies; reset on success or when the retry limit is hit.
     */
    public int retryCount = 0;

    /**
     * Static counters drive where the human-set card is inserted; they change only while that
     * card's setup is unfinished.
     */
    public static int pullDownCount = 0;

    public static int loadMoreCount = 0;

    /**
     * Layout slots read by getNewsModels; type 2 marks an ad slot, type 1 a news slot.
     */
    public List<NewsStyle> newsStyles = new ArrayList<>(16);

    /**
     * Holds accepted items between a reply and the layout step, and across mosaic retries.
     */
    public List<NewsModel> cachedNewsList = new ArrayList<>(16);

    public static final Set<String> bigNewsFilterSet = new CategoryTagSet();

    public static final Set<String> bigNewsAllowSet = new HashSet<>();

    public static final Set<String> categoryWhiteList = new CategoryFilterSet();

    public static final Set<String> categoryBlackList = new CategoryBlackListSet();

    public static final Set<String> sourceBlackList = new PresetStringSet();

    public static final Set<String> tagBlackList = new TagBlackListSet();
    /**
     * Static, so entries parsed by every construction accumulate here.
     */
    public static LinkedList<NewsModel> mockNewsList = new LinkedList<>();
    /**
     * Position of the next unused mock entry; reset by a pull-down.
     */
    public int mockIndex;

    /**
     * Ids already delivered; filterDuplicateData drops items whose id is here until a type 0 or 3
     * reload clears it.
     */
    public Set<String> newsIdSet = new HashSet<>(16);

    /**
     * Only cleared on each reload in this class.
     */
    public Map<String, String> cpTemplateMap = new HashMap<>(16);

    public TopicApiService topicService;

    public FeedsRepository(AdRequestLoader controller) {
        this.controller = controller;
        // Each mock element must have id, newsId, newsTitle, newImg and newsUrl; getString throws
        // on a missing key, which ends parsing and keeps the entries read so far.
        byte[] mockData = FileUtils.readFileBytes(NetworkUtils.getApplication(), "feed_mock_data.json");
        if (mockData.length > 0) {
            String res = new String(mockData, StandardCharsets.UTF_8);
            try {
                JSONArray articles = new JSONArray(res);
                for (int i = 0; i < articles.length(); ++i) {
                    JSONObject article = articles.getJSONObject(i);
                    String subjectId = article.getString("id");
                    String newsId = article.getString("newsId");
                    String title = article.getString("newsTitle");
                    String imageUrl = article.getString("newImg");
                    String url = article.getString("newsUrl");
                    NewsModel newsModel = new NewsModel();
                    newsModel.setNewsId(newsId);
                    newsModel.setNewsTitle(title);
                    newsModel.setPic1(imageUrl);
                    newsModel.setNewsUrl(url);
                    newsModel.setSubjectId(subjectId);
                    newsModel.setType(ItemType.ITEM_TYPE_NEWS_MOCK_SUBJECT.value);
                    FeedsRepository.mockNewsList.add(newsModel);
                }
            } catch (JSONException e) {
                Logger2.error("FeedsLogic", "JSONException");
            }
        }
        this.topicService = (TopicApiService) StringUtils2.navigate("/me/api/topicservice");
    }

    /**
     * 获取实例对象
     *
     * @param controller 控制器
     * @return FeedsRepository
     */
    public static FeedsRepository getInstance(AdRequestLoader controller) {
        // The controller argument is used only by the first call; later calls return the existing
        // instance unchanged.
        if (instance == null) {
            synchronized (FeedsRepository.class) {
                if (instance == null) {
                    instance = new FeedsRepository(controller);
                }
            }
        }
        return instance;
    }

    /**
     * 加载Feed流
     */
    public void reloadFeeds(int type) {
        // Holding feedLock keeps the styles, template map and newsIdSet from changing while
        // returnDoneLogic processes a reply.
        synchronized (FeedsRepository.feedLock) {
            newsStyles.clear();
            cpTemplateMap.clear();
            String cpStylesJson = NetworkUtils.getStringPref(NetworkUtils.getApplication(), "com.huawei.discover",
                "cp_save", "");
            loadNewsStyles(cpStylesJson);
            // When NewsUtil.refreshing is set, resetAdIdList republishes ad ids from the freshly
            // loaded styles and clears the flag.
            if (NewsUtil.refreshing) {
                Logger2.info("FeedsLogic", "cpTemplate has changed");
                resetAdIdList(newsStyles);
            }
            List<String> allowTagList = this.topicService.getHobbyNames();
            // Nothing in this class removes entries, so hobby names accumulate across reloads;
            // they exempt big-image items from bigNewsFilterSet in collectSmallAndBigNews.
            bigNewsAllowSet.addAll(allowTagList);
            // 下拉刷新clear newsIdSet先行
            if (3 == type || type == 0) {
                Logger2.info("FeedsLogic", "pull down and clear newsIdSet");
                newsIdSet.clear();
            }
            this.requestNewsList(type);
        }
    }

    /**
     * Not locked itself; callers that need feedLock go through reloadFeeds or
     * requestNewsListLocked.
     */
    public final void requestNewsList(int type) {
        long startTime = System.currentTimeMillis();
        Logger2.info("FeedsLogic", "getNewsList: post startTime: " + startTime);
        NewsListCallback requestCallback = new NewsListCallback(this, startTime, type);
        Logger2.info("FeedsLogic", "getNewsList start");
        NewsCloudService.queryNewsList(requestCallback, type);
        // Pending feedback actions are sent on a separate task after each list request.
        if (NewsUtil.feedbackParams.getAction().size() > 0) {
            NewsUtil.execute(new NewsUtil.NewsFeedbackRunnable("1"));
        } else {
            Logger2.info("NewsUtil", "sFeedbackParams is empty");
        }
    }

    /**
     * 持有刷新锁请求新闻列表
     */
    public void requestNewsListLocked(int type) {
        // Used by the retry path, which already runs inside feedLock via returnDoneLogic; Java
        // monitors are reentrant, so the same thread takes it again without blocking.
        synchronized (FeedsRepository.feedLock) {
            this.requestNewsList(type);
        }
    }

    /**
     * Drops items whose category is exactly "topNews"; iterator.remove lets the list be edited
     * while it is walked.
     */
    public final void filterTopNews(List<NewsModel> newsList) {
        if (newsList == null) {
            return;
        }
        int origin = newsList.size();
        Iterator<NewsModel> iterator = newsList.iterator();
        while (iterator.hasNext()) {
            NewsModel newsModel = iterator.next();
            if ("topNews".equals(newsModel.getCategory())) {
                iterator.remove();
            }
        }
        Logger2.info("FeedsLogic", "filterTopNews origin:" + origin + " ,after:" + newsList.size());
    }

    /**
     * An item is kept only if its split category has at least one whitelisted entry and none
     * blacklisted, and its source contains no blacklisted string. An empty category skips both
     * category checks and an empty source skips the source check. Example: categories {a, b},
     * whitelist {b}, blacklist {c} keeps the item.
     */
    public final void filterNewsByWhiteList(List<NewsModel> newsList) {
        if (newsList == null) {
            return;
        }
        int origin = newsList.size();
        Iterator<NewsModel> iterator = newsList.iterator();
        while (iterator.hasNext()) {
            NewsModel newsModel = iterator.next();
            String category = newsModel.getCategory();
            String source = newsModel.getSource();
            if (!TextUtils.isEmpty(category)) {
                Set<String> categories = NewsUtil.splitCategories(category);

                Logger2.debug("FeedsLogic", "filterNewsByWhiteList before:" + categories.toString());
                // retainAll changes the set in place, which is why the category is split afresh
                // before the blacklist check.
                categories.retainAll(FeedsRepository.categoryWhiteList);
                Logger2.debug("FeedsLogic", "filterNewsByWhiteList after:" + categories.toString());
                if (categories.isEmpty()) {
                    Logger2.debug("FeedsLogic", "filterNewsByWhiteList remove, "
                        + "category:" + category + " ,title:" + newsModel.getNewsTitle());
                    iterator.remove();
                    continue;
                }
                categories = NewsUtil.splitCategories(category);

                categories.retainAll(FeedsRepository.categoryBlackList);
                if (!categories.isEmpty()) {
                    Logger2.debug("FeedsLogic", "filterNewsByBlackList remove, "
                        + "category:" + category + " ,title:" + newsModel.getNewsTitle());
                    iterator.remove();
                    continue;
                }
            }
            if (!TextUtils.isEmpty(source)) {
                for (String str : FeedsRepository.sourceBlackList) {
                    // Substring test: a source "xyz daily" is dropped by the entry "xyz".
                    if (source.contains(str) || str.equals(source)) {
                        Logger2.debug("FeedsLogic", "filterNewsBySourceSet remove, "
                            + "source:" + source + " ,title:" + newsModel.getNewsTitle());
                        iterator.remove();
                        // Stops after one removal, since a second iterator.remove on the same
                        // element would throw IllegalStateException.
                        break;
                    }
                }
            }
        }
        Logger2.info("FeedsLogic", "filterNewsByWhiteList origin:" + origin + " ,after:" + newsList.size());
    }

    /**
     * newsIdSet spans requests, while newsSet catches repeats within this batch.
     */
    public final void filterDuplicateData(List<NewsModel> newsList) {
        if (newsList == null) {
            return;
        }
        Set<String> newsSet = new HashSet<>();
        int origin = newsList.size();
        Iterator<NewsModel> iterator = newsList.iterator();
        while (iterator.hasNext()) {
            NewsModel newsModel = iterator.next();
            String newsId = newsModel.getNewsId();
            if (newsIdSet.contains(newsId) || newsSet.contains(newsId)) {
                iterator.remove();
            }

            // Ids are recorded even for removed items, so every later copy of the same id is
            // dropped too.
            newsIdSet.add(newsId);
            newsSet.add(newsId);
        }
        Logger2.info("FeedsLogic", "filterDedupliceData origin:" + origin + " ,after:" + newsList.size());
    }

    /**
     * Any tag found in tagBlackList removes the item; items with no tag are kept.
     */
    public final void filterNewsByTag(List<NewsModel> newsList) {
        if (newsList == null) {
            return;
        }
        int origin = newsList.size();
        Iterator<NewsModel> iterator = newsList.iterator();
        while (iterator.hasNext()) {
            NewsModel newsModel = iterator.next();
            String tag = newsModel.getTag();
            if (!TextUtils.isEmpty(tag)) {
                Set<String> tags = NewsUtil.splitCategories(tag);

                Logger2.debug("FeedsLogic", "filterNewsByTag before:" + tags.toString());
                tags.retainAll(FeedsRepository.tagBlackList);
                Logger2.debug("FeedsLogic", "filterNewsByTag after:" + tags.toString());
                if (!tags.isEmpty()) {
                    Logger2.debug("FeedsLogic", "filterNewsByTag remove, "
                        + "tag:" + tag + " ,title:" + newsModel.getNewsTitle());
                    iterator.remove();
                }
            }
        }
        Logger2.info("FeedsLogic", "filterNewsByTag origin:" + origin + " ,after:" + newsList.size());
    }

    public final void filterErrorVideo(List<NewsModel> newsList) {
        if (newsList == null) {
            return;
        }
        int origin = newsList.size();
        Iterator<NewsModel> iterator = newsList.iterator();
        while (iterator.hasNext()) {
            NewsModel newsModel = iterator.next();
            String videoPath = newsModel.getVideoUrl();
            // Items whose video URL begins with the configured URL_VIDEO_HTML prefix are dropped.
            if (videoPath.startsWith(NetworkUtils.getProperty("URL_VIDEO_HTML"))) {
                iterator.remove();
            }
        }
        Logger2.info("FeedsLogic", "filterErrorVideo origin:" + origin + " ,after:" + newsList.size());
    }

    /**
     * Non-empty stored JSON is parsed into the current list. Empty input or a parse error replaces
     * the field with twelve default styles, so callers must reread newsStyles rather than keep an
     * old reference.
     */
    public final void loadNewsStyles(String cpStylesJson) {
        if (!"".equals(cpStylesJson)) {
            try {
                Logger2.info("FeedsLogic", "sp is not empty");
                JSONArray jsonArray = new JSONArray(cpStylesJson);
                BitmapUtils.parseNewsStyles(jsonArray, newsStyles);
                Logger2.info("FeedsLogic", "getNewsModelList get style sp ok");
            } catch (JSONException e) {
                newsStyles = initDefaultStyles();
                Logger2.error("FeedsLogic", "getNewsModelList face JSONException while getNewsModeList");
            }
        } else {
            newsStyles = initDefaultStyles();
            Logger2.info("FeedsLogic", "SP is empty. Initial news style model size: " + newsStyles.size());
        }
    }

    /**
     * The cache is cleared first in both branches. Result 200700003 stores false for the support
     * flag and reports failure without retry; any other code stores true and reports failure with
     * retry.
     */
    public static void handleOverseasResult(FeedsRepository repository, int result, int type) {
        repository.cachedNewsList.clear();
        if (result == 200700003) {
            NetworkUtils.putBoolean(NetworkUtils.getApplication(), "com.huawei.discover",
                "oversea_country_supporttag", false);
            repository.refreshNewsFail(type, false);
        } else {
            NetworkUtils.putBoolean(NetworkUtils.getApplication(), "com.huawei.discover",
                "oversea_country_supporttag", true);
            repository.refreshNewsFail(type, true);
        }
    }

    /**
     * Twelve slots of type 1, all filled from the cache, so the defaults never place an ad.
     */
    public final List<NewsStyle> initDefaultStyles() {
        Logger2.info("FeedsLogic", "initDefaultModel");
        List<NewsStyle> newsStyles = new ArrayList<>(16);
        for (int i = 0; i < 12; ++i) {
            NewsStyle defaultStyle = new NewsStyle();
            defaultStyle.setType(1);
            newsStyles.add(defaultStyle);
        }
        return newsStyles;
    }

    /**
     * Non-mosaic path: sticky items are split off and passed separately, and the rest are laid
     * onto style slots.
     */
    public final void collectFeeds(int type) {
        List<NewsModel> stickyNewsList1 = NewsUtil.getStickNewsList2(this.cachedNewsList);

        Logger2.info("FeedsLogic", "collectFeed sticky news size "
            + stickyNewsList1.size() + " type " + type);
        this.cachedNewsList.removeAll(stickyNewsList1);
        // If only sticky items arrived, the cache is now empty and the request counts as failed
        // with retry.
        if (this.cachedNewsList.size() == 0) {
            Logger2.info("FeedsLogic", "collectFeeds weak network");
            refreshNewsFail(type, true);
            return;
        }
        List<HiAdModel> adList = new ArrayList<>();
        // adList is empty, so every slot takes the next cached item; slots beyond the cache size
        // stay empty, giving at most newsStyles.size() items.
        List<NewsModel> newsList = this.getNewsModels(adList);
        Logger2.info("FeedsLogic", "collectFeeds newsList size " + newsList.size()
            + " ,ad size " + NewsModel.calAdCount(newsList));
        if (controller != null) {
            // Items left over beyond the slot count are discarded here; without a controller the
            // cache keeps them.
            this.cachedNewsList.clear();
            controller.refreshTaskDone(type, newsList, stickyNewsList1);
        }
    }

    /**
     * Mosaic path for types 3 and 4: it needs three big-image and six small-image items to build
     * five rows, otherwise it retries with a narrowed request. Accepted items persist in
     * cachedNewsList between retries.
     */
    public final void collectSmallAndBigNews(int type, List<NewsModel> newsLists) {
        if (newsLists.size() == 0) {
            Logger2.info("FeedsLogic", "collectFeeds weak network");
            refreshNewsFail(type, true);
            return;
        }

        List<NewsModel> bigNewsList = new ArrayList<>(3);
        List<NewsModel> smallNewsList = new ArrayList<>(6);

        // 将缓存中的新闻归类（可能会有之前遗留的新闻，规不规划类不影响后续的逻辑）
        for (NewsModel newsModel : cachedNewsList) {
            // Items accepted on an earlier retry are counted again, so each retry only needs to
            // supply the shortfall.
            if (newsModel.getTemplate() == ItemType.ITEM_TYPE_NEWS_BIG_IMG.value
                || newsModel.getTemplate() == ItemType.ITEM_TYPE_NEWS_BIG_VIDEO.value
                || newsModel.getTemplate() == ItemType.ITEM_TYPE_NEWS_SHORT_VIDEO.value) {
                bigNewsList.add(newsModel);
            }

            if (newsModel.getTemplate() == ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value
                || newsModel.getTemplate() == ItemType.ITEM_TYPE_NEWS_THREE_IMG.value) {
                smallNewsList.add(newsModel);
            }
        }
        // 归类本次下发的新闻
        Logger2.info("FeedsLogic", "collectSmallAndBigNews before. big:"
            + bigNewsList.size() + " ,small:" + smallNewsList.size()
            + " ,newsLists:" + newsLists.size());

        // 将本次下发的新闻按大图和小图分别放到两个集合中缓存起来
        for (NewsModel newsModel : newsLists) {
            // 没有首图的新闻不要
            if (TextUtils.isEmpty(newsModel.getPic1())) {
                continue;
            }
            // The size checks cap the buckets at three big and six small; surplus items of a full
            // bucket and items of other templates are not cached.
            if (bigNewsList.size() < 3
                && (newsModel.getTemplate() == ItemType.ITEM_TYPE_NEWS_BIG_IMG.value
                || newsModel.getTemplate() == ItemType.ITEM_TYPE_NEWS_BIG_VIDEO.value
                || newsModel.getTemplate() == ItemType.ITEM_TYPE_NEWS_SHORT_VIDEO.value)) {
                // 命中允许集合的不过滤，否则命中过滤集合的大图不要
                boolean has = false;
                boolean isFiltered = false;
                String categories = newsModel.getCategory();
                if (!TextUtils.isEmpty(categories)) {
                    for (String allowTag : bigNewsAllowSet) {
                        // Plain substring tests on the raw category string. One allow match skips
                        // the filter check, so category "sports,cars" with allow entry "cars" is
                        // kept even if "sports" is in the filter set.
                        if (categories.contains(allowTag)) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        for (String filterTag : bigNewsFilterSet) {
                            if (categories.contains(filterTag)) {
                                Logger2.debug("FeedsLogic", "newmodel is in big news filter set."
                                    + " category:" + categories);
                                isFiltered = true;
                                break;
                            }
                        }
                    }
                }
                if (!isFiltered) {
                    cachedNewsList.add(newsModel);
                    bigNewsList.add(newsModel);
                }
            } else if (smallNewsList.size() < 6
                && (newsModel.getTemplate() == ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value
                || newsModel.getTemplate() == ItemType.ITEM_TYPE_NEWS_THREE_IMG.value)) {
                cachedNewsList.add(newsModel);
                smallNewsList.add(newsModel);
            }
        }
        Logger2.info("FeedsLogic", "collectSmallAndBigNews after. big:"
            + bigNewsList.size() + " ,small:" + smallNewsList.size());

        // 如果小图和大图不满足要求需要重新请求，并可能出现首次冷启小图大图都没有的情况
        if (!(cachedNewsList.size() == 0
            || !(bigNewsList.size() >= 3 && smallNewsList.size() >= 6))) {
            // 将local变量清零
            retryCount = 0;
            // The narrowing is reset so the next ordinary request uses the default type and a page
            // size of 15.
            NewsCloudService.retryDataType = -1;
            NewsCloudService.retryPageSize = 15;

            // 标记成重复新闻，避免重复下拉时返回相同的数据
            recordNewsIds(bigNewsList);
            recordNewsIds(smallNewsList);

            if (type == 3) {
                this.mockIndex = 0;
            }
            // Mock subjects replace slots 2 and 5 of the small list, so each layout block ends
            // with one; two are taken per pass, and the index check guards both reads, so a final
            // unpaired mock entry is not used.
            if (mockIndex + 1 < FeedsRepository.mockNewsList.size() && mockIndex >= 0) {
                smallNewsList.set(2, FeedsRepository.mockNewsList.get(mockIndex++));
                smallNewsList.set(5, FeedsRepository.mockNewsList.get(mockIndex++));
            }
            // subList returns views backed by smallNewsList: the first block uses positions 0–2
            // and the second 3–5, including any mock entries placed at 2 and 5.
            NewsModel leftTwoRightOneNewsModel = new NewsModel();
            leftTwoRightOneNewsModel.setType(ItemType.ITEM_TYPE_NEWS_LEFT_TWO_RIGHT_ONE.value);
            leftTwoRightOneNewsModel.setThreeSubNewsList(smallNewsList.subList(0, 3));
            NewsModel leftOneRightTwoNewsModel = new NewsModel();
            leftOneRightTwoNewsModel.setType(ItemType.ITEM_TYPE_NEWS_LEFT_ONE_RIGHT_TWO.value);
            leftOneRightTwoNewsModel.setThreeSubNewsList(smallNewsList.subList(3, 6));

            // Row order: big 0, three-small block, big 1, big 2, the other three-small block.
            List<NewsModel> lists = new ArrayList<>(5);
            lists.add(bigNewsList.get(0));
            lists.add(leftTwoRightOneNewsModel);
            lists.add(bigNewsList.get(1));
            lists.add(bigNewsList.get(2));
            lists.add(leftOneRightTwoNewsModel);

            // 添加人群分类卡片
            boolean isFinish = NetworkUtils.getBoolean(NetworkUtils.getApplication(),
                "personalized_pref", "key_is_humanset_finish", false);

            boolean isToday = false;
            long lastShowTime = NetworkUtils.getLongPref(NetworkUtils.getApplication(),
                "personalized_pref", "key_last_humanset_show", 0L);
            // isToday is true only when a show time was stored and it is not today's date; a
            // stored 0 leaves it false.
            if (lastShowTime != 0L && !DateUtils.isToday(lastShowTime)) {
                isToday = true;
            }
            if (isFinish) {
                Logger2.info("FeedsLogic", "handleHumansetCard humanset card has setted, dont show.");
            } else {
                if (type == 4) {
                    loadMoreCount++;
                    Logger2.info("FeedsLogic", "handleHumansetCard count load more. " + loadMoreCount);
                }
                if (type == 3) {
                    pullDownCount++;
                    Logger2.info("FeedsLogic", "handleHumansetCard count pull down. " + pullDownCount);
                    loadMoreCount = 0;
                }
                Logger2.info("FeedsLogic", "handleHumansetCard setted: " + isFinish
                    + " , isToday:" + isToday + " ,type:"
                    + (type == 4 ? "loadmore" : "pulldown"));
                // Index -1 means no card. With isToday false, the first pull-down (pullDownCount
                // 1) inserts it at index 2, so it becomes the third row. A load-more after a later
                // pull-down, with loadMoreCount 1, inserts it at index 0. With isToday true, only
                // the first load-more since the last pull-down inserts it, at index 0.
                int index = 2;
                if (isToday) {
                    // 仅第一次上拉时展示在首位
                    if (type != 4 || loadMoreCount != 1) {
                        index = -1;
                    } else {
                        index = 0;
                    }
                } else {
                    // 第一次下拉展示在第三位，之后第一次上拉展示在首位
                    if (type != 3 || pullDownCount != 1) {
                        index = -1;
                    }
                    // Type 4 always sets -1 in the check above, so this check is what can restore
                    // index 0.
                    if (type == 4 && pullDownCount > 1 && loadMoreCount == 1) {
                        index = 0;
                    }
                }
                if (index != -1) {
                    Logger2.info("FeedsLogic", "handleHumansetCard show humanset card. index:" + index);
                    NewsModel humansetModel = new NewsModel();
                    humansetModel.setType(ItemType.ITEM_TYPE_HUMAN_SET.value);
                    lists.add(index, humansetModel);
                }
            }

            Logger2.info("FeedsLogic", "collectFeeds newsList size "
                + lists.size() + " ,ad size " + NewsModel.calAdCount(lists));
            if (controller != null) {
                // The cache is cleared before hand-off so the next round starts empty; this path
                // has no sticky items.
                this.cachedNewsList.clear();
                controller.refreshTaskDone(type, lists, new ArrayList<>());
            }
            return;
        }

        // 重试超过5次则直接刷新失败
        if (retryCount > 5) {
            retryCount = 0;
            Logger2.error("FeedsLogic", "retryGetFeeds times > 5");
            refreshNewsFail(type, true);
            return;
        }

        // 重试次数
        ++retryCount;
        // 如果大图数量少于3直接重试拉取多张大图
        if (bigNewsList.size() < 3) {
            int diff = 3 - bigNewsList.size();
            Logger2.info("FeedsLogic", "retryGet big img news. want size:" + diff);
            NewsCloudService.setRetryDataType(ItemType.ITEM_TYPE_NEWS_BIG_IMG.value);
            if (diff == 1) {
                NewsCloudService.setRetryPageSize(5);
            } else if (diff == 2) {
                NewsCloudService.setRetryPageSize(10);
            }
        } else if (smallNewsList.size() < 6) {
            int diff = 6 - smallNewsList.size();
            Logger2.info("FeedsLogic", "retryGet right img and three img news. want size:" + diff);
            // The data type passed is the sum of the two small template values.
            NewsCloudService.setRetryDataType(ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value
                + ItemType.ITEM_TYPE_NEWS_THREE_IMG.value);
            NewsCloudService.setRetryPageSize(6);
        }
        // The accumulated cache is kept, so the next reply only has to add to it.
        requestNewsListLocked(type);
    }

    /**
     * Without a controller the failure is only logged.
     */
    public final void refreshNewsFail(int type, boolean isRetry) {
        AdRequestLoader controller = this.controller;
        if (controller == null) {
            Logger2.warnMessage("FeedsLogic", "refreshNewsFail mController is null");
            return;
        }
        controller.refreshLoadFailNewsCard(type, isRetry);
    }

    /**
     * Ids added here are dropped by filterDuplicateData on later replies until newsIdSet is
     * cleared.
     */
    public final void recordNewsIds(List<NewsModel> newsList) {
        if (newsList == null) {
            Logger2.warnMessage("FeedsLogic", "newsList is null.");
            return;
        }
        Logger2.warnMessage("FeedsLogic", "recordNewsId.");
        for (NewsModel newsModel : newsList) {
            newsIdSet.add(newsModel.getNewsId());
        }
    }

    /**
     * Collects the non-empty ad ids of type-2 styles under templateLock, clears
     * NewsUtil.refreshing and gives the list to AdManager.
     */
    public final void resetAdIdList(List<NewsStyle> newsStyles) {
        List<String> adIds = new ArrayList<>(16);
        synchronized (templateLock) {
            int count = newsStyles.size();
            for (int i = 0; i < count; ++i) {
                NewsStyle newsStyle = newsStyles.get(i);
                if (newsStyle.getType() == 2) {
                    String adid = newsStyle.getStyleAdid();
                    if (!TextUtils.isEmpty(adid)) {
                        Logger2.info("FeedsLogic", "resetAdidList adId: " + adid);
                        adIds.add(adid);
                    }
                }
            }
        }
        NewsUtil.refreshing = false;
        Logger2.info("FeedsLogic", "resetAdidList count=" + adIds.size());
        AdManager.getInstance().setAdIdList(adIds);
    }

    /**
     * adTime counts slots since the last ad slot and displayAdTime counts filled slots since the
     * last shown ad. An ad is shown only when every slot since the previous ad slot was filled.
     * Example: styles 1,1,2 with two cached items and a matching ad give 3 and 3, so the ad is
     * added. With one cached item displayAdTime is 2, so the ad is skipped after being taken from
     * adList.
     */
    public final List<NewsModel> getNewsModels(List<HiAdModel> adList) {
        if (adList != null) {
            Logger2.info("FeedsLogic", "getNewsModels, get adList from pps,"
                + "list size:" + adList.size());
        }
        List<NewsModel> newsList = new ArrayList<>(16);

        int displayAdTime = 0;
        int adTime = 0;
        synchronized (templateLock) {
            int count = this.newsStyles.size();
            for (int i = 0; i < count; ++i) {
                ++adTime;
                NewsStyle newsStyle = this.newsStyles.get(i);
                Optional<NewsModel> newsModelOptional = getValidAdModel(adList, newsStyle);
                if (newsModelOptional.isPresent()) {
                    NewsModel newsInfo = newsModelOptional.get();
                    ++displayAdTime;
                    Logger2.info("FeedsLogic", "add news and ad,number:" + i
                        + ",newsStyle.getType():" + newsStyle.getType() + ""
                        + ",newsList.size():" + newsList.size());
                    // When getValidAdModel fills an ad slot with news, it sets that style's type
                    // to 1. Such a slot comes through this branch, adTime is not reset, and the
                    // shared style keeps type 1 for later calls.
                    if (newsStyle.getType() != 2) {
                        newsList.add(newsInfo);
                    } else {
                        Logger2.info("FeedsLogic", "getNewsModels: entrance templates AD"
                            + " position:" + i);
                        if (newsInfo instanceof HiAdModel) {
                            if (displayAdTime >= adTime) {
                                Logger2.info("FeedsLogic", "getNewsModels: AD add success,"
                                    + "newsDisplayDiffCount:" + displayAdTime
                                    + ",adTemplateDiffCount:" + adTime);
                                newsList.add(newsInfo);
                                displayAdTime = 0;
                            } else {
                                Logger2.info("FeedsLogic", "getNewsModels: AD do not need display,"
                                    + "newsDisplayDiffCount:" + displayAdTime
                                    + ",adTemplateDiffCount:" + adTime);
                            }
                        } else {
                            Logger2.info("FeedsLogic", "getNewsModels: AD position is news,add news"
                                + " success");
                            newsList.add(newsInfo);
                        }
                        // adTime restarts at every type-2 slot that produced a model, whether or
                        // not the ad was shown.
                        adTime = 0;
                    }
                }
            }
        }
        return newsList;
    }

    /**
     * A type-2 slot takes the matching ad and removes it from adList so it is not used twice. Any
     * other slot, or an ad slot with no match, takes the head of cachedNewsList, which is removed.
     * The result is empty only when neither is available.
     */
    public final Optional<NewsModel> getValidAdModel(List<HiAdModel> adList, NewsStyle newsStyle) {
        if (newsStyle == null) {
            Logger2.warnMessage("FeedsLogic", "addFeeds: ad newsStyle null");
            return Optional.empty();
        }
        if (newsStyle.getType() == 2 && adList != null && adList.size() > 0) {
            HiAdModel hiAdModel = this.findValidHiAdNewModel(adList, newsStyle);
            if (hiAdModel != null) {
                adList.remove(hiAdModel);
                return Optional.of(hiAdModel);
            }
            Logger2.info("FeedsLogic", "getValidAdModel: add ad fail");
        }
        if (this.cachedNewsList != null && this.cachedNewsList.size() > 0) {
            NewsModel newsModel = this.cachedNewsList.get(0);
            // The item records whether its slot was meant for an ad and that slot's ad id before
            // the style is switched to type 1.
            newsModel.setAdPosition(newsStyle.getType() == 2);
            newsModel.setSytleAdid(newsStyle.getStyleAdid());
            newsStyle.setType(1);
            newsModel.setStyle(newsStyle);
            this.cachedNewsList.remove(newsModel);
            return Optional.of(newsModel);
        }
        return Optional.empty();
    }

    /**
     * Returns the first ad whose id equals the style's ad id, after marking it as an ad position
     * with that style and stick 0; returns null if none matches.
     */
    private HiAdModel findValidHiAdNewModel(List<HiAdModel> adList, NewsStyle newsStyle) {
        boolean isAdValid = false;
        int count = adList.size();
        Logger2.info("FeedsLogic", "getValidAdModel: ad size=" + count);
        HiAdModel hiAdModel = null;
        for (int i = 0; i < count; ++i) {
            hiAdModel = adList.get(i);
            if (hiAdModel.getAdId().equals(newsStyle.getStyleAdid())) {
                hiAdModel.setAdPosition(true);
                hiAdModel.setStyle(newsStyle);
                hiAdModel.setStick(0);
                isAdValid = true;
                break;
            }
        }
        if (!isAdValid) {
            hiAdModel = null;
        }
        return hiAdModel;
    }

    /**
     * 供新闻列表回调处理服务端返回的数据
     */
    public static void onNewsListReturned(FeedsRepository repository, List<NewsModel> newsLists, long startTime,
        int type) {
        repository.returnDoneLogic(newsLists, startTime, type);
    }

    public final void returnDoneLogic(List<NewsModel> newsLists, long startTime, int type) {
        synchronized (FeedsRepository.feedLock) {
            // Return data from server
            long endTime = System.currentTimeMillis();
            // The reply time is stored before the empty check, so it is saved even for failed
            // replies.
            NetworkUtils.putLongPref(NetworkUtils.getApplication(), "com.huawei.discover", "last_out_time", endTime);
            if (newsLists == null || newsLists.size() == 0) {
                Logger2.error("FeedsLogic", "returnDoneLogic newsLists is null, requestNewsFail");
                refreshNewsFail(type, true);
                return;
            }
            // Dedupe runs after the content filters, so items they drop are not recorded in
            // newsIdSet, while items later dropped by filterErrorVideo are.
            filterTopNews(newsLists);
            filterNewsByWhiteList(newsLists);
            filterNewsByTag(newsLists);
            filterDuplicateData(newsLists);
            filterErrorVideo(newsLists);

            // Types 3 and 4 (logged as pull-down and load-more) build the mosaic. Other types keep
            // only big-image items, replace the cache with them and lay them onto style slots.
            if (3 == type || 4 == type) {
                this.collectSmallAndBigNews(type, newsLists);
            } else {
                Iterator<NewsModel> iterator = newsLists.iterator();
                while (iterator.hasNext()) {
                    NewsModel model = iterator.next();
                    if (ItemType.ITEM_TYPE_NEWS_BIG_IMG.value != model.getTemplate()) {
                        iterator.remove();
                    }
                }
                this.cachedNewsList.clear();
                this.cachedNewsList.addAll(newsLists);
                Logger2.info("FeedsLogic", "returnDoneLogic newsLists size"
                    + cachedNewsList.size());
                this.collectFeeds(type);
            }
        }
    }
}
