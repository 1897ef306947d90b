/*
 * Plain mutable holder for content, source and title strings plus a timestamp.
 */
package unnamed;

public class SimpleRecord {
    public String content;
    public String source;
    public String title;

    public long timestamp = 0;



    public SimpleRecord() {
    }

}
