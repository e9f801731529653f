package com.tickaroo.rubik.model;

import com.tickaroo.rubik.util.Cancellable;

import okhttp3.Call;

/**
 * This class provides the implementation of Cancellable.
 * Basically it is a WrapperClass for stopping and cancelling the call properly.
 */
public class TikRubikCancellable implements Cancellable
{

    /**
     * call is the related {@link Call} which needs to be stopped/cancelled on this method.
     */
    private Call call;

    /**
     * Constructor for external instantiation.
     *
     * @param call {@link #call}
     */
    public TikRubikCancellable(Call call)
    {
        this.call = call;
    }


    @Override
    public boolean cancel()
    {
        // The cancel runs on a new thread so the caller never blocks on OkHttp's cancel; a null
        // call would fail there, not here.
        Thread thread = new Thread(() -> call.cancel());

        thread.start();

        // Always reports success, even though the cancel may not have run yet.
        return true;
    }
}
