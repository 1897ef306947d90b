package unnamed;

/**
 * One news of a topic timeline: its id, title, page and date ("yyyy/MM/dd HH:mm").
 */
public class NewsDateItem {
    public String newsId;

    public String newsTitle;

    public String newsUrl;

    /**
     * Kept as text in the form yyyy/MM/dd HH:mm; nothing here parses it.
     */
    public String newsDate;
}
