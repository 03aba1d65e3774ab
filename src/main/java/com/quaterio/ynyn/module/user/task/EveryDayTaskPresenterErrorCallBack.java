package com.quaterio.ynyn.module.user.task;

import com.quaterio.ynyn.http.ob.RxCaller;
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
        // Uses the interface's default handling (convert, then onErrorResult); only onErrorResult
        // is specific here.
        RxCaller.ErrorCallBack.super.accept(throwable);
    }

    public EveryDayTaskPresenterErrorCallBack(final EveryDayTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResult(final ErrorResult result) {
        // Hands the result to the presenter's reward-reason error handler.
        presenter.onRewardReasonError(result);
    }
}
