/*
 * Decides for each class whether it is skipped when writing, when reading, or both. create first
 * asks excludeClass, which checks version annotations, non-static member classes and anonymous or
 * local non-enum classes. It then checks the strategy list for each direction. A skipped type is
 * wrapped in a NullSafeTypeAdapter that gets both flags, and a type skipped in neither direction
 * gets null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Excluder
  implements TypeAdapterFactory, Cloneable
{
  public static final Excluder INSTANCE = new Excluder();
  public boolean requireExpose;
  public List<ClassFilter> serializationStrategies = Collections.emptyList();
  public List<ClassFilter> deserializationStrategies = Collections.emptyList();
  public boolean serializeInnerClasses = true;
  public int modifiers = 136;
  /**
   * -1.0 turns the Since/Until check in excludeClass off, and any other value turns it on.
   */
  public double version = -1.0D;
  
  @Override
  public <T> TypeAdapter<T> create(final Gson context, final TypeToken<T> type)
  {
    Class<? super T> rawType = type.rawType;
    final boolean excludeClass = excludeClass(rawType);
    // An excluded class is skipped both ways, so the strategies are only consulted for the
    // remaining classes.
    final boolean skipSerialize = excludeClass || excludeByStrategy(rawType, true);
    final boolean skipDeserialize = excludeClass || excludeByStrategy(rawType, false);
    if ((skipSerialize) || (skipDeserialize)) {
      return new NullSafeTypeAdapter(this, skipDeserialize, skipSerialize, context, type);
    }
    return null;
  }
  
  public final boolean isAnonymousOrLocal(final Class<?> clazz) {
    return (!Enum.class.isAssignableFrom(clazz)) && ((clazz.isAnonymousClass()) || (clazz.isLocalClass()));
  }
  
  public final boolean isInnerClass(final Class<?> clazz) {
    // Only a member class without the static modifier bit (0x8) counts here, so static nested
    // classes are never excluded by this check.
    return (clazz.isMemberClass()) && ((clazz.getModifiers() & 0x8) == 0x0);
  }
  
  public final boolean excludeClass(final Class<?> clazz) {
    if ((version != -1.0D) && (!isValidVersion(clazz.getAnnotation(Since.class), clazz.getAnnotation(Until.class)))) {
      return true;
    }
    if ((!serializeInnerClasses) && (isInnerClass(clazz))) {
      return true;
    }
    return isAnonymousOrLocal(clazz);
  }
  
  public final boolean excludeByStrategy(final Class<?> clazz, final boolean serialize) {
    for (ClassFilter excl : (serialize ? serializationStrategies : deserializationStrategies)) {
      if (excl.matchesType(clazz)) {
        return true;
      }
    }
    return false;
  }
  
  public final boolean isValidVersion(final Since since, final Until until) {
    // Since is inclusive and Until is exclusive. With version 1.5, Since(1.0) and Until(2.0) pass,
    // but Until(1.5) fails.
    return ((since == null) || (since.value() <= version)) && ((until == null) || (until.value() > version));
  }
  
  @Override
  public Object clone() throws CloneNotSupportedException {
    try {
      return (Excluder) super.clone();
    }
    catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so this catch is not expected to run, and it is turned
      // into an AssertionError.
      throw new AssertionError(e);
    }
  }
}
