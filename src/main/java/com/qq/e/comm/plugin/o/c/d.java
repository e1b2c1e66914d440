/*
 * On "log", writes the page's msg to the debug log; a missing msg logs an empty string.
 */
package com.qq.e.comm.plugin.o.c;

import com.qq.e.comm.plugin.o.h;
import com.qq.e.comm.util.GDTLogger;

import org.json.JSONObject;

public final class d implements Plugin
{
    public static Plugin a()
    {
        return new d();
    }

    @Override
    public final void a(h view, String cmd, JSONObject data)
    {
        if ("log".equals(cmd))
        {
            GDTLogger.d("Ad page: " + data.optString("msg"));
        }
    }
}
