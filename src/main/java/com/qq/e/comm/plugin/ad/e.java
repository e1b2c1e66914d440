package com.qq.e.comm.plugin.ad;

public enum e
{
    SPLASH
}
