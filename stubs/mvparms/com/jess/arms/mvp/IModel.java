// Stand-in for MVPArms (com.jess.arms): the model side of the MVP contract.
package com.jess.arms.mvp;

public interface IModel {
    /** Releases what the model holds; called when its presenter is destroyed. */
    void onDestroy();
}
