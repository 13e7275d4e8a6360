// Stand-in for Flutter's io.flutter.view.FlutterView (no Flutter engine here): a text view showing the route it was
// opened with. With only that route on the stack, popping it leaves the app's screen, as Flutter does.
package io.flutter.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterView extends TextView implements BinaryMessenger {
    public FlutterView(Context context, String route) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(route);
    }

    public void popRoute() {
        if (getContext() instanceof Activity) ((Activity) getContext()).finish();
    }
}
