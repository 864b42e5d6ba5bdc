// Stand-in for xUtils 2's com.lidroid.xutils.http.callback.RequestCallBack, by the names its caller overrides.
package com.lidroid.xutils.http.callback;

/** Called on the download's thread; exactly one of a(), b() and c() ends each download. */
public abstract class RequestCallBack<T> {
    /** Cancelled. */
    public abstract void a();

    /** Loading: the bytes the target file holds so far. */
    public abstract void a(long current);

    /** Succeeded. */
    public abstract void b();

    /** Failed. */
    public abstract void c();
}
