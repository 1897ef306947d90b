package unnamed;

/**
 * Stand-in for the routing client base: a provider that says whether it could start.
 */
public abstract class BaseGrsClient implements GrsApi2 {
    public boolean ready = true;
}
