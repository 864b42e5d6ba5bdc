// Stand-in for xUtils 2's com.lidroid.xutils.http.callback.RequestCallBack: its callbacks by name, with only the
// arguments its caller reads.
package com.lidroid.xutils.http.callback;

/** Called on the download's thread; exactly one of onCancelled(), onSuccess() and onFailure() ends each download. */
public abstract class RequestCallBack<T> {
    /** Cancelled. */
    public abstract void onCancelled();

    /** Loading: the bytes the target file holds so far. */
    public abstract void onLoading(long current);

    /** Succeeded. */
    public abstract void onSuccess();

    /** Failed. */
    public abstract void onFailure();
}
