package com.zenlevik.api.base;

/**
 * Body of every answer of the plugin server: a code (0 is success), a message and the data.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public T getData() {
        return data;
    }
}
