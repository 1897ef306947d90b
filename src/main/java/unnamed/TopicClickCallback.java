package unnamed;

/**
 * Click on a profile of the profile list, given its position.
 */
public interface TopicClickCallback {
    /**
     * position is the profile's index in the list.
     */
    void onTopicClick(int position);
}
