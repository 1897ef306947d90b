/*
 * Groups shared values as interface fields, which Java makes implicitly public static final, so
 * callers read them as Constants.NAME and the interface holds no state or methods. The values
 * cover separators, object names exposed to JavaScript, package names, request URIs and realm
 * strings, storage sub-directory names, durations, size limits, version codes and flag numbers.
 * Duration and size values are compile-time products such as 24 * 60 * 60 * 1000; most use int
 * arithmetic, so a new product must stay under Integer.MAX_VALUE or use a long literal. Several
 * values repeat (SEPARATOR, SEPERATOR_COMMA and SEPARATOR_COMMA are all ","), and changing one
 * leaves its twins unchanged.
 */
package com.huawei.openalliance.ad.constant;

/**
 * Contants
 */
public interface Constants {

    /**
     * separator
     */
    String SEMICOLON = ";";

    /**
     * Default delimiter char for param
     */
    String PARAM_DIVIDER = "|";

    /**
     * separator
     */
    String SEPARATOR = ",";

    /**
     * separator
     */
    String SEPARATOR_SPACE = " ";

    /**
     * separator
     */
    String SEPERATOR_COMMA = ",";

    /**
     * separator
     */
    String SEPARATOR_COMMA = ",";

    /**
     * 向js暴露的一个对象名
     */
    String PPS_JS_NAME = "HwPPS";

    /**
     * 打开落地页，向js暴露的一个对象名
     */
    String LANDING_JS_NAME = "HwLandingPage";

    /**
     * 隐私页面，向js暴露的一个对象名
     */
    String HW_PPS_PRIVACY_JS_NAME = "HwPPSPrivacy";

    /**
     * Fourth object name in the JavaScript group; keep it different from PPS_JS_NAME,
     * LANDING_JS_NAME and HW_PPS_PRIVACY_JS_NAME so each name stays unique.
     */
    String APPOINT_JS_NAME = "HwPPSAppoint";

    /**
     * AG包名
     */
    String AG_PACKAGE = "com.huawei.appmarket";

    /**
     * HMS包名
     */
    String HMS_PACKAGE = "com.huawei.hwid";

    /**
     * HwidTV包名
     */
    String HMS_TV_PACKAGE = "com.huawei.hwid.tv";

    /**
     * 默认应用市场包名
     */
    String DEFAULT_MARKET_PACKAGE = "com.huawei.appmarket";

    String FAST_APP_PACKAGE = "com.huawei.fastapp";

    String PARENT_CONTROL_PACKAGE_NAME = "com.huawei.parentcontrol";

    /**
     * URL Default Query
     */
    String VERSION = "&version=";

    /**
     * URL Default Query
     */
    String SCRIPT = "&script=";

    /**
     * URL Default Query
     */
    String LANGUAGE = "&language=";

    /**
     * market scheme
     */
    String SCHEME_MARKET = "market";

    /**
     * default ad cache limit
     */
    int DEFAULT_AD_CACHE_LIMIT = 800;

    /**
     * initial capacity
     */
    int INIT_CAPACITY = 4;

    /**
     * keep alive time
     */
    int KEEP_ALIVE_TIME = 60;

    /**
     * first item index
     */
    int FIRST_ITEM = 0;

    /**
     * service disconnect
     */
    String FAIL_REASON_SERVICE_DISCONNET = "service disconnected";

    /**
     * second item index
     */
    int SECOND_ITEM = 1;

    /**
     * third item index
     */
    int THIRD_ITEM = 2;

    /**
     * banner ad min auto transimited time
     */
    int MIN_BANNER_INTERVAL = 30;

    /**
     * banner ad max auto transimited time
     */
    int MAX_BANNER_INTERVAL = 120;

    /**
     * Interval time between processing click or touch events
     */
    int CLICK_INTERVAL = 500;

    /**
     * default timeout for connection
     */
    int DEFAULT_CONNECT_TIMEOUT = 10000;

    /**
     * default timeout for read
     */
    int DEFAULT_READ_TIMEOUT = 10000;

    /**
     * 开屏广告默认冗余时间
     */
    int DEFAULT_EXSPLASH__REDUNDANCY_TIME = 100;

    /**
     * 开屏广告默认展示时间
     */
    int SPLASH_SHOW_TIME = 3000;

