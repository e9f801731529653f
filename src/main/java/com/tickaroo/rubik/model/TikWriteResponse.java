/*
 * Holds an HTTP status code together with the write model it refers to, and returns both unchanged
 * through the HttpResponse status and entity getters.
 */
package com.tickaroo.rubik.model;

import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.sync.IWriteModel;

public class TikWriteResponse<T extends IWriteModel> implements HttpResponse<T>
{
    private int status;
    private T nativeObject;

    public TikWriteResponse(int status, T nativeObject)
    {
        this.status = status;
        this.nativeObject = nativeObject;
    }

    @Override
    public int getStatus()
    {
        return status;
    }

    @Override
    public T getEntity()
    {
        return nativeObject;
    }
}
