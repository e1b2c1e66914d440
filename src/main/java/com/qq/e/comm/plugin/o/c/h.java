/*
 * On "timing", stamps the named mark on the shared b timer; marks b does not list are ignored.
 */
package com.qq.e.comm.plugin.o.c;

import org.json.JSONObject;

public final class h implements Plugin
{
    public static Plugin a()
    {
        return new h();
    }

    @Override
    public final void a(com.qq.e.comm.plugin.o.h view, String cmd, JSONObject data)
    {
        if ("timing".equals(cmd))
        {
            com.qq.e.comm.plugin.splash.b.a.a.a(data.optString("mark"));
        }
    }
}
