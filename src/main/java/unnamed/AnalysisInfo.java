/*
 * Holds one analytics event as public mutable fields, most defaulting to the empty string, that
 * reporters fill before submission. toAnalysisString joins a fixed sequence of those fields with
 * "|" and returns the SHA-256 of the UTF-8 text, so field order and formatting decide the digest.
 * The helpers removePipes, integerToString and nullToEmpty normalise single values while joining;
 * the fields declared after the helpers are not part of the digest.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 埋点信息
 */
public class AnalysisInfo {
    /**
     * Type code set by the reporter, for example by AdRequestReportTask from the response code and
     * preload flag.
     */
    public String analysisType = "";

    public long timestamp;

    public String sdkVersion = "";

    public String slotId = "";

    public String appPackage = "";

    public String deviceModel = "";

    public String osVersion = "";

    public String osType = "";

    public String deviceCountry = "";

    public String language = "";

    public String networkState = "";

    public String operatorName = "";

    public String brand = "";

    public String model = "";

    public String ipAddress = "";

    public String userAgent = "";

    public String hostUrl = "";

    public String contentUrl = "";

    public String pageUrl = "";

    public String sessionKey = "";

    public String requestId = "";

    /**
     * Boxed, so it can also hold null; starts at -1 until setAdType is called.
     */
    public Integer adType = -1;

    public String channel = "";

    public String publisher = "";

    /**
     * AdRequestReportTask stores this URL-encoded.
     */
    public String creativeId = "";

    public String advertiserId = "";

    public String campaignId = "";

    public String locale = "";

    public String appName = "";

    public String responseCode = "";

    public String sessionId = "";

    public String uaHash = "";

    public String deviceId = "";

    public String oaid = "";

    public int sequenceNo;

    public int retryCount;

    public String mediaUrl = "";

    public String videoId = "";

    public String videoDuration = "";

    public String playMode = "";

    public String bitrate = "";

    public String resolution = "";

    /**
     * Nullable numeric fields such as this one join as an empty string when null, through
     * integerToString.
     */
    public Integer orientation;

    public Integer mediaType;

    public String packageSign = "";

    public String packageName = "";

    public String storeUrl = "";

    public String clickUrl = "";

    public String impressionUrl = "";

    public String trackUrl = "";

    public String deepLink = "";

    /**
     * Timing values; AdRequestReportTask prints these four in its request debug log.
     */
    public long netDuration1;

    public long netDuration2;

    public long dspCost;

    public long dsp1Cost;

    public long requestTime;

    public long responseTime;

    public long loadStartTime;

    public long loadEndTime;

    public long renderTime;

    public long playStartTime;

    public long playEndTime;

    /**
     * Set from the location's last fix time by AdRequestReportTask, 0 when that time is null.
     */
    public long waitDuration;

    public long pauseCount;

    public long errorTime;

    public long startupTime;

    public String mediaCodec = "";

    public String cacheKey = "";

    public String cacheStatus = "";

    public Integer sdkType;

    public String fileHash = "";

    public String fileSize = "";

    public String extraInfo = "";

    public String adMark = "";

    public String adSessionId = "";

    public String bannerId = "";

    public String templateId = "";

    /**
     * Upper-cased country code when filled by AdRequestReportTask.
     */
    public String regionCode = "";

    public String errorMessage = "";

    public String errorCategory = "";

    public String errorDetail = "";

    public int dataVersion = 0;

    public String adSource;

    public Integer networkType;

    public Integer connectionType;

    public String placement;

    /**
     * JSON array of recent content IDs when AdRequestReportTask sets it; null otherwise.
     */
    public String contentIds;

    /**
     * Longitude and latitude stay null unless a location was found; null joins as an empty field.
     */
    public Double longitude;

    public Double latitude;

    public String carrier;

