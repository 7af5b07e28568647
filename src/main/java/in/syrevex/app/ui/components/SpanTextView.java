package in.syrevex.app.ui.components;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for user text whose links can be tapped.
 */
public class SpanTextView extends TextView {

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
