package unnamed;

import android.app.Activity;

/**
 * Base of the app's main screen.
 */
public class BaseActivity extends Activity {
}
