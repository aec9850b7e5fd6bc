package unnamed;

import android.widget.TextView;

public final class TextViewHolder extends yu2 {

    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
