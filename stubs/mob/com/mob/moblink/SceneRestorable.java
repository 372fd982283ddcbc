// Stand-in for the deep-link SDK's SceneRestorable (the SDK is not served).
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
