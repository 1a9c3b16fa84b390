/*
 * Adds no behaviour to BaseSubscriber; it stays abstract and only passes the BaseApi on.
 */
package com.alvanix.rxjava;

import com.alvanix.http.BaseApi;

public abstract class CommonSubscriber<T> extends BaseSubscriber<T>{

    public CommonSubscriber(BaseApi api){
        super(api);
    }
}
