// Stand-in for the Android support library's FragmentActivity, present only so that Glide's
// overloads of Glide.with compile; the app uses none of it.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
