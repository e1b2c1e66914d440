/*
 * On "report", forwards data.id, 0 when absent, and data.data, null when absent, to Reporter.
 */
package com.qq.e.comm.plugin.o.c;

import com.qq.e.comm.plugin.o.h;

import org.json.JSONObject;

public final class p implements Plugin
{
    public static Plugin a()
    {
        return new p();
    }

    @Override
    public final void a(h view, String cmd, JSONObject data)
    {
        if ("report".equals(cmd))
        {
            com.qq.e.comm.plugin.ad.Reporter.a(data.optInt("id"), data.optJSONObject("data"));
        }
    }
}
