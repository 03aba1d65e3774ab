/*
 * Pairs an MVP view whose content type is String with its presenter; neither adds anything to its
 * base interface.
 */
package com.quaterio.ynyn.module.user.plus.morecombo;

import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface MoreComboActivityConstants {
    interface MvpView extends AbstractContentView<String> {
    }

    interface MvpPresenter extends AbstractPresenter<MoreComboActivityConstants.MvpView> {
    }
}
