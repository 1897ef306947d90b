package com.huawei.secure.android.common.intent;

import android.content.Intent;

/**
 * Stand-in for the maker's security SDK's SafeIntent (not served by any registry): an Intent
 * whose extras are read without letting a malformed extra (a class that cannot be unparcelled)
 * throw; such a read gives the default.
 */
public class SafeIntent extends Intent {
    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }

    @Override
    public String getStringExtra(String name) {
        try {
            return super.getStringExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
