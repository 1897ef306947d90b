package com.huawei.discover;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric starts it for the tests and the start: a phone without the video app,
 * so the player's activation services (WisePlayer.init) do not bind.
 */
public class TestAppApplication extends AppApplication {
    @Override
    public void onCreate() {
        // Declared before super.onCreate, so bind attempts made during start-up already fail.
        shadowOf(this).declareActionUnbindable("com.huawei.himovie.activation");
        super.onCreate();
    }
}
