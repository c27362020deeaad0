package p1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

import f1.f_2;

/** Stand-in for the ad SDK's interstitial ad. */
public class a_2 extends FullScreenAd {

    /** Loads an interstitial; the callback hears b(the ad) or a(m_2). */
    public static void b(Context context, String adUnitId, f_2 request, b_2 callback) {
        MobileAds.load(context, () -> callback.b(new a_2()), callback::a);
    }

    /** Shows the ad. */
    public void e(Activity activity) {
        show(null);
    }
}
