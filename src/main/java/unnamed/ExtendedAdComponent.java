/*
 * Adds no members to AdComponent, only a distinct type name.
 */
package unnamed;

public interface ExtendedAdComponent extends AdComponent
{
}
