package com.qq.e.comm.plugin.ad;

/**
 * The ad types.
 */
public enum e
{
    SPLASH
}
