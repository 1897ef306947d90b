/*
 * On dismiss, runs the inherited controller if one is set and then detaches in either case.
 */
package unnamed;

public class AdViewPresenter extends TimedShowController {

    public AdViewPresenter(AppConfig config, Callback callback) {
        super(config, callback);
    }

    @Override
    public void onDismiss() {
        if (controller != null) {
            controller.execute();
        }
        detach();
    }
}
