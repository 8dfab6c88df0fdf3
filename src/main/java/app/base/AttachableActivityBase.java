/*
 * An abstract base module whose attach step ignores both the context and the initializer.
 */
package app.base;

import android.content.Context;

import init.Initializer;

public abstract class AttachableActivityBase extends BaseModule implements Attachable {
    @Override
    public void attach(Context appContext, Initializer ignoredInitializer) {
    }
}
