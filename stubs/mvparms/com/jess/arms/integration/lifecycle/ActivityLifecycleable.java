// Stand-in for MVPArms (com.jess.arms): an activity that publishes its ActivityEvents.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
