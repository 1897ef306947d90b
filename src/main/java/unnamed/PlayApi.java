package unnamed;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Tag;

/**
 * The play server's getPlayInfo call: a form post to the full URL, with the trace id as the
 * request's tag.
 */
public interface PlayApi {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postPlayInfo(@retrofit2.http.Url String url, @HeaderMap Map<String, String> headers,
                                    @FieldMap Map<String, String> params, @Tag Map<String, String> tags);
}
