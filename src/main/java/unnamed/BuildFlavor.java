/*
 * Three build flavors; each keeps its lowercase name in label.
 */
package unnamed;

public enum BuildFlavor {
    BASE("base"),
    FULL("full"),
    FFMPEG("ffmpeg");
    
    public String label;

    private BuildFlavor(String str) {
        this.label = str;
    }
}
