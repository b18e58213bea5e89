/*
 * Reacts to an error by its type: a ClientErrorException is handed to ToastUtil to be shown as a
 * short toast, while other throwables show nothing to the user.
 */
package com.global.live.delegate;

import com.global.live.utils.ToastUtil;
import com.solvevio.delegate.ApplicationDelegate;
import com.solvevio.network.ClientErrorException;

import retrofit2.HttpException;

public class ConfigurationDelegate implements ApplicationDelegate {

    public static void analyseException(Throwable e) {
        if (e instanceof ClientErrorException) {
            ToastUtil.showLENGTH_SHORT(e);
        } else if (e instanceof HttpException) {
            if (((HttpException) e).code() == 478) {
            }
        }
    }
}
