/*
 * Keeps a queue of PESubtitle cues and shows the ones that cover the playback time, either as a
 * base64-encoded bitmap in an ImageView or as styled text in a TextView, both inserted as siblings
 * of the player view. The caller polls needUpdate with the presentation time and, on true, calls
 * updateFingerPrint. That method drops expired cues, joins overlapping text cues, passes each hit
 * to showSubtitle and records the next start time to wait for. showSubtitle wraps a cue in a
 * PopupMessage for showPopupWindowMessage, which sizes and places the view from the parent view's
 * bounds or, for a TextureView, from its transformed drawing rect. The showing flag gates both
 * polling and drawing, and the views must already exist from createNewViewForSubtitle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.style.UnderlineSpan;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.PEPlayerInterface.PESubtitle;
import com.huawei.PEPlayerInterface.ViewMargin;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

/**
 * State is held in public fields that callers may read or write directly; only the two hide
 * methods are synchronized.
 */
public class SubtitleTextView {
	private static final String TAG = "SubtitleTextView";

	/**
	 * Factor of 1, so the bitmap scale factors below equal target size divided by bitmap size.
	 */
	private static final int SUBTITLE_FONT_SIZE_MULTIPLY_RATIO = 1;

	/**
	 * Set by showSubtitleAfterParentViewChange and cleared by pause and reset; while false,
	 * needUpdate, updateFingerPrint and showPopupWindowMessage do nothing.
	 */
	public boolean showing = false;

	/**
	 * Re-sorted with SubtitleComparator after every add; updateFingerPrint removes cues whose end
	 * time has passed.
	 */
	public ArrayList<PESubtitle> subtitleInfos = new ArrayList<>();

	/**
	 * Last cue handed to showSubtitle; used to skip redrawing the same cue while the text view is
	 * visible.
	 */
	public PESubtitle currentSubtitle = null;
	/**
	 * Start time of the first queued cue after the last scan, or -1 when the queue was empty or
	 * state was cleared; needUpdate compares it with the playback time.
	 */
	public long nextWaitingTs = NEXT_WAITING_PACKET_TS_INIT;
	private static final long NEXT_WAITING_PACKET_TS_INIT = -1;
	/**
	 * The player view: its parent ViewGroup receives the subtitle views, and its bounds drive size
	 * and placement.
	 */
	public View parentView = null;

	public Context context = null;

	public TextView textView = null;

	public ImageView pngView = null;

	/**
	 * Width of the parent view, or of the visible TextureView rect when there is one; used as the
	 * max width when measuring text.
	 */
	public int displayWidth = 0;

