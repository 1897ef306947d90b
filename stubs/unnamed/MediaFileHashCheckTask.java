package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the ads SDK's hash check of a placement video: the SHA-256 of the kept file against
 * the media file's; the result goes to the presenter's view on the main thread.
 */
public class MediaFileHashCheckTask implements Runnable {
    public final PlacementVideoViewPresenter presenter;

    public final PlacementMediaFile mediaFile;

    public MediaFileHashCheckTask(PlacementVideoViewPresenter presenter, PlacementMediaFile mediaFile) {
        this.presenter = presenter;
        this.mediaFile = mediaFile;
    }

    @Override
    public void run() {
        final boolean valid = mediaFile.getSha256() != null
            && mediaFile.getSha256().equalsIgnoreCase(sha256(mediaFile.getLocalPath()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (presenter.view != null) {
                presenter.view.onCheckVideoHashResult(mediaFile, valid);
            }
        });
    }

    private static String sha256(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
