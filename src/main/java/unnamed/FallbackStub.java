/*
 * Final subclass of MessageTimer that declares no members of its own.
 */
package unnamed;

public final class FallbackStub extends MessageTimer {
}
