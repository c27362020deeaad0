package k1;

/** Stand-in for the ad SDK's listener of its initialization. */
public interface c_2 {

    void a(b_2 initializationStatus);
}
