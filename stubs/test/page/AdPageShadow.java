// Stand-in for the ad service's splash page (a WebView shadow): posts its marks, then ADLoadSucc and
// ADReady, or failure's event, or nothing if failure is ""; answers "closeSplash" with ADClosed.
package page;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.qq.e.comm.plugin.o.h;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class AdPageShadow extends ShadowWebView
{
    public static String failure;
    @RealObject
    private WebView a;
    private int b;

    @Implementation
    @Override
    protected void loadUrl(String url)
    {
        super.loadUrl(url);
        // A real WebView calls onPageFinished later, after the page has loaded; here it runs
        // synchronously inside loadUrl, so init is sent before loadUrl returns.
        this.getWebViewClient().onPageFinished(this.a, url);
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback)
    {
        super.evaluateJavascript(script, callback);
        if (script.contains("\"closeSplash\""))
        {
            this.post("adEvent", "{\"type\":\"ADClosed\"}");
        }
        else if (script.contains("\"init\"") && !"".equals(failure))
        {
            for (String m : new String[]{"url", "html", "js", "ad", "img"})
            {
                this.post("timing", "{\"mark\":\"" + m + "\"}");
            }
            this.post("adEvent", failure == null ? "{\"type\":\"ADLoadSucc\"}" : failure);
            if (failure == null)
            {
                this.post("adEvent", "{\"type\":\"ADReady\"}");
            }
        }
    }

    public void post(String cmd, String data)
    {
        h.Bridge bridge = (h.Bridge) this.getJavascriptInterface("bridge");
        new Handler(Looper.getMainLooper()).postDelayed(() -> bridge.postMessage("{\"cmd\":\"" + cmd + "\",\"data\":" + data + "}"), 10L * ++this.b);
    }
}
