/*
 * Accumulates an encoded key=value query string without a leading ? through chained addParam
 * calls; hasParams tells whether any pair was written, and the static encode also serves the URL
 * builders.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.apimodel.IAbstractRef;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class ParamsBuilder {

    /**
     * Stays true until the first non-null value, which decides whether & precedes a pair.
     */
    private boolean isFirst = true;

    private final StringBuffer stringBuffer = new StringBuffer();

    public static String encode(String param) {
        try {
            // Every Java platform must support UTF-8, so the catch branch is not expected to run.
            return URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            //Impossible
            throw new RuntimeException("Impossible error", e);
        }

    }

    public ParamsBuilder addParam(String key, String value) {
        // A null value skips the pair entirely: a=1, then b=null, then c=2 gives a=1&c=2.
        if (value != null) {
            if (isFirst) {
                isFirst = false;
            } else {
                stringBuffer.append('&');
            }

            stringBuffer.append(encode(key));
            stringBuffer.append('=');
            stringBuffer.append(encode(value));
        }
        return this;
    }

    public ParamsBuilder addParam(String key, Boolean value) {
        return addParam(key, Boolean.toString(value));
    }

    public ParamsBuilder addParam(String key, Integer value) {
        return addParam(key, Integer.toString(value));
    }

    public ParamsBuilder addParam(IAbstractRef ref) {
        for (Map.Entry<String, Object> entry : ref.primitiveAttributesMap().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                // String attributes whose key contains _type are left out, values of other types
                // than String, Integer and Boolean are ignored, and pairs follow the map's
                // iteration order.
                if (!entry.getKey().contains("_type")) {
                    addParam(entry.getKey(), (String) value);
                }
            } else if (value instanceof Integer) {
                addParam(entry.getKey(), (Integer) value);
            } else if (value instanceof Boolean) {
                addParam(entry.getKey(), (Boolean) value);
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return stringBuffer.toString();
    }

    public boolean hasParams() {
        return !isFirst;
    }
}
