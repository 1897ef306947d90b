package unnamed;

/**
 * Static access point for the shared ModuleRepository.
 */
public class ServiceProvider {

    public static final LazySingleton serviceFactory = new LazySingleton();

    /**
     * Gets the ModuleRepository from the shared factory.
     *
     * @return ModuleRepository
     */
    public static ModuleRepository getService() {
        return serviceFactory.getInstance();
    }
}
