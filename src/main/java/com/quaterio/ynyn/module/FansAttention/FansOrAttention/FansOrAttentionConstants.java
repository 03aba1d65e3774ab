package com.quaterio.ynyn.module.FansAttention.FansOrAttention;

import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

/**
 * The fans/following screen only hosts the two list fragments, which load their own lists; its
 * contract adds nothing.
 */
public interface FansOrAttentionConstants {
    interface FansOrAttentionView extends AbstractContentView {

    }

    interface FansOrAttentionPresenter extends AbstractPresenter<FansOrAttentionView> {

    }
}
