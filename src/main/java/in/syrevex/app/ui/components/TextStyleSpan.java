package in.syrevex.app.ui.components;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text after its run's flags: 8 strikes it through, 0x10 underlines it.
 */
public class TextStyleSpan extends MetricAffectingSpan {

    public static class TextStyleRun {
        public int flags;
    }

    private final TextStyleRun style;

    public TextStyleSpan(TextStyleRun run) {
        style = run;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setStrikeThruText((style.flags & 8) != 0);
        paint.setUnderlineText((style.flags & 0x10) != 0);
    }
}
