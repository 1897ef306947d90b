package unnamed;

import com.huawei.discover.services.express.bean.response.expressdetail.ExpressData;

/**
 * The result of a parcel query: the ExpressData found, or a state name ("express_type_add",
 * "express_type_none") or error text in its place.
 */
public interface ExpressCallback {
    void onExpressLoaded(ExpressData data);

    void onExpressError(String error);

    /**
     * Hands an ExpressData to onExpressLoaded and anything else, as text, to onExpressError.
     */
    default void onResult(Object result) {
        if (result instanceof ExpressData) {
            onExpressLoaded((ExpressData) result);
        } else {
            // Any result that is not ExpressData must be a String, or the cast throws
            // ClassCastException; a null result arrives as a null error.
            onExpressError((String) result);
        }
    }
}
