package unnamed;

/**
 * Stand-in for the ads SDK's answer binder of an install through the system's package service:
 * the request it answers.
 */
public class HsfInstallCallback extends PackageInstalledCallback.Stub {
    public final ApkInstallRequest request;

    public HsfInstallCallback(ApkInstallRequest request) {
        this.request = request;
    }
}
