/*
 * Carries a name, offset, length and StringBuffer plus a flag and tag; onText and onError do
 * nothing in this class.
 */
package unnamed;

public class ResponseHolder {
    public int offset;
    public int length;
    public StringBuffer responseBuffer;
    public String name;
    public boolean flag;
    public String tag;

    /**
     * The buffer is stored by reference, not copied.
     */
    public ResponseHolder(String title, int offset, int length, StringBuffer sb) {
        this.name = title;
        this.length = length;
        this.offset = offset;
        this.responseBuffer = sb;

    }
    public  void  setFlag(boolean flag){
        this.flag=flag;
    }
    public void setTag(String s){
        this.tag=s;
    }

    public void onText(String text) {
    }

    public void onError(String error) {
    }
}
