/*
 * Callback that receives a resolved device id or an error message.
 */
package com.telnovel.deviceidlib;

public interface OnGetDeviceIdListener {

    void onSuccess(String transtionId);

    void onError(String err);
}
