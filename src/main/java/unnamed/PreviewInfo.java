package unnamed;

/**
 * Plain holder of width, height and an IntHolder; fields are public and mutable.
 */
public class PreviewInfo {
    public int height;
    public IntHolder intHolder;
    public int width;

    public void setName(String str) { }
    public void setValue(int i) { }
}
