/*
 * Moves ad data between three shapes: the server Content bean, the in-memory MediaConfig and the
 * ContentRecord database row. toAdContent builds a MediaConfig from a Content, URL-decoding the
 * text fields and encrypting the server params, monitors and extra content with the given key.
 * toContentRecord copies a MediaConfig into a ContentRecord and wraps those already-encrypted
 * strings in EncryptionField objects through setEncryptedValue, so they are not decrypted on the
 * way. toImageInfos converts the server image beans into the public ImageInfo type for both paths.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.openalliance.ad.beans.metadata.ApkInfo;
import com.huawei.openalliance.ad.beans.metadata.Content;
import com.huawei.openalliance.ad.beans.metadata.ImageInfo;
import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.beans.metadata.Monitor;
import com.huawei.openalliance.ad.beans.metadata.ParamFromServer;
import com.huawei.openalliance.ad.beans.metadata.VideoInfo;
import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.db.bean.EncryptionField;
import com.huawei.openalliance.ad.inter.data.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class MediaConfigConverter {
  static {
    MediaConfigConverter.class.getSimpleName();
  }

  /**
   * Returns null for a null config; otherwise it copies the fields one by one and leaves the
   * optional encrypted fields unset when their source string is blank or empty.
   */
  public static ContentRecord toContentRecord(MediaConfig config) {
    if (config == null) {
      return null;
    }
    ContentRecord record = new ContentRecord();
    record.setShowId(config.getShowId());
    record.setSlotId(config.getSlotId());
    record.setContentId(config.getContentId());
    record.setStartTime(config.getStartTime());
    record.setEndTime(config.getEndTime());
    record.setPriority(config.getPriority());
    record.setTaskId(config.getTaskId());
    record.setLandingUrl(config.getLandingUrl());
    record.setWhyThisAd(config.getWhyThisAd());
    record.setAdChoiceUrl(config.getAdChoiceUrl());
    record.setAdChoiceIcon(config.getAdChoiceIcon());
    record.setCreativeType(config.getCreativeType());
    String serverParams = config.getParamFromServer();
    // Blank server params leave the record's field unset rather than storing an empty
    // EncryptionField.
    if (!AdCommonUtils.isBlank(serverParams)) {
      EncryptionField<String> field = new EncryptionField<>(String.class);
      // raw call picks the String overload instead of the ambiguous generic one
      ((EncryptionField) field).setEncryptedValue(serverParams);
      record.setParamFromServer(field);
    }
    record.setDisplayCount(config.getDisplayCount());
    record.setTemplateId(config.getTemplateId());
    record.setSequence(config.getSequence());
    record.setIntent(config.getIntent());
    record.setInteractionType(config.getInteractionType());
    String monitors = config.getMonitors();
    if (!AdCommonUtils.isBlank(monitors)) {
      // Typed as a List of Monitor so the stored ciphertext can later be read back as a list of
      // objects.
      EncryptionField<List<Monitor>> field = new EncryptionField<>(List.class, Monitor.class);
      field.setEncryptedValue(monitors);
      record.setMonitors(field);
    }
    record.setDisplayType(config.getDisplayType());
    record.setApiVersion(config.getApiVersion());
    record.setRequestType(config.getRequestType());
    record.setCtrlSwitchs(config.getCtrlSwitchs());
    record.setUniqueId(config.getUniqueId());
    String extraContent = config.getExtraContent();
    // Uses TextUtils.isEmpty here, unlike the isBlank checks above, so a whitespace-only extra
    // content is still wrapped and stored.
    if (!TextUtils.isEmpty(extraContent)) {
      EncryptionField<String> field = new EncryptionField<>(String.class);
      ((EncryptionField) field).setEncryptedValue(extraContent);
      record.setExtraContent(field);
    }
    record.setAutoDownloadApp(config.isAutoDownloadApp());
    record.setSkipText(config.getSkipText());
    record.setSkipTextPosition(config.getSkipTextPosition());
    record.setAdCloseKeyWords(config.getAdCloseKeyWords());
    record.setLabelPosition(config.getLabelPosition());
    record.setLandingPageType(config.getLandingPageType());
    // A null file size stays null instead of becoming the text "null".
    record.setFileSize(config.getFileSize() != null ? String.valueOf(config.getFileSize()) : null);
    record.setMinEffectiveShowTime(config.getMinEffectiveShowTime());
    record.setMinEffectiveShowRatio(config.getMinEffectiveShowRatio());
    return record;
  }

  /**
   * Never returns null: null or empty input gives an empty list, and each entry keeps only its
   * url, width and height.
   */
  public static List<com.huawei.openalliance.ad.inter.data.ImageInfo> toImageInfos(List<ImageInfo> infos) {
    ArrayList<com.huawei.openalliance.ad.inter.data.ImageInfo> imageInfos = new ArrayList<>();
    if (infos != null && !infos.isEmpty()) {
      for (ImageInfo info : infos) {
        imageInfos.add(new com.huawei.openalliance.ad.inter.data.ImageInfo(info.getUrl(), info.getWidth(), info.getHeight()));
      }
    }
    return imageInfos;
  }

  /**
   * content must be non-null because it is dereferenced right away; key encrypts the server
   * params, monitors and extra content; sequence is stored as given.
   */
  public static MediaConfig toAdContent(String slotId, Content content, byte[] key, int sequence) {
    MediaConfig adContent = new MediaConfig();

    adContent.setSlotId(slotId);
    adContent.setContentId(content.getContentId());
    adContent.setPriority(content.getPriority());
    adContent.setInteractionType(content.getInteractionType());
    adContent.setEndTime(content.getEndTime());
    adContent.setStartTime(content.getStartTime());
    adContent.setCreativeType(content.getCreativeType());
    adContent.setDisplayCount(content.getDisplayCount());
    adContent.setCtrlSwitchs(content.getCtrlSwitchs());
    adContent.setSequence(sequence);
    List<String> keywords = content.getKeyWords();
    // Each keyword is URL-decoded into a new list; a null or empty source list leaves the keywords
    // unset.
    if (keywords != null && keywords.size() > 0) {
      ArrayList<String> decoded = new ArrayList<>();
      for (String value : keywords) {
        decoded.add(AdCommonUtils.urlDecode(value));
      }
      adContent.setKeywords(decoded);
    }
    List<String> keywordTypes = content.getKeyWordsType();
    if (keywordTypes != null && keywordTypes.size() > 0) {
      ArrayList<String> decoded = new ArrayList<>();
      for (String value : keywordTypes) {
        decoded.add(AdCommonUtils.urlDecode(value));
      }
      adContent.setKeywordTypes(decoded);
    }
    ParamFromServer paramFromServer = content.getParamFromServer();
    if (paramFromServer != null) {
      // The params object is serialized to JSON first and then encrypted with key, which gives the
      // string form that toContentRecord later wraps.
      adContent.setParamFromServer(AdInfoHelper.encrypt(AdJsonUtil.toJson(paramFromServer), key));
    }
    List<Monitor> monitors = content.getMonitor();
    if (monitors != null && monitors.size() > 0) {
      // The monitor list is set as a plain value and read back encrypted with key, so MediaConfig
      // holds only the ciphertext.
      EncryptionField field = new EncryptionField<>(List.class, Monitor.class);
      field.setValue(monitors);
      adContent.setMonitors(field.getEncryptedValue(key));
    }
    adContent.setTaskId(content.getTaskId());
    adContent.setShowId(content.getShowId());
    adContent.setLandingPageType(content.getLandingPageType());
    adContent.setApiVersion(content.getApiVer());
    adContent.setDisplayType(content.getDisplayType());
    adContent.setRequestType(content.getDisplayType());
    MetaData metaData = content.getMetaData();
    // Without metadata the method returns here, so title, images, video, landing URL, why-this-ad,
    // ad choice fields, app info, label position, extra content and close keywords all stay unset.
    if (metaData == null) {
      return adContent;
    }
    adContent.setTitle(AdCommonUtils.urlDecode(metaData.getTitle()));
    adContent.setDescription(AdCommonUtils.urlDecode(metaData.getDescription()));
    List<ImageInfo> icons = metaData.getIcon();
    if (icons != null && !icons.isEmpty()) {
      // Only the first icon in the metadata list is used as the ad icon.
      adContent.setIcon(new com.huawei.openalliance.ad.inter.data.ImageInfo(icons.get(0).getUrl(), icons.get(0).getWidth(), icons.get(0).getHeight()));
    }
    // toImageInfos is called twice, so the image and original image fields hold separate list
    // objects with the same contents.
    adContent.setImageInfos(toImageInfos(metaData.getImageInfo()));
    adContent.setOriginalImageInfos(toImageInfos(metaData.getImageInfo()));
    VideoInfo videoInfo = metaData.getVideoInfo();
    if (videoInfo != null) {
      adContent.setVideoInfo(new com.huawei.openalliance.ad.inter.data.VideoInfo(videoInfo.getVideoDownloadUrl(), videoInfo.getVideoDuration()));
    }
    adContent.setDuration(metaData.getDuration());
    adContent.setMinEffectiveShowTime(metaData.getMinEffectiveShowTime());
    adContent.setMinEffectiveShowRatio(metaData.getMinEffectiveShowRatio());
    adContent.setLabel(AdCommonUtils.urlDecode(metaData.getLabel()));
    adContent.setSkipText(metaData.getSkipText());
    adContent.setSkipTextPosition(metaData.getSkipTextPos());
    adContent.setFileSize(metaData.getFileSize());
    adContent.setLandingUrl(AdCommonUtils.urlDecode(metaData.getClickUrl()));
    adContent.setIntent(metaData.getIntent());
    adContent.setWhyThisAd(AdCommonUtils.urlDecode(content.getWhyThisAd()));
    adContent.setAdChoiceUrl(AdCommonUtils.urlDecode(content.getAdChoiceUrl()));
    adContent.setAdChoiceIcon(AdCommonUtils.urlDecode(content.getAdChoiceIcon()));
    ApkInfo apkInfo = metaData.getApkInfo();
    if (apkInfo != null) {
      // The app info is given the intent that was just copied from the metadata, so that line must
      // run before this block.
      AppInfo appInfo = new AppInfo(apkInfo);
      appInfo.setIntentUri(adContent.getIntent());
      appInfo.setUniqueId(adContent.getUniqueId());
      adContent.setAppInfo(appInfo);
    }
    adContent.setLabelPosition(metaData.getLabelPosition());
    String extraContent = content.getExtraContent();
    if (!TextUtils.isEmpty(extraContent)) {
      EncryptionField field = new EncryptionField<>(String.class);
      // the Object cast selects the plain-value overload before encrypting
      field.setValue((Object) extraContent);
      adContent.setExtraContent(field.getEncryptedValue(key));
    }
    adContent.setAdCloseKeyWords(content.getCloseKeyWords());
    return adContent;
  }
}
