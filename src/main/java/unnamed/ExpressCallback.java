package unnamed;

/**
 * The result of a parcel query: a state name ("express_type_add", "express_type_none") or the
 * ExpressData found.
 */
public interface ExpressCallback {
    void onResult(Object result);
}
