/*
 * Every field is private, with a getter and a setter that store and return the value as given,
 * with no check, copy or conversion. Unset numbers read 0, the unset flag reads false, and unset
 * texts, lists and objects read null; fileSize is a boxed Long, so unlike the other numbers it
 * also reads null until set. Lists and info objects are held by reference, so a caller that
 * changes a list it passed in or got back changes this bean's list too.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.data.VideoInfo;

import java.util.List;

/**
 * Stand-in for the ads SDK's ad content as its views get it (MediaConfigConverter builds it from
 * the server's Content and turns it into a ContentRecord): a plain bean; server parameters,
 * monitors and extra content are held encrypted.
 */
public class MediaConfig {
    private String showId;

    private String slotId;

    private String contentId;

    private long startTime;

    private long endTime;

    private int priority;

    private String taskId;

    private String landingUrl;

    private String whyThisAd;

    private String adChoiceUrl;

    private String adChoiceIcon;

    private int creativeType;

    private String paramFromServer;

    private int displayCount;

    private String templateId;

    private int sequence;

    private String intent;

    private int interactionType;

    private String monitors;

    private int displayType;

    private int apiVersion;

    private int requestType;

    private String ctrlSwitchs;

    private String uniqueId;

    private String extraContent;

    private boolean autoDownloadApp;

    private String skipText;

    private int skipTextPosition;

    private List<String> adCloseKeyWords;

    private int labelPosition;

    private int landingPageType;

    private Long fileSize;

    private long minEffectiveShowTime;

    private int minEffectiveShowRatio;

    private List<String> keywords;

    private List<String> keywordTypes;

    private String title;

    private String description;

    private ImageInfo icon;

    private List<ImageInfo> imageInfos;

    private List<ImageInfo> originalImageInfos;

    private VideoInfo videoInfo;

    private long duration;

    private String label;

    private AppInfo appInfo;

    private int type;

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getWhyThisAd() {
        return whyThisAd;
    }

    public void setWhyThisAd(String whyThisAd) {
        this.whyThisAd = whyThisAd;
    }

    public String getAdChoiceUrl() {
        return adChoiceUrl;
    }

    public void setAdChoiceUrl(String adChoiceUrl) {
        this.adChoiceUrl = adChoiceUrl;
    }

    public String getAdChoiceIcon() {
        return adChoiceIcon;
    }

    public void setAdChoiceIcon(String adChoiceIcon) {
        this.adChoiceIcon = adChoiceIcon;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public String getParamFromServer() {
        return paramFromServer;
    }

    public void setParamFromServer(String paramFromServer) {
        this.paramFromServer = paramFromServer;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public String getMonitors() {
        return monitors;
    }

    public void setMonitors(String monitors) {
        this.monitors = monitors;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getCtrlSwitchs() {
        return ctrlSwitchs;
    }

    public void setCtrlSwitchs(String ctrlSwitchs) {
        this.ctrlSwitchs = ctrlSwitchs;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getExtraContent() {
        return extraContent;
    }

    public void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }

    public boolean isAutoDownloadApp() {
        return autoDownloadApp;
    }

    public void setAutoDownloadApp(boolean autoDownloadApp) {
        this.autoDownloadApp = autoDownloadApp;
    }

    public String getSkipText() {
        return skipText;
    }

    public void setSkipText(String skipText) {
        this.skipText = skipText;
    }

    public int getSkipTextPosition() {
        return skipTextPosition;
    }

    public void setSkipTextPosition(int skipTextPosition) {
        this.skipTextPosition = skipTextPosition;
    }

    public List<String> getAdCloseKeyWords() {
        return adCloseKeyWords;
    }

    public void setAdCloseKeyWords(List<String> adCloseKeyWords) {
        this.adCloseKeyWords = adCloseKeyWords;
    }

    public int getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(int labelPosition) {
        this.labelPosition = labelPosition;
    }

    public int getLandingPageType() {
        return landingPageType;
    }

    public void setLandingPageType(int landingPageType) {
        this.landingPageType = landingPageType;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public long getMinEffectiveShowTime() {
        return minEffectiveShowTime;
    }

    public void setMinEffectiveShowTime(long minEffectiveShowTime) {
        this.minEffectiveShowTime = minEffectiveShowTime;
    }

    public int getMinEffectiveShowRatio() {
        return minEffectiveShowRatio;
    }

    public void setMinEffectiveShowRatio(int minEffectiveShowRatio) {
        this.minEffectiveShowRatio = minEffectiveShowRatio;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public List<String> getKeywordTypes() {
        return keywordTypes;
    }

    public void setKeywordTypes(List<String> keywordTypes) {
        this.keywordTypes = keywordTypes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ImageInfo getIcon() {
        return icon;
    }

    public void setIcon(ImageInfo icon) {
        this.icon = icon;
    }

    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public List<ImageInfo> getOriginalImageInfos() {
        return originalImageInfos;
    }

    public void setOriginalImageInfos(List<ImageInfo> originalImageInfos) {
        this.originalImageInfos = originalImageInfos;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
