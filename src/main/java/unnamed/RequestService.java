package unnamed;

import java.util.Map;

public interface RequestService {

    /**
     * Url, query, headers and form fields are all supplied per call.
     */
    @MethodAnnotation
    @Headers
    Call<ResponseBody2> request(
            @Url2 String url,
            @QueryMap Map<String, String> queryMap,
            @HeaderMap Map<String, String> headers,
            @FieldMap Map<String, String> fields
    );

}
