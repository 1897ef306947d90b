package unnamed;

/**
 * Stand-in for the ads SDK's base interface of its PPS views (no member of it is called here).
 */
public interface IPPSBaseView extends AdComponent {
}
