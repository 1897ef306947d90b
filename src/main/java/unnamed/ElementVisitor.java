package unnamed;

/**
 * Starts the held transition once the observed one ends, then stops listening to it.
 */
public class ElementVisitor extends TransitionListenerAdapter {

    public final AnimationHost visitor;

    /**
     * The transition set argument is not stored; only the host to start is kept.
     */
    public ElementVisitor(TransitionSet3 transitionSet, AnimationHost elementVisitor) {
        this.visitor = elementVisitor;
    }

    @Override
    public void onTransitionEnd(AnimationHost transition) {
        visitor.start();
        transition.removeListener(this);
    }

}
