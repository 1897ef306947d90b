/*
 * Stores an AppCompatDelegateImpl reference for a window-callback implementation.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegateImpl;

public class DelegateHolder implements WindowCallbacks.Callback {

    /**
     * Delegate实现
     */
    public AppCompatDelegateImpl delegate;
}
