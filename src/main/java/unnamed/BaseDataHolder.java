package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A server reply whose payload sits under "data".
 *
 * @param <T> The type of data.
 */
public class BaseDataHolder<T> {
    /**
     * Null when the reply has no "data" field.
     */
    @SerializedName("data")
    public T data;

    public T getData() {
        return data;
    }
}
