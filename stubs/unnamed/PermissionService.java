package unnamed;

/**
 * Stand-in for the ads SDK's permission service type, which PermissionRemote is.
 */
public interface PermissionService {
}
