package x1;

import f1.m_2;

/** Stand-in for the ad SDK's callback of a rewarded interstitial load. */
public interface b_2 {

    void a(m_2 loadAdError);

    void b(a_2 ad);
}
