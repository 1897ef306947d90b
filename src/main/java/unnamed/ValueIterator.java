/*
 * Node iterator over an entry view whose next returns nextNode() directly.
 */
package unnamed;

public class ValueIterator extends LinkedNodeMap.NodeIterator {
    public ValueIterator(LinkedNodeMap.EntryView owner) {
        super(owner);
    }

    @Override
    public Object next() {
        return nextNode();
    }
}
