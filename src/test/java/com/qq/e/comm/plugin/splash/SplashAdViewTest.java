/*
 * Checks the splash view in Robolectric through SplashExample, with AdPageShadow acting as the ad
 * page. Cases start a fresh activity and view, choose the page's behaviour with
 * AdPageShadow.failure, idle the main looper six seconds, and read the collected ADEvents (1
 * closed, 2 failure with code, 3 shown) or the reports on the local server.
 */
package com.qq.e.comm.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.managers.GDTADManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import example.SplashExample;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import page.AdPageShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdPageShadow.class)
public class SplashAdViewTest
{
    /**
     * Open ADLoadFail JSON; callers append fields and the closing brace.
     */
    private static final String FAIL = "{\"type\":\"ADLoadFail\"";
    private final List<ADEvent> events = new ArrayList<>();
    private final GDTADManager.SM settings = GDTADManager.getInstance().getSM();

    /**
     * A null failure gives a successful page, "" a silent one, and any other text is posted in
     * place of ADLoadSucc.
     */
    private SplashAdView start(String failure, boolean focused)
    {
        this.events.clear();
        AdPageShadow.failure = failure;
        return SplashExample.start(this.events::add, focused);
    }

    /**
     * Expects exactly one event, a failure, and returns its code.
     */
    private int failure()
    {
        SplashExample.idle();
        assertEquals(1, this.events.size());
        assertEquals(2, this.events.get(0).getType());
        return (Integer) this.events.get(0).getParams()[0];
    }

    private static String report(String... keys) throws Exception
    {
        // Reporter sends from its own thread, hence the wait; e.g. true, 0, 0 give "true 0 0".
        JSONObject r = new JSONObject(SplashExample.REPORTS.poll(5, TimeUnit.SECONDS)).getJSONObject("data");
        String s = "";
        for (String k : keys)
        {
            s += r.get(k) + " ";
        }
        return s.trim();
    }

    /**
     * Shows an ad, closes twice, counts close events: 1 means closing happens once.
     */
    private long closes(Consumer<SplashAdView> way)
    {
        SplashAdView v = this.start(null, true);
        SplashExample.idle();
        way.accept(v);
        way.accept(v);
        SplashExample.idle();
        return this.events.stream().filter(e -> e.getType() == 1).count();
    }

    /**
     * Posts an adEvent as the page would, through the shadow of child 0, the web view.
     */
    private static void page(SplashAdView v, String event)
    {
        ((AdPageShadow) Shadow.extract(v.getChildAt(0))).post("adEvent", event);
    }

    @Test
    public void closesOnceOnADClosedOrAClickUnlessItsActtypeIs1()
    {
        assertEquals(1, this.closes(v -> page(v, "{\"type\":\"ADClosed\"}")));
        assertEquals(1, this.closes(v -> page(v, "{\"type\":\"Clicked\",\"acttype\":0}")));
        // acttype 1 keeps the ad open, while acttype 0 closes it.
        assertEquals(0, this.closes(v -> page(v, "{\"type\":\"Clicked\",\"acttype\":1}")));
    }

    @Test
    public void closesOnceWhenGoneOrThroughCloseSplashWhenTheWindowLosesFocus()
    {
        assertEquals(1, this.closes(v -> v.setVisibility(View.GONE)));
        // Losing focus should make the view send closeSplash, which the shadow answers with
        // ADClosed.
        assertEquals(1, this.closes(v -> v.onWindowFocusChanged(false)));
    }

    @Test
    public void failsWith601OnANetworkTheSettingDoesNotAllow()
    {
        // A mask of 0 allows no network type, so the Wi-Fi connection is refused.
        this.settings.setDEVCodeSetting("spl_conn", 0);
        this.start(null, true);
        this.settings.remove("spl_conn");
        assertEquals(601, this.failure());
    }

    @Test
    public void fetchDelayIsKeptWithin3000And5000()
    {
        SplashAdView v = this.start("", true);
        // 100 is raised to 3000, 9000 cut to 5000, 4000 kept, and 0 leaves the stored 4000.
        v.setFetchDelay(100);
        assertEquals(3000, this.settings.getInteger("spl_ltime", 0));
        v.setFetchDelay(9000);
        assertEquals(5000, this.settings.getInteger("spl_ltime", 0));
        v.setFetchDelay(4000);
        v.setFetchDelay(0);
        assertEquals(4000, this.settings.getInteger("spl_ltime", 0));
    }

    @Test
    public void showsOnWifi()
    {
        SplashAdView v = this.start(null, true);
        SplashExample.idle();
        assertSame(v.container, v.getParent());
        assertEquals(3, this.events.get(0).getType());
        assertEquals(1, this.events.size());
        assertTrue(((ShadowWebView) Shadow.extract(v.getChildAt(0))).getLastEvaluatedJavascript().contains("successDisplayed"));
    }

    @Test
    public void failsWith600WhenTheContainerIsHidden()
    {
        // An unfocused window or a container hidden right after start both give 600.
        this.start(null, false);
        assertEquals(600, this.failure());
        this.start(null, true).container.setVisibility(View.GONE);
        assertEquals(600, this.failure());
    }

    @Test
    public void failsWith602WhenThePageIsSilent()
    {
        // No page events: the timeout, at most 5000 ms, fires within the six-second idle.
        this.start("", true);
        assertEquals(602, this.failure());
    }

    @Test
    public void loadFailGivesItsCodeOr603()
    {
        this.start(FAIL + ",\"errorCode\":604}", true);
        assertEquals(604, this.failure());
        this.start(FAIL + "}", true);
        assertEquals(603, this.failure());
    }

    @Test
    public void reportsTheStatusAfterAShowAndAfterAFailure() throws Exception
    {
        SplashExample.receive();
        SplashExample.REPORTS.clear();
        this.settings.setDEVCodeSetting("spl_ltime", 4000);
        this.start(null, true);
        SplashExample.idle();
        // network_type 1 is WIFI's getConnValue; build_webview_time is 0 as the paused clock stays
        // still between its marks, and the page steps are 10 since the shadow posts 10 ms apart.
        assertEquals("true 0 0 1 4000 0 10 10 10 10 10", report("succ", "ecode", "inner_ecode", "network_type", "fetch_delay", "build_webview_time", "build_load_url", "load_html_time", "load_exec_js_time", "load_ad_time", "load_img_time"));
        this.start(FAIL + ",\"errorCode\":604,\"innerErrorCode\":7}", true);
        this.failure();
        // errorCode becomes ecode and innerErrorCode inner_ecode.
        assertEquals("false 604 7", report("succ", "ecode", "inner_ecode"));
    }
}
