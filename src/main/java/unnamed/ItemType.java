package unnamed;

/**
 * Card template and list view type numbers: the templates asked of the news server, the view
 * types of the news list and the ad slots' types. Ad types start above the news types, and the
 * download ads start at ITEM_TYPE_AD_DOWNLOAD_BEGIN.
 */
public enum ItemType {
    ITEM_TYPE_NEWS_BIG_IMG(1),
    ITEM_TYPE_NEWS_THREE_IMG(2),
    ITEM_TYPE_NEWS_RIGHT_IMG(3),
    ITEM_TYPE_NEWS_NO_IMG(4),
    /**
     * Value 5 is skipped, so the values are not contiguous; don't index arrays by them.
     */
    ITEM_TYPE_NEWS_BIG_VIDEO(6),
    ITEM_TYPE_NEWS_RIGHT_VIDEO(7),
    ITEM_TYPE_NEWS_SHORT_VIDEO(8),
    ITEM_TYPE_NEWS_STICKY(9),
    ITEM_TYPE_NEWS_HOT_WORDS(10),
    ITEM_TYPE_NEWS_TITLE(11),
    ITEM_TYPE_NEWS_LEFT_TWO_RIGHT_ONE(12),
    ITEM_TYPE_NEWS_LEFT_ONE_RIGHT_TWO(13),
    ITEM_TYPE_NEWS_MOCK_SUBJECT(14),
    ITEM_TYPE_HUMAN_SET(15),
    ITEM_TYPE_SHORT_VIDEO_LIST_SHORT_VIDEO(16),
    NEWS_DETAIL_RELATED_RECOMMEND_AD(20),
    NEWS_DETAIL_BOTTOM_AD(21),
    SHORT_VIDEO_IN_LIST_AD(22),
    SHORT_VIDEO_AFTER_AD(23),
    ITEM_TYPE_AD_BIG_IMG(101),
    ITEM_TYPE_AD_RIGHT_IMG(102),
    ITEM_TYPE_AD_BIG_VIDEO(103),
    ITEM_TYPE_AD_THREE_IMG(104),
    /**
     * Marks the download range. Each download ad is its plain ad type plus 100, e.g. 101 becomes
     * 201.
     */
    ITEM_TYPE_AD_DOWNLOAD_BEGIN(200),
    ITEM_TYPE_AD_BIG_IMG_DOWNLOAD(201),
    ITEM_TYPE_AD_RIGHT_IMG_DOWNLOAD(202),
    ITEM_TYPE_AD_BIG_VIDEO_DOWNLOAD(203),
    ITEM_TYPE_AD_THREE_IMG_DOWNLOAD(204);

    /**
     * This is the number sent to the server and used as the view type. It differs from ordinal(),
     * so always use value.
     */
    public final int value;

    ItemType(int value) {
        this.value = value;
    }
}
