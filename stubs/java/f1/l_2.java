package f1;

/** Stand-in for the ad SDK's full-screen content callbacks. */
public interface l_2 {

    /** The ad was dismissed. */
    void b();

    /** The ad failed to show. */
    void c(a_2 adError);

    /** The ad was shown. */
    void e();
}
