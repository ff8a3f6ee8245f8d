/*
 * A bare View with the two standard constructors and a callback interface whose onRipple receives
 * the RippleView it concerns.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RippleView extends View {

    public interface RippleListener {
        void onRipple(RippleView rippleView);
    }

    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
