/*
 * Mixin that subscribes RxJava Observables with callback objects and adds each resulting
 * Disposable to the CompositeDisposable returned by getRxLifeCycleManager, so disposing that
 * composite cancels every call made through it. The overloads differ in which handlers they fill
 * in: the two-argument form shows a toast through MineToast on error, while a null error callback
 * in the longer forms becomes a silent handler that still converts the throwable with
 * SimpleOb.convertErrorResult. SuccessCallBack, ErrorCallBack and CompleteCallBack adapt RxJava's
 * Consumer and Action to named methods, and ErrorCallBack turns each throwable into an ErrorResult
 * first.
 */
package com.quaterio.ynyn.http.ob;

import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.utils.MineToast;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public interface RxCaller {

    default <T> void callRx(Observable<T> src, SuccessCallBack<T> onSuccess) {
        Disposable disposable = src.subscribe(onSuccess, this::defaultErrorHandler, this::defaultOnComplete);
        // getRxLifeCycleManager is called on every subscription, so it must return a non-null
        // composite; if that composite is already disposed, add disposes the new subscription at
        // once.
        getRxLifeCycleManager().add(disposable);
    }

    default <T> void callRx(Observable<T> src, SuccessCallBack<T> onSuccess, ErrorCallBack onError) {
        // RxJava's subscribe rejects a null onError, so a fallback is built; it converts the
        // throwable and hands the result to emptyErrorHandler, which means errors are swallowed
        // here rather than shown as a toast.
        if (onError == null) {
            onError = new ErrorCallBack() {
                @Override
                public void accept(Throwable e) {
                    ErrorResult result = SimpleOb.convertErrorResult(e);
                    onErrorResult(result);
                }

                @Override
                public void onErrorResult(ErrorResult result) {
                    emptyErrorHandler(result);
                }
            };
        }
        Disposable disposable = src.subscribe(onSuccess, onError, this::defaultOnComplete);
        getRxLifeCycleManager().add(disposable);
    }

    default <T> void callRx(Observable<T> src, SuccessCallBack<T> onSuccess, ErrorCallBack onError, CompleteCallBack onCom) {
        if (onError == null) {
            onError = new ErrorCallBack() {
                @Override
                public void accept(Throwable e) {
                    ErrorResult result = SimpleOb.convertErrorResult(e);
                    onErrorResult(result);
                }

                @Override
                public void onErrorResult(ErrorResult result) {
                    emptyErrorHandler(result);
                }
            };
        }
        if (onCom == null) {
            // A null onCom is replaced with a no-op for the same reason, since subscribe also
            // rejects a null completion action.
            onCom = this::emptyCompleteHandler;
        }
        Disposable disposable = src.subscribe(onSuccess, onError, onCom);
        getRxLifeCycleManager().add(disposable);
    }

    default <T> void callRxOnlyComplete(Observable<T> src, CompleteCallBack onCom) {
        // Emitted items are ignored and errors go through the default handler, which shows a
        // toast.
        Disposable disposable = src.subscribe(this::emptyDataHandler, this::defaultErrorHandler, onCom);
        getRxLifeCycleManager().add(disposable);
    }

    default <T> void callRxOnlyError(Observable<T> src, ErrorCallBack onError) {
        // Items are ignored and completion does nothing, so only the supplied error callback has
        // any effect.
        Disposable disposable = src.subscribe(this::emptyDataHandler, onError, this::defaultOnComplete);
        getRxLifeCycleManager().add(disposable);
    }

    CompositeDisposable getRxLifeCycleManager();

    default <T> void emptyDataHandler(T data) {

    }

    /**
     * Converts first and then delegates to the ErrorResult overload, so overriding that overload
     * changes the toast behaviour of both.
     */
    default void defaultErrorHandler(Throwable e) {
        ErrorResult error = SimpleOb.convertErrorResult(e);
        defaultErrorHandler(error);
    }

    default void defaultErrorHandler(ErrorResult error) {
        MineToast.error(error.getMsg());
    }

    default void emptyErrorHandler(ErrorResult error) {

    }

    default void emptyCompleteHandler() {

    }

    default void defaultOnComplete() {

    }


    interface SuccessCallBack<T> extends Consumer<T> {
        @Override
        default void accept(T t) {
            onSuccess(t);
        }

        void onSuccess(T data);
    }

    interface ErrorCallBack extends Consumer<Throwable> {
        void onErrorResult(ErrorResult result);

        @Override
        default void accept(Throwable throwable) {
            // Converting here means implementers write only onErrorResult and never handle raw
            // throwables.
            onErrorResult(SimpleOb.convertErrorResult(throwable));
        }
    }

    interface CompleteCallBack extends Action {
        @Override
        default void run() {
            onComplete();
        }

        void onComplete();
    }

}
