package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the ads SDK's list of the landing page types under which a linked ad's video goes
 * on playing: 1 and 2 (web pages; 0, no landing page, is not in it).
 */
public final class LandingPageTypeList extends ArrayList<Integer> {
    public LandingPageTypeList() {
        add(1);
        add(2);
    }
}
