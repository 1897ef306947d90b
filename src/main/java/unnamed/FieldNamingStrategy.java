package unnamed;

import java.lang.reflect.Field;

/**
 * A policy definition for naming fields.
 */
public interface FieldNamingStrategy {
  /**
   * Translates the given field into a name.
   *
   * @param f the field object that we are translating
   * @return the translated field name.
   */
  String translateName(Field f);
}
