/*
 * Shows a full-screen splash ad inside a container supplied by the host app. The constructor
 * builds a hidden inner ad view with its plugins, and fetchAndShowIn checks the allowed network,
 * loads the ad page and schedules a timeout. Events from the inner view then reach the handler a,
 * which moves the state from LOADING to SHOWING or CLOSED. Listener callbacks go out as ADEvent
 * types 1, 2 and 3, and reportStatus sends a JSON status record when a load fails or becomes
 * ready. The package-private state and container fields can be read by the layout listener and the
 * timeout runnable, which are handed this view.
 */
package com.qq.e.comm.plugin.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.status.NetworkType;
import com.qq.e.comm.pi.SPVI;
import com.qq.e.comm.plugin.o.c.d;
import com.qq.e.comm.plugin.o.c.Plugin;
import com.qq.e.comm.plugin.o.c.m;
import com.qq.e.comm.plugin.o.c.p;
import com.qq.e.comm.plugin.o.AdInfo;
import com.qq.e.comm.plugin.o.b.NativeEvent;
import com.qq.e.comm.plugin.o.Builder;
import com.qq.e.comm.plugin.o.h;
import com.qq.e.comm.util.GDTLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public final class SplashAdView extends SPVI implements com.qq.e.comm.plugin.o.a.Listener, AdInfo
{
    /**
     * Lifecycle flag using the SplashState constants. It only ever moves forward to CLOSED, and
     * CLOSED blocks every further callback.
     */
    int state = SplashState.IDLE;
    ViewGroup container;
    /**
     * Read from settings in fetchAndShowIn, with 3000 ms as the default when no value is stored.
     * It is used both as the timeout delay and as the reported fetch_delay.
     */
    int fetchDelay;
    private int exposeDuration;
    private String token;
    private h adView;
    private ADListener adListener;
    private final String posId;
    /**
     * Becomes true only once the ad has actually been placed and shown, and is sent as succ by
     * reportStatus.
     */
    private boolean succeeded;
    private int errorCode;
    /**
     * Taken from the event payload on load success or failure. It stays 0 if no event carried it.
     */
    private int innerErrorCode;

    /**
     * Builds the inner ad view, registers its plugins and adds it filling this layout. The view
     * itself starts hidden and detached from any container.
     */
    public SplashAdView(Context context, String appId, String posId)
    {
        super(context, appId, posId);
        b.a.a.n();
        this.posId = posId;
        this.token = com.qq.e.comm.plugin.m.Token.a(appId, posId, GDTADManager.getInstance().getDeviceStatus().getDid());
        // Hidden until ADReady makes it visible. The state is still IDLE here, so the
        // onVisibilityChanged callback this may trigger does not count as a close.
        this.setVisibility(GONE);
        this.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        b.a.a.b();
        this.adView = new Builder(this.getContext(), this).a(this).b(true).a(true).a();
        b.a.a.c();
        // Plugins are handed to the inner view as one list, in this order.
        List<Plugin> plugins = new ArrayList<>();
        plugins.add(m.a());
        plugins.add(com.qq.e.comm.plugin.o.c.h.a());
        plugins.add(com.qq.e.comm.plugin.o.c.a.a());
        plugins.add(d.a());
        plugins.add(p.a());
        this.adView.a(plugins);
        this.addView(this.adView.a(), layoutParam);
    }

    /**
     * Starts loading. A null container is logged and ignored, with no state change and no listener
     * callback.
     */
    public final void fetchAndShowIn(ViewGroup container)
    {
        if (container == null)
        {
            GDTLogger.e("Container param for fetchAndShowIn Method should not be null");
            return;
        }
        this.container = container;
        // A new layout listener is added on each call, so repeated calls register several
        // listeners.
        this.container.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerLayoutListener(this));
        // the allowed network types are a bit mask compared against the current network's bit
        if ((GDTADManager.getInstance().getSM().getInteger("spl_conn", NetworkType.WIFI.getPermValue()) & GDTADManager.getInstance().getDeviceStatus().getNetworkType().getPermValue()) > 0)
        {
            this.fetchDelay = GDTADManager.getInstance().getSM().getInteger("spl_ltime", 3000);
            this.exposeDuration = GDTADManager.getInstance().getSM().getInteger("spl_exptime", 5000);
            // Must be set before loading, because ADReady is acted on only while the state is
            // LOADING.
            this.state = SplashState.LOADING;
            try
            {
                b.a.a.e();
                this.adView.a("https://qzonestyle.gtimg.cn/qzone/biz/gdt/mob/sdk/v2/android02/splash.html#posid=" + this.posId + "&exposureDuration=" + this.exposeDuration + "&supportUnionAPP=1");
            }
            catch (Exception e)
            {
                GDTLogger.d("Error: Exception occurred when fetching ad");
                // A synchronous load error closes the flow with code 605. The timeout below is
                // still scheduled, but the CLOSED guard in notifyFailure absorbs any later
                // failure.
                this.notifyFailure(605);
            }
            // Posted on the main looper so the timeout runs on the UI thread, fetchDelay ms after
            // loading starts.
            new Handler(Looper.getMainLooper()).postDelayed(new FetchTimeoutRunnable(this), this.fetchDelay);
            GDTLogger.d("\u5f53\u524d\u8bbe\u7f6e\u7684\u8d85\u65f6\u65f6\u957f\u4e3a\uff1a" + this.fetchDelay + "ms");
        }
        else
        {
            GDTLogger.e("\u5f53\u524d\u8bbe\u5907\u7684\u7f51\u7edc\u7c7b\u578b\u4e0d\u7b26\u5408\u52a0\u8f7d\u5e7f\u544a\u7684\u6761\u4ef6\uff0c\u8bf7\u5c1d\u8bd5WIFI\u73af\u5883\u3002\u5982\u4ecd\u6709\u95ee\u9898\u8bf7\u8054\u7cfb\u5ba2\u670d");
            // Network rejection fails at once with code 601 and reports immediately, since no ad
            // event will follow.
            this.notifyFailure(601);
            this.reportStatus();
        }
    }

    /**
     * Detaching tells the ad page to close by sending it a closeSplash event.
     */
    @Override
    protected final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        GDTLogger.d("onSplashDetached From Window");
        this.adView.b().a(new NativeEvent("closeSplash", null));
    }

    @Override
    protected final void onVisibilityChanged(View changedView, int visibility)
    {
        GDTLogger.d("onSplashVisibilityChanged");
        // Only counts as a close while SHOWING, because notifyClosed checks the state. Earlier
        // GONE changes, such as the one in the constructor, are ignored.
        if (visibility == GONE || visibility == INVISIBLE)
        {
            this.notifyClosed();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Losing window focus while shown sends closeSplash to the ad page. It does not change the
        // state directly.
        if (this.state == SplashState.SHOWING && !hasFocus)
        {
            this.adView.b().a(new NativeEvent("closeSplash", null));
        }
    }

    /**
     * Reports at most one failure: the first call switches to CLOSED, and later calls, or calls
     * after a close, do nothing.
     */
    void notifyFailure(int errorCode)
    {
        if (this.state != SplashState.CLOSED)
        {
            this.state = SplashState.CLOSED;
            this.errorCode = errorCode;
            this.succeeded = false;
            // The listener call is posted to the main thread, so it runs after this method returns
            // even when called from another thread.
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public final void run()
                {
                    if (SplashAdView.this.adListener != null)
                    {
                        SplashAdView.this.adListener.onADEvent(new ADEvent(2, new Object[]{errorCode}));
                    }
                }
            });
        }
    }

    /**
     * Fires event type 1 only for a shown ad. Calls in any other state, and repeated calls, are
     * ignored.
     */
    private void notifyClosed()
    {
        if (this.state == SplashState.SHOWING)
        {
            this.state = SplashState.CLOSED;
            if (this.adListener != null)
            {
                this.adListener.onADEvent(new ADEvent(1));
            }
        }
    }

    public final void setAdListener(ADListener listener)
    {
        this.adListener = listener;
    }

    /**
     * Identifies this ad as a splash ad.
     */
    @Override
    public final com.qq.e.comm.plugin.ad.AdType a()
    {
        return com.qq.e.comm.plugin.ad.AdType.SPLASH;
    }

    /**
     * Stores the delay, clamped to 3000 to 5000 ms. For example, 2000 is stored as 3000, 7000 as
     * 5000, and 4000 as is. 0 stores nothing, leaving any earlier value or the 3000 default.
     */
    public final void setFetchDelay(int delay)
    {
        if (delay == 0)
        {
            GDTLogger.d("\u5f00\u5c4f\u8d85\u65f6\u65f6\u957f\u5df2\u8bbe\u4e3a\u9ed8\u8ba4\u503c");
        }
        else if (delay < 3000)
        {
            GDTADManager.getInstance().getSM().setDEVCodeSetting("spl_ltime", 3000);
            GDTLogger.e("\u5f00\u5c4f\u8d85\u65f6\u65f6\u957f\u53d6\u503c\u8303\u56f4\u4e3a[3000, 5000]\uff0c\u5df2\u5c06\u8d85\u65f6\u65f6\u957f\u8bbe\u4e3a3000ms\u3002");
        }
        else if (delay > 5000)
        {
            GDTADManager.getInstance().getSM().setDEVCodeSetting("spl_ltime", 5000);
            GDTLogger.e("\u5f00\u5c4f\u8d85\u65f6\u65f6\u957f\u53d6\u503c\u8303\u56f4\u4e3a[3000, 5000]\uff0c\u5df2\u5c06\u8d85\u65f6\u65f6\u957f\u8bbe\u4e3a5000ms\u3002");
        }
        else
        {
            GDTADManager.getInstance().getSM().setDEVCodeSetting("spl_ltime", delay);
        }
    }

    /**
     * Maps events from the inner ad view onto the state machine and listener callbacks.
     */
    @Override
    public final void a(com.qq.e.comm.plugin.o.a.a event)
    {
        switch (event.a())
        {
            case ADClosed:
                this.notifyClosed();
                break;
            case Clicked:
                // A missing acttype counts as 0 and closes the splash. Any other value keeps it
                // showing.
                if (event.b().optInt("acttype", 0) == 0)
                {
                    this.notifyClosed();
                }
                break;
            case ADLoadFail:
                this.innerErrorCode = event.b().optInt("innerErrorCode");
                // If the payload has no errorCode, 603 is used.
                this.notifyFailure(event.b().optInt("errorCode", 603));
                this.reportStatus();
                break;
            case ADReady:
                // A ready signal that arrives after a timeout or failure has set CLOSED is not
                // shown, but it is still reported below.
                if (this.state == SplashState.LOADING)
                {
                    // The container must be visible, in a visible window and focused. Otherwise
                    // the load fails with code 600 rather than showing an ad nobody can see.
                    if (this.container.getVisibility() == VISIBLE && this.container.getWindowVisibility() == VISIBLE && this.container.hasWindowFocus())
                    {
                        // Clearing the container also detaches this view if it was already inside,
                        // so parent below is then null or another group.
                        this.container.removeAllViews();
                        ViewParent parent = this.getParent();
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        layoutParams.setMargins(0, 0, 0, 0);
                        if (parent == null)
                        {
                            // When moved from another group, the view is re-added without these
                            // layout params.
                            this.container.addView(this, layoutParams);
                        }
                        else if (parent instanceof ViewGroup && parent != this.container)
                        {
                            ((ViewGroup) parent).removeView(this);
                            this.container.addView(this);
                        }
                        else
                        {
                            GDTLogger.e("Splash adview's parent is not a viewgroup");
                        }
                        // SHOWING is set before the visibility change, so a later GONE or
                        // INVISIBLE is treated as a close.
                        this.state = SplashState.SHOWING;
                        this.setVisibility(VISIBLE);
                        this.adView.b().a(new NativeEvent("successDisplayed", null));
                        if (this.adListener != null)
                        {
                            this.adListener.onADEvent(new ADEvent(3));
                        }
                        this.succeeded = true;
                    }
                    else
                    {
                        GDTLogger.e("\u5f00\u5c4f\u5e7f\u544a\u5bb9\u5668\u5904\u4e8e\u4e0d\u53ef\u89c1\u72b6\u6001\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u4ee3\u7801\u903b\u8f91\uff0c\u4fdd\u8bc1\u5bb9\u5668\u53ef\u89c1");
                        this.notifyFailure(600);
                    }
                }
                // Runs for every ADReady, whether it led to showing, to failure or to nothing.
                this.reportStatus();
                break;
            case ADLoadSucc:
                this.innerErrorCode = event.b().optInt("innerErrorCode");
                break;
            default:
                break;
        }
    }

    // sends the load result and the timing stats of this splash load
    final void reportStatus()
    {
        // The b.a.a calls around this block bracket the timing figures read in the record.
        b.a.a.o();
        try
        {
            JSONObject statusMsg = new JSONObject();
            statusMsg.put("succ", this.succeeded);
            statusMsg.put("ecode", this.errorCode);
            statusMsg.put("inner_ecode", this.innerErrorCode);
            GDTLogger.d("\u5916\u90e8\u9519\u8bef\u7801\uff1a" + this.errorCode);
            GDTLogger.d("\u5185\u90e8\u9519\u8bef\u7801\uff1a" + this.innerErrorCode);
            statusMsg.put("network_type", GDTADManager.getInstance().getDeviceStatus().getNetworkType().getConnValue());
            statusMsg.put("fetch_delay", this.fetchDelay);
            statusMsg.put("build_webview_time", b.a.a.d());
            statusMsg.put("build_load_url", b.a.a.g());
            statusMsg.put("load_html_time", b.a.a.t());
            statusMsg.put("load_exec_js_time", b.a.a.u());
            statusMsg.put("load_ad_time", b.a.a.j());
            statusMsg.put("load_img_time", b.a.a.m());
            statusMsg.put("splash_total_time", b.a.a.p());
            // The status record is sent under report id 1004.
            com.qq.e.comm.plugin.ad.Reporter.a(1004, statusMsg);
        }
        catch (JSONException e)
        {
            GDTLogger.d("Splash sendStatusMsg JSONException: " + e.getMessage());
        }
        // Runs even when building the JSON failed.
        b.a.a.v();
    }

    /**
     * Returns the token built in the constructor from the app id, the position id and the device
     * id.
     */
    @Override
    public final String b()
    {
        return this.token;
    }

    /**
     * Returns the ad position id passed to the constructor.
     */
    @Override
    public final String c()
    {
        return this.posId;
    }

    /**
     * Plain int states. Only forward moves happen: IDLE to LOADING, LOADING to SHOWING, and any
     * state but CLOSED to CLOSED.
     */
    static final class SplashState
    {
        public static final int IDLE = 1;
        public static final int LOADING = 2;
        public static final int SHOWING = 3;
        public static final int CLOSED = 4;
    }
}
