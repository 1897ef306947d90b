/*
 * A contract for objects that free the resources they hold when release is called.
 */
package unnamed;

public interface Releasable {

    /**
     * 释放资源
     */
    void release();
}
