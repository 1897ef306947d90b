/*
 * Image-load callback that finishes a WeChat share. When the thumbnail load ends, it sets the
 * message's thumbData, builds a SendMessageToWX request tagged through the share task, sends it
 * with the task's API object and closes the share activity. On failure it uses a bundled default
 * drawable; on success it uses the loaded bitmap as PNG bytes. Apart from that, both paths run the
 * same steps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.discover.feed.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;

/** 在图片下载完成后发送共享消息的回调 */
public class BitmapShareTarget extends SimpleTarget {

  /**
   * Share task that supplies the transaction tag, the share type, the API object and the manager
   * reference.
   */
  public final ShareManager.WeChatShareTask callback;

  public final WXMediaMessage message;

  public final Context context;

  public BitmapShareTarget(ShareManager.WeChatShareTask callback, int xParam, int yParam,
      WXMediaMessage message, Context context) {
    // The two sizes go to the SimpleTarget superclass as the requested image width and height.
    super(xParam, yParam);
    this.callback = callback;
    this.message = message;
    this.context = context;
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    Logger2.info("ShareManager", "shareToWechat defalut");
    message.thumbData = NewsUtil
        .decodeResourceToPng(context, R.drawable.img_hiboard_newshare_default);
    // 构造一个Req
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = ShareManager.WeChatShareTask.getUniqueTag(callback, "webpage");
    req.message = message;
    // Share type 2 posts to the timeline scene; any other value sends to a chat session.
    req.scene =
        ShareManager.WeChatShareTask.getShareType(callback) == 2 ? SendMessageToWX.Req.WXSceneTimeline
            : SendMessageToWX.Req.WXSceneSession;
    ShareManager.WeChatShareTask.getWxApi(callback).sendReq(req);
    ShareManager.closeShareActivity(ShareManager.WeChatShareTask.getManagerRef(callback));
  }

  @Override
  public void onResourceReady(Object resource, Transition transition) {
    Bitmap bitmap = (Bitmap) resource;
    Logger2.info("ShareManager", "shareToWechat onResourceReady");
    ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
    // PNG is lossless, so the quality of 100 has no effect; the full image bytes become the
    // thumbnail.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bmpStream);
    byte[] bytes = bmpStream.toByteArray();
    message.thumbData = bytes;
    // 构造一个Req
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = ShareManager.WeChatShareTask.getUniqueTag(callback, "webpage");
    req.message = message;
    req.scene =
        ShareManager.WeChatShareTask.getShareType(callback) == 2 ? SendMessageToWX.Req.WXSceneTimeline
            : SendMessageToWX.Req.WXSceneSession;
    ShareManager.WeChatShareTask.getWxApi(callback).sendReq(req);
    ShareManager.closeShareActivity(ShareManager.WeChatShareTask.getManagerRef(callback));
  }
}
