/*
 * View contract whose BaseView type is bound to LinkedNativeVideoAd subtypes.
 */
package unnamed;

public interface ViewContract<V extends LinkedNativeVideoAd> extends BaseView<V> {
}
