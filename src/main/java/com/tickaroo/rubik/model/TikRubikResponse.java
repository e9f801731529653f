/*
 * Holds an HTTP status code together with the parsed API model and returns both unchanged through
 * the HttpResponse status and entity getters.
 */
package com.tickaroo.rubik.model;

import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.sharedmodel.IModel;

public class TikRubikResponse<T extends IModel> implements HttpResponse<T>
{
    private int status;
    private T apiObject;

    public TikRubikResponse(int status, T apiModel)
    {
        this.status = status;
        this.apiObject = apiModel;
    }

    @Override
    public int getStatus()
    {
        return status;
    }

    @Override
    public T getEntity()
    {
        return apiObject;
    }
}
