package f1;

/** Stand-in for the ad SDK's error, as a full-screen ad's failure to show gives it. */
public class a_2 {

    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
