package f1;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the ad SDK's banner view: one solid block of its ad size. While it is paused, a
 * load's answer is held back until it is resumed.
 */
public class i_2 extends View {

    private g_2 adSize;
    private c_2 listener;
    private boolean paused;
    private Runnable heldAnswer;

    public i_2(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 160, 0));
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }

    /** Loads an ad; the listener hears k() or h(m_2). */
    public void b(f_2 request) {
        MobileAds.load(getContext(), () -> answer(() -> listener.k()), error -> answer(() -> listener.h(error)));
    }

    private void answer(Runnable answer) {
        if (listener == null) {
            return;
        }
        if (paused) {
            heldAnswer = answer;
        } else {
            answer.run();
        }
    }

    /** Destroys the view: no load answer reaches the listener any more. */
    public void a() {
        listener = null;
        heldAnswer = null;
    }

    /** Pauses the view. */
    public void c() {
        paused = true;
    }

    /** Resumes the view and gives a held answer. */
    public void d() {
        paused = false;
        if (heldAnswer != null) {
            Runnable answer = heldAnswer;
            heldAnswer = null;
            answer.run();
        }
    }
}
