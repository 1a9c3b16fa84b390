// Stand-in for MobSDK (com.mob): the result callback of an operation.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T result);

    void onFailure(Throwable t);
}
