/*
 * Event strategy of type 1 that loads its settings from the app config's strategy config and
 * delegates start and stop to the ReduceDisturbContext created in its constructor.
 */
package unnamed;

import android.content.Context;

public class BaseVideoEventStrategy extends EventStrategy {

    /**
     * start and stop cast this to ReduceDisturbContext.
     */
    public DisturbContext videoView;

    public BaseVideoEventStrategy(Context context) {
        super(context);
        videoView = new ReduceDisturbContext(context);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void loadConfig() {
        super.applyConfig(((AppConfigImpl) AppConfigImpl.getInstance(context)).getStrategyConfig());
    }

    @Override
    public void start() {
        ((ReduceDisturbContext) videoView).start();
    }

    @Override
    public void stop() {
        ((ReduceDisturbContext) videoView).stop();
    }
}
