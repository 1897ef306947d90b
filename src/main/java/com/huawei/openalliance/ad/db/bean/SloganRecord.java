/*
 * Persistable record, marked with DataKeep and built on BaseRecord, holding one slogan creative:
 * its display window as start and end times, content id, url, width, height, sha256 digest,
 * creative type and a parameter received from the server. Each string constant equals a field name
 * without its trailing underscore. Every setter assigns its field directly, with no checks, except
 * the server parameter, which goes into an EncryptionField wrapper.
 */
package com.huawei.openalliance.ad.db.bean;

import com.huawei.openalliance.ad.annotations.DataKeep;

import unnamed.BaseRecord;

/**
 * 数据库对象
 * 
 *
 */
@DataKeep
public class SloganRecord extends BaseRecord {

    /**
     * Constant values drop the trailing underscore of the matching field, so "startTime" names
     * startTime_.
     */
    public static final String START_TIME = "startTime";

    public static final String END_TIME = "endTime";
    
    public static final String CONTENT_ID = "contentId";

    public static final String URL = "url";

    public static final String WIDTH = "width";

    public static final String HEIGHT = "height";    
    
    public static final String SHA256 = "sha256";    
    
    public long startTime_;
    
    public long endTime_;    
    
    public String contentId_;
    
    public String url_;

    public String sha256_;    
    
    /**
     * Stays null until setParamFromServer is first called, so getParamFromServer returns null
     * before that call.
     */
    public EncryptionField<String>  paramFromServer_;
    
    public int creativeType_;
    
    public int width_;    
    
    public int height_;

    public void setCreativeType(int creativeType) {
        creativeType_ = creativeType;
    }

    public void setStartTime(long startTime) {
        startTime_ = startTime;
    }

    public void setWidth(int width)
    {
        width_ = width;
    }
    
    public void setEndTime(long endTime) {
        endTime_ = endTime;
    }
    public void setContentId(String contentId) {
        contentId_ = contentId;
    }
    
    public void setHeight(int height)
    {
        height_ = height;
    }    
    
    public void setUrl(String url) {
        url_ = url;
    }
    public void setSha256(String sha256) {
        sha256_ = sha256;
    }    

    public void setParamFromServer(String paramFromServer)
    {
        // The wrapper is created on the first call only; later calls reuse it and replace just its
        // value.
        if (paramFromServer_ == null)
        {
            paramFromServer_ = new EncryptionField<String>(String.class);
        }
        paramFromServer_.setValue(paramFromServer);
    }
    
    
    public String getContentId() {
        return contentId_;
    }    
    
    public int getCreativeType() {
        return creativeType_;
    }    
    
    public String getUrl() {
        return url_;
    }    
    
    public String getSha256() {
        return sha256_;
    }    

    /**
     * Returns the wrapper itself, not the plain string, so callers read the value through
     * EncryptionField.
     */
    public EncryptionField<String> getParamFromServer()
    {
        return paramFromServer_;
    }    
}
