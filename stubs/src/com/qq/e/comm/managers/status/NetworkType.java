// Stand-in for the SDK shell's network types: a bit for the "spl_conn" mask, a value for reports.
package com.qq.e.comm.managers.status;

public enum NetworkType
{
    UNKNOWN, WIFI, MOBILE;

    public int getPermValue()
    {
        return 1 << this.ordinal();
    }

    public int getConnValue()
    {
        return this.ordinal();
    }
}
