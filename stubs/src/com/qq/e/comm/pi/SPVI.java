// Stand-in for the SDK shell's splash view type.
package com.qq.e.comm.pi;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.comm.adevent.ADListener;

public abstract class SPVI extends RelativeLayout
{
    public SPVI(Context context, String appId, String posId)
    {
        super(context);
    }

    public abstract void fetchAndShowIn(ViewGroup container);

    public abstract void setAdListener(ADListener listener);

    public abstract void setFetchDelay(int delay);
}
