package unnamed;

import com.huawei.discover.services.sports.model.SportMatchSection;

import java.util.List;

/**
 * Joins a later page of match sections to the sections shown: a day header or a match that is
 * already shown is a duplicate.
 */
public class SectionMerger {
    public final List<SportMatchSection> currentSections;

    public final List<SportMatchSection> latestSections;

    public SectionMerger(List<SportMatchSection> currentSections, List<SportMatchSection> latestSections) {
        this.currentSections = currentSections;
        this.latestSections = latestSections;
    }

    /**
     * Headers match by header text and matches by match id. A header never matches a match.
     */
    public boolean isDuplicate(SportMatchSection section) {
        for (SportMatchSection shown : currentSections) {
            if (shown.isHeader() != section.isHeader()) {
                continue;
            }
            // equals is called on the new section's value, so its header or match id must not be
            // null.
            if (section.isHeader() ? section.getHeader().equals(shown.getHeader())
                    : section.getSportMatch().getId().equals(shown.getSportMatch().getId())) {
                return true;
            }
        }
        return false;
    }
}