    /**
     * content default Charset
     */
    String UTF_8 = "UTF-8";

    /**
     * Lowercase, the spelling HTTP uses for this content coding; String.equals against it is
     * case-sensitive.
     */
    String GZIP = "gzip";

    /**
     * content server request uri
     */
    String CONTENT_SERVER_REQ_URI = "/contserver/newcontent/action";

    /**
     * permission request server
     */
    String PERMISSION_SERVER_REQ_URI = "/queryPermission";

    /**
     * 日志埋点的request uri
     */
    String ANALYSIS_CONTENT_SERVER_REQ_URI = "/contserver/reportException/action";

    /**
     * sdk server requestt uri
     */
    String SDK_SERVER_REQ_URI = "/sdkserver/query";

    /**
     * app data report request uri
     */
    String SDK_APP_DATA_REPORT_SERVER_URI = "/contserver/reportAppData";

    /**
     * reward activity name
     */
    String REWARD_ACTIVITY_NAME = "com.huawei.openalliance.ad.activity.PPSRewardActivity";

    /**
     * interstitial ad activity name
     */
    String INTERSTITIAL_ACTIVITY_NAME = "com.huawei.openalliance.ad.activity.PPSInterstitialAdActivity";

    /**
     * An action string, unlike the class name INTERSTITIAL_ACTIVITY_NAME above; the two are not
     * interchangeable.
     */
    String INTERSTITIAL_AD_ACTION = "com.huawei.hms.pps.action.PPS_INTERSTITIAL";

    /**
     * 请求参数realm字段
     */
    String CONTENT_SERVER_REALM = "action";

    /**
     * 请求参数realm字段
     */
    String PERMISSION_SERVER_REALM = "queryPermission";

    /**
     * 请求参数realm字段
     */
    String ACD_REALM = "result.ad";
    /**
     * acd的请求uri
     */
    String ACD_REQ_URI = "/result.ad";

    /**
     * 广告素材文件目录
     */
    String AD_MATERIAL_SUB_DIR = "material";

    /**
     * 系统存储Hiad路径
     */
    String PPS_ROOT_PATH = "hiad";

    /**
     * 系统存储Hiad路径
     */
    String HIAD_ASSET_PATH = "hiad";

    /**
     * 视频文件目录
     */
    String VIDEO_SUB_DIR = "video";

    /**
     * 默认磁盘缓存过期时间，4天（分钟）
     */
    long DISKCACHE_DEFAULT_VALID_TIME = 24 * 60 * 4;

    /**
     * 请求参数realm字段
     */
    String SDK_SERVER_REALM = "query";

    /**
     * 应用数据上报请求realm字段
     */
    String SDK_APP_DATA_REPORT_SERVER_REALM = "reportAppData";

    String SDK_APP_ID = "YOUR_APP_ID";

    String SECRET_APP_ID = "YOUR_APP_ID";

    /**
     * 缓存开屏图预加载周期
     */
    int PRELOAD_SPLASH_REQ_TIME_INTERVAL = 10 * 60 * 1000;

    /**
     * UA 标识
     */
    String PPS_UA = "HuaweiPPS";

    /**
     * 视频文件保留时长，一周
     */
    long VIDEO_KEEP_TIME = 7 * 24 * 60 * 60 * 1000;

    /**
     * 视频缓存清理时间间隔
     */
    long VIDEO_CLEAN_DISK_INTERVAL = 24 * 60 * 60 * 1000;

    /**
     * 默认开屏图轮询个数
     */
    int SPLASH_CACHE_NUM = 10;

    /**
     * 开屏事件缓存保存时长，默认2天
     */
    int SPLASH_EVENT_KEEP_TIME = 2 * 24 * 60;

    /**
     * 原生广告事件缓存保存时长，默认2天
     */
    int NATIVE_LOCK_EVENT_KEEP_TIME = 2 * 24 * 60;

    /**
     * 广告事件缓存保存时长，默认7天
     */
    int MAG_LOCK_EVENT_KEEP_TIME = 7 * 24 * 60;

    /**
     * 1s
     */
    int ONE_SECOND = 1000;

    /**
     * 0.5s
     */
    int HALF_SECOND = 500;

