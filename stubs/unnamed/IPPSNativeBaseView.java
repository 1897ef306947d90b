package unnamed;

/**
 * Stand-in for the ads SDK's base interface of its native PPS views (no member of it is called
 * here).
 */
public interface IPPSNativeBaseView extends IPPSBaseView {
}
