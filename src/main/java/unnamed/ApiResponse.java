/*
 * Pairs an OkHttp response with a parsed body of type T; status, code and text all come from the
 * raw response.
 */
package unnamed;

import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiResponse<T> {

    public final Response rawResponse;
    public final T body;


    public ApiResponse(okhttp3.Response rawResponse, T body, ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;

    }

    public static <T> ApiResponse<T> success(T body, okhttp3.Response rawResponse) {
        // success() rejects a null response and any response whose code is outside 200–299, so a
        // value built this way always reports success.
        Objects.requireNonNull(rawResponse, "rawResponse == null");
        if (!rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
        return new ApiResponse<>(rawResponse, body, null);
    }

    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    @Override
    public String toString() {
        return rawResponse.toString();
    }

    public int code() {
        return rawResponse.code();
    }


}
