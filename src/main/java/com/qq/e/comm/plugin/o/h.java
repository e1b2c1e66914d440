/*
 * Hosts the ad page in a WebView and links it with native code. When a load finishes, an "init"
 * event carrying the ad type, token and posId is evaluated in the page. The page calls
 * bridge.postMessage with {"cmd", "data"} JSON; each message moves to the main thread, is parsed,
 * and is offered to every plugin in list order.
 */
package com.qq.e.comm.plugin.o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.comm.plugin.o.b.NativeEvent;
import com.qq.e.comm.plugin.o.c.Plugin;
import com.qq.e.comm.util.GDTLogger;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class h
{
    final WebView a;
    com.qq.e.comm.plugin.o.a.Listener b;
    private final Bridge c = new Bridge();
    /**
     * Null until a(List) runs; messages before that fail in the loop and are only logged.
     */
    private List<Plugin> d;

    h(Context context, final AdInfo info)
    {
        this.a = new WebView(context);
        this.a.addJavascriptInterface(this.c, "bridge");
        this.a.setWebViewClient(new WebViewClient()
        {
            @Override
            public final void onPageFinished(WebView view, String url)
            {
                // Map.of throws on a null token or posId.
                h.this.c.a(new NativeEvent("init", new JSONObject(Map.of("adType", info.a().name(), "token", info.b(), "posId", info.c()))));
            }
        });
    }

    public final View a()
    {
        return this.a;
    }

    public final void a(String url)
    {
        this.a.loadUrl(url);
    }

    public final void a(List<Plugin> plugins)
    {
        this.d = plugins;
    }

    public final Bridge b()
    {
        return this.c;
    }

    public final com.qq.e.comm.plugin.o.a.Listener c()
    {
        return this.b;
    }

    public final class Bridge
    {
        private final Handler a = new Handler(Looper.getMainLooper());

        @JavascriptInterface
        public final void postMessage(final String message)
        {
            // Bridge calls arrive on a WebView thread, while the WebView must be used on the main
            // thread.
            this.a.post(new Runnable()
            {
                @Override
                public final void run()
                {
                    try
                    {
                        JSONObject m = new JSONObject(message);
                        // An exception in one plugin skips the rest for that message.
                        for (Plugin p : h.this.d)
                        {
                            p.a(h.this, m.getString("cmd"), m.optJSONObject("data"));
                        }
                    }
                    catch (Exception e)
                    {
                        GDTLogger.e("Bad message from the ad page: " + message + " " + e);
                    }
                }
            });
        }

        public final void a(NativeEvent event)
        {
            h.this.a.evaluateJavascript(event.a(), null);
        }
    }
}
