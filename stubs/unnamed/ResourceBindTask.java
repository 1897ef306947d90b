package unnamed;

/**
 * Stand-in for the ads SDK's task that hands a loaded media resource to the holder's callback.
 */
public class ResourceBindTask implements Runnable {
    private final MediaFileCallback holder;

    private final MediaResource resource;

    public ResourceBindTask(MediaFileCallback holder, MediaResource resource) {
        this.holder = holder;
        this.resource = resource;
    }

    @Override
    public void run() {
        if (holder.callback != null) {
            holder.callback.onResult(resource.file, resource.drawable);
        }
    }
}
