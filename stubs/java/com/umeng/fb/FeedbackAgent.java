/* Plain stand-in for Umeng's feedback service (FeedbackAgent): there is no feedback service here, so starting it
 * only shows a short toast saying so and opens nothing. */
package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

public class FeedbackAgent {

    public static final String UNAVAILABLE_TEXT = "反馈服务暂不可用";

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Toast.makeText(context, UNAVAILABLE_TEXT, Toast.LENGTH_SHORT).show();
    }
}
