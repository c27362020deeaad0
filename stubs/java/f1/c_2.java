package f1;

/** Stand-in for the ad SDK's banner listener. */
public interface c_2 {

    /** The load failed. */
    void h(m_2 loadAdError);

    /** The load succeeded. */
    void k();

    /** The ad was clicked. */
    void N();

    /** The ad was closed. */
    void f();

    /** The ad was opened. */
    void n();
}
