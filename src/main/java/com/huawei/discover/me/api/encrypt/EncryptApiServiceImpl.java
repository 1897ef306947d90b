/*
 * Stores string values encrypted in one preference file and returns them decrypted. It uses two
 * key levels. saveValue and getValue use a data key that getEncryptKey creates once from random
 * hex and stores in the same file, itself encrypted under the root key from RootKeyProvider.
 * getOrCreateValue skips the data key and encrypts directly with the root key. On the first
 * request for a key it generates and saves a random value.
 */
package com.huawei.discover.me.api.encrypt;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.api.me.encrypt.EncryptApiService;
import com.huawei.discover.library.base.utils.NetworkUtils;

import unnamed.EncryptUtils;
import unnamed.MediaCallback;
import unnamed.RootKeyProvider;

/**
 * 加密方案存取实现类
 */
@Route(path = "/me/api/encryptservice",
        name = "加密解密存储服务")
public class EncryptApiServiceImpl implements EncryptApiService {
    @Override
    public void saveValue(String key, String value) {
        // 1. 对传入的value加密
        String encryptedValue = value;
        // Null or empty values are saved unencrypted, and getValue later passes them to decrypt as
        // they are.
        if (!TextUtils.isEmpty(value)) {
            encryptedValue = EncryptUtils.encrypt(
                    value, getEncryptKey());
        }

        // 2. 通过key保存加密后的value
        NetworkUtils.saveStringPref(
                NetworkUtils.getApplication(),
                "cc_oo_ii", key, encryptedValue);
    }

    /**
     * For a key that was never saved, encryptedValue is null, and that null goes straight to
     * decrypt.
     */
    @Override
    public String getValue(String key) {
        // 1.生成key
        String decryptKey = getEncryptKey();
        // 2.获取加密后的value
        String encryptedValue = NetworkUtils.getStringPref(
                NetworkUtils.getApplication(),
                "cc_oo_ii", key, null);

        // 3.返回解密后的value给用户
        return EncryptUtils.decrypt(encryptedValue, decryptKey);
    }

    /**
     * Values made here are encrypted with the root key, not the data key, so they must be read
     * back through this method and not through getValue.
     */
    @Override
    public String getOrCreateValue(String key) {
        String encryptedValue = NetworkUtils.getStringPref(
                NetworkUtils.getApplication(),
                "cc_oo_ii", key, null);
        // Both null and empty count as missing, so a stored empty string is replaced by a newly
        // generated value.
        if (TextUtils.isEmpty(encryptedValue)) {
            String newValue = NetworkUtils.generateRandomHex(16);
            encryptedValue =
                    EncryptUtils.encrypt(
                            newValue, RootKeyProvider.getRootKey().getKey());
            NetworkUtils.saveStringPref(
                    NetworkUtils.getApplication(),
                    "cc_oo_ii", key, encryptedValue);
        }
        return EncryptUtils.decrypt(
                encryptedValue, RootKeyProvider.getRootKey().getKey());
    }

    /**
     * Creates the data key lazily on first use and keeps it encrypted under a fixed entry name in
     * the shared preference file. Every call reads it back and decrypts it again.
     */
    public final String getEncryptKey() {
        String encryptionKey = NetworkUtils.getStringPref(
                NetworkUtils.getApplication(),
                "cc_oo_ii", "cc_oo_ii_dd", null);
        if (TextUtils.isEmpty(encryptionKey)) {
            MediaCallback rootKey = RootKeyProvider.getRootKey();
            encryptionKey = NetworkUtils.generateRandomHex(
                    16);
            encryptionKey = EncryptUtils.encrypt(
                    encryptionKey, rootKey.getKey());
            NetworkUtils.saveStringPref(
                    NetworkUtils.getApplication(),
                    "cc_oo_ii", "cc_oo_ii_dd", encryptionKey);
        }
        // The stored key is decrypted on every call, so the root key must still be available each
        // time a value is read or saved.
        String decryptKey = EncryptUtils.decrypt(encryptionKey,
                RootKeyProvider.getRootKey().getKey());
        return decryptKey;
    }

    @Override
    public void init(Context context) {

    }
}
