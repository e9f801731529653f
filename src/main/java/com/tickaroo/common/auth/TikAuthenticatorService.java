/*
 * Each onBind call creates a new TikAuthenticator for this service and returns its binder.
 */
package com.tickaroo.common.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TikAuthenticatorService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new TikAuthenticator(this).getIBinder();
    }
}
