package com.huawei.openalliance.ad.constant;

import com.huawei.openalliance.ad.annotations.OuterVisible;

/**
 * 广告SDK返回广告结果码
 */
@OuterVisible
public interface ErrorCode {

    /**
     * no ad
     */
    int ERROR_CODE_NO_AD = 204;

    /**
     * success
     */
    int ERROR_CODE_SUCCESS = 200;

    /**
     * inner server error
     */
    int ERROR_CODE_INNER = 500;

    /**
     * wrong format
     */
    int ERROR_CODE_WRONG_FRMATE = 400;

    /**
     * wrong type
     */
    int ERROR_CODE_WRONG_TYPE = 401;

    /**
     * no id
     */
    int ERROR_CODE_NO_ID = 402;

    /**
     * wrong version
     */
    int ERROR_CODE_WRONG_VERSION = 403;

    /**
     * part ad
     */
    int ERROR_CODE_PART_AD = 206;

    /**
     * no adid
     */
    int ERROR_CODE_NO_ADID = 421;

    /**
     * wrong adid, no mapping
     */
    int ERROR_CODE_WRONG_ADID = 423;

    /**
     * APP signature no match
     */
    int ERROR_CODE_NO_MATCH = 424;

    /**
     * only test
     */
    int ERROR_CODE_ONLY_TEST = 425;

    /**
     * request package name is inconsistent with the actual package name
     */
    int ERROR_CODE_NO_PACKAGE = 432;

    /**
     * User information required for requesting ad is missing
     */
    int ERROR_CODE_NO_USERINFO = 442;

    /**
     * No sdk version is passed
     */
    int ERROR_CODE_NO_SDKVERSION = 407;

    /**
     * SDK version passed wrong
     */
    int ERROR_CODE_WRONG_SDKVERSION = 408;

    /**
     * 错误信息：ANDROID低版本不支持
     */
    int ERROR_CODE_LOW_API = 1001;

    /**
     * 错误信息：开发者传参错误
     */
    int ERROR_CODE_PARAMS = 1000;

    /**
     * dispaly ad fail
     */
    int ERROR_CODE_FAIL_TO_DISPLAY_AD = -3;

    /**
     * ad load timeout
     */
    int ERROR_CODE_AD_LOAD_TIMEOUT = -2;

    /**
     * default fail
     */
    int ERROR_CODE_FAIL = -1;

    /**
     * empty request param
     */
    int ERROR_CODE_EMPTY_REQ_PARAM = -4;

    /**
     * fail to find dest view
     */
    int ERROR_CODE_FAIL_TO_FIND_DESTVIEW = -5;

    /**
     * link ad loaded without play
     */
    int ERROR_LINK_LOADED_WITHOUT_PLAY = -6;

    /**
     * user protocol not confirmed
     */
    int ERROR_CODE_USER_PROTOCOL_NOT_CONFIRMED = -100;

    /**
     * 由于没有可见广告记录，广告没有显示
     */
    int ERROR_CODE_NO_AD_RECORD = 494;

    /**
     * slogan展示完成，但没有广告展示
     */
    int ERROR_CODE_NO_AD_WHEN_SLOGAN_END = 495;

    /**
     * trigger disturb
     */
    int ERROR_CODE_TRIGGER_DISTURB = 496;

    /**
     * 广告视图为空
     */
    int ERROR_CODE_NULL_AD_VIEW = 497;

    /**
     * 无缓存广告
     */
    int ERROR_CODE_NO_CACHE_AD = 498;

    /**
     * 其他错误码
     */
    int ERROR_CODE_OTHER = 499;

    /**
     * 联动开屏API接口调用错误
     */
    int ERROR_LINKED_SPLASH_AD_PARAM = 1200;

    /**
     * 联动开屏业务流程错误：主动进行联动开屏 play调用
     */
    int ERROR_LINKED_SPLASH_AD_INITIATIVE = 1201;

    /**
     * 联动开屏业务流程错误：被动接受联动开屏 load调用
     */
    int ERROR_LINKED_SPLASH_AD_PASSIVE = 1202;

    /**
     * 错误信息：插屏无广告
     */
    int ERROR_INTERSTITIAL_AD_NO = 0x44c;

    /**
     * 错误信息：插屏loading中
     */
    int ERROR_INTERSTITIAL_AD_LOADING = 0x44d;

    /**
     * 错误信息：原生广告无广告
     */
    int ERROR_NATIVE_AD_NO = 0x2bc;

    /**
     * 错误信息：原生广告loading中
     */
    int ERROR_NATIVE_AD_LOADING = 0x2bd;

    /**
     * 错误信息：原生广告广告位id缺失,错误
     */
    int ERROR_EMPTY_AD_IDS = 0x2be;

    /**
     * 错误信息：原生广告广告位id无效
     */
    int ERROR_INVALID_AD_IDS = 0x2bf;

    /**
     * 错误信息：格式错误
     */
    int ERROR_INVALID_FORMAT = 0x258;

    /**
     * 错误信息：参数错误
     */
    int ERROR_INVALID_PARAM = 0x259;

    /**
     * 错误信息：签名获取失败
     */
    int ERROR_SIGTOOL_FAIL = 0x262;

    /**
     * 错误信息：签名失败
     */
    int ERROR_SIGN_FAIL = 0x263;

    /**
     * 错误信息：写入数据失败
     */
    int ERROR_WRITE_FAIL = 0x264;

    /**
     * 错误信息：激励广告无广告
     */
    int ERROR_REWARD_AD_NO = 0x384;

    /**
     * 错误信息：激励广告loading中
     */
    int ERROR_REWARD_AD_LOADING = 0x385;

    /**
     * 错误信息：激励广告广告位id缺失
     */
    int ERROR_REWARD_EMPTY_AD_IDS = 0x386;

    /**
     * banner ad canceled
     */
    int ERROR_BANNER_AD_CANCEL = 705;

    /**
     * banner ad expired
     */
    int ERROR_BANNER_AD_EXPIRE = 704;


    /**
     * 错误信息：Search广告无广告
     */
    int ERROR_SEARCH_AD_NO = 0x514;

    /**
     * 错误信息：Search广告loading中
     */
    int ERROR_SEARCH_AD_LOADING = 0x515;

    /**
     * 错误信息：关键词为空
     */
    int ERROR_SEARCH_AD_EMPTY_KEYWORDS = 0x516;

    /**
     * 描 述：广告位id为空字符串错误
     */
    int ERROR_PLACEMENT_EMPTY_AD_IDS = 0x322;

    /**
     * 描 述：广告位id无效
     */
    int ERROR_PLACEMENT_INVALID_PARAM = 0x324;

    /**
     * 描 述：Placement广告无广告
     */
    int ERROR_PLACEMENT_AD_NO = 0x320;

    /**
     * 描 述：Placement广告loading中
     */
    int ERROR_PLACEMENT_AD_LOADING = 0x321;
}
