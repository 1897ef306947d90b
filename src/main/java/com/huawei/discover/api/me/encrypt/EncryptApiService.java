package com.huawei.discover.api.me.encrypt;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Router provider for encrypted storage. Values are stored encrypted by key and come back
 * decrypted as strings.
 */
public interface EncryptApiService extends IProvider {
    void saveValue(String key, String value);

    String getValue(String key);

    String getOrCreateValue(String key);
}
