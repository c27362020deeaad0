package f1;

/** Stand-in for the ad SDK's listener of an earned reward. */
public interface r_2 {

    void c(w1.a_2 rewardItem);
}
