package unnamed;

import android.view.View;

/**
 * 绑定到某一 view 类型的标记接口
 */
public interface ViewTypeMarker<T extends View> {
}
