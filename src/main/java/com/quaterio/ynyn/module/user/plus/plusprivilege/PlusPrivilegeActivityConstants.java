/*
 * Holds this screen's MVP contracts: the view receives String data through AbstractContentView,
 * and the presenter is typed to that view.
 */
package com.quaterio.ynyn.module.user.plus.plusprivilege;

import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface PlusPrivilegeActivityConstants {

    interface MvpView extends AbstractContentView<String> {
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {

    }
}
