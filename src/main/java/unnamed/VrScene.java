package unnamed;

/**
 * The VR scene that VrGlRenderer draws: told of new frames and of the view's aspect ratio.
 */
public interface VrScene {
    void setFrameAvailable();

    void drawFrame();

    /**
     * ratio is the aspect ratio of the view the scene is drawn in.
     */
    void setRatio(float ratio);
}
