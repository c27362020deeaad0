package k1;

import java.util.Map;

/** Stand-in for the ad SDK's initialization status. */
public class b_2 {

    private final Map<String, a_2> adapters;

    public b_2(Map<String, a_2> adapters) {
        this.adapters = adapters;
    }

    /** Each adapter's name with its status. */
    public Map<String, a_2> a() {
        return adapters;
    }
}
