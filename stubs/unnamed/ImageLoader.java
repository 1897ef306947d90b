package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK's image loader: reads a picture (a file path, a file:// or content://
 * address, or an http(s) address) on its own thread; a .gif becomes a GifDrawable, anything else a
 * BitmapDrawable. The callback is told on the loading thread.
 */
public final class ImageLoader {
    /**
     * The result of a load.
     */
    public interface Callback {
        void onLoadSuccess(Drawable drawable);

        void onLoadFailed();
    }

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    private ImageLoader() {
    }

    public static void load(final Context context, final String path, final Callback callback) {
        LOADER.execute(() -> {
            Drawable drawable = loadDrawable(context, path);
            if (callback == null) {
                return;
            }
            if (drawable == null) {
                callback.onLoadFailed();
            } else {
                callback.onLoadSuccess(drawable);
            }
        });
    }

    public static Drawable loadDrawable(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        try (InputStream in = open(context, path)) {
            if (in == null) {
                return null;
            }
            if (path.toLowerCase(java.util.Locale.ROOT).endsWith(".gif")) {
                return GifDrawable.decode(in);
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException | RuntimeException e) {
            HiAdLog.warn("ImageLoader", "load failed: " + e.getClass().getSimpleName());
            return null;
        }
    }

    private static InputStream open(Context context, String path) throws IOException {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return new URL(path).openStream();
        }
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return context.getContentResolver().openInputStream(Uri.parse(path));
        }
        return new FileInputStream(path);
    }
}
