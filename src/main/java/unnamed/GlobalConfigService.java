package unnamed;

/**
 * The account server's global configuration file, fetched at the address given (SdkUtils.downloadGlobalCountrySiteSyn).
 */
public interface GlobalConfigService {
    /**
     * The caller supplies the whole address with each call.
     */
    @MethodAnnotation
    Call<ResponseBody2> getConfig(@Url2 String url);
}
