package org.cocos2dx.cpp;

/**
 * GDPR settings of the game. When m_requared_set is set, SvaAds grants consent as it is created.
 */
public class SvaGDPR {

    public static boolean m_requared_set;
}
