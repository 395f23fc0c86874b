/**
 * Stands in for okhttp-utils' ResultCallback: the answer is parsed into the subclass's type
 * argument (String, or a raw subclass, gets the body as it is); both methods run on the main looper.
 */
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResultCallback<T> {
    public final Type mType;

    public ResultCallback() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
