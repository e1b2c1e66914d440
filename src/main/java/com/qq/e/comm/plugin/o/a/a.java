/*
 * Ad event from the page: its Type plus JSON data, never null.
 */
package com.qq.e.comm.plugin.o.a;

import org.json.JSONObject;

public final class a
{
    private final Type a;
    private final JSONObject b;

    public a(Type type, JSONObject data)
    {
        this.a = type;
        this.b = data == null ? new JSONObject() : data;
    }

    public final Type a()
    {
        return this.a;
    }

    public final JSONObject b()
    {
        return this.b;
    }

    /**
     * Constant names must equal the page's "type" strings, as m uses valueOf.
     */
    public enum Type
    {
        ADClosed, Clicked, ADLoadFail, ADReady, ADLoadSucc
    }
}