    /**
     * 默认1m时长
     */
    int ONE_MINUTE = 60 * 1000;

    /**
     * Evaluates to 3,600,000, that is 60 * ONE_MINUTE.
     */
    int ONE_HOUR = 60 * 60 * 1000;

    /**
     * one day in ms
     */
    long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * 2 * 24 * 60 * 60 * 1000 = 172,800,000 still fits in int and equals 2 * ONE_DAY, which is a
     * long; the same int product for 25 days would reach 2,160,000,000 and overflow.
     */
    int TWO_DAYS = 2 * 24 * 60 * 60 * 1000;

    /**
     * 存储文件清理扩容系数
     */
    int FILE_CLEAN_MULTIPLY_NUM = 3;

    /**
     * MULTIPLY_NUM and INT_100_PERCENT are both 100 but separate names, so changing one leaves the
     * other at 100.
     */
    int MULTIPLY_NUM = 100;

    int INT_100_PERCENT = 100;

    /**
     * 请求成功返回码
     */
    int REQUEST_RET_SUCCESS_CODE = 200;

    /**
     * 1 * 1000 evaluates to 1000 and MILLON below to 1,000,000; the leading 1 changes neither
     * value.
     */
    int THOUSAND = 1 * 1000;

    int MILLON = 1 * 1000 * 1000;

    /**
     * 默认限制容器宽高比大于20倍
     */
    float DEFAULT_LIMIT_OF_CONTAINER_ASPECT_RATIO = 0.05f;

    /**
     * Stored as the strings "1" and "0", not ints, so matches need String equality.
     */
    String AD_CONTAINER_SIZE_MATCHED = "1";

    String AD_CONTAINER_SIZE_MISMATCHED = "0";

    /**
     * inter version
     */
    String INTER_VERSION = "3.4";

    int EVENT_HAS_REPORTED = 1;


    /**
     * ad cost length
     */
    int HW_AD_COST_LENGTH = 8;

    /**
     * These eight indexes run 0 through 7, so each is a valid index into an array of length
     * HW_AD_COST_LENGTH (8); a ninth index 8 would fall outside it.
     */
    int AII_SERVER_COST = 0;

    int ALL_DSP_COST = 1;

    int AAP_COST = 2;

    int BAP_COST = 3;

    int IEC_COST = 4;

    int POI_COST = 5;

    int ONLY_HW_DSP = 6;

    /**
     * The last index, 7, equals HW_AD_COST_LENGTH - 1.
     */
    int HUAWEI_DSP_COST = 7;

    /**
     * 广告事件保存最久保存48小时
     */
    long ANALYSIS_EVENT_KEEP_TIME = 60 * 60 * 1000 * 24 * 2;

    int EVENT_LOCK_TIME = 120000; // ms,2min

    /**
     * 默认 安卓api level 19
     */
    int SUPPORT_API_LEVEL = 19;
    /**
     * An Android API level above SUPPORT_API_LEVEL 19.
     */
    int UNSUPPORT_HIDE_API_LEVEL = 27;

    /**
     * Negative default value; compare against this constant rather than the literal -111111.
     */
    int EVENT_NUMBER_DEF = -111111;

    /**
     * The play ratio 100 sits above the stop ratio 90 on the next line, so the two thresholds
     * differ by 10.
     */
    int DEFAULT_VIDEO_AUTO_PLAY_AREA_RATIO = 100;

    int DEFAULT_VIDEO_AUTO_STOP_AREA_RATIO = 90;

    /**
     * video ratio , width/height = 16/9
     */
    float DEFAULT_VIDEO_RATIO = (float) 16 / 9;

    int CONTINUE_PLAY_TIME_THRESHOLD = 5000;

    int PLACEMENT_AD_MAX_COUNT_DEF = 1;

    /**
     * 5 * 60 evaluates to 300.
     */
    int PLACEMENT_AD_TOTAL_TIME_DEF = 5 * 60;

    int EMUI_VERSION_CODE_10_0 = 21;

    int AG_SUPPORT_MOBILE_DATA_DIALOG_VERSION = 100300300;

    /**
     * square video ratio , width/height = 1
     */
    float VIDEO_RATIO_SQUARE = 1.0f;

