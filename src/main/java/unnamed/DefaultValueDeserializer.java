package unnamed;

/**
 * Instances keep neither the type nor the default value given.
 */
public final class DefaultValueDeserializer<T> extends Zqa<T> {

  public DefaultValueDeserializer(final Wqa<? extends T> type, final T defaultValue) {
    // The arguments are not stored
  }

}
