/*
 * Sends a device control command as a push message and reports only failures back to the caller.
 * controlDevice puts the control bean's string form into a push message with the fixed code 131,
 * tagged with the app's package name. It sends the message on the IO scheduler and handles the
 * reply on the main thread, with a 30 second limit.
 */
package com.zenlevik.pluginlib.audio;

import android.content.Context;

import com.zenlevik.api.base.BaseResponse;
import com.zenlevik.api.push.CommonPushReq;
import com.zenlevik.api.push.PushMessage;
import com.zenlevik.api.push.PushService;
import com.zenlevik.pluginlib.StockholmLogger;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Audio帮助类
 */

public class AudioHelper {
    private final String TAG = "AudioHelper";

    private Context context;
    private PushService pushService;
    private ControlDeviceCallback controlDeviceCallback;

    @Inject
    public AudioHelper(Context context, PushService pushService) {
        this.context = context;
        this.pushService = pushService;
    }

    public void controlDevice(ControlBean controlBean, ControlDeviceCallback callback) {
        // The callback is kept in a field and read only when the reply arrives, so a second call
        // before the first finishes makes both replies report to the newest callback.
        this.controlDeviceCallback = callback;
        PushMessage message = new PushMessage(131, context.getPackageName());
        message.setAddition(controlBean.toString());
        pushService.sendPush(new CommonPushReq(message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(30, TimeUnit.SECONDS)
                .subscribe(baseResponseResponse -> {
                            // A non-2xx HTTP status and a body flagged unsuccessful both count as
                            // failure; success is only logged and never reaches the callback.
                            if (!baseResponseResponse.isSuccessful() || !baseResponseResponse.body().isSuccess()) {
                                if (controlDeviceCallback != null) {
                                    controlDeviceCallback.onControlDeviceFail();
                                }
                            } else {
                                StockholmLogger.d(TAG, "send control action success");
                            }
                        },
                        throwable -> {
                            if (controlDeviceCallback != null) {
                                controlDeviceCallback.onControlDeviceFail();
                            }
                            StockholmLogger.e(TAG, "send control action error:" + throwable.toString());
                        });
    }

    public interface ControlDeviceCallback {
        void onControlDeviceFail();
    }
}
