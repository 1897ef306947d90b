package com.huawei.discover.api.me.encrypt;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Router provider for encryption. Content goes in and comes back as strings, and keys are stored
 * by alias.
 */
public interface EncryptApiService extends IProvider {
    String encrypt(String content);

    String decrypt(String content);

    void saveKey(String alias, String password);
}
