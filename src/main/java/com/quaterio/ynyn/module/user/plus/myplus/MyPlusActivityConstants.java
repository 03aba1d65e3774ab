/*
 * Names the view and presenter contracts for the plus screen. The view receives String data
 * through the base content view.
 */
package com.quaterio.ynyn.module.user.plus.myplus;

import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface MyPlusActivityConstants {
    interface MvpView extends AbstractContentView<String> {
    }

    interface MvpPresenter extends AbstractPresenter<MyPlusActivityConstants.MvpView> {
    }
}
