/*
 * Declares one conversion from an OkHttp Response to an object of a reflective Type.
 */
package app.network;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

public interface ResponseConverter {
    /**
     * 数据转换
     */
    Object convert(Type type,Response response)throws IOException;
}
