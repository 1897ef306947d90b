/*
 * Shows a personalized-settings screen. onCreate colors the system bars, inflates the layout and
 * then runs setupPersonalizedContent, which gets the RoleStore view model, loads its role, wires
 * the close button and may put a PersonInterestFragment into the fragment container. A back press
 * is handed to the contained fragment when that fragment implements BackPressHandler, and
 * otherwise goes to the default dispatcher.
 */
package com.huawei.discover.me.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.me.R;
import com.huawei.discover.me.personalized.ui.PersonInterestFragment;

import unnamed.BackPressHandler;
import unnamed.RoleStore;

@Route(path = "/me/main/personalized")
public class PersonalizedActivity extends BaseActivity {
    private static final String TAG = PersonalizedActivity.class.getSimpleName();
    public ImageView closeButton;
    public RoleStore viewModel;

    @Override
    public void onBackPressed() {
        // The fragment now in the container decides how back is handled; when it implements
        // BackPressHandler, the activity neither pops nor finishes on its own.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof BackPressHandler) {
            ((BackPressHandler) fragment).onBackPressed();
        } else {
            // Default handling runs any registered back callbacks and otherwise finishes the
            // activity.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils.setSystemBarColor(this, getColor(R.color.default_layout_bg_color));
        setBarColor(this);
        NetworkUtils.setStatusBarStyle(this, true);
        NetworkUtils.setNavigationBarStyle(this, true);
        // The layout must be set before setupPersonalizedContent, which looks up iv_close and
        // fragment_container in it.
        setContentView(R.layout.activity_personalized);
        setupPersonalizedContent();
    }

    /**
     * Lets the window draw its own system bar backgrounds, then gives the navigation bar the same
     * default background color that onCreate passes to setSystemBarColor.
     */
    private void setBarColor(Activity activity) {
        @ColorInt int color = activity.getColor(R.color.default_layout_bg_color);
        Window window = activity.getWindow();
        // add flag to draw status bar background color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    @Override
    public void onDestroy() {
        // Saves the role store's role before the base teardown; setupPersonalizedContent loaded
        // it.
        viewModel.saveRole(this);
        super.onDestroy();
    }

    public void setupPersonalizedContent() {
        // The view model is created and its role loaded here, and onDestroy saves it, so this
        // method must run before the activity can be destroyed.
        viewModel = new ViewModelProvider(this).get(RoleStore.class);
        viewModel.initRole(this);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(view -> finish());
        boolean isHumanFinish =
                NetworkUtils.getBoolean(this, "personalized_pref",
                        "key_is_humanset_finish", false);
        // The role value is cast to String and parsed as an integer. The fragment is shown only
        // when the saved human-set flag is true and the role is zero or more: role "2" with the
        // flag set shows it, while role "-1" leaves the container as the layout defines it.
        if (isHumanFinish && Integer.parseInt((String) viewModel.getRole().getValue()) >= 0) {
            Bundle args = new Bundle();
            args.putInt("param1", 1);
            Fragment personInterestFragment = new PersonInterestFragment();
            personInterestFragment.setArguments(args);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // replace removes any fragment already in the container, so only one fragment sits
            // there.
            fragmentTransaction.replace(R.id.fragment_container, personInterestFragment);
            fragmentTransaction.commit();
        }
    }
}
