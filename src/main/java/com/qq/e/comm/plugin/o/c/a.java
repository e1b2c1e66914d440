/*
 * On "openUrl", opens data's url in a viewing activity started from the web view's context.
 */
package com.qq.e.comm.plugin.o.c;

import android.content.Intent;
import android.net.Uri;

import com.qq.e.comm.plugin.o.h;

import org.json.JSONObject;

public final class a implements Plugin
{
    public static Plugin a()
    {
        return new a();
    }

    @Override
    public final void a(h view, String cmd, JSONObject data)
    {
        if ("openUrl".equals(cmd))
        {
            // NEW_TASK is needed when that context is not an Activity.
            view.a().getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.optString("url"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
