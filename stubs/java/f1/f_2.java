package f1;

/** Stand-in for the ad SDK's ad request, made by its builder a_2. */
public class f_2 {

    public static class a_2 {

        /** Builds the request. */
        public f_2 c() {
            return new f_2();
        }
    }
}
