// Stand-in for the SDK shell's manager: settings and the device's status.
package com.qq.e.comm.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.qq.e.comm.managers.status.NetworkType;

import java.util.HashMap;

public final class GDTADManager
{
    private static final GDTADManager a = new GDTADManager();
    private final SM b = new SM();
    private Context c;

    public static GDTADManager getInstance()
    {
        return a;
    }

    public void init(Context context)
    {
        this.c = context.getApplicationContext();
    }

    public DeviceStatus getDeviceStatus()
    {
        return new DeviceStatus();
    }

    public SM getSM()
    {
        return this.b;
    }

    public static final class SM extends HashMap<String, Object>
    {
        public String getString(String key)
        {
            return this.containsKey(key) ? String.valueOf(this.get(key)) : null;
        }

        public int getInteger(String key, int defaultValue)
        {
            String v = this.getString(key);
            return v == null ? defaultValue : Integer.parseInt(v);
        }

        public void setDEVCodeSetting(String key, Object value)
        {
            this.put(key, value);
        }
    }

    public final class DeviceStatus
    {
        public String getDid()
        {
            return Settings.Secure.getString(GDTADManager.this.c.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        public NetworkType getNetworkType()
        {
            NetworkInfo i = ((ConnectivityManager) GDTADManager.this.c.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return i == null || !i.isConnected() ? NetworkType.UNKNOWN : i.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
        }
    }
}
