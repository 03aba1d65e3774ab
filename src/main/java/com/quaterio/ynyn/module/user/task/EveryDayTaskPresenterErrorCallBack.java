package com.quaterio.ynyn.module.user.task;

import com.quaterio.ynyn.http.ob.RxCaller;
import com.quaterio.ynyn.http.ob.RxCaller$ErrorCallBack$_CC;
import com.quaterio.ynyn.http.response.ErrorResult;

/**
 * Forwards error results of loading the reward reasons to the presenter.
 **/
public final class EveryDayTaskPresenterErrorCallBack implements RxCaller.ErrorCallBack {
    /**
     * Receives every error result; it is set once in the constructor.
     */
    private final EveryDayTaskPresenter presenter;

    @Override
    public void accept(final Throwable throwable) {
        // Both accept overloads use the interface's shared default handling; only onErrorResult is
        // specific here.
        RxCaller$ErrorCallBack$_CC.$default$accept(this, throwable);
    }

    @Override
    public void accept(final Object data) throws Exception {
        RxCaller$ErrorCallBack$_CC.$default$accept(this, data);
    }

    public EveryDayTaskPresenterErrorCallBack(final EveryDayTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResult(final ErrorResult result) {
        // Hands the result to the presenter's reward-reason error handler.
        presenter._lambda$loadRewardReason$1$EveryDayTaskPresenter(result);
    }
}