    /**
     * An #AARRGGBB string; the leading FF is full opacity, the form
     * android.graphics.Color.parseColor reads.
     */
    String DARK_THEME_COLOR = "#FF3F97E9";

    /**
     * API level 29 is Android Q, which the name records.
     */
    int ANDROID_Q_API_LEVEL = 29;

    int FADE_DURATION = 300;

    /**
     * A float 3.5, while the splash times SPLASH_SHOW_TIME 3000 and MIN_SPLASH_SHOW_TIME 2000 are
     * ints.
     */
    float DEFAULT_SPLASH_SWITCH_TIME = 3.5f;

    int MIN_SPLASH_SHOW_TIME = 2000;

    int VIDEO_AUTO_PLAY_DELAY_DEF = 200;

    /**
     * The default range runs from CACHE_SLOGAN_SHOW_TIME_DEF_MIN 0 up to 5 * 1000 = 5000.
     */
    int CACHE_SLOGAN_SHOW_TIME_DEF_MAX = 5 * 1000;

    int CACHE_SLOGAN_SHOW_TIME_DEF_MIN = 0;

    /**
     * Sub-directory name alongside AD_MATERIAL_SUB_DIR, VIDEO_SUB_DIR, PLACEMENT_SUB_DIR and
     * APP_ICON_SUB_DIR; each of these names is distinct.
     */
    String SLOGAN_SUB_DIR = "slogan";

    /**
     * Tolerance for float equality: 1.776 and 1.78 differ by 0.004, less than 0.01, so they fall
     * within it.
     */
    float FLOAT_EQUAL_DELTA = 0.01f;

    /**
     * placement ad material path
     */
    String PLACEMENT_SUB_DIR = "placement";

    /**
     * Scheme without "://", the same "hwpps" that prefixes OAID_SETTING_URL and
     * WHY_THIS_AD_DEFAULT_URL.
     */
    String BACK_URL_DP_LINK_SCHEME = "hwpps";

    /**
     * 100 * 1024 * 1024 = 104,857,600, i.e. 100 * ONE_MB_SIZE; the video limit below, 209,715,200,
     * is the largest and still fits in int.
     */
    int GIF_SIZE_UPPER_LIMIT = 100 * 1024 * 1024;

    /**
     * The IMG and NATIVE_IMG limits are both 50 * ONE_MB_SIZE = 52,428,800 but are separate
     * constants.
     */
    int IMG_SIZE_UPPER_LIMIT = 50 * 1024 * 1024;

    int NATIVE_IMG_SIZE_UPPER_LIMIT = 50 * 1024 * 1024;

    int VIDEO_SIZE_UPPER_LIMIT = 200 * 1024 * 1024;

    /**
     * SLOGAN_SHOW_TIME_DEF 2000 lies inside the range from SLOGAN_SHOW_TIME_LOWER 500 to this
     * upper bound 5000.
     */
    int SLOGAN_SHOW_TIME_UPPER = 5 * 1000;

    int SLOGAN_SHOW_TIME_LOWER = 500;

    int SLOGAN_SHOW_TIME_DEF = 2000;

    /**
     * 滤重事件监测ID前缀
     */
    String IMP_EVENT_MONITOR_ID = "imp_event_monitor_";


    /**
     * anim start offset time
     */
    int ANIM_START_OFFSET_TIME = 300;

    /**
     * Default 300, with the upper bound 5 * 1000 = 5000 on the next line.
     */
    int SLOGAN_REAL_MIN_SHOW_TIME_DEF = 300;

    int SLOGAN_REAL_MIN_SHOW_TIME_UPPER = 5 * 1000;

    /**
     * 用户输入最大长度
     */
    int MAX_USER_INPUT_LENGTH = 100;

    /**
     * 默认有效展示比例
     */
    int MIN_EFFECTIVE_SHOW_RATIO_DEF = 50;

    /**
     * A long, unlike the int ratio MIN_EFFECTIVE_SHOW_RATIO_DEF 50 just above.
     */
    long MIN_EFFECTIVE_SHOW_TIME_DEF = 500;

    int MAX_DISTURB_RULE = 30;

    /**
     * Six asterisks.
     */
    String CONFUSION_CHARS = "******";

    // OAID setting page url
    String OAID_SETTING_URL = "hwpps://oaid_setting";

