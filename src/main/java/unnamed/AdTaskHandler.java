/*
 * Result listener whose constructor accepts three arguments and keeps none of them.
 */
package unnamed;

public class AdTaskHandler implements ResultListener<Object> {

    public AdTaskHandler(SubscribeOperator sPut, UniqueValueHolder findName, CallbackWrapper3 cLogRecord) {
    }
}
