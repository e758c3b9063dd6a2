// Stand-in for Unity's player: holds the current activity and logs each message sent to Unity.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Only logs, whereas Unity delivers the call to a game object.
     */
    public static void UnitySendMessage(String gameObject, String function, String data) {
        Log.i("Unity", gameObject + "." + function + ": " + data);
    }
}
