package unnamed;

public class DisplayTimerTask implements Runnable {

    public final DisplayController controller;

    public DisplayTimerTask(DisplayController displayController) {
        this.controller = displayController;
    }

    @Override
    public void run() {
        try {
            if (DisplayController.isDisplayActive(this.controller)) {
                DisplayController.incrementTickCount(this.controller);
                // The count resets to 0 on reaching 10, so with a counter starting at 0 the
                // message goes out on ticks 10, 20, 30 and so on.
                if (DisplayController.getTickCount(this.controller) >= 10) {
                    DisplayController.setTickCount(this.controller, 0);
                    this.controller.uiHandler.sendEmptyMessage(4587001);
                } else if (!DisplayController.isSubtitleShown(this.controller)
                        && DisplayController.checkSubtitleDue(this.controller)) {
                    // Removing a pending copy first keeps this early send from stacking on one
                    // already queued.
                    this.controller.uiHandler.removeMessages(4587001);
                    this.controller.uiHandler.sendEmptyMessage(4587001);
                } else {
                    ErrorLogger.printLog(0, "DisplayController", "startTimer do nothing");
                }
            }
        } catch (Exception e) {
            // Exceptions are logged with a startTimer prefix instead of propagating, so a failed
            // tick does not escape run.
            StringUtils2.logException(e, StringUtils2.newBuilder("startTimer:"), 3, "DisplayController");
        }
    }
}
