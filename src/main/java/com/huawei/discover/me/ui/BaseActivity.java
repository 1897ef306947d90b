/*
 * Base for this module's activities. It provides a title setter for the action_bar_title view
 * inside each subclass layout and a setupWindow step that colors the system bars. Subclasses call
 * setupWindow after setContentView and may override getBackgroundColor to change the status bar
 * color.
 */
package com.huawei.discover.me.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.me.R;

/**
 * 我的模块的界面基类
 */
public class BaseActivity extends AppCompatActivity {
    public void setActionBarTitle(String title) {
        // The subclass layout must contain action_bar_title, because the returned view is used
        // without a null check.
        TextView titleView = findViewById(R.id.action_bar_title);
        titleView.setText(title);
    }

    public void setActionBarTitleRes(@StringRes int titleRes) {
        setActionBarTitle(getString(titleRes));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
    }

    public int getBackgroundColor() {
        return getColor(R.color.default_layout_bg_color);
    }

    public void setupWindow() {
        Window window = getWindow();

        // 状态栏颜色的处理
        int backgroundColor = getBackgroundColor();
        window.setStatusBarColor(backgroundColor);
        window.setNavigationBarColor(0xCCFFFFFF);
        NetworkUtils.setStatusBarStyle(this, true);

        NetworkUtils.setNavigationBarStyle(this, true);
    }
}
