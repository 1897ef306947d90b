package unnamed;

/* *
 * Utility methods for validating values.
 */
public final class IntChecks {

  /* *
   * Validates that {@code value > 0}.
   *
   * @param value value to validate
   * @param valueDescription description for {@code value} to use in exceptions
   * @throws IllegalArgumentException if {@code value <= 0}
   */
  public static int checkPositive(
    int value, String valueDescription) {
      // Zero counts as invalid; on success the value is returned unchanged so calls can be
      // chained.
      if (value <= 0) {
      throw new IllegalArgumentException(valueDescription + " > 0 required but it was " + value);
      }
    return value;
  }

}
