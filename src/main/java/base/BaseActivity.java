/*
 * Passes 2 to HiltActivityBase's constructor, fixing that choice for every subclass.
 */
package base;

import app.bridge.HiltActivityBase;

/** The Hilt activity base of SplashActivity (HiltActivityBase's splash variant). */
public abstract class BaseActivity extends HiltActivityBase {
    public BaseActivity() {
        super(2);
    }
}
