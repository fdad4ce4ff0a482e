/*
 * Turns an AWS SDK request into a full URL made of the endpoint, an encoded resource path and a
 * query string built from the request's parameters. Requests of type AmazonPollyCustomRequest may
 * supply multi-valued parameters, which then replace the single-valued map as the source of keys.
 * A malformed result is rethrown as AmazonClientException with the cause kept.
 */
package com.amazonaws.services.polly.internal;

import com.amazonaws.AmazonClientException;
import com.amazonaws.Request;
import com.amazonaws.util.HttpUtils;
import com.umeng.commonsdk.a_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceUtils {
    public static URL convertRequestToUrl(Request<?> request, boolean removeLeadingSlashInResourcePath) {
        String encodedResourcePath;
        Map<String, List<String>> parametersWithList;
        String resourcePath = request.getResourcePath();
        String urlEncode = HttpUtils.urlEncode(resourcePath, true);
        // With removal on, a path of "/a" becomes "a" and then "/a"; with removal off it stays
        // "/a", and the prefix makes "//a".
        if (!removeLeadingSlashInResourcePath || !urlEncode.startsWith("/")) {
            encodedResourcePath = urlEncode;
        } else {
            encodedResourcePath = urlEncode.substring(1);
        }
        String path = "/" + encodedResourcePath;
        // Any slash directly after another slash becomes %2F, so "//a" turns into "/%2Fa".
        String escapedPath = path.replaceAll("(?<=/)/", "%2F");
        String endpoint = request.getEndpoint() + escapedPath;
        Map<String, String> parameters = request.getParameters();
        boolean first = true;
        if (request instanceof AmazonPollyCustomRequest) {
            parametersWithList = ((AmazonPollyCustomRequest) request).getParametersWithList();
        } else {
            parametersWithList = null;
        }
        Map<String, ?> keySource = parametersWithList != null ? parametersWithList : parameters;
        for (String key : keySource.keySet()) {
            // first flips after the first key, so "?" is passed only for that key and "&" for
            // every later one.
            if (first) {
                endpoint = a_2.k(endpoint, "?");
                first = false;
            } else {
                endpoint = a_2.k(endpoint, "&");
            }
            if (parametersWithList != null) {
                List list = (List) parametersWithList.get(key);
                // Values are sorted so repeated keys come out in order, e.g. key Engine with [b,
                // a] gives Engine=a&Engine=b; keys themselves are appended unencoded.
                Collections.sort(list);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String encodedValue = HttpUtils.urlEncode(it.next().toString(), false);
                    endpoint = endpoint + key + "=" + encodedValue;
                    if (it.hasNext()) {
                        endpoint = a_2.k(endpoint, "&");
                    }
                }
            } else {
                endpoint = endpoint + key + "=" + HttpUtils.urlEncode(parameters.get(key).toString(), false);
            }
        }
        try {
            return new URL(endpoint);
        } catch (MalformedURLException e) {
            throw new AmazonClientException("Unable to convert request to well formed URL: " + e.getMessage(), e);
        }
    }
}
