package unnamed;

public class QuitHandlerThreadTask implements Runnable {

    public final HandlerExecAgent agent;

    public QuitHandlerThreadTask(HandlerExecAgent handlerExecAgent) {
        this.agent = handlerExecAgent;
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used
     * to create a thread, starting the thread causes the object's
     * <code>run</code> method to be called in that separately executing
     * thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may
     * take any action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public void run() {
        // Holding the lock makes quitting and nulling the thread atomic for other lock users. The
        // callback is cleared even when no thread exists, so repeat runs do no harm.
        synchronized (this.agent.lock) {
            if (this.agent.handlerThread != null) {
                this.agent.handlerThread.quitSafely();
                this.agent.handlerThread = null;
            }
            this.agent.setCallback((HandlerExecCallback) null);
            HiAdLog.info("HandlerExecAgent", "quit thread and release");
        }
    }
}