    /**
     * Joins the fields with "|" and returns the hash of the result.
     */
    public String toAnalysisString() {
        // The field order below is the digest format: moving, adding or removing a field changes
        // every hash.
        StringBuilder builder = new StringBuilder();
        builder.append(analysisType).append("|");
        builder.append(sdkVersion).append("|");
        // Free-text values pass through removePipes so an embedded "|" cannot add a field; others,
        // such as brand and requestId, are appended as they are, and a null String appends as the
        // text null.
        builder.append(removePipes(slotId)).append("|");
        builder.append(appPackage).append("|");
        builder.append(removePipes(deviceModel)).append("|");
        builder.append(removePipes(osVersion)).append("|");
        builder.append(removePipes(osType)).append("|");
        builder.append(removePipes(deviceCountry)).append("|");
        builder.append(removePipes(language)).append("|");
        // networkState is URL-encoded instead of pipe-stripped.
        builder.append(AdCommonUtils.urlEncode(networkState)).append("|");
        builder.append(removePipes(operatorName)).append("|");
        builder.append(brand).append("|");
        builder.append(model).append("|");
        builder.append(hostUrl).append("|");
        builder.append(contentUrl).append("|");
        builder.append(pageUrl).append("|");
        builder.append(removePipes(sessionKey)).append("|");
        builder.append(requestId).append("|");
        // adType is an Integer appended directly, so a null value appends as the text null rather
        // than an empty field.
        builder.append(adType).append("|");
        builder.append(channel).append("|");
        builder.append(publisher).append("|");
        builder.append(creativeId).append("|");
        builder.append(advertiserId).append("|");
        // timestamp and the other primitive numbers append as decimal text, so 0 appears as "0",
        // not empty.
        builder.append(timestamp).append("|");
        builder.append(campaignId).append("|");
        builder.append(netDuration1).append("|");
        builder.append(dspCost).append("|");
        builder.append(locale).append("|");
        builder.append(appName).append("|");
        builder.append(responseCode).append("|");
        builder.append(sessionId).append("|");
        builder.append(uaHash).append("|");
        builder.append(deviceId).append("|");
        builder.append(oaid).append("|");
        builder.append(sequenceNo).append("|");
        builder.append(retryCount).append("|");
        builder.append(removePipes(mediaUrl)).append("|");
        builder.append(removePipes(videoId)).append("|");
        builder.append(removePipes(videoDuration)).append("|");
        builder.append(removePipes(ipAddress)).append("|");
        builder.append(removePipes(userAgent)).append("|");
        builder.append(playMode).append("|");
        builder.append(removePipes(bitrate)).append("|");
        builder.append(removePipes(resolution)).append("|");
        builder.append(integerToString(orientation)).append("|");
        builder.append(integerToString(mediaType)).append("|");
        builder.append(removePipes(packageSign)).append("|");
        builder.append(removePipes(packageName)).append("|");
        builder.append(removePipes(storeUrl)).append("|");
        builder.append(removePipes(clickUrl)).append("|");
        builder.append(removePipes(impressionUrl)).append("|");
        builder.append(removePipes(trackUrl)).append("|");
        builder.append(removePipes(deepLink)).append("|");
        builder.append(netDuration2).append("|");
        builder.append(dsp1Cost).append("|");
        builder.append(requestTime).append("|");
        builder.append(responseTime).append("|");
        builder.append(loadStartTime).append("|");
        builder.append(loadEndTime).append("|");
        builder.append(renderTime).append("|");
        builder.append(playStartTime).append("|");
        builder.append(playEndTime).append("|");
        builder.append(waitDuration).append("|");
        builder.append(pauseCount).append("|");
        builder.append(errorTime).append("|");
        builder.append(startupTime).append("|");
        builder.append(removePipes(mediaCodec)).append("|");
        builder.append(removePipes(cacheKey)).append("|");
        builder.append(removePipes(cacheStatus)).append("|");
        builder.append(integerToString(sdkType)).append("|");
        builder.append(removePipes(fileHash)).append("|");
        builder.append(removePipes(fileSize)).append("|");
        builder.append(removePipes(extraInfo)).append("|");
        builder.append(removePipes(adMark)).append("|");
        builder.append(removePipes(adSessionId)).append("|");
        builder.append(removePipes(bannerId)).append("|");
        builder.append(removePipes(templateId)).append("|");
        builder.append(removePipes(regionCode)).append("|");
        builder.append(removePipes(errorMessage)).append("|");
        builder.append(removePipes(errorCategory)).append("|");
        builder.append(removePipes(errorDetail)).append("|");
        builder.append(removePipes(adSource)).append("|");
        builder.append(integerToString(networkType)).append("|");
        builder.append(integerToString(connectionType)).append("|");
        builder.append(removePipes(placement)).append("|");
        builder.append(removePipes(contentIds)).append("|");
        // Latitude comes before longitude here, the reverse of their declaration order.
        builder.append(latitude == null ? "" : String.valueOf(latitude)).append("|");
        builder.append(longitude != null ? String.valueOf(longitude) : "").append("|");
        // The last field has no trailing separator; carrier goes through nullToEmpty, so a value
        // AdCommonUtils.isBlank reports blank becomes empty.
        builder.append(nullToEmpty(carrier));

        try {
            // UTF-8 is a charset every Java platform must support, so the catch and the null
            // return below are not expected to run.
            return Sha256Util.encode(builder.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            HiAdLog.error("AnalysisInfo", "toExceptionString Exception");
        }
        return null;
    }

    public long getDspCost() {
        return dspCost;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        // Only analysisType and adType are printed, so other fields do not appear.
        StringBuilder builder = StringUtils2.newBuilder("AnalysisInfo{analysisType='");
        StringUtils2.appendField(builder, analysisType, '\'', ", adtype=");
        return StringUtils2.appendAndFinish(builder, adType, '}');
    }

    public void setSessionId(String sessId) {
        this.sessionId = sessId;
    }

    /**
     * Maps null to "" and any other value to its decimal text, e.g. 3 to "3".
     */
    public final String integerToString(Integer element) {
        return element == null ? "" : String.valueOf(element);
    }

    /**
     * Input AdCommonUtils.isBlank reports blank is returned unchanged; otherwise every "|" is
     * removed, e.g. "a|b|c" becomes "abc".
     */
    public final String removePipes(String data) {
        if (AdCommonUtils.isBlank(data)) {
            return data;
        }
        // replaceAll takes a regex, so the pipe is escaped to match literally.
        return data.replaceAll("\\|", "");
    }

    public long getNetDuration2() {
        return netDuration2;
    }

    /**
     * Returns "" for input AdCommonUtils.isBlank reports blank, else the input itself.
     */
    public final String nullToEmpty(String str) {
        if (AdCommonUtils.isBlank(str)) {
            return "";
        }
        return str;
    }

    public long getDsp1Cost() {
        return dsp1Cost;
    }

    /**
     * These fields and appInfo are not read by toAnalysisString, so they do not affect the digest.
     */
    public String contentId;

    public String showId;

    public String channelInfo;

    public String channelId;

    public String deviceType;

    public String methodName;

    public String apiCode;

    public Integer carrierType;

    public String appInfo;

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }
}
