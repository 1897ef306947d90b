package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;
import java.util.List;

/**
 * Stand-in for the ads SDK's metadata of an ad content (texts, pictures, video, app, show rules).
 */
@DataKeep
public class MetaData {
    private String title;

    private String description;

    private List<ImageInfo> icon;

    private List<ImageInfo> imageInfo;

    private VideoInfo videoInfo;

    private long duration;

    private long minEffectiveShowTime;

    private int minEffectiveShowRatio;

    private String label;

    private String skipText;

    private int skipTextPos;

    private long fileSize;

    private String clickUrl;

    private String intent;

    private ApkInfo apkInfo;

    private int labelPosition;


    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<ImageInfo> getIcon() {
        return icon;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public long getDuration() {
        return duration;
    }

    public long getMinEffectiveShowTime() {
        return minEffectiveShowTime;
    }

    public int getMinEffectiveShowRatio() {
        return minEffectiveShowRatio;
    }

    public String getLabel() {
        return label;
    }

    public String getSkipText() {
        return skipText;
    }

    public int getSkipTextPos() {
        return skipTextPos;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getIntent() {
        return intent;
    }

    public ApkInfo getApkInfo() {
        return apkInfo;
    }

    public int getLabelPosition() {
        return labelPosition;
    }
}
