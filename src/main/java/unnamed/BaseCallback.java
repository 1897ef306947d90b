/*
 * Abstract callback that receives a result of type R through onResult and holds two public
 * listener fields.
 */
package unnamed;

public abstract class BaseCallback<R extends IntValueTaskFactory> {

  public CallbackWrapper3 firstListener;
  public ClientIdentity secondListener;
  public abstract void onResult(R info);
}
