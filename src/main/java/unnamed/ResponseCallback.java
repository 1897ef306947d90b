/*
 * Callback receiving the name of the called API together with its typed response.
 */
package unnamed;

public interface ResponseCallback<T> {
    void onResponse(String apiName, ApiResponse2<T> result);
}
