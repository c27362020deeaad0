package f1;

/** Stand-in for the ad SDK's error, as a full-screen ad's failure to show gives it. */
public class a_2 {
}
