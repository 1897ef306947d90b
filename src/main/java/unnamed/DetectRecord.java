package unnamed;

/**
 * One result of the network diagnosis (DetectData), as ItemProvider hands it out.
 */
public interface DetectRecord {
}
