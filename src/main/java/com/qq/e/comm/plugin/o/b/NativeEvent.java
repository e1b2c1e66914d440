/*
 * Builds the script text onNativeEvent("name", data) that h evaluates in the page; null data
 * becomes null.
 */
package com.qq.e.comm.plugin.o.b;

import org.json.JSONObject;

public final class NativeEvent
{
    private final String a;

    public NativeEvent(String name, JSONObject data)
    {
        this.a = "onNativeEvent(" + JSONObject.quote(name) + "," + data + ")";
    }

    public final String a()
    {
        return this.a;
    }
}
