// Stand-in for MVPArms (com.jess.arms): the presenter side of the MVP contract.
package com.jess.arms.mvp;

public interface IPresenter {
    /** Called by the base activity/fragment when its view is destroyed. */
    void onDestroy();
}
