/*
 * Upload data provider subclass whose constructor ignores the request it is given.
 */
package unnamed;

import org.chromium.net.UploadDataProvider;

public class UploadProvider extends UploadDataProvider {

    public UploadProvider(UploadRequest request) {
    }
}
