/*
 * Sends one status report as a JSON POST of {"id": id, "data": data} to the URL in the "stat_url"
 * setting, or drops it with a log line when that setting is unset.
 */
package com.qq.e.comm.plugin.ad;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.GDTLogger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class Reporter
{
    public static void a(final int id, final JSONObject data)
    {
        final String u = GDTADManager.getInstance().getSM().getString("stat_url");
        if (u == null)
        {
            GDTLogger.d("No stat_url set, report " + id + " dropped");
            return;
        }
        // The send runs on its own thread, since network calls on Android's main thread throw; the
        // caller never learns the result.
        new Thread(() ->
        {
            try
            {
                HttpURLConnection c = (HttpURLConnection) new URL(u).openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(new JSONObject().put("id", id).put("data", data).toString().getBytes(StandardCharsets.UTF_8));
                GDTLogger.d("Report " + id + " sent: " + c.getResponseCode());
            }
            catch (Exception e)
            {
                GDTLogger.e("Report " + id + " failed: " + e);
            }
        }).start();
    }
}
