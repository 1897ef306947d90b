package unnamed;

/**
 * The account SDK's result type: what a ResultCallback receives (a sign-out result, a password
 * check result).
 */
public interface BaseResult {
}
