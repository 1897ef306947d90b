package unnamed;

/**
 * Ad feedback option
 *
 */
public enum AdFeedbackReason {
    /* 隐藏广告 */
    HIDE_AD,
    /* 为什么看到此广告 */
    WHY_THIS_AD,
    /* 不感兴趣 */
    NOT_INTEREST,
    /* 关闭广告 */
    CLOSE_AD
}
