package k1;

/** Stand-in for the ad SDK's status of one adapter. */
public class a_2 {

    private final String description;
    private final int latency;

    public a_2(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    /** The description. */
    public String a() {
        return description;
    }

    /** The latency. */
    public int b() {
        return latency;
    }
}
