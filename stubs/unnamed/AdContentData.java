package unnamed;

/**
 * Stand-in for the ads SDK's content data of a shown ad (what a placement view hands to its video
 * presenter): its ids, kinds and landing address.
 */
public class AdContentData {
    public String contentId;

    public String slotId;

    public String showId;

    public String taskId;

    public int creativeType;

    public int interactionType;

    public String landingUrl;
}
