package unnamed;

/**
 * 空位
 */
public class EmptyPlaceholder6
{
}
