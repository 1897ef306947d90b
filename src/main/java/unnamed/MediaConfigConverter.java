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
   * Returns null for a null config. Blank or empty source strings leave the matching encrypted
   * field unset on the record.
   */
  public static ContentRecord toContentRecord(MediaConfig config) {
    if (config == null) {
      return null;
    }
    ContentRecord record = new ContentRecord();
    record.h(config.getShowId());
    record.i(config.getSlotId());
    record.j(config.getContentId());
    record.c(config.getStartTime());
    record.b(config.getEndTime());
    record.f(config.getPriority());
    record.k(config.getTaskId());
    record.x(config.getLandingUrl());
    record.y(config.getWhyThisAd());
    record.D(config.getAdChoiceUrl());
    record.E(config.getAdChoiceIcon());
    record.j(config.getCreativeType());
    String serverParams = config.getParamFromServer();
    // Blank server params produce no EncryptionField, so the record keeps none for them.
    if (!AdCommonUtils.isBlank(serverParams)) {
      EncryptionField<String> field = new EncryptionField<>(String.class);
      // raw call picks the String overload instead of the ambiguous generic one
      ((EncryptionField) field).a(serverParams);
      record.a(field);
    }
    record.a(config.getDisplayCount());
    record.o(config.getTemplateId());
    record.h(config.getSequence());
    record.q(config.getIntent());
    record.g(config.getInteractionType());
    String monitors = config.getMonitors();
    if (!AdCommonUtils.isBlank(monitors)) {
      // Monitors arrive as one string and are stored in a field typed as a list of Monitor.
      EncryptionField<List<Monitor>> field = new EncryptionField<>(List.class, Monitor.class);
      field.a(monitors);
      record.b(field);
    }
    record.k(config.getDisplayType());
    record.d(config.getApiVersion());
    record.v(config.getRequestType());
    record.w(config.getCtrlSwitchs());
    record.z(config.getUniqueId());
    String extraContent = config.getExtraContent();
    // Null or empty extra content is skipped.
    if (!TextUtils.isEmpty(extraContent)) {
      EncryptionField<String> field = new EncryptionField<>(String.class);
      ((EncryptionField) field).a(extraContent);
      record.c(field);
    }
    record.a(config.isAutoDownloadApp());
    record.B(config.getSkipText());
    record.C(config.getSkipTextPosition());
    record.a(config.getAdCloseKeyWords());
    record.b(config.getLabelPosition());
    record.n(config.getLandingPageType());
    record.b(1);
    // File size is stored as its decimal string, for example 2048 becomes "2048". A null size
    // stays null.
    record.b(config.getFileSize() != null ? String.valueOf(config.getFileSize()) : null);
    record.d(config.getMinEffectiveShowTime());
    record.e(config.getMinEffectiveShowRatio());
    return record;
  }

  /**
   * Always returns a new mutable list, which is empty for null or empty input. Each element is
   * wrapped in the inter.data ImageInfo type.
   */
  public static List<com.huawei.openalliance.ad.inter.data.ImageInfo> toImageInfos(List<ImageInfo> infos) {
    ArrayList<com.huawei.openalliance.ad.inter.data.ImageInfo> imageInfos = new ArrayList<>();
    if (infos != null && !infos.isEmpty()) {
      for (ImageInfo info : infos) {
        imageInfos.add(new com.huawei.openalliance.ad.inter.data.ImageInfo(info));
      }
    }
    return imageInfos;
  }

  /**
   * content must be non-null. key encrypts server params, monitors and extra content, so only
   * their encrypted forms reach the MediaConfig.
   */
  public static MediaConfig toAdContent(String slotId, Content content, byte[] key, int sequence) {
    MediaConfig adContent = new MediaConfig();

    adContent.setSlotId(slotId);
    adContent.setContentId(content.l());
    adContent.setPriority(content.q());
    adContent.setInteractionType(content.p());
    adContent.setEndTime(content.o());
    adContent.setStartTime(content.k());
    adContent.setCreativeType(content.E());
    adContent.setDisplayCount(content.m());
    adContent.setCtrlSwitchs(content.F());
    adContent.setSequence(sequence);
    List<String> keywords = content.s();
    // Each keyword is URL-decoded. A null or empty list leaves the keywords unset.
    if (keywords != null && keywords.size() > 0) {
      ArrayList<String> decoded = new ArrayList<>();
      for (String value : keywords) {
        decoded.add(AdCommonUtils.urlDecode(value));
      }
      adContent.setKeywords(decoded);
    }
    List<String> keywordTypes = content.t();
    if (keywordTypes != null && keywordTypes.size() > 0) {
      ArrayList<String> decoded = new ArrayList<>();
      for (String value : keywordTypes) {
        decoded.add(AdCommonUtils.urlDecode(value));
      }
      adContent.setKeywordTypes(decoded);
    }
    ParamFromServer paramFromServer = content.r();
    if (paramFromServer != null) {
      adContent.setParamFromServer(AdInfoHelper.encrypt(AdJsonUtil.toJson(paramFromServer), key));
    }
    List<Monitor> monitors = content.u();
    if (monitors != null && monitors.size() > 0) {
      EncryptionField field = new EncryptionField<>(List.class, Monitor.class);
      field.a(monitors);
      adContent.setMonitors(field.b(key));
    }
    adContent.setTaskId(content.w());
    adContent.setShowId(content.z());
    adContent.setLandingPageType(content.A());
    adContent.setApiVersion(content.B());
    adContent.setDisplayType(content.j());
    adContent.setRequestType(content.j());
    MetaData metaData = content.i();
    // Without metadata, only the fields above are set. Title, images, landing URL, ad-choice
    // fields, app info and close keywords all stay unset.
    if (metaData == null) {
      return adContent;
    }
    adContent.setTitle(AdCommonUtils.urlDecode(metaData.c()));
    adContent.setDescription(AdCommonUtils.urlDecode(metaData.d()));
    List<ImageInfo> icons = metaData.e();
    // Only the first icon is used.
    if (icons != null && !icons.isEmpty()) {
      adContent.setIcon(new com.huawei.openalliance.ad.inter.data.ImageInfo(icons.get(0)));
    }
    // Each call builds separate lists and wrappers, so changing one image list does not affect the
    // other.
    adContent.setImageInfos(toImageInfos(metaData.m()));
    adContent.setOriginalImageInfos(toImageInfos(metaData.m()));
    VideoInfo videoInfo = metaData.b();
    if (videoInfo != null) {
      adContent.setVideoInfo(new com.huawei.openalliance.ad.inter.data.VideoInfo(videoInfo));
    }
    adContent.setDuration(metaData.f());
    adContent.setMinEffectiveShowTime(metaData.g());
    adContent.setMinEffectiveShowRatio(metaData.h());
    adContent.setLabel(AdCommonUtils.urlDecode(metaData.i()));
    adContent.setSkipText(metaData.j());
    adContent.setSkipTextPosition(metaData.k());
    adContent.setFileSize(metaData.l());
    adContent.setLandingUrl(AdCommonUtils.urlDecode(metaData.a()));
    adContent.setIntent(metaData.x());
    adContent.setWhyThisAd(AdCommonUtils.urlDecode(content.b()));
    adContent.setAdChoiceUrl(AdCommonUtils.urlDecode(content.c()));
    adContent.setAdChoiceIcon(AdCommonUtils.urlDecode(content.d()));
    ApkInfo apkInfo = metaData.o();
    // App info reads the intent back from adContent, so this step must stay after setIntent.
    if (apkInfo != null) {
      AppInfo appInfo = new AppInfo(apkInfo);
      appInfo.b(adContent.getIntent());
      appInfo.d(adContent.getUniqueId());
      adContent.setAppInfo(appInfo);
    }
    adContent.setLabelPosition(metaData.p());
    String extraContent = content.G();
    if (!TextUtils.isEmpty(extraContent)) {
      EncryptionField field = new EncryptionField<>(String.class);
      // the Object cast selects the plain-value overload before encrypting
      field.a((Object) extraContent);
      adContent.setExtraContent(field.b(key));
    }
    adContent.setAdCloseKeyWords(content.g());
    return adContent;
  }
}
