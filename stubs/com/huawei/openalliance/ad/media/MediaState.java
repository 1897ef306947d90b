package com.huawei.openalliance.ad.media;

/**
 * Stand-in for the ads SDK's media state: the state of a MediaPlayerAgent's player.
 */
public class MediaState {
    public enum State {
        ERROR, IDLE, PREPARING, PREPARED, PLAYING, PAUSED, PLAYBACK_COMPLETED, END
    }

    private volatile State state = State.IDLE;

    public State getState() {
        return state;
    }

    public void setState(State newState) {
        if (newState != null) {
            state = newState;
        }
    }

    public boolean isState(State other) {
        return state == other;
    }

    public boolean isNotState(State other) {
        return state != other;
    }

    /**
     * A player that holds a prepared or preparing source: not idle, ended or failed.
     */
    public boolean isPlayerActive() {
        return state != State.IDLE && state != State.ERROR && state != State.END;
    }

    @Override
    public String toString() {
        return state.name();
    }
}
