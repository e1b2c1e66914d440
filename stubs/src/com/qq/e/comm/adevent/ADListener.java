// Stand-in for the SDK shell's ad event listener, which the host app sets on a splash view.
package com.qq.e.comm.adevent;

public interface ADListener
{
    void onADEvent(ADEvent event);
}
