/*
 * Key listener for the express search field. On Enter it hides the soft keyboard, then searches
 * with the typed text, or shows a toast when the text is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.huawei.discover.services.R;
import com.huawei.discover.services.express.fragment.QueryExpressFragment;

/**
 * 查询事件键盘监听实现类
 *
 */
public class SearchKeyListener implements View.OnKeyListener {
    public final QueryExpressFragment fragment;

    /**
     * 构造方法
     *
     * @param fragment 目标拥有者
     */
    public SearchKeyListener(QueryExpressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN runs the search once per press instead of on both key down and key
        // up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (QueryExpressFragment.getInputMethodManager(fragment).isActive()) {
                QueryExpressFragment.getInputMethodManager(fragment).hideSoftInputFromWindow(
                        QueryExpressFragment.getSearchInput(fragment).getApplicationWindowToken(), 0);
            }
            // 获取输入框值
            String value = QueryExpressFragment.getSearchInput(fragment).getText().toString();
            if (!TextUtils.isEmpty(value)) {
                QueryExpressFragment.searchExpress(fragment, value);
            } else {
                ToastUtils.showToast(
                        fragment.getResources().getString(R.string.services_search_content_empty));
            }
        }
        // Returning false leaves the key event unconsumed, so other handling of Enter still runs.
        return false;
    }
}
