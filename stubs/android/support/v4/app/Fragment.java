// Stand-in for the Android support library's Fragment, present only so that Glide's overloads of
// Glide.with compile; the app uses none of it.
package android.support.v4.app;

public class Fragment {
}
