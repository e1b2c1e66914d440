// Stand-in for the SDK shell's ad event: 1 closed, 2 failure (params: the error code), 3 shown.
package com.qq.e.comm.adevent;

public class ADEvent
{
    private final int a;
    private final Object[] b;

    public ADEvent(int type)
    {
        this(type, new Object[0]);
    }

    public ADEvent(int type, Object[] params)
    {
        this.a = type;
        this.b = params;
    }

    public int getType()
    {
        return this.a;
    }

    public Object[] getParams()
    {
        return this.b;
    }
}
