/*
 * Fetches the device OAID through the MdidSdk and hands it to one AppIdsUpdater. getDeviceIds
 * stores the listener and initialises the SDK with this object as its callback; for four listed
 * codes the listener fires at once with no ID, otherwise OnSupport delivers later.
 */
package com.quaterio.ynyn.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.quaterio.ynyn.app.MyLog;

public class MiitHelper implements IIdentifierListener{

    /**
     * Pending callback, set per request and nulled after its one call, so it fires at most once.
     */
    private AppIdsUpdater _listener;

    public MiitHelper() {

    }

    public void getDeviceIds(Context cxt, AppIdsUpdater listener) {
        _listener = listener;
        int errCode = initMdidSdk(cxt.getApplicationContext());
        // SDK 初始化失败的错误码，直接回调无 OAID
        switch (errCode){
            case 1008611:
            case 1008612:
            case 1008613:
            case 1008615:
                if (_listener != null)
                {
                    _listener.onIdsAvailed(false,null);
                    _listener = null;
                }
                break;
        }
        MyLog.i("MiitHelper","获取deviceId的结果:" + errCode);
    }

    private int initMdidSdk(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, false, this);
    }

    @Override
    public void OnSupport(boolean idSupported, IdSupplier supplier) {
        // A missing supplier still reports the SDK's support flag, only with a null OAID.
        if (supplier == null)
        {
            if (_listener != null)
            {
                _listener.onIdsAvailed(idSupported,null);
                _listener = null;
            }
            return;
        }
        String oaid = supplier.getOAID();
        if (_listener != null)
        {
            _listener.onIdsAvailed(idSupported,oaid);
            _listener = null;
        }
    }

    public interface AppIdsUpdater
    {
        void onIdsAvailed(boolean isSupport,String oaid);
    }
}
