// Stand-in for Unity's player class: the host sets the game's activity here.
package com.unity3d.player;

public class UnityPlayer {
    public static android.app.Activity currentActivity;
}
