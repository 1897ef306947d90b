package unnamed;

import java.util.List;

/**
 * Stand-in for the ads SDK's permissions dialog callback: the app's permissions, once loaded.
 */
public interface PermissionDialogCallback extends PermissionRequester.PermissionCallback {
    void onPermissionsLoaded(List<PermissionItem> permissions);
}
