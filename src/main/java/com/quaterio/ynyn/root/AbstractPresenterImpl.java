/*
 * Base presenter holding a view and a CompositeDisposable handed in by its creator. Subscriptions
 * registered through bindRxCycleLife are disposed together in onDestroy, which also dismisses the
 * view's dialog views and drops the view reference. clearCompositeDisposable empties the container
 * but keeps it usable, while onDestroy disposes it for good.
 */
package com.quaterio.ynyn.root;

import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.http.ob.RxCaller;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.view.LoadingStatusView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class AbstractPresenterImpl<V extends AbstractView> implements RxHelper, RxCaller{
    public static final String TAG = "AbstractPresenterImpl";

    protected CompositeDisposable compositeDisposable;
    protected V mView;

    public AbstractPresenterImpl(CompositeDisposable compositeDisposable, V mView){

        this.compositeDisposable = compositeDisposable;
        this.mView = mView;
    }

    protected void bindRxCycleLife(Disposable disposable){
        if(compositeDisposable != null){
            compositeDisposable.add(disposable);
        }else {
            MyLog.e(TAG, "compositeDisposable为空,rx生命周期管理失败");
        }
    }

    public void onDestroy(){
        MyLog.i(TAG,"onDestroy");

        if(compositeDisposable != null){
            compositeDisposable.dispose();
        }else {
            MyLog.e(TAG, "compositeDisposable为空,rx生命周期清理失败");
        }

        LoadingStatusView[] dialogViews = mView.getDialogViews();
        if (dialogViews != null && dialogViews.length > 0) {
            for (LoadingStatusView dialogView : dialogViews) {
                if (dialogView != null) {
                    dialogView.disMissView();
                }
            }
        }

        // Cleared last so the dialog lookup above still works; callbacks arriving later must not
        // assume mView is set.
        mView = null;
    }

    protected void clearCompositeDisposable(){
        if(compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public CompositeDisposable getRxLifeCycleManager() {
        return compositeDisposable;
    }
}
