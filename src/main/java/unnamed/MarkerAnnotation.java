/*
 * Runtime instance of the Marker annotation, used to prepend a Marker to an annotation array that
 * lacks one.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class MarkerAnnotation implements Marker {
    public static final Marker INSTANCE = new MarkerAnnotation();

    public static Annotation[] withMarkerAnnotation(Annotation[] annotationArr) {
        if (AnnotationUtils.isAnnotationPresent(annotationArr, Marker.class)) {
            return annotationArr;
        }
        // Example: an array of two annotations without a Marker becomes three, with INSTANCE at
        // index 0 and the originals shifted to 1 and 2.
        Annotation[] r1 = new Annotation[(annotationArr.length + 1)];
        r1[0] = INSTANCE;
        System.arraycopy(annotationArr, 0, r1, 1, annotationArr.length);
        return r1;
    }

    public Class<? extends Annotation> annotationType() {
        return Marker.class;
    }

    /**
     * Equality and the constant zero hash make any Marker implementation equal to this one.
     */
    public boolean equals(Object obj) {
        return obj instanceof Marker;
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "@" + Marker.class.getName() + "()";
    }
}
