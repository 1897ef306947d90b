package unnamed;

public class NamedTask {

    public String name;
    public ProxyRegistry task;
    /**
     *
     * @param name task name
     * @param task task execute
     */
    public NamedTask(String name, ProxyRegistry task) {

        this.name = name;
        this.task = task;
    }

    /**
     * Does nothing. The task handle is stored but never run here.
     */
    public void execute() {

    }
}