	/**
	 * Shared wrap-content params, used only when the views are first added to the parent.
	 */
	public RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
		RelativeLayout.LayoutParams.WRAP_CONTENT,
		RelativeLayout.LayoutParams.WRAP_CONTENT);

	/**
	 * Zero means not read yet; the first text cue loads it from the display metrics.
	 */
	public float density = 0.0f;

	/**
	 * Captured once in the constructor; in this class they appear only in a log line.
	 */
	public int originWidth = 0;

	public int originHeight = 0;

	public boolean isTextureView = false;
	/**
	 * Visible part of the TextureView's transformed content, recomputed for each text cue; null
	 * when there is no transform or no overlap.
	 */
	public RectF rectF = null;
	/**
	 * Set by updateFingerPrint: the texts of every hit cue joined with newlines, and the number of
	 * queue entries examined (hits and non-hits) in that scan.
	 */
	public String lastSubtitleText = null;
	public int scanCount = 0;

	/**
	 * True when any view margin is non-zero (see setViewMargin); turns on the clamping and
	 * margin-aware height math for text placement.
	 */
	public boolean isTileScreen = false;

	public int viewMarginLeft = 0;

	public int viewMarginRight = 0;

	public int viewMarginTop = 0;

	public int viewMarginBottom = 0;

	/**
	 * Both are fetched lazily on the first text cue and then reused.
	 */
	public WindowManager windowManager = null;

	public Display display = null;

	/**
	 * When false and the parent already has more than one child, the text view is inserted at
	 * index 2 instead of 1.
	 */
	public boolean appendAfterFirst = true;

	/**
	 * Runs on the main looper; the constructor and several methods post bare message codes to it
	 * instead of touching views directly.
	 */
	public Handler handler = new SubtitleHandler(this, Looper.getMainLooper());
	/**
	 * Holds the last cue that updateFingerPrint displayed or skipped as a duplicate, of either
	 * type; it keeps a cue on screen until its end time and lets needUpdate fire after that end.
	 */
	public PESubtitle lastPngSubtitle = null;

	/**
	 * The player view's width and height are read at once, so they are 0 if it has not been laid
	 * out yet.
	 */
	public SubtitleTextView(Context ctx, View playerView, boolean appendToParent) {
		context = ctx;
		parentView = playerView;
		appendAfterFirst = appendToParent;
		if (playerView instanceof TextureView) {
			this.isTextureView = true;
		} else {
			this.isTextureView = false;
		}

		originWidth = playerView.getWidth();
		originHeight = playerView.getHeight();

		handler.sendEmptyMessage(0);
		ErrorLogger.log(1, TAG, "SubtitleTextview.onCreate()");
	}

	/**
	 * Unlike reset, this also drops the current and last cues and resets nextWaitingTs, and it
	 * posts message 2 to the handler.
	 */
	public void clearAllSubtitleInfo() {
		ErrorLogger.log(1, TAG, "clearAllSubtitleInfo:infoSize:" + subtitleInfos.size());
		handler.sendEmptyMessage(2);
		this.currentSubtitle = null;
		this.lastPngSubtitle = null;
		subtitleInfos.clear();
		nextWaitingTs = NEXT_WAITING_PACKET_TS_INIT;
	}

	/**
	 * Scans the whole queue in order. Example: cues A 1000–3000, B 2000–4000 and C 5000–6000 at
	 * timestamp 2500. A and B both hit, so showSubtitle runs for A, then for B, with
	 * lastSubtitleText "A\nB". C is kept, scanCount ends at 3, and nextWaitingTs becomes 5000.
	 * Because each later call redraws over the earlier one, the joined text from the final hit is
	 * what remains visible.
	 */
	public void updateFingerPrint(Long timestamp) {
		ErrorLogger.log(0, TAG, "updateFingerPrint");
		if (showing && null != timestamp) {
			ErrorLogger.log(0, TAG, " infoList:" + subtitleInfos.size());
			Iterator<PESubtitle> iterator = subtitleInfos.iterator();
			boolean isShowing = false;
			// Starts as true when the previously displayed cue still covers the timestamp, so it
			// stays visible even though it may already have left the queue.
			if (lastPngSubtitle == null || timestamp < lastPngSubtitle.getStartTs() || timestamp >= lastPngSubtitle.getEndTS()) {
				isShowing = false;
			} else {

				isShowing = true;
			}
			this.scanCount = 0;
			this.lastSubtitleText = null;
			while (iterator.hasNext()) {
				scanCount++;
				PESubtitle temp = iterator.next();
				if (timestamp >= temp.getStartTs() && timestamp < temp.getEndTS()) {
					ErrorLogger.log(0, TAG,
						"Hit:presentTimeMs:" + timestamp + "; statTs:" + temp.getStartTs() + "; temp.getEndTS:"
							+ temp.getEndTS());
					// A hit whose data equals the bitmap already shown is removed from the queue
					// without redrawing, so the image stays up with no flicker; only the previous
					// cue's type is checked.
					if (lastPngSubtitle != null && lastPngSubtitle.getType() == 1
						&& lastPngSubtitle.getData().equals(temp.getData())) {
						ErrorLogger.log(3, TAG, "updateFingerPrint same subtitle");
						lastPngSubtitle = temp;
						iterator.remove();
					} else {
						if (lastSubtitleText != null) {
							lastSubtitleText = lastSubtitleText + "\n" + temp.getText();
						} else {
							lastSubtitleText = temp.getText();
						}
						ErrorLogger.log(0, TAG, "updateFingerPrint lastSubtitleText:" + lastSubtitleText);
						showSubtitle(temp);
						lastPngSubtitle = temp;
					}
					isShowing = true;

				} else if (timestamp >= temp.getEndTS()) {
					ErrorLogger.log(0, TAG,
						"iterator.remove:presentTimeMs:" + timestamp + "; temp.getEndTS:"
							+ temp.getEndTS() + "; info:" + temp);
					iterator.remove();
				}

			}
			// The first remaining entry in comparator order supplies the next wake-up time; an
			// empty queue resets it to -1.
			Iterator<PESubtitle> iteratorSubtitle = subtitleInfos
				.iterator();
			if (iteratorSubtitle.hasNext()) {
				PESubtitle temp = iteratorSubtitle.next();
				nextWaitingTs = temp.getStartTs();
				ErrorLogger.log(0, TAG,
					"nextWaitingPacketTimeStamp:" + nextWaitingTs);
			} else {
				nextWaitingTs = NEXT_WAITING_PACKET_TS_INIT;
				ErrorLogger.log(0, TAG,
					"nextWaitingPacketTimeStamp:reset");
			}
			// Both views are hidden and the last-cue state cleared only when no cue, old or new,
			// covers the timestamp.
			if (!isShowing && isShowing()) {
				hideTextSubtitleView();
				hidePngSubtitleView();
				currentSubtitle = null;
				lastPngSubtitle = null;
			}
		} else {
			ErrorLogger.log(0, TAG, "updateFingerPrint null");
		}
	}

	/**
	 * The text view goes in at index 1 (or 2); the bitmap view then goes in at index 1, which
	 * pushes the text view one slot later, so the text draws above the bitmap. addView failures
	 * are logged, not thrown. With no parent, both views are still created but left unattached.
	 */
	public final void createNewViewForSubtitle() {
		ErrorLogger.log(1, TAG, "createNewViewForSubtitle");
		if (context == null || parentView == null) {
			ErrorLogger.log(3, TAG,
				"createNewViewForSubtitle failed, context or parentView is null");
			return;
		}
		int version = Build.VERSION.SDK_INT;
		textView = new TextView(context);
		textView.setText(" ");
		textView.setVisibility(View.GONE);
		ViewGroup parent = (ViewGroup) parentView.getParent();
		if (null != parent) {
			try {
				if (!appendAfterFirst && parent.getChildCount() > 1) {
					parent.addView(textView, 2, layoutParams);
				} else {
					parent.addView(textView, 1, layoutParams);
				}
			} catch (Exception e) {
				if (ErrorLogger.logLevel < 10) {
					LogUtil.logException(SubtitleTextView.TAG,
						"addView", e);
				}
			}

		} else {
			ErrorLogger.log(1, TAG, "parentView.getParent is null");
		}
		pngView = new ImageView(parentView.getContext());
		pngView.setVisibility(View.GONE);
		if (null != parent) {
			try {
				parent.addView(pngView, 1, layoutParams);
			} catch (Exception e) {
				if (ErrorLogger.logLevel < 10) {
					LogUtil.logException(SubtitleTextView.TAG,
						"addView", e);
				}
			}

		} else {
			ErrorLogger.log(1, TAG, "parentView.getParent is null");
		}
		ErrorLogger.log(1, TAG, "createNewViewForSubtitle success, " + textView + ","
			+ pngView);
	}

	/**
	 * Synchronized on this object, as is hideTextSubtitleView. Each only sets visibility, so
	 * calling it again is harmless.
	 */
	public synchronized void hidePngSubtitleView() {
		ErrorLogger.log(1, TAG, "hidePngSubtitleView:" + pngView);
		if (pngView != null) {
			pngView.setVisibility(View.GONE);
		}
	}

	public synchronized void hideTextSubtitleView() {
		ErrorLogger.log(1, TAG, "hideTextSubtitleView:" + textView);
		if (textView != null) {
			textView.setVisibility(View.GONE);
		}
	}

	public final boolean isShowing() {
		ErrorLogger.log(1, TAG, "isShowing:" + showing);
		return showing;
	}

	/**
	 * The rect is only valid for a TextureView whose mapped content overlapped the view on the
	 * last text cue.
	 */
	public final boolean isRectFValid() {
		return this.isTextureView && this.rectF != null;
	}

	/**
	 * Posts message 2 but leaves showing and the queue alone, so playback can resume through
	 * showSubtitleAfterParentViewChange.
	 */
	public void onParentViewChange() {
		ErrorLogger.log(1, TAG, "onParentViewChange hide all subtitle view");
		handler.sendEmptyMessage(2);
	}

	public void pause() {
		ErrorLogger.log(0, TAG, "SubtitleTextView:pause");
		this.showing = false;
	}

	public void reset() {
		ErrorLogger.log(0, TAG, "SubtitleTextView:reset");
		this.showing = false;
		subtitleInfos.clear();
	}

	public void showSubtitleAfterParentViewChange() {
		ErrorLogger.log(1, TAG, "showSubtitleAfterParentViewChange");
		this.showing = true;
		handler.sendEmptyMessage(3);
	}

	/**
	 * Duplicates are detected with PESubtitle.equals, and the whole list is re-sorted on every
	 * call.
	 */
	public void addSubtitleInfo(PESubtitle info) {
		ErrorLogger.log(0, TAG, "addSubtitleInfo:info:" + info);
		if (!subtitleInfos.contains(info)) {
			subtitleInfos.add(info);
		}
		Collections.sort(subtitleInfos, new SubtitleComparator());
	}

	/**
	 * Adds each cue on its own, so the list is re-sorted once per new entry.
	 */
	public void addSubtitleInfoList(ArrayList<PESubtitle> infoList) {
		ErrorLogger.log(0, TAG,
			"addSubtitleInfo:list:" + infoList.size());
		for (PESubtitle temp : infoList) {
			if (!subtitleInfos.contains(temp)) {
				this.addSubtitleInfo(temp);
			}
		}
	}

	/**
	 * True in three cases: state was reset while cues are queued, the awaited start time has
	 * arrived, or the last displayed cue has ended. Example: nextWaitingTs 5000 and time 4999
	 * gives false, unless lastPngSubtitle ended before 4999.
	 */
	public boolean needUpdate(Long presentTimeMs) {
		if (!showing) {
			return false;
		}
		if (nextWaitingTs == NEXT_WAITING_PACKET_TS_INIT
			&& !this.subtitleInfos.isEmpty()) {
			ErrorLogger.log(0, TAG, "need update:"
				+ "nextWaitingPacketTimeStamp=NEXT_WAITING_PACKET_TS_INIT");
			return true;
		} else if (0L <= nextWaitingTs && nextWaitingTs <= presentTimeMs) {
			ErrorLogger.log(0, TAG,
				"need update:" + "nextWaitingPacketTimeStamp=" + nextWaitingTs
					+ ";presentTimeMs=" + presentTimeMs);
			return true;
		} else if (lastPngSubtitle != null && lastPngSubtitle.getEndTS() < presentTimeMs) {
			ErrorLogger.log(0, TAG,
				"need update:" + "lastPngSubtitle.getEndTS()=" + lastPngSubtitle.getEndTS()
					+ ";presentTimeMs=" + presentTimeMs);
			return true;
		}
		return false;
	}

	/**
	 * A null message hides both views even when showing is false. Otherwise this needs showing to
	 * be true and both views to exist.
	 */
	public void showPopupWindowMessage(PopupMessage styleType) {
		ErrorLogger.log(0, TAG,
			"showPopupWindowMessage style:" + styleType + ",isShow:" + showing);
		if (null == styleType) {
			hideTextSubtitleView();
			hidePngSubtitleView();
			return;
		}
		if (!showing) {
			ErrorLogger.log(3, TAG, "Exit when isShow:" + showing);
			return;
		}
		if (textView == null || pngView == null) {
			ErrorLogger.log(3, TAG,
				"subtitle view is null," + textView + "," + pngView);
			return;
		}

		PESubtitle info = styleType.subtitle;
		// Type 1 is drawn as a bitmap; every other type goes through the text branch.
		if (info.getType() == 1) {
			ErrorLogger.log(0, TAG,
				"png subtitle:" + info.getId());
			// showing was already checked above, so this hide always runs before the new image is
			// set.
			if (isShowing()) {
				hidePngSubtitleView();
			}

			ErrorLogger.log(0, TAG,
				"png subtitle:" + pngView);
			String subtitleBase64 = info.getData();
			Bitmap bitmap = null;
			try {
				// A decode failure or unrecognised image data leaves bitmap null, and the method
				// returns with the bitmap view hidden.
				byte[] decodedString = Base64.decode(subtitleBase64, Base64.DEFAULT);
				bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmap = softReference.get();
			} catch (Exception e) {
				ErrorLogger.log(3, TAG, "decodeImg e:" + e.getMessage());
			}
			if (bitmap == null) {
				ErrorLogger.log(3, TAG, "png subtitle base64 error:" + subtitleBase64);
				return;
			}
			int canvasWidth = parentView.getMeasuredWidth();
			int canvasHeight = parentView.getMeasuredHeight();
			int dstX = (int) info.getX();
			int dstY = (int) info.getY();
			int pngDisplayWidth = (int) info.getWidth();
			int pngDisplayHeigh = (int) info.getHeight();
			int dstWidth = pngDisplayWidth;
			int dstHeight = pngDisplayHeigh;
			// values given in percent of the canvas
			if (info.getSizeInPercent() == 1) {
				dstWidth = pngDisplayWidth * canvasWidth / 100;
				dstHeight = pngDisplayHeigh * canvasHeight / 100;
			}
			// Scales are target over bitmap size, e.g. a 400-pixel-wide bitmap with dstWidth 768
			// gets widthScale 1.92.
			if (dstWidth != pngDisplayWidth || dstHeight != pngDisplayHeigh) {
				float widthScale = (float) (dstWidth * SUBTITLE_FONT_SIZE_MULTIPLY_RATIO / 1.0f) / bitmap
					.getWidth();
				float heightScale = (float) (dstHeight * SUBTITLE_FONT_SIZE_MULTIPLY_RATIO / 1.0f) / bitmap
					.getHeight();

				ErrorLogger.log(0, TAG,
					"png subtitle: (dstWidth*1/1.0f)/pngDisplayWidth:"
						+ dstWidth + "/" + bitmap
						.getWidth());
				ErrorLogger.log(0, TAG,
					"png subtitle: (dstHeight*1/1.0f)/pngDisplayHeigh:"
						+ dstHeight + "/" + bitmap
						.getHeight());
				Matrix matrix = new Matrix();
				ErrorLogger.log(0, TAG,
					"png subtitle resize widthScale:" + widthScale + ",heightScale:" + heightScale);
				matrix.postScale(widthScale, heightScale);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
			}
			pngView.setImageBitmap(bitmap);
			int[] pLocation = new int[2];
			// Parent left and top are in the shared parent's coordinates, so adding them turns cue
			// offsets into sibling margins. Example: x 10 in percent on a 1920 canvas with parent
			// left 0 gives leftMargin 192.
			pLocation[0] = parentView.getLeft();
			pLocation[1] = parentView.getTop();
			ErrorLogger.log(0, TAG,
				"png subtitle parentView left top:" + pLocation[0] + ":"
					+ pLocation[1]);
			int pMarginLeft = 0;
			int pMarginTop = 0;
			if (info.getPositionInPercent() == 1) {
				pMarginLeft = pLocation[0] + dstX * canvasWidth / 100;
				pMarginTop = pLocation[1] + dstY * canvasHeight / 100;
			} else {
				pMarginLeft = pLocation[0] + dstX;
				pMarginTop = pLocation[1] + dstY;
			}
			int x = 0;
			int y = 0;
			ErrorLogger.log(0, TAG,
				"png subtitle:" + bitmap.getWidth() + "," + bitmap.getHeight()
					+ ",x:y=" + x + ":" + y + ";canvasWidth:"
					+ canvasWidth + ";canvasHeight:" + canvasHeight
					+ ";dstWidth:" + dstWidth + ",dstHeight:" + dstHeight
					+ ";dstX:" + pMarginLeft + ",dstY:" + pMarginTop
					+ ",originWidth:" + originWidth + ",originHeight:"
					+ originHeight);
			// Fresh params each time, so the shared layoutParams field is never changed after
			// insertion.
			RelativeLayout.LayoutParams pngLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
			pngLayoutParams.topMargin = pMarginTop;
			pngLayoutParams.leftMargin = pMarginLeft;
			pngView.setLayoutParams(pngLayoutParams);
			pngView.setVisibility(View.VISIBLE);
			ErrorLogger.log(1, TAG,
				"png subtitle:setVisibility to show");

		} else {
			if (isShowing()) {
				hideTextSubtitleView();
			}
			displayWidth = parentView.getWidth();
			// Maps the drawing rect through the TextureView transform to find where the video
			// content lands, then clips it to the view. The result replaces the view width as
			// displayWidth.
			if (isTextureView) {
				TextureView textureView = (TextureView) parentView;
				Matrix matrix = textureView.getTransform(null);
				ScaleType scaleType = ScaleType.KEEP;
				RectF viewRectF = null;
				RectF destRectF = null;
				Rect viewRect = new Rect();
				textureView.getDrawingRect(viewRect);
				if (matrix != null) {
					viewRectF = new RectF();
					destRectF = new RectF();
					viewRectF.set(viewRect.left, viewRect.top, viewRect.right, viewRect.bottom);
					destRectF.set(viewRect.left, viewRect.top, viewRect.right, viewRect.bottom);
					matrix.mapRect(destRectF);
					LogUtil.debug("TextureViewUtil", "viewRect is:" + viewRect + ", destRectF is " + destRectF);
					if (destRectF.intersect(viewRectF)) {
						LogUtil.info("TextureViewUtil", "intersect success, rect is:" + destRectF);
					} else {
						LogUtil.warn("TextureViewUtil", "intersect failed");
						destRectF = null;
					}
				}
				rectF = destRectF;
				displayWidth = rectF != null ? (int) rectF.width() : displayWidth;
				ErrorLogger.log(0, TAG,
					"showSubtitle mRectF:" + this.rectF + " displayWidth:"
						+ displayWidth);
			}
			float size = info.getFontSize();
			if (density < 0 || ArrayUtil.floatEquals(density, 0.0f)) {
				density = context.getResources()
					.getDisplayMetrics().density;
			}

			// Font sizes are scaled by height over 480 and divided by density, because setTextSize
			// below works in dip. Example: height 1080, density 3 and size 24 give rate 0.75 and
			// realSize (int)(24·0.75·1.3+0.5) = 23.
			float rate = (float) parentView.getHeight() / 480.0f / density;
			if (isRectFValid()) {
				rate = (float) rectF.height() / 480.0f / density;
			}

			int realSize = (int) (size * rate * 1.3 + 0.5);
			ErrorLogger.log(0, TAG,
				"getFontSize_ : " + realSize + " intpu:" + size
					+ "  rate :" + rate + " scale:" + density);

			textView.setVisibility(View.VISIBLE);

			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				realSize);
			textView.setTextColor(Color.parseColor("white"));
			int align = info.getAlign();
			if (align == 1) {
				textView.setGravity(Gravity.CENTER_HORIZONTAL);
			} else {
				if (align == 2) {
					textView.setGravity(Gravity.RIGHT);
				} else {
					textView.setGravity(Gravity.LEFT);
				}
			}
			// NORMAL is 0 and ITALIC and BOLD are separate bits, so adding the offsets gives
			// ITALIC, BOLD or BOLD_ITALIC.
			int textStyle = Typeface.NORMAL;
			if (info.getItalic() > 0.0f) {
				textStyle = textStyle + (Typeface.ITALIC - Typeface.NORMAL);
			}
			if (info.getBold() > 0.0f) {
				textStyle = textStyle + (Typeface.BOLD - Typeface.NORMAL);
			}
			textView.setTypeface(Typeface.SANS_SERIF, textStyle);

			// The joined text is used only after a scan that examined more than one entry;
			// otherwise only this cue's text is shown.
			if (!TextUtils.isEmpty(lastSubtitleText) && scanCount > 1) {
				ErrorLogger.log(0, TAG,
					"showSubtitle lastSubtitleText:" + lastSubtitleText);
				if (info.getUnderline() == 1) {
					textView.setText(underlineText(lastSubtitleText));
				} else {
					textView.setText(lastSubtitleText);
				}
			} else {
				if (info.getUnderline() == 1) {
					textView.setText(underlineText(info.getText()));
				} else {
					textView.setText(info.getText());
				}
			}
			ErrorLogger.log(0, TAG,
				"showSubtitle before post:" + info.getText());

			// Align shifts the left fraction by 0.5 (centre) or 1 (right). Example: parent 1000
			// wide, text 400 wide, left 0, align 1, no margins: (1000−400)·0.5 = 300, which
			// centres the text.
			float subleft = info.getLeft();
			int subleftPosType = info.getAlign();
			if (subleftPosType == 1) {
				subleft += 0.5f;
			} else if (subleftPosType == 2) {
				subleft += 1f;
			}

			// Falls back to a 0×0 screen when there is no context.
			Pair<Integer, Integer> screenSize;
			if (this.context == null) {
				screenSize = new Pair<Integer, Integer>(0, 0);
			} else {
				if (this.windowManager == null) {
					this.windowManager = (WindowManager) this.context
						.getSystemService(Context.WINDOW_SERVICE);
				}
				if (this.display == null) {
					this.display = windowManager.getDefaultDisplay();
				}

				int tempVersion = Build.VERSION.SDK_INT;

				Point point = new Point();
				display.getSize(point);
				int width = point.x;
				int height = point.y;

				screenSize = new Pair<Integer, Integer>(width, height);
			}
			int measureWidth = 0;
			// Clamps the text view's current bounds, left over from its previous layout, to the
			// screen and then to the parent. The resulting width becomes a fixed measuring width.
			if (this.isTileScreen) {
				int screenWidth = screenSize.first;
				int subLeft = textView.getLeft();
				if (subLeft < 0) {
					textView.setLeft(0);
				}
				int subRight = textView.getRight();
				if (subRight > screenWidth) {
					textView.setRight(screenWidth);
				}

				if (textView.getLeft() < this.parentView.getLeft()) {
					textView.setLeft(this.parentView.getLeft());
				}
				if (textView.getRight() > this.parentView.getRight()) {
					textView.setRight(this.parentView.getRight());
				}
				measureWidth = textView.getRight() - textView.getLeft();
			}

			Pair<Integer, Integer> size2;

			// This must run after setText, setTextSize and setTypeface above, because
			// getTextViewHeight builds its line layout from this.textView's current text and
			// paint.
			if (lastSubtitleText != null && this.scanCount > 1) {
				size2 = this.getTextViewHeight(this.context, this.lastSubtitleText, realSize,
					textStyle, screenSize.first, measureWidth);
			} else {
				size2 = this.getTextViewHeight(this.context, info.getText(), realSize,
					textStyle, screenSize.first, measureWidth);
			}
			int textViewWidth = size2.first;
			int textViewHeight = size2.second;
			int marginLeft = (int) ((parentView.getWidth() - textViewWidth + this.viewMarginLeft
				+ this.viewMarginRight) * subleft - this.viewMarginLeft);

			if (this.isRectFValid()) {
				marginLeft = (int) ((this.rectF.width() - textViewWidth + this.viewMarginLeft
					+ this.viewMarginRight) * subleft - this.viewMarginLeft);
			}
			// A negative margin, from text wider than the free space, is pinned to the left edge.
			if (marginLeft < 0) {
				marginLeft = 0;
			}
			textView.setWidth(textViewWidth);
			ErrorLogger.log(0, TAG,
				"showMessageView textViewHeight:" + textViewHeight + " textViewWidth:"
						+ textViewWidth + " marginLeft:"
						+ marginLeft);
			float marginTop = info.getTop();
			int mTop = 0;
			// The top value is a fraction of the height measured down from the parent top. With
			// topPosType 2 it is shifted by 1 and the text height is added, so it counts up from
			// the bottom. Example without margins, height 1080 and parent top 0: top 0.1 gives
			// margin 108, while topPosType 2 with top −0.1 puts the text's bottom 108 pixels above
			// the parent bottom. In tile mode the margins are added to the height.
			if (this.isTileScreen) {
				float tempTop = info.getTop();
				if (info.getTopPosType() == 2) {
					tempTop += 1.0f;
					int tempHeight = 0;
					if (this.isRectFValid()) {
						tempHeight = (int) (this.rectF.height() + viewMarginBottom + viewMarginTop);
					} else {
						tempHeight = parentView.getHeight() + viewMarginBottom + viewMarginTop;
					}
					mTop = (int) (tempHeight - tempHeight * tempTop);
					mTop = mTop - viewMarginBottom + textViewHeight;
				} else {
					int tempHeight = 0;
					if (this.isRectFValid()) {
						tempHeight = (int) (this.rectF.height() + viewMarginBottom + viewMarginTop);
					} else {
						tempHeight = parentView.getHeight() + viewMarginBottom + viewMarginTop;
					}
					mTop = (int) (tempHeight - tempHeight * tempTop);
					mTop = mTop - viewMarginBottom;
				}
			} else {
				float tempTop = info.getTop();
				if (info.getTopPosType() == 2) {
					tempTop += 1.0f;
					int tempHeight = 0;
					if (this.isRectFValid()) {
						tempHeight = (int) this.rectF.height();
						mTop = tempHeight - (int) (this.rectF.height() * tempTop) + textViewHeight;
					} else {
						tempHeight = parentView.getHeight();
						mTop = tempHeight - (int) (tempHeight * tempTop) + textViewHeight;
					}
				} else {
					int tempHeight = 0;
					if (this.isRectFValid()) {
						tempHeight = (int) this.rectF.height();
						mTop = tempHeight - (int) (this.rectF.height() * tempTop);
					} else {
						tempHeight = parentView.getHeight();
						mTop = tempHeight - (int) (tempHeight * tempTop);
					}
				}
			}
			// For a TextureView, the mapped rect's bottom and left replace the parent's; the
			// parent top is kept for clamping.
			int pBottom = parentView.getBottom();
			int pTop = parentView.getTop();
			int pLeft = parentView.getLeft();
			if (this.isRectFValid()) {
				pBottom = (int) rectF.bottom;
				pLeft = (int) rectF.left;
			}
			RelativeLayout.LayoutParams lp = null;
			try {
				lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			} catch (Exception e) {
				ErrorLogger.log(3, TAG, "showSubtitle e:" + e.getMessage());
				return;
			}
			int textviewMarginTop = pBottom - mTop;
			int textviewMarginLeft = pLeft + marginLeft;
			// Clamps in order: bottom inside the parent, top inside the parent, then non-negative,
			// then inside the screen. The screen clamp comes last, so it wins.
			if (this.isTileScreen) {
				// keep the subtitle inside the parent view and the screen
				int screenHeight = screenSize.second;
				if (textviewMarginTop + textViewHeight > pBottom) {
					textviewMarginTop = pBottom - textViewHeight;
				}
				if (textviewMarginTop < pTop) {
					textviewMarginTop = pTop;
				}
				if (textviewMarginTop < 0) {
					textviewMarginTop = 0;
				}
				if (textviewMarginTop + textViewHeight > screenHeight) {
					textviewMarginTop = screenHeight - textViewHeight;
				}
			}

			// For the listed UI languages, the horizontal offset is applied as a right margin
			// instead of a left one.
			String language = Locale.getDefault().getLanguage();
			// right-to-left UI languages
			boolean isRTL = "ar".equals(language) || "fa".equals(language) || "iw".equals(language)
				|| "ur".equals(language) || "ug".equals(language);

			if (isRTL) {
				ErrorLogger.log(0, TAG,

					"LanguageUtils isRTL");
				lp.rightMargin = textviewMarginLeft;
			} else {
				lp.leftMargin = textviewMarginLeft;
			}
			lp.topMargin = textviewMarginTop;
			textView.setLayoutParams(lp);
			ErrorLogger.log(0, TAG,
				"showMessageView view.marginTopFloat:" + marginTop + " view.getMeasuredHeight:"
						+ textViewHeight + ",pLeft:" + pLeft
						+ ",pBottom:" + pBottom + " ,textviewMarginTop:"
						+ textviewMarginTop + ",textviewMarginLeft:" + textviewMarginLeft
						+ " marginTop:" + (-mTop) + " marginLeft:" + marginLeft
						+ " isTextureView:" + this.isTextureView);

		}
	}

	/**
	 * Clears the queue before posting message 2; otherwise it resets the same state as
	 * clearAllSubtitleInfo.
	 */
	public void closeSubtitleWnd() {
		ErrorLogger.log(1, TAG,
			"closeSubtitleWnd:infoList_size" + subtitleInfos.size());
		subtitleInfos.clear();
		handler.sendEmptyMessage(2);
		this.currentSubtitle = null;
		this.lastPngSubtitle = null;
		this.nextWaitingTs = NEXT_WAITING_PACKET_TS_INIT;
	}

	/**
	 * Null hides both views. An identical cue is skipped only while showing is on and the text
	 * view is visible, so a repeated bitmap cue is still redrawn.
	 */
	public final void showSubtitle(PESubtitle userId) {
		if (userId == null) {
			this.currentSubtitle = null;
			hideTextSubtitleView();
			hidePngSubtitleView();
			ErrorLogger.log(0, TAG,
				"userId is null! ");
			return;
		}
		if (textView == null) {
			ErrorLogger.log(0, TAG,
				"showMessageView is null! ");
			return;
		}
		if (isShowing() && textView.getVisibility() == View.VISIBLE) {
			if (currentSubtitle != null && currentSubtitle.equals(userId)) {
				ErrorLogger.log(0, TAG,
					"currentSubtitle is same as info! info="
						+ userId);
				return;
			}
		}

		this.currentSubtitle = userId;
		ErrorLogger.log(1, TAG,
			"PESubtitle:" + userId);
		PopupMessage styleType = new PopupMessage();
		styleType.subtitle = userId;
		this.showPopupWindowMessage(styleType);

		ErrorLogger.log(0, TAG,
			"userId = " + userId.getText());

	}

	/**
	 * One underline span over the whole string; INCLUSIVE_EXCLUSIVE means text inserted at the
	 * start would also be underlined.
	 */
	public final SpannableString underlineText(String message) {
		SpannableString ss = new SpannableString(message);
		UnderlineSpan unSpan = new UnderlineSpan();
		ss.setSpan(unSpan, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/**
	 * All-zero margins switch tile mode off; any non-zero margin switches it on. The margins are
	 * stored as given.
	 */
	public void setViewMargin(ViewMargin viewMargin) {
		this.viewMarginBottom = viewMargin.getBottom();
		this.viewMarginTop = viewMargin.getTop();
		this.viewMarginLeft = viewMargin.getLeft();
		this.viewMarginRight = viewMargin.getRight();
		if (this.viewMarginTop == 0 && this.viewMarginBottom == 0 && this.viewMarginLeft == 0
			&& this.viewMarginRight == 0) {
			this.isTileScreen = false;
		} else {
			this.isTileScreen = true;
		}
		ErrorLogger.log(0, TAG,
			"isTileScreen:" + this.isTileScreen
				+ ", viewMarginTop:" + viewMarginTop
				+ ",viewMarginBottom:" + viewMarginBottom
				+ ",viewMarginLeft:" + viewMarginLeft
				+ ",viewMarginRight:" + viewMarginRight);
	}

	/**
	 * Measures a temporary TextView holding the given text, style and size, with the screen width
	 * as an unspecified hint. Its width is fixed when measureWidth is non-zero and capped by
	 * displayWidth. The line count comes from a StaticLayout built from this.textView's current
	 * text, paint and line settings at that measured width. Height is line height times lines plus
	 * 20% of one line, e.g. 60·2+12 = 132. this.textView must be non-null.
	 */
	public final Pair<Integer, Integer> getTextViewHeight(Context context, String text, int textSize,
		int textStyle, int widthMeasureSpec, int measureWidth) {
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setTypeface(Typeface.SANS_SERIF, textStyle);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		if (measureWidth != 0) {
			textView.setWidth(measureWidth);
		}
		if (this.displayWidth != 0) {
			textView.setMaxWidth(this.displayWidth);
		}

		textView
			.measure(View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		TextView desTextView = this.textView;
		int availablePaddingWidth = textView.getMeasuredWidth() - desTextView
			.getCompoundPaddingLeft()
			- desTextView.getCompoundPaddingRight();
		int lineCount = 0;
		int v = android.os.Build.VERSION.SDK_INT;
		android.text.StaticLayout.Builder builder = StaticLayout.Builder
			.obtain(desTextView.getText(), 0, desTextView.getText().length(),
				desTextView.getPaint(), availablePaddingWidth)
			.setAlignment(Layout.Alignment.ALIGN_NORMAL)
			.setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
			.setLineSpacing(desTextView.getLineSpacingExtra(),
				desTextView.getLineSpacingMultiplier())
			.setIncludePad(desTextView.getIncludeFontPadding())
			.setBreakStrategy(desTextView.getBreakStrategy())
			.setHyphenationFrequency(desTextView.getHyphenationFrequency())
			.setMaxLines(
				desTextView.getMaxLines() == -1 ? Integer.MAX_VALUE : desTextView.getMaxLines());
		// Justification mode is only available from API 26, so it is copied only there.
		if (Build.VERSION.SDK_INT >= 26) {
			builder.setJustificationMode(desTextView.getJustificationMode());
		}
		// Ellipsizing is copied only for non-editable text (no key listener), with the same width
		// as the layout.
		if (desTextView.getEllipsize() != null
			&& (desTextView.getKeyListener() == null)) {
			builder.setEllipsize(desTextView.getEllipsize())
				.setEllipsizedWidth(availablePaddingWidth);
		}
		StaticLayout staticLayout = builder.build();
		lineCount = staticLayout.getLineCount();
		ErrorLogger.log(0, TAG,
			"getTextViewHeight width:" + textView.getMeasuredWidth() + " height:"
					+ (textView.getLineHeight() * lineCount) + " lines:" + lineCount + " displayWidth:"
					+ displayWidth);
		return new Pair<Integer, Integer>(textView.getMeasuredWidth(),
			textView.getLineHeight() * lineCount + (int) (textView
			.getLineHeight() * 0.2));
	}
}
