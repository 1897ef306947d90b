package com.huawei.openalliance.ad.db.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the ads SDK's encrypted field of a record: a value kept as JSON encrypted with AES (CBC) under a
 * key; the app's work key is a random key kept in its preferences.
 */
public class EncryptionField<T> {
    private static final Gson GSON = new Gson();

    private final Type type;

    private T value;

    private String encryptedValue;

    public EncryptionField(Class<?> type) {
        this.type = type;
    }

    public EncryptionField(Class<?> type, Class<?> elementType) {
        this.type = TypeToken.getParameterized(type, elementType).getType();
    }

    public static byte[] getWorkKey(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("hiad_work_key", Context.MODE_PRIVATE);
        String stored = sp.getString("key", null);
        if (stored == null) {
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            stored = Base64.encodeToString(key, Base64.NO_WRAP);
            sp.edit().putString("key", stored).apply();
        }
        return Base64.decode(stored, Base64.NO_WRAP);
    }

    public void setValue(T value) {
        this.value = value;
        this.encryptedValue = null;
    }

    public void setEncryptedValue(String encryptedValue) {
        this.encryptedValue = encryptedValue;
        this.value = null;
    }

    public String getEncryptedValue(byte[] key) {
        if (value == null) {
            return encryptedValue;
        }
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + data.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    public T getValue(byte[] key) {
        if (value != null || encryptedValue == null) {
            return value;
        }
        try {
            byte[] in = Base64.decode(encryptedValue, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(in, 0, 16));
            String json = new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
            return GSON.fromJson(json, type);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }
}
