package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's events of a placement view.
 */
public enum PlacementEvent {
    CLOSE("close");

    private final String name;

    PlacementEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
