/*
 * Loads a chain of native libraries once when the class loads, then gives static entry points that
 * forward download, playback, option and CA requests to native code. `loaded` records whether
 * every library loaded, and `inited` records whether native init succeeded. Callers must run
 * `init()` first, because every other entry point checks `inited` and skips the native call until
 * it is true. `doAction` routes an integer action code to the matching native call or helper
 * method and returns a string result.
 */
package com.huawei.ott.eop;

import com.huawei.dmpbase.DmpBase;

import unnamed.DmpLibLoader;
import unnamed.EopListener;
import unnamed.ErrorLogger;

public class OTTEop {
  /**
   * Held by `init` so that checking and setting `inited` is one step, and two threads cannot both
   * run native init.
   */
  public static final Object lock = new Object();
  public static boolean loaded = false;
  public static boolean inited = false;
  static {
    // Because `&&` short-circuits, each later library is only tried if all earlier ones loaded, so
    // `loaded` ends true only when all four succeed.
    loaded = DmpLibLoader.tryLoad("dmpbase");
    loaded = loaded && DmpLibLoader.tryLoad("curl");
    loaded = loaded && DmpLibLoader.tryLoad("OttCaInterface");
    loaded = loaded && DmpLibLoader.tryLoad("eop");
  }

  public static void setCallback(EopListener plistener) {
  }

  /**
   * Returns -1 when the libraries did not load, otherwise the native init result, where 0 means
   * success.
   */
  public static int init() {
    if (loaded) {
      ErrorLogger.printLog(0, "Haplayer_eop", "loaded eoplib");
      int i = 0;
      synchronized (lock) {
        // `inited` is only set after the native call returns 0, so a failed init, for example one
        // returning 5, returns 5 and the next call tries native init again.
        if (!inited) {
          ErrorLogger.printLog(0, "Haplayer_eop", "eopInit before");
          i = native_eop_init(DmpBase.isRooted());
          if (i == 0) {
            inited = true;
            ErrorLogger.printLog(0, "Haplayer_eop", "eopInit end");
          } else {
            ErrorLogger.printLog(3, "Haplayer_eop", "eopInit err");
          }

        } else {
          ErrorLogger.printLog(0, "Haplayer_eop", "has eopInit return");
        }
        // On a repeat call after success, `i` keeps its starting 0, so callers see success without
        // a second native init.
        return i;
      }
    }
    ErrorLogger.printLog(3, "Haplayer_eop", "eopInit fail: so loaded fail");
    return -1;
  }

  /**
   * Returns -1 without reaching native code until `init` has succeeded, otherwise whatever the
   * native setter returns.
   */
  public static int setOpt(int key, String value, String errBuf) {
    int ret = -1;
    if (inited) {
      ErrorLogger.printLog(0, "Haplayer_eop", "eopSetOpt():key is :" + key + ";value is:" + errBuf);
      ret = native_eop_set_opt(key, value, errBuf);
    } else {
      ErrorLogger.printLog(3, "Haplayer_eop", "eopSetOpt fail: so loaded fail or not inited");
    }
    return ret;
  }

  public static String getOpt(int key, String errBuf) {
    // Until `init` succeeds, the result is this empty string rather than null.
    String retBuf = "";
    if (inited) {
      retBuf = native_eop_get_opt(key, errBuf);
    } else {
      ErrorLogger.printLog(3, "Haplayer_eop", "eopGetOpt fail: so loaded fail or not inited");
    }
    return retBuf;
  }

