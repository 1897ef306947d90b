/*
 * Holds an app id and package name copied from an AppIdentity at construction; toString prints
 * both, and isValid returns true whatever the fields hold.
 */
package unnamed;

public class ClientIdentity {
    public String appId;
    public String packageName;

    public ClientIdentity(AppIdentity appIdentity) {
        this.appId = appIdentity.appId;
        this.packageName = appIdentity.packageName;
    }

    @Override
    public String toString() {
        return "ClientIdentity{" +
                "appID='" + appId + '\'' +
                ", packageName='" + packageName + '\'' +
                '}';
    }

    public boolean isValid() {
        return true;
    }
}
