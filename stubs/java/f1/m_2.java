package f1;

/** Stand-in for the ad SDK's load error, as a failed load gives it. */
public class m_2 extends a_2 {
}
