package unnamed;

import com.huawei.discover.services.express.bean.response.expressdetail.ExpressData;

/**
 * Shows a parcel query's result on the express card: the parcels found, else the state named.
 */
public class ExpressDataCallback implements ExpressCallback {
    public final ExpressCardHolder cardHolder;

    public ExpressDataCallback(ExpressCardHolder cardHolder) {
        this.cardHolder = cardHolder;
    }

    @Override
    public void onExpressLoaded(ExpressData data) {
        ExpressCardHolder.showExpressData(cardHolder, data);
    }

    @Override
    public void onExpressError(String state) {
        // The state name or error text goes to the card unchanged; the holder decides what the
        // card shows for it.
        ExpressCardHolder.applyStateOf(cardHolder, state);
    }
}
