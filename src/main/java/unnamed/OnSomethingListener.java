package unnamed;

public interface OnSomethingListener {
    /**
     * Single callback that receives the resolved VideoInfo.
     */
    void onResult(VideoInfo result);
}
