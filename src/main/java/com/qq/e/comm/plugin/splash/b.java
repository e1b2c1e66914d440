/*
 * Stopwatch for splash loading: a(String) stores the current elapsedRealtime under one of the
 * listed marks, and the getters return the gap between two marks, or 0 when either is unset. The
 * page's marks arrive through b.a.a, one shared instance, and v() zeroes every mark.
 */
package com.qq.e.comm.plugin.splash;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public final class b
{
    // created, web view build start and end, fetch start, the page's marks, report
    private static final List<String> MARKS = Arrays.asList("n", "b", "c", "e", "url", "html", "js", "ad", "img", "o");
    private final long[] a = new long[MARKS.size()];

    public final void a(String mark)
    {
        int i = MARKS.indexOf(mark);
        // Unknown marks are ignored; a repeated mark keeps its latest time.
        if (i >= 0)
        {
            this.a[i] = SystemClock.elapsedRealtime();
        }
    }

    private long a(int from, int to)
    {
        // E.g. js at 1030 and ad at 1040 give j() 10; if js was never marked, 0.
        return this.a[from] > 0 && this.a[to] > 0 ? this.a[to] - this.a[from] : 0;
    }

    final void n()
    {
        this.a("n");
    }

    final void b()
    {
        this.a("b");
    }

    final void c()
    {
        this.a("c");
    }

    final void e()
    {
        this.a("e");
    }

    final void o()
    {
        this.a("o");
    }

    final void v()
    {
        Arrays.fill(this.a, 0);
    }

    final long d()
    {
        return this.a(1, 2);
    }

    final long g()
    {
        return this.a(3, 4);
    }

    final long t()
    {
        return this.a(4, 5);
    }

    final long u()
    {
        return this.a(5, 6);
    }

    final long j()
    {
        return this.a(6, 7);
    }

    final long m()
    {
        return this.a(7, 8);
    }

    final long p()
    {
        return this.a(0, 9);
    }

    public static final class a
    {
        public static final b a = new b();
    }
}
