package w1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

import f1.f_2;
import f1.r_2;

/** Stand-in for the ad SDK's rewarded ad. */
public class b_2 extends FullScreenAd {

    /** Loads a rewarded ad; the callback hears b(the ad) or a(m_2). */
    public static void b(Context context, String adUnitId, f_2 request, c_2 callback) {
        MobileAds.load(context, () -> callback.b(new b_2()), callback::a);
    }

    /** Shows the ad; the listener hears the reward. */
    public void d(Activity activity, r_2 rewardListener) {
        show(rewardListener);
    }
}
