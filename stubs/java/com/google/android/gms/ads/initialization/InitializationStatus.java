package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Stand-in for the ad SDK's initialization status. */
public class InitializationStatus {

    private final Map<String, AdapterStatus> adapters;

    public InitializationStatus(Map<String, AdapterStatus> adapters) {
        this.adapters = adapters;
    }

    /** Each adapter's name with its status. */
    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapters;
    }
}
