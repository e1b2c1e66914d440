package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.managers.GDTADManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdViewTest
{
    private final List<ADEvent> events = new ArrayList<>();

    private SplashAdView view()
    {
        Application app = RuntimeEnvironment.getApplication();
        GDTADManager.getInstance().init(app);
        SplashAdView v = new SplashAdView(app, "app", "pos");
        v.setAdListener(this.events::add);
        return v;
    }

    private static int delay()
    {
        return GDTADManager.getInstance().getSM().getInteger("spl_ltime", 0);
    }

    @Test
    public void failsWith601OnANetworkTheSettingDoesNotAllow()
    {
        // Robolectric's default network is mobile; "spl_conn" allows Wi-Fi alone by default
        this.view().fetchAndShowIn(new FrameLayout(RuntimeEnvironment.getApplication()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, this.events.size());
        assertEquals(2, this.events.get(0).getType());
        assertEquals(601, this.events.get(0).getParams()[0]);
    }

    @Test
    public void fetchDelayIsKeptWithin3000And5000()
    {
        SplashAdView v = this.view();
        v.setFetchDelay(100);
        assertEquals(3000, delay());
        v.setFetchDelay(9000);
        assertEquals(5000, delay());
        v.setFetchDelay(4000);
        v.setFetchDelay(0);
        assertEquals(4000, delay());
    }
}
