package unnamed;

public class AdViewPresenter extends CallbackOwner {

    public AdViewPresenter(AppConfig config, Callback callback) {
        super(config, callback);
    }

    /**
     * The callback is told first, then the presenter detaches.
     */
    @Override
    public void release() {
        if (callback != null) {
            callback.onRelease();
        }
        detach();
    }
}
