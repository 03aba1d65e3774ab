/*
 * Pairs the view and presenter contracts for this screen; the view's content type is String, and
 * neither contract adds methods of its own.
 */
package com.quaterio.ynyn.module.angelCommune;

import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface AngelCommuneFragmentConstants {

    interface AngelCommuneFragmentView extends AbstractContentView<String>{

    }

    interface AngelCommuneFragmentPresenter extends AbstractPresenter<AngelCommuneFragmentView> {

    }
}
