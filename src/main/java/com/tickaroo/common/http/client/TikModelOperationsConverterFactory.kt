/*
 * Converts Retrofit request and response bodies to and from IModel objects as JSON through one
 * shared IModelOperations instance held by this singleton. The instance is built by the first call
 * to with or getModelOperations, and the object factories passed on that call are the ones it
 * keeps; later arguments are ignored. The request converter throws if no instance exists yet,
 * while the response converter returns null in that case.
 */
package com.tickaroo.common.http.client

import com.tickaroo.sharedmodel.IModel
import com.tickaroo.sharedmodel.IModelOperations
import com.tickaroo.sharedmodel.IObjectFactory
import com.tickaroo.sharedmodel.javamodel.ModelOperations
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

object TikModelOperationsConverterFactory : Converter.Factory() {

    private var modelOperations: IModelOperations? = null


    fun with(vararg objectFactories: IObjectFactory): TikModelOperationsConverterFactory {
        if (modelOperations == null) {
            @Suppress("CAST_NEVER_SUCCEEDS")
            modelOperations = ModelOperations(*objectFactories)
        }

        return this
    }

    /**
     * With no arguments this still creates the instance, with no object factories, if nothing
     * created it before.
     */
    fun getModelOperations(vararg objectFactories: IObjectFactory = arrayOf()): IModelOperations {
        with(*objectFactories)

        return modelOperations!!
    }

    /**
     * Ignores type and annotations and claims every response body, so Retrofit converter factories
     * added after this one are never consulted for responses.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        return ModelOperationsResponseBodyConverter()
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        return ModelOperationsRequestBodyConverter()
    }

    class ModelOperationsResponseBodyConverter : Converter<ResponseBody, IModel> {
        override fun convert(value: ResponseBody): IModel? {
            // Reads the whole body as a string and always deserializes against IModel, whatever
            // type the call declared.
            return modelOperations?.deserializeModel<IModel>(value.string(), IModel::class.java)
        }
    }

    class ModelOperationsRequestBodyConverter : Converter<IModel, RequestBody> {
        override fun convert(value: IModel): RequestBody {

            // The body is always sent with the application/json media type.
            return modelOperations!!.serializeModel(value)
                    .toRequestBody("application/json".toMediaTypeOrNull())
        }
    }
}
