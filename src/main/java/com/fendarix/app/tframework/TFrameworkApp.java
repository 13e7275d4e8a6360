/*
 * Application class that installs multidex, routes uncaught exceptions to a handler that writes
 * into a log folder on external storage, and keeps a static reference to itself. showBug floats an
 * image above other windows, and the messageHandler it creates removes that image when it gets a
 * message whose what is 1.
 */
package com.fendarix.app.tframework;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.fendarix.app.tframework.utils.CustomExceptionHandler;

import java.io.File;

public class TFrameworkApp extends MultiDexApplication implements View.OnClickListener {

    /**
     * onCreate stores the system-created application here; getInstance builds a new, separate
     * object only if it is called before that.
     */
    private static TFrameworkApp instance = null;

    private boolean flag = true;
    private ImageView bugImage;
    private WindowManager wManager;
    public Handler messageHandler;
    public Context currContext;

    public static TFrameworkApp getInstance() {
        if (instance == null) {
            instance = new TFrameworkApp();
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the secondary dex files are available before any code loads
        // classes from them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initConfig();
        String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xz/TFramework/cachelog";
        File file = new File(fileDir);
        // mkdirs creates any missing parent folders and leaves an existing folder as it is.
        file.mkdirs();
        // Threads without their own handler send uncaught exceptions here, pointed at the folder
        // made just above.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(fileDir, null));
        instance = this;
    }

    public void showBug(Context context) {
        getInstance().currContext = context;
        wManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutParams params = new LayoutParams();
        // 悬浮在其他窗口之上
        params.type = LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Touches outside the image still reach the windows behind it, and key input stays with
        // the window that already has focus.
        params.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        // 偏移量 偏移左右上下的像素
        params.x = 0;
        params.y = 0;
        // 指定宽和高
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        // Removing the previous image first stops repeated calls from stacking several overlays.
        if (bugImage != null) {
            wManager.removeView(bugImage);
        }
        bugImage = new ImageView(context);
        wManager.addView(bugImage, params);
        bugImage.setOnClickListener(this);
        // Each call replaces the handler; clearing bugImage after removal stops the next showBug
        // from removing the same view a second time.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    wManager.removeView(bugImage);
                    bugImage = null;
                }
            }
        };
    }

    void initConfig() {

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onClick(View v) {

    }

}
