/*
 * Shows a guide overlay for the news detail screen: creating it records in preferences that the
 * guide was shown, and a tap on the overlay or any configuration change closes it.
 */
package com.huawei.discover.feed.news.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.utils.NetworkUtils;

import unnamed.Logger2;

public class NewsGuideActivity extends FragmentActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_news_guide) {
            finish();
        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger2.info("NewsGuideActivity", "onConfigurationChanged ,finish GuideActivity ");
        finish();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shown flag is stored before the layout appears, so the guide counts as seen even if
        // it is closed at once.
        NetworkUtils.putBoolean(NetworkUtils.getApplication(), "com.huawei.discover", "news_detail_guide", true);
        setContentView(R.layout.activity_news_guide);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.lin_news_guide);
        relativeLayout.setOnClickListener(this);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.info("NewsGuideActivity", "onDestroy ,finish GuideActivity ");
        finish();
    }
}
