/*
 * Declares operations for alpha, a start and end ratio range, step count, reset and release.
 */
package unnamed;

public interface Controls {

    interface Listener {}

    void setAlpha(float alpha);

    void setRange(float startRatio, float endRatio);

    void setSteps(int stepNumber);

    void reset();

    void release();
}
