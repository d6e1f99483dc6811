/*
 * Produces a request signature. Parameters are sorted by key in a TreeMap, joined as key=value
 * pairs separated by '&', followed by Str, and the result is passed to MD5Util.getMD5str.
 */
package com.renverix.video.utils;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SignUtil {
    public static final String Str = "YOUR_SIGN_SECRET";

    public static String signParams(Map<String,Object> params){
        Set<String> keyset = params.keySet();
        SortedMap<String, Object> sSortParams = new TreeMap<>();
        for (String k : keyset){
            sSortParams.put(k,params.get(k));
        }
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, Object>> entrys = sSortParams.entrySet();
        for (Map.Entry<String, Object> param : entrys) {
            // For {b=2, a=1} the string built is "a=1&b=2" followed by Str. A null value is
            // written as "null" by string concatenation.
            if (sb.length() == 0) {
                sb.append(param.getKey() + "=" + param.getValue());
            } else {
                sb.append("&" + param.getKey() + "=" + param.getValue());
            }
        }

        sb.append(Str);
        return MD5Util.getMD5str(sb.toString());
    }
}
