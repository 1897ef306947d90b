/*
 * Immutable JSON scalar wrapping one non-null Boolean, Number or String; each constructor throws
 * NullPointerException on null. Getters convert between the three forms, and equality compares
 * integral numbers by long value, other numbers by double value and anything else by the wrapped
 * object's equals.
 */
package unnamed;

import java.math.BigInteger;

public final class ScalarValue extends JsonValue {
    public final Object value;

    public boolean getBooleanValue() {
        Object obj = this.value;
        // A non-Boolean goes through its string form, so only text equal to "true" ignoring case
        // yields true; numbers always give false.
        return obj instanceof Boolean ? ((Boolean) obj).booleanValue() : Boolean.parseBoolean(getStringValue());
    }

    public Number getNumberValue() {
        Object obj = this.value;
        // Strings are wrapped in LazyNumber; a Boolean value makes the cast throw
        // ClassCastException.
        return obj instanceof String ? new LazyNumber((String) obj) : (Number) obj;
    }

    public String getStringValue() {
        Object obj = this.value;
        return obj instanceof Number ? getNumberValue().toString() : obj instanceof Boolean ? ((Boolean) obj).toString() : (String) obj;
    }

    public boolean isStringValue() {
        return this.value instanceof String;
    }

    @Override
    public int hashCode() {
        long longValue;
        if (this.value == null) {
            return 31;
        }
        // Integral values hash through their long value, so Integer 5 and Long 5 both hash to 5;
        // other numbers hash their double bits.
        if (isIntegralNumber(this)) {
            longValue = getNumberValue().longValue();
        } else {
            Object obj = this.value;
            if (!(obj instanceof Number)) {
                return obj.hashCode();
            }
            longValue = Double.doubleToLongBits(getNumberValue().doubleValue());
        }
        // Folds the upper 32 bits into the lower ones; a long of 0x1_00000003 becomes 1 ^ 3 = 2.
        return (int) ((longValue >>> 32) ^ longValue);
    }

    public ScalarValue(Boolean bool) {
        if (bool != null) {
            this.value = bool;
            return;
        }
        throw new NullPointerException();
    }

    public ScalarValue(Number number) {
        if (number != null) {
            this.value = number;
            return;
        }
        throw new NullPointerException();
    }

    public ScalarValue(String str) {
        if (str != null) {
            this.value = str;
            return;
        }
        throw new NullPointerException();
    }

    public static boolean isIntegralNumber(ScalarValue scalarValue) {
        Object obj = scalarValue.value;
        if (!(obj instanceof Number)) {
            return false;
        }
        Number number = (Number) obj;
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ScalarValue scalarValue = (ScalarValue) obj;
            if (this.value == null) {
                return scalarValue.value == null;
            }
            // Integral pairs compare by longValue, so Integer 7 equals Long 7.
            if (isIntegralNumber(this) && isIntegralNumber(scalarValue)) {
                if (getNumberValue().longValue() != scalarValue.getNumberValue().longValue()) {
                    z = false;
                }
                return z;
            } else if (!(this.value instanceof Number) || !(scalarValue.value instanceof Number)) {
                return this.value.equals(scalarValue.value);
            } else {
                double doubleValue = getNumberValue().doubleValue();
                double doubleValue2 = scalarValue.getNumberValue().doubleValue();
                // Unlike plain ==, two NaN values count as equal; Integer 1 and Double 1.0 also
                // match because both become 1.0.
                if (doubleValue == doubleValue2 || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2))) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
