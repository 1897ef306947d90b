/*
 * Callable that asks the owner's data source, cast to SloganDao, for the valid slogan matching the
 * owner's configured orientation.
 */
package unnamed;

import java.util.concurrent.Callable;

public class OrientationCallable implements Callable {
    public final SloganManager owner;

    public OrientationCallable(SloganManager sloganManager) {
        this.owner = sloganManager;
    }

    @Override
    public Object call() {
        return ((SloganDao) owner.dataSource).queryValidSlogan(owner.config.getOrientation());
    }
}
