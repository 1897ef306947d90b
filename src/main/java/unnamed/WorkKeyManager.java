/*
 * Manages a process-wide work key. The key is a random hex value kept AES-encrypted, with its IV,
 * in the work_file shared preferences. A SHA-256 digest of that preferences file is stored
 * encrypted in another preference file so changes to the file can be detected. getWorkKey returns
 * the cached key. Otherwise it decrypts the stored key when the file's digest matches, and it
 * generates and saves a new key when that fails or yields fewer than 32 characters. getSalt
 * creates and persists an 8-byte Base64 salt once. Both run under EMPTY_BYTES_LOCK, so salt and
 * key setup never overlap.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/** 工作密钥加密管理 */
public final class WorkKeyManager {
  /**
   * Guards only the creation of the singleton.
   */
  public static final Object LOCK = new Object();
  /**
   * Lock shared by salt and work key access.
   */
  public static final byte[] EMPTY_BYTES_LOCK = new byte[0];
  public static WorkKeyManager instance = null;
  /**
   * Cached plaintext key; it is set to an empty string before each load attempt.
   */
  public String workKey;
  /**
   * Cached Base64 salt, read from or first written to seed_salt_param.
   */
  public String salt;

  public static WorkKeyManager getInstance() {
    synchronized (LOCK) {
      if (instance == null) {
        instance = new WorkKeyManager();
      }
      return instance;
    }
  }

