// Stand-in for the SDK shell's ad event listener.
package com.qq.e.comm.adevent;

public interface ADListener
{
    void onADEvent(ADEvent event);
}
