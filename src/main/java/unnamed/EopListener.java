package unnamed;

/**
 * The listener that OTTEop.setCallback takes for the download (EOP) library's events; the
 * service's PlayerManagerDelegate is one. The library calls no member of it here.
 */
public interface EopListener {
}
