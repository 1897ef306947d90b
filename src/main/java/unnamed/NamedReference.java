/*
 * Pairs a name with a ResultInfo as a BaseResult.
 */
package unnamed;

public class NamedReference implements BaseResult {
    public String name;
    public ResultInfo value;

    public NamedReference(String name, ResultInfo value) {
        this.name = name;
        this.value = value;
    }
}