    String WHY_THIS_AD_DEFAULT_URL = "hwpps://ad";

    int SUPPORT_MESSAGE_ASYNC = 22;

    int ONE_KB_SIZE = 1024;

    /**
     * 1024 * 1024 = 1,048,576 is computed as int and widened to long; ONE_KB_SIZE above stays an
     * int.
     */
    long ONE_MB_SIZE = 1024 * 1024;

    String NIL_UUID = "00000000-0000-0000-0000-000000000000";

    /**
     * 同步确认结果时间间隔
     */
    int SYNC_CONFIRM_RESULT_INTERVAL = 60 * 60 * 1000;

    /**
     * 24 * 60 * 7 evaluates to 10080.
     */
    long DEFAULT_OAID_EVENT_INTENVAL = 24 * 60 * 7;

    /**
     * Joins a scheme and a package: DefSchemeInfo.DEFAULT_SCHEME_AND_PACKAGE is SCHEME_MARKET,
     * this separator, then DEFAULT_MARKET_PACKAGE.
     */
    String SCHEME_PACKAGE_SEPARATION = ":";

    /**
     * the application is systemapp
     */
    int SYSTEM_APP = 1;

    /**
     * the application is not systemapp
     */
    int NON_SYSTEM_APP = 0;

    /**
     * Both brand strings are uppercase; String.equals against them is case-sensitive.
     */
    String HUAWEI = "HUAWEI";

    String HONOR = "HONOR";

    /**
     * Package name of the Android platform package installer.
     */
    String SYSTEM_PKG_INSTALLER = "com.android.packageinstaller";

    /**
     * Two package names for one role: this one and the _NEW variant below differ in their middle
     * segment.
     */
    String REMOTE_APP_INSTALL_HOST_HSF_PACKAGE = "com.huawei.android.hsf";

    String REMOTE_APP_INSTALL_HOST_HSF_PACKAGE_NEW = "com.huawei.hsf";

    String PERMISSION_PPS_DOWNLOAD = "com.huawei.permission.app.DOWNLOAD";

    int HMS_VERSION_CODE_40000300 = 40000300;

    String APP_ICON_SUB_DIR = "icon";

    /**
     * Upper counts: 50 here and 3 for third-party events on the next line.
     */
    int MAX_UPLOAD_EVENT_ACCOUNT = 50;

    int MAX_THIRD_PARTY_EVENT_ACCOUNT = 3;

    /**
     * 重定向的最大次数
     */
    int MAX_REDIRECT_COUNT = 5;

    /**
     * 使用华为服务器DNS
     */
    int USE_HUAWEI_DNS = 1;

    /**
     * 不使用华为服务器DNS
     */
    int NOT_USE_HUAWEI_DNS = 0;

    /**
     * hms with new packageName
     */
    String HMS_NEW_PACKAGE = "com.huawei.hms";

    String APP_INATALL_LIST = "appInstallList";

    /**
     * query permission default value
     */
    String NOT_FOUND = "NOT_FOUND";

    /**
     * 详情浮层，内容开关，上层应用控制标记
     */
    String CONTENT_SWITCH_STATUS_KEY = "parentcontrol_contentswitch";

    /**
     * 是否支持内容开关
     */
    String CONTENT_SWITCH_SUPPORT_KEY = "parentcontrol_issupport_contentswitch";

    /**
     * The string "1", not an int, so matches need String equality.
     */
    String SUPPORT_CONTENT_CONTROL = "1";

    /**
     * 超限删除个数
     */
    int DELETE_OVER_CONTENT_LIMIT_NUM = 40;

    /**
     * 无内容记录
     */
    String NO_CONTENT_RECORD = "-1";

    /**
     * parent control status path
     */
    String PATH_PARENTMODE_STATUS = "parentcontrol_screentime_status";
    String PATH_CHILDMODE_STATUS = "childmode_status";

    /**
     * 不上报内容资源分析标志
     */
    int NOT_REPORT_CONTENT_RESOURCE_ANALYSIS = 0;

    /**
     * Paired with NOT_REPORT_CONTENT_RESOURCE_ANALYSIS 0 above; only these two values are defined.
     */
    int REPORT_CONTENT_RESOUCE_ANALYSIS = 1;

    int NON_WIFI_REMIND_BLOCK = 7;         //非WiFi网络开关

