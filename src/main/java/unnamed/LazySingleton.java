/*
 * Creates one ModuleRepository per LazySingleton object on first request, using double-checked
 * locking. The volatile field lets the unlocked first check see a fully built instance.
 */
package unnamed;

public final class LazySingleton {
    public volatile ModuleRepository instance;
    public final Object lock = new Object();

    public ModuleRepository getInstance() {
        if(instance == null){
            synchronized (lock){
                if(instance == null){
                    instance = new ModuleRepository(true);
                }
            }
        }
        return instance;
    }
}
