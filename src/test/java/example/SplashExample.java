/*
 * Helpers shared by the tests, plus a demo run. receive() starts a loopback HTTP server that
 * queues every request body in REPORTS and points "stat_url" at it; start() builds a resumed
 * activity with a FrameLayout container, fakes a connected Wi-Fi network and the window's focus,
 * inits the manager, and calls fetchAndShowIn on a new SplashAdView; idle() then advances the main
 * looper so posted page messages and timeouts run.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.plugin.splash.SplashAdView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import page.AdPageShadow;

// The start: the SDK shell's part with the ad page stand-in; prints the ADEvents and the report.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdPageShadow.class)
public class SplashExample
{
    /**
     * Blocking, since the server thread adds bodies while a test polls.
     */
    public static final BlockingQueue<String> REPORTS = new LinkedBlockingQueue<>();

    public static void receive() throws Exception
    {
        // Port 0 lets the system choose a free port, read back below.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x ->
        {
            REPORTS.add(new String(x.getRequestBody().readAllBytes()));
            // -1 means no response body; only the status is read.
            x.sendResponseHeaders(200, -1);
        });
        s.start();
        GDTADManager.getInstance().getSM().setDEVCodeSetting("stat_url", "http://127.0.0.1:" + s.getAddress().getPort() + "/");
    }

    public static SplashAdView start(ADListener listener, boolean focused)
    {
        var c = Robolectric.buildActivity(Activity.class).create();
        FrameLayout container = new FrameLayout(c.get());
        c.get().setContentView(container);
        c.start().resume().visible();
        // Robolectric leaves the app's window hidden on SDK 35; the window manager would show it
        container.getViewRootImpl().dispatchAppVisibility(true);
        // Connected Wi-Fi, so DeviceStatus reports WIFI.
        shadowOf(c.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        c.windowFocusChanged(focused);
        GDTADManager.getInstance().init(c.get());
        SplashAdView v = new SplashAdView(c.get(), "app", "pos");
        v.setAdListener(listener);
        v.fetchAndShowIn(container);
        return v;
    }

    public static void idle()
    {
        // Six seconds exceeds the 5000 ms fetch delay ceiling, so any pending timeout fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void main() throws Exception
    {
        receive();
        start(e -> System.out.println("ADEvent " + e.getType() + " " + Arrays.toString(e.getParams())), true);
        idle();
        // The report comes from another thread, so wait for it; null is printed if none arrives.
        System.out.println("Status report: " + REPORTS.poll(5, TimeUnit.SECONDS));
    }
}
