/*
 * Reflection factory whose target is resolved from the class name
 * android.telephony.MSimTelephonyManager, again on each getTarget call.
 */
package unnamed;

public class MSimTelephonyFactory extends ReflectionFactory {

    public static Object getMSimTelephonyManager() {
        return ReflectionFactory.resolve("android.telephony.MSimTelephonyManager");
    }

    @Override
    public Object getTarget() {
        return getMSimTelephonyManager();
    }
}