    int USER_CLOSE_EXPIRE_TIME = 30;

    int POP_UP_NOTIFICATION_IMMEDIATE = 1;

    int STANDARD_WIDTH = 720;

    /**
     * flag bits
     */
    int FLAG_USE_DEF_BROWSER = 0x0;

    /**
     * The flags run 0x0 to 0x0d with no gaps, so they read as positions rather than masks: as
     * masks, FLAG_USE_PPSACTIVITY 0x3 would equal FLAG_PRE_CONTENT_ONLY_ON_WIFI |
     * FLAG_OPEN_LAND_NO_NETWORK, while position 3 as a mask is 1 << 3 = 8.
     */
    int FLAG_PRE_CONTENT_ONLY_ON_WIFI = 0x1;

    int FLAG_OPEN_LAND_NO_NETWORK = 0x2;

    int FLAG_USE_PPSACTIVITY = 0x3;

    int FLAG_USE_NEW_APP_DOWNLOAD_ALERT = 0x4;

    int FLAG_H5_DOWNLOAD_ENABLE = 0x5;

    int FLAG_EXTEND_DOWNLOAD_ENABLE = 0x6;

    int FLAG_H5_DOWNLOAD_POP = 0x7;

    int FLAG_DOWNLOAD_SHOW_SIZE = 0x8;

    int FLAG_AUTO_DOWNLOAD_APP = 0x09;

    /**
     * 0x0a is 10; the hex numbering continues after 0x09.
     */
    int FLAG_HIDE_DOWNLOAD_AREA_IN_PPS_PAGE = 0x0a;

    int FLAG_FILTER_DUPLICATE_EVENT = 0x0b;

    //该广告位是否在白名单中
    int FLAG_AD_UNIT_IN_WHITE_LIST = 0x0c;

    //是否需要查询AG的渠道信息
    int FLAG_QUERY_APP_CHANNEL_INFO = 0x0d;

    /**
     * GIF文件头
     */
    String GIF_HEADER_HEX = "47494638";

    /**
     * time lower
     */
    int GIF_TIME_LOWER_LIMIT = 2000;

    /**
     * time upper
     */
    int GIF_TIME_UPPER_LIMIT = 8000;

    /**
     * frame time lower
     */
    int GIF_TIME_LOWER_LIMIT_FRAME = 100;

    String HW_INTELLIEGNT_PACKAGE = "com.huawei.intelligent";

    /**
     * okhttp class name
     */
    String OKHTTP_CLASS = "com.huawei.okhttp3.OkHttpClient";

    /**
     * String form of NEW_KIT_HMS_VERSION_CODE on the next line; keep the two digit sequences equal
     * if either changes.
     */
    String NEW_KIT_HMS_VERSION = "20700000";

    int NEW_KIT_HMS_VERSION_CODE = 20700000;

    /**
     * 隐私声明版本
     */
    String PRIVATE_STATEMENT_VERSION_THIRD = "20201127";

    /**
     * Already ends in "://", the separator that BACK_URL_DP_LINK_SCHEME lacks.
     */
    String PRIVACY_DP_SCHEME = "hwppsprivacy://";

    /**
     * Starts with "/" and already carries a query string, so it is a path-plus-query suffix, not a
     * bare path.
     */
    String  PRIVACY_PATH_CN = "/third-privacy-statement.htm?country=CN";

    //隐私声明服务地址的键
    String PRIVACY_SERVER_KEY = "privacyServer";

    /**
     * 5 * 60 * 1000 = 300,000, i.e. 5 * ONE_MINUTE; the int product is widened to long.
     */
    long MIN_LOCATION_REFRESH_INTERVAL = 5 * 60 * 1000;
    /**
     * 30 * 60 * 1000 = 1,800,000, six times the minimum above.
     */
    long DEFAULT_LOCATION_REFRESH_INTERVAL = 30 * 60 * 1000;
    /**
     * The same value as DEFAULT_LOCATION_REFRESH_INTERVAL, 1,800,000, but a separate constant.
     */
    long LOCATION_EXPIRE_TIME = 30 * 60 * 1000;

    String OPENSDK_APP_NAME = "opensdkservices";

    String HIAD_APP_NAME = "ppsservice";
}
