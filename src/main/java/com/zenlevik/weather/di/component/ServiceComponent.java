/*
 * Injects dependencies into PushMessageService through its single inject method.
 */
package com.zenlevik.weather.di.component;

import com.zenlevik.weather.push.PushMessageService;

public interface ServiceComponent {

    void inject(PushMessageService service);
}
