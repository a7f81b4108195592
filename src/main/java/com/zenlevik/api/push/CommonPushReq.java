/*
 * Wraps one PushMessage as the request body that PushService.sendPush posts.
 */
package com.zenlevik.api.push;

public class CommonPushReq {
    private PushMessage message;

    public CommonPushReq(PushMessage message) {
        this.message = message;
    }
}