  /** 获取随机串、盐 */
  public String getSalt() {
    synchronized (EMPTY_BYTES_LOCK) {
      SecureRandom random;
      byte[] saltByte;
      // Preferences are read only while the cached salt is empty, and an empty stored value
      // triggers generation.
      if (TextUtils.isEmpty(salt)) {
        salt = NetworkUtils
            .getStringPref(NetworkUtils.getApplication(), "com.huawei.discover", "seed_salt_param", "");
        if (TextUtils.isEmpty(salt)) {
          try {
            random = SecureRandom.getInstance("SHA1PRNG");
          } catch (NoSuchAlgorithmException e) {
            Logger.error("EncryptHelper", "getSaltByte NoSuchAlgorithmException");
            random = new SecureRandom();
            saltByte = new byte[8];
            random.nextBytes(saltByte);
            // 8 random bytes give 12 Base64 characters, followed by the line terminator that
            // Base64.DEFAULT appends.
            salt = Base64.encodeToString(saltByte, Base64.DEFAULT);
            NetworkUtils
                .saveStringPref(NetworkUtils.getApplication(), "com.huawei.discover", "seed_salt_param", salt);
            Logger.info("Persistence", "create seed salt");
            return salt;
          }
          saltByte = new byte[8];
          random.nextBytes(saltByte);
          salt = Base64.encodeToString(saltByte, Base64.DEFAULT);
          NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "com.huawei.discover", "seed_salt_param", salt);
          Logger.info("Persistence", "create seed salt");
        }
      }
      return salt;
    }
  }

  /**
   * Returns the path of work_file.xml under the data directory's shared_prefs when the file
   * exists. It returns an empty string when the file is absent or the path lookup fails, and null
   * without a context or data directory. This is the file behind the work_file preferences used by
   * putWorkKey and getWorkKeyValue.
   */
  public final String getWorkKeyFilePath() {
    ContextWrapper context = NetworkUtils.getApplication();
    if (context == null) {
      Logger.warn("Persistence", "getWorkKeyFile invalid context");
      return null;
    }
    File appFile = context.getDataDir();
    if (appFile == null) {
      Logger.warn("Persistence", "getWorkKeyFile getFilesDir Fail");
      return null;
    }
    String fileName = "";
    boolean isFileExist = false;
    try {
      fileName =
          appFile.getCanonicalPath() + File.separator + "shared_prefs" + File.separator
              + "work_file.xml";
      isFileExist = new File(fileName).exists();
    } catch (FileNotFoundException e) {
      Logger.warn("Persistence", "getWorkKeyFile Invalid File");
    } catch (IOException e) {
      Logger.warn("Persistence", "getWorkKeyFile IOException");
    }
    if (isFileExist) {
      return fileName;
    }
    return "";
  }

  /** 获取密钥和解密密钥 */
  public String getWorkKey() {
    synchronized (EMPTY_BYTES_LOCK) {
      if (!TextUtils.isEmpty(workKey)) {
        return String.valueOf(workKey);
      }
      // Cleared first, so any failure below leaves it empty and leads to regeneration.
      workKey = "";
      String workKeyFilePath = getWorkKeyFilePath();
      boolean isValueValidate;
      // The stored key is read only when the file exists and its digest matches the saved one; a
      // missing or changed file forces a new key.
      isValueValidate = !TextUtils.isEmpty(workKeyFilePath) && checkFileHmac(workKeyFilePath);
      if (isValueValidate) {
        String secret = getWorkKeyValue("work_secret_param");
        String iv = getWorkKeyValue("work_iv_param");
        Logger.info("Persistence", "read work key");

        if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(iv)) {
          try {
            // getKeySeed supplies the AES key and the stored IV is Base64-decoded. A malformed IV
            // string is logged, and workKey stays empty.
            workKey = FileUtils.decryptAes(secret, FileUtils.getKeySeed(), Base64.decode(iv, Base64.DEFAULT));
            Logger.info("Persistence", "get work key ok");
          } catch (IllegalArgumentException e) {
            Logger.error("Persistence",
                "Base64.decode failed! iv: " + iv + ", message: " + e.getMessage());
          }
        }
      }
      // A decrypted value shorter than 32 characters is replaced as well.
      boolean needGenerateKey = TextUtils.isEmpty(workKey)
          || workKey.length() < 32;
      if (needGenerateKey) { // 生成对应的密钥
        Logger.info("Persistence", "create work key");
        // The new key is the hex form of generateRandomBytes, encrypted with a fresh random IV.
        workKey = FileUtils.bytesToHex(FileUtils.generateRandomBytes());
        byte[] iv = FileUtils.generateRandomBytes();
        String encryptWorkKey = FileUtils.encryptAes(workKey, FileUtils.getKeySeed(), iv);
        // If encryption returns null, nothing is saved, but the new key is still cached and
        // returned for this process.
        if (encryptWorkKey != null) {
          putWorkKey("work_secret_param", encryptWorkKey);
          putWorkKey("work_iv_param", Base64.encodeToString(iv, Base64.DEFAULT));
          Logger.info("Persistence", "enc and save work key");
          // Saving the first values may have just created the file, so its path is looked up
          // again.
          if (TextUtils.isEmpty(workKeyFilePath)) { // 如果文件路径为空，则再次获取一次
            workKeyFilePath = getWorkKeyFilePath();
          }
          // commit writes synchronously, so this digest covers the file with both new values in
          // it.
          String computeFileHmac = computeFileHmac(workKeyFilePath); // 计算文件摘要
          if (!TextUtils.isEmpty(computeFileHmac)) {
            byte[] randomBytes = FileUtils.generateRandomBytes();
            // Random bytes saved as save_file_param are the IV for encrypting the digest into
            // work_hmac_param; checkFileHmac reverses these steps.
            NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "com.huawei.discover", "save_file_param",
                Base64.encodeToString(randomBytes, Base64.DEFAULT));
            String data = FileUtils.encryptAes(computeFileHmac, FileUtils.getKeySeed(), randomBytes);
            NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "com.huawei.discover", "work_hmac_param", data);
          }
        }
      }
      return String.valueOf(workKey);
    }
  }

  /** 比较文件的HMAC值(即hash) */
  public final boolean checkFileHmac(String path) {
    // Decrypts the stored digest with the key seed and the saved IV, then compares it with a fresh
    // SHA-256 of the file. A Base64 decode failure gives false.
    Logger.info("Persistence", "checkFileHmac");
    String hmac = NetworkUtils
        .getStringPref(NetworkUtils.getApplication(), "com.huawei.discover", "work_hmac_param", "");
    String randomBytes = NetworkUtils
        .getStringPref(NetworkUtils.getApplication(), "com.huawei.discover", "save_file_param", "");
    boolean result = false;
    try {
      byte[] decode = Base64.decode(randomBytes, Base64.DEFAULT);
      String oldHmac = FileUtils.decryptAes(hmac, FileUtils.getKeySeed(), decode);
      String newHmac = computeFileHmac(path);
      result = TextUtils.equals(oldHmac, newHmac);
      Logger.info("Persistence", "checkFileHmac Result: " + result);
    } catch (IllegalArgumentException e) {
      Logger.error("Persistence", "Base64.decode failed:" + e.getMessage());
    }
    return result;
  }

  /** 获取、计算文件的HMAC值 */
  public final String computeFileHmac(String fileName) {
    // Reads the file in one call sized by available(). Sizes of 1024000000 or more, a read of zero
    // bytes and any caught exception all return null.
    Logger.debug("Persistence", "getWorkKeyFileHmac");
    FileInputStream fileInputStream = null;
    try {
      fileInputStream = new FileInputStream(fileName);
      int length = fileInputStream.available();
      if (length < 1024000000) {
        byte[] bytes = new byte[length];
        if (fileInputStream.read(bytes, 0, length) > 0) {
          MessageDigest instance = MessageDigest.getInstance("SHA-256");
          instance.update(bytes);
          return FileUtils.bytesToHex(instance.digest());
        }
      }
    } catch (FileNotFoundException e) {
      Logger.warn("Persistence", "workSecretKeyFileHmac Invliad File");
    } catch (IOException e) {
      Logger.warn("Persistence", "workSecretKeyFileHmac IOException");
    } catch (NoSuchAlgorithmException e) {
      Logger.warn("Persistence", "workSecretKeyFileHmac NoSuchAlgorithmException");
    } finally {
      // Closes the stream on every path, including the early return of the digest.
      FileUtils.closeQuietly(fileInputStream);
    }
    return null;
  }

  /**
   * Writes one value into the work_file preferences with commit, so it is stored before the method
   * returns. Without a context or preferences it does nothing.
   */
  public final void putWorkKey(String itemName, String itemValue) {
    ContextWrapper context = NetworkUtils.getApplication();
    if (context == null) {
      Logger.warn("Persistence", "putWorkKey invalid context");
      return;
    }
    SharedPreferences sp = context.getSharedPreferences("work_file", Context.MODE_PRIVATE);
    if (sp == null) {
      Logger.warn("Persistence", "putWorkKey invalid sp");
      return;
    }
    SharedPreferences.Editor editor = sp.edit();
    if (editor != null) {
      editor.putString(itemName, itemValue);
      editor.commit();
    }
  }

  /**
   * Reads one value from work_file. It returns null when the value is absent or there is no
   * context.
   */
  public final String getWorkKeyValue(String itemName) {
    ContextWrapper context = NetworkUtils.getApplication();
    if (context == null) {
      Logger.warn("Persistence", "getWorkKey invalid context");
      return null;
    }
    SharedPreferences sp = context.getSharedPreferences("work_file", Context.MODE_PRIVATE);
    if (sp == null) {
      Logger.warn("Persistence", "getWorkKey invalid sp");
      return null;
    }
    return sp.getString(itemName, null);
  }
}
