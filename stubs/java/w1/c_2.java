package w1;

import f1.m_2;

/** Stand-in for the ad SDK's callback of a rewarded load. */
public interface c_2 {

    void a(m_2 loadAdError);

    void b(b_2 ad);
}