  // Dispatches an action code to the matching native EOP call.
  public static String doAction(int action, int key, String errBuf, String value) {
    // Unknown action codes and action 101, which only logs, fall through the switch and return
    // this empty string.
    String result = "";
    // Only actions 108 and 114 use `ret` to build `result`.
    int ret = -1;
    switch (action) {
      case 101:
        ErrorLogger.printLog(0, "Haplayer_eop", "ACTION_INIT ");
        break;
      case 102:
        if (inited) {
          result = native_eop_start_download(value);
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "eopStartDownload fail: so loaded fail or not inited");
        }
        break;
      case 103:
        if (inited) {
          native_eop_pause_download(errBuf);
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "eopPauseDownload fail: so loaded fail or not inited");
        }
        break;
      case 104:
        if (inited) {
          native_eop_resume_download(errBuf, value);
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "eopResumeDownload fail: so loaded fail or not inited");
        }
        break;
      case 105:
        if (inited) {
          native_eop_delete_content(errBuf);
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "eopDeleteContent fail: so loaded fail or not inited");
        }
        break;
      case 106:
        if (inited) {
          result = native_eop_get_tasklist();
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "eopGetTasklist fail: so loaded fail or not inited");
        }
        break;
      case 107:
        result = getPlayUrl(errBuf);
        break;
      case 108:
        ret = setOpt(key, errBuf, value);
        // A non-negative setter result leaves `result` empty, and a negative one becomes "-1", so
        // callers can only tell failure from non-failure.
        if (ret < 0) {
          result = String.valueOf(-1);
        }
        break;
      case 109:
        result = getOpt(key, value);
        break;
      case 111:
        if (inited) {
          native_eop_refreshCA();
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "refresh ca fail: so loaded fail or not inited");
        }
        break;
      case 112:
        if (inited) {
          ret = native_eop_refreshContentCA(errBuf);
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "refresh ca fail: so loaded fail or not inited");
        }
        break;
      case 113:
        if (inited) {
          result = native_eop_get_filter_taskList(value);
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "getTaskListByFilter ca fail: so loaded fail or not inited");
          // Actions 113, 115 and 116 return null when not initialised, while the other guarded
          // actions return an empty string.
          result = null;
        }
        break;
      case 114:
        if (inited) {
          ret = native_eop_sqm_init();
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "getTaskListByFilter ca fail: so loaded fail or not inited");
        }
        // Action 114 always converts `ret`, so it yields "-1" when not initialised, and otherwise
        // the native SQM init code.
        result = String.valueOf(ret);
        break;
      case 115:
        if (inited) {
          result = native_eop_sqm_get_download_playinfo();
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "getTaskListByFilter ca fail: so loaded fail or not inited");
          result = null;
        }
        break;
      case 116:
        if (inited) {
          result = native_eop_get_chunk_opt(errBuf, value);
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "getEopMultiPara fail: so loaded fail or not inited");
          result = null;
        }
        break;
      case 117:
        if (inited) {
          result = native_eop_create_download(value);
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "eopCreateDownload fail: so loaded fail or not inited");
        }
        break;
      case 118:
        if (inited) {
          native_eop_set_tasklist_sync(errBuf);
        } else {
          ErrorLogger.printLog(3, "Haplayer_eop", "eopGetTasklist fail: so loaded fail or not inited");
        }
        break;
    }
    return result;
  }

  /**
   * Also reached through action 107; returns an empty string until `init` has succeeded.
   */
  public static String getPlayUrl(String name) {
    if (inited) {
      return native_eop_play(name);
    } else {
      ErrorLogger.printLog(3, "Haplayer_eop", "eopGetPlayUrl fail: so loaded fail or not inited");
    }
    return "";
  }

  /**
   * Receives the device root flag from `DmpBase.isRooted()` when called from `init`, and returns 0
   * on success.
   */
  public static native int native_eop_init(boolean isRooted);

  public static native void native_eop_release();

  public static native int native_eop_set_opt(int ptr, String content, String fileName);

  public static native String native_eop_get_opt(int ptr, String fileName);

  public native static String native_eop_start_download(String fileName);

  public native static void native_eop_pause_download(String fileName);

  public native static void native_eop_resume_download(String fileName, String range);

  public native static void native_eop_delete_content(String fileName);

  public native static String native_eop_get_tasklist();

  public native static String native_eop_play(String fileName);

  public native static void native_eop_refreshCA();

  public native static int native_eop_refreshContentCA(String fileName);

  public native static String native_eop_get_filter_taskList(String argName);

  public native static int native_eop_sqm_init();

  public native static String native_eop_sqm_get_download_playinfo();

  public native static String native_eop_get_chunk_opt(String fileName, String param);

  public native static String native_eop_create_download(String param);

  public native static void native_eop_set_tasklist_sync(String fileName);
}
