package com.qq.e.comm.plugin.o.b;

import org.json.JSONObject;

public final class b
{
    private final String a;

    public b(String name, JSONObject data)
    {
        this.a = "onNativeEvent(" + JSONObject.quote(name) + "," + data + ")";
    }

    public final String a()
    {
        return this.a;
    }
}
