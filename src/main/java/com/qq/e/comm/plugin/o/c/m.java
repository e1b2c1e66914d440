/*
 * On "adEvent", turns data.type into an event via valueOf and hands it to h's listener; a missing
 * or unknown type throws to the caller.
 */
package com.qq.e.comm.plugin.o.c;

import com.qq.e.comm.plugin.o.h;

import org.json.JSONObject;

public final class m implements Plugin
{
    public static Plugin a()
    {
        return new m();
    }

    @Override
    public final void a(h view, String cmd, JSONObject data) throws Exception
    {
        if ("adEvent".equals(cmd))
        {
            view.c().a(new com.qq.e.comm.plugin.o.a.a(com.qq.e.comm.plugin.o.a.a.Type.valueOf(data.getString("type")), data));
        }
    }
}
