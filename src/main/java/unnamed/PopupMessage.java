package unnamed;

import com.huawei.PEPlayerInterface.PESubtitle;

/**
 * popup message info class
 *
 **/
public class PopupMessage {
    /**
     * PESubtitle的实例
     */
    public PESubtitle subtitle = null;

    /**
     * This has no default and stays null unless set.
     */
    public String fontFamily;

    /**
     * 是否为粗体
     */
    public boolean bold = false;

    /**
     * 是否是斜体
     */
    public boolean italic = false;

    /**
     * 字体透明度
     */
    public int alpha = 100;

    /**
     * 字体大小
     */
    public int fontSize = 18;

    /**
     * 字幕背景颜色
     */
    public String backgroundColor = "#000000";

    /**
     * 字体颜色
     */
    public String fontColor = "#FFFFFF";

    /**
     * 字幕宽度
     */
    public int width = 0;

    /**
     * 字幕高度
     */
    public int height = 0;

    /**
     * 左边距
     */
    public float marginLeft = 0.0F;

    /**
     * 上边距
     */
    public float marginTop = 0.0F;

    /**
     * 左内边距
     */
    public float paddingLeft = 0.0F;

    /**
     * 上内边距
     */
    public float paddingTop = 0.0F;

    /**
     * 字幕参数构造
     *
     * @param width  int
     * @param height int
     */
    public PopupMessage(int width, int height) {
        // Delegates to the no-arg constructor so the field defaults apply, then changes only width
        // and height.
        this();
        this.width = width;
        this.height = height;
    }

    /**
     * Defaults are size 18, alpha 100, white text on black, and zero size, margins and padding.
     */
    public PopupMessage() {
    }
}
