package com.SolbeRa.ServerRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * What one request is: its ResponseType code (so a delegate can tell its answers apart), the
 * HTTP method, the path under the base URL (path1, or path/path1) and its query and form fields.
 */
public class BaseRequestData {

    public static final String GET = "GET";
    public static final String POST = "POST";

    private int tag;
    private String method = GET;
    private String path;
    private String path1;
    private Map<String, String> queryMap = new HashMap<>();
    private Map<String, String> fieldMap = new HashMap<>();

    public BaseRequestData(int tag, String method, String path, String path1) {
        this.tag = tag;
        this.method = method;
        this.path = path;
        this.path1 = path1;
    }

    public int getTag() {
        return tag;
    }

    public String getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public String getPath1() {
        return path1;
    }

    public Map<String, String> getQueryMap() {
        return queryMap;
    }

    public Map<String, String> getFieldMap() {
        return fieldMap;
    }
}
