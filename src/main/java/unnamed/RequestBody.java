package unnamed;

/**
 * Request body type that adds nothing to AbstractBody.
 */
public final class RequestBody extends AbstractBody {
}
