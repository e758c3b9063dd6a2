/*
 * Bridges a Unity game to Android features by reaching com.unity3d.player.UnityPlayer through
 * reflection. getActivity finds and caches the player's current activity, which the toast,
 * country-code and share methods use. callUnity sends a string message back to a named Unity
 * object. The advertising-ID lookup runs on a background thread and reports its result through
 * callUnity.
 */
package com.base.usdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Unity2Android {
    private Activity _unityActivity;
    /**
     * The activity is cached only once it is found; if the reflection lookup fails, this returns
     * null and the next call tries again.
     */
    Activity getActivity() {
        if (_unityActivity == null) {
            try {
                Class<?> unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
                // currentActivity is read as a static field, so the object passed to get is
                // ignored.
                _unityActivity = (Activity) unityPlayer.getDeclaredField("currentActivity").get(unityPlayer);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {}
        }
        return _unityActivity;
    }
    /**
     * Returns false when UnityPlayer or its UnitySendMessage method is absent, or when the invoked
     * call throws; otherwise it returns true.
     */
    boolean callUnity(final String gameObject, final String function, final String data) {
        try {
            Class<?> unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
            Method unitySendMessage = unityPlayer.getMethod("UnitySendMessage", String.class, String.class, String.class);
            unitySendMessage.invoke(unityPlayer, gameObject, function, data);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
        return true;
    }


    public boolean showToast(java.lang.String jsonstr)
    {
        Toast.makeText(getActivity(), jsonstr, Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * 返回国家/地区码
     * @return,如：CN, US
     */
    public String GetCountryCode(){
        // The region comes from the activity's current configuration locale, so a zh_CN locale
        // gives "CN".
        Locale locale = getActivity().getResources().getConfiguration().locale;
        return locale.getCountry();
    }


    public void GetGoogleADSID(){
        // Each call creates a new executor, shut down once its task is done. The ID reaches Unity
        // later, as "adid:<id>" sent to BaseSDK.FromAndroid.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from the lookup or the Unity call is caught and printed, so a
                    // failed lookup sends nothing to Unity.
                    String adid = AdvertisingIdClient.getGoogleAdId(getActivity());
                    Log.e("MainActivity", "adid:  "+adid);
                    callUnity("BaseSDK", "FromAndroid", "adid:" + adid);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        executor.shutdown();

    }

   public void onShareForLink(String url)
    {
        //1、得到Intent，也就是发送动作
        Intent sharingIntent=new Intent(android.content.Intent.ACTION_SEND);
        //2、设置Intent的分享数据类型
        sharingIntent.setType("text/plain");
        //3、设置主题
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"选择分享方式");
        //4、设置分享内容
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,url);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //5、设置使用ACTION_SEND打开的方式。
        safedk_Activity_startActivity(getActivity(),Intent.createChooser(sharingIntent,getActivity().getTitle()));

    }
    /**
     * A null chooser is skipped after the log line, so startActivity runs only with a real intent.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent chooser) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (chooser == null) {
            return;
        }
        activity.startActivity(chooser);
    }

}
